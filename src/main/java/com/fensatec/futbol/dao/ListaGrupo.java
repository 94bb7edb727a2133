/*
 * Downloads a group list from the URL passed as the first execute argument on a worker thread,
 * spinning an image animation meanwhile, and opens VerGrupos on success. The body is read as text
 * and parsed as JSON: status "1" means the array under key "0" is decoded with Gson into GrupoData
 * objects appended to the static list equipos, and status "0" returns a marker string. Any other
 * outcome yields an empty string. onPostExecute turns each result into a toast or into navigation,
 * and the context must be an Activity on the success path.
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
import com.fensatec.futbol.VerGrupos;
import com.fensatec.futbol.data.GrupoData;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.LinkedList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class ListaGrupo extends AsyncTask<String, Integer, String> {
	
	/**
	 * Used for toasts, loading the animation and starting VerGrupos; on success it is cast to
	 * Activity and finished.
	 */
	Context context;	
	
	/**
	 * Static counters shared by all instances, each incremented once per parsed group and never
	 * reset here; starting at 0 and 10, three groups leave them at 3 and 13.
	 */
	public static int ini=0;
    public static int fin=10;
     
    /**
     * Static list recreated by every constructor, so a new task drops previously loaded groups; it
     * is filled on the worker thread.
     */
    public static LinkedList<GrupoData> equipos;
	 
	String usuarioActual = "";
	String avatarAlterno="";
	String grupoActual = "";
	String idUsuario="";
	String paisActual=  "";
	String avatarActual=  "";
	String generoActual = "";
		
	String nombreActual = "";
	String nombreUsuario = "";
	String paisUsuario = "";
	String avatarUsuario = "";
	ImageView imagen;
	Animation animacion;
	String dato = "";
    	
	/**
	 * Loads the rotation animation and resets the shared list; nom, pa and av are later sent to
	 * VerGrupos as extras.
	 */
	public ListaGrupo(Context contextEntrada,ImageView imagenEntrada, String usuario, String avatar, String grupo,String aut, String avat, String pais, String nom, String pa, String av){
		context = contextEntrada;
		imagen = imagenEntrada;
		animacion=AnimationUtils.loadAnimation(context, R.anim.rotacion);
		usuarioActual = usuario;
		nombreUsuario = nom;
		paisUsuario = pa;
		avatarUsuario = av;
		equipos = new LinkedList<GrupoData>();
	}
	
	// Toasts are shown from the UI thread; doInBackground runs on a worker thread
	private void mostrarMensaje(final String mensaje) {
		// Posting to the main looper lets this be called from doInBackground without touching
		// views off the UI thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Toast.makeText(context, mensaje, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public String doInBackground(String... params) {
		// This read is outside the try, so calling execute with no arguments throws instead of
		// showing the error toast.
		String url = params[0];
		DefaultHttpClient cliente = new DefaultHttpClient();  
		HttpGet httpget = new HttpGet(url);
        String html = "";
		String rptaJSON = "";
		// The progress values reach onProgressUpdate, which only calls super.
		publishProgress(10);
		try{
		HttpResponse respuesta = cliente.execute(httpget);

		InputStream contenido = respuesta.getEntity().getContent();
		BufferedReader reader = new BufferedReader(new InputStreamReader(contenido));
		publishProgress(40);
		String data = null;
		// Lines are joined without separators, which is harmless for JSON.
		while((data = reader.readLine()) != null){
			html += data;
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
		} catch (IllegalArgumentException e){
			mostrarMensaje("Error");
			e.printStackTrace();

		} catch (Exception e){
			mostrarMensaje("Error");
			e.printStackTrace();
		} finally {
			// The response is parsed even when the request failed; a known status overrides any pending error
			try{
				Log.d("Registro", String.valueOf(html.toString()));
				// Stays empty when the body is not JSON or lacks status; after a failed request
				// html is "", parsing throws, no branch matches, and the empty result becomes
				// "Servidor no disponible".
				String status = "";
				try {  
					JSONObject respJSON2 = new JSONObject(html.toString());
					status = respJSON2.getString("status");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if(status.equals("0")){
					return "Usuario existente!";
				} else if(status.equals("1")){	        			        			        			
					try {  
						Gson gson = new Gson();      	          
						JSONObject respJSON1 = new JSONObject(html.toString());
						// getString on an array value returns its JSON text, which Gson then
						// decodes into the array.
						String cad = respJSON1.getString("0");
						GrupoData[] grupos = gson.fromJson(cad, GrupoData[].class);			
						for(int i=0;i<grupos.length;i++){
							ini=ini+1;
							fin=fin+1;
							// Each field is copied into a fresh object before it is added to the
							// shared list.
							GrupoData tr = new GrupoData();			
							tr.id_usuariogrupo = grupos[i].id_usuariogrupo;
							tr.des_grupo = grupos[i].des_grupo;
							tr.img_avatar = grupos[i].img_avatar;
							tr.id_usua = grupos[i].id_usua;
							tr.nom_usua = grupos[i].nom_usua;			
							tr.ape_usua = grupos[i].ape_usua;
							tr.id_avat = grupos[i].id_avat;
							tr.genero = grupos[i].genero;
							tr.piel = grupos[i].piel;
							tr.ojos = grupos[i].ojos;
							tr.camiseta = grupos[i].camiseta;
							tr.peinado = grupos[i].peinado;
							equipos.add(tr);																	
						}
						return "si";
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// A parse failure inside status "1" falls back to the empty result.
					return rptaJSON;
				}
			} catch (Exception e) {   
				mostrarMensaje("Error de Servidor");
				e.printStackTrace();
			}
		}
		return rptaJSON;
	}
	
	@Override
	protected void onPostExecute(String result){
		super.onPostExecute(result);
		animacion.cancel();
		// Results map as follows: empty means server unavailable, the marker means no group
		// exists, and anything else (here only "si") opens the group screen.
		if(result.equals("")){
			Toast t=Toast.makeText(context,"Servidor no disponible", Toast.LENGTH_SHORT);t.show();  		        	
		} else
			if(result.equals("Usuario existente!")){        			          		        			          			  	
				Toast t=Toast.makeText(context,"Creese al menos un grupo", Toast.LENGTH_SHORT);t.show();  					      

			} else {
				Intent i = new Intent(context,VerGrupos.class);				
				i.putExtra("name", nombreUsuario);
				i.putExtra("pais", paisUsuario);
				i.putExtra("avatar", avatarUsuario);
			    context.startActivity(i);
			    ((Activity)context).finish();
			}
	}

	@Override
	protected void onPreExecute(){
		super.onPreExecute();
		// Runs on the UI thread before doInBackground; the animation is cancelled in onPostExecute
		// whatever the result.
		imagen.startAnimation(animacion);						
	}

	@Override
	protected void onProgressUpdate(Integer... values){
		super.onProgressUpdate(values);
	}	
}
