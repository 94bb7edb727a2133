/*
 * Logs a user in by sending the user name and password given to the constructor as UTF-8 form
 * fields in a POST to the URL passed to execute, then reads the whole reply as one JSON string. A
 * status of "0" yields a fixed failure message. Any other reply has its profile fields copied into
 * this task's fields and the default SharedPreferences, and the full name is returned.
 * onPostExecute then runs on the UI thread and reads those same fields. It shows a toast for an
 * empty or failed result; otherwise it starts Perfil with the profile as extras and finishes the
 * calling Activity.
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
import android.widget.Toast;

import com.fensatec.futbol.Perfil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LoguinFacebook extends AsyncTask<String, Integer, String> {

	/**
	 * Used for toasts, preferences and the Perfil intent; on success it is cast to Activity, so it
	 * must be one.
	 */
	Context context;
	/**
	 * These fields are written in doInBackground and read in onPostExecute, which AsyncTask runs
	 * only after doInBackground returns.
	 */
	String pais = "";
	String avatar = "";
	String genero = "";
	String idusua = "";
	String use = "";
	String pass = "";
	String piel = "";
	String peinado = "";
	String ojos = "";
	String camiseta = "";

	public LoguinFacebook(Context context, String use, String pass) {
		this.context = context;
		this.use = use;
		this.pass = pass;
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
		// Only the first URL is used; further arguments are ignored.
		String url = urls[0];
		DefaultHttpClient cliente = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url);
		String html = "";
		// Progress values go to onProgressUpdate, which does nothing beyond the superclass.
		this.publishProgress(10);

		Log.d("Logueo", String.valueOf(url));

		String resp = "";

		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("usuario", use));
			nameValuePairs.add(new BasicNameValuePair("clave", pass));

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					"UTF-8"));
			HttpResponse respuesta = cliente.execute(httppost);
			HttpEntity entity = respuesta.getEntity();
			InputStream contenido = entity.getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					contenido));

			this.publishProgress(40);

			String data;
			// readLine drops line breaks, so a multi-line JSON body is joined into one line, which
			// the JSON parser still accepts.
			while ((data = reader.readLine()) != null) {
				html += data;
			}

			reader.close();
			contenido.close();
			this.publishProgress(100);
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
			// The response is parsed whatever happened during the request
			try {
				Log.d("Logueo", String.valueOf(html.toString()));
				JSONObject respJSON = null;
				String men = "";

				try {
					respJSON = new JSONObject(html.toString());
					men = respJSON.getString("status");

				} catch (JSONException e) {
					e.printStackTrace();
				}

				// men stays "" if the body is not JSON or lacks "status". For example, after an
				// IOException html is "", the parse throws, and the else branch also fails to
				// parse. That returns "", which onPostExecute shows as "Servidor no disponible".
				if (men.equals("0")) {
					return "Usuario/Password Incorrecto!";
				} else {
					resp = "";
					try {
						// If any key is missing, getString throws before commit, so nothing is
						// saved and resp stays "". Fields read before the missing key keep their
						// new values.
						respJSON = new JSONObject(html.toString());
						String nom = respJSON.getString("nombrescompletos");
						pais = respJSON.getString("pais");
						avatar = respJSON.getString("avatar");
						genero = respJSON.getString("genero");
						idusua = respJSON.getString("id_usua");
						String idav = respJSON.getString("id_avat");
						piel = respJSON.getString("piel");
						peinado = respJSON.getString("peinado");
						ojos = respJSON.getString("ojos");
						camiseta = respJSON.getString("camiseta");

						SharedPreferences prefs = PreferenceManager
								.getDefaultSharedPreferences(context);
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("idusuario", idusua);
						editor.putString("idavatar", idav);
						editor.putString("avatar", avatar);
						editor.putString("piel", piel);
						editor.putString("peinado", peinado);
						editor.putString("ojos", ojos);
						editor.putString("camiseta", camiseta);
						editor.commit();
						resp = nom;

					} catch (JSONException e) {
						e.printStackTrace();
					}
					return resp;
				}
			} catch (Exception e) {
				mostrarMensaje("Error de Servidor");

				e.printStackTrace();
			}
		}
		return "";
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		Toast t;
		// The empty string is the only failure signal besides the exact message below; both must
		// match what doInBackground returns.
		if (result.equals("")) {
			t = Toast.makeText(context, "Servidor no disponible",
					Toast.LENGTH_SHORT);
			t.show();
		} else {
			if (result.equals("Usuario/Password Incorrecto!")) {
				t = Toast.makeText(context, result, Toast.LENGTH_SHORT);
				t.show();
			} else {
				// Any other result is the full name from "nombrescompletos".
				Intent n = new Intent(context, Perfil.class);
				n.putExtra("name", result);
				n.putExtra("pais", pais);
				n.putExtra("avatar", avatar);
				n.putExtra("genero", genero);
				n.putExtra("piel", piel);
				n.putExtra("peinado", peinado);
				n.putExtra("ojos", ojos);
				n.putExtra("camiseta", camiseta);
				context.startActivity(n);
				((Activity) context).finish();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}

}
