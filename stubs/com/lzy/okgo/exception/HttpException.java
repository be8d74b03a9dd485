// Stand-in for OkGo's HttpException (com.lzy.okgo.exception, library not served by the registry):
// a reply whose HTTP status is not 2xx.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    public HttpException(okhttp3.Response response) {
        super("HTTP " + response.code() + " " + response.message());
    }
}
