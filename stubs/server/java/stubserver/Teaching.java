/*
 * Part of the stand-in for the app's API server (see StubServer): the teacher's calls, and the
 * admin routes that stand in for the back office's reviews.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class Teaching {

    private Teaching() {
    }

    private static Model.User teacher(StubServer srv, StubServer.Req req, int uid) {
        Model.User u = srv.authed(req, uid);
        if (u.confirm != 1) {
            throw new StubServer.ApiError(403, "请先通过讲师认证");
        }
        return u;
    }

    private static Model.Course ownCourse(Store s, Model.User u, int courseId) {
        Model.Course c = s.course(courseId);
        if (c == null || c.uid != u.id) {
            throw new StubServer.ApiError(404, "课程不存在");
        }
        return c;
    }

    /** A new course of the teacher, filled from the request; the caller stores it. */
    private static Model.Course newCourse(Store s, Model.User u, StubServer.Req req) {
        Model.Course c = new Model.Course();
        c.courseId = s.nextId();
        c.uid = u.id;
        courseFields(c, req);
        return c;
    }

    /** A new class of the course, filled from the request; the caller stores it. */
    private static Model.Record newRecord(Store s, Model.Course c, StubServer.Req req) {
        Model.Record r = new Model.Record();
        r.recordId = s.nextId();
        r.courseId = c.courseId;
        recordFields(r, req);
        return r;
    }

    private static void courseFields(Model.Course c, StubServer.Req req) {
        if (req.s("title") == null || req.s("title").trim().isEmpty()) {
            throw Api.bad("请输入课程名称");
        }
        c.title = req.s("title");
        c.cover = req.s("cover");
        c.intro = req.s("intro");
        c.doc = req.i("doc");
        c.demo = req.i("demo");
        c.status = 0;
        c.tip = null;
    }

    private static void recordFields(Model.Record r, StubServer.Req req) {
        r.startTime = Long.parseLong(req.s("startTime"));
        r.deadTime = Long.parseLong(req.s("deadTime"));
        r.duringTime = req.i("duringTime");
        r.price = new BigDecimal(req.s("price"));
        r.displayPrice = req.s("displayPrice") == null ? r.price : new BigDecimal(req.s("displayPrice"));
        r.maxLimit = req.i("maxLimit");
        r.minLimit = req.i("minLimit");
        r.address = req.s("address");
        r.province = req.s("province");
        r.city = req.s("city");
        r.area = req.s("area");
        r.lan = req.s("lan") == null ? 0 : Double.parseDouble(req.s("lan"));
        r.lat = req.s("lat") == null ? 0 : Double.parseDouble(req.s("lat"));
        r.allowOut = req.i("allowOut");
        if (r.startTime <= System.currentTimeMillis()) {
            throw Api.bad("开课时间已过");
        }
        if (r.minLimit < 1 || r.maxLimit < r.minLimit) {
            throw Api.bad("人数范围不正确");
        }
        if (r.price.signum() < 0) {
            throw Api.bad("价格不正确");
        }
        r.status = 0;
        r.tip = null;
    }

    static void register(final StubServer srv) {
        srv.route("POST", "teacher/apply", req -> {
            Store s = srv.store();
            Model.User u = srv.authed(req, req.i("uid"));
            if (u.confirm == 1) {
                throw Api.bad("你已是认证讲师");
            }
            Model.Application a = new Model.Application();
            a.uid = u.id;
            a.name = req.s("name");
            a.phone = req.s("phone");
            a.age = req.i("age");
            a.job = req.s("job");
            a.jobYear = req.s("jobYear");
            a.province = req.s("province");
            a.city = req.s("city");
            a.cer = req.s("cer");
            a.cerBack = req.s("cerBack");
            if (a.name == null || a.phone == null || a.cer == null || a.cerBack == null) {
                throw Api.bad("申请资料不完整");
            }
            s.applications.removeIf(old -> old.uid == u.id);
            s.applications.add(a);
            u.confirm = 2;
            return Api.loginUser(u);
        });
        srv.route("GET", "teacher/apply/status", req -> {
            Store s = srv.store();
            Model.User u = s.user(req.i("uid"));
            JsonObject o = new JsonObject();
            for (Model.Application a : s.applications) {
                if (a.uid == req.i("uid")) {
                    o.addProperty("status", a.status);
                    o.addProperty("tip", a.tip);
                    return o;
                }
            }
            if (u != null && u.confirm == 1) {
                o.addProperty("status", 1);
                return o;
            }
            throw new StubServer.ApiError(404, "尚未申请");
        });
        srv.route("POST", "teacher/info", req -> {
            Model.User u = teacher(srv, req, req.i("uid"));
            u.gallery = req.s("gallery");
            u.teacherIntro = req.s("intro");
            u.tagIds = req.s("tagIds");
            return Api.loginUser(u);
        });
        srv.route("GET", "tags/skill", req -> srv.store().tags);
        srv.route("GET", "teachers/(\\d+)/courses", req -> {
            Store s = srv.store();
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (int i = s.courses.size() - 1; i >= 0; i--) {
                Model.Course c = s.courses.get(i);
                if (c.uid != req.path(1)) {
                    continue;
                }
                JsonObject o = Api.course(s, c, null);
                o.addProperty("status", c.status);
                o.addProperty("tip", c.tip);
                int opened = 0;
                for (Model.Record r : s.records) {
                    if (r.courseId == c.courseId && r.status == 1) {
                        opened++;
                    }
                }
                int rates = 0;
                int sum = 0;
                for (Model.Comment cm : s.comments) {
                    if (cm.courseId == c.courseId) {
                        rates++;
                        sum += cm.rate;
                    }
                }
                // 1 once a class of the course has been opened.
                o.addProperty("opened", opened > 0 ? 1 : 0);
                o.addProperty("rate", rates == 0 ? 0f : (float) sum / rates);
                list.add(o);
            }
            return Api.page(list, req);
        });
        srv.route("POST", "teacher/courses", req -> {
            Store s = srv.store();
            Model.Course c = newCourse(s, teacher(srv, req, req.i("uid")), req);
            s.courses.add(c);
            return Api.course(s, c, null);
        });
        srv.route("POST", "teacher/courses/(\\d+)", req -> {
            Store s = srv.store();
            Model.Course c = ownCourse(s, teacher(srv, req, req.i("uid")), req.path(1));
            courseFields(c, req);
            return Api.course(s, c, null);
        });
        srv.route("POST", "teacher/offer", req -> {
            Store s = srv.store();
            Model.Course c = newCourse(s, teacher(srv, req, req.i("uid")), req);
            Model.Record r = newRecord(s, c, req);
            s.courses.add(c);
            s.records.add(r);
            return Api.course(s, c, r);
        });
        srv.route("GET", "teacher/courses/available", req -> {
            Store s = srv.store();
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (Model.Course c : s.courses) {
                if (c.uid == req.i("uid") && c.status == 1) {
                    JsonObject o = new JsonObject();
                    o.addProperty("courseId", c.courseId);
                    o.addProperty("title", c.title);
                    o.addProperty("cover", c.cover);
                    o.addProperty("deleted", 0);
                    list.add(o);
                }
            }
            return Api.page(list, req);
        });
        srv.route("POST", "courses/(\\d+)/records", req -> {
            Store s = srv.store();
            Model.Course c = ownCourse(s, teacher(srv, req, req.i("uid")), req.path(1));
            if (c.status != 1) {
                throw Api.bad("课程尚未通过审核");
            }
            Model.Record r = newRecord(s, c, req);
            s.records.add(r);
            return Api.course(s, c, r);
        });
        srv.route("POST", "courses/(\\d+)/records/(\\d+)/again", req -> {
            Store s = srv.store();
            Model.Course c = ownCourse(s, teacher(srv, req, req.i("uid")), req.path(1));
            Model.Record r = s.record(req.path(2));
            if (r == null || r.courseId != c.courseId) {
                throw new StubServer.ApiError(404, "开课记录不存在");
            }
            if (r.status == 2) {
                recordFields(r, req);
            } else {
                r = newRecord(s, c, req);
                s.records.add(r);
            }
            return Api.course(s, c, r);
        });
        srv.route("GET", "teachers/(\\d+)/records", req -> {
            Store s = srv.store();
            long now = System.currentTimeMillis();
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (int i = s.records.size() - 1; i >= 0; i--) {
                Model.Record r = s.records.get(i);
                Model.Course c = s.course(r.courseId);
                boolean history = r.status == 1 && r.startTime <= now;
                if (c.uid == req.path(1) && (req.i("type") == 1) == history) {
                    list.add(Api.course(s, c, r));
                }
            }
            return Api.page(list, req);
        });
        srv.route("GET", "courses/(\\d+)/records", req -> {
            Store s = srv.store();
            Model.Course c = s.course(req.path(1));
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (int i = s.records.size() - 1; i >= 0; i--) {
                if (s.records.get(i).courseId == req.path(1)) {
                    list.add(Api.course(s, c, s.records.get(i)));
                }
            }
            return Api.page(list, req);
        });
        srv.route("GET", "records/(\\d+)/members", req -> {
            Store s = srv.store();
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (Model.Order o : s.orders) {
                if (o.courseRecordId == req.path(1) && o.status >= 1 && o.status <= 3) {
                    Model.User u = s.user(o.uid);
                    JsonObject m = Api.teacher(u);
                    m.addProperty("phone", o.contact);
                    list.add(m);
                }
            }
            return list;
        });

        // the back office

        srv.route("POST", "admin/review", req -> {
            Store s = srv.store();
            boolean pass = req.i("pass") == 1;
            String tip = req.s("tip");
            switch (req.s("kind")) {
                case "apply":
                    for (Model.Application a : s.applications) {
                        if (a.uid == req.i("id")) {
                            a.status = pass ? 1 : 2;
                            a.tip = tip;
                            s.user(a.uid).confirm = pass ? 1 : 0;
                            s.msg(a.uid, 1002, 0, pass ? "讲师申请已通过" : "讲师申请未通过",
                                    pass ? "恭喜，你已成为认证讲师。" : "你的讲师申请未通过: " + tip);
                            return a;
                        }
                    }
                    break;
                case "course": {
                    Model.Course c = s.course(req.i("id"));
                    if (c != null) {
                        c.status = pass ? 1 : 2;
                        c.tip = pass ? null : tip;
                        s.msg(c.uid, pass ? 2001 : 2002, c.courseId, pass ? "课程审核通过" : "课程审核未通过",
                                "《" + c.title + "》" + (pass ? "已通过审核，快去开课吧。" : "未通过审核: " + tip));
                        return c;
                    }
                    break;
                }
                case "record": {
                    Model.Record r = s.record(req.i("id"));
                    if (r != null) {
                        Model.Course c = s.course(r.courseId);
                        r.status = pass ? 1 : 2;
                        r.tip = pass ? null : tip;
                        s.msg(c.uid, pass ? 2003 : 2004, r.recordId, pass ? "开课审核通过" : "开课审核未通过",
                                "《" + c.title + "》的开课" + (pass ? "已通过审核。" : "未通过审核: " + tip));
                        return r;
                    }
                    break;
                }
                default:
                    break;
            }
            throw new StubServer.ApiError(404, "没有待审核的 " + req.s("kind") + " " + req.s("id"));
        });
        srv.route("GET", "admin/state", req -> srv.state());
        srv.route("POST", "admin/reset", req -> {
            srv.reset();
            return new JsonObject();
        });
    }
}
