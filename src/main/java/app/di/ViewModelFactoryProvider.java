package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zenrizo.makedecision.MainSharedViewModel;
import com.zenrizo.makedecision.data.di.AppModule;
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel;
import com.zenrizo.makedecision.presentation.viewmodel.QuestionScreenViewModel;

import core.AppState;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import inject.Provider;

import repository.AppRepository;
import repository.FireStoreCacheRepository;
import repository.FireStoreRepository;

import usecase.AppDataAction;
import usecase.AppDataQuery;
import usecase.AppDataUseCase;
import usecase.FireStoreCacheUseCase;
import usecase.FireStoreUseCase;

import util.Checks;

/**
 * Builds one of three view models, chosen by index. Each get() call constructs a new instance,
 * with dependencies taken from the components passed in.
 */
public final class ViewModelFactoryProvider implements Provider {
    public final ApplicationComponentImpl component;
    public final HiltViewModelComponent componentImpl;
    public final int index;

    public ViewModelFactoryProvider(ApplicationComponentImpl paramApplicationComponentImpl, HiltViewModelComponent paramHiltViewModelComponent, int paramInt) {
        this.component = paramApplicationComponentImpl;
        this.componentImpl = paramHiltViewModelComponent;
        this.index = paramInt;
    }

    @Override
    public final Object get() {
        final HiltViewModelComponent componentImpl = this.componentImpl;
        final ApplicationComponentImpl component = this.component;
        final int index = this.index;
        // Index meanings must match the indices set in HiltViewModelComponent: 0 for home, 1 for
        // shared, 2 for question. Any other value throws AssertionError.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    throw new AssertionError(index);
                }
                // 2: QuestionScreenViewModel
                final SavedStateHandle savedStateHandle = componentImpl.savedStateHandle;
                final AppState appState = (AppState) component.appStateProvider.get();
                final SharedPreferences preferences = (SharedPreferences) component.sharedPreferencesProvider.get();
                final FirebaseAnalytics analytics = (FirebaseAnalytics) component.analyticsProvider.get();
                return new QuestionScreenViewModel(savedStateHandle, appState, preferences, analytics);
            }
            // 1: MainSharedViewModel
            final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
            final ConnectivityManager connectivityManager = AppModule.INSTANCE.provideConnectivityManager(context);
            // Fails at once if the module returns null, instead of handing null to the view model.
            Checks.checkNotNull(connectivityManager);
            final SharedPreferences preferences = (SharedPreferences) component.sharedPreferencesProvider.get();
            return new MainSharedViewModel(connectivityManager, preferences);
        }
        // 0: HomeViewModel
        final FirebaseFirestore firestore = (FirebaseFirestore) componentImpl.singletonComponent.firestoreProvider.get();
        final AppModule module = AppModule.INSTANCE;
        final FireStoreRepository fireStoreRepository = module.provideFireStoreRepository(firestore);
        Checks.checkNotNull(fireStoreRepository);
        final FireStoreUseCase fireStoreUseCase = new FireStoreUseCase(fireStoreRepository);
        final ApplicationComponentImpl singletonComponent = componentImpl.singletonComponent;
        // Each use case gets its own appRepository() call. Whether these calls return one shared
        // repository is up to appRepository().
        final AppRepository useCaseRepository = ApplicationComponentImpl.appRepository(singletonComponent);
        final AppDataUseCase appDataUseCase = new AppDataUseCase(useCaseRepository);
        final AppRepository queryRepository = ApplicationComponentImpl.appRepository(singletonComponent);
        final AppDataQuery appDataQuery = new AppDataQuery(queryRepository);
        final AppRepository actionRepository = ApplicationComponentImpl.appRepository(singletonComponent);
        final AppDataAction appDataAction = new AppDataAction(actionRepository);
        final SharedPreferences preferences = (SharedPreferences) component.sharedPreferencesProvider.get();
        final AppState appState = (AppState) component.appStateProvider.get();
        final FirebaseAnalytics analytics = (FirebaseAnalytics) component.analyticsProvider.get();
        // The cache repository uses a separate firestoreProvider.get() call, not the firestore
        // value fetched above.
        final FireStoreCacheRepository cacheRepository = module.provideFireStoreCacheRepository((FirebaseFirestore) singletonComponent.firestoreProvider.get());
        Checks.checkNotNull(cacheRepository);
        final FireStoreCacheUseCase cacheUseCase = new FireStoreCacheUseCase(cacheRepository);
        final AppService appService = (AppService) component.appServiceProvider.get();
        // Argument order must follow the HomeViewModel constructor.
        return new HomeViewModel(fireStoreUseCase, appDataUseCase, appDataQuery, appDataAction, preferences, appState, analytics, cacheUseCase, appService);
    }
}
