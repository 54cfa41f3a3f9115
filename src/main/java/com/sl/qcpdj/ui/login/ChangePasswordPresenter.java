/*
 * Presenter that passes a password-change JSON string to ChangePasswordModel and routes the answer
 * to the attached BaseView: showResult on success, showMessage with the error text on failure.
 */
package com.sl.qcpdj.ui.login;

import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BaseOnLoadListener;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.BaseView;
import com.sl.qcpdj.bean.result.ResultPublic;

public class ChangePasswordPresenter extends BasePresenter<BaseView> {
    private ChangePasswordModel model;

    public ChangePasswordPresenter(BaseActivity mContext) {
        super(mContext);
        model = new ChangePasswordModel();
    }

    @Override
    public void getDataFromNet(String json) {
        model.getData(json, new BaseOnLoadListener() {
            @Override
            public void onSuccess(ResultPublic t) {
                // Skipped when getView() returns null, so a reply that arrives without a view is
                // dropped.
                if (getView() != null) getView().showResult(t);
            }

            @Override
            public void onFailure(String err) {
                if (getView() != null) getView().showMessage(err);
            }
        });
    }
}
