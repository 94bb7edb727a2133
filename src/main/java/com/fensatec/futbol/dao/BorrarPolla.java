/*
 * Sends a delete request as an HTTP GET to the URL passed as the first execute argument. It reads
 * the whole response body and reports success only when that body is JSON whose "status" field is
 * the string "1". doInBackground does the request and parsing on a worker thread and returns "si"
 * for success or "" for any other outcome. onPostExecute only logs which of the two it got.
 */
package com.fensatec.futbol.dao;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class BorrarPolla extends AsyncTask<String, Integer, String> {
	/**
	 * Used only to build toasts; the posted runnable captures it, so it must still be valid when
	 * the main thread runs that runnable.
	 */
	Context context;
	public BorrarPolla(Context c)
	{
		context=c;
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
		// Only the first argument is read; calling execute with no arguments fails here before any
		// request is made.
		String url=params[0];
		DefaultHttpClient cliente=new DefaultHttpClient();
		HttpGet httpget = new HttpGet(url);
		String salida="";
		HttpResponse respuesta = null;
		InputStream contenido = null;
		publishProgress(10);
		String html="";
		try
		{
			respuesta = cliente.execute(httpget);
			contenido = respuesta.getEntity().getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(contenido));
			String linea;
			publishProgress(40);
			// readLine strips line breaks, so the lines are joined without separators, which still
			// leaves a JSON body parseable.
			while((linea=reader.readLine())!=null){
				html+=linea;
			}
			reader.close();
			contenido.close();
			publishProgress(100);
		}catch(MalformedURLException e){
			mostrarMensaje("Error");
			e.printStackTrace();
		}catch(IOException e){
			mostrarMensaje("Error");
			e.printStackTrace();
		}catch(IllegalArgumentException e){
			mostrarMensaje("Error");
			e.printStackTrace();
		}catch(Exception e){
			mostrarMensaje("Error");
			e.printStackTrace();
		}
		finally{
			// This runs even after a failed request, so html may hold nothing usable; the parse
			// then fails and men stays empty.
			try{
				Log.d("Registro",""+html.toString());
				String men="";
					try{
		
						JSONObject json = new JSONObject(html.toString());				
						men=json.getString("status");
					}catch (JSONException e) {
						e.printStackTrace();
					}		
				// status "1" means the delete succeeded
				if(men.equals("0")){
					salida="";
					return salida;
				}else if(men.equals("1")){
					salida="si";
					return salida;
				}else{
					salida="";
				}
									
			}catch (Exception e) {
				mostrarMensaje("Error de Servidor");
				e.printStackTrace();
			}
		}
		return salida;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// The empty string covers every failure, so a refused delete and an unreachable server log
		// the same message.
		if(result.equals(""))
		{
			Log.d("Fixture", "servidor no disponible");		
		}else{
			Log.d("Fixture","Borro"); 
		}	
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * The progress values 10, 40 and 100 published by doInBackground arrive here but are not used.
	 */
	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}

}
