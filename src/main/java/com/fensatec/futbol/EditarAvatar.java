/*
 * Lets the user build an avatar from four stacked asset images (piel, peinado, ojos, camiseta),
 * save it, and optionally post a picture of it to Facebook. Each part has its own next-index
 * cursor into a string array, and onCreate picks those arrays from the "genero" extra. The piel
 * and ojos buttons also overwrite each other's part, so certain pairs stay matched. Saving stores
 * the parts in default SharedPreferences and passes them to an Avatar task. Leaving rebuilds a
 * Perfil intent from those preferences. Posting runs faceb click → setUIState → login if needed →
 * publicarfoto, using the SimpleFacebook instance fetched in onResume.
 */
package com.fensatec.futbol;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fensatec.futbol.dao.Avatar;
import com.fensatec.futbol.util.Imagenes;
import com.fensatec.futbol.util.Utils;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.entities.Photo;

public class EditarAvatar extends Activity {
	ImageView pe,cu,car,atras,bra,progress,nepiel,necamiseta,nepeinado,neojos,faceb;
	RelativeLayout rela;
	LinearLayout cava;
	Button editar;
	TextView nombre;
	/**
	 * Next-index cursors into APIEL, APEINADO, AOJOS and ACAMISETA. onCreate already shows element
	 * 0, so the first click on a part button shows element 0 again. With a 3-element array, clicks
	 * show 0, 1, 2, 0, 1, …
	 */
	int p1=0,p2=0,p3=0,p4=0;
	/**
	 * Assigned only in onCreate's extras branch. The part buttons read their length, so they need
	 * the activity to be started with extras.
	 */
	String[] APEINADO,ACAMISETA,AOJOS,APIEL;
	/**
	 * Current asset name of each part. The saved avatar string is always
	 * piel+peinado+ojos+camiseta, in that order. ge holds the "genero" extra and is compared
	 * against "f" by the piel and ojos handlers.
	 */
	String piel="",ojos="",peinado="",camiseta="",pa1="",pa2="",pa3="",pa4="",ge="";
	Imagenes imagenes;
	/**FACEBOOK**/
    private SimpleFacebook mSimpleFacebook;
	/**
	 * Assigned only by showDialog, so hideDialog must not run before it.
	 */
	private ProgressDialog mProgress;
	Feed feed;
	/** Facebook **/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editar_avatar);
		// Created before any asset is loaded. liberarMemoria later recycles the bitmaps it holds.
		imagenes = new Imagenes();
		Utils.updateLanguage(getApplicationContext(), "es");
	    Utils.printHashKey(getApplicationContext());
		nombre=(TextView)findViewById(R.id.tnombree);
		cu=(ImageView)findViewById(R.id.icuerpo);
		car=(ImageView)findViewById(R.id.icara);
		pe=(ImageView)findViewById(R.id.ipelo);
		atras=(ImageView)findViewById(R.id.imageView1eav);
		bra=(ImageView)findViewById(R.id.ibrasos);
		editar=(Button)findViewById(R.id.button1c);
		progress=(ImageView)findViewById(R.id.icargaed);
		nepiel=(ImageView)findViewById(R.id.npiel);
		nepeinado=(ImageView)findViewById(R.id.npeinado);
		neojos=(ImageView)findViewById(R.id.nojos);
		necamiseta=(ImageView)findViewById(R.id.ncamiseta);
		faceb=(ImageView)findViewById(R.id.imageView2);
		cava=(LinearLayout)findViewById(R.id.cav);
		rela=(RelativeLayout)findViewById(R.id.feditar);
		rela.setBackgroundDrawable(imagenes.getAssetImagebitmap(getApplicationContext(),"fondogogol").get());
		editar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Builds an Avatar task from the parts shown now, plus the user and avatar ids
				// from preferences ("" if they are missing). Preferences are then written in the
				// same click, right after execute is called, and nothing here checks the task's
				// outcome.
				editar.setEnabled(false);
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				String usu=settings.getString("idusuario","");
				String ava=settings.getString("idavatar","");
				Avatar tarea=new Avatar(EditarAvatar.this,progress,usu,ava,piel,peinado,ojos,camiseta, piel + peinado + ojos + camiseta);
				tarea.execute("http://www.avatar-service.example/ws/api/changeavatar");
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("uavatar",piel + peinado + ojos + camiseta);
				editor.putString("camiseta", camiseta);
				editor.putString("piel", piel);
				editor.putString("ojos", ojos);
				editor.putString("peinado", peinado);
				editor.putString("partes", "si");
				// commit writes synchronously, so Perfil, started later from these keys, sees the
				// new values.
				editor.commit();
				editar.setEnabled(true);	
			}
		});
		
		atras.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads the same preference keys and builds the same Perfil intent as
				// onBackPressed, so the two must be changed together. Only saved values travel;
				// unsaved picks are dropped.
				atras.setEnabled(false);
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				String nom=settings.getString("unombre","");
				String pa=settings.getString("upais","");
				String av=settings.getString("uavatar","");
				// This local ge shadows the field, which keeps the value from the launching
				// intent.
				String ge=settings.getString("ugenero","");	
				String pi=settings.getString("piel","");
				String pei=settings.getString("peinado","");
				String oj=settings.getString("ojos","");
				String ca=settings.getString("camiseta","");
				
				Intent n=new Intent(EditarAvatar.this,Perfil.class);
				n.putExtra("name",nom);
				n.putExtra("pais", pa);
				n.putExtra("avatar", av);
				n.putExtra("genero", ge);
				n.putExtra("piel", pi);
				n.putExtra("peinado",pei);
				n.putExtra("ojos", oj);
				n.putExtra("camiseta", ca);
				startActivity(n);
				finish();
				atras.setEnabled(true);
			}
		});
		
		Bundle extras =getIntent().getExtras();
        if(extras!=null){
            String nombr=extras.getString("name");
            String pai=extras.getString("pais");
            String aava=extras.getString("avatar");
            // The extras must carry "genero", since ge is dereferenced right after.
            ge=extras.getString("genero");
            nombre.setText(String.valueOf(nombr));
    		
    		// Matching here ignores case, while the click handlers use equals("f"). So "F" selects
    		// these arrays here, but the handlers' non-"f" branches still apply.
    		if(ge.equalsIgnoreCase("f")){
    			
    			APIEL=Utils.AVATARPIELM;
    			APEINADO=Utils.AVATARPEINADOM;
    			AOJOS=Utils.AVATAROJOSM;
    			ACAMISETA=Utils.AVATARCAMISETAM;
    			// The avatar starts from element 0 of each array, matching the cursors' starting
    			// value of 0.
    			piel=APIEL[0];
    			peinado=APEINADO[0];
    			ojos=AOJOS[0];
    			camiseta=ACAMISETA[0];
    			cu.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,piel).get());
    			pe.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,peinado).get());
    			car.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,ojos).get());
    			bra.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,camiseta).get());
    	    
    		}else{
    		
    			APIEL=Utils.AVATARPIEL;
    			APEINADO=Utils.AVATARPEINADO;
    			AOJOS=Utils.AVATAROJOS;
    			ACAMISETA=Utils.AVATARCAMISETA;
    			piel=APIEL[0];
    			peinado=APEINADO[0];
    			ojos=AOJOS[0];
    			camiseta=ACAMISETA[0];
    			cu.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,piel).get());
    			pe.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,peinado).get());
    			car.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,ojos).get());
    			bra.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,camiseta).get());
    	    }
        }

		
		// Advances the skin and then resets ojos to a default: "cam1" when ge is "f", "ca1"
		// otherwise. It then overrides that: skin "bra2" forces "ca3", and "bram1" forces "cam5".
		// For example, if the next skin is "bra2", ojos becomes "ca1", then "ca3", and car shows
		// "ca3". p3 is untouched, so the next ojos click continues from its own cursor.
		nepiel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				nepiel.setEnabled(false);
				
				// Wrap-around: once p1 reaches the length, it resets to 0, shows element 0, and
				// leaves p1 at 1 so the next click shows element 1.
				if(p1>=APIEL.length){
	        		p1=0;
	        		piel=APIEL[p1];
	        		cu.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,piel).get());
	    			if(ge.equals("f")){
	    				car.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"cam1").get());
	    				ojos="cam1";
	    			}else{
	    				car.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"ca1").get());
	    				ojos="ca1";
	    			}
	    			if(piel.equals("bra2")){
	        			car.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"ca3").get());
	        			ojos="ca3";
	        		}
	        		
	        		if(piel.equals("bram1")){
	        			car.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"cam5").get());
	        			ojos="cam5";
	        		}
	        		p1++;
	        		nepiel.setEnabled(true);
	        		
	        		
	        	}else{
	        		
	        			piel=APIEL[p1];
	        			p1++;
	        			cu.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,piel).get());
	        			if(ge.equals("f")){
	        				car.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"cam1").get());
	        				ojos="cam1";
	        			}else{
	        				car.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"ca1").get());
	        				ojos="ca1";
	        			}
	        			if(piel.equals("bra2")){
	            			car.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"ca3").get());
	            			ojos="ca3";
	            		}
	            		
	            		if(piel.equals("bram1")){
	            			car.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"cam5").get());
	            			ojos="cam5";
	            		}
	        			nepiel.setEnabled(true);
					
	           	}
				// The disable at the start and the enable here happen within one click callback on
				// the UI thread.
				nepiel.setEnabled(true);
			}	
		});
		
		
		nepeinado.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				nepeinado.setEnabled(false);
				
				// Same wrap rule as the skin cursor. The hairstyle has no links to other parts.
				if(p2>=APEINADO.length){
	        		p2=0;
	        		peinado=APEINADO[p2];
	        		pe.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,peinado).get());
		    		p2++;
		    		nepeinado.setEnabled(true);
	        		
	        	}else{
	        		
	        			peinado=APEINADO[p2];
	        			p2++;
	        			pe.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,peinado).get());
	        			nepeinado.setEnabled(true);
					
	           	}
				nepeinado.setEnabled(true);
			}	
		});
		
		// Mirror of the skin handler. It sets piel to "bram2" when ge is "f", "bra1" otherwise.
		// Then "ca3" or "ca4" forces "bra2", and "cam3" or "cam5" forces "bram1". p1 is not moved.
		neojos.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				neojos.setEnabled(false);
				
				// On wrap, element 0 is chosen and p3 ends at 1, as with the other cursors.
				if(p3>=AOJOS.length){
	        		p3=0;
	        		ojos=AOJOS[p3];
	        		car.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,ojos).get());
	        		if(ge.equals("f")){
	    				cu.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"bram2").get());
	    				piel="bram2";
	    			}else{
	    				cu.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"bra1").get());
	    				piel="bra1";
	    			}
	        		
	        		if(ojos.equals("ca3")){
	        			cu.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"bra2").get());
	        			piel="bra2";
	        		}
	        		if(ojos.equals("ca4")){
	        			cu.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"bra2").get());
	        			piel="bra2";
	        		}
	        		if(ojos.equals("cam3")){
	        			cu.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"bram1").get());
	        			piel="bram1";
	        		}
	        		if(ojos.equals("cam5")){
	        			cu.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"bram1").get());
	        			piel="bram1";
	        		}
		    		p3++;
		    		neojos.setEnabled(true);
	        		
	        	}else{
	        		
	        			ojos=AOJOS[p3];
	        			car.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,ojos).get());
	        			if(ge.equals("f")){
	        				cu.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"bram2").get());
	        				piel="bram2";
	        			}else{
	        				cu.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"bra1").get());
	        				piel="bra1";
	        			}
	        			if(ojos.equals("ca3")){
		        			cu.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"bra2").get());
		        			piel="bra2";
		        		}
		        		if(ojos.equals("ca4")){
		        			cu.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"bra2").get());
		        			piel="bra2";
		        		}
		        		
		        		if(ojos.equals("cam3")){
		        			cu.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"bram1").get());
		        			piel="bram1";
		        		}
		        		if(ojos.equals("cam5")){
		        			cu.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,"bram1").get());
		        			piel="bram1";
		        		}
		        		
		        		p3++;
		        		neojos.setEnabled(true);
					
	           	}
				neojos.setEnabled(true);
			}	
		});
		
		// The shirt cycles on its own cursor and changes no other part.
		necamiseta.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				necamiseta.setEnabled(false);
				
				if(p4>=ACAMISETA.length){
	        		p4=0;
	        		camiseta=ACAMISETA[p4];
	        		bra.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,camiseta).get());	    			
		    		p4++;
		    		necamiseta.setEnabled(true);
	        		
	        	}else{
	        		
	        			camiseta=ACAMISETA[p4];
	        			p4++;
	        			bra.setImageDrawable(imagenes.getAssetImage(EditarAvatar.this,camiseta).get());
	        			necamiseta.setEnabled(true);
					
	           	}
				necamiseta.setEnabled(true);
			}	
		});
		
		faceb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The button is re-enabled as soon as setUIState returns. Login and publishing
				// finish later through their listeners.
				faceb.setEnabled(false);
				setUIState();
				faceb.setEnabled(true);
				
			}
		});
	
	}

	
	@Override
	protected void onDestroy() {
		// Frees this screen's images after the superclass teardown.
		super.onDestroy();
		liberarMemoria();
		finish();
	}
	
	/**
	 * After this the bitmaps held by imagenes are recycled, so no image from imagenes may be drawn again.
	 */
	public void liberarMemoria() {
		// Recycles imagenes' bitmaps first, then detaches background callbacks and removes every
		// child under rela, so no view keeps drawing a recycled bitmap.
		imagenes.recycleBitmaps();
		unbindDrawables(rela);
	}
	
	/**
	 * super is not called. Instead it goes to Perfil with the values last saved in preferences and
	 * finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		String nom=settings.getString("unombre","");
		String pa=settings.getString("upais","");
		String av=settings.getString("uavatar","");
		String ge=settings.getString("ugenero","");	
		String pi=settings.getString("piel","");
		String pei=settings.getString("peinado","");
		String oj=settings.getString("ojos","");
		String ca=settings.getString("camiseta","");
		
		Intent n=new Intent(EditarAvatar.this,Perfil.class);
		n.putExtra("name",nom);
		n.putExtra("pais", pa);
		n.putExtra("avatar", av);
		n.putExtra("genero", ge);
		n.putExtra("piel", pi);
		n.putExtra("peinado",pei);
		n.putExtra("ojos", oj);
		n.putExtra("camiseta", ca);
		startActivity(n);
		finish();
	}
	
	/**FACEBOOK**/
	protected static final String TAG = EditarAvatar.class.getName();
	
	/**
	 * onLogin publishes, so a fresh login ends in the same publish that setUIState starts when
	 * already logged in.
	 */
	private SimpleFacebook.OnLoginListener mOnLoginListener = new SimpleFacebook.OnLoginListener() {

		@Override
		public void onFail(String reason) {
			Log.w(TAG, "Failed to login");
		}

		@Override
		public void onException(Throwable throwable) {
			Log.e(TAG, "Bad thing happened", throwable);
		}

		@Override
		public void onThinking() {
		}

		@Override
		public void onLogin() {
			publicarfoto();
		}

		@Override
		public void onNotAcceptingPermissions() {
			toast("You didn't accept read permissions");
		}
	};

	/**
	 * Logout callbacks only log or show a toast. No state here changes on logout.
	 */
	private SimpleFacebook.OnLogoutListener mOnLogoutListener = new SimpleFacebook.OnLogoutListener() {

		@Override
		public void onFail(String reason) {
			Log.w(TAG, "Failed to login");
		}

		@Override
		public void onException(Throwable throwable) {
			Log.e(TAG, "Bad thing happened", throwable);
		}

		@Override
		public void onThinking() {
		}

		@Override
		public void onLogout() {
			toast("You are logged out");
		}
	};
	
	SimpleFacebook.OnProfileRequestListener onProfileRequestListener;
	SimpleFacebook.OnPublishListener onPublishListener;
	
	private void hideDialog() {
		// mProgress must already have been set by showDialog.
		mProgress.hide();
	}

	private void showDialog() {
		// Indeterminate dialog. Each call replaces mProgress with a new dialog.
		mProgress = ProgressDialog.show(EditarAvatar.this, "Waiting", "Waiting for Facebook", true);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// mSimpleFacebook is fetched on every resume, so it is null until the first onResume.
		// setUIState and onActivityResult both dereference it.
		mSimpleFacebook = SimpleFacebook.getInstance(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Hands the returned activity result to SimpleFacebook before the superclass, which is how
		// a login started by loginExample reaches mOnLoginListener.
		mSimpleFacebook.onActivityResult(this, requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void toast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
	
	private void setUIState() {
		
		// Logged in: publish now. Otherwise log in, and mOnLoginListener.onLogin publishes
		// afterwards.
		if (mSimpleFacebook.isLogin()) {
			publicarfoto();
		}
		else{
			loginExample();
		}
	}
	
	/*Sesion de facebook*/
	private void loginExample() {
		mSimpleFacebook.login(mOnLoginListener);
	}

	private void logoutExample() {
		mSimpleFacebook.logout(mOnLogoutListener);
	}
	/*Sesion de facebook*/
	
	/*Postear foto*/
	private void publicarfoto() {
		// The drawing cache turns the avatar layout cava into one bitmap. A copy is published, as
		// the view keeps drawing its cache, and each final publish callback recycles the copy.
		cava.setDrawingCacheEnabled(true);
		Bitmap bitmap = cava.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
		
		// The Photo wraps the copied bitmap, not the drawing cache itself.
		Photo photo = new Photo(bitmap);
		photo.addDescription("QuineaFutbol Android/IOS  Mi avatar");
		photo.addPlace("110619208966868");
		
		// onFail, onException and onComplete each recycle the copy. After any of them the bitmap
		// can't be drawn again. onThinking leaves it alone.
		mSimpleFacebook.publish(photo, new SimpleFacebook.OnPublishListener() {

			@Override
			public void onFail(String reason) {
				Log.w(TAG, "Failed to publish");
				bitmap.recycle();
				System.gc();
			}

			@Override
			public void onException(Throwable throwable) {
				Log.e(TAG, "Bad thing happened", throwable);
				bitmap.recycle();
				System.gc();
			}

			@Override
			public void onThinking() {
			}

			@Override
			public void onComplete(String photoId) {
				toast("Published successfully ");
				bitmap.recycle();
				System.gc();
				
			}
		});
	}
	

/**
 * Depth-first: clears each view's background callback, recurses into the children, and removes a
 * group's children only after the loop. getChildCount and the indices therefore stay valid
 * throughout the loop.
 */
private void unbindDrawables(View view) {
    	
    	if (view.getBackground() != null) {
    		view.getBackground().setCallback(null);
    	}
    	if (view instanceof ViewGroup) {
    		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
    			unbindDrawables(((ViewGroup) view).getChildAt(i));
    		}
    		((ViewGroup) view).removeAllViews();
    	}
    }
	
	
}
