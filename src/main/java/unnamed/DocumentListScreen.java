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

    public LinearLayout deleteLayout, shareLayout, backupLayout;


    public boolean selectionMode = false;

    public static boolean setSelectionMode(DocumentListScreen documentListScreen, boolean enabled) {
        documentListScreen.selectionMode = enabled;
        return enabled;
    }

    public void loadDocuments() {
        DocumentLoadTask fetchDocumentTask = new DocumentLoadTask(this, null);
        fetchDocumentTask.execute(new Void[0]);
    }

    @Override
    public void onClick(View view) {
        int n = view.getId();
        if (n != R.id.fdl_ll_Delete) {
            if (n != R.id.fdl_ll_backup) {
                if (n != R.id.fdl_ll_share) return;
            } else {
                this.optionsLayout.setVisibility(View.GONE);
                ArrayList<File> arrayList = new ArrayList<File>();
                for (int i2 = 0; i2 < this.items.size(); ++i2) {
                    if (!((DocumentItem) this.items.get(i2)).selected) continue;
                    arrayList.add(this.items.get(i2).file);
                }
                String path = AppUtils.IMAGE_PATH_BACKUP;
                File directory = new File(path);
                if (!directory.exists()) {
                    boolean created = directory.mkdirs();
                }
                boolean b = !arrayList.isEmpty();
                for (int i4 = 0; i4 < arrayList.size(); ++i4) {
                    File file = (File) arrayList.get(i4);
                    String fileName = file.getName();
                    file.getName();
                    try {
                        String newPath = path + "/" + fileName;
                        File newFile = new File(newPath);
                        File srcFile = file;
                        // The message is shown only when every copy succeeds.
                        b = AppUtils.copyFile(srcFile, newFile, activity) && b;
                    } catch (IOException iOException) {
                        iOException.printStackTrace();
                        b = false;
                        Toast.makeText(this.activity, ViewUtils.builderOf("Problem while backup file:\n").append(fileName).toString(), Toast.LENGTH_SHORT).show();
                    }
                }
                if (b) {
                    String backupInit = ("Backup File is Complete at:\n");
                    StringBuilder backupMsg = ViewUtils.builderOf(backupInit);
                    backupMsg.append(AppUtils.IMAGE_PATH_BACKUP);
                    String backupSettled = backupMsg.toString();
                    Toast.makeText(this.activity, backupSettled, Toast.LENGTH_LONG).show();
                }
                this.adapter.clearSelection();
                this.optionsLayout.setVisibility(View.GONE);
                return;
            }
        } else {
            Dialog builderDialog = new Dialog(activity, com.karumi.dexter.R.style.Theme_AppCompat_Light_Dialog_Alert);
            View view3 = ViewUtils.findDialogView(0,
                    ViewUtils.setupDialog(builderDialog, 1, false, R.layout.dialog_layout_delete_confirmation),
                    builderDialog, R.id.dldc_btn_Cancel);
            Button cancelBtn = (Button) view3;

            View view2 = builderDialog.findViewById(R.id.dldc_btn_Delete);
            Button dialogButton = (Button) view2;
            DeleteFilesClickListener deleteListener = new DeleteFilesClickListener(this, builderDialog);
            dialogButton.setOnClickListener(deleteListener);
            DialogCloseListener cancelListener = new DialogCloseListener(this, builderDialog);
            cancelBtn.setOnClickListener(cancelListener);
            return;
        }

        ArrayList<File> arrayList = new ArrayList<File>();
        for (int i3 = 0; i3 < this.items.size(); ++i3) {
            if (!((DocumentItem) this.items.get(i3)).selected) continue;
            arrayList.add(this.items.get(i3).file);
        }
        ArrayList<Uri> arrayList2 = new ArrayList<Uri>();
        for (int i5 = 0; i5 < arrayList.size(); ++i5) {
            File file = (File) arrayList.get(i5);
            Uri uri = FileProvider.getUriForFile(this.activity, "com.talvaria.camerascanner.scanpro.provider", file);
            arrayList2.add(uri);
        }
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList2);
        this.startActivity(Intent.createChooser(intent, "Share Mltiple File"));
        this.adapter.clearSelection();
        this.optionsLayout.setVisibility(View.GONE);
    }

    public static ProgressBar getProgressBar(DocumentListScreen documentListFragment) {
        return documentListFragment.progressBar;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.frm_document_list, viewGroup, false);
        this.documentList = (RecyclerView) view.findViewById(R.id.fdl_rc_DocumentList);
        this.optionsLayout = (LinearLayout) view.findViewById(R.id.fdl_ll_Options);
        this.deleteLayout = (LinearLayout) view.findViewById(R.id.fdl_ll_Delete);
        this.backupLayout = (LinearLayout) view.findViewById(R.id.fdl_ll_backup);
        this.shareLayout = (LinearLayout) view.findViewById(R.id.fdl_ll_share);
        this.progressBar = (ProgressBar) view.findViewById(R.id.fdl_Progress);
        this.notFoundLayout = (ConstraintLayout) view.findViewById(R.id.fdl_cl_NotFound);
        RecyclerView.LayoutManager layoutmanager1 = new LinearLayoutManager(this.activity);
        this.documentList.setLayoutManager(layoutmanager1);
        this.activity = this.requireActivity();
        this.dateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a");
        ListEventListener nullListener = new ListEventListener(this);
        this.documentList.addOnItemTouchListener(nullListener);
        this.deleteLayout.setOnClickListener(this);
        this.backupLayout.setOnClickListener(this);
        this.shareLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.loadDocuments();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DocumentListListener documentListListener = (DocumentListListener) context;
    }

    @Override
    public void showMoreOptions(int n) {
        Dialog dialog = new Dialog(this.activity, com.karumi.dexter.R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_layout_all_doc_more_option);
        TextView textView = (TextView) ViewUtils.findDialogView(0, dialog.getWindow(), dialog,
                R.id.dladmo_tv_FileName);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.aladmo_ll_View);
        LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.aladmo_ll_Delete);
        LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.aladmo_ll_Rename);
        LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.aladmo_ll_Share);
        LinearLayout linearLayout5 = (LinearLayout) dialog.findViewById(R.id.aladmo_ll_Edit);
        LinearLayout linearLayout6 = (LinearLayout) dialog.findViewById(R.id.aladmo_ll_OCR);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.dladmo_img_Close);
        OcrOptionClickListener ocrListener = new OcrOptionClickListener(this, dialog, n);
        linearLayout6.setOnClickListener(ocrListener);
        if (this.items.get(n).file.getPath().endsWith("jpg")) {
            linearLayout5.setVisibility(View.VISIBLE);
            linearLayout6.setVisibility(View.VISIBLE);
        } else {
            linearLayout5.setVisibility(View.GONE);
            linearLayout6.setVisibility(View.GONE);
        }


        SignatureClickListener editListener = new SignatureClickListener(this, dialog, n);
        linearLayout5.setOnClickListener(editListener);

        DialogCloseListener closeListener = new DialogCloseListener(this, dialog);
        imageView.setOnClickListener(closeListener);
        textView.setText(this.items.get(n).file.getName());

        ViewOptionClickListener viewListener = new ViewOptionClickListener(this, dialog, n);
        linearLayout.setOnClickListener(viewListener);

        DeleteFileListener deleteListener = new DeleteFileListener(this, dialog, n);
        linearLayout2.setOnClickListener(deleteListener);

        RenameClickListener renameListener = new RenameClickListener(this, dialog, n);
        linearLayout3.setOnClickListener(renameListener);

        ShareOptionClickListener shareListener = new ShareOptionClickListener(this, dialog, n);
        linearLayout4.setOnClickListener(shareListener);
    }

    @Override
    public void setItemChecked(int n, boolean checked) {
        if (checked && this.optionsLayout.getVisibility() == View.GONE) {
            this.optionsLayout.setVisibility(View.VISIBLE);
        } else if (!checked && this.adapter.isSelectionEmpty()) {
            this.optionsLayout.setVisibility(View.GONE);
        }
        this.items.get(n).selected = checked;
        this.adapter.notifyDataSetChanged();
    }

    public String getFileName(File file) {
        String absolutePath = file.getAbsolutePath();
        return absolutePath.substring(absolutePath.lastIndexOf("/") + 1, absolutePath.lastIndexOf("."));
    }
}
