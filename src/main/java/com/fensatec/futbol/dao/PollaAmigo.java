/*
 * Fetches a user's friend-pool fixtures from a web service in the background and, on success,
 * opens the pool screen. The constructor resets the shared static list and loads a rotation
 * animation. onPreExecute starts that animation on the given image, and doInBackground posts the
 * user name and parses the reply into FixtureAmigo entries. onPostExecute stops the animation and
 * turns the returned string into a toast or a start of VerPollaAmigo. The result string is the
 * only link between the worker and UI steps: "" means failure, "Usuario existente!" means status
 * 0, and anything else counts as success.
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

import com.fensatec.futbol.R;
import com.fensatec.futbol.VerPollaAmigo;
import com.fensatec.futbol.data.FixtureAmigo;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PollaAmigo extends AsyncTask<String, Integer, String> {
	
    ImageView pro;

    Context context;
    Animation myAnim;
    String us="";
    /**
     * Static so the parsed fixtures stay reachable after the task ends; each new task replaces it
     * with an empty list, so only the latest response's entries remain.
     */
    public static ArrayList<FixtureAmigo> equiposamigo;
    public PollaAmigo(Context ctx, ImageView image,String usuario){
       context = ctx;
       pro = image;
       myAnim = AnimationUtils.loadAnimation(context,  R.anim.rotacion);
       us=usuario;
       Log.d("PollaAmigo", String.valueOf(us));
       equiposamigo = new ArrayList<FixtureAmigo>();       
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
		
		// params[0] must be the service URL; calling with no argument throws before the try block.
		String url = params[0];
		StringBuilder html = new StringBuilder();
		DefaultHttpClient cliente = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url);
		String resultado = "";
		publishProgress(10);
		try {
			
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			// The user passed to the constructor is the only form field sent.
			nameValuePairs.add(new BasicNameValuePair("usuario", us));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse resp = cliente.execute(httppost);
			
			InputStream contenido = resp.getEntity().getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(	contenido));
			String linea = "";
			
			publishProgress(40);
		
			while ((linea = reader.readLine()) != null) {
				html.append(linea);
			}
			
			reader.close();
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

		} finally {
			// Parsing runs in finally, so it also runs after a network error. Then html is empty
			// or partial, the JSON parse fails, resultJSON stays "" and the method ends by
			// returning "".
			Log.d("PollaAmigo", String.valueOf(html.toString()));
			try {
				
				resultado = "";
				
				String resultJSON = "";
			
				
				JSONObject respJSON;
				try {
					respJSON = new JSONObject(html.toString());
					
					resultJSON = respJSON.getString("status");

				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Example: a body of {"status":"0"} returns "Usuario existente!", which
				// onPostExecute shows as a no-pool toast.
				if (resultJSON.equals("0")) {

					return "Usuario existente!";

				} else if (resultJSON.equals("1")) {
					
				
					//obtener equipos
					
					Gson gson = new Gson();
					
					JSONObject respJSON2;
					
					
					try {// obtenemos lista de equipos
							respJSON2 = new JSONObject(html.toString());
							// The fixtures come as text under key "0" and are handed to Gson as a
							// JSON array of FixtureAmigo.
							String cad = respJSON2.getString("0");
																		
							FixtureAmigo[] partidos = gson.fromJson(cad,
									FixtureAmigo[].class);
							
							for (int i = 0; i < partidos.length; i++) {
								
								
								// Each entry is copied field by field into a fresh object; any
								// field not copied here keeps its default.
								FixtureAmigo selecciones = new FixtureAmigo();
								
								selecciones.id_fix=partidos[i].id_fix;
								selecciones.id_seleccion1=partidos[i].id_seleccion1;
								selecciones.id_gruposele=partidos[i].id_gruposele;
								selecciones.score_seleccion1=partidos[i].score_seleccion1;
								selecciones.score_seleccion2=partidos[i].score_seleccion2;
								selecciones.abr1=partidos[i].abr1;
                                
                                selecciones.abr2=partidos[i].abr2;
								
								selecciones.id_seleccion2=partidos[i].id_seleccion2;
								selecciones.ngrupo=partidos[i].ngrupo;
								
								
								
								equiposamigo.add(selecciones);
																
								
							}
							
							// A JSONException here falls through to the empty return below. A Gson
							// parse error instead reaches the outer catch, shows a server error
							// toast and also ends with "".
							return "si";
																				
					} catch (JSONException e) {
							e.printStackTrace();
					}
					
					return resultado;
					
				}
		
		} catch (Exception e) {			
			mostrarMensaje("Error de Servidor");
			e.printStackTrace();

		}
	}
						
		// Reached for any status other than 0 or 1, including a missing status.
		return resultado;
	}

	@Override
	protected void onPostExecute(String result)
	{
	    super.onPostExecute(result);
	    // Pasar a otra activity si la respuesta del web service es correcta
	    myAnim.cancel();
	    // Example: an empty result shows "Servidor no disponible", whether the request failed or
	    // the status was unrecognised.
	    if(result.equals("")){
	    	Toast t = Toast.makeText(context, "Servidor no disponible", Toast.LENGTH_SHORT);
            t.show();
	    }else if(result.equals("Usuario existente!")){
	      	Toast t = Toast.makeText(context, "No contiene polla aun", Toast.LENGTH_SHORT);
            t.show();
	    }else{
	    			
				// The user's profile fields are read from the default preferences, with "" as the
				// fallback, and forwarded as extras.
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
				
				//leemos los valores
				
				String usuario = preferences.getString("unombre", "");
				String pais = preferences.getString("upais", "");
				String avatar = preferences.getString("uavatar", "");
				String genero = preferences.getString("ugenero", "");
				String piel = preferences.getString("piel", "");
				String peinado = preferences.getString("peinado", "");
				String ojos = preferences.getString("ojos", "");
				String camiseta = preferences.getString("camiseta", "");
	
				
				Log.d("FixtureAmigo", String.valueOf(equiposamigo.size()));
				//llamamos a la activity VerPollaAmigo
						
				Intent intent = new Intent(context, VerPollaAmigo.class);
							
				intent.putExtra("name", usuario);
				intent.putExtra("pais", pais);
				intent.putExtra("avatar", avatar);
				intent.putExtra("genero", genero);
				intent.putExtra("piel", piel);
				intent.putExtra("peinado", peinado);
				intent.putExtra("ojos", ojos);
				intent.putExtra("camiseta", camiseta);
							
				// The context must be an Activity, because it is cast to one and finished right
				// after the new screen starts.
				context.startActivity(intent);
				
				((Activity) context).finish();
				
				
			
	    }
	}

	@Override
	protected void onPreExecute()
	{
	    super.onPreExecute();
	    // Started before the request and stopped by myAnim.cancel in onPostExecute, whatever the
	    // result.
	    pro.startAnimation(myAnim);
	}

	@Override
	protected void onProgressUpdate(Integer... values)
	{
	    // The progress values 10, 40 and 100 published by doInBackground go only to the base
	    // implementation.
	    super.onProgressUpdate(values);
	}
}
