// Stand-in for the HTTP library's GET request: params go in the query, headers are set, a call that
// fails is retried up to retryCount times, and the callback gets the answer.
package com.lzy.okgo;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest<T> {
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final HttpParams params = new HttpParams();
    private int retryCount;

    GetRequest(String url) {
        this.url = url;
    }

    public GetRequest<T> removeAllHeaders() {
        headers.clear();
        return this;
    }

    public GetRequest<T> removeAllParams() {
        params.values.clear();
        return this;
    }

    public GetRequest<T> retryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public GetRequest<T> headers(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public GetRequest<T> params(HttpParams params) {
        this.params.values.putAll(params.values);
        return this;
    }

    public void execute(final StringCallback callback) {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.values.entrySet()) {
            query.addQueryParameter(param.getKey(), param.getValue());
        }
        Request.Builder request = new Request.Builder().url(query.build());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        // Callbacks here run on an OkHttp worker thread, unlike OkGo, which delivers them on the
        // Android main thread.
        OkGo.client.newCall(request.build()).enqueue(new Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (retries++ < retryCount) {
                    call.clone().enqueue(this);
                } else {
                    callback.onError(new Response<String>(-1, e.toString(), null));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response answer) throws IOException {
                Response<String> response = new Response<>(answer.code(), answer.message(), answer.body().string());
                if (answer.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
