/*
 * Shows a list of DaiShouJiBean rows as checkable cards in a RecyclerView and opens
 * ReceiveMarkManyActivity when a card is tapped. onCreateViewHolder and onBindViewHolder forward
 * to createItemViewHolder and bindViewHolder, which inflate the card and fill its texts and icons
 * from the row at that position. Checkbox taps record a state per position in checkedStates, and
 * getCheckedRows reads those states back to return the selected rows. The constructor starts an
 * address lookup whose callback stores receiveAddress. That address is sent along with the row's
 * bill code, the coordinates and vehicleId when a card is opened.
 */
package com.sl.qcpdj.ui.shoujiche.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.Constant;
import com.sl.qcpdj.bean.result.DaiShouJiBean;
import com.sl.qcpdj.ui.shoujiche.activity.ReceiveMarkManyActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressLocator;

public class DaiShouJiAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The list reference passed in is kept as is, so positions here line up with the caller's
     * list; getItemCount returns 0 for null or empty.
     */
    private List<DaiShouJiBean.DataBean.RowsBean> rows;
    /**
     * Sent unchanged to every opened ReceiveMarkManyActivity as the vehicleID extra.
     */
    private int vehicleId;

    public DaiShouJiAdapter(Context context, List<DaiShouJiBean.DataBean.RowsBean> rows, int vehicleId) {
        this.context = context;
        this.rows = rows;
        this.vehicleId = vehicleId;
        // receiveAddress is set only when AddressLocator invokes this callback; a card tapped
        // before that sends a null receiveAddress extra.
        AddressLocator.locateWithRetry(context, this::updateReceiveAddress);
    }

    private String receiveAddress;

    private void updateReceiveAddress(double lat, double lon, String address) {
        receiveAddress = address;
    }

    private int defaultIndex = 0;
    /**
     * Selection keyed by adapter position; get returns false for a position never set, so every
     * row starts unchecked.
     */
    SparseBooleanArray checkedStates = new SparseBooleanArray();

    private void setChecked(int position, boolean isChecked) {
        checkedStates.put(position, isChecked);
    }

    private boolean isChecked(int position) {
        return checkedStates.get(position);
    }

    /**
     * Walks positions 0 to rows.size()-1 in order, so with positions 0 and 2 checked out of 3 rows
     * it returns row 0 then row 2; with nothing checked it returns an empty list.
     */
    public List<DaiShouJiBean.DataBean.RowsBean> getCheckedRows() {
        List<DaiShouJiBean.DataBean.RowsBean> checkedRows = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (isChecked(i)) {
                checkedRows.add(rows.get(i));
            }
        }
        return checkedRows;
    }

    public DaiShouJiViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new DaiShouJiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_survey_list_many,
                parent, false));
    }

    public void bindViewHolder(DaiShouJiViewHolder holder, final int position) {

        // The box is set from checkedStates on every bind because holders are recycled and would
        // otherwise show the tick of the row bound before.
        if (isChecked(position)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // Each tap flips both the stored state and the box, for the position captured when this
        // holder was bound.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChecked(position)) {
                    setChecked(position, false);
                    holder.checkBox.setChecked(false);
                } else {
                    setChecked(position, true);
                    holder.checkBox.setChecked(true);
                }
            }
        });
        final DaiShouJiBean.DataBean.RowsBean bean = rows.get(position);
        //养殖场名称
        String farmname = bean.getFARMNAME();
        // A literal "null" string is treated like an empty value and the field is cleared.
        if (!TextUtils.isEmpty(farmname) && !farmname.equals("null")) {
            holder.farmNameText.setText(farmname);
        } else {
            holder.farmNameText.setText("");
        }
        // Only bill flags 11 and 12 get a label and a coloured background; any other value clears
        // the text and leaves the background the recycled view already had.
        if (bean.getBillFlag() == 11) {
            holder.typeText.setText("查勘完毕");
            holder.typeText.setBackgroundResource(R.drawable.shape_ellipse_blue_4);
        } else if (bean.getBillFlag() == 12) {
            holder.typeText.setText("已收集");
            holder.typeText.setBackgroundResource(R.drawable.shape_ellipse_green_4);
        } else {
            holder.typeText.setText("");
        }
        //联系人
        String linkman = bean.getLINKMAN();
        if (!TextUtils.isEmpty(linkman) && !linkman.equals("null")) {
            holder.linkmanText.setText("联系人：" + linkman);
        } else {
            holder.linkmanText.setText("");
        }
        //电话
        String linktelephone = bean.getLINKTELEPHONE();
        if (!TextUtils.isEmpty(linktelephone) && !linktelephone.equals("null")) {
            holder.phoneText.setText(linktelephone);
        } else {
            holder.phoneText.setText("");
        }
        //单据编号
        String billcode = bean.getBILLCODE();
        if (!TextUtils.isEmpty(billcode) && !billcode.equals("null")) {
            holder.billCodeText.setText("单据编号：" + billcode);
        } else {
            holder.billCodeText.setText("");
        }
        //查勘日期
        String checkDate = bean.getCheckDate();
        // Only the part before the first T is shown, so a value of the form day T time displays
        // just the day; a null date leaves only the label.
        if (checkDate != null) {
            if (checkDate.contains("T")) {
                holder.dateText.setText("查勘日期：" + checkDate.split("T")[0]);
            } else {
                holder.dateText.setText("查勘日期：" + checkDate);
            }
        } else {
            holder.dateText.setText("查勘日期：");
        }
        //动物种类
        int animaltype = bean.getANIMALTYPE();
        holder.animalText.setText("");
        // Each entry's id is parsed as an int, so a non-numeric id throws NumberFormatException.
        // The loop does not stop at a match, so the last matching entry sets the text, and no
        // match leaves it empty.
        if (Constant.insAnimals != null) {
            for (int i = 0; i < Constant.insAnimals.size(); i++) {
                if (animaltype == Integer.parseInt(Constant.insAnimals.get(i).getId())) {
                    holder.animalText.setText("动物种类：" + Constant.insAnimals.get(i).getName());
                }
            }
        }

        //数量
        double disposeqty = bean.getDISPOSEQTY();
        //animaltype 为 10 或 11 时，无需强制转换
        if (animaltype == 11 || animaltype == 10) {
            // For types 10 and 11 the double is printed as is, so 2.5 shows as 2.5 and 3 as 3.0;
            // other types are cast to int, which truncates, so 2.9 shows as 2.
            holder.numberText.setText(Html.fromHtml("死亡数量：<font color = red>" + String.valueOf(disposeqty) + "</font>"));
        } else {
            holder.numberText.setText(Html.fromHtml("死亡数量：<font color = red>" + String.valueOf((int) disposeqty) + "</font>"));
        }
        //村屯名称
        String village = bean.getVILLAGE();
        if (!TextUtils.isEmpty(village) && !village.equals("null")) {
            holder.addressText.setText("地址：" + village);
        } else {
            holder.addressText.setText("");
        }
        //经纬度
        final String lonText = "" + bean.getLON();
        final String latText = "" + bean.getLAT();
        // The location icon is shown when either coordinate text is non-empty and is not the text
        // "null"; it is hidden only when both fail that test.
        if ((!TextUtils.isEmpty(lonText) && !lonText.equals("null"))
                || (!TextUtils.isEmpty(latText) && !latText.equals("null"))) {
            holder.addressImage.setVisibility(View.VISIBLE);
        } else {
            holder.addressImage.setVisibility(View.GONE);
        }
        holder.addressImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //参保状态
        int isins = bean.getISINS();
        // A value other than 0 or 1 leaves in place whatever image the recycled view showed.
        if (isins == 0) {
            //未参保
            holder.insImage.setImageResource(R.drawable.ic_canbao_no);
        } else if (isins == 1) {
            //已参保
            holder.insImage.setImageResource(R.drawable.ic_canbao);
        }
        String earmarktype = bean.getEARMARKTYPE();
        String earmarktype2 = bean.getEARMARKTYPE2();
        // For insured rows, earmark type "0" shows the zhuan icon unless the second type is "9",
        // which hides the icon; any other earmark type sets the pu icon without changing
        // visibility. equals is called on these values, so earmarktype must be non-null here, and
        // earmarktype2 must be too when earmarktype is "0".
        if (isins == 0) {
            //非参保
            holder.typeImage.setVisibility(View.GONE);
        } else if (isins == 1) {
            //参保
            if (earmarktype.equals("0")) {
                if (earmarktype2.equals("9")) {
                    holder.typeImage.setVisibility(View.GONE);
                } else {
                    holder.typeImage.setVisibility(View.VISIBLE);
                    holder.typeImage.setImageResource(R.drawable.ic_type_zhuan);
                }
            } else {
                holder.typeImage.setImageResource(R.drawable.ic_type_pu);
            }
        }
        holder.receiveButton.setText("接收");

        //条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReceiveMarkManyActivity.class);
                intent.putExtra("result", bean.getBILLCODE());
                intent.putExtra("lat", latText);
                intent.putExtra("lon", lonText);
                intent.putExtra("vehicleID", vehicleId);
                intent.putExtra("receiveAddress", receiveAddress);
                context.startActivity(intent);
            }
        });
        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty rows both give 0, so the list can be shown before any data arrives.
        if (rows == null || rows.isEmpty()) {
            return 0;
        }
        return rows.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a DaiShouJiViewHolder from
        // createItemViewHolder.
        bindViewHolder((DaiShouJiViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Looks up the card's views once per inflated item, so each bind reuses them instead of
     * calling findViewById again.
     */
    class DaiShouJiViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout titleLayout;
        private CheckBox checkBox;
        private TextView farmNameText;
        private TextView linkmanText;
        private TextView typeText;
        private TextView phoneText;
        private TextView billCodeText;
        private TextView dateText;
        private TextView animalText;
        private TextView numberText;
        private TextView addressText;
        private ImageView insImage;
        private ImageView typeImage;
        private ImageView addressImage;
        private Button receiveButton;

        public DaiShouJiViewHolder(View holderView) {
            super(holderView);
            titleLayout = (RelativeLayout) holderView.findViewById(R.id.rl_title_item_survey_list);
            checkBox = (CheckBox) holderView.findViewById(R.id.cb_item_coll_many);
            farmNameText = (TextView) holderView.findViewById(R.id.tv_farm_name_item_survey_list);
            linkmanText = (TextView) holderView.findViewById(R.id.tv_linkman_item_survey_list);
            typeText = (TextView) holderView.findViewById(R.id.tv_coll_item_type);
            phoneText = (TextView) holderView.findViewById(R.id.tv_phone_item_survey_list);
            billCodeText = (TextView) holderView.findViewById(R.id.tv_bill_code_item_survey_list);
            dateText = (TextView) holderView.findViewById(R.id.tv_date_item_survey_list);
            animalText = (TextView) holderView.findViewById(R.id.tv_animal_item_survey_list);
            numberText = (TextView) holderView.findViewById(R.id.tv_number_item_survey_list);
            addressText = (TextView) holderView.findViewById(R.id.tv_address_item_survey_list);
            insImage = (ImageView) holderView.findViewById(R.id.img_ins_item_survey_list);
            typeImage = (ImageView) holderView.findViewById(R.id.img_bType_item_survey_list);
            addressImage = (ImageView) holderView.findViewById(R.id.img_address_item_survey_list);
            receiveButton = (Button) holderView.findViewById(R.id.btn_survey_item_survey_list);
        }
    }
}
