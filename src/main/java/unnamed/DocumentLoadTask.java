package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;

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
        File file = new File(AppUtils.IMAGE_PATH);
        if (file.exists()) {
            this.fragment.files = file.listFiles(f -> extension == null || f.getName().endsWith(extension));
            File[] fileArr = this.fragment.files;
            if (fileArr != null) {
                Arrays.sort(fileArr, new FileOrderComparator(this));
                File[] fileArr2 = this.fragment.files;
                if (fileArr2 != null && fileArr2.length != 0) {
                    if (fileArr2.length <= 10) {
                        int i = 0;
                        while (i < this.fragment.files.length) {
                            File file2 = this.fragment.files[i];
                            if (file2.isFile()) {
                                long lastModified = file2.lastModified();
                                String format = this.fragment.dateFormat.format(new Date(lastModified));
                                if (file2.getName().endsWith(".pdf")) {
                                    String absolutePath = file2.getAbsolutePath();
                                    context = this.fragment.activity;
                                    Bitmap bitmap = null;
                                    File file3 = new File(absolutePath);
                                    try (ParcelFileDescriptor open = file3.exists() ? ParcelFileDescriptor.open(file3, 268435456) : context.getContentResolver().openFileDescriptor(Uri.parse(URI.create(String.format("file://%s", absolutePath)).toString()), "");
                                         PdfRenderer pdfRenderer = new PdfRenderer(open)) {
                                        pdfRenderer.getPageCount();
                                        PdfRenderer.Page openPage = pdfRenderer.openPage(0);
                                        bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                                        openPage.render(bitmap, null, null, 1);
                                        openPage.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    this.fragment.items.add(new DocumentItem(format, file2, false, bitmap));
                                } else {
                                    this.fragment.items.add(new DocumentItem(format, file2, false, null));
                                }
                            }
                            i++;
                        }
                    } else {
                        for (int i2 = 0; i2 < 10; i2++) {
                            File file4 = this.fragment.files[i2];
                            if (file4.isFile()) {
                                long lastModified2 = file4.lastModified();
                                String format2 = this.fragment.dateFormat.format(new Date(lastModified2));
                                if (file4.getName().endsWith(".pdf")) {
                                    this.fragment.items.add(new DocumentItem(format2, file4, false, null));
                                } else {
                                    this.fragment.items.add(new DocumentItem(format2, file4, false, null));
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
        super.onPostExecute((Void) result);
        this.fragment.progressBar.setVisibility(8);
        ArrayList<DocumentItem> arrayList = this.fragment.items;
        if (arrayList == null || arrayList.size() == 0) {
            this.fragment.notFoundLayout.setVisibility(0);
            return;
        }
        this.fragment.notFoundLayout.setVisibility(8);
        this.fragment.adapter = new SelectableListAdapter(this.fragment.items, this.fragment.requireActivity(), this.fragment);
        this.fragment.documentList.setAdapter(this.fragment.adapter);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        this.fragment.items = new ArrayList<>();
        this.fragment.documentList.setAdapter(null);
        this.fragment.progressBar.setVisibility(0);
    }
}
