/*
 * Lists SurveyInfo records in a RecyclerView, one card per bill, showing its declare date, farm
 * name, IsIns value, insurance code and declare number. Binding a card does three things. It reads
 * shared preferences and the running-service state to label the upload button. It checks a
 * per-bill preference to enable or gray out the edit button. It counts the bill's PicBean rows
 * from DBManager to fill a circular progress bar. Upload taps and card long presses go to the two
 * listener interfaces, and the edit button opens SurveyInfoActivity for the bill.
 */
package com.sl.qcpdj.ui.whh_chakan.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.PicBean;
import com.sl.qcpdj.db.SurveyInfo;
import com.sl.qcpdj.ui.whh_chakan.SurveyInfoActivity;
import com.sl.qcpdj.view.CustomCircleProgressBar;

import java.util.List;

import unnamed.DeviceUtil;
import unnamed.PrefsHelper;

public class NotUploadAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SurveyInfo> items;
    private OnUploadClickListener uploadListener;
    private ProgressDialog progressDialog;
    private boolean editable = true;//编辑按钮是否可点击
    private OnItemLongClickListener longClickListener;

    /**
     * Reassigned on each bind, so it holds the item bound last, not necessarily the one the user
     * acted on.
     */
    private SurveyInfo currentItem;//当前操作的item

    public NotUploadAdapter(Context context, List<SurveyInfo> items) {
        this.context = context;
        this.items = items;
        progressDialog=new ProgressDialog(context);
    }


    /**
     * Only rows bound after this call pick up the new state, because bindHolder applies it.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setUploadListener(OnUploadClickListener listener) {
        this.uploadListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every row inflates item_not_upload.
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders and always builds a
        // NotUploadHolder.
        bindHolder((NotUploadHolder) holder, position);
    }

    public NotUploadHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotUploadHolder(LayoutInflater.from(context).inflate(R.layout.item_not_upload, parent, false));
    }

    public void bindHolder(NotUploadHolder holder, final int position) {
        // A null value leaves that view's current text unchanged.
        if (items.get(position).getDeclareDate()!=null){
            holder.mDate.setText(items.get(position).getDeclareDate());
        }

        if (items.get(position).getFarmName()!=null){
            holder.mName.setText(items.get(position).getFarmName());
        }
        if (items.get(position).getIsIns()!=null){
            holder.mIsCB.setText(items.get(position).getIsIns());
        }
        if (items.get(position).getInsuranceCode()!=null){
            holder.mMark.setText(items.get(position).getInsuranceCode());
        }
        if (items.get(position).getDeclareNumber()!=null){
            holder.mNumber.setText(items.get(position).getDeclareNumber());
        }

        // The button reads 暂停 (pause) only when the bill code stored under "uploading" equals this
        // bill's code and the UploadService is running. For example, a matching stored code while
        // the service is stopped still shows 上传 (upload).
        if (PrefsHelper.getString("uploading",context).equals(items.get(position).getBillCode()) && DeviceUtil.isServiceRunning(context,"com.sl.qcpdj.ui.whh_chakan.UploadService")) {
            holder.mUpload.setText("暂停");
        } else {
            holder.mUpload.setText("上传");
        }

        //编辑按钮
        // The per-bill flag is combined with the editable setting: editable with flag false or
        // absent gives an enabled blue button, otherwise a disabled gray one.
        if (editable && !PrefsHelper.getBoolean(context,items.get(position).getBillCode(),false)) {
            holder.mEdit.setBackgroundResource(R.drawable.shape_ellipse_blue);
            holder.mEdit.setEnabled(true);
        } else {
            holder.mEdit.setBackgroundResource(R.drawable.shape_ellipse_gray);
            holder.mEdit.setEnabled(false);
        }
        holder.mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the item through the captured position at click time and passes its bill
                // code, insurance type, true and both EARMARKTYPE values.
                SurveyInfoActivity.start(context,items.get(position).getBillCode(),items.get(position).getInsurType(),true,items.get(position).getEARMARKTYPE(),items.get(position).getEARMARKTYPE2());
            }
        });

        currentItem = items.get(position);
        // Queries the bill's pictures on every bind. max is the total count and progress is the
        // number with a non-empty network file name, so 5 pictures with 3 named show 3 of 5. A
        // null result shows 0 of 0.
        List<PicBean> picBeans = DBManager.getInstance(context)
                .queryPicList(currentItem.getBillCode());
        int max = picBeans == null ? 0 : picBeans.size();
        int progress = 0;
        if (picBeans != null) {
            for (PicBean picBean : picBeans) {
                if (!TextUtils.isEmpty(picBean.getNetFileName())) {
                    progress++;
                }
            }
        }

        holder.cpb.setMaxProgress(max);//图片总数
        holder.cpb.setProgress(progress);//已上传的图片数

        //上传
        holder.mUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this row's upload and edit buttons, progress bar and tip view so the
                // listener can update the row directly.
                uploadListener.onUploadClick(holder.mUpload,holder.mEdit,holder.cpb,holder.tip, position);
            }
        });
        holder.mItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press so no click follows.
                longClickListener.onItemLongClick(position);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no rows.
        if (items == null || items.isEmpty()) {
            return 0;
        } else {
            return items.size();
        }
    }


    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class NotUploadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date_item_not_upload)
        public TextView mDate;
        @BindView(R.id.tv_name_item_not_upload)
        public TextView mName;
        @BindView(R.id.tv_isCB_item_not_upload)
        public TextView mIsCB;
        @BindView(R.id.tv_mark_item_not_upload)
        public TextView mMark;
        @BindView(R.id.tv_number1_item_not_upload)
        public TextView mNumber;
        @BindView(R.id.tv_item_not_upload_tip)
        public TextView tip;
        @BindView(R.id.btn_edit_item_not_upload)
        public Button mEdit;
        @BindView(R.id.btn_upload_item_not_upload)
        public Button mUpload;
        //View，用于设置长按事件
        @BindView(R.id.item_date_item_not_upload)
        public LinearLayout mItem;
        @BindView(R.id.cpb_item_not_upload)
        public CustomCircleProgressBar cpb;

        public NotUploadHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 上传按钮点击事件
     */
    public interface OnUploadClickListener {
        /**
         * Receives the row's upload and edit buttons, its progress bar, its tip view and its
         * position.
         */
        void onUploadClick(Button button,Button button1,CustomCircleProgressBar cpb,TextView tip,int position);
    }
}
