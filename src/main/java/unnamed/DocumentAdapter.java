/*
 * Rows are filled from a private copy of the uri list: each gets the bitmap at its uri, a
 * one-based page number and a delete icon whose tap only reports the row's current position to the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaria.camerascanner.scanpro.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The pages of the document being scanned: a thumbnail, its page name and a delete control each.
 */
public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.PageHolder> {
    // A copy: the screen removes a deleted page from its own list and then from this one.
    public final ArrayList<Uri> uris;
    public final Context context;
    public final DocumentAdapterListener listener;

    public DocumentAdapter(ArrayList<Uri> uris, Context context, DocumentAdapterListener listener) {
        this.uris = new ArrayList<Uri>(uris);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only changes the list; the caller still has to notify the adapter for the row to disappear.
     */
    public void removeItem(int position) {
        uris.remove(position);
    }

    // Pages are named by their place in the document, starting at 1.
    public String getItemName(int position) {
        // Position 0 is shown as 1, position 4 as 5.
        return String.valueOf(position + 1);
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(context).inflate(R.layout.item_document_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        try {
            // Loads the full image through the content resolver during bind, on the calling
            // thread; on IOException the stack trace is printed and the view keeps whatever image
            // it showed before.
            holder.pageImage.setImageBitmap(MediaStore.Images.Media.getBitmap(context.getContentResolver(), uris.get(position)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        holder.nameText.setText(getItemName(position));
        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time rather than at bind, so the position is current after rows
                // above are removed; it can be RecyclerView.NO_POSITION while a removal is
                // pending.
                listener.onDeleteItem(holder.getAdapterPosition());
            }
        });
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView pageImage;
        public final ImageView deleteImage;
        public final TextView nameText;

        public PageHolder(View itemView) {
            super(itemView);
            pageImage = itemView.findViewById(R.id.idp_img_Page);
            deleteImage = itemView.findViewById(R.id.idp_img_Delete);
            nameText = itemView.findViewById(R.id.idp_tv_Name);
        }
    }
}
