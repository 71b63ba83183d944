package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;

import com.talvaria.camerascanner.scanpro.activity.ActivityDocListSample;
import com.talvaria.camerascanner.scanpro.activity.ActivityDocument;

public class PostSaveRunnable implements Runnable {

            public final ActivityDocument.SaveClickListener owner;

            public final String docPath;
            public final ProgressDialog dialog;

            public PostSaveRunnable(final ActivityDocument.SaveClickListener owner, final String docPath, final ProgressDialog dialog) {
                this.owner = owner;
                this.docPath = docPath;
                this.dialog = dialog;
            }

            @Override
            public void run() {
                // Closes both the task's dialog and the one passed in, writes the pages, then opens
                // the document list. The finish call keeps back navigation from returning to this activity.
                owner.dialog.dismiss();
                owner.outer.saveImages(docPath);
                dialog.dismiss();
                final Intent intent = new Intent(owner.outer.activity, ActivityDocListSample.class);
                owner.outer.startActivity(intent);
                owner.outer.finish();
            }
        }
