/*
 * Loads a spec by key from the job database. If the spec exists and has constraints, it registers
 * the spec with the owning dispatcher and refreshes the constraint tracker with every tracked
 * spec.
 */
package app.notification;

import jobs.engine.core.JobDatabase;
import jobs.engine.core.foreground.ForegroundDispatcher;
import specs.Spec;
import specs.SpecDaoImpl;

public final class ResourceLoadTask implements Runnable {

    public final ForegroundDispatcher owner;
    public final JobDatabase source;
    public final String key;

    public ResourceLoadTask(ForegroundDispatcher owner, JobDatabase source, String key) {
        this.owner = owner;
        this.source = source;
        this.key = key;
    }

    @Override
    public final void run() {
        Spec resource = ((SpecDaoImpl) this.source.specDao()).getSpec(this.key);
        // Only specs with constraints are tracked.
        if (resource == null || !resource.hasConstraints()) {
            return;
        }
        // The map, the list and the tracker are updated as one step under the owner's lock, so
        // code that synchronizes on that lock sees all three changes or none.
        synchronized (owner.lock) {
            owner.specsById.put(key, resource);
            owner.trackedSpecs.add(resource);
            owner.constraintTracker.replace(owner.trackedSpecs);
        }
    }
}
