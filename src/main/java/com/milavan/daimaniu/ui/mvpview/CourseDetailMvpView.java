/*
 * Widest view contract here, with callbacks for course info, comments, a ShareEntity bonus, adding
 * and removing a favor, sharing, and two teacher views; the interface sets no call order among
 * them.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.CommentEntity;
import com.milavan.daimaniu.model.bean.CourseEntity;
import com.milavan.daimaniu.model.bean.ShareEntity;
import com.milavan.daimaniu.model.bean.Teacher;
import com.milavan.daimaniu.model.bean.UserDetailEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface CourseDetailMvpView extends MvpView {
    public void showCourseInfo(CourseEntity courseEntity);
    public void showComments(List<CommentEntity> commentEntityList);
    public void getBonus(ShareEntity shareEntity);
    public void doFavor();
    public void deleteFavor();
    /**
     * Share content arrives as three separate strings, title, image URL and share URL, not as a
     * ShareEntity.
     */
    public void shareMsg(String title, String imgUrl, String shareUrl);
    public void showTeacherDetail(UserDetailEntity userDetailEntity);
    public void showTeacherIntro(Teacher teacherDetail);
}
