// Stand-in for the app's backend (the real one can't be had): an HTTP server on 127.0.0.1 that does
// the work in memory, seeded from stubs/backend/data.json (or the file in the system property
// "backend.data"): SMS codes and logins, tokens, cars, parks and reservation slots, reservations,
// parking fees and bills, coupons, monthly tickets, pay orders, and LeanCloud's object fetch.
// Replies use the app's wrapper {"code":200,"msg":...,"data":...}; amounts are kept in fen.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class BackendServer implements HttpHandler {
    static final String SECRET = "witcar-stand-in";
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    final HttpServer http;
    final JsonObject data;
    final Map<String, String> codes = new HashMap<>();
    final Random random = new Random();
    long seq = 100000;

    @SuppressWarnings("serial")
    static class Refused extends RuntimeException {
        final int http;

        Refused(int http, String msg) {
            super(msg);
            this.http = http;
        }
    }

    public static BackendServer start() throws IOException {
        return new BackendServer(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    BackendServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(
                Paths.get(System.getProperty("backend.data", "stubs/backend/data.json"))), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (String k : new String[]{"users", "cars", "coupons", "bills", "reservations", "monthCars", "sessions"})
            if (!data.has(k)) data.add(k, new JsonArray());
        data.add("tokens", new JsonObject());
        for (JsonObject x : rows("sessions")) {
            if (x.has("inMinutesAgo"))
                x.addProperty("inTime", fmt(System.currentTimeMillis() - n(x, "inMinutesAgo") * 60000, TIME));
            x.remove("inMinutesAgo");
            for (JsonElement e : x.getAsJsonArray("fines")) {
                JsonObject f = e.getAsJsonObject();
                long unit = 3600 * Long.parseLong(s(f, "unitValue"));
                long times = "hour".equals(s(f, "unitType")) ? (n(f, "duration") + unit - 1) / unit : 1;
                f.addProperty("money", times * Long.parseLong(s(f, "fineFee")));
            }
        }
        for (JsonObject b : rows("bills")) if (!b.has("sign")) sign(b);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The live state: the data file's collections plus users, cars, coupons, tokens made since. */
    public JsonObject data() {
        return data;
    }

    /** Replaces the stored LeanCloud UserBean object (its own fields, e.g. isshow and url); null removes it. */
    public synchronized void setLeanObject(String json) {
        if (json == null) {
            data.remove("leanObject");
            return;
        }
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        if (!o.has("objectId")) o.addProperty("objectId", "610e8f3b9cdb16084965d8c2");
        if (!o.has("createdAt")) o.addProperty("createdAt", fmt(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
        if (!o.has("updatedAt")) o.add("updatedAt", o.get("createdAt"));
        data.add("leanObject", o);
    }

    public void stop() {
        http.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            // LeanCloud's REST API refuses a request that lacks the X-LC-Id and X-LC-Key headers,
            // but this stub checks no headers and answers without a token. It holds at most one
            // UserBean object and returns it for any path under this prefix that ends in that
            // object's objectId.
            if (path.startsWith("/1.1/classes/UserBean/")) {
                JsonElement o = data.get("leanObject");
                if (o != null && o.isJsonObject() && path.endsWith("/" + s(o.getAsJsonObject(), "objectId")))
                    send(ex, 200, o.toString().getBytes(StandardCharsets.UTF_8));
                else
                    send(ex, 404, "{\"code\":101,\"error\":\"Could not find object.\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> p = params(ex);
            String uid = null;
            if (!path.equals("/app/verify/code") && !path.equals("/app/login/password")) {
                String token = ex.getRequestHeaders().getFirst("token");
                JsonElement u = token == null ? null : data.getAsJsonObject("tokens").get(token);
                if (u == null) throw new Refused(401, "登录失效");
                uid = u.getAsString();
            }
            reply(ex, 200, 200, "成功", call(path, p, uid, ex));
        } catch (Refused r) {
            reply(ex, r.http, r.http == 401 ? -1001 : r.http == 200 ? 500 : r.http, r.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, 500, "服务器错误", null);
        }
    }

    JsonElement call(String path, Map<String, String> p, String uid, HttpExchange ex) {
        switch (path) {
            case "/app/verify/code": {
                String phone = p.get("phone");
                if (phone == null || !phone.matches("1\\d{10}")) throw no("手机号格式错误");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[SMS] " + phone + " code " + code);
                return null;
            }
            case "/app/login/password": {
                String phone = p.get("name"), code = codes.get(phone);
                if (code == null) throw no("请先获取验证码");
                if (!md5(code).equalsIgnoreCase(p.get("password"))) throw no("验证码错误");
                JsonObject u = find("users", "phone", phone);
                boolean first = u == null;
                if (first) {
                    u = obj("uid", id(), "phone", phone, "nickName", "用户" + phone.substring(7), "avator", "", "sex", "0");
                    data.getAsJsonArray("users").add(u);
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                data.getAsJsonObject("tokens").addProperty(token, s(u, "uid"));
                ex.getResponseHeaders().add("token", token);
                JsonObject r = u.deepCopy();
                r.addProperty("first", first);
                return r;
            }
            case "/user/car/page":
                return page(mine("cars", uid), p);
            case "/user/car/save": {
                String plate = p.get("carNumber");
                if (plate == null || !plate.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9\\u4e00-\\u9fa5]{5,6}")) throw no("车牌号格式错误");
                for (JsonObject c : rows("cars"))
                    if (uid.equals(s(c, "uid")) && plate.equals(s(c, "carNumber"))) throw no("该车辆已绑定");
                JsonObject c = obj("id", id(), "uid", uid, "carNumber", plate, "createTime", fmt(System.currentTimeMillis(), TIME));
                data.getAsJsonArray("cars").add(c);
                return c;
            }
            case "/user/car/del": {
                JsonObject c = find("cars", "id", p.get("id"));
                if (c == null || !uid.equals(s(c, "uid"))) throw no("车辆不存在");
                data.getAsJsonArray("cars").remove(c);
                return new JsonPrimitive(true);
            }
            case "/parkinglot/api/park/queryReserveCarportPaged": {
                String q = p.get("search");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject k : rows("parks"))
                    if (q == null || q.trim().isEmpty() || q.equals("null") || s(k, "parkName").contains(q.trim())) l.add(parkView(k));
                return page(l, p);
            }
            case "/parkinglot/api/park/findByParkId":
                return parkView(park(p.get("parkId")));
            case "/reserve/api/reserve/findParkingReserveRule": {
                JsonObject k = park(p.get("parkId"));
                JsonArray a = new JsonArray();
                for (JsonElement e : k.getAsJsonArray("slots")) a.add(slotView(k, e.getAsJsonObject()));
                return a;
            }
            case "/bill/app/bill/insertPayBillReserve": {
                JsonObject k = park(p.get("pid")), slot = null;
                for (JsonElement e : k.getAsJsonArray("slots"))
                    if (s(e.getAsJsonObject(), "id").equals(p.get("reseRuleId"))) slot = e.getAsJsonObject();
                if (slot == null || !slotTime(slot).equals(p.get("arrivalTime"))) throw no("预约时段无效");
                String plate = p.get("carNumber");
                if (plate == null || plate.trim().isEmpty()) throw no("请选择车牌号");
                if (n(slotView(k, slot), "freeTotal") <= 0) throw no("该时段已约满");
                refresh();
                for (JsonObject r : rows("reservations"))
                    if (n(r, "status") == 0 && plate.equals(s(r, "carNumber")) && s(k, "id").equals(s(r, "parkId")))
                        throw no("该车辆在此停车场已有预约");
                JsonObject b = bill("YY", uid, plate, k, n(slot, "cost"));
                data.getAsJsonArray("reservations").add(obj("id", id(), "uid", uid, "carNumber", plate, "parkId", s(k, "id"),
                        "parkName", s(k, "parkName"), "ruleId", s(slot, "id"), "reserveTime", slotTime(slot), "money", n(slot, "cost"),
                        "status", 0, "reserveStatus", "预约中", "validate", true, "billId", s(b, "id"),
                        "createTime", fmt(System.currentTimeMillis(), TIME)));
                JsonObject d = slotView(k, slot);
                d.addProperty("sign", s(b, "sign"));
                d.add("bill", billView(b));
                return d;
            }
            case "/reserve/api/reserve/findSuccessReservation":
                return page(reservations(uid, 0), p).get("list");
            case "/reserve/api/reserve/findCompleteReservation":
                return page(reservations(uid, 1), p);
            case "/reserve/api/reserve/findCancelReservation":
                return page(reservations(uid, 2), p);
            case "/bill/app/bill/updaCancReseBillById": {
                for (JsonObject r : reservations(uid, 0))
                    if (s(r, "carNumber").equals(p.get("carNumber")) && s(r, "parkId").equals(p.get("pid"))) {
                        r.addProperty("status", 2);
                        r.addProperty("reserveStatus", "已取消");
                        find("bills", "id", s(r, "billId")).addProperty("orderStatus", 2);
                        return r;
                    }
                throw no("没有可取消的预约");
            }
            case "/engine/api/carSession/findOneParkingCarByUid": {
                Set<String> plates = plates(uid);
                for (JsonObject x : rows("sessions"))
                    if (plates.contains(s(x, "carNumber"))) {
                        JsonObject v = x.deepCopy();
                        v.remove("fines");
                        return v;
                    }
                return null;
            }
            case "/bill/app/bill/seleHistoryCar": {
                Set<String> plates = new LinkedHashSet<>(plates(uid));
                for (JsonObject b : rows("bills")) if (uid.equals(s(b, "uid"))) plates.add(s(b, "carNumber"));
                JsonArray a = new JsonArray();
                for (String x : plates) a.add(obj("carNumber", x));
                return a;
            }
            case "/bill/app/bill/leavPark": {
                JsonObject ses = null;
                for (JsonObject x : rows("sessions"))
                    if (s(x, "carNumber").equals(p.get("carNumber")) && (p.get("pid") == null || s(x, "parkId").equals(p.get("pid")))) ses = x;
                if (ses == null) return null;
                JsonObject b = find("bills", "sessionId", s(ses, "id"));
                if (b == null) {
                    b = obj("id", id(), "kind", "LT", "sessionId", s(ses, "id"), "carNumber", s(ses, "carNumber"), "parkId", s(ses, "parkId"),
                            "parkName", s(ses, "parkName"), "prepaid", n(ses, "prepaid"),
                            "orderStatus", 0, "createTime", fmt(System.currentTimeMillis(), TIME));
                    b.add("fines", ses.get("fines"));
                    charge(b, ses);
                    if (n(b, "factPrice") > 0) data.getAsJsonArray("bills").add(b);
                } else {
                    charge(b, ses);
                }
                b.addProperty("uid", uid);
                return order(b);
            }
            case "/bill/app/bill/selePayBillItemByBillId": {
                JsonObject b = myBill(p.get("billId"), uid);
                if (n(b, "orderStatus") == 0) sign(b);
                return order(b);
            }
            case "/bill/app/bill/changeVeriBillById": {
                JsonObject b = myBill(p.get("id"), uid);
                if (n(b, "orderStatus") != 0) throw no("账单已支付或已取消");
                JsonObject ses = find("sessions", "id", s(b, "sessionId"));
                boolean changed = ses != null && charge(b, ses);
                if (!changed) coupon(b, p.get("cuId"), uid);
                JsonObject o = order(b);
                o.addProperty("timeout", changed);
                return o;
            }
            case "/bill/app/bill/queryBillByState": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject b : mine("bills", uid))
                    if ("LT".equals(s(b, "kind")) && (n(b, "orderStatus") == 0) == "0".equals(p.get("titleType"))) {
                        JsonObject k = find("parks", "id", s(b, "parkId"));
                        l.add(obj("id", s(b, "id"), "carNumber", s(b, "carNumber"), "parkId", s(b, "parkId"), "parkName", s(b, "parkName"),
                                "addr", k == null ? null : s(k, "addr"), "inCarportTime", s(b, "inCarportTime"),
                                "outCarportTime", s(b, "outCarportTime"), "duration", n(b, "duration") + "", "money", yuan(n(b, "price")),
                                "factPrice", yuan(n(b, "factPrice")), "payAmount", paid(b), "payTime", s(b, "payTime"),
                                "payType", n(b, "payType"), "orderStatus", n(b, "orderStatus")));
                    }
                return page(l, p);
            }
            case "/engine/api/monthTicket/findListByParkId": {
                JsonObject k = park(p.get("parkId"));
                JsonArray a = new JsonArray();
                for (JsonElement e : k.getAsJsonArray("packages")) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    m.addProperty("parkId", s(k, "id"));
                    m.addProperty("parkName", s(k, "parkName"));
                    a.add(m);
                }
                return a;
            }
            case "/parkinglot/api/monthCar/findListByUserId":
                return page(mine("monthCars", uid), p).get("list");
            case "/bill/app/bill/insertPayBillMonthy": {
                JsonObject k = park(p.get("pid")), m = null;
                for (JsonElement e : k.getAsJsonArray("packages"))
                    if (s(e.getAsJsonObject(), "id").equals(p.get("monthId"))) m = e.getAsJsonObject();
                if (m == null) throw no("套餐不存在");
                String plate = p.get("carNumber");
                if (plate == null || plate.trim().isEmpty()) throw no("请选择车牌号");
                // A renewal's term starts at the end of the plate's ticket in this park.
                long start = System.currentTimeMillis();
                for (JsonObject t : rows("monthCars"))
                    if (plate.equals(s(t, "carNumber")) && s(k, "id").equals(s(t, "parkId"))) start = Math.max(start, time(s(t, "deadline"), TIME));
                JsonObject b = bill("YK", uid, plate, k, Math.round(Double.parseDouble(s(m, "outMoney")) * 100));
                b.addProperty("monthId", s(m, "id"));
                b.addProperty("monthName", s(m, "name"));
                b.addProperty("monthTotal", n(m, "monthTotal"));
                b.addProperty("startDate", fmt(start, TIME));
                b.addProperty("deadline", fmt(start + n(m, "monthTotal") * 86400000L, TIME));
                JsonObject d = m.deepCopy();
                for (String f : new String[]{"carNumber", "parkId", "parkName", "startDate", "deadline", "sign"}) d.add(f, b.get(f));
                d.add("bill", billView(b));
                return d;
            }
            case "/bill/app/bill/queryMonthBillByUserPage": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject b : mine("bills", uid))
                    if ("YK".equals(s(b, "kind")) && n(b, "orderStatus") == 1)
                        l.add(obj("id", s(b, "id"), "monthName", s(b, "monthName"), "validityTime", n(b, "monthTotal") / 30,
                                "factPrice", n(b, "factPrice") / 100, "parkName", s(b, "parkName"), "carNumber", s(b, "carNumber"),
                                "payType", n(b, "payType"), "payTime", s(b, "payTime")));
                return page(l, p);
            }
            case "/coupon/app/coupon/page": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : mine("coupons", uid)) {
                    JsonObject v = c.deepCopy();
                    v.addProperty("status", time(s(c, "expireTime"), TIME) <= System.currentTimeMillis() ? 2 : n(c, "status"));
                    if (s(v, "status").equals(p.get("status"))) l.add(v);
                }
                return page(l, p);
            }
            case "/coupon/app/coupon/exchange": {
                String code = p.get("code") == null ? "" : p.get("code").trim();
                JsonObject t = find("couponCodes", "code", code);
                if (t == null) throw no("兑换码无效");
                for (JsonObject c : rows("coupons"))
                    if (uid.equals(s(c, "uid")) && code.equals(s(c, "code"))) throw no("该兑换码已兑换");
                long now = System.currentTimeMillis();
                JsonObject c = obj("id", id(), "uid", uid, "code", code, "name", s(t, "name"), "type", n(t, "type"), "money", t.get("money"),
                        "condition", t.get("condition"), "matchRemark", s(t, "matchRemark"), "createTime", fmt(now, TIME),
                        "expireTime", fmt(now + n(t, "days") * 86400000L, TIME), "status", 0);
                data.getAsJsonArray("coupons").add(c);
                return c;
            }
            case "/pay/unifiedorder": {
                JsonObject b = find("bills", "id", p.get("orderNo"));
                if (b == null || !mine(b, uid)) throw no("订单不存在");
                if (n(b, "orderStatus") != 0) throw no("订单已支付或已取消");
                if (!s(b, "sign").equals(p.get("sign"))) throw no("订单签名错误");
                if (Math.round(Double.parseDouble(p.get("money")) * 100) != n(b, "shown")) throw no("支付金额不符");
                String orderNo = s(b, "id"), nonce = md5(UUID.randomUUID().toString()), ts = System.currentTimeMillis() / 1000 + "";
                switch (String.valueOf(p.get("type"))) {
                    case "3": {
                        JsonObject w = obj("appid", "YOUR_WECHAT_APP_ID", "noncestr", nonce, "package", "Sign=WXPay",
                                "partnerid", "1900000109", "prepayid", "wx" + ts + orderNo, "timestamp", ts);
                        StringBuilder sb = new StringBuilder();
                        for (Map.Entry<String, JsonElement> e : w.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('&');
                        w.addProperty("sign", md5(sb + "key=" + SECRET).toUpperCase());
                        return w;
                    }
                    case "4": {
                        String biz = obj("out_trade_no", orderNo, "total_amount", String.format("%.2f", yuan(n(b, "factPrice"))),
                                "subject", "LT".equals(s(b, "kind")) ? "停车缴费" : "YK".equals(s(b, "kind")) ? "月卡购买" : "车位预约", "product_code", "QUICK_MSECURITY_PAY").toString();
                        // Alipay checks the sign of an app-pay order string as an RSA2
                        // (SHA256withRSA) signature, as sign_type says, over the sorted
                        // parameters. This stub signs with an MD5 hex digest of biz_content plus
                        // SECRET, so only code that ignores the sign accepts this string.
                        return obj("qrCode", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2&version=1.0"
                                + "&timestamp=" + enc(fmt(System.currentTimeMillis(), TIME)) + "&biz_content=" + enc(biz) + "&sign=" + md5(biz + SECRET));
                    }
                    case "5":
                        return obj("tn", fmt(System.currentTimeMillis(), "yyyyMMddHHmmss") + String.format("%07d", random.nextInt(10000000)));
                }
                throw no("不支持的支付方式");
            }
        }
        throw new Refused(404, "接口不存在");
    }

    // ---- domain ----

    JsonObject park(String id) {
        JsonObject k = find("parks", "id", id);
        if (k == null) throw no("停车场不存在");
        return k;
    }

    static JsonObject parkView(JsonObject k) {
        JsonObject v = k.deepCopy();
        v.remove("slots");
        v.remove("packages");
        return v;
    }

    /** A slot's time range from today's date: "yyyy-MM-dd HH:mm-yyyy-MM-dd HH:mm". */
    static String slotTime(JsonObject slot) {
        Calendar c = Calendar.getInstance();
        String[] hm = s(slot, "from").split(":");
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        c.add(Calendar.DATE, (int) n(slot, "day"));
        long start = c.getTimeInMillis();
        return fmt(start, "yyyy-MM-dd HH:mm") + "-" + fmt(start + n(slot, "hours") * 3600000L, "yyyy-MM-dd HH:mm");
    }

    JsonObject slotView(JsonObject k, JsonObject slot) {
        String t = slotTime(slot);
        long booked = 0;
        for (JsonObject r : rows("reservations"))
            if (n(r, "status") == 0 && s(slot, "id").equals(s(r, "ruleId")) && t.equals(s(r, "reserveTime"))) booked++;
        return obj("id", s(slot, "id"), "parkId", s(k, "id"), "parkName", s(k, "parkName"), "reserverTime", t,
                "cost", n(slot, "cost"), "freeTotal", n(slot, "total") - booked);
    }

    /** Reservations whose slot has ended are completed. */
    void refresh() {
        for (JsonObject r : rows("reservations"))
            if (n(r, "status") == 0 && time(s(r, "reserveTime").substring(17), "yyyy-MM-dd HH:mm") < System.currentTimeMillis()) {
                r.addProperty("status", 1);
                r.addProperty("reserveStatus", "已完成");
            }
    }

    List<JsonObject> reservations(String uid, int status) {
        refresh();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : mine("reservations", uid)) if (n(r, "status") == status) l.add(r);
        return l;
    }

    /** Fee in fen for a stay: the park's free minutes, then each started hour, each 24 h capped. */
    static long fee(JsonObject k, long minutes) {
        long free = n(k, "freeMinutes"), cap = n(k, "dayCap");
        if (minutes <= free) return 0;
        long hours = (minutes - free + 59) / 60;
        return hours / 24 * cap + Math.min(cap, hours % 24 * n(k, "hourPrice"));
    }

    /** Recomputes a parking bill from its car's time in to now; true when its amount changed. */
    boolean charge(JsonObject b, JsonObject ses) {
        b.add("inCarportTime", ses.get("inTime"));
        long secs = (System.currentTimeMillis() - time(s(b, "inCarportTime"), TIME)) / 1000;
        long lt = fee(park(s(b, "parkId")), secs / 60), price = lt;
        for (JsonElement e : b.getAsJsonArray("fines")) price += n(e.getAsJsonObject(), "money") * 100;
        b.addProperty("outCarportTime", fmt(System.currentTimeMillis(), TIME));
        b.addProperty("duration", secs);
        b.addProperty("ltMoney", lt);
        if (b.has("price") && n(b, "price") == price) return false;
        b.addProperty("price", price);
        b.addProperty("discount", 0);
        b.remove("cuId");
        b.addProperty("factPrice", Math.max(0, price - n(b, "prepaid")));
        sign(b);
        return true;
    }

    /** Applies the user's coupon (or none) to an unpaid bill; its sign and shown amount stay. */
    void coupon(JsonObject b, String cuId, String uid) {
        long base = Math.max(0, n(b, "price") - n(b, "prepaid")), off = 0;
        if (cuId != null && !cuId.isEmpty()) {
            JsonObject c = find("coupons", "id", cuId);
            if (c == null || !uid.equals(s(c, "uid")) || n(c, "status") != 0 || time(s(c, "expireTime"), TIME) <= System.currentTimeMillis())
                throw no("优惠券不可用");
            if (base < Math.round(c.get("condition").getAsDouble() * 100)) throw no("未满足优惠券使用条件");
            double m = c.get("money").getAsDouble();
            off = n(c, "type") == 1 ? Math.min(base, Math.round(m * 100)) : base - Math.round(base * m / 10);
            b.addProperty("cuId", cuId);
        } else {
            b.remove("cuId");
        }
        b.addProperty("discount", off);
        b.addProperty("factPrice", base - off);
    }

    /** The sign vouches for the bill's amount as last shown to the app. */
    static void sign(JsonObject b) {
        b.addProperty("shown", n(b, "factPrice"));
        b.addProperty("sign", md5(s(b, "id") + "|" + n(b, "factPrice") + "|" + SECRET));
    }

    JsonObject bill(String kind, String uid, String plate, JsonObject k, long fen) {
        JsonObject b = obj("id", id(), "kind", kind, "uid", uid, "carNumber", plate, "parkId", s(k, "id"), "parkName", s(k, "parkName"),
                "price", fen, "factPrice", fen, "orderStatus", 0, "createTime", fmt(System.currentTimeMillis(), TIME));
        sign(b);
        data.getAsJsonArray("bills").add(b);
        return b;
    }

    JsonObject myBill(String id, String uid) {
        JsonObject b = find("bills", "id", id);
        if (b == null || !mine(b, uid)) throw no("账单不存在");
        return b;
    }

    static String paid(JsonObject b) {
        return n(b, "orderStatus") == 1 ? String.format("%.2f", yuan(n(b, "factPrice"))) : null;
    }

    static JsonObject billView(JsonObject b) {
        return obj("id", s(b, "id"), "type", s(b, "kind"), "carNumber", s(b, "carNumber"), "parkName", s(b, "parkName"),
                "villName", s(b, "parkName"), "pid", s(b, "parkId"), "uid", b.has("uid") ? Long.valueOf(s(b, "uid")) : null,
                "price", yuan(n(b, "price")), "discount", yuan(n(b, "discount")), "factPrice", yuan(n(b, "factPrice")),
                "payAmount", paid(b), "payTime", s(b, "payTime"), "payType", n(b, "payType"), "orderStatus", n(b, "orderStatus"),
                "createTime", s(b, "createTime"));
    }

    /** The OrderBean of a bill: bill and sign, and for parking its LT/tempBill, FINE and YFK. */
    static JsonObject order(JsonObject b) {
        JsonObject o = obj("sign", s(b, "sign"), "type", s(b, "kind"), "bill", billView(b));
        if (!"LT".equals(s(b, "kind"))) return o;
        long billId = Long.parseLong(s(b, "id"));
        JsonObject lt = obj("id", s(b, "id"), "billId", billId, "carNumber", s(b, "carNumber"), "parkName", s(b, "parkName"),
                "villName", s(b, "parkName"), "inCarportTime", s(b, "inCarportTime"), "outCarportTime", s(b, "outCarportTime"),
                "duration", n(b, "duration"), "money", yuan(n(b, "ltMoney")), "createTime", s(b, "createTime"));
        o.add("LT", lt);
        o.add("tempBill", lt);
        JsonArray fines = new JsonArray();
        if (b.has("fines")) for (JsonElement e : b.getAsJsonArray("fines")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.addProperty("billId", billId);
            f.addProperty("carNumber", s(b, "carNumber"));
            f.addProperty("parkName", s(b, "parkName"));
            fines.add(f);
        }
        o.add("FINE", fines);
        if (n(b, "prepaid") > 0)
            o.add("YFK", obj("id", s(b, "id"), "carNumber", s(b, "carNumber"), "parkName", s(b, "parkName"), "payAmount", yuan(n(b, "prepaid")),
                    "price", n(b, "prepaid") / 100, "factPrice", n(b, "prepaid") / 100, "advanceCharge", true, "paymentStatus", true, "orderStatus", 1));
        return o;
    }

    // ---- state helpers ----

    String id() {
        return String.valueOf(++seq);
    }

    List<JsonObject> rows(String name) {
        List<JsonObject> l = new ArrayList<>();
        if (data.has(name)) for (JsonElement e : data.getAsJsonArray(name)) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject find(String name, String key, String value) {
        for (JsonObject o : rows(name)) if (value != null && value.equals(s(o, key))) return o;
        return null;
    }

    Set<String> plates(String uid) {
        Set<String> s = new LinkedHashSet<>();
        for (JsonObject c : rows("cars")) if (uid.equals(s(c, "uid"))) s.add(s(c, "carNumber"));
        return s;
    }

    /** A record is the user's when it has their uid or the plate of one of their cars. */
    boolean mine(JsonObject r, String uid) {
        return uid.equals(s(r, "uid")) || plates(uid).contains(s(r, "carNumber"));
    }

    /** The user's records of a collection, newest first (cars and coupons by uid alone). */
    List<JsonObject> mine(String name, String uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : rows(name)) if (name.equals("cars") || name.equals("coupons") ? uid.equals(s(r, "uid")) : mine(r, uid)) l.add(r);
        Collections.reverse(l);
        return l;
    }

    static JsonObject page(List<JsonObject> l, Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "1")), limit = Integer.parseInt(p.getOrDefault("limit", "10"));
        JsonArray a = new JsonArray();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(l.size(), page * limit); i++) a.add(l.get(i));
        return obj("page", page, "limit", limit, "total", l.size(), "list", a);
    }

    // ---- plain helpers ----

    static Refused no(String msg) {
        return new Refused(200, msg);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long n(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static double yuan(long fen) {
        return fen / 100.0;
    }

    /** A JsonObject from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    static String fmt(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    static long time(String s, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(s).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> params(HttpExchange ex) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[4096];
        for (int r; (r = in.read(buf)) > 0; ) body.write(buf, 0, r);
        String q = ex.getRequestURI().getRawQuery();
        Map<String, String> p = new HashMap<>();
        for (String kv : ((q == null ? "" : q) + "&" + body.toString("UTF-8")).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return p;
    }

    static void reply(HttpExchange ex, int http, int code, String msg, JsonElement data) throws IOException {
        JsonObject r = obj("code", code, "msg", msg);
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        send(ex, http, r.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int http, byte[] body) throws IOException {
        ex.sendResponseHeaders(http, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
