/*
 * Shows, read-only and one round at a time, the match predictions held in PollaMio.equiposamigo,
 * next to the user's avatar built from shared preferences. The round counter ng (1 to 8 for Grupo
 * A to H, then 9 to 13 for the knockout rounds) selects the entries whose ngrupo equals it. llenar
 * and llenaran rebuild fixture and clasificados from that selection and bind fixture to the list
 * through UserItemAdapter, and the round of 16 is reordered by ordenar before display. The next
 * and previous buttons move ng up or down before calling them. When moving forward finds no
 * entries, and also on a back or logo press, the activity hands the stored profile to Perfil and
 * finishes.
 */
package com.fensatec.futbol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.fensatec.futbol.dao.PollaMio;
import com.fensatec.futbol.data.ClasificadoData;
import com.fensatec.futbol.data.FixtureAmigo;
import com.fensatec.futbol.util.ImageLoader;
import com.fensatec.futbol.util.Imagenes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerPollaMio extends Activity {

	/**
	 * Matches of the current round in display order. llenar and llenaran refill it, ordenar and
	 * desmenuzaroctavos reorder it in place, and it is handed to the adapter as the list itself,
	 * not a copy.
	 */
	public ArrayList<FixtureAmigo> fixture;
	public ImageLoader imageLoader;
	public ListView listView;

	int n1 = 0;
	int n2 = 0;
	/**
	 * Current round number, compared as a string with each entry's ngrupo; starting at 1 makes the
	 * first load show Grupo A.
	 */
	int ng = 1;
	String si = "";
	boolean flag = false;
	
	int tigr=1;
	
	String moct="";
	
	TextView grupo,tno,tp;
	Button sigui,ante;
	Imagenes imagenes;

	ImageView logo;
	
	/**
	 * Holds the same entries as fixture, copied before ordenar runs, so for the round of 16 it
	 * keeps the source order rather than the displayed one.
	 */
	public ArrayList<FixtureAmigo> clasificados;
	ArrayList<FixtureAmigo> clasificadosnextronda;
	
	Map<String, ClasificadoData> map = new HashMap<String, ClasificadoData>();
	
	AQuery aq;
	
	String idc1="",idc2="";
	
	int cont=0;
	
	String aux="";
	
	/**
	 * Avatar layers filled in onCreate: cuerpo shows the shirt, brasos the skin, cara the eyes and
	 * pelo the hairstyle.
	 */
	ImageView cara, car, pelo, cuerpo, brasos,lmundial;
	
	/**
	 * Avatar part names read from preferences and used directly as asset image names.
	 */
	String pei="",pi="",oj="",cami="";
	FrameLayout arri, aba;
	
	LinearLayout ipe;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or the lookups return null.
		setContentView(R.layout.armar_polla);
		
		imagenes = new Imagenes();
		
		// The AQuery instance is built on the application context and is shared by every adapter
		// row for flag loading.
		aq = new AQuery(getApplicationContext());
		imageLoader = new ImageLoader(this);
		RelativeLayout rela=(RelativeLayout)findViewById(R.id.fapolla);
		listView = (ListView) findViewById(R.id.listviewp);
		grupo=(TextView)findViewById(R.id.tgrupo);
		tno=(TextView)findViewById(R.id.tna);
		tp=(TextView)findViewById(R.id.tpai);
		sigui=(Button)findViewById(R.id.bsigui);
		ante=(Button)findViewById(R.id.bante);
		
		car=(ImageView)findViewById(R.id.icargalopo);
		
		
		arri=(FrameLayout)findViewById(R.id.arriba);
		aba=(FrameLayout)findViewById(R.id.abajo);
		cuerpo = (ImageView) findViewById(R.id.icuerpo);
		brasos = (ImageView) findViewById(R.id.ibrasos);
		cara = (ImageView) findViewById(R.id.icara);
		pelo = (ImageView) findViewById(R.id.ipelo);
		
		lmundial=(ImageView)findViewById(R.id.imageView3);
		
		logo = (ImageView) findViewById(R.id.imageView1lpo);
		
		ipe=(LinearLayout)findViewById(R.id.iav);
		
		logo.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), "ic_ap").get());
		
		fixture = new ArrayList<FixtureAmigo>();
		clasificados = new ArrayList<FixtureAmigo>();
		clasificadosnextronda = new ArrayList<FixtureAmigo>();

		// Loads the first round before the listeners and the avatar are set up. If no entry has
		// ngrupo "1", llenar has already started Perfil and called finish, but the rest of
		// onCreate still runs.
		llenar();

		
		logo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The logo is disabled while the handler runs so a second tap cannot start Perfil
				// twice. The extras built here match those in llenar and onBackPressed, so all
				// three must change together.
				logo.setEnabled(false);
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				String result=prefs.getString("unombre", "");
				String pais=prefs.getString("upais", "");
				String avatar=prefs.getString("uavatar", "");
				String genero=prefs.getString("ugenero", "");
				String piel=prefs.getString("piel", "");
				String peinado=prefs.getString("peinado", "");
				String ojos=prefs.getString("ojos", "");
				String camiseta=prefs.getString("camiseta", "");
				
				Intent n = new Intent(VerPollaMio.this, Perfil.class);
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
				logo.setEnabled(true);
			}
		});
		
		// Moves back one round. At round 1 it only re-enables the next button. Otherwise it first
		// releases the flag bitmaps of the current matches by their abbreviations, then either
		// just re-enables next when labelled Primera, or decrements ng and reloads through
		// llenaran.
		ante.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ante.setEnabled(false);
				if (ng != 1) {
					for (int j = 0; j < fixture.size(); j++) {
						imagenes.recycleBitmaps2(fixture.get(j).abr1);
						imagenes.recycleBitmaps2(fixture.get(j).abr2);
					}
					if (ante.getText().toString().trim().equals("Primera")) {
						sigui.setEnabled(true);
					} else {
						ng--;
						llenaran();
						ante.setEnabled(true);
					}
				} else {
					sigui.setEnabled(true);
				}
				ante.setEnabled(true);
			}
		});

		// Moves forward one round unless the button is labelled Finalizar. llenar leaves for
		// Perfil when the new ng matches nothing, so stepping past the last round ends the screen.
		// Unlike the back button, this handler does not release bitmaps first.
		sigui.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sigui.setEnabled(false);
				if (sigui.getText().toString().trim().equals("Finalizar")) {
					sigui.setEnabled(true);
				} else {
					ng++;
					llenar();
					sigui.setEnabled(true);
				}
				sigui.setEnabled(true);
			}
		});
		
		// The name and country shown come from the launching intent, while the avatar comes from
		// preferences.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String user = extras.getString("name");
			String pai = extras.getString("pais");
			String av = extras.getString("avatar");

			Log.d("user", user);
			Log.d("pais", pai);
			Log.d("avatar", av);

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			String result=prefs.getString("partes", "");
		
			tno.setText(user);
			tp.setText(pai);
			
			// When partes is "no", the single stored avatar asset fills ipe and both layered
			// frames are hidden. Any other value, including a missing key read as empty, draws the
			// circular base plus the four layered parts.
			if (result.equals("no")){
				String avatar=prefs.getString("uavatar", "");
				ipe.setBackgroundDrawable(imagenes.getAssetImage(getApplicationContext(), avatar).get());
				arri.setVisibility(View.INVISIBLE);
				aba.setVisibility(View.INVISIBLE);
			}else{
				ipe.setBackgroundDrawable(imagenes.getAssetImage(getApplicationContext(), "circu").get());
				cami=prefs.getString("camiseta", "");
				pi=prefs.getString("piel", "");
				oj=prefs.getString("ojos", "");
				pei=prefs.getString("peinado", "");
			
				Log.d("camisa", cami);
				Log.d("pie", pi);
				Log.d("ojos", oj);
				Log.d("peinado", pei);
				
				cuerpo.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), cami).get());
				brasos.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), pi).get());
				cara.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), oj).get());
				pelo.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), pei).get());
			}

		}
		
		// Rows only display predictions, so list clicks are turned off.
		listView.setClickable(false);
		
		
		lmundial.setBackgroundDrawable(imagenes.getAssetImage(getApplicationContext(), "logomun").get());
		rela.setBackgroundDrawable(imagenes.getAssetImagebitmap(getApplicationContext(), "fondogogol").get());
		
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the bitmaps held by Imagenes once the activity is destroyed.
		liberarMemoria();
		finish();
		System.gc();
	}

	public void liberarMemoria() {
		imagenes.recycleBitmaps();
	}

	

	/**
	 * Loads round ng into fixture and clasificados and binds it. Example: with ng 9, the entries
	 * whose ngrupo is "9" are collected, the label becomes Octavos de Final, and ordenar swaps
	 * match pairs before the adapter is set. With no matching entry, for instance ng 14 after the
	 * final, it starts Perfil with the stored profile and finishes.
	 */
	public void llenar() {
		
		fixture.clear();
		clasificados.clear();
		
		if(ng>=9){
			tigr++;
		};
		
		// Linear scan over every stored prediction; entries keep their source order within the
		// round.
		for (int i = 0; i < PollaMio.equiposamigo.size(); i++) {
			if (PollaMio.equiposamigo.get(i).ngrupo.equals(String.valueOf(ng))) {
				fixture.add(PollaMio.equiposamigo.get(i));
			}
		}

		for (int j=0;j<fixture.size();j++){
			clasificados.add(fixture.get(j));
		}
		
		if (fixture.size() != 0) {
			listView.setVisibility(View.VISIBLE);
			grupo.setVisibility(View.VISIBLE);
			sigui.setVisibility(View.VISIBLE);
			
			// Only the first entry's ngrupo picks the label; the filter above guarantees that
			// every entry shares it.
			if (fixture.get(0).ngrupo.equals("1")) {
				grupo.setText("Grupo A");
			}
			if (fixture.get(0).ngrupo.equals("2")) {
				grupo.setText("Grupo B");
			}
			if (fixture.get(0).ngrupo.equals("3")) {
				grupo.setText("Grupo C");
			}
			if (fixture.get(0).ngrupo.equals("4")) {
				grupo.setText("Grupo D");
			}
			if (fixture.get(0).ngrupo.equals("5")) {
				grupo.setText("Grupo E");
			}
			if (fixture.get(0).ngrupo.equals("6")) {
				grupo.setText("Grupo F");
			}
			if (fixture.get(0).ngrupo.equals("7")) {
				grupo.setText("Grupo G");
			}
			if (fixture.get(0).ngrupo.equals("8")) {
				grupo.setText("Grupo H");
			}
			
			
			// ordenar needs at least eight entries in this round, otherwise fixture.get throws
			// IndexOutOfBoundsException.
			if (fixture.get(0).ngrupo.equals("9")) {
				grupo.setText("Octavos de Final");
				ordenar();
			}
			if (fixture.get(0).ngrupo.equals("10")) {
				grupo.setText("Cuartos de Final");
			}
			if (fixture.get(0).ngrupo.equals("11")) {
				grupo.setText("SemiFinal");
			}
			if (fixture.get(0).ngrupo.equals("12")) {
				grupo.setText("Tercero y Cuarto");
			}
			if (fixture.get(0).ngrupo.equals("13")) {
				grupo.setText("Final");
			}

			Log.d("tamañopolla", String.valueOf(fixture.size()));
			// This adapter is built on the activity itself, while llenaran and desmenuzaroctavos
			// use the application context.
			listView.setAdapter(new UserItemAdapter(this,
					android.R.layout.simple_list_item_1, fixture));
		} else {
			// An empty round means no more predictions to show, so control passes to Perfil with
			// the same extras as the logo handler.
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			String result=prefs.getString("unombre", "");
			String pais=prefs.getString("upais", "");
			String avatar=prefs.getString("uavatar", "");
			String genero=prefs.getString("ugenero", "");
			String piel=prefs.getString("piel", "");
			String peinado=prefs.getString("peinado", "");
			String ojos=prefs.getString("ojos", "");
			String camiseta=prefs.getString("camiseta", "");
			
			Intent n = new Intent(VerPollaMio.this, Perfil.class);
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
			Log.d("tamañototal", String.valueOf(PollaMio.equiposamigo.size()));
			ng = 12;
		}
	
	}
	
	
	/**
	 * Backward counterpart of llenar. It uses the same filtering, labels and round-of-16
	 * reordering, but does not touch tigr. An empty round only resets ng to 1 instead of leaving
	 * the screen.
	 */
	public void llenaran() {
		
		fixture.clear();
		clasificados.clear();
		
		for (int i = 0; i < PollaMio.equiposamigo.size(); i++) {
			if (PollaMio.equiposamigo.get(i).ngrupo.equals(String.valueOf(ng))) {
				fixture.add(PollaMio.equiposamigo.get(i));
			}
		}

		
		for (int j=0;j<fixture.size();j++){
			clasificados.add(fixture.get(j));
		}
		
		
		if (fixture.size() != 0) {
			listView.setVisibility(View.VISIBLE);
			grupo.setVisibility(View.VISIBLE);
			sigui.setVisibility(View.VISIBLE);
			if (fixture.get(0).ngrupo.equals("1")) {
				grupo.setText("Grupo A");
			}
			if (fixture.get(0).ngrupo.equals("2")) {
				grupo.setText("Grupo B");
			}
			if (fixture.get(0).ngrupo.equals("3")) {
				grupo.setText("Grupo C");
			}
			if (fixture.get(0).ngrupo.equals("4")) {
				grupo.setText("Grupo D");
			}
			if (fixture.get(0).ngrupo.equals("5")) {
				grupo.setText("Grupo E");
			}
			if (fixture.get(0).ngrupo.equals("6")) {
				grupo.setText("Grupo F");
			}
			if (fixture.get(0).ngrupo.equals("7")) {
				grupo.setText("Grupo G");
			}
			if (fixture.get(0).ngrupo.equals("8")) {
				grupo.setText("Grupo H");
			}
			
			
			if (fixture.get(0).ngrupo.equals("9")) {
				grupo.setText("Octavos de Final");
				ordenar();
			}
			if (fixture.get(0).ngrupo.equals("10")) {
				grupo.setText("Cuartos de Final");
			}
			if (fixture.get(0).ngrupo.equals("11")) {
				grupo.setText("SemiFinal");
			}
			if (fixture.get(0).ngrupo.equals("12")) {
				grupo.setText("Tercero y Cuarto");
			}
			if (fixture.get(0).ngrupo.equals("13")) {
				grupo.setText("Final");
			}
			Log.d("tamañopolla", String.valueOf(fixture.size()));
			listView.setAdapter(new UserItemAdapter(getApplicationContext(), android.R.layout.simple_list_item_1, fixture));
			
		} else {
			// ng returns to 1 while no new adapter is set and the label keeps its previous text.
			ng=1;
		}
	}
	

	/**
	 * Binds one FixtureAmigo per row: both predicted scores in disabled EditTexts, both team
	 * abbreviations, and two flags loaded through the activity's AQuery.
	 */
	public class UserItemAdapter extends ArrayAdapter<FixtureAmigo> {

		public Context c;
		private ArrayList<FixtureAmigo> listapais;

		public UserItemAdapter(Context context, int textViewResourceId,
				ArrayList<FixtureAmigo> listapais) {
			super(context, textViewResourceId, listapais);
			this.c = context;
			this.listapais = listapais;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;

			FixtureAmigo user = listapais.get(position);

			// Recycled rows are reused; a new con_fixture row is inflated only when none is
			// offered.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.con_fixture, null);
			}

			// Each view lookup is null-checked, so a row layout lacking some view still binds the
			// rest.
			if (user != null) {
				EditText re1 = (EditText) v.findViewById(R.id.ep1);
				EditText re2 = (EditText) v.findViewById(R.id.ep2);
				ImageView bandera1 = (ImageView) v.findViewById(R.id.eb1);
				ImageView bandera2 = (ImageView) v.findViewById(R.id.eb2);
				TextView t1 = (TextView) v.findViewById(R.id.et1);
				TextView t2 = (TextView) v.findViewById(R.id.et2);
				if (re1 != null) {
					re1.setText(user.score_seleccion1);
					// Disabled so the predicted score cannot be edited from this screen.
					re1.setEnabled(false);
				}
				if (re2 != null) {
					re2.setText(user.score_seleccion2);
					re2.setEnabled(false);
				}
				if (bandera1 != null) {
					// The flag address is built from the team abbreviation plus ".png". AQuery
					// caches the image in memory and on file and scales it to a target width of
					// 400.
					aq.id(bandera1)
					.image("http://www.assets-host.example/ws/assets/"+ user.abr1+ ".png",true, true,400,0, null, 0, 0.0F);
				}
				if (bandera2 != null) {
					aq.id(bandera2)
					.image("http://www.assets-host.example/ws/assets/"+ user.abr2+ ".png",true, true, 400, 0, null, 0, 0.0F);
				}

				if (t1 != null) {
					t1.setText(user.abr1);
					t1.setEnabled(false);
				}
				if (t2 != null) {
					t2.setText(user.abr2);
					t2.setEnabled(false);
				}
			}

			return v;
		}

	}

	

	@Override
	public void onBackPressed() {
		
		// Back always goes to Perfil, never to the previous round, and closes this screen.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		String result=prefs.getString("unombre", "");
		String pais=prefs.getString("upais", "");
		String avatar=prefs.getString("uavatar", "");
		String genero=prefs.getString("ugenero", "");
		String piel=prefs.getString("piel", "");
		String peinado=prefs.getString("peinado", "");
		String ojos=prefs.getString("ojos", "");
		String camiseta=prefs.getString("camiseta", "");
		
		Intent n = new Intent(VerPollaMio.this, Perfil.class);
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
	
	/**
	 * Shows a non-cancelable dialog naming the last two entries of posiciones: the last in tpai1
	 * and the one before it in tpai2, each with an asset image named after the team. The list must
	 * hold at least two entries, or get(size-2) throws. Its button then advances a round like the
	 * next button and closes the dialog.
	 */
	public void dialogoclasificados(final List<ClasificadoData> posiciones){
		final Dialog alertDialog = new Dialog(VerPollaMio.this);
	    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    alertDialog.setContentView(R.layout.e_pasan);
	    alertDialog.setCancelable(false);
	    
	    TextView t=(TextView)alertDialog.findViewById(R.id.tpai1);
	    TextView t2=(TextView)alertDialog.findViewById(R.id.tpai2);
	    
	    ImageView i1=(ImageView)alertDialog.findViewById(R.id.pai1);
	    ImageView i2=(ImageView)alertDialog.findViewById(R.id.pai2);
	    
	    final ImageView ante=(ImageView)alertDialog.findViewById(R.id.iante);
	    final ImageView next=(ImageView)alertDialog.findViewById(R.id.inext);
	    
	    final Button pasar=(Button)alertDialog.findViewById(R.id.button1pas);
	    pasar.setBackgroundDrawable(imagenes.getAssetImage(VerPollaMio.this, "btn").get());
	    
	    
	    t.setText(posiciones.get(posiciones.size()-1).nombre);
	    t2.setText(posiciones.get(posiciones.size()-2).nombre);
	    
	    i1.setImageDrawable(imagenes.getAssetImage(VerPollaMio.this, posiciones.get(posiciones.size()-1).nombre).get());
	    i2.setImageDrawable(imagenes.getAssetImage(VerPollaMio.this, posiciones.get(posiciones.size()-2).nombre).get());
	    
	    ante.setOnClickListener(new View.OnClickListener() {
	        @Override
	         public void onClick(View arg0) {
	        	// The arrow images only toggle their enabled state; they do not change which
	        	// entries are shown.
	        	ante.setEnabled(false);
	        	ante.setEnabled(true);
	         }
	    });
	    
	    next.setOnClickListener(new View.OnClickListener() {
	        @Override
	         public void onClick(View arg0) {
	        	next.setEnabled(false);
	        	next.setEnabled(true);
	         }
	    });
	    
	    pasar.setOnClickListener(new View.OnClickListener() {
	        @Override
	         public void onClick(View arg0) {
	        	// Flag bitmaps of the current round are released before llenar replaces fixture
	        	// with the next round.
	        	pasar.setEnabled(false);
				for (int j = 0; j < fixture.size(); j++) {
					imagenes.recycleBitmaps2(fixture.get(j).abr1);
					imagenes.recycleBitmaps2(fixture.get(j).abr2);
				}
				if (pasar.getText().toString().trim().equals("Finalizar")) {
					pasar.setEnabled(true);
				} else {
					ng++;
					llenar();
					pasar.setEnabled(true);
				}
				// The dialog is closed on every path, including when the button reads Finalizar
				// and ng is unchanged.
				alertDialog.cancel();
	    		pasar.setEnabled(true);
	         }
	    });
	    
	    alertDialog.show();
	}
	

    /**
     * Merges a record into map keyed by nombre. The first occurrence stores the given object
     * itself. A later one adds its puntos to the stored object and drops the incoming record:
     * stored 3 plus incoming 1 gives 4, so duplicate names accumulate instead of replacing.
     */
    private void addRecord(Map<String, ClasificadoData> map,ClasificadoData record){
        ClasificadoData inMap = map.get(record.nombre);
        if(inMap == null)inMap = record;
        else{
            inMap.setPuntos(inMap.puntos + record.puntos); 
        }
        map.put(record.nombre, inMap);
    }
    
    // Swaps the second team between neighbouring round-of-16 matches, then reorders the matches.
    public void desmenuzaroctavos(){
        // Needs eight entries. Every second-team field is read before any write, so the pairwise
        // writes below cannot overwrite a value still to be copied. Example: match 0 A vs B and
        // match 1 C vs D become A vs D and C vs B. The FixtureAmigo objects are modified in place.
        String p0id2=fixture.get(0).id_seleccion2;
        String p0idresultado2=fixture.get(0).score_seleccion2;
        String p0idequipo2=fixture.get(0).abr2;
        String p0idpunto2=fixture.get(0).score_seleccion2;
        
        String p1id2=fixture.get(1).id_seleccion2;
        String p1idresultado2=fixture.get(1).score_seleccion2;
        String p1idequipo2=fixture.get(1).abr2;
        String p1idpunto2=fixture.get(1).score_seleccion2;
        
        
        String p2id2=fixture.get(2).id_seleccion2;
        String p2idresultado2=fixture.get(2).score_seleccion2;
        String p2idequipo2=fixture.get(2).abr2;
        String p2idpunto2=fixture.get(2).score_seleccion2;
        
        String p3id2=fixture.get(3).id_seleccion2;
        String p3idresultado2=fixture.get(3).score_seleccion2;
        String p3idequipo2=fixture.get(3).abr2;
        String p3idpunto2=fixture.get(3).score_seleccion2;
        
        String p4id2=fixture.get(4).id_seleccion2;
        String p4idresultado2=fixture.get(4).score_seleccion2;
        String p4idequipo2=fixture.get(4).abr2;
        String p4idpunto2=fixture.get(4).score_seleccion2;
        
        String p5id2=fixture.get(5).id_seleccion2;
        String p5idresultado2=fixture.get(5).score_seleccion2;
        String p5idequipo2=fixture.get(5).abr2;
        String p5idpunto2=fixture.get(5).score_seleccion2;
        
        String p6id2=fixture.get(6).id_seleccion2;
        String p6idresultado2=fixture.get(6).score_seleccion2;
        String p6idequipo2=fixture.get(6).abr2;
        String p6idpunto2=fixture.get(6).score_seleccion2;
        
        String p7id2=fixture.get(7).id_seleccion2;
        String p7idresultado2=fixture.get(7).score_seleccion2;
        String p7idequipo2=fixture.get(7).abr2;
        String p7idpunto2=fixture.get(7).score_seleccion2;
//p0        
        fixture.get(0).id_seleccion2=p1id2;
        fixture.get(0).score_seleccion2=p1idresultado2;
        fixture.get(0).abr2=p1idequipo2;
        fixture.get(0).score_seleccion2=p1idpunto2;
//p1        
        fixture.get(1).id_seleccion2=p0id2;
        fixture.get(1).score_seleccion2=p0idresultado2;
        fixture.get(1).abr2=p0idequipo2;
        fixture.get(1).score_seleccion2=p0idpunto2;
//p2        
        fixture.get(2).id_seleccion2=p3id2;
        fixture.get(2).score_seleccion2=p3idresultado2;
        fixture.get(2).abr2=p3idequipo2;
        fixture.get(2).score_seleccion2=p3idpunto2;
//p3        
        fixture.get(3).id_seleccion2=p2id2;
        fixture.get(3).score_seleccion2=p2idresultado2;
        fixture.get(3).abr2=p2idequipo2;
        fixture.get(3).score_seleccion2=p2idpunto2;
//p4        
        fixture.get(4).id_seleccion2=p5id2;
        fixture.get(4).score_seleccion2=p5idresultado2;
        fixture.get(4).abr2=p5idequipo2;
        fixture.get(4).score_seleccion2=p5idpunto2;
//p5        
        fixture.get(5).id_seleccion2=p4id2;
        fixture.get(5).score_seleccion2=p4idresultado2;
        fixture.get(5).abr2=p4idequipo2;
        fixture.get(5).score_seleccion2=p4idpunto2;
//p6        
        fixture.get(6).id_seleccion2=p7id2;
        fixture.get(6).score_seleccion2=p7idresultado2;
        fixture.get(6).abr2=p7idequipo2;
        fixture.get(6).score_seleccion2=p7idpunto2;
//p7        
        fixture.get(7).id_seleccion2=p6id2;
        fixture.get(7).score_seleccion2=p6idresultado2;
        fixture.get(7).abr2=p6idequipo2;
        fixture.get(7).score_seleccion2=p6idpunto2;
        
        // Applies the same reorder as ordenar: positions 1 and 2 trade places, as do 5 and 6.
        // Unlike ordenar, this method also rebinds the list at the end.
        FixtureAmigo p0=fixture.get(0); 
        FixtureAmigo p1=fixture.get(2);
        FixtureAmigo p2=fixture.get(1);
        FixtureAmigo p3=fixture.get(3);
        FixtureAmigo p4=fixture.get(4);
        FixtureAmigo p5=fixture.get(6);
        FixtureAmigo p6=fixture.get(5);
        FixtureAmigo p7=fixture.get(7);
        
        // The eight entries were already held in locals, so clearing the list loses none of them;
        // any entries beyond the eighth are dropped.
        fixture.clear();
        
        fixture.add(p0);
        fixture.add(p1);
        fixture.add(p2);
        fixture.add(p3);
        fixture.add(p4);
        fixture.add(p5);
        fixture.add(p6);
        fixture.add(p7);

        
        Log.d("tamañopolla", String.valueOf(fixture.size()));
        listView.setAdapter(new UserItemAdapter(getApplicationContext(), android.R.layout.simple_list_item_1, fixture));
    }
    
    
    // Reorders the round-of-16 matches, swapping positions 1 and 2, and 5 and 6.
    public void ordenar(){
        // Reads all eight entries before clearing, since clear would drop them. For [M0..M7] the
        // result is [M0, M2, M1, M3, M4, M6, M5, M7]. Needs at least eight entries, and any beyond
        // the eighth are discarded. The caller is responsible for setting the adapter afterwards.
        FixtureAmigo p0=fixture.get(0); 
        FixtureAmigo p1=fixture.get(2);
        FixtureAmigo p2=fixture.get(1);
        FixtureAmigo p3=fixture.get(3);
        FixtureAmigo p4=fixture.get(4);
        FixtureAmigo p5=fixture.get(6);
        FixtureAmigo p6=fixture.get(5);
        FixtureAmigo p7=fixture.get(7);
        
        fixture.clear();
        
        fixture.add(p0);
        fixture.add(p1);
        fixture.add(p2);
        fixture.add(p3);
        fixture.add(p4);
        fixture.add(p5);
        fixture.add(p6);
        fixture.add(p7);
           
    }
    
    
}
