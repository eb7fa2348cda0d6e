/*
 * Screen for replacing the stored password. onCreate colours the status bar, sizes the header
 * images through setimageview and binds three text fields. The save button's listener then checks
 * those fields against each other and against the password read through SavePasswordand_emailid,
 * and it saves and closes only when every check passes. chakeid is a standalone static
 * email-format test that uses no screen state.
 */
package com.galrotix.gallery.settings;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.galrotix.gallery.KillAllActivity;
import com.galrotix.gallery.R;
import com.galrotix.gallery.login.SavePasswordand_emailid;
import com.galrotix.gallery.view.ImageViewAnsTextView;

public class Changepassword extends AppCompatActivity {
    public static Changepassword changepassword;
    SavePasswordand_emailid savePasswordand_emailid;
    private EditText oldpassword;
    private EditText newpassword;
    private EditText conformpass;
    AppCompatButton savebutton;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        // Runs on API 21 and above. Translucent status has to be cleared and system bar
        // backgrounds enabled for setStatusBarColor to have a visible effect.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        changepassword = this;
        KillAllActivity.kill_activity(changepassword);
        savePasswordand_emailid=new SavePasswordand_emailid(this);
        oldpassword=(EditText) findViewById(R.id.enterpass);
        // newpassword is bound to the view with id reenterpass and conformpass to enteremailid, so
        // the layout ids, not the field names, decide which box feeds which check.
        newpassword=(EditText) findViewById(R.id.reenterpass);
        conformpass=(EditText) findViewById(R.id.enteremailid);
        setimageview();
        savebutton=(AppCompatButton) findViewById(R.id.savebutton);
        savebutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                String oldpass=oldpassword.getText().toString();
                String newpass=newpassword.getText().toString();
                String confrmpss=conformpass.getText().toString();
                 // Checks run in order and stop at the first failure: any blank field, then an old
                 // password that differs from the stored one, then new and confirm values that
                 // differ. All comparisons use equalsIgnoreCase, so an old entry of 'Abc' passes
                 // against a stored 'abc'.
                 if (oldpass.equalsIgnoreCase("") || newpass.equalsIgnoreCase("") ||  confrmpss.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Enter_PIN_TOST), Toast.LENGTH_SHORT).show();
                }else if(!oldpass.equalsIgnoreCase(SavePasswordand_emailid.getPassword(getApplicationContext()))) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.oldpasswordnothmath_TOST), Toast.LENGTH_SHORT).show();
                }else if(newpass.equalsIgnoreCase(confrmpss)){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Password_Changed_successfully), Toast.LENGTH_SHORT).show();
                     // Reached only when every check passed; finish() then closes this screen.
                     savePasswordand_emailid.savePassword(newpass);
                     finish();
                }else {
                     Toast.makeText(getApplicationContext(), getResources().getString(R.string.PINs_dontmatch_TOST), Toast.LENGTH_SHORT).show();
                 }
            }
        });
    }
    public static boolean chakeid(String gmail) {
        return gmail.matches("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
     }
    public void setimageview() {
        ImageView circleimage_view=(ImageView) findViewById(R.id.circleimage);
         ImageView appicon=(ImageView) findViewById(R.id.appiconset);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // Integer division runs first, so sizes drop to whole hundredths of the width: a
        // 1080-pixel width gives 1080/100=10, then 10*17=170 pixels rather than 183, and the
        // circle becomes 10*35=350.
        int w1=(width/100)*17;
        //appicon image set
        appicon.getLayoutParams().height=w1;
        appicon.getLayoutParams().width=w1;

        //Circle image size
        int w2=(width/100)*35;
        circleimage_view.getLayoutParams().height=w2;
        circleimage_view.getLayoutParams().width=w2;
         appicon.setImageDrawable(new ImageViewAnsTextView(this).geticonfrompakagename(getApplicationContext().getPackageName()));
     }
}
