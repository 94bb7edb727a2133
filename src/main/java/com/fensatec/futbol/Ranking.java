/*
 * Shows the ranking rows of the static list Rank.rank in a ListView, with each row giving the full
 * name, country and score. The back arrow reads eight profile keys from the default preferences,
 * passes them to a new Perfil as extras and finishes this screen. Every bitmap that Imagenes loads
 * for the background is recycled when the activity is destroyed, so Imagenes must stay the same
 * object from onCreate to onDestroy.
 */
package com.fensatec.futbol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensatec.futbol.dao.Rank;
import com.fensatec.futbol.data.RankingData;
import com.fensatec.futbol.util.Imagenes;
import com.fensatec.futbol.util.Utils;

import java.util.ArrayList;

/**
 * Ranking of a group. dao/Rank fills the static Rank.rank and opens this screen with the extra
 * "idgrupo"; the rows are shown in the order the server sent them (name, country, puntaje). Going
 * back opens Perfil with the profile rebuilt from preferences, as the other screens do.
 */
public class Ranking extends Activity {

	ListView listView;
	public ArrayList<RankingData> lista;
	ImageView atras;
	TextView titulo;
	RelativeLayout rela;
	/**
	 * Kept as a field because liberarMemoria has to reach the same Imagenes that loaded the
	 * background.
	 */
	Imagenes imagenes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ranking);
		imagenes = new Imagenes();
		Utils.updateLanguage(getApplicationContext(), "es");
		rela = (RelativeLayout) findViewById(R.id.franking);
		atras = (ImageView) findViewById(R.id.imageView1rank);
		titulo = (TextView) findViewById(R.id.tnrank);
		listView = (ListView) findViewById(R.id.listviewrank);
		titulo.setText("Ranking");

		// The asset "fondogogol" is loaded through Imagenes and not through resources, so
		// recycleBitmaps can free it in onDestroy.
		rela.setBackgroundDrawable(imagenes.getAssetImagebitmap(getApplicationContext(), "fondogogol").get());

		atras.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				atras.setEnabled(false);
				volverPerfil();
				atras.setEnabled(true);
			}
		});

		llenar();
	}

	public void llenar() {
		// Copies Rank.rank into a new ArrayList, so later changes to the static list do not reach
		// the adapter. The copy constructor throws if Rank.rank is null, so the list must be
		// filled before this screen opens.
		lista = new ArrayList<RankingData>(Rank.rank);
		// simple_list_item_1 is only there to satisfy the constructor, because getView below
		// inflates con_ranking itself and never calls super.
		UserItemAdapter adapter = new UserItemAdapter(getApplicationContext(), android.R.layout.simple_list_item_1, lista);
		listView.setAdapter(adapter);
	}

	/**
	 * Opens Perfil with the extras rebuilt from the saved profile and closes this screen.
	 */
	public void volverPerfil() {
		// Missing keys become "" rather than null, so Perfil always gets all eight extras.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		String nom = prefs.getString("unombre", "");
		String pa = prefs.getString("upais", "");
		String av = prefs.getString("uavatar", "");
		String ge = prefs.getString("ugenero", "");
		String pi = prefs.getString("piel", "");
		String pei = prefs.getString("peinado", "");
		String oj = prefs.getString("ojos", "");
		String ca = prefs.getString("camiseta", "");

		Intent n = new Intent(Ranking.this, Perfil.class);
		n.putExtra("name", nom);
		n.putExtra("pais", pa);
		n.putExtra("avatar", av);
		n.putExtra("genero", ge);
		n.putExtra("piel", pi);
		n.putExtra("peinado", pei);
		n.putExtra("ojos", oj);
		n.putExtra("camiseta", ca);
		startActivity(n);
		// The screen finishes after it opens Perfil, so going back from Perfil does not return
		// here.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		liberarMemoria();
	}

	public void liberarMemoria() {
		imagenes.recycleBitmaps();
	}

	public class UserItemAdapter extends ArrayAdapter<RankingData> {

		/**
		 * This is the same list object the ArrayAdapter holds, so position indexes both in the
		 * same way.
		 */
		private ArrayList<RankingData> listarank;

		public UserItemAdapter(Context context, int textViewResourceId, ArrayList<RankingData> listarank) {
			super(context, textViewResourceId, listarank);
			this.listarank = listarank;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			RankingData user = listarank.get(position);
			// Recycled rows are reused as they are; con_ranking is inflated only when the ListView
			// has no view to hand back.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.con_ranking, null);
			}
			// A null entry leaves the row's texts untouched.
			if (user != null) {
				TextView t1 = (TextView) v.findViewById(R.id.textView1);
				TextView t2 = (TextView) v.findViewById(R.id.textView2);
				TextView t3 = (TextView) v.findViewById(R.id.textView3);
				// First name and surname are joined with one space, e.g. "Ana" and "Prueba" give
				// "Ana Prueba".
				t1.setText(user.nom_usua + " " + user.ape_usua);
				t2.setText(user.pais);
				t3.setText(user.puntaje);
			}
			return v;
		}
	}
}
