/*
 * Renders one card per insured-account record, showing names, stock and received counts, a
 * binding-status icon, an animal type name, an insurance code and an address. onBindViewHolder
 * works out the counts once per row and uses them to choose which of the two action buttons to
 * show. It then hands the same values to setClickListeners, whose buttons open
 * AllotmentEarNewRecordActivity. The adapter keeps a reference to the caller's dataList. Animal
 * names come from the global Constant.insAnimals list.
 */
package com.sl.qcpdj.ui.earmark.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.Constant;
import com.sl.qcpdj.bean.ResultGetList;
import com.sl.qcpdj.ui.earmark.activity.AllotmentEarNewRecordActivity;

import java.util.List;

import unnamed.AppUtils;

public class DistributionAdapter extends RecyclerView.Adapter<DistributionAdapter.DistributionViewHolder> {

    /**
     * Used to inflate rows, load drawables and start the activity from the button handlers.
     */
    private Context context;
    /**
     * Held by reference, not copied: the caller's list is read on every bind and click.
     */
    private List<ResultGetList.DataBean> dataList;



    public DistributionAdapter(Context context, List<ResultGetList.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;

    }

    @NonNull
    @Override
    public DistributionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DistributionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_distribution, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull DistributionAdapter.DistributionViewHolder holder, int position) {

        // Received count adds drawn and reused quantities before the int cast, e.g. 30 drawn + 5
        // reused shows 35 and puts the row in the matched branch below.
        int number = (int) dataList.get(position).getINSUREDQTY();  //存栏数量
        int haveNumber = (int) (dataList.get(position).getDROWQTY() + dataList.get(position).getREUSE_AMOUNT());  //已领数量 ,增加已领用数量
        int animalType = (int) dataList.get(position).getANIMALTYPE();  //动物类型
        String code = dataList.get(position).getINSURANCECODE();  //保险编码

        holder.farmNameView.setText(dataList.get(position).getFARMNAME());
        holder.insuredNameView.setText(dataList.get(position).getINSUREDNAME());
        holder.numberView.setText(String.valueOf(number));

        // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to its
        // minimum size first, otherwise the icon has zero size. A value other than 0 or 1 sets no
        // icon in this bind.
        if (dataList.get(position).getIsBindUnifiedCode() == 0) {  //是否绑定统一编码，0未绑定，1已绑定
            Drawable nohavebanddrawable = context.getResources().getDrawable(R.drawable.nohaveinfo);
            nohavebanddrawable.setBounds(0, 0, nohavebanddrawable.getMinimumWidth(), nohavebanddrawable.getMinimumHeight());
            holder.whereView.setCompoundDrawables(null, null, nohavebanddrawable, null);
        } else if (dataList.get(position).getIsBindUnifiedCode() == 1) {
            Drawable havebanddrawable = context.getResources().getDrawable(R.drawable.haveinfo);
            havebanddrawable.setBounds(0, 0, havebanddrawable.getMinimumWidth(), havebanddrawable.getMinimumHeight());
            holder.whereView.setCompoundDrawables(null, null, havebanddrawable, null);
        }

        // Linear scan of the global animal list, comparing each id parsed as an int with the row's
        // type. A non-numeric id throws NumberFormatException. With no match the text is left as
        // it was, and a later match overwrites an earlier one.
        if (Constant.insAnimals != null)
            for (int i = 0;i < Constant.insAnimals.size();i++) {
                if (Integer.parseInt(Constant.insAnimals.get(i).getId()) == animalType) {
                    holder.animalTypeView.setText(Constant.insAnimals.get(i).getName());
                }
            }
        // An empty code and the literal text "null" are both shown as "无".
        if (TextUtils.isEmpty(code) || code.equals("null")) {
            holder.codeView.setText("无");
        } else {
            holder.codeView.setText(code);
        }
        holder.haveNumberView.setText(String.valueOf(haveNumber));
        // Town name followed by the village, which is left out when empty.
        holder.addressView.setText(dataList.get(position).getTOWNNAME() + (TextUtils.isEmpty(dataList.get(position).getVillage()) ? "" : dataList.get(position).getVillage()));

        // Button choice: type 2 hides both buttons. Otherwise a received count of 0 shows only the
        // allotment button, and e.g. 35 shows only the record button.
        if ((int) dataList.get(position).getINSUREDUSERTYPE() == 2) { //占位承保主体

            holder.allotmentButton.setVisibility(View.GONE);
            holder.recordButton.setVisibility(View.GONE);

        } else if (haveNumber == 0) { //未匹配过

            holder.allotmentButton.setVisibility(View.VISIBLE);
            holder.recordButton.setVisibility(View.GONE);

        } else {        //匹配过

            holder.allotmentButton.setVisibility(View.GONE);
            holder.recordButton.setVisibility(View.VISIBLE);

        }
        //父母代按钮
        if (dataList.get(position).getINSURANCECLAUSE() == 41) {
            holder.recordButton.setVisibility(View.GONE);
            holder.allotmentButton.setVisibility(View.GONE);
        }


        // Passes the stock count and animal type already worked out for this row, so the click
        // handlers do not derive them again.
        setClickListeners(holder, position, number, animalType);
    }

    /**
     * Both handlers build the same intent: account id, the can-assign flag, stock quantity and
     * animal type. The launch is skipped when AppUtils.isFastClick() returns true. The position is
     * the one captured at bind time.
     */
    private void setClickListeners(DistributionViewHolder holder, int position, int number, int animalType) {
        holder.allotmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isFastClick()) {
                    Intent intent = new Intent(context, AllotmentEarNewRecordActivity.class);
                    intent.putExtra("AccountID", dataList.get(position).getID());
                    intent.putExtra("canassign", dataList.get(position).getIsCanAssign()); //是否第一次匹配
                    intent.putExtra("insuredqty", number); //存栏数量
                    intent.putExtra("animaltype", animalType); //动物类型
                    context.startActivity(intent);
                }
            }
        });


        holder.recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isFastClick()) {
                    Intent intent = new Intent(context, AllotmentEarNewRecordActivity.class);
                    intent.putExtra("AccountID", dataList.get(position).getID());
                    intent.putExtra("canassign", dataList.get(position).getIsCanAssign()); //是否第一次匹配
                    intent.putExtra("insuredqty", number); //存栏数量
                    intent.putExtra("animaltype", animalType); //动物类型
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        return dataList == null || dataList.isEmpty() ? 0 : dataList.size();
    }

    /**
     * Looks up each row view once per inflated layout so rebinding does not search the tree again.
     */
    static class DistributionViewHolder extends RecyclerView.ViewHolder {

        private TextView farmNameView;
        private TextView insuredNameView;
        private TextView numberView;
        private TextView whereView;
        private TextView animalTypeView;
        private TextView codeView;
        private TextView haveNumberView;
        private TextView addressView;

        private Button allotmentButton;
        private Button recordButton;

        public DistributionViewHolder(@NonNull View itemView) {
            super(itemView);

            whereView = (TextView) itemView.findViewById(R.id.tv_item_distribution_where);
            codeView = (TextView) itemView.findViewById(R.id.tv_item_distribution_code);
            farmNameView = (TextView) itemView.findViewById(R.id.tv_farm_name);
            insuredNameView = (TextView) itemView.findViewById(R.id.tv_item_distribution_name);//承保名称
            animalTypeView = (TextView) itemView.findViewById(R.id.tv_item_distribution_animalType);
            numberView = (TextView) itemView.findViewById(R.id.tv_item_distribution_number);
            haveNumberView = (TextView) itemView.findViewById(R.id.tv_item_distribution_have_number);
            allotmentButton = (Button) itemView.findViewById(R.id.btn_item_distribution_allotment);
            recordButton = (Button) itemView.findViewById(R.id.btn_item_distribution_record);
            addressView = (TextView) itemView.findViewById(R.id.tv_item_yuchengbao_address);

        }
    }

}
