/*
 * One builder class that serves both of Hilt's view builder contracts, for views inside and
 * outside a fragment.
 */
package builder;

import android.view.View;
import app.di.ServiceAndViewComponentImpl;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Builds the view component, inside or outside a fragment.
 */
public final class ViewComponentBuilderImpl implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
    private View view;

    /**
     * The return type is narrowed to this class, which still satisfies both interfaces.
     */
    @Override
    public ViewComponentBuilderImpl view(View view) {
        this.view = view;
        return this;
    }

    /**
     * Takes no parent components, so every view gets a new component with nothing passed in.
     */
    @Override
    public ServiceAndViewComponentImpl build() {
        return new ServiceAndViewComponentImpl();
    }
}
