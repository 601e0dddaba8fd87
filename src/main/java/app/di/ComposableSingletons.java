/*
 * Holds one ComposableLambda wrapping NavigationContent, created once at class load and shared by
 * every caller.
 */
package app.di;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda navigationContent = ComposableLambdaKt.composableLambdaInstance(-1000316220, false, NavigationContent.INSTANCE);
}
