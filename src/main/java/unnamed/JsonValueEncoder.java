/*
 * Encodes one value type for a JSON data encoder, with mode 0 handling String values and any other
 * mode handling Boolean values.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class JsonValueEncoder implements ValueEncoder {
    public final byte mode;

    public JsonValueEncoder(byte mode) {
        this.mode = mode;
    }

    @Override // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        // The first argument is cast to the type for the mode, so a mismatched value throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                JsonDataEncoderBuilder.c((String) obj, (ValueEncoderContext) obj2);
                return;
            default:
                JsonDataEncoderBuilder.a((Boolean) obj, (ValueEncoderContext) obj2);
                return;
        }
    }
}
