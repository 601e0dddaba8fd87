/*
 * Implements the activity-scoped component. It holds the application and activity-retained
 * components it was built from and hands them to every child builder it creates, so fragment and
 * ViewModel components reach the same shared singletons. ViewModel creation goes through
 * getHiltInternalFactoryFactory, which pairs the set of ViewModel keys with a fresh ViewModel
 * component builder. Nothing is cached here; each call allocates a new builder or key set.
 */
package app.di;

import dagger.internal.Preconditions;

import builder.FragmentComponentBuilderImpl;
import builder.ViewComponentBuilderImpl;
import com.zenrizo.makedecision.MainActivity;
import com.zenrizo.makedecision.MainSharedViewModel_HiltModules$KeyModule;
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel_HiltModules$KeyModule;
import com.zenrizo.makedecision.presentation.viewmodel.QuestionScreenViewModel_HiltModules$KeyModule;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * Points at this instance and is passed to child builders as their parent activity component.
     */
    public final ActivityComponentImpl self;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ApplicationComponentImpl applicationComponent;

    public ActivityComponentImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.self = this;
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent, this.self);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new ViewModelComponentBuilderImpl is made on each call, so two factories never share
        // builder state such as a SavedStateHandle.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent);
    }

    @Override
    public Set<String> getViewModelKeys() {
        // Keys are gathered in an Object array and then copied into a String array.
        // checkNotNullFromProvides rejects a null key first, and the typed copy throws
        // ArrayStoreException if any provide() result is not a String; the HashSet merges
        // duplicate keys.
        Object[] keys = new Object[3];
        Preconditions.checkNotNullFromProvides(keys[0] = HomeViewModel_HiltModules$KeyModule.provide());
        Preconditions.checkNotNullFromProvides(keys[1] = MainSharedViewModel_HiltModules$KeyModule.provide());
        Preconditions.checkNotNullFromProvides(keys[2] = QuestionScreenViewModel_HiltModules$KeyModule.provide());
        return new HashSet<>(Arrays.asList(Arrays.copyOf(keys, 3, String[].class)));
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilderImpl();
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }
}
