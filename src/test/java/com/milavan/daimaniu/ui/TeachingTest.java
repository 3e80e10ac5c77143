/*
 * Covers a teacher's course and class management end to end against the stub server. That means
 * publishing and resubmitting a course, viewing an approved course with its comments and classes,
 * opening a class through the step-by-step form, browsing past classes, and the one-form offer
 * with its cover picker. Screens are driven with AppTest helpers, and what the server stored is
 * read through last() and awaitCount(). The back office is played by posting to admin/review.
 * pickCover handles picture picking, and the picker reads device images from the Images provider
 * registered under the media authority.
 */
package com.milavan.daimaniu.ui;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milavan.daimaniu.AppTest;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.activity.ChooseCourseActivity;
import com.milavan.daimaniu.ui.activity.ClassDetailActivity;
import com.milavan.daimaniu.ui.activity.CommentsActivity;
import com.milavan.daimaniu.ui.activity.CourseManagerActivity;
import com.milavan.daimaniu.ui.activity.CourseManagerDetailActivity;
import com.milavan.daimaniu.ui.activity.CourseOpenHistoryActivity;
import com.milavan.daimaniu.ui.activity.CoverActivity;
import com.milavan.daimaniu.ui.activity.GalleryActivity;
import com.milavan.daimaniu.ui.activity.HomeActivity;
import com.milavan.daimaniu.ui.activity.HtmlActivity;
import com.milavan.daimaniu.ui.activity.OfferClassHistoryActivity;
import com.milavan.daimaniu.ui.activity.OfferCourseActivity;
import com.milavan.daimaniu.ui.activity.TeacherOfferClassActivity;
import com.milavan.daimaniu.ui.activity.TeacherOfferCourseActivity;
import com.milavan.daimaniu.ui.weidget.DateTimePickerPopWin;
import com.milavan.daimaniu.ui.weidget.HoursPickerPopWin;
import com.milavan.daimaniu.ui.weidget.RangePickerPopWin;
import com.milavan.daimaniu.ui.weidget.TwoPickerPopWin;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * J45 my courses, J46 publish and resubmit a course, J47 an approved course, J48 its comments,
 * J49 its classes, J50 open a class, J51 my classes, J52 a class's detail, J53 the one-form offer
 * and its cover picker.
 */
public class TeachingTest extends AppTest {

    /**
     * Logs a teacher in and opens the course list from the user tab. The settle() after the tab
     * switch lets the tab show before its row is clicked.
     */
    private static CourseManagerActivity myCourses() throws Exception {
        HomeActivity home = loginTeacher();
        click(home, R.id.tab_usr);
        settle();
        click(home, R.id.rl_courseManager);
        return next(CourseManagerActivity.class);
    }

