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

    /** Moves the time a notice was sent. */
    public static void noticeSent(StubServer server, int id, long created) {
        for (Model.Msg msg : server.store().msgs) {
            if (msg.id == id) {
                msg.created = created;
            }
        }
    }
}
