/*
 * Shows bills in rows of item_survey_record in one of two layouts, chosen once by deadMode. The
 * normal layout has contact, address and badges; the reduced layout shows a count from DISPOSEQTY
 * and an alternate code button. In deadMode the constructor starts AddressLocator, whose callback
 * stores the device coordinates that the alternate code button later sends. Buttons report to the
 * host through OnPositionClickListener and checkbox toggles through OnItemCheckListener. Both code
 * buttons call requestQrCode, which posts a GetQrCodeDataRequest with Retrofit and opens
 * CodeActivity with the returned data; checked rows are tracked by position in checkedStates and
 * read back with getCheckedItems.
 */
package com.sl.qcpdj.ui.whh_chakan.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultGetNotCheckList;
import com.sl.qcpdj.base.Constant;
import com.sl.qcpdj.bean.GetQrCodeData;
import com.sl.qcpdj.bean.request.GetQrCodeDataRequest;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.ui.whh_chakan.CodeActivity;
import com.sl.qcpdj.ui.whh_chakan.SurveyInfoActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AddressLocator;
import unnamed.DialogHelper;
import unnamed.PrefsHelper;

public class SurveyRecordAdapter extends RecyclerView.Adapter {

  private Context context;
  private List<ResultGetNotCheckList.DataBean> dataList;
  /**
   * Device coordinates from AddressLocator. They stay 0.0 until the callback runs, so a click
   * before then sends "0.0".
   */
  private double latitude;
  private double longitude;
  /**
   * Fixed at construction; it selects the reduced layout and changes what the survey button does.
   */
  private boolean deadMode;
  private boolean editable = true; // 是否可编辑，或者仅可查看
  /**
   * Controls checkbox visibility in bindItem and starts false.
   */
  private boolean checkable = false;
  /**
   * Must be set through setPositionListener before the clear button, or the survey button in
   * deadMode, is clicked, since both call it directly.
   */
  OnPositionClickListener positionListener;
  /**
   * Keys are adapter positions, not items, so the marks stay with indexes if dataList is reordered
   * or shortened.
   */
  SparseBooleanArray checkedStates = new SparseBooleanArray(); // 记录CheckBox的选中状态
  /**
   * Called on each accepted checkbox toggle; it must be set before a row with BILLFLAG 11 is
   * toggled.
   */
  private OnItemCheckListener selectListener;

  public SurveyRecordAdapter(Context context, List<ResultGetNotCheckList.DataBean> dataList, boolean deadMode) {
    this.context = context;
    this.dataList = dataList;
    this.deadMode = deadMode;
    if (deadMode) {
      // The callback receives longitude, latitude and address in that order; only the two
      // coordinates are kept.
      AddressLocator.locateWithRetry(context, (longValue, latValue, addressValue) -> {
        setLocation(longValue, latValue, addressValue);
      });
    }
  }


  private void setChecked(int position, boolean isChecked) {
    checkedStates.put(position, isChecked);
  }

  private boolean isChecked(int position) {
    // SparseBooleanArray.get returns false for a position never stored, so rows never toggled
    // count as unchecked.
    return checkedStates.get(position);
  }

  /**
   * Walks every index of dataList and collects the beans whose position is marked, in list order.
   */
  public List<ResultGetNotCheckList.DataBean> getCheckedItems() {
    List<ResultGetNotCheckList.DataBean> checkedItems = new ArrayList<>();
    for (int i = 0; i < dataList.size(); i++) {
      if (isChecked(i)) {
        checkedItems.add(dataList.get(i));
      }
    }
    return checkedItems;
  }


  /**
   * The address argument is not stored.
   */
  private void setLocation(double longValue, double latValue, String addressValue) {
    this.longitude = longValue;
    this.latitude = latValue;
  }

  public interface OnPositionClickListener {
    public void onPositionClick(int position);
  }

  public void setPositionListener(OnPositionClickListener positionListener) {
    this.positionListener = positionListener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((RecordViewHolder) holder, position);
  }

  @Override
  public int getItemCount() {
    if (dataList == null || dataList.isEmpty()) {
      return 0;
    }
    return dataList.size();
  }

  public RecordViewHolder createHolder(ViewGroup parent, int viewType) {
    return new RecordViewHolder(View.inflate(context, R.layout.item_survey_record, null));
  }

