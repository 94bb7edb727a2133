/*
 * Checks that the launcher intent for this package resolves to Login and then drives that screen
 * under Robolectric. One test looks for its user and password fields and its three buttons. The
 * other logs in as the guest and lands on the first group of ArmarPolla2. Both tests use
 * abrirLogin, which starts the activity with the same intent that the package manager matched.
 */
package com.fensatec.futbol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the manifest's launcher screen, and the guest account's first screen. */
public class InicioTest extends PruebaConServidor {

	static Login abrirLogin() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Flag 0 asks for any matching activity; a null result means the manifest declares no
		// launcher activity in this package, and the assert reports that in Spanish.
		ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		assertNotNull("el manifiesto no tiene pantalla de inicio", ri);
		// Class.forName throws ClassNotFoundException if the manifest names a class that is absent
		// from the build, before assertEquals can show which class was found.
		Class<?> c = Class.forName(ri.activityInfo.name);
		assertEquals(Login.class, c);
		return Robolectric.buildActivity(Login.class, main).setup().get();
	}

	@Test
	public void abreLoginDesdeElManifiesto() throws Exception {
		Login login = abrirLogin();
		assertTrue(login.findViewById(R.id.tuser) instanceof EditText);
		assertTrue(login.findViewById(R.id.tpass) instanceof EditText);
		assertTrue(login.findViewById(R.id.blogin) instanceof Button);
		assertTrue(login.findViewById(R.id.bregistrar) instanceof Button);
		assertTrue(login.findViewById(R.id.loginface) instanceof Button);
	}

	@Test
	public void elInvitadoEntraAArmarSuPolla() throws Exception {
		Login login = abrirLogin();
		((EditText) login.findViewById(R.id.tuser)).setText("invitado");
		((EditText) login.findViewById(R.id.tpass)).setText("invitado");
		// The guest account is expected to go straight to the builder rather than to Perfil,
		// unlike the registered users in PollaTest.
		tocar(login, R.id.blogin);
		ArmarPolla2 armar = siguiente(ArmarPolla2.class);
		assertEquals("Grupo A", ((android.widget.TextView) armar.findViewById(R.id.tgrupo)).getText().toString());
	}
}
