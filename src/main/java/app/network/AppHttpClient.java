/*
 * Sends GET requests through OkGo only when NetworkChecker reports connectivity. Each request is
 * cleared of the headers and params it starts with, such as OkGo's common ones, then gets the
 * caller's params, a User-Agent1 header and a retry count of three, and its outcome goes to a
 * LogResponseCallback. With no connectivity the handler, if present, is told of failure with code
 * 0.
 */
package app.network;

import app.agent.NetworkChecker;
import app.agent.UserAgent;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class AppHttpClient {
    public static boolean enabled = true;

    public static String statusCode = "0";

    public static int requestCount;

    public static void get(Context context, String urlPath, HttpParams params, ResponseHandler responseHandler) {
        if (NetworkChecker.isNetworkAvailable(context)) {
            OkGo.<String>get(urlPath)
                    .removeAllHeaders()
                    .removeAllParams()
                    .retryCount(3)
                    .headers("User-Agent1", UserAgent.getUserAgent())
                    .params(params)
                    .execute(new LogResponseCallback(urlPath, responseHandler));
        } else if (responseHandler != null) {
            // The request is never sent in this branch, and a null handler is told nothing.
            responseHandler.onFailure(0, "network unavailable");
        }
    }
}
