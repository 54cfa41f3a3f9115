/*
 * Shows the logged-in user's locally stored survey records of type 2, with a search by farmer
 * name, phone or ID number. It starts or pauses their upload through UploadService, either one row
 * at a time or as a batch. Progress comes back as UploadProgressEvent on the main thread and
 * repaints the matching row and the batch button according to its status. Pausing posts
 * UploadControlEvent(1). The button captions ("上传"/"暂停", "批量上传"/"批量暂停") act as the state that
 * decides what the next click does. canUpload is shared between the event handler and the row
 * listener, and blocks new single uploads while it is false. Long-pressing a row deletes the
 * record after two confirmations and a server call.
 */
package com.sl.qcpdj.ui.whh_chakan.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.paramsBean.DeleteRedisBean;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.SurveyInfo;
import com.sl.qcpdj.ui.whh_chakan.UploadService;
import com.sl.qcpdj.ui.whh_chakan.adapter.NotUploadAdapter;
import com.sl.qcpdj.view.ClearEditText;
import com.sl.qcpdj.view.CustomCircleProgressBar;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.NetworkUtils;
import unnamed.PrefsHelper;
import unnamed.DeviceUtil;
import unnamed.UploadControlEvent;
import unnamed.UploadProgressEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：待上传
 */

public class NotUploadFragment extends Fragment implements NotUploadAdapter.OnItemLongClickListener {
  @BindView(R.id.sp_search_not_upload_fragment)
  Spinner mSpinner;
  @BindView(R.id.et_search_not_upload_fragment)
  ClearEditText mClearEditText;
  @BindView(R.id.tv_search_not_upload_fragment)
  TextView mSearch;
  @BindView(R.id.btn_upload_not_upload_fragment)
  Button mAllUpload;
  @BindView(R.id.lv_search_not_upload_fragment)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_hint_not_upload_fragment)
  TextView mHint;
  private NotUploadAdapter adapter;
  /**
   * loadList replaces this with a new list each time and hands that same list to the adapter. An
   * index here is therefore an adapter position.
   */
  private List<SurveyInfo> surveyList = new ArrayList<>();
  /**
   * 0 = name, 1 = phone, 2 = ID number, set by the spinner. It starts at 0.
   */
  private int searchType;
  private ProgressDialog progressDialog;
  private int lastPosition = 0;
  private boolean batchUploading = false;
  private boolean singleUploading = false;
  private boolean stopped = false;
  private int currentPosition = 0;
  /**
   * The record last sent to the service under the "single" extra.
   */
  private SurveyInfo selectedSurvey;
  /**
   * Set to false by a status-2 event. It returns to true on status 3, on any status other than 0,
   * 1 or 2, and when the status-1 error dialog is confirmed. While false, clicking a row's 上传 only
   * shows a toast.
   */
  private boolean canUpload = true;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_not_upload, container, false);
    // Binding must come first, because every following step uses the bound views.
    ButterKnife.bind(this, view);
    progressDialog = new ProgressDialog(getActivity());
    // Paired with EventBus.getDefault().unregister(this) in onDestroy, not in onDestroyView.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    setupRecyclerView();
    setListeners();
    loadList();
    return view;
  }
  @Override
  public void onResume() {
    super.onResume();
    // Empties the list the current adapter still holds. loadList then builds a fresh list and
    // adapter.
    surveyList.clear();
    loadList();
  }

  @Override
  public void onStop() {
    super.onStop();
    stopped = true;
  }
  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Scans for the first record whose bill code equals the event's. The same index i is used as the
   * RecyclerView child index, so the row must be the i-th attached child.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(final UploadProgressEvent myProgressBean) {
    for (int i = 0; i < surveyList.size(); i++) {
      if (surveyList.get(i).getBillCode().equals(myProgressBean.getBillCode())) {
        final NotUploadAdapter.NotUploadHolder holder = (NotUploadAdapter.NotUploadHolder) mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
        // Status 1 sets the boolean preference keyed by this bill code to false and shows the
        // message in an error dialog. Pressing the dialog button reloads the list, allows uploads
        // again, stops the service, and restores the row and batch buttons to the blue, clickable
        // 上传 / 批量上传 state.
        if (myProgressBean.getStatus() == 1) {
          PrefsHelper.putBoolean(getActivity(), surveyList.get(i).getBillCode(), false);
          DialogHelper.showErrorTipWithListener(getActivity(), myProgressBean.getMessage(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              loadList();
              canUpload = true;
              getActivity().stopService(new Intent(getActivity(), UploadService.class));
              holder.mUpload.setText("上传");
              mAllUpload.setText("批量上传");
              mAllUpload.setBackgroundResource(R.drawable.shape_ellipse_blue);
              mAllUpload.setClickable(true);
              holder.mEdit.setClickable(true);
              holder.mUpload.setClickable(true);
              holder.mUpload.setBackgroundResource(R.drawable.shape_ellipse_blue);
              holder.mEdit.setBackgroundResource(R.drawable.shape_ellipse_blue);
              adapter.notifyDataSetChanged();
              dialog.dismiss();
            }
          });
        }
        else if (myProgressBean.getStatus() == 0) {
          try {
            holder.tip.setText(myProgressBean.getMessage());
            holder.cpb.setProgress(myProgressBean.getProgress());
            holder.mEdit.setBackgroundResource(R.drawable.shape_ellipse_gray);
            holder.mUpload.setText("暂停");
            holder.mUpload.setClickable(true);
            holder.mUpload.setBackgroundResource(R.drawable.shape_ellipse_blue);
            mAllUpload.setBackgroundResource(R.drawable.shape_ellipse_blue);
            mAllUpload.setClickable(true);
            holder.mEdit.setClickable(false);
            mAllUpload.setText("批量暂停");
          } catch (Exception e) {
            break;
          }
        }
        else if (myProgressBean.getStatus() == 3) {
          try {
            {
            canUpload = true;
            holder.tip.setText(myProgressBean.getMessage());
            holder.cpb.setProgress(myProgressBean.getProgress());
              holder.mEdit.setBackgroundResource(R.drawable.shape_ellipse_gray);
              holder.mUpload.setText("上传");
              holder.mUpload.setClickable(true);
              holder.mUpload.setBackgroundResource(R.drawable.shape_ellipse_blue);
              mAllUpload.setBackgroundResource(R.drawable.shape_ellipse_blue);
              mAllUpload.setClickable(true);
              holder.mEdit.setClickable(false);
              mAllUpload.setText("批量上传");
            }
          } catch (Exception e) {
            break;
          }
        }
        else if (myProgressBean.getStatus() == 2) {
          canUpload = false;
          {
          holder.tip.setText(myProgressBean.getMessage());
          holder.cpb.setProgress(myProgressBean.getProgress());
            holder.mEdit.setBackgroundResource(R.drawable.shape_ellipse_gray);
            holder.mUpload.setBackgroundResource(R.drawable.shape_ellipse_gray);
            mAllUpload.setBackgroundResource(R.drawable.shape_ellipse_gray);

            holder.mEdit.setClickable(false);
            mAllUpload.setClickable(false);
            holder.mUpload.setClickable(false);
          }
        }
        else {
          canUpload = true;
        }
        // Only the first matching row is updated; later duplicates of the bill code are ignored.
        break;
      }
    }
  }
  private void loadList() {
    surveyList = new ArrayList<>();
    List<SurveyInfo> temp = null;
    // With search text present, the rows come from the database search for the chosen field;
    // otherwise all stored rows are read. The user and type filter below applies to either.
    if (!TextUtils.isEmpty(mClearEditText.getText())) {
      if (searchType == 0) {
        temp = DBManager.getInstance(getActivity()).queryListName(mClearEditText.getText().toString());
      } else if (searchType == 1) {
        temp = DBManager.getInstance(getActivity()).queryListPhone(mClearEditText.getText().toString());
      } else if (searchType == 2) {
        temp = DBManager.getInstance(getActivity()).queryListIdNumber(mClearEditText.getText().toString());
      }
    }
    // Also covers a search query that returns null, and any searchType outside 0 to 2.
    if (temp == null) {
      temp = DBManager.getInstance(getActivity()).queryList();
    }
    for (int i = 0; i < temp.size(); i++) {
      // A record is kept when its userId is null or equals the stored "ID" preference, and its
      // type is 2. Example: with ID "7", records {userId "7", type 2} and {userId null, type 2}
      // are kept, while {userId "7", type 1} and {userId "8", type 2} are dropped.
      if (temp.get(i).getUserId() == null || temp.get(i).getUserId().equals(PrefsHelper.getString("ID", getActivity()))) {
        if (temp.get(i).getType() != null && temp.get(i).getType() == 2) {
          surveyList.add(temp.get(i));
        }
      }
    }
    // A new adapter is created on every load, so both listeners must be attached again each time.
    adapter = new NotUploadAdapter(getActivity(), surveyList);
    adapter.setLongClickListener(this);
    mRecyclerView.setAdapter(adapter);
    // The empty-list hint is shown only when no record passes the filter.
    if (surveyList.size() == 0) {
      mHint.setVisibility(View.VISIBLE);
    } else {
      mHint.setVisibility(View.GONE);
    }
    adapter.notifyDataSetChanged();
    adapter.setUploadListener(new NotUploadAdapter.OnUploadClickListener() {
      @Override
      public void onUploadClick(Button btn, Button edit, CustomCircleProgressBar cpb, TextView tip, final int position) {
        // The caption of the clicked row button chooses the action: "上传" starts this record, and
        // any other caption pauses.
        if (btn.getText().equals("上传")) {
            if (canUpload) {
            selectedSurvey = surveyList.get(position);
            mAllUpload.setText("批量暂停");
            // Any running service is stopped before this record is started on its own. If the
            // service is still reported as running right after the stop, the row shows 等待中...
            getActivity().stopService(new Intent(getActivity(), UploadService.class));
            if (DeviceUtil.isServiceRunning(getActivity(), "com.sl.qcpdj.ui.whh_chakan.UploadService")) {
              tip.setText("等待中..");
            }
            edit.setBackgroundResource(R.drawable.shape_ellipse_gray);
            btn.setText("暂停");
            edit.setClickable(false);
            Intent passIntent = new Intent(getActivity(), UploadService.class);
            // The service receives the record under the key "single". Batch uploads use "data"
            // instead.
            passIntent.putExtra("single", selectedSurvey);
            getActivity().startService(passIntent);
          } else {
            Toast.makeText(getActivity(), "已加入上传队列", Toast.LENGTH_LONG).show();
          }
        } else {
          // A single pause clears the "uploading" preference and posts control code 1, but unlike
          // the batch pause it does not stop the service.
          PrefsHelper.putString("uploading", "", getActivity());
          EventBus.getDefault().post(new UploadControlEvent(1));
          mAllUpload.setText("批量上传");
          edit.setClickable(false);
          edit.setBackgroundResource(R.drawable.shape_ellipse_gray);
          tip.setText("暂停上传");
          btn.setText("上传");
        }
      }
    });
  }
  private void setListeners() {
    mAllUpload.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Rapid repeated taps are ignored.
        if (AppUtils.isFastClick()) return;
        if (NetworkUtils.isConnected(getActivity())) {
          // With no listed records the batch button does nothing while online.
          if (surveyList != null && surveyList.size() > 0) {
            if (mAllUpload.getText().toString().equals("批量上传")) {
              adapter.setEditable(false);
              mAllUpload.setText("批量暂停");
              // The list is reloaded so the service gets the records matching the current search.
              // The service is stopped and then restarted with the whole list under "data"; an
              // ArrayList satisfies the Serializable cast.
              loadList();
              adapter.notifyDataSetChanged();
              getActivity().stopService(new Intent(getActivity(), UploadService.class));
              Intent intent = new Intent(getActivity(), UploadService.class);
              intent.putExtra("data", (Serializable) surveyList);
              getActivity().startService(intent);
            } else {
              // A batch pause posts control code 1, then stops the service and reloads the list.
              mAllUpload.setText("批量上传");
              EventBus.getDefault().post(new UploadControlEvent(1));
              getActivity().stopService(new Intent(getActivity(), UploadService.class));
              loadList();
              adapter.setEditable(false);
              adapter.notifyDataSetChanged();
            }
          }
        } else {
          // When offline, an error dialog is shown and the row at currentPosition is reset to 上传.
          // currentPosition stays 0 in this class, so that is the first attached row. A failed
          // lookup, such as when there are no rows, is silently ignored.
          DialogHelper.showErrorTipWithListener(getActivity(), "无网络连接，请检查网络连接状态", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          });
          try {
            NotUploadAdapter.NotUploadHolder holder = (NotUploadAdapter.NotUploadHolder) mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(currentPosition));
            holder.mEdit.setBackgroundResource(R.drawable.shape_ellipse_gray);
            holder.mUpload.setText("上传");
            holder.mEdit.setClickable(false);
            singleUploading = false;
            batchUploading = false;
            if (mAllUpload.getText().toString().equals("批量暂停")) {
              mAllUpload.setText("批量上传");
            }
          } catch (Exception ignored) {
          }
        }
      }
    });
    mSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (AppUtils.isFastClick()) return;
        // Searches with the current text and searchType. Empty text lists all of the user's type-2
        // records.
        loadList();
      }
    });
    mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner positions 0, 1 and 2 map to searchType 0, 1 and 2 and change the input hint to
        // match. Other positions leave searchType unchanged.
        if (position == 0) {
          mClearEditText.setHint("请输入养殖户");
          searchType = 0;
        } else if (position == 1) {
          mClearEditText.setHint("请输入电话");
          searchType = 1;
        } else if (position == 2) {
          mClearEditText.setHint("请输入证件号");
          searchType = 2;
        }
      }
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  private void setupRecyclerView() {
    // The list itself never scrolls vertically. Each item gets a 10-unit divider inset on all four
    // sides.
    LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.addItemDecoration(new DividerItemDecoration(10, 10, 10, 10));
  }

  @Override
  public void onItemLongClick(final int position) {
    // Deletion needs two confirmations in a row. Cancelling either dialog just closes it.
    DialogHelper.showNoPermissionDialog(getActivity(), "您确认要删除该条数据吗", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        DialogHelper.showNoPermissionDialog(getActivity(), "请再次确认", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            deleteItem(position);
            dialog.dismiss();
          }
        }, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        });
      }
    }, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
  }
  private void deleteItem(final int position) {
    DialogHelper.showDefaultLoading(getActivity());
    // Asks the server to drop the record's bill code with the flag "0" before anything is deleted
    // locally.
    CallManager.getBaseAPI().DeleteRedis(new DeleteRedisBean(surveyList.get(position).getBillCode(),"0")).enqueue(new Callback<ResultPublic>() {
      @Override
      public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
        DialogHelper.dismissProgress(getActivity());
        DBManager.getInstance(getActivity()).deleteOne(surveyList.get(position));
        DBManager.getInstance(getActivity()).deletePicList(surveyList.get(position).getBillCode());
        DBManager.getInstance(getActivity()).deleteEarmarkList(surveyList.get(position).getBillCode());
        // The position is the one captured at long-press and indexes the current surveyList.
        surveyList.remove(position);
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onFailure(Call<ResultPublic> call, Throwable t) {
        DialogHelper.dismissProgress(getActivity());
        DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net)+t.toString());
      }
    });

  }
}
