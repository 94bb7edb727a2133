package com.fensatec.futbol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import servidor.ServidorFutbol;

/**
 * Starts the stub server around each test, runs the app's AsyncTasks on the calling thread and
 * follows the screens that a task or a tap starts.
 */
@RunWith(PruebaConServidor.Corredor.class)
public abstract class PruebaConServidor {

	/**
	 * Loads org.apache.http from the class path (httpclient 4.5.14) instead of Robolectric's android-all, whose
	 * old partial org.apache.http.conn.ssl breaks https in DefaultHttpClient (IncompatibleClassChangeError);
	 * LoguinFacebook logs in on the https host.
	 */
	public static class Corredor extends RobolectricTestRunner {
		public Corredor(Class<?> c) throws InitializationError {
			super(c);
		}

		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod m) {
			return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(m))
					.doNotAcquirePackage("org.apache.http.").build();
		}
	}

	protected ServidorFutbol servidor;

	@Before
	public void iniciarServidor() {
		servidor = ServidorFutbol.iniciar();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void detenerServidor() {
		servidor.detener();
	}

	/** From here on each task runs doInBackground on a worker thread of its own, as on a device, and is waited for. */
	protected static void tareasEnOtroHilo() {
		ShadowPausedAsyncTask.overrideExecutor(r -> {
			Thread hilo = new Thread(r);
			hilo.start();
			try {
				hilo.join();
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		});
	}

	/** What a task shows when it finds the server down; then forgets the toasts. */
	protected static void avisaSinServidor() {
		assertTrue(ShadowToast.showedToast("Error"));
		assertEquals("Servidor no disponible", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
	}

	/** Runs what the tasks left on the main thread (onPostExecute). */
	protected static void esperar() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a view and lets its tasks finish. */
	protected static void tocar(Activity a, int id) {
		View v = a.findViewById(id);
		assertNotNull(v);
		v.performClick();
		esperar();
	}

	/** The screen started last, which must be of class c, created and shown with its intent. */
	protected static <T extends Activity> T siguiente(Class<T> c) {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no se abrio " + c.getSimpleName(), i);
		assertEquals(c.getName(), i.getComponent().getClassName());
		T t = Robolectric.buildActivity(c, i).setup().get();
		esperar();
		return t;
	}
}
