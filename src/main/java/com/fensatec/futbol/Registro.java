/*
 * Collects a new user's registration details, checks them, and hands them URL-encoded to a
 * Registrar task aimed at the registration endpoint. onCreate binds the form views, fills the
 * country and sex spinners from Utils, and wires the listeners: the spinners keep pais and se
 * current, the back arrow returns to Login, and the register button calls Registrar(). Registrar()
 * first rejects the country prompt, then runs validar(), which copies the trimmed text fields into
 * the String fields that the encoding step reads, so validar must run before anything is encoded.
 * The Imagenes bitmaps are released in onDestroy.
 */
package com.fensatec.futbol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.fensatec.futbol.dao.Registrar;
import com.fensatec.futbol.util.Imagenes;
import com.fensatec.futbol.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

public class Registro extends Activity {
	EditText tnombre;
	EditText tapellido;
	EditText tcorreo;
	EditText tpassword;
	EditText tnick;
	Spinner tsexo;
	Spinner tpais;
	Button registrar;
	ImageView progress;
	ImageView atras;
	/**
	 * Trimmed copies of the form text, filled only by validar(); they stay null until the first
	 * validation has run.
	 */
	String nombre;
	String apellido;
	String correo;
	String password;
	String nick;
	String pais;
	String sexo;
	/**
	 * Single-letter sex code sent with the registration, derived from the sex spinner's current
	 * entry.
	 */
	String se;
	Imagenes imagenes;
	RelativeLayout rela;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registro_user);
		imagenes = new Imagenes();
		rela=(RelativeLayout)findViewById(R.id.fregistro);
		tnombre = (EditText) findViewById(R.id.rnombre);
		tapellido = (EditText) findViewById(R.id.rapellido);
		tcorreo = (EditText) findViewById(R.id.rcorreo);
		tnick = (EditText) findViewById(R.id.rusuario);
		tpassword = (EditText) findViewById(R.id.rpassword);
		tpais = (Spinner) findViewById(R.id.rpais);
		tsexo = (Spinner) findViewById(R.id.rsexo);
		registrar = (Button) findViewById(R.id.rregistrar);
		progress = (ImageView)findViewById(R.id.icargare);
		atras = (ImageView)findViewById(R.id.imageView1reg);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
		android.R.layout.simple_spinner_item, Utils.COUNTRIES);
		tpais.setAdapter(adapter);
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
		android.R.layout.simple_spinner_item, Utils.SEXO);
		tsexo.setAdapter(adapter2);
		// The background is the image named fondogogol loaded through the same Imagenes instance
		// whose bitmaps liberarMemoria later recycles.
		rela.setBackgroundDrawable(imagenes.getAssetImagebitmap(getApplicationContext(), "fondogogol").get());
		atras.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				atras.setEnabled(false);
				// Goes to Login and finishes this activity, so it is not left on the back stack
				// behind Login.
				Intent intent = new Intent(Registro.this, Login.class);
					startActivity(intent);
					finish();
					atras.setEnabled(true);
				
			}
		});
		tpais.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,
			View selectedItemView, int position, long id) {
				// Stores the selected entry's text; Registrar compares it with the prompt text
				// "Seleccione su Pais" to tell a real choice from the prompt.
				pais = parentView.getItemAtPosition(position).toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}

		});
		tsexo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				sexo = parentView.getItemAtPosition(position).toString();
				// Only the exact text "Masculino" yields "M"; every other entry, whatever it
				// reads, yields "F".
				if (sexo.equals("Masculino")) {
					se = "M";
				} else {
					se = "F";
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}

		});
		registrar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Disabled while the click is handled; each branch of Registrar and validar
				// enables it again.
				registrar.setEnabled(false);
				Registrar();
				
				
			}
		});
	}

	public void Registrar() {

		// The prompt entry counts as no country chosen, so a toast is shown and nothing is
		// validated or sent.
		if (pais.equals("Seleccione su Pais")) {

			Toast.makeText(this, "Seleccione su Pais", Toast.LENGTH_SHORT)
					.show();
			registrar.setEnabled(true);

		} else {
			// validar returns true when a field fails, so the negation lets only a complete,
			// well-formed form through to encoding.
			if (!validar()) {
				String nomb = "";
				String cor = "";
				String pas = "";
				String ni = "";
				String ape = "";
				try {
					// Each value is percent-encoded as UTF-8, e.g. "José Luis" becomes
					// "Jos%C3%A9+Luis"; if encoding throws, the variables not yet assigned keep ""
					// and go out empty.
					nomb = URLEncoder.encode(nombre, "utf-8");
					ape = URLEncoder.encode(apellido, "utf-8");
					ni = URLEncoder.encode(nick, "utf-8");
					cor = URLEncoder.encode(correo, "utf-8");
					pas = URLEncoder.encode(password, "utf-8");
					URLEncoder.encode(pais, "utf-8");
				} catch (UnsupportedEncodingException e) {

					e.printStackTrace();
				}

					// The task also receives this activity and the progress image; pais is passed
					// as selected, together with the code in se and the fixed value "1".
					Registrar tarea = new Registrar(this,
							progress, nomb, ape, cor,
							ni, pas, pais, se, "1");
					tarea.execute("https://www.futbol-app.example/ws/api/registro");
					registrar.setEnabled(true);
			}
			
			registrar.setEnabled(true);
		}
	}

	public boolean validar() {

		nombre = tnombre.getText().toString().trim();
		apellido = tapellido.getText().toString().trim();
		nick = tnick.getText().toString().trim();
		correo = tcorreo.getText().toString().trim();
		password = tpassword.getText().toString().trim();
		// Errors left from a previous attempt are cleared first, so only the current failure is
		// shown.
		tnombre.setError(null);
		tapellido.setError(null);
		tcorreo.setError(null);
		tpassword.setError(null);
		tnick.setError(null);
		boolean error = false;

		// The else-if chain stops at the first failure, checked in the order name, e-mail,
		// password, nickname, surname, then e-mail format; e.g. an empty name and an empty e-mail
		// mark only the name field.
		if (nombre.length() == 0) {
			tnombre.setError("Ingrese Nombre");
			error = true;
			registrar.setEnabled(true);
		} else if (correo.length() == 0) {
			tcorreo.setError("Ingrese E-mail");
			error = true;
			registrar.setEnabled(true);
		} else if (password.length() == 0) {
			tpassword.setError("Ingrese Password");
			error = true;
			registrar.setEnabled(true);
		} else if (nick.length() == 0) {
			tnick.setError("Ingrese Nickname");
			error = true;
			registrar.setEnabled(true);
		} else if (apellido.length() == 0) {
			tapellido.setError("Ingrese Apellido");
			error = true;
			registrar.setEnabled(true);
		} else if (!checkEmail(correo)) {
			Toast.makeText(this, "Ingrese un -Email Valido", Toast.LENGTH_SHORT)
					.show();
			error = true;
			registrar.setEnabled(true);
		}

		return error;

	}

	public final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

	private boolean checkEmail(String email) {
		return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		liberarMemoria();
		finish();		
	}
	public void liberarMemoria(){
		// Calls recycleBitmaps on the Imagenes instance that supplied the background in onCreate.
		imagenes.recycleBitmaps();
	}

}
