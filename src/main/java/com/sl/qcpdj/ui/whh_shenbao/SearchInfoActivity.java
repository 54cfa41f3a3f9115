/*
 * Lets the user type a search term or tap a past one, and returns it to the calling activity as
 * the "content" extra of the result intent. The "type" extra picks both the SharedPreferences file
 * that holds the history and the result code (1 to 6) passed to setResult, so the caller tells
 * searches apart by code. History is stored as an int count under "value" plus strings under the
 * keys "1", "2" and so on. loadHistory reads it into the list shown as tags, and saveHistory
 * appends to it when a typed search is submitted. The keyboard is shown on entry and hidden on
 * destroy, each after a 300 ms delay.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.ClearEditText;
import com.sl.qcpdj.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchInfoActivity extends BaseActivity {


    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_clear_search)
    TextView tvClearSearch;
    @BindView(R.id.flow_search)
    FlowLayout flowSearch;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    private List<String> history=new ArrayList<>();
    /**
     * Set in initView from the intent. The branches and the preferences file name all call methods
     * on it, so the extra must be present.
     */
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //隐藏软键盘
        toggleKeyboard(etSearch, false);
    }

    //显示、隐藏输入键盘
    public void toggleKeyboard(final EditText editText, final boolean show) {
        // The toggle runs on a Timer thread 300 ms later instead of at once, and each call creates
        // a new Timer.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (show) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                } else {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
        }, 300);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_search_info;
    }



    @Override
    public void initView() {
        type=getIntent().getStringExtra("type");
        // The "sign" type gets its own hint, and in processOnclick it is the only type allowed to
        // return an empty search.
        if(type.equals("sign")){
            etSearch.setHint("请输入行政村");
        }
        toggleKeyboard(etSearch,true);
        loadHistory();
        flowSearch.setTags(history);
        // The history panel is hidden when no entries were loaded.
        if (history.size()>0){
            relSearch.setVisibility(View.VISIBLE);
        }else {
            relSearch.setVisibility(View.GONE);
        }
        flowSearch.setOnTagItemClickListener(new FlowLayout.OnTagItemClickListener() {
            @Override
            public void onTagItemClick(View view) {
                TextView textView = (TextView) view;
                toggleKeyboard(etSearch, false);
                // The tag's text is copied into the field first, so the result is read from the
                // field just as for a typed search; a tapped entry is not saved again.
                etSearch.setText(textView.getText().toString());
                Intent i = new Intent();
                i.putExtra("content", etSearch.getText().toString());
                // Result codes by type: shouli 1, chulan 2, farm 3, baoan 4, sign 5, baoannanpi 6.
                // An unlisted type sets no result and leaves the screen open.
                if (type.equals("shouli")) {
                    setResult(1, i);
                    finish();
                } else if (type.equals("chulan")) {
                    setResult(2, i);
                    finish();
                } else if (type.equals("farm")) {
                    setResult(3, i);
                    finish();
                } else if (type.equals("baoan")) {
                    setResult(4, i);
                    finish();
                } else if (type.equals("sign")) {
                    setResult(5, i);
                    finish();
                }else if (type.equals("baoannanpi")) {
                    setResult(6, i);
                    finish();
                }
            }
        });
    }

    private boolean isInHistory(String s) {
        // loadHistory runs before the scan so stored entries are in the list; the match uses
        // exact, case-sensitive equals.
        loadHistory();
        if (history!=null&&history.size()>0) {
            for (int i = 0; i < history.size(); i++) {
                if (s.equals(history.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void loadHistory() {
        // Each type reads its own preferences file, named by the type string.
        SharedPreferences preferences = getSharedPreferences(type, MODE_PRIVATE);
        int peopleNum = preferences.getInt("value", 0);
        // Reads the keys "1" up to the stored count and appends them to whatever the list already
        // holds, stopping once it has 30 items. For example, with value 5 and an empty list it
        // adds the strings under "1" to "5"; a missing key adds the text "null".
        for (int i = 1; i <= peopleNum&&history.size()<=29; i++) {
            String name = preferences.getString(""+i, "null");
            history.add(name);
        }
    }

    @Override
    public void initData() {
        toolbarTitle.setText("搜索");
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(tvSearch);
        setOnClick(tvClearSearch);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()){
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_search:
                // A non-empty field is saved to history, then returned with the type's code; an
                // unlisted type is saved but the screen stays open.
                if (etSearch.getText().toString()!=null&&etSearch.getText().toString().length()>0) {
                    //保存搜索记录
                    saveHistory();
                    Intent i = new Intent();
                    i.putExtra("content", etSearch.getText().toString());
                    if (type.equals("shouli")) {
                        setResult(1, i);
                        finish();
                    } else if (type.equals("chulan")) {
                        setResult(2, i);
                        finish();
                    } else if (type.equals("farm")) {
                        setResult(3, i);
                        finish();
                    } else if (type.equals("baoan")) {
                        setResult(4, i);
                        finish();
                    } else if (type.equals("sign")) {
                        setResult(5, i);
                        finish();
                    } else if (type.equals("baoannanpi")) {
                        setResult(6, i);
                        finish();
                    }
                }else {
                    // An empty search is returned only for the sign type, with code 5; other types
                    // show a toast and stay open.
                    if (type.equals("sign")) {
                        Intent i = new Intent();
                        i.putExtra("content", etSearch.getText().toString());
                        setResult(5, i);
                        finish();
                    }else {
                        Toast.makeText(this,"请输入内容！",Toast.LENGTH_SHORT).show();

                    }

                }
                break;
            case R.id.tv_clear_search:
                // Removes every key in this type's file, the count included, then hides the panel
                // and empties the in-memory list.
                SharedPreferences preferences=getSharedPreferences(type, MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                edit.clear();
                edit.commit();
                relSearch.setVisibility(View.GONE);
                history.clear();
                break;
        }
    }

    private void saveHistory() {
        SharedPreferences.Editor edit = getSharedPreferences(type, MODE_PRIVATE).edit();
        SharedPreferences preferences = getSharedPreferences(type, MODE_PRIVATE);
        String str = etSearch.getText().toString();
        // Empty strings and strings already stored are not saved.
        if (!str.equals("")&&!isInHistory(str)) {
            int peopleNum = preferences.getInt("value", 0);
            Log.i("tag","---------a----"+peopleNum);

            // With more than 29 stored entries, each key i takes the value read from key i+1, the
            // new string goes under the last key, and the count stays the same. The reads see the
            // old values because the editor has not committed yet. Below that, for example with
            // value 3, saving x writes "4" = x and value = 4.
            if (peopleNum > 29) {
                edit.remove("a");
                //记录已满，整体前移一位，最新的放在最后
                for (int i = 1; i < peopleNum; i++) {
                    edit.putString(""+i, preferences.getString(""+(i+1), ""));
                    Log.i("tag",""+i+"----"+preferences.getString(""+i, ""));
                }

                edit.putString(""+peopleNum, str);  //增加字段
                edit.putInt("value", peopleNum);
                // commit writes synchronously, so a later read of this file sees the new entry.
                edit.commit();
            } else {
                peopleNum++;
                edit.putString(""+peopleNum, str);  //增加字段
                edit.putInt("value", peopleNum);
                edit.commit();
            }
        }
    }
}
