/*
 * Gives MainSharedViewModel's key for Hilt's view-model factory map.
 */
package com.zenrizo.makedecision;

/**
 * The view-model key under which Hilt's factory map holds MainSharedViewModel.
 */
public final class MainSharedViewModel_HiltModules$KeyModule {
    private MainSharedViewModel_HiltModules$KeyModule() {
    }

    /**
     * The key is the class's fully qualified name.
     */
    public static String provide() {
        return "com.zenrizo.makedecision.MainSharedViewModel";
    }
}
