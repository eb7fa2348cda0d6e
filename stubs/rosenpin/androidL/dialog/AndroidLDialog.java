// Stand-in for the rosenpin.androidL.dialog library (outside code, not served here): a thin wrapper
// over android.app.AlertDialog.
package rosenpin.androidL.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AndroidLDialog {
    private final AlertDialog dialog;

    private AndroidLDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void hide() {
        dialog.hide();
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder Title(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder Message(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public AndroidLDialog show() {
            return new AndroidLDialog(builder.show());
        }
    }
}
