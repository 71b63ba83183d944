/*
 * A list screen that loads documents in the background and lets the user act on the files they
 * select. onCreateView binds the list and a hidden options bar, and sends clicks on its delete,
 * backup and share entries to onClick. setItemChecked sets an item's selected flag and shows or
 * hides the bar. onClick gathers the selected files from items, then copies them to the backup
 * directory, shares them as content URIs, or opens a delete confirmation whose buttons are handled
 * by separate listener classes. showMoreOptions builds a dialog for one file, and gives each
 * option a listener that holds this screen, the dialog and the position.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaria.camerascanner.scanpro.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DocumentListScreen
        extends DocumentListHost
        implements SelectionListener, View.OnClickListener {

    /**
     * Entries of the options bar; onCreateView makes this screen the click listener of each one.
     */
    public LinearLayout deleteLayout, shareLayout, backupLayout;


    public boolean selectionMode = false;

    /**
     * Static setter that returns the value it stored.
     */
    public static boolean setSelectionMode(DocumentListScreen documentListScreen, boolean enabled) {
        documentListScreen.selectionMode = enabled;
        return enabled;
    }

    public void loadDocuments() {
        // The task gets this screen and an empty argument array. Loading runs again each time
        // onViewCreated is called.
        DocumentLoadTask fetchDocumentTask = new DocumentLoadTask(this, null);
        fetchDocumentTask.execute(new Void[0]);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Delete, backup and share each have a branch, and any other id returns with no change. A
        // share click passes both nested checks and runs the code after them.
        if (id != R.id.fdl_ll_Delete) {
            if (id != R.id.fdl_ll_backup) {
                if (id != R.id.fdl_ll_share) return;
            } else {
                this.optionsLayout.setVisibility(View.GONE);
                ArrayList<File> selectedFiles = new ArrayList<File>();
                // Only items whose selected flag is set are backed up, in list order.
                for (int i = 0; i < this.items.size(); ++i) {
                    if (!this.items.get(i).selected) continue;
                    selectedFiles.add(this.items.get(i).file);
                }
                String path = AppUtils.IMAGE_PATH_BACKUP;
                File directory = new File(path);
                // Creates the backup directory and any missing parent directories on first use.
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                // Starts false for an empty selection, so no completion message appears when no
                // file was picked.
                boolean allCopied = !selectedFiles.isEmpty();
                for (int i = 0; i < selectedFiles.size(); ++i) {
                    File file = selectedFiles.get(i);
                    String fileName = file.getName();
                    try {
                        // Each copy keeps the source's file name inside the backup directory. The
                        // copy call comes before the && below, so the remaining files are still
                        // copied after one fails.
                        String newPath = path + "/" + fileName;
                        File newFile = new File(newPath);
                        // The message is shown only when every copy succeeds.
                        allCopied = AppUtils.copyFile(file, newFile, activity) && allCopied;
                    } catch (IOException iOException) {
                        // A failed copy shows its own short toast and clears allCopied, and the
                        // loop goes on to the next file.
                        iOException.printStackTrace();
                        allCopied = false;
                        Toast.makeText(this.activity, ViewUtils.builderOf("Problem while backup file:\n").append(fileName).toString(), Toast.LENGTH_SHORT).show();
                    }
                }
                if (allCopied) {
                    String backupInit = ("Backup File is Complete at:\n");
                    StringBuilder backupMsg = ViewUtils.builderOf(backupInit);
                    backupMsg.append(AppUtils.IMAGE_PATH_BACKUP);
                    String backupSettled = backupMsg.toString();
                    Toast.makeText(this.activity, backupSettled, Toast.LENGTH_LONG).show();
                }
                // The selection is cleared and the bar hidden whether or not every copy succeeded.
                this.adapter.clearSelection();
                this.optionsLayout.setVisibility(View.GONE);
                return;
            }
        } else {
            // Only builds the confirmation dialog. The deletion runs in DeleteFilesClickListener,
            // which gets this screen and the dialog, and Cancel is handled by DialogCloseListener.
            Dialog builderDialog = new Dialog(activity, com.karumi.dexter.R.style.Theme_AppCompat_Light_Dialog_Alert);
            Button cancelBtn = (Button) ViewUtils.findDialogView(0,
                    ViewUtils.setupDialog(builderDialog, 1, false, R.layout.dialog_layout_delete_confirmation),
                    builderDialog, R.id.dldc_btn_Cancel);
            Button dialogButton = builderDialog.findViewById(R.id.dldc_btn_Delete);
            DeleteFilesClickListener deleteListener = new DeleteFilesClickListener(this, builderDialog);
            dialogButton.setOnClickListener(deleteListener);
            DialogCloseListener cancelListener = new DialogCloseListener(this, builderDialog);
            cancelBtn.setOnClickListener(cancelListener);
            return;
        }

        // Share branch: it gathers the selected files the same way the backup branch does.
        ArrayList<File> selectedFiles = new ArrayList<File>();
        for (int i = 0; i < this.items.size(); ++i) {
            if (!this.items.get(i).selected) continue;
            selectedFiles.add(this.items.get(i).file);
        }
        ArrayList<Uri> uris = new ArrayList<Uri>();
        for (int i = 0; i < selectedFiles.size(); ++i) {
            File file = selectedFiles.get(i);
            // FileProvider turns each file into a content URI under this authority. The authority
            // must match a provider declared for the app, and a file outside the provider's
            // configured paths makes getUriForFile throw IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this.activity, "com.talvaria.camerascanner.scanpro.provider", file);
            uris.add(uri);
        }
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        // The chooser starts before the selection is cleared, because the intent already holds the
        // URIs.
        this.startActivity(Intent.createChooser(intent, "Share Mltiple File"));
        this.adapter.clearSelection();
        this.optionsLayout.setVisibility(View.GONE);
    }

    public static ProgressBar getProgressBar(DocumentListScreen screen) {
        return screen.progressBar;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false, because the fragment framework adds the returned view
        // to the container itself.
        View view = layoutInflater.inflate(R.layout.frm_document_list, viewGroup, false);
        this.documentList = (RecyclerView) view.findViewById(R.id.fdl_rc_DocumentList);
        this.optionsLayout = (LinearLayout) view.findViewById(R.id.fdl_ll_Options);
        this.deleteLayout = (LinearLayout) view.findViewById(R.id.fdl_ll_Delete);
        this.backupLayout = (LinearLayout) view.findViewById(R.id.fdl_ll_backup);
        this.shareLayout = (LinearLayout) view.findViewById(R.id.fdl_ll_share);
        this.progressBar = (ProgressBar) view.findViewById(R.id.fdl_Progress);
        this.notFoundLayout = (ConstraintLayout) view.findViewById(R.id.fdl_cl_NotFound);
        this.documentList.setLayoutManager(new LinearLayoutManager(this.activity));
        this.activity = this.requireActivity();
        // Uses a 12-hour clock with an AM/PM marker, in the default locale.
        this.dateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a");
        // Touches on list rows go to ListEventListener, which receives this screen.
        ListEventListener touchListener = new ListEventListener(this);
        this.documentList.addOnItemTouchListener(touchListener);
        this.deleteLayout.setOnClickListener(this);
        this.backupLayout.setOnClickListener(this);
        this.shareLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Loading starts once the view hierarchy exists.
        this.loadDocuments();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement DocumentListListener; any other context throws
        // ClassCastException here.
        DocumentListListener documentListListener = (DocumentListListener) context;
    }

    @Override
    public void showMoreOptions(int position) {
        // Options dialog for the item at position. Each listener below receives this screen, the
        // dialog and that position.
        Dialog dialog = new Dialog(this.activity, com.karumi.dexter.R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_layout_all_doc_more_option);
        TextView textView = (TextView) ViewUtils.findDialogView(0, dialog.getWindow(), dialog,
                R.id.dladmo_tv_FileName);
        LinearLayout viewOption = dialog.findViewById(R.id.aladmo_ll_View);
        LinearLayout deleteOption = dialog.findViewById(R.id.aladmo_ll_Delete);
        LinearLayout renameOption = dialog.findViewById(R.id.aladmo_ll_Rename);
        LinearLayout shareOption = dialog.findViewById(R.id.aladmo_ll_Share);
        LinearLayout editOption = dialog.findViewById(R.id.aladmo_ll_Edit);
        LinearLayout ocrOption = dialog.findViewById(R.id.aladmo_ll_OCR);
        ImageView closeView = dialog.findViewById(R.id.dladmo_img_Close);
        OcrOptionClickListener ocrListener = new OcrOptionClickListener(this, dialog, position);
        ocrOption.setOnClickListener(ocrListener);
        // Edit and OCR appear only for paths ending in jpg, with case checked. A .jpeg or .JPG
        // file hides both options.
        if (this.items.get(position).file.getPath().endsWith("jpg")) {
            editOption.setVisibility(View.VISIBLE);
            ocrOption.setVisibility(View.VISIBLE);
        } else {
            editOption.setVisibility(View.GONE);
            ocrOption.setVisibility(View.GONE);
        }


        EditOptionClickListener editListener = new EditOptionClickListener(this, dialog, position);
        editOption.setOnClickListener(editListener);

        DialogCloseListener closeListener = new DialogCloseListener(this, dialog);
        closeView.setOnClickListener(closeListener);
        textView.setText(this.items.get(position).file.getName());

        ViewOptionClickListener viewListener = new ViewOptionClickListener(this, dialog, position);
        viewOption.setOnClickListener(viewListener);

        DeleteFileListener deleteListener = new DeleteFileListener(this, dialog, position);
        deleteOption.setOnClickListener(deleteListener);

        RenameClickListener renameListener = new RenameClickListener(this, dialog, position);
        renameOption.setOnClickListener(renameListener);

        ShareOptionClickListener shareListener = new ShareOptionClickListener(this, dialog, position);
        shareOption.setOnClickListener(shareListener);
    }

    @Override
    public void setItemChecked(int position, boolean checked) {
        // The bar appears on the first check and is hidden when an uncheck finds the adapter
        // reporting no selection.
        if (checked && this.optionsLayout.getVisibility() == View.GONE) {
            this.optionsLayout.setVisibility(View.VISIBLE);
        } else if (!checked && this.adapter.isSelectionEmpty()) {
            this.optionsLayout.setVisibility(View.GONE);
        }
        // notifyDataSetChanged redraws every row, so the check marks follow the selected flags.
        this.items.get(position).selected = checked;
        this.adapter.notifyDataSetChanged();
    }

    public String getFileName(File file) {
        String absolutePath = file.getAbsolutePath();
        // Returns the text between the last slash and the last dot, so /docs/scan.pdf gives scan.
        // A path with no dot, or whose last dot comes before the last slash, makes substring throw
        // StringIndexOutOfBoundsException.
        return absolutePath.substring(absolutePath.lastIndexOf("/") + 1, absolutePath.lastIndexOf("."));
    }
}
