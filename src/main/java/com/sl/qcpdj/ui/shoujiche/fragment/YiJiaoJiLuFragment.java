/*
 * Shows handover records for one vehicle within a date range, grouped by date into a list under a
 * header row. onCreateView reads the time from preferences and the type, dates and vehicle id from
 * the arguments. If no start date arrives, it defaults the range to the last month, then calls
 * loadData, which enqueues a paged Retrofit request. The callback stores the body in the shared
 * response field and posts to handler, which appends the page to rows, rebuilds dateList from all
 * rows and refreshes the adapter. Pull-to-refresh goes back to page 1, and load-more moves to the
 * next page only while the server reports more data.
 */
package com.sl.qcpdj.ui.shoujiche.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.bean.result.DateYijiaoBean;
import com.sl.qcpdj.bean.result.YiJiaoJiLuBean;
import com.sl.qcpdj.ui.chulichang.jieshou.activity.YijiaoItemActivity;
import com.sl.qcpdj.ui.shoujiche.adapter.YijiaoJiLuAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.PrefsHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StringUtils;

/**
 * 功能描述：移交记录Fragment
 */
public class YiJiaoJiLuFragment extends Fragment {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.list)
    ListView listView;
    /**
     * Sent as the first request parameter; it is left null when PrefsHelper returns an empty value
     * for this key.
     */
    private String time;
    private Context context;
    private String startDate; //开始时间
    /**
     * Read from the "type" argument (0 when absent per Bundle.getInt) and passed on to
     * YijiaoItemActivity when an item is clicked.
     */
    private int type;
    private String endDate; //结束时间
    private int vehicleId;
    /**
     * Latest response body, written by the Retrofit callback and read by handler; handler assumes
     * it is non-null with its error flag false, which onResponse checks before posting.
     */
    private YiJiaoJiLuBean response;

    /**
     * Set from the server's havemore flag after each page; decides whether onLoadMore requests
     * another page.
     */
    private boolean hasMore;
    /**
     * Page number sent with each request, starting at 1; reset to 1 on refresh and incremented on
     * load-more.
     */
    private int pageIndex = 1;
    private YijiaoJiLuAdapter adapter;
    /**
     * Date buckets backing the adapter; handler clears and refills this same list, so
     * notifyDataSetChanged picks up the changes.
     */
    List<DateYijiaoBean> dateList=new ArrayList<>();
    private View headerView;
    /**
     * Every record fetched so far across pages; cleared on refresh so a new page-1 load starts
     * from nothing.
     */
    private List<YiJiaoJiLuBean.DataBean.RowsBean> rows=new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yijiao,null);
        ButterKnife.bind(this, view);
        context = getActivity();
        if(!TextUtils.isEmpty(PrefsHelper.getString("时间",context))){
            time = PrefsHelper.getString("时间",context);
        }
        Bundle args=getArguments();
        if(args!=null){
            type = args.getInt("type");
            startDate = args.getString("start");
            endDate = args.getString("end");
            vehicleId = getArguments().getInt("vehicleID");

        }
        Log.i("tag", type+"------type------"+startDate+endDate);
        // 未传入时间时默认查询最近一个月
        if(StringUtils.isEmpty(startDate)||startDate.length()==0){
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            endDate=format.format(new Date());
            startDate = format.format(parseDateOneMonthBefore(endDate).getTime());
        }
        rows.clear();
        dateList.clear();
        // The request is asynchronous, so the adapter and header created below exist before
        // handler runs.
        loadData();
        adapter = new YijiaoJiLuAdapter(dateList, context);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_yijiao, null);
        headerView.setLayoutParams(lp);
        // Added before setAdapter, the header takes list position 0, which is why item clicks
        // subtract one; it stays hidden until a non-empty result arrives.
        listView.addHeaderView(headerView);
        headerView.setVisibility(View.GONE);
        TextView tvTime=headerView.findViewById(R.id.tv_item_yijiao_date);
        tvTime.setText("移交日期");
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        listView.setAdapter(adapter);
        setRefreshListeners();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(),YijiaoItemActivity.class);
                // position counts the header, so position 1 maps to dateList index 0.
                intent.putExtra("date",dateList.get(position-1).getDateTime());
                intent.putExtra("type",type);
                intent.putExtra("vehicleID",vehicleId);
                Log.i("lvYijiao",dateList.get(position-1).getDateTime()+"=========="+type);
                startActivity(intent);

            }
        });
        return view;
    }
    private void setRefreshListeners() {
        smartRefresh.setOnRefreshListener(layout -> onRefresh(layout));
        smartRefresh.setOnLoadMoreListener(layout -> onLoadMore(layout));
    }
    private void onRefresh(RefreshLayout layout) {
        rows.clear();
        dateList.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadData();
    }
    private void onLoadMore(RefreshLayout layout) {
        if (hasMore) {
            pageIndex++;
            loadData();
        }else {
            // With no more pages, the load-more spinner is stopped after a 500 ms delay and a
            // toast tells the user.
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
     * Parses a yyyy年MM月dd日 string and returns a Calendar one month earlier; an unparseable string
     * surfaces as IllegalArgumentException.
     */
    public static Calendar parseDateOneMonthBefore(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            Date d = format.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            return minusOneMonth(c);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Invalid date format(yyyy年MM月dd日): " + date);
        }
    }
    /**
     *  减少一个月
     *
     * @param c 自定义Calendar实例
     */
    public static Calendar minusOneMonth(Calendar c) {
        // Cloning leaves the caller's Calendar unchanged; Calendar.add clamps the day, so the 31st
        // becomes the last day of a shorter preceding month.
        Calendar dest = (Calendar) c.clone();
        dest.add(Calendar.MONTH, -1);
        return dest;
    }
    @SuppressLint("HandlerLeak")
    private Handler handler =new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //将所有数据保存到一个list中
            rows.addAll(response.getData().getRows());
            hasMore=response.getData().isHavemore();

            //将rows按照日期分类
            try {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                if(rows.size()==0){
                    Toast.makeText(getActivity(),"没有查询到结果",Toast.LENGTH_SHORT).show();
                }else {
                    //第一条记录创建一个日期对象
                    dateList.clear();
                    // dateList is rebuilt from every accumulated row, not just the new page, so
                    // records of one date that span pages land in one bucket; the seed bucket
                    // takes row 0's date with an empty list, and the loop below adds row 0 itself.
                    DateYijiaoBean dateYijiaoBean = new DateYijiaoBean();
                    dateYijiaoBean.setDateTime(rows.get(0).getDatetime());
                    dateYijiaoBean.setList(new ArrayList<>());
                    dateList.add(dateYijiaoBean);
                    //比较每条记录与已有日期是否相等
                   for (int i = 0; i < rows.size(); i++) {
                    for (int j = 0; j < dateList.size(); j++) {
                        if (rows.get(i).getDatetime().equals(dateList.get(j).getDateTime())){
                            //相等就添加到同一个list中
                            dateList.get(j).getList().add(rows.get(i));
                            break;
                        }else {
                            //与最后一个日期也不相等，就新建一个日期对象
                            if(j==dateList.size()-1){
                                DateYijiaoBean yijiaoBean = new DateYijiaoBean();
                                yijiaoBean.setDateTime(rows.get(i).getDatetime());
                                yijiaoBean.setList(new ArrayList<>());
                                dateList.add(yijiaoBean);
                            }
                        }
                    }
                }
                // The header becomes visible only when a non-empty result is shown.
                headerView.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                }
            }catch (Exception e){
            }
        }
    };

    private void loadData() {
        DialogHelper.showDefaultLoading(getActivity());
        // Requests page pageIndex for the current date range; the loading dialog stays up until a
        // callback dismisses it.
        CallManager.getBaseAPI().GetYJjl(time,vehicleId,pageIndex,"10000",startDate,endDate)
                .enqueue(new Callback<YiJiaoJiLuBean>() {
                    @Override
                    public void onResponse(Call<YiJiaoJiLuBean> call, Response<YiJiaoJiLuBean> response) {
                        DialogHelper.dismissProgress(getActivity());
                        YiJiaoJiLuFragment.this.response =response.body();
                        // A null body stops both refresh indicators and leaves the shown data
                        // unchanged.
                        if (YiJiaoJiLuFragment.this.response == null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                            return;
                        }
                        if (!YiJiaoJiLuFragment.this.response.isIsError()) {//没有错误
                            // The empty message only triggers handler; the data it needs is
                            // already in the response field set above.
                            handler.sendEmptyMessage(0);
                        } else {
                            Toast.makeText(getActivity(), YiJiaoJiLuFragment.this.response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<YiJiaoJiLuBean> call, Throwable t) {
                        // On a failed call, stop both indicators, close the loading dialog and
                        // show the network error text followed by the exception.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        DialogHelper.dismissProgress(getActivity());
                        DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net)+t.toString());
                    }
                });
    }
}
