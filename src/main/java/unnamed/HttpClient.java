/*
 * Sends plain HTTP requests and reports each result to a ResponseCallback on the main thread. get
 * builds its URL from the parsed base plus query parameters, and post builds a form body. Both
 * hand the request to enqueue, which runs it on OkHttp's background dispatcher. Every outcome ends
 * in exactly one posted callback: a URL that does not parse, no answer, a non-2xx status, or an
 * exception from onSuccess all go to onFailure. Only a 2xx body reaches onSuccess, with logging
 * done by fail.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain OkHttp calls to the server: a GET with query parameters or a form POST. Both run in the background
 * and report on the main thread. The client uses the system proxy setting.
 */
public class HttpClient {

    public interface ResponseCallback {
        /** The response body of a 2xx answer. */
        void onSuccess(String body) throws Exception;

        /** No answer, a non-2xx answer, or onSuccess threw. */
        void onFailure(Request request, IOException e);
    }

    /**
     * One client shared by every call, so connections are pooled; a connect that takes over 15 s
     * or a read gap over 30 s fails the call.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Lets network threads hand callbacks to the main looper.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void get(String url, Map<String, ?> params, ResponseCallback callback) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            // onFailure needs a Request, so an unparsable URL is reported with a placeholder
            // request; the caller is still called back on the main thread and nothing is sent.
            fail(new Request.Builder().url("http://localhost/").build(), new IOException("bad url: " + url), callback);
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // A null value becomes an empty parameter, e.g. {page=2, q=null} gives
                // "?page=2&q=" after the base URL's own query.
                builder.addQueryParameter(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callback);
    }

    public static void post(String url, Map<String, ?> params, ResponseCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        enqueue(new Request.Builder().url(url).post(form.build()).build(), callback);
    }

    private static void enqueue(final Request request, final ResponseCallback callback) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    // The body is read in full here, and closing it in finally releases the
                    // connection even if reading fails.
                    body = response.body() == null ? "" : response.body().string();
                } finally {
                    response.close();
                }
                // The body is read even for an error status but then dropped; a 404 reaches the
                // caller as IOException "HTTP 404".
                if (!response.isSuccessful()) {
                    fail(request, new IOException("HTTP " + response.code()), callback);
                    return;
                }
                MAIN.post(() -> {
                    try {
                        callback.onSuccess(body);
                    } catch (Exception e) {
                        Log.e("HttpClient", "onSuccess: " + request.url(), e);
                        // Wrapping the exception lets a parse error inside onSuccess reach the
                        // caller through the same failure path as a network error.
                        callback.onFailure(request, new IOException(e));
                    }
                });
            }
        });
    }

    private static void fail(final Request request, final IOException e, final ResponseCallback callback) {
        // Logged on the network thread before the hand-off, so the log shows the URL even if the
        // callback itself fails.
        Log.e("HttpClient", String.valueOf(request.url()), e);
        MAIN.post(() -> callback.onFailure(request, e));
    }
}
