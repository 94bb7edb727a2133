/*
 * Stand-in for the Simple Facebook library class com.sromku.simple.fb.entities.Photo: there is no
 * Facebook here. Holds the bitmap, description and place the app sets; SimpleFacebook.publish keeps
 * the description.
 */
package com.sromku.simple.fb.entities;

import android.graphics.Bitmap;

public class Photo {

	private final Bitmap bitmap;
	private String description;
	private String place;

	public Photo(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void addDescription(String description) {
		this.description = description;
	}

	public void addPlace(String place) {
		this.place = place;
	}

	public String getDescription() {
		return description;
	}
}
