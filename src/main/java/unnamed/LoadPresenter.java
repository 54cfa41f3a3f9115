/*
 * Passes a new password to PasswordModel.modifyPassword and routes the reply to the attached view:
 * success goes to showResult with the ResultPublic, and failure goes to showMessage with its text.
 * Both callbacks check getView() first, so a reply arriving after the view is gone is dropped.
 */
package unnamed;

import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BaseOnLoadListener;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.BaseView;
import com.sl.qcpdj.bean.result.ResultPublic;

public class LoadPresenter extends BasePresenter<BaseView> {

    private PasswordModel loader;

    public LoadPresenter(BaseActivity context) {
        super(context);
        loader = new PasswordModel();
    }

    @Override
    public void loadData(String password) {

        BaseOnLoadListener listener = new BaseOnLoadListener() {

            @Override
            public void onSuccess(ResultPublic resultPublic) {
                if (getView() != null) {
                    getView().showResult(resultPublic);
                }

            }

            @Override
            public void onFailure(String result) {
                if (getView() != null) {
                    getView().showMessage(result);
                }
            }
        };
        loader.modifyPassword(password, listener);
    }
}
