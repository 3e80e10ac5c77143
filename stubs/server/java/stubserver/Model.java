/*
 * Part of the stand-in for the app's API server (see StubServer): the records it keeps in memory.
 * Field names are those of the app's beans, so Gson writes them as the app reads them.
 */
package stubserver;

import java.math.BigDecimal;

final class Model {

    private Model() {
    }

    static class User {
        int id;
        String phone;
        String password;
        String nickname;
        String avatar;
        int gender;
        String province;
        String city;
        String job;
        String intro;
        /** 0 learner, 1 teacher, 2 application pending. */
        int confirm;
        String code;
        String token;
        BigDecimal balance = BigDecimal.ZERO;
        BigDecimal bonus = BigDecimal.ZERO;
        BigDecimal courseIn = BigDecimal.ZERO;
        String gallery;
        String teacherIntro;
        String tagIds;
    }

    static class Application {
        int uid;
        String name;
        String phone;
        int age;
        String job;
        String jobYear;
        String province;
        String city;
        String cer;
        String cerBack;
        /** 0 pending, 1 approved, 2 refused. */
        int status;
        String tip;
    }

    static class Course {
        int courseId;
        int uid;
        String title;
        String cover;
        String intro;
        int doc;
        int demo;
        /** 0 in review, 1 approved, 2 refused. */
        int status;
        String tip;
    }

    /** A class: one opening of a course. */
    static class Record {
        int recordId;
        int courseId;
        long startTime;
        int duringTime;
        long deadTime;
        BigDecimal price;
        BigDecimal displayPrice;
        int maxLimit;
        int minLimit;
        String address;
        String province;
        String city;
        String area;
        double lan;
        double lat;
        int allowOut;
        /** 0 in review, 1 approved, 2 refused. */
        int status;
        String tip;
    }

    static class Order {
        int orderId;
        String orderNum;
        int uid;
        int courseId;
        int courseRecordId;
        int num;
        String contact;
        BigDecimal price;
        BigDecimal totalMoney;
        int couponId;
        BigDecimal couponMoney = BigDecimal.ZERO;
        BigDecimal bonusMoney = BigDecimal.ZERO;
        BigDecimal realMoney;
        /** 0 unpaid, 1 paid, 2 to comment, 3 done, 4 cancelled. */
        int status;
        long created;
        long updated;
    }

    static class Coupon {
        int couponId;
        int uid;
        /** -1 for any course. */
        int courseId = -1;
        BigDecimal couponMoney;
        BigDecimal above;
        String des;
        long validEndTime;
        /** 0 usable, 1 out of date unused, 2 used. */
        int status;
        int selected;
    }

    /** A code that gives its holder a coupon, once. */
    static class Code {
        String code;
        BigDecimal couponMoney;
        BigDecimal above;
        String des;
        int validDays;
        int redeemedBy;
    }

    static class Comment {
        int courseId;
        int orderId;
        int uid;
        String nickname;
        String avatar;
        String comment;
        int rate;
        long updated;
    }

    static class Msg {
        int id;
        int uid;
        int type;
        int targetId;
        String title;
        String msg;
        long created;
    }

    static class Bonus {
        int id;
        int uid;
        BigDecimal bonusMoney;
        int targetId;
        String targetExtra;
        int targetType;
        long created;
    }

    static class Flow {
        int id;
        int uid;
        /** 0 paid from the balance, 1 course income, 2 refund, 3 withdrawal. */
        int type;
        BigDecimal banlanceMoney;
        int targetId;
        String targetExtra;
        long created;
    }

    static class Withdraw {
        int id;
        int uid;
        String account;
        String name;
        BigDecimal withdraw;
        /** 0 submitted, 1 processing, 2 paid out. */
        int status;
        long created;
        long updated;
    }

    static class Account {
        int id;
        int uid;
        String account;
        String name;
    }

    static class Tag {
        int id;
        String tagName;
        int deleted;
    }

    static class Favor {
        int uid;
        /** 0 a course, 1 a teacher. */
        int type;
        int targetId;
    }

    static class Feedback {
        int uid;
        String title;
        String content;
        String contact;
        long created;
    }
}
