/*
 * Lists jpg documents and acts on them, either in bulk through a bottom options bar or one at a
 * time through a per-item dialog. onCreateView binds the views and calls loadDocuments, which
 * hands this fragment to DocumentLoadTask. Row checks arrive through setItemChecked, which writes
 * the selected flag on the matching DocumentItem in the shared items list and shows or hides the
 * bar. Backup, share and delete in onClick then read those flags and clear the selection. Per-item
 * actions go to separate listener classes that receive this fragment, the dialog and the row
 * position.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import androidx.fragment.app.Fragment;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaria.camerascanner.scanpro.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ImageListFragment extends DocumentListHost implements SelectionListener, View.OnClickListener {

    public LinearLayout deleteLayout;
    public LinearLayout backupLayout;
    public LinearLayout shareLayout;

    /**
     * Static accessors let other classes reach a given fragment's progress bar and adapter.
     */
    public static ProgressBar getProgressBar(ImageListFragment fragment) {
        return fragment.progressBar;
    }

    public static SelectableListAdapter getAdapter(ImageListFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Starts DocumentLoadTask with the "jpg" argument. It is called when the view is created and
     * again after a bulk delete.
     */
    public void loadDocuments() {
        new DocumentLoadTask(this, "jpg").execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.fdl_ll_backup:
                optionsLayout.setVisibility(View.GONE);
                // Collects the files of checked rows, in list order.
                ArrayList<File> list = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).selected) {
                        list.add(items.get(i).file);
                    }

                }
                File fbackup = new File(AppUtils.IMAGE_PATH_BACKUP);
                // Starts false for an empty selection, so backing up nothing shows no completion
                // toast.
                boolean success = !list.isEmpty();
                // The backup directory is created before any copy targets it.
                if (!fbackup.exists()) {
                    fbackup.mkdirs();
                }
                for (int j = 0; j < list.size(); j++) {

                    File file = list.get(j);
                    String name = file.getName();
                    try {
                        // copyFile is evaluated before the &&, so every file is still copied after
                        // a failure, while success stays false from then on. With three files
                        // where the second fails, the third is still copied and the completion
                        // toast is skipped.
                        success = AppUtils.copyFile(file, new File(AppUtils.IMAGE_PATH_BACKUP + "/" + name), activity) && success;
                    } catch (IOException e) {
                        e.printStackTrace();
                        success = false;
                        // An IOException names the file in its own toast and also suppresses the
                        // completion toast.
                        Toast.makeText(activity, "Problem while backup file:\n" + name, Toast.LENGTH_SHORT).show();
                    }
                }
                if (success) {
                    Toast.makeText(activity, "Backup File is Complete at:\n" + AppUtils.IMAGE_PATH_BACKUP, Toast.LENGTH_LONG).show();
                }
                // The selection is dropped after the attempt, whether or not it succeeded.
                adapter.clearSelection();
                optionsLayout.setVisibility(View.GONE);
                break;

            case R.id.fdl_ll_share:

                ArrayList<File> selectedFiles = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).selected) {
                        selectedFiles.add(items.get(i).file);
                    }
                }

                ArrayList<Uri> uris = new ArrayList<>();
                for (int i = 0; i < selectedFiles.size(); i++) {
                    // Files are exposed as FileProvider content URIs, and the read-permission flag
                    // below lets the chosen app open them.
                    uris.add(FileProvider.getUriForFile(activity, "com.talvaria.camerascanner.scanpro.provider", selectedFiles.get(i)));
                }
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                // A wildcard type lets any receiving app offer itself for the mixed file list.
                intent.setType("*/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                startActivity(Intent.createChooser(intent, "Share Mltiple File"));
                // The selection is cleared as soon as the chooser launches, not when sharing
                // finishes.
                adapter.clearSelection();
                optionsLayout.setVisibility(View.GONE);
                break;

            case R.id.fdl_ll_Delete:

                final Dialog dialogs = new Dialog(activity, com.karumi.dexter.R.style.Theme_AppCompat_Light_Dialog_Alert);
                dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Touches outside the dialog don't close it.
                dialogs.setCanceledOnTouchOutside(false);
                dialogs.setContentView(R.layout.dialog_layout_delete_confirmation);
                // Color 0 is fully transparent, so only the layout's own background shows.
                dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialogs.show();

                Button btnCancel = dialogs.findViewById(R.id.dldc_btn_Cancel);
                Button btnOK = dialogs.findViewById(R.id.dldc_btn_Delete);
                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes each checked file from disk, then reloads the list and clears
                        // the selection.
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).selected) {
                                items.get(i).file.delete();
                            }
                        }
                        loadDocuments();
                        ((Dialog) dialogs).dismiss();
                        adapter.clearSelection();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel also clears the selection, so either choice ends the bulk action.
                        adapter.clearSelection();
                        ((Dialog) dialogs).dismiss();
                    }
                });

                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes attaching fail with ClassCastException unless the host context implements
        // DocumentListListener.
        DocumentListListener documentListListener = (DocumentListListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.frm_image_list, viewGroup, false);
        documentList = view.findViewById(R.id.fdl_rc_DocumentList);
        optionsLayout = view.findViewById(R.id.fdl_ll_Options);
        deleteLayout = view.findViewById(R.id.fdl_ll_Delete);
        backupLayout = view.findViewById(R.id.fdl_ll_backup);
        shareLayout = view.findViewById(R.id.fdl_ll_share);
        progressBar = view.findViewById(R.id.fdl_Progress);
        notFoundLayout = view.findViewById(R.id.fdl_cl_NotFound);
        documentList.setLayoutManager(new LinearLayoutManager(activity));
        activity = requireActivity();
        dateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a");
        loadDocuments();
        // A single listener, this fragment, serves all three bar buttons, and onClick tells them
        // apart by view id.
        deleteLayout.setOnClickListener(this);
        backupLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        return view;
    }

    /**
     * Builds the dialog for the row at position. The OCR, edit, view, delete and rename listeners
     * each get this fragment, the dialog and that position, while share and close are handled
     * inline.
     */
    @Override
    public void showMoreOptions(final int position) {

        final Dialog dialog = new Dialog(activity, com.karumi.dexter.R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_layout_all_doc_more_option);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        TextView txtfileName = dialog.findViewById(R.id.dladmo_tv_FileName);

        LinearLayout viewOption = dialog.findViewById(R.id.aladmo_ll_View);
        LinearLayout deleteOption = dialog.findViewById(R.id.aladmo_ll_Delete);
        LinearLayout renameOption = dialog.findViewById(R.id.aladmo_ll_Rename);
        LinearLayout shareOption = dialog.findViewById(R.id.aladmo_ll_Share);
        LinearLayout editOption = dialog.findViewById(R.id.aladmo_ll_Edit);
        LinearLayout ocrOption = dialog.findViewById(R.id.aladmo_ll_OCR);

        ocrOption.setOnClickListener(new OcrOptionClickListener(this, dialog, position));

        // Only jpg images can be opened in the editor
        String path = items.get(position).file.getPath();
        // This is a case-sensitive suffix test on the path, so "page.jpg" shows Edit while
        // "page.jpeg" or "page.JPG" hides it.
        if(path.endsWith("jpg")) {
            editOption.setVisibility(View.VISIBLE);
        }else {
            editOption.setVisibility(View.GONE);
        }
        // The listener is attached even when the option is hidden, but a GONE view receives no
        // clicks.
        editOption.setOnClickListener(new EditOptionClickListener(this, dialog, position));

        ImageView imgClose = dialog.findViewById(R.id.dladmo_img_Close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtfileName.setText(items.get(position).file.getName());
        viewOption.setOnClickListener(new ViewOptionClickListener(this, dialog, position));

        deleteOption.setOnClickListener(new DeleteFileListener(this, dialog, position));

        renameOption.setOnClickListener(new RenameClickListener(this, dialog, position));

        shareOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure while building or launching the share is ignored, and the dialog is
                // dismissed either way.
                try {
                    File file = new File(items.get(position).file.toURI());
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("application/file/*");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.talvaria.camerascanner.scanpro.provider", file));
                    startActivity(Intent.createChooser(share, "Share File"));
                } catch (Exception e) {

                }
                dialog.dismiss();
            }
        });

    }

    /**
     * Shows the bar on the first check, and hides it only when a row is unchecked and the adapter
     * reports no remaining selection. The visibility test runs before this row's selected flag is
     * written and before the rows are redrawn.
     */
    @Override
    public void setItemChecked(int position, boolean checked) {


        if (checked && this.optionsLayout.getVisibility() == View.GONE) {
            this.optionsLayout.setVisibility(View.VISIBLE);
        } else if (!checked && this.adapter.isSelectionEmpty()) {
            this.optionsLayout.setVisibility(View.GONE);
        }
        this.items.get(position).selected = checked;

        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the text between the last "/" and the last ".", so "/docs/scan_01.jpg" gives
     * "scan_01". A path with no dot makes lastIndexOf return -1, and substring then throws
     * StringIndexOutOfBoundsException.
     */
    public String getFileName(File file) {
        String absolutePath = file.getAbsolutePath();
        return absolutePath.substring(absolutePath.lastIndexOf("/") + 1, absolutePath.lastIndexOf("."));
    }
}