  /**
   * The bean and position are captured by the click listeners created below, so each click acts on
   * the row as it was bound.
   */
  public void bindItem(RecordViewHolder holder, int _position) {
    holder.checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
    int position = _position;
    ResultGetNotCheckList.DataBean item = dataList.get(position);

    // Hides the clear button, the detail and bottom sections and the empty hint, and shows the
    // alternate code button. The contact, address and badge views are not filled in this mode.
    if (deadMode) {
      holder.clearButton.setVisibility(View.GONE);
      holder.detailLayout.setVisibility(View.GONE);
      holder.nullHintView.setVisibility(View.GONE);
      holder.codeButtonAlt.setVisibility(View.VISIBLE);
      holder.bottomLayout.setVisibility(View.GONE);
    } else {
      // Uses the same highlight rule as the survey list. A local record for this bill code owned
      // by the stored "ID" user tints the row and shows the clear button; otherwise the row is
      // white and the button is hidden.
      if (DBManager.getInstance(context).queryOne(dataList.get(position).getBILLCODE()) != null && DBManager.getInstance(context).queryOne(dataList.get(position).getBILLCODE()).getUserId().equals(PrefsHelper.getString("ID", context))) {
        holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_survey));
        holder.clearButton.setVisibility(View.VISIBLE);
      } else {
        holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.clearButton.setVisibility(View.GONE);
      }

