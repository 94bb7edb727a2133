/*
 * Runs Robolectric tests of the group screens against the test server: creating and naming groups,
 * invitations, scoring rules, listing and searching, entering by code, joining and the ranking.
 * Users, groups, memberships and predictions are mostly set up by form POSTs straight to the
 * server, with registrar making the password equal to the user name so that entrar can log in
 * through the Login screen. The screen helpers chain Perfil, VerGrupos, the code dialog and
 * VerIntegrantes, and servidor exposes counters and payment flags for checking the results. Each
 * test starts with a fresh server state, so ids and list rows depend only on what that test
 * creates.
 */
package com.fensatec.futbol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.widget.WebDialog;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Profile;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Group jobs: create, invite, rules, list and search, enter by code, join, ranking. */
public class GruposTest extends PruebaConServidor {

	/** The Facebook stand-ins keep static state: leave no session open for the next test. */
	@After
	public void cerrarFacebook() {
		// Runs after each test, even when the test fails, so a later test never starts with a
		// Facebook session or a stale message.
		SimpleFacebook.setPerfilDePrueba(null);
		WebDialog.ultimoMensaje = null;
	}

	// ------------------------------------------------------------ crear grupo

	@Test
	public void crearGrupoPasaPorElPagoYAbreLaInvitacion() throws Exception {
		String id = registrar("ana");
		Perfil perfil = entrar("ana");
		tocar(perfil, R.id.icgrupo);
		// Without payment the user reaches PayPalIntegrationActivity, which reopens Perfil with
		// the same extras, hence the Perfil that follows.
		siguiente(PayPalIntegrationActivity.class);
		perfil = siguiente(Perfil.class);
		// The trip through the payment screen must not create a group.
		assertEquals(0, servidor.contarGrupos());

		servidor.marcarPagado(id);
		tocar(perfil, R.id.icgrupo);
		siguiente(CrearGrupo.class);
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.egrupo)).setText("Pe\u00f1a de Mar\u00eda");
		// Creating the group moves on to CrearPolla, whose dialog offers the mail invitation.
		tocar(d, R.id.bcrear);
		siguiente(CrearPolla.class);
		assertEquals(1, servidor.contarGrupos());
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ccorreo));
		// The name with "ñ" and "í" has to come back unchanged in the group list.
		assertEquals(List.of("Pe\u00f1a de Mar\u00eda"), nombres(abrirGrupos("ana").getListView()));
	}

	@Test
	public void crearGrupoRechazaNombreVacioYNombreTomado() throws Exception {
		// Group names are unique across users: this one belongs to another user.
		String otro = registrar("beto");
		crearGrupoHttp(otro, "Los Amigos");
		Dialog d = abrirCrearGrupo("ana");

		tocar(d, R.id.bcrear);
		// An empty name is rejected on the field, without a request.
		assertEquals("Ingrese Grupo", ((EditText) d.findViewById(R.id.egrupo)).getError().toString());

		((EditText) d.findViewById(R.id.egrupo)).setText("Los Amigos");
		tocar(d, R.id.bcrear);
		assertEquals("Grupo Existente!.Escoja otro nombre", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// The group count stays at one, so the rejected name was not stored a second time.
		assertEquals(1, servidor.contarGrupos());
	}

	// ------------------------------------------------------------ invitar

	@Test
	public void invitaPorCorreoYFacebookDesdeCrearPolla() throws Exception {
		crearGrupoComo("ana", "Los Amigos");
		Dialog d = ShadowDialog.getLatestDialog();

		tocar(d, R.id.ccorreo);
		// The mail intent must carry the group name and its code.
		comprobarCorreo("Los Amigos", "12014");

		SimpleFacebook.setPerfilDePrueba(new Profile().setFirstName("Ana"));
		WebDialog.ultimoMensaje = null;
		// The Facebook invite carries the same name and code, thanks the user and goes back to
		// Perfil.
		tocar(d, R.id.cface);
		assertTrue(WebDialog.ultimoMensaje.contains("Los Amigos"));
		assertTrue(WebDialog.ultimoMensaje.contains("12014"));
		assertEquals("Gracias", ShadowToast.getTextOfLatestToast());
		siguiente(Perfil.class);
	}

	@Test
	public void invitaPorCorreoYFacebookDesdeVerIntegrantes() throws Exception {
		VerIntegrantes ver = abrirGrupoPropio("ana", "Los Amigos");

		tocar(ver, R.id.imageView2);
		comprobarCorreo("Los Amigos", "12014");

		SimpleFacebook.setPerfilDePrueba(new Profile().setFirstName("Ana"));
		WebDialog.ultimoMensaje = null;
		tocar(ver, R.id.imageView1);
		assertTrue(WebDialog.ultimoMensaje.contains("Los Amigos"));
		assertTrue(WebDialog.ultimoMensaje.contains("12014"));
	}

	@Test
	public void invitaPorFacebookDesdePerfilSoloConSesion() throws Exception {
		registrar("ana");
		Perfil perfil = entrar("ana");
		// With no Facebook session the invite tap sends nothing at all.
		SimpleFacebook.setPerfilDePrueba(null);
		WebDialog.ultimoMensaje = null;
		tocar(perfil, R.id.invite);
		assertNull(WebDialog.ultimoMensaje);

		SimpleFacebook.setPerfilDePrueba(new Profile().setFirstName("Ana"));
		tocar(perfil, R.id.invite);
		assertTrue(WebDialog.ultimoMensaje.contains("Futbol"));
		assertEquals("Ok", ShadowToast.getTextOfLatestToast());
	}

	// ------------------------------------------------------------ reglas

	@Test
	public void reglasSeEditanTrasCrearElGrupoYSeMuestran() throws Exception {
		CrearPolla crear = crearGrupoComo("ana", "Los Amigos");
		// The back button on CrearPolla asks whether to edit the rules, and the positive answer
		// opens ReglasEditar.
		tocar(ShadowDialog.getLatestDialog(), R.id.batrascp);
		AlertDialog pregunta = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Desea editar las reglas", shadowOf(pregunta).getMessage().toString());
		pregunta.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		esperar();

		ReglasEditar editar = siguiente(ReglasEditar.class);
		int[] campos = { R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5,
				R.id.editText6, R.id.editText7, R.id.editText8, R.id.editText9 };
		// Field i is given the value i + 1, so every rule's points can be told apart when read
		// back.
		for (int i = 0; i < 9; i++) {
			((EditText) editar.findViewById(campos[i])).setText(String.valueOf(i + 1));
		}
		tocar(editar, R.id.button1);
		Perfil perfil = siguiente(Perfil.class);
		// The new group's id comes from CrearPolla's "id" extra.
		String grupo = crear.getIntent().getStringExtra("id");
		for (int i = 1; i <= 9; i++) {
			// The server keeps rule i with i points, e.g. rule "5" gets "5".
			assertEquals(String.valueOf(i), servidor.puntosRegla(grupo, String.valueOf(i)));
		}

		tocar(perfil, R.id.iregla);
		Reglas reglas = siguiente(Reglas.class);
		int[] textos = { R.id.tr1, R.id.tr2, R.id.tr3, R.id.tr4, R.id.tr5, R.id.tr6, R.id.tr7, R.id.tr8, R.id.tr9 };
		for (int i = 0; i < 9; i++) {
			// Reglas shows the stored points in tr1..tr9 in rule order.
			assertEquals(String.valueOf(i + 1), ((TextView) reglas.findViewById(textos[i])).getText().toString());
		}
	}

	@Test
	public void noEditarLasReglasVuelveAlPerfil() throws Exception {
		crearGrupoComo("ana", "Los Amigos");
		tocar(ShadowDialog.getLatestDialog(), R.id.batrascp);
		AlertDialog pregunta = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Desea editar las reglas", shadowOf(pregunta).getMessage().toString());
		// The negative answer skips ReglasEditar and goes straight to Perfil.
		pregunta.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		esperar();
		siguiente(Perfil.class);
	}

	// ------------------------------------------------------------ listar y buscar

	@Test
	public void listaLosGruposPropiosYAjenosYCargaMasAlFinal() throws Exception {
		String ana = registrar("ana");
		String beto = registrar("beto");
		crearGrupoHttp(ana, "Los Amigos");
		// Makes 25 groups in all, which is more than one page.
		for (int i = 1; i <= 24; i++) {
			crearGrupoHttp(beto, "Grupo " + i);
		}
		VerGrupos ver = abrirGrupos("ana");
		ListView lista = ver.getListView();
		// The first page holds 20 rows.
		assertEquals(20, lista.getAdapter().getCount());
		TextView nombre = (TextView) lista.getChildAt(0).findViewById(R.id.textView1);
		assertEquals("Los Amigos", nombre.getText().toString());
		// The user's own group is listed first in blue, and other users' groups are white with a
		// "Creado por" line giving the creator's first name and surname.
		assertEquals(Color.BLUE, nombre.getCurrentTextColor());
		TextView otro = (TextView) lista.getChildAt(1).findViewById(R.id.textView1);
		assertEquals(Color.WHITE, otro.getCurrentTextColor());
		assertEquals("Creado por Beto Prueba",
				((TextView) lista.getChildAt(1).findViewById(R.id.textView2)).getText().toString());

		// Selecting the last row of the page loads the next page, which brings the total to 20 + 5
		// = 25.
		lista.setSelection(19);
		esperar();
		assertEquals(25, lista.getAdapter().getCount());
		lista.setSelection(24);
		esperar();
		// After scrolling to the end, the bottom row is the last group made.
		assertEquals("Grupo 24", texto(lista.getChildAt(lista.getChildCount() - 1), R.id.textView1));
	}

	@Test
	public void cargarMasNoCambiaLaListaMientrasSeMuestra() throws Exception {
		String beto = registrar("beto");
		registrar("ana");
		for (int i = 1; i <= 24; i++) {
			crearGrupoHttp(beto, "Grupo " + i);
		}
		ListView lista = abrirGrupos("ana").getListView();
		// The load-more request ends on its worker thread; the user touches the list before its result is shown.
		List<Runnable> tareas = new ArrayList<>();
		// The executor only collects tasks, so the load-more request is queued instead of run.
		ShadowPausedAsyncTask.overrideExecutor(tareas::add);
		lista.setSelection(19);
		esperar();
		// The request runs to its end on a plain thread, outside the main looper, so its result is
		// still waiting to be shown.
		Thread hilo = new Thread(tareas.remove(0));
		hilo.start();
		hilo.join();
		// A touch-mode change reaches the list before the waiting result is processed.
		lista.onTouchModeChanged(true);
		esperar();
		// After that the adapter has to hold all 24 groups.
		assertEquals(24, lista.getAdapter().getCount());
	}

	@Test
	public void buscaGruposPorNombreYAlBorrarVuelveLaLista() throws Exception {
		String ana = registrar("ana");
		crearGrupoHttp(ana, "Los Amigos");
		crearGrupoHttp(ana, "Oficina");
		crearGrupoHttp(ana, "Amigas del barrio");
		VerGrupos ver = abrirGrupos("ana");
		EditText buscar = (EditText) ver.findViewById(R.id.editText1);

		// The search matches any part of the name and ignores case, so "amig" finds "Los Amigos"
		// and "Amigas del barrio" but not "Oficina".
		buscar.setText("amig");
		esperar();
		assertEquals(List.of("Los Amigos", "Amigas del barrio"), nombres(ver.getListView()));

		// Clearing the text brings back the full list in creation order.
		buscar.setText("");
		esperar();
		assertEquals(List.of("Los Amigos", "Oficina", "Amigas del barrio"), nombres(ver.getListView()));
	}

	@Test
	public void sinGruposAvisaCrearUno() throws Exception {
		registrar("ana");
		Perfil perfil = entrar("ana");
		tocar(perfil, R.id.ivgrupos);
		assertEquals("Creese al menos un grupo", ShadowToast.getTextOfLatestToast());
		// With no groups, a toast is the only result and no screen opens.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	// ------------------------------------------------------------ entrar

	@Test
	public void entraAlGrupoPropioSinCodigo() throws Exception {
		VerIntegrantes ver = abrirGrupoPropio("ana", "Los Amigos");
		// The user's own group opens without a code and shows only its creator. The join button is
		// hidden because the user is already a member.
		assertEquals("Los Amigos", ((TextView) ver.findViewById(R.id.tnag)).getText().toString());
		assertEquals(List.of("Ana Prueba"), miembros(ver));
		assertEquals(View.INVISIBLE, ver.findViewById(R.id.bagregar).getVisibility());
	}

	@Test
	public void entraAlGrupoAjenoConSuCodigo() throws Exception {
		String grupo = crearGrupoHttp(registrar("beto"), "Los Amigos");
		registrar("ana");
		VerGrupos ver = abrirGrupos("ana");
		Dialog d = pedirCodigo(ver, 0);

		tocar(d, R.id.bcrearb);
		// An empty code is rejected on the field.
		assertEquals("Ingrese Codigo", ((EditText) d.findViewById(R.id.egrupob)).getError().toString());

		((EditText) d.findViewById(R.id.egrupob)).setText(grupo);
		tocar(d, R.id.bcrearb);
		// The bare group id is not a valid code and opens nothing.
		assertEquals("Codigo invalido", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		d = pedirCodigo(ver, 0);
		((EditText) d.findViewById(R.id.egrupob)).setText(grupo + "2014");
		tocar(d, R.id.bcrearb);
		VerIntegrantes integrantes = siguiente(VerIntegrantes.class);
		assertEquals(List.of("Beto Prueba"), miembros(integrantes));
		// For another user's group the join button is shown.
		assertEquals(View.VISIBLE, integrantes.findViewById(R.id.bagregar).getVisibility());
	}

	// ------------------------------------------------------------ afiliarse

	@Test
	public void afiliarseAUnGrupoAjenoPasaPorElPago() throws Exception {
		String grupo = crearGrupoHttp(registrar("beto"), "Los Amigos");
		String ana = registrar("ana");
		VerIntegrantes ver = abrirGrupoAjeno(entrar("ana"), 0, grupo + "2014");

		tocar(ver, R.id.bagregar);
		// Without payment, joining opens PaypalAgregar and leaves the member count at one.
		siguiente(PaypalAgregar.class);
		assertEquals(1, servidor.contarMiembros(grupo));

		servidor.marcarPagado(ana);
		tocar(ver, R.id.bagregar);
		assertEquals("Se afilio al grupo", ShadowToast.getTextOfLatestToast());
		// After payment, joining shows a toast and goes back to Perfil.
		Perfil perfil = siguiente(Perfil.class);
		assertEquals(2, servidor.contarMiembros(grupo));

		ver = abrirGrupoAjeno(perfil, 0, grupo + "2014");
		// Members are listed in the order they joined.
		assertEquals(List.of("Beto Prueba", "Ana Prueba"), miembros(ver));
		tocar(ver, R.id.bagregar);
		// Joining a second time is refused and the count stays at two.
		assertEquals("Usuario existente!", ShadowToast.getTextOfLatestToast());
		assertEquals(2, servidor.contarMiembros(grupo));
	}

	// ------------------------------------------------------------ ranking

	@Test
	public void rankingOrdenaPorPuntosDeLasPredicciones() throws Exception {
		String ana = registrar("ana");
		String beto = registrar("beto");
		String grupo = crearGrupoHttp(ana, "Los Amigos");
		// Adds the second user to the group directly, without the payment step.
		post("crearuserxgrupo", "padre", ana, "hijo", beto, "grupousuario", grupo);
		// Official scores: Brasil 3-1 Croacia, Mexico 1-0 Camerun (3 points a score, 1 a winner).
		// ana: one score (3); beto: one winner and one score (4).
		predecir(ana, "1", "3", "1");
		predecir(ana, "2", "0", "2");
		// The second user gets only the winner of fixture 1 (1) and fixture 2 exact (3), for 4.
		predecir(beto, "1", "2", "0");
		predecir(beto, "2", "1", "0");

		// A null group means nothing new is made, and the first row of the user's list opens.
		VerIntegrantes ver = abrirGrupoPropio("ana", null);
		tocar(ver, R.id.brank);
		Ranking ranking = siguiente(Ranking.class);
		ListView lista = (ListView) ranking.findViewById(R.id.listviewrank);
		assertEquals(2, lista.getChildCount());
		// Rows are sorted by points, highest first.
		assertEquals("Beto Prueba", texto(lista.getChildAt(0), R.id.textView1));
		assertEquals("4", texto(lista.getChildAt(0), R.id.textView3));
		assertEquals("Ana Prueba", texto(lista.getChildAt(1), R.id.textView1));
		assertEquals("3", texto(lista.getChildAt(1), R.id.textView3));
	}

	// ------------------------------------------------------------ sin servidor

	@Test
	public void sinServidorLasTareasDeGruposAvisanElError() throws Exception {
		// Every screen and dialog is opened while the server is still up, so each later tap is its
		// first request to a server that has stopped.
		String grupo = crearGrupoHttp(registrar("beto"), "Los Amigos");
		crearGrupoComo("ana", "Oficina");
		tocar(ShadowDialog.getLatestDialog(), R.id.batrascp);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		esperar();
		ReglasEditar reglas = siguiente(ReglasEditar.class);
		VerIntegrantes ajeno = abrirGrupoAjeno(entrar("ana"), 0, grupo + "2014");
		Dialog codigo = pedirCodigo(abrirGrupos("ana"), 0);
		((EditText) codigo.findViewById(R.id.egrupob)).setText(grupo + "2014");
		tocar(entrar("ana"), R.id.icgrupo);
		siguiente(CrearGrupo.class);
		Dialog nuevo = ShadowDialog.getLatestDialog();
		((EditText) nuevo.findViewById(R.id.egrupo)).setText("Casa");
		Perfil perfil = entrar("ana");
		// From here on, tasks run on another thread, and the toasts from setup are cleared.
		tareasEnOtroHilo();
		ShadowToast.reset();

		// The payment check still answers; the join request then finds the server down.
		ajeno.findViewById(R.id.bagregar).performClick();
		// The server stops after the click and before esperar, so only the join request meets it
		// down.
		servidor.detener();
		esperar();
		avisaSinServidor();
		tocar(perfil, R.id.ivgrupos);
		avisaSinServidor();
		tocar(codigo, R.id.bcrearb);
		avisaSinServidor();
		tocar(nuevo, R.id.bcrear);
		avisaSinServidor();
		tocar(reglas, R.id.button1);
		avisaSinServidor();
	}

	@Test
	public void rankingSinRedAvisaElError() throws Exception {
		VerIntegrantes ver = abrirGrupoPropio("ana", "Los Amigos");
		tareasEnOtroHilo();
		// The ranking request is the only request made against the stopped server.
		servidor.detener();
		tocar(ver, R.id.brank);
		avisaSinServidor();
	}

	// ------------------------------------------------------------ ayudas

	/** Registers a user over HTTP (usuario = clave) and answers its id. */
	static String registrar(String usuario) throws IOException, org.json.JSONException {
		// Makes the first letter upper case, e.g. "ana" becomes "Ana", and with the surname
		// "Prueba" lists show "Ana Prueba".
		String nombre = Character.toUpperCase(usuario.charAt(0)) + usuario.substring(1);
		String r = post("registro", "nombre", nombre, "apellido", "Prueba", "correo", usuario + "@correo.example",
				"usuario", usuario, "clave", usuario, "pais", "Peru", "genero", "m", "avatar", "1");
		// The server's JSON reply carries the new user's id in id_usua.
		return new JSONObject(r).getString("id_usua");
	}

	static String crearGrupoHttp(String idUsuario, String nombre) throws Exception {
		String r = post("creagrupouser", "usuario", idUsuario, "avatar", idUsuario, "grupo", nombre);
		// The group id is read from id_grupo_creado in the reply.
		return new JSONObject(r).getString("id_grupo_creado");
	}

	static void predecir(String idUsuario, String idFix, String s1, String s2) throws IOException {
		// grupofifa is always "1", and score1 and score2 are the two teams' goals for fixture
		// idFix.
		post("crearpollaxgrupo", "usuario", idUsuario, "id_fix", idFix, "grupofifa", "1", "score1", s1, "score2", s2);
	}

	static String post(String ruta, String... campos) throws IOException {
		StringBuilder cuerpo = new StringBuilder();
		// campos holds name, value pairs, and only the values are URL-encoded, e.g. ("a", "b c")
		// gives "a=b+c". An odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < campos.length; i += 2) {
			cuerpo.append(i > 0 ? "&" : "").append(campos[i]).append('=').append(URLEncoder.encode(campos[i + 1], "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL("http://www.futbolapi.example/ws/api/" + ruta).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		// Writing to the output stream makes HttpURLConnection send a POST.
		c.getOutputStream().write(cuerpo.toString().getBytes("UTF-8"));
		// getInputStream throws IOException on an error status, so a rejected setup call fails the
		// test at once.
		return new String(c.getInputStream().readAllBytes(), "UTF-8");
	}

	/** Logs in through Login (clave = usuario) and answers the Perfil it opens. */
	static Perfil entrar(String usuario) {
		// A new Login screen is built for each call, so it does not depend on any earlier screen.
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		((EditText) login.findViewById(R.id.tuser)).setText(usuario);
		((EditText) login.findViewById(R.id.tpass)).setText(usuario);
		tocar(login, R.id.blogin);
		return siguiente(Perfil.class);
	}

	static void tocar(Dialog d, int id) {
		// This overload is for dialogs; taps on activities use the base class's tocar.
		d.findViewById(id).performClick();
		esperar();
	}

	/** The name dialog of a paid user's CrearGrupo screen. */
	Dialog abrirCrearGrupo(String usuario) throws Exception {
		// Registers the user and marks them as paid before the tap, so icgrupo skips the payment
		// screen.
		servidor.marcarPagado(registrar(usuario));
		tocar(entrar(usuario), R.id.icgrupo);
		siguiente(CrearGrupo.class);
		return ShadowDialog.getLatestDialog();
	}

	CrearPolla crearGrupoComo(String usuario, String grupo) throws Exception {
		Dialog d = abrirCrearGrupo(usuario);
		((EditText) d.findViewById(R.id.egrupo)).setText(grupo);
		tocar(d, R.id.bcrear);
		return siguiente(CrearPolla.class);
	}

	/** Perfil → groups → VerGrupos for a registered user. */
	static VerGrupos abrirGrupos(String usuario) {
		tocar(entrar(usuario), R.id.ivgrupos);
		return siguiente(VerGrupos.class);
	}

	/** Registers the user, creates the group over HTTP (if grupo is given) and opens its members. */
	static VerIntegrantes abrirGrupoPropio(String usuario, String grupo) throws Exception {
		if (grupo != null) {
			crearGrupoHttp(registrar(usuario), grupo);
		}
		VerGrupos ver = abrirGrupos(usuario);
		// Row 0 is the user's own group, whose button opens its members with no code.
		ver.getListView().getChildAt(0).findViewById(R.id.button1).performClick();
		esperar();
		return siguiente(VerIntegrantes.class);
	}

	/** From Perfil, opens someone else's group in row fila with its code. */
	static VerIntegrantes abrirGrupoAjeno(Perfil perfil, int fila, String codigo) {
		tocar(perfil, R.id.ivgrupos);
		Dialog d = pedirCodigo(siguiente(VerGrupos.class), fila);
		((EditText) d.findViewById(R.id.egrupob)).setText(codigo);
		tocar(d, R.id.bcrearb);
		return siguiente(VerIntegrantes.class);
	}

	static Dialog pedirCodigo(VerGrupos ver, int fila) {
		// The same button on another user's group opens the code dialog instead.
		ver.getListView().getChildAt(fila).findViewById(R.id.button1).performClick();
		esperar();
		return ShadowDialog.getLatestDialog();
	}

	static void comprobarCorreo(String grupo, String codigo) {
		Intent correo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The mail goes to a fixed compose component, not to a chooser.
		assertEquals("com.google.android.gm.ComposeActivityGmail", correo.getComponent().getClassName());
		String texto = correo.getStringExtra(Intent.EXTRA_TEXT);
		// The name has to be followed by a space, so a longer name that begins with it does not
		// pass.
		assertTrue(texto, texto.contains("mi grupo " + grupo + " "));
		assertTrue(texto, texto.contains("Mi Codigo: " + codigo));
	}

	static List<String> nombres(ListView lista) {
		List<String> r = new ArrayList<>();
		// Reads only the rows currently laid out, not the whole adapter, so the result is the
		// visible part of a long list.
		for (int i = 0; i < lista.getChildCount(); i++) {
			r.add(texto(lista.getChildAt(i), R.id.textView1));
		}
		return r;
	}

	static List<String> miembros(VerIntegrantes ver) {
		// The members list uses the same row ids as the groups list.
		return nombres((ListView) ver.findViewById(R.id.listviewint));
	}

	static String texto(View fila, int id) {
		return ((TextView) fila.findViewById(id)).getText().toString();
	}
}
