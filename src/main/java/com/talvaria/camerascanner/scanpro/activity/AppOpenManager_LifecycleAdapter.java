package com.talvaria.camerascanner.scanpro.activity;

import unnamed.GeneratedAdapter;
import unnamed.Lifecycle;
import unnamed.LifecycleOwner;
import unnamed.MethodCallsLogger;

/**
 * Forwards lifecycle events to AppOpenManager without reflection. Only ON_START is delivered.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            // The ON_ANY pass is ignored because AppOpenManager declares no ON_ANY handler.
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Records the call and skips it when onStart was already dispatched
                Integer integer = methodCallsLogger.calledMethods.get("onStart");
                int intValue = integer != null ? integer : 0;
                // Bit 1 records that onStart already ran for this logger, so a second dispatch in
                // the same pass is skipped.
                boolean alreadyCalled = (intValue & 1) != 0;
                methodCallsLogger.calledMethods.put("onStart", intValue | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.appOpenManager.onStart();
        }
    }
}