      holder.clearButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Hands the position to the host, which decides what clearing does.
          positionListener.onPositionClick(position);
        }
      });

      // 设置联系人
      String linkman = item.getLINKMAN();
      if (!TextUtils.isEmpty(linkman) && !linkman.equals("null")) {
        holder.linkmanView.setText("联系人：" + linkman);
      } else {
        holder.linkmanView.setText("");
      }

      // 设置电话
      String phone = item.getLINKTELEPHONE();
      if (!TextUtils.isEmpty(phone) && !phone.equals("null")) {
        holder.phoneView.setText(phone);
      } else {
        holder.phoneView.setText("");
      }

      // 设置地址
      String address = item.getVILLAGE();
      if (!TextUtils.isEmpty(address) && !address.equals("null")) {
        holder.addressView.setText("地址：" + address);
      } else {
        holder.addressView.setText("");
      }

      // 设置地址图标
      String lon = item.getLON();
      String lat = item.getLAT();
      // && binds tighter than ||, so either usable coordinate keeps the map icon; with neither,
      // the icon is hidden.
      if (!TextUtils.isEmpty(lon) && !lon.equals("null") || !TextUtils.isEmpty(lat) && !lat.equals("null")) {
        holder.addressImage.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
          }
        });
      } else {
        holder.addressImage.setVisibility(View.GONE);
      }

      // 设置投保标志
      int insurance = item.getISINS();
      if (insurance == 0) {
        holder.insImage.setImageResource(R.drawable.ic_canbao_no);
      } else if (insurance == 1) {
        holder.insImage.setImageResource(R.drawable.ic_canbao);
      }

      // 设置类型标志
      int type = item.getEARMARKTYPE();
      int type2 = dataList.get(position).getEARMARKTYPE2();
      // Unlike the survey list, the type badge here does not depend on ISINS. Type 0 with type2 9
      // hides it, other type 0 rows show ic_type_zhuan, and nonzero types show ic_type_pu.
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

      if (dataList.get(position).getOwnerSystemID()==1)
      {
        holder.xhxImage.setImageResource(R.drawable.newhe_2);
      }
      else
      {
        holder.xhxImage.setImageResource(0);
      }

    }

    // 设置农场名称
    String farmName = item.getFARMNAME();
    if (!TextUtils.isEmpty(farmName) && !farmName.equals("null")) {
      holder.farmNameView.setText(farmName);
    } else {
      holder.farmNameView.setText("");
    }

    // 设置单据编号
    String billCode = item.getBILLCODE();
    if (!TextUtils.isEmpty(billCode) && !billCode.equals("null")) {
      holder.billCodeView.setText("单据编号：" + billCode);
    }

    // 设置申报日期
    String billDate = item.getBILLDATE();
    // Keeps the date up to the first T as the survey list does. Without a T the whole line is
    // blanked rather than left as a bare label.
    if (billDate.contains("T")) {
      holder.dateView.setText("申报日期：" + billDate.split("T")[0]);
    } else {
      holder.dateView.setText("");
    }

    // 设置动物种类
    int animal = item.getANIMALTYPE();
    // Same lookup as the survey list; the last entry whose parsed id matches sets the text.
    if (Constant.insAnimals != null) {
      for (int i = 0; i < Constant.insAnimals.size(); i++) {
        if (animal == Integer.parseInt(Constant.insAnimals.get(i).getId())) {
          holder.animalView.setText("动物种类：" + Constant.insAnimals.get(i).getName());
        }
      }
    }

    // deadMode shows DISPOSEQTY under a death-count label; otherwise APPLYQTY is shown. In both
    // cases types 10 and 11 print the raw string and other types are truncated to an int, so "5.0"
    // shows as 5.
    if (deadMode) {

      String deadNumber = item.getDISPOSEQTY();
      if (animal == 10 || animal == 11) {
        holder.numberView.setText(Html.fromHtml("死亡数量：<font color = red>" + deadNumber + "</font>"));
      } else {
        deadNumber = (int)Float.parseFloat(deadNumber) + "";
        holder.numberView.setText(Html.fromHtml("死亡数量：<font color = red>" + deadNumber + "</font>"));
      }
    } else {
      // 设置申报数量
      String applyNumber = item.getAPPLYQTY();
      if (animal == 10 || animal == 11) {
        holder.numberView.setText(Html.fromHtml("申报数量：<font color = red>" + applyNumber + "</font>"));
      } else {
        applyNumber = (int)Float.parseFloat(applyNumber) + "";
        holder.numberView.setText(Html.fromHtml("申报数量：<font color = red>" + applyNumber + "</font>"));
      }
    }

    // deadMode always gives the button the edit label; otherwise the label follows editable.
    if (deadMode) {
      holder.surveyButton.setText("编辑");
    } else {
      if (editable) {
        holder.surveyButton.setText("编辑");
      } else {
        holder.surveyButton.setText("查看");
      }
    }

    holder.surveyButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // In deadMode the host handles the click. Otherwise "2" is stored under the bill code plus
        // "isFirstCheck" and SurveyInfoActivity opens with editable read at click time, so
        // setEditable also affects buttons already bound.
        if (deadMode) {
          positionListener.onPositionClick(position);
        } else {
          String billCode = item.getBILLCODE();
          PrefsHelper.putString(billCode + "isFirstCheck", "2", context);
          SurveyInfoActivity.startWithFormId(context, billCode, item.getINSURTYPE() + "", editable, item.getFORMDATAID(),item.getEARMARKTYPE(),item.getEARMARKTYPE2());

        }
      }
    });

    holder.codeButtonAlt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Sends the device coordinates held in the fields when clicked, not when bound, together
        // with this bill's ID.
        requestQrCode(item.getID(), String.valueOf(latitude), String.valueOf(longitude));
      }
    });

    holder.checkBox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only bills with BILLFLAG 11 can be toggled, and the stored state, the box and the
        // listener are updated together. Any other bill shows a toast and the box is forced back
        // to unchecked.
        if (item.getBILLFLAG() == 11) {
          if (isChecked(position)) {
            setChecked(position, false);
            holder.checkBox.setChecked(false);
            selectListener.onItemChecked(holder.checkBox, position, false);
          } else {
            setChecked(position, true);
            holder.checkBox.setChecked(true);
            selectListener.onItemChecked(holder.checkBox, position, true);
          }
        } else {
          Toast.makeText(context, "此单据不能生成交接码", Toast.LENGTH_SHORT).show();
          holder.checkBox.setChecked(false);
        }
      }
    });

    // Restores the box from checkedStates, because a reused holder may still show the previous
    // position's state.
    if (isChecked(position)) {
      holder.checkBox.setChecked(true);
    } else {
      holder.checkBox.setChecked(false);
    }

    // The per-row code button appears only for BILLFLAG 11, the same rule the checkbox uses.
    holder.codeButton.setVisibility(item.getBILLFLAG() == 11 ? View.VISIBLE : View.GONE);
    holder.codeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Uses the bill's own LAT and LON strings rather than the device location.
        requestQrCode(item.getID(), item.getLAT(), item.getLON());
      }
    });

  }

  public void setSelectListener(OnItemCheckListener selectListener) {
    this.selectListener = selectListener;
  }


  public interface OnItemCheckListener {
    void onItemChecked(View view, int position, boolean isChecked);
  }

  /**
   * Shows a loading dialog, then posts the request asynchronously; each callback dismisses the
   * dialog before showing a result or an error.
   */
  private void requestQrCode(String ID, String latitude, String longitude) {
    DialogHelper.showLoading(context, "二维码生成中..");
    // The request takes the "时间" preference and the ID, then longitude before latitude; the
    // remaining numbers and the empty string are fixed values.
    GetQrCodeDataRequest vo = new GetQrCodeDataRequest(PrefsHelper.getString("时间", context), ID, longitude + "", latitude + "", 1, 0, "", 0);
    Call<GetQrCodeData> call = CallManager.getBaseAPI().GetQrCodeData(vo);
    Log.i("tag", new Gson().toJson(vo));
    call.enqueue(new Callback<GetQrCodeData>() {
      @Override
      public void onResponse(Call<GetQrCodeData> call, Response<GetQrCodeData> response) {
        DialogHelper.dismissProgress(context);
        // Retrofit's body() is null when the response was unsuccessful or empty, which is reported
        // as a network problem.
        GetQrCodeData bean = response.body();

        if (bean != null) {
          Log.i("tag", new Gson().toJson(bean));
          // On success the returned data goes to CodeActivity as "id" with type 4. When isError is
          // set, the server message is shown instead.
          if (!bean.isIsError()) {
            Intent intent = new Intent(context, CodeActivity.class);
            intent.putExtra("type", 4);
            intent.putExtra("id", bean.getData());
            context.startActivity(intent);
          } else {
            DialogHelper.dismissProgress(context);
            DialogHelper.showErrorTip(context, bean.getMessage());
          }
        } else {
          DialogHelper.dismissProgress(context);
          DialogHelper.showErrorTip(context, "请检查网络");
        }
      }

      @Override
      public void onFailure(Call<GetQrCodeData> call, Throwable t) {
        // Transport failures show the throwable's text appended to the network hint.
        DialogHelper.dismissProgress(context);
        DialogHelper.showErrorTip(context, "请检查网络" + t.toString());
      }
    });
  }

  /**
   * Button labels change on the next bind; survey clicks already read the field directly.
   */
  public void setEditable(boolean status) {
    editable = status;
  }

  /**
   * Looks up each child view of item_survey_record once per inflated row.
   */
  class RecordViewHolder extends RecyclerView.ViewHolder {
    private RelativeLayout addressLayout;
    private CheckBox checkBox;
    private LinearLayout detailLayout;
    private LinearLayout bottomLayout;
    private TextView farmNameView;
    private TextView linkmanView;
    private TextView phoneView;
    private TextView billCodeView;
    private TextView dateView;
    private TextView animalView;
    private TextView numberView;
    private TextView addressView;
    private TextView nullHintView;
    private ImageView insImage;
    private ImageView typeImage;
    private ImageView xhxImage;
    private ImageView addressImage;
    private Button surveyButton;
    private Button codeButton;
    private Button codeButtonAlt;
    private Button clearButton;

    public RecordViewHolder(View itemView) {
      super(itemView);
      addressLayout = itemView.findViewById(R.id.rele_Address);
      detailLayout = itemView.findViewById(R.id.li_linxi);
      bottomLayout = itemView.findViewById(R.id.li_bottom);
      farmNameView = itemView.findViewById(R.id.tv_farm_name_item_survey_record);
      linkmanView = itemView.findViewById(R.id.tv_linkman_item_survey_record);
      phoneView = itemView.findViewById(R.id.tv_phone_item_survey_record);
      billCodeView = itemView.findViewById(R.id.tv_bill_code_item_survey_record);
      dateView = itemView.findViewById(R.id.tv_date_item_survey_record);
      animalView = itemView.findViewById(R.id.tv_animal_item_survey_record);
      numberView = itemView.findViewById(R.id.tv_number_item_survey_record);
      addressView = itemView.findViewById(R.id.tv_address_item_survey_record);
      nullHintView = itemView.findViewById(R.id.tvNull);
      insImage = itemView.findViewById(R.id.img_ins_item_survey_record);
      typeImage = itemView.findViewById(R.id.img_bType_item_survey_record);
      addressImage = itemView.findViewById(R.id.img_address_item_survey_record);
      surveyButton = itemView.findViewById(R.id.btn_survey_item_survey_record);
      codeButton = itemView.findViewById(R.id.btn_code_item_survey_record);
      codeButtonAlt = itemView.findViewById(R.id.btn_code_item_survey_record_dq);
      xhxImage = itemView.findViewById(R.id.img_xhx_item_survey_list);
      clearButton = itemView.findViewById(R.id.btn_survey_item_survey_clear);
      checkBox = itemView.findViewById(R.id.cb_survey_record);
    }
  }

}
