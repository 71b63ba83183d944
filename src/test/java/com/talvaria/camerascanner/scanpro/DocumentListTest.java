/*
 * Drives the document list screens end to end under Robolectric, on real files in
 * AppUtils.IMAGE_PATH. Each test writes files with chosen timestamps, opens an activity, and works
 * the lists through their rows, options dialog, check boxes and toolbar buttons. Helpers lay out
 * the RecyclerView to reach row views, idle the main looper after each click so dialogs and list
 * updates land, and read shared URIs back through the content resolver. setUp runs before each
 * test so the folder starts empty and background loading runs inline.
 */
package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.assertArrayEquals;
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
import com.talvaria.camerascanner.scanpro.activity.ActivityDocListSample;
import com.talvaria.camerascanner.scanpro.activity.ActivityEditImage;
import com.talvaria.camerascanner.scanpro.activity.ActivityOCR;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import unnamed.DocumentListHost;
import unnamed.TabPagerAdapter;

/** The document lists (issue 12), on files put into AppUtils.IMAGE_PATH. */
@RunWith(RobolectricTestRunner.class)
public class DocumentListTest {
    private final File dir = new File(AppUtils.IMAGE_PATH);

    @Before
    public void setUp() throws Exception {
        // AsyncTask work runs on the calling thread, so lists are filled by the time an activity's
        // setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // AppUtils.IMAGE_PATH was fixed by the first test; keep storage and FileProvider's roots there.
        ShadowEnvironment.setExternalStorageDirectory(dir.getParentFile().toPath());
        FlowHelpers.host();
        // Registered anew for each test under the media authority, so every test starts from an
        // empty media store.
        Robolectric.setupContentProvider(NoMedia.class, "media");
        // The folder is wiped and recreated so that files from earlier tests never show up in a
        // list.
        clear(dir);
        dir.mkdirs();
    }

    /** The device's media store, holding nothing: a delete there finds no row. */
    public static class NoMedia extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * A null cursor makes UriUtils.getPathFromUri answer null for any content URI.
         */
        @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    private static void clear(File file) {
        File[] files = file.listFiles();
        // Children are removed first because File.delete fails on a non-empty folder; a missing
        // folder gives null from listFiles and is skipped.
        if (files != null) for (File f : files) clear(f);
        file.delete();
    }

    /** A file in the app's folder, modified at the given second. */
    private File put(String name, int second) throws Exception {
        // The content is the name's bytes, so a reader of a shared URI can tell files apart: b.jpg
        // reads back as "b.jpg".
        return put(name, second, name.getBytes());
    }

