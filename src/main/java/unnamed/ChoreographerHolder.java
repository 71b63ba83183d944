/*
 * Tracks the display's frame time on its own background thread. The constructor starts a
 * HandlerThread and queues an init message, so the Choreographer is obtained on that thread's
 * looper. Later messages count frame requests. While at least one request is held, doFrame stores
 * the frame time and posts itself again. Only handleMessage changes frameRequests and
 * choreographer, and it runs on the handler thread. lastFrameTime is volatile so other threads can
 * read it, and it drops back to 0 when the last request is removed.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;

public final class ChoreographerHolder implements Handler.Callback, Choreographer.FrameCallback {
    public static final ChoreographerHolder INSTANCE = new ChoreographerHolder();

    /**
     * Message codes read by handleMessage in message.what: 0 binds the Choreographer, 1 adds a
     * frame request, 2 removes one.
     */
    private static final int HANDLER_INIT = 0;
    private static final int HANDLER_ADD_FRAME_CALLBACK = 1;
    private static final int HANDLER_REMOVE_FRAME_CALLBACK = 2;

    public final Handler handler;
    public final HandlerThread thread;

    public volatile long lastFrameTime;
    public int frameRequests;
    public Choreographer choreographer;

    public ChoreographerHolder() {
        thread = new HandlerThread("ChoreographerOwner:Handler");
        thread.start();
        // Messages go to this object's handleMessage on the background looper.
        handler = new Handler(thread.getLooper(), this);
        // Queued with no delay and before any add or remove message can be sent through this
        // handler, so choreographer is set before codes 1 or 2 use it; Choreographer.getInstance
        // binds to the calling thread's looper, which is why it runs here and not in the
        // constructor.
        handler.sendEmptyMessage(HANDLER_INIT);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        lastFrameTime = frameTimeNanos;
        // Re-posts with a 500 ms delay, so lastFrameTime is refreshed about twice a second rather
        // than on every frame.
        choreographer.postFrameCallbackDelayed(this, 500);
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case HANDLER_INIT:
                choreographer = Choreographer.getInstance();
                return true;
            case HANDLER_ADD_FRAME_CALLBACK:
                frameRequests++;
                // Only the change from 0 to 1 posts the callback, so a second request does not
                // post the callback twice.
                if (frameRequests == 1) {
                    choreographer.postFrameCallback(this);
                }
                return true;
            case HANDLER_REMOVE_FRAME_CALLBACK:
                frameRequests--;
                // Only the change from 1 to 0 stops the callback, and the time is reset so readers
                // see 0 once nothing is tracking frames.
                if (frameRequests == 0) {
                    choreographer.removeFrameCallback(this);
                    lastFrameTime = 0;
                }
                return true;
        }
        return false;
    }
}
