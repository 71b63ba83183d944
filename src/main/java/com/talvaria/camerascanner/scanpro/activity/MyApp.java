/*
 * Application start-up: it initialises the ad SDK with a listener that ignores the result and
 * creates the app-open ad manager. It then sets the shared Logger to log every level to the
 * console and nothing to file, using an empty tag.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.app.Application;

import unnamed.AdsInitializer;
import unnamed.InitStatus;
import unnamed.Logger;
import unnamed.OnInitListener;

public class MyApp extends Application {

    public String logTag = "";

    @Override public void onCreate() {
        super.onCreate();
        OnInitListener initListener = new OnInitListener() {
            @Override
            public void onInitializationComplete(InitStatus initializationStatus) {
            }
        };
        AdsInitializer.getInstance().initialize(this, null, initListener);
        AppOpenManager appOpenManager = new AppOpenManager(this);

        // ----------------- Init Logger ------------------
        Logger.LogLevel logLevel = Logger.LogLevel.VERBOSE;
        Logger.LogLevel fileLevel = Logger.LogLevel.NONE;

        Logger.logLevel = logLevel;
        Logger.fileLevel = fileLevel;

        Logger.init(this);
        Logger.setTag(logTag);
    }
}
