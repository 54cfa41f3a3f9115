package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;
import com.sl.qcpdj.zxing.view.ViewfinderView;

/**
 * What a scanning screen offers its CaptureActivityHandler: the viewfinder to draw on, the handler
 * the decode thread reports to, and what to do with a decoded code.
 */
public interface CaptureCallback {

    ViewfinderView getViewfinderView();

    /**
     * The screen's CaptureActivityHandler; null while the camera is closed.
     */
    Handler getHandler();

    /**
     * Called each time decoding (re)starts: clears the last result from the viewfinder.
     */
    void drawViewfinder();

    /**
     * A code was decoded; barcode is a thumbnail of the frame it came from.
     */
    void handleDecodeResult(Result result, Bitmap barcode);

    void finishWithResult(int resultCode, Intent data);

    void openUrl(String url);
}
