package app.di;

import com.zenrizo.makedecision.GeneratedApplicationBase;
import com.zenrizo.makedecision.MyApplication;
import com.zenrizo.makedecision.data.AppDao;
import com.zenrizo.makedecision.data.AppRoomDatabase;
import com.zenrizo.makedecision.data.di.AppModule;

import retained.RetainedComponentBuilderImpl;
import repository.PomodoroTaskRepository;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Set;

public final class ApplicationComponentImpl extends GeneratedApplicationBase {
    public final ApplicationComponentImpl self;
    public final N1.a_2 moshiProvider;
    public final N1.a_2 sharedPreferencesProvider;
    public final ApplicationContextModule contextModule;
    public final N1.a_2 roomDatabaseProvider;
    public final N1.a_2 questionFirestoreProvider;
    public final N1.a_2 jsonConverterProvider;
    public final N1.a_2 analyticsProvider;
    public final N1.a_2 localeHelperProvider;

    /**
     * Builds every application-wide provider, each a SwitchingProvider picked by its id.
     */
    public ApplicationComponentImpl(ApplicationContextModule contextModule) {
        this.self = this;
        this.contextModule = contextModule;
        // The ids here must match the cases in SwitchingProvider.get. Ids 0 and 4 read other
        // fields of this component when resolved.
        this.sharedPreferencesProvider = C1.a_2.a(new SwitchingProvider(this, 1));
        this.localeHelperProvider = C1.a_2.a(new SwitchingProvider(this, 0));
        this.questionFirestoreProvider = C1.a_2.a(new SwitchingProvider(this, 2));
        this.roomDatabaseProvider = C1.a_2.a(new SwitchingProvider(this, 3));
        this.moshiProvider = C1.a_2.a(new SwitchingProvider(this, 5));
        this.jsonConverterProvider = C1.a_2.a(new SwitchingProvider(this, 4));
        this.analyticsProvider = C1.a_2.a(new SwitchingProvider(this, 6));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        int v = Y0.f_2.v;
        return Y0.n_2.C;
    }

    @Override
    public LocaleHelper getLocaleHelper() {
        // The provider returns Object. The cast relies on id 0 yielding a LocaleHelper.
        return (LocaleHelper) this.localeHelperProvider.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilderImpl(this.self);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Unlike retainedComponentBuilder, this builder is created without a component reference.
        return new RetainedComponentBuilderImpl();
    }

    /**
     * The body is empty, so MyApplication receives no field injection here.
     */
    @Override
    public void injectMyApplication(MyApplication myApplication) {
    }

    /**
     * Not cached here: each call asks the module for a DAO and a repository again, and only the
     * database comes from the shared provider.
     */
    public static PomodoroTaskRepository providePomodoroRepository(ApplicationComponentImpl applicationComponent) {
        AppRoomDatabase roomDb = (AppRoomDatabase) applicationComponent.roomDatabaseProvider.get();
        AppModule module = AppModule.INSTANCE;
        AppDao appDao = module.provideQuestionDao(roomDb);
        w0.e_2.e(appDao);
        PomodoroTaskRepository pomodoroTaskRepository = module.providePomodoroTaskRepository(appDao);
        w0.e_2.e(pomodoroTaskRepository);
        return pomodoroTaskRepository;
    }
}
