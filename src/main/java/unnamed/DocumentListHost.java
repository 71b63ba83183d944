/*
 * Holds the shared state as public fields that each fragment fills and that DocumentLoadTask, the
 * adapters and the option listeners read and write directly; subclasses supply loading and file
 * naming.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/** What the document list fragments share and their option listeners use. */
public abstract class DocumentListHost extends Fragment implements SelectionListener {
    public Activity activity;
    /**
     * Taken from the runtime class, so each subclass gets its own name.
     */
    public String tag = getClass().getSimpleName();
    public RecyclerView documentList;
    public ArrayList<DocumentItem> items = new ArrayList<>();
    public SelectableListAdapter adapter;
    public SimpleDateFormat dateFormat;
    public File[] files;
    public LinearLayout optionsLayout;
    public ProgressBar progressBar;
    public ConstraintLayout notFoundLayout;

    public abstract void loadDocuments();

    public abstract String getFileName(File file);
}
