/*
 * Sends a POST with no body to the URL passed to execute and classifies the JSON reply by its
 * "status" value. A status of "0" returns "Usuario existente!", "1" returns "si", and anything
 * else, including unreadable replies, returns "". onPreExecute starts a rotation animation on the
 * given ImageView, and onPostExecute cancels it. onPostExecute then shows a toast for "" or the
 * existing-user message. Any other result thanks the user, opens Perfil and finishes the calling
 * Activity, which must therefore be an Activity.
 */
package com.fensatec.futbol.dao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.fensatec.futbol.data.FixtureData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class Polla extends AsyncTask<String, Integer, String> {
	Context context;
	public ArrayList<FixtureData> fixture;
	ImageView pro;
	Animation myAnim;

	public Polla(Context context, ImageView pro, ArrayList<FixtureData> fixture) {
		this.context = context;
		this.pro = pro;
		// The animation is loaded once here and started in onPreExecute, so each task instance
		// drives a single spinner.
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
	public String doInBackground(String... urls) {
		String url = urls[0];
		DefaultHttpClient cliente = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url);
		String html = "";
		this.publishProgress(10);

		String resp = "";

		try {
			HttpResponse respuesta = cliente.execute(httppost);
			HttpEntity entity = respuesta.getEntity();
			InputStream contenido = entity.getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					contenido));

			this.publishProgress(40);

			String data;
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
				Log.d("Registro", String.valueOf(html.toString()));
				JSONObject respJSON = null;
				String men = "";

				try {
					respJSON = new JSONObject(html.toString());
					men = respJSON.getString("status");
					// The value is discarded; because men is assigned first, a missing "msj" does
					// not change the status read.
					respJSON.getString("msj");

				} catch (JSONException e) {
					e.printStackTrace();
				}

				if (men.equals("0")) {
					return "Usuario existente!";
				} else {
					// A status other than "0" or "1" skips both branches and falls through to
					// return "".
					if (men.equals("1")) {
						resp = "";
						try {
							// Status "1" means the first parse already succeeded on the same
							// string, so this parse succeeds and resp becomes "si".
							respJSON = new JSONObject(html.toString());
							resp = "si";
						} catch (JSONException e) {
							e.printStackTrace();
						}
						return resp;
					}
				}
			} catch (Exception e) {
				mostrarMensaje("Error de Servidor");
				e.printStackTrace();
			}
		}
		return resp;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		// Stops the spinner before any outcome is shown, whichever branch follows.
		myAnim.cancel();

		Toast t;
		// "" covers request failures, non-JSON replies and unknown status values alike.
		if (result.equals("")) {
			t = Toast.makeText(context, "Servidor no disponible",
					Toast.LENGTH_SHORT);
			t.show();
		} else {
			if (result.equals("Usuario existente!")) {
				t = Toast.makeText(context, result, Toast.LENGTH_SHORT);
				t.show();
			} else {
				t = Toast.makeText(context, "Gracias por Registrarse",
						Toast.LENGTH_SHORT);
				t.show();
				Intent n = new Intent(context, Perfil.class);
				// On success the result is "si"; Perfil receives the stored user name, as after Afiliarse.
				n.putExtra("name", PreferenceManager.getDefaultSharedPreferences(context).getString("unombre", ""));
				context.startActivity(n);
				((Activity) context).finish();
			}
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
