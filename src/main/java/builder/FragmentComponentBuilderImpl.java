/*
 * Hilt builder for the fragment component. It holds the application, activity-retained and
 * activity components. fragment() must be called first, and build() then creates a new component
 * from the three parents.
 */
package builder;

import androidx.fragment.app.Fragment;
import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.ApplicationComponentImpl;
import app.di.FragmentComponentImpl;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the fragment component under an activity component.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    /**
     * The three enclosing components, set once in the constructor and passed down unchanged.
     */
    private final ApplicationComponentImpl applicationComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private final ActivityComponentImpl activityComponent;
    private Fragment fragment;

    public FragmentComponentBuilderImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Returns this, so the call chains into build().
     */
    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /**
     * A new component is made on each call, tied to the activity component this builder came from.
     */
    @Override
    public FragmentComponent build() {
        return new FragmentComponentImpl(applicationComponent, activityRetainedComponent, activityComponent);
    }
}
