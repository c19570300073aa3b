/*
 * Sends form-encoded HTTP POST requests through Firebase-instrumented connections and returns the
 * response body as a string. postRequest does the blocking work. postAsync encodes a map with
 * encodeParams, runs postRequest on an AsyncTask and reports the outcome through a
 * ResultCallbackWithError, on the UI thread when an Activity is supplied.
 */
package app.util2;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public abstract class NetworkUtils {

    private static final String logTag = "e";

    /**
     * Blocking POST. params must already be encoded and is sent as the body only when non-null;
     * any failure is logged and rethrown to the caller.
     */
    public static String postRequest(String url, String params) throws IOException {
        HttpURLConnection clientConnection = null;
        try {
            // instrument wraps the connection so that Firebase Performance Monitoring records the
            // request.
            clientConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            clientConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            clientConnection.setRequestProperty("charset", "utf-8");
            clientConnection.setRequestMethod("POST");
            clientConnection.setDoInput(true);
            clientConnection.setDoOutput(params != null);

            clientConnection.connect();
            if (params != null) {
                OutputStreamWriter writer = new OutputStreamWriter(clientConnection.getOutputStream(), "UTF-8");
                writer.write(params);
                writer.close();
            }

            StringBuffer result = new StringBuffer();
            BufferedReader reader = new BufferedReader(new InputStreamReader(clientConnection.getInputStream()));
            String line;
            // readLine drops line terminators, so a body with the two lines a and b comes back as
            // ab.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            reader.close();

            clientConnection.disconnect();
            return result.toString();

        }
        catch (Exception ex) {
            Log.e(logTag, "An error occured while sending POST request: " + ex);
            ex.printStackTrace();
            throw ex;
        }
        finally {
            // Disconnecting also releases the writer and reader when a step above throws.
            if (clientConnection != null)
                clientConnection.disconnect();
        }

    }


    public static void postAsync(String url, HashMap params, Activity activity, ResultCallbackWithError callback) {

        new AsyncTask() {
            // Runs on the background thread and catches every Exception, so the callback gets one
            // call per request, with either (true, response, null) or (false, null, error).
            protected Void runRequest(String... args){

                try {
                    String body = encodeParams(params);
                    String response = postRequest(url, body);
                    // With an Activity the callback is posted to its UI thread; without one it
                    // runs on the AsyncTask's background thread.
                    if(activity!=null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResult(true, response, null);
                            }
                        });
                    }
                    else{
                        callback.onResult(true, response, null);
                    }
                }
                catch (Exception err) {
                    err.printStackTrace();
                    if(activity!=null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResult(false, null, err);
                            }
                        });
                    }
                    else{
                        callback.onResult(false, null, err);
                    }
                }

                return null;

            }

            @Override
            protected Object doInBackground(Object[] voids) {

                // The cast holds because execute receives the String[] below as its varargs array;
                // its single empty string is never read.
                return runRequest((String[])voids);
            }
        }.execute(new String[]{""});

    }

    /**
     * Builds key=value pairs joined by &, with each side URL-encoded as UTF-8. A null map gives
     * null, so no body is written, and a null value gives key=. Example: q mapped to "a b" becomes
     * q=a+b. Pair order follows HashMap iteration, and keys must be Strings or the cast throws.
     */
    private static String encodeParams(HashMap params) throws UnsupportedEncodingException {
        if (params == null)
            return null;

        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object o : params.entrySet()) {
            Map.Entry param = (Map.Entry) o;
            if (first)
                first = false;
            else
                sb.append("&");

            sb.append(URLEncoder.encode((String) param.getKey(), "UTF-8"));

            sb.append("=");
            if(param.getValue()!=null) {
                sb.append(URLEncoder.encode(param.getValue().toString(), "UTF-8"));
            }
        }
        return sb.toString();
    }

}
