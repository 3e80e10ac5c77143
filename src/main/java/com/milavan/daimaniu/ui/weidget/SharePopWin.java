/*
 * Presents a full-screen share sheet with three targets over a dimmed backdrop, sliding its panel
 * up on show and down before closing. The Builder supplies a context and a listener, and the
 * constructor inflates pop_share and routes the three targets and the root view to onClick. A tap
 * on a target passes position 1, 2 or 3 to the listener and then slides the sheet out. A tap on
 * the backdrop only slides it out. dismissPopWin animates homeContainer and dismisses the window
 * when that animation ends.
 */
package com.milavan.daimaniu.ui.weidget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.milavan.daimaniu.R;

/**
 * 自定义popupWindow
 */

public class SharePopWin extends PopupWindow implements View.OnClickListener{

    private View view;
    private Context context;
    private LinearLayout llFriend;
    private LinearLayout llMonents;
    private LinearLayout llWeibo;
    private OnPopWinClickListener listener;
    /**
     * Code sent to the listener: 1, 2 or 3 for the three targets. As a field it keeps its last
     * value between clicks.
     */
    private int position;

    /**
     * The panel that slides; the root view is not animated, so the dim backdrop stays in place
     * while the panel moves.
     */
    private View homeContainer;

    public SharePopWin(Builder builder){
        this.context = builder.context;
        this.listener = builder.listener;
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        view = LayoutInflater.from(context).
                inflate(R.layout.pop_share,null);

        llFriend = (LinearLayout) view.findViewById(R.id.ll_weChatFriends);
        llMonents = (LinearLayout) view.findViewById(R.id.ll_weChatMonent);
        llWeibo = (LinearLayout) view.findViewById(R.id.ll_weibo);
        homeContainer = view.findViewById(R.id.homeContainer);

        //设置按钮监听
        llFriend.setOnClickListener(this);
        llMonents.setOnClickListener(this);
        llWeibo.setOnClickListener(this);
        // The root fills the window, so taps outside the three targets reach this listener and
        // close the sheet.
        view.setOnClickListener(this);
        /* 设置弹出窗口特征 */
        this.setAnimationStyle(R.style.FadeInPopWin);
        this.setContentView(view);
        // Color literal 0xb0000000 is black at alpha 0xb0 (176 of 255), about 69% opaque, dimming
        // the screen behind the sheet.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // Full width and height make the window cover the screen, so the backdrop and its close
        // tap span all of it.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }


    @Override
    public void onClick(View v) {
        if(v == view){
            // Backdrop taps close the sheet without calling the listener.
            dismissPopWin();
        } else {
            switch (v.getId()){
                case R.id.ll_weChatFriends:
                    position = 1;
                    break;
                case R.id.ll_weChatMonent:
                    position = 2;
                    break;
                case R.id.ll_weibo:
                    position = 3;
                    break;
            }
            // The listener runs before the slide-out starts, and the Builder's listener must be
            // non-null because it is called without a check.
            listener.onClick(position);
            dismissPopWin();
        }

    }

    /**
     * 展示view
     */
    public void showPopWin(Activity activity){
        // A null activity makes this a no-op, so nothing is shown.
        if(null != activity){
            // Moves the panel from one full own height below, a y offset of 1.0 relative to
            // itself, up to its resting place.
            TranslateAnimation trans = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                    0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF,
                    0);
            // Anchored to the decor view at the bottom; with match_parent size the window covers
            // the whole screen.
            showAtLocation(activity.getWindow().getDecorView(),
                    Gravity.BOTTOM, 0, 0);
            trans.setDuration(300);
            trans.setInterpolator(new AccelerateDecelerateInterpolator());
            homeContainer.startAnimation(trans);
        }
    }

    /**
     * 关闭view
     */
    public void dismissPopWin(){
        // Reverse of the show motion: from rest down by one own height, accelerating over 300 ms.
        TranslateAnimation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                1);
        trans.setDuration(300);
        trans.setInterpolator(new AccelerateInterpolator());
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // dismiss runs only after the slide-out ends, so the panel is seen leaving before
                // the window disappears.
                dismiss();
            }
        });
        homeContainer.startAnimation(trans);
    }

    /**
     * 点击回调接口
     */
    public interface OnPopWinClickListener{
        void onClick(int position);
    }

    /**
     * Both values are required by the constructor; each build call makes a new popup.
     */
    public static class Builder{
        private OnPopWinClickListener listener;
        private Context context;

        public Builder(Context context,OnPopWinClickListener listener){
            this.context = context;
            this.listener = listener;
        }

        public SharePopWin build(){
            return new SharePopWin(this);
        }
    }
}
