/*
 * Callback contract with separate methods for a short home-button press and a long one.
 */
package com.galrotix.gallery.view;

public interface OnHomePressedListener {

    public void onHomePressed();
    public void onHomeLongPressed();
}
