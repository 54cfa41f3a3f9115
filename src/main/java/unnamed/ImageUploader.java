package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Uploads an image to the cloud store under an object key (register/<date>/<kind>/<user>/<name>.jpg) and
 * reports the image's address. It stands for the cloud store's upload SDK, which is not here: the file goes
 * as a form post (key, data in Base64) to the store's upload host, which answers {"key": ...}; the address
 * is the download host plus that key. Callbacks arrive on the main thread.
 */
public class ImageUploader {

    static final String UPLOAD_HOST = "http://upload.qiniu.example/";
    static final String DOWNLOAD_HOST = "http://img.qiniu.example/";

    private static ImageUploader instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized ImageUploader getInstance() {
        if (instance == null) {
            instance = new ImageUploader();
        }
        return instance;
    }

    public void upload(String localPath, String key, final UploadCallback callback) {
        final String data;
        try {
            data = Base64.encodeToString(read(new File(localPath)), Base64.NO_WRAP);
        } catch (IOException e) {
            main.post(() -> callback.onFailure("读取图片失败：" + e.getMessage()));
            return;
        }
        Request request = new Request.Builder()
                .url(UPLOAD_HOST)
                .post(new FormBody.Builder().add("key", key).add("data", data).build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                response.close();
                String stored = null;
                if (response.isSuccessful()) {
                    try {
                        stored = new JSONObject(body).optString("key", null);
                    } catch (Exception ignored) {
                        // not the store's answer
                    }
                }
                final String url = stored == null ? null : DOWNLOAD_HOST + stored;
                main.post(() -> {
                    if (url != null) {
                        callback.onSuccess(url);
                    } else {
                        callback.onFailure("HTTP " + response.code() + " " + body);
                    }
                });
            }
        });
    }

    private static byte[] read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
