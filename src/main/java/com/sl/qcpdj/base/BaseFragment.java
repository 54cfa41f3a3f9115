package com.sl.qcpdj.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.sl.qcpdj.bean.request.RequestPublic;
import com.sl.qcpdj.bean.request.UserModelBean;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.CacheStore;

/**
 * Base of the fragments: inflates getLayoutId, binds the views, then runs initView(view),
 * initListener and initData; initRecyclerView and loadData are the fragment's own to call (it loads
 * on resume or refresh). Loading and request building go through the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    protected Gson gson = new Gson();
    protected String tag = getClass().getSimpleName();
    protected BasePresenter presenter;
    protected CacheStore preferenceStore;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        preferenceStore = CacheStore.getInstance(getContext());
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        initView(view);
        initListener();
        initData();
        return view;
    }

    public abstract int getLayoutId();

    public BasePresenter createPresenter() {
        return null;
    }

    public void initView(View view) {
    }

    public void initRecyclerView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    /** Loads the fragment's data; the fragment calls it (on resume, refresh, a new search). */
    public void loadData() {
    }

    public void showLoading() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showLoading();
    }

    public void showLoading(String message) {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showLoading(message);
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).hideLoading();
    }

    public String toRequestBody(Object model) {
        return gson.toJson(new RequestPublic("", new UserModelBean(preferenceStore.getInt("PersonID", 0)), model));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (IllegalStateException ignored) {
                // already unbound by the fragment itself
            }
        }
    }
}
