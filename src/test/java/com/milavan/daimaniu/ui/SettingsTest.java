/*
 * Drives the settings screen, reached from the user tab after a learner logs in, and checks its
 * feedback form and its about, common-questions and steps pages. Each test starts from settings(),
 * taps a row and picks up the activity that tap started with next(). Stored feedback is read back
 * from the JSON that state() returns.
 */
package com.milavan.daimaniu.ui;

import com.google.gson.JsonObject;
import com.milavan.daimaniu.AppTest;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.activity.AboutUsActivity;
import com.milavan.daimaniu.ui.activity.FeedBackActivity;
import com.milavan.daimaniu.ui.activity.HomeActivity;
import com.milavan.daimaniu.ui.activity.HtmlActivity;
import com.milavan.daimaniu.ui.activity.SettingActivity;
import com.milavan.daimaniu.ui.activity.StepActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J54 feedback, J55 about us, J56 the common questions page, J57 the steps page.
 */
public class SettingsTest extends AppTest {

    /**
     * Logs a learner in and switches to the user tab. It settles before the next click so the tab
     * has been shown, then returns the settings screen that the settings icon opens.
     */
    private static SettingActivity settings() throws Exception {
        HomeActivity home = loginLearner();
        click(home, R.id.tab_usr);
        settle();
        click(home, R.id.iv_setting);
        return next(SettingActivity.class);
    }

    @Test
    public void feedbackIsCheckedAndStored() throws Exception {
        SettingActivity settings = settings();
        click(settings, R.id.rl_feedBack);
        FeedBackActivity feedback = next(FeedBackActivity.class);
        // Each row holds a title, content and contact, then the prompt expected on submit. Every
        // row fills one more field than the one before, so the checks come in order: title,
        // content, contact present, and finally contact format, where qq12345 is refused.
        String[][] cases = {
                {"", "", "", "请输入标题"},
                {"闪退", "", "", "请输入反馈内容"},
                {"闪退", "打开订单页时闪退", "", "请输入联系方式"},
                {"闪退", "打开订单页时闪退", "qq12345", "联系方式的格式不正确"},
        };
        for (String[] c : cases) {
            type(feedback, R.id.edit_title, c[0]);
            type(feedback, R.id.edit_content, c[1]);
            type(feedback, R.id.edit_contact, c[2]);
            click(feedback, R.id.complete);
            awaitText(feedback, c[3]);
        }
        // Title and content are left from the last row, so a valid contact is all the form still
        // needs before it is sent.
        type(feedback, R.id.edit_contact, "me@mail.example");
        click(feedback, R.id.complete);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return state().getAsJsonArray("feedback").size() == 1;
            }
        });
        JsonObject stored = state().getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("打开订单页时闪退", stored.get("content").getAsString());
        assertEquals("me@mail.example", stored.get("contact").getAsString());
    }

    @Test
    public void aboutUsQuestionsAndSteps() throws Exception {
        SettingActivity settings = settings();
        click(settings, R.id.rl_aboutUs);
        AboutUsActivity about = next(AboutUsActivity.class);
        assertTrue(texts(about).containsAll(java.util.Arrays.asList("关于我们", "代码牛", "版本 1.0")));
        click(settings, R.id.rl_questions);
        HtmlActivity page = next(HtmlActivity.class);
        assertTrue(texts(page).contains("常见问题"));
        // The common-questions page is an HtmlActivity whose address arrives in the url extra.
        assertEquals("http://codeapp.example/help/problem", page.getIntent().getStringExtra("url"));
        click(settings, R.id.rl_step);
        assertTrue(texts(next(StepActivity.class)).contains("使用步骤"));
    }
}
