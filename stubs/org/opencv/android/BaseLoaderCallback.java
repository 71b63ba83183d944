// Stand-in for OpenCV's Android loader callback base (org.opencv.android.BaseLoaderCallback): its
// default handling of a failed load logs it and closes the screen that needed OpenCV.
package org.opencv.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {

    protected Context mAppContext;

    public BaseLoaderCallback(Context context) {
        mAppContext = context;
    }

    @Override
    public void onManagerConnected(int status) {
        // A failure is only logged before finishing; OpenCV's own class first shows a dialog and
        // finishes when it is dismissed.
        if (status != SUCCESS) {
            Log.e("OpenCVLoader", "OpenCV could not be loaded, status " + status);
            if (mAppContext instanceof Activity) {
                ((Activity) mAppContext).finish();
            }
        }
    }
}
