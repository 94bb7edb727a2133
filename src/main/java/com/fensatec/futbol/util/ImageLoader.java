package com.fensatec.futbol.util;

import android.content.Context;

/**
 * Holder the list screens create with their context. It only keeps the context; the screens load
 * their images with Imagenes and AQuery.
 */
public class ImageLoader {

	Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}
}
