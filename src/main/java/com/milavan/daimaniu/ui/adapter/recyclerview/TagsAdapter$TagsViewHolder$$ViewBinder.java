/*
 * Fills a TagsViewHolder's tag text and root layout from the tag grid layout, and unbind clears
 * both, so any field added to the holder needs a line in each method.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class TagsAdapter$TagsViewHolder$$ViewBinder<T extends TagsAdapter.TagsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_tagName, "field 'txtTagName'");
    target.txtTagName = finder.castView(view, R.id.txt_tagName, "field 'txtTagName'");
    // rootView is the row container whose background the adapter recolors to show selection.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
  }

  @Override public void unbind(T target) {
    target.txtTagName = null;
    target.rootView = null;
  }
}
