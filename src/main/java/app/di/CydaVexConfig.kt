/*
 * Holds a base URL and an API key together as one immutable value.
 */
package app.di

import http.BaseUrl

data class CydaVexConfig(val baseUrl: BaseUrl, val apiKey: String)
