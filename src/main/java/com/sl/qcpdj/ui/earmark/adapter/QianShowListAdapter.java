/*
 * Lists ear marks for the sign-in page, each with a 1-based row number, an info text and a
 * check-state icon. A long press on a row opens a confirm dialog that removes that entry from the
 * caller's list and redraws the list. joinEarMarks turns the remaining entries into one
 * comma-separated string. Because the list is shared, a removal here is also seen by the caller.
 */
package com.sl.qcpdj.ui.earmark.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.RukuItemBean;

import java.util.List;

import unnamed.AppUtils;

/**
 * 签收页  list 列表adapter
 */
public class QianShowListAdapter extends RecyclerView.Adapter<QianShowListAdapter.ItemViewHolder> {

    private Context context;
    /**
     * Held by reference; deletions in the dialog change the caller's list.
     */
    private List<RukuItemBean> items;

    public QianShowListAdapter(Context context, List<RukuItemBean> items) {
        this.context = context;
        this.items = items;

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_qianshoulist, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.numberView.setText(items.get(position).getEarMark());
        // Row number is position + 1, e.g. position 0 shows "1".
        holder.codeView.setText("" + (position + 1));
        holder.infoView.setText(items.get(position).getInfo());
        // State 2 shows the passed icon and hides the info. States 3 and 1 show the not-passed icon
        // and the info.
        if (items.get(position).getIsHeYan() == 2) {  //已经过合验
            holder.stateImageView.setImageResource(R.drawable.evaluate2);
            holder.stateImageView.setVisibility(View.VISIBLE);
            holder.infoView.setVisibility(View.GONE);    //已过合验的号不显示提示信息
        } else if (items.get(position).getIsHeYan() == 3 || items.get(position).getIsHeYan() == 1) {   //有问题/无问题未合验
            holder.stateImageView.setImageResource(R.drawable.unevaluate2);
            holder.infoView.setVisibility(View.VISIBLE);  //显示提示信息
            holder.stateImageView.setVisibility(View.VISIBLE);
        }

        // Returning false means the long press is not reported as consumed. The dialog opens for
        // the position captured at bind time.
        holder.itemContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Log.i("TAG", "onLongClick: ");

                showDeleteDialog(position);
                return false;
            }
        });

    }


    /**
     * Reuses the dialog_nopermission layout and only replaces its message. Cancel has no listener
     * and just dismisses. Taps outside do not close the dialog, so the user must choose a button.
     */
    private void showDeleteDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_nopermission, null);
        TextView msgView = view.findViewById(R.id.tv_dialog_nopermisson_msg);
        msgView.setText("确认删除?");
        builder.setView(view).setTitle(AppUtils.getStringRes(R.string.tips));
        builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The positive-button listener is only called with BUTTON_POSITIVE, so this case
                // runs on confirm.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // List.remove(Object) drops the first element equal to the one at this
                        // position. notifyDataSetChanged then rebinds every row, so the row
                        // numbers are recounted.
                        items.remove(items.get(position));
                        notifyDataSetChanged();
                        break;

                }

            }
        }).setNegativeButton(AppUtils.getStringRes(R.string.cancel), null);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    @Override
    public int getItemCount() {
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    /**
     * Appends each mark and a comma, then removes the trailing comma after the last one, e.g. A,
     * B, C gives "A,B,C". One item gives "A", and an empty list gives "".
     */
    public String joinEarMarks() {
        StringBuilder earMarksBuilder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {

            earMarksBuilder.append(items.get(i).getEarMark());
            earMarksBuilder.append(",");
            if (i + 1 == items.size()) //去掉最后一个逗号
                earMarksBuilder.deleteCharAt(earMarksBuilder.length() - 1);
        }
        return earMarksBuilder.toString();

    }

    /**
     * Caches the row's views once per inflated layout; itemContainer is the long-press target.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView numberView;
        TextView codeView;
        TextView infoView;
        ImageView stateImageView;
        RelativeLayout itemContainer;

        ItemViewHolder(View itemView) {
            super(itemView);
            numberView = (TextView) itemView.findViewById(R.id.tv_number_item_qianshou);
            codeView = (TextView) itemView.findViewById(R.id.tv_code_item_qianshou);
            infoView = (TextView) itemView.findViewById(R.id.tv_info_item_qianshou);
            stateImageView = (ImageView) itemView.findViewById(R.id.img_state_item_qianshou);
            itemContainer = itemView.findViewById(R.id.ll_item_qianshou);
        }
    }
}
