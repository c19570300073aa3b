package http

// The base URL type under the name its callers use: an OkHttp HttpUrl (CydaVexModule builds it
// with HttpUrl.get and Retrofit takes it as its base URL).
typealias BaseUrl = okhttp3.HttpUrl
