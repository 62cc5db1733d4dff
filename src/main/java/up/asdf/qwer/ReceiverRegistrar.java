package up.asdf.qwer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Registers a broadcast receiver with the exported flag.
 */
public final class ReceiverRegistrar {
    /**
     * The receiver is registered as exported, so broadcasts from other apps can reach it.
     */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
