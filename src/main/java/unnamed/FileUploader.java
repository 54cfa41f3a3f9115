package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Uploads a local file to a bucket and reports the object's URL through UploadCallback. Each call
 * opens and closes its own stream.
 */
public class FileUploader {
    public static FileUploader instance;

    /**
     * The null check is repeated inside the class lock, so two threads that both saw null still
     * create only one instance.
     */
    public static FileUploader getInstance() {
        if(instance == null) {
            synchronized (FileUploader.class) {
                if (instance == null) {
                    instance = new FileUploader();
                }
            }
        }
        return instance;
    }

    /**
     * Uploads with content type "image/jpeg". On success the callback receives endpoint, bucket
     * and objectKey joined by "/". For example, endpoint "E", bucket "b" and key "x.jpg" give
     * "E/b/x.jpg".
     */
    public void uploadImage(String endpoint, String accessKeyId, String accessKeySecret,String bucket,String filePath,String objectKey,UploadCallback callback){

        cyk.a(new cym<String>(){
            @Override
            public void a(@NonNull cyl<String> emitter) {
                InputStream inputs = null;
                try {
                    cxi client = cxi.a().a(endpoint).b(accessKeyId, accessKeySecret).a();
                    // The length passed below comes from available() right after opening, so it is
                    // the stream's remaining byte count at the start.
                    inputs = new java.io.FileInputStream(new File(filePath));

                    // 上传图片
                    if (client.a(
                            cxm.k()
                                    .b(bucket)
                                    .d(objectKey).e("image/jpeg").a(inputs, inputs.available(), -1L)
                                    .a()) != null) {
                        // The URL is built only when the request returns non-null. Otherwise
                        // nothing is emitted and neither callback method runs.
                        String str = endpoint + "/" + bucket + "/" + objectKey;
                        emitter.a(str);
                    }
                } catch (Exception exception) {
                    // Any failure, including a missing file, reaches onFailure as the exception's
                    // toString() text.
                    emitter.a(new Throwable(exception.toString()));
                } finally {
                    // The stream is closed on every path. A failed close is only printed and does
                    // not change the reported result.
                    if (inputs != null) {
                        try {
                            inputs.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }).b(dal.a())
                .a(cys.a())
                .a(new cyo(){
                    @Override
                    public void onSubscribe(@NonNull cyv d) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        // The cast relies on the emitter only ever emitting the URL string.
                        handleResult((String) o);
                    }

                    public void handleResult(@NonNull String s){
                        Log.i("tag",s);
                        callback.onSuccess(s);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("tag","Error occurred: " + e.getMessage());
                        callback.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as uploadImage but with content type "text/plain". The builder receives the same
     * calls in a different order.
     */
    public void uploadText(String endpoint, String accessKeyId, String accessKeySecret, String bucket, String filePath, String objectKey, UploadCallback callback){
        cyk.a(new cym<String>(){
            @Override
            public void a(@NonNull cyl<String> emitter) {
                InputStream inputs = null;
                try {
                    cxi client = cxi.a().a(endpoint).b(accessKeyId, accessKeySecret).a();
                    inputs = new java.io.FileInputStream(new File(filePath));

                    if (client.a(
                            cxm.k()
                                    .a(inputs, inputs.available(), -1L)
                                    .d(objectKey).e("text/plain")
                                    .b(bucket)
                                    .a()) != null) {
                        String str = endpoint + "/" + bucket + "/" + objectKey;
                        emitter.a(str);
                    }
                } catch (Exception exception) {
                    emitter.a(new Throwable(exception.toString()));
                } finally {
                    if (inputs != null) {
                        try {
                            inputs.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }).b(dal.a())
                .a(cys.a())
                .a(new cyo(){
                    @Override
                    public void onSubscribe(@NonNull cyv d) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(@NonNull String s){
                        Log.i("tag",s);
                        callback.onSuccess(s);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("tag","Error occurred: " + e.getMessage());
                        callback.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
