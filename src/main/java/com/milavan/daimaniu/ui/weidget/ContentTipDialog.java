/*
 * Displays a message dialog with cover, title, name and content views, cancel and confirm buttons,
 * and a MsgEntity held for the caller. The constructor creates the dialog and binds its views at
 * once. Callers then fill the texts with the setters, attach one click listener and call
 * showDialog and turnOffDialog. The buttons do not dismiss on their own: the listener passed in
 * handles both and can tell them apart by view id.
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
import com.milavan.daimaniu.model.bean.MsgEntity;

/**
 * 内容提示弹窗
 */
public class ContentTipDialog {

    private Context mContext;
    private Dialog dialog;

    @Bind(R.id.img_cover)
    ImageView imgCover;
    @Bind(R.id.txt_msgTitle)
    TextView txtMsgTitle;
    @Bind(R.id.txt_msgName)
    TextView txtMsgName;
    @Bind(R.id.txt_msgContent)
    TextView txtMsgContent;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    private View.OnClickListener clickListener;

    /**
     * Stored for the caller through the getter and setter; no view of the dialog reads or shows
     * it.
     */
    private MsgEntity msgEntity;

    public ContentTipDialog(Context context){
        this.mContext = context;
        initDialog();
    }

    /**
     * 初始化弹窗
     */
    private void initDialog() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_content_tip);
        ButterKnife.bind(this, dialog);
    }

    public void setClickListener(View.OnClickListener listener){
        // A null listener is ignored, so the buttons keep any listener set earlier instead of
        // losing it.
        if(listener != null){
            btnCancel.setOnClickListener(listener);
            btnConfirm.setOnClickListener(listener);
        }
    }

    public void setTitle(String title){
        txtMsgTitle.setText(title);
    }

    public void setName(String name){
        txtMsgName.setText(name);
    }

    public void setContent(String content){
        txtMsgContent.setText(content);
    }

    public MsgEntity getMsgEntity() {
        return msgEntity;
    }

    public void setMsgEntity(MsgEntity msgEntity) {
        this.msgEntity = msgEntity;
    }

    public void showDialog(){
        // There is no isShowing check here, so the caller decides whether the dialog is already
        // visible.
        dialog.show();
    }
    public void turnOffDialog(){
        dialog.dismiss();

    }
}
