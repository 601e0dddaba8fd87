/*
 * Holds the dependency scope for one ViewModel. It keeps the application component and the
 * SavedStateHandle, and builds three ViewModelFactoryProvider objects that differ only by index.
 * getHiltViewModelMap maps each view model's class name to its provider, so a view model factory
 * can find the provider by name.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

public final class HiltViewModelComponent extends ViewModelComponentBase {
    public final ApplicationComponentImpl singletonComponent;

    public final SavedStateHandle savedStateHandle;

    public final ViewModelFactoryProvider homeFactory;

    public final ViewModelFactoryProvider sharedFactory;

    public final ViewModelFactoryProvider questionFactory;

    public HiltViewModelComponent(ApplicationComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandle = savedStateHandle;
        // Each index must match a branch in ViewModelFactoryProvider.get: 0 builds HomeViewModel,
        // 1 builds MainSharedViewModel and 2 builds QuestionScreenViewModel.
        this.homeFactory = new ViewModelFactoryProvider(singletonComponent, this, 0);
        this.sharedFactory = new ViewModelFactoryProvider(singletonComponent, this, 1);
        this.questionFactory = new ViewModelFactoryProvider(singletonComponent, this, 2);
    }

    @Override
    public final Map getHiltViewModelMap() {
        // Entries alternate key and value, with each class name at an even index and its provider
        // right after it.
        final Object[] entries = new Object[]{"com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel", this.homeFactory, "com.zenrizo.makedecision.MainSharedViewModel", this.sharedFactory, "com.zenrizo.makedecision.presentation.viewmodel.QuestionScreenViewModel", this.questionFactory};
        // A capacity of 3 fits the three pairs, and a new map is built on every call.
        MapBuilder<Object, Object> map = MapBuilder.newMapBuilder(3);
        // Stepping by 2 reads one pair per pass, so i = 0, 2 and 4 give three puts; checkNotNull
        // throws if a key or provider is null.
        for (int i = 0; i < entries.length; i += 2) {
            map.put(Preconditions.checkNotNull(entries[i]), Preconditions.checkNotNull(entries[i + 1]));
        }
        return map.build();
    }
}
