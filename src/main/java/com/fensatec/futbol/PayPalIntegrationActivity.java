/*
 * Stand-in for the payment screen (PayPal) that Perfil opens when the server's "pago" check says the
 * user has not paid. There is no payment here: it only tells the user so and changes nothing (no
 * preference, no server call). Perfil finished itself before opening this screen, so it is opened
 * again with the same profile extras this screen received, and this screen finishes.
 */
package com.fensatec.futbol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class PayPalIntegrationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Toast.makeText(getApplicationContext(), "El pago no esta disponible en esta version", Toast.LENGTH_LONG).show();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			Intent n = new Intent(PayPalIntegrationActivity.this, Perfil.class);
			n.putExtras(extras);
			startActivity(n);
		}
		finish();
	}
}
