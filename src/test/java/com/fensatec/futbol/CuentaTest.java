/*
 * Runs Robolectric tests of the account screens against the test server from PruebaConServidor:
 * registering, logging in, Facebook sign-in, the profile's entries and editing and sharing the
 * avatar. The static helpers fill and read views by id, pick spinner entries by their text and
 * compare drawables with asset PNGs, so a test reads as a chain of taps. The tocar, siguiente and
 * esperar calls come from the base class and move each test from one started screen to the next.
 * Each test starts from a cleared Facebook state, set by the @Before method, and every account is
 * made fresh within the test.
 */
package com.fensatec.futbol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.widget.WebDialog;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Profile;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Arrays;

/** Account jobs: register, log in, Facebook sign-in, the profile and its entries, edit and share the avatar. */
public class CuentaTest extends PruebaConServidor {

	/**
	 * The Facebook classes keep the test profile, the last published photo and the last dialog
	 * message in static fields, so they are cleared here or one test's session and posts would
	 * show up in the next test's assertions.
	 */
	@Before
	public void sinFacebook() {
		SimpleFacebook.setPerfilDePrueba(null);
		SimpleFacebook.ultimaFotoPublicada = null;
		WebDialog.ultimoMensaje = null;
	}

	// ---------------------------------------------------------------- helpers

	static void escribir(Activity a, int id, String texto) {
		((EditText) a.findViewById(id)).setText(texto);
	}

