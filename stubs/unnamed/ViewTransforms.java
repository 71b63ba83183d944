// Stand-in for androidx.transition's private ChangeTransform.Transforms and setIdentityTransforms: a
// view's translation, scale and rotation, captured to be put back.
package unnamed;

import android.view.View;

/**
 * Captures a view's translation, scale and rotation when built. restore writes them back, and
 * setIdentity sets zero translation and rotation and a scale of one.
 */
public final class ViewTransforms {
    public final float translationX;
    public final float translationY;
    public final float translationZ;
    public final float scaleX;
    public final float scaleY;
    public final float rotationX;
    public final float rotationY;
    public final float rotationZ;

    public ViewTransforms(View view) {
        translationX = view.getTranslationX();
        translationY = view.getTranslationY();
        translationZ = view.getTranslationZ();
        scaleX = view.getScaleX();
        scaleY = view.getScaleY();
        rotationX = view.getRotationX();
        rotationY = view.getRotationY();
        rotationZ = view.getRotation();
    }

    public void restore(View view) {
        set(view, translationX, translationY, translationZ, scaleX, scaleY, rotationX, rotationY, rotationZ);
    }

    public static void setIdentity(View view) {
        set(view, 0, 0, 0, 1, 1, 0, 0, 0);
    }

    private static void set(View view, float tx, float ty, float tz, float sx, float sy, float rx, float ry, float rz) {
        view.setTranslationX(tx);
        view.setTranslationY(ty);
        view.setTranslationZ(tz);
        view.setScaleX(sx);
        view.setScaleY(sy);
        view.setRotationX(rx);
        view.setRotationY(ry);
        view.setRotation(rz);
    }
}
