/*
 * Shows a list of NewCollectionBean.DataBean records as item_survey_list rows in a RecyclerView.
 * onCreateViewHolder and onBindViewHolder only delegate to createItemHolder and bindItem, and
 * bindItem does the rest of the work. It fills text through setTextOrClear, picks a status label,
 * animal name, death count and two icons from the record, and wires two clicks. The row's 接收
 * button opens ReceiveMarkActivity with the bill code and coordinates. Tapping the title shows a
 * loading dialog and asks the server for the farm's details through requestFarmDetail. The list
 * passed in is kept, not copied, so the adapter sees any change to it.
 */
package com.sl.qcpdj.ui.bingsichu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultFarmDetialBean;
import com.sl.qcpdj.base.Constant;
import com.sl.qcpdj.bean.NewCollectionBean;
import com.sl.qcpdj.ui.shoujiche.activity.ReceiveMarkActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.DialogHelper;

public class NewCollectionListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Rows in display order. The list may be null, and getItemCount then reports zero items.
     */
    private List<NewCollectionBean.DataBean> data;

    public NewCollectionListAdapter(Context context, List<NewCollectionBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved against it.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_survey_list, parent, false));
    }

    public void bindItem(ItemViewHolder holder, int position) {
        NewCollectionBean.DataBean item = data.get(position);
        setTextOrClear(holder.tvFarmName, "", item.getFARMNAME());

        // Bill flag 11 gives the blue 查勘完毕 label and 12 gives the green 已收集 label. Any other value
        // clears the text and does not change the background.
        if (item.getBillFlag() == 11.00) {
            holder.tvCollType.setText("查勘完毕");
            holder.tvCollType.setBackgroundResource(R.drawable.shape_ellipse_blue_4);
        } else if (item.getBillFlag() == 12.00) {
            holder.tvCollType.setText("已收集");
            holder.tvCollType.setBackgroundResource(R.drawable.shape_ellipse_green_4);
        } else {
            holder.tvCollType.setText("");
        }

        setTextOrClear(holder.tvLinkman, "联系人：", item.getLINKMAN());
        setTextOrClear(holder.tvPhone, "", item.getLINKTELEPHONE());
        setTextOrClear(holder.tvBillCode, "单据编号：", item.getBILLCODE());
        // Only the part before the first 'T' is shown, so a value like 'xTy' appears as 查勘日期：x. A
        // null date leaves just the label.
        String checkDate = item.getCheckDate();
        if (null != checkDate) {
            if (checkDate.contains("T")) {
                holder.tvDate.setText("查勘日期：" + checkDate.split("T")[0]);
            } else {
                holder.tvDate.setText("查勘日期：" + checkDate);
            }
        } else {
            holder.tvDate.setText("查勘日期：");
        }

        int animalType = item.getANIMALTYPE();
        // Each insAnimals id is parsed as an int and compared to the record's type. The loop does
        // not stop at a match, so the last match wins. With no match or a null list, tvAnimal
        // keeps its previous text. A non-numeric id throws NumberFormatException.
        if (null != Constant.insAnimals) {
            for (int i = 0; i < Constant.insAnimals.size(); i++) {
                if (animalType == Integer.parseInt(Constant.insAnimals.get(i).getId())) {
                    holder.tvAnimal.setText("动物种类：" + Constant.insAnimals.get(i).getName());
                }
            }
        }

        double DISPOSEQTY = item.getDISPOSEQTY();
        // Types 10 and 11 show the count as a double, and other types cut it to an int. For
        // example, 3.7 shows as 3.7 or 3, and 5.0 shows as 5.0 or 5.
        if (animalType == 11 || animalType == 10) {
            holder.tvNumber.setText(Html.fromHtml("死亡数量：<font color = red>" + String.valueOf(DISPOSEQTY) + "</font>"));
        } else {
            holder.tvNumber.setText(Html.fromHtml("死亡数量：<font color = red>" + String.valueOf((int) DISPOSEQTY) + "</font>"));
        }


        setTextOrClear(holder.tvAddress, "地址：", item.getVILLAGE());

        // Concatenating with "" turns a null coordinate into the text "null", which the check
        // below treats as absent. The pin icon shows when at least one of the two coordinates is
        // present.
        String lon = "" + item.getLON();
        String lat = "" + item.getLAT();
        if ((!TextUtils.isEmpty(lon) && !lon.equals("null")) || (!TextUtils.isEmpty(lat) && !lat.equals("null"))) {
            holder.imgAddress.setVisibility(View.VISIBLE);
        } else {
            holder.imgAddress.setVisibility(View.GONE);
        }
        holder.imgAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        int ISINS = item.getISINS();
        // Only 0 and 1 change the insurance icon; any other value leaves the image as it was.
        if (ISINS == 0) {
            holder.imgIns.setImageResource(R.drawable.ic_canbao_no);
        } else if (ISINS == 1) {
            holder.imgIns.setImageResource(R.drawable.ic_canbao);
        }

        String EARMARKTYPE = item.getEARMARKTYPE();
        String EARMARKTYPE2 = item.getEARMARKTYPE2();
        // The type icon is hidden when ISINS is 0. When ISINS is 1, an EARMARKTYPE of "0" shows
        // the zhuan icon unless EARMARKTYPE2 is "9", and any other EARMARKTYPE shows the pu icon.
        // Both strings are dereferenced with equals, so they must be non-null on that path.
        if (ISINS == 0) {
            holder.imgBType.setVisibility(View.GONE);
        } else if (ISINS == 1) {
            if (EARMARKTYPE.equals("0")) {
                if (EARMARKTYPE2.equals("9")) {
                    holder.imgBType.setVisibility(View.GONE);
                } else {
                    holder.imgBType.setVisibility(View.VISIBLE);
                    holder.imgBType.setImageResource(R.drawable.ic_type_zhuan);
                }
            } else {
                // This branch shows the icon and sets the image.
                holder.imgBType.setVisibility(View.VISIBLE);
                holder.imgBType.setImageResource(R.drawable.ic_type_pu);
            }
        }

        holder.btnSurvey.setText("接收");

        // A new listener is set on every bind, so a recycled holder always opens the screen for
        // the record it now shows. lat and lon are passed as the strings built above, which can be
        // "null".
        holder.btnSurvey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ReceiveMarkActivity.class);
                intent.putExtra("result", item.getBILLCODE());
                intent.putExtra("lat", "" + lat);
                intent.putExtra("lon", "" + lon);
                context.startActivity(intent);
            }
        });

        // The loading dialog opened here is dismissed in onFailure of requestFarmDetail.
        holder.rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.showDefaultLoading(context);
                requestFarmDetail(item.getFarmID());
            }
        });
    }

    /**
     * Text fields are set to prefix + value only when the value is non-empty and not the literal
     * "null". Otherwise the view's text is cleared.
     */
    private static void setTextOrClear(TextView view, String prefix, String value) {
        if (!TextUtils.isEmpty(value) && !value.equals("null")) {
            view.setText(prefix + value);
        } else {
            view.setText("");
        }
    }

    /**
     * The call is asynchronous: enqueue returns at once, and Retrofit calls back later, on the
     * main thread on Android.
     */
    private void requestFarmDetail(String farmId) {
        CallManager.getBaseAPI().FarmDetial(farmId).enqueue(new Callback<ResultFarmDetialBean>() {
            @Override
            public void onResponse(Call<ResultFarmDetialBean> call, Response<ResultFarmDetialBean> response) {
                // body() is null when the HTTP status is not successful.
                ResultFarmDetialBean body = response.body();
            }

            @Override
            public void onFailure(Call<ResultFarmDetialBean> call, Throwable t) {
                DialogHelper.dismissProgress(context);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero items, so the adapter can be built before
        // data arrives.
        return data == null || data.isEmpty() ? 0 : data.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder is the only holder factory and there is a single
        // view type.
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup v, int type) {
        return createItemHolder(v, type);
    }

    /**
     * Finds each view once per inflated row, so rebinding only sets values on these fields.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlTitle;
        private TextView tvFarmName;
        private TextView tvLinkman;
        private TextView tvPhone;
        private TextView tvBillCode;
        private TextView tvDate;
        private TextView tvAnimal;
        private TextView tvNumber;
        private TextView tvAddress;
        private ImageView imgIns;
        private ImageView imgBType;
        private ImageView imgAddress;
        private Button btnSurvey;
        private TextView tvCollType;

        public ItemViewHolder(View itemView) {
            super(itemView);
            rlTitle = itemView.findViewById(R.id.rl_title_item_survey_list);
            tvFarmName = itemView.findViewById(R.id.tv_farm_name_item_survey_list);
            tvLinkman = itemView.findViewById(R.id.tv_linkman_item_survey_list);
            tvCollType = itemView.findViewById(R.id.tv_coll_item_type);
            tvPhone = itemView.findViewById(R.id.tv_phone_item_survey_list);
            tvBillCode = itemView.findViewById(R.id.tv_bill_code_item_survey_list);
            tvDate = itemView.findViewById(R.id.tv_date_item_survey_list);
            tvAnimal = itemView.findViewById(R.id.tv_animal_item_survey_list);
            tvNumber = itemView.findViewById(R.id.tv_number_item_survey_list);
            tvAddress = itemView.findViewById(R.id.tv_address_item_survey_list);
            imgIns = itemView.findViewById(R.id.img_ins_item_survey_list);
            imgBType = itemView.findViewById(R.id.img_bType_item_survey_list);
            imgAddress = itemView.findViewById(R.id.img_address_item_survey_list);
            btnSurvey = itemView.findViewById(R.id.btn_survey_item_survey_list);
        }
    }
}
