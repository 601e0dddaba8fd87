/*
 * The member injection point for MainActivity.
 */
package com.zenrizo.makedecision;

/**
 * Injects MainActivity from its activity component.
 */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
