/*
 * Loads images from the app's assets by base name, adding ".png" or ".jpg", decodes each into a
 * Bitmap and returns it as a Drawable wrapped in a weak reference. Each decoded Bitmap is also
 * recorded in mBitmaps under its base name, so recycleBitmaps can later recycle all of them and
 * recycleBitmaps2 a single one. Both loaders share that map, so a png and a jpg with the same base
 * name overwrite each other's entry.
 */
package com.fensatec.futbol.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class  Imagenes{

	/**
	 * Maps base name to a weakly held Bitmap. A Bitmap may already be collected, so get() can
	 * return null.
	 */
	private HashMap<String,WeakReference<Bitmap>>  mBitmaps;


	/**
	 * Returns null if creating the map or opening the asset throws, and also if decoding, storing
	 * or closing throws.
	 */
	public WeakReference<Drawable> getAssetImage(Context context, String filename)   {
	    InputStream buffer = null;
		try {
		    if (mBitmaps==null){
		    	mBitmaps =new HashMap<String,WeakReference<Bitmap>>();
		    }

		    AssetManager assets = context.getResources().getAssets();
			// Example: filename "flag" opens the asset "flag.png" and is stored under the key
			// "flag".
			buffer = new BufferedInputStream((assets.open(filename+".png")));
		}catch (Exception e) {
			 e.printStackTrace();
			 return null;
		}
	    try {
	    	Bitmap bitmap = BitmapFactory.decodeStream(buffer);
	    	WeakReference<Bitmap>  wr2 = new WeakReference<Bitmap>(bitmap);
	    	// The entry is stored before close, so it stays in the map even if closing the stream
	    	// throws.
	    	mBitmaps.put(filename, wr2);
	        buffer.close();
	        // Only a weak reference comes back, so the caller must hold the Drawable strongly or
	        // it can be collected.
	        return new WeakReference<Drawable>( new BitmapDrawable(bitmap));
	    } catch (Exception e) {
	        e.printStackTrace();
	    }


	    return null;
	}
	
	/**
	 * Same steps as getAssetImage but opens filename+".jpg", writing to the same map keys.
	 */
	public WeakReference<Drawable> getAssetImagebitmap(Context context, String filename)   {
		
	    InputStream buffer = null;
		try {
		    if (mBitmaps==null){
		    	mBitmaps =new HashMap<String,WeakReference<Bitmap>>();
		    }

		    AssetManager assets = context.getResources().getAssets();
			buffer = new BufferedInputStream((assets.open(filename+".jpg")));
		}catch (Exception e) {
			 e.printStackTrace();
			 return null;
		}
	    try {
	    	Bitmap bitmap = BitmapFactory.decodeStream(buffer);
	    	WeakReference<Bitmap>  wr2 = new WeakReference<Bitmap>(bitmap);
	    	mBitmaps.put(filename, wr2);
	        buffer.close();
	        return new WeakReference<Drawable>( new BitmapDrawable(bitmap));
	    } catch (Exception e) {
	        e.printStackTrace();
	    }


	    return null;
	}




	public void recycleBitmaps(){
		// Call only after a loader has run, because mBitmaps is created lazily there.
		Iterator<Map.Entry<String, WeakReference<Bitmap>>> itr = mBitmaps.entrySet().iterator();
		while(itr.hasNext()){
			Map.Entry entrada = itr.next();
			System.out.println("Eliminar:" + entrada.getKey());
			// A cleared weak reference yields null, so only Bitmaps that are still alive are
			// recycled.
			Bitmap bitmap = mBitmaps.get(entrada.getKey()).get();
			if(bitmap != null){
				bitmap.recycle();
			}
		}		
		// The map is cleared after the loop rather than changed during iteration.
		mBitmaps.clear();
	}
	/**
	 * Recycles only the Bitmap stored under id, then drops that entry. An unknown id recycles
	 * nothing, and the remove does nothing.
	 */
	public void recycleBitmaps2(String id){
		Iterator<Map.Entry<String, WeakReference<Bitmap>>> itr = mBitmaps.entrySet().iterator();
		while(itr.hasNext()){
			Map.Entry entrada = itr.next();
			System.out.println("Eliminar:" + entrada.getKey());
			// Every entry is walked and printed, but only the one whose key equals id is acted on.
			if( entrada.getKey().equals(id)){
			   Bitmap bitmap = mBitmaps.get(entrada.getKey()).get();
			   if(bitmap != null){
					bitmap.recycle();
				}
			}
		}		
		mBitmaps.remove(id);
	}


}
