/*
 * Base for the per-file option listeners: the file, adapter and empty-list view are captured at
 * construction, and onClick only closes the options dialog, which subclasses call through super
 * before acting.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import java.io.File;

/** One of a listed file's options: closes the options dialog; the options below then act on the file. */
public class DocumentOptionsListener implements View.OnClickListener {
    public final SelectableListAdapter adapter;
    public final View notFoundLayout;
    public final Dialog dialog;
    public final int position;
    public final File file;

    public DocumentOptionsListener(DocumentListHost host, Dialog dialog, int position) {
        this(host.adapter, host.notFoundLayout, dialog, position);
    }

    public DocumentOptionsListener(SelectableListAdapter adapter, View notFoundLayout, Dialog dialog, int position) {
        this.adapter = adapter;
        this.notFoundLayout = notFoundLayout;
        this.dialog = dialog;
        this.position = position;
        // position must be a valid index into adapter.items when the listener is built, or get
        // throws IndexOutOfBoundsException.
        this.file = adapter.items.get(position).file;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
