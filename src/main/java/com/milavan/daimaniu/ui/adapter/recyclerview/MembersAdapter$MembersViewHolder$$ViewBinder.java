/*
 * Binds the avatar image and the nickname and intro text views of a member row into a
 * MembersViewHolder by resource id, and clears those three fields on unbind.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class MembersAdapter$MembersViewHolder$$ViewBinder<T extends MembersAdapter.MembersViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id or a view of the wrong type makes these calls throw, with the field's name
        // in the message.
        view = finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
        target.imgCover = finder.castView(view, R.id.img_cover, "field 'imgCover'");
        view = finder.findRequiredView(source, R.id.txt_nickName, "field 'txtNickName'");
        target.txtNickName = finder.castView(view, R.id.txt_nickName, "field 'txtNickName'");
        view = finder.findRequiredView(source, R.id.txt_intro, "field 'txtIntro'");
        target.txtIntro = finder.castView(view, R.id.txt_intro, "field 'txtIntro'");
    }

    @Override
    public void unbind(T target) {
        target.imgCover = null;
        target.txtNickName = null;
        target.txtIntro = null;
    }
}
