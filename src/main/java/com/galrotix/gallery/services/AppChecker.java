package com.galrotix.gallery.services;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Polls the foreground package on the main thread every timeout ms and hands each package found
 * to the listener. start() replaces a running poll, so there is never more than one.
 */
public class AppChecker {

    public interface Listener {
        void onForeground(String process);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Detector detector = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            ? new LollipopDetector() : new PreLollipopDetector();
    private Listener listener;
    private int timeout = 1000;
    private Context context;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            String process = detector.getForegroundApp(context);
            if (process != null) {
                listener.onForeground(process);
            }
            handler.postDelayed(this, timeout);
        }
    };

    public AppChecker whenAny(Listener listener) {
        this.listener = listener;
        return this;
    }

    public AppChecker timeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public void start(Context context) {
        this.context = context;
        handler.removeCallbacks(poll);
        handler.post(poll);
    }

    public void stop() {
        handler.removeCallbacks(poll);
    }
}
