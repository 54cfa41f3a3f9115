package unnamed;

import android.graphics.Bitmap;

import java.io.OutputStream;

/**
 * An {@link ResourceEncoder} for encoding {@link DrawableResource}s.
 *
 * <p> The {@link DrawableResource} is encoded with the bitmap encoder if it holds a bitmap
 * resource, otherwise its file resource is encoded with the file encoder. </p>
 */
public class DrawableEncoder implements ResourceEncoder<DrawableResource> {

    /**
     * Used whenever the drawable holds a bitmap resource.
     */
    private final ResourceEncoder<Bitmap> bitmapEncoder;
    /**
     * Used only when no bitmap resource is present.
     */
    private final ResourceEncoder<RawData> fileEncoder;
    private String cacheKey;

    public DrawableEncoder(ResourceEncoder<Bitmap> bitmapEncoder,
                           ResourceEncoder<RawData> fileEncoder) {
        this.bitmapEncoder = bitmapEncoder;
        this.fileEncoder = fileEncoder;
    }

    @Override
    public boolean encode(Resource<DrawableResource> data, OutputStream os) {
        DrawableResource drawable = data.get();
        Resource<Bitmap> bitmapResource = drawable.getBitmapResource();
        final boolean success;
        // A held bitmap takes precedence; the file resource is encoded only when there is no
        // bitmap resource.
        if (bitmapResource != null) {
            success = bitmapEncoder.encode(bitmapResource, os);
        } else {
            success = fileEncoder.encode(drawable.getFileResource(), os);
        }
        return success;
    }

    @Override
    public String getId() {
        // Built once, then reused. The two ids are joined, e.g. "A" + "B" gives "AB".
        if (cacheKey == null) {
            cacheKey = bitmapEncoder.getId() + fileEncoder.getId();
        }
        return cacheKey;
    }
}
