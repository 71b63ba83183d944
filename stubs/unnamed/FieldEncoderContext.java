// Stand-in for the encoders library's object encoder context: collects named fields in order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class FieldEncoderContext implements EncoderContext {
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public FieldEncoderContext add(String name, Object value) {
        fields.put(name, value);
        return this;
    }
}
