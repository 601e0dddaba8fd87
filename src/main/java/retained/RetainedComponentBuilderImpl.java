/*
 * Implements Hilt's activity-retained component builder by wrapping the application component it
 * is given.
 */
package retained;

import app.di.ActivityRetainedComponentImpl;
import app.di.ApplicationComponentImpl;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builds the activity-retained component of the application component.
 */
public final class RetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    private final ApplicationComponentImpl applicationComponent;

    public RetainedComponentBuilderImpl(ApplicationComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Each build creates a fresh retained component, but every component from this builder
        // shares the same application component and the bindings it holds.
        return new ActivityRetainedComponentImpl(applicationComponent);
    }
}
