/*
 * Shows the members of one group and the actions around it: invite by Facebook or Gmail, open the
 * group ranking, view a member's picks, and join the group. onCreate reads the group extras, then
 * fills the list from the static Integrantes.equipos through UserItemAdapter, which draws either a
 * single anonymous image or four layered avatar images per row. Joining runs ValidaPago first, and
 * its status result decides between the PaypalAgregar screen and an Afiliarse task. The Facebook
 * invite goes from setUIState to a login if needed, whose onLogin opens the same requests dialog.
 * mSimpleFacebook is only assigned in onResume, and both the logo click and the back key rebuild a
 * VerGrupos intent from the stored profile and finish this screen.
 */
package com.fensatec.futbol;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.fensatec.futbol.dao.Afiliarse;
import com.fensatec.futbol.dao.Integrantes;
import com.fensatec.futbol.dao.PollaAmigo;
import com.fensatec.futbol.dao.Rank;
import com.fensatec.futbol.data.IntegrantesData;
import com.fensatec.futbol.util.ImageLoader;
import com.fensatec.futbol.util.Imagenes;
import com.fensatec.futbol.util.Utils;
import com.sromku.simple.fb.SimpleFacebook;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class VerIntegrantes extends Activity{
	
	/**
	 * Tag for the Facebook listener logs; it takes the Login class name, not this one.
	 */
	protected static final String TAG = Login.class.getName();
	ListView listView;
	/**
	 * Replaced in llenar by the shared Integrantes.equipos reference, so the adapter reads that
	 * same list object.
	 */
	public ArrayList<IntegrantesData> lista;
	public ImageLoader imageLoader; 
	ImageView face,gmai,logo,progress;
	Button ver,ranking;
	/**
	 * All four stay empty when the activity starts without extras; hijo is overwritten by getView
	 * with the id of the last member row drawn.
	 */
	String gru = "", idgru="",idpa="",hijo="";
	AQuery query;
	/**
	 * Only assigned by showDialog, so hideDialog needs showDialog to have run first.
	 */
	private ProgressDialog mProgress;
	Imagenes imagenes;
	SimpleFacebook.OnPublishListener onPublishListener;
	/**
	 * Assigned in onResume and dereferenced by setUIState and onActivityResult, so both rely on
	 * onResume having run.
	 */
	private SimpleFacebook mSimpleFacebook;
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.ver_integrantes);
        TextView ti = (TextView) findViewById(R.id.tnag);
        imagenes = new Imagenes();
   	 	query = new AQuery(getApplicationContext());
   	 	Utils.updateLanguage(getApplicationContext(), "es");

   	 	Utils.printHashKey(getApplicationContext());
        RelativeLayout rela =(RelativeLayout)findViewById(R.id.fcreargrvi);
        lista = new ArrayList<IntegrantesData>();
        imageLoader = new ImageLoader(VerIntegrantes.this);
        progress = (ImageView) findViewById(R.id.icargalocrvi);
        logo=(ImageView)findViewById(R.id.imageView1veri);
        face=(ImageView)findViewById(R.id.imageView1);
        gmai=(ImageView)findViewById(R.id.imageView2);
        listView = (ListView) findViewById(R.id.listviewint);
        // setUIState only starts a login or shows a dialog without waiting, so the button is
        // enabled again at once.
        face.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				face.setEnabled(false);
				setUIState();
				face.setEnabled(true);
			}
		});
        gmai.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				gmai.setEnabled(false);
				try {
					// Targets the Gmail compose activity by class name; if it is missing,
					// startActivity throws and the catch below shows "Sin gmail".
					Intent sendIntent = new Intent(Intent.ACTION_VIEW);
					sendIntent.setType("plain/text");
					sendIntent.setData(Uri.parse("friend@mail.example"));
					sendIntent.setClassName("com.google.android.gm","com.google.android.gm.ComposeActivityGmail");
					sendIntent.putExtra(Intent.EXTRA_EMAIL,new String[] { "test@mail.example" });
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Fensatec");
					// "2014" is appended directly to the code, so an idgru of "15" is sent as "Mi
					// Codigo: 152014".
					sendIntent.putExtra(Intent.EXTRA_TEXT, "Invitacion a jugar la aplicacion Fensatec.mi grupo " + gru +" Mi Codigo: " + idgru + "2014 "+
							"  https://play.google.com/store/apps/details?id=com.gogo.futbol");
					startActivity(sendIntent);
				} catch (Exception e) {
					Toast.makeText(VerIntegrantes.this, "Sin gmail", Toast.LENGTH_SHORT).show();
				}
				gmai.setEnabled(true);
			}
	});
        logo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				logo.setEnabled(false);
				// Missing preference keys become empty strings, so VerGrupos always receives all
				// eight extras.
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		        String result = prefs.getString("unombre", "");
		        String pais = prefs.getString("upais", "");
		        String avatar = prefs.getString("uavatar", "");
		        String genero = prefs.getString("ugenero", "");
		        
		        String piel = prefs.getString("piel", "");
		        String peinado = prefs.getString("peinado", "");
		        String ojos = prefs.getString("ojos", "");
		        String camiseta = prefs.getString("camiseta", "");
				Intent i = new Intent(VerIntegrantes.this, VerGrupos.class);
				i.putExtra("name", result);
				i.putExtra("pais", pais);
				i.putExtra("avatar", avatar);
				i.putExtra("genero", genero);
				
				i.putExtra("piel", piel);
				i.putExtra("peinado", peinado);
				i.putExtra("ojos", ojos);
				i.putExtra("camiseta", camiseta);
				startActivity(i);
				// This activity is finished so that going back from VerGrupos does not return
				// here.
				VerIntegrantes.this.finish();
				logo.setEnabled(true);
			}
		});
        ranking = (Button)findViewById(R.id.brank);
        ranking.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ranking.setEnabled(false);
				Log.d("idgrupo", String.valueOf(idgru));
				// The progress ImageView is handed to the task together with the group id; the
				// same id is also appended to the request path.
				Rank tarea = new Rank(VerIntegrantes.this,progress,idgru);
				tarea.execute("http://www.fensatec.example/ws/api/rankinggrupo/id/"+idgru);
			    ranking.setEnabled(true);
			}
		});
        ver = (Button)findViewById(R.id.bagregar);
        ver.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ver.setEnabled(false);
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		        // The current user id, or an empty string if none is stored, ends the
		        // payment-check path.
		        String result = prefs.getString("idusuario", "");
		        ValidaPago tarea = new ValidaPago(VerIntegrantes.this);
        		tarea.execute("http://www.fensatec.example/ws/api/pago/id/"+result);
		        ver.setEnabled(true);
			}
		});  
        
        // Without extras the list stays empty and the group fields keep their empty defaults.
        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
            gru = extras.getString("grupo");
            idgru = extras.getString("idgrupo");
            idpa = extras.getString("idpadre");
            String us = extras.getString("usuario");
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		    String iu = prefs.getString("idusuario", "");
            // The group's owner (idpadre equal to the stored user id) cannot join their own group;
            // INVISIBLE keeps the button's layout space.
            if (idpa.equals(iu)){
            	ver.setVisibility(View.INVISIBLE);
            }
            ti.setText(String.valueOf(gru));
            // A "usuario" extra of "0" means no members, so only a toast is shown and the list is
            // left empty.
            if(us.equals("0")){
            	Toast t = Toast.makeText(this, "Sin Integrantes", Toast.LENGTH_SHORT);
        		t.show();
            }else
            	llenar();
        }
        // Bitmaps loaded through imagenes are released in onDestroy through liberarMemoria.
        rela.setBackgroundDrawable(imagenes.getAssetImagebitmap(getApplicationContext(), "fondogogol").get());
        
	}
	
    /**
     * Uses whatever Integrantes.equipos holds at call time, without copying it, and binds it to a
     * new adapter.
     */
    public void llenar()
    {
    	lista=Integrantes.equipos;
	    // simple_list_item_1 only reaches the superclass; getView inflates con_integrantes itself.
	    UserItemAdapter adapter = new UserItemAdapter(getApplicationContext(), android.R.layout.simple_list_item_1, lista);
	    listView.setAdapter(adapter);
    }	
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Frees the bitmaps loaded through imagenes once the activity is destroyed.
    	liberarMemoria();
        finish();
    }
     public void liberarMemoria() {  
         
         imagenes.recycleBitmaps();        
     }
     
     /**
      * Draws one member per row: name and country as text, a button to view that member's picks,
      * and an avatar built from server images.
      */
     public class UserItemAdapter extends ArrayAdapter<IntegrantesData>{
    		
    		private ArrayList<IntegrantesData> listapais;
    		//Constructor
    		
    		public UserItemAdapter(Context context, int textViewResourceId, ArrayList<IntegrantesData> listapais ){
    			super(context, textViewResourceId, listapais);
    			this.listapais = listapais;
    		}
    		
    		@Override
    		public View getView(int position, View convertView, ViewGroup parent){
    			
    			// Recycled rows are reused and only inflated when null, which is why every branch
    			// below sets the visibility of all three avatar views, so a row never keeps the
    			// layout of the member drawn in it before.
    			View v = convertView;
    			final IntegrantesData user = listapais.get(position);
    			if(v==null){
    				LayoutInflater vi= (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    				v= vi.inflate(R.layout.con_integrantes, null);
    			}
    			if(user!=null){
    				LinearLayout avatarLayout = (LinearLayout) v.findViewById(R.id.imageView1);
    				ImageView ano = (ImageView) v.findViewById(R.id.iano);
					FrameLayout arri = (FrameLayout) v.findViewById(R.id.arriba);
    				FrameLayout abajo = (FrameLayout) v.findViewById(R.id.abajo);
    				ImageView cuerpo = (ImageView) v.findViewById(R.id.icuerpo);
    				ImageView brasos = (ImageView) v.findViewById(R.id.ibrasos);
    				ImageView cara = (ImageView) v.findViewById(R.id.icara);
    				ImageView pelo = (ImageView) v.findViewById(R.id.ipelo);
    				TextView t1 = (TextView) v.findViewById(R.id.textView1);
    				TextView t2 = (TextView) v.findViewById(R.id.textView2);
    				final ImageView ver =(ImageView) v.findViewById(R.id.imageView2);
    				hijo=user.id_usua;
    				// The listener captures the final user of this row, so each row asks
    				// PollaAmigo for its own member's picks regardless of hijo.
    				ver.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							ver.setEnabled(false);
							PollaAmigo tarea =new PollaAmigo(VerIntegrantes.this,progress,user.id_usua);
							tarea.execute("http://www.fensatec.example/ws/api/traepollagrupo");
	    					ver.setEnabled(true);
						}
					});
    				if(t1!=null)
    					t1.setText(user.nom_usua+" "+user.ape_usua);
    				if(t2!=null)
    					t2.setText(user.pais);
    				
					// "anonimo" avatars use one gendered image: genero "m" in any case loads
					// "anonimoh", any other value loads "anonimom", and the layered frames are
					// hidden.
					if(avatarLayout!=null){
						if(user.img_avatar.equals("anonimo")){
							if(user.genero.equalsIgnoreCase("m")){
								String aux = user.img_avatar+"h";
								// AQuery caches the image in memory and on file and downsamples it
								// to a 400-pixel target width, with no fallback, preset or
								// animation.
								query.id(ano).image("http://www.fensatec.example/ws/assets/"+aux+".png", true, true, 400,0,null,0,0f);
								ano.setVisibility(View.VISIBLE);
								arri.setVisibility(View.GONE);
				    			abajo.setVisibility(View.GONE);
							}else{
								String aux = user.img_avatar+"m";
								query.id(ano).image("http://www.fensatec.example/ws/assets/"+aux+".png", true, true, 400,0,null,0,0f);
								ano.setVisibility(View.VISIBLE);
								arri.setVisibility(View.GONE);
				    			abajo.setVisibility(View.GONE);
							}
						}else{
							// Custom avatars get a circle background, and four images named by
							// camiseta, piel, ojos and peinado are stacked in the upper and lower
							// frames.
							avatarLayout.setBackgroundDrawable(imagenes.getAssetImage(getApplicationContext(), "circu").get());
							ano.setVisibility(View.GONE);
							arri.setVisibility(View.VISIBLE);
			    			abajo.setVisibility(View.VISIBLE);
			    			query.id(cuerpo).image("http://www.fensatec.example/ws/assets/"+user.camiseta+".png", true, true, 400,0,null,0,0f);
			    			query.id(brasos).image("http://www.fensatec.example/ws/assets/"+user.piel+".png", true, true, 400,0,null,0,0f);
			    			query.id(cara).image("http://www.fensatec.example/ws/assets/"+user.ojos+".png", true, true, 400,0,null,0,0f);
			    			query.id(pelo).image("http://www.fensatec.example/ws/assets/"+user.peinado+".png", true, true, 400,0,null,0,0f);
						}   				
    				}
    			}
    			return v;
    		}
    	}
     
     @Override
	 public void onBackPressed() {
	        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	        String result = prefs.getString("unombre", "");
	        String pais = prefs.getString("upais", "");
	        String avatar = prefs.getString("uavatar", "");	        
	        String genero = prefs.getString("ugenero", "");	
	        
	        String piel = prefs.getString("piel", "");
	        String peinado = prefs.getString("peinado", "");
	        String ojos = prefs.getString("ojos", "");
	        String camiseta = prefs.getString("camiseta", "");
			Intent i = new Intent(this, VerGrupos.class);
			i.putExtra("name", result);
			i.putExtra("pais", pais);
			i.putExtra("avatar", avatar);
			i.putExtra("genero", genero);
			
			i.putExtra("piel", piel);
			i.putExtra("peinado", peinado);
			i.putExtra("ojos", ojos);
			i.putExtra("camiseta", camiseta);
			
			startActivity(i);
			finish();
	    }
     
 	private void hideDialog() {
 		mProgress.hide();
 	}
 	
 	private void showDialog() {
 		mProgress = ProgressDialog.show(VerIntegrantes.this, "Post To Wall", "Waiting for Facebook", true);
 	}
     
 	@Override
 	protected void onResume() {
 	//Re-assign SimpleFacebook object
 	super.onResume();
 	// Fetched again on every resume so the listeners and onActivityResult use an instance bound to
 	// this activity.
 	mSimpleFacebook = SimpleFacebook.getInstance(VerIntegrantes.this);
 	}
 	
 	@Override
 	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
 	//This is necessary for facebook
 	mSimpleFacebook.onActivityResult(this, requestCode, resultCode, data);
 	// The result is forwarded to SimpleFacebook before the superclass handles it.
 	super.onActivityResult(requestCode, resultCode, data);
 	}
 	
 	private void toast(String message){
 		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
 	}
 	
 	/**
 	 * A successful login continues straight to sendRequestDialog, completing the invite started by
 	 * setUIState.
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
 	toast("You are logged in");
 	sendRequestDialog();
 	
 	}
 	@Override
 	public void onNotAcceptingPermissions() {
 	toast("You didn't accept read permissions");
 	}
 	};
 	
 	/**
 	 * Only used by logoutExample.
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
 	
 	/**
 	 * An existing session skips the login; otherwise the dialog opens from
 	 * mOnLoginListener.onLogin after the login.
 	 */
 	private void setUIState() {
 		if (mSimpleFacebook.isLogin()) {
 			sendRequestDialog();
 		} else {
 			loginExample();
 		}
 	}
 	
 	private void sendRequestDialog() {
 		Bundle params = new Bundle();
 		// Uses the same code concatenation as the Gmail invite, so idgru "15" reads "Codigo:
 		// 152014".
 		params.putString("message", "Hola te envito a mi grupo " + gru +" Codigo: " + idgru + "2014 aplicacion Fensatec");
 	    params.putString("frictionless", "1");
 	    params.putString("data", 
 	                       "{\"badge_of_awesomeness\":\"1\"," 
 	                           + "\"social_karma\":\"5\"}"); 
 	      
 	   // The builder uses Session.getActiveSession(), so it needs the session that the
 	   // SimpleFacebook login opened.
 	   WebDialog requestsDialog = (
 	                           new WebDialog.RequestsDialogBuilder(this, Session.getActiveSession(), params)
 	                           .setOnCompleteListener(new WebDialog.OnCompleteListener() {
 	                   
 	                               @Override
 	                               public void onComplete(Bundle values, FacebookException error) {
 	                                   // A cancel by the user and any other Facebook error get
 	                                   // different toasts; a success shows nothing.
 	                                   if (error != null) {
 	                                       if (error instanceof FacebookOperationCanceledException) {
 	                                           Toast.makeText(getApplicationContext(), 
 	                                               "Request cancelled", 
 	                                               Toast.LENGTH_SHORT).show();
 	                                       } else {
 	                                           Toast.makeText(getApplicationContext(), 
 	                                               "Network Error", 
 	                                               Toast.LENGTH_SHORT).show();
 	                                       }
 	                                   } else {
 	                                       values.getString("request");
 	                                   }   
 	                               }
 	           
 	                           })
 	                           .build()
 	                           );
 	       requestsDialog.show();
 	}
 	
 	private void loginExample() {
 		mSimpleFacebook.login(mOnLoginListener);
 	}
 	
 	private void logoutExample() {
 		mSimpleFacebook.logout(mOnLogoutListener);
 	}
	
 	/**
 	 * Checks the current user's payment state before joining: the background GET returns a label,
 	 * and onPostExecute uses that label to pick the next step.
 	 */
 	public class ValidaPago extends AsyncTask<String, Integer,String>{
		 
		/**
		 * Context for the toasts and the progress dialog; only the activity is passed in.
		 */
		Context context;
		ProgressDialog progressDialog;
		public ValidaPago(Context ctx){    
			this.context= ctx;    
			progressDialog = new ProgressDialog(ctx);    
			progressDialog.setMessage("Valida..");    
			progressDialog.setCancelable(false);
		}
		@Override
		public String doInBackground(String... params) {
			String url = params[0];
			String result = "";

			DefaultHttpClient cliente = new DefaultHttpClient();
			HttpGet httppost = new HttpGet(url);
			StringBuilder builder = new StringBuilder();

			// Steps 10, 40 and 100 reach onProgressUpdate, which sets them on the progress dialog.
			publishProgress(10);
			try {
				HttpResponse respuesta = cliente.execute(httppost);
			    HttpEntity entidad = respuesta.getEntity();
			    InputStream contenido = entidad.getContent();
			    BufferedReader reader = new BufferedReader(new InputStreamReader(contenido));
			    publishProgress(40);
			    String line="";	    
			    // Lines are joined with no separator, which keeps a JSON body parseable.
			    while ((line=reader.readLine())!=null){
			    builder.append(line);
			    }
			
			    reader.close();
			    contenido.close();
			    publishProgress(100);
			}catch (MalformedURLException e) {        
				Toast t = Toast.makeText(context, "Error", Toast.LENGTH_SHORT);
				t.show(); 
				e.printStackTrace();
			}catch (IOException e) {        
				Toast t = Toast.makeText(context, "Error", Toast.LENGTH_SHORT);
				t.show();
				e.printStackTrace();
			}catch (IllegalArgumentException e) {        
				Toast t = Toast.makeText(context, "Error", Toast.LENGTH_SHORT);
				t.show();
				e.printStackTrace();
			}catch (Exception e) {        
				Toast t = Toast.makeText(context, "Error", Toast.LENGTH_SHORT);
				t.show();
				e.printStackTrace();
			} finally {
				try {
					Log.d("Registro", String.valueOf(builder.toString()));
					JSONObject respJSON = null;
					String men = "";
					try {
						respJSON = new JSONObject(builder.toString());
						men = respJSON.getString("status");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Status "0" gives "Usuario existente!", status "1" gives "registro", and any
					// other status falls through to the empty result; for example {"status":"1"}
					// gives "registro".
					if(men.equals("0"))
							return "Usuario existente!";
					else if(men.equals("1"))
							return "registro";
				}catch (Exception e) {        
					Toast t = Toast.makeText(context, "Error de Servidor", Toast.LENGTH_SHORT);
					t.show();
					e.printStackTrace();
				}
			}
			return result;
		}
		
		 @Override
		    protected void onPostExecute(String result) {
			 super.onPostExecute(result);
			 progressDialog.dismiss();
			 // An empty result means no usable response, so the user is told the server is
			 // unavailable and nothing else happens.
			 if(result.equals("")){
				 Toast t = Toast.makeText(context, "Servidor no disponible", Toast.LENGTH_SHORT);
					t.show();
			 }
			else if(result.equals("Usuario existente!")){
		        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				// The owner and group ids are handed to PaypalAgregar, which handles this case.
				Intent i = new Intent(VerIntegrantes.this, PaypalAgregar.class);
				i.putExtra("padre", idpa);
				i.putExtra("grupo", idgru);
				startActivity(i);
			} else {
				// Reached for "registro"; the stored user id becomes the new member, with idpa as
				// owner and idgru as group.
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			    String iu = prefs.getString("idusuario", "");
			    Log.d("padre", String.valueOf(idpa));
			    Log.d("hijo", String.valueOf(iu));
			    Log.d("idgrupo", String.valueOf(idgru));
				Afiliarse tarea =new Afiliarse(VerIntegrantes.this,progress,idpa,iu,idgru);
				tarea.execute("http://www.fensatec.example/ws/api/crearuserxgrupo");
			}
		 }
		 @Override
		 protected void onPreExecute() {        
			 super.onPreExecute();        
			 // Shown before the request starts and dismissed first thing in onPostExecute,
			 // whatever the result is.
			 progressDialog.show();
		  }
		  @Override
		  protected void onProgressUpdate(Integer... values) {        
			  super.onProgressUpdate(values); 
			  // Only the first value of each update is used.
			  progressDialog.setProgress(values[0]);
		  }
	}

}
