/*
 * Drives the polla screens end to end under Robolectric against the server inherited from
 * PruebaConServidor. Users and grupos are created by direct POSTs, then a user logs in through
 * Login, and the tests type into the rendered list rows and tap buttons. marcar sets every score
 * by one rule: the team earlier in EQUIPOS wins 2-0 unless the match is named as a draw. Because
 * of that rule, each round's pairings and the stored rows can be asserted as fixed lists. Helpers
 * stack: abrirArmar registers and enters, jugarGrupos calls jugar eight times, and armarPolla
 * plays every round and confirms through enviar.
 */
package com.fensatec.futbol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.fensatec.futbol.dao.Integrantes;

/**
 * The polla jobs: build it in ArmarPolla2 (and in the older ArmarPolla), see it whole, see one knockout
 * round, see a member's.
 */
@Config(qualifiers = "w480dp-h1600dp")
public class PollaTest extends PruebaConServidor {

	/** The 32 teams in fixture order: in a match the one listed first here wins 2-0. */
	static final List<String> EQUIPOS = Arrays.asList("Brasil", "Croacia", "Mexico", "Camerun",
			"Espana", "Holanda", "Chile", "Australia", "Colombia", "Grecia", "CostaDeMarfil", "Japon", "Uruguay",
			"CostaRica", "Inglaterra", "Italia", "Suiza", "Ecuador", "Francia", "Honduras", "Argentina", "Bosnia",
			"Iran", "Nigeria", "Alemania", "Portugal", "Ghana", "EstadosUnidos", "Belgica", "Argelia", "Rusia", "Corea");

	/** The round of 16 of a polla with no draw (see jugar), as ArmarPolla2 shows it. */
	static final List<String> OCTAVOS = Arrays.asList("Brasil - Holanda", "Colombia - CostaRica", "Espana - Croacia",
			"Uruguay - Grecia", "Suiza - Bosnia", "Alemania - Argelia", "Argentina - Ecuador", "Belgica - Portugal");

