// Stand-in for the HTTP library, which no registry serves: only the members this library calls,
// handing each request on to OkHttp.
package com.lzy.okgo;

import okhttp3.OkHttpClient;

public class OkGo {
    static final OkHttpClient client = new OkHttpClient();

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
