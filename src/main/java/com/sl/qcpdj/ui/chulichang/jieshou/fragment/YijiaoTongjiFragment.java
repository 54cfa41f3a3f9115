/*
 * Shows a date-grouped list of records for a date range taken from the fragment arguments; without
 * a start date, the range is the month before today. onCreateView reads the arguments, clears the
 * lists, starts the first request, and then sets up the adapter, a header row and the listeners.
 * Each request parses its JSON into markList. Unless the server flags an error, it signals
 * resultHandler, which appends the rows to allRows, regroups all of them by date into yijiaoBeans
 * and refreshes the adapter. Pull-to-refresh restarts at page 1, and load-more asks for the next
 * page only while the last response reported more. Tapping a group opens YijiaoItemActivity for
 * that date.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.CollectionMarkListBean;
import com.sl.qcpdj.bean.YijiaoBean;
import com.sl.qcpdj.ui.chulichang.jieshou.activity.YijiaoItemActivity;
import com.sl.qcpdj.ui.chulichang.jieshou.adapter.YijiaoAdapter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import unnamed.HttpClient;
import unnamed.PrefsHelper;
import unnamed.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class YijiaoTongjiFragment extends Fragment {

    /**
     * Header row added above the groups; it stays hidden until a response with at least one row
     * has been grouped, and its date label depends on type.
     */
    private View headerView;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.list)
    ListView listView;
    private YijiaoAdapter adapter;

    /**
     * Read from the arguments: 6 selects loadTable and the receive-date label, and any other value
     * selects loadPastList. It is also passed on to YijiaoItemActivity.
     */
    private int type;
    private String startDate, endDate;//开始时间    结束时间

    /**
     * 1-based page number sent with each request; reset to 1 on refresh and raised by one on each
     * load-more that goes ahead.
     */
    private int pageIndex = 1;
    /**
     * Set from the last successful response and false until one arrives, so a load-more before
     * then only shows the no-more message.
     */
    private boolean hasMore;

    /**
     * Groups shown by the adapter, one per distinct date in allRows, in order of first appearance.
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than reassigned.
     */
    List<YijiaoBean> yijiaoBeans = new ArrayList<>();

    /**
     * Replaced by each parsed response and read by resultHandler, which therefore works on the
     * most recently parsed response.
     */
    private CollectionMarkListBean markList = new CollectionMarkListBean();
    /**
     * Every row received since the last reset, across all pages loaded so far.
     */
    private List<CollectionMarkListBean.DataBean.RowsBean> allRows = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Rows are appended, not replaced; only onRefresh and onCreateView empty allRows, and
            // yijiaoBeans is rebuilt from allRows here. hasMore from this response decides whether
            // onLoadMore asks for another page.
            allRows.addAll(markList.getData().getRows());
            hasMore = markList.getData().isHavemore();
            try {
                smartRefresh.finishLoadMore();
                smartRefresh.finishRefresh();
                if (allRows.size() == 0) {
                    Toast.makeText(getActivity(), "没有查询到结果", Toast.LENGTH_SHORT).show();
                }
                if (allRows.size() == 0) {
                    Toast.makeText(getActivity(), "没有查询到结果", Toast.LENGTH_SHORT).show();
                } else {
                    // Groups are rebuilt from scratch over all accumulated rows, so rows from
                    // earlier pages are regrouped together with the new ones.
                    yijiaoBeans.clear();
                    // Seeded with the first row's date so the inner loop always has at least one
                    // group to compare against.
                    YijiaoBean yb = new YijiaoBean();
                    yb.setDateTime(allRows.get(0).getDatetime());
                    yb.setList(new ArrayList<>());
                    yijiaoBeans.add(yb);
                    // group the rows by date, adding a new group for each date not seen yet
                    for (int i = 0; i < allRows.size(); i++) {
                        // For rows dated A, A, B: both A rows match the seeded group. For B, the
                        // last group A does not match, so group B is appended; the loop then
                        // reaches it at y = 1 and adds the row there before breaking. Rows sharing
                        // a date join one group even when they are not adjacent.
                        for (int y = 0; y < yijiaoBeans.size(); y++) {
                            if (allRows.get(i).getDatetime().equals(yijiaoBeans.get(y).getDateTime())) {
                                yijiaoBeans.get(y).getList().add(allRows.get(i));
                                break;
                            } else if (y == yijiaoBeans.size() - 1) {
                                YijiaoBean newBean = new YijiaoBean();
                                newBean.setDateTime(allRows.get(i).getDatetime());
                                newBean.setList(new ArrayList<>());
                                yijiaoBeans.add(newBean);
                            }
                        }
                    }
                    headerView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_yijiao, null);

        ButterKnife.bind(this, view);

        Bundle b = getArguments();
        if (b != null) {
            type = b.getInt("type");
            startDate = b.getString("start");
            endDate = b.getString("end");
        }

        Log.i("tag", type + "------type------" + startDate + endDate);

        // With no start date in the arguments, the end date becomes today and the start date one
        // month earlier, both in the yyyy年MM月dd日 pattern the requests send. An end date passed
        // without a start date is overwritten.
        if (StringUtils.isEmpty(startDate) || startDate.length() == 0) {
            endDate = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
            startDate = new SimpleDateFormat("yyyy年MM月dd日").format(parseDate(endDate).getTime());
        }

        allRows.clear();
        yijiaoBeans.clear();

        // The first request starts here, before the adapter and header are created; resultHandler
        // later uses both when it handles the response.
        if (type == 6) {
            loadTable();
        } else {
            loadPastList();
        }

        adapter = new YijiaoAdapter(yijiaoBeans, getActivity());

        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_yijiao, null);
        headerView.setLayoutParams(layoutParams);
        listView.addHeaderView(headerView);

        // Hidden until resultHandler has grouped a non-empty result.
        headerView.setVisibility(View.GONE);
        TextView tvDate=headerView.findViewById(R.id.tv_item_yijiao_date);
        if (type == 6) {
            tvDate.setText("接收日期");
        } else {
            tvDate.setText("移交日期");
        }

        // consumes clicks so the header does not reach the item click listener
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        listView.setAdapter(adapter);
        bindRefreshListeners();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), YijiaoItemActivity.class);
                // position 0 is the header view
                intent.putExtra("date", yijiaoBeans.get(position - 1).getDateTime());
                intent.putExtra("type", type);
                intent.putExtra("shoujipoint", "point");
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void bindRefreshListeners() {
        smartRefresh.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        smartRefresh.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {

        // Both lists are cleared before reloading because resultHandler appends to allRows.
        allRows.clear();
        yijiaoBeans.clear();
        adapter.notifyDataSetChanged();

        // Paging restarts from the first page, so hasMore from the new response governs later
        // load-more calls.
        pageIndex = 1;
        if (type == 6) {
            loadTable();
        } else {
            loadPastList();
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // hasMore reflects only the last response handled; when it is false, no request is made.
        if (hasMore) {
            pageIndex++;
            if (type == 6) {
                loadTable();
            } else {
                loadPastList();
            }
        } else {
            // Even with nothing more to load, the load-more animation is finished, after a 500 ms
            // delay, together with a no-more-data message.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    smartRefresh.finishLoadMore();
                    Toast.makeText(getActivity(), "没有更多数据!", Toast.LENGTH_SHORT).show();
                }
            }, 500);
        }
    }

    /**
     * Parses the date and returns a calendar one month before it.
     */
    public static Calendar parseDate(String dateStr) {
        // Accepts only the yyyy年MM月dd日 pattern; any parse failure becomes an
        // IllegalArgumentException naming the input.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            Date d = sdf.parse(dateStr);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            return previousMonth(c);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Invalid date format(yyyy年MM月dd日): " + dateStr);
        }
    }

    public static Calendar previousMonth(Calendar c) {
        // Works on a clone so the caller's Calendar is left unchanged. Calendar.add clamps the
        // day, so the 31st of a month whose previous month is shorter becomes that month's last
        // day.
        Calendar out = (Calendar) c.clone();
        out.add(Calendar.MONTH, -1);
        return out;
    }

    private void loadPastList() {
        // Both loaders send the same preference values and paging fields; they differ only in the
        // endpoint and in the date parameter names (bdate/ndate here, b/n in loadTable).
        Map<String, String> param = new HashMap<>();
        param.put("code", PrefsHelper.getString("时间", getActivity()));
        param.put("loginID", PrefsHelper.getString("手机号码", getActivity()));
        param.put("pageIndex", pageIndex + "");
        param.put("pageSize", "10000");
        param.put("bdate", startDate);
        param.put("ndate", endDate);
        Log.i("tag", "pageIndex=" + pageIndex + ", bdate=" + startDate + ", ndate=" + endDate);
        HttpClient.get(Url.getBaseUrl() + "api/CollectionPoint/GetPastList", param, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(String json) throws Exception {

                Log.i("tag", json);

                Gson gson = new Gson();
                // markList is overwritten before the error check, so resultHandler reads this
                // response when signalled.
                markList = gson.fromJson(json, CollectionMarkListBean.class);
                // On a server-side error, the message is shown and loading stops; resultHandler is
                // not notified, so the lists stay as they were.
                if (markList.isIsError()) {
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                    Toast.makeText(getActivity(), markList.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    resultHandler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Same flow as loadPastList but against the GetTable endpoint; it is used when type is 6.
     */
    private void loadTable() {
        Map<String, String> param = new HashMap<>();
        param.put("code", PrefsHelper.getString("时间", getActivity()));
        param.put("loginID", PrefsHelper.getString("手机号码", getActivity()));
        param.put("pageIndex", pageIndex + "");
        param.put("pageSize", "10000");
        param.put("b", startDate);
        param.put("n", endDate);
        Log.i("tag", "pageIndex=" + pageIndex + ", b=" + startDate + ", n=" + endDate);
        HttpClient.get(Url.getBaseUrl() + "api/WHHfactory/GetTable", param, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(String json) throws Exception {

                Log.i("tag", json);

                Gson gson = new Gson();
                markList = gson.fromJson(json, CollectionMarkListBean.class);
                if (markList.isIsError()) {
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                    Toast.makeText(getActivity(), markList.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    resultHandler.sendEmptyMessage(0);
                }
            }
        });
    }
}
