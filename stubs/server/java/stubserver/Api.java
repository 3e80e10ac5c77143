/*
 * Part of the stand-in for the app's API server (see StubServer): one handler per call of the
 * app's HttpApi, doing the work on the in-memory state, plus the upload host, the CDN and the
 * admin routes that stand in for the back office.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

final class Api {

    private static final Random RANDOM = new Random();

    private Api() {
    }

    static StubServer.ApiError bad(String msg) {
        return new StubServer.ApiError(400, msg);
    }

    private static BigDecimal money(String value) {
        try {
            return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw bad("金额格式不正确");
        }
    }

    static <T> List<T> page(List<T> list, StubServer.Req req) {
        int offset = Math.max(0, req.i("offset"));
        int limit = req.p.containsKey("limit") ? req.i("limit") : list.size();
        return new ArrayList<T>(list.subList(Math.min(offset, list.size()), Math.min(list.size(), offset + Math.max(0, limit))));
    }

    private static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", msg);
        return o;
    }

    // views, in the shape of the app's beans

    static JsonObject loginUser(Model.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("phone", u.phone);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("gender", u.gender);
        o.addProperty("province", u.province);
        o.addProperty("city", u.city);
        o.addProperty("job", u.job);
        o.addProperty("intro", u.intro);
        o.addProperty("confirm", u.confirm);
        o.addProperty("code", u.code);
        o.addProperty("token", u.token);
        return o;
    }

    static JsonObject course(Store s, Model.Course c, Model.Record r) {
        JsonObject o = new JsonObject();
        o.addProperty("courseId", c.courseId);
        o.addProperty("title", c.title);
        o.addProperty("cover", c.cover);
        o.addProperty("intro", c.intro);
        o.addProperty("doc", c.doc);
        o.addProperty("demo", c.demo);
        Model.User teacher = s.user(c.uid);
        o.addProperty("teacherName", teacher == null ? null : teacher.nickname);
        int favorNum = 0;
        for (Model.Favor f : s.favors) {
            if (f.type == 0 && f.targetId == c.courseId) {
                favorNum++;
            }
        }
        int commentNum = 0;
        for (Model.Comment cm : s.comments) {
            if (cm.courseId == c.courseId) {
                commentNum++;
            }
        }
        o.addProperty("favorNum", favorNum);
        o.addProperty("commentNum", commentNum);
        if (r != null) {
            o.addProperty("recordId", r.recordId);
            o.addProperty("startTime", r.startTime);
            o.addProperty("duringTime", r.duringTime);
            o.addProperty("deadTime", r.deadTime);
            o.addProperty("price", r.price);
            o.addProperty("maxLimit", r.maxLimit);
            o.addProperty("minLimit", r.minLimit);
            o.addProperty("memberNum", s.members(r.recordId));
            o.addProperty("province", r.province);
            o.addProperty("city", r.city);
            o.addProperty("area", r.area);
            o.addProperty("address", r.address);
            o.addProperty("lan", r.lan);
            o.addProperty("lat", r.lat);
            o.addProperty("allowOut", r.allowOut);
            o.addProperty("recordStatus", r.status);
            o.addProperty("tip", r.tip);
        }
        return o;
    }

    static JsonObject teacher(Model.User t) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", t.id);
        o.addProperty("nickname", t.nickname);
        o.addProperty("avatar", t.avatar);
        return o;
    }

    static JsonObject discover(Store s, Model.Course c, Model.Record r, int uid) {
        JsonObject o = new JsonObject();
        o.addProperty("favor", s.favor(uid, 0, c.courseId) != null ? 1 : 0);
        o.add("course", course(s, c, r));
        o.add("teacher", teacher(s.user(c.uid)));
        o.addProperty("shareUrl", "http://share.example/course/" + c.courseId);
        return o;
    }

    static JsonObject comment(Model.Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", c.uid);
        o.addProperty("nickname", c.nickname);
        o.addProperty("avatar", c.avatar);
        o.addProperty("comment", c.comment);
        o.addProperty("rate", c.rate);
        o.addProperty("updated", c.updated);
        return o;
    }

    /** A paid order turns "to comment" once its class has ended. */
    static Model.Order refresh(Store s, Model.Order order) {
        Model.Record r = s.record(order.courseRecordId);
        if (order.status == 1 && r != null && r.startTime + r.duringTime * 1000L < System.currentTimeMillis()) {
            order.status = 2;
        }
        return order;
    }

    static JsonObject order(StubServer srv, Model.Order order) {
        Store s = srv.store();
        JsonObject o = srv.gson().toJsonTree(refresh(s, order)).getAsJsonObject();
        Model.Course c = s.course(order.courseId);
        Model.Record r = s.record(order.courseRecordId);
        o.addProperty("courseTitle", c.title);
        o.addProperty("cover", c.cover);
        o.addProperty("courseRecordTime", r.startTime);
        o.addProperty("startTime", r.startTime);
        return o;
    }

    static JsonObject coupon(Model.Coupon c) {
        if (c.status == 0 && c.validEndTime < System.currentTimeMillis()) {
            c.status = 1;
        }
        JsonObject o = new JsonObject();
        o.addProperty("couponId", c.couponId);
        o.addProperty("couponMoney", c.couponMoney);
        o.addProperty("above", c.above);
        o.addProperty("des", c.des);
        o.addProperty("status", c.status);
        o.addProperty("validEndTime", c.validEndTime);
        o.addProperty("selected", c.selected);
        return o;
    }

    private static List<Model.Record> sortedByStart(List<Model.Record> records) {
        List<Model.Record> sorted = new ArrayList<Model.Record>(records);
        Collections.sort(sorted, new Comparator<Model.Record>() {
            @Override
            public int compare(Model.Record a, Model.Record b) {
                return Long.compare(b.startTime, a.startTime);
            }
        });
        return sorted;
    }

    static void register(final StubServer srv) {
        // account

        srv.route("POST", "user/login", req -> {
            Model.User u = srv.store().userByPhone(req.s("account"));
            if (u == null) {
                throw bad("账号不存在");
            }
            if (!u.password.equals(req.s("password"))) {
                throw bad("密码错误");
            }
            u.token = UUID.randomUUID().toString().replace("-", "");
            return loginUser(u);
        });
        srv.route("POST", "sms/code", req -> {
            String phone = req.s("phone");
            boolean known = srv.store().userByPhone(phone) != null;
            if (req.i("type") == 0 && known) {
                throw bad("该手机号已注册");
            }
            if (req.i("type") == 1 && !known) {
                throw bad("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            srv.store().smsCodes.put(phone, code);
            StubServer.log("sms to " + phone + ": " + code);
            return ok("验证码已发送");
        });
        srv.route("POST", "user/register", req -> {
            Store s = srv.store();
            String phone = req.s("phone");
            if (s.userByPhone(phone) != null) {
                throw bad("该手机号已注册");
            }
            if (req.s("code") == null || !req.s("code").equals(s.smsCodes.get(phone))) {
                throw bad("验证码错误");
            }
            s.smsCodes.remove(phone);
            Model.User u = new Model.User();
            u.id = s.nextId();
            u.phone = phone;
            u.password = req.s("password");
            u.nickname = "用户" + phone.substring(phone.length() - 4);
            u.code = "im-" + u.id;
            s.users.add(u);
            return loginUser(u);
        });
        srv.route("POST", "user/password/forget", req -> {
            Store s = srv.store();
            Model.User u = s.userByPhone(req.s("phone"));
            if (u == null) {
                throw bad("该手机号未注册");
            }
            if (req.s("code") == null || !req.s("code").equals(s.smsCodes.get(u.phone))) {
                throw bad("验证码错误");
            }
            s.smsCodes.remove(u.phone);
            u.password = req.s("password");
            return ok("修改成功");
        });
        srv.route("POST", "user/password/reset", req -> {
            Model.User u = srv.authed(req, req.i("uid"));
            if (!u.password.equals(req.s("oldPwd"))) {
                throw bad("原密码错误");
            }
            u.password = req.s("newPwd");
            return ok("修改成功");
        });
        srv.route("GET", "users/(\\d+)/info", req -> loginUser(srv.authed(req, req.path(1))));
        srv.route("POST", "push/bind", req -> ok("绑定成功"));
        srv.route("GET", "qiniu/token", req -> {
            // In Qiniu's form, access key:signature:put policy, each part URL-safe Base64.
            java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder();
            String policy = "{\"scope\":\"daimaniu\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            // The middle part here is the Base64 of a random UUID and the access key is the fixed
            // word stub. Qiniu's middle part is an HMAC-SHA1 of the encoded policy under the
            // secret key. This token passes the upload host only because it is kept in
            // uploadTokens.
            String token = "stub:" + b64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8))
                    + ":" + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            srv.store().uploadTokens.add(token);
            JsonObject o = new JsonObject();
            o.addProperty("data", token);
            return o;
        });

        // profile and people

        srv.route("POST", "users/(\\d+)/modify", req -> {
            Model.User u = srv.authed(req, req.path(1));
            if (req.s("nickname") != null) u.nickname = req.s("nickname");
            if (req.s("province") != null) u.province = req.s("province");
            if (req.s("city") != null) u.city = req.s("city");
            if (req.s("intro") != null) u.intro = req.s("intro");
            if (req.s("gender") != null) u.gender = req.i("gender");
            if (req.s("avatar") != null) u.avatar = req.s("avatar");
            if (req.s("job") != null) u.job = req.s("job");
            if (req.s("phone") != null) u.phone = req.s("phone");
            return ok("修改成功");
        });
        srv.route("GET", "users/(\\d+)/detail", req -> {
            Store s = srv.store();
            Model.User u = s.user(req.path(1));
            if (u == null) {
                throw new StubServer.ApiError(404, "用户不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("nickname", u.nickname);
            o.addProperty("avatar", u.avatar);
            o.addProperty("gender", u.gender);
            o.addProperty("phone", u.phone);
            o.addProperty("province", u.province);
            o.addProperty("city", u.city);
            o.addProperty("job", u.job);
            o.addProperty("confirm", u.confirm);
            o.addProperty("favor", s.favor(req.i("uid"), 1, u.id) != null ? 1 : 0);
            int courseNum = 0;
            int startNum = 0;
            for (Model.Course c : s.courses) {
                if (c.uid == u.id && c.status == 1) {
                    courseNum++;
                }
            }
            for (Model.Record r : s.records) {
                Model.Course c = s.course(r.courseId);
                if (c.uid == u.id && r.status == 1 && r.startTime > System.currentTimeMillis()) {
                    startNum++;
                }
            }
            int fans = 0;
            for (Model.Favor f : s.favors) {
                if (f.type == 1 && f.targetId == u.id) {
                    fans++;
                }
            }
            o.addProperty("courseNum", courseNum);
            o.addProperty("fansNum", fans);
            o.addProperty("courseStartNum", startNum);
            o.addProperty("gallery", u.gallery);
            o.addProperty("teacherIntro", u.teacherIntro);
            JsonArray tags = new JsonArray();
            if (u.tagIds != null) {
                for (Model.Tag t : s.tags) {
                    if (Arrays.asList(u.tagIds.split(",")).contains(String.valueOf(t.id))) {
                        JsonObject tag = new JsonObject();
                        tag.addProperty("id", t.id);
                        tag.addProperty("tagName", t.tagName);
                        tags.add(tag);
                    }
                }
            }
            o.add("tags", tags);
            return o;
        });
        srv.route("POST", "favor/add", req -> {
            Store s = srv.store();
            srv.authed(req, req.i("uid"));
            int type = req.i("type");
            if ((type == 0 ? s.course(req.i("targetId")) : s.user(req.i("targetId"))) == null) {
                throw new StubServer.ApiError(404, type == 0 ? "课程不存在" : "用户不存在");
            }
            if (s.favor(req.i("uid"), type, req.i("targetId")) == null) {
                Model.Favor f = new Model.Favor();
                f.uid = req.i("uid");
                f.type = type;
                f.targetId = req.i("targetId");
                s.favors.add(f);
            }
            return ok(type == 0 ? "收藏成功" : "关注成功");
        });
        srv.route("POST", "favor/delete", req -> {
            Store s = srv.store();
            srv.authed(req, req.i("uid"));
            s.favors.remove(s.favor(req.i("uid"), req.i("type"), req.i("targetId")));
            return ok(req.i("type") == 0 ? "已取消收藏" : "已取消关注");
        });
        srv.route("GET", "favor/courses", req -> {
            Store s = srv.store();
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (Model.Favor f : s.favors) {
                Model.Course c = s.course(f.targetId);
                if (f.uid == req.i("uid") && f.type == 0 && c != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("courseId", c.courseId);
                    o.addProperty("title", c.title);
                    o.addProperty("cover", c.cover);
                    list.add(o);
                }
            }
            return page(list, req);
        });
        srv.route("GET", "favor/teachers", req -> {
            Store s = srv.store();
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (Model.Favor f : s.favors) {
                Model.User t = s.user(f.targetId);
                if (f.uid == req.i("uid") && f.type == 1 && t != null) {
                    JsonObject o = teacher(t);
                    o.addProperty("intro", t.intro);
                    list.add(o);
                }
            }
            return page(list, req);
        });
        srv.route("GET", "users/(\\d+)/courses/latest", req -> {
            Store s = srv.store();
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (Model.Record r : sortedByStart(s.records)) {
                Model.Course c = s.course(r.courseId);
                if (c.uid == req.path(1) && c.status == 1 && r.status == 1 && r.startTime > System.currentTimeMillis()) {
                    list.add(discover(s, c, r, req.i("uid")));
                }
            }
            return list;
        });
        srv.route("GET", "users/(\\d+)/comments", req -> {
            Store s = srv.store();
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (Model.Course c : s.courses) {
                if (c.uid != req.path(1) || c.status != 1) {
                    continue;
                }
                JsonArray rates = new JsonArray();
                for (Model.Comment cm : s.comments) {
                    if (cm.courseId == c.courseId) {
                        rates.add(comment(cm));
                    }
                }
                JsonObject o = new JsonObject();
                o.add("courseDto", course(s, c, s.latestRecord(c.courseId)));
                o.add("lastRates", rates);
                list.add(o);
            }
            return list;
        });

        // courses

        srv.route("GET", "courses", req -> {
            Store s = srv.store();
            String keyword = req.s("keyword");
            String city = req.s("city");
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (Model.Record r : sortedByStart(s.records)) {
                Model.Course c = s.course(r.courseId);
                // Only approved classes still open for orders are listed.
                if (c.status != 1 || r.status != 1 || r.deadTime < System.currentTimeMillis()) {
                    continue;
                }
                if (keyword != null && !keyword.isEmpty() && !c.title.contains(keyword) && !(c.intro != null && c.intro.contains(keyword))) {
                    continue;
                }
                if (city != null && !city.isEmpty() && !city.equals(r.city)) {
                    continue;
                }
                list.add(discover(s, c, r, req.i("uid")));
            }
            return page(list, req);
        });
        srv.route("GET", "courses/(\\d+)", req -> {
            Store s = srv.store();
            Model.Course c = s.course(req.path(1));
            if (c == null) {
                throw new StubServer.ApiError(404, "课程不存在");
            }
            return discover(s, c, s.latestRecord(c.courseId), req.i("uid"));
        });
        srv.route("GET", "courses/(\\d+)/records/(\\d+)", req -> {
            Store s = srv.store();
            Model.Course c = s.course(req.path(1));
            Model.Record r = s.record(req.path(2));
            if (c == null || r == null || r.courseId != c.courseId) {
                throw new StubServer.ApiError(404, "课程不存在");
            }
            return discover(s, c, r, req.i("uid"));
        });
        srv.route("GET", "courses/(\\d+)/comments", req -> {
            List<JsonObject> list = new ArrayList<JsonObject>();
            List<Model.Comment> all = new ArrayList<Model.Comment>(srv.store().comments);
            Collections.reverse(all);
            for (Model.Comment cm : all) {
                if (cm.courseId == req.path(1)) {
                    list.add(comment(cm));
                }
            }
            return page(list, req);
        });
        srv.route("POST", "share/bonus", req -> {
            Store s = srv.store();
            Model.User u = srv.authed(req, req.i("uid"));
            BigDecimal amount = new BigDecimal("1.00");
            for (Model.Bonus b : s.bonus) {
                if (b.uid == u.id && b.targetType == 2 && b.targetId == req.i("courseId")) {
                    amount = new BigDecimal("0.00");
                }
            }
            Model.Bonus b = new Model.Bonus();
            b.id = s.nextId();
            b.uid = u.id;
            b.bonusMoney = amount;
            b.targetId = req.i("courseId");
            b.targetExtra = "分享《" + req.s("title") + "》";
            b.targetType = 2;
            b.created = System.currentTimeMillis();
            if (amount.signum() > 0) {
                s.bonus.add(b);
                u.bonus = u.bonus.add(amount);
            }
            JsonObject o = srv.gson().toJsonTree(b).getAsJsonObject();
            o.addProperty("bonusMoney", amount.toString());
            return o;
        });

        // orders

        srv.route("POST", "orders", req -> {
            Store s = srv.store();
            Model.User u = srv.authed(req, req.i("uid"));
            Model.Course c = s.course(req.i("courseId"));
            Model.Record r = s.record(req.i("courseRecordId"));
            if (c == null || r == null || c.status != 1 || r.status != 1) {
                throw bad("课程不可报名");
            }
            if (r.deadTime < System.currentTimeMillis()) {
                throw bad("报名已截止");
            }
            int num = req.i("num");
            if (num < 1) {
                throw bad("请选择人数");
            }
            if (s.members(r.recordId) + num > r.maxLimit) {
                throw bad("名额不足");
            }
            BigDecimal total = r.price.multiply(new BigDecimal(num));
            BigDecimal bonusMoney = money(req.s("bonusMoney"));
            BigDecimal maxBonus = total.divide(BigDecimal.TEN).min(u.bonus);
            if (bonusMoney.signum() < 0 || bonusMoney.compareTo(maxBonus) > 0) {
                throw bad("奖励金超出可用额度");
            }
            Model.Order o = new Model.Order();
            if (req.i("couponId") != 0) {
                Model.Coupon coupon = usableCoupon(s, u.id, req.i("couponId"), c.courseId, total);
                o.couponId = coupon.couponId;
                o.couponMoney = coupon.couponMoney;
            }
            o.orderId = s.nextId();
            o.orderNum = "DMN" + System.currentTimeMillis() + o.orderId;
            o.uid = u.id;
            o.courseId = c.courseId;
            o.courseRecordId = r.recordId;
            o.num = num;
            o.contact = req.s("contact");
            o.price = r.price;
            o.totalMoney = total;
            o.bonusMoney = bonusMoney;
            o.realMoney = total.subtract(o.couponMoney).subtract(bonusMoney).max(BigDecimal.ZERO);
            o.created = o.updated = System.currentTimeMillis();
            s.orders.add(o);
            return order(srv, o);
        });
        srv.route("POST", "orders/(\\d+)/pay", req -> {
            Store s = srv.store();
            Model.User u = srv.authed(req, req.i("uid"));
            Model.Order o = s.order(req.path(1));
            if (o == null || o.uid != u.id) {
                throw new StubServer.ApiError(404, "订单不存在");
            }
            if (o.status != 0) {
                throw bad("订单已支付");
            }
            int payType = req.i("payType");
            JsonObject pay = new JsonObject();
            pay.addProperty("orderId", o.orderId);
            pay.addProperty("payType", payType);
            if (payType != 0) {
                // Alipay and WeChat pay through their own apps; the order stays unpaid until
                // they report back, which cannot happen here.
                pay.addProperty("payToken", "partner=\"stub\"&out_trade_no=\"" + o.orderNum + "\"&total_fee=\"" + o.realMoney + "\"");
                // The payToken built above holds only partner, trade number and total, with no
                // sign or sign_type as an Alipay order string carries. The stub PayTask answers
                // 6001 for any string it is given.
                return pay;
            }
            if (o.couponId != 0) {
                usableCoupon(s, u.id, o.couponId, o.courseId, o.totalMoney);
            }
            if (o.bonusMoney.compareTo(u.bonus) > 0) {
                throw bad("奖励金不足");
            }
            if (o.realMoney.compareTo(u.balance) > 0) {
                throw bad("余额不足");
            }
            u.balance = u.balance.subtract(o.realMoney);
            u.bonus = u.bonus.subtract(o.bonusMoney);
            for (Model.Coupon coupon : s.coupons) {
                if (coupon.couponId == o.couponId) {
                    coupon.status = 2;
                }
            }
            o.status = 1;
            o.updated = System.currentTimeMillis();
            Model.Course c = s.course(o.courseId);
            flow(s, u.id, 0, o.realMoney, o.orderId, c.title + " 报名");
            if (o.bonusMoney.signum() > 0) {
                Model.Bonus b = new Model.Bonus();
                b.id = s.nextId();
                b.uid = u.id;
                // Target type 1 is bonus spent; the app shows it with a minus sign.
                b.bonusMoney = o.bonusMoney;
                b.targetId = o.orderId;
                b.targetExtra = c.title + " 抵扣";
                b.targetType = 1;
                b.created = o.updated;
                s.bonus.add(b);
            }
            Model.User teacher = s.user(c.uid);
            teacher.courseIn = teacher.courseIn.add(o.realMoney);
            teacher.balance = teacher.balance.add(o.realMoney);
            flow(s, teacher.id, 1, o.realMoney, o.orderId, c.title + " 课程收入");
            s.msg(teacher.id, 4001, o.orderId, "新的报名", "《" + c.title + "》有新的学员报名。");
            return pay;
        });
        srv.route("GET", "orders", req -> {
            Store s = srv.store();
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                if (s.orders.get(i).uid == req.i("uid")) {
                    list.add(order(srv, s.orders.get(i)));
                }
            }
            return page(list, req);
        });
        srv.route("GET", "orders/(\\d+)", req -> {
            Store s = srv.store();
            Model.Order o = s.order(req.path(1));
            if (o == null) {
                throw new StubServer.ApiError(404, "订单不存在");
            }
            JsonObject detail = new JsonObject();
            detail.add("order", order(srv, o));
            detail.add("course", course(s, s.course(o.courseId), s.record(o.courseRecordId)));
            return detail;
        });
        srv.route("POST", "courses/(\\d+)/comments", req -> {
            Store s = srv.store();
            Model.User u = srv.authed(req, req.i("uid"));
            Model.Order o = s.order(req.i("orderId"));
            if (o == null || o.uid != u.id || o.courseId != req.path(1)) {
                throw new StubServer.ApiError(404, "订单不存在");
            }
            if (refresh(s, o).status != 2) {
                throw bad("该订单暂不能评价");
            }
            if (req.i("rate") < 1 || req.i("rate") > 5) {
                throw bad("请评分");
            }
            Model.Comment cm = new Model.Comment();
            cm.courseId = o.courseId;
            cm.orderId = o.orderId;
            cm.uid = u.id;
            cm.nickname = u.nickname;
            cm.avatar = u.avatar;
            cm.comment = req.s("comment");
            cm.rate = req.i("rate");
            cm.updated = System.currentTimeMillis();
            s.comments.add(cm);
            o.status = 3;
            o.updated = cm.updated;
            return ok("评价成功");
        });
        srv.route("GET", "coupons/available", req -> {
            Store s = srv.store();
            BigDecimal money = money(req.s("money"));
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (Model.Coupon c : s.coupons) {
                if (c.uid == req.i("uid") && coupon(c).get("status").getAsInt() == 0
                        && (c.courseId == -1 || c.courseId == req.i("courseId")) && money.compareTo(c.above) >= 0) {
                    list.add(coupon(c));
                }
            }
            return page(list, req);
        });

        // messages and groups

        srv.route("GET", "msgs", req -> {
            Store s = srv.store();
            List<Model.Msg> list = new ArrayList<Model.Msg>();
            for (int i = s.msgs.size() - 1; i >= 0; i--) {
                if (s.msgs.get(i).uid == req.i("uid")) {
                    list.add(s.msgs.get(i));
                }
            }
            return page(list, req);
        });
        srv.route("POST", "msgs/(\\d+)/delete", req -> {
            Store s = srv.store();
            srv.authed(req, req.i("uid"));
            for (Model.Msg m : s.msgs) {
                if (m.id == req.path(1) && m.uid == req.i("uid")) {
                    s.msgs.remove(m);
                    return ok("删除成功");
                }
            }
            throw new StubServer.ApiError(404, "消息不存在");
        });
        srv.route("GET", "tribes", req -> {
            Store s = srv.store();
            List<JsonObject> list = new ArrayList<JsonObject>();
            List<Integer> seen = new ArrayList<Integer>();
            for (Model.Order o : s.orders) {
                if (o.uid == req.i("uid") && o.status >= 1 && o.status <= 3 && !seen.contains(o.courseRecordId)) {
                    seen.add(o.courseRecordId);
                    list.add(discover(s, s.course(o.courseId), s.record(o.courseRecordId), req.i("uid")));
                }
            }
            return list;
        });
        srv.route("GET", "tribes/(\\d+)", req -> {
            Store s = srv.store();
            Model.Record r = s.record(req.path(1));
            if (r == null) {
                throw new StubServer.ApiError(404, "讨论组不存在");
            }
            Model.Course c = s.course(r.courseId);
            JsonArray members = new JsonArray();
            List<Model.User> users = new ArrayList<Model.User>();
            users.add(s.user(c.uid));
            for (Model.Order o : s.orders) {
                Model.User u = s.user(o.uid);
                if (o.courseRecordId == r.recordId && o.status >= 1 && o.status <= 3 && !users.contains(u)) {
                    users.add(u);
                }
            }
            for (Model.User u : users) {
                JsonObject m = teacher(u);
                m.addProperty("intro", u.intro);
                members.add(m);
            }
            JsonObject o = new JsonObject();
            o.add("courseVo", discover(s, c, r, req.i("uid")));
            o.add("memberDtoList", members);
            return o;
        });

        // wallet

        srv.route("GET", "users/(\\d+)/wallet", req -> {
            Model.User u = srv.store().user(req.path(1));
            if (u == null) {
                throw new StubServer.ApiError(404, "用户不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("balance", u.balance);
            o.addProperty("bonus", u.bonus);
            o.addProperty("courseIn", u.courseIn);
            return o;
        });
        srv.route("POST", "coupons/code", req -> {
            Store s = srv.store();
            Model.User u = srv.authed(req, req.i("uid"));
            for (Model.Code code : s.codes) {
                if (code.code.equalsIgnoreCase(req.s("code"))) {
                    if (code.redeemedBy != 0) {
                        throw bad("兑换码已被使用");
                    }
                    code.redeemedBy = u.id;
                    Model.Coupon c = new Model.Coupon();
                    c.couponId = s.nextId();
                    c.uid = u.id;
                    c.couponMoney = code.couponMoney;
                    c.above = code.above;
                    c.des = code.des;
                    c.validEndTime = System.currentTimeMillis() + code.validDays * Store.DAY;
                    s.coupons.add(c);
                    JsonArray list = new JsonArray();
                    list.add(coupon(c));
                    return list;
                }
            }
            throw bad("兑换码无效");
        });
        srv.route("GET", "users/(\\d+)/coupons", req -> {
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (Model.Coupon c : srv.store().coupons) {
                if (c.uid == req.path(1) && (req.i("status") == -1 || coupon(c).get("status").getAsInt() == req.i("status"))) {
                    list.add(coupon(c));
                }
            }
            return page(list, req);
        });
        srv.route("GET", "users/(\\d+)/bonus", req -> {
            List<Model.Bonus> list = new ArrayList<Model.Bonus>();
            for (Model.Bonus b : srv.store().bonus) {
                if (b.uid == req.path(1)) {
                    list.add(0, b);
                }
            }
            return page(list, req);
        });
        srv.route("GET", "users/(\\d+)/flow", req -> {
            List<Model.Flow> list = new ArrayList<Model.Flow>();
            for (Model.Flow f : srv.store().flows) {
                if (f.uid == req.path(1)) {
                    list.add(0, f);
                }
            }
            return list;
        });
        srv.route("GET", "users/(\\d+)/accounts", req -> {
            List<Model.Account> list = new ArrayList<Model.Account>();
            for (Model.Account a : srv.store().accounts) {
                if (a.uid == req.path(1)) {
                    list.add(0, a);
                }
            }
            return list;
        });
        srv.route("POST", "users/(\\d+)/withdraws", req -> {
            Store s = srv.store();
            Model.User u = srv.authed(req, req.path(1));
            BigDecimal amount = money(req.s("amount"));
            if (amount.signum() <= 0) {
                throw bad("请输入提现金额");
            }
            if (amount.compareTo(u.balance) > 0) {
                throw bad("提现金额超出余额");
            }
            Model.Account account = null;
            for (Model.Account a : s.accounts) {
                if (a.uid == u.id && a.account.equals(req.s("account")) && a.name.equals(req.s("name"))) {
                    account = a;
                }
            }
            if (account == null) {
                account = new Model.Account();
                account.id = s.nextId();
                account.uid = u.id;
                account.account = req.s("account");
                account.name = req.s("name");
                s.accounts.add(account);
            }
            Model.Withdraw w = new Model.Withdraw();
            w.id = s.nextId();
            w.uid = u.id;
            w.account = account.account;
            w.name = account.name;
            w.withdraw = amount;
            w.created = w.updated = System.currentTimeMillis();
            s.withdraws.add(w);
            u.balance = u.balance.subtract(amount);
            flow(s, u.id, 3, amount, w.id, "提现到支付宝 " + account.account);
            // A submitted withdrawal answers no body; a refusal answers an error.
            return JsonNull.INSTANCE;
        });
        srv.route("GET", "users/(\\d+)/withdraws/(\\d+)", req -> {
            for (Model.Withdraw w : srv.store().withdraws) {
                if (w.id == req.path(2) && w.uid == req.path(1)) {
                    return w;
                }
            }
            throw new StubServer.ApiError(404, "提现记录不存在");
        });

        // settings

        srv.route("POST", "feedback", req -> {
            srv.authed(req, req.i("uid"));
            Model.Feedback f = new Model.Feedback();
            f.uid = req.i("uid");
            f.title = req.s("title");
            f.content = req.s("content");
            f.contact = req.s("contact");
            f.created = System.currentTimeMillis();
            srv.store().feedback.add(f);
            return ok("提交成功");
        });

        Teaching.register(srv);
    }

    static Model.Coupon usableCoupon(Store s, int uid, int couponId, int courseId, BigDecimal total) {
        for (Model.Coupon c : s.coupons) {
            if (c.couponId == couponId && c.uid == uid) {
                if (coupon(c).get("status").getAsInt() != 0) {
                    throw bad("优惠券不可用");
                }
                if (c.courseId != -1 && c.courseId != courseId) {
                    throw bad("优惠券不适用于该课程");
                }
                if (total.compareTo(c.above) < 0) {
                    throw bad("未达到优惠券使用金额");
                }
                return c;
            }
        }
        throw bad("优惠券不存在");
    }

    static void flow(Store s, int uid, int type, BigDecimal money, int targetId, String extra) {
        Model.Flow f = new Model.Flow();
        f.id = s.nextId();
        f.uid = uid;
        f.type = type;
        f.banlanceMoney = money.setScale(2, RoundingMode.HALF_UP);
        f.targetId = targetId;
        f.targetExtra = extra;
        f.created = System.currentTimeMillis();
        s.flows.add(f);
    }

    /** Qiniu's form upload: the token must be one the server gave out. */
    static Object qiniuUpload(StubServer srv, StubServer.Req req) {
        Store s = srv.store();
        // Qiniu checks a token's signature and refuses it once the policy's deadline has passed.
        // This host only looks the token up among those kept in uploadTokens, so a token stays
        // good past its deadline while it is in the set.
        if (req.s("token") == null || !s.uploadTokens.contains(req.s("token"))) {
            throw new StubServer.ApiError(401, "bad token");
        }
        byte[] file = req.files.get("file");
        if (file == null) {
            throw bad("no file");
        }
        // With no key given, Qiniu names the file by its content hash. Here a random UUID becomes
        // the key, so the same bytes uploaded twice land under two keys.
        String key = req.s("key") != null ? req.s("key") : UUID.randomUUID().toString();
        // A put under a key that already holds a file replaces it here, where Qiniu's default
        // policy refuses different content under an existing key.
        s.files.put(key, file);
        s.uploads.add(key);
        StubServer.log("uploaded " + key + " (" + file.length + " bytes)");
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        // The hash is the hex of Java's Arrays.hashCode of the bytes, not Qiniu's etag, so it will
        // not match a hash computed the Qiniu way.
        o.addProperty("hash", Integer.toHexString(Arrays.hashCode(file)));
        return o;
    }

    /** The CDN: an uploaded file by key, or a plain coloured picture for a seed image. */
    static Object cdn(StubServer srv, String key) throws IOException {
        byte[] file = srv.store().files.get(key);
        if (file != null) {
            return new StubServer.Raw(key.endsWith(".png") ? "image/png" : "image/jpeg", file);
        }
        if (!key.startsWith("seed/")) {
            throw new StubServer.ApiError(404, "not found");
        }
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 320; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new StubServer.Raw("image/png", out.toByteArray());
    }

    static JsonElement json(Object o, StubServer srv) {
        return srv.gson().toJsonTree(o);
    }
}
