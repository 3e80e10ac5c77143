/*
 * Covers the user tab and profile screens: what the tab shows a learner and a teacher, a teacher's
 * page with follow and unfollow, uploading an avatar, editing nickname, gender, phone, job and
 * city with their input checks, the followed teachers list, and a teacher's latest classes and
 * comment history. editProfile goes from the user tab through the learner's own page to its edit
 * screen. learner() reads the stored user by position rather than by phone, since one test changes
 * the phone. Server state is polled with await where a save can finish after the screen has moved
 * on.
 */
package com.milavan.daimaniu.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.milavan.daimaniu.AppTest;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.ui.activity.ExpandableCommentActivity;
import com.milavan.daimaniu.ui.activity.FavorTeacherActivity;
import com.milavan.daimaniu.ui.activity.GenderActivity;
import com.milavan.daimaniu.ui.activity.HomeActivity;
import com.milavan.daimaniu.ui.activity.JobActivity;
import com.milavan.daimaniu.ui.activity.LatestCourseActivity;
import com.milavan.daimaniu.ui.activity.NicknameActivity;
import com.milavan.daimaniu.ui.activity.PhoneModifyActivity;
import com.milavan.daimaniu.ui.activity.UserCoverActivity;
import com.milavan.daimaniu.ui.activity.UserInfoActivity;

import org.junit.Test;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J08 the user tab, J09 a profile page, J10-J15 the profile's fields, J16 follow, J17 the
 * followed teachers, J18 a teacher's latest classes, J19 a teacher's comment history.
 */
public class ProfileTest extends AppTest {

    private static HomeActivity userTab(HomeActivity home) throws Exception {
        click(home, R.id.tab_usr);
        settle();
        return home;
    }

    /** From the user tab to the own profile, then to its editing. */
    private static UserInfoActivity editProfile() throws Exception {
        HomeActivity home = userTab(loginLearner());
        click(home, R.id.rl_userSet);
        UserCoverActivity cover = next(UserCoverActivity.class);
        // The edit link is tapped only once the page shows its edit label, that is, once it has
        // loaded the learner's own profile.
        awaitText(cover, "编辑资料");
        click(cover, R.id.txt_modify);
        return next(UserInfoActivity.class);
    }

