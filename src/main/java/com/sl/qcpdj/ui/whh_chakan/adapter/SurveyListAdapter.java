/*
 * Binds a list of bills into rows of item_survey_list, one row per DataBean. The constructor keeps
 * the caller's list and a button-mode string. RecyclerView gets holders through
 * onCreateViewHolder, which delegates to createHolder, and fills them through onBindViewHolder,
 * which casts to SurveyItemHolder and calls bindItem. bindItem reads each bean field, turns empty
 * or literal "null" strings into blank or label-only text, and picks icons from numeric flags. It
 * also wires the survey button to open SurveyInfoActivity for that bill, and row highlighting
 * depends on the local DBManager record and the logged-in id stored in PrefsHelper.
 */
package com.sl.qcpdj.ui.whh_chakan.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.ResultGetNotCheckList;
import com.sl.qcpdj.base.Constant;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.ui.whh_chakan.SurveyInfoActivity;

import java.util.List;

import unnamed.PrefsHelper;

public class SurveyListAdapter  extends RecyclerView.Adapter {

  private Context context;
  /**
   * Kept as the caller's list reference, and positions index straight into it, so the owner's
   * later changes show after the adapter is notified.
   */
  private List<ResultGetNotCheckList.DataBean> dataList;
  private String formDataId;
  /**
   * Only the exact value "gone" hides each row's survey button; any other string shows it.
   */
  private String checkButtonMode;

  public SurveyListAdapter(Context context, List<ResultGetNotCheckList.DataBean> dataList, String mode) {
    this.context = context;
    this.dataList = dataList;
    this.checkButtonMode = mode;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((SurveyItemHolder) holder, position);
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the adapter can be attached before data arrives.
    if (dataList == null || dataList.isEmpty()) {
      return 0;
    }
    return dataList.size();
  }

  public SurveyItemHolder createHolder(ViewGroup parent, int viewType) {
    // Inflating against parent with attachToRoot false gives the row layout params from the
    // RecyclerView while leaving the actual attaching to it.
    return new SurveyItemHolder(LayoutInflater.from(context).inflate(R.layout.item_survey_list, parent, false));
  }

