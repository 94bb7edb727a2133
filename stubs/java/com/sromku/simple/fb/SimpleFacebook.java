/*
 * Stand-in for the Simple Facebook library class com.sromku.simple.fb.SimpleFacebook: there is no
 * Facebook here. Sign-in and sharing are simulated, synchronously, on the caller's thread:
 * - login() succeeds (onThinking, then onLogin) only once a test has handed over a Profile with
 *   setPerfilDePrueba(Profile); otherwise it reports onFail. isLogin() tells whether a login has
 *   succeeded (and no logout or new setPerfilDePrueba came after it).
 * - getProfile() answers that Profile (onThinking, then onComplete(profile)) when logged in.
 * - publish(Photo ...) keeps the photo's description in the static field ultimaFotoPublicada and
 *   completes with the id "1".
 * The state is static, like the Facebook session it stands for, so it is shared by every screen.
 */
package com.sromku.simple.fb;

import android.app.Activity;
import android.content.Intent;

import com.sromku.simple.fb.entities.Photo;
import com.sromku.simple.fb.entities.Profile;

public class SimpleFacebook {

	/** Id given to onComplete of a publish. */
	public static final String ID_PUBLICACION = "1";

	private static Profile perfilDePrueba;
	private static boolean sesionAbierta;

	/** Description of the last photo published; null if none. Tests may read and reset it. */
	public static volatile String ultimaFotoPublicada;

	public interface OnLoginListener {
		void onFail(String reason);

		void onException(Throwable throwable);

		void onThinking();

		void onLogin();

		void onNotAcceptingPermissions();
	}

	public interface OnLogoutListener {
		void onFail(String reason);

		void onException(Throwable throwable);

		void onThinking();

		void onLogout();
	}

	public interface OnProfileRequestListener {
		void onFail(String reason);

		void onException(Throwable throwable);

		void onThinking();

		void onComplete(Profile profile);
	}

	public interface OnPublishListener {
		void onFail(String reason);

		void onException(Throwable throwable);

		void onThinking();

		void onComplete(String id);
	}

	private SimpleFacebook() {
	}

	/**
	 * Test hook: the Profile a later login() signs in with and getProfile() answers. Passing null
	 * makes login() fail again. Either way the current session is closed.
	 */
	public static synchronized void setPerfilDePrueba(Profile perfil) {
		perfilDePrueba = perfil;
		sesionAbierta = false;
	}

	public static SimpleFacebook getInstance(Activity activity) {
		return new SimpleFacebook();
	}

	/** Nothing to forward: no Facebook activity is ever started. */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public boolean isLogin() {
		synchronized (SimpleFacebook.class) {
			return sesionAbierta;
		}
	}

	public void login(OnLoginListener listener) {
		boolean ok;
		synchronized (SimpleFacebook.class) {
			ok = perfilDePrueba != null;
			sesionAbierta = ok;
		}
		listener.onThinking();
		if (ok) {
			listener.onLogin();
		} else {
			listener.onFail("Facebook no disponible");
		}
	}

	public void logout(OnLogoutListener listener) {
		synchronized (SimpleFacebook.class) {
			sesionAbierta = false;
		}
		listener.onThinking();
		listener.onLogout();
	}

	public void getProfile(OnProfileRequestListener listener) {
		Profile perfil = perfilActual();
		listener.onThinking();
		if (perfil != null) {
			listener.onComplete(perfil);
		} else {
			listener.onFail("No ha iniciado sesion");
		}
	}

	public void publish(Photo photo, OnPublishListener listener) {
		boolean ok = perfilActual() != null;
		if (ok) {
			ultimaFotoPublicada = photo.getDescription();
		}
		terminarPublicacion(ok, listener);
	}

	/** The test profile while a session is open, else null. */
	private static synchronized Profile perfilActual() {
		return sesionAbierta ? perfilDePrueba : null;
	}

	private static void terminarPublicacion(boolean ok, OnPublishListener listener) {
		listener.onThinking();
		if (ok) {
			listener.onComplete(ID_PUBLICACION);
		} else {
			listener.onFail("No ha iniciado sesion");
		}
	}
}
