/*
 * Downloads the file at the "url" extra into the app's private files directory, on the
 * IntentService worker thread. The file is named after the last path segment of the URL. After
 * every chunk it sends progress to the ResultReceiver passed as the "receiver" extra. Each report
 * carries the bytes so far, the server's content length and the file name.
 */
package com.sl.qcpdj.plugin;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends IntentService  {

    public DownloadService(){
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        String urlPath = intent.getStringExtra("url");
        Log.i("tag",urlPath);
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        try {
            URL url = new URL(urlPath);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.connect();
            // getContentLength returns -1 when the server sends no length, so receivers may see
            // "max" as -1 and must not divide by it blindly.
            long maxLength = httpURLConnection.getContentLength();
            InputStream inputStream = httpURLConnection.getInputStream();
            // String.split drops trailing empty strings, so a URL ending in a slash names the file
            // after the segment before that slash.
            String[] parts = urlPath.split("/");
            File file = new File(getFilesDir().getAbsolutePath(), parts[parts.length - 1]);
            OutputStream outputStream = new FileOutputStream(file.getAbsolutePath());
            int len;
            long total = 0;
            byte[] buffer = new byte[2048];
            while((len = inputStream.read(buffer)) != -1){
                total += len;
                Bundle data = new Bundle();
                data.putLong("progress",total);
                data.putLong("max",maxLength);
                data.putString("fileName",file.getName());
                // Each Bundle is sent before its chunk is written, so a report of progress equal
                // to max can arrive before the final write.
                receiver.send(8344,data);
                outputStream.write(buffer,0,len);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            stopSelf();

        } catch (IOException e) {
            // Failures are only logged; the receiver gets no message telling it the download
            // stopped.
            Log.i("tag",e.toString());
            e.printStackTrace();
        }


    }
}
