/*
 * View contract with one callback, loadComments, that receives a List of HistoryComments records.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.HistoryComments;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface HistoryCommentsMvpView extends MvpView {
    public void loadComments(List<HistoryComments> historyCommentsList);
}
