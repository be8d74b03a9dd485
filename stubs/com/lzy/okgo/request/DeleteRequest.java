// Stand-in for OkGo's DeleteRequest (com.lzy.okgo.request): an HTTP DELETE with its params in the query string.
package com.lzy.okgo.request;

public class DeleteRequest<T> extends Request<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super("DELETE", url);
    }
}
