/*
 * Downloads a match list from the URL passed as the first execute argument and parses it with Gson
 * into FixtureData records. It stores copies of those records, with the scores reset to zero, in
 * the static equipos list, then opens the ArmarPolla2 screen. onPreExecute starts a rotation
 * animation on the given ImageView, and doInBackground fetches and parses the list on a worker
 * thread. onPostExecute stops the animation, then either shows a "server unavailable" toast or
 * starts the next activity and finishes the current one. The result string is "si" after a
 * successful parse and "" otherwise.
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

import com.fensatec.futbol.ArmarPolla2;
import com.fensatec.futbol.R;
import com.fensatec.futbol.data.FixtureData;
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

public class Fixture extends AsyncTask<String, Integer, String> {
	Context context;
	Animation myAnim;
	ImageView pro;
	String us = "", ava = "", gru = "", idusua = "", pais = "", avatar = "",
			genero = "", nombre = "", name = "", pap = "", avat = "";
	String qh = "";
	/**
	 * Static, so it is shared by all instances and outlives the task; each constructor call
	 * replaces it with a new empty list, which doInBackground then fills.
	 */
	public static ArrayList<FixtureData> equipos;

	/**
	 * usuario is stored in us, u in name, pa in pap and ava in avat; the animation is loaded here
	 * so that onPreExecute can start it.
	 */
	public Fixture(Context c, ImageView pro, String usuario, String avatar,
			String gru, String na, String av, String pai, String u, String pa,
			String ava) {
		context = c;
		this.pro = pro;
		this.myAnim = AnimationUtils
				.loadAnimation(context, R.anim.rotacion);
		us = usuario;
		name = u;
		pap = pa;
		avat = ava;
		equipos=new ArrayList<FixtureData>();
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
		String url = params[0];
		DefaultHttpClient cliente = new DefaultHttpClient();
		HttpGet httpget = new HttpGet(url);
		String salida = "";
		HttpResponse respuesta = null;
		InputStream contenido = null;
		publishProgress(10);
		String html = "";
		try {
			respuesta = cliente.execute(httpget);
			contenido = respuesta.getEntity().getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					contenido));
			String linea;
			publishProgress(40);
			while ((linea = reader.readLine()) != null) {
				html += linea;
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
			try {
				Log.d("Registro", "" + html.toString());
				String men = "";
				try {
					Gson gson = new Gson();
					// An empty or non-array body makes this yield null or throw; either way the
					// inner catch returns the empty string, and the task reports failure.
					FixtureData[] partidos = gson.fromJson(html.toString(),FixtureData[].class);
					// copy each match, with both scores reset to "0"
					for(int i=0;i<partidos.length;i++){
						FixtureData lo=new FixtureData();			
						lo.grupo=partidos[i].grupo;
						lo.id_fix=partidos[i].id_fix;
						lo.id1=partidos[i].id1;
						lo.resultado1="0";
						lo.equipo1=partidos[i].equipo1;
						lo.id2=partidos[i].id2;
						lo.resultado2="0";
						lo.equipo2=partidos[i].equipo2;
						lo.ngrupo=partidos[i].ngrupo;
						equipos.add(lo);
					}
					
					// A body of [] still reaches this point with no matches added, so the next
					// screen opens while equipos is empty.
					return "si";

				} catch (Exception e) {
					e.printStackTrace();
					return men;
				}
			} catch (Exception e) {
				mostrarMensaje("Error de Servidor");
				e.printStackTrace();
			}
		}
		return salida;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Stops the rotation started in onPreExecute, for both success and failure.
		myAnim.cancel();
		if (result.equals("")) {
			Toast t = Toast.makeText(context, "Servidor no disponible", Toast.LENGTH_SHORT);
			t.show();
		} 
		else
		{
			Log.d("Fixture",String.valueOf(equipos.size())); 
			
				// name, pap and avat are passed on as extras; the cast below requires context to
				// be an Activity, which is closed after the new screen starts.
				Intent n = new Intent(context, ArmarPolla2.class);
				n.putExtra("name",name);
				n.putExtra("pais", pap);
				n.putExtra("avatar", avat);
				context.startActivity(n);
				((Activity) context).finish(); 			
		}	
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pro.startAnimation(myAnim);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}

}
