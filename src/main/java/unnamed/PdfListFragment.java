/*
 * Fragment that lists the PDF documents and runs the actions on them: a row tap opens a per-file
 * options dialog, and checked rows reveal a bar for delete, backup and share. The shared state
 * (items, adapter, optionsLayout, progressBar and the rest) lives in DocumentListHost.
 * onCreateView binds the views, onViewCreated starts the load, and SelectableListAdapter calls
 * back into setItemChecked and showMoreOptions. Each bar action reads the selected flags from
 * items.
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

/**
 * SelectionListener lets the adapter report checks and row taps here; View.OnClickListener serves
 * the three bar buttons.
 */
public class PdfListFragment extends DocumentListHost implements SelectionListener , View.OnClickListener {


    public String logTag = DocumentListScreen.class.getSimpleName();
    public LinearLayout deleteLayout;
    public LinearLayout backupLayout;
    public LinearLayout shareLayout;

    /**
     * Static accessors give other classes in the package the fragment's adapter and progress bar.
     */
    public static SelectableListAdapter getAdapter(PdfListFragment fragment) {
        return fragment.adapter;
    }

    public static ProgressBar getProgressBar(PdfListFragment fragment) {
        return fragment.progressBar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_pdf_list, container, false);
        documentList = (RecyclerView) view.findViewById(R.id.fdl_rc_DocumentList);
        optionsLayout = (LinearLayout) view.findViewById(R.id.fdl_ll_Options);
        deleteLayout = (LinearLayout) view.findViewById(R.id.fdl_ll_Delete);
        backupLayout = (LinearLayout) view.findViewById(R.id.fdl_ll_backup);
        shareLayout = (LinearLayout) view.findViewById(R.id.fdl_ll_share);
        progressBar = (ProgressBar) view.findViewById(R.id.fdl_Progress);
        notFoundLayout = (ConstraintLayout) view.findViewById(R.id.fdl_cl_NotFound);
        documentList.setLayoutManager(new LinearLayoutManager(activity));
        activity = requireActivity();
        // Dates show the day, the short month name, the year and a 12-hour time with an AM/PM
        // marker.
        dateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a");
        // One listener serves all three buttons; onClick tells them apart by view id.
        deleteLayout.setOnClickListener(this);
        backupLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        return view;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Loading waits until onCreateView has bound the list, progress and not-found views.
        loadDocuments();
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host activity does not implement
        // DocumentListListener.
        DocumentListListener listener = (DocumentListListener) context;
    }


    public void loadDocuments() {
        // Starts DocumentLoadTask for this fragment with the argument "pdf"; new Void[0] passes no
        // execute parameters.
        new DocumentLoadTask(this, "pdf").execute(new Void[0]);

    }


    @Override
    public void showMoreOptions(int position) {
        Dialog dialog = new Dialog(activity, com.karumi.dexter.R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_layout_all_doc_more_option);
        TextView fileNameTextView = (TextView) ViewUtils.findDialogView(0, dialog.getWindow(), dialog,
                R.id.dladmo_tv_FileName);

        LinearLayout viewLayout = (LinearLayout) dialog.findViewById(R.id.aladmo_ll_View);
        LinearLayout deleteLayout = (LinearLayout) dialog.findViewById(R.id.aladmo_ll_Delete);
        LinearLayout renameLayout = (LinearLayout) dialog.findViewById(R.id.aladmo_ll_Rename);
        LinearLayout shareLayout = (LinearLayout) dialog.findViewById(R.id.aladmo_ll_Share);
        LinearLayout editLayout = dialog.findViewById(R.id.aladmo_ll_Edit);
        LinearLayout ocrLayout = dialog.findViewById(R.id.aladmo_ll_OCR);
        // Edit and OCR are hidden, so a PDF row offers only view, delete, rename and share.
        editLayout.setVisibility(View.GONE);
        ocrLayout.setVisibility(View.GONE);
        ImageView closeButtonImageView = (ImageView) dialog.findViewById(R.id.dladmo_img_Close);
        closeButtonImageView.setOnClickListener(new DialogCloseListener(this, dialog));
        fileNameTextView.setText(items.get(position).file.getName());
        // Every option listener gets the fragment, the dialog and the row position, so it can find
        // the file and close the dialog.
        viewLayout.setOnClickListener(new ViewOptionClickListener(this , dialog , position));
        deleteLayout.setOnClickListener(new DeleteFileListener(this , dialog , position));
        renameLayout.setOnClickListener(new RenameClickListener(this , dialog , position));
        shareLayout.setOnClickListener(new ShareOptionClickListener(this , dialog , position));



    }
    /**
     * Returns the name between the last slash and the last dot: "/docs/scan.v2.pdf" gives
     * "scan.v2". The path must contain a dot after its last slash, or substring throws.
     */
    public String getFileName(File file) {
        String fileName = file.getAbsolutePath();
        return fileName.substring(fileName.lastIndexOf("/") + 1 , fileName.lastIndexOf("."));
    }

    @Override
    public void setItemChecked(int position, boolean isSelected) {
        // The first check shows the bar. Unchecking hides it only when no row is left selected,
        // which the adapter already knows because it writes the flag before calling here.
        if (isSelected && optionsLayout.getVisibility() == View.GONE) {
            optionsLayout.setVisibility(View.VISIBLE);
        } else if (!isSelected && adapter.isSelectionEmpty()) {
            optionsLayout.setVisibility(View.GONE);
        }
        items.get(position).selected = isSelected;
        // Redraws every row so the check boxes match the flags.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fdl_ll_Delete:
                // Delete only asks for confirmation here; the deletion itself runs in
                // DeleteFilesClickListener on this fragment.
                final Dialog dialog = new Dialog(activity, com.karumi.dexter.R.style.Theme_AppCompat_Light_Dialog_Alert);
                Button btnCancel = (Button) ViewUtils.findDialogView(0,
                        ViewUtils.setupDialog(dialog, 1, false, R.layout.dialog_layout_delete_confirmation),
                        dialog, R.id.dldc_btn_Cancel);
                btnCancel.setOnClickListener(new DialogCloseListener(this, dialog));
                Button btnDelete = (Button) dialog.findViewById(R.id.dldc_btn_Delete);
                btnDelete.setOnClickListener(new DeleteFilesClickListener(this , dialog));
                break;
            case R.id.fdl_ll_backup:
                optionsLayout.setVisibility(View.GONE);
                ArrayList<File> selectedItems = new ArrayList<>();

                for (int i = 0; i < items.size(); i++) {
                    if ((items.get(i)).selected) {
                        selectedItems.add(items.get(i).file);
                    }
                }
                // Starts false when nothing is selected, so an empty backup never shows the
                // completion toast.
                boolean flagBackupResult = !selectedItems.isEmpty();
                File backup = new File(AppUtils.IMAGE_PATH_BACKUP);
                // The backup folder and its parents are created on first use.
                if (!backup.exists()) {
                    String created = "" + backup.mkdirs();
                }


                for (int j = 0; j < selectedItems.size(); j++) {
                    File file = selectedItems.get(j);
                    String name = file.getName();
                    String path = file.getName();
                    try {

                        path = AppUtils.IMAGE_PATH_BACKUP + "/" + name;

                        // copyFile stands left of &&, so every file is copied even after a
                        // failure. With three files where the second fails, the third is still
                        // copied but the result stays false.
                        flagBackupResult = AppUtils.copyFile(file, new File(AppUtils.IMAGE_PATH_BACKUP + "/" + name) , activity) && flagBackupResult;


                    } catch (IOException e) {
                        e.printStackTrace();
                        flagBackupResult = false;
                        // A thrown IOException names the failed file in a toast and also blocks
                        // the completion toast.
                        Toast.makeText(activity, "Problem while backup file:\n" + name, Toast.LENGTH_SHORT).show();

                    }


                }
                if (flagBackupResult) {
                    Toast.makeText(activity, "Backup File is Complete at:\n" + AppUtils.IMAGE_PATH_BACKUP, Toast.LENGTH_LONG).show();


                }

                // The selection is cleared and the bar hidden whatever the outcome.
                adapter.clearSelection();
                optionsLayout.setVisibility(View.GONE);
                break;


            case R.id.fdl_ll_share:
                ArrayList<File> selectedItems1 = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if ((items.get(i)).selected) {
                        selectedItems1.add(items.get(i).file);
                    }
                }
                ArrayList<Uri> files = new ArrayList<>();
                for (int j = 0; j < selectedItems1.size(); j++) {
                    // The authority string must match a FileProvider declared in the app, and each
                    // file must lie under that provider's configured paths.
                    files.add(FileProvider.getUriForFile(activity, "com.talvaria.camerascanner.scanpro.provider", selectedItems1.get(j)));
                }
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("*/*");
                // Read permission is granted so the receiving app can open the content URIs.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                startActivity(Intent.createChooser(intent, "Share Mltiple File"));
                adapter.clearSelection();
                optionsLayout.setVisibility(View.GONE);
                break;
        }

    }


}
