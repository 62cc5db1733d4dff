/*
 * A value encoder whose kind fixes the input type. Zero treats the value as a String and passes it
 * to JsonDataEncoderBuilder.if__2. Any other kind treats it as a Boolean and passes it to for__2.
 * A value of the other type throws ClassCastException.
 */
package up.asdf.qwer;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class JsonValueEncoder implements ValueEncoder {
    public final int kind;

    public JsonValueEncoder(int i) {
        this.kind = i;
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        if (this.kind != 0) {
            JsonDataEncoderBuilder.for__2((Boolean) obj, (ValueEncoderContext) obj2);
            return;
        }
        JsonDataEncoderBuilder.if__2((String) obj, (ValueEncoderContext) obj2);
    }
}
