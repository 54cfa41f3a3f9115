/*
 * Collects ear tags to report as lost and checks them with the server. The list starts with the
 * tag from the intent extra "earmark" and grows through ReadEarMarkActivity scans. Rows sit in a
 * multiple-choice ListView whose checked flags are kept by position, apart from reportedList, so
 * every insert and delete adjusts them by hand. Submitting posts the checked tags, joined by
 * commas, to api/Jydj/LossEarCheck with the stored "时间" and "QCID" values. The parsed reply lands
 * in statusBean, and the handler acts on it.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.EarStatusBean;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.zxing.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import unnamed.AppUtils;
import unnamed.HideKeyboardUtils;
import unnamed.HttpClient;
import unnamed.PrefsHelper;

public class EarMarkReportedActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lv_reported)
    ListView lvReported;
    @BindView(R.id.bt_reported_commit)
    Button btReportedCommit;
    @BindView(R.id.bt_reported_again)
    Button btReportedAgain;
    private String earmark;
    private List<String> reportedList = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ProgressDialog progressDialog;
    private EarStatusBean statusBean = new EarStatusBean();
    /**
     * Built with no Looper argument, so it runs on the thread that constructs the activity. The
     * HTTP callback only posts 0 or 1 here. Every dialog, toast and list change for a reply
     * happens in handleMessage, which reads the statusBean the callback stored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Message 0 means the reply has no error. The number of returned entries and
                    // their joined tags are saved under "earmarknum" and "LossEar".
                    PrefsHelper.putString("earmarknum", statusBean.getData().size() + "", EarMarkReportedActivity.this);
                    String Ear2 = "";
                    for (int i = 0; i < statusBean.getData().size(); i++) {
                        Ear2 += statusBean.getData().get(i).getEar() + ",";
                    }
                    // Drops the trailing comma from the join. For example, entries A1 and B2 build
                    // "A1,B2," and are stored as "A1,B2".
                    PrefsHelper.putString("LossEar", Ear2.substring(0, Ear2.length() - 1), EarMarkReportedActivity.this);
                    AlertDialog.Builder builder = new AlertDialog.Builder(EarMarkReportedActivity.this);
                    View view = LayoutInflater.from(EarMarkReportedActivity.this).inflate(R.layout.dialog_nopermission, null);
                    TextView tvNoper = view.findViewById(R.id.tv_dialog_nopermisson_msg);
                    tvNoper.setText("请为该牲畜佩戴一枚耳标");
                    builder.setView(view).setTitle(AppUtils.getStringRes(R.string.tips));
                    // The dialog's only button opens CaptureActivity with the extras type 1, 换标 1
                    // and isCK true.
                    AlertDialog alertDialog = builder.setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //挂标
                            Intent intent = new Intent(EarMarkReportedActivity.this, CaptureActivity.class);
                            intent.putExtra("type", 1);//换标
                            intent.putExtra("换标", 1);
                            intent.putExtra("isCK", true);
                            startActivity(intent);
                        }
                    }).create();
                    // Taps outside the dialog do not close it.
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                    break;
                // Message 1 means an error reply. Each tag it lists is unchecked at its first
                // matching row in reportedList, and all listed tags are prefixed to the server
                // message. For example, reportedList [A1, B2, C3] and data [B2] uncheck row 1 and
                // show "B2," plus the message.
                case 1:
                    String Ear = "";
                    if (statusBean.getData() != null) {
                        for (int i = 0; i < statusBean.getData().size(); i++) {
                            for (int j = 0; j < reportedList.size(); j++) {
                                if (statusBean.getData().get(i).getEar().equals(reportedList.get(j))) {
                                    //清除listview的复选框的对勾
                                    lvReported.setItemChecked(j, false);
                                    break;
                                }
                            }
                            Ear += statusBean.getData().get(i).getEar() + ",";
                        }
                        Toast.makeText(EarMarkReportedActivity.this, Ear + statusBean.getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        // With no data list, only the server message is shown and every check
                        // stays as it was.
                        Toast.makeText(EarMarkReportedActivity.this, statusBean.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    };
    /**
     * Static, so it holds whichever instance ran initData last, and it stays set after that
     * activity finishes.
     */
    public static Activity currentActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mark_reported;
    }

    @Override
    public void initData() {
        earmark = getIntent().getStringExtra("earmark");
        progressDialog = new ProgressDialog(this);
        // The passed-in tag becomes row 0. getStringExtra yields null when the extra is missing,
        // and that null is added as is.
        reportedList.add(earmark);
        currentActivity = this;
        //适配器
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, reportedList);
        lvReported.setAdapter(adapter);
        lvReported.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                showDeleteDialog(i);
                return true;
            }
        });
        // Every starting row begins checked, so the passed-in tag is selected for submission by
        // default.
        for (int i = 0; i < reportedList.size(); i++) {
            lvReported.setItemChecked(i, true);
        }
    }

    /**
     * Asks before deleting the row at position. Confirming keeps the ListView's checked flags
     * lined up with reportedList.
     */
    private void showDeleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(EarMarkReportedActivity.this);
        builder.setTitle(AppUtils.getStringRes(R.string.tips));
        View view = LayoutInflater.from(EarMarkReportedActivity.this).inflate(R.layout.dialog_nopermission, null);
        TextView tvNoper = view.findViewById(R.id.tv_dialog_nopermisson_msg);
        tvNoper.setText(AppUtils.getStringRes(R.string.sure_del_data));
        builder.setView(view);
        builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), (dialogInterface, i) -> {
            // Copies each later flag one row up, going upward from position so each read sees a
            // flag not yet overwritten. It then clears the last row and removes the item. For
            // example, [A, B, C] with flags [on, off, on], deleting row 0, ends as [B, C] with
            // [off, on].
            for (int j = position; j < reportedList.size() - 1; j++) {
                lvReported.setItemChecked(j, lvReported.isItemChecked(j + 1));
            }
            lvReported.setItemChecked(reportedList.size() - 1, false);
            reportedList.remove(position);
            adapter.notifyDataSetChanged();
        });
        builder.setNegativeButton(AppUtils.getStringRes(R.string.cancel), (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        builder.create().show();
    }

    @Override
    public void initTitle() {
        toolbarTitle.setText("报损耳标列表");
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(btReportedAgain);
        setOnClick(btReportedCommit);
    }

    @Override
    public void processOnclick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back://返回键
                HideKeyboardUtils.hideKeyboard(EarMarkReportedActivity.this);
                finish();
                break;
            case R.id.bt_reported_again://扫码添加
                // Opens the scanner with type 5 and request code 5. onActivityResult accepts the
                // reply only if it also carries result code 5.
                Intent intent = new Intent(EarMarkReportedActivity.this, ReadEarMarkActivity.class);
                intent.putExtra("type", 5);
                startActivityForResult(intent, 5);
                break;
            case R.id.bt_reported_commit://提交
                //获取选中状态
                SparseBooleanArray checkedItemPositions = lvReported.getCheckedItemPositions();
                String Ear = "";

                for (int i = 0; i < checkedItemPositions.size(); i++) {
                    //获取选中对象
                    if (checkedItemPositions.get(i) && reportedList.size() != 0) {
                        Ear += reportedList.get(checkedItemPositions.keyAt(i)) + ",";
                    }
                }
                Log.i("tag", Ear + "");
                // With nothing joined, the user is warned and no request is sent.
                if (Ear.length() == 0) {
                    Toast.makeText(EarMarkReportedActivity.this, "您没有选中任何耳标", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("Code", PrefsHelper.getString("时间", EarMarkReportedActivity.this));
                // Trailing comma removed, so checked tags A1 and B2 go out as "A1,B2".
                map.put("Ear", Ear.substring(0, Ear.length() - 1));
                map.put("QcID", PrefsHelper.getString("QCID", EarMarkReportedActivity.this));
                Log.i("tag", map.toString());
                progressDialog.setMessage("正在验证中...");
                // The progress dialog stays up until one of the two callbacks below dismisses it.
                progressDialog.show();
                HttpClient.post(Url.getBaseUrl() + "api/Jydj/LossEarCheck", map, new HttpClient.ResponseCallback() {
                    @Override
                    public void onSuccess(String response) throws Exception {
                        Log.i("tag", response);
                        //隐藏提示框
                        progressDialog.dismiss();
                        Gson gson = new Gson();
                        // statusBean is replaced by the parsed reply before the message is sent,
                        // so handleMessage works on this reply's data.
                        statusBean = gson.fromJson(response, EarStatusBean.class);
                        if (statusBean.isIsError()) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(0);
                        }
                    }

                    // On a network failure the dialog closes and nothing else happens: no toast
                    // and no list change.
                    @Override
                    public void onFailure(Request request, IOException e) {
                        progressDialog.dismiss();
                    }
                });
        }
    }

    /**
     * Adds a scanned tag unless it is already listed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == 5) {
            String earmark = data.getStringExtra("earmark");
            if (reportedList.size() != 0) {
                // The loop stops at the first equal tag. Reaching the last row with no match
                // appends the tag and checks its new row i + 1, which equals the old size. For
                // example, list [A, B] plus scan C puts C at row 2, checked.
                for (int i = 0; i < reportedList.size(); i++) {
                    if (reportedList.get(i).equals(earmark)) {
                        Toast.makeText(this, "列表已存在该耳标", Toast.LENGTH_LONG).show();
                        break;
                    } else if (i == reportedList.size() - 1) {
                        reportedList.add(earmark);
                        lvReported.setItemChecked(i + 1, true);
                        break;
                    }
                }
            } else {
                // An empty list gets the tag without checking it, unlike the append above.
                reportedList.add(earmark);
            }
            //数据更新
            adapter.notifyDataSetChanged();
        }
    }
}
