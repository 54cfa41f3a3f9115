package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.TimeLoadListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The time to stamp on photos and signatures: the server's (GetServerDate), so a wrong device clock does not
 * show; the device clock ("yyyy-MM-dd HH:mm:ss") when the server cannot be reached or sends no time. The
 * listener is called once, on the main thread (CallManager's callback executor).
 */
public class ServerTimeHelper {
    private static final String TAG = "ServerTimeHelper";

    public static void fetchServerTime(Context context, final TimeLoadListener listener) {
        CallManager.getBaseAPI().GetServerDate().enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                ResultPublic body = response.body();
                if (body != null && !body.isIsError() && body.getData() instanceof String
                        && !TextUtils.isEmpty((String) body.getData())) {
                    listener.onTimeLoaded((String) body.getData());
                } else {
                    Log.w(TAG, "no server time in the reply (HTTP " + response.code() + "), device clock used");
                    listener.onTimeLoaded(DateUtils.getCurrentTime());
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                Log.w(TAG, "server time not fetched, device clock used: " + t);
                listener.onTimeLoaded(DateUtils.getCurrentTime());
            }
        });
    }
}
