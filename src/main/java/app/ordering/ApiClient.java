package app.ordering;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Utils.Endpoints;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import xk.b0_2;
import xk.c0_2;
import xk.d0_2;
import xk.w_2;
import xk.x_2;
import xk.z_2;

/**
 * Shared HTTP client: every request is built from baseUrl, and every response is checked by
 * parseResponse.
 */
public class ApiClient {

    private static String baseUrl = "http://api.example";
    private static Context appContext;
    private static boolean debug;

    private z_2 client;
    private w_2 interceptor;
    private HashMap headers = new HashMap<>();
    private static ApiClient instance;

    public static final x_2 jsonMediaType = x_2.g("application/json; charset=utf-8");

    protected ApiClient() {

    }

    private String buildUrl(String urlPath) {
        return baseUrl + urlPath;
    }

    /**
     * A 200 with an empty body yields null. Any other status needs a JSON body with "message" and
     * "num"; getString and getInt throw JSONException if either is absent. An empty non-200 body
     * becomes "Unexpected Http Error".
     */
    private String parseResponse(d0_2 response) throws DrabeLioException, JSONException {

        int statusCode = response.e();
        String responseString = response.a().h();
        if (debug) {
            tm.a_2.h("Response");
            tm.a_2.g("" + responseString);
        }

        if (statusCode == 200) {
            if (responseString.length() > 0) {
                return responseString;
            } else
                return null;

        } else {
            if (responseString.length() > 0) {
                JSONObject jsonObject = new JSONObject(responseString);
                String message = jsonObject.getString("message");
                tm.a_2.h("DrabeLioServiceError");
                tm.a_2.g(message);
                int num = jsonObject.getInt("num");
                // Codes 100 and 101 send an "AuthFailure" intent before throwing, so listeners can
                // react to an expired token.
                if (num == 100 || num == 101) {
                    Intent intent = new Intent("AuthFailure");
                    m1.a_2.b(appContext).d(intent);
                    throw new DrabeLioException("Invalid Auth Token");
                } else if (num >= 200 && num < 300) {
                    throw new DrabeLioException(message);
                } else {
                    throw new DrabeLioException(message);
                }
            } else {
                throw new DrabeLioException("Unexpected Http Error");
            }
        }
    }

    /**
     * The client is only built when none exists, so a repeated init updates baseUrl, context and
     * debug but keeps the current client.
     */
    public static void init(Context appContext, String baseUrl, boolean debug) {
        ApiClient.appContext = appContext;
        ApiClient.baseUrl = baseUrl;
        ApiClient.debug = debug;
        if (getInstance().client == null) configure(null, null);
    }

    /**
     * A null client builds a default one using appContext's cache directory, so init() must have
     * set appContext first. The interceptor is always replaced, even with null.
     */
    public static void configure(z_2 client, w_2 interceptor) {

        ApiClient api = getInstance();
        if (client == null) {
            File cacheDirectory = new File(appContext.getCacheDir(), "okhttpCache");
            // Response cache limit: 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB).
            xk.c_2 cache = new xk.c_2(cacheDirectory, 10 * 1024 * 1024);
            api.client = new z_2.a_2()
                    .d(cache)
                    .f(20L, TimeUnit.SECONDS)
                    .T(20L, TimeUnit.SECONDS)
                    .Q(20L, TimeUnit.SECONDS)
                    .c();
        } else api.client = client;

        api.interceptor = interceptor;
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }

    public JSONObject post(Endpoints.Endpoint endpoint, String body, Object... values)
            throws DrabeLioException, JSONException {
        return requestJson("POST", endpoint, body, values);
    }


    public JSONObject requestJson(String method, Endpoints.Endpoint endpoint, String body, Object... values)
            throws DrabeLioException, JSONException {
        String responseString = request(method, endpoint, body, values);
        return new JSONObject(responseString);
    }


    public String request(String method, Endpoints.Endpoint endpoint, String body, Object... values)
            throws DrabeLioException, JSONException {
        // The endpoint value is a format pattern filled with the arguments; for example,
        // "/stores/%s" with 42 gives "/stores/42" before baseUrl is prepended.
        String path = String.format(endpoint.getValue(), values);
        String url = buildUrl(path);
        b0_2.a_2 builder = null;
        if (method == "GET") {
            builder = new b0_2.a_2().p(url);
        } else if (method == "POST") {
            if (body != null)
                builder = new b0_2.a_2().p(url).l(c0_2.c(jsonMediaType, body));
            else
                builder = new b0_2.a_2().p(url).l(c0_2.c(jsonMediaType, ""));
        } else if (method == "PUT") {
            if (body != null)
                builder = new b0_2.a_2().p(url).m(c0_2.c(jsonMediaType, body));
            else
                builder = new b0_2.a_2().p(url).m(c0_2.c(jsonMediaType, ""));
        } else if (method == "DELETE") {
            if (body != null)
                builder = new b0_2.a_2().p(url).e(c0_2.c(jsonMediaType, body));
            else
                builder = new b0_2.a_2().p(url).d();

        }

        Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> pair = it.next();
            builder.a(pair.getKey(), pair.getValue());
        }
        b0_2 request = builder.b();

        // Only endpoints listed in Endpoints.interceptedEndpoints use a client carrying the
        // interceptor, and only when one is configured. All others share the base client.
        z_2 newClient =
                (interceptor != null && Endpoints.interceptedEndpoints.contains(endpoint)) ?
                        client.C().a(interceptor).c() :
                        client;

        // The call goes through the Firebase Performance wrapper so its network timing is
        // recorded.
        d0_2 response = FirebasePerfOkHttpClient.execute((newClient.b(request)));
        return parseResponse(response);
    }
}
