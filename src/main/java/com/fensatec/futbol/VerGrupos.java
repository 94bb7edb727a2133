/*
 * Shows a list of football groups with a header for the signed-in user's name, country and avatar.
 * The list starts as the shared ListaGrupo.equipos. Scrolling to the end runs LoadDataTask, which
 * fetches the next page using the ListaGrupo.ini/fin window and appends it to that shared list.
 * Typing in the search box runs ListaGrupo2, whose results replace the adapter only while that
 * task is still the latest in busqueda. Each row's button opens the group's members through
 * Integrantes, directly for the group's creator and after an access-code dialog for anyone else.
 * Both the back arrow and the back key rebuild a Perfil intent from SharedPreferences and finish.
 */
package com.fensatec.futbol;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.costum.android.widget.LoadMoreListView;
import com.costum.android.widget.LoadMoreListView.OnLoadMoreListener;
import com.fensatec.futbol.dao.Integrantes;
import com.fensatec.futbol.dao.ListaGrupo;
import com.fensatec.futbol.data.GrupoData;
import com.fensatec.futbol.util.ImageLoader;
import com.fensatec.futbol.util.Imagenes;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.LinkedList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class VerGrupos extends ListActivity {
	ImageView brasos, cuerpo, cara, pelo, lmundial, atras, progress;
	public ArrayList<GrupoData> lista;
	FrameLayout bottomLayer, topLayer;
	LinearLayout avatarLayout;
	TextView nombre, pais;
	EditText searchBox;
	/**
	 * Latest search task, or null once the box is cleared; ListaGrupo2.onPostExecute compares
	 * itself with this field so that only the newest search may replace the list.
	 */
	ListaGrupo2 busqueda;
	AQuery query;
	public ImageLoader imageLoader;
	Imagenes imagenes;
	/**
	 * Asset names of the layered avatar parts, read from preferences in onCreate when the header
	 * avatar is built from parts.
	 */
	String aux = "", hairStyle = "", skinColor = "", eyeColor = "", cami = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ver_grupos);
		imageLoader = new ImageLoader(this);
		query = new AQuery(getApplicationContext());
		imagenes = new Imagenes();
		lista = new ArrayList<GrupoData>();
		avatarLayout = (LinearLayout) findViewById(R.id.iavg);
		nombre = (TextView) findViewById(R.id.tnag);
		searchBox = (EditText) findViewById(R.id.editText1);
		topLayer = (FrameLayout) findViewById(R.id.arriba);
		bottomLayer = (FrameLayout) findViewById(R.id.abajo);
		pais = (TextView) findViewById(R.id.tpaig);
		atras = (ImageView) findViewById(R.id.imageView1grup);
		progress = (ImageView) findViewById(R.id.icargalogrup);
		RelativeLayout rela = (RelativeLayout) findViewById(R.id.fapollag);
		cuerpo = (ImageView) findViewById(R.id.icuerpo);
		brasos = (ImageView) findViewById(R.id.ibrasos);
		cara = (ImageView) findViewById(R.id.icara);
		pelo = (ImageView) findViewById(R.id.ipelo);

		searchBox.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Blank or whitespace-only text restores the full shared list, and nulling
				// busqueda makes any search still running fail the this == busqueda check, so its
				// result is dropped.
				if (s.toString().trim().length() == 0) {
					busqueda = null;
					llenar();
				} else {
					// Every keystroke starts a new task and records it as the latest. Uri.encode
					// keeps the typed text inside the last path segment, e.g. "los amigos" becomes
					// "los%20amigos".
					ListaGrupo2 tarea = new ListaGrupo2(VerGrupos.this);
					busqueda = tarea;
					tarea.execute("http://www.servidor.example/ws/api/getgruposcaja/grupo/"
							+ Uri.encode(s.toString()));

				}
			}

		});

		

		ImageView logm = (ImageView) findViewById(R.id.imageView3);
		logm.setBackgroundDrawable(imagenes.getAssetImage(
				getApplicationContext(), "logomun").get());

		// The extras only supply the name and country text; the header images come from
		// preferences, and the "avatar" extra is read without being used.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String user = extras.getString("name");
			String pai = extras.getString("pais");
			extras.getString("avatar");
			nombre.setText(String.valueOf(user));
			pais.setText(String.valueOf(pai));
			SharedPreferences preferences = PreferenceManager
					.getDefaultSharedPreferences(getBaseContext());
			String result = preferences.getString("partes", "");
			// A "partes" value of "no" means the whole avatar is one asset named by "uavatar", so
			// the layer frames are hidden. Any other value, including a missing key read as "",
			// stacks four part images named in preferences over the "circu" background.
			if (result.equals("no")) {
				String avatar = preferences.getString("uavatar", "");
				Log.d("paetesss", result);
				Log.d("avatarrrrrrrrr", avatar);
				avatarLayout.setBackgroundDrawable(imagenes
						.getAssetImage(getApplicationContext(), avatar).get());
				topLayer.setVisibility(View.INVISIBLE);
				bottomLayer.setVisibility(View.INVISIBLE);
			} else {
				Log.d("paetesss2", result);
				avatarLayout.setBackgroundDrawable(imagenes
						.getAssetImage(getApplicationContext(), "circu").get());
				cami = preferences.getString("camiseta", "");
				skinColor = preferences.getString("piel", "");
				eyeColor = preferences.getString("ojos", "");
				hairStyle = preferences.getString("peinado", "");
				Log.d("camisa", cami);
				Log.d("pie", skinColor);
				Log.d("ojos", eyeColor);
				Log.d("peinado", hairStyle);
				cuerpo.setImageDrawable(imagenes.getAssetImage(
						getApplicationContext(), cami).get());
				brasos.setImageDrawable(imagenes.getAssetImage(
						getApplicationContext(), skinColor).get());
				cara.setImageDrawable(imagenes.getAssetImage(
						getApplicationContext(), eyeColor).get());
				pelo.setImageDrawable(imagenes.getAssetImage(
						getApplicationContext(), hairStyle).get());
			}

		}

		// Reads the profile back from preferences rather than from this activity's intent, so
		// Perfil receives the currently saved values. The button is disabled while the click runs.
		atras.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				atras.setEnabled(false);
				SharedPreferences preferences = PreferenceManager
						.getDefaultSharedPreferences(getBaseContext());
				String result = preferences.getString("unombre", "");
				String pais = preferences.getString("upais", "");
				String avatar = preferences.getString("uavatar", "");
				String genero = preferences.getString("ugenero", "");
				String piel = preferences.getString("piel", "");
				String peinado = preferences.getString("peinado", "");
				String ojos = preferences.getString("ojos", "");
				String camiseta = preferences.getString("camiseta", "");

				Intent n = new Intent(VerGrupos.this, Perfil.class);
				n.putExtra("name", result);
				n.putExtra("pais", pais);
				n.putExtra("avatar", avatar);
				n.putExtra("genero", genero);
				n.putExtra("piel", piel);
				n.putExtra("peinado", peinado);
				n.putExtra("ojos", ojos);
				n.putExtra("camiseta", camiseta);
				startActivity(n);
				finish();
				atras.setEnabled(true);

			}
		});
		rela.setBackgroundDrawable(imagenes.getAssetImagebitmap(
				getApplicationContext(), "fondogogol").get());

		// Shows whatever ListaGrupo.equipos already holds; more rows arrive only through the
		// load-more listener below.
		llenar();
		((LoadMoreListView) getListView())
				.setOnLoadMoreListener(new OnLoadMoreListener() {

					// Runs when the list is scrolled to its end. It requests the page for the
					// stored user id between ListaGrupo.ini and ListaGrupo.fin, and LoadDataTask
					// moves that window forward by one for each row received.
					public void onLoadMore() {

						SharedPreferences preferences = PreferenceManager
								.getDefaultSharedPreferences(getBaseContext());
						String iu = preferences.getString("idusuario", "");
						new LoadDataTask()
								.execute("http://www.servidor.example/ws/api/getgruposusers/id/"
										+ iu
										+ "/start/"
										+ ListaGrupo.ini
										+ "/fin/"
										+ ListaGrupo.fin);

					}
				});
	}

	/**
	 * The adapter wraps the static ListaGrupo.equipos list itself, so rows that LoadDataTask
	 * appends show up after notifyDataSetChanged without building a new adapter.
	 */
	public void llenar() {
		setListAdapter(new UserItemAdapter(getApplicationContext(),
				android.R.layout.simple_list_item_1, ListaGrupo.equipos));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the bitmaps held by Imagenes once the activity is torn down.
		liberarMemoria();
		this.finish();
	}

	public void liberarMemoria() {
		imagenes.recycleBitmaps();

	}

	@Override
	public void onBackPressed() {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		String result = preferences.getString("unombre", "");
		String pais = preferences.getString("upais", "");
		String avatar = preferences.getString("uavatar", "");
		String genero = preferences.getString("ugenero", "");

		String piel = preferences.getString("piel", "");
		String peinado = preferences.getString("peinado", "");
		String ojos = preferences.getString("ojos", "");
		String camiseta = preferences.getString("camiseta", "");

		Intent n = new Intent(this, Perfil.class);
		n.putExtra("name", result);
		n.putExtra("pais", pais);
		n.putExtra("avatar", avatar);
		n.putExtra("genero", genero);
		n.putExtra("piel", piel);
		n.putExtra("peinado", peinado);
		n.putExtra("ojos", ojos);
		n.putExtra("camiseta", camiseta);
		startActivity(n);
		finish();
	}

	/**
	 * Asks for a group's access code before its members are shown. cod is the expected code; the
	 * other three arguments are passed to Integrantes on a match. The adapter calls this for
	 * groups the current user did not create.
	 */
	public void dialogo(String cod, String idusuariogrupo, String des_grup,
			String id_usua) {

		final String cod2 = cod;
		
		final String idusuariogrupo2=idusuariogrupo;
		final String des_grup2=des_grup;
		final String id_usua2=id_usua;

		final Dialog alertDialog = new Dialog(this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.dialogo_codigo);
		// Not cancelable, so the dialog closes only through its back button or after crear handles
		// the input.
		alertDialog.setCancelable(false);
		final Button crear = (Button) alertDialog
				.findViewById(R.id.bcrearb);
		Button atras = (Button) alertDialog
				.findViewById(R.id.batrasb);
		final EditText grupo = (EditText) alertDialog
				.findViewById(R.id.egrupob);

		crear.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				crear.setEnabled(false);
				grupo.setError(null);

				boolean esError = false;
				String codi = grupo.getText().toString().trim();

				// An empty trimmed entry marks the field with an error and leaves the dialog open
				// for another try.
				if (codi.length() == 0) {
					grupo.setError("Ingrese Codigo");
					esError = true;
					crear.setEnabled(true);
				} 

				if (!esError) {
					// Exact, case-sensitive comparison. A match loads the members and closes the
					// dialog. A mismatch shows a toast and also closes the dialog, so the user has
					// to tap the row again.
					if (codi.equals(cod2)) {
						Integrantes tarea = new Integrantes(
								VerGrupos.this,
								progress,
								idusuariogrupo2,des_grup2,id_usua2);
						tarea.execute("http://www.servidor.example/ws/api/getuserxgrupo/id/"
								+ idusuariogrupo2);

						alertDialog.cancel();
						crear.setEnabled(true);
					} else {
						Toast.makeText(VerGrupos.this, "Codigo invalido",
								Toast.LENGTH_SHORT).show();
						alertDialog.cancel();
					}
					
				}
				// Re-enables the button whichever branch ran above.
				crear.setEnabled(true);

			}

		});

		
		atras.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				alertDialog.cancel();
			}

		});

		alertDialog.show();
	}

	/**
	 * Fetches one page of groups on a worker thread into nuevos. onPostExecute then appends them
	 * to the shared list on the UI thread.
	 */
	private class LoadDataTask extends AsyncTask<String, Integer, String> {

		// Rows read on the worker thread; the list shown only changes on the UI thread
		LinkedList<GrupoData> nuevos = new LinkedList<GrupoData>();

		@Override
		public String doInBackground(String... params) {
			// When cancelled before starting, AsyncTask calls onCancelled instead of
			// onPostExecute, and onCancelled still ends the loading footer.
			if (isCancelled()) {
				return null;
			}

			// Construyo el objeto cliente
			String url = params[0];
			DefaultHttpClient cliente = new DefaultHttpClient();
			// Defino a que servidor me voy a conectar
			HttpGet httpget = new HttpGet(url);
			// Stays "" if the request fails. The finally block still parses it, the JSON parse
			// fails, men stays "", and the method returns "".
			String html = "";
			publishProgress(10);

			try {
				// Ejecuto la peticion GET y cargo el resultado en un objeto
				// de tipo HttpResponse
				HttpResponse respuesta = cliente.execute(httpget);
				InputStream contenido = respuesta.getEntity().getContent();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(contenido));
				publishProgress(40);
				String data = null;
				// readLine drops line breaks, so the body lines are joined without separators;
				// this suits a JSON body.
				while ((data = reader.readLine()) != null) {
					html += data;
				}
				reader.close();
				contenido.close();
				publishProgress(100);

			} catch (MalformedURLException e) {

				e.printStackTrace();
			} catch (IOException e) {

				e.printStackTrace();
			} catch (IllegalArgumentException e) {

				e.printStackTrace();
			} catch (Exception e) {

				e.printStackTrace();
			} finally {
				// Parsing sits in finally, so it runs both after a successful read and after any
				// caught failure.
				cliente.getConnectionManager().shutdown();

				try {
					Log.d("Registro", String.valueOf(html.toString()));
					String men = "";
					JSONObject respJSON;
					try {
						respJSON = new JSONObject(html.toString());
						men = respJSON.getString("status");
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// A "status" of "0" yields the sentinel "Usuario existente!", which
					// onPostExecute treats as no data. A status of "1" means the rows are under
					// key "0". Any other status falls through to "".
					if (men.equals("0")) {
						return "Usuario existente!";
					} else if (men.equals("1")) {
						Gson gson;
						try {
							gson = new Gson();

							JSONObject respJSON2 = new JSONObject(
									html.toString());
							// getString returns the JSON text of the value stored under "0", and
							// Gson parses that text into the GrupoData array.
							String cad = respJSON2
									.getString("0");
							GrupoData equ2[] = gson.fromJson(
									cad, GrupoData[].class);
							for (int i = 0; i < equ2.length; i++) {
								// Each received row moves both bounds forward by one, so the next
								// request starts after the rows already loaded. For example, ini 0
								// and fin 10 with 10 rows become 10 and 20. An empty array leaves
								// the window unchanged and still returns "si" with nothing added.
								ListaGrupo.ini = ListaGrupo.ini + 1;
								ListaGrupo.fin = ListaGrupo.fin + 1;

								// Copies each field into a new GrupoData before it is queued in
								// nuevos.
								GrupoData lo = new GrupoData();
								lo.id_usuariogrupo = equ2[i].id_usuariogrupo;
								lo.des_grupo = equ2[i].des_grupo;
								lo.img_avatar = equ2[i].img_avatar;
								lo.id_usua = equ2[i].id_usua;
								lo.nom_usua = equ2[i].nom_usua;
								lo.ape_usua = equ2[i].ape_usua;
								lo.id_avat = equ2[i].id_avat;
								lo.genero = equ2[i].genero;
								lo.piel = equ2[i].piel;
								lo.ojos = equ2[i].ojos;
								lo.camiseta = equ2[i].camiseta;
								lo.peinado = equ2[i].peinado;
								nuevos.add(lo);
							}
							return "si";
						} catch (JSONException e) {
							e.printStackTrace();
						}
						return "";
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// "" and the status-0 sentinel only end the footer. "si" appends nuevos to the shared
			// list and refreshes whatever adapter is current. If a search adapter is showing, the
			// new rows appear once the search box is cleared and llenar runs.
			if (result.equals("")) {
				((LoadMoreListView) getListView()).onLoadMoreComplete();
			} else if (result.equals("Usuario existente!")) {
				((LoadMoreListView) getListView()).onLoadMoreComplete();
			} else {
				ListaGrupo.equipos.addAll(nuevos);
				((BaseAdapter) getListAdapter())
						.notifyDataSetChanged();
				((LoadMoreListView) getListView()).onLoadMoreComplete();
			}

		}

		/**
		 * Ends the load-more footer so the list can request again.
		 */
		@Override
		protected void onCancelled() {
			((LoadMoreListView) getListView()).onLoadMoreComplete();
		}
	}

	/**
	 * Builds one row per group. Because isEnabled returns false, the rows themselves are not
	 * clickable and only each row's button reacts.
	 */
	public class UserItemAdapter extends ArrayAdapter<GrupoData> {

		private LinkedList<GrupoData> listapais2;

		public UserItemAdapter(Context context, int textViewResourceId,
				LinkedList<GrupoData> listapais) {
			super(context, textViewResourceId, listapais);
			this.listapais2 = listapais;
		}

		@Override
		public boolean isEnabled(int position) {
			return false;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses convertView when given one; the listener, texts, colours and layer visibility
			// are set again for each row.
			View v = convertView;
			final GrupoData user = listapais2.get(position);
			if (v == null) {
				LayoutInflater vi;
				vi = (LayoutInflater) getContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.con_lgrupo, null);
			}
			if (user != null) {
				LinearLayout avatarLayout = (LinearLayout) v
						.findViewById(R.id.imageView1);

				FrameLayout topLayer = (FrameLayout) v
						.findViewById(R.id.arriba);
				FrameLayout bottomLayer = (FrameLayout) v
						.findViewById(R.id.abajo);

				ImageView cuerpo = (ImageView) v.findViewById(R.id.icuerpo);
				ImageView brasos = (ImageView) v.findViewById(R.id.ibrasos);
				ImageView cara = (ImageView) v.findViewById(R.id.icara);
				ImageView pelo = (ImageView) v.findViewById(R.id.ipelo);
				ImageView ano = (ImageView) v.findViewById(R.id.iano);
				TextView t1 = (TextView) v.findViewById(R.id.textView1);
				TextView t2 = (TextView) v.findViewById(R.id.textView2);
				final Button ver = (Button) v.findViewById(R.id.button1);

				ver.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						ver.setEnabled(false);
						SharedPreferences preferences = PreferenceManager
								.getDefaultSharedPreferences(getBaseContext());

						String iu = preferences
								.getString("idusuario", "");
						// The group's creator, matched against the stored "idusuario", opens the
						// member list directly; anyone else must enter the access code.
						if(user.id_usua.equals(iu))
						{
							Integrantes tarea = new Integrantes(
							VerGrupos.this,
							progress,
							user.id_usuariogrupo,user.des_grupo,user.id_usua);
					tarea.execute("http://www.servidor.example/ws/api/getuserxgrupo/id/"
							+ user.id_usuariogrupo);
						}
						else
						{
						// The expected code is the group id followed by "2014", e.g. id "15" gives
						// "152014".
						dialogo(user.id_usuariogrupo + "2014",user.id_usuariogrupo,user.des_grupo,user.id_usua);
						}
						ver.setEnabled(true);
					}

				});
				if (t1 != null) {
					SharedPreferences preferences = PreferenceManager
							.getDefaultSharedPreferences(getBaseContext());

					String iu = preferences
							.getString("idusuario", "");
					// Groups created by the current user are shown in blue, all others in white.
					if(user.id_usua.equals(iu))
					{
						t1.setTextColor(Color.BLUE);
					}
					else
					{
						t1.setTextColor(Color.WHITE);
					}
					t1.setText(user.des_grupo);
				}
				if (t2 != null) {
					SharedPreferences preferences = PreferenceManager
							.getDefaultSharedPreferences(getBaseContext());

					String iu = preferences
							.getString("idusuario", "");
					if(user.id_usua.equals(iu))
					{
						t2.setTextColor(Color.BLUE);
					}
					else
					{
						t2.setTextColor(Color.WHITE);
					}
					
					t2.setText("Creado por " + user.nom_usua+" "+user.ape_usua);
				}
				if (avatarLayout != null) {
					// An "anonimo" avatar is a single image chosen by gender: "m" in any case
					// loads "anonimoh", anything else loads "anonimom", and the layered frames are
					// hidden. Otherwise the four part images are loaded from the server by their
					// asset names over the "circu" background.
					if (user.img_avatar.equals("anonimo")) {
						if (user.genero.equalsIgnoreCase("m")) {
							String aux = user.img_avatar + "h";
							// AQuery caches the image in memory and on disk and downsamples it to
							// a width of 400.
							query.id(ano)
									.image("http://www.servidor.example/ws/assets/"
											+ aux + ".png", true, true, 400,
											0, null, 0, 0);
							ano.setVisibility(View.VISIBLE);
							topLayer.setVisibility(View.GONE);
							bottomLayer.setVisibility(View.GONE);

						} else {
							String aux = user.img_avatar + "m";
							query.id(ano)
									.image("http://www.servidor.example/ws/assets/"
											+ aux + ".png", true, true, 400,
											0, null, 0, 0);
							ano.setVisibility(View.VISIBLE);
							topLayer.setVisibility(View.GONE);
							bottomLayer.setVisibility(View.GONE);
						}
					} else {
						avatarLayout.setBackgroundDrawable(imagenes
								.getAssetImage(getApplicationContext(), "circu")
								.get());
						ano.setVisibility(View.GONE);
						topLayer.setVisibility(View.VISIBLE);
						bottomLayer.setVisibility(View.VISIBLE);
						query.id(cuerpo)
								.image("http://www.servidor.example/ws/assets/"
										+ user.camiseta + ".png", true, true,
										400, 0, null, 0, 0);
						query.id(brasos)
								.image("http://www.servidor.example/ws/assets/"
										+ user.piel + ".png", true, true, 400,
										0, null, 0, 0);
						query.id(cara)
								.image("http://www.servidor.example/ws/assets/"
										+ user.ojos + ".png", true, true, 400,
										0, null, 0, 0);
						query.id(pelo)
								.image("http://www.servidor.example/ws/assets/"
										+ user.peinado + ".png", true, true,
										400, 0, null, 0, 0);
					}
				}

			}
			return v;

		}

	}
	
	/**
	 * Search task that collects its results in its own equipos2 and never changes the shared list.
	 * It shows them in a new adapter only if it is still the latest search.
	 */
	public class ListaGrupo2 extends AsyncTask<String, Integer, String> {

		Context contextor;
		public LinkedList<GrupoData> equipos2;

		public ListaGrupo2(Context c) {
			contextor = c;
			equipos2 = new LinkedList<GrupoData>();
		}

		// Los avisos se muestran desde el hilo de la interfaz
		private void mostrarMensaje(final String mensaje) {
			VerGrupos.this.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(contextor, mensaje, Toast.LENGTH_SHORT).show();
				}
			});
		}

		@Override
		public String doInBackground(String... params) {
			// Construyo el objeto cliente
			String url = params[0];
			DefaultHttpClient cliente = new DefaultHttpClient();
			// Defino a que servidor me voy a conectar
			HttpGet httpget = new HttpGet(url);
			String html = "";
			publishProgress(10);

			try {
				// Ejecuto la peticion GET y cargo el resultado en un objeto
				// de tipo HttpResponse
				HttpResponse respuesta = cliente.execute(httpget);
				InputStream contenido = respuesta.getEntity().getContent();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(contenido));
				publishProgress(40);
				String data = null;
				while ((data = reader.readLine()) != null) {
					html += data;
				}
				reader.close();
				contenido.close();
				publishProgress(100);
			} catch (MalformedURLException e) {
				// Network failures show "Error"; the finally block still runs and returns "".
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
				cliente.getConnectionManager().shutdown();
				try {
					Log.d("Registro", String.valueOf(html.toString()));
					String men = "";
					JSONObject respJSON;
					try {
						respJSON = new JSONObject(html.toString());
						men = respJSON.getString("status");
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// Same status handling as LoadDataTask, but without moving the page window.
					if (men.equals("0")) {
						return "Usuario existente!";
					} else if (men.equals("1")) {
						Gson gson;
						try {
							gson = new Gson();

							JSONObject respJSON2 = new JSONObject(
									html.toString());
							String cad = respJSON2
									.getString("0");
							GrupoData equ[] = gson.fromJson(
									cad, GrupoData[].class);
							for (int i = 0; i < equ.length; i++) {

								GrupoData lol = new GrupoData();
								lol.id_usuariogrupo = equ[i].id_usuariogrupo;
								lol.des_grupo = equ[i].des_grupo;
								lol.img_avatar = equ[i].img_avatar;
								lol.id_usua = equ[i].id_usua;
								lol.nom_usua = equ[i].nom_usua;
								lol.ape_usua = equ[i].ape_usua;
								lol.id_avat = equ[i].id_avat;
								lol.genero = equ[i].genero;
								lol.piel = equ[i].piel;
								lol.ojos = equ[i].ojos;
								lol.camiseta = equ[i].camiseta;
								lol.peinado = equ[i].peinado;
								equipos2
										.add(lol);

							}
		
							return "si";
						} catch (JSONException e) {
							e.printStackTrace();
						}
						return "";
					}

				} catch (Exception e) {

					// Reached on other failures in the parsing block, such as a Gson parse error,
					// which is an unchecked exception.
					mostrarMensaje("Error de Servidor");
					e.printStackTrace();
				}
			}
			return "";
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Empty and sentinel results are only logged, and the list currently shown is left as
			// it is.
			if (result.equals("")) {
				Log.d("no disponible", "no disponible");
			} else if (result.equals("Usuario existente!")) {
				Log.d("no disponible", "no disponible");
			} else if (this == busqueda) {
				setListAdapter(new UserItemAdapter(getApplicationContext(),
						android.R.layout.simple_list_item_1, equipos2));
			}

		}

		/**
		 * Ends the list's load-more footer.
		 */
		@Override
		protected void onCancelled() {
			((LoadMoreListView) getListView()).onLoadMoreComplete();
		}
	}

}
