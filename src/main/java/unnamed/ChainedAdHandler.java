/*
 * Routes ad lifecycle events up a chain of handlers linked through parent and delivers them to the
 * listener references held by the topmost handler, the one whose parent is null. Each event method
 * first walks the parent links to that root. It then hands one or more calls to
 * ListUtils.callIfSet with the root's AtomicReference fields. onAdClicked climbs by recursion
 * instead and ends at the root's adListener. Listeners are registered on the root, and setParent
 * links a lower handler beneath another.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzvc;
import com.google.android.gms.internal.ads.zzvr;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards ad events to the listeners registered on the last handler of its chain.
 */
public final class ChainedAdHandler extends AdClickListenerBase implements AdLoadedObserver, AdEventObserver, AdLoadFailureObserver, AdFailureObserver, AdResponseObserver, ChainableHandler {
  /**
   * Only the root's listener slots are ever read by the event methods; slots filled on a handler
   * that has a parent are never consulted.
   */
  public final AtomicReference<AppEventCallback> appEventListener = new AtomicReference<>();

  public final AtomicReference<AdClickListenerBase> adListener = new AtomicReference<>();

  public final AtomicReference<MetadataListener> adMetadataListener = new AtomicReference<>();

  /**
   * Only the root's config is read, in onAdClosed, where a non-null scene has its close listener
   * called.
   */
  public final AdConfig adConfig;
  /**
   * The parent ad handler, if one exists.
   */
  public ChainedAdHandler parent = null;

  public final AtomicReference<ResponseInfoListener> responseInfoListener = new AtomicReference<>();

  public final AtomicReference<InterstitialListener> interstitialListener = new AtomicReference<>();

  public final AtomicReference<RewardedListener> rewardedListener = new AtomicReference<>();

  public final AtomicReference<VideoListener> videoListener = new AtomicReference<>();

  public ChainedAdHandler(AdConfig config) {
    adConfig = config;
  }

  @Override
  public final void onAdOpened() {
    // Climbs to the root; the parent links must not form a loop, or this walk never ends.
    ChainedAdHandler next = this;
    while (next.parent != null)
      next = next.parent;

    ListUtils.callIfSet(next.videoListener,
        VideoListener::onVideoAdOpened);
  }

  @Override
  public final void onAdClosed() {
    ChainedAdHandler next = this;
    while (next.parent != null)
      next = next.parent;

    // The scene's close listener runs before the interstitial and video listeners hear of the
    // close.
    ADScene scene = next.adConfig.scene;
    if (scene != null)
      scene.closeListener.onClose();

    ListUtils.callIfSet(next.interstitialListener,
        InterstitialClosedCall.INSTANCE);

    ListUtils.callIfSet(next.videoListener,
        VideoListener::onVideoAdClosed);
  }

  @Override
  public final void onAdLeftApplication() {
    ChainedAdHandler next = this;
    while (next.parent != null)
      next = next.parent;

    ListUtils.callIfSet(next.interstitialListener,
        InterstitialLeftAppCall.INSTANCE);
    ListUtils.callIfSet(next.videoListener,
        VideoListener::onVideoAdLeftApplication);
  }

  @Override
  public final void onVideoStarted() {
    ChainedAdHandler next = this;
    while (next.parent != null)
      next = next.parent;

    ListUtils.callIfSet(next.videoListener,
        VideoListener::onVideoStarted);
  }

  @Override
  public final void onAdClicked() {
    // Recursion reaches the root just as the loops do elsewhere, so only the root's adListener
    // receives the click.
    if (parent != null)
      parent.onAdClicked();
    else {
      ListUtils.callIfSet(adListener,
          AdClickListenerBase::onAdClicked);
    }
  }

  @Override
  public final void onAdFailedToLoad(zzvc error) {
    ChainedAdHandler next = this;
    while (next.parent != null)
      next = next.parent;
    // The code is read once and reused by both code-based callbacks below.
    final int errorCode = error.b;

    // The rewarded listener is told twice: first with the whole error parcel as transaction 3,
    // then with only the code as transaction 2. A remote failure is logged and does not stop the
    // later calls.
    Object rewarded = next.rewardedListener.get();
    if (rewarded != null) {
      try {
        RemoteBinderProxy proxy = (RewardedListenerProxy) rewarded;
        Parcel data = proxy.obtainRequest();
        ParcelHelper.writeParcelable(data, error);
        proxy.transact(3, data);
      } catch (RemoteException e) {
        AdLogger.logError("#007 Could not call remote method.", e);
      }
    }

    Object rewardedForCode = next.rewardedListener.get();
    if (rewardedForCode != null) {
      try {
        RemoteBinderProxy proxy = (RewardedListenerProxy) rewardedForCode;
        Parcel data = proxy.obtainRequest();
        data.writeInt(errorCode);
        proxy.transact(2, data);
      } catch (RemoteException e) {
        AdLogger.logError("#007 Could not call remote method.", e);
      }
    }

    // The video listener is called directly rather than through callIfSet, so its RemoteException
    // is caught and logged here.
    VideoListener events = next.videoListener.get();
    if (events != null) {
      try {
        events.onVideoAdFailedToLoad(errorCode);
      } catch (RemoteException e) {
        AdLogger.logError("#007 Could not call remote method.", e);
      }
    }
  }

  @Override
  public final void onAdFailedToShow(zzvc error) {
    ChainedAdHandler next = this;
    while (next.parent != null)
      next = next.parent;

    // One failure produces two separate calls to the interstitial listener, both built from the
    // same error.
    ListUtils.callIfSet(next.interstitialListener,
        new InterstitialShowFailedCall(error));
    ListUtils.callIfSet(next.interstitialListener,
        new InterstitialShowErrorCodeCall(error));
  }

  @Override
  public final void onAdLoaded() {
    ChainedAdHandler next = this;
    while (next.parent != null)
      next = next.parent;

    ListUtils.callIfSet(next.rewardedListener, RewardedLoadedCall.INSTANCE);
    ListUtils.callIfSet(next.videoListener, VideoListener::onVideoAdLoaded);
  }

  @Override
  public final void onRewardedVideoCompleted() {
    ChainedAdHandler next = this;
    while (next.parent != null)
      next = next.parent;

    ListUtils.callIfSet(next.videoListener, VideoListener::onRewardedVideoCompleted);
  }

  @Override
  public final void onRewarded(RewardInfo reward, String type, String vendor) {
    ChainedAdHandler next = this;
    while (next.parent != null)
      next = next.parent;

    // One reward can reach four listeners; the metadata and app-event calls also carry the type
    // and vendor strings.
    ListUtils.callIfSet(next.interstitialListener,
        new InterstitialRewardCall(reward));
    ListUtils.callIfSet(next.adMetadataListener,
        new MetadataRewardCall(reward, type, vendor));
    ListUtils.callIfSet(next.videoListener,
        new VideoRewardCall(reward));
    ListUtils.callIfSet(next.appEventListener,
        new AppEventRewardCall(reward, type, vendor));
  }

  @Override
  public final void onResponseInfo(zzvr data) {
    ChainedAdHandler next = this;
    while (next.parent != null)
      next = next.parent;

    ListUtils.callIfSet(next.responseInfoListener,
        new ResponseInfoCall(data));
  }

  /**
   * This method is used to specify a parent ad handler for this class.
   */
  @Override
  public final void setParent(ChainableHandler parent) {
    // The argument must be a ChainedAdHandler or null; any other ChainableHandler makes this cast
    // throw ClassCastException.
    this.parent = (ChainedAdHandler) parent;
  }

}
