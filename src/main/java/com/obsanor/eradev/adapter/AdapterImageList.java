/*
 * Binds a list of image URLs to thumbnail rows and reports each tap to an optional listener,
 * passing the tapped view, the URL and the current position. The adapter keeps the caller's list
 * reference, so the owner changes the list and then notifies the adapter.
 */
package com.obsanor.eradev.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsanor.eradev.R;
import com.obsanor.eradev.utils.Tools;

import java.util.List;

public class AdapterImageList extends RecyclerView.Adapter<AdapterImageList.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, String image, int position);
    }

    private final Context context;
    private final List<String> items;
    /**
     * Stays null until setOnItemClickListener is called; until then, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public AdapterImageList(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String image = items.get(position);
        Tools.displayImageThumb(context, holder.image, image, 0.5f);
        holder.image.setOnClickListener(v -> {
            // The position is read at tap time, so it reflects moves made since binding, while
            // image is the URL captured when the row was bound.
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, image, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }
}
