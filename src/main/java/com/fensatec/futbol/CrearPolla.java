/*
 * Shows a dialog that invites people into a group whose name and code arrive as the "nombre" and
 * "id" extras. Correo opens Gmail's compose screen directly with an invitation text. The Facebook
 * image goes through setUIState: a logged-in user gets the requests dialog at once, otherwise
 * SimpleFacebook login runs and its onLogin callback opens that dialog. A request that returns an
 * id, the dialog's No answer and the system back key each return to Perfil, rebuilding the profile
 * from default preferences, while Yes opens ReglasEditar. mSimpleFacebook is fetched in onResume,
 * so setUIState and onActivityResult depend on onResume having run.
 */
package com.fensatec.futbol;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.fensatec.futbol.util.Imagenes;
import com.fensatec.futbol.util.Utils;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Feed;

/**
 * Invitation screen for a group. A non-cancelable dialog offers a Gmail invite, a Facebook app
 * request, or a return to Perfil after asking whether to edit the group rules.
 */
public class CrearPolla extends Activity {

	/**
	 * Stay empty only when the Intent has no extras; if extras exist without a key, getString
	 * returns null and the message text shows "null".
	 */
	String ngrupo = "";
	String codigo = "";

	/**
	 * Uses Login's class name, so log lines from this screen appear under Login's tag.
	 */
	protected static final String TAG = Login.class.getName();
	private SimpleFacebook mSimpleFacebook;

	SimpleFacebook.OnPublishListener onPublishListener;
	Feed feed;
	Imagenes imagenes;
	/**
	 * Assigned only by showDialog, so hideDialog needs a prior showDialog call.
	 */
	private ProgressDialog mProgress;
	Dialog alertDialog;

	/**
	 * Only onLogin moves the flow on, by opening the requests dialog; failures only log, and
	 * refused permissions only toast.
	 */
	private SimpleFacebook.OnLoginListener mOnLoginListener = new SimpleFacebook.OnLoginListener() {

		@Override
		public void onFail(String reason) {
			Log.w(TAG, "Failed to login");
		}

		@Override
		public void onException(Throwable throwable) {
			Log.e(TAG, "Bad thing happened", throwable);
		}

		@Override
		public void onThinking() {
		}

		@Override
		public void onLogin() {
			toast("You are logged in");
			sendRequestDialog();
		}

		@Override
		public void onNotAcceptingPermissions() {
			toast("You didn't accept read permissions");
		}
	};
	/**
	 * Used by logoutExample; besides logging failures it only shows a toast on logout.
	 */
	private SimpleFacebook.OnLogoutListener mOnLogoutListener = new SimpleFacebook.OnLogoutListener() {

		@Override
		public void onFail(String reason) {
			Log.w(TAG, "Failed to login");
		}

		@Override
		public void onException(Throwable throwable) {
			Log.e(TAG, "Bad thing happened", throwable);
		}

		@Override
		public void onThinking() {
		}

		@Override
		public void onLogout() {
			toast("You are logged out");
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invitaramigos);
		imagenes = new Imagenes();
		RelativeLayout rela = (RelativeLayout) findViewById(R.id.fcreargr);
		Utils.updateLanguage(getApplicationContext(), "es");
		Utils.printHashKey(getApplicationContext());
		Bundle extras = getIntent().getExtras();
		// Without extras, ngrupo and codigo keep their empty defaults.
		if (extras != null) {
			ngrupo = extras.getString("nombre");
			codigo = extras.getString("id");
		}

		rela.setBackgroundDrawable(imagenes.getAssetImagebitmap(
				getApplicationContext(), "fondogogol").get());
		// Built last, after the extras are read, so the Gmail and Facebook texts see the group
		// name and code.
		openc();

	}

