package c.b.a;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import lib.http.error.RequestError;
import lib.http.listener.StringResponseListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the HTTP request library's GET request (see c.b.a_2): a(listener) sends it through
 * the OkHttp client it was given and answers on the main thread, with the body on success, or
 * with an error on a failed call or an unsuccessful status.
 */
public class j {
    private final Request request;
    private final OkHttpClient client;

    j(Request request, OkHttpClient client) {
        this.request = request;
        this.client = client;
    }

    public void a(final StringResponseListener listener) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainThread.post(() -> listener.onError(new RequestError(e.toString(), e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it.
                final String body = response.body().string();
                if (response.isSuccessful()) {
                    mainThread.post(() -> listener.onResponse(body));
                } else {
                    mainThread.post(() -> listener.onError(new RequestError("HTTP " + response.code(), null)));
                }
            }
        });
    }

    /**
     * Builds the request.
     */
    public static class a_2 {
        private final Request.Builder request;
        private OkHttpClient client;

        public a_2(String url) {
            request = new Request.Builder().url(url);
        }

        public a_2 a(String tag) {
            request.tag(tag);
            return this;
        }

        /**
         * OkHttp has no request priorities: the priority is taken and not used.
         */
        public a_2 a(o priority) {
            return this;
        }

        public a_2 a(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public j a() {
            return new j(request.build(), client);
        }
    }
}
