package com.fensatec.futbol;

import android.app.Activity;
import android.util.Log;
import android.widget.ListView;
import com.fensatec.futbol.data.ClasificadoData;
import com.fensatec.futbol.data.FixtureData;
import com.fensatec.futbol.util.Imagenes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArmarPolla2 extends Activity {

	public ArrayList<FixtureData> fixture;
	public ListView listView;

	public ArrayList<FixtureData> terceros;
	public ArrayList<FixtureData> octavos;
	public ArrayList<FixtureData> cuartos;
	public ArrayList<FixtureData> semifinal;
	public ArrayList<FixtureData> finall;
	public ArrayList<FixtureData> empatadosmostrar;
	Imagenes i;

	String vacio = "";
	int ng = 1;
	int tigr = 1;
	String idc1 = "";
	String idc2 = "";
	int contaoc = 57;
	String ep1 = "";
	String ep2 = "";
	int ordenalo = 0;
	String res1 = "";
	String pt1 = "";
	String res2 = "";
	String pt2 = "";
	List<ClasificadoData> peopleByAge = null;
	ArrayList<ClasificadoData> clasificadosdialogo = null;
	Map<String, ClasificadoData> map = new HashMap<>();

	// Sums the points of a record into the entry with the same name, or inserts it
	private void addRecord(Map<String, ClasificadoData> map, ClasificadoData record) {
		// The first record stored for a name becomes the running total. Later records add their
		// points to that same object, so the caller's first instance is changed in place.
		ClasificadoData inMap = map.get(record.nombre);
		if (inMap == null) {
			inMap = record;
		} else {
			inMap.setPuntos(inMap.puntos + record.puntos);
		}
		map.put(record.nombre, inMap);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// i must be set before the activity is destroyed, since liberarMemoria dereferences it.
		liberarMemoria();
		finish();
		System.gc();
	}

	public void liberarMemoria() {
		i.recycleBitmaps();
	}

	ArrayList<ClasificadoData> empatados;
	ArrayList<String> ems;


	String en1 = "",cambio1="",cambio2="",au1="",iau1="",re1="",pu1="",au2="",mostrar="si",iau2="",re2="",pu2="";

	public void calcularempates() {

		empatados.clear();
		en1 = "";
		mostrar = "";
		// Needs at least four entries in peopleByAge. The (int) cast drops any fraction of the
		// points before they are compared.
		int pun1 = (int) peopleByAge.get(0).getPuntos();
		int pun2 = (int) peopleByAge.get(1).getPuntos();
		int pun3 = (int) peopleByAge.get(2).getPuntos();
		int pun4 = (int) peopleByAge.get(3).getPuntos();

		// The order of the checks matters: a four-way tie must be tested before the pair and
		// three-way cases, or it would be caught by them. If no branch matches, empatados stays
		// empty and en1 stays "".
		if (pun1 == pun2 && pun1 == pun3 && pun1 == pun4) {
			en1 = "1";

			empatados.add(peopleByAge.get(0));
			empatados.add(peopleByAge.get(1));
			empatados.add(peopleByAge.get(2));
			empatados.add(peopleByAge.get(3));

		} else if (pun1 == pun2 && pun3 == pun4) {
			en1 = "1";

			empatados.add(peopleByAge.get(2));
			empatados.add(peopleByAge.get(3));

		} else if (pun1 == pun2 && pun1 == pun3) {
			en1 = "2";

			empatados.add(peopleByAge.get(1));
			empatados.add(peopleByAge.get(2));
			empatados.add(peopleByAge.get(0));

		} else if (pun2 == pun3 && pun2 == pun4) {
			en1 = "1";

			empatados.add(peopleByAge.get(1));
			empatados.add(peopleByAge.get(2));
			empatados.add(peopleByAge.get(3));

		} else if (pun2 == pun3) {
			en1 = "2";

			empatados.add(peopleByAge.get(1));
			empatados.add(peopleByAge.get(2));
		} else if (pun3 == pun4) {
			// This is the only branch that sets mostrar back to "si"; every other outcome leaves
			// it "".
			en1="1";
			mostrar = "si";

			empatados.add(peopleByAge.get(2));
			empatados.add(peopleByAge.get(3));
		}
		Log.d("empatadossize", String.valueOf(empatados.size()));

	}

	public void compararempates(FixtureData n1, int id) {

		// parseInt throws NumberFormatException on an empty or non-numeric result. For a draw the
		// entry at fixture index id is stored, not n1.
		if (Integer.parseInt(n1.resultado1) == Integer.parseInt(n1.resultado2)) {
			ems.add("1");
			empatadosmostrar.add(fixture.get(id));
		} else if (Integer.parseInt(n1.resultado1) > Integer
				.parseInt(n1.resultado2)) {
			ClasificadoData c = new ClasificadoData();
			c.id = n1.id1;
			c.nombre = n1.equipo1;
			c.resultado = n1.resultado1;
			c.puntos = Integer.parseInt(n1.punto1);
			c.id_fix = n1.id_fix;
			c.ngrupo = n1.ngrupo;
			c.grupo = n1.grupo;
			c.tgru = String.valueOf(tigr);
			c.posi = n1.position;

			clasificadosdialogo.add(c);


			// At ng 11 the loser is put into terceros. vacio names the side that is still unset:
			// here side 1 is filled, so vacio is "2".
			if (ng == 11) {
				FixtureData ft = new FixtureData();
				ft.grupo = "Tercero y Cuarto";
				ft.id_fix = "71";
				ft.position ="1";
				ft.id1 = n1.id2;
				ft.resultado1 = n1.resultado2;
				ft.equipo1 = n1.equipo2;
				ft.punto1 = n1.punto2;
				ft.ngrupo = "12";

				vacio="2";

				terceros.add(ft);
			}

		} else if (Integer.parseInt(n1.resultado2) > Integer
				.parseInt(n1.resultado1)) {
			ClasificadoData c = new ClasificadoData();
			c.id = n1.id2;
			c.nombre = n1.equipo2;
			c.resultado = n1.resultado2;
			c.puntos = Integer.parseInt(n1.punto2);
			c.id_fix = n1.id_fix;
			c.ngrupo = n1.ngrupo;
			c.grupo = n1.grupo;
			c.tgru = String.valueOf(tigr);
			c.posi = n1.position;

			clasificadosdialogo.add(c);


			if (ng == 11) {
				FixtureData ft = new FixtureData();
				ft.grupo = "Tercero y Cuarto";
				ft.id_fix = "71";
				ft.ngrupo = "12";
				ft.id2 = n1.id1;
				ft.resultado2 = n1.resultado1;
				ft.equipo2 = n1.equipo1;
				ft.position ="1";
				ft.punto2 = n1.punto1;


				// Side 2 is filled, so side 1 is the one left unset.
				vacio="1";

				terceros.add(ft);
			}
			Log.d("pasa", c.nombre + " " + c.id);
		}

		Log.d("tamañoo", String.valueOf(empatadosmostrar.size()));

		Log.d("pasaaa", String.valueOf(empatadosmostrar.size()));
		Log.d("Los que pasannn", String.valueOf(clasificadosdialogo.size()));

	}

	public void agregarotroarray() {

		String titu = "";
		if(ng<9){
			titu = "Octavos de Final";

		// cambio1 and cambio2 equal to "si" take the au/iau/re/pu values in place of ep/idc/res/pt
		// for that side. Any other combination adds no match, but contaoc still advances below.
		if (cambio1.equals("") && cambio2.equals("")) {
			FixtureData f = new FixtureData();
			f.grupo = titu;
			f.id_fix = String.valueOf(contaoc);
			f.id1 = idc1;
			f.resultado1 = res1;
			f.equipo1 = ep1;

			f.id2 = idc2;
			f.resultado2 = res2;
			f.equipo2 = ep2;

			f.ngrupo ="9";
			f.punto1 = String.valueOf(pt1);
			f.punto2 = String.valueOf(pt2);
			octavos.add(f);

			Log.d("AGREGO:", f.equipo1 + "-" + f.equipo2);

		} else if (cambio1.equals("si") && cambio2.equals("")) {
			FixtureData f = new FixtureData();
			f.grupo = "Octavos de Final";
			f.id_fix = String.valueOf(contaoc);
			f.id1 = iau1;
			f.resultado1 = re1;
			f.equipo1 = au1;

			f.id2 = idc2;
			f.resultado2 = res2;
			f.equipo2 = ep2;

			f.punto1 = String.valueOf(pu1);
			f.punto2 = String.valueOf(pt2);
			f.ngrupo ="9";
			octavos.add(f);
			Log.d("AGREGO:", f.equipo1 + "-" + f.equipo2);

		} else if (cambio1.equals("") && cambio2.equals("si")) {
			FixtureData f = new FixtureData();
			f.grupo = "Octavos de Final";
			f.id_fix = String.valueOf(contaoc);
			f.id1 = idc1;
			f.resultado1 = res1;
			f.equipo1 = ep1;

			f.id2 = iau2;
			f.resultado2 = re2;
			f.equipo2 = au2;
			f.ngrupo ="9";
			f.punto1 = String.valueOf(pt1);
			f.punto2 = String.valueOf(pu2);
			octavos.add(f);
			Log.d("AGREGO:", f.equipo1 + "-" + f.equipo2);


		} else if (cambio1.equals("si") && cambio2.equals("si")) {
			FixtureData f = new FixtureData();
			f.grupo = "Octavos de Final";
			f.id_fix = String.valueOf(contaoc);
			f.id1 = iau1;
			f.resultado1 = re1;
			f.equipo1 = au1;

			f.id2 = iau2;
			f.resultado2 = re2;
			f.equipo2 = au2;


			f.ngrupo ="9";
			f.punto1 = String.valueOf(pu1);
			f.punto2 = String.valueOf(pu2);
			octavos.add(f);
			Log.d("AGREGO:", f.equipo1 + "-" + f.equipo2+"-"+f.position);

		}
			Log.d("TAMAÑO GLOBAL", "--------------------------------");
			Log.d("TAMAÑO GLOBAL", String.valueOf(octavos.size()));

		// contaoc starts at 57 and goes up once per call, so successive octavos matches get
		// consecutive id_fix values.
		contaoc++;
	}

		 if (ng == 9) {
			 titu = "Cuartos de Final";

			// Quarter-final pairs are fixture 0-1, 4-5, 2-3 and 6-7, with fixed ids 65-68. The
			// contaoc increments do not change these ids.
			comparator(fixture.get(0), fixture.get(1), 65, titu, "10",cuartos);
			contaoc++;
			comparator(fixture.get(4), fixture.get(5), 66, titu, "10",cuartos);
			contaoc++;
			comparator(fixture.get(2), fixture.get(3), 67, titu, "10",cuartos);
			contaoc++;
			comparator(fixture.get(6), fixture.get(7), 68, titu, "10",cuartos);

			Log.d("TAMAÑO GLOBAL", "--------------------------------");
			Log.d("TAMAÑO TOTALLLLLLLL este array cuartos", String.valueOf(cuartos.size()));
		} else if (ng == 10) {
			 titu = "SemiFinal";

			// Semifinals pair fixture 0-1 and 2-3 as ids 69 and 70.
			comparator(fixture.get(0), fixture.get(1), 69, titu, "11",semifinal);
			comparator(fixture.get(2), fixture.get(3), 70, titu, "11",semifinal);
			 Log.d("TAMAÑO GLOBAL", "--------------------------------");
			 Log.d("TAMAÑO GLOBAL", String.valueOf(semifinal.size()));

			Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(semifinal.size()));

		} else if (ng == 11) {
			titu  = "Tercero y Cuarto";
			comparator(fixture.get(0), fixture.get(1), 71, titu, "12",terceros);
			 Log.d("TAMAÑO GLOBAL", "--------------------------------");
			 Log.d("TAMAÑO GLOBAL", String.valueOf(terceros.size()));
			Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(terceros.size()));

		} else if (ng == 12) {
			 titu = "Final";

			// The final is built only once, so repeated calls at ng 12 do not add it twice.
			// semifinal must already hold two entries.
			if (finall.size() == 0) {
				comparator(semifinal.get(0), semifinal.get(1), 72, titu,"13",finall);
			}

			 Log.d("TAMAÑO GLOBAL", "--------------------------------");
			 Log.d("TAMAÑO GLOBAL", String.valueOf(finall.size()));
			 Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(finall.size()));
		}



	}

	public void desmenuzaroctavos(){


		String p0id2,p0idresultado2,p0idequipo2,p0idpunto2;
		String p1id2,p1idresultado2,p1idequipo2,p1idpunto2;
		String p2id2,p2idresultado2,p2idequipo2,p2idpunto2;
		String p3id2,p3idresultado2,p3idequipo2,p3idpunto2;
		String p4id2,p4idresultado2,p4idequipo2,p4idpunto2;
		String p5id2,p5idresultado2,p5idequipo2,p5idpunto2;
		String p6id2,p6idresultado2,p6idequipo2,p6idpunto2;
		String p7id2,p7idresultado2,p7idequipo2,p7idpunto2;

		ordenalo =1;
		// Every second team is copied out before any is written, because each pair swap overwrites
		// the values its partner still needs.
		p0id2 = fixture.get(0).id2;
		p0idresultado2 =fixture.get(0).resultado2;
		p0idequipo2 = fixture.get(0).equipo2;
		p0idpunto2 = fixture.get(0).punto2;

		p1id2 = fixture.get(1).id2;
		p1idresultado2 = fixture.get(1).resultado2;
		p1idequipo2 = fixture.get(1).equipo2;
		p1idpunto2 = fixture.get(1).punto2;

		p2id2 = fixture.get(2).id2;
		p2idresultado2 = fixture.get(2).resultado2;
		p2idequipo2 = fixture.get(2).equipo2;
		p2idpunto2 = fixture.get(2).punto2;

		p3id2 = fixture.get(3).id2;
		p3idresultado2 = fixture.get(3).resultado2;
		p3idequipo2 = fixture.get(3).equipo2;
		p3idpunto2 = fixture.get(3).punto2;

		p4id2 = fixture.get(4).id2;
		p4idresultado2 =fixture.get(4).resultado2;
		p4idequipo2 = fixture.get(4).equipo2;
		p4idpunto2 = fixture.get(4).punto2;

		p5id2 = fixture.get(5).id2;
		p5idresultado2 = fixture.get(5).resultado2;
		p5idequipo2 = fixture.get(5).equipo2;
		p5idpunto2 = fixture.get(5).punto2;

		p6id2 = fixture.get(6).id2;
		p6idresultado2 = fixture.get(6).resultado2;
		p6idequipo2 = fixture.get(6).equipo2;
		p6idpunto2 = fixture.get(6).punto2;


		p7id2 = fixture.get(7).id2;
		p7idresultado2 =fixture.get(7).resultado2;
		p7idequipo2 = fixture.get(7).equipo2;
		p7idpunto2 = fixture.get(7).punto2;


		// Swap the second teams between each pair of groups and set the bracket position


		fixture.get(0).id2 = p1id2;
		fixture.get(0).resultado2 = p1idresultado2;
		fixture.get(0).equipo2 = p1idequipo2;
		fixture.get(0).punto2 = p1idpunto2;
		fixture.get(0).position = "1";

		fixture.get(1).id2 = p0id2;
		fixture.get(1).resultado2 = p0idresultado2;
		fixture.get(1).equipo2 = p0idequipo2;
		fixture.get(1).punto2 = p0idpunto2;
		fixture.get(1).position = "3";


		fixture.get(2).id2 = p3id2;
		fixture.get(2).resultado2 = p3idresultado2;
		fixture.get(2).equipo2 = p3idequipo2;
		fixture.get(2).punto2 = p3idpunto2;
		fixture.get(2).position = "2";


		fixture.get(3).id2 = p2id2;
		fixture.get(3).resultado2 = p2idresultado2;
		fixture.get(3).equipo2 = p2idequipo2;
		fixture.get(3).punto2 = p2idpunto2;
		fixture.get(3).position = "4";


		fixture.get(4).id2 = p5id2;
		fixture.get(4).resultado2 = p5idresultado2;
		fixture.get(4).equipo2 = p5idequipo2;
		fixture.get(4).punto2 = p5idpunto2;
		fixture.get(4).position = "5";


		fixture.get(5).id2 = p4id2;
		fixture.get(5).resultado2 = p4idresultado2;
		fixture.get(5).equipo2 = p4idequipo2;
		fixture.get(5).punto2 = p4idpunto2;
		fixture.get(5).position = "7";


		fixture.get(6).id2 = p7id2;
		fixture.get(6).resultado2 = p7idresultado2;
		fixture.get(6).equipo2 = p7idequipo2;
		fixture.get(6).punto2 = p7idpunto2;
		fixture.get(6).position = "6";


		fixture.get(7).id2 = p6id2;
		fixture.get(7).resultado2 = p6idresultado2;
		fixture.get(7).equipo2 = p6idequipo2;
		fixture.get(7).punto2 = p6idpunto2;
		fixture.get(7).position = "8";


		// Reorder the matches by bracket position

		FixtureData p0 = fixture.get(0);
		// The positions set above were 1,3,2,4,5,7,6,8 for indexes 0..7. Taking indexes
		// 0,2,1,3,4,6,5,7 rebuilds the list in position order 1..8. This needs at least eight
		// matches in fixture.
		FixtureData p1 = fixture.get(2);
		FixtureData p2 = fixture.get(1);
		FixtureData p3 = fixture.get(3);
		FixtureData p4 = fixture.get(4);
		FixtureData p5 = fixture.get(6);
		FixtureData p6 = fixture.get(5);
		FixtureData p7 = fixture.get(7);


		fixture.clear();

		fixture.add(p0);
		fixture.add(p1);
		fixture.add(p2);
		fixture.add(p3);
		fixture.add(p4);
		fixture.add(p5);
		fixture.add(p6);
		fixture.add(p7);

		Log.d("posicion 0:", String.valueOf(p0.position));
		Log.d("posicion 1:", String.valueOf(p1.position));
		Log.d("posicion 2:", String.valueOf(p2.position));
		Log.d("posicion 3:", String.valueOf(p3.position));
		Log.d("posicion 4:", String.valueOf(p4.position));
		Log.d("posicion 5:", String.valueOf(p5.position));
		Log.d("posicion 6:", String.valueOf(p6.position));
		Log.d("posicion 7:", String.valueOf(p7.position));

		Log.d("tamañopolla", String.valueOf(fixture.size()));


		listView.setAdapter(new UserItemAdapter(getApplicationContext(),
				android.R.layout.simple_list_item_1, fixture));




	}

	public void comparator(FixtureData n1, FixtureData n2, int fix,
			String titu, String ngrupo,ArrayList<FixtureData> lista) {
		FixtureData f = new FixtureData();
		FixtureData ft = new FixtureData();

		// A drawn match matches neither branch, so side 1 of both f and ft stays unset. For n1 at
		// 2-1, f.equipo1 is n1.equipo1 and ft.equipo1 is n1.equipo2.
		if (Integer.parseInt(n1.resultado1) > Integer.parseInt(n1.resultado2)) {
			f.grupo = titu;
			f.id_fix = String.valueOf(fix);
			f.id1 = n1.id1;
			f.resultado1 = n1.resultado1;
			f.equipo1 = n1.equipo1;
			f.punto1 = n1.punto1;
			f.ngrupo = ngrupo;

			ft.grupo = "Tercero y Cuarto";
			ft.id_fix = "71";
			ft.id1 = n1.id2;
			ft.resultado1 = n1.resultado2;
			ft.equipo1 = n1.equipo2;
			ft.punto1 = n1.punto2;
			ft.ngrupo = "12";

		} else if (Integer.parseInt(n1.resultado1) < Integer
				.parseInt(n1.resultado2)) {
			f.grupo = titu;
			f.id_fix = String.valueOf(fix);
			f.id1 = n1.id2;
			f.resultado1 = n1.resultado2;
			f.equipo1 = n1.equipo2;
			f.punto1 = n1.punto2;
			f.ngrupo = ngrupo;

			ft.grupo = "Tercero y Cuarto";
			ft.id_fix = "71";
			ft.id1 = n1.id1;
			ft.resultado1 = n1.resultado1;
			ft.equipo1 = n1.equipo1;
			ft.punto1 = n1.punto1;
			ft.ngrupo = "12";


		}
		// Same as above for n2: its winner fills side 2 of f and its loser fills side 2 of ft.
		if (Integer.parseInt(n2.resultado1) > Integer.parseInt(n2.resultado2)) {
			f.grupo = titu;
			f.id_fix = String.valueOf(fix);
			f.id2 = n2.id1;
			f.resultado2 = n2.resultado1;
			f.equipo2 = n2.equipo1;
			f.ngrupo = ngrupo;
			f.punto2 = n2.punto1;

			ft.grupo = "Tercero y Cuarto";
			ft.id_fix = "71";
			ft.id2 = n2.id2;
			ft.resultado2 = n2.resultado2;
			ft.equipo2 = n2.equipo2;
			ft.ngrupo = "12";
			ft.punto2 = n2.punto2;

		} else if (Integer.parseInt(n2.resultado1) < Integer
				.parseInt(n2.resultado2)) {
			f.grupo = titu;
			f.id_fix = String.valueOf(fix);
			f.id2 = n2.id2;
			f.resultado2 = n2.resultado2;
			f.equipo2 = n2.equipo2;
			f.ngrupo = ngrupo;
			f.punto2 = n2.punto2;

			ft.grupo = "Tercero y Cuarto";
			ft.id_fix = "71";
			ft.id2 = n2.id1;
			ft.resultado2 = n2.resultado1;
			ft.equipo2 = n2.equipo1;
			ft.ngrupo = "12";
			ft.punto2 = n2.punto1;

		}

		Log.d("perdio n1", ft.equipo1 + "-" + ft.equipo2);
		// With ngrupo "12" the winner record f is dropped. terceros is emptied and refilled with
		// ft, the two losers, so calling this again replaces the third-place match instead of
		// adding a second one.
		if (ngrupo.equals("12")) {

			terceros.clear();
			terceros.add(ft);
		} else {
			lista.add(f);
		}

	}

}
