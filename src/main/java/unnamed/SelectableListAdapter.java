/*
 * Adapter over a list of DocumentItem whose selected flags are the selection state. Row taps go to
 * SelectionListener.showMoreOptions, check changes go to setItemChecked, and long presses go to
 * CheckLongClickListener. isSelectionEmpty and clearSelection let the host query and reset the
 * selection.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaria.camerascanner.scanpro.R;

import java.util.ArrayList;

/**
 * A row per DocumentItem (name, date, check box). A tap opens the row's options; the check box and
 * a long press (de)select it. The selection is written here before the listener hears of it.
 */
public class SelectableListAdapter extends RecyclerView.Adapter<SelectableListAdapter.ViewHolder> {
    public final ArrayList<DocumentItem> items;
    public final Activity context;
    public final SelectionListener listener;
    /**
     * Tracks whether any row is selected; it is recomputed on each check change and reset by
     * clearSelection.
     */
    public boolean isSelectionMode = false;

    public SelectableListAdapter(ArrayList<DocumentItem> items, Activity context, SelectionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView dateText;
        public final CheckBox checkBox;

        public ViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.idl_tv_Name);
            dateText = view.findViewById(R.id.idl_tv_Date);
            checkBox = view.findViewById(R.id.idl_cb_Select);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_document_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DocumentItem item = items.get(position);
        holder.nameText.setText(item.file.getName());
        holder.dateText.setText(item.title);
        // The old listener is dropped before setChecked so that a recycled holder does not report
        // the new row's value as a user change.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.selected);
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> {
            // The position is read at event time, so rows moved since binding are still found.
            int pos = holder.getBindingAdapterPosition();
            // The flag and the mode are updated before the listener runs, so its isSelectionEmpty
            // call sees the new state.
            items.get(pos).selected = checked;
            isSelectionMode = !isSelectionEmpty();
            listener.setItemChecked(pos, checked);
        });
        holder.itemView.setOnClickListener(v -> listener.showMoreOptions(holder.getBindingAdapterPosition()));
        // A new CheckLongClickListener is built on each long press with the current position and
        // holder.
        holder.itemView.setOnLongClickListener(v -> new CheckLongClickListener(this, holder.getBindingAdapterPosition(), holder).onLongClick(v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public boolean isSelectionEmpty() {
        for (DocumentItem item : items) {
            if (item.selected) {
                return false;
            }
        }
        // An empty list counts as no selection.
        return true;
    }

    public void clearSelection() {
        for (DocumentItem item : items) {
            item.selected = false;
        }
        isSelectionMode = false;
        // Rebinding unchecks the boxes without calling setItemChecked, since binding removes the
        // listener before setChecked.
        notifyDataSetChanged();
    }
}
