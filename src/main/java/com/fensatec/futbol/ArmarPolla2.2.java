package com.fensatec.futbol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;
import com.fensatec.futbol.dao.Fixture;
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
	Imagenes i;
	public ArrayList<FixtureData> fixture;
	public ArrayList<FixtureData> clasificados;
	// grupos
	int ng = 1;
	// clasificados
	String idc1 = "";
	String idc2 = "";
	String ep1 = "";
	String ep2 = "";
	String res1 = "";
	String pt1 = "";
	String res2 = "";
	String pt2 = "";
	List<ClasificadoData> peopleByAge = null;
	Map<String, ClasificadoData> map = new HashMap<String, ClasificadoData>();

	@Override
	public void onBackPressed() {
		// Every profile value falls back to "" when missing, so Perfil always gets all eight
		// extras, even if they are empty.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		String idusuario = preferences.getString("idusuario", "");
		if (idusuario.equals("1000")) {
			this.finish();
		} else {

			String result = preferences.getString("unombre", "");
			String pais = preferences.getString("upais", "");

			String avatar = preferences.getString("uavatar", "");
			String genero = preferences.getString("ugenero", "");
			String piel = preferences.getString("piel", "");
			String peinado = preferences.getString("peinado", "");
			String ojos = preferences.getString("ojos", "");
			String camiseta = preferences.getString("camiseta", "");

			Intent n = new Intent(ArmarPolla2.this, Perfil.class);
			n.putExtra("name", result);
			n.putExtra("pais", pais);
			n.putExtra("avatar", avatar);
			n.putExtra("genero", genero);
			n.putExtra("piel", piel);
			n.putExtra("peinado", peinado);
			n.putExtra("ojos", ojos);
			n.putExtra("camiseta", camiseta);
			ArmarPolla2.this.startActivity(n);
			// Finishing after the start removes this screen from the back stack, so back from
			// Perfil does not return here.
			ArmarPolla2.this.finish();
		}

	}

	/**
	 * The dialog cannot be dismissed without choosing; only "yes" leaves the activity, and "no"
	 * stays and calls llenar with ng set to 13.
	 */
	public void encuenta() {
		new AlertDialog.Builder(ArmarPolla2.this).setTitle("Fensatec")
				.setCancelable(false)
				.setMessage("Ten presente que una vez env\u00edes la polla no podr\u00e1s cambiarla, solo revisar tus datos")
				.setPositiveButton(android.R.string.yes,
						// guarda
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								SharedPreferences preferencess = PreferenceManager
										.getDefaultSharedPreferences(ArmarPolla2.this);
								String us = preferencess.getString("idusuario", "");
								// The flag defaults to true, so it is written as false on the
								// first confirmation for this user and left alone afterwards.
								boolean tr = preferencess.getBoolean("1vezapp" + us, true);
								if (tr) {
									SharedPreferences preferences = PreferenceManager
											.getDefaultSharedPreferences(ArmarPolla2.this);
									SharedPreferences.Editor editur = preferences.edit();
									editur.putBoolean("1vezapp" + us, false); // value to store
									editur.commit();
								}
								// User "1000" just closes the screen, with no thanks message and
								// no profile screen, matching onBackPressed.
								if (us.equals("1000")) {
									ArmarPolla2.this.finish();
								} else {

									Toast.makeText(ArmarPolla2.this, "Gracias", Toast.LENGTH_SHORT).show();

									SharedPreferences preferences = PreferenceManager
											.getDefaultSharedPreferences(ArmarPolla2.this);
									String result = preferences.getString("unombre", "");
									String pais = preferences.getString("upais", "");

									String avatar = preferences.getString("uavatar", "");
									String genero = preferences.getString("ugenero", "");
									String piel = preferences.getString("piel", "");
									String peinado = preferences.getString("peinado", "");
									String ojos = preferences.getString("ojos", "");
									String camiseta = preferences.getString("camiseta", "");

									Intent n = new Intent(ArmarPolla2.this, Perfil.class);
									n.putExtra("name", result);
									n.putExtra("pais", pais);
									n.putExtra("avatar", avatar);
									n.putExtra("genero", genero);
									n.putExtra("piel", piel);
									n.putExtra("peinado", peinado);
									n.putExtra("ojos", ojos);
									n.putExtra("camiseta", camiseta);
									ArmarPolla2.this.startActivity(n);
									ArmarPolla2.this.finish();

									Log.d("tamañototal", String.valueOf(Fixture.equipos.size()));

									dialog.cancel();
								}
							}
						})
				.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						ng = 13;
						llenar();
						dialog.cancel();
					}
				}).setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	/**
	 * Returns true if any match still has "-1" or null as a score; an empty fixture returns false.
	 */
	public boolean validarvacios() {
		boolean vacio = false;
		for (int i = 0; i < fixture.size(); i++) {
			if ("-1".equals(fixture.get(i).resultado1) || "-1".equals(fixture.get(i).resultado2)) {

				Log.d("vacio es 1:", String.valueOf(fixture.get(i).equipo1));
				Log.d("vacio es 2:", String.valueOf(fixture.get(i).equipo2));
				Log.d("vacio es re 1:", String.valueOf(fixture.get(i).resultado1));
				Log.d("vacio es re 2:", String.valueOf(fixture.get(i).resultado2));

				vacio = true;
			}
			if (fixture.get(i).resultado1 == null || fixture.get(i).resultado2 == null) {

				Log.d("vacio es 1:", String.valueOf(fixture.get(i).equipo1));
				Log.d("vacio es 2:", String.valueOf(fixture.get(i).equipo2));
				Log.d("vacio es re 1:", String.valueOf(fixture.get(i).resultado1));
				Log.d("vacio es re 2:", String.valueOf(fixture.get(i).resultado2));

				vacio = true;
			}
		}
		return vacio;
	}

	int tigr = 1;
	public void clasificados() {
		// Only the last entry decides this flag: an unscored entry after scored ones resets it to
		// false, and then no ranking is shown.
		boolean nada = false;
		for (int i = 0; i < clasificados.size(); i++) {
			String clasi = "";
			int e1 =-1 ;
			int e2 =-1 ;
			try{
				// A null score becomes the text "null", fails to parse and lands in the catch, so
				// the match counts as unscored.
				e1 = Integer.parseInt(String.valueOf(clasificados.get(i).resultado1));
				e2 = Integer.parseInt(String.valueOf(clasificados.get(i).resultado2));
			}catch(Exception e){
				// an unparsable score marks the match as empty
				e1 = -1;
			}
			
			// Scoring is win 3, draw 1, loss 0; for 2-1, equipo1 gets 3 and equipo2 gets 0, and
			// for 1-1 each gets 1.
			if (e1!=-1 && e2!=-1) {
				// primero
				nada = true;
				if (e1 > e2) {
					clasi = clasificados.get(i).equipo1;
					ClasificadoData c = new ClasificadoData();
					c.id = (clasificados.get(i).id1);
					c.nombre = (clasi);
					c.resultado = (clasificados.get(i).resultado1);
					c.tgru = String.valueOf(tigr);
					c.puntos = 3;
					c.id_fix = (clasificados.get(i).id_fix);
					c.ngrupo = (clasificados.get(i).ngrupo);
					c.grupo = (clasificados.get(i).grupo);
					c.tgru = String.valueOf(tigr);

					clasificados.get(i).punto1 = String.valueOf(3);

					// map is a field that is never cleared here, so records from earlier calls
					// stay in the ranking.
					addRecord(map, c);

					clasi = clasificados.get(i).equipo2;
					c = new ClasificadoData();
					c.id = (clasificados.get(i).id2);
					c.nombre = (clasificados.get(i).equipo2);
					c.resultado = (clasificados.get(i).resultado2);
					c.puntos = 0;
					c.id_fix = (clasificados.get(i).id_fix);
					c.ngrupo = (clasificados.get(i).ngrupo);
					c.grupo = (clasificados.get(i).grupo);
					c.tgru = String.valueOf(tigr);

					clasificados.get(i).punto2 = String.valueOf(3);

					addRecord(map, c);

				}
				// segundo
				if (e2 > e1) {
					clasi = clasificados.get(i).equipo1;
					ClasificadoData c = new ClasificadoData();
					c.id = (clasificados.get(i).id1);
					c.nombre = (clasificados.get(i).equipo1);
					c.resultado = (clasificados.get(i).resultado1);
					c.puntos = 0;
					c.id_fix = (clasificados.get(i).id_fix);
					c.ngrupo = (clasificados.get(i).ngrupo);
					c.grupo = (clasificados.get(i).grupo);
					c.tgru = String.valueOf(tigr);

					clasificados.get(i).punto1 = String.valueOf(3);

					addRecord(map, c);

					clasi = clasificados.get(i).equipo2;
					c = new ClasificadoData();
					c.id = (clasificados.get(i).id2);
					c.nombre = (clasi);
					c.resultado = (clasificados.get(i).resultado2);
					c.puntos = 3;
					c.id_fix = (clasificados.get(i).id_fix);
					c.ngrupo = (clasificados.get(i).ngrupo);
					c.grupo = (clasificados.get(i).grupo);
					c.tgru = String.valueOf(tigr);

					clasificados.get(i).punto2 = String.valueOf(3);

					addRecord(map, c);

				}
				// tercero
				if (e1 == e2) {

					clasi = clasificados.get(i).equipo1;
					ClasificadoData c = new ClasificadoData();
					c.id = (clasificados.get(i).id1);
					c.nombre = (clasi);
					c.resultado = (clasificados.get(i).resultado1);
					c.puntos = 1;
					c.id_fix = (clasificados.get(i).id_fix);
					c.ngrupo = (clasificados.get(i).ngrupo);
					c.grupo = (clasificados.get(i).grupo);
					c.tgru = String.valueOf(tigr);

					clasificados.get(i).punto1 = String.valueOf(3);

					addRecord(map, c);

					clasi = clasificados.get(i).equipo2;
					c = new ClasificadoData();
					c.id = (clasificados.get(i).id2);
					c.nombre = (clasi);
					c.resultado = (clasificados.get(i).resultado2);
					c.puntos = 1;
					c.id_fix = (clasificados.get(i).id_fix);
					c.ngrupo = (clasificados.get(i).ngrupo);
					c.grupo = (clasificados.get(i).grupo);
					c.tgru = String.valueOf(tigr);

					clasificados.get(i).punto2 = String.valueOf(3);

					addRecord(map, c);
				}
			} else {
				Log.d("tamañoordenados", "nada");
				nada = false;
			}
		}

		if (nada) {
			peopleByAge = new ArrayList<ClasificadoData>(map.values());

			// The sort is ascending by points, so the leaders end up at the tail; points 1, 3, 0
			// sort to 0, 1, 3.
			Collections.sort(peopleByAge, new Comparator<ClasificadoData>() {
				@Override
				public int compare(ClasificadoData o1, ClasificadoData o2) {
					return (int) (o1.getPuntos() - o2.getPuntos());
				}
			});

			Log.d("equipo-puntos", "---------------------------------");
			for (ClasificadoData p : peopleByAge) {
				Log.d("equipo-puntos", String.valueOf(p.nombre + "-" + p.getPuntos()));
			}

			// empates
			if (ng < 9) {

				calcularempates();

			}
			// The last element is taken as first place and the one before it as second, so the
			// list needs at least two records or get() throws IndexOutOfBoundsException.
			idc1 = peopleByAge.get(peopleByAge.size() - 1).id;
			ep1 = peopleByAge.get(peopleByAge.size() - 1).nombre;
			res1 = peopleByAge.get(peopleByAge.size() - 1).resultado;
			pt1 = String.valueOf(peopleByAge.get(peopleByAge.size() - 1).puntos);
			idc2 = peopleByAge.get(peopleByAge.size() - 2).id;
			ep2 = peopleByAge.get(peopleByAge.size() - 2).nombre;
			res2 = peopleByAge.get(peopleByAge.size() - 2).resultado;
			pt2 = String.valueOf(peopleByAge.get(peopleByAge.size() - 2).puntos);
			dialogoclasificados();
		} else {
			Toast.makeText(ArmarPolla2.this, "vacios 1 y 2", Toast.LENGTH_SHORT).show();
		}
	}


}
