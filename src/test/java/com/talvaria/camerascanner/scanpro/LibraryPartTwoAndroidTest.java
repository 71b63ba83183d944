/*
 * Runs Android-dependent library classes under Robolectric. The targets are track selection over
 * video and audio groups, the codec list and frame holder, a token sync that waits for a
 * connectivity broadcast, a logout callback, view properties, transition animators and listeners,
 * a cradle edge shape, saved-state merging, window-id equality and a text watcher. Tests whose
 * work finishes asynchronously poll with a five-second deadline. Others drain the main looper with
 * idle() before asserting, so that broadcasts and view attachment have finished. The shared
 * application context is used only to build views.
 */
package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.Fade;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.R;
import androidx.transition.TransitionValues;

import com.google.android.gms.internal.ads.zzhs;
import com.google.android.material.shape.ShapePath;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.*;

/** Library parts that need Android: track selection, codecs, push, views, transitions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryPartTwoAndroidTest {

    /**
     * The application instance, used only to construct views and widgets.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Plays formats of one kind: video ones have a width, audio ones none. */
    private static BaseMediaRenderer renderer(int trackType) {
        return new BaseMediaRenderer(trackType) {
            @Override
            public int supportsFormat(zzhs format) {
                // For trackType 2 only formats with k above zero score 3, and for any other type
                // only those with k at or below zero do; every mismatch scores 0.
                return (format.k > 0) == (trackType == 2) ? 3 : 0;
            }

            @Override
            public int supportsMixedMimeTypeAdaptation() {
                return 0;
            }
        };
    }

    @Test
    public void formatSelectorPicksTheBestVideoAndTheDefaultAudio() throws Exception {
        zzhs full = new zzhs(1000, 1920, 1080, 0);
        zzhs hd = new zzhs(500, 1280, 720, 0);
        zzhs small = new zzhs(200, 640, 360, 0);
        zzhs audio = new zzhs(128, -1, -1, 0);
        zzhs defaultAudio = new zzhs(64, -1, -1, 1);
        // The first group feeds renderer(2) and the second feeds renderer(1); selection choices
        // are indexed in the same renderer order.
        TrackGroupList groups = new TrackGroupList(new FormatGroup(full, hd, small), new FormatGroup(audio, defaultAudio));
        RendererHandle[] renderers = {renderer(2), renderer(1)};
        DefaultFormatSelector selector = new DefaultFormatSelector();

        SelectorResult result = selector.selectTracks(renderers, groups);
        // With no limits the largest video format, full, is chosen, and defaultAudio wins over
        // audio even though audio is listed first.
        assertSame(full, result.selections.choices[0].getFormat(0));
        assertSame(defaultAudio, result.selections.choices[1].getFormat(0));

        // Past the size limit the largest track within it wins; a small viewport keeps the track that fills it.
        selector.parametersRef.get().maxVideoWidth = 1280;
        // The parameters object is changed in place through parametersRef, so this call sees the
        // 1280 width limit, which excludes full.
        assertSame(hd, selector.selectTracks(renderers, groups).selections.choices[0].getFormat(0));
        // The width limit is cleared before the viewport is set so the two cases don't mix; a 640
        // by 360 viewport makes small the pick.
        selector.parametersRef.get().maxVideoWidth = Integer.MAX_VALUE;
        selector.parametersRef.get().viewportWidth = 640;
        selector.parametersRef.get().viewportHeight = 360;
        assertSame(small, selector.selectTracks(renderers, groups).selections.choices[0].getFormat(0));

        selector.disabledSlots.put(1, true);
        // Disabling slot 1 leaves the audio choice null.
        assertNull(selector.selectTracks(renderers, groups).selections.choices[1]);
    }

    @Test
    public void codecListAndChoreographer() throws Exception {
        MediaCodecInfo.CodecCapabilities capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2)).build();
        // The codec list shadow is static, so the provider built next sees exactly this one
        // decoder.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.aac.decoder")
                .setCapabilities(capabilities).build());
        MediaCodecListProvider codecs = new MediaCodecListProvider(false);
        assertEquals(1, codecs.getCodecCount());
        assertEquals("test.aac.decoder", codecs.getCodecInfoAt(0).getName());
        // For the AAC capabilities added above, the provider reports no secure playback support.
        assertFalse(codecs.isSecurePlaybackSupported("audio/mp4a-latm", capabilities));

        ChoreographerHolder holder = ChoreographerHolder.INSTANCE;
        // Message 1 asks the holder for frames; the result arrives asynchronously, so the test
        // polls lastFrameTime until a frame comes or the deadline passes.
        holder.handler.sendEmptyMessage(1);
        long end = SystemClock.uptimeMillis() + 5000;
        while (holder.lastFrameTime == 0 && SystemClock.uptimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(1, holder.frameRequests);
        assertTrue(holder.lastFrameTime != 0);
        // Message 2 withdraws the request, under the same deadline, and afterwards the frame time
        // is reset to 0.
        holder.handler.sendEmptyMessage(2);
        while (holder.frameRequests != 0 && SystemClock.uptimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(0, holder.lastFrameTime);
        // An unknown message code such as 7 is not handled and returns false.
        assertFalse(holder.handleMessage(Message.obtain(null, 7)));
    }

    @Test
    public void tokenSyncWaitsForTheNetworkThroughTheReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the sync task cannot proceed yet.
        shadowOf(manager).setActiveNetworkInfo(null);
        TokenSyncTask task = new TokenSyncTask(app, new FirebaseInstanceId());
        // Running without a network does no sync and instead registers a receiver on the
        // application, which is found below by its type.
        task.run();
        assertEquals(0, task.syncs);
        InstanceIdReceiver receiver = (InstanceIdReceiver) shadowOf(app).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver instanceof InstanceIdReceiver).findFirst().get().broadcastReceiver;

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast comes after connectivity is back, and idle() delivers it on the main
        // looper.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // On delivery the receiver clears its owner and unregisters itself; the sync then finishes
        // asynchronously, so syncs is polled.
        assertNull(receiver.owner);
        assertFalse(shadowOf(app).getRegisteredReceivers().stream().anyMatch(r -> r.broadcastReceiver == receiver));
        long end = SystemClock.uptimeMillis() + 5000;
        while (task.syncs == 0 && SystemClock.uptimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(1, task.syncs);
    }

    @Test
    public void logoutCallbackLogsFailuresAndReportsEachOutcome() {
        SessionSynchronizer session = new SessionSynchronizer();
        LogoutCallback callback = new LogoutCallback(session);
        session.email = "a@b.c";
        // A successful response clears the stored email.
        callback.onSuccess("{}");
        assertNull(session.email);

        session.email = "a@b.c";
        // A 400 saying the email is already logged out is treated like success and also clears it.
        callback.onError(400, "{\"errors\":[\"already logged out of email\"]}", null);
        assertNull(session.email);
        // A 400 about the device type sets the invalid-device flag instead.
        callback.onError(400, "{\"errors\":[\"not a valid device_type\"]}", null);
        assertTrue(session.deviceInvalid);
        // Any other failure keeps its status code and logs the message checked below, with the
        // status and the body on separate lines.
        callback.onError(500, "busy", null);
        assertEquals(500, session.failedStatusCode);
        assertTrue(ShadowLog.getLogsForTag(unnamed.Logger.tag).stream()
                .anyMatch(log -> log.msg.equals("Failed last request. statusCode: 500\nresponse: busy")));
    }

    @Test
    public void viewPropertiesGetAndSetAlphaAndBounds() {
        View view = new View(context);
        AlphaProperty alpha = new AlphaProperty(Float.class, "translationAlpha");
        // set writes the view's transition alpha, which is read back both directly and through
        // get.
        alpha.set(view, 0.25f);
        assertEquals(0.25f, view.getTransitionAlpha(), 0f);
        assertEquals(0.25f, (float) alpha.get(view), 0f);

        ViewRectProperty bounds = new ViewRectProperty(Rect.class, "clipBounds");
        // The bounds property reads and writes the view's clip bounds.
        bounds.set(view, new Rect(1, 2, 30, 40));
        assertEquals(new Rect(1, 2, 30, 40), view.getClipBounds());
        assertEquals(new Rect(1, 2, 30, 40), bounds.get(view));

        // The size follows from the edges: 25 − 5 = 20 wide and 46 − 6 = 40 high.
        new ViewPropertyImpl().setLeftTopRightBottom(view, 5, 6, 25, 46);
        assertEquals(20, view.getWidth());
        assertEquals(40, view.getHeight());
    }

    @Test
    public void positionAnimatorMovesTheViewAndResumesACancelledMove() {
        View view = new View(context);
        ChangeBounds transition = new ChangeBounds();
        TransitionValues endValues = new TransitionValues(view);
        // With these arguments, creating the animator already moves the view to translation 10,
        // 20, and ending the animation brings it back to 0.
        Animator animator = TransitionAnimations.createPositionAnimator(view, endValues, 0, 0, 10, 20, 0, 0, null, transition);
        assertEquals(10, view.getTranslationX(), 0f);
        assertEquals(20, view.getTranslationY(), 0f);
        animator.start();
        animator.end();
        assertEquals(0, view.getTranslationX(), 0f);

        // A position left by a cancelled move is where the next one starts.
        view.setTag(R.id.transition_position, new int[] {5, 7});
        // The int pair stored under the transition_position tag replaces the computed start, so 5
        // and 7 appear instead of 10 and 20.
        TransitionAnimations.createPositionAnimator(view, endValues, 0, 0, 10, 20, 0, 0, null, transition);
        assertEquals(5, view.getTranslationX(), 0f);
        assertEquals(7, view.getTranslationY(), 0f);
        // With 3, 3, 3, 3 in those places no animator is made, and null is returned.
        assertNull(TransitionAnimations.createPositionAnimator(view, endValues, 0, 0, 3, 3, 3, 3, null, transition));
    }

    @Test
    public void transitionCallbackReplacesTargetsAndTransformListenerRestoresTheView() {
        View entering = new View(context);
        Fade enter = new Fade();
        enter.addTarget(entering);
        ChangeBounds overall = new ChangeBounds();
        TransitionCallback callback = new TransitionCallback(new FragmentTransitionSupport(), enter,
                new ArrayList<>(Arrays.asList(entering)), null, null, null, null);
        // Starting the overall transition clears the enter transition's targets, so the entering
        // view is no longer targeted directly.
        callback.onTransitionStart(overall);
        assertTrue(enter.getTargets().isEmpty());

        View view = new View(context);
        view.setTranslationX(5);
        // The snapshot is taken while translationX is 5, and the later changes to 50 and scale 2
        // are what the listener must undo.
        ViewTransforms transforms = new ViewTransforms(view);
        view.setTranslationX(50);
        view.setScaleX(2);
        Matrix end = new Matrix();
        end.setTranslate(3, 4);
        Matrix running = new Matrix();
        running.setScale(2, 2);
        TransformAnimationListener listener = new TransformAnimationListener(new ChangeTransform(), true, end, view, transforms, running);
        // Pausing stores the running matrix under the transform tag, and resuming resets
        // translation to 0 and scale to 1.
        listener.onAnimationPause(null);
        assertEquals(running, view.getTag(R.id.transition_transform));
        listener.onAnimationResume(null);
        assertEquals(0, view.getTranslationX(), 0f);
        assertEquals(1, view.getScaleX(), 0f);
        // Ending with the true flag stores the end matrix and reapplies the snapshot, so
        // translationX returns to 5.
        listener.onAnimationEnd(null);
        assertEquals(end, view.getTag(R.id.transition_transform));
        assertEquals(5, view.getTranslationX(), 0f);

        view.setTag(R.id.parent_matrix, new Matrix());
        // Ending with the false flag clears both the transform tag and the parent-matrix tag
        // instead of storing the end matrix.
        new TransformAnimationListener(new ChangeTransform(), false, end, view, transforms, running).onAnimationEnd(null);
        assertNull(view.getTag(R.id.transition_transform));
        assertNull(view.getTag(R.id.parent_matrix));
    }

    @Test
    public void cradleEdgeDrawsItsCradleOrAStraightEdge() {
        CradleEdgeTreatment cradle = new CradleEdgeTreatment(10, 2, 6);
        cradle.cradleDepth = 4;
        ShapePath shapePath = new ShapePath(0, 0);
        // The edge is drawn over length 100 with its centre at 50, and it must end back on y = 0.
        cradle.getEdgePath(100, 50, 1, shapePath);
        assertEquals(100, shapePath.endX, 0.001f);
        assertEquals(0, shapePath.endY, 0.001f);
        // Radius 12 with offset 6: the cradle dips to y = 6 below the edge, centred on x = 50.
        Path path = new Path();
        shapePath.applyToPath(new Matrix(), path);
        PathMeasure measure = new PathMeasure(path, false);
        float[] point = new float[2];
        float[] deepest = new float[2];
        // The path is walked in steps of 0.05, keeping the point with the largest y, which is the
        // bottom of the dip.
        for (float d = 0; d <= measure.getLength(); d += 0.05f) {
            measure.getPosTan(d, point, null);
            if (point[1] > deepest[1]) {
                deepest = point.clone();
            }
        }
        assertEquals(6, deepest[1], 0.01f);
        assertEquals(50, deepest[0], 0.1f);

        // Depth 0 turns the cradle off, so the path bounds are a flat line from 0 to 100.
        cradle.cradleDepth = 0;
        ShapePath straight = new ShapePath(0, 0);
        cradle.getEdgePath(100, 50, 1, straight);
        Path line = new Path();
        straight.applyToPath(new Matrix(), line);
        RectF box = new RectF();
        line.computeBounds(box, true);
        assertEquals(new RectF(0, 0, 100, 0), box);
    }

    @Test
    public void savedStateRegistrySavesProvidersOverTheRestoredState() {
        SavedStateRegistry registry = new SavedStateRegistry();
        registry.restoredState = new Bundle();
        registry.restoredState.putBundle("old", new Bundle());
        // The restored state holds "old", which no provider claims, and "a", which a provider
        // does.
        registry.restoredState.putBundle("a", new Bundle());
        Bundle state = new Bundle();
        state.putInt("page", 3);
        registry.components.putIfAbsent("a", () -> state);
        Bundle out = new Bundle();
        // Saving keeps the restored bundles that no provider claims and replaces claimed ones with
        // fresh provider output, so "a" carries page 3.
        registry.saveState(out);
        Bundle saved = out.getBundle(SavedStateRegistry.SAVED_COMPONENTS_KEY);
        assertNotNull(saved.getBundle("old"));
        assertEquals(3, saved.getBundle("a").getInt("page"));
    }

    @Test
    public void windowIdHoldersOfOneWindowAreEqual() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View first = new View(activity);
        View second = new View(activity);
        root.addView(first);
        root.addView(second);
        activity.setContentView(root);
        // idle() lets the content view attach, so both views report the activity's window id.
        shadowOf(Looper.getMainLooper()).idle();
        // Holders of two different views in one window must compare equal and hash equal.
        assertEquals(new WindowIdHolder(first), new WindowIdHolder(second));
        assertEquals(new WindowIdHolder(first).hashCode(), new WindowIdHolder(second).hashCode());
    }

    @Test
    public void toggleWatcherFlipsTheCheckBoxOnEachEdit() {
        CheckBox box = new CheckBox(context);
        EditText text = new EditText(context);
        // Each text change triggers the watcher once and flips the box: checked after "a",
        // unchecked again after "ab".
        text.addTextChangedListener(new ToggleCheckWatcher(new CheckableForm(box)));
        text.setText("a");
        assertTrue(box.isChecked());
        text.setText("ab");
        assertFalse(box.isChecked());
    }
}