	/**
	 * Gives the text a TextView shows as a plain String for assertEquals.
	 */
	static String texto(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Gives null when the field has no error, so callers can assert either that the error is
	 * present or that it is absent.
	 */
	static String error(Activity a, int id) {
		CharSequence e = ((EditText) a.findViewById(id)).getError();
		return e == null ? null : e.toString();
	}

	/**
	 * Matches entries by their shown text instead of by position, so the tests stay valid if the
	 * list order changes.
	 */
	static void elegir(Activity a, int id, String valor) {
		Spinner s = (Spinner) a.findViewById(id);
		for (int i = 0; i < s.getCount(); i++) {
			if (s.getItemAtPosition(i).toString().equals(valor)) {
				s.setSelection(i);
				// Lets the spinner's selection listener run before the next step reads the form.
				esperar();
				return;
			}
		}
		// An entry that is missing fails the test here, not at a later and more confusing
		// assertion.
		throw new AssertionError("no esta " + valor);
	}

	static String toast() {
		// Only the most recent toast is checked, so each check has to follow right after the
		// action that shows it.
		return ShadowToast.getTextOfLatestToast();
	}

	static void ningunaPantalla() {
		// getNextStartedActivity consumes the queued intents, so this passes only if nothing else
		// was started since the last siguiente.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	static String preferencia(String clave) {
		// A null default tells a key that was never saved apart from one saved as "".
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(clave, null);
	}

	/** The drawable shows the asset nombre.png. */
	static void muestra(String nombre, Drawable d) throws Exception {
		assertNotNull("sin imagen, se esperaba " + nombre, d);
		InputStream in = RuntimeEnvironment.getApplication().getAssets().open(nombre + ".png");
		Bitmap b = BitmapFactory.decodeStream(in);
		in.close();
		// sameAs compares pixels with the PNG decoded from assets, and the cast needs the view to
		// hold a BitmapDrawable.
		assertTrue("no se ve " + nombre, ((BitmapDrawable) d).getBitmap().sameAs(b));
	}

	static Drawable imagen(Activity a, int id) {
		return ((ImageView) a.findViewById(id)).getDrawable();
	}

	static Registro abrirRegistro() throws Exception {
		// The register button on Login is the only way to reach Registro.
		tocar(InicioTest.abrirLogin(), R.id.bregistrar);
		return siguiente(Registro.class);
	}

	static void llenar(Registro r, String nombre, String apellido, String correo, String nick, String clave, String pais,
			String sexo) {
		escribir(r, R.id.rnombre, nombre);
		escribir(r, R.id.rapellido, apellido);
		escribir(r, R.id.rcorreo, correo);
		escribir(r, R.id.rusuario, nick);
		escribir(r, R.id.rpassword, clave);
		elegir(r, R.id.rpais, pais);
		elegir(r, R.id.rsexo, sexo);
	}

	/** Registers nick through Login and Registro; answers the Perfil it opens. */
	static Perfil registrar(String nick, String clave, String sexo) throws Exception {
		Registro r = abrirRegistro();
		// The country "España" checks that a non-ASCII value gets through the spinner and the
		// server and comes back in Perfil.
		llenar(r, "Ana", "Perez", "ana@correo.com", nick, clave, "Espa\u00f1a", sexo);
		tocar(r, R.id.rregistrar);
		return siguiente(Perfil.class);
	}

	static Perfil ingresar(String nick, String clave) throws Exception {
		Login l = InicioTest.abrirLogin();
		escribir(l, R.id.tuser, nick);
		escribir(l, R.id.tpass, clave);
		tocar(l, R.id.blogin);
		return siguiente(Perfil.class);
	}

	/** Perfil shown again with the same extras, as when the user comes back to it. */
	static Perfil otraVez(Perfil p) {
		// Perfil finishes when it opens another screen, so a new instance is built from the old
		// one's intent instead of going back.
		Perfil q = Robolectric.buildActivity(Perfil.class, p.getIntent()).setup().get();
		esperar();
		return q;
	}

	/** Waits for the four avatar layers Perfil loads from the server. */
	static void esperarCapas(Perfil p) throws Exception {
		int[] capas = { R.id.icuerpo, R.id.ibrasos, R.id.icara, R.id.ipelo };
		// This polls up to 250 times with 20 ms sleeps, about five seconds. On timeout it returns
		// without failing, so the next muestra call names the layer that is missing.
		for (int n = 0; n < 250; n++) {
			esperar();
			// The loop stops only when all four ImageViews have a drawable.
			if (Arrays.stream(capas).allMatch(id -> imagen(p, id) != null)) {
				return;
			}
			Thread.sleep(20);
		}
	}

	static Profile lucas() {
		return new Profile().setId("77").setFirstName("Lucas").setLastName("Diaz").setEmail("lucas@correo.com")
				.setGender("male");
	}

	// ---------------------------------------------------------------- register

	@Test
	public void seRegistraYVeSuPerfil() throws Exception {
		Registro r = abrirRegistro();
		llenar(r, "Ana", "Perez", "ana@correo.com", "anita", "clave1", "Chile", "Masculino");
		tocar(r, R.id.rregistrar);
		// The thank-you toast comes before Perfil, and right after registering only the first name
		// is shown (compare with the full name after logging in).
		assertEquals("Gracias por Registrarse", toast());
		Perfil p = siguiente(Perfil.class);
		assertEquals("Ana", texto(p, R.id.tname));
		assertEquals("Chile", texto(p, R.id.tpais));
		// A male user who has no avatar gets the anonimoh background.
		muestra("anonimoh", p.findViewById(R.id.imagep).getBackground());

		Login l = InicioTest.abrirLogin();
		// Once an account exists, Login hides its register button.
		assertEquals(View.INVISIBLE, l.findViewById(R.id.bregistrar).getVisibility());
	}

	@Test
	public void elRegistroPideCadaDatoYUnNickLibre() throws Exception {
		Registro r = abrirRegistro();
		elegir(r, R.id.rpais, "Chile");
		tocar(r, R.id.rregistrar);
		assertEquals("Ingrese Nombre", error(r, R.id.rnombre));
		escribir(r, R.id.rnombre, "Ana");
		tocar(r, R.id.rregistrar);
		assertEquals("Ingrese E-mail", error(r, R.id.rcorreo));
		// A mail with no "@" gets past the empty check and is rejected only later by the format
		// toast.
		escribir(r, R.id.rcorreo, "ana-correo.com");
		tocar(r, R.id.rregistrar);
		assertEquals("Ingrese Password", error(r, R.id.rpassword));
		escribir(r, R.id.rpassword, "clave1");
		tocar(r, R.id.rregistrar);
		assertEquals("Ingrese Nickname", error(r, R.id.rusuario));
		// "invitado" already exists on the test server, which later gives the duplicate-nick
		// toast.
		escribir(r, R.id.rusuario, "invitado");
		tocar(r, R.id.rregistrar);
		assertEquals("Ingrese Apellido", error(r, R.id.rapellido));
		escribir(r, R.id.rapellido, "Perez");
		tocar(r, R.id.rregistrar);
		assertEquals("Ingrese un -Email Valido", toast());
		escribir(r, R.id.rcorreo, "ana@correo.com");
		elegir(r, R.id.rpais, "Seleccione su Pais");
		tocar(r, R.id.rregistrar);
		assertEquals("Seleccione su Pais", toast());
		elegir(r, R.id.rpais, "Chile");
		tocar(r, R.id.rregistrar);
		assertEquals("Usuario existente!", toast());
		// None of the rejected attempts may open a screen.
		ningunaPantalla();
	}

	// ---------------------------------------------------------------- log in

	@Test
	public void ingresaConSuCuenta() throws Exception {
		registrar("anita", "clave1", "Masculino");
		Perfil p = ingresar("anita", "clave1");
		// After logging in, the name shows first name and surname, while after registering it
		// shows only the first name.
		assertEquals("Ana Perez", texto(p, R.id.tname));
		assertEquals("Espa\u00f1a", texto(p, R.id.tpais));
		muestra("anonimoh", p.findViewById(R.id.imagep).getBackground());
		// The password travels over TLS only.
		assertFalse(servidor.llegoSinTls("registro"));
		assertFalse(servidor.llegoSinTls("login"));
	}

	@Test
	public void elIngresoPideDatosYClaveCorrecta() throws Exception {
		Login l = InicioTest.abrirLogin();
		tocar(l, R.id.blogin);
		assertEquals("Ingrese Nombre", error(l, R.id.tuser));
		assertNotNull(error(l, R.id.tpass));
		escribir(l, R.id.tuser, "invitado");
		escribir(l, R.id.tpass, "otra");
		tocar(l, R.id.blogin);
		assertEquals("Usuario/Password Incorrecto!", toast());
		ningunaPantalla();
	}

	// ---------------------------------------------------------------- Facebook sign-in

	@Test
	public void entraConFacebookYVuelveAEntrar() throws Exception {
		SimpleFacebook.setPerfilDePrueba(lucas());
		// The first sign-in with a new Facebook profile registers it, and its country shows as
		// "Invitado".
		tocar(InicioTest.abrirLogin(), R.id.loginface);
		Perfil p = siguiente(Perfil.class);
		assertEquals("Lucas", texto(p, R.id.tname));
		assertEquals("Invitado", texto(p, R.id.tpais));
		muestra("anonimoh", p.findViewById(R.id.imagep).getBackground());

		// The same profile again: registro answers "0" and LoguinFacebook logs in on the https host.
		tocar(InicioTest.abrirLogin(), R.id.loginface);
		p = siguiente(Perfil.class);
		// On the second sign-in the name comes back as first name and surname.
		assertEquals("Lucas Diaz", texto(p, R.id.tname));
		assertEquals("Invitado", texto(p, R.id.tpais));
		muestra("anonimoh", p.findViewById(R.id.imagep).getBackground());
		assertFalse(servidor.llegoSinTls("registro"));
	}

	// ---------------------------------------------------------------- profile

	@Test
	public void elPerfilAbreCadaEntrada() throws Exception {
		Perfil p = registrar("anita", "clave1", "Masculino");
		// Visits each profile entry. Perfil is rebuilt with otraVez after each one, because
		// opening another screen finishes it.
		tocar(p, R.id.ieditar);
		assertEquals("Ana", texto(siguiente(EditarAvatar.class), R.id.tnombree));
		tocar(p = otraVez(p), R.id.iregla);
		// The back arrow in Reglas opens Perfil again itself, so no otraVez call is needed here.
		tocar(siguiente(Reglas.class), R.id.imageView1regl);
		tocar(p = siguiente(Perfil.class), R.id.ivmpolla);
		assertEquals("No tiene polla aun", toast());
		tocar(p, R.id.icpolla);
		// ArmarPolla2 gets the avatar extra, which is the anonimoh default for a user with no
		// avatar yet.
		assertEquals("anonimoh", siguiente(ArmarPolla2.class).getIntent().getStringExtra("avatar"));
		tocar(p = otraVez(p), R.id.ioctavos);
		siguiente(PantallaPartes.class);
		tocar(p = otraVez(p), R.id.ivgrupos);
		assertEquals("Creese al menos un grupo", toast());
		tocar(p, R.id.icgrupo);
		// Only the started intent is checked here; the payment screen is never built.
		assertEquals(PayPalIntegrationActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity().getComponent().getClassName());
		// Once the server marks the user as paid, the same entry opens CrearGrupo.
		servidor.marcarPagado(preferencia("idusuario"));
		tocar(p = otraVez(p), R.id.icgrupo);
		siguiente(CrearGrupo.class);

		SimpleFacebook.setPerfilDePrueba(lucas());
		tocar(p = otraVez(p), R.id.invite);
		// The invite message puts the Facebook profile's first name into a fixed text.
		assertEquals("Hola soy Lucas te invito a jugar la aplicacion Futbol PPTrivia", WebDialog.ultimoMensaje);
		assertEquals("Ok", toast());
	}

	// ---------------------------------------------------------------- avatar

	@Test
	public void editaSuAvatarYLoConserva() throws Exception {
		Perfil p = registrar("anita", "clave1", "Masculino");
		tocar(p, R.id.ieditar);
		EditarAvatar e = siguiente(EditarAvatar.class);
		// The tap counts give the part names checked below. Piel is never tapped, yet bra2 is
		// expected.
		for (int n = 0; n < 3; n++) {
			tocar(e, R.id.nojos);
			tocar(e, R.id.ncamiseta);
		}
		tocar(e, R.id.npeinado);
		tocar(e, R.id.npeinado);
		muestra("bra2", imagen(e, R.id.icuerpo));
		muestra("ca4", imagen(e, R.id.icara));
		muestra("pelo2", imagen(e, R.id.ipelo));
		muestra("polo3", imagen(e, R.id.ibrasos));
		// Saving on the server is confirmed by a toast before the test leaves the screen.
		tocar(e, R.id.button1c);
		assertEquals("Se edito su avatar", toast());

		tocar(e, R.id.imageView1eav);
		p = siguiente(Perfil.class);
		// With a saved avatar, Perfil swaps the anonimoh background for circu and shows the arriba
		// view.
		muestra("circu", p.findViewById(R.id.imagep).getBackground());
		assertEquals(View.VISIBLE, p.findViewById(R.id.arriba).getVisibility());
		esperarCapas(p);
		// Perfil stacks the same parts on other views than EditarAvatar: the shirt goes on icuerpo
		// and the skin on ibrasos.
		muestra("polo3", imagen(p, R.id.icuerpo));
		muestra("bra2", imagen(p, R.id.ibrasos));
		muestra("ca4", imagen(p, R.id.icara));
		muestra("pelo2", imagen(p, R.id.ipelo));

		p = ingresar("anita", "clave1");
		// The server keeps the avatar as piel, peinado, ojos and camiseta joined in that order,
		// e.g. bra2 + pelo2 + ca4 + polo3.
		assertEquals("bra2pelo2ca4polo3", p.getIntent().getStringExtra("avatar"));
		esperarCapas(p);
		muestra("polo3", imagen(p, R.id.icuerpo));
		muestra("bra2", imagen(p, R.id.ibrasos));
		muestra("ca4", imagen(p, R.id.icara));
		muestra("pelo2", imagen(p, R.id.ipelo));
	}

	@Test
	public void laCaraQueVeEsLaQueGuarda() throws Exception {
		// A female user with no avatar gets the anonimom background.
		Perfil p = registrar("ana", "clave1", "Femenino");
		muestra("anonimom", p.findViewById(R.id.imagep).getBackground());
		tocar(p, R.id.ieditar);
		EditarAvatar e = siguiente(EditarAvatar.class);
		tocar(e, R.id.nojos);
		tocar(e, R.id.nojos);
		tocar(e, R.id.npiel);
		tocar(e, R.id.button1c);
		assertEquals("bram2", preferencia("piel"));
		// Compares the face on screen with the saved ojos name, so the shown part and the stored
		// part cannot drift apart.
		muestra(preferencia("ojos"), imagen(e, R.id.icara));
	}

	@Test
	public void publicaSuAvatarEnFacebook() throws Exception {
		Perfil p = registrar("anita", "clave1", "Masculino");
		tocar(p, R.id.ieditar);
		EditarAvatar e = siguiente(EditarAvatar.class);
		SimpleFacebook.setPerfilDePrueba(lucas());
		// imageView2 shares the avatar as a photo through the Facebook test profile.
		tocar(e, R.id.imageView2);
		assertEquals("Published successfully ", toast());
		assertEquals("QuineaFutbol Android/IOS  Mi avatar", SimpleFacebook.ultimaFotoPublicada);
		// The avatar view still draws from its own cache after the share.
		assertFalse(e.findViewById(R.id.cav).getDrawingCache().isRecycled());
	}

	// ---------------------------------------------------------------- no server

	@Test
	public void sinServidorAvatarRegistroYFacebookAvisanElError() throws Exception {
		// All four screens are opened while the server is still up, so only the final taps meet
		// the stopped server.
		Perfil p = registrar("anita", "clave1", "Masculino");
		tocar(p, R.id.ieditar);
		EditarAvatar e = siguiente(EditarAvatar.class);
		Registro r = abrirRegistro();
		llenar(r, "Beto", "Diaz", "beto@correo.com", "beto", "clave2", "Chile", "Masculino");
		Login l = InicioTest.abrirLogin();
		SimpleFacebook.setPerfilDePrueba(lucas());
		// Background work is moved off the main looper before the server stops, so each request
		// below fails as a real network error.
		tareasEnOtroHilo();
		servidor.detener();

		// Clears the toasts from setup, so each avisaSinServidor check is about the tap just
		// before it.
		ShadowToast.reset();
		tocar(e, R.id.button1c);
		avisaSinServidor();
		tocar(r, R.id.rregistrar);
		avisaSinServidor();
		tocar(l, R.id.loginface);
		avisaSinServidor();
		// None of the failed requests opens a screen.
		ningunaPantalla();
	}
}
