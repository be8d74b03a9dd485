/*
 * Builds request bodies for the app's server calls, one method per endpoint. Each call returns a
 * new map of string values, except the SMS code request, which returns a JSON string. Numbers are
 * turned into decimal text, and list requests send a fixed limit of "10". Most requests add the
 * stored user id under "uid", which is an empty string when nothing is stored. Instances hold no
 * state, so the shared instance only saves allocations.
 */
package com.pf.witcar.util;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestJson {
    public static RequestJson requestJson;

    /**
     * Created on the first call and reused afterwards.
     */
    public static RequestJson getRequestJson() {
        if (requestJson==null){
            requestJson=new RequestJson();
        }
        return requestJson;
    }

    public String sendLoginCode(String phone) throws JSONException {
        JSONObject json=new JSONObject();
        json.put("phone",phone);
        json.put("type","SMS");
        // Returns JSON text rather than a map, holding the phone and a fixed type of SMS.
        return json.toString();
    }

    public HashMap<String, String> loginSubmit(String phone, String password) {
        HashMap<String,String> map=new HashMap<>();
        // Only plain space characters are removed, so "ab c" becomes "abc". A null phone or
        // password throws NullPointerException.
        map.put("name",phone.replace(" ",""));
        // The password is sent as the lowercase hex MD5 of the space-stripped text, never as
        // entered.
        map.put("password", EncryptUtils.encryptMD5ToString(password.replace(" ","")).toLowerCase());
        return map;
    }

    public HashMap<String, String> loginCode(String phone) {
        HashMap<String,String> map=new HashMap<>();
        map.put("phone",phone);
        return map;
    }

    public HashMap<String, String> getCouponList(int page, int state) {
        HashMap<String,String> map=new HashMap<>();
        map.put("limit","10");
        // page is sent as text, so page 2 becomes "2", and the page size stays fixed at ten.
        map.put("page",page+"");
        map.put("status",state+"");
        // A missing uid is sent as an empty string rather than left out.
        map.put("uid", SharedUtil.read("uid",""));
        return map;
    }

    public HashMap<String, String> getCoupon(String code) {
        HashMap<String,String> map=new HashMap<>();
        map.put("code",code);
        map.put("uid", SharedUtil.read("uid",""));
        return map;
    }

    public HashMap<String, String> getCarList(int page) {
        HashMap<String,String> map=new HashMap<>();
        map.put("limit","10");
        map.put("page",page+"");
        map.put("uid", SharedUtil.read("uid",""));
        return map;
    }

    public HashMap<String, String> addCar(String carCode) {
        HashMap<String,String> map=new HashMap<>();
        map.put("carNumber",carCode);
        map.put("uid", SharedUtil.read("uid",""));
        return map;
    }

    public HashMap<String, String> deleteCar(String id) {
        HashMap<String,String> map=new HashMap<>();
        map.put("id",id);
        return map;
    }

    public HashMap<String, String> selectPark(String search,String pid) {
        HashMap<String,String> map=new HashMap<>();
        // StringUtils.isSpace is true for null, empty and whitespace-only text, so such values are
        // left out of the map. When both are blank, the map is empty.
        if (!StringUtils.isSpace(search))
        map.put("search",search);
        if (!StringUtils.isSpace(pid))
        map.put("villageId",pid);
        return map;
    }

    public HashMap<String, String>  selectCarMessage(String parkId) {
        HashMap<String,String> map=new HashMap<>();
        map.put("parkId",parkId);
        return map;
    }

    public HashMap<String, String> createReservePark(String pid, String ruleId, String time, String carCode) {
        HashMap<String,String> map=new HashMap<>();
        map.put("reseRuleId",ruleId);
        map.put("arrivalTime",time);
        map.put("carNumber",carCode);
        map.put("uid", SharedUtil.read("uid",""));
        map.put("pid",pid);
        return map;
    }

    public HashMap<String, String> getMyMouthList(int page) {
        HashMap<String,String> map=new HashMap<>();
        map.put("limit","10");
        map.put("page",page+"");
        // The same stored id goes out under both "userId" and "uid".
        map.put("userId", SharedUtil.read("uid",""));
        map.put("uid", SharedUtil.read("uid",""));
        return map;
    }

    public HashMap<String, String>   payMouth(String monthId,String carCode,String pid) {
        HashMap<String,String> map=new HashMap<>();
        map.put("monthId",monthId);
        map.put("carNumber",carCode);
        // pid+"" turns a null pid into the text "null".
        map.put("pid",pid+"");
        map.put("uid", SharedUtil.read("uid",""));
        return map;
    }

    public HashMap<String, String>  selectMonthTicket(String pid) {
        HashMap<String,String> map=new HashMap<>();
        map.put("parkId",pid);
        map.put("uid", SharedUtil.read("uid",""));
        return map;
    }

    public HashMap<String, String>   getPayStateList(int page, int titleType) {
        HashMap<String,String> map=new HashMap<>();
        map.put("limit","10");
        map.put("page",page+"");
        map.put("uid", SharedUtil.read("uid",""));
        map.put("titleType",titleType+"");
        return map;
    }

    public HashMap<String, String>   getPayData(String billId) {
        HashMap<String,String> map=new HashMap<>();
        map.put("billId",billId+"");
        return map;
    }

    /**
     * Overloads the parkId version. This one pages through results with a search term that is put
     * even when null or blank.
     */
    public HashMap<String, String>   selectCarMessage(int page, String search) {
        HashMap<String,String> map=new HashMap<>();
        map.put("limit","10");
        map.put("page",page+"");
        map.put("search",search);
        return map;
    }

    public HashMap<String, String>  selectParking(int page) {
        HashMap<String,String> map=new HashMap<>();
        map.put("limit","10");
        map.put("page",page+"");
        // Only "userId" carries the stored id here, and no "uid" key is added.
        map.put("userId",SharedUtil.read("uid",""));
        return map;
    }

    public HashMap<String, String>  cancelParking(String carCode, String pid) {
        HashMap<String,String> map=new HashMap<>();
        map.put("carNumber",carCode);
        map.put("pid",pid);
        return map;
    }

    public HashMap<String, String>   notPayLastOrder() {
        HashMap<String,String> map=new HashMap<>();
        map.put("uid",SharedUtil.read("uid",""));
        return map;
    }

    public HashMap<String, String>  leaveOrder(String carCode,String pid) {
        HashMap<String,String> map=new HashMap<>();
        map.put("carNumber",carCode);
        // The source tag is a fixed value. pid is added only when it is not blank, while uid is
        // always added.
        map.put("source","YHD");
        if (!StringUtils.isSpace(pid))
        map.put("pid",pid);
        map.put("uid",SharedUtil.read("uid",""));
        return map;
    }

    public HashMap<String, String>  payChange(String id, String cuId) {
        HashMap<String,String> map=new HashMap<>();
        map.put("id",id);
        if (!StringUtils.isSpace(cuId))
            map.put("cuId",cuId);
        map.put("uid",SharedUtil.read("uid",""));
        return map;
    }

    public HashMap<String, String> payUnifiedorder(String money, String orderNo, String type, String sign) {
        HashMap<String,String> map=new HashMap<>();
        map.put("money",money);
        map.put("orderNo",orderNo);
        map.put("type",type);
        // "web" is always the text "false", and the other values pass through unchanged.
        map.put("web","false");
        map.put("sign",sign);
        map.put("uid",SharedUtil.read("uid",""));
        return map;
    }
}
