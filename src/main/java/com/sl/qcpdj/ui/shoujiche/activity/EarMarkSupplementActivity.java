/*
 * Shows the ear tags passed in from the previous screen, lets the user remove entries or add more
 * by scanning, and submits the final list with a loss reason to the server. initData fills the
 * editable markList from the comma-separated "earmarks" extra. Row taps remove entries after a
 * confirm dialog, and tags returned by the scanner in onActivityResult are merged without
 * duplicates. On commit, the count is checked against the stored "earmarknum" limit and the list
 * is joined back into one comma string and posted to api/Jydj/loss. A non-error reply closes both
 * this screen and EarMarkReportedActivity.currentActivity.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.zxing.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import unnamed.AppUtils;
import unnamed.HideKeyboardUtils;
import unnamed.HttpClient;
import unnamed.PrefsHelper;

/**
 * 耳标补录页面
 */

public class EarMarkSupplementActivity extends BaseActivity {


    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lv_reported)
    ListView lvReported;
    @BindView(R.id.bt_reported_again)
    Button btReportedAgain;
    @BindView(R.id.bt_reported_commit)
    Button btReportedCommit;
    @BindView(R.id.et_mark_loss)
    EditText etMarkLoss;

    private ArrayAdapter<String> adapter;
    private String earMarksText;
    private List<String> reportedMarks = new ArrayList<>();//上个页面传过来的数据
    /**
     * Editable list behind the adapter; every removal and merge changes it, and it is the list
     * that is submitted.
     */
    private List<String> markList = new ArrayList<>();
    private ResultPublic result = new ResultPublic();


    @Override
    public int getLayoutId() {
        return R.layout.activity_mark_supplement;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The caller must supply the "earmarks" extra, because the log and split calls below need
        // a non-null string.
        earMarksText = getIntent().getStringExtra("earmarks");
        Log.i("tag", earMarksText);
        reportedMarks = Arrays.asList(earMarksText.split(","));
        // Arrays.asList returns a fixed-size list, so its contents are copied into the ArrayList
        // markList; calling remove or add on reportedMarks itself would throw
        // UnsupportedOperationException.
        markList.addAll(reportedMarks);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, markList);
        lvReported.setAdapter(adapter);
        lvReported.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                showDeleteDialog(position);
            }
        });
    }

    /**
     * Only the positive button changes markList, and notifyDataSetChanged makes the ListView
     * redraw from the shortened list; cancel leaves the list as it is.
     */
    private void showDeleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(AppUtils.getStringRes(R.string.tips));
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_nopermission, null);
        TextView tv_msg = inflate.findViewById(R.id.tv_dialog_nopermisson_msg);
        tv_msg.setText(AppUtils.getStringRes(R.string.sure_del_data));
        builder.setView(inflate);
        builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                markList.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(AppUtils.getStringRes(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void initTitle() {
        toolbarTitle.setText("换标列表");
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(btReportedAgain);
        setOnClick(btReportedCommit);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.bt_reported_again:
                Intent intent = new Intent(this, CaptureActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("换标", 2);
                intent.putExtra("isCK", true);
                // Request code 6 is matched in onActivityResult, where the scanner must also
                // answer with result code 6 for its tags to be merged.
                startActivityForResult(intent, 6);
                break;
            case R.id.bt_reported_commit:
                // At least one tag is required, and no more than the integer stored under
                // "earmarknum"; the stored value must parse as an int. With a limit of 3, lists of
                // 0 or 4 tags are rejected and lists of 1 to 3 pass.
                if (markList.size() < 1 || markList.size() > Integer.parseInt(PrefsHelper.getString("earmarknum", this))) {
                    Toast.makeText(this, "换标数量与报损数量不符", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty loss reason stops the request and puts an inline error on the field.
                if (etMarkLoss.getText().toString() != null && etMarkLoss.getText().toString().length() < 1) {
                    etMarkLoss.requestFocus();
                    etMarkLoss.setError("请输入报损理由");
                    return;
                }
                // Joins the tags with a trailing comma, which the substring below strips. The size
                // check guarantees at least one tag, so markStr is never empty there. For example,
                // [A, B] gives "A,B," and then "A,B".
                String markStr = "";
                for (int i = 0; i < markList.size(); i++) {
                    markStr += markList.get(i) + ",";
                }
                Map<String, String> params = new HashMap<>();
                params.put("Code", PrefsHelper.getString("时间", this));
                params.put("QcID", PrefsHelper.getString("QCID", this));
                params.put("InsID", PrefsHelper.getString("InsId", this));
                params.put("UserID", PrefsHelper.getString("UserID", this));
                params.put("LossEar", PrefsHelper.getString("LossEar", this));
                params.put("LossReason", etMarkLoss.getText().toString());//报损理由
                params.put("AssignEar", markStr.substring(0, markStr.length() - 1));//分配的耳标
                params.put("AccountUserID", PrefsHelper.getString("ID", this));//开户人员id

                Log.i("tag", params.toString());
                HttpClient.post(Url.getBaseUrl() + "api/Jydj/loss", params, new HttpClient.ResponseCallback() {
                    @Override
                    public void onSuccess(String json) throws Exception {
                        Log.i("tag", json);

                        Gson gson = new Gson();
                        // The reply is parsed into ResultPublic and its message is shown in both
                        // branches; only a non-error result closes the screens.
                        result = gson.fromJson(json, ResultPublic.class);
                        if (result.isIsError()) {
                            Toast.makeText(EarMarkSupplementActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(EarMarkSupplementActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                            // Closes the earlier report screen through its static reference as
                            // well as this one.
                            EarMarkReportedActivity.currentActivity.finish();
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {

                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6 && resultCode == 6) {
            String earMarks = data.getStringExtra("earmarks");
            Log.i("tag", earMarks);
            // Each scanned tag is added to markList unless an equal entry already exists. For
            // markList [A, B] and a scan "B,C": B matches at j = 1 and is skipped; C reaches the
            // last index without a match and is appended, giving [A, B, C].
            List<String> tempList = Arrays.asList(earMarks.split(","));
            for (int i = 0; i < tempList.size(); i++) {
                // The inner loop cannot run on an empty list, so that case appends directly.
                if (markList.size() > 0) {
                    for (int j = 0; j < markList.size(); j++) {
                        if (markList.get(j).equals(tempList.get(i))) {
                            break;
                        }
                        // The tag is appended only after every existing entry has been compared.
                        // The break is needed because the add makes the list longer and would
                        // otherwise extend the loop.
                        if (j == markList.size() - 1) {
                            markList.add(tempList.get(i).trim());
                            break;
                        }
                    }
                } else {
                    markList.add(tempList.get(i).trim());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
