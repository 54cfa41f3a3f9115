/*
 * Sends a user-info request string to the API through ApiRetrofit.GerUserInfo and hands the
 * ResultPublic to the listener's onSuccess, or the error message to onFailure.
 */
package com.sl.qcpdj.ui.person;

import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.base.BaseModel;
import com.sl.qcpdj.base.BaseOnLoadListener;
import com.sl.qcpdj.bean.result.ResultPublic;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonModel implements BaseModel {
    @Override
    public void getData(String request, BaseOnLoadListener listener) {
        // Subscribed on the io scheduler and observed on the main thread, so listener callbacks
        // run on the UI thread; onCompleted does nothing and the subscription is not stored.
        ApiRetrofit.getInstance().GerUserInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null, and that null is passed on unchanged.
                        listener.onFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(ResultPublic resultPublic) {
                        listener.onSuccess(resultPublic);
                    }

                });

    }
}
