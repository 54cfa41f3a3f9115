/*
 * Transforms a DrawableResource by transforming one of its two parts: the bitmap part when it and
 * the bitmap transformer are non-null, otherwise the raw file part when it and the file
 * transformer are non-null. A new DrawableResource carrying the transformed part and the other
 * original part is wrapped in a ResultResource. If neither branch applies, or the transformer
 * hands back an equal resource, the input resource is returned as is.
 */
package unnamed;

import android.graphics.Bitmap;

/** Transforms {@link DrawableResource}s by using a given {@link ResourceTransformer} on the wrapped resource. */
public class DrawableTransformer implements ResourceTransformer<DrawableResource> {
    private final ResourceTransformer<Bitmap> bitmapTransformer;
    private final ResourceTransformer<RawData> fileTransformer;

    public DrawableTransformer(BitmapPool bitmapPool,
                               ResourceTransformer<Bitmap> bitmapTransformer) {
        // The file transformer is a BitmapDataLoader built from the same bitmap transformer and
        // pool.
        this(bitmapTransformer, new BitmapDataLoader(bitmapTransformer, bitmapPool));
    }

    DrawableTransformer(ResourceTransformer<Bitmap> bitmapTransformer,
                        ResourceTransformer<RawData> fileTransformer) {
        this.bitmapTransformer = bitmapTransformer;
        this.fileTransformer = fileTransformer;
    }

    @Override
    public Resource<DrawableResource> transform(Resource<DrawableResource> resource, int outWidth, int outHeight) {
        Resource<Bitmap> bitmapResource = resource.get().getBitmapResource();
        Resource<RawData> fileResource = resource.get().getFileResource();

        if (bitmapResource != null && bitmapTransformer != null) {
            Resource<Bitmap> transformed = bitmapTransformer.transform(bitmapResource, outWidth, outHeight);
            // An equal result means no change, so no wrapper is allocated.
            if (!bitmapResource.equals(transformed)) {
                DrawableResource bitmapDrawable =
                        new DrawableResource(transformed, resource.get().getFileResource());
                resource = new ResultResource(bitmapDrawable);
            }
        } else if (fileResource != null && fileTransformer != null) {
            Resource<RawData> transformed = fileTransformer.transform(fileResource, outWidth, outHeight);
            if (!fileResource.equals(transformed)) {
                DrawableResource bitmapDrawable =
                        new DrawableResource(resource.get().getBitmapResource(), transformed);
                resource = new ResultResource(bitmapDrawable);
            }
        }
        return resource;
    }

    @Override
    public String getId() {
        // The id comes only from the bitmap transformer.
        return bitmapTransformer.getId();
    }
}
