/*
 * View contract with one callback that receives a List of CommentEntity to display.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.CommentEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface CommentsMvpView extends MvpView {
    public void showComments(List<CommentEntity> commentEntities);
}
