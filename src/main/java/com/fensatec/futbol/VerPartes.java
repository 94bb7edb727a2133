/*
 * Shows the matches of one knockout round, read from the static list LlenarPartes.equiposamigo,
 * next to the user's avatar. onCreate reads name, pais, tipo and tipot from the extras and draws
 * the avatar from preferences. It then calls llenar, which maps tipot to a round number ng
 * (octavos 9 up to final 13), keeps the entries whose ngrupo equals ng in fixture and
 * clasificados, and binds fixture to UserItemAdapter. ng is shared state: the sigui button and the
 * dialog's pasar button raise it, the ante button lowers it, and llenar or llenaran reload the
 * list from it. The logo, the back key and an empty round each start Perfil with the stored
 * profile extras and finish this activity.
 */
package com.fensatec.futbol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.fensatec.futbol.dao.Fixture;
import com.fensatec.futbol.dao.LlenarPartes;
import com.fensatec.futbol.data.ClasificadoData;
import com.fensatec.futbol.data.FixtureAmigo;
import com.fensatec.futbol.data.FixtureData;
import com.fensatec.futbol.util.Imagenes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerPartes extends Activity {
	public ListView listView;
	/**
	 * Holds the same FixtureAmigo objects as LlenarPartes.equiposamigo, so edits made through it
	 * (desmenuzaroctavos) change the shared entries too; every adapter set here reads this list
	 * directly.
	 */
	public ArrayList<FixtureAmigo> fixture;
	TextView grupo, tno, tp;
	Button sigui, ante;
	Imagenes imagenes;
	RelativeLayout rela;
	int n1 = 0, n2 = 0;
	String aux = "";
	FrameLayout arri, aba;
	ImageView cuerpo, brasos, cara, car, logo;

	// Iniciamos las variables de piel, peinado y demas
	String pei = "", pi = "", oj = "", cami = "";
	/**
	 * Compared as a string with each entry's ngrupo; llenar overwrites it from tipot, sigui and
	 * pasar add one, ante subtracts one.
	 */
	int ng = 1;
	LinearLayout ipe;

	String si = "";
	boolean flag = false;
	int tigr = 1;
	/**
	 * Refilled by llenar and llenaran with the same entries as fixture; it is a separate list, but
	 * the objects in it are shared.
	 */
	public ArrayList<FixtureAmigo> clasificados;
	ArrayList<FixtureData> clasificadosnextronda;
	String moct = "";
	AQuery aq;
	ImageView pelo;
	String idc1 = "", idc2 = "";
	int cont = 0, tipo = 0;
	Map<String, ClasificadoData> map = new HashMap<String, ClasificadoData>();
	String tipot = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.armar_polla);
		imagenes = new Imagenes();
		aq = new AQuery(getApplicationContext());
		rela = (RelativeLayout) findViewById(R.id.fapolla);
		listView = (ListView) findViewById(R.id.listviewp);
		grupo = (TextView) findViewById(R.id.tgrupo);
		tno = (TextView) findViewById(R.id.tna);
		tp = (TextView) findViewById(R.id.tpai);
		sigui = (Button) findViewById(R.id.bsigui);
		ante = (Button) findViewById(R.id.bante);
		arri = (FrameLayout) findViewById(R.id.arriba);
		aba = (FrameLayout) findViewById(R.id.abajo);
		// Inicializamos las imagenes que necesitamos
		cuerpo = (ImageView) findViewById(R.id.icuerpo);
		brasos = (ImageView) findViewById(R.id.ibrasos);
		cara = (ImageView) findViewById(R.id.icara);
		pelo = (ImageView) findViewById(R.id.ipelo);

		sigui.setVisibility(View.INVISIBLE);
		ante.setVisibility(View.INVISIBLE);
		ipe = (LinearLayout) findViewById(R.id.iav);
		car = (ImageView) findViewById(R.id.icargalopo);
		logo = (ImageView) findViewById(R.id.imageView1lpo);
		car.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), "refresh")
				.get());
		logo.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), "ic_ap").get());

		fixture = new ArrayList<FixtureAmigo>();
		clasificados = new ArrayList<FixtureAmigo>();
		clasificadosnextronda = new ArrayList<FixtureData>();

		// Without extras tipot stays empty, so llenar matches none of the round names and filters
		// by the starting ng of 1.
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			String user = extras.getString("name");
			String pai = extras.getString("pais");
			String av = extras.getString("avatar");
			tipo = extras.getInt("tipo");
			tipot = extras.getString("tipot");
			Log.d("user", user);
			Log.d("pais", pai);
			Log.d("avatar", av);
			tno.setText(user);
			tp.setText(pai);
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(getBaseContext());
			// A stored "no" shows one prebuilt avatar image and hides both body frames; any other
			// value, including the empty default, layers the camiseta, piel, ojos and peinado
			// images into the four avatar views.
			String partes = prefs.getString("partes", "");
			if (partes.equals("no")) {
				String avatar = prefs.getString("uavatar", "");
				prefs.getString("ugenero", "");
				ipe.setBackgroundDrawable(imagenes.getAssetImage(getApplicationContext(),
						avatar).get());
				arri.setVisibility(View.INVISIBLE);
				aba.setVisibility(View.INVISIBLE);
			} else {
				// Obtenemos de la memoria la piel, peinado y demás.-
				String piel = prefs.getString("piel", "");
				String peinado = prefs.getString("peinado", "");
				String ojos = prefs.getString("ojos", "");
				String camiseta = prefs.getString("camiseta", "");

				cuerpo.setImageDrawable(imagenes.getAssetImage(getApplicationContext(),
						camiseta).get());

				brasos.setImageDrawable(imagenes.getAssetImage(getApplicationContext(),
						piel).get());

				cara.setImageDrawable(imagenes.getAssetImage(getApplicationContext(),
						ojos).get());

				pelo.setImageDrawable(imagenes.getAssetImage(getApplicationContext(),
						peinado).get());

			}
		}
		// Runs before the listeners are attached; if the round has no entries, this call already
		// starts Perfil and finishes the activity.
		llenar();
		logo.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The view is disabled while the intent is built and enabled again afterwards,
				// which still works because finish only requests the close.
				logo.setEnabled(false);
				SharedPreferences prefs = PreferenceManager
						.getDefaultSharedPreferences(getBaseContext());
				String name = prefs.getString("unombre", "");
				String pais = prefs.getString("upais", "");
				String avatar = prefs.getString("uavatar", "");
				String genero = prefs.getString("ugenero", "");
				// Obtenemos de la memoria la piel, peinado y demás.-
				String piel = prefs.getString("piel", "");
				String peinado = prefs.getString("peinado", "");
				String ojos = prefs.getString("ojos", "");
				String camiseta = prefs.getString("camiseta", "");
				// Carries the same eight preference values, with empty strings for missing keys,
				// as the empty branch of llenar and onBackPressed; keep the three in step.
				Intent n = new Intent(VerPartes.this,
						Perfil.class);
				n.putExtra("name", name);
				n.putExtra("pais", pais);
				n.putExtra("avatar", avatar);
				n.putExtra("genero", genero);

				n.putExtra("piel", piel);
				n.putExtra("peinado", peinado);
				n.putExtra("ojos", ojos);
				n.putExtra("camiseta", camiseta);

				startActivity(n);
				finish();
				logo.setEnabled(true);
			}
		});
		ante.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				ante.setEnabled(false);
				// At round 1, or when the button reads Primera, nothing earlier is loaded and only
				// sigui is re-enabled; otherwise ng steps back one and llenaran reloads without
				// the tipot override.
				if (ng == 1) {
					sigui.setEnabled(true);
				} else {
					if (ante.getText().toString().trim().equals("Primera")) {
						sigui.setEnabled(true);
					} else {
						ng--;
						llenaran();
						ante.setEnabled(true);
					}

				}
				ante.setEnabled(true);
			}
		});
		sigui.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				sigui.setEnabled(false);
				// A Finalizar label stops paging; otherwise ng goes up one and llenar reloads,
				// though llenar replaces ng whenever tipot names one of the five rounds.
				if (sigui.getText().toString().trim().equals("Finalizar")) {
					sigui.setEnabled(true);
				} else {
					ng++;
					llenar();
					sigui.setEnabled(true);
				}
				sigui.setEnabled(true);
			}
		});
		listView.setClickable(false);

		rela.setBackgroundDrawable(imagenes.getAssetImagebitmap(getApplicationContext(),
				"fondogogol").get());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		liberarMemoria();
		this.finish();
	}

	public void liberarMemoria() {
		imagenes.recycleBitmaps();
	}

	/**
	 * Rebuilds fixture for the current round. For example, tipot "cuartos" sets ng to 10, so only
	 * entries whose ngrupo is "10" are kept, and the list gets the title Cuartos de Final.
	 */
	public void llenar() {

		int i = 0, j = 0;
		fixture.clear();
		clasificados.clear();

		// These checks replace any ng set by the paging buttons; when tipot is none of the five
		// names, ng keeps its current value.
		if (tipot.equals("octavos"))
			ng = 9;
		if (tipot.equals("cuartos"))
			ng = 10;
		if (tipot.equals("semifinal"))
			ng = 11;
		if (tipot.equals("terceros"))
			ng = 12;
		if (tipot.equals("final"))
			ng = 13;

		for (i = 0; i < LlenarPartes.equiposamigo.size(); i++) {
			if (LlenarPartes.equiposamigo.get(i).ngrupo.equals(String
					.valueOf(ng))) {
				fixture.add(LlenarPartes.equiposamigo.get(i));
			}
		}
		for (j = 0; j < fixture.size(); j++) {
			clasificados.add(fixture.get(j));

		}

		// A nonempty round gets a title and adapter only when tipot is one of the five names;
		// otherwise the list keeps whatever adapter it had.
		if (fixture.size() != 0) {
			Log.d("tamañopolla", String.valueOf(fixture.size()));
			
			if (tipot.equals("octavos")) {
				grupo.setText("Octavos de Final");
				// For octavos the adapter is set inside ordenar, after the matches are reordered.
				ordenar();}
			if (tipot.equals("cuartos")) {
				grupo.setText("Cuartos de Final");
				Log.d("tamañopolla", String.valueOf(fixture.size()));
				listView.setAdapter(new UserItemAdapter(this,
						android.R.layout.simple_list_item_1, fixture));
			}
			if (tipot.equals("semifinal")) {
				grupo.setText("SemiFinal");
				Log.d("tamañopolla", String.valueOf(fixture.size()));
				listView.setAdapter(new UserItemAdapter(this,
						android.R.layout.simple_list_item_1, fixture));
			}
			if (tipot.equals("terceros")) {
				grupo.setText("Tercero y Cuarto");
				Log.d("tamañopolla", String.valueOf(fixture.size()));
				listView.setAdapter(new UserItemAdapter(this,
						android.R.layout.simple_list_item_1, fixture));
			}
			if (tipot.equals("final")) {
				grupo.setText("Final");
				Log.d("tamañopolla", String.valueOf(fixture.size()));
				listView.setAdapter(new UserItemAdapter(this,
						android.R.layout.simple_list_item_1, fixture));
			}
		} else {

			// No entries for this round: thank the user, hand the stored profile to Perfil and
			// finish.
			Toast.makeText(VerPartes.this, "Gracias", Toast.LENGTH_SHORT)
					.show();
			
			// Recuperado de memoria
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(getBaseContext());
			String name = prefs.getString("unombre", "");
			String pais = prefs.getString("upais", "");
			String avatar = prefs.getString("uavatar", "");
			String genero = prefs.getString("ugenero", "");
			// Obtenemos de la memoria la piel, peinado y demás.-
			String piel = prefs.getString("piel", "");
			String peinado = prefs.getString("peinado", "");
			String ojos = prefs.getString("ojos", "");
			String camiseta = prefs.getString("camiseta", "");
			Intent n = new Intent(VerPartes.this,
					Perfil.class);
			n.putExtra("name", name);
			n.putExtra("pais", pais);
			n.putExtra("avatar", avatar);
			n.putExtra("genero", genero);
			n.putExtra("piel", piel);
			n.putExtra("peinado", peinado);
			n.putExtra("ojos", ojos);
			n.putExtra("camiseta", camiseta);
			startActivity(n);
			finish();

			Log.d("tamañototal",
					String.valueOf(Fixture.equipos.size()));
			// ng is set to the final round's number after the move to Perfil has been requested.
			ng = 13;

		}

	}

	/**
	 * Like llenar, but it filters by ng as it stands, with no tipot override and no title change.
	 * The loop is bounded by Fixture.equipos.size() while entries are read from
	 * LlenarPartes.equiposamigo, so equiposamigo must have at least that many entries or get
	 * throws IndexOutOfBoundsException.
	 */
	public void llenaran() {

		int i = 0;
		fixture.clear();
		clasificados.clear();
		for (i = 0; i < Fixture.equipos.size(); i++) {
			if (LlenarPartes.equiposamigo.get(i).ngrupo.equals(String
					.valueOf(ng))) {
				fixture.add(LlenarPartes.equiposamigo.get(i));
			}
		}
		for (int j = 0; j < fixture.size(); j++) {
			clasificados.add(fixture.get(j));

		}
		if (fixture.size() != 0) {
			Log.d("tamañopolla", String.valueOf(fixture.size()));
			listView.setAdapter(new UserItemAdapter(getApplicationContext(),
					android.R.layout.simple_list_item_1, fixture));
		} else
			ng = 1;

	}

	/**
	 * Back never returns to the previous screen, because super.onBackPressed is not called; it
	 * always opens Perfil with the stored profile and finishes.
	 */
	public void onBackPressed() {
		// Recuperado de memoria
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		String name = prefs.getString("unombre", "");
		String pais = prefs.getString("upais", "");
		String avatar = prefs.getString("uavatar", "");
		String genero = prefs.getString("ugenero", "");
		// Obtenemos de la memoria la piel, peinado y demás.-
		String piel = prefs.getString("piel", "");
		String peinado = prefs.getString("peinado", "");
		String ojos = prefs.getString("ojos", "");
		String camiseta = prefs.getString("camiseta", "");

		Intent n = new Intent(VerPartes.this,
				Perfil.class);
		n.putExtra("name", name);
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
	 * Renders each FixtureAmigo as one match row: two read-only score fields, two flag images
	 * fetched by AQuery under each team's abbreviation, and the two abbreviations as text.
	 */
	public class UserItemAdapter extends ArrayAdapter<FixtureAmigo> {
		private ArrayList<FixtureAmigo> listapais;
		public Context c;

		public UserItemAdapter(Context context, int textViewResourceId,
				ArrayList<FixtureAmigo> listapais) {
			super(context, textViewResourceId, listapais);
			this.c = context;
			this.listapais = listapais;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A recycled row is reused when given and only a missing one is inflated from
			// con_fixture, so every field must be set below or a previous match's values would
			// show.
			View v = convertView;

			FixtureAmigo user = listapais.get(position);

			if (v == null) {
				LayoutInflater vi;
				vi = (LayoutInflater) getContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.con_fixture, null);
			}

			// A null entry leaves the row as it was inflated or recycled.
			if (user != null) {

				EditText re1 = (EditText) v.findViewById(R.id.ep1);
				EditText re2 = (EditText) v.findViewById(R.id.ep2);
				ImageView bandera1 = (ImageView) v.findViewById(R.id.eb1);
				ImageView bandera2 = (ImageView) v.findViewById(R.id.eb2);
				TextView t1 = (TextView) v.findViewById(R.id.et1);
				TextView t2 = (TextView) v.findViewById(R.id.et2);
				// Scores are shown in EditTexts but locked, so the list is display only.
				re1.setEnabled(false);
				re2.setEnabled(false);
				if (re1 != null) {
					re1.setVisibility(View.VISIBLE);
					re1.setText(user.score_seleccion1);
					re1.setEnabled(false);
				}
				if (re2 != null) {
					re2.setVisibility(View.VISIBLE);
					re2.setText(user.score_seleccion2);
					re2.setEnabled(false);
				}

				if (bandera1 != null) {
					// AQuery keeps the flag in memory and file caches and scales it to a target
					// width of 400, with no fallback image, preset or animation.
					aq.id(bandera1)
							.image("http://www.flag-assets.example/ws/assets/"
									+ user.abr1 + ".png", true, true, 400, 0,
									null, 0, 0.0F);
				}
				if (bandera2 != null) {
					aq.id(bandera2)
							.image("http://www.flag-assets.example/ws/assets/"
									+ user.abr2 + ".png", true, true, 400, 0,
									null, 0, 0.0F);
				}
				if (t1 != null) {
					t1.setText(user.abr1);
				}
				if (t2 != null) {
					t2.setText(user.abr2);
				}

			}

			return v;

		}

	}

	/**
	 * Shows a dialog with the names and images of the last two entries of posiciones, the last one
	 * on top. It needs at least two entries, since size()-2 must be a valid index: with four
	 * positions, indices 3 and 2 are shown.
	 */
	public void dialogoclasificados(List<ClasificadoData> posiciones) {
		final Dialog alertDialog = new Dialog(this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.e_pasan);
		// Back and outside taps cannot dismiss it; only the pasar button cancels it.
		alertDialog.setCancelable(false);
		

		TextView t = (TextView) alertDialog.findViewById(R.id.tpai1);
		TextView t2 = (TextView) alertDialog.findViewById(R.id.tpai2);
		ImageView i1 = (ImageView) alertDialog.findViewById(R.id.pai1);
		ImageView i2 = (ImageView) alertDialog.findViewById(R.id.pai2);
		final ImageView ante = (ImageView) alertDialog.findViewById(R.id.iante);
		final ImageView next = (ImageView) alertDialog.findViewById(R.id.inext);
		final Button pasar = (Button) alertDialog.findViewById(R.id.button1pas);
		pasar.setBackgroundDrawable(imagenes
				.getAssetImage(this, "btn").get());

		t.setText(posiciones.get(posiciones.size() - 1).nombre);
		t2.setText(posiciones.get(posiciones.size() - 2).nombre);
		i1.setImageDrawable(imagenes.getAssetImage(this,
				posiciones.get(posiciones.size() - 1).nombre).get());
		i2.setImageDrawable(imagenes.getAssetImage(this,
				posiciones.get(posiciones.size() - 2).nombre).get());
		// The two arrow listeners only disable and re-enable their own view and change no other
		// state.
		ante.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				ante.setEnabled(false);

				ante.setEnabled(true);

			}

		});
		next.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				next.setEnabled(false);

				next.setEnabled(true);
			}

		});
		pasar.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				pasar.setEnabled(false);
				// Unless labeled Finalizar, pasar moves ng up one and reloads through llenar; the
				// dialog is cancelled in either case.
				if (pasar.getText().toString().trim().equals("Finalizar")) {
					pasar.setEnabled(true);
				} else {

					ng++;
					llenar();
					pasar.setEnabled(true);
				}
				alertDialog.cancel();
				pasar.setEnabled(true);
			}

		});

		alertDialog.show();

	}

	/**
	 * Merges record into map keyed by nombre. The first record for a name is stored as is, and
	 * later ones add their puntos to it: if A is stored with 3 points and a record for A with 2
	 * arrives, the stored A becomes 5 and the incoming object is not kept.
	 */
	private void addRecord(Map<String, ClasificadoData> map,
			ClasificadoData record) {
		ClasificadoData inMap = map.get(record.nombre);
		if (inMap == null) {
			inMap = record;
		} else {
			inMap.setPuntos(inMap.puntos + record.puntos);
		}
		// For a name already present, this puts back the same object; otherwise it inserts the new
		// record.
		map.put(record.nombre, inMap);
	}

	/**
	 * Needs at least eight entries in fixture. It swaps the second team (id_seleccion2,
	 * score_seleccion2, abr2) between matches 0 and 1, 2 and 3, 4 and 5, and 6 and 7, then applies
	 * ordenar's order and sets the adapter. For example, A vs B and C vs D become A vs D and C vs
	 * B.
	 */
	public void desmenuzaroctavos() {
		// Octavos
		String p0id2 = fixture.get(0).id_seleccion2;
		String p0idresultado2 = fixture.get(0).score_seleccion2;
		String p0idequipo2 = fixture.get(0).abr2;
		String p0idpunto2 = fixture.get(0).score_seleccion2;

		String p1id2 = fixture.get(1).id_seleccion2;
		String p1idresultado2 = fixture.get(1).score_seleccion2;
		String p1idequipo2 = fixture.get(1).abr2;
		String p1idpunto2 = fixture.get(1).score_seleccion2;

		String p2id2 = fixture.get(2).id_seleccion2;
		String p2idresultado2 = fixture.get(2).score_seleccion2;
		String p2idequipo2 = fixture.get(2).abr2;
		String p2idpunto2 = fixture.get(2).score_seleccion2;

		String p3id2 = fixture.get(3).id_seleccion2;
		String p3idresultado2 = fixture.get(3).score_seleccion2;
		String p3idequipo2 = fixture.get(3).abr2;
		String p3idpunto2 = fixture.get(3).score_seleccion2;

		String p4id2 = fixture.get(4).id_seleccion2;
		String p4idresultado2 = fixture.get(4).score_seleccion2;
		String p4idequipo2 = fixture.get(4).abr2;
		String p4idpunto2 = fixture.get(4).score_seleccion2;

		String p5id2 = fixture.get(5).id_seleccion2;
		String p5idresultado2 = fixture.get(5).score_seleccion2;
		String p5idequipo2 = fixture.get(5).abr2;
		String p5idpunto2 = fixture.get(5).score_seleccion2;

		String p6id2 = fixture.get(6).id_seleccion2;
		String p6idresultado2 = fixture.get(6).score_seleccion2;
		String p6idequipo2 = fixture.get(6).abr2;
		String p6idpunto2 = fixture.get(6).score_seleccion2;

		String p7id2 = fixture.get(7).id_seleccion2;
		String p7idresultado2 = fixture.get(7).score_seleccion2;
		String p7idequipo2 = fixture.get(7).abr2;
		String p7idpunto2 = fixture.get(7).score_seleccion2;

		// Proximos valores Pais1

		fixture.get(0).id_seleccion2 = p1id2;
		fixture.get(0).score_seleccion2 = p1idresultado2;
		fixture.get(0).abr2 = p1idequipo2;
		fixture.get(0).score_seleccion2 = p1idpunto2;

		fixture.get(1).id_seleccion2 = p0id2;
		fixture.get(1).score_seleccion2 = p0idresultado2;
		fixture.get(1).abr2 = p0idequipo2;
		fixture.get(1).score_seleccion2 = p0idpunto2;

		fixture.get(2).id_seleccion2 = p3id2;
		fixture.get(2).score_seleccion2 = p3idresultado2;
		fixture.get(2).abr2 = p3idequipo2;
		fixture.get(2).score_seleccion2 = p3idpunto2;

		fixture.get(3).id_seleccion2 = p2id2;
		fixture.get(3).score_seleccion2 = p2idresultado2;
		fixture.get(3).abr2 = p2idequipo2;
		fixture.get(3).score_seleccion2 = p2idpunto2;

		fixture.get(4).id_seleccion2 = p5id2;
		fixture.get(4).score_seleccion2 = p5idresultado2;
		fixture.get(4).abr2 = p5idequipo2;
		fixture.get(4).score_seleccion2 = p5idpunto2;

		fixture.get(5).id_seleccion2 = p4id2;
		fixture.get(5).score_seleccion2 = p4idresultado2;
		fixture.get(5).abr2 = p4idequipo2;
		fixture.get(5).score_seleccion2 = p4idpunto2;

		fixture.get(6).id_seleccion2 = p7id2;
		fixture.get(6).score_seleccion2 = p7idresultado2;
		fixture.get(6).abr2 = p7idequipo2;
		fixture.get(6).score_seleccion2 = p7idpunto2;

		fixture.get(7).id_seleccion2 = p6id2;
		fixture.get(7).score_seleccion2 = p6idresultado2;
		fixture.get(7).abr2 = p6idequipo2;
		fixture.get(7).score_seleccion2 = p6idpunto2;

		// Cuartos

		FixtureAmigo p0 = fixture.get(0);
		FixtureAmigo p1 = fixture.get(2);
		FixtureAmigo p2 = fixture.get(1);
		FixtureAmigo p3 = fixture.get(3);
		FixtureAmigo p4 = fixture.get(4);
		FixtureAmigo p5 = fixture.get(6);
		FixtureAmigo p6 = fixture.get(5);
		FixtureAmigo p7 = fixture.get(7);

		// Only these eight are added back, so any entries past index 7 are dropped from fixture.
		fixture.clear();
		fixture.add(p0);
		fixture.add(p1);
		fixture.add(p2);
		fixture.add(p3);
		fixture.add(p4);
		fixture.add(p5);
		fixture.add(p6);
		fixture.add(p7);
		Log.d("tamañopolla", String.valueOf(fixture.size()));
		listView.setAdapter(new UserItemAdapter(getApplicationContext(),
				android.R.layout.simple_list_item_1, fixture));

	}

	/**
	 * Reorders the first eight matches to 0, 2, 1, 3, 4, 6, 5, 7 and binds the list; with fewer
	 * than eight entries get throws IndexOutOfBoundsException. llenar calls it only for octavos.
	 */
	public void ordenar() {

		// Cuartos

		FixtureAmigo p0 = fixture.get(0);
		FixtureAmigo p1 = fixture.get(2);
		FixtureAmigo p2 = fixture.get(1);
		FixtureAmigo p3 = fixture.get(3);
		FixtureAmigo p4 = fixture.get(4);
		FixtureAmigo p5 = fixture.get(6);
		FixtureAmigo p6 = fixture.get(5);
		FixtureAmigo p7 = fixture.get(7);

		// The same list object is cleared and refilled, so fixture keeps its identity while
		// dropping any entries past the eighth.
		fixture.clear();
		fixture.add(p0);
		fixture.add(p1);
		fixture.add(p2);
		fixture.add(p3);
		fixture.add(p4);
		fixture.add(p5);
		fixture.add(p6);
		fixture.add(p7);
		Log.d("tamañopolla", String.valueOf(fixture.size()));
		listView.setAdapter(new UserItemAdapter(getApplicationContext(),
				android.R.layout.simple_list_item_1, fixture));

	}

}
