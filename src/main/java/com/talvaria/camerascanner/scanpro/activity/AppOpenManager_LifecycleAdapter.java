/*
 * Forwards lifecycle events to AppOpenManager without reflection. Only ON_START is passed on, to
 * onStart, and ON_ANY passes are ignored because the manager has no handler for them.
 */
package com.talvaria.camerascanner.scanpro.activity;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Records the call and skips it when onStart was already dispatched in the same pass
                boolean alreadyCalled = !methodCallsLogger.approveCall("onStart", 1);
                if (alreadyCalled) {
                    return;
                }
            }
            // Runs with or without a logger; the logger only blocks a second call within the same
            // dispatch.
            this.appOpenManager.onStart();
        }
    }
}
