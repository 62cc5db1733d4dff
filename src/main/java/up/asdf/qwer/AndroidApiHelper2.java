/*
 * Wraps single Android platform calls in static methods: the audio capture policy, typed image
 * asset opening, the user action of a recoverable security exception, TLS session tickets and
 * executor-based service binding. None of them keeps state.
 */
package up.asdf.qwer;

import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

public final class AndroidApiHelper2 {
    public static void setCapturePolicy(final AudioAttributes.Builder builder, final int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
    
    public static AssetFileDescriptor openImageAsset(final ContentResolver contentResolver, final Uri uri, final Bundle bundle) throws FileNotFoundException {
        // Restricts the asset to any image MIME type. The null argument is the cancellation
        // signal, so the open cannot be cancelled.
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }
    
    public static RemoteAction getRecoverableAction(final RecoverableSecurityException ex) {
        return ex.getUserAction();
    }
    
    public static void enableSessionTickets(final SSLSocket socket) {
        // Always enables tickets; this method offers no way to pass false.
        SSLSockets.setUseSessionTickets(socket, true);
    }
    
    public static boolean bindServiceWithExecutor(final Context context, final Intent intent, final ServiceConnection serviceConnection, final int flags, final Executor executor) {
        // The platform call takes flags and executor before the connection, so the arguments are
        // reordered from this method's own order.
        return context.bindService(intent, flags, executor, serviceConnection);
    }
}
