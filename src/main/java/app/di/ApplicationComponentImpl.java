/*
 * Implements the application-wide component. The constructor wires seven lazy singleton providers,
 * each a SwitchingProvider chosen by id and wrapped in DoubleCheck, and the other methods hand out
 * those singletons or builders for child components. Providers read sibling fields only when get
 * runs: the id 0 locale helper pulls the shared preferences provider, and the id 4 JSON converter
 * pulls the Moshi provider. appRepository assembles a repository from the cached Room database on
 * each call.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.zenrizo.makedecision.GeneratedApplicationBase;
import com.zenrizo.makedecision.MyApplication;
import com.zenrizo.makedecision.data.AppDao;
import com.zenrizo.makedecision.data.AppRoomDatabase;
import com.zenrizo.makedecision.data.di.AppModule;

import retained.RetainedComponentBuilderImpl;
import retained.ServiceComponentBuilderImpl;
import repository.AppRepository;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Collections;
import java.util.Set;

public final class ApplicationComponentImpl extends GeneratedApplicationBase {
    public final ApplicationComponentImpl self;
    public final Provider moshiProvider;
    public final Provider sharedPreferencesProvider;
    public final ApplicationContextModule contextModule;
    public final Provider roomDatabaseProvider;
    public final Provider questionFirestoreProvider;
    public final Provider jsonConverterProvider;
    public final Provider analyticsProvider;
    public final Provider localeHelperProvider;

    public ApplicationComponentImpl(ApplicationContextModule contextModule) {
        this.self = this;
        this.contextModule = contextModule;
        // No provider calls get during construction, so the order of these assignments is free.
        // What matters is that all of them are set before any get runs, since ids 0 and 4 read
        // other fields of this component.
        this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
        this.localeHelperProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
        this.questionFirestoreProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
        this.roomDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));
        this.moshiProvider = DoubleCheck.provider(new SwitchingProvider(this, 5));
        this.jsonConverterProvider = DoubleCheck.provider(new SwitchingProvider(this, 4));
        this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider(this, 6));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public LocaleHelper getLocaleHelper() {
        return (LocaleHelper) this.localeHelperProvider.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilderImpl(this.self);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilderImpl();
    }

    @Override
    public void injectMyApplication(MyApplication myApplication) {
    }

    /**
     * Takes the cached database, then runs the module's DAO and repository methods afresh on each
     * call, because no provider caches their result. A null from either module method makes
     * checkNotNullFromProvides throw.
     */
    public static AppRepository appRepository(ApplicationComponentImpl applicationComponent) {
        AppRoomDatabase roomDb = (AppRoomDatabase) applicationComponent.roomDatabaseProvider.get();
        AppModule module = AppModule.INSTANCE;
        AppDao appDao = module.provideQuestionDao(roomDb);
        Preconditions.checkNotNullFromProvides(appDao);
        AppRepository appRepository = module.provideAppRepository(appDao);
        Preconditions.checkNotNullFromProvides(appRepository);
        return appRepository;
    }
}
