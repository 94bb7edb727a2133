/*
 * Shows the nine rule texts stored under keys r1 to r9 in the default SharedPreferences, the keys
 * that ReglasEditar writes once it has sent edited rules. A key that was never saved shows as
 * empty text. Both the on-screen back arrow and the system back key leave for Perfil, rebuilding
 * its eight extras from the stored profile keys and finishing this activity.
 */
package com.fensatec.futbol;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensatec.futbol.util.Imagenes;

public class Reglas extends Activity {
	TextView te1;
	TextView te2;
	TextView te3;
	TextView te4;
	TextView te5;
	TextView te6;
	TextView te7;
	TextView te8;
	TextView te9;
	ImageView atras;
	Imagenes imagenes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reglas);
		imagenes = new Imagenes();
		RelativeLayout rela=(RelativeLayout)findViewById(R.id.freglas);
		// Background image fondogogol comes from the Imagenes instance whose bitmaps are recycled
		// in liberarMemoria.
		rela.setBackgroundDrawable(imagenes.getAssetImagebitmap(getApplicationContext(), "fondogogol").get());
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		// Keys r1 to r9 map one-to-one onto the TextViews tr1 to tr9, in the same order as
		// ReglasEditar's rule numbers 1 to 9.
		String t1 = sharedPreferences.getString("r1", "");
		String t2 = sharedPreferences.getString("r2", "");
		String t3 = sharedPreferences.getString("r3", "");
		String t4 = sharedPreferences.getString("r4", "");
		String t5 = sharedPreferences.getString("r5", "");
		String t6 = sharedPreferences.getString("r6", "");
		String t7 = sharedPreferences.getString("r7", "");
		String t8 = sharedPreferences.getString("r8", "");
		String t9 = sharedPreferences.getString("r9", "");
		te1 = (TextView) findViewById(R.id.tr1);
		te2 = (TextView) findViewById(R.id.tr2);
		te3 = (TextView) findViewById(R.id.tr3);
		te4 = (TextView) findViewById(R.id.tr4);
		te5 = (TextView) findViewById(R.id.tr5);
		te6 = (TextView) findViewById(R.id.tr6);
		te7 = (TextView) findViewById(R.id.tr7);
		te8 = (TextView) findViewById(R.id.tr8);
		te9 = (TextView) findViewById(R.id.tr9);
		te1.setText(t1);
		te2.setText(t2);
		te3.setText(t3);
		te4.setText(t4);
		te5.setText(t5);
		te6.setText(t6);
		te7.setText(t7);
		te8.setText(t8);
		te9.setText(t9);
		atras=(ImageView)findViewById(R.id.imageView1regl);
		atras.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				atras.setEnabled(false);
				SharedPreferences sharedPreferences = PreferenceManager
						.getDefaultSharedPreferences(getBaseContext());
				// Stored profile keys are renamed for Perfil: "unombre" goes out as extra "name",
				// "upais" as "pais", "uavatar" as "avatar", "ugenero" as "genero"; piel, peinado,
				// ojos and camiseta keep their names. Missing keys are sent as "".
				String nombre = sharedPreferences.getString("unombre", "");
				String pais = sharedPreferences.getString("upais", "");
				String avatar = sharedPreferences.getString("uavatar", "");
				String genero = sharedPreferences.getString("ugenero", "");
				String piel = sharedPreferences.getString("piel", "");
				String peinado = sharedPreferences.getString("peinado", "");
				String ojos = sharedPreferences.getString("ojos", "");
				String camiseta = sharedPreferences.getString("camiseta", "");
					Intent intent = new Intent(Reglas.this, Perfil.class);
					intent.putExtra("name", nombre);
					intent.putExtra("pais", pais);
					intent.putExtra("avatar", avatar);
					intent.putExtra("genero", genero);
					intent.putExtra("piel", piel);
					intent.putExtra("peinado", peinado);
					intent.putExtra("ojos", ojos);
					intent.putExtra("camiseta", camiseta);
					startActivity(intent);
					// Finishing removes this screen from the back stack, so going back from Perfil
					// does not return here.
					finish();
					atras.setEnabled(true);
			}
		});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the Imagenes bitmaps once the activity is being destroyed.
		liberarMemoria();
		finish();		
	}
	public void liberarMemoria(){
		imagenes.recycleBitmaps();
		
	}

	@Override
	public void onBackPressed() {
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

		Intent i = new Intent(this, Perfil.class);
		i.putExtra("name", nombre);
		i.putExtra("pais", pais);
		i.putExtra("avatar", avatar);
		i.putExtra("genero", genero);
		i.putExtra("piel", piel);
		i.putExtra("peinado", peinado);
		i.putExtra("ojos", ojos);
		i.putExtra("camiseta", camiseta);
		startActivity(i);
		finish();
	}
}
