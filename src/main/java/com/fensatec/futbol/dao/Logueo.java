/*
 * Logs a user in against a web service on a worker thread and then sends the UI one of several
 * ways based on the answer. The constructor stores the context, a spinner image and the
 * credentials. onPreExecute starts the spin, and doInBackground posts the credentials to the URL.
 * On success it copies the profile fields from the JSON reply into instance fields and the default
 * SharedPreferences, then returns the user id. onPostExecute stops the spin and uses that string
 * to pick a toast, a Fixture task or the Perfil screen.
 */
package com.fensatec.futbol.dao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.fensatec.futbol.Perfil;
import com.fensatec.futbol.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Logueo extends AsyncTask<String, Integer, String> {
	Context context;
	ImageView pro;
	/**
	 * These fields start as empty strings and are filled in doInBackground. onPostExecute reads
	 * them later, so they carry the profile from the worker thread to the UI thread.
	 */
	String pais="";
	String avatar="";
	String genero="";
	String idusua="";
	String use="";
	String pass="";
	String piel="";
	String peinado="";
	String ojos="";
	String camiseta="";
	String nom="";
	
	Animation myAnim;
	 
	/**
	 * The context is used for the animation, toasts, preferences and startActivity. The last
	 * branch of onPostExecute casts it to Activity, so callers must pass an Activity.
	 */
	public Logueo(Context c, ImageView p, String us, String pas) {
		this.context = c;
		this.pro=p;
		this.use=us;
		this.pass=pas;
		myAnim = AnimationUtils.loadAnimation(context, R.anim.rotacion);
	}
	
	// Toasts are shown from the UI thread; doInBackground runs on a worker thread
	private void mostrarMensaje(final String mensaje) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Toast.makeText(context, mensaje, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public String doInBackground(String... params) {
		// Only the first parameter is read. Calling execute with no arguments throws here, before
		// the try block.
		String url = params[0];
		String resp="";
		String status="";
		
		DefaultHttpClient cliente = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url);
		String html="";
		
		// Progress is reported at 10, 40 and 100, but onProgressUpdate does nothing with these
		// values.
		publishProgress(10);
		
		Log.d("Logueo", String.valueOf(url));
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			
			nameValuePairs.add(new BasicNameValuePair("usuario", this.use));
			nameValuePairs.add(new BasicNameValuePair("clave", this.pass));
			
			// The credentials go as a UTF-8 form body with the keys usuario and clave.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			InputStream contenido = cliente.execute(httppost).getEntity().getContent();
			BufferedReader Reader = new BufferedReader(new InputStreamReader(contenido));
			String linea;
			publishProgress(40); 
			// Lines are joined without separators, which is harmless for a JSON body.
			while ((linea = Reader.readLine()) != null) {
				html += linea;
			}

			Reader.close();
			contenido.close();
			publishProgress(100);
		
		} catch (MalformedURLException e) {
			mostrarMensaje("Error");
			e.printStackTrace();
			
		} catch (IOException e) {
			mostrarMensaje("Error");
			e.printStackTrace();
			
		} catch (IllegalArgumentException e) {
			mostrarMensaje("Error");
			e.printStackTrace();
			
		} catch (Exception e) {
			mostrarMensaje("Error");
			e.printStackTrace();
			
		}finally {
			// The return inside this finally decides the result in every normal case. With an
			// empty html, the first parse fails and status stays "", so the else branch runs. It
			// fails to parse again, so resp stays "" and onPostExecute shows "Servidor no
			// disponible".
			try {
				Log.d("Logueo", String.valueOf(html.toString()));
				
				try {
					JSONObject respJSON = new JSONObject(html.toString());
					status = respJSON.getString("status");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				
				// A status of "0" gives this exact message, which onPostExecute matches by string
				// equality.
				if(status.equals("0")){
					resp="Usuario/Password Incorrecto!";
				}else{
					try{
						JSONObject respJSON = new JSONObject(html.toString());
						
						// getString throws if any key is missing. In that case some fields may
						// already be set, nothing is written to preferences, and resp stays "".
						this.nom = respJSON.getString("nombrescompletos");
						this.pais = respJSON.getString("pais");
						this.avatar = respJSON.getString("avatar");
						this.genero = respJSON.getString("genero");
						this.idusua = respJSON.getString("id_usua");
						this.piel = respJSON.getString("piel");
						this.peinado = respJSON.getString("peinado");
						this.ojos = respJSON.getString("ojos");
						this.camiseta = respJSON.getString("camiseta");
						String idav = respJSON.getString("id_avat");
						
						SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("idusuario", this.idusua);
						editor.putString("idavatar", idav);
						editor.putString("avatar", this.avatar);
						editor.putString("piel", this.piel);
						editor.putString("peinado", this.peinado);
						editor.putString("ojos", this.ojos);
						editor.putString("camiseta", this.camiseta);
						editor.commit();
						
						// The returned user id decides the branch in onPostExecute.
						resp=this.idusua;

					}catch(JSONException e){
						e.printStackTrace();
					}
				}
				return(resp);
			} catch (Exception e) {
				mostrarMensaje("Error de Servidor");
				e.printStackTrace();
			}
		}
		return "";
	}
	
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        this.myAnim.cancel();
        if (result.equals("")) {
    	   Toast t = Toast.makeText(this.context,"Servidor no disponible",Toast.LENGTH_SHORT);
    	   t.show();
        }else if(result.equals("1000")){
    	   // An id of "1000" starts a Fixture task against the groups endpoint. It does not open
    	   // Perfil, and it stores the name, country and gender, with the avatar fixed to
    	   // "anonimoh" and partes set to "no".
    	   Fixture tarea = new Fixture(this.context, this.pro, "lista", "0", "0", "0", "0", "0", this.nom, this.pais, this.avatar );
     	   tarea.execute("http://www.futbol-api.example/ws/api/grupos");
      
     	   SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
     	   SharedPreferences.Editor editor = prefs.edit();
     		editor.putString("unombre",this.nom);
     		editor.putString("upais",this.pais);
     		editor.putString("uavatar","anonimoh");
     		editor.putString("ugenero",this.genero);
     		editor.putString("partes","no");
     		editor.commit();
        	
        }else if(result.equals("Usuario/Password Incorrecto!")){
    	   Toast t = Toast.makeText(this.context,result,Toast.LENGTH_SHORT);
    	   t.show();
       }else{
    	   // Any other id opens Perfil and passes the profile fields parsed in doInBackground as
    	   // extras.
    	   Intent n = new Intent(this.context, Perfil.class);
    	    n.putExtra("name", this.nom);
    	    n.putExtra("pais", this.pais);
    	    n.putExtra("avatar", this.avatar);
    	    n.putExtra("genero", this.genero);
    	    n.putExtra("piel",  this.piel);
    	    n.putExtra("peinado",  this.peinado);
    	    n.putExtra("ojos",  this.ojos);
    	    n.putExtra("camiseta",  this.camiseta);
    	   // The finish call after this line closes the login activity, so pressing back does not
    	   // return to it.
    	   this.context.startActivity(n);
    	   ((Activity) this.context).finish();    	   
       }
	}


	protected void onPreExecute() {
        super.onPreExecute();
        // The spin started here is stopped by the cancel in onPostExecute.
        this.pro.startAnimation(myAnim);
    }
    
    @Override
    protected void onProgressUpdate(Integer... values) {
          super.onProgressUpdate(values);
          
        }
}
