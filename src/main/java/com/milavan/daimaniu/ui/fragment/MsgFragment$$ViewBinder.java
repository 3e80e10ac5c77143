/*
 * Binds MsgFragment's eleven annotated view fields and clears them again, using ButterKnife's
 * Finder. bind looks up each view by id in the source object, casts it to the field's type and
 * stores it on the target. The img_tribe view also gets a click listener that calls setTribe.
 * unbind sets the same eleven fields back to null, so the fragment stops referring to them once
 * its views are gone.
 */
package com.milavan.daimaniu.ui.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;

public class MsgFragment$$ViewBinder<T extends com.milavan.daimaniu.ui.fragment.MsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is not in the source, and the
    // quoted text names the field in that error; castView fails the same way when the view's class
    // does not match the field.
    view = finder.findRequiredView(source, R.id.img_left_tip, "field 'imgLeftTip'");
    target.imgLeftTip = finder.castView(view, R.id.img_left_tip, "field 'imgLeftTip'");
    view = finder.findRequiredView(source, R.id.switch_left, "field 'switchLeft'");
    target.switchLeft = finder.castView(view, R.id.switch_left, "field 'switchLeft'");
    view = finder.findRequiredView(source, R.id.img_Right_tip, "field 'imgRightTip'");
    target.imgRightTip = finder.castView(view, R.id.img_Right_tip, "field 'imgRightTip'");
    view = finder.findRequiredView(source, R.id.switch_Right, "field 'switchRight'");
    target.switchRight = finder.castView(view, R.id.switch_Right, "field 'switchRight'");
    view = finder.findRequiredView(source, R.id.ll_mode_switch, "field 'llModeSwitch'");
    target.llModeSwitch = finder.castView(view, R.id.ll_mode_switch, "field 'llModeSwitch'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_msgContainer, "field 'llMsgContainer'");
    target.llMsgContainer = finder.castView(view, R.id.ll_msgContainer, "field 'llMsgContainer'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.txt_systemMsg, "field 'txtSystemMsg'");
    target.txtSystemMsg = finder.castView(view, R.id.txt_systemMsg, "field 'txtSystemMsg'");
    view = finder.findRequiredView(source, R.id.txt_groupMsg, "field 'txtGroupMsg'");
    target.txtGroupMsg = finder.castView(view, R.id.txt_groupMsg, "field 'txtGroupMsg'");
    // One view serves both a field and a click method, so the description names both, and the
    // later castView call names only the field.
    view = finder.findRequiredView(source, R.id.img_tribe, "field 'imgTribe' and method 'setTribe'");
    target.imgTribe = finder.castView(view, R.id.img_tribe, "field 'imgTribe'");
    // DebouncingOnClickListener ignores a click posted before the previous one has been handled,
    // so a quick double tap calls setTribe once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTribe();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears fields only; the click listener stays on the img_tribe view itself.
    target.imgLeftTip = null;
    target.switchLeft = null;
    target.imgRightTip = null;
    target.switchRight = null;
    target.llModeSwitch = null;
    target.toolbar = null;
    target.llMsgContainer = null;
    target.rootView = null;
    target.txtSystemMsg = null;
    target.txtGroupMsg = null;
    target.imgTribe = null;
  }
}
