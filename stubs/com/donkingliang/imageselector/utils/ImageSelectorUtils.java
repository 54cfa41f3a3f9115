// Stand-in for ImageSelector (com.donkingliang.imageselector): opens the image picker for a result.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelectorUtils {

    /** Result extra: ArrayList&lt;String&gt; of the picked images' paths. */
    public static final String SELECT_RESULT = ImageSelectorActivity.SELECT_RESULT;

    private ImageSelectorUtils() {
    }

    /** Starts {@link ImageSelectorActivity} for {@code requestCode}, one image or up to {@code maxSelectCount}. */
    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.MAX_SELECT_COUNT, maxSelectCount);
        intent.putExtra(ImageSelectorActivity.IS_SINGLE, isSingle);
        activity.startActivityForResult(intent, requestCode);
    }
}
