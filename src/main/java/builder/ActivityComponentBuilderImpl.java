/*
 * Hilt builder for the activity component. The activity must be set before build, which creates a
 * component from the application and activity-retained components it was given.
 */
package builder;

import android.app.Activity;
import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.ApplicationComponentImpl;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component for one activity.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    /**
     * Parent components, handed unchanged to each component built here.
     */
    private final ApplicationComponentImpl applicationComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private Activity activity;

    public ActivityComponentBuilderImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Returns this, so the call can be chained into build().
     */
    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Each call creates a new component, so repeated calls give separate instances.
     */
    @Override
    public ActivityComponent build() {
        return new ActivityComponentImpl(applicationComponent, activityRetainedComponent);
    }
}
