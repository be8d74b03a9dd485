// Stand-in for OkGo's PatchRequest (com.lzy.okgo.request): an HTTP PATCH with a form, multipart or JSON body.
package com.lzy.okgo.request;

public class PatchRequest<T> extends BodyRequest<T, PatchRequest<T>> {
    public PatchRequest(String url) {
        super("PATCH", url);
    }
}
