/*
 * Base activity that sets up Hilt injection for MainActivity. The constructor registers a
 * MainActivityInjector as a context-available listener, and that injector later asks this class
 * for its component. The component manager is created lazily, only once, and both componentManager
 * and generatedComponent use it. The default ViewModel factory is handed to Hilt so it can build
 * this activity's view models.
 */
package app.di;

import androidx.activity.ComponentActivity;


import androidx.lifecycle.ViewModelProvider;

import com.zenrizo.makedecision.MainActivity;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;


public abstract class HiltActivityBase extends ComponentActivity implements GeneratedComponentManagerHolder {

    /**
     * Assigned under componentManagerLock but read without the lock; volatile makes the built
     * manager visible to other threads once the double check sees it.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();

    /**
     * MainActivityInjector sets this before injecting, so later context callbacks skip injection.
     */
    public boolean injected = false;

    /**
     * Only MainActivity may extend this class, because the constructor casts this to MainActivity
     * and would throw ClassCastException for any other subclass.
     */
    public HiltActivityBase() {
        super();

        // Registra o injetor para ser chamado quando o contexto estiver disponível
        final MainActivityInjector injector = new MainActivityInjector((MainActivity) this);

        // Se o contexto já existe, injeta imediatamente
        addOnContextAvailableListener(injector);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The outer check avoids locking once the manager exists, and the inner check stops two
        // threads that both saw null from creating two managers.
        if (this.cachedComponentManager == null) {
            final Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
