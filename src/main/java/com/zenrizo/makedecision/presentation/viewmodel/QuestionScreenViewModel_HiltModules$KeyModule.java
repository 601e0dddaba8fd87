/*
 * Gives QuestionScreenViewModel's key for Hilt's view-model factory map.
 */
package com.zenrizo.makedecision.presentation.viewmodel;

/**
 * The view-model key under which Hilt's factory map holds QuestionScreenViewModel.
 */
public final class QuestionScreenViewModel_HiltModules$KeyModule {
    private QuestionScreenViewModel_HiltModules$KeyModule() {
    }

    /**
     * The key is the class's fully qualified name, as Hilt expects.
     */
    public static String provide() {
        return "com.zenrizo.makedecision.presentation.viewmodel.QuestionScreenViewModel";
    }
}
