package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Printing through the external print app (PrinterShare, a host program): is it installed, install
 * it from the APK shipped in assets, hand it a PDF to print.
 */
public class PrinterUtils {
    public static final String PRINTER_SHARE = "com.dynamixsoftware.printershare";

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Copies the APK from assets to the cache folder and opens the system installer on it. */
    public static void installFromAssets(Context context, String assetName) {
        File apk = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), assetName);
        try (InputStream in = context.getAssets().open(assetName); OutputStream out = new FileOutputStream(apk)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            Toast.makeText(context, "请先安装打印程序", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** Opens the PDF at path in the print app's PDF print screen. */
    public static void printFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClassName(PRINTER_SHARE, PRINTER_SHARE + ".ActivityPrintPDF");
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/pdf");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "打印程序无法打开", Toast.LENGTH_LONG).show();
        }
    }
}