	/** POST to the stub, as the app's tasks do; answers the reply's JSON. */
	static JSONObject post(String url, String cuerpo) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		// A body forces output, and HttpURLConnection then sends POST rather than GET.
		c.setDoOutput(true);
		try (OutputStream os = c.getOutputStream()) {
			os.write(cuerpo.getBytes("UTF-8"));
		}
		// getInputStream throws IOException on an HTTP error status, so a failed stub call fails
		// the test here instead of returning an error body.
		try (InputStream in = c.getInputStream()) {
			return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
		}
	}

	/** Registers a user (clave "clave") and answers its id. */
	static String registrar(String usuario) throws Exception {
		// The form body is built without URL-encoding, so usuario must not contain '&' or '='. The
		// new user's id is read from id_usua.
		return post("http://www.server.example/ws/api/registro", "nombre=" + usuario + "&apellido=Diaz&correo=c&usuario="
				+ usuario + "&clave=clave&pais=Chile&genero=f&avatar=2").getString("id_usua");
	}

	/** Logs in through the Login screen and answers the Perfil it opens. */
	static Perfil entrar(String usuario) {
		// A fresh Login is built on each call, not the launcher one. The password "clave" matches
		// the one registrar sends.
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		((EditText) login.findViewById(R.id.tuser)).setText(usuario);
		((EditText) login.findViewById(R.id.tpass)).setText("clave");
		tocar(login, R.id.blogin);
		return siguiente(Perfil.class);
	}

	static String texto(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String titulo(Activity a) {
		return texto(a.getWindow().getDecorView(), R.id.tgrupo);
	}

	/** The rows shown, as "equipo1 score1-score2 equipo2". */
	static List<String> filas(Activity a) {
		ListView lista = a.findViewById(R.id.listviewp);
		// Only row views currently attached to the ListView are read, so on a short screen the
		// rows scrolled out of sight are not included.
		String[] f = new String[lista.getChildCount()];
		for (int i = 0; i < f.length; i++) {
			View v = lista.getChildAt(i);
			// A row Brasil/Croacia with scores 2 and 0 gives "Brasil 2-0 Croacia". Blank score
			// fields give "Brasil - Croacia", the form the expected round lists use.
			f[i] = texto(v, R.id.et1) + " " + texto(v, R.id.ep1) + "-" + texto(v, R.id.ep2) + " " + texto(v, R.id.et2);
		}
		return Arrays.asList(f);
	}

	/**
	 * Types the scores of every match shown: the matches named in empates ("equipo1-equipo2") end
	 * 1-1, in the others the team first in EQUIPOS wins 2-0.
	 */
	static void marcar(Activity a, String... empates) {
		ListView lista = a.findViewById(R.id.listviewp);
		for (int i = 0; i < lista.getChildCount(); i++) {
			View v = lista.getChildAt(i);
			String e1 = texto(v, R.id.et1), e2 = texto(v, R.id.et2);
			// The key follows display order, so "Croacia-Brasil" would not match a row that shows
			// Brasil first.
			boolean empate = Arrays.asList(empates).contains(e1 + "-" + e2);
			// Brasil (index 0) against Croacia (index 1) gives gana1 true, so 2-0. Holanda against
			// Espana gives 0-2, since Espana is listed earlier. A team absent from EQUIPOS has
			// index -1 and counts as first.
			boolean gana1 = EQUIPOS.indexOf(e1) < EQUIPOS.indexOf(e2);
			((EditText) v.findViewById(R.id.ep1)).setText(empate ? "1" : gana1 ? "2" : "0");
			((EditText) v.findViewById(R.id.ep2)).setText(empate ? "1" : gana1 ? "0" : "2");
		}
	}

	/** Types the scores as marcar does and taps "siguiente". */
	static void jugar(Activity a, String... empates) {
		marcar(a, empates);
		tocar(a, R.id.bsigui);
	}

	/** Types a score in a field of the row shown at index fila. */
	static void escribir(Activity a, int fila, int campo, String goles) {
		((EditText) ((ListView) a.findViewById(R.id.listviewp)).getChildAt(fila).findViewById(campo)).setText(goles);
	}

	/** Taps a view of a dialog and lets its tasks finish. */
	static void pulsar(Dialog d, int id) {
		d.findViewById(id).performClick();
		esperar();
	}

	/** Plays every group and taps "pasar" on the qualifiers dialog of each. */
	static void jugarGrupos(ArmarPolla2 a) {
		// Groups A to H. Each qualifiers dialog is taken as the latest dialog shown after jugar.
		for (int g = 0; g < 8; g++) {
			jugar(a);
			pulsar(ShadowDialog.getLatestDialog(), R.id.button1pas);
		}
	}

	/** Registers and logs in a user, then taps "crear polla": the first group of ArmarPolla2. */
	static ArmarPolla2 abrirArmar(String usuario) throws Exception {
		// The registered id is dropped; tests that need it call registrar themselves.
		registrar(usuario);
		Perfil perfil = entrar(usuario);
		tocar(perfil, R.id.icpolla);
		return siguiente(ArmarPolla2.class);
	}

	/** Answers the closing question (encuenta) with yes: back in Perfil. */
	static Perfil enviar() {
		// Taps the positive button of the last AlertDialog, the closing question shown after the
		// final round.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		esperar();
		return siguiente(Perfil.class);
	}

	/** Builds the whole polla from Perfil, with no draw, and sends it: back in Perfil. */
	static Perfil armarPolla(Perfil perfil) {
		tocar(perfil, R.id.icpolla);
		ArmarPolla2 a = siguiente(ArmarPolla2.class);
		jugarGrupos(a);
		// Rounds 9 to 13 are the five knockout screens after the eight groups: round of 16,
		// quarter-finals, semi-finals, third place and final, as armarMiPolla checks by title.
		for (int ronda = 9; ronda <= 13; ronda++) {
			jugar(a);
		}
		return enviar();
	}

	@Test
	public void armarMiPolla() throws Exception {
		String id = registrar("ana");
		Perfil perfil = entrar("ana");
		tocar(perfil, R.id.icpolla);
		ArmarPolla2 a = siguiente(ArmarPolla2.class);
		assertEquals("Grupo A", titulo(a));
		tocar(a, R.id.bsigui);
		// With no scores typed, siguiente only shows a toast and the screen stays on Grupo A.
		assertEquals("Llene todos los campos", ShadowToast.getTextOfLatestToast());
		assertEquals("Grupo A", titulo(a));
		// a score typed and then erased is still empty
		marcar(a);
		escribir(a, 1, R.id.ep2, "");
		tocar(a, R.id.bsigui);
		// Still two toasts and no dialog: one blank field is enough to block the step.
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(ShadowDialog.getLatestDialog());

		jugar(a);
		Dialog pasan = ShadowDialog.getLatestDialog();
		assertEquals("Brasil", texto(pasan.getWindow().getDecorView(), R.id.tpai1));
		assertEquals("Croacia", texto(pasan.getWindow().getDecorView(), R.id.tpai2));
		pulsar(pasan, R.id.button1pas);
		// The six matches of Grupo A are saved once its qualifiers pass.
		assertEquals(6, servidor.contarPollas(id));
		assertEquals("Grupo B", titulo(a));
		for (int g = 1; g < 8; g++) {
			jugar(a);
			pulsar(ShadowDialog.getLatestDialog(), R.id.button1pas);
		}
		assertEquals("Octavos de Final", titulo(a));
		// Winners meet runners-up: Brasil, winner of A, meets Holanda, runner-up of B (Espana,
		// Holanda, Chile, Australia under the no-draw rule).
		assertEquals(OCTAVOS, filas(a));
		jugar(a);
		// Quarter-final pairs join the winners of consecutive round-of-16 rows, for example Brasil
		// (over Holanda) against Colombia (over CostaRica).
		assertEquals("Cuartos de Final", titulo(a));
		assertEquals(Arrays.asList("Brasil - Colombia", "Suiza - Alemania", "Croacia - Grecia",
				"Ecuador - Portugal"), filas(a));
		jugar(a);
		assertEquals(Arrays.asList("Brasil - Suiza", "Croacia - Ecuador"), filas(a));
		jugar(a);
		assertEquals("Tercero y Cuarto", titulo(a));
		// Third place pairs the semi-final losers: Suiza loses to Brasil and Ecuador loses to
		// Croacia.
		assertEquals(Arrays.asList("Suiza - Ecuador"), filas(a));
		jugar(a);
		assertEquals("Final", titulo(a));
		assertEquals(Arrays.asList("Brasil - Croacia"), filas(a));
		jugar(a);
		assertEquals("Ten presente que una vez env\u00edes la polla no podr\u00e1s cambiarla, solo revisar tus datos",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		perfil = enviar();
		// 64 rows: 48 group matches plus 8, 4, 2, third place and final.
		assertEquals(64, servidor.contarPollas(id));

		tocar(perfil, R.id.icpolla);
		a = siguiente(ArmarPolla2.class);
		// Reopening the builder after sending shows the saved scores, with their fields disabled.
		assertEquals("Brasil 2-0 Croacia", filas(a).get(0));
		ListView lista = a.findViewById(R.id.listviewp);
		assertFalse(lista.getChildAt(0).findViewById(R.id.ep1).isEnabled());
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp")
	public void filasRecicladasLlevanSuPartido() throws Exception {
		ArmarPolla2 a = abrirArmar("ana");
		ListView lista = a.findViewById(R.id.listviewp);
		((EditText) lista.getChildAt(0).findViewById(R.id.ep1)).setText("2");
		// Scrolls half a list height at a time until position 5 is laid out, which makes the list
		// reuse row views.
		while (lista.getLastVisiblePosition() < 5) {
			lista.scrollListBy(lista.getHeight() / 2);
		}
		List<String> abajo = filas(a);
		assertEquals(Arrays.asList("Camerun - Croacia", "Camerun - Brasil", "Croacia - Mexico"), abajo.subList(abajo.size() - 3, abajo.size()));
		((EditText) lista.getChildAt(abajo.size() - 1).findViewById(R.id.ep1)).setText("1");
		while (lista.getFirstVisiblePosition() > 0) {
			lista.scrollListBy(-lista.getHeight() / 2);
		}
		// Back at the top, row 0 keeps its 2 and row 1 is still blank, so no score moved to
		// another match along with its view.
		assertEquals(Arrays.asList("Brasil 2- Croacia", "Mexico - Camerun"), filas(a).subList(0, 2));
	}

	@Test
	public void anteriorVuelveUnGrupo() throws Exception {
		String id = registrar("ana");
		tocar(entrar("ana"), R.id.icpolla);
		ArmarPolla2 a = siguiente(ArmarPolla2.class);
		// Anterior is shown even on Grupo A, and tapping it there leaves the title unchanged.
		assertEquals(View.VISIBLE, a.findViewById(R.id.bante).getVisibility());
		tocar(a, R.id.bante);
		assertEquals("Grupo A", titulo(a));
		jugar(a);
		pulsar(ShadowDialog.getLatestDialog(), R.id.button1pas);
		assertEquals("Grupo B", titulo(a));
		tocar(a, R.id.bante);
		assertEquals("Grupo A", titulo(a));
		assertEquals("Brasil 2-0 Croacia", filas(a).get(0));
		// Nothing is retyped: the scores kept for Grupo A are enough to pass it again.
		tocar(a, R.id.bsigui);
		pulsar(ShadowDialog.getLatestDialog(), R.id.button1pas);
		assertEquals("Grupo B", titulo(a));
		for (int g = 1; g < 8; g++) {
			jugar(a);
			pulsar(ShadowDialog.getLatestDialog(), R.id.button1pas);
		}
		assertEquals(OCTAVOS, filas(a));
		// In the round of 16, ArmarPolla2 hides anterior.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.bante).getVisibility());
		for (int ronda = 9; ronda <= 13; ronda++) {
			jugar(a);
		}
		enviar();
		assertEquals(64, servidor.contarPollas(id));
		// Reads back the saved rows and keeps the fixture ids of ngrupo "9", the round of 16,
		// which must be 57 to 64 in order.
		JSONArray guardadas = post("http://www.futbolapi.example/ws/api/traepollagrupo", "usuario=" + id).getJSONArray("0");
		List<String> octavos = new ArrayList<String>();
		for (int i = 0; i < guardadas.length(); i++) {
			if (guardadas.getJSONObject(i).getString("ngrupo").equals("9")) octavos.add(guardadas.getJSONObject(i).getString("id_fix"));
		}
		assertEquals(Arrays.asList("57", "58", "59", "60", "61", "62", "63", "64"), octavos);
	}

	/** Logs in, loads the fixture as "crear polla" does and opens the older builder, ArmarPolla, on it. */
	static ArmarPolla abrirArmarPolla(String usuario) {
		tocar(entrar(usuario), R.id.icpolla);
		// Takes the intent Perfil started for ArmarPolla2 and retargets it, so the older builder
		// gets the same extras.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ArmarPolla a = Robolectric.buildActivity(ArmarPolla.class, i.setClass(RuntimeEnvironment.getApplication(), ArmarPolla.class))
				.setup().get();
		// Lets the tasks the activity starts on creation finish before the test reads its list.
		esperar();
		return a;
	}

	/** Plays groups desde..hasta-1 of ArmarPolla, taps "pasar" on each qualifiers dialog. */
	static void jugarGrupos(ArmarPolla a, int desde, int hasta) {
		for (int g = desde; g < hasta; g++) {
			jugar(a);
			pulsar(ShadowDialog.getLatestDialog(), R.id.button1pas);
		}
	}

	@Test
	public void armarPollaVieja() throws Exception {
		String id = registrar("ana");
		ArmarPolla a = abrirArmarPolla("ana");
		// a score typed and deleted
		marcar(a);
		escribir(a, 0, R.id.ep1, "");
		tocar(a, R.id.bsigui);
		assertEquals("Llene todos los campos", ShadowToast.getTextOfLatestToast());
		assertEquals("Grupo A", titulo(a));
		// Groups A to G are played with no draws.
		jugarGrupos(a, 0, 7);
		// group H all drawn: the second qualifier is chosen in the dialog
		jugar(a, "Belgica-Argelia", "Rusia-Corea", "Belgica-Rusia", "Corea-Argelia", "Corea-Belgica", "Argelia-Rusia");
		Dialog pasan = ShadowDialog.getLatestDialog();
		// inext changes the team shown as second qualifier. Whichever team is shown when pasar is
		// tapped must face Alemania, the winner of G, in round-of-16 row 5.
		pulsar(pasan, R.id.inext);
		String elegido = texto(pasan.getWindow().getDecorView(), R.id.tpai2);
		pulsar(pasan, R.id.button1pas);
		assertEquals("Octavos de Final", titulo(a));
		assertEquals("Alemania - " + elegido, filas(a).get(5));

		// a drawn knockout match, then corrected: Brasil goes through
		jugar(a, "Brasil-Holanda");
		// A drawn knockout match is refused with a toast, and the round is not left.
		assertEquals("Hay empates seleccione ganadores", ShadowToast.getTextOfLatestToast());
		assertEquals("Octavos de Final", titulo(a));
		jugar(a);
		assertEquals(Arrays.asList("Brasil - Colombia", "Suiza - Alemania", "Croacia - Grecia", "Ecuador - Portugal"), filas(a));
		// 01-1 is a draw too
		marcar(a);
		// "01" against "1" counts as a draw, so the tap is refused and the quarter-finals stay on
		// screen; the next jugar then reaches SemiFinal.
		escribir(a, 0, R.id.ep1, "01");
		escribir(a, 0, R.id.ep2, "1");
		tocar(a, R.id.bsigui);
		assertEquals("Cuartos de Final", titulo(a));
		jugar(a);
		assertEquals("SemiFinal", titulo(a));
		assertEquals(Arrays.asList("Brasil - Suiza", "Croacia - Ecuador"), filas(a));
		jugar(a);
		// The older builder has no third-place screen: the semi-finals lead straight to the final,
		// hence 63 rows below.
		assertEquals("Final", titulo(a));
		assertEquals(Arrays.asList("Brasil - Croacia"), filas(a));
		jugar(a);
		enviar();
		// 48 group matches, 8 + 4 + 2 + 1 knockout ones
		assertEquals(63, servidor.contarPollas(id));
	}

	@Test
	public void armarPollaViejaAnterior() throws Exception {
		registrar("ana");
		ArmarPolla a = abrirArmarPolla("ana");
		// back from group C to B, whose scores change
		jugarGrupos(a, 0, 2);
		tocar(a, R.id.bante);
		assertEquals("Grupo B", titulo(a));
		// Holanda draws its three matches: Chile is second
		jugar(a, "Espana-Holanda", "Australia-Holanda", "Holanda-Chile");
		pulsar(ShadowDialog.getLatestDialog(), R.id.button1pas);
		jugarGrupos(a, 2, 8);
		List<String> octavos = new ArrayList<String>(OCTAVOS);
		octavos.set(0, "Brasil - Chile");
		assertEquals(octavos, filas(a));

		// back from the round of 16 to group H, sent again as it was
		tocar(a, R.id.bante);
		assertEquals("Grupo H", titulo(a));
		tocar(a, R.id.bsigui);
		pulsar(ShadowDialog.getLatestDialog(), R.id.button1pas);
		assertEquals(octavos, filas(a));
		marcar(a);
		// Keeps the round of 16 with its typed scores, to compare after coming back from the
		// quarter-finals.
		List<String> jugados = filas(a);
		tocar(a, R.id.bsigui);
		assertEquals("Cuartos de Final", titulo(a));
		// back from the quarter-finals: the round of 16 keeps its pairing
		tocar(a, R.id.bante);
		assertEquals(jugados, filas(a));
		tocar(a, R.id.bsigui);
		assertEquals(Arrays.asList("Brasil - Colombia", "Suiza - Alemania", "Croacia - Grecia", "Ecuador - Portugal"), filas(a));
	}

	@Test
	@Config(qualifiers = "w480dp-h480dp")
	public void armarPollaViejaFilasRecicladas() throws Exception {
		registrar("ana");
		ArmarPolla a = abrirArmarPolla("ana");
		ListView lista = a.findViewById(R.id.listviewp);
		View fila = lista.getChildAt(0);
		((EditText) fila.findViewById(R.id.ep1)).setText("3");
		// scrolled down until the first row's view shows a later match
		for (int i = 0; i < 20 && lista.getPositionForView(fila) <= 0; i++) {
			lista.scrollListBy(fila.getHeight() / 2);
		}
		// The 1 typed next goes into the reused view; after scrolling back, row 0 must still read
		// 3 and its blank second score.
		assertTrue(lista.getPositionForView(fila) > 0);
		((EditText) fila.findViewById(R.id.ep1)).setText("1");
		while (lista.getFirstVisiblePosition() > 0) {
			lista.scrollListBy(-fila.getHeight() / 2);
		}
		assertEquals("Brasil 3- Croacia", filas(a).get(0));
	}

	@Test
	public void verMiPolla() throws Exception {
		registrar("ana");
		Perfil perfil = entrar("ana");
		tocar(perfil, R.id.ivmpolla);
		// Before any polla exists, Mi polla only shows this toast.
		assertEquals("No tiene polla aun", ShadowToast.getTextOfLatestToast());

		perfil = armarPolla(perfil);
		tocar(perfil, R.id.ivmpolla);
		VerPollaMio v = siguiente(VerPollaMio.class);
		String[] titulos = { "Grupo A", "Grupo B", "Grupo C", "Grupo D", "Grupo E", "Grupo F", "Grupo G", "Grupo H",
				"Octavos de Final", "Cuartos de Final", "SemiFinal", "Tercero y Cuarto", "Final" };
		for (int n = 0; n < titulos.length; n++) {
			assertEquals(titulos[n], titulo(v));
			// The viewer shows three-letter codes in place of the names the builder uses, with the
			// same scores.
			if (n == 0) assertEquals("BRA 2-0 CRO", filas(v).get(0));
			if (n == 8) assertEquals(Arrays.asList("BRA 2-0 NED", "COL 2-0 CRC", "ESP 0-2 CRO", "URU 0-2 GRE",
					"SUI 2-0 BIH", "GER 2-0 ALG", "ARG 0-2 ECU", "BEL 0-2 POR"), filas(v));
			// Thirteen screens. siguiente is tapped after each one except the last, so the loop
			// ends on the final, and anterior then returns to third place.
			if (n < 12) tocar(v, R.id.bsigui);
		}
		assertEquals(Arrays.asList("BRA 2-0 CRO"), filas(v));
		tocar(v, R.id.bante);
		assertEquals("Tercero y Cuarto", titulo(v));
		assertEquals(Arrays.asList("SUI 2-0 ECU"), filas(v));
	}

	@Test
	public void verUnaRondaEliminatoria() throws Exception {
		registrar("ana");
		Perfil perfil = entrar("ana");
		tocar(perfil, R.id.ioctavos);
		tocar(siguiente(PantallaPartes.class), R.id.button1);
		assertEquals("No contiene polla aun", ShadowToast.getTextOfLatestToast());

		perfil = entrar("ana");
		perfil = armarPolla(perfil);
		int[] botones = { R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5 };
		// These buttons list the final before third place, unlike the order of the builder's
		// rounds.
		String[] titulos = { "Octavos de Final", "Cuartos de Final", "SemiFinal", "Final", "Tercero y Cuarto" };
		String[] primeras = { "BRA 2-0 NED", "BRA 2-0 COL", "BRA 2-0 SUI", "BRA 2-0 CRO", "SUI 2-0 ECU" };
		int[] partidos = { 8, 4, 2, 1, 1 };
		for (int b = 0; b < botones.length; b++) {
			tocar(perfil, R.id.ioctavos);
			tocar(siguiente(PantallaPartes.class), botones[b]);
			VerPartes v = siguiente(VerPartes.class);
			assertEquals(titulos[b], titulo(v));
			assertEquals(partidos[b], filas(v).size());
			assertEquals(primeras[b], filas(v).get(0));
			// imageView1lpo returns to Perfil, which the next pass uses.
			tocar(v, R.id.imageView1lpo);
			perfil = siguiente(Perfil.class);
		}
	}

	@Test
	public void verLaPollaDeUnIntegrante() throws Exception {
		String ana = registrar("ana");
		String beto = registrar("beto");
		armarPolla(entrar("beto"));
		// The grupo Amigos is created for ana, and the next POST adds beto as a member under her.
		String grupo = post("http://www.futbolapi.example/ws/api/creagrupouser", "usuario=" + ana + "&avatar=1&grupo=Amigos")
				.getString("id_grupo_creado");
		post("http://www.fensatec.example/ws/api/crearuserxgrupo", "padre=" + ana + "&hijo=" + beto + "&grupousuario=" + grupo);

		Perfil perfil = entrar("ana");
		// The member-list task is started by hand with the grupo id in its URL; once it finishes,
		// VerIntegrantes opens.
		new Integrantes(perfil, (ImageView) perfil.findViewById(R.id.icargap), grupo, "Amigos", ana)
				.execute("http://www.servidor.example/ws/api/getuserxgrupo/id/" + grupo);
		esperar();
		VerIntegrantes vi = siguiente(VerIntegrantes.class);
		ListView miembros = vi.findViewById(R.id.listviewint);
		// ana is listed first and has no polla, so her row only gets the toast; beto built his
		// through armarPolla.
		assertEquals("ana Diaz", texto(miembros.getChildAt(0), R.id.textView1));
		miembros.getChildAt(0).findViewById(R.id.imageView2).performClick();
		esperar();
		assertEquals("No contiene polla aun", ShadowToast.getTextOfLatestToast());
		assertEquals("beto Diaz", texto(miembros.getChildAt(1), R.id.textView1));
		miembros.getChildAt(1).findViewById(R.id.imageView2).performClick();
		esperar();

		VerPollaAmigo v = siguiente(VerPollaAmigo.class);
		assertEquals("Grupo A", titulo(v));
		assertEquals("BRA 2-0 CRO", filas(v).get(0));
		// Eleven taps from Grupo A reach third place, and one more reaches the final, the same
		// order as VerPollaMio.
		for (int n = 1; n < 12; n++) {
			tocar(v, R.id.bsigui);
		}
		assertEquals("Tercero y Cuarto", titulo(v));
		assertEquals(Arrays.asList("SUI 2-0 ECU"), filas(v));
		tocar(v, R.id.bsigui);
		assertEquals("Final", titulo(v));
		assertEquals(Arrays.asList("BRA 2-0 CRO"), filas(v));
		tocar(v, R.id.bante);
		assertEquals("Tercero y Cuarto", titulo(v));
	}

	@Test
	public void pasarUnGrupoEnviaSusClasificados() throws Exception {
		String id = registrar("ana");
		tocar(entrar("ana"), R.id.icpolla);
		ArmarPolla2 a = siguiente(ArmarPolla2.class);
		jugar(a);
		pulsar(ShadowDialog.getLatestDialog(), R.id.button1pas);
		// Brasil (id 1) and Croacia (id 2) go through Grupo A: each of its six matches carries them.
		for (int fix = 1; fix <= 6; fix++) {
			// Each of the six fixture ids of Grupo A stores "1,2", the ids of Brasil and Croacia.
			assertEquals("1,2", servidor.clasificados(id, String.valueOf(fix)));
		}

		tareasEnOtroHilo();
		servidor.detener();
		// With the server stopped, passing Grupo B must end in the "Error" toast.
		jugar(a);
		pulsar(ShadowDialog.getLatestDialog(), R.id.button1pas);
		assertTrue(ShadowToast.showedToast("Error"));
	}

	@Test
	public void sinRedVerLaPollaAvisaElError() throws Exception {
		String ana = registrar("ana");
		String grupo = post("http://www.futbolapi.example/ws/api/creagrupouser", "usuario=" + ana + "&avatar=1&grupo=Amigos")
				.getString("id_grupo_creado");
		Perfil perfil = entrar("ana");
		tocar(perfil, R.id.ioctavos);
		PantallaPartes partes = siguiente(PantallaPartes.class);
		new Integrantes(perfil, (ImageView) perfil.findViewById(R.id.icargap), grupo, "Amigos", ana)
				.execute("http://www.servidor.example/ws/api/getuserxgrupo/id/" + grupo);
		esperar();
		ListView miembros = siguiente(VerIntegrantes.class).findViewById(R.id.listviewint);

		tareasEnOtroHilo();
		// All three screens were opened while the server was up; only the clicks below run after
		// it stops.
		servidor.detener();
		// Mi polla (PollaMio), octavos (LlenarPartes), a member's polla (PollaAmigo).
		View[] vistas = { perfil.findViewById(R.id.ivmpolla), partes.findViewById(R.id.button1),
				miembros.getChildAt(0).findViewById(R.id.imageView2) };
		// Clears earlier toasts so they cannot count for the checks made after each click.
		ShadowToast.reset();
		for (View v : vistas) {
			v.performClick();
			esperar();
			avisaSinServidor();
		}
	}
}
