/*
 * Builds a new view model on each call to get, choosing which one by the index fixed at
 * construction: 0 gives HomeViewModel, 1 gives MainSharedViewModel and 2 gives
 * QuestionScreenViewModel. Dependencies come from providers on the application component, from
 * AppModule methods and from the SavedStateHandle held by the view model component. Use cases are
 * created fresh for every view model, and any other index throws AssertionError.
 */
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

import converter.JsonConverter;
import data.remote.FirestoreSource;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import repository.AppRepository;

import usecase.AddDataRoomUseCase;
import usecase.DeleteDataRoomUseCase;
import usecase.GetAllDataFireStoreUseCase;
import usecase.GetAllDataRoomUseCase;
import usecase.GetCacheDataFirestoreUseCase;

import dagger.internal.Preconditions;

public final class ViewModelFactoryProvider implements Provider {
    /**
     * HiltViewModelComponent passes the same application component here and as its own
     * singletonComponent, so component and componentImpl.singletonComponent reach the same
     * providers.
     */
    public final ApplicationComponentImpl component;
    public final HiltViewModelComponent componentImpl;
    /**
     * Selects the view model built in get; only 0, 1 and 2 are handled.
     */
    public final int index;

    public ViewModelFactoryProvider(ApplicationComponentImpl component, HiltViewModelComponent componentImpl, int index) {
        this.component = component;
        this.componentImpl = componentImpl;
        this.index = index;
    }

    @Override
    public final Object get() {
        // The checks test 0, then 1, then 2, so an index such as 3 fails all three and reaches the
        // AssertionError.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    throw new AssertionError(index);
                }
                // 2: QuestionScreenViewModel
                final SavedStateHandle savedStateHandle = componentImpl.savedStateHandle;
                // The converter, preferences and analytics come from application-level providers,
                // while the SavedStateHandle above belongs to this view model's own scope.
                final JsonConverter appState = (JsonConverter) component.jsonConverterProvider.get();
                final SharedPreferences preferences = (SharedPreferences) component.sharedPreferencesProvider.get();
                final FirebaseAnalytics analytics = (FirebaseAnalytics) component.analyticsProvider.get();
                return new QuestionScreenViewModel(savedStateHandle, appState, preferences, analytics);
            }
            // 1: MainSharedViewModel
            final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
            // The ConnectivityManager is looked up from the application context on each call
            // rather than held by the component.
            final ConnectivityManager connectivityManager = AppModule.INSTANCE.provideConnectivityManager(context);
            // Throws NullPointerException if the module returned null, so the view model never
            // receives a null manager.
            Preconditions.checkNotNullFromProvides(connectivityManager);
            final SharedPreferences preferences = (SharedPreferences) component.sharedPreferencesProvider.get();
            return new MainSharedViewModel(connectivityManager, preferences);
        }
        // 0: HomeViewModel
        final FirebaseFirestore firestore = (FirebaseFirestore) componentImpl.singletonComponent.questionFirestoreProvider.get();
        final AppModule module = AppModule.INSTANCE;
        // Firestore is requested from questionFirestoreProvider here and again below for the cache
        // source, each time through the provider.
        final FirestoreSource fireStoreRepository = module.provideFireStoreRepository(firestore);
        Preconditions.checkNotNullFromProvides(fireStoreRepository);
        final GetAllDataFireStoreUseCase fireStoreUseCase = new GetAllDataFireStoreUseCase(fireStoreRepository);
        final ApplicationComponentImpl singletonComponent = componentImpl.singletonComponent;
        // appRepository is called three times, once for each Room use case: add, get all and
        // delete.
        final AppRepository useCaseRepository = ApplicationComponentImpl.appRepository(singletonComponent);
        final AddDataRoomUseCase appDataUseCase = new AddDataRoomUseCase(useCaseRepository);
        final AppRepository queryRepository = ApplicationComponentImpl.appRepository(singletonComponent);
        final GetAllDataRoomUseCase appDataQuery = new GetAllDataRoomUseCase(queryRepository);
        final AppRepository actionRepository = ApplicationComponentImpl.appRepository(singletonComponent);
        final DeleteDataRoomUseCase appDataAction = new DeleteDataRoomUseCase(actionRepository);
        final SharedPreferences preferences = (SharedPreferences) component.sharedPreferencesProvider.get();
        final JsonConverter appState = (JsonConverter) component.jsonConverterProvider.get();
        final FirebaseAnalytics analytics = (FirebaseAnalytics) component.analyticsProvider.get();
        // The cache use case gets its source from provideFireStoreCacheRepository, a different
        // AppModule method from the one behind the remote read use case.
        final FirestoreSource cacheRepository = module.provideFireStoreCacheRepository((FirebaseFirestore) singletonComponent.questionFirestoreProvider.get());
        Preconditions.checkNotNullFromProvides(cacheRepository);
        final GetCacheDataFirestoreUseCase cacheUseCase = new GetCacheDataFirestoreUseCase(cacheRepository);
        // LocaleHelper comes from the application component and is passed as the last argument.
        final LocaleHelper appService = (LocaleHelper) component.localeHelperProvider.get();
        return new HomeViewModel(fireStoreUseCase, appDataUseCase, appDataQuery, appDataAction, preferences, appState, analytics, cacheUseCase, appService);
    }
}
