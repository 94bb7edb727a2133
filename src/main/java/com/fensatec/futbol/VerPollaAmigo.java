/*
 * Shows a pool of predicted match scores one page at a time, taking each page's rows from the
 * static list PollaAmigo.equiposamigo. groupNumber is the shared page cursor. The next button and
 * the dialog's pass button increment it and call llenar; the previous button decrements it and
 * calls llenaran. Both clear fixture, refill it with the rows whose ngrupo matches, set the page
 * title and rebuild the list adapter. The round-of-16 page is reordered by ordenar before it is
 * shown. Flags load over the network through AQuery, while logos and avatar layers are asset
 * images from Imagenes, recycled when pages change or the activity is destroyed.
 */
package com.fensatec.futbol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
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
import com.fensatec.futbol.dao.PollaAmigo;
import com.fensatec.futbol.data.ClasificadoData;
import com.fensatec.futbol.data.FixtureAmigo;
import com.fensatec.futbol.util.ImageLoader;
import com.fensatec.futbol.util.Imagenes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerPollaAmigo extends Activity{

	ImageView worldImage;
	ImageView loadingImage;
	ImageView bodyImage;
	ImageView armsImage;
	ImageView faceImage;
	ImageView hairImage;
	LinearLayout avatarLayout;
	ImageView logo;


	TextView nameText;
	TextView countryText;
	TextView groupText;

	public ListView listView;

	Button prevButton;
	Button nextButton;
	
	FrameLayout topFrame;
	FrameLayout bottomFrame;

	/**
	 * Rows of the page being shown. The adapter is built over this same list object, so clearing
	 * or reordering it changes what the list view holds.
	 */
	public ArrayList<FixtureAmigo> fixture;

	/**
	 * Holds the same rows as fixture in load order; ordenar and desmenuzaroctavos reorder only
	 * fixture, not this list.
	 */
	public ArrayList<FixtureAmigo> clasificados;
	ArrayList<FixtureAmigo> clasificadosnextronda;

	Imagenes imagenes;
	AQuery aQuery;

	int n1  = 0;
	int n2  = 0;
	/**
	 * Page cursor, starting at group 1. It is compared as text with each row's ngrupo, so page 10
	 * matches only rows whose ngrupo is exactly "10".
	 */
	int groupNumber = 1;


	public ImageLoader imageLoader;
	
	String si = "";

	boolean flag = false;

	int tigr = 1;

	String moct = "" ;

	String idc1 = "";
	String idc2 = "";

	int cont = 0;

	String aux = "";

	/**
	 * The avatar fields from here to shirtName hold asset names read from preferences in onCreate,
	 * set only when partes is not "no".
	 */
	String hairStyle = "";
	String skinColor = "";
	String eyeColor = "";
	String shirtName = "";

	Map<String, ClasificadoData> map = new HashMap<String, ClasificadoData>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.armar_polla);

		imagenes = new Imagenes();


		aQuery = new AQuery(getApplicationContext());
		imageLoader = new ImageLoader(this);

		RelativeLayout fapolla = (RelativeLayout) findViewById(R.id.fapolla);
		listView = (ListView)findViewById(R.id.listviewp);
		groupText = (TextView)findViewById(R.id.tgrupo);
		nameText = (TextView)findViewById(R.id.tna);
		countryText = (TextView)findViewById(R.id.tpai);
		nextButton = (Button)findViewById(R.id.bsigui);
		prevButton = (Button)findViewById(R.id.bante);

		loadingImage = (ImageView)findViewById(R.id.icargalopo);

		topFrame = (FrameLayout) findViewById(R.id.arriba);
		bottomFrame = (FrameLayout) findViewById(R.id.abajo);

		bodyImage = (ImageView)findViewById(R.id.icuerpo);
		armsImage = (ImageView)findViewById(R.id.ibrasos);
		faceImage = (ImageView)findViewById(R.id.icara);
		hairImage = (ImageView)findViewById(R.id.ipelo);
		worldImage = (ImageView)findViewById(R.id.imageView3);
		logo = (ImageView)findViewById(R.id.imageView1lpo);
		avatarLayout =  (LinearLayout)findViewById(R.id.iav);

		logo.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), "ic_ap").get());

		// The lists must exist before llenar runs, because it clears them and then fills them for
		// page 1.
		fixture = new  ArrayList<FixtureAmigo>();
		clasificados = new ArrayList<FixtureAmigo>();
		clasificadosnextronda = new ArrayList<FixtureAmigo>();

		llenar();



		// Opens Perfil with the profile and avatar choices stored in preferences, read at click
		// time, then finishes this screen. A missing key is sent as an empty string.
		logo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logo.setEnabled(false);

				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				String nombre = prefs.getString("unombre",""); 
				String pais= prefs.getString("upais",""); 
				String avatar = prefs.getString("uavatar","");
				String genero = prefs.getString("ugenero","");

				String piel = prefs.getString("piel","");
				String peinado = prefs.getString("peinado","");
				String ojos = prefs.getString("ojos","");
				String camiseta = prefs.getString("camiseta","");

				Intent myIntent=new Intent(VerPollaAmigo.this,Perfil.class);
				myIntent.putExtra("name", nombre);
				myIntent.putExtra("pais", pais);
				myIntent.putExtra("avatar", avatar);
				myIntent.putExtra("genero", genero);

				myIntent.putExtra("piel", piel);
				myIntent.putExtra("peinado", peinado);
				myIntent.putExtra("ojos", ojos);
				myIntent.putExtra("camiseta", camiseta);
				startActivity(myIntent);
				finish();

				logo.setEnabled(true);

			}
		});



		prevButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				prevButton.setEnabled(false);

				// On the first page there is nothing earlier to show, so only the next button is
				// re-enabled.
				if(groupNumber!=1){


					// Flag bitmaps of the current page are recycled before the label check, keyed
					// by each row's two team abbreviations.
					for(int j=0;j<fixture.size();j++){
						imagenes.recycleBitmaps2(fixture.get(j).abr1);
						imagenes.recycleBitmaps2(fixture.get(j).abr2);
					}




					String ab = prevButton.getText().toString().trim();



					// A label of Primera leaves the page as it is. Otherwise the cursor steps back
					// one page through llenaran, which on an empty page resets groupNumber to 1
					// instead of leaving the screen.
					if(ab.equals("Primera")){
						nextButton.setEnabled(true);
					}else{
						groupNumber--;
						llenaran();
						prevButton.setEnabled(true);
					}
				}else{

					nextButton.setEnabled(true);
				}

				// Runs after every branch, so the button is re-enabled whatever path was taken.
				prevButton.setEnabled(true);
			}
		});

		// Unlike the previous button, this handler loads the next page without recycling the
		// current flag bitmaps first.
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				nextButton.setEnabled(false);





				String matar = nextButton.getText().toString().trim();

				// A label of Finalizar stops paging. Otherwise llenar loads the next page, and
				// past the last page that has rows it moves on to VerGrupos.
				if(matar.equals("Finalizar")){

					nextButton.setEnabled(true);

				}else{


					groupNumber++;
					llenar();


					nextButton.setEnabled(true);
				}
				nextButton.setEnabled(true);

			}

		});
		// name, pais and avatar come from the starting intent. Without extras, the header texts
		// and avatar keep their layout defaults.
		Bundle extras = getIntent().getExtras();
		if(extras !=null)
		{
			String nombre= extras.getString("name");
			String pais= extras.getString("pais");
			String avatar= extras.getString("avatar");

			Log.d("user",nombre);
			Log.d("pais",pais);
			Log.d("avatar",avatar);

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			String parts = prefs.getString("partes",""); 
			nameText.setText(nombre);		
			countryText.setText(pais);

			// "no" shows one prebuilt avatar image and hides both frames. Any other value,
			// including a missing key, stacks four assets instead: shirt on the body, skin on the
			// arms, eyes on the face, and the hairstyle.
			if(parts.equals("no"))
			{
				String avatar2 = prefs.getString("uavatar","");
				avatarLayout.setBackgroundDrawable(imagenes.getAssetImage(getApplicationContext(), avatar2).get());
				topFrame.setVisibility(View.INVISIBLE);
				bottomFrame.setVisibility(View.INVISIBLE);
			}
			else
			{
				avatarLayout.setBackgroundDrawable(imagenes.getAssetImage(getApplicationContext(), "circu").get());
				shirtName = prefs.getString("camiseta","");
				skinColor = prefs.getString("piel","");
				eyeColor = prefs.getString("ojos","");
				hairStyle = prefs.getString("peinado","");

				Log.d("camisa",shirtName);
				Log.d("pie",skinColor);
				Log.d("ojos",eyeColor);
				Log.d("peinado",hairStyle);

				bodyImage.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), shirtName).get());
				armsImage.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), skinColor).get());
				faceImage.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), eyeColor).get());
				hairImage.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), hairStyle).get());

			}
		}
		listView.setClickable(false);

		worldImage.setBackgroundDrawable(imagenes.getAssetImage(getApplicationContext(), "logomun").get());
		fapolla.setBackgroundDrawable(imagenes.getAssetImagebitmap(getApplicationContext(), "fondogogol").get());


	}



	/**
	 * Releases the bitmaps held by Imagenes after the superclass teardown, then requests a garbage
	 * collection.
	 */
	@Override 
	protected void onDestroy() { 
		super.onDestroy();
		liberarMemoria();
		finish();
		System.gc();
	}

	public void liberarMemoria() {
		imagenes.recycleBitmaps();
	}




	/**
	 * Rebuilds the page for groupNumber from PollaAmigo.equiposamigo, matching ngrupo against the
	 * number as text. Values 1–8 are groups A–H, and 9–13 are the knockout rounds. If no row
	 * matches, it leaves for VerGrupos and finishes this activity.
	 */
	public void llenar(){

		fixture.clear();
		clasificados.clear();



		if(groupNumber>=9){
			tigr = tigr+1;

		}



		// ngrupo is compared as a string, and matching rows keep their order from equiposamigo.
		for(int i=0;i<PollaAmigo.equiposamigo.size();i++){

			if(PollaAmigo.equiposamigo.get(i).ngrupo.equals(String.valueOf(groupNumber))){
				fixture.add(PollaAmigo.equiposamigo.get(i));
			}
		}



		for(int i=0;i<fixture.size();i++){

			clasificados.add(fixture.get(i));
		}

		// The title is chosen from the first row's ngrupo alone, since every row kept here shares
		// that value.
		if (fixture.size() != 0) {

			listView.setVisibility(View.VISIBLE);
			groupText.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);

			if(fixture.get(0).ngrupo.equals("1")){
				groupText.setText("Grupo A");
			}

			if(fixture.get(0).ngrupo.equals("2")){
				groupText.setText("Grupo B");
			}

			if(fixture.get(0).ngrupo.equals("3")){
				groupText.setText("Grupo C");
			}

			if(fixture.get(0).ngrupo.equals("4")){
				groupText.setText("Grupo D");
			}

			if(fixture.get(0).ngrupo.equals("5")){
				groupText.setText("Grupo E");
			}

			if(fixture.get(0).ngrupo.equals("6")){
				groupText.setText("Grupo F");
			}

			if(fixture.get(0).ngrupo.equals("7")){
				groupText.setText("Grupo G");
			}

			if(fixture.get(0).ngrupo.equals("8")){
				groupText.setText("Grupo H");
			}

			// ordenar reads indexes 0 to 7, so the round-of-16 page needs at least eight rows.
			if(fixture.get(0).ngrupo.equals("9")){
				groupText.setText("Octavos de Final");

				ordenar();
			}

			if(fixture.get(0).ngrupo.equals("10")){
				groupText.setText("Cuartos de Final");

			}

			if(fixture.get(0).ngrupo.equals("11")){
				groupText.setText("SemiFinal");

			}

			if(fixture.get(0).ngrupo.equals("12")){
				groupText.setText("Tercero y Cuarto");

			}

			if(fixture.get(0).ngrupo.equals("13")){
				groupText.setText("Final");
			}

			Log.d("tama\u00f1opolla",String.valueOf(fixture.size()));	
			// This runs after the title checks, so on page 9 it replaces the adapter that ordenar
			// just set, over the same reordered list.
			listView.setAdapter(new UserItemAdapter(this,android.R.layout.simple_list_item_1,fixture));
		}else{


			// No rows match this page, so the screen returns to VerGrupos with the stored profile
			// and finishes.
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			String nombre = prefs.getString("unombre",""); 
			String pais= prefs.getString("upais",""); 
			String avatar = prefs.getString("uavatar","");
			String genero = prefs.getString("ugenero","");

			String piel = prefs.getString("piel","");
			String peinado = prefs.getString("peinado","");
			String ojos = prefs.getString("ojos","");
			String camiseta = prefs.getString("camiseta","");

			Intent myIntent=new Intent(this,VerGrupos.class);
			myIntent.putExtra("name", nombre);
			myIntent.putExtra("pais", pais);
			myIntent.putExtra("avatar", avatar);
			myIntent.putExtra("genero", genero);

			myIntent.putExtra("piel", piel);
			myIntent.putExtra("peinado", peinado);
			myIntent.putExtra("ojos", ojos);
			myIntent.putExtra("camiseta", camiseta);
			startActivity(myIntent);
			finish();

			Log.d("tama\u00f1ototal",String.valueOf(PollaAmigo.equiposamigo.size()));
			groupNumber = 12;

		}


	}


	/**
	 * Uses the same filtering and titles as llenar, for stepping back. It leaves tigr unchanged
	 * and builds the adapter on the application context. On an empty page it sets groupNumber to 1
	 * and stays on this screen rather than going to VerGrupos.
	 */
	public void llenaran(){



		fixture.clear();
		clasificados.clear();

		for(int i=0;i<PollaAmigo.equiposamigo.size();i++){
			if(PollaAmigo.equiposamigo.get(i).ngrupo.equals(String.valueOf(groupNumber))){
				fixture.add(PollaAmigo.equiposamigo.get(i));
			}
		}



		for(int i=0;i<fixture.size();i++){
			clasificados.add(fixture.get(i));
		}

		if(fixture.size()!=0){

			listView.setVisibility(View.VISIBLE);
			groupText.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);

			if(fixture.get(0).ngrupo.equals("1")){
				groupText.setText("Grupo A");
			}

			if(fixture.get(0).ngrupo.equals("2")){
				groupText.setText("Grupo B");
			}

			if(fixture.get(0).ngrupo.equals("3")){
				groupText.setText("Grupo C");
			}

			if(fixture.get(0).ngrupo.equals("4")){
				groupText.setText("Grupo D");
			}

			if(fixture.get(0).ngrupo.equals("5")){
				groupText.setText("Grupo E");
			}

			if(fixture.get(0).ngrupo.equals("6")){
				groupText.setText("Grupo F");
			}

			if(fixture.get(0).ngrupo.equals("7")){
				groupText.setText("Grupo G");
			}

			if(fixture.get(0).ngrupo.equals("8")){
				groupText.setText("Grupo H");
			}

			if(fixture.get(0).ngrupo.equals("9")){
				groupText.setText("Octavos de Final");

				ordenar();
			}

			if(fixture.get(0).ngrupo.equals("10")){
				groupText.setText("Cuartos de Final");

			}

			if(fixture.get(0).ngrupo.equals("11")){
				groupText.setText("SemiFinal");

			}

			if(fixture.get(0).ngrupo.equals("12")){
				groupText.setText("Tercero y Cuarto");

			}

			if(fixture.get(0).ngrupo.equals("13")){
				groupText.setText("Final");
			}

			Log.d("tama\u00f1opolla",String.valueOf(fixture.size()));	
			listView.setAdapter(new UserItemAdapter(getApplicationContext(),android.R.layout.simple_list_item_1,fixture));
		}else{

			groupNumber = 1 ;
		}

	}

	/**
	 * Back always goes to VerGrupos with the stored profile and avatar preferences and then
	 * finishes, because the superclass handling is never called.
	 */
	@Override
	public void onBackPressed()
	{

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		String nombre = prefs.getString("unombre",""); 
		String pais= prefs.getString("upais",""); 
		String avatar = prefs.getString("uavatar","");
		String genero = prefs.getString("ugenero","");

		String piel = prefs.getString("piel","");
		String peinado = prefs.getString("peinado","");
		String ojos = prefs.getString("ojos","");
		String camiseta = prefs.getString("camiseta","");

		Intent myIntent=new Intent(this,VerGrupos.class);
		myIntent.putExtra("name", nombre);
		myIntent.putExtra("pais", pais);
		myIntent.putExtra("avatar", avatar);
		myIntent.putExtra("genero", genero);

		myIntent.putExtra("piel", piel);
		myIntent.putExtra("peinado", peinado);
		myIntent.putExtra("ojos", ojos);
		myIntent.putExtra("camiseta", camiseta);
		startActivity(myIntent);
		finish();


	}

	/**
	 * Shows each FixtureAmigo as a read-only match row: both team abbreviations, both predicted
	 * scores and both flags.
	 */
	public class UserItemAdapter extends ArrayAdapter<FixtureAmigo>{

		private ArrayList<FixtureAmigo> listapais;

		public Context c;

		public UserItemAdapter(Context c, int textViewResourceId, ArrayList<FixtureAmigo> listapais) {
			super(c, textViewResourceId, listapais);
			this.c=c;
			this.listapais = listapais;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the recycled row view when one is given; otherwise it inflates con_fixture
			// without attaching it to parent.
			View v = convertView;
			FixtureAmigo user = listapais.get(position);
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.con_fixture, null);
			}

			// Each widget is filled only if the inflated view contains it, so a missing id skips
			// that field instead of failing.
			if (user != null) {
				EditText ep1 = (EditText) v.findViewById(R.id.ep1);
				EditText ep2 = (EditText) v.findViewById(R.id.ep2);
				ImageView eb1 = (ImageView) v.findViewById(R.id.eb1);
				ImageView eb2 = (ImageView) v.findViewById(R.id.eb2);
				TextView et1 = (TextView) v.findViewById(R.id.et1);
				TextView et2 = (TextView) v.findViewById(R.id.et2);



				// The scores are disabled EditTexts, so the predictions can be seen but not edited
				// here.
				if (ep1 != null ){ 
					ep1.setText(user.score_seleccion1);	
					ep1.setEnabled(false);
				}

				if (ep2 != null ){ 
					ep2.setText(user.score_seleccion2);	
					ep2.setEnabled(false);
				}

				// The flag URL is built from the team abbreviation. AQuery loads it with memory
				// and file caching and a target width of 400.
				if (eb1 != null) { 
					AQuery mquery = aQuery.id(eb1);
					mquery.image("http://www.flag-assets.example/ws/assets/"+user.abr1+".png", true, true, 400, 0, null, 0, 0);
				}

				if (eb2 != null) { 
					AQuery mquery = aQuery.id(eb2);
					mquery.image("http://www.flag-assets.example/ws/assets/"+user.abr2+".png", true, true, 400, 0, null, 0, 0);
				}

				if (et1 != null) {
					et1.setText(user.abr1);	
					et1.setEnabled(false);

				}


				if (et2 != null) {
					et2.setText(user.abr2);
					et2.setEnabled(false);
				}

			}

			return v;

		}

	}

	/**
	 * Shows a blocking dialog with the last two entries of posiciones. The list needs at least two
	 * entries. Because it cannot be cancelled, pasarbutton is the only way to close it.
	 */
	public void dialogoclasificados(List<ClasificadoData> posiciones) {


		final Dialog alertDialog = new Dialog(this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.e_pasan);
		alertDialog.setCancelable(false);

		TextView tpai1 = (TextView)alertDialog.findViewById(R.id.tpai1);
		TextView tpai2 = (TextView)alertDialog.findViewById(R.id.tpai2);
		ImageView pai1 = (ImageView)alertDialog.findViewById(R.id.pai1);
		ImageView pai2 = (ImageView)alertDialog.findViewById(R.id.pai2);

		final ImageView iante = (ImageView)alertDialog.findViewById(R.id.iante);
		final ImageView inext = (ImageView)alertDialog.findViewById(R.id.inext);



		final Button pasarbutton = (Button)alertDialog.findViewById(R.id.button1pas);

		pasarbutton.setBackgroundDrawable(imagenes.getAssetImage(VerPollaAmigo.this, "btn").get());


		// The last entry fills the first slot and the second-to-last fills the second; with four
		// entries, that is indexes 3 and 2.
		tpai1.setText(posiciones.get(posiciones.size()-1).nombre);
		tpai2.setText(posiciones.get(posiciones.size()-2).nombre);

		// Each nombre also serves as the asset name of its flag image.
		pai1.setImageDrawable(imagenes.getAssetImage(VerPollaAmigo.this, posiciones.get(posiciones.size()-1).nombre).get());

		pai2.setImageDrawable(imagenes.getAssetImage(VerPollaAmigo.this, posiciones.get(posiciones.size()-2).nombre).get());

		iante.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				iante.setEnabled(false);



				iante.setEnabled(true);

			}
		});

		inext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				inext.setEnabled(false);
				inext.setEnabled(true);
			}
		});


		// Recycles the current page's flags and moves to the next page unless the label reads
		// Finalizar. In either case it then closes the dialog.
		pasarbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pasarbutton.setEnabled(false);

				for(int j=0;j<fixture.size();j++){
					imagenes.recycleBitmaps2(fixture.get(j).abr1);
					imagenes.recycleBitmaps2(fixture.get(j).abr2);
				}

				String ab = pasarbutton.getText().toString().trim();



				if(ab.equals("Finalizar")){

					pasarbutton.setEnabled(true);

				}else{

					groupNumber++;

					llenar();
					pasarbutton.setEnabled(true);
				}

				alertDialog.cancel();
				pasarbutton.setEnabled(true);
			}


		});

		alertDialog.show();

	}



	/**
	 * Merges entry into map by nombre. The first entry for a name is stored as it is; each later
	 * one calls setPuntos on that stored object with the sum. For example, entries X with 3 and
	 * then X with 1 pass 4 to setPuntos on the first X object.
	 */
	private void addRecord(Map<String, ClasificadoData> map, ClasificadoData entry) {

		ClasificadoData value = map.get(entry.nombre);
		if (value == null) {
			value = entry;
		} else {
			value.setPuntos(value.puntos + entry.puntos);
		}
		map.put(entry.nombre, value);
	}




	/**
	 * Swaps the second team (id_seleccion2, score_seleccion2, abr2) between rows 0 and 1, 2 and 3,
	 * 4 and 5, and 6 and 7. It then reorders and rebinds the rows exactly as ordenar does. If row
	 * 0's second team is B and row 1's is D, row 0 ends with D and row 1 with B. It needs at least
	 * eight rows.
	 */
	public void desmenuzaroctavos(){

		// All eight rows are read before any write, so each swap uses the original values and not
		// ones already overwritten.
		String x1 =fixture.get(0).id_seleccion2;
		String x2 =fixture.get(0).score_seleccion2;
		String x3 =fixture.get(0).abr2;
		String x4 =fixture.get(0).score_seleccion2;


		String x11 =fixture.get(1).id_seleccion2;
		String x22 =fixture.get(1).score_seleccion2;
		String x33 =fixture.get(1).abr2;
		String x44 =fixture.get(1).score_seleccion2;

		String y1 =fixture.get(2).id_seleccion2;
		String y2 =fixture.get(2).score_seleccion2;
		String y3 =fixture.get(2).abr2;
		String y4 =fixture.get(2).score_seleccion2;

		String y11 =fixture.get(3).id_seleccion2;
		String y22 =fixture.get(3).score_seleccion2;
		String y33 =fixture.get(3).abr2;
		String y44 =fixture.get(3).score_seleccion2;

		String z1 =fixture.get(4).id_seleccion2;
		String z2 =fixture.get(4).score_seleccion2;
		String z3 =fixture.get(4).abr2;
		String z4 =fixture.get(4).score_seleccion2;


		String z11 =fixture.get(5).id_seleccion2;
		String z22 =fixture.get(5).score_seleccion2;
		String z33 =fixture.get(5).abr2;
		String z44 =fixture.get(5).score_seleccion2;

		String w1 =fixture.get(6).id_seleccion2;
		String w2 =fixture.get(6).score_seleccion2;
		String w3 =fixture.get(6).abr2;
		String w4 =fixture.get(6).score_seleccion2;

		String w11 =fixture.get(7).id_seleccion2;
		String w22 =fixture.get(7).score_seleccion2;
		String w33 =fixture.get(7).abr2;
		String w44 =fixture.get(7).score_seleccion2;




		fixture.get(0).id_seleccion2 = x11;
		fixture.get(0).score_seleccion2 = x22;
		fixture.get(0).abr2 = x33;
		fixture.get(0).score_seleccion2 = x44;


		fixture.get(1).id_seleccion2 = x1;
		fixture.get(1).score_seleccion2= x2;
		fixture.get(1).abr2  = x3;
		fixture.get(1).score_seleccion2 = x4;

		fixture.get(2).id_seleccion2 =y11;
		fixture.get(2).score_seleccion2 =y22;
		fixture.get(2).abr2 =y33;
		fixture.get(2).score_seleccion2 =y44;

		fixture.get(3).id_seleccion2 =y1;
		fixture.get(3).score_seleccion2 =y2;
		fixture.get(3).abr2 =y3;
		fixture.get(3).score_seleccion2 =y4;


		fixture.get(4).id_seleccion2 = z11;
		fixture.get(4).score_seleccion2= z22;
		fixture.get(4).abr2 = z33;
		fixture.get(4).score_seleccion2 = z44;

		fixture.get(5).id_seleccion2 = z1;
		fixture.get(5).score_seleccion2= z2;
		fixture.get(5).abr2 = z3;
		fixture.get(5).score_seleccion2 = z4;


		fixture.get(6).id_seleccion2 = w11;
		fixture.get(6).score_seleccion2= w22;
		fixture.get(6).abr2 = w33;
		fixture.get(6).score_seleccion2 = w44;

		fixture.get(7).id_seleccion2 = w1;
		fixture.get(7).score_seleccion2= w2;
		fixture.get(7).abr2 = w3;
		fixture.get(7).score_seleccion2 = w4;


		// The swapped rows are changed in place, not copied, and are then regrouped in the same
		// order ordenar uses.
		FixtureAmigo fx1 = fixture.get(0);
		FixtureAmigo fx11 = fixture.get(2);

		FixtureAmigo fx2= fixture.get(1);
		FixtureAmigo fx22 = fixture.get(3);

		FixtureAmigo fx3 = fixture.get(4);
		FixtureAmigo fx33= fixture.get(6);

		FixtureAmigo fx4= fixture.get(5);
		FixtureAmigo fx44= fixture.get(7);

		fixture.clear();

		fixture.add(fx1);
		fixture.add(fx11);
		fixture.add(fx2);
		fixture.add(fx22);
		fixture.add(fx3);
		fixture.add(fx33);
		fixture.add(fx4);
		fixture.add(fx44);



		Log.d("tama\u00f1opolla",String.valueOf(fixture.size()));	
		listView.setAdapter(new UserItemAdapter(getApplicationContext(),android.R.layout.simple_list_item_1,fixture));


	}


	/**
	 * Reorders the rows from index order 0–7 to 0,2,1,3,4,6,5,7, swapping the two middle rows of
	 * each half, then rebinds the list. With rows a to h, the page shows a, c, b, d, e, g, f, h.
	 * Fewer than eight rows throws IndexOutOfBoundsException, and any rows past the eighth are
	 * dropped.
	 */
	public void ordenar(){

		FixtureAmigo fx1 = fixture.get(0);
		FixtureAmigo fx11 = fixture.get(2);

		FixtureAmigo fx2= fixture.get(1);
		FixtureAmigo fx22 = fixture.get(3);

		FixtureAmigo fx3 = fixture.get(4);
		FixtureAmigo fx33= fixture.get(6);

		FixtureAmigo fx4= fixture.get(5);
		FixtureAmigo fx44= fixture.get(7);

		// All eight rows are captured before clear, which would otherwise empty the list they are
		// read from.
		fixture.clear();

		fixture.add(fx1);
		fixture.add(fx11);
		fixture.add(fx2);
		fixture.add(fx22);
		fixture.add(fx3);
		fixture.add(fx33);
		fixture.add(fx4);
		fixture.add(fx44);



		Log.d("tama\u00f1opolla",String.valueOf(fixture.size()));	
		listView.setAdapter(new UserItemAdapter(getApplicationContext(),android.R.layout.simple_list_item_1,fixture));

	}

}
