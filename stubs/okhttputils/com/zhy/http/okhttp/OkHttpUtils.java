/*
 * Small replacement for the okhttputils library (com.zhy.http.okhttp, not served by the registry), written from
 * its callers in com.qc.snmi_sugg and handing on to okhttp3: get()/post() builders with url, params and build,
 * whose execute(callback) sends the request asynchronously and calls the callback on the main thread.
 * Setting: the system property "okhttputils.baseUrl" (e.g. -Dokhttputils.baseUrl=http://127.0.0.1:8080) sends
 * every request to that scheme, host and port instead of the ones written in the code, keeping path and query.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    public static final String BASE_URL_PROPERTY = "okhttputils.baseUrl";
    private static final OkHttpClient client = new OkHttpClient();

    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }

    public static class RequestBuilder {
        private final boolean post;
        private String url;
        private Map<String, String> params;

        RequestBuilder(boolean post) {
            this.post = post;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestCall build() {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            String baseUrl = System.getProperty(BASE_URL_PROPERTY);
            if (baseUrl != null) {
                HttpUrl base = HttpUrl.get(baseUrl);
                urlBuilder.scheme(base.scheme()).host(base.host()).port(base.port());
            }
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    if (post) {
                        form.add(param.getKey(), param.getValue());
                    } else {
                        urlBuilder.addQueryParameter(param.getKey(), param.getValue());
                    }
                }
            }
            Request.Builder request = new Request.Builder().url(urlBuilder.build());
            return new RequestCall(post ? request.post(form.build()).build() : request.build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final StringCallback callback) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    mainHandler.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response's code is: " + response.code());
                        }
                        final String body = response.body().string();
                        mainHandler.post(() -> callback.onResponse(body, 0));
                    } catch (final IOException e) {
                        mainHandler.post(() -> callback.onError(call, e, 0));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
