/*
 * Firebase component factory. When the container asks it to create its component, it passes the
 * stored Qualified value and the container to one of two static builders picked by kind, and
 * returns the result.
 */
package up.asdf.qwer;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class QualifiedComponentFactory implements ComponentFactory {
    public final int kind;
    public final Qualified qualified;

    public QualifiedComponentFactory(Qualified qualified, int i) {
        this.kind = i;
        this.qualified = qualified;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int i = this.kind;
        Qualified qualified = this.qualified;
        // Kind 0 uses DefaultHeartBeatController.new__2; every nonzero kind uses
        // RemoteConfigRegistrar.do__2.
        return i != 0 ? RemoteConfigRegistrar.do__2(qualified, componentContainer) : DefaultHeartBeatController.new__2(qualified, componentContainer);
    }
}
