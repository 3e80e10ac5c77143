/*
 * Shows a coupon amount in a styled dialog, writes the same amount into two text views, and lets
 * the delete image and the confirm button both close it. The Builder gathers a context and an
 * optional amount. The constructor copies them and builds the dialog right away, so its views
 * exist before showDialog, closeDialog or setAmount run.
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

public class CouponsDialog {

    private Context mContext;
    private Dialog dialog;
    private String amount;

    @Bind(R.id.txt_money_top)
    TextView txtMoneyTop;
    @Bind(R.id.img_delete)
    ImageView imgDelete;
    @Bind(R.id.txt_money)
    TextView txtMoney;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    public CouponsDialog(Builder builder){
        this.mContext = builder.context;
        this.amount = builder.amount;
        initCouponsDialog();
    }

    private void initCouponsDialog() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_coupons);
        // Binding needs the content view set first, so the ids resolve inside the dialog.
        ButterKnife.bind(this,dialog);
        // Both amount views are filled together, and only when StringUtils.isBlank says the amount
        // is not blank; otherwise each keeps the layout's text.
        if(!StringUtils.isBlank(amount)){
            txtMoneyTop.setText(amount);
            txtMoney.setText(amount);
        }
        // Shared close handler: closing through either control reports nothing back to the caller.
        View.OnClickListener closeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        imgDelete.setOnClickListener(closeClick);
        btnConfirm.setOnClickListener(closeClick);
    }

    public void showDialog(){
        // Skips show when the dialog is already visible.
        if(!dialog.isShowing())
             dialog.show();
    }

    public void closeDialog(){
        dialog.dismiss();
    }

    /**
     * Keeps both amount views in step, with no blank check, so an empty string clears both.
     */
    public void setAmount(String amountStr){
        this.txtMoney.setText(amountStr);
        this.txtMoneyTop.setText(amountStr);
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
        public CouponsDialog build(){
            return new CouponsDialog(this);
        }
    }
}
