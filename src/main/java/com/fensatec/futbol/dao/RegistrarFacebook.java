/*
 * Registers a user from a social-login profile by posting the profile as a form to a URL given to
 * execute, then sends the UI one of three ways depending on the server's JSON reply. The
 * constructor maps gender to a code and picks a default avatar. doInBackground posts and reads on
 * a worker thread, and its finally block turns the reply into an empty string, the existing-user
 * text or the user's full name. onPostExecute branches on that string, reading fields that parsing
 * filled on the instance.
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

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrarFacebook extends AsyncTask<String, Integer, String> {
	// Declaramos las Variables
	String nomb = "";
	String apeo = "";
	String corr = "";
	String usu = "";
	String clav = "";
	String pai = "";
	String gen = "";
	String ava = "";
	/**
	 * These are filled from a status "1" reply in doInBackground and read by onPostExecute; until
	 * then they stay "" (piel to camiseta stay null).
	 */
	String idusua = "";
	String pais = "";
	String avatar = "";
	String genero = "";
	String nombre = "";
	String piel;
	String peinado;
	String ojos;
	String camiseta;
	/**
	 * The profile branch of onPostExecute casts this to Activity.
	 */
	Context context;

	public RegistrarFacebook(Context c, String nombre, String apellido,
			String correo, String usuario, String clave, String pais,
			String genero, String avatar) {
		context = c;
		nomb = nombre;
		apeo = apellido;
		corr = correo;
		usu = usuario;
		clav = clave;
		pai = pais;
		gen = genero;
		ava = avatar;

		// Example: "female" becomes gen "f" and ava "2"; any other value keeps both the given
		// genero and avatar. genero must not be null, since equals is called on it.
		if (gen.equals("male")) {
			gen = "m";
			ava = "1";
		}

		if (gen.equals("female")) {
			gen = "f";
			ava = "2";
		}

	}

	protected void onPreExecute() {
		super.onPreExecute();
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
	public String doInBackground(String... arg0) {
		// execute must be given at least one string, the endpoint URL.
		String db_url = arg0[0];	
		DefaultHttpClient cliente = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(db_url);
		String html = "";
		// The 10, 40 and 100 steps are published, but onProgressUpdate does nothing with them.
		publishProgress(10);	
		try {
			// Add your data
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("nombre", nomb));
			nameValuePairs.add(new BasicNameValuePair("apellido", apeo));

			nameValuePairs.add(new BasicNameValuePair("correo", corr));
			nameValuePairs.add(new BasicNameValuePair("usuario", usu));
			nameValuePairs.add(new BasicNameValuePair("clave", clav));
			nameValuePairs.add(new BasicNameValuePair("pais", pai));
			nameValuePairs.add(new BasicNameValuePair("genero", gen));
			nameValuePairs.add(new BasicNameValuePair("avatar", ava));
			
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// Execute HTTP Post Request
			HttpResponse response = cliente.execute(httppost);

			InputStream aux = response.getEntity().getContent();
			
			// Resultado de la pos
		
			BufferedReader reader = new BufferedReader(
                    new InputStreamReader(aux));
			publishProgress(40);
			
			String line = null;
			// Lines are joined without separators, so a multi-line JSON body still parses but
			// loses its line breaks.
			while ((line = reader.readLine()) != null) {
				html += line ;
			}

			reader.close();
			aux.close();
			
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

			// This runs after every outcome; after a caught failure html is still "", so parsing
			// fails, men stays "" and the method returns "".
			try {
				Log.d("Registro", String.valueOf(html.toString()));
				JSONObject respJSON;
				String men = "";
				try {
					respJSON = new JSONObject(html.toString());
 
					men = respJSON.getString("status");
					respJSON.getString("msj");

					
				} catch (JSONException je) {
					je.printStackTrace();

				}

				// onPostExecute matches this exact text to take the login branch.
				if (men.equals("0")) {

					return "Usuario existente!";

				} 
				else if (men.equals("1")) {
					// A missing key throws before commit, so nothing is stored, yet fields read
					// before it stay set. A reply whose nombrescompletos is "" returns "", which
					// onPostExecute reports as server unavailable even though the preferences were
					// written.
					try {
						JSONObject respJSO = new JSONObject(html.toString());

						idusua = respJSO.getString("id_usua");
						pais = respJSO.getString("pais");
						avatar = respJSO.getString("avatar");
						genero = respJSO.getString("genero");
						nombre = respJSO.getString("nombrescompletos");
						String idav = respJSO.getString("id_avat");
						// Datos del avatar
						piel= respJSO.getString("piel");
						peinado= respJSO.getString("peinado");
						ojos= respJSO.getString("ojos");
						camiseta= respJSO.getString("camiseta");
						
					
						// commit writes synchronously before the name is returned.
						SharedPreferences pref = PreferenceManager
								.getDefaultSharedPreferences(context);
						SharedPreferences.Editor editor = pref.edit();
						editor.putString("idusuario", idusua);
						editor.putString("idavatar", idav);
						editor.putString("piel",piel);
						editor.putString("peinado",peinado);
						editor.putString("ojos",ojos);
						editor.putString("camiseta",camiseta);
						editor.commit();

						
						return nombre;

					} catch (JSONException je) {
						je.printStackTrace();
					}
				}
			} catch (Exception e) {
				mostrarMensaje("Error de Servidor");
				e.printStackTrace();
			}

		}
		return "";	

	}

	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	

	}

	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		// Empty covers a network failure, an unreadable reply, an unknown status or a missing
		// field.
		if (result.equals("")) {
			Toast t = Toast.makeText(context,
					"Servidor no disponible", Toast.LENGTH_SHORT);
			t.show();

		} else if (result.equals("Usuario existente!")) {


			// For an existing account, the same usuario and clave go to a LoguinFacebook task.
			LoguinFacebook tarea = new LoguinFacebook(context, usu,
					clav);
			tarea.execute("https://www.futbol-app.example/ws/api/login");
			
			

		} else {
			// Modificar Perfil
			Intent n = new Intent(context, Perfil.class);
			// The name comes from the constructor input, not from the server's nombrescompletos;
			// the other extras come from the parsed reply.
			n.putExtra("name", nomb);
			n.putExtra("pais", pai);
			n.putExtra("avatar", avatar);
			n.putExtra("genero", genero);
			n.putExtra("piel", piel);
			n.putExtra("peinado", peinado);
			n.putExtra("ojos", ojos);
			n.putExtra("camiseta", camiseta);
			
			// Perfil is started before the cast, so a non-Activity context throws a
			// ClassCastException only after the profile screen is launched.
			context.startActivity(n);

			((Activity) context).finish();
		
			
			
		}
	}

}
