/*
 * Lists stored push notifications and opens one in detail on tap. initData reads the notification
 * cache file, turns its comma-terminated records into a JSON array, and parses it with gson into
 * the notifications list. The inner adapter reads that list by position for its count, its items
 * and each row's text. A row click passes the bean at that position to NotificationComActivity.
 * When the file is missing or empty, the list stays the initial empty ArrayList and no rows are
 * shown.
 */
package com.sl.qcpdj.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.NotificationBean;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.FileUtils;
import unnamed.StorageUtils;

/**
 * 通知记录
 */
public class NotificationListActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lv_receivemark)
    ListView lvReceivemark;
    /**
     * Replaced as a whole when the cache file parses; both the adapter and the click handler index
     * into whichever list is current.
     */
    private List<NotificationBean> notifications = new ArrayList<>();
    private mAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        toolbarTitle.setText(AppUtils.getStringRes(R.string.xml_setting_notification));
        String path = StorageUtils.getCacheDirPath() + "NotificationBean";
        if (new File(path).exists()) {
            // 文件中的记录以逗号结尾，去掉末尾逗号后包成 JSON 数组
            String notificationsStr = FileUtils.readFileText(path);
            if (!notificationsStr.isEmpty()) {
            // Dropping the last character removes the trailing comma. For example, {a},{b},
            // becomes [{a},{b}], which parses as two records.
            notificationsStr = "[" + notificationsStr.substring(0, notificationsStr.length()-1) + "]";
            notifications = gson.fromJson(notificationsStr, new TypeToken<LinkedList<NotificationBean>>() {
            }.getType());
            }
        }
        // The adapter is created after parsing, so it reads the loaded list from its first
        // getCount.
        adapter = new mAdapter();
        lvReceivemark.setAdapter(adapter);
        lvReceivemark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int position, long l) {
                Intent intent = new Intent(NotificationListActivity.this, NotificationComActivity.class);
                // The bean travels as a Serializable extra under the key that
                // NotificationComActivity reads back in its initData.
                intent.putExtra("mNotificationBean", notifications.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_item;
    }

    class mAdapter extends BaseAdapter {
        /**
         * A single holder field shared across calls; getView reassigns it before each use, so it
         * always refers to the row being filled.
         */
        ViewHolder holder;

        public mAdapter() {
        }

        @Override
        public int getCount() {
            return notifications.size();
        }

        @Override
        public Object getItem(int position) {
            return notifications.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as item ids.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A recycled row already carries its holder in its tag, so the layout is inflated and
            // its views are looked up only for new rows.
            if (view == null) {
                view = LayoutInflater.from(NotificationListActivity.this).inflate(R.layout.view_notify_small, null);
                holder=new ViewHolder(view);
                view.setTag(holder);
            }else {
                holder=(ViewHolder)view.getTag();
            }
            holder.tvTitle.setText(notifications.get(position).getNOTIFICATION_CONTENT_TITLE());
            holder.tvTime.setText(notifications.get(position).getTime());
            holder.tvShowContent.setText(notifications.get(position).getALERT());
            return view;
        }
        class ViewHolder {
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_show_content)
            TextView tvShowContent;


            ViewHolder(View view) {
                // Binds this holder's fields to the row's title, time and content views.
                ButterKnife.bind(this,view);
            }
        }
    }
}
