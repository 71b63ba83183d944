/*
 * Adapter that shows the main-menu cells in a RecyclerView from a list of MenuItemModel and
 * forwards taps to a MenuClickListener. The list is kept by reference, so changing it needs a
 * notify call before the grid redraws. onCreateViewHolder inflates a cell, and onBindViewHolder
 * fills it and wires its tap.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaria.camerascanner.scanpro.R;

import java.util.ArrayList;

/**
 * The main-menu grid: a cell per item with its title, icon and background; a tap reports the
 * cell's position to the listener.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    public ArrayList<MenuItemModel> items;
    public Activity activity;
    public MenuClickListener listener;

    public MenuAdapter(ArrayList<MenuItemModel> items, Activity activity, MenuClickListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the cell the parent's layout params and leaves attaching
        // it to RecyclerView.
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MenuItemModel item = items.get(position);
        holder.itemView.setBackgroundResource(item.bgRes);
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than the bound one, so moves after binding
                // are followed; it is NO_POSITION (-1) if the cell has been removed.
                listener.onMenuPicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.im_img_Icon);
            title = view.findViewById(R.id.im_tv_Title);
        }
    }
}
