/*
 * Builds each application singleton on demand, choosing which one by the id fixed at construction.
 * ApplicationComponentImpl wraps every instance in DoubleCheck, so each case body runs at most
 * once per component. Cases that need another singleton read it through the component's provider
 * fields instead of constructing it, so the locale helper and the JSON converter reuse the cached
 * shared preferences and Moshi instances.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.moshi.Moshi;
import com.zenrizo.makedecision.data.AppRoomDatabase;
import com.zenrizo.makedecision.data.di.AppModule;
import com.zenrizo.makedecision.data.di.SharedPreferencesModule;

import converter.JsonConverter;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class SwitchingProvider implements Provider {
    public final ApplicationComponentImpl applicationComponent;
    public final int id;

    public SwitchingProvider(ApplicationComponentImpl applicationComponent, int id) {
        this.applicationComponent = applicationComponent;
        this.id = id;
    }

    @Override
    public Object get() {
        // Ids 0 through 6 map in turn to the locale helper, encrypted shared preferences,
        // Firestore, the Room database, the JSON converter, Moshi and analytics. Any other id
        // throws AssertionError carrying that id.
        switch (id) {
            case 0:
                return new LocaleHelper((SharedPreferences) applicationComponent.sharedPreferencesProvider.get());
            case 1:
                // The context comes from the application context module, so the preferences are
                // not tied to any activity.
                SharedPreferences result2 = SharedPreferencesModule.INSTANCE.provideEncryptedSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule));
                Preconditions.checkNotNullFromProvides(result2);
                return result2;
            case 2:
                FirebaseFirestore result3 = AppModule.INSTANCE.provideQuestionFirestoreDb();
                Preconditions.checkNotNullFromProvides(result3);
                return result3;
            case 3:
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);
                AppRoomDatabase result4 = AppModule.INSTANCE.provideQuestionRoomDb(context);
                Preconditions.checkNotNullFromProvides(result4);
                return result4;
            case 4:
                // Reading moshiProvider here yields the same Moshi as id 5, because that provider
                // caches its first result.
                JsonConverter result5 = AppModule.INSTANCE.provideJsonConverter((Moshi) applicationComponent.moshiProvider.get());
                Preconditions.checkNotNullFromProvides(result5);
                return result5;
            case 5:
                Moshi result6 = AppModule.INSTANCE.provideMoshi();
                Preconditions.checkNotNullFromProvides(result6);
                return result6;
            case 6:
                Context context_6 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule);
                FirebaseAnalytics result7 = AppModule.INSTANCE.provideFirebaseAnalytics(context_6);
                Preconditions.checkNotNullFromProvides(result7);
                return result7;
            default:
                throw new AssertionError(this.id);
        }
    }
}