	public void openc() {

		alertDialog = new Dialog(this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.dialogo_polla);
		// Cannot be closed by back or outside touches; its three controls are the only ways out.
		alertDialog.setCancelable(false);
		final ImageView crear = (ImageView) alertDialog.findViewById(R.id.cface);

		final Button correo = (Button) alertDialog.findViewById(R.id.ccorreo);
		final Button atras = (Button) alertDialog.findViewById(R.id.batrascp);

		correo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				correo.setEnabled(false);
				try {
					// The Gmail compose class is named explicitly, so without Gmail startActivity
					// throws, the catch shows "Sin gmail" and no other mail app is offered.
					Intent sendIntent = new Intent(Intent.ACTION_VIEW);
					sendIntent.setType("plain/text");
					sendIntent.setData(Uri.parse("invitado@correo.example"));
					sendIntent.setClassName("com.google.android.gm",
							"com.google.android.gm.ComposeActivityGmail");

					sendIntent.putExtra(Intent.EXTRA_EMAIL,
							new String[] { "contacto@correo.example" });
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Fensatec");
					// The body embeds ngrupo and codigo as read in onCreate.
					sendIntent.putExtra(
							Intent.EXTRA_TEXT,
							"Invitacion a jugar la aplicacion Fensatec."
									+ "mi grupo " + ngrupo + " Mi Codigo: "
									+ codigo
									+ "2014  https://play.google.com/store/apps/details?id=com.fensatec.futbol");

					startActivity(sendIntent);
				} catch (Exception e) {
					Toast.makeText(CrearPolla.this, "Sin gmail",
							Toast.LENGTH_SHORT).show();
				}
				// Re-enabled whether or not Gmail opened.
				correo.setEnabled(true);
			}
		});

		crear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				crear.setEnabled(false);
				// Handles both states: a logged-in user sees the requests dialog, anyone else is
				// sent to login first.
				setUIState();
				crear.setEnabled(true);
			}
		});

		atras.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				atras.setEnabled(false);
				// Asks whether to edit the rules; its No branch returns to Perfil.
				dialogo();
				atras.setEnabled(true);
			}
		});

		alertDialog.show();

	}

	private void hideDialog() {
		mProgress.hide();
	}

	private void showDialog() {
		mProgress = ProgressDialog.show(this, "Post To Wall",
				"Waiting for Facebook", true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetched on every resume; until the first onResume the field is null.
		mSimpleFacebook = SimpleFacebook.getInstance(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Hands login results to SimpleFacebook, which is how a login started by loginExample
		// reaches mOnLoginListener.
		mSimpleFacebook.onActivityResult(this, requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void toast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	private void setUIState() {
		if (mSimpleFacebook.isLogin()) {
			sendRequestDialog();
		} else {
			loginExample();
		}
	}

	private void sendRequestDialog() {
		Bundle params = new Bundle();
		// Same group name and code as the Gmail text, so both invitation routes carry them.
		params.putString("message", "Hola te envito a mi grupo " + ngrupo + " Codigo: " + codigo + "2014" + " aplicacion Fensatec");
		params.putString("frictionless", "1");
		// A fixed JSON payload that goes out with every request.
		params.putString("data",
				"{\"badge_of_awesomeness\":\"1\",\"social_karma\":\"5\"}");

		WebDialog requestsDialog = ((new WebDialog.RequestsDialogBuilder(this,
				Session.getActiveSession(), params))
				.setOnCompleteListener(new WebDialog.OnCompleteListener() {

					@Override
					public void onComplete(Bundle values,
							FacebookException error) {
						// A user cancel shows "Request cancelled"; every other error shows
						// "Network Error".
						if (error != null) {
							if (error instanceof FacebookOperationCanceledException) {
								Toast.makeText(
										CrearPolla.this.getApplicationContext(),
										"Request cancelled", Toast.LENGTH_SHORT)
										.show();
							} else {
								Toast.makeText(
										CrearPolla.this.getApplicationContext(),
										"Network Error", Toast.LENGTH_SHORT)
										.show();
							}
						} else {
							// A missing request id also counts as cancelled, even with no error.
							final String requestId = values.getString("request");
							if (requestId != null) {
								Toast.makeText(
										CrearPolla.this.getApplicationContext(),
										"Gracias", Toast.LENGTH_SHORT).show();
								// Leaves to Perfil with the stored profile, as the No answer and
								// back key do.
								SharedPreferences preferencias = PreferenceManager
										.getDefaultSharedPreferences(getBaseContext());

								String result = preferencias.getString("unombre", "");
								String pais = preferencias.getString("upais", "");
								String avatar = preferencias.getString("uavatar", "");
								String genero = preferencias.getString("ugenero", "");
								String piel = preferencias.getString("piel", "");
								String peinado = preferencias.getString("peinado", "");
								String ojos = preferencias.getString("ojos", "");
								String camiseta = preferencias.getString("camiseta", "");
								Intent n = new Intent(CrearPolla.this, Perfil.class);
								n.putExtra("name", result);
								n.putExtra("pais", pais);
								n.putExtra("avatar", avatar);
								n.putExtra("genero", genero);
								n.putExtra("piel", piel);
								n.putExtra("peinado", peinado);
								n.putExtra("ojos", ojos);
								n.putExtra("camiseta", camiseta);
								startActivity(n);
								finish();
							} else {
								Toast.makeText(CrearPolla.this,
										"Request cancelled", Toast.LENGTH_SHORT)
										.show();
							}
						}
					}

				})).build();
		requestsDialog.show();
	}

	public void dialogo() {
		// This local shadows the alertDialog field, so onDestroy dismisses the invitation dialog,
		// not this question.
		AlertDialog alertDialog;
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setCancelable(false);
		// set title
		alertDialogBuilder.setTitle("Fensatec");
		// set dialog message
		alertDialogBuilder.setMessage("Desea editar las reglas").setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// open the rules editor and close the current activity
						Intent n = new Intent(getApplicationContext(), ReglasEditar.class);
						startActivity(n);
						finish();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						SharedPreferences preferencias = PreferenceManager
								.getDefaultSharedPreferences(getBaseContext());

						String result = preferencias.getString("unombre", "");
						String pais = preferencias.getString("upais", "");
						String avatar = preferencias.getString("uavatar", "");
						String genero = preferencias.getString("ugenero", "");
						String piel = preferencias.getString("piel", "");
						String peinado = preferencias.getString("peinado", "");
						String ojos = preferencias.getString("ojos", "");
						String camiseta = preferencias.getString("camiseta", "");
						Intent n = new Intent(CrearPolla.this, Perfil.class);
						n.putExtra("name", result);
						n.putExtra("pais", pais);
						n.putExtra("avatar", avatar);
						n.putExtra("genero", genero);
						n.putExtra("piel", piel);
						n.putExtra("peinado", peinado);
						n.putExtra("ojos", ojos);
						n.putExtra("camiseta", camiseta);
						startActivity(n);
						finish();
						// The activity is already finishing; cancel closes the question dialog as
						// well.
						dialog.cancel();
					}
				});
		// create alert dialog
		alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();
	}

	private void loginExample() {
		// The result comes back through onActivityResult, then to mOnLoginListener.
		mSimpleFacebook.login(mOnLoginListener);
	}

	private void logoutExample() {
		mSimpleFacebook.logout(mOnLogoutListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Every way out finishes this activity with the invitation dialog still shown.
		alertDialog.dismiss();
		liberarMemoria();
		finish();
	}

	public void liberarMemoria() {
		// Recycles the bitmaps loaded through imagenes in onCreate, including the background.
		imagenes.recycleBitmaps();

	}

	@Override
	public void onBackPressed() {
		// Skips super.onBackPressed and goes straight to Perfil, without the rules question the
		// dialog's back button asks.
		SharedPreferences preferencias = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());

		String result = preferencias.getString("unombre", "");
		String pais = preferencias.getString("upais", "");
		String avatar = preferencias.getString("uavatar", "");
		String genero = preferencias.getString("ugenero", "");
		String piel = preferencias.getString("piel", "");
		String peinado = preferencias.getString("peinado", "");
		String ojos = preferencias.getString("ojos", "");
		String camiseta = preferencias.getString("camiseta", "");
		Intent n = new Intent(this, Perfil.class);
		n.putExtra("name", result);
		n.putExtra("pais", pais);
		n.putExtra("avatar", avatar);
		n.putExtra("genero", genero);
		n.putExtra("piel", piel);
		n.putExtra("peinado", peinado);
		n.putExtra("ojos", ojos);
		n.putExtra("camiseta", camiseta);
		startActivity(n);
		finish();
	}

}
