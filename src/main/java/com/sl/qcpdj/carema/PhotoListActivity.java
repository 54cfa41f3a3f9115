/*
 * Shows the photo paths passed in the launching Intent under "list" as a three-column grid, and
 * closes itself from the toolbar back control. initRecyclerView gives the RecyclerView its grid
 * layout and spacing, and initData hands the received list to PhotoListAdapter, which draws each
 * cell and opens the full-screen viewer on tap. The three view fields are filled by
 * PhotoListActivity_ViewBinding when ButterKnife.bind runs.
 */
package com.sl.qcpdj.carema;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PhotoListActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout getBackTv;
    @BindView(R.id.toolbar_title)
    TextView        suchdeathsTv;
    @BindView(R.id.recyclerView_photo_admin)
    RecyclerView    mRecyclerView;

    List<String>     photoPaths = new ArrayList<>();
    private PhotoListAdapter adapter;

    @Override
    public void processOnclick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @BindView fields from the inflated layout; they are null before this
        // call, so any code that touches them must run after it.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_list;
    }

    @Override
    public void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(this,3);
        mRecyclerView.setLayoutManager(manager);
        // The same 10 is passed for all four sides, so cells get equal spacing on every edge.
        final int space = 10;
        mRecyclerView.addItemDecoration(new DividerItemDecoration(space, space, space, space));
    }

    @Override
    public void initData() {
        // Replaces the initial empty list with the Intent's list through an unchecked cast; if the
        // extra is absent this is null, and PhotoListAdapter.getItemCount then reports 0 rows
        // instead of failing.
        photoPaths = (List<String>) getIntent().getSerializableExtra("list");
        suchdeathsTv.setText("相册列表");
        adapter = new PhotoListAdapter(photoPaths,this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        getBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }



}
