/*
 * Responds to a long press on a list row by setting the row's checkbox to the opposite of the
 * selected flag stored for that row's item.
 */
package unnamed;

import android.view.View;

public class CheckLongClickListener implements View.OnLongClickListener
    {
        public final SelectableListAdapter adapter;
        public final int position;
        public final SelectableListAdapter.ViewHolder holder;

        public CheckLongClickListener(final SelectableListAdapter adapter, final int position, final SelectableListAdapter.ViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public boolean onLongClick(View view) {
            // The new state comes from the item model, not the checkbox, so a checkbox already out
            // of step with its item keeps its state.
            boolean checked = !adapter.items.get(position).selected;
            holder.checkBox.setChecked(checked);
            // Returning true marks the long press as consumed.
            return true;
        }
    }
