/*
 * Runs against the stub server through AppTest's setup, checking the pieces the screens build on:
 * how settings read when missing, how HttpErrorHelper turns a refused call into the server's
 * message, how the local user table stores a user as JSON, and how the auth header decides whether
 * the server answers.
 */
package com.milavan.daimaniu;

import android.util.Base64;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.core.DaimaniuFactory;
import com.milavan.daimaniu.dao.User;
import com.milavan.daimaniu.dao.UserDao;
import com.milavan.daimaniu.model.bean.LoginUserEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;

import org.junit.Test;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * The rules the screens rest on: settings, the error answer, the cached user and the auth header.
 */
public class CoreTest extends AppTest {

    @Test
    public void aSettingNeverSavedReadsMinusOne() {
        // Each test gets a new app, so "uid" has not been saved yet; a missing int setting reads
        // as -1, not 0, and the saved 7 then reads back as 7.
        assertEquals(-1, AppService.getsPreferencesHelper().getIntConfig("uid"));
        AppService.getsPreferencesHelper().saveConfig("uid", 7);
        assertEquals(7, AppService.getsPreferencesHelper().getIntConfig("uid"));
    }

    @Test
    public void theErrorHelperReadsTheServersMessage() {
        try {
            // The refused login surfaces as a RuntimeException out of toBlocking().first(), and
            // the server's answer is read from its cause.
            AppService.getsDaimaniu().login("13800000001", "wrong-pass", 0, "test").toBlocking().first();
            fail("logged in with a wrong password");
        } catch (RuntimeException e) {
            assertEquals("密码错误", HttpErrorHelper.parseMessage(e.getCause()).getMsg());
        }
        try {
            // An IOException carries no answer from the server, so parseMessage throws instead of
            // giving a message.
            HttpErrorHelper.parseMessage(new IOException("no network"));
            fail("a failure without an answer gave a message");
        } catch (RuntimeException expected) {
            // the callers show their generic tip
        }
    }

    @Test
    public void theUserTableKeepsTheCachedUser() {
        UserDao userDao = AppService.getsDBHelper().getDaoSession().getUserDao();
        // The user is stored as one JSON string column, inserted with a null id, and parsed back
        // into LoginUserEntity with the app's Gson.
        userDao.insert(new User(null, "{\"id\":1,\"nickname\":\"小明\"}"));
        List<User> users = userDao.queryBuilder().build().list();
        assertEquals(1, users.size());
        assertEquals("小明", AppService.getsGson().fromJson(users.get(0).getUserInfo(), LoginUserEntity.class).getNickname());
    }

    @Test
    public void callsCarryTheAuthHeaderAfterAddAuth() {
        // Logging in through the service alone sets no header, since AppTest's setup cleared it
        // with addAuth(null), so the next call is refused with 请先登录.
        LoginUserEntity user = AppService.getsDaimaniu().login("13800000001", "abc123456", 0, "test").toBlocking().first();
        try {
            AppService.getsDaimaniu().queryUserInfo(user.getId()).toBlocking().first();
            fail("answered without the header");
        } catch (RuntimeException e) {
            assertEquals("请先登录", HttpErrorHelper.parseMessage(e.getCause()).getMsg());
        }
        // The header is "daimaniu " followed by Base64 of "id:token"; for id 1 and token t, that
        // is the Base64 of "1:t".
        String token = Base64.encodeToString((user.getId() + ":" + user.getToken()).getBytes(), Base64.DEFAULT);
        DaimaniuFactory.daimaniuClient.addAuth("daimaniu " + token);
        assertEquals("小明", AppService.getsDaimaniu().queryUserInfo(user.getId()).toBlocking().first().getNickname());
    }
}
