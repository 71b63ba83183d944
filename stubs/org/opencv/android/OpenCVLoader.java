// Stand-in for OpenCV's Android loader (org.opencv.android.OpenCVLoader), which no registry serves
// for the JVM: it loads the native library that org.openpnp:opencv bundles for this machine.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public class OpenCVLoader {

    public static final String OPENCV_VERSION_3_0_0 = "3.0.0";

    private static boolean loaded;

    /**
     * Loads the bundled native library once; true when OpenCV can be used.
     */
    public static synchronized boolean initDebug() {
        if (!loaded) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
                Log.d("OpenCVLoader", "OpenCV library found inside package. Using it!");
            } catch (Throwable e) {
                Log.e("OpenCVLoader", "OpenCV library not found: " + e);
            }
        }
        return loaded;
    }

    /**
     * There is no OpenCV manager service on this host: the bundled library is tried again and the
     * callback told the outcome.
     */
    public static boolean initAsync(String version, Context context, LoaderCallbackInterface callback) {
        boolean ok = initDebug();
        // The callback runs before initAsync returns, not later from the OpenCV Manager service as
        // in OpenCV.
        callback.onManagerConnected(ok ? LoaderCallbackInterface.SUCCESS : LoaderCallbackInterface.INIT_FAILED);
        return ok;
    }
}
