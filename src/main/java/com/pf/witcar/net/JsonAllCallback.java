/*
 * Turns OkGo HTTP responses into typed results with Gson and routes each outcome to an ApiResult.
 * convertResponse reads the callback's own generic argument to choose a parse path, records the
 * server code in codeError, and throws for any code other than 200, which OkGo then delivers to
 * onError. onSuccess calls onSucceed only when onContinue returns false. onError reads the code
 * again where it can, sends codes -1001 and -1002 to the login screen, and otherwise maps the
 * exception type to a toast and to onFail or onError.
 */
package com.pf.witcar.net;

import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.OtherBean;
import com.kd.current.bean.SimpleResponse;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.pf.witcar.CarApplication;
import com.pf.witcar.land.LoginActivity;
import com.pf.witcar.util.SharedUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonAllCallback<T> extends AbsCallback<T> {
    /**
     * Only the two-argument constructor sets it; it is passed back to ApiResult and compared with
     * the login address.
     */
    String url = "";
    ApiResult apiResult;
    /**
     * Server code from the last parsed body, shared between convertResponse and onError; it stays
     * 0 when nothing could be parsed.
     */
    int codeError = 0;
    OtherBean otherBean;

    public JsonAllCallback(String url, ApiResult apiResult) {
        this.url = url;
        this.apiResult = apiResult;
    }

    public JsonAllCallback(ApiResult apiResult) {
        this.apiResult = apiResult;
    }


    @Override
    public T convertResponse(Response response) throws Exception {
        // This works only when the callback is a direct subclass that names T, for example new
        // JsonAllCallback<DataBaseBean<List<X>>>(...){}; then type is DataBaseBean<List<X>>,
        // rawType is DataBaseBean and typeArgument is List<X>.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        // A plain T such as String has no type argument, so it is rejected here.
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("没有填写泛型参数");
        }

        Type rawType = ((ParameterizedType) type).getRawType();
        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        T data;
        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(body.charStream());
        // Any raw type other than DataBaseBean is parsed straight into T, with no code check.
        if (rawType != DataBaseBean.class) { //以上只做了两种解析一、DataBaseBean;二、直接返回纯数据

            data = gson.fromJson(jsonReader, type);
            response.close();
            return data;
        } else {
            // A DataBaseBean<Void> response carries no data, so it is read as a SimpleResponse and
            // then converted.
            if (typeArgument == Void.class) {
                SimpleResponse simpleResponse = gson.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                // Kept for onError, which can no longer read the used body.
                codeError = simpleResponse.code;
                if (simpleResponse.code != 200) {//code错误
                    throw new IllegalAccessException(simpleResponse.msg);
                }
                return (T) simpleResponse.toDataBaseBean();
            } else {
                DataBaseBean<T> databaseResponse = gson.fromJson(jsonReader, type);
                response.close();
                codeError = databaseResponse.code;
                // Only a callback built with this login address as its url stores the token
                // header; it falls back to "Token" when "token" is blank.
                if (url.equals("https://api.parking-app.example/app/login/password")) {
                    if (!StringUtils.isSpace(response.headers().get("token"))) {
                        SharedUtil.save("token", response.headers().get("token"));
                    } else {
                        SharedUtil.save("token", response.headers().get("Token"));
                    }
                }
                // Example: code 500 with msg "x" throws IllegalAccessException("x"), which reaches
                // onError; no branch there matches it, so it ends in apiResult.onError(status,
                // url, "x").
                if (databaseResponse.code != 200) { //非200时抛出异常至onError中
                    throw new IllegalAccessException(databaseResponse.msg);
                }
                return (T) databaseResponse;
            }
        }

    }

    /**
     * onContinue 返回 false 时回调 onSucceed
     */
    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        if (!apiResult.onContinue()) {
            onSucceed(response.body());
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        // After the base class handles the error, the raw body is tried for a code, which replaces
        // the one recorded in convertResponse when it parses.
        super.onError(response);
        //系统错误：eg 网络错误和404之类
        if (response.getRawResponse() != null && response.getRawResponse().body() != null) {
            ResponseBody body = response.getRawResponse().body();
            JsonReader jsonReader = new JsonReader(body.charStream());
            Gson gson = new Gson();
            // A body that is no JSON (an error page) or already read leaves codeError as it is.
            try {
                otherBean = gson.fromJson(jsonReader, OtherBean.class);
            } catch (JsonParseException e) {
                otherBean = null;
            }
            if (otherBean != null) {
                codeError = otherBean.code;
            }
        }

        // Codes -1001 and -1002 clear the session and open the login screen without calling onFail
        // or onError.
        if (codeError == -1001 || codeError == -1002) {
            outLogin();
            ToastUtils.showShort("登录失效,请重新登录!");
        } else {
            // Network, timeout, HTTP and JSON failures go to onFail, each with its own toast;
            // anything else, including the non-200 codes thrown above, goes to onError with no
            // toast.
            Throwable throwable = response.getException();
            //没网
            if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
                ToastUtils.showShort("网络连接失败,请连接网络!");
                apiResult.onFail(response.code(), url, throwable.getMessage());
                //网络请求超时
            } else if (throwable instanceof SocketTimeoutException) {
                apiResult.onFail(response.code(), url, throwable.getMessage());
                ToastUtils.showShort("网络请求超时,请重新上传!");
                //HTTP协议错误
            } else if (throwable instanceof HttpException) {
                apiResult.onFail(response.code(), url, throwable.getMessage());
                ToastUtils.showShort("服务器连接异常!");
                //Json解析错误
            } else if (throwable instanceof JsonSyntaxException) {
                ToastUtils.showShort("数据解析错误!");
                apiResult.onFail(response.code(), url, throwable.getMessage());
            } else {
                apiResult.onError(response.code(), url, throwable.getMessage());
            }
        }

    }

    /**
     * Receives the body that convertResponse parsed.
     */
    public abstract void onSucceed(T response);


    //这里用作失效情况下的跳转
    public void outLogin() {
        SharedUtil.save("uid", "");
        SharedUtil.save("token", "");
        // The application context has no task of its own, so NEW_TASK is needed, and CLEAR_TASK
        // removes the activities already in the task so the back button cannot return to them.
        Intent intent = new Intent(CarApplication.carApplication, LoginActivity.class);
        intent.putExtra("type", "out");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        CarApplication.carApplication.startActivity(intent);
    }

}
