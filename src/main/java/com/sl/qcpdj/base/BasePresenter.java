package com.sl.qcpdj.base;

import java.lang.ref.WeakReference;

/**
 * Presenter of a screen: the screen (which implements the view interface V) is held weakly and
 * dropped on destroy, so late replies find getView() null.
 */
public class BasePresenter<V> {

    private WeakReference<BaseActivity> viewRef;

    public BasePresenter(BaseActivity context) {
        viewRef = new WeakReference<>(context);
    }

    @SuppressWarnings("unchecked")
    public V getView() {
        BaseActivity activity = viewRef == null ? null : viewRef.get();
        try {
            return (V) activity;
        } catch (ClassCastException e) {
            return null;
        }
    }

    public void detachView() {
        if (viewRef != null) viewRef.clear();
    }

    public void getDataFromNet(String json) {
    }

    public void loadData(String json) {
    }
}
