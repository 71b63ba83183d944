/*
 * Exercises ad SDK helper classes one at a time under Robolectric, using inputs built in each
 * test. Dynamic proxies and fake binders stand in for listeners and remote services. Each test
 * then checks the calls, values or views the class produces. Listener events are captured as
 * strings in a list, binder traffic as code and payload, and UI results by inspecting child views
 * and layout params afterwards.
 */
package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.JsonReader;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.AdChoicesView;
import com.google.android.gms.internal.ads.zzadz;
import com.google.android.gms.internal.ads.zzayt;
import com.google.android.gms.internal.ads.zzvc;

import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.*;

/** The ad SDK's internals of package unnamed, each run on values made here. */
@RunWith(RobolectricTestRunner.class)
public class AdInternalsTest {

    /** A listener of type T that records the names of the methods called on it. */
    static <T> T recorder(Class<T> type, List<String> calls) {
        // A dynamic proxy lets one helper record calls on any listener interface. Each entry is
        // the interface name, the method name and, when there are arguments, the arguments, e.g.
        // VideoListener.onVideoAdFailedToLoad[3].
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            calls.add(type.getSimpleName() + "." + m.getName() + (args == null ? "" : Arrays.toString(args)));
            // onAdClosed always throws, so the test can show that one failing listener does not
            // stop the listeners after it.
            if (m.getName().equals("onAdClosed")) throw new RemoteException("gone");
            // Returning null suits these listeners' void methods; a method with a primitive return
            // type would fail with NullPointerException.
            return null;
        }));
    }

    @Test
    public void chainedAdHandlerForwardsEventsToTheListenersOfItsRoot() {
        List<String> calls = new ArrayList<>();
        // The root's config carries a scene whose close callback records scene.onClose, which is
        // the first entry expected.
        ChainedAdHandler root = new ChainedAdHandler(new AdConfig(new ADScene(() -> calls.add("scene.onClose"))));
        // The child is built with AdConfig(null). After setParent, its events are expected to
        // reach the root's listeners.
        ChainedAdHandler child = new ChainedAdHandler(new AdConfig(null));
        child.setParent(root);
        root.videoListener.set(recorder(VideoListener.class, calls));
        root.interstitialListener.set(recorder(InterstitialListener.class, calls));
        // The child's own video listener records into a throwaway list, so the expected list can
        // only hold calls made on the root's listeners.
        child.videoListener.set(recorder(VideoListener.class, new ArrayList<>()));
        root.adListener.set(new AdClickListenerBase() {
            @Override public void onAdClicked() { calls.add("click"); }
        });

        child.onAdClosed(); // the interstitial listener's RemoteException is only logged
        child.onAdFailedToLoad(new zzvc(3));
        child.onAdClicked();
        // The expected order is: scene close, the interstitial close even though it throws, the
        // video close, failure code 3 for the video listener only, and then the click.
        assertEquals(Arrays.asList("scene.onClose", "InterstitialListener.onAdClosed", "VideoListener.onVideoAdClosed",
                "VideoListener.onVideoAdFailedToLoad[3]", "click"), calls);
    }

    @Test
    public void sessionCleanupTaskCancelsThePendingTaskAndReleasesEveryEntry() {
        Bundle options = new Bundle();
        SessionManager manager = new SessionManager(RuntimeEnvironment.getApplication(), new zzayt("v"), new SessionSettings(options));
        // Two sessions in the map let the test check that every entry is released, not just one.
        manager.sessionMap.put("a", manager.create());
        manager.sessionMap.put("b", manager.create());
        boolean[] cancelled = {false};
        Session session = new Session();
        // cancel is overridden to flag the call instead of touching a real Timer.
        session.pendingTask = new TimerTask() {
            @Override public void run() { }
            @Override public boolean cancel() { cancelled[0] = true; return true; }
        };

        // run is called directly on the test thread, with no timer involved.
        new SessionCleanupTask(manager, session).run();
        assertTrue(cancelled[0]);
        assertNull(session.pendingTask);
        assertTrue(manager.sessionMap.get("a").released && manager.sessionMap.get("b").released);
    }

    @Test
    public void jsonRequestFunctionSendsItsRequestAndDecodesTheAnswer() throws Exception {
        List<JSONObject> sent = new ArrayList<>();
        // The fake engine answers at once: it records the request object and dispatches the reply
        // through ResponseRegistry.instance, so the result is ready by the time get is called.
        JsEngine engine = (name, args) -> {
            sent.add(args);
            try {
                ResponseRegistry.instance.dispatch(args.getString(""), new JSONObject("{\"answer\":42}"));
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        };
        ResultFuture<JsEngine> ready = FutureValues.of(engine);
        JsonSerializer<String> encoder = s -> new JSONObject().put("q", s);
        ResponseParser<Integer> decoder = json -> json.getInt("answer");

        // The string "why" is encoded as {"q":"why"}, and the reply {"answer":42} is decoded to 42
        // through the decoder.
        assertEquals(42, (int) new JsonRequestFunction<>(ready, "ask", encoder, decoder).send("why").delegate.get());
        // The request is expected to carry the encoded argument under "args".
        assertEquals("why", sent.get(0).getJSONObject("args").getString("q"));
    }

    @Test
    public void jsonResponseCallbackSetsTheParsedResultTextOrError() throws Exception {
        // Counts completion calls. Each of the four callbacks below is expected to run the counter
        // once, including the error and the ignored second string.
        int[] completed = {0};
        // The parser reads field v, so an object without v makes getString throw JSONException.
        ParsingRequest request = new ParsingRequest(json -> json.getString("v"));
        ResultFuture json = new ResultFuture<>();
        new JsonResponseCallback(request, () -> completed[0]++, json).onJsonResult(new JSONObject("{\"v\":\"ok\"}"));
        assertEquals("ok", json.delegate.get());

        ResultFuture bad = new ResultFuture<>();
        // An empty object makes the parser fail, and the future is expected to end with that
        // JSONException as the cause of ExecutionException.
        new JsonResponseCallback(request, () -> completed[0]++, bad).onJsonResult(new JSONObject());
        try {
            bad.delegate.get();
            throw new AssertionError("no error");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof JSONException);
        }

        ResultFuture text = new ResultFuture<>();
        JsonResponseCallback callback = new JsonResponseCallback(request, () -> completed[0]++, text);
        callback.onStringResult("hi");
        callback.onStringResult(null); // a second value is only reported
        // A string result arrives wrapped in TextResult, and the first value stays in the future.
        assertEquals("hi", ((TextResult) text.delegate.get()).text);
        assertEquals(4, completed[0]);
    }

    @Test
    public void responsiveSizeParsesEachSizeAndSkipsUnknownNames() throws Exception {
        // The second object has an unknown name x with an array value, no height, and an
        // is_fluid_height flag. Parsing is expected to skip x and leave height at 0.
        List<ResponsiveSize> sizes = ResponsiveSize.parseList(new JsonReader(new StringReader(
                "[{\"width\":320,\"height\":50},{\"x\":[1],\"width\":0,\"is_fluid_height\":true}]")));
        assertEquals(2, sizes.size());
        assertEquals(320, sizes.get(0).width);
        assertEquals(50, sizes.get(0).height);
        // The first object has no fluid flag, so isFluidHeight stays false.
        assertTrue(!sizes.get(0).isFluidHeight && sizes.get(1).isFluidHeight && sizes.get(1).height == 0);
    }

    @Test
    public void adapterCreatorProxyReturnsTheLocalAdapterOfTheReturnedBinder() throws Exception {
        // The local adapter does nothing; only its identity matters for assertSame.
        MediationAdapter local = (MediationAdapter) Proxy.newProxyInstance(MediationAdapter.class.getClassLoader(),
                new Class<?>[]{MediationAdapter.class}, (p, m, args) -> null);
        Binder adapterBinder = new Binder();
        // attachInterface makes queryLocalInterface on this binder return the local object for
        // that descriptor, so the same instance can come back out of the reply.
        adapterBinder.attachInterface(local, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
        List<String> asked = new ArrayList<>();
        Binder creator = new Binder() {
            // The fake creator checks the interface token, logs the transaction code with the
            // string argument, and replies with no exception followed by the adapter binder.
            @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
                asked.add(code + ":" + data.readString());
                reply.writeNoException();
                reply.writeStrongBinder(adapterBinder);
                return true;
            }
        };
        assertSame(local, new AdapterCreatorProxy(creator).createMediationAdapter("Adapter"));
        // The proxy is expected to use transaction code 1 and to write the adapter class name as
        // the single string argument.
        assertEquals(Arrays.asList("1:Adapter"), asked);
    }

    @Test
    public void flagCollectorKeepsOnlyNonEmptyFlagValues() {
        FlagCollector collector = new FlagCollector();
        // The flags hold the values x, empty, null and y; only x and y, in that order, should be
        // returned.
        collector.stringFlags.addAll(Arrays.asList(new FlagKey<>("a", "x"), new FlagKey<>("b", ""), new FlagKey<String>("c", null), new FlagKey<>("d", "y")));
        assertEquals(Arrays.asList("x", "y"), collector.getFlagStrings());
    }

    @Test
    public void nativeAdLayoutTaskPutsAdChoicesInItsCornerAndTheIconInTheImageAsset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View adChoices = new View(activity);
        FrameLayout adView = new FrameLayout(activity);
        FrameLayout frame = new FrameLayout(activity);
        FrameLayout imageParent = new FrameLayout(activity);
        ColorDrawable icon = new ColorDrawable(0xff00ff00);
        List<View> registered = new ArrayList<>();
        zzadz options = new zzadz(new NativeAdOptions.Builder().build());
        // The fake ad offers an AdChoices view and an icon drawable returned through a wrapper,
        // with no choices info and no image loader.
        NativeAdAssets ad = new NativeAdAssets() {
            @Override public View getAdChoicesContent() { return adChoices; }
            @Override public Object getAdChoicesInfo() { return null; }
            @Override public ImageLoader getImageLoader() { return null; }
            @Override public RemoteDrawableSource getAdChoicesIcon() { return () -> new WrappedObject<>(icon); }
        };
        // Media views are disabled here, and Runnable::run is passed in place of an executor, so
        // any work handed to it runs at once on the test thread.
        NativeAdController controller = new NativeAdController(new NativeAdController.MediaConfig() {
            @Override public boolean isMediaViewEnabled() { return false; }
            @Override public boolean isCustomMediaEnabled() { return false; }
        }, ad, options, Runnable::run, () -> null) {
            @Override public boolean needsAsyncImage(ViewGroup parent) { return false; }
        };
        NativeAdViewWrapper holder = new NativeAdViewWrapper() {
            // Only the first image asset name maps to a view; every other asset lookup returns
            // null.
            @Override public View getAssetView(String id) { return id.equals(NativeAdAssets.imageAssetNames[0]) ? imageParent : null; }
            @Override public View getAdView() { return adView; }
            @Override public FrameLayout getAdChoicesFrame() { return frame; }
            @Override public Map<String, WeakReference<View>> getAssetViews() { return new HashMap<>(); }
            // registerViews records only its view argument, which the test expects to be the
            // AdChoices view.
            @Override public void registerViews(Map<String, WeakReference<View>> views, View view, boolean clickable) { registered.add(view); }
            @Override public RemoteObjectWrapper getScaleTypeWrapper() { return null; }
        };

        new NativeAdLayoutTask(controller, holder).run();
        AdChoicesView choices = (AdChoicesView) frame.getChildAt(0);
        // The AdChoices content is expected inside an AdChoicesView that is the first child of the
        // choices frame.
        assertSame(adChoices, choices.getChildAt(0));
        assertEquals(Arrays.asList(adChoices), registered);
        ImageView image = (ImageView) imageParent.getChildAt(0);
        assertSame(icon, image.getDrawable());
        // The icon is expected in a new ImageView added to the image asset's view, scaled
        // CENTER_INSIDE.
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, image.getScaleType());
    }

    @Test
    public void popupScrollListenerMovesThePopupBelowOrAboveItsAnchor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        // A 100 by 40 anchor placed 200 pixels down gives a known global rectangle.
        FrameLayout.LayoutParams anchorParams = new FrameLayout.LayoutParams(100, 40);
        anchorParams.topMargin = 200;
        root.addView(anchor, anchorParams);
        activity.setContentView(root);
        View popup = new View(activity);
        WindowManager windowManager = activity.getWindowManager();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        windowManager.addView(popup, params);
        // Idling the main looper lays out the activity and attaches the popup window, and the next
        // assert checks both before any listener runs.
        shadowOf(Looper.getMainLooper()).idle();
        Rect rect = new Rect();
        assertTrue(anchor.getGlobalVisibleRect(rect) && popup.getWindowToken() != null);

        // Both listeners share params, so the second one overwrites the y set by the first. With
        // "1" the popup is expected below the anchor's bottom edge; with "0" it is expected at its
        // top edge, each less the offset 10.
        new PopupScrollListener(anchor, () -> popup, "1", params, 10, windowManager).onScrollChanged();
        assertEquals(rect.bottom - 10, params.y);
        new PopupScrollListener(anchor, () -> popup, "0", params, 10, windowManager).onScrollChanged();
        assertEquals(rect.top - 10, params.y);
    }
}
