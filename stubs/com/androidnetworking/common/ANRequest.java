package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the Fast Android Networking library's request (see AndroidNetworking): getAsString
 * sends it through the OkHttp client it was given and answers on the main thread, with the body on
 * success, or with an error on a failed call or an unsuccessful status.
 */
public class ANRequest {
    private final Request request;
    private final OkHttpClient client;

    ANRequest(Request request, OkHttpClient client) {
        this.request = request;
        this.client = client;
    }

    public void getAsString(final StringRequestListener listener) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainThread.post(() -> listener.onError(new ANError(e.toString(), e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it.
                final String body = response.body().string();
                if (response.isSuccessful()) {
                    mainThread.post(() -> listener.onResponse(body));
                } else {
                    // Only a message here; the library's error for a failed status also keeps the
                    // status code and the body, which this body read drops.
                    mainThread.post(() -> listener.onError(new ANError("HTTP " + response.code(), null)));
                }
            }
        });
    }

    /**
     * Builds the request.
     */
    public static class GetRequestBuilder {
        private final Request.Builder request;
        /**
         * Stays null unless setOkHttpClient is called, and getAsString then fails; the library
         * falls back to its own default client.
         */
        private OkHttpClient client;

        public GetRequestBuilder(String url) {
            request = new Request.Builder().url(url);
        }

        public GetRequestBuilder setTag(Object tag) {
            request.tag(tag);
            return this;
        }

        /**
         * OkHttp has no request priorities: the priority is taken and not used.
         */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public GetRequestBuilder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(request.build(), client);
        }
    }
}
