/*
 * Gson type token capturing the generic type List<Object>, so a JSON array can be read as a list.
 */
package com.seltatix.olosdk.Services;

import java.util.List;

class ObjectListTypeToken extends com.google.gson.reflect.TypeToken<List<Object>> {
}
