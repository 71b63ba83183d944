/*
 * Runnable owned by ActivityDocument.SaveClickListener. It decodes every URI in
 * ActivityDocument.documentUris into a bitmap, hands the bitmaps to writePdf for the chosen file,
 * then dismisses the progress dialog and replaces ActivityDocument with the document list.
 * writePdf is static and also serves SaveAsPdfListener for single-page saves.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.provider.MediaStore;

import com.talvaria.camerascanner.scanpro.activity.ActivityDocListSample;
import com.talvaria.camerascanner.scanpro.activity.ActivityDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes every page into one PDF, a page per image at the image's size, then opens the document
 * list on its PDF tab.
 */
public class PdfSaveRunnable implements Runnable {
    public final ActivityDocument.SaveClickListener owner;
    public final ProgressDialog dialog;
    public final File file;

    public PdfSaveRunnable(ActivityDocument.SaveClickListener owner, ProgressDialog dialog, File file) {
        this.owner = owner;
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public void run() {
        ActivityDocument outer = owner.outer;
        try {
            Bitmap[] pages = new Bitmap[outer.documentUris.size()];
            for (int i = 0; i < pages.length; i++) {
                // All pages are decoded at full size and kept in memory together until the PDF is
                // written.
                pages[i] = MediaStore.Images.Media.getBitmap(outer.getContentResolver(), outer.documentUris.get(i));
            }
            writePdf(file, pages);
        } catch (IOException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
        Intent intent = new Intent(outer.activity, ActivityDocListSample.class);
        intent.putExtra("isOpenPdf", true);
        outer.startActivity(intent);
        outer.finish();
    }

    /** Writes one PDF page per bitmap, each page at its bitmap's size. */
    public static void writePdf(File file, Bitmap... pages) throws IOException {
        PdfDocument document = new PdfDocument();
        try {
            for (int i = 0; i < pages.length; i++) {
                PdfDocument.Page pdfPage = document.startPage(
                        new PdfDocument.PageInfo.Builder(pages[i].getWidth(), pages[i].getHeight(), i + 1).create());
                pdfPage.getCanvas().drawBitmap(pages[i], 0, 0, null);
                document.finishPage(pdfPage);
            }
            // Parent folders are made so FileOutputStream can create the file.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
        } finally {
            // The document is closed even when writing fails.
            document.close();
        }
    }
}
