/*
 * Injects MainActivity's dependencies through the activity's component the first time a context
 * becomes available.
 */
package app.di;

import android.content.Context;

import com.zenrizo.makedecision.MainActivity;
import com.zenrizo.makedecision.MainActivity_GeneratedInjector;

import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityInjector implements OnContextAvailableListener {
    public final HiltActivityBase activity;

    public MainActivityInjector(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the injection call, so any later callback returns here and
        // injection runs at most once.
        if (activity.injected) {
            return;
        }

        activity.injected = true;
        ((MainActivity_GeneratedInjector) activity.generatedComponent()).injectMainActivity(UnsafeCasts.unsafeCast(activity));
    }
}
