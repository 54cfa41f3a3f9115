package unnamed;

/**
 * Writes an object to a sink and reads it back from data.
 *
 * @param <T> The type of object that this codec can write and read.
 */
public interface ResourceCodec<T> {

  /**
   * Whatever write puts into a sink, read should turn back into an equivalent object.
   */
  void write(ResourceSink target, T resource) throws Exception;

  T read(Data source) throws Exception;
}
