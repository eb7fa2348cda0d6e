/*
 * Lists the two media kinds, video and photo, as enum constants.
 */
package com.galrotix.gallery.view;

public enum MediaType {
	VIDEO,PHOTO
}
