package unnamed;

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
        // failure hands it the error message text; both go to the same method name, chosen by
        // argument type.
        ApiRetrofit.getInstance().ModifyPassword(password).b(fxo.a())

                .a(fup.a())

                .b(new ful()
                {

                    @Override
                    public void onNext(Object value)
                    {
                        // Every emitted value must be a ResultPublic, or this cast throws
                        // ClassCastException.
                        handleResult((ResultPublic) value);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        listener.a(e.getMessage());
                    }

                    public void handleResult(ResultPublic t)
                    {
                        listener.a(t);
                    }

                    @Override
                    public void onCompleted()
                    {

                    }
                });


    }

}
