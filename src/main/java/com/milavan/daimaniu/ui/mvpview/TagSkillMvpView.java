/*
 * View contract with one callback that receives a List of TagsEntity to display.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.TagsEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface TagSkillMvpView extends MvpView {
    public void showTagsView(List<TagsEntity> tagsEntities);
}
