/*
 * Checks what the start screen does on a first and on a later start, and that it refreshes the
 * cached user from the server. It also checks that the home screen exits on a second Back and that
 * its tabs swap fragments. The firstStart preference picks the route: unset, the slides come first
 * and set it to 1; set to 1, home opens straight away.
 */
package com.milavan.daimaniu.ui;

import android.view.View;

import com.milavan.daimaniu.AppTest;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.ui.activity.HomeActivity;
import com.milavan.daimaniu.ui.activity.SlideActivity;
import com.milavan.daimaniu.ui.activity.StartActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J01 the start with its first-run slides, J07 the double Back that exits.
 */
public class StartTest extends AppTest {

    @Test
    public void aFirstStartShowsTheSlidesThenHome() throws Exception {
        start(StartActivity.class, null);
        SlideActivity slides = next(SlideActivity.class);
        settle();
        // The flag is written once the slides show, which is what lets a later start skip them.
        assertEquals(1, AppService.getsPreferencesHelper().getIntConfig("firstStart"));
        assertTrue(texts(slides).contains("找课程"));
        slides.findViewById(R.id.btnStart).performClick();
        HomeActivity home = next(HomeActivity.class);
        settle();
        assertTrue(texts(home).containsAll(java.util.Arrays.asList("发现", "订单", "消息", "我的")));
    }

    @Test
    public void aLaterStartGoesStraightHome() throws Exception {
        // Setting the flag by hand gives the state of a device that has already seen the slides.
        AppService.getsPreferencesHelper().saveConfig("firstStart", 1);
        start(StartActivity.class, null);
        next(HomeActivity.class);
    }

    @Test
    public void theStartRefreshesTheCachedUser() throws Exception {
        loginLearner();
        // The profile is changed on the server through the API and every other field is copied
        // from the current user, so only the nickname differs from the cached row.
        com.milavan.daimaniu.model.bean.LoginUserEntity me = AppService.getsDaimaniu().queryUserInfo(1).toBlocking().first();
        AppService.getsDaimaniu().modifyUserInfo(1, 1, "新名字", me.getProvince(), me.getCity(), me.getIntro(),
                me.getGender(), me.getAvatar(), me.getJob(), me.getPhone()).toBlocking().first();
        // a new process: no auth header until the start puts the saved one back
        com.milavan.daimaniu.core.DaimaniuFactory.daimaniuClient.addAuth(null);
        start(StartActivity.class, null);
        await(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                java.util.List<com.milavan.daimaniu.dao.User> users = AppService.getsDBHelper().getDaoSession().getUserDao().loadAll();
                // the row is rewritten, deleted then inserted, so the table is empty for a moment
                if (users.isEmpty()) {
                    return false;
                }
                com.milavan.daimaniu.model.bean.LoginUserEntity cached = AppService.getsGson().fromJson(users.get(0).getUserInfo(),
                        com.milavan.daimaniu.model.bean.LoginUserEntity.class);
                // The rewritten cache must hold the server's new nickname and no password.
                return "新名字".equals(cached.getNickname()) && cached.getPassword() == null;
            }
        });
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        AppService.getsPreferencesHelper().saveConfig("firstStart", 1);
        HomeActivity home = start(HomeActivity.class, null);
        // The first Back only shows the press-again prompt and keeps the screen open. The second
        // one, sent straight after, finishes it.
        home.onBackPressed();
        awaitText(home, "再按一次退出");
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theTabsSwitchTheirScreens() throws Exception {
        HomeActivity home = start(HomeActivity.class, null);
        settle();
        home.findViewById(R.id.tab_usr).performClick();
        settle();
        // Fragments are looked up by tag: tag 3 must be visible after the user tab is clicked, and
        // tag 0 must now be hidden.
        assertEquals(View.VISIBLE, home.getSupportFragmentManager().findFragmentByTag("3").getView().getVisibility());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("0").isHidden());
    }
}
