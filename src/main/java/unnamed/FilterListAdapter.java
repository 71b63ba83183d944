/*
 * Binds each FilterItem's thumbnail, name and selected flag to a row and forwards taps to the
 * FilterClickListener; which filter is selected is kept in the items, not in the adapter.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaria.camerascanner.scanpro.R;

import java.util.ArrayList;

/**
 * The horizontal strip of filter thumbnails. The chosen one is marked; a tap reports its position.
 */
public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.Holder> {

    /**
     * Kept by reference, not copied, so changes made by the caller show after the adapter is
     * notified.
     */
    public ArrayList<FilterItem> items;
    public Activity activity;
    public FilterClickListener callback;

    public FilterListAdapter(ArrayList<FilterItem> items, Activity activity, FilterClickListener callback) {
        this.items = items;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        FilterItem item = items.get(position);
        holder.thumb.setImageBitmap(item.thumb);
        holder.name.setText(item.name);
        // Sets the view's selected state from the item, so a rebind is needed after the choice
        // changes.
        holder.itemView.setSelected(item.isSelectedFilter);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, so it follows moved rows; it may be RecyclerView.NO_POSITION
                // while a row is being removed.
                callback.onImageFilterClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public ImageView thumb;
        public TextView name;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.if_img_Thumb);
            name = view.findViewById(R.id.if_tv_Name);
        }
    }
}
