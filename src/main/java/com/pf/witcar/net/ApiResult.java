/*
 * Contract a screen hands to JsonAllCallback: onContinue gates onSucceed, and onFail and onError
 * receive the requests that failed.
 */
package com.pf.witcar.net;

public interface ApiResult {

    /**返回false则执行onSucceed,返回true则不执行onSucceed
     * 主要给回调的结果进系统级的错误判断
     * */

    boolean onContinue();

    /**
     * 失败的情况下(add,delete,edit,请求数据)
     */
    void onFail(int code, String url, String msg);

    /**
     * 错误的情况下(add,delete,edit,请求数据)
     */
    void onError(int code, String url, String msg);

}
