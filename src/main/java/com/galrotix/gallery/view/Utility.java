/*
 * Shared static helpers and state for the gallery grid screens. The sizing methods divide
 * HomeActivity.width by a TabClass column count to get a square cell size. They then size a card
 * and its options image, or place a label and option button inside that cell. HomeActivity.width
 * must therefore be set before any of them runs. Other helpers check whether a service class is
 * running, start AppCheckServices, and install a custom toolbar. The public static fields hold
 * selections, bitmaps, media lists and storage paths that other code reads and writes directly.
 */
package com.galrotix.gallery.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrotix.gallery.R;
import com.galrotix.gallery.activity.HomeActivity;
import com.galrotix.gallery.model.MediaObject;
import com.galrotix.gallery.services.AppCheckServices;

import java.util.ArrayList;

public class Utility {
	public static ArrayList<Bitmap> load_bitmap_data = new ArrayList<Bitmap>();

    public static boolean [] image_selction;
	public static int stopPosition = 0;
	public static ArrayList<MediaObject> cursorData;
	public static ArrayList<HidendataStore>hide_video_path;
	/**
	 * Seventeen colour strings, and the last two are both black.
	 */
	public static String [] colorname={"#8BCC53", "#2C33A0","#F44336",
			"#135C93", "#5F7D88", "#DF9D00" ,
			"#E91E63", "#2196F3", "#009688",
			"#FF9800", "#9C27B0", "#9B7159",
			"#F97800", "#673AB7", "#67CBB7","#000000","#000000"};
	public  static String fldername=".Gallery Lock/";
	/**
	 * Both paths are built once, when the class loads, from the external storage directory.
	 */
	public static String pathdata=Environment.getExternalStorageDirectory().toString() + "/Android/data";
	public static String sharepath=Environment.getExternalStorageDirectory().toString() + "/Android/data/com.galrotix.gallery/cache";

	public static void setimageview(ImageView card,ImageView options)
	{
	// Integer cell size. With a width of 1080 and 2 columns, the card is 540x540 and the options
	// image is 540 - 54 = 486.
	int width=HomeActivity.width/TabClass.Rowandcolum();


		card.getLayoutParams().height=width;
		card.getLayoutParams().width=width;

		int imageview_height=width - width / 10 ;
		options.getLayoutParams().height = imageview_height  ;
		options.getLayoutParams().width = imageview_height ;

	}

	public static void setimageview_show(ImageView card)
	{
		// Uses the 3-column count below 1501 px, so a width of 1080 gives 360 px cells.
		int width=HomeActivity.width/TabClass.fiveRowandcolum();


		card.getLayoutParams().height=width;
		card.getLayoutParams().width=width;


	}
	public static void setimageview_textmargime(TextView textView)
	{
		// The division is done on ints before widening to float. For 1080, the cell is 540, giving
		// a y of about 381.2 (540 - 158.8) and an x of 54.
		float width=HomeActivity.width/TabClass.Rowandcolum();
		float y=width - (float) (width / 3.4);
		if (HomeActivity.width<=480)
			textView.setTextSize(10);
		else
			textView.setTextSize(12);
		textView.setY(y);
		textView.setX(width/10);

	}
	public static void setOptionButoon_po(ImageView optionbuutom)
	{
		int width=HomeActivity.width/TabClass.Rowandcolum();
		float option_y_position,option_x_position;
		// With a width of 480 and a cell of 240, the int halves give y about 167.3 (240 - 72.7)
		// and x 168 (120 + 48). With a width of 1080 and a cell of 540, y is about 385.7 and x
		// about 392.7 (270 + 122.7).
		if (HomeActivity.width<=480)
		{
			option_y_position=(float) width - (float) (width / 3.3);
			option_x_position=(float) (width / 2) + (float) (width / 5);
		}
		else
		{
			option_y_position=(float) width - (float) (width / 3.5);
			option_x_position=(float) (width / 2) + (float) (width / 4.4);
		}


		optionbuutom.setY(option_y_position);

		optionbuutom.setX(option_x_position);


	}

	@SuppressLint("WrongConstant")
	public static boolean isMyServiceRunning(Class<?> serviceClass, Activity context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every listed service, and a match is made on the fully
		// qualified class name.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}
	public static void startservices(Activity context)
	{
		context.startService(new Intent(context, AppCheckServices.class));

	}

	/**
	 * Puts the shared title bar on the screen's toolbar: icon, title and an up arrow that goes
	 * back, with the status bar in the app's colour.
	 */
	public static void setactionbar(final AppCompatActivity activity, CharSequence title, int icon)
	{
		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
		activity.setSupportActionBar(toolbar);
		ActionBar actionBar = activity.getSupportActionBar();
		// Inflated without a parent; setCustomView below attaches it to the action bar.
		View customNav = LayoutInflater.from(activity).inflate(R.layout.actionbar_layout_for_all, null);
		((TextView) customNav.findViewById(R.id.screen_title)).setText(title);
		((ImageView) customNav.findViewById(R.id.imageView2)).setImageResource(icon);
		// Replaces all display options with SHOW_CUSTOM alone, which hides the default title. The
		// next two calls turn home and up back on.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(customNav);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		// Routes the up arrow to onBackPressed, so it acts like the back button.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.onBackPressed();
			}
		});
		// The custom status bar colour only takes effect once translucent status is cleared and
		// system bar background drawing is enabled.
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.status));
	}
}
