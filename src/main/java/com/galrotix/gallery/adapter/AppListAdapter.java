package com.galrotix.gallery.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrotix.gallery.R;
import com.galrotix.gallery.SerchListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of icon, name and lock state for the three app lists (all, locked, unlocked apps). Keeps
 * every app it is given and shows those whose names contain the search text; a tap goes to onTap.
 */
public abstract class AppListAdapter<T> extends RecyclerView.Adapter<AppListAdapter.Holder> {
    private final List<T> all;
    private final List<T> shown;

    public AppListAdapter(List<T> apps) {
        all = apps;
        shown = new ArrayList<>(apps);
    }

    protected abstract String name(T app);

    protected abstract Drawable icon(T app);

    protected abstract boolean locked(T app);

    /** Locks or unlocks the app; the rows are redrawn afterwards. */
    protected abstract void onTap(T app);

    /**
     * Shows the rows in the screen's list and wires its search button to the search bar; one
     * SerchListView per screen, so its second call reverses the reveal that the first started.
     */
    public void show(final Activity activity, final String activityname) {
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.applist_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(this);
        final SerchListView serchListView = new SerchListView(activity);
        activity.findViewById(R.id.applist_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serchListView.serchanimation((LinearLayout) activity.findViewById(R.id.applist_bar), (ImageView) activity.findViewById(R.id.applist_back),
                        (EditText) activity.findViewById(R.id.applist_text), (ImageView) activity.findViewById(R.id.applist_clear), activityname);
            }
        });
    }

    /** Shows only the apps whose names contain text, case ignored; "" shows all. */
    public void search(String text) {
        shown.clear();
        for (T app : all) {
            if (name(app).toLowerCase().contains(text.toLowerCase())) {
                shown.add(app);
            }
        }
        notifyDataSetChanged();
    }

    /** Takes the app out of the list. */
    public void remove(T app) {
        all.remove(app);
        shown.remove(app);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final T app = shown.get(position);
        holder.icon.setImageDrawable(icon(app));
        holder.name.setText(name(app));
        holder.state.setText(locked(app) ? R.string.applist_locked : R.string.applist_unlocked);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTap(app);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name, state;

        Holder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.applist_row_icon);
            name = (TextView) view.findViewById(R.id.applist_row_name);
            state = (TextView) view.findViewById(R.id.applist_row_state);
        }
    }
}
