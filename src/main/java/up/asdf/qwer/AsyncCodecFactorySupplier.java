package up.asdf.qwer;

import com.google.android.exoplayer2.mediacodec.AsynchronousMediaCodecAdapter;
import com.google.common.base.Supplier;

/**
 * Supplier that calls one of two {@link AsynchronousMediaCodecAdapter.Factory}
 * functions with a stored int value, selected by {@code kind}.
 */
public final class AsyncCodecFactorySupplier implements Supplier {
    public final int kind;
    public final int value;

    public AsyncCodecFactorySupplier(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        int value = this.value;
        // Kind 0 calls do__2, any other value calls if__2, both with the stored int.
        return kind != 0
                ? AsynchronousMediaCodecAdapter.Factory.if__2(value)
                : AsynchronousMediaCodecAdapter.Factory.do__2(value);
    }
}
