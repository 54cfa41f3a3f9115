package unnamed;

import android.content.Context;

import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.TimeLoadListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's current time for watermarks: asks GetServerDate and hands the time to the listener on the
 * main thread. When the server gives no time (no answer, an error result, no data) the device time is
 * handed on instead, so a photo or signature never waits for the network.
 */
public class ServerTimeHelper {

    public static void fetchServerTime(Context context, final TimeLoadListener listener) {
        CallManager.getBaseAPI().GetServerDate().enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                ResultPublic body = response.body();
                if (body != null && !body.isIsError() && body.getData() != null) {
                    listener.onTimeLoaded(String.valueOf(body.getData()));
                } else {
                    listener.onTimeLoaded(deviceTime());
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                listener.onTimeLoaded(deviceTime());
            }
        });
    }

    private static String deviceTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
