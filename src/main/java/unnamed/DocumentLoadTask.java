/*
 * Runs in three steps: onPreExecute, on the main thread, gives the host a new empty items list,
 * detaches the list's adapter and shows the progress bar; doInBackground fills items from the
 * folder; onPostExecute hides the progress bar and shows either the not-found view or a new
 * SelectableListAdapter over the items. The host's dateFormat, documentList, progressBar and
 * notFoundLayout must be set before execute.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Reads the files of AppUtils.IMAGE_PATH that end with the given extension (all files when it is
 * null), newest first and only the first ten when there are more, into the host's items, and shows
 * them in the host's list.
 */
public class DocumentLoadTask extends AsyncTask<Void, Void, Void> {
    public final DocumentListHost fragment;
    public final String extension;

    public DocumentLoadTask(DocumentListHost host, String extension) {
        this.fragment = host;
        this.extension = extension;
    }

    @Override
    public Void doInBackground(Void[] params) {
        Context context;
        File folder = new File(AppUtils.IMAGE_PATH);
        if (folder.exists()) {
            // A null extension accepts every entry, directories included; the isFile checks below
            // skip those.
            this.fragment.files = folder.listFiles(f -> extension == null || f.getName().endsWith(extension));
            File[] files = this.fragment.files;
            // listFiles returns null on an I/O error, which leaves items empty.
            if (files != null) {
                // Sorting this array in place also reorders host.files, since both refer to the
                // same array; the newest modification time comes first.
                Arrays.sort(files, new FileOrderComparator(this));
                if (files.length != 0) {
                    // Up to ten files: each PDF gets a first-page thumbnail.
                    if (files.length <= 10) {
                        int i = 0;
                        while (i < this.fragment.files.length) {
                            File file = this.fragment.files[i];
                            if (file.isFile()) {
                                long lastModified = file.lastModified();
                                String format = this.fragment.dateFormat.format(new Date(lastModified));
                                if (file.getName().endsWith(".pdf")) {
                                    String absolutePath = file.getAbsolutePath();
                                    context = this.fragment.activity;
                                    Bitmap bitmap = null;
                                    File pdfFile = new File(absolutePath);
                                    // Opens the file read-only when it exists; the try block
                                    // closes the renderer and then the descriptor.
                                    try (ParcelFileDescriptor descriptor = pdfFile.exists() ? ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY) : context.getContentResolver().openFileDescriptor(Uri.parse(URI.create(String.format("file://%s", absolutePath)).toString()), "");
                                         PdfRenderer pdfRenderer = new PdfRenderer(descriptor)) {
                                        pdfRenderer.getPageCount();
                                        PdfRenderer.Page page = pdfRenderer.openPage(0);
                                        // With no clip or transform, the first page is scaled into
                                        // this 100 by 100 bitmap.
                                        bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                                        // The page is closed before the try block closes the
                                        // renderer.
                                        page.close();
                                    } catch (IOException e) {
                                        // A failed open leaves bitmap null, and the item is still
                                        // added without a thumbnail.
                                        e.printStackTrace();
                                    }
                                    this.fragment.items.add(new DocumentItem(format, file, false, bitmap));
                                } else {
                                    this.fragment.items.add(new DocumentItem(format, file, false, null));
                                }
                            }
                            i++;
                        }
                    } else {
                        // Only the ten newest entries are read, and none gets a thumbnail; with 15
                        // files, indices 0 to 9 are read, and a directory among them is skipped
                        // rather than replaced, so fewer than ten items can result.
                        for (int i = 0; i < 10; i++) {
                            File file = this.fragment.files[i];
                            if (file.isFile()) {
                                long lastModified = file.lastModified();
                                String format = this.fragment.dateFormat.format(new Date(lastModified));
                                if (file.getName().endsWith(".pdf")) {
                                    this.fragment.items.add(new DocumentItem(format, file, false, null));
                                } else {
                                    this.fragment.items.add(new DocumentItem(format, file, false, null));
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        this.fragment.progressBar.setVisibility(View.GONE);
        ArrayList<DocumentItem> items = this.fragment.items;
        // An empty result shows the not-found view and keeps the null adapter set in onPreExecute.
        if (items == null || items.size() == 0) {
            this.fragment.notFoundLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.fragment.notFoundLayout.setVisibility(View.GONE);
        // requireActivity throws if the fragment is no longer attached when loading ends.
        this.fragment.adapter = new SelectableListAdapter(this.fragment.items, this.fragment.requireActivity(), this.fragment);
        this.fragment.documentList.setAdapter(this.fragment.adapter);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // A fresh list each run, so a reload never appends to the last run's items.
        this.fragment.items = new ArrayList<>();
        this.fragment.documentList.setAdapter(null);
        this.fragment.progressBar.setVisibility(View.VISIBLE);
    }
}
