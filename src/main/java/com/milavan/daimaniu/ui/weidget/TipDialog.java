/*
 * Shows a non-cancelable, centered tip dialog with a title, content text and one action button.
 * The constructor takes a theme, inflates dialog_tip and finds the three views. The caller fills
 * the text, sets the action and must close the dialog with hideTip, since setCancelable(false)
 * stops the back key from dismissing it.
 */
package com.milavan.daimaniu.ui.weidget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.util.StringUtils;

/**
 * 提示框
 */
public class TipDialog {

    private Dialog mDialog;
    //标题
    TextView tipTitle;
    //内容
    TextView tipContent;
    //操作
    Button btnAction;


    public TipDialog(Context context,@StyleRes int theme){
        initDialog(context, theme);
    }

    /**
     * 初始化提示框
     */
    private void initDialog(Context context, @StyleRes int theme) {
        mDialog = new Dialog(context, theme);
        mDialog.setContentView(R.layout.dialog_tip);
        mDialog.setCancelable(false);
        tipTitle = (TextView) mDialog.findViewById(R.id.tip_title);
        tipContent = (TextView) mDialog.findViewById(R.id.tip_content);
        btnAction = (Button) mDialog.findViewById(R.id.btn_action);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Enter and exit animations come from the dialog_tip style, separate from the theme passed
        // to the constructor.
        window.setWindowAnimations(R.style.dialog_tip);
    }

    public void setTipTitle(String title){
        // Blank values leave the layout's existing text instead of clearing it; the same holds in
        // setTipContent.
        if(!StringUtils.isBlank(title)){
            tipTitle.setText(title);
        }
    }

    public void setTipContent(String content){
        if(!StringUtils.isBlank(content)){
            tipContent.setText(content);
        }
    }

    public void setAction(View.OnClickListener action){
        // The button has no built-in dismiss, so the action must call hideTip if the tip should
        // close.
        btnAction.setOnClickListener(action);
    }
    public void showTip(){
        mDialog.show();
    }

    public void hideTip(){
        mDialog.dismiss();
    }
}
