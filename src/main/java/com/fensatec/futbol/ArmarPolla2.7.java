package com.fensatec.futbol;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.fensatec.futbol.dao.RScoreusuario;
import com.fensatec.futbol.data.ClasificadoData;
import com.fensatec.futbol.data.FixtureData;
import com.fensatec.futbol.util.Imagenes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArmarPolla2 extends Activity {

	public ArrayList<FixtureData> cuartos;
	public ArrayList<FixtureData> semifinal;
	public ArrayList<FixtureData> finall;
	public ArrayList<FixtureData> terceros;
	String saliodia = "";

	int ng = 1;
	String si = "";
	String idc1 = "";
	String idc2 = "";
	int contaoc = 57;
	AQuery aq;
	Imagenes i;

	List<ClasificadoData> peopleByAge = null;
	public String[] resultado1 = null;
	public String[] resultado2 = null;
	ArrayList<ClasificadoData> clasificadosdialogo = null;
	public ArrayList<FixtureData> fixture ;

	Map<String, ClasificadoData> map = new HashMap<String, ClasificadoData>();

	
	public void metodoarray() {
		if (ng == 9) {
			// ordena los clasificados por posicion
			Collections.sort(clasificadosdialogo, new Comparator<ClasificadoData>() {
				@Override
				public int compare(ClasificadoData t1, ClasificadoData t2) {
					return (Integer.parseInt(t1.getPosi()) - Integer.parseInt(t2.getPosi()));
				}
			});
			Log.d("equiposordenados", String.valueOf(clasificadosdialogo.size()));
			Log.d("equiposordenados", "---------------------------------");
			for (ClasificadoData p : clasificadosdialogo) {
				Log.d("equipo-puntos", String.valueOf(p.nombre + "-" + p.getPosi()));
			}
			FixtureData f;
			FixtureData f1;
			FixtureData f2;
			FixtureData f3;
			String titu = "Cuartos de Final";
			f = new FixtureData();
			f.grupo = titu;
			f.id_fix = "65";
			f.id1 = clasificadosdialogo.get(0).id;
			f.resultado1 = clasificadosdialogo.get(0).resultado;
			f.equipo1 = clasificadosdialogo.get(0).nombre;
			f.id2 = clasificadosdialogo.get(1).id;
			f.resultado2 = clasificadosdialogo.get(1).resultado;
			f.equipo2 = clasificadosdialogo.get(1).nombre;
			f.ngrupo = "10";
			f.punto1 = String.valueOf(clasificadosdialogo.get(0).puntos);
			f.punto2 = String.valueOf(clasificadosdialogo.get(1).puntos);
			f.position = "1";
			contaoc = contaoc + 1;
			f1 = new FixtureData();
			f1.grupo = titu;
			f1.id_fix = "66";
			f1.id1 = clasificadosdialogo.get(4).id;
			f1.resultado1 = clasificadosdialogo.get(4).resultado;
			f1.equipo1 = clasificadosdialogo.get(4).nombre;
			f1.id2 = clasificadosdialogo.get(5).id;
			f1.resultado2 = clasificadosdialogo.get(5).resultado;
			f1.equipo2 = clasificadosdialogo.get(5).nombre;
			f1.ngrupo = "10";
			f1.punto1 = String.valueOf(clasificadosdialogo.get(4).puntos);
			f1.punto2 = String.valueOf(clasificadosdialogo.get(5).puntos);
			f1.position = "2";
			contaoc = contaoc + 1;

			f2 = new FixtureData();
			f2.grupo = titu;
			f2.id_fix = "67";
			f2.id1 = clasificadosdialogo.get(2).id;
			f2.resultado1 = clasificadosdialogo.get(2).resultado;
			f2.equipo1 = clasificadosdialogo.get(2).nombre;
			f2.id2 = clasificadosdialogo.get(3).id;
			f2.resultado2 = clasificadosdialogo.get(3).resultado;
			f2.equipo2 = clasificadosdialogo.get(3).nombre;
			f2.ngrupo = "10";
			f2.punto1 = String.valueOf(clasificadosdialogo.get(2).puntos);
			f2.punto2 = String.valueOf(clasificadosdialogo.get(3).puntos);
			f2.position = "3";
			contaoc = contaoc + 1;

			f3 = new FixtureData();
			f3.grupo = titu;
			f3.id_fix = "68";
			f3.id1 = clasificadosdialogo.get(6).id;
			f3.resultado1 = clasificadosdialogo.get(6).resultado;
			f3.equipo1 = clasificadosdialogo.get(6).nombre;
			f3.id2 = clasificadosdialogo.get(7).id;
			f3.resultado2 = clasificadosdialogo.get(7).resultado;
			f3.equipo2 = clasificadosdialogo.get(7).nombre;
			f3.ngrupo = "10";
			f3.punto1 = String.valueOf(clasificadosdialogo.get(6).puntos);
			f3.punto2 = String.valueOf(clasificadosdialogo.get(7).puntos);
			f3.position = "4";
			Log.d("AGREGO:", f.equipo1 + "-" + f.equipo2);
			Log.d("AGREGO:", f1.equipo1 + "-" + f1.equipo2);
			Log.d("AGREGO:", f2.equipo1 + "-" + f2.equipo2);
			Log.d("AGREGO:", f3.equipo1 + "-" + f3.equipo2);

			cuartos.add(f);
			cuartos.add(f1);
			cuartos.add(f2);
			cuartos.add(f3);
			
			Log.d("TAMAÑO GLOBAL", "--------------------------------");
			Log.d("TAMAÑO TOTALLLLLLLL este array cuartos", String.valueOf(cuartos.size()));
			Collections.sort(fixture, new Comparator<FixtureData>() {
				@Override
				public int compare(FixtureData t1, FixtureData t2) {
					return (Integer.parseInt(t1.position) - Integer.parseInt(t2.position));

				}
			});
		}

		///semi final
		else if (ng == 10) {
			// ordena los clasificados por posicion
			Collections.sort(clasificadosdialogo, new Comparator<ClasificadoData>() {
				@Override
				public int compare(ClasificadoData t1, ClasificadoData t2) {
					return (Integer.parseInt(t1.getPosi()) - Integer.parseInt(t2.getPosi()));
				}
			});
			Log.d("equiposordenados", String.valueOf(clasificadosdialogo.size()));
			Log.d("equiposordenados", "---------------------------------");
			for (ClasificadoData p : clasificadosdialogo) {
				Log.d("equipo-puntos", String.valueOf(p.nombre + "-" + p.getPosi()));
			}
			FixtureData f;
			FixtureData f2;
			String titu = "SemiFinal";
			f = new FixtureData();
			f.grupo = titu;
			f.id_fix = "69";
			f.id1 = clasificadosdialogo.get(0).id;
			f.resultado1 = clasificadosdialogo.get(0).resultado;
			f.equipo1 = clasificadosdialogo.get(0).nombre;
			f.id2 = clasificadosdialogo.get(1).id;
			f.resultado2 = clasificadosdialogo.get(1).resultado;
			f.equipo2 = clasificadosdialogo.get(1).nombre;
			f.ngrupo = "11";
			f.punto1 = String.valueOf(clasificadosdialogo.get(0).puntos);
			f.punto2 = String.valueOf(clasificadosdialogo.get(1).puntos);
			f.position = "1";

			f2 = new FixtureData();
			f2.grupo = titu;
			f2.id_fix = "70";
			f2.id1 = clasificadosdialogo.get(2).id;
			f2.resultado1 = clasificadosdialogo.get(2).resultado;
			f2.equipo1 = clasificadosdialogo.get(2).nombre;
			f2.id2 = clasificadosdialogo.get(3).id;
			f2.resultado2 = clasificadosdialogo.get(3).resultado;
			f2.equipo2 = clasificadosdialogo.get(3).nombre;
			f2.ngrupo = "11";
			f2.punto1 = String.valueOf(clasificadosdialogo.get(2).puntos);
			f2.punto2 = String.valueOf(clasificadosdialogo.get(3).puntos);
			f2.position = "2";

			Log.d("id-equipoooooo", String.valueOf(f.id1 + ":" + f.equipo1 + f.id2 + " :" + f.equipo2));
			Log.d("id-equipoooooo22", String.valueOf(f2.id1 + ":" + f2.equipo1 + f2.id2 + " :" + f2.equipo2));
			Log.d("AGREGO:", f.equipo1 + "-" + f.equipo2);
			Log.d("AGREGO:", f2.equipo1 + "-" + f2.equipo2);

			semifinal.add(f);
			semifinal.add(f2);
			
			Log.d("TAMAÑO GLOBAL", "--------------------------------");
			Log.d("TAMAÑO GLOBAL", String.valueOf(semifinal.size()));
			Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(semifinal.size()));
			Collections.sort(fixture, new Comparator<FixtureData>() {
				@Override
				public int compare(FixtureData t1, FixtureData t2) {
					return (Integer.parseInt(t1.position) - Integer.parseInt(t2.position));
				}
			});
		}
		//final y tercer cuarto
		else if (ng == 11) {
			FixtureData f;
			String titu = "Tercero y Cuarto";
			f = new FixtureData();
			f.grupo = titu;
			f.id_fix = "71";
			f.id1 = terceros.get(0).id1;
			f.resultado1 = terceros.get(0).resultado1;
			f.equipo1 = terceros.get(0).equipo1;
			f.id2 = terceros.get(0).id2;
			f.resultado2 = terceros.get(0).resultado2;
			f.equipo2 = terceros.get(0).equipo2;
			f.ngrupo = "12";
			f.punto1 = String.valueOf(terceros.get(0).punto1);
			f.punto2 = String.valueOf(terceros.get(0).punto2);
			f.position = "1";

			Log.d("id-equipoooooo", String.valueOf(f.id1 + ":" + f.equipo1 + f.id2 + " :" + f.equipo2));

			Log.d("AGREGO:", f.equipo1 + "-" + f.equipo2);
			
			///final
			FixtureData ft;
			String tituf = "Final";
			ft = new FixtureData();
			ft.grupo = tituf;
			ft.id_fix = "72";
			ft.id1 = clasificadosdialogo.get(0).id;
			ft.resultado1 = clasificadosdialogo.get(0).resultado;
			ft.equipo1 = clasificadosdialogo.get(0).nombre;
			ft.id2 = clasificadosdialogo.get(1).id;
			ft.resultado2 = clasificadosdialogo.get(1).resultado;
			ft.equipo2 = clasificadosdialogo.get(1).nombre;
			ft.ngrupo = "13";
			ft.punto1 = String.valueOf(clasificadosdialogo.get(0).puntos);
			ft.punto2 = String.valueOf(clasificadosdialogo.get(1).puntos);
			ft.position = "1";

			Log.d("id-equipoooooo", String.valueOf(ft.id1 + ":" + ft.equipo1 + ft.id2 + " :" + ft.equipo2));
			finall.add(ft);

			Log.d("TAMAÑO GLOBAL", "--------------------------------");
			Log.d("TAMAÑO GLOBAL", String.valueOf(terceros.size()));
			Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(terceros.size()));
			
		}
		else if (ng == 12) {
			Log.d("equiposordenados", String.valueOf(clasificadosdialogo.size()));
			Log.d("equiposordenados", "---------------------------------");
			for (ClasificadoData p : clasificadosdialogo) {
				Log.d("equipo-puntos", String.valueOf(p.nombre + "-" + p.getPosi()));
			}
			
			Log.d("TAMAÑO GLOBAL", "--------------------------------");
			Log.d("TAMAÑO GLOBAL", String.valueOf(finall.size()));
			Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(finall.size()));
			
		}
		
		grabar();
	}

	
	public void grabar() {
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		String us = sharedPrefs.getString("idusuario", "");
		String av = sharedPrefs.getString("idavatar", "");
		for (int i = 0; i < fixture.size(); i++) {
			Log.d("MANDAAAAAAA", String.valueOf(fixture.get(i).equipo1 + "-" + fixture.get(i).equipo2));

			RScoreusuario tarea = new RScoreusuario(this, us, fixture.get(i).ngrupo, fixture.get(i).id_fix, fixture.get(i).id1,
					fixture.get(i).id2, fixture.get(i).resultado1, fixture.get(i).resultado2, av, idc1, idc2);

			tarea.execute(new String[]{"http://www.polla.example/ws/api/crearpollaxgrupo"});
		}
		saliodia = "";
		fixture.clear();
		clasificadosdialogo.clear();
		peopleByAge.clear();
		map.clear();
		ng++;
		llenar();
	}

 
	public class UserItemAdapter extends ArrayAdapter<FixtureData> {
		public Context c;
		private ArrayList<FixtureData> listapais;

		public UserItemAdapter(Context context, int textViewResourceId, ArrayList<FixtureData> listapais) {
			super(context, textViewResourceId, listapais);
			c = context;
			this.listapais = listapais;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;

			// Get the current user (row) in the ArrayList
			final FixtureData user = listapais.get(position);
			if (v == null) {
				final LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.con_fixture, null);
			}
			if (user != null) {
				EditText re1 = (EditText) v.findViewById(R.id.ep1);
				EditText re2 = (EditText) v.findViewById(R.id.ep2);
				ImageView bandera1 = (ImageView) v.findViewById(R.id.eb1);
				ImageView bandera2 = (ImageView) v.findViewById(R.id.eb2);
				TextView t1 = (TextView) v.findViewById(R.id.et1);
				TextView t2 = (TextView) v.findViewById(R.id.et2);
				user.resultado1 = "-1";
				user.resultado2 = "-1";

				re1.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						user.resultado1 = String.valueOf(s).trim();
						si="s";
						SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences((Context) ArmarPolla2.this);
						String id = sharedPrefs.getString("idusuario", "");
						SharedPreferences.Editor editor = sharedPrefs.edit();
						editor.putString(id + ng + user.id_fix + "1", user.resultado1);
						editor.commit();
						Log.d("preferencia 1:", id + ng + user.id_fix + "1");
					}
				});
				re2.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						user.resultado2 = String.valueOf(s).trim();
						si="s";
						SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences((Context) ArmarPolla2.this);
						String id = sharedPrefs.getString("idusuario", "");
						SharedPreferences.Editor editor = sharedPrefs.edit();
						editor.putString(id +  ng + user.id_fix + "2", user.resultado2);
						editor.commit();
						Log.d("preferencia 2:", id +   ng + user.id_fix + "2");
					}
				});

				if (re1 != null) {
					re1.setVisibility(View.VISIBLE);
					SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
					String id = sharedPrefs.getString("idusuario", "");
					String us = sharedPrefs.getString(id +ng+ user.id_fix + "1", "");
					if (!us.equals("")) {
						re1.setText(us);
					}
					// el usuario "1000" siempre puede editar; los demas solo mientras "1vezapp" lo permita
					Boolean tr = sharedPrefs.getBoolean("1vezapp"+id, true);
					if (id.equals("1000")){
						re1.setEnabled(true);
					}else {
					 if(!tr){
						 re1.setEnabled(false);
					 }
					}
				}

				if (re2 != null) {
					re2.setVisibility(View.VISIBLE);
					SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
					String id = sharedPrefs.getString("idusuario", "");
					String us = sharedPrefs.getString(id +ng+ user.id_fix + "2", "");
					if (!us.equals("")) {
						re2.setText(us);
					}
					Boolean tr = sharedPrefs.getBoolean("1vezapp"+id, true);
					if (id.equals("1000")){
						re2.setEnabled(true);
					}else {
					if(!tr){
						re2.setEnabled(false);
					}
					}	
				}

				if (bandera1 != null) {
					aq.id(bandera1).image("http://www.polla.example/ws/assets/" +user.equipo1+ ".png", true, true, 400, 0, null, 0, 0.0f);
				}
				if (bandera2 != null) {
					aq.id(bandera2).image("http://www.polla.example/ws/assets/" +user.equipo2+ ".png", true, true, 400, 0, null, 0, 0.0f);
				}
				if (t1 != null) {
					t1.setText(user.equipo1);
				}
				if (t2 != null) {
					t2.setText(user.equipo2);
				}
			}

			return v;
		}

	}
}
