/*
 * Drives the course screens end to end against the stub server the base test holds: the discover
 * list and its paging, keyword search with its saved history, a course's detail with comments and
 * teacher link, favouring from the list and from the detail, the favourite courses screen, and
 * sharing for a bonus. Each test opens or logs into the home screen, moves through taps and screen
 * changes with the base helpers, and checks both the texts shown and what the server stored, read
 * through state() and user(). The discover pane is found as the home screen's fragment tagged "0".
 */
package com.milavan.daimaniu.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milavan.daimaniu.AppTest;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.dao.SearchHistory;
import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.ui.activity.CourseDetailActivity;
import com.milavan.daimaniu.ui.activity.CourseSearchActivity;
import com.milavan.daimaniu.ui.activity.FavorCoursesActivity;
import com.milavan.daimaniu.ui.activity.HomeActivity;
import com.milavan.daimaniu.ui.activity.UserCoverActivity;
import com.milavan.daimaniu.ui.fragment.DiscoverFragment;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J20 the discover list, J21 search, J22 a course's detail, J23 favour, J24 the favourite
 * courses, J25 share for a bonus.
 */
public class CourseTest extends AppTest {

    /**
     * Counts every favour record the stub server holds, whatever its user or course; the tests
     * compare it against 0 and 1 after each tap.
     */
    private static int favors() {
        return state().getAsJsonArray("favors").size();
    }

