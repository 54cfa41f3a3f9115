package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link StreamDecoder} that converts {@link InputStream}s to
 * decoded {@link DrawableResource}s by wrapping each stream in a {@link StreamInput}
 * and passing it to another decoder.
 */
public class StreamResourceDecoder implements StreamDecoder<InputStream, DrawableResource> {
    /**
     * Receives every stream after it has been wrapped.
     */
    private final StreamDecoder<StreamInput, DrawableResource> bufferDecoder;

    public StreamResourceDecoder(StreamDecoder<StreamInput, DrawableResource> bufferDecoder) {
        this.bufferDecoder = bufferDecoder;
    }

    @Override
    public Resource<DrawableResource> decode(InputStream source, int width, int height)
            throws IOException {
        // A fresh wrapper is made for each call; the second constructor argument is always null.
        StreamInput buffer =
                new StreamInput(source, null);
        return bufferDecoder.decode(buffer, width, height);
    }

    @Override
    public String getId() {
        // No id of its own is added, so this decoder reports exactly its delegate's id.
        return bufferDecoder.getId();
    }
}
