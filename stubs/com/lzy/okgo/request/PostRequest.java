// Stand-in for OkGo's PostRequest (com.lzy.okgo.request): an HTTP POST with a form, multipart or JSON body.
package com.lzy.okgo.request;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {
    public PostRequest(String url) {
        super("POST", url);
    }
}
