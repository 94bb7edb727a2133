/*
 * Stand-in for the Facebook SDK 3 class com.facebook.FacebookOperationCanceledException: there is no
 * Facebook here. The app only tests "error instanceof FacebookOperationCanceledException".
 */
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {

	private static final long serialVersionUID = 1L;

	public FacebookOperationCanceledException() {
		super();
	}

	public FacebookOperationCanceledException(String mensaje) {
		super(mensaje);
	}
}