    @Test
    public void theDiscoverListShowsTheOpenClassesAndRefreshes() throws Exception {
        HomeActivity home = start(HomeActivity.class, null);
        RecyclerView list = rows(home, R.id.rv_courses, 3);
        // three open classes; the one that has begun is not offered
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(home).contains("Java 并发编程"));
        // Turning the spinner on by hand before onRefresh lets the last assert prove that the
        // finished load turns it off again.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) home.findViewById(R.id.swipeRefreshLayout);
        refresh.setRefreshing(true);
        ((DiscoverFragment) home.getSupportFragmentManager().findFragmentByTag("0")).onRefresh();
        awaitText(home, "加载成功");
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void loadMoreAfterARefreshAsksForTheNextPage() throws Exception {
        // the teacher opens fifteen more classes, which the back office approves
        HomeActivity home = loginTeacher();
        // Thirty days ahead, 30 × 24 × 3,600,000 ms = 2,592,000,000 ms, so none of the new classes
        // has begun; each starts one minute after the one before, and the value passed fourth lies
        // one hour before the first start.
        long start = System.currentTimeMillis() + 30L * 24 * 3600_000;
        for (int i = 0; i < 15; i++) {
            // Each open call returns a pending record, and its recordId is what the admin review
            // call approves.
            JsonObject record = AppService.getsGson().toJsonTree(AppService.getsDaimaniu().openClass(2, start + i * 60_000L, 3600,
                    start - 3600_000, new java.math.BigDecimal("10"), new java.math.BigDecimal("10"), 10, 1, "路", "北京", "北京", "海淀区",
                    0, 0, 0, 2).toBlocking().first()).getAsJsonObject();
            post("admin/review", "kind=record&pass=1&id=" + record.get("recordId").getAsInt());
        }
        // Waits for the three seed classes first, so the refresh below is the one that brings in
        // the fifteen new ones.
        rows(home, R.id.rv_courses, 3);
        ((DiscoverFragment) home.getSupportFragmentManager().findFragmentByTag("0")).onRefresh();
        // 3 seed + 15 new = 18 classes, of which the first page shows 15.
        final RecyclerView list = rows(home, R.id.rv_courses, 15);
        assertEquals(15, list.getAdapter().getItemCount());
        // Each round: scrolling to the end loads the remaining 3 (15 + 3 = 18), a refresh drops
        // back to the first 15, and scrolling to the top readies the next round. The second round
        // proves that after a refresh the next load asks for page two again and still gets those 3
        // rows.
        for (int round = 0; round < 2; round++) {
            list.scrollBy(0, 100000);
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return list.getAdapter().getItemCount() == 18;
                }
            });
            ((DiscoverFragment) home.getSupportFragmentManager().findFragmentByTag("0")).onRefresh();
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return list.getAdapter().getItemCount() == 15;
                }
            });
            list.scrollBy(0, -100000);
            settle();
        }
    }

    @Test
    public void searchByKeywordKeepsTheKeywordOnce() throws Exception {
        HomeActivity home = start(HomeActivity.class, null);
        settle();
        click(home, R.id.search);
        CourseSearchActivity search = next(CourseSearchActivity.class);
        AutoCompleteTextView text = (AutoCompleteTextView) search.findViewById(R.id.autoText);
        // The same keyword, padded with spaces, is sent twice; the single history row holding the
        // bare word shows that it is trimmed and not stored a second time.
        for (int i = 0; i < 2; i++) {
            text.setText(" Python ");
            text.onEditorAction(EditorInfo.IME_ACTION_SEND);
            rows(search, R.id.recyclerView, 1);
        }
        assertTrue(texts(search).contains("Python 数据分析"));
        List<SearchHistory> history = AppService.getsDBHelper().getDaoSession().getSearchHistoryDao().loadAll();
        assertEquals(1, history.size());
        assertEquals("Python", history.get(0).getElement());
        // the row opens the course
        rows(search, R.id.recyclerView, 1).getChildAt(0).performClick();
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        awaitText(detail, "Python 数据分析");
    }

    @Test
    public void aCoursesDetailShowsItsTeacherAndComments() throws Exception {
        // Adds a comment that carries an avatar URL beside the seed comment that has none, so the
        // comment list holds one of each.
        stubserver.Rows.comment(server, 1, "小红", "http://cdn.example/seed/teacher1.png", "很实用。");
        HomeActivity home = start(HomeActivity.class, null);
        RecyclerView list = rows(home, R.id.rv_courses, 3);
        // the classes come latest first: Java, Android, Python
        row(list, 1).performClick();
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        awaitText(detail, "讲得很清楚，收获很多。");
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("Android 入门实战", "王老师", "¥100.00", "很实用。")));
        // the row with an avatar, bound again to the comment without one, shows none
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.recyclerView);
        // The order of the two comments is not fixed, so the row with the added comment is looked
        // up: index 0 if it holds that text, else 1; 1 − withAvatar is then the other row.
        final int withAvatar = texts(row(comments, 0)).contains("很实用。") ? 0 : 1;
        final android.widget.ImageView avatar = (android.widget.ImageView) row(comments, withAvatar).findViewById(R.id.img_cover);
        // The avatar arrives after binding, so this waits for a drawable before the rebind checks
        // that it is cleared.
        await(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return avatar.getDrawable() != null;
            }
        });
        rebind(comments, withAvatar, 1 - withAvatar);
        org.junit.Assert.assertNull(avatar.getDrawable());
        click(detail, R.id.ll_teacher);
        UserCoverActivity teacher = next(UserCoverActivity.class);
        // The profile screen is opened with the teacher's id, 2, as queryId.
        assertEquals(2, teacher.getIntent().getIntExtra("queryId", 0));
    }

    @Test
    public void favourAndUnfavourChangeWhatTheServerHolds() throws Exception {
        HomeActivity home = loginLearner();
        RecyclerView list = rows(home, R.id.rv_courses, 3);
        // The same heart on row 0 toggles: the first tap favours, the second unfavours, each
        // checked against the server's count.
        list.getChildAt(0).findViewById(R.id.like).performClick();
        awaitText(home, "收藏成功");
        assertEquals(1, favors());
        list.getChildAt(0).findViewById(R.id.like).performClick();
        awaitText(home, "已取消收藏");
        assertEquals(0, favors());

        // from the detail: favour there, and the list follows
        list.getChildAt(0).performClick();
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        settle();
        click(detail, R.id.like);
        awaitText(detail, "已收藏");
        assertEquals(1, favors());
        DiscoverFragment discover = (DiscoverFragment) home.getSupportFragmentManager().findFragmentByTag("0");
        // The adapter's entity for row 0 must carry the favour made on the detail screen, with no
        // refresh of the list in between.
        List<DiscoverCourseEntity> shown = discoverEntities(list);
        assertEquals(1, shown.get(0).getFavor());
        click(detail, R.id.like);
        awaitText(detail, "已取消收藏");
        assertEquals(0, favors());
    }

    private static List<DiscoverCourseEntity> discoverEntities(RecyclerView list) throws Exception {
        // getDeclaredField sees only fields declared by the class it is called on, so the lookup
        // goes to the adapter's superclass, where courseEntityList is declared; if that field is
        // renamed or moved, this throws NoSuchFieldException.
        java.lang.reflect.Field field = list.getAdapter().getClass().getSuperclass().getDeclaredField("courseEntityList");
        // Opens access so get works whatever the field's visibility.
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<DiscoverCourseEntity> entities = (List<DiscoverCourseEntity>) field.get(list.getAdapter());
        return entities;
    }

    @Test
    public void theFavouriteCoursesOpenTheirDetail() throws Exception {
        HomeActivity home = loginLearner();
        // The favour is made directly through the API, so only the favourites screen and what it
        // opens are under test here.
        AppService.getsDaimaniu().favor(1, 3, 0).toBlocking().first();
        home.findViewById(R.id.tab_usr).performClick();
        settle();
        click(home, R.id.rl_likedCourses);
        FavorCoursesActivity favourites = next(FavorCoursesActivity.class);
        rows(favourites, R.id.recyclerView, 1);
        assertTrue(texts(favourites).contains("Python 数据分析"));
        rows(favourites, R.id.recyclerView, 1).getChildAt(0).performClick();
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        awaitText(detail, "Python 数据分析");
        // reached from the favourites, the course is favoured: a tap unfavours it
        click(detail, R.id.like);
        awaitText(detail, "已取消收藏");
        assertEquals(0, favors());
    }

    @Test
    public void shareGivesTheBonusOnce() throws Exception {
        HomeActivity home = loginLearner();
        rows(home, R.id.rv_courses, 3).getChildAt(0).performClick();
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        settle();
        // The share panel opens as a popup; one of its entries is tapped, and the result dialog it
        // brings is awaited below.
        click(detail, R.id.txt_share);
        settle();
        popup().getContentView().findViewById(R.id.ll_weChatFriends).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog() != null && dialog().isShowing();
            }
        });
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("分享成功，获得奖励金 ¥1.00"));
        // compareTo, unlike equals, ignores scale, so 21 and 21.00 both match; the ¥1.00 share
        // bonus brings the learner's stored bonus to 21.00.
        JsonElement bonus = user("13800000001").get("bonus");
        assertEquals(0, bonus.getAsBigDecimal().compareTo(new java.math.BigDecimal("21.00")));
    }
}
