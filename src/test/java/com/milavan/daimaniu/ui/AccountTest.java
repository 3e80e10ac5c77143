/*
 * Drives the account screens as a user would: it starts an activity, types into its fields, taps,
 * and follows each screen the app asks for through next(). Each flow is then checked in three
 * places: the tips the screen shows, the stub server's state (user records and the SMS codes it
 * sent), and what the phone keeps (the uid and token settings, the cached user row and the IM
 * kit's login). Every test starts logged out on a reset server.
 */
package com.milavan.daimaniu.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.milavan.alyw.imcore.LoginSampleHelper;
import com.milavan.daimaniu.AppTest;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.dao.User;
import com.milavan.daimaniu.model.bean.LoginUserEntity;
import com.milavan.daimaniu.ui.activity.ForgetPwdActivity;
import com.milavan.daimaniu.ui.activity.HomeActivity;
import com.milavan.daimaniu.ui.activity.HtmlActivity;
import com.milavan.daimaniu.ui.activity.LoginActivity;
import com.milavan.daimaniu.ui.activity.ModifyPwdActivity;
import com.milavan.daimaniu.ui.activity.RegisterActivity;
import com.milavan.daimaniu.ui.activity.SettingActivity;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J02 log in, J03 register, J04 a forgotten password, J05 change the password, J06 log out.
 */
public class AccountTest extends AppTest {

    /**
     * Reads every row of the local user table; the tests treat row 0 as the cached logged-in user.
     */
    private static List<User> cachedUsers() {
        return AppService.getsDBHelper().getDaoSession().getUserDao().queryBuilder().build().list();
    }