  public void bindItem(SurveyItemHolder holder, int position) {

    // Highlights the row when the local database holds a record for this bill code whose user id
    // equals the "ID" preference. Otherwise the background is reset to white, which matters
    // because holders are reused for other positions.
    if (DBManager.getInstance(context).queryOne(dataList.get(position).getBILLCODE()) != null && DBManager.getInstance(context).queryOne(dataList.get(position).getBILLCODE()).getUserId().equals(PrefsHelper.getString("ID", context))) {
      holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_survey));
    } else {
      holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
    }

    // 设置农场名称
    String farmName = dataList.get(position).getFARMNAME();
    // The literal text "null" is treated like an empty value so the word never appears on screen.
    if (!TextUtils.isEmpty(farmName) && !farmName.equals("null")) {
      holder.farmNameView.setText(farmName);
    } else {
      holder.farmNameView.setText("");
    }

    // 设置联系人
    String linkman = dataList.get(position).getLINKMAN();
    if (!TextUtils.isEmpty(linkman) && !linkman.equals("null")) {
      holder.linkmanView.setText("联系人：" + linkman);
    } else {
      holder.linkmanView.setText("联系人：");
    }

    // 设置电话
    String phone = dataList.get(position).getLINKTELEPHONE();
    if (!TextUtils.isEmpty(phone) && !phone.equals("null")) {
      holder.phoneView.setText(phone);
    } else {
      holder.phoneView.setText("");
    }

    // 设置单据编号
    String billCode = dataList.get(position).getBILLCODE();
    if (!TextUtils.isEmpty(billCode) && !billCode.equals("null")) {
      holder.billCodeView.setText("单据编号：" + billCode);
    } else {
      holder.billCodeView.setText("单据编号：");
    }

    // 设置申报日期
    String billDate = dataList.get(position).getBILLDATE();
    // Keeps the part before the first T, so a value like "abcTdef" shows "abc"; a value without T
    // shows only the label.
    if (billDate.contains("T")) {
      holder.dateView.setText("申报日期：" + billDate.split("T")[0]);
    } else {
      holder.dateView.setText("申报日期：");
    }

    // 设置动物种类
    int animal = dataList.get(position).getANIMALTYPE();
    // Finds the display name by comparing the numeric type with each entry's id parsed as an int.
    // There is no break, so if two entries share an id the last one wins.
    if (Constant.insAnimals != null) {
      for (int i = 0; i < Constant.insAnimals.size(); i++) {
        if (animal == Integer.parseInt(Constant.insAnimals.get(i).getId())) {
          holder.animalView.setText("动物种类：" + Constant.insAnimals.get(i).getName());
        }
      }
    } else {
      holder.animalView.setText("动物种类：");
    }

    // 设置申报数量
    String applyNumber = dataList.get(position).getAPPLYQTY();
    if (applyNumber != null && !applyNumber.equals("null")) {
      // Types 10 and 11 show the quantity exactly as sent. All others are parsed as float and cast
      // to int, which truncates: "12.0" becomes "12" and "3.9" becomes "3".
      if (animal == 10 || animal == 11) {
        holder.numberView.setText(Html.fromHtml("申报数量：<font color = red>" + applyNumber + "</font>"));
      } else {
        applyNumber = (int)Float.parseFloat(applyNumber) + "";
        holder.numberView.setText(Html.fromHtml("申报数量：<font color = red>" + applyNumber + "</font>"));
      }
    } else {
      holder.numberView.setText("申报数量：");
    }

    // 设置地址
    String address = dataList.get(position).getVILLAGE();
    if (!TextUtils.isEmpty(address) && !address.equals("null")) {
      holder.addressView.setText("地址：" + address);
    } else {
      holder.addressView.setText("地址：");
    }

    // 设置地址图标
    String lon = dataList.get(position).getLON();
    String lat = dataList.get(position).getLAT();
    // && binds tighter than ||, so the map icon shows when either coordinate alone is usable.
    if (!TextUtils.isEmpty(lon) && !lon.equals("null") || !TextUtils.isEmpty(lat) && !lat.equals("null")) {
      holder.addressImage.setVisibility(View.VISIBLE);
    } else {
      holder.addressImage.setVisibility(View.GONE);
    }
    holder.addressImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

      }
    });

    // 设置投保标志
    int insurance = dataList.get(position).getISINS();
    // Only the values 0 and 1 set an icon; any other value leaves the image as it was.
    if (insurance == 0) {
      holder.insImage.setImageResource(R.drawable.ic_canbao_no);
    } else if (insurance == 1) {
      holder.insImage.setImageResource(R.drawable.ic_canbao);
    }

    if (dataList.get(position).getOwnerSystemID()==1) {
      holder.xhxImage.setImageResource(R.drawable.newhe_2);
    }
    else
    {
      // Resource id 0 clears the image for rows whose owner system id is not 1, so a reused holder
      // does not keep the other badge.
      holder.xhxImage.setImageResource(0);
    }

    // 设置类型标志
    int type = dataList.get(position).getEARMARKTYPE();
    int type2 = dataList.get(position).getEARMARKTYPE2();
    // The type badge is only considered for insured rows. Type 0 with type2 9 hides it, type 0
    // otherwise shows ic_type_zhuan, and any nonzero type shows ic_type_pu. An ISINS value other
    // than 0 or 1 leaves the badge untouched.
    if (insurance == 0) {
      holder.typeImage.setVisibility(View.GONE);
    } else if (insurance == 1) {
      if (type == 0) {
        if (type2 == 9) {
          holder.typeImage.setVisibility(View.GONE);
        } else {
          holder.typeImage.setVisibility(View.VISIBLE);
          holder.typeImage.setImageResource(R.drawable.ic_type_zhuan);
        }
      } else {
        holder.typeImage.setVisibility(View.VISIBLE);
        holder.typeImage.setImageResource(R.drawable.ic_type_pu);
      }
    }

    if (checkButtonMode.equals("gone")) {
      holder.surveyButton.setVisibility(View.GONE);
    } else {
      holder.surveyButton.setVisibility(View.VISIBLE);
    }
    holder.surveyButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Writes "1" under the bill code plus "isFirstCheck" before opening the screen.
        // SurveyRecordAdapter writes "2" under the same key, so the two lists leave different
        // values there.
        PrefsHelper.putString(billCode + "isFirstCheck", "1", context);

        formDataId = dataList.get(position).getFORMDATAID();

        // Always opens SurveyInfoActivity in editable mode (true). It passes the bill code, the
        // insurance type as a string, the form id and both earmark types of the position captured
        // when this row was bound.
        SurveyInfoActivity.startWithFormId(context, dataList.get(position).getBILLCODE(), dataList.get(position).getINSURTYPE() + "", true, dataList.get(position).getFORMDATAID(),dataList.get(position).getEARMARKTYPE(),dataList.get(position).getEARMARKTYPE2());
        Log.i("tag", "onClick: ----------" +dataList.get(position).getEARMARKTYPE());
      }
    });

    holder.titleLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });

  }

  /**
   * Looks up each child view of item_survey_list once per inflated row, so bindItem only sets
   * content when rows are recycled.
   */
  class SurveyItemHolder extends RecyclerView.ViewHolder {
    private RelativeLayout titleLayout;
    private TextView farmNameView;
    private TextView linkmanView;
    private TextView phoneView;
    private TextView billCodeView;
    private TextView dateView;
    private TextView animalView;
    private TextView numberView;
    private TextView addressView;
    private ImageView insImage;
    private ImageView xhxImage;
    private ImageView typeImage;
    private ImageView addressImage;
    private Button surveyButton;

    public SurveyItemHolder(View itemView) {
      super(itemView);
      titleLayout = itemView.findViewById(R.id.rl_title_item_survey_list);
      farmNameView = itemView.findViewById(R.id.tv_farm_name_item_survey_list);
      linkmanView = itemView.findViewById(R.id.tv_linkman_item_survey_list);
      phoneView = itemView.findViewById(R.id.tv_phone_item_survey_list);
      billCodeView = itemView.findViewById(R.id.tv_bill_code_item_survey_list);
      dateView = itemView.findViewById(R.id.tv_date_item_survey_list);
      animalView = itemView.findViewById(R.id.tv_animal_item_survey_list);
      numberView = itemView.findViewById(R.id.tv_number_item_survey_list);
      addressView = itemView.findViewById(R.id.tv_address_item_survey_list);
      insImage = itemView.findViewById(R.id.img_ins_item_survey_list);
      typeImage = itemView.findViewById(R.id.img_bType_item_survey_list);
      xhxImage = itemView.findViewById(R.id.img_xhx_item_survey_list);
      addressImage = itemView.findViewById(R.id.img_address_item_survey_list);
      surveyButton = itemView.findViewById(R.id.btn_survey_item_survey_list);
    }
  }

}
