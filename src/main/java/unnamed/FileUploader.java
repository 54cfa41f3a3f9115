/*
 * Uploads a local file to an object-storage bucket with the MinIO client and reports the resulting
 * object address, or an error, to an UploadCallback. Each upload builds its own client and file
 * stream inside an Observable that runs on the IO scheduler, then delivers the result on the
 * Android main thread. uploadImage and uploadText differ only in the content type they send:
 * image/jpeg or text/plain. getInstance lazily creates one shared instance, which keeps no state
 * between calls.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import io.minio.MinioClient;
import io.minio.PutObjectArgs;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FileUploader {
    public static FileUploader instance;

    /**
     * Double-checked creation: the lock is taken only while no instance exists, and the second
     * check inside stops two threads that both saw null from creating two instances.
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

    public void uploadImage(String endpoint, String accessKeyId, String accessKeySecret,String bucket,String filePath,String objectKey,UploadCallback callback){

        Observable.create(new ObservableOnSubscribe<String>(){
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) {
                InputStream inputs = null;
                try {
                    MinioClient client = MinioClient.builder().endpoint(endpoint).credentials(accessKeyId, accessKeySecret).build();
                    // On a freshly opened FileInputStream, available() gives the number of bytes
                    // left in the file, which is used as the object size. A part size of -1 leaves
                    // part sizing to the client.
                    inputs = new java.io.FileInputStream(new File(filePath));

                    // 上传图片
                    if (client.putObject(
                            PutObjectArgs.builder()
                                    .bucket(bucket)
                                    .object(objectKey).contentType("image/jpeg").stream(inputs, inputs.available(), -1L)
                                    .build()) != null) {
                        // The address joins the parts with slashes: endpoint E, bucket B and key K
                        // give "E/B/K". It is emitted only when putObject returns a non-null
                        // response; otherwise neither callback runs.
                        String str = endpoint + "/" + bucket + "/" + objectKey;
                        emitter.onNext(str);
                    }
                } catch (Exception exception) {
                    // Wrapping the exception in a new Throwable makes getMessage() return the
                    // exception's toString(), that is, its class name followed by its message.
                    emitter.onError(new Throwable(exception.toString()));
                } finally {
                    // The stream is closed whether the upload succeeded or failed; a close error
                    // is only printed.
                    if (inputs != null) {
                        try {
                            inputs.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer(){
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        // Items are the Strings emitted above; handleResult logs the address and
                        // passes it to onSuccess on the main thread.
                        handleResult((String) o);
                    }

                    public void handleResult(@NonNull String s){
                        Log.i("tag",s);
                        callback.onSuccess(s);

                    }

                    // Receives every failure caught above, including a missing file, and hands its
                    // message to onFailure.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("tag","Error occurred: " + e.getMessage());
                        callback.onFailure(e.getMessage());
                    }

                    // Never reached from the source above, which calls onNext or onError but never
                    // completes.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as uploadImage, but sends the file as text/plain; the builder calls run in a
     * different order yet set the same fields.
     */
    public void uploadText(String endpoint, String accessKeyId, String accessKeySecret, String bucket, String filePath, String objectKey, UploadCallback callback){
        Observable.create(new ObservableOnSubscribe<String>(){
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) {
                InputStream inputs = null;
                try {
                    MinioClient client = MinioClient.builder().endpoint(endpoint).credentials(accessKeyId, accessKeySecret).build();
                    inputs = new java.io.FileInputStream(new File(filePath));

                    if (client.putObject(
                            PutObjectArgs.builder()
                                    .stream(inputs, inputs.available(), -1L)
                                    .object(objectKey).contentType("text/plain")
                                    .bucket(bucket)
                                    .build()) != null) {
                        String str = endpoint + "/" + bucket + "/" + objectKey;
                        emitter.onNext(str);
                    }
                } catch (Exception exception) {
                    emitter.onError(new Throwable(exception.toString()));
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
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer(){
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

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
