/*
 * Validates a job entry and reports the first problem to the view as a tip.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.JobMvpView;
import com.milavan.daimaniu.util.StringUtils;

public class JobPresenter extends BasePresenter<JobMvpView> {
    /**
     * A blank entry gets the enter-job tip; otherwise StringUtils.matchJob must accept it. Returns
     * true only when no tip was shown.
     */
    public boolean inputCheck(String job){
        String tip=null;
        if(StringUtils.isBlank(job))
            tip="请输入职业";
        if (tip==null&&!StringUtils.matchJob(job))
            tip="输入有误";

        if(tip!=null)
            getMvpView().showTipMessage(tip);
        return tip==null;
    }
}
