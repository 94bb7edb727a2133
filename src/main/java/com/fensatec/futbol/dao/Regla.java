/*
 * Posts one rule and points entry for a user, group and avatar to a URL given to execute, while an
 * ImageView rotates until the request ends. onPreExecute starts the animation. doInBackground
 * posts the form and reads the reply on a worker thread. onPostExecute cancels the animation and
 * handles the result string. Only an empty result reaches the user, as a toast; the other outcomes
 * are only logged.
 */
package com.fensatec.futbol.dao;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.fensatec.futbol.R;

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

public class Regla extends AsyncTask<String, Integer, String> {
	// Declaramos las Variables
	String igru = "";
	String iava = "";
	String iregla = "";
	String npunto = "";
	String idusua = "";
	Context context;
	ImageView pro;
	Animation myAnim;
	
	public Regla (Context c,ImageView p,String iduser,String idgrupo,String idavatar,String idregla,String nrpunto) {
		context = c;
		pro=p;
		// The same instance is started in onPreExecute and cancelled in onPostExecute.
		myAnim= AnimationUtils.loadAnimation(context,R.anim.rotacion);
		idusua=iduser;
		igru=idgrupo;
		iava=idavatar;
		iregla=idregla;
		npunto=nrpunto;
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
		publishProgress(10);	
		try {
			// Add your data
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("usuario", idusua));
			nameValuePairs.add(new BasicNameValuePair("grupousuario", igru));
			nameValuePairs.add(new BasicNameValuePair("avatar", iava));
			nameValuePairs.add(new BasicNameValuePair("regla", iregla));
			nameValuePairs.add(new BasicNameValuePair("puntos", npunto));
			
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// Execute HTTP Post Request
			HttpResponse response = cliente.execute(httppost);

			InputStream aux = response.getEntity().getContent();
			// Resultado de la pos
		
			BufferedReader reader = new BufferedReader(
                    new InputStreamReader(aux));
			publishProgress(40);
			
			String line = null;
			// Lines are joined without separators before parsing.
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
			// The body has already been read into html, so closing the connections here loses
			// nothing needed for parsing.
			cliente.getConnectionManager().shutdown();

			try {
				Log.d("Registro", String.valueOf(html.toString()));
				JSONObject respJSON;
				String men = "";
				try {
					// If the body is empty or not JSON, men stays "" and the method ends by
					// returning "".
					respJSON = new JSONObject(html.toString());
 
					men = respJSON.getString("status");
				} catch (JSONException je) {
					je.printStackTrace();
				}

				// Status "0" returns the existing-user text, status "1" returns "si", and any
				// other status falls through to "".
				if (men.equals("0")) {
					return "Usuario existente!";

				} 
				else if (men.equals("1")) {
					try {
						// This parses the same string that already parsed above, so a status "1"
						// reply always yields "si".
						new JSONObject(html.toString());
						
						return "si";
						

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

	

	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		myAnim.cancel();

		// Only the empty result is shown to the user; "si" and the existing-user text are only
		// logged.
		if (result.equals("")) {
			Toast t = Toast.makeText(context,
					"Servidor no disponible", Toast.LENGTH_SHORT);
			t.show();

		} else if (result.equals("Usuario existente!")) {

			Log.d("Regla", String.valueOf(result.toString()));
		} else {
			
			Log.d("Regla", String.valueOf(result.toString()));
		}
	}
	
	protected void onPreExecute() {
		super.onPreExecute();
		pro.startAnimation(myAnim);
	}
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	

	}

	
	

}
