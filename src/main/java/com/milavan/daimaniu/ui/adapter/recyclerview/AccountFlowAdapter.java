/*
 * Lists account-flow entries in a RecyclerView, one row per entry showing its time, a signed
 * balance amount and a description, and opens a detail screen when a row is tapped.
 * onCreateViewHolder inflates the row layout and the holder binds its text views. onBindViewHolder
 * fills them from the entry at that position and re-attaches the click listener. The entry type
 * decides both the sign shown and which detail screen opens, so the two switches must stay in
 * step. The adapter keeps the list reference it was given, and that list must be non-null because
 * size and get are called on it directly.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.AccountFlowEntity;
import com.milavan.daimaniu.ui.activity.AccountDetailActivity;
import com.milavan.daimaniu.ui.activity.TransferOutDetailActivity;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.DateFormatter;

import java.util.List;

public class AccountFlowAdapter extends RecyclerView.Adapter<AccountFlowAdapter.AccountFlowViewHolder> {
    private List<AccountFlowEntity> accountFlowEntityList;
    private Context mContext;

    public AccountFlowAdapter(Context context, List<AccountFlowEntity> accountFlowEntityList) {
        this.mContext = context;
        this.accountFlowEntityList = accountFlowEntityList;
    }

    @Override
    public AccountFlowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_account_flow, parent, false);
        return new AccountFlowViewHolder(view);
    }

    @Override
    public void onBindViewHolder( AccountFlowViewHolder holder, int position) {
        // position comes from RecyclerView and lies within 0 to getItemCount() minus one for the
        // current list.
        AccountFlowEntity accountFlowEntity = accountFlowEntityList.get(position);
        holder.txtTime.setText(DateFormatter.getShortTimeLines(accountFlowEntity.getCreated()));
        StringBuilder sbMoney = new StringBuilder();
        // Types 0 and 3 show "-", types 1 and 2 show "+", and any other type shows the amount with
        // no sign; for example, type 3 with a balance that prints as 50 displays "-50".
        switch (accountFlowEntity.getType()) {
            case 0:
                sbMoney.append("-");
                break;
            case 1:
                sbMoney.append("+");
                break;
            case 2:
                sbMoney.append("+");
                break;
            case 3:
                sbMoney.append("-");
                break;
            default:
                break;
        }
        sbMoney.append(accountFlowEntity.getBanlanceMoney());


        // setText accepts the StringBuilder as a CharSequence.
        holder.txtMoney.setText(sbMoney);
        holder.txtDesc.setText(accountFlowEntity.getTargetExtra());
        // Called on every bind because holders are reused; the new listener replaces the old one,
        // so a tap always acts on the entry now shown.
        holder.addOnItemClick(accountFlowEntity);
    }

    @Override
    public int getItemCount() {
        return accountFlowEntityList.size();
    }


    class AccountFlowViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txt_time)
        TextView txtTime;
        @Bind(R.id.txt_money)
        TextView txtMoney;
        @Bind(R.id.txt_desc)
        TextView txtDesc;

        public AccountFlowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Types 0 to 2 open AccountDetailActivity with the type, the amount as a string and the
         * creation time under "type", "money" and "time". Type 3 opens TransferOutDetailActivity
         * with only the target id under "withdraw". Any other type does nothing on tap.
         */
        public void addOnItemClick(final AccountFlowEntity accountFlowEntity){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    switch (accountFlowEntity.getType()) {
                        case 0:
                            bundle.putInt("type", accountFlowEntity.getType());
                            // getBanlanceMoney must be non-null here, since toString is called on
                            // its result.
                            bundle.putString("money", accountFlowEntity.getBanlanceMoney().toString());
                            bundle.putLong("time", accountFlowEntity.getCreated());
                            CommonUtil.startActivity(itemView, AccountDetailActivity.class, bundle);
                            break;
                        case 1:
                            bundle.putInt("type", accountFlowEntity.getType());
                            bundle.putString("money", accountFlowEntity.getBanlanceMoney().toString());
                            bundle.putLong("time", accountFlowEntity.getCreated());
                            CommonUtil.startActivity(itemView, AccountDetailActivity.class, bundle);
                            break;
                        case 2:
                            bundle.putInt("type", accountFlowEntity.getType());
                            bundle.putString("money", accountFlowEntity.getBanlanceMoney().toString());
                            bundle.putLong("time", accountFlowEntity.getCreated());
                            CommonUtil.startActivity(itemView, AccountDetailActivity.class, bundle);
                            break;
                        case 3:
                            // Type 3 fills a bundle of its own, so the detail screen receives only
                            // the "withdraw" key.
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt("withdraw", accountFlowEntity.getTargetId());
                            CommonUtil.startActivity(itemView, TransferOutDetailActivity.class,bundle3);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }
}
