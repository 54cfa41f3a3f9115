/*
 * Model step of the password change. It submits a new password through ApiRetrofit on the IO
 * scheduler and reports to a BaseOnLoadListener on the Android main thread, using RxJava 1 types.
 */
package unnamed;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.base.BaseModel;
import com.sl.qcpdj.base.BaseOnLoadListener;
import com.sl.qcpdj.bean.result.ResultPublic;

/**
 * 修改密码的Model层
 */
public class PasswordModel implements BaseModel {

    /**
     * 提交新密码
     */
    public void modifyPassword(String password, final BaseOnLoadListener listener) {
        // Sends the new password through ApiRetrofit. Success hands listener the ResultPublic and
        // failure hands it the error message text.
        ApiRetrofit.getInstance().ModifyPassword(password).subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber()
                {

                    @Override
                    public void onNext(Object value)
                    {
                        // The observable from ModifyPassword must emit ResultPublic values for
                        // this cast to succeed.
                        handleResult((ResultPublic) value);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Only the message is passed on; the Throwable itself is not given to the
                        // listener.
                        listener.onFailure(e.getMessage());
                    }

                    public void handleResult(ResultPublic t)
                    {
                        listener.onSuccess(t);
                    }

                    // Nothing happens on completion; the listener hears only from onNext or
                    // onError.
                    @Override
                    public void onCompleted()
                    {

                    }
                });


    }

}
