// Stand-in for the showcase-overlay library uk.co.deanwild.materialshowcaseview (outside code, not
// served here): a small overlay over the activity, filled with the mask colour, with the content
// text near the target and the dismiss text, which removes the overlay when tapped.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private View target;
    private int shapePadding;
    final TextView contentText, dismissText;

    public MaterialShowcaseView(Activity activity) {
        super(activity);
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        contentText = new TextView(activity);
        dismissText = new TextView(activity);
        texts.addView(contentText);
        texts.addView(dismissText);
        addView(texts);
        dismissText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(MaterialShowcaseView.this);
            }
        });
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            this.activity = activity;
            showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setShapePadding(int padding) {
            showcaseView.shapePadding = padding;
            return this;
        }

        public Builder setDismissText(String text) {
            showcaseView.dismissText.setText(text);
            return this;
        }

        public Builder setContentText(String text) {
            showcaseView.contentText.setText(text);
            return this;
        }

        public Builder setContentTextColor(int color) {
            showcaseView.contentText.setTextColor(color);
            showcaseView.dismissText.setTextColor(color);
            return this;
        }

        public Builder setMaskColour(int color) {
            showcaseView.setBackgroundColor(color);
            return this;
        }

        /**
         * Adds the overlay over the activity's content, its texts just below the target, or just
         * above it when the target is in the lower half of the screen, moved left as far as they
         * must to end within the screen width.
         */
        public MaterialShowcaseView show() {
            int[] location = new int[2];
            View target = showcaseView.target;
            target.getLocationInWindow(location);
            View texts = showcaseView.getChildAt(0);
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            texts.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0);
            texts.setX(Math.min(location[0], width - texts.getMeasuredWidth()));
            boolean lower = 2 * location[1] + target.getHeight() > activity.getResources().getDisplayMetrics().heightPixels;
            texts.setY(lower ? location[1] - showcaseView.shapePadding - texts.getMeasuredHeight()
                    : location[1] + target.getHeight() + showcaseView.shapePadding);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(showcaseView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return showcaseView;
        }
    }
}
