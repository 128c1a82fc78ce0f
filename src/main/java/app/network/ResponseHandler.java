/*
 * Receives the result of a GET: the body text, or a code and message; the tests expect 500 for a
 * server error and 0 when there is no network.
 */
package app.network;

//AppHttpClient.get 的回调参数
public interface ResponseHandler {
    void onSuccess(String body);

    void onFailure(int code, String message);
}
