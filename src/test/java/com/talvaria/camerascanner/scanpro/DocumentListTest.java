package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaria.camerascanner.scanpro.activity.ActivityAllDocumentList;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.AppUtils;

/** The document lists (issue 12), on files put into AppUtils.IMAGE_PATH. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DocumentListTest {
    private final File dir = new File(AppUtils.IMAGE_PATH);

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(NoMedia.class, "media");
        clear(dir);
        dir.mkdirs();
    }

    /** The device's media store, holding nothing: a delete there finds no row. */
    public static class NoMedia extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    private static void clear(File file) {
        File[] files = file.listFiles();
        if (files != null) for (File f : files) clear(f);
        file.delete();
    }

    /** A file in the app's folder, modified at the given second. */
    private File put(String name, int second) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(1_600_000_000_000L + second * 1000L);
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.idl_tv_Name)).getText().toString();
    }

    private static void check(RecyclerView list, int position) {
        ((CheckBox) row(list, position).findViewById(R.id.idl_cb_Select)).performClick();
        idle();
    }

    /** Taps a row, then one of the options dialog's entries. */
    private static void option(RecyclerView list, int position, int id) {
        row(list, position).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void allDocumentListShowsItsTabsOptionsAndSelection() throws Exception {
        put("a.jpg", 1);
        File pdf = put("b.pdf", 2);
        ActivityAllDocumentList activity = Robolectric.buildActivity(ActivityAllDocumentList.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.aadl_rc_DocumentList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.aadl_ViewAll).getVisibility());

        activity.findViewById(R.id.aadl_tv_Pdf).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.aadl_ViewPDF).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        option(list, 0, R.id.aladmo_ll_View);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.talvaria.camerascanner.scanpro.provider", view.getData().getAuthority());

        option(list, 0, R.id.aladmo_ll_Rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dlr_edit_Name)).setText("renamed");
        click(rename, R.id.dlr_btn_Update);
        assertFalse(pdf.exists());
        assertTrue(new File(dir, "renamed.pdf").exists());
        assertEquals("renamed.pdf", name(list, 0));

        activity.findViewById(R.id.aadl_tv_Image).performClick();
        check(list, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.aadl_ll_Options).getVisibility());
        activity.findViewById(R.id.aadl_ll_Delete).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.dldc_btn_Delete);
        assertFalse(new File(dir, "a.jpg").exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
