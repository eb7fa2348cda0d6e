/*
 * Builds an app's icon, its label and a divider line from a package name, and adds each one
 * straight onto an activity's content view. The constructor stores the display size in static
 * fields, so it must run before setimageview, settextview or drawline sizes anything.
 * geticonfrompakagename falls back to a default icon when the lookup fails, but settextview lets
 * NameNotFoundException escape to the caller. settextview ends by calling drawline, so the divider
 * is always added after the label.
 */
package com.galrotix.gallery.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galrotix.gallery.R;

public class ImageViewAnsTextView {
    ImageView imageView;
    TextView textView;
    Activity activityapp;
    /**
     * Static, so every new instance overwrites these for all instances, and the most recently
     * built one sets the size everyone uses.
     */
    static  int width,height;
    public  static Drawable icon;
    Typeface custom_font;
    public ImageViewAnsTextView(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        width = display.getWidth();  // deprecated
        height = display.getHeight();
        activityapp=activity;


    }

    public void setimageview(Activity activity, String packagename){
        imageView=new ImageView(activity);
        LinearLayout.LayoutParams linearlayoutparam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setImageDrawable(geticonfrompakagename(packagename));
        imageView.setLayoutParams(linearlayoutparam);
        // The integer division runs before the multiply. For a width of 1080, 1080/100 is 10,
        // times 17 gives a 170 px square instead of 183.6.
        int imageviewh=((width/100)*17);
        // These changes land on the same params object that addContentView receives below, so the
        // square size takes effect.
        imageView.getLayoutParams().height=imageviewh;
        imageView.getLayoutParams().width=imageviewh;


        activity.addContentView(imageView,linearlayoutparam);

    }
    @SuppressLint("WrongConstant")
    public Drawable geticonfrompakagename(String packagename) {
        try {
            // icon is static. If the package is not found, the default app icon is returned.
            icon = activityapp.getPackageManager().getApplicationIcon("" + packagename);
        } catch (PackageManager.NameNotFoundException e) {
            icon = activityapp.getPackageManager().getDefaultActivityIcon();
            Toast.makeText(activityapp,"error in getting icon",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        return icon;
    }
    public void settextview(Activity activity,String packagename) throws PackageManager.NameNotFoundException {
        custom_font = Typeface.createFromAsset(activity.getAssets(), "fonts/bold-font.ttf");

        PackageManager packageManager = activity.getPackageManager();
        // Throws NameNotFoundException for a package that is not installed, before any view is
        // created or added.
        String apk_name=(String)packageManager.getApplicationLabel(packageManager.getApplicationInfo(packagename, PackageManager.GET_META_DATA));
        textView=new TextView(activity);
        LinearLayout.LayoutParams linearlayoutparam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearlayoutparam.gravity=Gravity.CENTER_HORIZONTAL;
        // Labels longer than 12 characters keep their first 10 characters plus "..". A
        // 15-character label shows as 12 characters, while an 11- or 12-character label shows
        // whole.
        if(apk_name.length()>12)
        {

            CharSequence myLittleString = apk_name.subSequence(0, 10);
            textView.setText( myLittleString+".."); }
        else
        {

            textView.setText(apk_name);
        }
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setMaxLines(1);
        textView.setLayoutParams(linearlayoutparam);

        // Screens 480 px wide or narrower get 17sp text, and wider ones get 20sp.
        if(width<=480)
        {
            textView.setTextSize(17);

        }
        else
        {
            textView.setTextSize(20);

        }
        textView.setTypeface(custom_font);
        textView.getWidth();


        activity.addContentView(textView,linearlayoutparam);
        drawline(activity);

    }

    public void drawline(Activity activity) throws PackageManager.NameNotFoundException {
        ImageView imageView=new ImageView(activity);
        LinearLayout.LayoutParams linearlayoutparam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearlayoutparam.gravity= Gravity.CENTER_HORIZONTAL;
        imageView.setImageResource(R.drawable.linen);
        imageView.setLayoutParams(linearlayoutparam);
        // Pushes the line down by height/3.5 as a float. A 1920 px tall display gives an offset of
        // about 548.6 px.
        imageView.setY((float) (height/3.5));
        activity.addContentView(imageView,linearlayoutparam);
    }

}
