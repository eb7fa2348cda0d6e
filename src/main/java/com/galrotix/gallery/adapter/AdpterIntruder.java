/*
 * Binds a list of Movie items, each with a title and a subtitle, into the rows of the intruder
 * settings. Only the row at position 1 shows its switch, which reads and writes the
 * "INTRUDERSELFE" flag through Saveboolean. Every other row hides the switch.
 */
package com.galrotix.gallery.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galrotix.gallery.R;
import com.galrotix.gallery.model.Movie;
import com.galrotix.gallery.settings.Saveboolean;

import java.util.List;

/**
 * Title/subtitle rows of the intruder settings. Row 1 holds the switch for the intruder photo
 * ("INTRUDERSELFE").
 */
public class AdpterIntruder extends RecyclerView.Adapter<AdpterIntruder.MyViewHolder> {
    private List<Movie> moviesList;
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle;
        public SwitchCompat switchbtn;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.intruder_row_title);
            subtitle = (TextView) view.findViewById(R.id.intruder_row_subtitle);
            switchbtn = (SwitchCompat) view.findViewById(R.id.intruder_row_switch);
        }
    }

    public AdpterIntruder(List<Movie> moviesList, Activity activity) {
        this.moviesList = moviesList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.intruder_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Movie movie = moviesList.get(position);
        holder.title.setText(movie.getTitle());
        holder.subtitle.setText(movie.getSubtitle());
        // Holders are reused, so the listener is cleared before the saved state is shown.
        holder.switchbtn.setOnCheckedChangeListener(null);
        // The switch is tied to a position, not to an item, so inserting or reordering rows ahead
        // of it moves the switch onto a different entry.
        if (position == 1) {
            holder.switchbtn.setVisibility(View.VISIBLE);
            // This is set while the listener is null, so showing the stored value does not write
            // it back.
            holder.switchbtn.setChecked(Saveboolean.getbooleandata(activity, "INTRUDERSELFE"));
            holder.switchbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each toggle is saved at once; nothing is saved when the screen is left.
                    Saveboolean.savebooleandata(activity, "INTRUDERSELFE", isChecked);
                }
            });
        } else {
            // A holder last bound to row 1 may be reused here, so the switch is hidden explicitly,
            // and GONE also frees its space.
            holder.switchbtn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }
}
