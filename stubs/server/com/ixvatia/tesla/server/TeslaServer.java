// Stand-in for the parking server (tesla-web-mobile) behind com.ixvatia.tesla.TeslaService: serves only the calls the
// app makes, on this machine, with state in memory seeded from the data files in stubs/server/data (/server/*.json).
package com.ixvatia.tesla.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixvatia.tesla.bean.AddressInfo;
import com.ixvatia.tesla.bean.AlipayOrderInfo;
import com.ixvatia.tesla.bean.Car;
import com.ixvatia.tesla.bean.Coupon;
import com.ixvatia.tesla.bean.CustomerParkDetail;
import com.ixvatia.tesla.bean.IllegalDetail;
import com.ixvatia.tesla.bean.IllegalOverview;
import com.ixvatia.tesla.bean.IllegalQueryResponse;
import com.ixvatia.tesla.bean.OrderInfo;
import com.ixvatia.tesla.bean.ParkInfo;
import com.ixvatia.tesla.bean.UserInfo;
import com.ixvatia.tesla.response.GenericResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public class TeslaServer {
    // errorMessage of E106..E117 (E107..E117 as in the app's strings e107..e117)
    static final String[] TEXTS = {"登录已失效", "您还有未完成的订单", "停车场不存在", "订单不存在", "商户不存在", "验证码错误",
            "车辆不存在", "优惠券不可用", "30分钟内已上报过该停车场的空车位，请稍后再试", "地址不存在", "违章查询信息不存在", "参数错误"};
    static final long MINUTE = 60_000, DAY = 1440 * MINUTE;
    static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Api> apis = new HashMap<>();

    static HttpServer server;
    static List<Park> parks;
    static List<Gift> gifts;
    static List<IllegalQueryResponse> violations;
    static Map<String, String> codes;
    static Map<String, User> users;
    static List<String> feedback;
    static int seq;

    interface Api {
        Object call(Map<String, String> q, User u);
    }

    static class Fail extends RuntimeException {
        final int code;
        final Object body;

        Fail(int code, Object body) {
            super("E" + code, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    static class Merchant {
        int merchantId, merchantType; // 1 快捷支付商户, 2 停车
        String merchantName;
    }

    // 停车场: detail fields plus the charge rule and its merchants
    static class Park extends CustomerParkDetail {
        String officalParkNo;
        int freeMinutes, unitMinutes; // unitMinutes: chargeType 1 charges price per started unit
        double price, maxPrice;       // maxPrice: cap per started day, 0 = none
        List<Merchant> merchants;
    }

    // coupon given at first login, expiring after days
    static class Gift {
        double couponMoney;
        String couponDescription;
        int days;
    }

    static class Order extends OrderInfo {
        transient Park park;
        transient int merchantId;
    }

    static class User {
        String phone, token, jPushId;
        List<Car> cars = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<AddressInfo> addresses = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<IllegalOverview> patterns = new ArrayList<>();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public static synchronized void start(int port) throws IOException {
        stop();
        parks = load("parks", new TypeToken<List<Park>>() {});
        gifts = load("coupons", new TypeToken<List<Gift>>() {});
        violations = load("violations", new TypeToken<List<IllegalQueryResponse>>() {});
        codes = new HashMap<>();
        users = new HashMap<>();
        feedback = new ArrayList<>();
        seq = 0;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", TeslaServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    static <T> T load(String name, TypeToken<T> type) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                TeslaServer.class.getResourceAsStream("/server/" + name + ".json"), StandardCharsets.UTF_8)) {
            return gson.fromJson(in, type.getType());
        }
    }

    // the endpoint is the last path segment: /tesla-web-mobile/login/login.htm -> login
    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), raw = ex.getRequestURI().getRawQuery();
        // a form body (passwords travel in it) is read like the query
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!form.isEmpty()) raw = raw == null ? form : raw + "&" + form;
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".htm", "");
        Api api = apis.get(name);
        if (api == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int e = p.indexOf('=');
            if (e > 0) q.put(URLDecoder.decode(p.substring(0, e), StandardCharsets.UTF_8),
                    URLDecoder.decode(p.substring(e + 1), StandardCharsets.UTF_8));
        }
        GenericResponse<Object> r = new GenericResponse<>();
        synchronized (TeslaServer.class) {
            try {
                User u = null;
                if (!Set.of("login", "getValidationCode").contains(name)) {
                    String token = q.get("userToken");
                    u = find(users.values(), x -> x.token.equals(token), 106);
                }
                r.response = api.call(q, u);
                r.resultCode = "1";
            } catch (Fail f) {
                r.resultCode = "2";
                r.errorCode = "E" + f.code;
                r.errorMessage = TEXTS[f.code - 106];
                r.response = f.body;
            }
        }
        byte[] body = gson.toJson(r).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    static <T> T find(Collection<T> all, Predicate<T> p, int code) {
        for (T t : all) if (p.test(t)) return t;
        throw new Fail(code, null);
    }

    static String s(Map<String, String> q, String k) {
        String v = q.get(k);
        if (v == null || v.trim().isEmpty()) throw new Fail(117, null);
        return v.trim();
    }

    static int i(Map<String, String> q, String k) {
        try {
            return Integer.parseInt(s(q, k));
        } catch (NumberFormatException e) {
            throw new Fail(117, null);
        }
    }

    static double d(Map<String, String> q, String k) {
        try {
            return Double.parseDouble(s(q, k));
        } catch (NumberFormatException e) {
            throw new Fail(117, null);
        }
    }

    static int num(String v) {
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    static String md5(String text) {
        try {
            return HexFormat.of().withUpperCase().formatHex(
                    MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> T copy(Object from, Class<T> to) {
        return gson.fromJson(gson.toJsonTree(from), to);
    }

    static Park park(int id) {
        return find(parks, p -> p.id == id, 108);
    }

    static Park parkOf(int merchantId) {
        return find(parks, p -> p.merchants.stream().anyMatch(m -> m.merchantId == merchantId), 110);
    }

    static Car defaultCar(User u) {
        return u.cars.stream().filter(c -> c.isDefault > 0).findFirst().orElse(null);
    }

    static Order order(User u, Map<String, String> q) {
        String no = s(q, "orderNo");
        return find(u.orders, o -> o.orderNo.equals(no), 109);
    }

    // 停车中或待支付的停车订单
    static Order openOrder(User u) {
        return u.orders.stream().filter(o -> o.orderType != 3 && o.orderStatus < 2).findFirst().orElse(null);
    }

    static IllegalOverview pattern(User u, Map<String, String> q) {
        int carId = i(q, "carId");
        return find(u.patterns, p -> p.carId == carId, 116);
    }

    // the pattern's records from the data file, keyed by plate and city; city is the cityCode the app matches
    static IllegalQueryResponse query(IllegalOverview p) {
        IllegalQueryResponse r = new IllegalQueryResponse();
        r.city = p.cityCode;
        r.hphm = p.carCode;
        r.hpzl = p.carType == 2 ? "01" : "02";
        r.lists = new ArrayList<>();
        for (IllegalQueryResponse v : violations) {
            if (v.hphm.equalsIgnoreCase(p.carCode) && v.city.equals(p.cityCode)) {
                r.province = v.province;
                r.lists = v.lists;
            }
        }
        return r;
    }

    static List<Coupon> coupons(User u) {
        for (Coupon c : u.coupons) if (c.couponStatus == 1 && c.expireTime < System.currentTimeMillis()) c.couponStatus = 2;
        return u.coupons;
    }

    // 按停车场的计费规则: free within freeMinutes, else per visit (chargeType 2) or per started unit, capped per day
    static double fee(Park p, long minutes) {
        if (minutes <= p.freeMinutes) return 0;
        if (p.chargeType == 2) return p.price;
        double fee = Math.ceil((double) minutes / p.unitMinutes) * p.price;
        return p.maxPrice > 0 ? Math.min(fee, p.maxPrice * Math.ceil((double) minutes / 1440)) : fee;
    }

    static Order newOrder(User u, Park p, Merchant m, int type) {
        Order o = new Order();
        o.park = p;
        o.merchantId = m.merchantId;
        o.orderNo = String.format("%tY%<tm%<td%06d", System.currentTimeMillis(), ++seq);
        o.orderType = type;
        o.startTime = System.currentTimeMillis();
        o.parkName = p.parkName;
        o.parkAddress = p.parkAddress;
        o.officalParkNo = p.officalParkNo;
        o.longitude = p.longitude;
        o.dimensionality = p.dimensionality;
        o.merchantName = m.merchantName;
        o.merchantPhone = p.merchantPhone;
        Car car = defaultCar(u);
        o.carCode = car == null ? null : car.carCode;
        u.orders.add(o);
        return o;
    }

    static AlipayOrderInfo alipay(Order o, double amount) {
        AlipayOrderInfo a = new AlipayOrderInfo();
        a.orderInfo = String.format(Locale.ROOT, "out_trade_no=\"%s\"&subject=\"%s\"&total_fee=\"%.2f\"",
                o.orderNo, o.parkName, amount);
        a.sign = md5(a.orderInfo);
        a.sign_type = "MD5";
        a.shareUrl = "http://parkme/share?orderNo=" + o.orderNo;
        return a;
    }

    static void fill(IllegalOverview p, Map<String, String> q) {
        p.cityCode = s(q, "cityCode");
        p.carCode = s(q, "carCode").toUpperCase();
        p.carType = i(q, "carType");
        p.engineno = q.get("engineno");
        p.classno = q.get("classno");
        p.isReserve = i(q, "isReserve");
    }

    static {
        // ---- 账户
        apis.put("getValidationCode", (q, u) -> {
            String code = String.format("%06d", new Random().nextInt(1_000_000));
            codes.put(s(q, "userPhone"), code);
            return code;
        });
        apis.put("login", (q, u) -> {
            String phone = s(q, "userPhone"), code = codes.get(phone);
            if (code == null || !md5(code).equals(q.get("userPassword"))) throw new Fail(111, null);
            User user = users.get(phone);
            ArrayList<Coupon> given = new ArrayList<>();
            if (user == null) {
                users.put(phone, user = new User());
                user.phone = phone;
                for (Gift g : gifts) {
                    Coupon c = new Coupon();
                    c.couponNo = "C" + (++seq);
                    c.couponMoney = g.couponMoney;
                    c.couponDescription = g.couponDescription;
                    c.couponStatus = 1;
                    c.expireTime = System.currentTimeMillis() + g.days * DAY;
                    given.add(c);
                }
                user.coupons.addAll(given);
                coupons(user);
            }
            user.token = UUID.randomUUID().toString().replace("-", "");
            UserInfo info = new UserInfo();
            info.userType = "1";
            info.userToken = user.token;
            info.userPhone = phone;
            info.jPushId = user.jPushId;
            info.couponList = given;
            Car car = defaultCar(user);
            if (car != null) {
                info.carCode = car.carCode;
                info.carType = car.carType;
            }
            return info;
        });
        apis.put("bindingUserId", (q, u) -> {
            u.jPushId = s(q, "jPushId");
            return null;
        });
        apis.put("feedBack", (q, u) -> {
            feedback.add(u.phone + ": " + s(q, "feedBackContent"));
            return null;
        });

        // ---- 停车场
        apis.put("queryParkingList", (q, u) -> {
            double[] lng = {d(q, "longitude0"), d(q, "longitude1"), d(q, "longitude2")};
            double[] lat = {d(q, "dimensionality0"), d(q, "dimensionality1"), d(q, "dimensionality2")};
            boolean authed = i(q, "authType") == 2;
            double cos = Math.cos(Math.toRadians(lat[0]));
            List<Park> in = parks.stream()
                    .filter(p -> p.longitude >= Math.min(lng[0], Math.min(lng[1], lng[2]))
                            && p.longitude <= Math.max(lng[0], Math.max(lng[1], lng[2]))
                            && p.dimensionality >= Math.min(lat[0], Math.min(lat[1], lat[2]))
                            && p.dimensionality <= Math.max(lat[0], Math.max(lat[1], lat[2]))
                            && (!authed || "1".equals(p.identifyFlag)))
                    .sorted(Comparator.comparingDouble(p -> Math.hypot((p.longitude - lng[0]) * cos, p.dimensionality - lat[0])))
                    .toList();
            Park cheap = in.stream().filter(p -> p.parkStatus == 1).min(Comparator.comparingDouble(p -> fee(p, 60))).orElse(null);
            Park most = in.stream().filter(p -> p.parkStatus == 1).max(Comparator.comparingInt(p -> p.nowCount)).orElse(null);
            List<ParkInfo> list = new ArrayList<>();
            for (Park p : in) {
                ParkInfo info = copy(p, ParkInfo.class);
                info.cheapFlag = p == cheap ? 1 : 0;
                info.mostFlag = p == most ? 1 : 0;
                // 3 无空位, 2 空位不足两成, 1 空位充足 (the map's icons and chart_none/busy/enough)
                info.stockType = p.nowCount == 0 ? 3 : p.nowCount * 5 < p.parkingCount ? 2 : 1;
                list.add(info);
            }
            return list;
        });
        apis.put("queryParkDetailInfo", (q, u) -> copy(park(i(q, "parkId")), CustomerParkDetail.class));
        apis.put("updateParkCount", (q, u) -> {
            Park p = park(i(q, "parkId"));
            int count = i(q, "parkCount");
            if (count < 0) throw new Fail(117, null);
            if (count > p.parkingCount) throw new Fail(117, null);
            p.nowCount = count;
            return null;
        });

        // ---- 订单
        apis.put("createOrder", (q, u) -> {
            int merchantId = i(q, "merchantId");
            Park p = parkOf(merchantId);
            Order open = openOrder(u);
            if (open != null) throw new Fail(107, open);
            if (defaultCar(u) == null) throw new Fail(112, null);
            return newOrder(u, p, find(p.merchants, m -> m.merchantId == merchantId, 110), 1);
        });
        apis.put("getCar", (q, u) -> {
            int merchantId = i(q, "merchantId");
            parkOf(merchantId);
            Order o = find(u.orders, x -> x.orderType != 3 && x.orderStatus == 0 && x.merchantId == merchantId, 109);
            o.endTime = System.currentTimeMillis();
            o.totalTime = Math.max(1, (o.endTime - o.startTime + MINUTE - 1) / MINUTE); // 分钟
            o.orderTotalMoney = o.actualMoney = fee(o.park, o.totalTime);
            o.orderStatus = o.orderTotalMoney > 0 ? 1 : 2;
            return o;
        });
        apis.put("queryOrderDetailInfo", (q, u) -> order(u, q));
        apis.put("queryUnpayOrder", (q, u) -> openOrder(u));
        apis.put("getMyOrderList", (q, u) -> {
            List<Order> list = new ArrayList<>(u.orders);
            Collections.reverse(list);
            return list;
        });
        apis.put("payWithCash", (q, u) -> {
            Order o = order(u, q);
            if (o.orderStatus != 1) throw new Fail(117, null);
            o.orderStatus = 2;
            return o;
        });
        apis.put("queryOrderPayInfo", (q, u) -> {
            Order o = order(u, q);
            if (o.orderStatus != 1) throw new Fail(117, null);
            return alipay(o, o.orderTotalMoney);
        });
        apis.put("replaceCreateOrder", (q, u) -> {
            int merchantId = i(q, "merchantId");
            Park p = park(i(q, "parkId"));
            return newOrder(u, p, find(p.merchants, m -> m.merchantId == merchantId, 110), 3);
        });
        apis.put("replacePay", (q, u) -> {
            Order o = order(u, q);
            double price = d(q, "price");
            if (o.orderType != 3 || o.orderStatus != 0 || price <= 0) throw new Fail(117, null);
            // no coupon sent: the one already on the order stays
            String no = q.containsKey("couponNo") ? q.get("couponNo") : o.couponNo;
            if (no != null) {
                Coupon c = find(coupons(u), x -> x.couponNo.equals(no) && (x.couponStatus == 1 || no.equals(o.couponNo)), 113);
                c.couponStatus = 3;
                o.couponNo = no;
                o.couponMoney = c.couponMoney;
                o.discountAmount = Math.min(price, c.couponMoney);
            }
            o.orderTotalMoney = price;
            o.actualMoney = price - o.discountAmount;
            o.endTime = System.currentTimeMillis();
            return alipay(o, o.actualMoney);
        });

        // ---- 优惠券、车辆、地址
        apis.put("getCouponList", (q, u) -> coupons(u));
        apis.put("getMyCarList", (q, u) -> u.cars);
        apis.put("addMyCar", (q, u) -> {
            Car car = new Car();
            car.carCode = s(q, "carCode").toUpperCase();
            car.carType = i(q, "carType");
            if (u.cars.isEmpty() || i(q, "isDefault") == 1) {
                u.cars.forEach(c -> c.isDefault = 0);
                car.isDefault = 1;
            }
            car.id = ++seq;
            u.cars.add(car);
            return car.id;
        });
        apis.put("setDefaultCar", (q, u) -> {
            int carId = i(q, "carId");
            Car car = find(u.cars, c -> c.id == carId, 112);
            u.cars.forEach(c -> c.isDefault = c == car ? 1 : 0);
            return u.cars;
        });
        apis.put("deleteCar", (q, u) -> {
            int carId = i(q, "carId");
            Car car = find(u.cars, c -> c.id == carId, 112);
            u.cars.remove(car);
            if (car.isDefault > 0 && !u.cars.isEmpty()) u.cars.get(0).isDefault = 1;
            return null;
        });
        apis.put("getAddressList", (q, u) -> u.addresses);
        apis.put("addAddress", (q, u) -> {
            AddressInfo a = new AddressInfo();
            a.addressName = s(q, "addressName");
            a.addressDetail = q.get("addressDetail");
            a.longitude = d(q, "longitude");
            a.dimensionality = d(q, "dimensionality");
            a.addressCode = q.get("addressCode");
            a.id = String.valueOf(++seq);
            u.addresses.add(a);
            return a.id;
        });
        apis.put("deleteAddress", (q, u) -> {
            String id = s(q, "addressId");
            u.addresses.remove(find(u.addresses, a -> a.id.equals(id), 115));
            return null;
        });

        // ---- 违章查询 (carId is the query pattern's id)
        apis.put("addWeizhangCarInfo", (q, u) -> {
            IllegalOverview p = new IllegalOverview();
            fill(p, q);
            p.carId = ++seq;
            u.patterns.add(p);
            return p.carId;
        });
        apis.put("updateWeizhangCarInfo", (q, u) -> {
            fill(pattern(u, q), q);
            return null;
        });
        apis.put("setReserveWeizhang", (q, u) -> {
            pattern(u, q).isReserve = i(q, "isReserve");
            return null;
        });
        apis.put("getWeizhangAllList", (q, u) -> {
            for (IllegalOverview p : u.patterns) {
                p.fenAll = p.moneyAll = p.handledAll = 0;
                for (IllegalDetail r : query(p).lists) {
                    p.fenAll += num(r.fen);
                    p.moneyAll += num(r.money);
                    if (num(r.handled) >= 1) p.handledAll++; // 已处理条数 (illegalStatic)
                }
            }
            return u.patterns;
        });
        apis.put("queryWeizhang", (q, u) -> query(pattern(u, q)));
    }
}
