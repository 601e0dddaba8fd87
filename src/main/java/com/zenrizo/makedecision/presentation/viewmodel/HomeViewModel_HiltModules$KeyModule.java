/*
 * Gives HomeViewModel's key for Hilt's view-model factory map.
 */
package com.zenrizo.makedecision.presentation.viewmodel;

/**
 * The view-model key under which Hilt's factory map holds HomeViewModel.
 */
public final class HomeViewModel_HiltModules$KeyModule {
    private HomeViewModel_HiltModules$KeyModule() {
    }

    /**
     * The key is the fully qualified class name.
     */
    public static String provide() {
        return "com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel";
    }
}
