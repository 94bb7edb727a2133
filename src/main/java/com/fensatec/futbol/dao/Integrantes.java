/*
 * Downloads a URL given to execute() on a worker thread and reads the JSON reply's "status" field.
 * When the status is "1", it turns the member array stored under key "0" into IntegrantesData
 * items in the static equipos list. Back on the UI thread it stops the spinning image and opens
 * VerIntegrantes with a "usuario" flag of "0" or "1", then finishes the calling screen. An empty
 * result shows a toast instead. Call order: construct, then execute(url); onPreExecute starts the
 * animation, doInBackground fetches and parses, and onPostExecute routes.
 */
package com.fensatec.futbol.dao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.fensatec.futbol.R;
import com.fensatec.futbol.VerIntegrantes;
import com.fensatec.futbol.data.IntegrantesData;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class Integrantes extends AsyncTask<String, Integer, String>{

	/**
	 * Used to load the animation, show toasts and start the next screen; it must be an Activity
	 * because onPostExecute casts it to finish it.
	 */
	Context context;
	ImageView pro;
	
	Animation myAnim;

	/**
	 * These are passed unchanged to the next screen: us goes out as the idgrupo extra, gru as
	 * grupo and padre as idpadre.
	 */
	String us="";
	String ava="";
	String gru="";
	String padre="";
	
	/**
	 * Static and shared with other classes; each constructor call replaces it with a new empty
	 * list, which drops members loaded by an earlier task.
	 */
	public static ArrayList<IntegrantesData> equipos;
	
	public Integrantes(Context c, ImageView p, String usuario, String grup, String iduser) {
		
		this.context = c;
		this.pro = p;
		
		myAnim = AnimationUtils.loadAnimation(context, R.anim.rotacion);
		
		this.us=usuario;
		this.gru=grup;
		this.padre=iduser;
		equipos = new ArrayList<IntegrantesData>();
		
		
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
		
			String pagina_a_traer = params[0];

			DefaultHttpClient cliente = new DefaultHttpClient();
			
			HttpGet httpget = new HttpGet(pagina_a_traer);
			
			String html = "";
			
			publishProgress(10);
			
			try {
								
				HttpResponse respuesta = cliente.execute(httpget);

				InputStream contenido = respuesta.getEntity().getContent();
				

				BufferedReader reader = new BufferedReader(new InputStreamReader(contenido));
				
				publishProgress(40);
				
				String line;
				
				// Lines are joined without separators, which is harmless for JSON.
				while ((line = reader.readLine()) != null) {
					html += line;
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
				
			}catch (Exception e) {
				mostrarMensaje("Error");
				e.printStackTrace();
				
			}finally{
				// The finally block runs after success or after any caught failure. If the request
				// failed, html is "", so the JSONObject constructor throws, men stays "" and the
				// method falls through to return "".
				try{
					Log.d("Registro", String.valueOf(html.toString()));
					
					String men = "";

					try {
						JSONObject respJSON = new JSONObject(html.toString());
						men = respJSON.getString("status");
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// For example, {"status":"0"} yields "Usuario existente!", which onPostExecute
					// routes with usuario "0".
					if(men.equals("0")){
						return "Usuario existente!";
					}else if(men.equals("1")){
						
						try {
							Gson gson = new Gson();
							JSONObject respJSON = new JSONObject(html.toString());
							
							// The member list arrives as a JSON array string under key "0", which
							// Gson maps to IntegrantesData[].
							String cad = respJSON.getString("0");

							IntegrantesData[] integrantes =gson.fromJson(cad, IntegrantesData[].class);
							
							for(int i=0;i<integrantes.length;i++){
								
								IntegrantesData lo=new IntegrantesData();
								
								lo.nom_usua=integrantes[i].nom_usua;
								lo.ape_usua=integrantes[i].ape_usua;
								lo.id_usua=integrantes[i].id_usua;
								lo.id_avat=integrantes[i].id_avat;
								lo.img_avatar=integrantes[i].img_avatar;
								lo.pais=integrantes[i].pais;
								lo.ape_usua=integrantes[i].ape_usua;
								lo.id_res_usua=integrantes[i].id_res_usua;
								lo.genero=integrantes[i].genero;
								lo.piel=integrantes[i].piel;
								lo.ojos=integrantes[i].ojos;
								lo.camiseta=integrantes[i].camiseta;
								lo.peinado=integrantes[i].peinado;

								equipos.add(lo);
								
							}
							
							// "si" is neither empty nor the status "0" text, so onPostExecute
							// takes its last branch and sends usuario "1".
							return "si";
						} catch (JSONException e) {
							e.printStackTrace();
						}
						return "";
				    }
				}catch (Exception e) {
					mostrarMensaje("Error de Servidor");
					e.printStackTrace();
				}
			}
			
			return "";
			
	}
	

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		
		// This stops the rotation that onPreExecute started.
		myAnim.cancel();
		
		// An empty result covers a failed request, an unparseable body, an unknown status and a
		// failed member parse; the user stays on the current screen.
		if (result.equals("")) {
			
			Toast t = Toast.makeText(context, "Servidor no disponible", Toast.LENGTH_SHORT);
			t.show();
			
		}else if (result.equals("Usuario existente!")) {
			
			Intent n=new Intent(context, VerIntegrantes.class);
			
				n.putExtra("usuario", "0");
				n.putExtra("idgrupo", us);
				n.putExtra("grupo",gru);
				n.putExtra("idpadre",padre);
				
				context.startActivity(n); 
				
			((Activity) context).finish();

		}else{
			
			Intent n=new Intent(context, VerIntegrantes.class);
			
			n.putExtra("usuario", "1");
			n.putExtra("idgrupo", us);
			n.putExtra("grupo",gru);
			n.putExtra("idpadre",padre);
			
			context.startActivity(n); 
				
			((Activity) context).finish();
		}
		
		
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		// The image spins while the request is in progress.
		pro.startAnimation(myAnim);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		
	}

	
}
