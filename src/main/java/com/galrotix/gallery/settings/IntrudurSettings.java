/*
 * Settings list for intruder detection, shown as five fixed rows in a RecyclerView. onCreate
 * builds the ten wrong-attempt labels in maptype, sets up the toolbar, fills the list through
 * Setadpter and attaches a click listener that reacts to two rows. The attempts row opens a
 * chooser whose pick is stored through Saveboolean and shown by calling Setadpter again, and the
 * last row opens HowtoWork. maptype must exist before Setadpter runs, because the attempts row's
 * subtitle is looked up in it.
 */
package com.galrotix.gallery.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrotix.gallery.KillAllActivity;
import com.galrotix.gallery.R;
import com.galrotix.gallery.activity.HowtoWork;
import com.galrotix.gallery.adapter.AdpterIntruder;
import com.galrotix.gallery.model.Movie;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class IntrudurSettings extends AppCompatActivity {

    public static IntrudurSettings intrudurSettings ;
    private List<Movie> movieList;
    private RecyclerView recyclerView;
    private AdpterIntruder mAdapter;
    CharSequence maptype[];
    View includedLayout;

    RelativeLayout nativeaddlayout;
    private RelativeLayout ll;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
         // Assigned first because Setadpter passes this static reference to the adapter, and the
         // delayed click handler calls runOnUiThread on it.
         intrudurSettings=IntrudurSettings.this;
         super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intrudur_settings);
        KillAllActivity.kill_activity(intrudurSettings);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        String time=getResources().getString(R.string.Time);
        String times=getResources().getString(R.string.Times);
        // Index i holds the label for i+1 attempts, with the singular word only at index 0; for
        // example, index 2 reads '3 ' followed by the Times string.
        maptype = new CharSequence[]{"1 "+time,"2 "+times, "3 "+times,"4 "+times,"5 "+times,"6 "+times,"7 "+times,"8 "+times,"9 "+times,"10 "+times};

        actiobar();
        Setadpter();

         recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions follow the order rows are added in Setadpter: 2 is the attempts row
                // and 4 the how-it-works row. Taps on rows 0, 1 and 3 do nothing in this listener.
                if(position==2){
                    Incorrectpoup();
                }else if(position==4) {

                    // A TimerTask runs on the Timer's background thread, so the activity start is
                    // posted back through runOnUiThread. The 50 ms delay only postpones the
                    // launch.
                    Timer permission = new Timer();
                    permission.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            intrudurSettings.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(IntrudurSettings.this, HowtoWork.class));
                                    intrudurSettings.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                                }
                            });
                        }
                    }, 50);
                }
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Builds a fresh list and a fresh adapter on every call, which is how a new attempts choice
     * reaches the screen. The row order fixed here is what the click positions in onCreate depend
     * on.
     */
    private void Setadpter(){
        movieList = new ArrayList<>();
        movieList.add(new Movie("Intruder Selfe","Intruder detector is turned ON"));
        movieList.add(new Movie(""+getResources().getString(R.string.induderselfr),getResources().getString(R.string.unlocking_wrong)));
        // The stored value is used directly as an index into maptype, so it must lie between 0 and
        // 9 or this line throws ArrayIndexOutOfBoundsException.
        movieList.add(new Movie(getResources().getString(R.string.Times_Settings),""+maptype[Saveboolean.get_incorrectpass(getApplicationContext())]));
        movieList.add(new Movie(getResources().getString(R.string.Sound),getResources().getString(R.string.When_takes_auto_photo)));
        movieList.add(new Movie(getResources().getString(R.string.How_it_work), ""));

        mAdapter = new AdpterIntruder(movieList,intrudurSettings);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    private void Incorrectpoup(){
        AlertDialog.Builder builder = new AlertDialog.Builder(IntrudurSettings.this);
        builder.setTitle(getResources().getString(R.string.wrongAttempr));

        // The dialog lists the ten maptype labels, so item is always 0 to 9, the same range the
        // attempts row reads back; choosing the fourth entry saves 3.
        builder.setItems(maptype, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                Saveboolean.save_incorrectpass(getApplicationContext(),item);
                Setadpter();
            }
        });

         AlertDialog alert = builder.create();
        alert.show();
    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void actiobar() {
        //add Toolbar
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflater = LayoutInflater.from(IntrudurSettings.this);
        View customNav = inflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView txtTitle = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView backicon=(ImageView)customNav.findViewById(R.id.imageView2);
        backicon.setImageResource(R.drawable.settingicon);

        String settings=getResources().getString(R.string.action_settings);
        // Titles longer than 12 characters become their first 9 characters plus '...', 12
        // characters in all.
        if(settings.length()>12)
        {
            String string=settings.substring(0, 9);
            settings=string+"...";
        }

        txtTitle.setText(settings);

        // Setting the display options to the custom view alone clears the other flags, so home and
        // up are re-enabled on the following lines.
        getSupportActionBar().setDisplayOptions(actionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);//add the back button

        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }
}
