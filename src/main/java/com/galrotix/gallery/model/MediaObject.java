package com.galrotix.gallery.model;

/**
 * Element type of Utility.cursorData. Nothing in the app reads or fills it.
 */
public class MediaObject {
}
