/*
 * Looks up MsgSystemFragment's rootView, llHint and recyclerView by id in the source, casts each
 * to its field's type and assigns it; unbind sets those three fields back to null. A missing id or
 * a view of the wrong class fails during bind, and the quoted field name appears in the error.
 */
package com.milavan.daimaniu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class MsgSystemFragment$$ViewBinder<T extends com.milavan.daimaniu.ui.fragment.MsgSystemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
    target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.rootView = null;
    target.llHint = null;
    target.recyclerView = null;
  }
}
