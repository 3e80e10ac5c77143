/*
 * Shows a balance amount in a styled dialog whose confirm button and delete image both dismiss it.
 * The Builder collects a context and optional amount text. The constructor copies them and builds
 * the dialog at once, so the views are bound and the listeners set before showDialog, closeDialog
 * or setAmount can run.
 */
package com.milavan.daimaniu.ui.weidget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.util.StringUtils;

public class BalanceDialog {

    private Context mContext;
    private Dialog dialog;
    private String amount;

    @Bind(R.id.img_delete)
    ImageView imgDelete;
    @Bind(R.id.txt_money)
    TextView txtMoney;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    public BalanceDialog(Builder builder){
        this.mContext = builder.context;
        this.amount = builder.amount;
        initView();
    }

    private void initView() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_balance);
        // Binding must follow setContentView, because the ids are looked up inside the dialog's
        // content.
        ButterKnife.bind(this,dialog);
        // When StringUtils.isBlank reports the amount blank, txtMoney keeps the text from the
        // layout.
        if(!StringUtils.isBlank(amount)){
            txtMoney.setText(amount);
        }
        // One listener is shared by both controls and only dismisses, so closing reports nothing
        // back to the caller.
        View.OnClickListener closeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        btnConfirm.setOnClickListener(closeClick);
        imgDelete.setOnClickListener(closeClick);
    }

    public void showDialog(){
        // The isShowing guard keeps a repeated call from calling show again on a visible dialog.
        if(!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void closeDialog(){
        dialog.dismiss();
    }

    public void setAmount(String amountStr){
        // Unlike the builder path, this writes the text with no blank check.
        this.txtMoney.setText(amountStr);
    }

    public static class Builder{
        private String amount;
        private Context context;
        public Builder(Context context) {
            this.context = context;
        }
        public Builder amount(String amount){
            this.amount = amount;
            return this;
        }
        public BalanceDialog build(){
            return new BalanceDialog(this);
        }
    }
}
