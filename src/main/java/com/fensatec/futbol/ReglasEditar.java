/*
 * Lets the user edit nine rule texts, send each one to the rule-saving endpoint through its own
 * Regla task, and then store all nine locally under r1 to r9 for Reglas to display. The save
 * button reads the nine EditTexts into t1 to t9 and calls mandar once per rule. Only the ninth
 * call, flagged with p "1", writes the preferences and moves to Perfil, so every field must be
 * filled before that call. The back arrow, the second button and the system back key return to
 * Perfil without saving anything.
 */
package com.fensatec.futbol;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fensatec.futbol.dao.Regla;
import com.fensatec.futbol.util.Imagenes;

public class ReglasEditar extends Activity {
	EditText te1;
	EditText te2;
	EditText te3;
	EditText te4;
	EditText te5;
	EditText te6;
	EditText te7;
	EditText te8;
	EditText te9;
	/**
	 * Trimmed rule texts shared between the save click and mandar; mandar's last call stores these
	 * fields rather than its own argument.
	 */
	String t1;
	String t2;
	String t3;
	String t4;
	String t5;
	String t6;
	String t7;
	String t8;
	String t9;
	ImageView progress;
	Imagenes imagenes;
	ImageView atras;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reglaseditar);
		imagenes = new Imagenes();
		RelativeLayout rela=(RelativeLayout)findViewById(R.id.ffondoe);
		atras = (ImageView) findViewById(R.id.imageView1edit);
		rela.setBackgroundDrawable(imagenes.getAssetImagebitmap(getApplicationContext(), "fondogogol").get());
		te1 = (EditText) findViewById(R.id.editText1);
		te2 = (EditText) findViewById(R.id.editText2);
		te3 = (EditText) findViewById(R.id.editText3);
		te4 = (EditText) findViewById(R.id.editText4);
		te5 = (EditText) findViewById(R.id.editText5);
		te6 = (EditText) findViewById(R.id.editText6);
		te7 = (EditText) findViewById(R.id.editText7);
		te8 = (EditText) findViewById(R.id.editText8);
		te9 = (EditText) findViewById(R.id.editText9);
		progress = (ImageView) findViewById(R.id.icargalocrre);
		// ba sends and saves the rules; bc returns to Perfil without saving.
		final Button ba = (Button) findViewById(R.id.button1);
		final Button bc = (Button) findViewById(R.id.button2);
		// This first read takes whatever text the layout gives the fields at creation; no saved
		// rules are put into the EditTexts here, and the save click reads them again.
		t1 = te1.getText().toString().trim();
		t2 = te2.getText().toString().trim();
		t3 = te3.getText().toString().trim();
		t4 = te4.getText().toString().trim();
		t5 = te5.getText().toString().trim();
		t6 = te6.getText().toString().trim();
		t7 = te7.getText().toString().trim();
		t8 = te8.getText().toString().trim();
		t9 = te9.getText().toString().trim();
		
		atras.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				atras.setEnabled(false);
				SharedPreferences sharedPreferences = PreferenceManager
						.getDefaultSharedPreferences(getBaseContext());
				String nombre = sharedPreferences.getString("unombre", "");
				String pais = sharedPreferences.getString("upais", "");
				String avatar = sharedPreferences.getString("uavatar", "");
				String genero = sharedPreferences.getString("ugenero", "");
				String piel = sharedPreferences.getString("piel", "");
				String peinado = sharedPreferences.getString("peinado", "");
				String ojos = sharedPreferences.getString("ojos", "");
				String camiseta = sharedPreferences.getString("camiseta", "");
					Intent intent = new Intent(ReglasEditar.this, Perfil.class);
					intent.putExtra("name", nombre);
					intent.putExtra("pais", pais);
					intent.putExtra("avatar", avatar);
					intent.putExtra("genero", genero);
					intent.putExtra("piel", piel);
					intent.putExtra("peinado", peinado);
					intent.putExtra("ojos", ojos);
					intent.putExtra("camiseta", camiseta);
					startActivity(intent);
					finish();
					atras.setEnabled(true);
			}
		});
		ba.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ba.setEnabled(false);
				// Read the rules as edited by the user before sending them
				t1 = te1.getText().toString().trim();
				t2 = te2.getText().toString().trim();
				t3 = te3.getText().toString().trim();
				t4 = te4.getText().toString().trim();
				t5 = te5.getText().toString().trim();
				t6 = te6.getText().toString().trim();
				t7 = te7.getText().toString().trim();
				t8 = te8.getText().toString().trim();
				t9 = te9.getText().toString().trim();
				// Rule numbers run "1" to "9" and each call starts its own task; the order matters
				// only because the ninth call, the one with p "1", saves and leaves.
				mandar(t1, "1", "0");
				mandar(t2, "2", "0");
				mandar(t3, "3", "0");
				mandar(t4, "4", "0");
				mandar(t5, "5", "0");
				mandar(t6, "6", "0");
				mandar(t7, "7", "0");
				mandar(t8, "8", "0");
				mandar(t9, "9", "1");
				ba.setEnabled(true);
			}
		});
		bc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				bc.setEnabled(false);
				SharedPreferences sharedPreferences = PreferenceManager
						.getDefaultSharedPreferences(getBaseContext());
				// This path passes only the name, country, avatar and gender extras, without the
				// piel, peinado, ojos and camiseta extras that the other exits include.
				String nombre = sharedPreferences.getString("unombre", "");
				String pais = sharedPreferences.getString("upais", "");
				String avatar = sharedPreferences.getString("uavatar", "");
				String genero = sharedPreferences.getString("ugenero", "");
				Intent intent = new Intent(ReglasEditar.this, Perfil.class);
				intent.putExtra("name", nombre);
				intent.putExtra("pais", pais);
				intent.putExtra("avatar", avatar);
				intent.putExtra("genero", genero);
				startActivity(intent);
				finish();
				bc.setEnabled(true);
			}
		});
	}

	/**
	 * Sends one rule: t is its text, nr its number as a string, and p "1" marks the final call,
	 * which also persists all rules and navigates.
	 */
	public void mandar(String t, String nr, String p) {

		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		// Identifiers are read from preferences on every call and default to ""; the Regla
		// constructor receives them in the order user, group, avatar, then the rule number and
		// text.
		String iu = sharedPreferences.getString("idusuario", "");
		String ia = sharedPreferences.getString("idavatar", "");
		String ig = sharedPreferences.getString("idgrupo", "");
		Regla tarea = new Regla(this, progress, iu, ig, ia, nr,
				t);
		tarea.execute("http://www.server.example/ws/api/savereglauser");
		Log.d("Regla", String.valueOf("que mierda"));

		// Reached only by the ninth call, after all nine tasks have been started; it writes t1 to
		// t9, so e.g. rule 4's text is stored locally by the ninth call, not the fourth.
		if (p.equals("1")) {
			SharedPreferences sharedPreferences2 = PreferenceManager
					.getDefaultSharedPreferences(getBaseContext());
			SharedPreferences.Editor editor2 = sharedPreferences2.edit();
			editor2.putString("r1", t1);
			editor2.putString("r2", t2);
			editor2.putString("r3", t3);
			editor2.putString("r4", t4);
			editor2.putString("r5", t5);
			editor2.putString("r6", t6);
			editor2.putString("r7", t7);
			editor2.putString("r8", t8);
			editor2.putString("r9", t9);
			// commit writes synchronously, so the rules are stored before Perfil opens and before
			// Reglas can read them later.
			editor2.commit();

			// Perfil gets the same eight renamed profile extras as the other exits, e.g. "unombre"
			// as "name" and "upais" as "pais".
			String nombre = sharedPreferences.getString("unombre", "");
			String pais = sharedPreferences.getString("upais", "");
			String avatar = sharedPreferences.getString("uavatar", "");
			String genero = sharedPreferences.getString("ugenero", "");
			String piel = sharedPreferences.getString("piel", "");
			String peinado = sharedPreferences.getString("peinado", "");
			String ojos = sharedPreferences.getString("ojos", "");
			String camiseta = sharedPreferences.getString("camiseta", "");
			Intent intent = new Intent(this, Perfil.class);
			intent.putExtra("name", nombre);
			intent.putExtra("pais", pais);
			intent.putExtra("avatar", avatar);
			intent.putExtra("genero", genero);
			intent.putExtra("piel", piel);
			intent.putExtra("peinado", peinado);
			intent.putExtra("ojos", ojos);
			intent.putExtra("camiseta", camiseta);
			startActivity(intent);
			finish();
		}

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles the bitmaps of the Imagenes instance that supplied the background.
		liberarMemoria();
	}
	public void liberarMemoria(){
		imagenes.recycleBitmaps();
	}
	@Override
	public void onBackPressed() {
		SharedPreferences sharedPreferences1 = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		String nombre = sharedPreferences1.getString("unombre", "");
		String pais = sharedPreferences1.getString("upais", "");
		String avatar = sharedPreferences1.getString("uavatar", "");
		String genero = sharedPreferences1.getString("ugenero", "");
		String piel = sharedPreferences1.getString("piel", "");
		String peinado = sharedPreferences1.getString("peinado", "");
		String ojos = sharedPreferences1.getString("ojos", "");
		String camiseta = sharedPreferences1.getString("camiseta", "");
		Intent intent = new Intent(this, Perfil.class);
		intent.putExtra("name", nombre);
		intent.putExtra("pais", pais);
		intent.putExtra("avatar", avatar);
		intent.putExtra("genero", genero);
		intent.putExtra("piel", piel);
		intent.putExtra("peinado", peinado);
		intent.putExtra("ojos", ojos);
		intent.putExtra("camiseta", camiseta);
		startActivity(intent);
		finish();
	}

}
