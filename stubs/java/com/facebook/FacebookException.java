/*
 * Stand-in for the Facebook SDK 3 class com.facebook.FacebookException: there is no Facebook here.
 * Only what the app uses: the type its WebDialog.OnCompleteListener receives as the error.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public FacebookException() {
		super();
	}

	public FacebookException(String mensaje) {
		super(mensaje);
	}

	public FacebookException(String mensaje, Throwable causa) {
		super(mensaje, causa);
	}

	public FacebookException(Throwable causa) {
		super(causa);
	}
}
