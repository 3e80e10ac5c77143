/*
 * Lets the user rate and review the course of one order. It shows the order passed in the intent,
 * records the star count the user picks, and on a tap of the complete button hands the rating and
 * text to the presenter. The presenter checks them with commentCheck and, if they pass, sends them
 * with addComments; afterComment then shows a tip and closes the screen. initViews must run after
 * the views are bound, because it uses them and sets imm, which closeSoftWindow relies on.
 */
package com.milavan.daimaniu.ui.activity;

import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.OrderBean;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.CommentMvpView;
import com.milavan.daimaniu.ui.presenter.CommentPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;

/**
 * @project DaiMaNiu
 * @description 评价界面
 */
public class CommentActivity extends BaseActivity<CommentMvpView, CommentPresenter>
        implements CommentMvpView{

    @Bind(R.id.img_cover)
    ImageView imgCover;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_price)
    TextView txtPrice;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.complete)
    TextView complete;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    @Bind(R.id.comment_editor)
    EditText commentEditor;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private InputMethodManager imm;
    private OrderBean orderBean;
    /**
     * Holds the last star count from the rating bar. It stays -1 until the user touches the bar,
     * and that -1 is what commentCheck receives if no rating was made.
     */
    private int rate = -1;
    private String comment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initViews() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
            @Override
            public void onFinish() {
                onBackPressed();
            }
        });
        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(int ratingCount) {
                rate = ratingCount;
            }
        });

        // The intent must carry a serializable OrderBean under the key orderBean, since initData
        // reads it right after this line.
        orderBean = (OrderBean) getIntent().getExtras().getSerializable("orderBean");
        initData();
    }

    private void initData() {
        // The cover field may hold several image locations separated by commas, and only the first
        // is loaded; for example, a,b loads a.
        Glide.with(this).load(orderBean.getCover().split(",")[0]).into(imgCover);
        txtName.setText(orderBean.getCourseTitle());
        txtPrice.setText(orderBean.getRealMoney().toString());
        // Only the complete button is routed to onClick here, so a tap on it starts the submit
        // path.
        complete.setOnClickListener(this);
    }

    @Override
    protected CommentMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected CommentPresenter obtainPresenter() {
        mPresenter = new CommentPresenter();
        return mPresenter;
    }

    //实现CommentMvpView接口的方法

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(swipBackLayout, tip);
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void setClickable(boolean flag) {

    }

    @Override
    public void onClick(View v) {
        closeSoftWindow();
        // The text is trimmed before the check, so a comment made only of spaces reaches
        // commentCheck as an empty string.
        comment = commentEditor.getText().toString().trim();
        if (mPresenter.commentCheck(rate, comment))//验证成功
            mPresenter.addComments(orderBean.getCourseId(), orderBean.getOrderId(), rate, comment);
    }

    @Override
    public void afterComment() {
        showTipMessage("评价成功");
        //600ms后finishActivity
        // The delay lets the success tip be seen before the screen closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 600 ms after the tip is shown, on the thread whose looper created the
                // Handler, and closes the screen.
                finish();
            }
        }, 600);
    }

    private void closeSoftWindow() {
        // Skips hiding when no view has focus or the focused view has no window token, because
        // hideSoftInputFromWindow needs that token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
