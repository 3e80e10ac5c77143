/*
 * Walks a learner through applying to teach and a teacher through editing the teaching profile. It
 * checks each validation prompt in the order the forms raise them, then what the stub server
 * stored. Photo uploads are followed with awaitUploads, and submit() taps the form's complete
 * button and waits for the expected prompt. The back office is played by posting to admin/review,
 * and its refusal reaches the learner through the message tab.
 */
package com.milavan.daimaniu.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.google.gson.JsonObject;
import com.milavan.daimaniu.AppTest;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.ui.activity.ApplyActivity;
import com.milavan.daimaniu.ui.activity.ApplyStatusActivity;
import com.milavan.daimaniu.ui.activity.GalleryActivity;
import com.milavan.daimaniu.ui.activity.HomeActivity;
import com.milavan.daimaniu.ui.activity.TagSkillActivity;
import com.milavan.daimaniu.ui.activity.TeacherIntroActivity;
import com.milavan.daimaniu.ui.weidget.PopYearCounter;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J42 apply to teach, J43 the application's status, J44 the teacher's intro, J58 the photos
 * full-screen.
 */
public class TeacherProfileTest extends AppTest {

    /** Waits until the stub's upload host holds that many photos, and the screen has them. */
    private static void awaitUploads(final int count) throws Exception {
        // The count must match exactly, so a refused upload, which adds nothing, is not counted.
        // Settling afterwards lets the screen show the photo before the next tap.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return state().getAsJsonArray("uploads").size() == count;
            }
        });
        settle();
    }

    private static void submit(ApplyActivity apply, String tip) throws Exception {
        click(apply, R.id.complete);
        awaitText(apply, tip);
    }

    @Test
    public void applyWithBothIdPhotosThenTheBackOfficeDecides() throws Exception {
        HomeActivity home = loginLearner();
        click(home, R.id.tab_usr);
        settle();
        click(home, R.id.rl_apply);
        final ApplyActivity apply = next(ApplyActivity.class);
        submit(apply, "请上传身份证(正面)");
        // a refused upload is told, and the application waits for that photo
        click(apply, R.id.rl_IDCardFrontage);
        pickRefusedPhoto(apply);
        submit(apply, "请上传身份证(背面)");
        click(apply, R.id.rl_IDCardBackground);
        pickPhoto(apply);
        awaitUploads(1);
        // With the front refused and the back uploaded, submitting says a photo is still
        // uploading. The front is then picked again, and that second upload moves the checks on to
        // the name.
        submit(apply, "照片正在上传中,稍后再试");
        click(apply, R.id.rl_IDCardFrontage);
        pickPhoto(apply);
        awaitUploads(2);
        submit(apply, "请输入姓名");
        type(apply, R.id.me_userName, "张三");
        submit(apply, "请输入手机号");
        type(apply, R.id.me_userPhone, "1380000");
        // Seven digits fail the phone format check; the eleven digits typed next pass it.
        submit(apply, "手机号格式有误");
        type(apply, R.id.me_userPhone, "13800000001");
        submit(apply, "请完善出生年月");
        click(apply, R.id.rl_age);
        DatePickerPopWin birth = (DatePickerPopWin) popup();
        // The year and month are set directly on the date popup's wheels before confirming.
        birth.yearLoopView.setValue(1990);
        birth.monthLoopView.setValue(1);
        birth.confirmBtn.performClick();
        submit(apply, "请完善工作年限信息");
        click(apply, R.id.rl_jobYear);
        PopYearCounter years = (PopYearCounter) popup();
        // Index 4 on the work-years wheel is shown as 5 years, as the next assertion checks.
        years.yearLoopView.setCurrentItem(4);
        years.confirmBtn.performClick();
        assertTrue(texts(apply).contains("5年"));
        click(apply, R.id.complete);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return apply.isFinishing();
            }
        });

        JsonObject application = state().getAsJsonArray("applications").get(0).getAsJsonObject();
        assertEquals("张三", application.get("name").getAsString());
        assertEquals("5年", application.get("jobYear").getAsString());
        assertTrue(application.get("cer").getAsString().startsWith("http://cdn.example/milavan/"));
        // The applicant's confirm value becomes 2 both on the server and in the app's preferences.
        assertEquals(2, user("13800000001").get("confirm").getAsInt());
        assertEquals(2, AppService.getsPreferencesHelper().getIntConfig("confirm"));

        // the back office refuses it, which the learner reads from the notification
        post("admin/review", "kind=apply&id=1&pass=0&tip=" + java.net.URLEncoder.encode("证件照片不清晰", "UTF-8"));
        click(home, R.id.tab_msg);
        settle();
        click(home, R.id.switch_Right);
        // The message list holds two rows. The first opens the application's status, which must
        // show the back office's reason.
        rows(home, R.id.recyclerView, 2).getChildAt(0).performClick();
        ApplyStatusActivity status = next(ApplyStatusActivity.class);
        awaitText(status, "证件照片不清晰");
    }

    @Test
    public void theIntroKeepsThePhotoOrderAndSavesSkills() throws Exception {
        HomeActivity home = loginTeacher();
        click(home, R.id.tab_usr);
        settle();
        click(home, R.id.rl_teacherInfo);
        final TeacherIntroActivity intro = next(TeacherIntroActivity.class);
        // Two saved photos plus the add tile make three rows. Tapping the second photo opens the
        // gallery at 2/2.
        final RecyclerView covers = rows(intro, R.id.covers, 3);
        awaitText(intro, "十年 Java 与 Android 开发经验，带过上百名学员。");
        assertTrue(texts(intro).contains("Java,Android"));

        // a photo full-screen
        covers.getChildAt(1).performClick();
        GalleryActivity gallery = next(GalleryActivity.class);
        assertTrue(texts(gallery).contains("2/2"));

        // A one-character intro fails the twenty-character minimum, and an empty intro gets the
        // required-field prompt instead.
        type(intro, R.id.teacherIntro, "短");
        click(intro, R.id.complete);
        awaitText(intro, "个人经历至少20个字符");
        type(intro, R.id.teacherIntro, "");
        click(intro, R.id.complete);
        awaitText(intro, "请输入个人经历");
        type(intro, R.id.teacherIntro, "十二年 Java 开发经验，带过两百多名学员，擅长把复杂问题讲简单。");

        click(intro, R.id.rl_teacherSkills);
        TagSkillActivity skills = next(TagSkillActivity.class);
        RecyclerView tags = rows(skills, R.id.recyclerView, 4);
        // The third tag is chosen here, and the server later stores tagIds as 3.
        tags.getChildAt(2).performClick();
        settle();
        click(skills, R.id.complete);
        returnResult(intro, skills);
        settle();

        // a refused upload is told, and adds no photo
        covers.getChildAt(2).performClick();
        pickRefusedPhoto(intro);
        assertEquals(3, covers.getAdapter().getItemCount());

        // a new photo from the add tile, uploaded, goes first
        covers.getChildAt(2).performClick();
        pickPhoto(intro);
        // A photo is added to the grid only after its upload, so the test waits for the fourth row
        // instead of checking at once.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return covers.getAdapter().getItemCount() == 4;
            }
        });
        click(intro, R.id.complete);
        awaitText(intro, "修改成功");
        JsonObject teacher = user("13800000002");
        String photos = teacher.get("gallery").getAsString();
        // The new photo's URL comes first and the two seed photos keep their order after it. The
        // message argument shows the whole list if either check fails.
        assertTrue(photos, photos.startsWith("http://cdn.imagehost.example/milavan/"));
        assertTrue(photos, photos.endsWith(",http://cdn.example/seed/teacher1.png,http://cdn.example/seed/teacher2.png"));
        assertEquals("3", teacher.get("tagIds").getAsString());
        assertTrue(teacher.get("teacherIntro").getAsString().startsWith("十二年"));

        // no skill chosen
        click(intro, R.id.rl_teacherSkills);
        TagSkillActivity none = next(TagSkillActivity.class);
        // Completing the skill screen with no tap returns no skill, so saving is then refused.
        rows(none, R.id.recyclerView, 4);
        click(none, R.id.complete);
        returnResult(intro, none);
        click(intro, R.id.complete);
        awaitText(intro, "请选择擅长技能");

        // no photo
        for (int i = 0; i < 3; i++) {
            covers.getChildAt(0).findViewById(R.id.delete).performClick();
            settle();
        }
        click(intro, R.id.complete);
        awaitText(intro, "请选择个人照片");

        // a saved gallery that is empty shows the add tile alone
        AppService.getsDaimaniu().mofifyTeacherInfo(2, "", "十年 Java 开发经验，带过上百名学员。", "1").toBlocking().first();
        click(home, R.id.rl_teacherInfo);
        TeacherIntroActivity again = next(TeacherIntroActivity.class);
        awaitText(again, "十年 Java 开发经验，带过上百名学员。");
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.covers)).getAdapter().getItemCount());
    }
}
