/*
 * Lists the files in the scanner's image folder as selectable rows and acts on them one at a time
 * or in bulk. Three tabs (all, images, PDFs) each rebuild the list from disk with showAllList,
 * showImageList or showPdfList. Each rebuild sets one mode flag and installs a new
 * SelectableListAdapter over a fresh documentItems list. The adapter reports row events back
 * through setItemChecked and showMoreOptions. setItemChecked shows or hides the bottom options
 * bar; showMoreOptions opens a per-file dialog to view, delete, rename or share. The options bar
 * acts on every selected item to delete, share or back it up. After a delete or backup, the mode
 * flags pick which list to rebuild.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaria.camerascanner.scanpro.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import unnamed.AppUtils;
import unnamed.DialogCloseListener;
import unnamed.ConfirmDeleteListener;
import unnamed.DocumentItem;
import unnamed.DocumentOptionsListener;
import unnamed.RenameDocumentListener;
import unnamed.SelectableListAdapter;
import unnamed.SelectionListener;
import unnamed.ViewUtils;

public class ActivityAllDocumentList extends AppCompatActivity implements SelectionListener,
        View.OnClickListener {
    /**
     * Class name used as a log tag; nothing in this class reads it.
     */
    public String logTag = ActivityAllDocumentList.class.getSimpleName();
    public RecyclerView documentList;
    /**
     * Rows in the order shown, oldest file first. Positions given by the adapter index into this
     * list, and each show*List call replaces it with a new instance.
     */
    public ArrayList<DocumentItem> documentItems;
    /**
     * Formats each file's last-modified time as day, abbreviated month, year and 12-hour time with
     * an AM/PM marker. It is built in onCreate before the first list load, which needs it.
     */
    public SimpleDateFormat dateFormat;
    public Activity activity;
    public TextView tvImage, tvPdf, tvAll;
    /**
     * Replaced on every list rebuild. onBackPressed and the bulk actions always use the adapter
     * that is current at that moment.
     */
    public SelectableListAdapter adapter;
    /**
     * After any show*List call exactly one flag is true. Delete and backup read them to reload the
     * tab the user is on. All three stay false until onCreate calls showAllList.
     */
    public boolean isImageMode = false, isPdfMode = false, isAllMode = false;
    /**
     * Bottom bar with delete, share and backup. It is visible only while at least one row is
     * checked, and every tab switch hides it.
     */
    public LinearLayout optionsLayout;
    public LinearLayout deleteLayout, shareLayout, backupLayout;
    public View viewAll, viewImage, viewPdf;


    public TextView titleText;
    public ConstraintLayout backLayout;
    public Toolbar toolbar;
    public ImageView helpImage,backImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_document_list);

        activity = this;

        documentList = findViewById(R.id.aadl_rc_DocumentList);
        tvImage = findViewById(R.id.aadl_tv_Image);
        tvPdf = findViewById(R.id.aadl_tv_Pdf);
        tvAll = findViewById(R.id.aadl_tv_All);
        optionsLayout = findViewById(R.id.aadl_ll_Options);
        deleteLayout = findViewById(R.id.aadl_ll_Delete);
        shareLayout = findViewById(R.id.aadl_ll_share);
        backupLayout = findViewById(R.id.aadl_ll_backup);
        viewAll = findViewById(R.id.aadl_ViewAll);
        viewImage = findViewById(R.id.aadl_ViewImage);
        viewPdf = findViewById(R.id.aadl_ViewPDF);



        titleText=findViewById(R.id.lt_tv_Title);
        backLayout=findViewById(R.id.lt_cl_Back);
        toolbar=findViewById(R.id.lt_tb_Toolbar);
        helpImage=findViewById(R.id.lt_img_Help);
        backImage=findViewById(R.id.lt_img_Back);
        setSupportActionBar(toolbar);

        titleText.setText(R.string.activity_all_document_list_title);
        // Must be created before showAllList below, because every list builder formats dates with
        // it.
        dateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a");

        documentList.setLayoutManager(new LinearLayoutManager(activity));

        // Initial load shows the "all" tab. The tab indicator views keep whatever visibility the
        // layout gives them until a tab is tapped.
        showAllList();

        tvPdf.setOnClickListener(this);
        tvImage.setOnClickListener(this);
        tvAll.setOnClickListener(this);

        shareLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        backupLayout.setOnClickListener(this);


        backLayout.setOnClickListener(this);
        helpImage.setOnClickListener(this);

    }

    /**
     * Loads every regular file in AppUtils.IMAGE_PATH, whatever its type. Subfolders are skipped.
     * A missing folder, or listFiles returning null, gives an empty list and an empty adapter
     * rather than an error.
     */
    public final void showAllList() {
        isAllMode = true;
        isImageMode = false;
        isPdfMode = false;
        documentItems = new ArrayList<DocumentItem>();

        File imageFolder = new File(AppUtils.IMAGE_PATH);

        if (imageFolder.exists()) {
            File[] files = imageFolder.listFiles();

            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        String newDate = dateFormat.format(new Date(file.lastModified()));
                        DocumentItem documentItem = new DocumentItem(newDate, file, false, null);
                        documentItems.add(documentItem);
                    }
                }
            }
        }

        if (documentItems != null && documentItems.size() != 0)
            Collections.sort(documentItems, new Comparator<DocumentItem>() {
                @Override
                public int compare(DocumentItem lhs, DocumentItem rhs) {
                    return Long.compare(lhs.file.lastModified(), rhs.file.lastModified());
                }
            });

        // A new adapter is built over the new list, so checks from the previous list do not carry
        // over.
        adapter = new SelectableListAdapter(documentItems, activity, this);
        documentList.setAdapter(adapter);
    }

    /**
     * Same scan as showAllList, but it keeps only names ending in "jpg". The test is a plain
     * case-sensitive suffix match on the name.
     */
    public final void showImageList() {
        isAllMode = false;
        isImageMode = true;
        isPdfMode = false;
        documentItems = new ArrayList<DocumentItem>();

        File imageFolder = new File(AppUtils.IMAGE_PATH);

        if (imageFolder.exists()) {
            File[] files = imageFolder.listFiles();

            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        if (file.getName().endsWith("jpg")) {


                            Date date = new Date(file.lastModified());
                            String newDate = dateFormat.format(date);
                            DocumentItem documentItem = new DocumentItem(newDate, file, false, null);
                            documentItems.add(documentItem);
                        }
                    }
                }
            }
        }

        if (documentItems != null && documentItems.size() != 0)
            Collections.sort(documentItems, new Comparator<DocumentItem>() {
                @Override
                public int compare(DocumentItem lhs, DocumentItem rhs) {
                    return Long.compare(lhs.file.lastModified(), rhs.file.lastModified());
                }
            });

        adapter = new SelectableListAdapter(documentItems, activity, this);
        documentList.setAdapter(adapter);
    }

    /**
     * Same scan as showAllList, but it keeps only names ending in "pdf". The files still come from
     * the image folder.
     */
    public final void showPdfList() {
        isAllMode = false;
        isImageMode = false;
        isPdfMode = true;
        documentItems = new ArrayList<DocumentItem>();

        File imageFolder = new File(AppUtils.IMAGE_PATH);

        if (imageFolder.exists()) {
            File[] files = imageFolder.listFiles();

            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        if (file.getName().endsWith("pdf")) {
                            Date date = new Date(file.lastModified());
                            String newDate = dateFormat.format(date);
                            DocumentItem documentItem = new DocumentItem(newDate, file, false, null);
                            documentItems.add(documentItem);
                        }
                    }
                }
            }
        }

        if (documentItems != null && documentItems.size() != 0)
            Collections.sort(documentItems, new Comparator<DocumentItem>() {
                @Override
                public int compare(DocumentItem lhs, DocumentItem rhs) {
                    return Long.compare(lhs.file.lastModified(), rhs.file.lastModified());
                }
            });

        adapter = new SelectableListAdapter(documentItems, activity, this);
        documentList.setAdapter(adapter);
    }

    @Override
    public void setItemChecked(int pos, boolean isChecked) {

        if (isChecked && optionsLayout.getVisibility() == View.GONE) {
            optionsLayout.setVisibility(View.VISIBLE);
        } else if (isChecked == false && adapter.isSelectionEmpty()) {
            optionsLayout.setVisibility(View.GONE);
        }

        // The selected flag on the item is what the delete, share and backup handlers read to
        // collect their files.
        documentItems.get(pos).selected = isChecked;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreOptions(final int pos) {
        final Dialog optionsDialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        optionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        optionsDialog.setContentView(R.layout.dialog_layout_all_doc_more_option);

        TextView fileNameText = (TextView) ViewUtils.findDialogView(0, optionsDialog.getWindow(), optionsDialog, R.id.dladmo_tv_FileName);
        LinearLayout allDocViewLayout = optionsDialog.findViewById(R.id.aladmo_ll_View);
        LinearLayout allDocDeleteLayout = optionsDialog.findViewById(R.id.aladmo_ll_Delete);
        LinearLayout allDocRenameLayout = optionsDialog.findViewById(R.id.aladmo_ll_Rename);
        LinearLayout allDocShareLayout = optionsDialog.findViewById(R.id.aladmo_ll_Share);
        ImageView closeImage = optionsDialog.findViewById(R.id.dladmo_img_Close);

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                optionsDialog.dismiss();
            }
        });

        // The header shows the file's name with its extension.
        fileNameText.setText(documentItems.get(pos).file.getName());

        allDocViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionsDialog.dismiss();
                // The full path decides the viewer. A ".jpg" ending opens it as an image, and
                // anything else is sent to a PDF viewer.
                if (documentItems.get(pos).file.getAbsolutePath().endsWith(".jpg")) {

                    try {
                        // From Android N on, the file is shared as a content URI through
                        // FileProvider with authority packageName + ".provider". Older versions
                        // pass a plain file URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",
                                    documentItems.get(pos).file);
                            intent.setDataAndType(fileUri, "image/jpg");
                            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                            // Grants the receiving app access to the content URI. Without it the
                            // viewer cannot open the file.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(documentItems.get(pos).file), "image/jpg");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            activity.startActivity(intent);

                        }


                    } catch (Exception e) {
                        // the image stays unopened, and the user is told so
                        Toast.makeText(activity, "Problem while open file:\n" + documentItems.get(pos).file.getName(), Toast.LENGTH_SHORT).show();
                    }


                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",
                                documentItems.get(pos).file);
                        intent.setDataAndType(fileUri, "application/pdf");
                        // setFlags replaces any earlier flags, and the read grant is then added on
                        // top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(documentItems.get(pos).file), "application/pdf");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                        activity.startActivity(intent);
                    }
                }


            }
        });

        allDocDeleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                optionsDialog.dismiss();

                final Dialog deleteDialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                deleteDialog.setCancelable(false);
                deleteDialog.setContentView(R.layout.dialog_layout_delete_confirmation);

                Button cancelButton = (Button) ViewUtils.findDialogView(0, deleteDialog.getWindow(), deleteDialog, R.id.dldc_btn_Cancel);
                Button deleteButton = deleteDialog.findViewById(R.id.dldc_btn_Delete);

                // Confirming the delete is handed to ConfirmDeleteListener, which wraps a
                // DocumentOptionsListener for this adapter, the options dialog and pos.
                deleteButton.setOnClickListener(new ConfirmDeleteListener(new DocumentOptionsListener(adapter, null, optionsDialog, pos), deleteDialog));

                // The outer click listener is passed as the first argument, because this here
                // refers to the anonymous listener, not the activity.
                cancelButton.setOnClickListener(new DialogCloseListener(this, deleteDialog));
            }
        });

        allDocRenameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                optionsDialog.dismiss();

                final Dialog renameDialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                renameDialog.setCancelable(false);
                renameDialog.setContentView(R.layout.dialog_layout_rename);

                EditText nameEditText = (EditText) ViewUtils.findDialogView(0, renameDialog.getWindow(), renameDialog, R.id.dlr_edit_Name);
                Button updateButton = renameDialog.findViewById(R.id.dlr_btn_Update);
                ImageView closeImage = renameDialog.findViewById(R.id.dlr_img_Close);

                // Prefills the current name without its extension. getFileNameWithoutExtension
                // needs a dot in the file name, or this throws.
                nameEditText.setText(getFileNameWithoutExtension(documentItems.get(pos).file));
                // Puts the cursor after the last character so the user can type straight on at the
                // end.
                nameEditText.setSelection(nameEditText.getText().toString().length());

                closeImage.setOnClickListener(new DialogCloseListener(this, renameDialog));

                // The new name is taken from nameEditText by RenameDocumentListener when Update is
                // tapped.
                updateButton.setOnClickListener(new RenameDocumentListener(new DocumentOptionsListener(adapter, null, optionsDialog, pos), renameDialog, nameEditText));
            }
        });

        allDocShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                optionsDialog.dismiss();
                // The authority is written out here in full, while the view handler builds it from
                // getPackageName().
                Uri uri = FileProvider.getUriForFile(activity, "com.talvaria.camerascanner.scanpro.provider",
                        documentItems.get(pos).file);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // A wildcard MIME type lets any receiving app take the file, whether it is an
                // image or a PDF.
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.aadl_tv_Image:
                optionsLayout.setVisibility(View.GONE);
                viewAll.setVisibility(View.INVISIBLE);
                viewPdf.setVisibility(View.INVISIBLE);
                viewImage.setVisibility(View.VISIBLE);
                showImageList();

                break;
            case R.id.aadl_tv_Pdf:
                optionsLayout.setVisibility(View.GONE);
                viewAll.setVisibility(View.INVISIBLE);
                viewPdf.setVisibility(View.VISIBLE);
                viewImage.setVisibility(View.INVISIBLE);

                showPdfList();
                break;

            case R.id.aadl_tv_All:
                optionsLayout.setVisibility(View.GONE);
                viewAll.setVisibility(View.VISIBLE);
                viewPdf.setVisibility(View.INVISIBLE);
                viewImage.setVisibility(View.INVISIBLE);

                showAllList();
                break;
            case R.id.aadl_ll_Delete:

                // Bulk delete asks for confirmation first. The dialog is not cancelable, so it
                // closes only through one of its two buttons.
                final Dialog deleteDialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                deleteDialog.setCancelable(false);
                deleteDialog.setContentView(R.layout.dialog_layout_delete_confirmation);
                Button cancelButton = (Button) ViewUtils.findDialogView(0, deleteDialog.getWindow(), deleteDialog, R.id.dldc_btn_Cancel);
                Button deleteButton = deleteDialog.findViewById(R.id.dldc_btn_Delete);


                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        deleteDialog.dismiss();

                        optionsLayout.setVisibility(View.GONE);

                        // The selected files are gathered before any deletion, so the loop works
                        // on a fixed list rather than on items that change as files go.
                        ArrayList<File> deleteFiles = new ArrayList<File>();

                        for (int i = 0; i < documentItems.size(); i++)
                            if (documentItems.get(i).selected)
                                deleteFiles.add(documentItems.get(i).file);

                        // Stays true unless a delete fails. With nothing selected the loop never
                        // runs, so the success toast still shows.
                        boolean deleted = true;
                        for (int i = 0; i < deleteFiles.size(); i++) {
                            File file = deleteFiles.get(i);
                            // Deletion code
                            boolean isDeleted = file.delete();

                            // If file deleted successfully
                            if (isDeleted) {
                                // Tells the media scanner about the removed path so galleries drop
                                // it from their index.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(Uri.fromFile(file));
                                sendBroadcast(intent);
                            }
                            // If file couldn't be deleted
                            else {
                                deleted = false;
                                Toast.makeText(ActivityAllDocumentList.this,
                                        "Problem while delete file:\n" + file.getName(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Reloads the current tab from disk, so rows for deleted files disappear.
                        if (isAllMode) {
                            showAllList();
                        } else if (isImageMode) {
                            showImageList();
                        } else if (isPdfMode) {
                            showPdfList();
                        }
                        if (deleted) {
                            Toast.makeText(ActivityAllDocumentList.this, "Delete Succesfully", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        deleteDialog.dismiss();
                    }
                });

                break;
            case R.id.aadl_ll_share:

                // Shares every selected file in one ACTION_SEND_MULTIPLE intent through a chooser.
                // With no selection the chooser still opens with an empty stream list.
                ArrayList<File> sharefiles = new ArrayList<File>();

                for (int i = 0; i < documentItems.size(); i++)
                    if (documentItems.get(i).selected)
                        sharefiles.add(documentItems.get(i).file);

                ArrayList<Uri> uris = new ArrayList<>();
                for (int i = 0; i < sharefiles.size(); i++) {

                    uris.add(FileProvider.getUriForFile(activity, "com.talvaria.camerascanner.scanpro.provider", sharefiles.get(i)));
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.setType("*/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

                startActivity(Intent.createChooser(shareIntent, "Share Mltiple File"));
                // Selection is cleared and the bar hidden right after the chooser starts, whether
                // or not the user completes the share.
                adapter.clearSelection();
                optionsLayout.setVisibility(View.GONE);
                break;


            // Copies each selected file into AppUtils.IMAGE_PATH_BACKUP under the same name,
            // replacing any earlier backup with that name.
            case R.id.aadl_ll_backup:

                optionsLayout.setVisibility(View.GONE);

                ArrayList<File> backfiles = new ArrayList<File>();

                for (int i = 0; i < documentItems.size(); i++)
                    if (documentItems.get(i).selected)
                        backfiles.add(documentItems.get(i).file);


                String backupPath = AppUtils.IMAGE_PATH_BACKUP;

                File filesdir = new File(backupPath);
                // Creates the backup folder and any missing parents on first use.
                if (!filesdir.exists()) {
                    filesdir.mkdirs();


                }

                // allCopied stays true only while every copy succeeds, so the toast shows only when
                // all files are backed up. With no selection it is false and no toast shows.
                boolean allCopied = !backfiles.isEmpty();

                for (int i = 0; i < backfiles.size(); i++) {
                    File backupFile = backfiles.get(i);
                    String fileName = backupFile.getName();


                    try {
                        // copyFile runs first, so a false result from an earlier file does not
                        // skip the later copies.
                        allCopied = copyFile(backupFile, new File(backupPath + "/" + fileName)) && allCopied;

                    } catch (IOException e) {
                        // An IOException on one file is logged and shown, and the loop moves on to
                        // the next.
                        e.printStackTrace();
                        allCopied = false;
                        Toast.makeText(this, "Problem while backup file:\n" + backupFile.getName(), Toast.LENGTH_SHORT).show();

                    }


                }
                if (allCopied) {
                        Toast.makeText(this, "Backup File is Complete at:\n" + AppUtils.IMAGE_PATH_BACKUP , Toast.LENGTH_LONG).show();
                }

                // Reloading from disk also drops every check, since the rebuilt list has new
                // items.
                if (isAllMode) {
                    showAllList();
                } else if (isImageMode) {
                    showImageList();
                } else if (isPdfMode) {
                    showPdfList();
                }


                break;
            case R.id.lt_img_Help:
                startActivity(new Intent(activity, ActivityOnBoarding.class));
                break;
            case R.id.lt_cl_Back:
                // Clicks the toolbar back arrow programmatically and then runs the back logic.
                backImage.performClick();
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        if (adapter != null) {
            if (adapter.isSelectionMode) {
                adapter.clearSelection();
                optionsLayout.setVisibility(View.GONE);
            }else {
                super.onBackPressed();
            }

        }
    }

    /**
     * Copies src to dst byte for byte and returns true once the copy is done and the media scanner
     * has been told about it. A missing source shows a toast and returns false without touching
     * dst.
     */
    public boolean copyFile(File src, File dst) throws IOException {
        boolean copied=false;
        if (src.exists()) {

            FileInputStream inStream = null;
            FileOutputStream outStream = null;
            BufferedInputStream bufferedInputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
                try {
                    inStream = new FileInputStream(src);
                    // Any existing file at dst is deleted before the output stream opens, so the
                    // copy starts from an empty file.
                    new File(String.valueOf(dst)).delete();
                    outStream = new FileOutputStream(dst);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    if (inStream != null) {
                        inStream.close();
                    }
                    // Rethrown after the input stream is closed, so the backup loop's IOException
                    // handler reports the failure.
                    throw e;
                }

            byte[] buffer = new byte[2048];
            int length;
            bufferedOutputStream = new BufferedOutputStream(outStream);
            bufferedInputStream = new BufferedInputStream(inStream);

            try {
                // read returns -1 at end of stream. With a non-empty buffer it never returns 0, so
                // the loop ends only at end of input.
                while ((length = bufferedInputStream.read(buffer)) > 0) {
                    bufferedOutputStream.write(buffer, 0, length);
                }
            } finally {
                if (inStream != null) {
                    inStream.close();
                }
                // Closing the buffered stream flushes any bytes still in its buffer before the raw
                // stream is closed.
                bufferedOutputStream.close();
                if (outStream != null) {
                    outStream.close();
                }
            }

            // The scan request is sent for the new copy.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(dst));
            sendBroadcast(intent);
            copied = true;

        } else {
            Toast.makeText(this, "SourceFile is Missing", Toast.LENGTH_SHORT).show();
        }
return copied;
    }

    /**
     * Returns the name between the last '/' and the last '.' of the absolute path. For example,
     * "/a/b/scan1.jpg" gives nameStart = 5 and extensionStart = 10, so the result is "scan1".
     */
    public String getFileNameWithoutExtension(File file) {

        String fileName = file.getAbsolutePath();
        int nameStart = fileName.lastIndexOf("/") + 1;
        // The file name itself must contain a dot. Otherwise extensionStart is before nameStart
        // and substring throws StringIndexOutOfBoundsException.
        int extensionStart = fileName.lastIndexOf(".");
        return fileName.substring(nameStart, extensionStart);
    }
}
