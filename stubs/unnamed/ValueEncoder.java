// Stand-in for the encoders library's ObjectEncoder: writes a value's fields into an encoder context.
package unnamed;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