    @Test
    public void aLikeWhileLoggedOutLeadsToTheLoginThatKeepsTheUser() throws Exception {
        final HomeActivity home = start(HomeActivity.class, null);
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_courses);
        // The course list fills in from the server, so the like is tapped only once a first row
        // exists.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        // A like while logged out makes the app ask for LoginActivity, which next() finds among
        // the started intents.
        list.getChildAt(0).findViewById(R.id.like).performClick();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.edit_account, "13800000001");
        type(login, R.id.edit_password, "abc123456");
        click(login, R.id.btn_login);
        next(HomeActivity.class);

        // The seed's learner has uid 1; the token setting stores the whole header value, prefix
        // included.
        assertEquals(1, AppService.getsPreferencesHelper().getIntConfig("uid"));
        assertTrue(AppService.getsPreferencesHelper().getStringConfig("token").startsWith("daimaniu "));
        LoginUserEntity cached = AppService.getsGson().fromJson(cachedUsers().get(0).getUserInfo(), LoginUserEntity.class);
        // the password is not kept on the phone
        assertNull(cached.getPassword());
        // Logging in also signs the IM kit in, under the user id "dmn1".
        assertTrue(LoginSampleHelper.getInstance().getIMKit().isLoggedIn());
        assertEquals("dmn1", LoginSampleHelper.getInstance().getIMKit().getUserId());
        // later calls carry the header: the server answers the user's own data
        assertEquals("小明", AppService.getsDaimaniu().queryUserInfo(1).toBlocking().first().getNickname());

        // with the user cached, the login screen goes straight on
        start(LoginActivity.class, null);
        // No typing happens here: with a cached user, the new login screen asks for Home by
        // itself.
        next(HomeActivity.class);
    }

    @Test
    public void registerWithTheSmsCodeAndReadTheAgreements() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.noAccount);
        RegisterActivity register = next(RegisterActivity.class);
        click(register, R.id.txt_privacy);
        // The privacy link opens HtmlActivity, which shows the agreement's title.
        HtmlActivity page = next(HtmlActivity.class);
        assertTrue(texts(page).contains("隐私保护协议"));

        type(register, R.id.edit_phoneNum, "13900000009");
        click(register, R.id.btn_smsCode);
        awaitText(register, "验证码已发送");
        // The code is read from the server's state, so the test types exactly what the server
        // sent.
        type(register, R.id.edit_smsCode, smsCode("13900000009"));
        type(register, R.id.edit_password, "newpass1");
        type(register, R.id.edit_repassword, "newpass1");
        // Both agreement boxes must be ticked, or registering stops with a tip, as the input-check
        // test shows.
        click(register, R.id.cb_privacy);
        click(register, R.id.cb_service);
        click(register, R.id.btn_register);
        next(LoginActivity.class);
        // On success the register screen asks for the login screen and finishes, and the server's
        // new user record holds the password as typed.
        assertTrue(register.isFinishing());
        assertEquals("newpass1", user("13900000009").get("password").getAsString());
    }

    @Test
    public void resetAForgottenPasswordWithTheSmsCode() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.forgetPassword);
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        type(forget, R.id.edit_account, "13800000001");
        click(forget, R.id.btn_smsCode);
        awaitText(forget, "验证码已发送");
        type(forget, R.id.edit_smsCode, smsCode("13800000001"));
        type(forget, R.id.edit_newPassword, "fresh123");
        type(forget, R.id.edit_repassword, "fresh123");
        click(forget, R.id.complete);
        awaitText(forget, "修改成功");
        assertEquals("fresh123", user("13800000001").get("password").getAsString());
        // Logging in with the new password shows that the server's record changed.
        login("13800000001", "fresh123");
    }

    @Test
    public void changeThePasswordFromTheSettings() throws Exception {
        HomeActivity home = loginLearner();
        // The user tab is shown first and the looper settled, because iv_setting lives on that
        // tab.
        home.findViewById(R.id.tab_usr).performClick();
        settle();
        click(home, R.id.iv_setting);
        SettingActivity settings = next(SettingActivity.class);
        click(settings, R.id.rl_modifyPwd);
        final ModifyPwdActivity modify = next(ModifyPwdActivity.class);
        type(modify, R.id.edit_oldpassword, "abc123456");
        type(modify, R.id.edit_newPassword, "other123");
        type(modify, R.id.edit_repassword, "other123");
        click(modify, R.id.complete);
        // A plain await is used because it stops at the first pass that finds the tip; awaitText
        // would go on to settle the main looper, which could close the screen before the
        // isFinishing check below.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(modify).contains("修改成功");
            }
        });
        assertEquals("other123", user("13800000001").get("password").getAsString());
        // the screen closes on the main thread, once the tip has been seen
        Thread.sleep(1000);
        // Thread.sleep does not run the main looper, so the screen still being open shows that its
        // close waits on that looper.
        assertFalse(modify.isFinishing());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the row is rewritten, deleted then inserted, still without the password
                List<User> users = cachedUsers();
                // The screen's close and the rewritten cached row can arrive on different passes,
                // so the loop waits until both hold.
                return modify.isFinishing() && !users.isEmpty() && AppService.getsGson()
                        .fromJson(users.get(0).getUserInfo(), LoginUserEntity.class).getPassword() == null;
            }
        });
    }

    @Test
    public void logOutAsksForTheLoginAgain() throws Exception {
        HomeActivity home = loginLearner();
        home.findViewById(R.id.tab_usr).performClick();
        settle();
        click(home, R.id.iv_setting);
        SettingActivity settings = next(SettingActivity.class);
        click(settings, R.id.btn_logout);
        LoginActivity login = next(LoginActivity.class);
        settle();
        // Logging out clears the uid back to -1, empties the user table and leaves the new login
        // screen open.
        assertEquals(-1, AppService.getsPreferencesHelper().getIntConfig("uid"));
        assertTrue(cachedUsers().isEmpty());
        assertFalse(login.isFinishing());
        try {
            // The header is gone, so the server refuses this call.
            AppService.getsDaimaniu().queryUserInfo(1).toBlocking().first();
            throw new AssertionError("the auth header stayed");
        } catch (RuntimeException expected) {
            // 请先登录
        }
        // Back from this login goes Home
        login.onBackPressed();
        next(HomeActivity.class);
    }

    @Test
    public void theInputChecksAndTheServersRefusals() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        // With every field empty, the first check that fails gives the tip.
        click(login, R.id.btn_login);
        awaitText(login, "请输入账号");
        type(login, R.id.edit_account, "13800000001");
        click(login, R.id.btn_login);
        awaitText(login, "请输入密码");
        type(login, R.id.edit_password, "wrong-pass");
        click(login, R.id.btn_login);
        awaitText(login, "密码错误");

        RegisterActivity register = start(RegisterActivity.class, null);
        click(register, R.id.btn_register);
        // The agreement boxes are checked before any field, since all fields are still empty here.
        awaitText(register, "请确定隐私保护协议");
        click(register, R.id.cb_privacy);
        click(register, R.id.btn_register);
        awaitText(register, "请确定用户服务协议");
        click(register, R.id.cb_service);
        // Each row holds the phone, code, password, repeat and expected tip. Each row gets one
        // more check past the one before, so the tip is the first check still failing; "1380000"
        // has 7 digits and gives 手机号不正确. The last row passes every check above and is refused with
        // 验证码错误.
        String[][] registerCases = {
                {"", "", "", "", "请输入手机号"},
                {"1380000", "", "", "", "手机号不正确"},
                {"13900000008", "", "", "", "请输入验证码"},
                {"13900000008", "123456", "", "", "请输入密码"},
                {"13900000008", "123456", "abc", "abc", "密码6-14位数字或字母"},
                {"13900000008", "123456", "abc12345", "abc12346", "密码不一致"},
                {"13900000008", "000000", "abc12345", "abc12345", "验证码错误"},
        };
        for (String[] c : registerCases) {
            // All four fields are overwritten on every pass, so nothing from the previous row
            // carries over.
            type(register, R.id.edit_phoneNum, c[0]);
            type(register, R.id.edit_smsCode, c[1]);
            type(register, R.id.edit_password, c[2]);
            type(register, R.id.edit_repassword, c[3]);
            click(register, R.id.btn_register);
            awaitText(register, c[4]);
        }

        ForgetPwdActivity forget = start(ForgetPwdActivity.class, null);
        String[][] forgetCases = {
                {"", "", "", "", "请输入手机号"},
                {"12", "", "", "", "手机号不正确"},
                {"13800000001", "", "", "", "请输入验证码"},
                {"13800000001", "1", "", "", "请输入密码"},
                {"13800000001", "1", "ab", "ab", "密码6-14位数字或字母"},
                {"13800000001", "1", "abc12345", "abc1234", "密码不一致"},
                {"13800000001", "999999", "abc12345", "abc12345", "验证码错误"},
        };
        for (String[] c : forgetCases) {
            type(forget, R.id.edit_account, c[0]);
            type(forget, R.id.edit_smsCode, c[1]);
            type(forget, R.id.edit_newPassword, c[2]);
            type(forget, R.id.edit_repassword, c[3]);
            click(forget, R.id.complete);
            awaitText(forget, c[4]);
        }

        // Changing the password needs a logged-in user, so the learner logs in before
        // ModifyPwdActivity is started directly.
        loginLearner();
        ModifyPwdActivity modify = start(ModifyPwdActivity.class, new Intent());
        String[][] modifyCases = {
                {"", "", "", "请输入原始密码"},
                {"abc123456", "", "", "请输入新的密码"},
                {"abc123456", "n1234567", "", "请重复新的密码"},
                {"abc123456", "n1234567", "n7654321", "新的密码输入不一致"},
                {"not-mine1", "n1234567", "n1234567", "原密码错误"},
        };
        for (String[] c : modifyCases) {
            type(modify, R.id.edit_oldpassword, c[0]);
            type(modify, R.id.edit_newPassword, c[1]);
            type(modify, R.id.edit_repassword, c[2]);
            click(modify, R.id.complete);
            awaitText(modify, c[3]);
        }
    }
}
