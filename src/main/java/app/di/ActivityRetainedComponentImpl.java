/*
 * Implements the component that outlives activity recreation. It keeps the application component,
 * creates activity component builders that point back to itself, and serves one cached
 * ActivityRetainedLifecycle.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import builder.ActivityComponentBuilderImpl;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl self;
    public final Provider activityRetainedLifecycleProvider;
    public final ApplicationComponentImpl applicationComponent;

    public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponent) {
        this.self = this;
        this.applicationComponent = applicationComponent;
        // DoubleCheck makes the lifecycle lazy and cached, so every getActivityRetainedLifecycle
        // call on this instance returns the first object created.
        this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilderImpl(this.applicationComponent, this.self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.activityRetainedLifecycleProvider.get();
    }
}
