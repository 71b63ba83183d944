/*
 * Forwards each call to the single MediationAdapter held in delegate. Any Throwable the call
 * raises becomes an AdapterException, so callers handle one checked type. A Context argument never
 * reaches the delegate directly: each call wraps it in a fresh WrappedObject. The one view the
 * delegate returns is unwrapped and cast back to View. The class keeps no state besides delegate
 * and checks no call order, so whatever sequencing the delegate needs is up to the caller.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzadz;
import com.google.android.gms.internal.ads.zzajf;
import com.google.android.gms.internal.ads.zzapn;
import com.google.android.gms.internal.ads.zzvi;
import com.google.android.gms.internal.ads.zzvp;

import java.util.List;

/**
 * The class is final, so subclassing cannot change how it forwards. Every public method has the
 * same shape: try, call the delegate, rethrow as AdapterException.
 */
public final class MediationAdapterWrapper {
    /**
     * Set once by the constructor and never replaced. Nothing checks it for null; if it is null,
     * every method fails inside its try block, and the NullPointerException surfaces as an
     * AdapterException.
     */
    public final MediationAdapter delegate;

    public MediationAdapterWrapper(MediationAdapter delegate) {
        this.delegate = delegate;
    }

    /**
     * Same pattern as the load methods below: the Context is wrapped anew on each call and the
     * other arguments pass through unchanged. The catch is on Throwable, not Exception, so Errors
     * from the delegate are rethrown as AdapterException too.
     */
    public final void initialize(Context context, zzvp adSize, zzvi adRequest, String adUnitId, MediationAdapterListener listener) throws AdapterException {
        try {
            this.delegate.initialize(new WrappedObject(context), adSize, adRequest, adUnitId, listener);
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final RemoteVideoController getVideoController() throws AdapterException {
        try {
            // Returns whatever the delegate returns, null included; nothing here checks the
            // result.
            return this.delegate.getVideoController();
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final View getAdView() throws AdapterException {
        try {
            // The unwrap and the cast both sit inside the try. A returned object that is not a
            // View therefore reaches the caller as an AdapterException, not a ClassCastException.
            // If unwrap yields null, the cast passes and null is returned.
            return (View) WrappedObject.unwrap(this.delegate.getAdView());
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final boolean isInitialized() throws AdapterException {
        try {
            return this.delegate.isInitialized();
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final void pause() throws AdapterException {
        try {
            this.delegate.pause();
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final void resume() throws AdapterException {
        try {
            this.delegate.resume();
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final void showInterstitial() throws AdapterException {
        try {
            this.delegate.showInterstitial();
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final void showVideo() throws AdapterException {
        try {
            this.delegate.showVideo();
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final RewardItem getRewardedItem() throws AdapterException {
        try {
            return this.delegate.getRewardedItem();
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final AppEventSource getAppEvents() throws AdapterException {
        try {
            return this.delegate.getAppEvents();
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final NativeAdInterface getNativeAd() throws AdapterException {
        try {
            return this.delegate.getNativeAd();
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final zzapn getSdkInfo() throws AdapterException {
        try {
            return this.delegate.getSdkInfo();
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    /**
     * getSdkInfo and getSdkVersionInfo call two separate delegate methods. Nothing here relates
     * their results or caches either one.
     */
    public final zzapn getSdkVersionInfo() throws AdapterException {
        try {
            return this.delegate.getSdkVersionInfo();
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final void loadBannerAd(Context context, zzvi adRequest, String adUnitId, MediationAdapterListener listener) throws AdapterException {
        try {
            this.delegate.loadBannerAd(new WrappedObject(context), adRequest, adUnitId, listener);
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final void loadRewardedAd(Context context, zzvi adRequest, String adUnitId, MediationAdapterListener listener) throws AdapterException {
        try {
            // This call uses the diamond while other methods create a raw WrappedObject. After
            // erasure both build the same kind of object at run time; only compile-time type
            // checking differs.
            this.delegate.loadRewardedAd(new WrappedObject<>(context), adRequest, adUnitId, listener);
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final void loadAd(Context context, zzvi adRequest, String adUnitId, MediationAdapterListener listener) throws AdapterException {
        try {
            this.delegate.loadAd(new WrappedObject<>(context), adRequest, adUnitId, listener);
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final void setContext(Context context) throws AdapterException {
        try {
            // setContext and setAdContext call different delegate methods with the same freshly
            // wrapped Context, so swapping one for the other changes which delegate method runs.
            this.delegate.setContext(new WrappedObject<>(context));
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final void destroy() throws AdapterException {
        try {
            // Nothing stops use after destroy: delegate stays in place, and later calls still
            // reach it.
            this.delegate.destroy();
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final void loadAppOpenAd(Context context, zzvp adSize, zzvi adRequest, String adUnitId, String adParams, MediationAdapterListener listener) throws AdapterException {
        try {
            this.delegate.loadAppOpenAd(new WrappedObject(context), adSize, adRequest, adUnitId, adParams, listener);
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final void loadInterstitialAd(Context context, zzvi adRequest, String adUnitId, String adParams, MediationAdapterListener listener) throws AdapterException {
        try {
            this.delegate.loadInterstitialAd(new WrappedObject(context), adRequest, adUnitId, adParams, listener);
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final void loadNativeAd(Context context, zzvi adRequest, NativeAdSource nativeSource, String adUnitId) throws AdapterException {
        try {
            // The third delegate argument is always null, cast to String so it matches a String
            // parameter. nativeSource comes before adUnitId in this delegate call but after it in
            // this method's own parameters.
            this.delegate.loadNativeAd(new WrappedObject(context), adRequest, (String) null, nativeSource, adUnitId);
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final void setAdUnitId(zzvi adRequest, String adUnitId) throws AdapterException {
        try {
            this.delegate.setAdUnitId(adRequest, adUnitId);
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final void loadNativeAdWithOptions(Context context, zzvi adRequest, String adUnitId, String adParams, MediationAdapterListener listener, zzadz options, List<String> formats) throws AdapterException {
        try {
            // options and formats go straight to the delegate. This is the only method here that
            // takes them.
            this.delegate.loadNativeAdWithOptions(new WrappedObject(context), adRequest, adUnitId, adParams, listener, options, formats);
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final void setAdContext(Context context) throws AdapterException {
        try {
            this.delegate.setAdContext(new WrappedObject<>(context));
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final void setMuted(boolean muted) throws AdapterException {
        try {
            this.delegate.setMuted(muted);
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }

    public final void initializeAdapters(Context context, AdapterInitCallback callback, List<zzajf> configurations) throws AdapterException {
        try {
            // configurations is passed on as the same list reference; this wrapper makes no copy.
            // The callback likewise goes to the delegate unwrapped.
            this.delegate.initializeAdapters(new WrappedObject(context), callback, configurations);
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }
}
