/*
 * Shows the registration tied to one ear tag number and lets the user confirm it. initData passes
 * the "earMark" intent extra to loadEarmarkDetails. That method calls GetRegisterAndEarmark, and
 * on a usable reply showDetails fills the fields and stores registerId. showDetails also builds a
 * list of the registration's ear tags and starts a second request that resolves the animal type
 * name. The confirm button sends registerId back through ConfirmEarmark, so it depends on a
 * completed lookup. Both buttons ignore rapid repeat taps through AppUtils.isFastClick.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.paramsBean.ConfimEarmarkBean;
import com.sl.qcpdj.api.resultBean.ResultGetRegion;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.EarmarkConfimDetailsBean;
import com.sl.qcpdj.view.DividerItemDecoration;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.HttpClient;
import unnamed.PrefsHelper;

/**
 * 耳标确认界面，根据耳标号查询并显示登记信息，并可进行确认
 */
public class EarmarkConfimActivity extends BaseActivity {

	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	/**
	 * 查询无数据时的提示
	 */
	@BindView(R.id.tv_no_list)
	TextView tv_no_list;
	@BindView(R.id.sv_showAll)
	AutoRelativeLayout svShowAll;
	@BindView(R.id.tv_used)
	TextView tvUsed;
	@BindView(R.id.tv_earmark_code)
	TextView tvEarmarkCode;
	@BindView(R.id.tv_bill_code)
	TextView tvBillCode;
	@BindView(R.id.tv_farm_name)
	TextView tvFarmName;
	@BindView(R.id.lila_farmName)
	LinearLayout lila_farmName;
	@BindView(R.id.tv_farm_name2)
	TextView tvFarmName2;
	@BindView(R.id.tv_farm_phone)
	TextView tvFarmPhone;
	@BindView(R.id.tv_head_mark_num)
	TextView tvHeadMarkNum;
	@BindView(R.id.tv_item_type)
	TextView tvItemType;
	@BindView(R.id.rv_list)
	RecyclerView rvList;
	@BindView(R.id.lila_button)
	LinearLayout lilaButton;
	@BindView(R.id.bt_check_no)
	Button btCheckNo;
	@BindView(R.id.bt_check_yes)
	Button btCheckYes;

	/**
	 * Set only in showDetails; it stays null until a lookup succeeds, and onConfirmClick sends
	 * whatever value it holds at that moment.
	 */
	private String registerId;

