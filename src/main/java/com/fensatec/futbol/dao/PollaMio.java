/*
 * Posts the stored user id to a URL on a background thread and reads the JSON reply. When the
 * reply's status is "1", it fills a shared static list with the fixtures in the reply and then
 * opens VerPollaMio with profile values taken from default shared preferences. onPreExecute starts
 * a rotation animation on the given image, and onPostExecute cancels it before acting on the
 * string that doInBackground returns. That string works as a code: "" for failure or an unknown
 * status, "Usuario existente!" for status "0", and "si" once the fixtures are loaded.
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
import com.fensatec.futbol.VerPollaMio;
import com.fensatec.futbol.data.FixtureAmigo;
import com.google.gson.Gson;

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

public class PollaMio extends AsyncTask<String, Integer, String> {

	String user = "";
	String country = "";
	String avatar = "";
	String nickname = "";

	Context context;

	/**
	 * Static so the parsed fixtures stay reachable after the task ends; each new instance replaces
	 * it with an empty list, and doInBackground only appends to it.
	 */
	public static ArrayList<FixtureAmigo> equiposamigo;

	ImageView image;
	Animation animation;

	public PollaMio(Context context, ImageView imageView, String user,
			String nickname, String country, String avatar) {
		this.context = context;
		this.image = imageView;

		// Loaded here but started only in onPreExecute.
		animation = AnimationUtils.loadAnimation(this.context, R.anim.rotacion);

		this.user = user;
		this.country = country;
		this.avatar = avatar;
		this.nickname = nickname;

		Log.d("PollaAmigo", String.valueOf(this.user));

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
		String resp = "";
		// params[0] is the target URL; an empty params array throws before the try block is
		// reached.
		String uri = params[0];
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(uri);

		StringBuilder total = new StringBuilder();

		InputStream is = null;

		publishProgress(10);
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// Only the "usuario" form field is sent; country, avatar and nickname are stored but
			// not posted.
			nameValuePairs.add(new BasicNameValuePair("usuario", this.user));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse httpResponse = httpClient.execute(httppost);

			HttpEntity entity = httpResponse.getEntity();

			is = entity.getContent();

			BufferedReader in = new BufferedReader(new InputStreamReader(is));
			String line;

			publishProgress(40);
			// Lines are joined without separators, which is harmless for a JSON body.
			while ((line = in.readLine()) != null) {
				total.append(line);
			}
			in.close();
			is.close();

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
			// Parse whatever was received, even after a failed request
			try {
				Log.d("PollaAmigo", String.valueOf(total.toString()));
				JSONObject respJSON = null;
				String std = "";
				try {
					respJSON = new JSONObject(total.toString());
					std = respJSON.getString("status");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				// For example, {"status":"0"} yields "Usuario existente!", which onPostExecute
				// shows as "No tiene polla aun".
				if (std.equals("0")) {
					return "Usuario existente!";
				} else if (std.equals("1")) {
					try {
						Gson gson = new Gson();

						respJSON = new JSONObject(total.toString());
						// The value under key "0" is read as text and then parsed by Gson as a
						// FixtureAmigo array.
						String clave = respJSON.getString("0");

						FixtureAmigo[] fixt = gson.fromJson(clave,
								FixtureAmigo[].class);

						// Each element is copied field by field into a fresh FixtureAmigo,
						// carrying over only the nine fields assigned below.
						for (int i = 0; i < fixt.length; i++) {
							FixtureAmigo pe = new FixtureAmigo();

							pe.id_fix = fixt[i].id_fix;
							pe.id_seleccion1 = fixt[i].id_seleccion1;
							pe.id_gruposele = fixt[i].id_gruposele;
							pe.score_seleccion1 = fixt[i].score_seleccion1;
							pe.score_seleccion2 = fixt[i].score_seleccion2;
							pe.abr1 = fixt[i].abr1;
							pe.abr2 = fixt[i].abr2;
							pe.id_seleccion2 = fixt[i].id_seleccion2;
							pe.ngrupo = fixt[i].ngrupo;

							equiposamigo.add(pe);
						}

						return "si";

					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Reached when the status-1 JSON fails to parse a second time; resp is still
					// "", so the caller reports the server as unavailable.
					return resp;
				}
			} catch (Exception e) {
				// Other failures while parsing, such as Gson errors, land here and fall through to
				// the empty result.
				mostrarMensaje("Error de Servidor");
				e.printStackTrace();
			}
		}
		return "";

	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		this.animation.cancel();

		// An empty result covers network errors, unknown status values and parse failures alike.
		if (result.equals("")) {
			Toast t = Toast.makeText(this.context, "Servidor no disponible",
					Toast.LENGTH_SHORT);
			t.show();
		} else if (result.equals("Usuario existente!")) {
			Toast t = Toast.makeText(this.context, "No tiene polla aun",
					Toast.LENGTH_SHORT);
			t.show();
		} else {
			// The extras come from default shared preferences, not from the constructor arguments;
			// a missing key becomes "".
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(context);

			String resu = settings.getString("unombre", "");
			String pais = settings.getString("upais", "");
			String avatar = settings.getString("uavatar", "");
			String genero = settings.getString("ugenero", "");
			String piel = settings.getString("piel", "");
			String peinado = settings.getString("peinado", "");
			String ojos = settings.getString("ojos", "");
			String camiseta = settings.getString("camiseta", "");

			Log.d("FixtureAmigo", String.valueOf(equiposamigo.size()));

			Intent intent = new Intent(this.context, VerPollaMio.class);
			intent.putExtra("name", resu);
			intent.putExtra("pais", pais);
			intent.putExtra("avatar", avatar);
			intent.putExtra("genero", genero);
			intent.putExtra("piel", piel);
			intent.putExtra("peinado", peinado);
			intent.putExtra("ojos", ojos);
			intent.putExtra("camiseta", camiseta);
			this.context.startActivity(intent);
			((Activity) this.context).finish();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Kept running until onPostExecute cancels it.
		image.startAnimation(this.animation);// inici la animacion de la imagen
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// The values 10, 40 and 100 published by doInBackground arrive here but are not displayed.
		super.onProgressUpdate(values);

	}

}
