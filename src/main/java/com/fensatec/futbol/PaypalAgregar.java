/*
 * Stand-in for the payment screen (PayPal) that VerIntegrantes opens, with the extras "padre" and
 * "grupo", when the server's "pago" check says the user must pay to join a group. There is no
 * payment here: it only tells the user so, changes nothing (no preference, no server call, no
 * membership) and finishes, which leaves the user on VerIntegrantes.
 */
package com.fensatec.futbol;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class PaypalAgregar extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Toast.makeText(getApplicationContext(), "El pago no esta disponible en esta version", Toast.LENGTH_LONG).show();
		finish();
	}
}
