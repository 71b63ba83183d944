package unnamed;

import android.view.View;

public class CheckLongClickListener implements View.OnLongClickListener
    {
        public final SelectableListAdapter adapter;
        public final int position;
        public final SelectableListAdapter.ViewHolder holder;

        public CheckLongClickListener(final SelectableListAdapter ta, final int pos, final SelectableListAdapter.ViewHolder vh) {
            adapter = ta;
            position = pos;
            holder = vh;
        }

        @Override
        public boolean onLongClick(View view) {
            // Sets the box to the opposite of the item's stored selection. Returning true consumes
            // the long press, so no click follows.
            boolean b = !adapter.items.get(position).selected;
            holder.checkBox.setChecked(b);
            return true;
        }
    }
