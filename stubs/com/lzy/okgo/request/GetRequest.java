// Stand-in for OkGo's GetRequest (com.lzy.okgo.request): an HTTP GET with its params in the query string.
package com.lzy.okgo.request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super("GET", url);
    }
}
