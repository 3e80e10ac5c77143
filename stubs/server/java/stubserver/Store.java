/*
 * Part of the stand-in for the app's API server (see StubServer): its state, started from the
 * seed file. Seed times are given relative to the start ("startInHours"), so a seeded class is
 * always upcoming or past as the seed means it.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {

    static final long HOUR = 3600_000L;

    static final long DAY = 24 * HOUR;

    final List<Model.User> users = new ArrayList<Model.User>();
    final List<Model.Application> applications = new ArrayList<Model.Application>();
    final List<Model.Course> courses = new ArrayList<Model.Course>();
    final List<Model.Record> records = new ArrayList<Model.Record>();
    final List<Model.Order> orders = new ArrayList<Model.Order>();
    final List<Model.Coupon> coupons = new ArrayList<Model.Coupon>();
    final List<Model.Code> codes = new ArrayList<Model.Code>();
    final List<Model.Comment> comments = new ArrayList<Model.Comment>();
    final List<Model.Msg> msgs = new ArrayList<Model.Msg>();
    final List<Model.Bonus> bonus = new ArrayList<Model.Bonus>();
    final List<Model.Flow> flows = new ArrayList<Model.Flow>();
    final List<Model.Withdraw> withdraws = new ArrayList<Model.Withdraw>();
    final List<Model.Account> accounts = new ArrayList<Model.Account>();
    final List<Model.Tag> tags = new ArrayList<Model.Tag>();
    final List<Model.Favor> favors = new ArrayList<Model.Favor>();
    final List<Model.Feedback> feedback = new ArrayList<Model.Feedback>();
    /** phone to the last SMS code sent. */
    final Map<String, String> smsCodes = new HashMap<String, String>();
    final Set<String> uploadTokens = new HashSet<String>();
    /** The keys of the uploaded files, in order. */
    final List<String> uploads = new ArrayList<String>();
    /** key to the bytes of an uploaded file. */
    final transient Map<String, byte[]> files = new HashMap<String, byte[]>();

    private int nextId = 1000;

    Store(JsonObject seed) {
        Gson gson = new Gson();
        long now = System.currentTimeMillis();
        load(gson, seed, "users", users, Model.User.class);
        load(gson, seed, "tags", tags, Model.Tag.class);
        load(gson, seed, "courses", courses, Model.Course.class);
        load(gson, seed, "records", records, Model.Record.class);
        load(gson, seed, "orders", orders, Model.Order.class);
        load(gson, seed, "coupons", coupons, Model.Coupon.class);
        load(gson, seed, "codes", codes, Model.Code.class);
        load(gson, seed, "comments", comments, Model.Comment.class);
        load(gson, seed, "msgs", msgs, Model.Msg.class);
        load(gson, seed, "bonus", bonus, Model.Bonus.class);
        load(gson, seed, "flows", flows, Model.Flow.class);
        load(gson, seed, "accounts", accounts, Model.Account.class);
        for (int i = 0; i < records.size(); i++) {
            JsonObject raw = seed.getAsJsonArray("records").get(i).getAsJsonObject();
            Model.Record record = records.get(i);
            record.startTime = now + raw.get("startInHours").getAsLong() * HOUR;
            record.deadTime = record.startTime - 12 * HOUR;
        }
        for (int i = 0; i < coupons.size(); i++) {
            int days = seed.getAsJsonArray("coupons").get(i).getAsJsonObject().get("validDays").getAsInt();
            coupons.get(i).validEndTime = now + days * DAY;
        }
        for (Model.Order order : orders) {
            order.created = order.updated = now - 5 * DAY;
        }
        for (Model.Comment comment : comments) {
            comment.updated = now - 2 * DAY;
            Model.User user = user(comment.uid);
            comment.nickname = user.nickname;
            comment.avatar = user.avatar;
        }
        for (Model.Msg msg : msgs) {
            msg.created = now - HOUR;
        }
        for (Model.Bonus b : bonus) {
            b.created = now - 10 * DAY;
        }
        for (Model.Flow flow : flows) {
            flow.created = now - 10 * DAY;
        }
    }

    private static <T> void load(Gson gson, JsonObject seed, String name, List<T> into, Type type) {
        if (seed.has(name)) {
            for (JsonElement element : seed.getAsJsonArray(name)) {
                into.add(gson.<T>fromJson(element, type));
            }
        }
    }

    int nextId() {
        return ++nextId;
    }

    Model.User user(int id) {
        for (Model.User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    Model.User userByPhone(String phone) {
        for (Model.User user : users) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    Model.Course course(int courseId) {
        for (Model.Course course : courses) {
            if (course.courseId == courseId) {
                return course;
            }
        }
        return null;
    }

    Model.Record record(int recordId) {
        for (Model.Record record : records) {
            if (record.recordId == recordId) {
                return record;
            }
        }
        return null;
    }

    Model.Order order(int orderId) {
        for (Model.Order order : orders) {
            if (order.orderId == orderId) {
                return order;
            }
        }
        return null;
    }

    Model.Favor favor(int uid, int type, int targetId) {
        for (Model.Favor favor : favors) {
            if (favor.uid == uid && favor.type == type && favor.targetId == targetId) {
                return favor;
            }
        }
        return null;
    }

    /** The latest approved class of a course, or null. */
    Model.Record latestRecord(int courseId) {
        Model.Record latest = null;
        for (Model.Record record : records) {
            if (record.courseId == courseId && record.status == 1 && (latest == null || record.startTime > latest.startTime)) {
                latest = record;
            }
        }
        return latest;
    }

    /** Seats taken in a class by paid orders. */
    int members(int recordId) {
        int count = 0;
        for (Model.Order order : orders) {
            if (order.courseRecordId == recordId && order.status >= 1 && order.status <= 3) {
                count += order.num;
            }
        }
        return count;
    }

    void msg(int uid, int type, int targetId, String title, String text) {
        Model.Msg msg = new Model.Msg();
        msg.id = nextId();
        msg.uid = uid;
        msg.type = type;
        msg.targetId = targetId;
        msg.title = title;
        msg.msg = text;
        msg.created = System.currentTimeMillis();
        msgs.add(msg);
    }
}
