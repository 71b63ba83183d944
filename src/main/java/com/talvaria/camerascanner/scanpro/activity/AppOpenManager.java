/*
 * Shows an app-open ad when the process comes to the foreground, in the activity that most
 * recently started or resumed. The constructor registers for per-activity callbacks to track
 * currentActivity, and with ProcessLifecycleOwner so that onStart runs on each foreground start.
 * showAdIfAvailable shows an ad that is loaded, under four hours old and not already on screen;
 * otherwise it calls fetchAd. A dismissed ad is dropped and a new load begins at once.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.zzvp;
import com.google.android.gms.internal.ads.zzvu;

import java.util.Date;

import unnamed.AdError;
import unnamed.AdLoadCallbackWrapper;
import unnamed.AdLoaderHelper;
import unnamed.AdLoaderInterface;
import unnamed.AdLogger;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestParcels;
import unnamed.AdapterCreator;
import unnamed.AppOpenAd;
import unnamed.Preconditions;
import unnamed.FullScreenContentCallback;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static final String LOG_TAG = "AppOpenManager";
    public static final String AD_UNIT_ID = "";

    /**
     * Null means no ad is on hand; isAdAvailable reads it together with loadTime.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.LoadCallback loadCallback;
    public final MyApp myApplication;
    /**
     * Set on start and resume of any activity and cleared when any activity is destroyed, so it
     * can be null.
     */
    public Activity currentActivity;
    /**
     * Static, so one flag covers every instance. It is set when the ad reports it was shown and
     * cleared when it is dismissed.
     */
    public static boolean isShowingAd = false;


    /**
     * Milliseconds since the epoch, compared with the current time to expire an ad after four
     * hours.
     */
    public long loadTime = 0;

    public AppOpenManager(MyApp myApplication) {
        this.myApplication = myApplication;
        // Both registrations happen here, so one constructor call wires up the activity tracking
        // and the foreground trigger.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Shortcut to load an ad if one is not already loaded.
     */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        // Stored in the field and also wrapped as the load listener for the loader below.
        loadCallback =
                new AppOpenAd.LoadCallback() {

                };
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest request = new AdRequest(builder);

        MyApp context = myApplication;
        AppOpenAd.LoadCallback callback = loadCallback;
        // Both checks run before any loader is built, so a null context fails before any remote
        // call.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(AD_UNIT_ID, "adUnitId cannot be null.");
        AdapterCreator adapterFactory = new AdapterCreator();
        try {
            zzvp adSize = zzvp.y();
            // Builds a loader for the app context, ad size and unit id. Config and listener are
            // attached before loadAd, so the listener is in place before any result.
            AdLoaderInterface loader = AdLoaderHelper.instance.loaderFactory.createLoader(context, adSize, AD_UNIT_ID, adapterFactory);
            loader.applyConfig(new zzvu(1));
            loader.setLoadListener(new AdLoadCallbackWrapper(callback));
            loader.loadAd(AdRequestParcels.create(context, request));
        } catch (RemoteException e) {
            // The error is logged and no load is left running; the next foreground start tries
            // again.
            AdLogger.logError("#007 Could not call remote method.", e);
        }
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // 4 * 3600000 ms is four hours, so an ad loaded at time t counts as unavailable from t +
        // 14,400,000 ms on.
        return appOpenAd != null && (new Date().getTime() - loadTime < 4 * 3600000);
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    public void showAdIfAvailable() {
        // If either check fails, a load is requested instead; fetchAd itself returns early when a
        // fresh ad is already held.
        if (!isShowingAd && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {

                        @Override
                        public void onAdFailedToShow(AdError adError) {
                        }

                        @Override
                        public void onAdShown() {
                            isShowingAd = true;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // A shown ad is used up: the next foreground start loads a new one.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                    };
            // Shown in whichever activity was tracked last, which may be null after a destroy.
            appOpenAd.show(currentActivity, fullScreenContentCallback);
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even if a different one is still in front.
        currentActivity = null;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }
}
