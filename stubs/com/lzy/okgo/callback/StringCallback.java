// Stand-in for the HTTP library's callback: onSuccess for a 2xx answer, onError otherwise.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    /**
     * Abstract here, while OkGo's callbacks need not override onError.
     */
    public abstract void onError(Response<String> response);
}
