/*
 * Firebase Provider whose get picks one of two static factories by type. The FirebaseApp
 * constructor sets 0, the Context-and-String constructor sets 1, and each stores its extra
 * argument in owner.
 */
package up.asdf.qwer;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class HeartBeatProvider implements Provider {
    // 0 provides through FirebaseApp, 1 through DefaultHeartBeatController.
    public final int type;
    public final Context context;
    public final Object owner;

    public HeartBeatProvider(Context context, String str) {
        this.type = 1;
        this.context = context;
        this.owner = str;
    }

    public HeartBeatProvider(FirebaseApp firebaseApp, Context context) {
        this.type = 0;
        this.owner = firebaseApp;
        this.context = context;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        int i = this.type;
        Context context = this.context;
        Object obj = this.owner;
        // owner is cast to String for type 1 and to FirebaseApp for type 0; the two constructors
        // keep these pairs matched.
        if (i != 0) {
            return DefaultHeartBeatController.for__2(context, (String) obj);
        }
        return FirebaseApp.if__2((FirebaseApp) obj, context);
    }
}
