package com.fensatec.futbol;

import static com.fensatec.futbol.PollaTest.abrirArmar;
import static com.fensatec.futbol.PollaTest.enviar;
import static com.fensatec.futbol.PollaTest.filas;
import static com.fensatec.futbol.PollaTest.jugar;
import static com.fensatec.futbol.PollaTest.jugarGrupos;
import static com.fensatec.futbol.PollaTest.texto;
import static com.fensatec.futbol.PollaTest.titulo;
import static com.fensatec.futbol.PollaTest.pulsar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules ArmarPolla2 applies while the polla is built: ties in a group's standings, who goes
 * through, and drawn knockout matches up to the final. Unless a draw is named, in every match the
 * team listed first in PollaTest.EQUIPOS wins 2-0.
 */
@Config(qualifiers = "w480dp-h1600dp")
public class ReglasPollaTest extends PruebaConServidor {

	static View vista(Dialog d) {
		return d.getWindow().getDecorView();
	}

	@Test
	public void empatesEnLaTablaDeUnGrupo() throws Exception {
		ArmarPolla2 a = abrirArmar("ana");
		// Grupo A: Brasil and Croacia draw and win their other matches, 7 points each.
		jugar(a, "Brasil-Croacia");
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("Tiene dos equipos empatados en la primera posicion, escoja primer y segundo lugar.",
				texto(vista(d), R.id.textViewm));
		String primero = texto(vista(d), R.id.tpai1), segundo = texto(vista(d), R.id.tpai2);
		assertEquals(new HashSet<>(Arrays.asList("Brasil", "Croacia")), new HashSet<>(Arrays.asList(primero, segundo)));
		do {
			pulsar(d, R.id.iante);
		} while (!texto(vista(d), R.id.tpai1).equals(segundo));
		// Both places now hold the same team.
		pulsar(d, R.id.button1pas);
		assertEquals("Escoja otro equipo los 2 son iguales", ShadowToast.getTextOfLatestToast());
		assertTrue(d.isShowing());
		do {
			pulsar(d, R.id.inext);
		} while (!texto(vista(d), R.id.tpai2).equals(primero));
		pulsar(d, R.id.button1pas);

		// Grupo B: Holanda and Chile draw, 4 points each behind Espana: only the second place is chosen.
		assertEquals("Grupo B", titulo(a));
		jugar(a, "Holanda-Chile");
		d = ShadowDialog.getLatestDialog();
		assertEquals("Tiene equipos empatados para el segundo lugar, escoja uno.", texto(vista(d), R.id.textViewm));
		assertEquals("Espana", texto(vista(d), R.id.tpai1));
		assertEquals(View.INVISIBLE, vista(d).findViewById(R.id.iante).getVisibility());
		do {
			pulsar(d, R.id.inext);
		} while (!texto(vista(d), R.id.tpai2).equals("Chile"));
		pulsar(d, R.id.button1pas);

		for (int g = 2; g < 8; g++) {
			jugar(a);
			pulsar(ShadowDialog.getLatestDialog(), R.id.button1pas);
		}
		assertEquals("Octavos de Final", titulo(a));
		assertEquals(segundo + " - Chile", filas(a).get(0));
		assertEquals("Espana - " + primero, filas(a).get(2));
	}

	@Test
	public void empateEnOctavosPasaElElegido() throws Exception {
		ArmarPolla2 a = abrirArmar("ana");
		jugarGrupos(a);
		jugar(a, "Brasil-Holanda");
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("Pasan: 7 - Empataron: 1", texto(vista(d), R.id.tdese));
		assertEquals("Brasil", texto(vista(d), R.id.tpai1));
		pulsar(d, R.id.iante1);
		assertEquals("Holanda", texto(vista(d), R.id.tpai1));
		pulsar(d, R.id.button1pas);
		assertEquals("Cuartos de Final", titulo(a));
		assertEquals(Arrays.asList("Holanda - Colombia", "Suiza - Alemania", "Croacia - Grecia", "Ecuador - Portugal"),
				filas(a));
	}

	@Test
	public void empatesEnCuartosTerceroYFinal() throws Exception {
		ArmarPolla2 a = abrirArmar("ana");
		jugarGrupos(a);
		jugar(a);
		// Cuartos after Octavos with no draw: Brasil-Colombia drawn, Colombia chosen.
		jugar(a, "Brasil-Colombia");
		Dialog d = ShadowDialog.getLatestDialog();
		pulsar(d, R.id.iante1);
		assertEquals("Colombia", texto(vista(d), R.id.tpai1));
		pulsar(d, R.id.button1pas);
		assertEquals("SemiFinal", titulo(a));
		assertEquals(Arrays.asList("Colombia - Suiza", "Croacia - Ecuador"), filas(a));
		jugar(a);
		assertEquals(Arrays.asList("Suiza - Ecuador"), filas(a));
		// A drawn third-place match still leads to the final.
		jugar(a, "Suiza-Ecuador");
		pulsar(ShadowDialog.getLatestDialog(), R.id.button1pas);
		assertEquals("Final", titulo(a));
		assertEquals(Arrays.asList("Colombia - Croacia"), filas(a));
		jugar(a, "Colombia-Croacia");
		d = ShadowDialog.getLatestDialog();
		assertEquals("Colombia", texto(vista(d), R.id.tpai1));
		pulsar(d, R.id.button1pas);
		enviar();
		String id = PreferenceManager.getDefaultSharedPreferences(a).getString("idusuario", "");
		assertEquals(64, servidor.contarPollas(id));
	}
}
