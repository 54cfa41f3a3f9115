package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultPublic;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads a photo or signature file to the server's upload endpoint (api/Upload) under an object name
 * (RandomNumberActivity builds it), as a multipart form with the fields "key" and "file". The callback, on the
 * main thread, gets the stored file's address (the reply's data; the object name when the reply has none), or
 * the reason it failed.
 */
public class ImageUploader {
    private static final ImageUploader INSTANCE = new ImageUploader();
    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    private final Handler main = new Handler(Looper.getMainLooper());

    public static ImageUploader getInstance() {
        return INSTANCE;
    }

    public void upload(String path, final String key, final UploadCallback callback) {
        File file = path == null ? null : new File(path.trim());
        if (file == null || !file.isFile()) {
            main.post(() -> callback.onFailure("文件不存在：" + path));
            return;
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", key)
                .addFormDataPart("file", file.getName(), RequestBody.create(JPEG, file))
                .build();
        CallManager.getBaseAPI().upLoad(body).enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                ResultPublic result = response.body();
                if (result == null) {
                    main.post(() -> callback.onFailure("上传失败：HTTP " + response.code()));
                } else if (result.isIsError()) {
                    main.post(() -> callback.onFailure(result.getMessage()));
                } else {
                    Object data = result.getData();
                    final String url = data instanceof String && !TextUtils.isEmpty((String) data) ? (String) data : key;
                    main.post(() -> callback.onSuccess(url));
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                main.post(() -> callback.onFailure(String.valueOf(t.getMessage())));
            }
        });
    }
}
