/*
 * Makes the application the holder of its dependency component. The component is built from the
 * hand-written ApplicationComponentImpl and used to inject the application before the platform's
 * onCreate.
 */
package com.zenrizo.makedecision

import android.app.Application
import android.content.Context
import app.di.ApplicationComponentImpl
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Holds the hand-written application component (app/di) the way Hilt's generated base would.
 */
class MyApplication : Application(), GeneratedComponentManagerHolder {
    /**
     * ApplicationComponentManager calls this supplier on the first request and returns the same
     * component after that.
     */
    private val componentManager = ApplicationComponentManager(ComponentSupplier {
        ApplicationComponentImpl(ApplicationContextModule(this))
    })

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Set first, so code that runs during injection can already read instance.
        instance = this
        (generatedComponent() as GeneratedApplicationBase).injectMyApplication(this)
        super.onCreate()
    }

    companion object {
        var instance: Context? = null
    }
}
