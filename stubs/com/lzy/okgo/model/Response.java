// Stand-in for the HTTP library's answer: status code, status message and body.
package com.lzy.okgo.model;

/**
 * Keeps no exception, unlike OkGo's Response.
 */
public class Response<T> {
    private final int code;
    private final String message;
    private final T body;

    public Response(int code, String message, T body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public T body() {
        return body;
    }
}
