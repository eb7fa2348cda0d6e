package com.galrotix.gallery.lock;

/**
 * Told when a package whose lock screen is due comes to the front.
 */
public interface ActivityStartingListener {
    void onActivityStarting(String packageName, String activityName);
}
