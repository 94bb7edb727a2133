/*
 * Stand-in for the Facebook SDK 3 class com.facebook.widget.WebDialog (requests dialog): there is no
 * Facebook here and no dialog is shown. show() keeps the "message" the dialog was built with in the
 * static field ultimoMensaje (for tests) and completes the OnCompleteListener at once with a Bundle
 * holding "request" = "1" and a null error, as if the request had been sent.
 */
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog {

	/** Message of the last requests dialog shown (show()); null if none. Tests may reset it. */
	public static volatile String ultimoMensaje;

	/** Request id handed to the listener by show(). */
	public static final String ID_SOLICITUD = "1";

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	private final String mensaje;
	private final OnCompleteListener listener;

	private WebDialog(String mensaje, OnCompleteListener listener) {
		this.mensaje = mensaje;
		this.listener = listener;
	}

	public void show() {
		ultimoMensaje = mensaje;
		Bundle valores = new Bundle();
		valores.putString("request", ID_SOLICITUD);
		listener.onComplete(valores, null);
	}

	public static class RequestsDialogBuilder {

		private final String mensaje;
		private OnCompleteListener listener;

		public RequestsDialogBuilder(Context context, Session session, Bundle parametros) {
			this.mensaje = parametros.getString("message");
		}

		public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(mensaje, listener);
		}
	}
}
