/*
 * Photo and log file helpers: they build per-day photo paths, save bitmaps as JPEG and refresh the
 * gallery, and stamp ear-tag, position, date and length text onto a photo. They also write device
 * logs and hand them to an uploader, and read or prepend text files. newPhotoPath sets the shared
 * currentPhotoPath, which addWatermark later deletes, so a path must be issued before a watermark
 * is drawn. The photo folder is resolved once and cached in a static field for the life of the
 * process.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.qiniu.RandomNumberActivity;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import okhttp3.ResponseBody;

public class PhotoUtils {
    /**
     * Last path handed out by newPhotoPath. addWatermark deletes the file at this path after
     * drawing.
     */
    public static String currentPhotoPath;
    /**
     * Set to true by saveBitmapToNewFile after a successful write; nothing here resets it.
     */
    public static boolean photoSaved;

    /**
     * 存储拍照的照片
     */
    private static String cachedPhotoDir = "";


    /**
     * @return string - 照片文件路径
     */
    public static String newPhotoPath() {
        // The time check runs only while no folder is cached; once cachedPhotoDir is set, a path
        // is issued whatever TimeUtils.getTime returns. "-1" is the failure value that
        // saveBitmapToNewFile tests for.
        long time = TimeUtils.getTime();
        if (cachedPhotoDir.equals("")) {
            if (time == 0 || time == -1) {
                return "-1";
            }
            // The folder is named from the date of the first call (yyyyMMdd) and is not
            // recomputed. Later days keep writing into that first folder while the process lives.
            String dirName = new SimpleDateFormat("yyyyMMdd").format(new Date());
            cachedPhotoDir = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj" + File.separator + dirName);
            File file2 = new File(cachedPhotoDir);
            if (!file2.exists()) file2.mkdirs();
        }
        // Names are millisecond timestamps, so two calls within the same millisecond get the same
        // path.
        currentPhotoPath = cachedPhotoDir + "/" + System.currentTimeMillis() + ".jpg";
        return currentPhotoPath;
    }

    /**
     * Writes a report of device brand, model, Android release, device id, account and the given
     * message to a new text file under the app's external "logShow/log" folder. It then uploads
     * that file with the supplied storage credentials.
     */
    public static void writeDeviceLog(final Context context, String fileName, String msg, String busMessage,String AccessKey,String SecretKey,String Bucket,String Domain) {
        StringBuilder builder = new StringBuilder();
        builder.append("\n手机厂商：").append(Build.BRAND).append("\n");
        builder.append("手机型号：").append(Build.MODEL).append("\n");
        builder.append("Android系统版本号：").append(Build.VERSION.RELEASE).append("\n");
        builder.append("手机DeviceId：").append(DeviceUtil.getDeviceId()).append("\n");
        builder.append("账号：").append(busMessage).append("\n");
        builder.append(msg);
        String deviceInfo = builder.toString();
        File deviceFile = null;
        String folderPath = context.getExternalFilesDir("logShow") + File.separator + "log";
        File folderFile = new File(folderPath);
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }
        PackageInfo packageInfo = null;
        PackageManager manager = context.getPackageManager();
        try {
            packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = "";
        if (packageInfo != null) versionName = packageInfo.versionName;
        // The random UUID makes each report a new file, even for the same account and name.
        // versionName stays empty when the package lookup failed.
        deviceFile = new File(folderFile, busMessage + fileName + UUID.randomUUID().toString()+versionName + ".txt");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(deviceFile);
            // Written as GB2312, so characters outside that set are replaced. Closing osw flushes
            // and closes fos, and the second close in the finally block is then a no-op.
            OutputStreamWriter osw = new OutputStreamWriter(fos, "GB2312");
            osw.write(deviceInfo);
            osw.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The object key puts the file under appGfsylog/ and a folder named by
        // RandomNumberActivity.getFolderName, keeping the local file name.
        String objectKey = "appGfsylog/"+RandomNumberActivity.getFolderName()+"/" + deviceFile.getName();
        // Both callbacks are empty, so the upload result never reaches the caller. The upload is
        // requested whether or not the write above succeeded.
        FileUploader.getInstance().uploadText(AccessKey, SecretKey, Bucket, Domain, deviceFile.getAbsolutePath(), objectKey, new UploadCallback() {
            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
    
    /**
     * Copies the response body to outputFile in 2048-byte chunks until read returns -1, and closes
     * both streams in the finally block. Errors are only printed and the same File is still
     * returned, so the file may be partial or absent.
     */
    public static File saveResponseBody(File outputFile, ResponseBody body) {
        InputStream is = null;
        FileOutputStream fos = null;
        byte[] buffer = new byte[2048];
        try {
            is = body.byteStream();
            fos = new FileOutputStream(outputFile);
            while (true) {
                int bytesRead = is.read(buffer);
                if (bytesRead == -1) {
                    break;
                } else {
                    fos.write(buffer, 0, bytesRead);
                }
            }
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                Log.e("saveFile", e.getMessage());
            }
        }
        return outputFile;
    }

    /**
     * Prepends text to a log file under the app's "qcpdj365/log/" folder and rewrites the file:
     * the new text comes first, then a newline and the old content as readFileText returns it.
     * With old content "a", appendLog("b", f) leaves "b\n\r\na", because readFileText puts "\r\n"
     * before each line. Nothing is written when external storage is not mounted.
     */
    public static void appendLog(String buffer, String fname) {
        StringBuilder builder = new StringBuilder();
        builder.append(buffer);
        String path;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            path = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + "log/";
            File file = new File(path);
            if (!file.exists()) file.mkdirs();
            String oldFile = path + fname;
            File oldFileFile = new File(oldFile);
            if (oldFileFile.exists()) {//文件已存在
                //append
                builder.append("\n" + readFileText(oldFileFile.getAbsolutePath()));
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(path + fname);
                // getBytes uses the platform default charset, which is UTF-8 on Android, matching
                // the UTF-8 reading in readFileText.
                fos.write(builder.toString().getBytes());
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("tag", e.toString());
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.i("tag", e.toString());
                    }
                }
            }
        }
    }

    /**
     * Reads a UTF-8 text file line by line and puts "\r\n" before each line, so "x\ny" becomes
     * "\r\nx\r\ny". A file that cannot be opened gives the empty string, as does an empty file.
     */
    public static String readFileText(String fileName) {
        String res = "";
        BufferedReader reader = null;
        StringBuffer sb = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "utf-8"));
            String s;
            sb = new StringBuffer();
            while ((s = reader.readLine()) != null) {
                sb.append("\r\n");
                sb.append(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // When the file could not be opened, reader is null and this throws
                // NullPointerException, which the catch below absorbs.
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (sb == null) {
            return res;
        }
        return new String(sb);
    }


    /**
     * Returns pic.jpg in the app's private files folder without creating it.
     */
    public static File getPicFile(Context context) {
        File file = new File(context.getFilesDir(), "pic.jpg");
        return file;
    }

    /**
     * 将图片存储到本地内存
     *
     * @param bmp      图片的bitmap
     * @param filePath 文件保存路径
     */
    public static boolean saveBitmap(Bitmap bmp, String filePath) {
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(filePath);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            ImageUtil.refreshGallery(filePath);
            return true;
        } catch (IOException e) {
            Log.i("TAG", "saveBitmap:失败");
            e.printStackTrace();
        }
        return false;
    }

    public static boolean saveBitmapToNewFile(Bitmap bmp) {
        // This call also sets currentPhotoPath. "-1" means newPhotoPath could not get a valid
        // time.
        String filePath = newPhotoPath();
        if (filePath.equals("-1")) {
            return false;
        }
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(filePath);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            // Set only after the stream is flushed and closed without error.
            photoSaved = true;
            ImageUtil.refreshGallery(filePath);
            return true;
        } catch (IOException e) {
            LogUtil.infoWithTag("TAG", "saveBitmap:失败");
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 给原始图片添加水印
     *
     * @param source       原始图片
     * @param earTag       待添加的文字水印
     * @param currLocation 待添加的文字水印
     * @return 添加水印后的图片
     */
    public static Bitmap addWatermark(Bitmap source, String earTag, String currLocation, String earLength) {
        Bitmap ret = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ret);
        canvas.drawBitmap(source, 0, 0, null);
        //添加文字到图片
        TextPaint paint = new TextPaint();
        paint.setColor(Color.RED);
        // The brand test is an exact, case-sensitive match; any other brand gets 38-pixel text.
        if (Build.BRAND.equals("Huawei"))
            paint.setTextSize(19);
        else
            paint.setTextSize(38);
        paint.setAntiAlias(true);
        //构建含经纬度的文字
        String[] sp = currLocation.split(",");
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append("耳标号:" + earTag).append("\n");
        sb.append("经度:" + sp[0]);
        sb.append(";" + "纬度:" + sp[1]).append("\n");
        sb.append("拍照时间:" + todayDate()).append("\n");
        sb.append("体长:" + earLength);

        String txt = sb.toString();
        // Only the exact strings "0" and "0" switch to the location-failed text; "0.0,0.0" still
        // prints the coordinates.
        if (sp[0].equals("0") && sp[1].equals("0")) {
            sb = new StringBuilder();
            sb.append("耳标号:" + earTag).append("\n");
            sb.append("定位失败").append("\n");
            sb.append("拍照时间:" + todayDate()).append("\n");
            sb.append("体长:" + earLength);
            txt = sb.toString();
        }
        // A width of 100000 pixels keeps lines from wrapping, so line breaks come only from the
        // "\n" characters.
        StaticLayout staticLayout = new StaticLayout(txt, paint, 100000, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
        canvas.save();
        staticLayout.draw(canvas);
        canvas.restore();
        //删除无水印的原始图
        File f = new File(currentPhotoPath);
        // The unwatermarked original on disk is removed and the gallery is refreshed for its path.
        // The returned bitmap is not saved here.
        f.delete();
        ImageUtil.refreshGallery(f.getAbsolutePath());
        return ret;
    }

    private static String todayDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    }

    /**
     * 读取 asset 路径下的文件，并转换为文本 字符串。其中不要后缀名
     */
    public static String readAssetText(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName + ".txt");
            //获取文件的字节数
            int lenght = in.available();
            //创建byte数组
            byte[] buffer = new byte[lenght];
            //将文件中的数据读到byte数组中
            in.read(buffer);
            in.close();
            return new String(buffer, "utf-8");
        } catch (IOException e) {
            Log.i("tag", e.toString());
            e.printStackTrace();
        }
        return "读取错误，请检查文件名";
    }
}
