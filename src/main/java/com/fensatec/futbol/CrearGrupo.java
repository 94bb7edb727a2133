/*
 * Asks for a new group's name in a dialog that cannot be cancelled, and starts a Grupo task with
 * it. The user's name, country and avatar come from the launching Intent, and the two ids come
 * from default preferences. The screen's back arrow, the dialog's back button and the system back
 * key all rebuild a Perfil Intent from the stored profile preferences and finish this activity.
 * open() builds the dialog before the extras are read, which works because its listeners read
 * user, pai and ava only when clicked. onDestroy dismisses the dialog and recycles the Imagenes
 * bitmaps.
 */
package com.fensatec.futbol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.fensatec.futbol.dao.Grupo;
import com.fensatec.futbol.util.Imagenes;

public class CrearGrupo extends Activity {

	/**
	 * user, pai and ava hold the "name", "pais" and "avatar" extras and stay null without extras;
	 * nombre holds the last trimmed group name typed.
	 */
	String user, pai, ava, nombre;
	Imagenes imagenes;
	/**
	 * Created in open(), which onCreate always calls, so onDestroy can dismiss it without a null
	 * check.
	 */
	Dialog alertDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crear_grupo);
		imagenes = new Imagenes();
		RelativeLayout rela = (RelativeLayout) findViewById(R.id.fcreargr);

		final ImageView atras = (ImageView) findViewById(R.id.imageView1gr);
		atras.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				atras.setEnabled(false);
				// Perfil is fed the stored preference values rather than this screen's extras; any
				// key never stored arrives as an empty string.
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
				Intent n = new Intent(CrearGrupo.this,
						com.fensatec.futbol.Perfil.class);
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
				atras.setEnabled(true);
			}
		});
		// The asset bitmap is loaded through the same Imagenes instance that liberarMemoria later
		// recycles.
		rela.setBackgroundDrawable(imagenes.getAssetImagebitmap(
				getApplicationContext(), "fondogogol").get());
		// Called before the extras are read, which works because the dialog's listeners use user,
		// pai and ava only at click time.
		open();

		Bundle extras = getIntent().getExtras();
		if (extras != null) {

			user = extras.getString("name");
			pai = extras.getString("pais");
			ava = extras.getString("avatar");
			Log.d("user", user);
			Log.d("pais", pai);
			Log.d("avatar", ava);

		}

	}

	public void open() {
		alertDialog = new Dialog(this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.dialogo_grupo);
		// Back key and outside touches cannot close the dialog, so its two buttons are the only
		// ways on.
		alertDialog.setCancelable(false);
		final Button crear = (Button) alertDialog.findViewById(R.id.bcrear);

		final Button atras = (Button) alertDialog.findViewById(R.id.batras);
		final EditText grupo = (EditText) alertDialog
				.findViewById(R.id.egrupo);
		final ProgressBar pro = (ProgressBar) alertDialog
				.findViewById(R.id.progressBar1);

		crear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				crear.setEnabled(false);
				grupo.setError(null);
				boolean esError = false;
				// Trimming makes a whitespace-only entry count as empty, e.g. "   " becomes "",
				// which sets the "Ingrese Grupo" error and re-enables the button.
				nombre = grupo.getText().toString().trim();
				if (nombre.length() == 0) {
					grupo.setError("Ingrese Grupo");
					esError = true;
					crear.setEnabled(true);
				}

				if (!esError) {

					SharedPreferences preferencias = PreferenceManager
							.getDefaultSharedPreferences(getBaseContext());
					// Both ids default to empty strings if never stored; they are passed on
					// unchecked.
					String iu = preferencias.getString("idusuario", "");
					String ia = preferencias.getString("idavatar", "");

					nombre = grupo.getText().toString().trim();
					// Argument order matters here: avatar (ava) comes before country (pai), unlike
					// the field declaration order.
					Grupo tarea = new Grupo(CrearGrupo.this, pro, iu, ia,
							nombre, user, ava, pai);
					tarea.execute("http://www.futbolapi.example/ws/api/creagrupouser");
					// Re-enabled as soon as execute returns, not when the task finishes, so a
					// second tap can start another task.
					crear.setEnabled(true);
				}

			}
		});

		atras.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				atras.setEnabled(false);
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
				Intent n = new Intent(CrearGrupo.this,
						com.fensatec.futbol.Perfil.class);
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
				atras.setEnabled(true);
			}
		});

		alertDialog.show();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Every way out finishes this activity with the name dialog still shown.
		alertDialog.dismiss();
		liberarMemoria();
		finish();
	}

	public void liberarMemoria() {
		// Releases the bitmaps held by the Imagenes created in onCreate, including the background.
		imagenes.recycleBitmaps();

	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called; the key instead leads to Perfil with the stored
		// profile, as the other exits do.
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
		Intent n = new Intent(this, com.fensatec.futbol.Perfil.class);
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
