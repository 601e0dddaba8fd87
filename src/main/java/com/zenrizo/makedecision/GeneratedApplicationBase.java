/*
 * The application component's contract. MyApplication casts its generated component to this type
 * to inject itself, and MainActivity casts it again to read the locale helper.
 */
package com.zenrizo.makedecision;

import app.di.LocaleHelper;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application component's contract: Hilt's entry points, and the locale helper read at start.
 */
public abstract class GeneratedApplicationBase implements SingletonComponent, GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    /**
     * MainActivity calls this in onCreate, after super.onCreate and before setContent, to apply
     * the saved language.
     */
    public abstract LocaleHelper getLocaleHelper();

    /**
     * MyApplication calls this from onCreate, before super.onCreate.
     */
    public abstract void injectMyApplication(MyApplication myApplication);
}
