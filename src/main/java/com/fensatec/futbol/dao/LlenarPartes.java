/*
 * Sends a user identifier as a form field to a URL passed to execute, on a background thread, and
 * turns the JSON reply into FixtureAmigo records in a static list. onPreExecute starts a rotation
 * animation on the given image view. doInBackground runs the request and the parsing, and returns
 * a string that encodes the outcome: "" for failure or an unknown status, "Usuario existente!" for
 * status "0", and "si" for a parsed list. onPostExecute cancels the animation, then either shows a
 * toast or opens VerPartes and finishes the current activity.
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
import com.fensatec.futbol.VerPartes;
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

public class LlenarPartes extends AsyncTask< String, Integer, String>
{

	Context context;
	ImageView pro;
	Animation myAnim; 
	
	String us="";
	String nouser="";
	String pai="";
	String av="";
	String tipoo="";
	String tipoot="";

	
	/**
	 * Static, so it outlives the task. Each new instance's constructor replaces it with an empty
	 * list, and only a status "1" reply fills it.
	 */
	public static ArrayList<FixtureAmigo> equiposamigo;
	
	
	
	
	
	/**
	 * usuario is the only value sent in the request. nuser, ava, tipo and tipot are forwarded
	 * later as extras to VerPartes.
	 */
	public LlenarPartes(Context c,ImageView p,String usuario,String nuser,String pais,String ava,String tipo,String tipot)
	{

		context = c;
		pro=p;
		myAnim= AnimationUtils.loadAnimation(context, R.anim.rotacion);
		us=usuario;
		nouser=nuser;
		pai=pais;
		av=ava;
		tipoo=tipo;
		tipoot=tipot;

		Log.d("PollaAmigo",String.valueOf(us));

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
	public String doInBackground(String... urls) {

		DefaultHttpClient cliente = new DefaultHttpClient();
		// execute needs at least one URL argument. This line is outside the try, so an empty call
		// fails here instead of showing a toast.
		HttpPost httppost = new HttpPost(urls[0]);
		String html="";

		publishProgress(10);

		try 
		{


			//
			// Datos a ser enviados con la peticion http
			// 
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();


			nameValuePairs.add(new BasicNameValuePair("usuario",us));


			//
			// La informacion es codificada con UrlEncoded del mismo
			// modo en que lo hacen los formularios HTML convencionales
			// 
			UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(nameValuePairs);


			httppost.setEntity(formEntity);


			HttpResponse resp = cliente.execute(httppost);




			InputStream contenido = resp.getEntity().getContent();

			//
			// Del InputStream a String
			// 
			String linea="";

			BufferedReader rd = new BufferedReader(new InputStreamReader(contenido));

			// Notificar porcentajes
			publishProgress(40);

			// Lines are joined without separators, so line breaks are dropped. JSON parsing does
			// not depend on them.
			while( true )
			{
				linea = rd.readLine();
				if( linea==null ) 
				{
					break;
				}
				html += linea;
			}

			rd.close();

			contenido.close();

			publishProgress(100);

		} 
		catch (MalformedURLException e) 
		{
			mostrarMensaje("Error");
			e.printStackTrace();

		}
		catch (IOException e) 
		{
			mostrarMensaje("Error");
			e.printStackTrace();

		}
		catch(IllegalArgumentException e){
			mostrarMensaje("Error");
			e.printStackTrace();
		}
		catch(Exception e){
			mostrarMensaje("Error");
			e.printStackTrace();

		}
		finally
		{
			// Runs after both success and failure. After a network error html is still "", the
			// JSONObject constructor throws, status stays "", and the method falls through to
			// return "".
			Log.d("PollaAmigo",String.valueOf(html.toString()));
			
			String status="";

			JSONObject respJSON;
			try 
			{
				respJSON = new JSONObject(html.toString());
				status= (respJSON.getString("status"));	
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
			try 
			{
				// Status "0" is shown by onPostExecute as "No contiene polla aun". Any status
				// other than "0" or "1" ends with "".
				if(status.equals("0"))
				{
					return "Usuario existente!";
				}
				else if(status.equals("1"))
				{
					try {
						
						Gson gson = new Gson();
						respJSON = new JSONObject(html.toString());
						// Key "0" holds the match array as JSON text, which Gson then maps to
						// FixtureAmigo[].
						String cad=respJSON.getString("0");

						FixtureAmigo[] partidos = gson.fromJson(cad , FixtureAmigo[].class);

						FixtureAmigo lo;
						for (int i = 0; i <partidos.length; i++) 
						{

							// Only these nine fields are copied into fresh objects before they are
							// added to the shared list.
							lo = new FixtureAmigo();

							lo.id_fix=partidos[i].id_fix;
							lo.id_seleccion1=partidos[i].id_seleccion1;
							lo.id_gruposele=partidos[i].id_gruposele;		
							lo.score_seleccion1=partidos[i].score_seleccion1;
							lo.score_seleccion2=partidos[i].score_seleccion2;
							lo.abr1=partidos[i].abr1;
							lo.abr2=partidos[i].abr2;
							lo.id_seleccion2=partidos[i].id_seleccion2;
							lo.ngrupo=partidos[i].ngrupo;



							equiposamigo.add(lo);
						}
					
						return "si";
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Reached when key "0" is missing or cannot be read as JSON.
					return "";
					
				}
			} 
			catch(Exception e)
			{
				// Catches runtime failures from the parsing, such as a null array when Gson reads
				// "null". The user sees a toast and the method still returns "".
				mostrarMensaje("Error de Servidor");
				e.printStackTrace();
			}
		}
		return "";
	}


	@Override
	protected void onPostExecute(String result) 
	{
		super.onPostExecute(result);
		
		myAnim.cancel();
		
		// An empty result covers a network error, an unparsable reply, an unknown status and a
		// failed parse alike.
		if(result.equals("")){
			Toast t=Toast.makeText(context, "Servidor no disponible", Toast.LENGTH_SHORT);
			t.show();
		}else if(result.equals("Usuario existente!")){
		
			Toast t=Toast.makeText(context, "No contiene polla aun",Toast.LENGTH_SHORT);
			t.show();
			
		} else
		{
			
			
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);			
			preferences.getString("unombre", "");
			// The country sent to VerPartes comes from the default preferences, not from the pais
			// constructor argument.
			String pais=preferences.getString("upais", "");
			preferences.getString("uavatar", "");
			preferences.getString("ugenero", "");
			
		 	preferences.getString("piel", "");
		 	preferences.getString("peinado", "");
		 	preferences.getString("ojos", "");
		 	preferences.getString("camiseta", "");
			
			Log.d("FixtureAmigo",String.valueOf(equiposamigo.size()));

			Intent n=new Intent(context, VerPartes.class);
			
			n.putExtra("name", nouser);
			n.putExtra("pais", pais);
			n.putExtra("avatar",av);
			n.putExtra("tipo",tipoo);
			n.putExtra("tipot",tipoot);
			
			
			// context must be an Activity, because it is cast on the next line to finish it once
			// VerPartes starts.
			context.startActivity(n);
			
			((Activity) context).finish();
			
			
		}
		
		
	}

	@Override
	protected void onPreExecute() 
	{	

		super.onPreExecute();
		pro.startAnimation(myAnim);
	}

	/**
	 * Receives 10, 40 and 100 from doInBackground, but only passes them to the superclass.
	 */
	@Override
	protected void onProgressUpdate(Integer ... valores) 
	{
		super.onProgressUpdate(valores);
	}
}
