/*
 * Screen for choosing a knockout stage of the prediction game: octavos, cuartos, semifinal, final
 * or terceros. Each of the five buttons reads the user id from default SharedPreferences and
 * starts a LlenarPartes task. The task gets that id, the name, country and avatar taken from the
 * launching intent, a count and the stage name. Going back, by the atras image or the back key,
 * rebuilds a Perfil intent from stored profile preferences and closes this screen. The background
 * bitmap is recycled when the activity is destroyed.
 */
package com.fensatec.futbol;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fensatec.futbol.dao.LlenarPartes;
import com.fensatec.futbol.util.Imagenes;

public class PantallaPartes extends Activity {
	
	String user ="", av="", pai="";
	ImageView progress;
	Imagenes imagenes;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.partes);
		imagenes= new Imagenes();
		// Without extras the three fields keep their "" defaults and are passed on as empty
		// strings.
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			user=extras.getString("name");
			pai=extras.getString("pais");
			av=extras.getString("avatar");
		}
		final RelativeLayout rela=(RelativeLayout)findViewById(R.id.fcreargrpar);
		final ImageView atras = (ImageView)findViewById(R.id.imageView1part);
		progress = (ImageView)findViewById(R.id.icargaloparte);
		final Button b1 = (Button)findViewById(R.id.button1);
		final Button b2 = (Button)findViewById(R.id.button2);
		final Button b3 = (Button)findViewById(R.id.button3);
		final Button b4 = (Button)findViewById(R.id.button4);
		final Button b5 = (Button)findViewById(R.id.button5);

		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				b1.setEnabled(false);
				// The id is read again on every click, so the latest stored value is used; a
				// missing key yields "".
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				String idusuario=preferences.getString("idusuario", "");
				String octavostit=preferences.getString("octavostitulo"+idusuario+ 7,"");
				// The count argument pairs with the stage name across the buttons: 8 for octavos,
				// 4 for cuartos, 2 for semifinal and 1 for both final and terceros.
				LlenarPartes tarea = new LlenarPartes(PantallaPartes.this, progress, idusuario, user, pai, av, "8","octavos");
				tarea.execute("http://www.futbolapi.example/ws/api/traepollagrupo");
				// Re-enabled right after the task is started, so the button is blocked only while
				// this handler runs.
				b1.setEnabled(true);
			}
		});
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				b2.setEnabled(false);
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				String idusuario=preferences.getString("idusuario", "");
				String cuartostit=preferences.getString("cuartostitulo"+idusuario+ 3,"");
				LlenarPartes tarea = new LlenarPartes(PantallaPartes.this, progress, idusuario, user, pai, av, "4", "cuartos");
				tarea.execute("http://www.futbolapi.example/ws/api/traepollagrupo");
				b2.setEnabled(true);
			}
		});
		b3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				b3.setEnabled(false);
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				String idusuario=preferences.getString("idusuario", "");
				String semiftit=preferences.getString("semifinaltitulo"+idusuario+ 1,"");
				LlenarPartes tarea = new LlenarPartes(PantallaPartes.this, progress, idusuario, user, pai, av, "2", "semifinal");
				tarea.execute("http://www.futbolapi.example/ws/api/traepollagrupo");
				b3.setEnabled(true);
			}
		});
		b4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				b4.setEnabled(false);
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				String idusuario=preferences.getString("idusuario", "");
				String finaltit=preferences.getString("finaltitulo"+idusuario+ 0,"");
				LlenarPartes tarea = new LlenarPartes(PantallaPartes.this, progress, idusuario, user, pai, av, "1", "final");
				tarea.execute("http://www.futbolapi.example/ws/api/traepollagrupo");
				b4.setEnabled(true);
			}
		});
		b5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				b5.setEnabled(false);
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				String idusuario=preferences.getString("idusuario", "");
				String tercerost=preferences.getString("terceros"+idusuario+ 0,"");
				LlenarPartes tarea = new LlenarPartes(PantallaPartes.this, progress, idusuario, user, pai, av, "1", "terceros");
				tarea.execute("http://www.futbolapi.example/ws/api/traepollagrupo");
				b5.setEnabled(true);
			}
		});

		// Same navigation as onBackPressed; both copies read the same preference keys and must
		// stay in step if Perfil's extras change.
		atras.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				atras.setEnabled(false);
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				String result=preferences.getString("unombre", "");
				String pais=preferences.getString("upais", "");
				String avatar=preferences.getString("uavatar", "");
				String generouser=preferences.getString("ugenero", "");
				String piel=preferences.getString("piel", "");
				String peinado=preferences.getString("peinado", "");
				String ojos=preferences.getString("ojos", "");
				String camiseta=preferences.getString("camiseta", "");
				// Perfil receives the stored profile under the extra keys name, pais, avatar,
				// genero, piel, peinado, ojos and camiseta.
				final Intent j = new Intent(PantallaPartes.this, Perfil.class);
				j.putExtra("name", result);
				j.putExtra("pais", pais);
				j.putExtra("avatar", avatar);
				j.putExtra("genero", generouser);
				j.putExtra("piel", piel);
				j.putExtra("peinado", peinado);
				j.putExtra("ojos", ojos);
				j.putExtra("camiseta", camiseta);
				startActivity(j);
				// Finishing removes this screen, so going back from Perfil does not return here.
				finish();
				atras.setEnabled(true);
			}
		});

		// Loaded through Imagenes so that liberarMemoria can recycle it in onDestroy.
		rela.setBackgroundDrawable(imagenes.getAssetImagebitmap(getApplicationContext(),"fondogogol").get());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		liberarMemoria();
		finish();
	}
	
	public void liberarMemoria(){
		imagenes.recycleBitmaps();
	}
	
	@Override
	public void onBackPressed(){
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		String result=preferences.getString("unombre", "");
		String pais=preferences.getString("upais", "");
		String avatar=preferences.getString("uavatar", "");
		String generouser=preferences.getString("ugenero", "");
		String piel=preferences.getString("piel", "");
		String peinado=preferences.getString("peinado", "");
		String ojos=preferences.getString("ojos", "");
		String camiseta=preferences.getString("camiseta", "");
		final Intent j = new Intent(PantallaPartes.this, Perfil.class);
		j.putExtra("name", result);
		j.putExtra("pais", pais);
		j.putExtra("avatar", avatar);
		j.putExtra("genero", generouser);
		j.putExtra("piel", piel);
		j.putExtra("peinado", peinado);
		j.putExtra("ojos", ojos);
		j.putExtra("camiseta", camiseta);
		startActivity(j);
		finish();	
	}
}
