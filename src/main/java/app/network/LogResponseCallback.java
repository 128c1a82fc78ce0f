/*
 * OkGo string callback that logs each outcome with its URL and passes it to an optional
 * ResponseHandler: an error goes to onFailure with the HTTP code and message, and a success goes
 * to onSuccess with the body. Both paths log at error level, so their output appears only in debug
 * mode.
 */
package app.network;

import app.agent.Logger;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public final class LogResponseCallback extends StringCallback {
    /**
     * Used only in the log output.
     */
    public final String url;

    public final ResponseHandler responseHandler;

    public LogResponseCallback(String url, ResponseHandler responseHandler) {
        this.url = url;
        this.responseHandler = responseHandler;
    }

    @Override
    public void onError(Response<String> response) {
        Logger.logError("AppRequest", "AppGet:onError"
                + "\nurl:" + url
                + "\nresponse:" + response.message() + "-" + response.code());
        // With a null handler the outcome is only logged.
        if (responseHandler != null) responseHandler.onFailure(response.code(), response.message());
    }

    @Override
    public void onSuccess(Response<String> response) {
        Logger.logError("AppRequest", "AppGet:onSuccess"
                + "\nurl:" + url
                + "\nresponse:" + response.message() + "-" + response.code() + "\n" + response.body());
        if (responseHandler != null) responseHandler.onSuccess(response.body());
    }
}