    /** The learner, by id, as the phone may have changed. */
    private static JsonObject learner() {
        return state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void theUserTabShowsTheUserAndATeachersRows() throws Exception {
        // logged out, the profile row does nothing
        click(userTab(start(HomeActivity.class, null)), R.id.rl_userSet);
        HomeActivity home = userTab(loginLearner());
        assertTrue(texts(home).containsAll(java.util.Arrays.asList("小明", "ID:im-1", "申请成为讲师")));
        // A learner has no course management row; a teacher has no apply row and shows its own
        // courses entry instead.
        assertEquals(View.GONE, home.findViewById(R.id.rl_courseManager).getVisibility());
        home = userTab(loginTeacher());
        awaitText(home, "我的课程");
        assertEquals(View.GONE, home.findViewById(R.id.rl_apply).getVisibility());
    }

    @Test
    public void aTeachersPageFollowsAndUnfollows() throws Exception {
        loginLearner();
        Intent intent = new Intent().putExtra("queryId", 2);
        // a page left before its reply gets none (the server answers one call at a time)
        synchronized (server) {
            // The page is started and left inside the lock, so it is gone by the time the held
            // reply goes out; settle lets that reply arrive before the page is opened again.
            leave(start(UserCoverActivity.class, intent));
        }
        settle();
        UserCoverActivity cover = start(UserCoverActivity.class, intent);
        awaitText(cover, "王老师");
        assertTrue(texts(cover).contains("十年 Java 与 Android 开发经验，带过上百名学员。"));
        click(cover, R.id.txt_follow);
        awaitText(cover, "关注成功");
        // The follow is stored as one favour record, and the button switches to its cancel label.
        assertEquals(1, state().getAsJsonArray("favors").size());
        assertEquals("取消关注", ((TextView) cover.findViewById(R.id.txt_follow)).getText().toString());
        click(cover, R.id.txt_follow);
        awaitText(cover, "已取消关注");
        assertEquals(0, state().getAsJsonArray("favors").size());
    }

    @Test
    public void aNewAvatarIsUploadedAndSaved() throws Exception {
        UserInfoActivity info = editProfile();
        // a refused upload is told, and no avatar is saved
        click(info, R.id.rl_avater);
        pickRefusedPhoto(info);
        // The refusal writes no avatar field for the learner.
        assertNull(learner().get("avatar"));
        click(info, R.id.rl_avater);
        File cropped = pickPhoto(info);
        awaitText(info, "修改成功");
        final String avatar = learner().get("avatar").getAsString();
        // The URL is the assertion's message, so a failure shows what was stored.
        assertTrue(avatar, avatar.startsWith("http://cdn.app.example/milavan/"));
        // the CDN serves what was uploaded
        HttpURLConnection cdn = (HttpURLConnection) new URL(avatar).openConnection();
        assertEquals(200, cdn.getResponseCode());
        // The content length equals the cropped file's size, so the served file is the one
        // uploaded.
        assertEquals(cropped.length(), cdn.getContentLength());
    }

    @Test
    public void nicknameGenderPhoneJobAndCityAreSaved() throws Exception {
        UserInfoActivity info = editProfile();

        click(info, R.id.rl_nickName);
        NicknameActivity nickname = next(NicknameActivity.class);
        // The field opens filled with the current nickname.
        assertEquals("小明", ((TextView) nickname.findViewById(R.id.edit_nickname)).getText().toString());
        type(nickname, R.id.edit_nickname, "");
        click(nickname, R.id.complete);
        awaitText(nickname, "请输入昵称");
        // Ten characters, over the 1–8 limit the message gives.
        type(nickname, R.id.edit_nickname, "名字太长了超过八个字");
        click(nickname, R.id.complete);
        awaitText(nickname, "昵称为1-8位汉字,数字或字母");
        type(nickname, R.id.edit_nickname, "大明");
        click(nickname, R.id.complete);
        awaitText(info, "修改成功");
        assertEquals("大明", learner().get("nickname").getAsString());

        click(info, R.id.rl_gender);
        GenderActivity gender = next(GenderActivity.class);
        click(gender, R.id.female);
        click(gender, R.id.complete);
        awaitText(info, "女");
        await(serverHas("gender", "1"));

        click(info, R.id.rl_phoneNumber);
        PhoneModifyActivity phone = next(PhoneModifyActivity.class);
        type(phone, R.id.edit_phoneNumber, "");
        click(phone, R.id.complete);
        awaitText(phone, "请输入手机号");
        // Four digits are refused as a phone number.
        type(phone, R.id.edit_phoneNumber, "1390");
        click(phone, R.id.complete);
        awaitText(phone, "手机号不正确");
        type(phone, R.id.edit_phoneNumber, "13977776666");
        click(phone, R.id.complete);
        // The new phone becomes the user's key in later lookups, so the remaining checks use it.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user("13977776666") != null;
            }
        });

        click(info, R.id.rl_job);
        JobActivity job = next(JobActivity.class);
        // A lone space counts as empty, and the exclamation mark makes the next entry invalid.
        type(job, R.id.edit_job, " ");
        click(job, R.id.complete);
        awaitText(job, "请输入职业");
        type(job, R.id.edit_job, "程序员!");
        click(job, R.id.complete);
        awaitText(job, "输入有误");
        type(job, R.id.edit_job, "程序员");
        click(job, R.id.complete);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "程序员".equals(user("13977776666").get("job").getAsString());
            }
        });

        click(info, R.id.rl_currentAddress);
        settle();
        // the chooser opens on the first province, city and district of its data
        clickText(dialog().getWindow().getDecorView(), "确定");
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "北京".equals(user("13977776666").get("province").getAsString());
            }
        });
        assertTrue(texts(info).contains("北京"));
    }

    private static Callable<Boolean> serverHas(final String field, final String value) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares as strings, so a stored number 1 matches "1" through getAsString.
                return value.equals(learner().get(field).getAsString());
            }
        };
    }

    @Test
    public void theFollowedTeachersListUnfollowsAndOpensThePage() throws Exception {
        HomeActivity home = userTab(loginLearner());
        // One follow made through the API plus the two generated ones gives the three rows awaited
        // below.
        AppService.getsDaimaniu().favor(1, 2, 1).toBlocking().first();
        stubserver.Rows.followedTeachers(server, 1, 2);
        click(home, R.id.rl_following);
        final FavorTeacherActivity teachers = next(FavorTeacherActivity.class);
        RecyclerView list = rows(teachers, R.id.recyclerView, 3);
        assertEquals("王老师", ((TextView) list.getChildAt(0).findViewById(R.id.txt_teacherName)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals(2, next(UserCoverActivity.class).getIntent().getIntExtra("queryId", 0));
        // two unfollows before either answers: each takes its own teacher off
        synchronized (server) {
            list.getChildAt(0).findViewById(R.id.txt_unfollow).performClick();
            list.getChildAt(1).findViewById(R.id.txt_unfollow).performClick();
        }
        final RecyclerView shown = list;
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both unfollows must reach the server and the list, leaving one favour and one
                // row.
                return state().getAsJsonArray("favors").size() == 1 && shown.getAdapter().getItemCount() == 1;
            }
        });
        assertTrue(texts(teachers).contains("老师2"));
    }

    @Test
    public void theFollowedTeachersListShowsTheSixteenthWhenScrolledDown() throws Exception {
        HomeActivity home = userTab(loginLearner());
        // Sixteen followed teachers, so the sixteenth needs the next page.
        stubserver.Rows.followedTeachers(server, 1, 16);
        click(home, R.id.rl_following);
        secondPage(next(FavorTeacherActivity.class), R.id.recyclerView);
    }

    @Test
    public void aTeachersLatestClassesAndCommentHistory() throws Exception {
        loginLearner();
        UserCoverActivity cover = start(UserCoverActivity.class, new Intent().putExtra("queryId", 2));
        awaitText(cover, "王老师");
        click(cover, R.id.rl_classToOpen);
        LatestCourseActivity latest = next(LatestCourseActivity.class);
        // The teacher's three open classes.
        assertEquals(3, rows(latest, R.id.rv_courses, 3).getAdapter().getItemCount());
        click(cover, R.id.rl_commentHistory);
        ExpandableCommentActivity history = next(ExpandableCommentActivity.class);
        RecyclerView groups = rows(history, R.id.recycler_view, 1);
        assertTrue(texts(history).contains("Android 入门实战"));
        // a tap on the course opens its comments, the seed's by a learner with no avatar
        View group = groups.getChildAt(0);
        // A raw down and up, 50 ms apart at a point 10 px inside the first group and sent to the
        // list itself, make the tap that opens the group.
        long now = android.os.SystemClock.uptimeMillis();
        groups.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, group.getTop() + 10, 0));
        groups.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 10, group.getTop() + 10, 0));
        settle();
        assertTrue(texts(history).contains("讲得很清楚，收获很多。"));
    }
}