    /**
     * Returns the last entry of the named list in the stub state, which the tests read as the
     * entry just stored. An empty list makes get(-1) throw.
     */
    private static JsonObject last(String list) {
        JsonArray all = state().getAsJsonArray(list);
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /**
     * Polls until the list holds exactly count entries.
     */
    private static void awaitCount(final String list, final int count) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return state().getAsJsonArray(list).size() == count;
            }
        });
    }

    @Test
    public void publishACourseThenResubmitItWithItsCoversInOrder() throws Exception {
        // with no course the hint shows, and goes once there are courses
        stubserver.Rows.courseOwner(server, 2, -2);
        final CourseManagerActivity courses = myCourses();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return courses.findViewById(R.id.ll_hint).getVisibility() == View.VISIBLE;
            }
        });
        stubserver.Rows.courseOwner(server, -2, 2);
        comeBack(courses);
        assertEquals(3, rows(courses, R.id.recyclerView, 3).getAdapter().getItemCount());
        assertEquals(View.GONE, courses.findViewById(R.id.ll_hint).getVisibility());
        // The add button opens the course form, whose help button leads to an HtmlActivity headed
        // with the course-help title.
        click(courses, R.id.btn_add);
        TeacherOfferCourseActivity offer = next(TeacherOfferCourseActivity.class);
        click(offer, R.id.help);
        assertTrue(texts(next(HtmlActivity.class)).contains("课程帮助"));

        // Submitting is refused for each gap in turn: missing name, missing cover, missing intro,
        // then an intro under ten characters.
        click(offer, R.id.btn_offer);
        awaitText(offer, "请输入课程名称");
        type(offer, R.id.me_courseName, "Kotlin 入门");
        click(offer, R.id.btn_offer);
        awaitText(offer, "请选择封面");
        final RecyclerView covers = (RecyclerView) offer.findViewById(R.id.courseCovers);
        // a refused upload is told, and adds no cover
        covers.getChildAt(0).performClick();
        pickRefusedPhoto(offer);
        assertEquals(1, covers.getAdapter().getItemCount());
        // Each pass taps tile i, uploads a picture and waits for the count to reach i + 2, one
        // more than before the pick.
        for (int i = 0; i < 2; i++) {
            covers.getChildAt(i).performClick();
            pickPhoto(offer);
            // The count is copied into a final local because the anonymous Callable cannot read
            // the changing i.
            final int tiles = i + 2;
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return covers.getAdapter().getItemCount() == tiles;
                }
            });
            settle();
        }
        click(offer, R.id.btn_offer);
        awaitText(offer, "请填写课程介绍");
        type(offer, R.id.courseIntro, "太短");
        click(offer, R.id.btn_offer);
        awaitText(offer, "课程介绍不能少于10个字符");
        type(offer, R.id.courseIntro, "从零开始学习 Kotlin 的语法与协程。");
        // Tapping img_doc marks the course as giving documents, which is stored as doc 1.
        click(offer, R.id.img_doc);
        click(offer, R.id.btn_offer);
        // The stub held three courses, so the new one makes four. It is stored with status 0 and
        // its two covers joined by a comma.
        awaitCount("courses", 4);
        JsonObject course = last("courses");
        assertEquals(0, course.get("status").getAsInt());
        assertEquals(1, course.get("doc").getAsInt());
        String cover = course.get("cover").getAsString();
        assertEquals(2, cover.split(",").length);
        int courseId = course.get("courseId").getAsInt();
        try {
            // 9,000,000,000 ms is about 104 days ahead. The server must refuse a class on a course
            // not yet approved. The message is read from the cause of the exception that
            // toBlocking().first() throws.
            AppService.getsDaimaniu().openClass(courseId, System.currentTimeMillis() + 9_000_000_000L, 3600, System.currentTimeMillis(),
                    BigDecimal.TEN, BigDecimal.TEN, 5, 1, "路", "北京", "北京", "海淀区", 0, 0, 0, 2).toBlocking().first();
            fail("opened a class on a course in review");
        } catch (RuntimeException e) {
            assertEquals("课程尚未通过审核", HttpErrorHelper.parseMessage(e.getCause()).getMsg());
        }

        comeBack(courses);
        RecyclerView list = rows(courses, R.id.recyclerView, 4);
        assertTrue(texts(courses).contains("审核中"));
        // Tapping a course that is not yet approved opens no screen; it only shows the please-wait
        // prompt.
        list.getChildAt(0).findViewById(R.id.rl_courseManager).performClick();
        awaitText(courses, "审核中请耐心等待..");

        // The admin post refuses the new course with a reason. The row then invites a tap to see
        // why, and the tap opens the offer form in resubmit mode showing that reason.
        post("admin/review", "kind=course&pass=0&id=" + courseId + "&tip=" + java.net.URLEncoder.encode("封面不清晰", "UTF-8"));
        comeBack(courses);
        awaitText(courses, "审核未通过，点击查看原因");
        list.getChildAt(0).findViewById(R.id.rl_courseManager).performClick();
        TeacherOfferCourseActivity again = next(TeacherOfferCourseActivity.class);
        assertTrue(texts(again).containsAll(java.util.Arrays.asList("重新发布", "封面不清晰", "重新提交")));
        click(again, R.id.btn_offer);
        // Resubmitting drops the stored reason. The test waits for the tip field to vanish, then
        // checks that the cover string is unchanged and the status is back to 0.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !last("courses").has("tip");
            }
        });
        assertEquals(cover, last("courses").get("cover").getAsString());
        assertEquals(0, last("courses").get("status").getAsInt());
    }

    @Test
    public void anApprovedCourseWithItsCommentsAndClasses() throws Exception {
        CourseManagerActivity courses = myCourses();
        RecyclerView list = rows(courses, R.id.recyclerView, 3);
        // latest first: Python, Java, Android; Java gives documents but no demo
        row(list, 1).findViewById(R.id.rl_courseManager).performClick();
        CourseManagerDetailActivity java = next(CourseManagerDetailActivity.class);
        // For the Java course the detail shows yes for documents and no for a demo.
        assertEquals("是", ((TextView) java.findViewById(R.id.txt_doc)).getText().toString());
        assertEquals("否", ((TextView) java.findViewById(R.id.txt_demo)).getText().toString());

        row(list, 2).findViewById(R.id.rl_courseManager).performClick();
        CourseManagerDetailActivity android = next(CourseManagerDetailActivity.class);
        click(android, R.id.rl_courseComments);
        CommentsActivity comments = next(CommentsActivity.class);
        rows(comments, R.id.recyclerView, 1);
        assertTrue(texts(comments).contains("讲得很清楚，收获很多。"));
        // a class opened on it and not yet reviewed comes first, and a tap on it tells so
        long start = System.currentTimeMillis() + 48 * 3600_000L;
        AppService.getsDaimaniu().openClass(1, start, 3600, start - 3600_000, new BigDecimal("10"), new BigDecimal("10"),
                10, 1, "路", "北京", "北京", "海淀区", 0, 0, 0, 2).toBlocking().first();
        click(android, R.id.rl_courseHistory);
        CourseOpenHistoryActivity history = next(CourseOpenHistoryActivity.class);
        RecyclerView classes = rows(history, R.id.recyclerView, 3);
        assertEquals(3, classes.getAdapter().getItemCount());
        // Tapping the class that is not yet approved opens nothing and shows the please-wait
        // prompt.
        classes.getChildAt(0).findViewById(R.id.rl_item).performClick();
        awaitText(history, "审核中请耐心等待..");
        // btn_open starts the class form with this course already filled in, as its title shows.
        click(android, R.id.btn_open);
        TeacherOfferClassActivity open = next(TeacherOfferClassActivity.class);
        assertTrue(texts(open).contains("Android 入门实战"));
    }

    @Test
    public void openAClassAtHalfPastTwelveThatListsOnceApproved() throws Exception {
        CourseManagerActivity courses = myCourses();
        // The open-class button on the second row, the Java course, starts an empty class form.
        rows(courses, R.id.recyclerView, 3).getChildAt(1).findViewById(R.id.btn_course).performClick();
        final TeacherOfferClassActivity open = next(TeacherOfferClassActivity.class);
        click(open, R.id.btn_open);
        awaitText(open, "请输入开课时间");

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 5);
        click(open, R.id.rl_courseTime);
        DateTimePickerPopWin when = (DateTimePickerPopWin) popup();
        // The year wheel index is the year minus 1950. The month wheel takes Calendar.MONTH as it
        // is, and the day wheel takes the day of the month minus one, so both are zero-based.
        when.yearLoopView.setCurrentItem(day.get(Calendar.YEAR) - 1950);
        when.monthLoopView.setCurrentItem(day.get(Calendar.MONTH));
        when.dayLoopView.setCurrentItem(day.get(Calendar.DAY_OF_MONTH) - 1);
        // Hour index 12 and minute index 6 are read back below as 12:30, the time the test is
        // named for.
        when.hourLoopView.setCurrentItem(12);
        when.minuteLoopView.setCurrentItem(6);
        when.confirmBtn.performClick();
        click(open, R.id.btn_open);
        awaitText(open, "请输入课程时长");
        click(open, R.id.rl_totalTime);
        HoursPickerPopWin hours = (HoursPickerPopWin) popup();
        // Hour index 2 is stored below as 7200 seconds, two hours.
        hours.hourLoopView.setCurrentItem(2);
        hours.confirmBtn.performClick();
        click(open, R.id.btn_open);
        awaitText(open, "请输入人数范围");
        click(open, R.id.rl_studentRange);
        RangePickerPopWin range = (RangePickerPopWin) popup();
        // The minimum wheel is set above the maximum, index 9 against 1. The form still shows 2-10
        // and stores minLimit 2 and maxLimit 10.
        range.minLoopView.setCurrentItem(9);
        range.maxLoopView.setCurrentItem(1);
        range.confirmBtn.performClick();
        assertTrue(texts(open).contains("2-10人"));
        click(open, R.id.btn_open);
        awaitText(open, "请输入地址");
        click(open, R.id.rl_courseAddress);
        settle();
        // The address dialog is confirmed unchanged, and the stored province checked below is
        // Beijing.
        clickText(dialog().getWindow().getDecorView(), "确定");
        settle();
        click(open, R.id.btn_open);
        awaitText(open, "请输入详细地址");
        type(open, R.id.me_detailAddress, "中关村大街27号");
        click(open, R.id.btn_open);
        awaitText(open, "请输入价格");
        // no price, or text that is no number
        for (String price : new String[]{"0.00", "."}) {
            type(open, R.id.me_price, price);
            click(open, R.id.btn_open);
            awaitText(open, "请输入价格");
        }
        assertEquals(4, state().getAsJsonArray("records").size());
        type(open, R.id.me_price, "88");
        click(open, R.id.btn_open);
        // A valid price of 88 lets the form send a fifth record.
        awaitCount("records", 5);

        JsonObject record = last("records");
        assertEquals(0, record.get("status").getAsInt());
        Calendar start = Calendar.getInstance();
        // The start is read back in local time. The deadline lies exactly twelve hours before it,
        // and the duration is kept in seconds.
        start.setTimeInMillis(record.get("startTime").getAsLong());
        assertEquals(12, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, start.get(Calendar.MINUTE));
        assertEquals(record.get("startTime").getAsLong() - 12 * 3600_000L, record.get("deadTime").getAsLong());
        assertEquals(7200, record.get("duringTime").getAsInt());
        assertEquals(2, record.get("minLimit").getAsInt());
        assertEquals(10, record.get("maxLimit").getAsInt());
        assertEquals("北京", record.get("province").getAsString());

        // in review it is not offered; approved, it is, and can be ordered
        int recordId = record.get("recordId").getAsInt();
        // queryCourses lists three classes while the new one waits for approval and four once it
        // is passed.
        assertEquals(3, AppService.getsDaimaniu().queryCourses(null, "", 2, 0, 15).toBlocking().first().size());
        post("admin/review", "kind=record&pass=1&id=" + recordId);
        List<DiscoverCourseEntity> listed = AppService.getsDaimaniu().queryCourses(null, "", 2, 0, 15).toBlocking().first();
        assertEquals(4, listed.size());
        // A learner logs in and orders the new class, and the stored order points to it through
        // courseRecordId.
        login("13800000001", "abc123456");
        AppService.getsDaimaniu().order(1, 1, "13800000001", 2, recordId, 0, BigDecimal.ZERO).toBlocking().first();
        assertEquals(recordId, last("orders").get("courseRecordId").getAsInt());
    }

    @Test
    public void myClassesTheirDetailAndAnotherClassOnAChosenCourse() throws Exception {
        HomeActivity home = loginTeacher();
        click(home, R.id.tab_usr);
        settle();
        click(home, R.id.rl_classHistory);
        OfferClassHistoryActivity classes = next(OfferClassHistoryActivity.class);
        assertEquals(3, rows(classes, R.id.recyclerView, 3).getAdapter().getItemCount());
        // built anew, as after a rotation, it holds each list once
        classes = recreate(classes);
        assertEachOnce(classes.getSupportFragmentManager(), "7", "8");
        // The right switch shows fragment 8. The test waits until its list has one item loaded and
        // one row laid out before tapping it.
        click(classes, R.id.switch_Right);
        settle();
        RecyclerView ended = (RecyclerView) classes.getSupportFragmentManager().findFragmentByTag("8").getView().findViewById(R.id.recyclerView);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ended.getAdapter().getItemCount() == 1 && ended.getChildCount() == 1;
            }
        });
        ended.getChildAt(0).findViewById(R.id.rl_item).performClick();
        ClassDetailActivity detail = next(ClassDetailActivity.class);
        rows(detail, R.id.participatesRecyclerView, 1);
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("Android 入门实战", "小明", "13800000001")));

        // From the class history the add button opens the class form with no course, which asks
        // for one first. Picking row 2 and returning the result fills in that course's title.
        click(classes, R.id.btn_add);
        TeacherOfferClassActivity open = next(TeacherOfferClassActivity.class);
        assertTrue(texts(open).contains("请先选择要开设的课程"));
        click(open, R.id.rl_courseSelector);
        ChooseCourseActivity choose = next(ChooseCourseActivity.class);
        row(rows(choose, R.id.recyclerView, 3), 2).findViewById(R.id.rl_item).performClick();
        click(choose, R.id.complete);
        returnResult(open, choose);
        settle();
        assertTrue(texts(open).contains("Python 数据分析"));
    }

    /** Stands in for the device's image store, holding one picture. */
    public static class Images extends ContentProvider {
        /**
         * Path of the single picture. It is set before the provider is registered and returned for
         * every query.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its arguments, gets one row holding only the DATA column, so a
            // reader of image paths finds just this file.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are ignored: insert gives no Uri, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theOneFormOfferTakesItsCoverFromThePickerAndKeepsTheUsersChoices() throws Exception {
        loginTeacher();
        OfferCourseActivity offer = start(OfferCourseActivity.class, null);
        // the add tile opens the cover picker, which uploads the chosen picture
        File picture = new File(offer.getCacheDir(), "gallery.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        // Three bytes are written so a real file exists at the path the provider reports.
        out.write(new byte[]{1, 2, 3});
        out.close();
        Images.path = picture.getPath();
        // The media authority is the one MediaStore Uris use, so image queries reach the Images
        // provider.
        Robolectric.setupContentProvider(Images.class, "media");
        RecyclerView covers = (RecyclerView) offer.findViewById(R.id.courseCovers);
        List<String> picked = new ArrayList<>();
        // The first pick has its first upload refused, and only the retry is counted, which leaves
        // one upload in the stub.
        picked.add(pickCover(offer, covers, 0, true));
        assertTrue(picked.get(0), picked.get(0).startsWith("http://cdn.example/"));
        assertEquals(1, state().getAsJsonArray("uploads").size());
        // the cover comes before the add tile and opens its own photo
        assertEquals(2, covers.getAdapter().getItemCount());
        row(covers, 0).performClick();
        assertTrue(texts(next(GalleryActivity.class)).contains("1/1"));
        // four covers fill the grid and drop the add tile; a delete brings one back, last
        for (int current = 1; current < 4; current++) {
            picked.add(pickCover(offer, covers, current, false));
        }
        assertEquals(4, covers.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(covers, 3).findViewById(R.id.delete).getVisibility());
        // Deleting the first cover leaves three, and the add tile comes back last with its delete
        // button hidden.
        row(covers, 0).findViewById(R.id.delete).performClick();
        settle();
        assertEquals(4, covers.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(covers, 2).findViewById(R.id.delete).getVisibility());
        assertEquals(View.INVISIBLE, row(covers, 3).findViewById(R.id.delete).getVisibility());
        picked.add(pickCover(offer, covers, 3, false));
        assertEquals(4, covers.getAdapter().getItemCount());
        // The first pick was deleted, so the expected cover string is picks 1 to 4 of the list in
        // the order made; subList(1, 5) ends before index 5.
        String cover = TextUtils.join(",", picked.subList(1, 5));

        type(offer, R.id.courseName, "Go 语言实战");
        click(offer, R.id.complete);
        // With only the name filled in, submit stops at the price prompt.
        awaitText(offer, "请输入价格");
        type(offer, R.id.coursePrice, "66");
        type(offer, R.id.detailAddress, "科技园");
        type(offer, R.id.courseIntro, "用 Go 写一个 Web 服务。");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 6);
        // Both pickers get the same day, six days ahead. The class starts at hour 19 and its
        // deadline is hour 7, twelve hours earlier.
        for (int id : new int[]{R.id.rl_courseTime, R.id.rl_deadTime}) {
            click(offer, id);
            DateTimePickerPopWin when = (DateTimePickerPopWin) popup();
            when.yearLoopView.setCurrentItem(day.get(Calendar.YEAR) - 1950);
            when.monthLoopView.setCurrentItem(day.get(Calendar.MONTH));
            when.dayLoopView.setCurrentItem(day.get(Calendar.DAY_OF_MONTH) - 1);
            when.hourLoopView.setCurrentItem(id == R.id.rl_courseTime ? 19 : 7);
            when.confirmBtn.performClick();
        }
        click(offer, R.id.rl_totalTime);
        HoursPickerPopWin hours = (HoursPickerPopWin) popup();
        hours.hourLoopView.setCurrentItem(3);
        hours.confirmBtn.performClick();
        click(offer, R.id.rl_studentRange);
        RangePickerPopWin range = (RangePickerPopWin) popup();
        // Range wheels at 2 and 7 are stored as 3 and 8, each index plus one.
        range.minLoopView.setCurrentItem(2);
        range.maxLoopView.setCurrentItem(7);
        range.confirmBtn.performClick();
        click(offer, R.id.rl_courseDemo);
        TwoPickerPopWin demo = (TwoPickerPopWin) popup();
        // Demo index 1 is stored as demo 1. The documents control is never touched, so doc stays
        // 0.
        demo.loopView.setCurrentItem(1);
        demo.confirmBtn.performClick();
        click(offer, R.id.rl_courseAddress);
        settle();
        clickText(dialog().getWindow().getDecorView(), "确定");
        click(offer, R.id.complete);
        awaitCount("records", 5);
        JsonObject record = last("records");
        JsonObject course = last("courses");
        assertEquals("Go 语言实战", course.get("title").getAsString());
        // assertMoney compares the stored price against 66.00, the typed 66 with two decimals.
        assertMoney("66.00", record.get("price"));
        assertEquals(3, record.get("minLimit").getAsInt());
        assertEquals(8, record.get("maxLimit").getAsInt());
        assertEquals(3 * 3600, record.get("duringTime").getAsInt());
        assertEquals(1, course.get("demo").getAsInt());
        assertEquals(0, course.get("doc").getAsInt());
        assertEquals(cover, course.get("cover").getAsString());
    }

    /**
     * Opens the picker from the add tile, last in the grid, and brings back the uploaded picture;
     * refusedFirst has the upload host refuse the first try.
     */
    private static String pickCover(Activity offer, RecyclerView covers, int current, boolean refusedFirst) throws Exception {
        // While fewer than four covers exist, the add tile is the last row.
        row(covers, covers.getAdapter().getItemCount() - 1).performClick();
        final CoverActivity picker = next(CoverActivity.class);
        // The picker receives the grid's limit of 4 and how many covers exist now.
        assertEquals(4, picker.getIntent().getIntExtra("total", 0));
        assertEquals(current, picker.getIntent().getIntExtra("current", -1));
        // The single image row comes from the Images provider.
        rows(picker, R.id.rv_imgs, 1).getChildAt(0).performClick();
        if (refusedFirst) {
            // told, and the next tap uploads again
            stubserver.Rows.uploadTokensExpire(server, true);
            click(picker, R.id.complete);
            awaitText(picker, "上传失败");
            stubserver.Rows.uploadTokensExpire(server, false);
        }
        // a second tap while the upload runs starts no other
        picker.findViewById(R.id.complete).performClick();
        click(picker, R.id.complete);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return picker.isFinishing();
            }
        });
        // returnResult hands the picker's result to the offer screen. The uploaded URL is read
        // back from the result intent's result extra.
        returnResult(offer, picker);
        settle();
        return org.robolectric.Shadows.shadowOf(picker).getResultIntent().getStringExtra("result");
    }
}
