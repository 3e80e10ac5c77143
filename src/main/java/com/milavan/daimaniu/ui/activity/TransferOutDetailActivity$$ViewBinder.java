/*
 * Binds the withdrawal detail screen's fields to its views: the status header, the three-step
 * progress indicator (icons, connecting lines and labels), the account line and the time labels.
 * unbind clears them again. No click listeners are attached here. Every lookup is required, so a
 * layout missing any of these ids fails the bind with the quoted field description.
 */
package com.milavan.daimaniu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class TransferOutDetailActivity$$ViewBinder<T extends com.milavan.daimaniu.ui.activity.TransferOutDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view by id and then casts it to the declared field type. A field
    // declared with the wrong widget class therefore fails here, not later when it is used.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.txt_status, "field 'txtStatus'");
    target.txtStatus = finder.castView(view, R.id.txt_status, "field 'txtStatus'");
    view = finder.findRequiredView(source, R.id.txt_money, "field 'txtMoney'");
    target.txtMoney = finder.castView(view, R.id.txt_money, "field 'txtMoney'");
    // The three img_status views, two line_status views and three txt_status labels form the
    // progress steps that showWithdrawDetail recolors according to the status code.
    view = finder.findRequiredView(source, R.id.img_status1, "field 'imgStatus1'");
    target.imgStatus1 = finder.castView(view, R.id.img_status1, "field 'imgStatus1'");
    view = finder.findRequiredView(source, R.id.img_status2, "field 'imgStatus2'");
    target.imgStatus2 = finder.castView(view, R.id.img_status2, "field 'imgStatus2'");
    view = finder.findRequiredView(source, R.id.img_status3, "field 'imgStatus3'");
    target.imgStatus3 = finder.castView(view, R.id.img_status3, "field 'imgStatus3'");
    view = finder.findRequiredView(source, R.id.line_status1, "field 'lineStatus1'");
    target.lineStatus1 = finder.castView(view, R.id.line_status1, "field 'lineStatus1'");
    view = finder.findRequiredView(source, R.id.line_status2, "field 'lineStatus2'");
    target.lineStatus2 = finder.castView(view, R.id.line_status2, "field 'lineStatus2'");
    view = finder.findRequiredView(source, R.id.txt_status1, "field 'txtStatus1'");
    target.txtStatus1 = finder.castView(view, R.id.txt_status1, "field 'txtStatus1'");
    view = finder.findRequiredView(source, R.id.txt_status2, "field 'txtStatus2'");
    target.txtStatus2 = finder.castView(view, R.id.txt_status2, "field 'txtStatus2'");
    view = finder.findRequiredView(source, R.id.txt_status3, "field 'txtStatus3'");
    target.txtStatus3 = finder.castView(view, R.id.txt_status3, "field 'txtStatus3'");
    view = finder.findRequiredView(source, R.id.txt_account, "field 'txtAccount'");
    target.txtAccount = finder.castView(view, R.id.txt_account, "field 'txtAccount'");
    view = finder.findRequiredView(source, R.id.txt_time_done, "field 'txtTimeDone'");
    target.txtTimeDone = finder.castView(view, R.id.txt_time_done, "field 'txtTimeDone'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
    view = finder.findRequiredView(source, R.id.txt_time_init, "field 'txtTimeInit'");
    target.txtTimeInit = finder.castView(view, R.id.txt_time_init, "field 'txtTimeInit'");
  }

  @Override
  public void unbind(T target) {
    // Sets every field assigned in bind back to null, fifteen in all, so the activity holds no
    // view references after unbinding.
    target.toolbar = null;
    target.txtStatus = null;
    target.txtMoney = null;
    target.imgStatus1 = null;
    target.imgStatus2 = null;
    target.imgStatus3 = null;
    target.lineStatus1 = null;
    target.lineStatus2 = null;
    target.txtStatus1 = null;
    target.txtStatus2 = null;
    target.txtStatus3 = null;
    target.txtAccount = null;
    target.txtTimeDone = null;
    target.swipBackLayout = null;
    target.txtTimeInit = null;
  }
}
