package app.network;

import app.agent.Logger;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public final class LogResponseCallback extends StringCallback {
    public final String url;

    public LogResponseCallback(String url) {
        this.url = url;
    }

    @Override
    public void onError(Response<String> response) {
        Logger.logError("AppRequest", "AppGet:onError"
                + "\nurl:" + url
                + "\nresponse:" + response.message() + "-" + response.code());
    }

    @Override
    public void onSuccess(Response<String> response) {
        Logger.logError("AppRequest", "AppGet:onSuccess"
                + "\nurl:" + url
                + "\nresponse:" + response.message() + "-" + response.code() + "\n" + response.body());
    }
}