	/**
	 * Replaced by the list from each animal type response, which may be null; it is read only
	 * inside that response's callback.
	 */
	private List<ResultGetRegion.DataBean> animalTypes = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The bound view fields are null until this call, so initView, initData and initListener
		// work only once it has run.
		ButterKnife.bind(this);
	}

	@Override
	public void initView() {
		super.initView();
		toolbarTitle.setText("耳标查询结果");

		// The anonymous subclass forces canScrollVertically to true whatever the default would be.
		LinearLayoutManager manager = new LinearLayoutManager(this) {
			@Override
			public boolean canScrollVertically() {
				return true;
			}
		};
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		rvList.setLayoutManager(manager);
		rvList.addItemDecoration(new DividerItemDecoration(10, 0,
				0, 0));

	}

	@Override
	public void initData() {
		super.initData();
		// A missing extra arrives as null and is handled by the empty check in loadEarmarkDetails.
		loadEarmarkDetails(getIntent().getStringExtra("earMark"));
	}

	/**
	 * 按耳标号查询登记及耳标详情并显示
	 */
	private void loadEarmarkDetails(final String earMark) {
		// TextUtils.isEmpty treats both null and "" as empty, so no request is sent for either.
		if (TextUtils.isEmpty(earMark)){
			AppUtils.showAlert("抱歉！查询的耳标号为空");
			return ;
		}
		// The number is shown at once, before the reply arrives, so it is visible even when
		// nothing is found.
		tvEarmarkCode.setText(earMark);
		showLoading(this, AppUtils.getStringRes(R.string.waiting_data_init));
		// The first argument is the string stored in preferences under the given key. The request
		// runs asynchronously, and Retrofit on Android delivers both callbacks on the main thread,
		// so they may touch views directly.
		CallManager.getBaseAPI().GetRegisterAndEarmark(
				PrefsHelper.getString("时间", EarmarkConfimActivity.this),
				earMark).enqueue(new Callback<EarmarkConfimDetailsBean>() {
			@Override
			public void onResponse(Call<EarmarkConfimDetailsBean> call, Response<EarmarkConfimDetailsBean> response) {
				hideLoading();
				EarmarkConfimDetailsBean data = response.body();
				// Retrofit yields a null body for non-2xx replies as well as empty ones, so those
				// cases also end up with the not-found text. Only the text is set here; the view's
				// visibility is not changed.
				if (data==null){
					tv_no_list.setText("无与耳标号"+earMark+"相关的无害化信息，请您再次核实耳标信息!");
				}else if (data.isIsError()){
					//接口返回错误
					AppUtils.showAlert(data.getMessage().toString());
				} else {
					// Here the service reported no error but returned no record, which is treated
					// like the not-found case.
					if (data.getData() == null) {
						//无可用信息
						tv_no_list.setText("无与耳标号"+earMark+"相关的无害化信息，请您再次核实耳标信息!");
					} else {

						// Only the value 1 hides the buttons; 0 or any other value leaves them
						// visible.
						lilaButton.setVisibility(data.getData().getRegister().getIsConfirmEarkark()==1?View.GONE:View.VISIBLE);//已确认时隐藏按钮
						// The visibility was just set to GONE or VISIBLE, so confirmed equals
						// IsConfirmEarkark == 1. For example, 1 gives GONE and true, while 0 gives
						// VISIBLE and false.
						boolean confirmed  = (!(lilaButton.getVisibility()==View.VISIBLE))&&lilaButton.getVisibility()==View.GONE;
						//按钮隐藏即视为已使用
						tvUsed.setText(String.format(AppUtils.getStringRes(confirmed?R.string.confim_earmark_used:R.string.confim_earmark_un_used),data.getData().getRegister().getBILLCODE()));
						// Confirmed records use mainColor and unconfirmed ones redtxt, matching
						// the chosen string resource.
						tvUsed.setTextColor(confirmed?getResources().getColor(R.color.mainColor):getResources().getColor(R.color.redtxt));
						//显示详情
						showDetails(data);
					}
				}
			}

			@Override
			public void onFailure(Call<EarmarkConfimDetailsBean> call, Throwable throwable) {
				hideLoading();
				// Covers transport failures such as no network or a timeout; the screen keeps its
				// initial state.
				AppUtils.showAlert(throwable.getMessage());
			}
		});

	}

	@Override
	public void initListener() {
		super.initListener();
		// Both handlers are attached only after binding, since btCheckNo and btCheckYes come from
		// ButterKnife.
		btCheckNo.setOnClickListener((View v)->onCheckNoClick(v));
		btCheckYes.setOnClickListener((View v)->onConfirmClick(v));
	}

	/**
	 * 否按钮点击事件，关闭页面
	 */
	private void onCheckNoClick(View v) {
		// A second tap within the fast-click window is dropped rather than closing the screen
		// twice.
		if (!AppUtils.isFastClick())
			finish();
	}

	/**
	 * 确认按钮点击事件,调用接口进行确认
	 */
	private void onConfirmClick(View v) {
		if (!AppUtils.isFastClick()) {
			// The loading dialog is closed in both callbacks, so it never stays up after the
			// request ends.
			showLoading(EarmarkConfimActivity.this, AppUtils.getStringRes(R.string.waiting_data_up_init));
			CallManager
					.getBaseAPI()
					.ConfirmEarmark(new ConfimEarmarkBean(
							PrefsHelper.getString("时间", EarmarkConfimActivity.this), registerId))
					.enqueue(new Callback<ResultPublic>() {

						@Override
						public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
							hideLoading();
							ResultPublic rp = response.body();
							// Success needs both a parsed body and a false error flag; the screen
							// closes only on that path.
							if (rp != null && !rp.isIsError()) {
								Toast.makeText(EarmarkConfimActivity.this, "确认成功",
										Toast.LENGTH_SHORT).show();
								finish();
							}else{
								// With no body, response.message() supplies the HTTP status text;
								// otherwise the server's own message is shown.
								AppUtils.showAlert(rp == null ? response.message() : rp.getMessage());
							}

						}

						@Override
						public void onFailure(Call<ResultPublic> call, Throwable t) {
							hideLoading();
							// Network failures keep the screen open, so the user can tap confirm
							// again.
							AppUtils.showAlert(t.getMessage());
						}
					});
		}
	}

	/**
	 * 账单详细列表显示
	 */
	private void showDetails(EarmarkConfimDetailsBean data) {
		// Starts a separate request, so the type name appears later. If that request fails or no
		// id matches, tvItemType keeps its previous text.
		showAnimalType(this,data.getData().getRegister().getANIMALTYPE());
		// Hides the not-found text and reveals the detail panel only after a record has arrived.
		tv_no_list.setVisibility(View.GONE);
		svShowAll.setVisibility(View.VISIBLE);
		// This is the id that onConfirmClick later sends to the server.
		registerId = data.getData().getRegister().getID();
		tvBillCode.setText(data.getData().getRegister().getBILLCODE());
		tvFarmName.setText(data.getData().getRegister().getFARMNAME());
		// The second farm row is shown only when that name is non-empty, so blank rows do not
		// appear.
		lila_farmName.setVisibility(TextUtils.isEmpty(data.getData().getRegister().getFarmName2())?View.GONE:View.VISIBLE);
		tvFarmName2.setText(data.getData().getRegister().getFarmName2());
		tvFarmPhone.setText(data.getData().getRegister().getLINKTELEPHONE());
		// Converting to a String makes setText receive text rather than a number it could treat as
		// a resource id.
		tvHeadMarkNum.setText(String.valueOf(data.getData().getRegister().getDISPOSEQTY()));
		rvList.setAdapter(new MyAdapter(data));
	}

	/**
	 * A raw adapter with one row per entry of the response's earmark list, each row showing that
	 * tag's number.
	 */
	class MyAdapter extends RecyclerView.Adapter{
		private EarmarkConfimDetailsBean data;

		public MyAdapter(EarmarkConfimDetailsBean data) {
			this.data = data;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createItemHolder(parent,viewType);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
			// The cast holds because onCreateViewHolder creates only this ViewHolder type.
			bindItemView((ViewHolder) baseHolder,position);
		}

		public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
			return new ViewHolder(LayoutInflater.from(EarmarkConfimActivity.this).inflate(R.layout.item_comm_text,parent,false));
		}

		public void bindItemView(ViewHolder holder, int position) {
			holder.tvItemText.setText(data.getData().getEarmarkList().get(position).getEARMARKNUMBER());
		}

		@Override
		public int getItemCount() {
			// A null or empty list yields zero rows, so bindItemView is never called with an
			// invalid position.
			if (data.getData().getEarmarkList()==null||data.getData().getEarmarkList().isEmpty()){
				return 0;
			}
			return data.getData().getEarmarkList().size();
		}
		/**
		 * The row's TextView is filled by ButterKnife in the constructor through the generated
		 * holder binder.
		 */
		class ViewHolder extends RecyclerView.ViewHolder{

			@BindView(R.id.tv_item_text)
			TextView tvItemText;

			ViewHolder(View itemView) {
				super(itemView);
				ButterKnife.bind(this,itemView);
			}
		}
	}

	/**
	 * 查询动物类型并显示对应名称
	 */
	private void showAnimalType(Context context, int animalType) {
		Map<String, String> map = new HashMap<String, String>();
		// The request sends a single "code" parameter, read from the same preference used by the
		// other calls.
		map.put("code", PrefsHelper.getString("时间", context));
		Log.i("tag", map.toString());
		HttpClient.get(Url.getBaseUrl() + "api/GetInsAnimalType", map, new HttpClient.ResponseCallback() {
			@Override
			public void onSuccess(String response) throws Exception {
				Log.i("tag", response);
				// Gson maps the raw JSON into ResultGetRegion. A parse exception is thrown out of
				// onSuccess, which the method's throws clause allows.
				ResultGetRegion mResultGetRegion = new Gson().fromJson(response, ResultGetRegion.class);
				animalTypes = mResultGetRegion.getData();
				if (animalTypes != null && !animalTypes.isEmpty()) {
					//按类型ID查找并显示动物种类名称
					for (ResultGetRegion.DataBean animalTypeEntity : animalTypes) {
						// The loop compares ids as ints and stops at the first match; duplicates
						// later in the list are ignored.
						if (animalType == animalTypeEntity.getId()) {
							tvItemType.setText(animalTypeEntity.getName());
							break;
						}
					}
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {
			}
		});
	}

	@Override
	public BasePresenter createPresenter() {
		// This screen uses no presenter and calls the APIs directly.
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_earmark_confim;
	}
}
