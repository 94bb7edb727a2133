/*
 * Stand-in for the Facebook SDK 3 class com.facebook.Session: there is no Facebook here. The app only
 * calls Session.getActiveSession() to hand it to WebDialog.RequestsDialogBuilder, which ignores it.
 * getActiveSession() always answers the same stand-in session (never null), so the app's request
 * dialog code path runs.
 */
package com.facebook;

public class Session {

	private static final Session ACTIVA = new Session();

	private Session() {
	}

	public static Session getActiveSession() {
		return ACTIVA;
	}
}
