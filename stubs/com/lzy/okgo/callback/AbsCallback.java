// Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback, library not served by the registry):
// a Callback whose onError does nothing unless overridden.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> implements Callback<T> {
    @Override
    public void onError(Response<T> response) {
    }
}
