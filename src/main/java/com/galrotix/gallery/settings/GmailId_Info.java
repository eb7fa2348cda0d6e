/*
 * Account-centre screen that shows the email address read through
 * SavePasswordand_emailid.get_EmailID and offers three image buttons that pass this activity to
 * Rate_Share_Moreapps helpers. onCreate stores the instance in the static gmailId_Info and hands
 * it to KillAllActivity.kill_activity, then inflates the layout, builds the toolbar, fills in the
 * email and wires the buttons. The toolbar, text and button steps all look up views, so they
 * depend on setContentView having run first.
 */
package com.galrotix.gallery.settings;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrotix.gallery.KillAllActivity;
import com.galrotix.gallery.R;
import com.galrotix.gallery.login.SavePasswordand_emailid;
import com.galrotix.gallery.subfile.Rate_Share_Moreapps;

public class GmailId_Info extends AppCompatActivity {
    public static GmailId_Info gmailId_Info;

    LinearLayout Nlayout;
    private RelativeLayout ll;
     View includedLayout;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle icicle) {
         gmailId_Info = this;
        KillAllActivity.kill_activity(gmailId_Info);
        super.onCreate(icicle);
         setContentView(R.layout.activity_gmail_id__info);
         actiobar();
         // Whatever get_EmailID returns is shown as-is in cgmail_ID, with no formatting or
         // validation here.
         String gmail=SavePasswordand_emailid.get_EmailID(this);
         TextView cgmail_ID=(TextView) findViewById(R.id.cgmail_ID) ;
         cgmail_ID.setText(gmail);
         startappbaner_centeradd();

    }
    private void startappbaner_centeradd() {
         ImageView gp = (ImageView) findViewById(R.id.savebtn);
        ImageView tw = (ImageView) findViewById(R.id.sharebtn);
        ImageView fb = (ImageView) findViewById(R.id.frambtn);

        // Ids and helpers pair up as frambtn to fblike, savebtn to gp and sharebtn to tp. The
        // local variable names differ from the ids, so match by id when editing the layout.
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rate_Share_Moreapps.fblike(GmailId_Info.this);
            }
        });

        gp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rate_Share_Moreapps.gp(GmailId_Info.this);
            }
        });
        tw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rate_Share_Moreapps.tp(GmailId_Info.this);
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) arrow does anything, acting like the system back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returns true for every item, so each selection is reported as handled even when nothing
        // ran.
        return true;
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void actiobar() {
        //add Toolbar
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflater = LayoutInflater.from(GmailId_Info.this);
        View customNav = inflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView txtTitle = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView backicon=(ImageView)customNav.findViewById(R.id.imageView2);
        backicon.setImageResource(R.drawable.imageicon);

        String Account_Center=getResources().getString(R.string.AccountCenter);
        // Long titles are cut so the custom bar stays short: past 12 characters the first 9 are
        // kept and '...' is appended. A 15-character title therefore becomes exactly 12
        // characters, and a 12-character title is shown whole.
        if(Account_Center.length()>12)
        {
            String string=Account_Center.substring(0, 9);
            Account_Center=string+"...";
        }

        txtTitle.setText(Account_Center);

        // setDisplayOptions(int) replaces every display flag with the custom view alone. The home
        // and up flags therefore have to be switched back on afterwards, as the next lines do;
        // reversing the order would hide the back arrow.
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
