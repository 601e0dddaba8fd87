/*
 * Collects a SavedStateHandle and a ViewModelLifecycle through chained setters, then builds a
 * HiltViewModelComponent tied to the given application and retained components. Both setters must
 * be called before build.
 */
package app.di;

import dagger.internal.Preconditions;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final ApplicationComponentImpl applicationComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponent build() {
        // checkBuilderRequirement throws IllegalStateException naming the missing type, so a
        // builder used without either setter fails here and not later.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        return new HiltViewModelComponent(this.applicationComponent, this.activityRetainedComponent, this.savedStateHandle);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle state) {
        // Calling getClass on the argument throws NullPointerException at once when the state is
        // null.
        state.getClass();
        this.savedStateHandle = state;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // The same eager null check as for the saved state handle.
        viewModelLifecycle.getClass();
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }
}
