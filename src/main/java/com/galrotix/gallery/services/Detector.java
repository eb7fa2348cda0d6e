/*
 * Contract for finding the package name of the app in the foreground, given a Context.
 */
package com.galrotix.gallery.services;

import android.content.Context;

/**
 * Foreground app detection
 */
public interface Detector {

    String getForegroundApp(Context context);

}
