package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
 * listener is called once, on the main thread.
 */
public class ServerTimeHelper {
    private static final String TAG = "ServerTimeHelper";

    public static void fetchServerTime(Context context, final TimeLoadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        Call<ResultPublic> call;
        try {
            call = CallManager.getBaseAPI().GetServerDate();
        } catch (RuntimeException e) {
            Log.w(TAG, "no server time: " + e.getMessage());
            main.post(() -> listener.onTimeLoaded(DateUtils.getCurrentTime()));
            return;
        }
        call.enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                String time = serverTime(response.body());
                if (time == null) {
                    Log.w(TAG, "no server time in the reply (HTTP " + response.code() + "), device clock used");
                    time = DateUtils.getCurrentTime();
                }
                final String result = time;
                main.post(() -> listener.onTimeLoaded(result));
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                Log.w(TAG, "server time not fetched, device clock used: " + t);
                main.post(() -> listener.onTimeLoaded(DateUtils.getCurrentTime()));
            }
        });
    }

    /** The time text of a reply: its data, else its message; null for an error reply or none. */
    private static String serverTime(ResultPublic body) {
        if (body == null || body.isIsError()) {
            return null;
        }
        Object data = body.getData();
        if (data instanceof String && !TextUtils.isEmpty((String) data)) {
            return (String) data;
        }
        return TextUtils.isEmpty(body.getMessage()) ? null : body.getMessage();
    }
}
