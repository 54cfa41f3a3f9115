/*
 * Contract for writing objects to a Writer and reading them back from a Reader.
 */
package unnamed;

import java.io.Reader;
import java.io.Writer;

public interface Serializer {
	boolean isSupported(Class cls, String type) throws Exception;
	void writeObject(Object o, Writer out) throws Exception;
	<T> T readObject(Class<? extends T> cls, Reader in) throws Exception;
}
