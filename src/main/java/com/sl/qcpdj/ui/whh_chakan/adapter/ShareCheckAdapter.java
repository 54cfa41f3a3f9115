/*
 * Shows one row per LengthInfo with its earmark, the number of image paths it lists, and whether
 * those images exist locally. bindHolder splits the comma-separated path string and takes the last
 * slash-separated part of each entry as a file name. It then looks for that file under the
 * qcpdj365 storage directory. The row shows a red missing count or a green normal state.
 */
package com.sl.qcpdj.ui.whh_chakan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.paramsBean.LengthInfo;
import com.sl.qcpdj.base.MyApplication;

import java.io.File;
import java.util.List;

import unnamed.StorageUtils;

public class ShareCheckAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LengthInfo> lengthInfos;

    public ShareCheckAdapter(Context context, List<LengthInfo> lengthInfos) {
        this.context = context;
        this.lengthInfos = lengthInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyHolder) holder, position);
    }


    public MyHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_share_check, parent, false));
    }

    public void bindHolder(MyHolder holder, int position) {
        LengthInfo info = lengthInfos.get(position);
        holder.itemEarmark.setText(info.getEarmark());
        // Splitting an empty string yields one empty element, which the next check counts as zero
        // images; "a/1.jpg,b/2.jpg" gives 2.
        String[] split = info.getImgPath().split(",");
        if (split.length==1&& split[0].length() == 0){//获取不到图片的时候，split.length==1，split[0].length()==0，图片数量显示0张
            holder.itemNumber.setText(0+"张");
        }else{
            holder.itemNumber.setText(split.length+"张");
        }
        int num = 0;//检测到缺少的图片数量
        for (int i = 0; i < split.length; i++) {
            String s = split[i];
            // Keeps only the text after the last slash, so "/x/y/ear1.jpg" becomes ear1.jpg and
            // the stored directory is ignored.
            String[] split1 = s.split("/");
            String img = split1[split1.length - 1];
            // The directory is resolved on every pass using the application context, not the
            // adapter's context.
            String dir2 = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator);
            File file = new File(dir2, img);
            if (!file.exists()) {
                num += 1;
            }
        }
        // Any missing file shows 缺失 (missing) with the count in red; zero missing shows 正常
        // (normal) in green.
        if (num > 0) {
            holder.itemState.setText("缺失" + num + "张");
            holder.itemState.setTextColor(Color.RED);
        }else {
            holder.itemState.setText("正常");
            holder.itemState.setTextColor(Color.GREEN);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no rows.
        if (lengthInfos == null || lengthInfos.isEmpty()) {
            return 0;
        } else {
            return lengthInfos.size();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_earmark_item_share_check)
        TextView itemEarmark;
        @BindView(R.id.tv_number_item_share_check)
        TextView itemNumber;
        @BindView(R.id.tv_state_item_share_check)
        TextView itemState;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
