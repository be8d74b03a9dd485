// Stand-in for OkGo's Callback (com.lzy.okgo.callback, library not served by the registry):
// convertResponse runs off the main thread, onSuccess / onError on it.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
