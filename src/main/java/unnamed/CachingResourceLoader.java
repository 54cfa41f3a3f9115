/*
 * Wraps another Decoder and steps in only when it fails: a load result that is null or not usable
 * is replaced by reading the source through a codec from a per-instance cache, and a store that
 * returns false is retried by writing through such a codec. Without a codec, the delegate's
 * outcome is returned unchanged.
 */
package unnamed;

import java.util.Map;

/**
 * Falls back to a {@link ResourceCodec} from {@link ResourceCache} when the delegate
 * does not handle a load or store.
 */
public class CachingResourceLoader implements Decoder {
  private final ResourceCache cache = new ResourceCache();
  private final Decoder delegate;

  public CachingResourceLoader() {
    // Default delegate is DefaultResourceLoader.
    this(new DefaultResourceLoader());
  }

  public CachingResourceLoader(Decoder delegate) {
    this.delegate = delegate;
  }

  @Override public LoadResult load(LoadRequest request, ResourceSource<Data> source, Map options)
      throws Exception {
    LoadResult result = delegate.load(request, source, options);
    if (isUsable(result)) {
      return result;
    }
    return loadAndCache(request, source, result);
  }

  private LoadResult loadAndCache(LoadRequest request, ResourceSource<Data> source,
      LoadResult delegateResult) throws Exception {
    // The lookup uses the delegate's failed result, which may be null, and the source is fetched
    // before it is known whether a codec exists.
    ResourceCodec codec = cache.getCodec(request, delegateResult);
    Data data = source.get();
    if (codec != null) {
      Object resource = codec.read(data);

      LoadResult result = delegateResult;
      Class resultClass = request.getResourceClass();
      // A null delegate result is left as is, but CacheResult still gets the read resource and the
      // requested class.
      if (result != null) {
        result.setResource(resource);
      }
      return new CacheResult(result, resource, resultClass);
    } else {
      return delegateResult;
    }
  }

  @Override
  public boolean store(LoadRequest request, Object resource, ResourceSource<ResourceSink> source,
      Map options) throws Exception {
    boolean stored = delegate.store(request, resource, source, options);
    if (!stored) {
      return storeAndCache(request, resource, source);
    } else {
      return stored;
    }
  }

  private boolean storeAndCache(LoadRequest request, Object resource,
      ResourceSource<ResourceSink> source) throws Exception {
    ResourceCodec codec = cache.getCodec(request, resource);
    ResourceSink sink = source.get();
    if (codec != null) {
      codec.write(sink, resource);
      return true;
    } else {
      return false;
    }
  }

  private boolean isUsable(LoadResult delegateResult) {
    return delegateResult != null
        && delegateResult.isUsable();
  }
}