    private File put(String name, int second, byte[] content) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        // Timestamps are a fixed base plus whole seconds, so a higher second means a newer file:
        // second 2 lies 1000 ms after second 1.
        file.setLastModified(1_600_000_000_000L + second * 1000L);
        return file;
    }

    /**
     * PDFBox builds a genuine two-page PDF, so shared bytes can be compared with a real document
     * rather than just a name.
     */
    private static byte[] twoPagePdf() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            document.save(out);
        }
        return out.toByteArray();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates rows only after measure and layout. 480 by 800 pixels is tall
        // enough for the few rows these tests make; without a layout,
        // findViewHolderForAdapterPosition returns null.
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
        // A plain tap opens the options dialog, which the next step takes as the latest dialog.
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
        // a.jpg is at second 1 and b.pdf at second 2, and the all list starts with both.
        put("a.jpg", 1);
        File pdf = put("b.pdf", 2);
        ActivityAllDocumentList activity = Robolectric.buildActivity(ActivityAllDocumentList.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.aadl_rc_DocumentList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.aadl_ViewAll).getVisibility());

        // The PDF tab filter leaves only b.pdf, at position 0.
        activity.findViewById(R.id.aadl_tv_Pdf).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.aadl_ViewPDF).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        option(list, 0, R.id.aladmo_ll_View);
        Intent view = shadowOf(activity).getNextStartedActivity();
        // The view intent is expected to point through the app's FileProvider authority, not at a
        // file path.
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.talvaria.camerascanner.scanpro.provider", view.getData().getAuthority());

        option(list, 0, R.id.aladmo_ll_Rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dlr_edit_Name)).setText("renamed");
        click(rename, R.id.dlr_btn_Update);
        // Renaming keeps the extension: the typed name "renamed" becomes renamed.pdf both on disk
        // and in the row.
        assertFalse(pdf.exists());
        assertTrue(new File(dir, "renamed.pdf").exists());
        assertEquals("renamed.pdf", name(list, 0));
        option(list, 0, R.id.aladmo_ll_Delete);
        click(ShadowDialog.getLatestDialog(), R.id.dldc_btn_Delete);
        assertFalse(new File(dir, "renamed.pdf").exists());
        assertEquals(0, list.getAdapter().getItemCount());

        // Back on the image tab, only a.jpg is left.
        activity.findViewById(R.id.aadl_tv_Image).performClick();
        option(list, 0, R.id.aladmo_ll_View);
        Intent viewImage = shadowOf(activity).getNextStartedActivity();
        // For an image, the view intent is expected to also carry its URI as EXTRA_STREAM.
        assertEquals(viewImage.getData(), viewImage.getParcelableExtra(Intent.EXTRA_STREAM));
        check(list, 0);
        // Checking a row reveals the bottom options bar, whose delete acts on the selection after
        // confirmation.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.aadl_ll_Options).getVisibility());
        activity.findViewById(R.id.aadl_ll_Delete).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.dldc_btn_Delete);
        assertFalse(new File(dir, "a.jpg").exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private ActivityDocListSample openList(boolean isOpenPdf) {
        // isOpenPdf decides the starting tab: false opens images at page 0, and true opens PDFs at
        // page 1.
        Intent intent = new Intent().putExtra("isOpenPdf", isOpenPdf);
        ActivityDocListSample activity = Robolectric.buildActivity(ActivityDocListSample.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void listOpensOnItsTabsAndLeavesThroughTheInterstitial() {
        ActivityDocListSample activity = openList(false);
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.imageIndicator.getVisibility());
        // Tapping a tab title moves the pager and swaps which indicator is shown.
        activity.pdfTabText.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.pdfIndicator.getVisibility());
        // Moving the pager directly, not through a title, is expected to update the indicators
        // too.
        activity.viewPager.setCurrentItem(0, true);
        assertEquals(View.VISIBLE, activity.imageIndicator.getVisibility());
        assertEquals(View.INVISIBLE, activity.pdfIndicator.getVisibility());
        // Back is expected to finish the activity within the test, with no further input.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        ActivityDocListSample pdfFirst = openList(true);
        assertEquals(1, pdfFirst.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, pdfFirst.pdfIndicator.getVisibility());
    }

    @Test
    public void eachFileOptionWorks() throws Exception {
        File older = put("a.jpg", 1);
        File newer = put("b.jpg", 2);
        // sign.png sits in the Signature subfolder; the final count of zero shows that the image
        // list leaves it out.
        new File(AppUtils.SIGNATURE_PATH).mkdirs();
        put("Signature/sign.png", 3);
        ActivityDocListSample activity = openList(false);
        DocumentListHost images = activity.imageListFragment;
        RecyclerView list = images.documentList;
        // b.jpg, modified at second 2, comes first, because lists show the newest file on top.
        assertEquals("b.jpg", name(list, 0));

        option(list, 0, R.id.aladmo_ll_View);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The provider maps the image folder to the path segment cam_scanner, so b.jpg is reached
        // under cam_scanner/b.jpg.
        assertEquals("content://com.talvaria.camerascanner.scanpro.provider/cam_scanner/b.jpg", view.getData().toString());
        option(list, 0, R.id.aladmo_ll_OCR);
        Intent ocr = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityOCR.class.getName(), ocr.getComponent().getClassName());
        assertTrue(ocr.getBooleanExtra("isFromMenu", false));
        assertEquals(newer.getAbsolutePath(), ocr.getStringExtra("FilePath"));
        option(list, 0, R.id.aladmo_ll_Edit);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityEditImage.class.getName(), edit.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), edit.getStringExtra("ImageFile"));
        option(list, 0, R.id.aladmo_ll_Share);
        // From this list, share goes through a chooser, so the ACTION_SEND intent is read from its
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content://com.talvaria.camerascanner.scanpro.provider/cam_scanner/b.jpg", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        option(list, 0, R.id.aladmo_ll_Rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        // The rename box is prefilled with the name without its extension.
        assertEquals("b", ((EditText) rename.findViewById(R.id.dlr_edit_Name)).getText().toString());
        ((EditText) rename.findViewById(R.id.dlr_edit_Name)).setText(" ");
        // A blank name is refused, so b.jpg still exists afterwards.
        click(rename, R.id.dlr_btn_Update);
        assertTrue(newer.exists());
        option(list, 0, R.id.aladmo_ll_Rename);
        rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dlr_edit_Name)).setText("c");
        click(rename, R.id.dlr_btn_Update);
        assertFalse(newer.exists());
        // The new name keeps .jpg, and the renamed file still sorts first.
        assertEquals("c.jpg", name(list, 0));

        option(list, 0, R.id.aladmo_ll_Delete);
        click(ShadowDialog.getLatestDialog(), R.id.dldc_btn_Delete);
        assertFalse(new File(dir, "c.jpg").exists());
        // One file, a.jpg, remains, so the empty-state layout stays hidden.
        assertEquals(View.GONE, images.notFoundLayout.getVisibility());
        // A long press selects the row and shows the options bar; the second long press toggles it
        // back before the single-file delete.
        row(list, 0).performLongClick();
        assertEquals(View.VISIBLE, images.optionsLayout.getVisibility());
        row(list, 0).performLongClick();
        option(list, 0, R.id.aladmo_ll_Delete);
        click(ShadowDialog.getLatestDialog(), R.id.dldc_btn_Delete);
        assertFalse(older.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, images.notFoundLayout.getVisibility());
    }

    @Test
    public void selectedFilesAreBackedUpSharedAndDeleted() throws Exception {
        byte[] real = twoPagePdf();
        // x.pdf holds real PDF bytes and y.pdf only its name, while z.jpg is expected to stay out
        // of the PDF list.
        put("x.pdf", 1, real);
        put("y.pdf", 2);
        put("z.jpg", 3);
        ActivityDocListSample activity = openList(true);
        DocumentListHost pdfs = activity.documentListFragment;
        RecyclerView list = pdfs.documentList;
        assertEquals(2, list.getAdapter().getItemCount());
        // x.pdf is older than y.pdf, so it sits at position 1.
        assertEquals("x.pdf", name(list, 1));
        option(list, 0, R.id.aladmo_ll_View);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        check(list, 0);
        assertEquals(View.VISIBLE, pdfs.optionsLayout.getVisibility());
        // A second check on the same row deselects it, and with nothing selected the options bar
        // hides.
        check(list, 0);
        assertEquals(View.GONE, pdfs.optionsLayout.getVisibility());

        check(list, 0);
        check(list, 1);
        // Backup copies each selected file into AppUtils.IMAGE_PATH_BACKUP and then clears the
        // selection, which hides the bar.
        pdfs.getView().findViewById(R.id.fdl_ll_backup).performClick();
        assertTrue(new File(AppUtils.IMAGE_PATH_BACKUP, "x.pdf").exists());
        assertTrue(new File(AppUtils.IMAGE_PATH_BACKUP, "y.pdf").exists());
        assertEquals(View.GONE, pdfs.optionsLayout.getVisibility());

        // Position 1 is x.pdf, the real PDF, so the shared stream has to read back as the same
        // bytes.
        check(list, 1);
        pdfs.getView().findViewById(R.id.fdl_ll_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // Without the read grant, the receiving app could not open the content URIs.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertArrayEquals(real, read(activity, streams.get(0)));
        assertEquals(1, streams.size());

        // These checks select both rows only if sharing cleared the earlier selection; otherwise
        // row 1 would be toggled off.
        check(list, 0);
        check(list, 1);
        pdfs.getView().findViewById(R.id.fdl_ll_Delete).performClick();
        // Idling lets the confirmation dialog show before it is taken as the latest dialog.
        idle();
        click(ShadowDialog.getLatestDialog(), R.id.dldc_btn_Delete);
        assertFalse(new File(dir, "x.pdf").exists());
        // Only selected PDFs are removed; z.jpg on the image side stays.
        assertTrue(new File(dir, "z.jpg").exists());
        assertEquals(View.VISIBLE, pdfs.notFoundLayout.getVisibility());
    }

    @Test
    public void allTabListsEveryDocumentAndActsOnItsSelection() throws Exception {
        put("a.pdf", 1, twoPagePdf());
        put("b.jpg", 2);
        ActivityDocListSample activity = openList(true);
        // The all tab is page 2 and lists every file type.
        activity.allTabText.performClick();
        idle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.allIndicator.getVisibility());
        assertEquals(View.INVISIBLE, activity.pdfIndicator.getVisibility());
        // getItem returns the fragment stored in TabPagerAdapter's list, which is the instance the
        // adapter handed to the pager.
        DocumentListHost screen = (DocumentListHost) ((TabPagerAdapter) activity.viewPager.getAdapter()).getItem(2);
        RecyclerView list = screen.documentList;
        // b.jpg (second 2) comes before a.pdf (second 1), whatever the type.
        assertEquals("b.jpg", name(list, 0));
        assertEquals("a.pdf", name(list, 1));

        // Here a single share starts ACTION_SEND directly, with no chooser around it, and grants
        // no write access.
        option(list, 1, R.id.aladmo_ll_Share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content://com.talvaria.camerascanner.scanpro.provider/cam_scanner/a.pdf",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertEquals(0, share.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        check(list, 0);
        screen.getView().findViewById(R.id.fdl_ll_share).performClick();
        Intent shareSelected = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> streams = shareSelected.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The shared image's bytes are its name, as put writes them.
        assertEquals("b.jpg", new String(read(activity, streams.get(0))));
        assertEquals(1, streams.size());

        // Sharing cleared the selection, so checking row 1 selects a.pdf alone, and the delete
        // leaves b.jpg.
        check(list, 1);
        screen.getView().findViewById(R.id.fdl_ll_Delete).performClick();
        idle();
        click(ShadowDialog.getLatestDialog(), R.id.dldc_btn_Delete);
        assertFalse(new File(dir, "a.pdf").exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void backupIsCompleteOnlyWhenEveryFileIsCopied() throws Exception {
        put("x.pdf", 1);
        // y.pdf is deleted after being checked, so its copy fails while x.pdf still copies.
        File gone = put("y.pdf", 2);
        ActivityDocListSample activity = openList(true);
        activity.allTabText.performClick();
        idle();
        DocumentListHost screen = (DocumentListHost) ((TabPagerAdapter) activity.viewPager.getAdapter()).getItem(2);
        check(screen.documentList, 0);
        check(screen.documentList, 1);
        gone.delete();
        screen.getView().findViewById(R.id.fdl_ll_backup).performClick();
        assertTrue(new File(AppUtils.IMAGE_PATH_BACKUP, "x.pdf").exists());
        // With one file missing, the success toast is expected not to appear.
        assertFalse(ShadowToast.showedToast("Backup File is Complete at:\n" + AppUtils.IMAGE_PATH_BACKUP));

        // A file where the backup folder belongs: no copy can be made.
        clear(new File(AppUtils.IMAGE_PATH_BACKUP));
        new File(AppUtils.IMAGE_PATH_BACKUP).createNewFile();
        // Row 1 of the PDF tab is x.pdf, so the error toast names it.
        check(activity.documentListFragment.documentList, 1);
        activity.documentListFragment.getView().findViewById(R.id.fdl_ll_backup).performClick();
        assertEquals("Problem while backup file:\nx.pdf", ShadowToast.getTextOfLatestToast());
        // The older list screen is expected to report the same failure with the same text.
        ActivityAllDocumentList all = Robolectric.buildActivity(ActivityAllDocumentList.class).setup().get();
        // A freshly built list no longer holds the deleted y.pdf, so x.pdf is row 0.
        check(all.findViewById(R.id.aadl_rc_DocumentList), 0);
        all.findViewById(R.id.aadl_ll_backup).performClick();
        assertEquals("Problem while backup file:\nx.pdf", ShadowToast.getTextOfLatestToast());
    }

    /** What a receiving app reads behind a shared URI. */
    private static byte[] read(Activity activity, Uri uri) throws IOException {
        // Opening through the content resolver reads via the FileProvider, as a receiving app
        // would; readAllBytes needs Java 9 or later.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }
}
