/*
 * Checks the home screen's message tab: switching between the chat pane and the notifications, how
 * an older notification shows its date, that panes are not duplicated when the activity is
 * rebuilt, opening and deleting a notification, and the discussion groups with their members.
 * msgTab opens the tab and lets the UI settle before any pane is looked up. The panes live in the
 * child fragment manager of the tab fragment tagged "2", the chat pane under "5" and the
 * notifications under "6".
 */
package com.milavan.daimaniu.ui;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.milavan.daimaniu.AppTest;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.MsgEntity;
import com.milavan.daimaniu.ui.activity.HomeActivity;
import com.milavan.daimaniu.ui.activity.TeacherOfferClassActivity;
import com.milavan.daimaniu.ui.activity.TribeActivity;
import com.milavan.daimaniu.ui.activity.TribeMemebersActivity;
import com.milavan.daimaniu.ui.activity.UserCoverActivity;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J32 the chat pane, J33 the notifications, J34 the discussion groups, J35 a group's members.
 */
public class MsgTest extends AppTest {

    /**
     * Returns the same activity so calls can chain, as in msgTab(loginLearner()).
     */
    private static HomeActivity msgTab(HomeActivity home) throws Exception {
        click(home, R.id.tab_msg);
        settle();
        return home;
    }

    @Test
    public void theChatPaneAndTheNotificationsSwitch() throws Exception {
        HomeActivity home = loginLearner();
        // the welcome was sent on this day of an earlier month, so it shows its date
        org.joda.time.DateTime now = org.joda.time.DateTime.now();
        // Steps back a month at a time until the day of month matches today's, since minusMonths
        // keeps the day only when the earlier month has it; on the 15th, one step is enough.
        org.joda.time.DateTime then = now.minusMonths(1);
        while (then.getDayOfMonth() != now.getDayOfMonth()) {
            then = then.minusMonths(1);
        }
        // The learner's welcome notice is back-dated to that time, so the list shows it by the
        // MM月dd日 pattern checked below.
        stubserver.Rows.noticeSent(server, 1, then.getMillis());
        msgTab(home);
        // The learner has no chat session, so the chat pane shows its empty text.
        assertTrue(texts(home).contains("暂无会话"));
        click(home, R.id.switch_Right);
        rows(home, R.id.recyclerView, 1);
        assertTrue(texts(home).contains("欢迎来到代码牛，快去发现身边的课程吧。"));
        assertTrue(texts(home).contains(then.toString("MM月dd日")));
        // After switching right, the chat pane is hidden rather than removed, so its tag still
        // finds it.
        Fragment chat = messages(home).findFragmentByTag("5");
        assertTrue(chat.isHidden());
        click(home, R.id.switch_left);
        settle();
        assertTrue(messages(home).findFragmentByTag("6").isHidden());
        // built anew, as after a rotation, the tab holds each pane once
        assertEachOnce(messages(recreate(home)), "5", "6");
    }

    /** The panes of the message tab. */
    private static android.support.v4.app.FragmentManager messages(HomeActivity home) {
        // findFragmentByTag gives null until the tab fragment is added, which makes this throw, so
        // callers open the tab first.
        return home.getSupportFragmentManager().findFragmentByTag("2").getChildFragmentManager();
    }

    @Test
    public void aNotificationOpensItsScreenAndALongPressDeletesIt() throws Exception {
        HomeActivity home = msgTab(loginTeacher());
        click(home, R.id.switch_Right);
        final RecyclerView list = rows(home, R.id.recyclerView, 1);
        list.getChildAt(0).performClick();
        next(TeacherOfferClassActivity.class);
        list.getChildAt(0).performLongClick();
        settle();
        // Confirming deletes the notification on the server: one message remains there, yet user
        // 2's query returns none, so the one left is not that user's.
        dialog().findViewById(R.id.btn_confirm).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return state().getAsJsonArray("msgs").size() == 1;
            }
        });
        List<MsgEntity> left = AppService.getsDaimaniu().queryMsgs(2, 0, 15).toBlocking().first();
        assertTrue(left.isEmpty());
        settle();
        // With the last row gone, the empty hint shows again.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_hint).getVisibility());
    }

    @Test
    public void theGroupsOfPaidClassesAndTheirMembers() throws Exception {
        HomeActivity home = msgTab(loginLearner());
        com.milavan.daimaniu.model.bean.LoginUserEntity me = AppService.getsDaimaniu().queryUserInfo(1).toBlocking().first();
        // Saves user 1's profile back with its own values and a blank string as the fourth field;
        // the final rebind expects one member whose intro is empty.
        AppService.getsDaimaniu().modifyUserInfo(1, 1, me.getNickname(), me.getProvince(), me.getCity(), "",
                me.getGender(), me.getAvatar(), me.getJob(), me.getPhone()).toBlocking().first();
        click(home, R.id.img_tribe);
        TribeActivity tribes = next(TribeActivity.class);
        RecyclerView list = rows(tribes, R.id.recyclerView, 1);
        assertTrue(texts(tribes).contains("Android 入门实战"));
        list.getChildAt(0).performClick();
        TribeMemebersActivity members = next(TribeMemebersActivity.class);
        // The group of the paid class is passed on with id 4, as a long extra.
        assertEquals(4L, members.getIntent().getLongExtra("tribe_id", 0));
        RecyclerView people = rows(members, R.id.recyclerView, 2);
        assertTrue(texts(members).containsAll(java.util.Arrays.asList("王老师", "小明")));
        people.getChildAt(0).performClick();
        // The first member's profile opens with queryId 2.
        assertEquals(2, next(UserCoverActivity.class).getIntent().getIntExtra("queryId", 0));
        // a row bound again to a member with no intro shows none
        int teacher = texts(row(people, 0)).contains("王老师") ? 0 : 1;
        // Rebinding the teacher's row to the other member must leave the intro text empty, not
        // keep the teacher's.
        View row = rebind(people, teacher, 1 - teacher);
        assertEquals("", ((android.widget.TextView) row.findViewById(R.id.txt_intro)).getText().toString());
    }
}
