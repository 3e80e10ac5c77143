package stubserver;

import java.math.BigDecimal;

/** Adds rows to the stub server's state for a test that needs more of them than the seed holds. */
public final class Rows {

    private Rows() {
    }

    /** Teachers, each followed by the user. */
    public static void followedTeachers(StubServer server, int uid, int count) {
        Store s = server.store();
        for (int i = 1; i <= count; i++) {
            Model.User teacher = new Model.User();
            teacher.id = s.nextId();
            teacher.phone = "1370000" + (1000 + i);
            teacher.nickname = "老师" + i;
            teacher.confirm = 1;
            s.users.add(teacher);
            Model.Favor favor = new Model.Favor();
            favor.uid = uid;
            favor.type = 1;
            favor.targetId = teacher.id;
            s.favors.add(favor);
        }
    }

    /** Coupons of the user for any course and any amount, valid for a day. */
    public static void coupons(StubServer server, int uid, int count) {
        Store s = server.store();
        for (int i = 1; i <= count; i++) {
            Model.Coupon coupon = new Model.Coupon();
            coupon.couponId = s.nextId();
            coupon.uid = uid;
            coupon.couponMoney = BigDecimal.ONE;
            coupon.above = BigDecimal.ZERO;
            coupon.des = "立减1元";
            coupon.validEndTime = System.currentTimeMillis() + Store.DAY;
            s.coupons.add(coupon);
        }
    }

    /** The upload host refuses the tokens given out from now on, as expired ones, or no more. */
    public static void uploadTokensExpire(StubServer server, boolean expire) throws ReflectiveOperationException {
        java.lang.reflect.Field tokens = Store.class.getDeclaredField("uploadTokens");
        tokens.setAccessible(true);
        tokens.set(server.store(), expire ? new java.util.HashSet<String>() {
            @Override
            public boolean add(String token) {
                return false;
            }
        } : new java.util.HashSet<String>());
    }

    /** Hands the courses of one user to another. */
    public static void courseOwner(StubServer server, int from, int to) {
        for (Model.Course course : server.store().courses) {
            if (course.uid == from) {
                course.uid = to;
            }
        }
    }

    /** Hands the orders of one user to another. */
    public static void orderOwner(StubServer server, int from, int to) {
        for (Model.Order order : server.store().orders) {
            if (order.uid == from) {
                order.uid = to;
            }
        }
    }

    /** A comment on the course, newest, by someone with this avatar. */
    public static void comment(StubServer server, int courseId, String nickname, String avatar, String text) {
        Model.Comment comment = new Model.Comment();
        comment.courseId = courseId;
        comment.nickname = nickname;
        comment.avatar = avatar;
        comment.comment = text;
        comment.rate = 4;
        comment.updated = System.currentTimeMillis();
        server.store().comments.add(comment);
    }

    /** Moves the time a notice was sent. */
    public static void noticeSent(StubServer server, int id, long created) {
        for (Model.Msg msg : server.store().msgs) {
            if (msg.id == id) {
                msg.created = created;
            }
        }
    }
}
