/*
 * Supplies an ActivityRetainedLifecycle from Hilt's lifecycle module on every get call; the
 * DoubleCheck wrapper in ActivityRetainedComponentImpl adds the caching.
 */
package app.di;

import javax.inject.Provider;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

public final class ActivityRetainedLifecycleProvider implements Provider {
    @Override
    public Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
