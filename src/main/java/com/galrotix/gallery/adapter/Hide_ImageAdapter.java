/*
 * Shows a RecyclerView grid of images decoded from file paths and keeps a set of selected adapter
 * positions. onBindViewHolder decodes each file at reduced size and shows the check mark when its
 * position is in the set. It also installs a click listener that toggles that position and rebinds
 * the item. getSelectedItems hands the set out in sorted order.
 */
package com.galrotix.gallery.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galrotix.gallery.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Image grid over file paths. A tap selects an item, a second tap clears it again.
 */
public class Hide_ImageAdapter extends RecyclerView.Adapter<Hide_ImageAdapter.ViewHolder> {
    Context context;
    ArrayList<String> imagepath;
    /**
     * Adapter positions, not paths; the TreeSet keeps them sorted and without duplicates.
     */
    TreeSet<Integer> selected = new TreeSet<>();

    public Hide_ImageAdapter(Context context, ArrayList<String> imagepath) {
        this.context = context;
        this.imagepath = imagepath;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        View check;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.vshow_image);
            check = itemView.findViewById(R.id.vshow_check);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.vshow_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Hidden copies have no file extension; the decoder goes by the content.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Each side is decoded at a quarter, so a 4000x3000 file becomes about 1000x750, a
        // sixteenth of the pixels.
        options.inSampleSize = 4;
        holder.image.setImageBitmap(BitmapFactory.decodeFile(imagepath.get(position), options));
        holder.check.setVisibility(selected.contains(position) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when tapped rather than taken from the bound position, which can be stale
                // once items move.
                int p = holder.getAdapterPosition();
                // remove returns false when p was not selected, so a single test both clears a
                // selected item and selects an unselected one.
                if (!selected.remove(p)) {
                    selected.add(p);
                }
                // Rebinding the item re-runs the visibility test that shows or hides the check
                // mark.
                notifyItemChanged(p);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagepath.size();
    }

    /**
     * The selected positions, lowest first.
     */
    public List<Integer> getSelectedItems() {
        // A new list, so later taps do not change a list the caller is iterating.
        return new ArrayList<>(selected);
    }
}
