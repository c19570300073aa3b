/*
 * Sends JSON HTTP requests through one shared OkHttp client and turns the replies into strings or
 * JSONObjects. init stores the context, base URL and debug flag, and builds a default client if
 * none exists yet; configure can swap in another client and an interceptor. request formats the
 * endpoint path, builds the request for the method and adds the stored headers. It then picks the
 * intercepted client for listed endpoints, runs the call and hands the response to parseResponse.
 * A reply with any status other than 200 becomes a DrabeLioException, and an auth-failure code
 * also broadcasts a local AuthFailure intent.
 */
package app.ordering;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Utils.Endpoints;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import timber.log.Timber;

public class ApiClient {

    /**
     * Default base URL. init replaces it, and buildUrl prepends it to each formatted endpoint
     * path.
     */
    private static String baseUrl = "http://api.example";
    /**
     * Set by init. configure with a null client needs it for the cache directory, and
     * parseResponse needs it for the auth-failure broadcast, so init must run first.
     */
    private static Context appContext;
    private static boolean debug;

    private OkHttpClient client;
    private Interceptor interceptor;
    /**
     * Headers copied onto each request; request reads them as String keys and values.
     */
    private HashMap headers = new HashMap<>();
    private static ApiClient instance;

    public static final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");

    protected ApiClient() {

    }

    private String buildUrl(String urlPath) {
        return baseUrl + urlPath;
    }

    /**
     * Reads the body once into a string and rethrows an IOException unchecked. With status 200, a
     * non-empty body is returned and an empty one gives null. With any other status, a non-empty
     * body is parsed as JSON, and its message and num fields decide the DrabeLioException that is
     * thrown. A body that is not JSON, or lacks either field, throws JSONException instead.
     */
    private String parseResponse(Response response) throws DrabeLioException, JSONException {

        int statusCode = response.code();
        String responseString;
        try {
            responseString = response.body().string();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        if (debug) {
            Timber.tag("Response");
            Timber.d("" + responseString);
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
                Timber.tag("DrabeLioServiceError");
                Timber.d(message);
                int num = jsonObject.getInt("num");
                // num 100 or 101 marks a rejected auth token, so AuthFailure listeners are told
                // before the throw. For example, a non-200 body with message "x" and num 101
                // throws "Invalid Auth Token", not "x".
                if (num == 100 || num == 101) {
                    Intent intent = new Intent("AuthFailure");
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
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
     * Must be called before any request. It runs configure only when no client exists yet, so a
     * client already set through configure is kept.
     */
    public static void init(Context appContext, String baseUrl, boolean debug) {
        ApiClient.appContext = appContext;
        ApiClient.baseUrl = baseUrl;
        ApiClient.debug = debug;
        if (getInstance().client == null) configure(null, null);
    }

    /**
     * With a null client it builds one with a 10 MiB (10485760-byte) disk cache in the app cache
     * directory and 20-second connect, write and read timeouts. The interceptor is stored even
     * when null, which replaces any earlier one.
     */
    public static void configure(OkHttpClient client, Interceptor interceptor) {

        ApiClient api = getInstance();
        if (client == null) {
            File cacheDirectory = new File(appContext.getCacheDir(), "okhttpCache");
            Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024);
            api.client = new OkHttpClient.Builder()
                    .cache(cache)
                    .connectTimeout(20L, TimeUnit.SECONDS)
                    .writeTimeout(20L, TimeUnit.SECONDS)
                    .readTimeout(20L, TimeUnit.SECONDS)
                    .build();
        } else api.client = client;

        api.interceptor = interceptor;
    }

    /**
     * Creates the shared instance on first use; init and configure both reach it through here.
     */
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


    /**
     * A null result from request, which comes from an empty 200 body, becomes an empty JSONObject,
     * so callers never receive null.
     */
    public JSONObject requestJson(String method, Endpoints.Endpoint endpoint, String body, Object... values)
            throws DrabeLioException, JSONException {
        String responseString = request(method, endpoint, body, values);
        return responseString == null ? new JSONObject() : new JSONObject(responseString);
    }


    /**
     * Throws DrabeLioException for a status other than 200 and JSONException for an unparsable
     * error body. It can also throw the call's IOException unchecked.
     */
    public String request(String method, Endpoints.Endpoint endpoint, String body, Object... values)
            throws DrabeLioException, JSONException {
        // The endpoint value is a String.format pattern filled by values. For example, the pattern
        // "/stores/%s" with 42 gives "/stores/42".
        String path = String.format(endpoint.getValue(), values);
        String url = buildUrl(path);
        Request.Builder builder = null;
        if (method == "GET") {
            builder = new Request.Builder().url(url);
        } else if (method == "POST") {
            // POST and PUT always carry a JSON-typed body; a null body becomes an empty one.
            if (body != null)
                builder = new Request.Builder().url(url).post(RequestBody.create(jsonMediaType, body));
            else
                builder = new Request.Builder().url(url).post(RequestBody.create(jsonMediaType, ""));
        } else if (method == "PUT") {
            if (body != null)
                builder = new Request.Builder().url(url).put(RequestBody.create(jsonMediaType, body));
            else
                builder = new Request.Builder().url(url).put(RequestBody.create(jsonMediaType, ""));
        } else if (method == "DELETE") {
            // DELETE sends no body when body is null.
            if (body != null)
                builder = new Request.Builder().url(url).delete(RequestBody.create(jsonMediaType, body));
            else
                builder = new Request.Builder().url(url).delete();

        }

        Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> pair = it.next();
            builder.addHeader(pair.getKey(), pair.getValue());
        }
        Request request = builder.build();

        // The interceptor is added only for endpoints in Endpoints.interceptedEndpoints, on a
        // client derived for this call; the stored client never gets it.
        OkHttpClient newClient =
                (interceptor != null && Endpoints.interceptedEndpoints.contains(endpoint)) ?
                        client.newBuilder().addInterceptor(interceptor).build() :
                        client;

        Response response;
        try {
            // The call runs through the Firebase Performance wrapper so that it is traced. An
            // IOException is rethrown without being declared.
            response = FirebasePerfOkHttpClient.execute((newClient.newCall(request)));
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        return parseResponse(response);
    }

    // Rethrows a checked exception (the call's IOException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
