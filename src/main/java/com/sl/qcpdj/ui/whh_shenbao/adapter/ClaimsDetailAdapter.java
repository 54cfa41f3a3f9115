/*
 * Shows insurance claim rows in a RecyclerView and opens ClaimsRecordActivity when a row's detail
 * area is tapped. onCreateViewHolder and onBindViewHolder only forward to inflateViewHolder and
 * bindRow, which do the real work. The rows list and the Context from the constructor are shared
 * by binding and by the click handler, which reads the row again at click time.
 */
package com.sl.qcpdj.ui.whh_shenbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.ClaimsListBean;
import com.sl.qcpdj.ui.whh_shenbao.ClaimsRecordActivity;

import java.util.List;

import unnamed.AppUtils;

public class ClaimsDetailAdapter extends RecyclerView.Adapter<ClaimsDetailAdapter.MyViewHolder> {
    /**
     * Kept by reference, so a caller that changes this list afterwards must notify the adapter
     * itself.
     */
    List<ClaimsListBean.DataBean.RowsBean> rows;
    Context context;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        bindRow(holder, position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public ClaimsDetailAdapter(List<ClaimsListBean.DataBean.RowsBean> rows, Context context) {
        this.rows = rows;
        this.context = context;
    }

    public MyViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row take the parent's layout params
        // while leaving RecyclerView to add it.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_detail_claims, viewGroup,false));
    }

    public void bindRow(MyViewHolder holder,  final int position) {
        // TextUtils.isEmpty treats null and empty alike, so a missing policy code shows only the
        // label prefix followed by nothing, never the text null.
        holder.tvItemClaimsCode.setText("保单号："+ (TextUtils.isEmpty(rows.get(position).getINSURANCECODE()) ? "" : rows.get(position).getINSURANCECODE()));
        holder.tvItemClaimsName.setText(rows.get(position).getINSUREDNAME());
        holder.tvItemClaimsNumber.setText(rows.get(position).getINSUREDQTY() + "头");
        holder.tvItemClaimsMoney.setText("￥" + rows.get(position).getINSURANCEMONEY());
        holder.tvItemClaimsDeath.setText(rows.get(position).getDEATHRATE());
        holder.tvItemClaimsPfl.setText(rows.get(position).getPAYRATE());
        // Removes the text " 00:00:00" from both ends of the period and joins them with a fixed
        // separator. For example, start "A 00:00:00" and end "B 00:00:00" give "A", the separator,
        // then "B"; any other time part is left as it is.
        holder.tvItemClaimsDate.setText(rows.get(position).getINSUREDSTARTDATE().replace(" 00:00:00", "") + "至" + rows.get(position).getINSUREDENDDATE().replace(" 00:00:00", ""));
        holder.tvItemClaimsDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity starts only when AppUtils.isFastClick() returns false.
                if (!AppUtils.isFastClick()) {
                    Intent intent=new Intent(context,ClaimsRecordActivity.class);
                    // Passes the row's insurance id under the key insId. It is read from rows when
                    // the click happens, using the position captured when the row was bound.
                    intent.putExtra("insId",rows.get(position).getINSURANCEID());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null rows list counts as zero items, so the adapter can be built before any data
        // arrives.
        return (rows == null || rows.isEmpty()) ? 0 : rows.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_claims_code)
        TextView tvItemClaimsCode;
        @BindView(R.id.rel_claims_detail)
        RelativeLayout tvItemClaimsDetail;
        @BindView(R.id.tv_item_claims_name)
        TextView tvItemClaimsName;
        @BindView(R.id.tv_item_claims_number)
        TextView tvItemClaimsNumber;
        @BindView(R.id.tv_item_claims_money)
        TextView tvItemClaimsMoney;
        @BindView(R.id.tv_item_claims_death)
        TextView tvItemClaimsDeath;
        @BindView(R.id.tv_item_claims_date)
        TextView tvItemClaimsDate;
        @BindView(R.id.tv_item_claims_pfl)
        TextView tvItemClaimsPfl;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
