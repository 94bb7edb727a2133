/*
 * Walks the user through predicting every match of a tournament one round at a time: rounds 1 to 8
 * are groups, then 9 to 12 are the round of 16, quarter-finals, semi-finals and final. llenar
 * loads the matches whose ngrupo equals ng from the shared Fixture.equipos list into a ListView
 * whose rows write typed scores into those FixtureData objects and into SharedPreferences. Sending
 * runs validarvacios, then clasificados, which tallies points and appends the next round to
 * Fixture.equipos, then dialogoclasificados, which posts each match to the server and advances ng.
 * The back button rolls a round back through llenaran and quitarsiguiente.
 */
package com.fensatec.futbol;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.Toast;

import com.androidquery.AQuery;
import com.fensatec.futbol.dao.Fixture;
import com.fensatec.futbol.dao.RScoreusuario;
import com.fensatec.futbol.data.ClasificadoData;
import com.fensatec.futbol.data.FixtureData;
import com.fensatec.futbol.util.Imagenes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State lives in fields shared by the click handlers, the dialogs and the helpers below. ng and
 * tigr must stay in step: tigr is 1 during the group rounds and ng minus 7 in the knockout rounds,
 * and clasificados chooses which next round to build from tigr alone.
 */
public class ArmarPolla extends Activity {
	LinearLayout ipe;
	RelativeLayout rela;
	TextView grupo,tno,tp,emp1,emp2,emp3,emp4,tlo,tvi;
	Button sigui,ante;
	ImageView cara,brasos,cuerpo,pelo,car,logo,lmundial;
	FrameLayout arri,aba;
	/**
	 * ng is the round on screen: values below 9 are group rounds, 9 is the round of 16, 10 the
	 * quarter-finals, 11 the semi-finals and 12 the final. tigr follows it as described above, and
	 * llenar raises it each time it loads a round of 9 or more.
	 */
	int n1=0,n2=0,ng=1,tigr=1;
	String si="";
	public ListView listView;
	/**
	 * clasificados holds the matches of the current round that clasificados() tallies; in the
	 * round of 16 they are the copies made by desmenuzaroctavos. semifinal and finall collect the
	 * matches built for those rounds, and llenaran empties them when stepping back.
	 */
	public ArrayList<FixtureData> clasificados,cuartos,semifinal,finall,removelist;
	/**
	 * The matches shown in the ListView; the adapter writes scores straight into these objects, so
	 * validarvacios and the sending code read what the user typed from here.
	 */
	public ArrayList<FixtureData> fixture;
	Imagenes imagenes;
	boolean flag=false;
	/**
	 * Every next-round match clasificados has built, in the order built; the group dialog edits
	 * its last entry, which is the round-of-16 match of the group just tallied.
	 */
	ArrayList<FixtureData> clasificadosnextronda;
	String repetidoo;
	/**
	 * idc1 and idc2 are the ids of the two teams sent as qualifiers with each match; clasificados
	 * sets them to its top two and the dialog arrows replace them.
	 */
	String moct="",idc1="",idc2="";
	AQuery aq;
	/**
	 * contaoc is the id_fix given to the next round-of-16 match; it starts at 57, rises each time
	 * clasificados builds a match, and quitarsiguiente sets it back when a group's match is
	 * dropped.
	 */
	int cont=0,contaoc=57;
	/**
	 * ep1 and ep2 are the names of the two teams clasificados ranked first and second; the group
	 * dialog shows them by default. ganador becomes "si" when the final is built.
	 */
	String ep1="",ep2="",pa="",ganador="";
	/**
	 * p1 and p2 are cursors into pai1 and pai2 for the dialog's two arrows. They are never reset
	 * between dialogs, so each arrow wraps to 0 once its cursor reaches the array length. nu1 and
	 * nu2 hold the slots comparator picked.
	 */
	int p1=0,p2=0,nu1,nu2;
	/**
	 * ems gets one entry per drawn match of the round being sent; while it is non-empty a knockout
	 * round can't be sent.
	 */
	ArrayList<String> ems;
	/**
	 * empatados holds the group teams calcularempates found level on points in a place that
	 * matters for qualifying; the dialog fills its arrow lists from it.
	 */
	ArrayList<ClasificadoData> empatados;
	String em="";	
	/**
	 * en1 tells the group dialog which picks to open up: "1" lets both arrows cycle through
	 * empatados, "2" only the second arrow, empty neither. ordenalo becomes 1 once the round of 16
	 * has been shown and switches the group-round sort in clasificados.
	 */
	int ordenalo=0,quitar=0;String en1="";
	/**
	 * pai1 and pai2 hold team names and idpai1 and idpai2 the matching ids, index for index.
	 * llenar fills them from the round's matches, and the group dialog replaces them with
	 * empatados when en1 is set.
	 */
	public String[] pai1 = null;
	public String[] pai2 = null;
	public String[] idpai1= null;
	public String[] idpai2 = null;
	/**
	 * cami, pi, oj and pei are the stored names of the avatar pieces; each one becomes the file
	 * name of a server image.
	 */
	String aux="",cami="",pi="",oj="",pei="";
	/**
	 * map keeps one ClasificadoData per team name while a round is tallied, points summed by
	 * addRecord. posiciones is the sorted list built from it, strongest team last in group rounds.
	 */
	Map<String, ClasificadoData> map = new HashMap<String, ClasificadoData>();
	Map<String, ClasificadoData> empa = new HashMap<String, ClasificadoData>();
	List<ClasificadoData> posiciones = null;
	/**
	 * Binds every view, makes the empty lists, loads round 1 through llenar and wires the logo,
	 * Back and Send handlers. llenar must come after the lists and views exist, since it fills
	 * them and sets the list adapter.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.armar_polla);
		imagenes = new Imagenes();
		aq=new AQuery(getApplicationContext());
		ems=new ArrayList<String>();
		empatados=new ArrayList<ClasificadoData>();
		rela=(RelativeLayout)findViewById(R.id.fapolla);
		listView=(ListView)findViewById(R.id.listviewp);
		grupo=(TextView)findViewById(R.id.tgrupo);
		tno=(TextView)findViewById(R.id.tna);
		tp=(TextView)findViewById(R.id.tpai);
		sigui=(Button)findViewById(R.id.bsigui);
		ante=(Button)findViewById(R.id.bante);
		car=(ImageView)findViewById(R.id.icargalopo);
		arri=(FrameLayout)findViewById(R.id.arriba);
		aba=(FrameLayout)findViewById(R.id.abajo);
		cuerpo=(ImageView)findViewById(R.id.icuerpo);
		brasos=(ImageView)findViewById(R.id.ibrasos);
		cara=(ImageView)findViewById(R.id.icara);
		pelo=(ImageView)findViewById(R.id.ipelo);
		lmundial=(ImageView)findViewById(R.id.imageView3);
		tlo=(TextView)findViewById(R.id.tlocal);
		tvi=(TextView)findViewById(R.id.tvisi);
		tlo.setVisibility(View.VISIBLE);
		tvi.setVisibility(View.VISIBLE);
		// "1vezapp" defaults to true, so only on the first launch is "primera" set to "si"; llenar
		// reads "primera" when the last round is sent to decide whether the warning dialog in
		// encuenta appears before leaving.
		boolean t=PreferenceManager.getDefaultSharedPreferences(this).getBoolean("1vezapp", true);
		if(t==true){
			SharedPreferences pre=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			SharedPreferences.Editor ed=pre.edit();
			ed.putString("primera", "si");
			ed.putBoolean("1vezapp", false);
			ed.commit();
		}
		logo=(ImageView)findViewById(R.id.imageView1lpo);
		car.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), "refresh").get());
		logo.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), "ic_ap").get());
		ipe=(LinearLayout)findViewById(R.id.iav);
		fixture=new ArrayList<FixtureData>();
		cuartos=new ArrayList<FixtureData>();
		semifinal=new ArrayList<FixtureData>();
		finall=new ArrayList<FixtureData>();
		clasificados=new ArrayList<FixtureData>();
		clasificadosnextronda=new ArrayList<FixtureData>();
		removelist=new ArrayList<FixtureData>();
		llenar();
		// Opens Perfil with the stored profile values as extras and finishes this activity; the
		// button is disabled during the tap so a double tap can't start Perfil twice.
		logo.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				logo.setEnabled(false);
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				String result = preferences.getString("unombre", "");
				String pais = preferences.getString("upais", "");
				String avatar = preferences.getString("uavatar", "");
				String genero = preferences.getString("ugenero", "");
				String piel=preferences.getString("piel", "");
				String peinado=preferences.getString("peinado", "");
				String ojos=preferences.getString("ojos", "");
				String camiseta=preferences.getString("camiseta", "");				
				Intent n=new Intent(ArmarPolla.this,Perfil.class);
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
		// Steps back one round. At round 1, or when the button's label reads "Primera", it only
		// re-enables Send; otherwise ng drops by one and llenaran reloads that round after
		// removing what sending it had built, so sending it again doesn't add duplicate matches.
		ante.setOnClickListener(new View.OnClickListener() {			
			
			@Override
			public void onClick(View v) {
				ante.setEnabled(false);
				pa="si";
				if(ng==1){
					sigui.setEnabled(true);
				}else{
					if(ante.getText().toString().trim().equals("Primera")){
						sigui.setEnabled(true);
					}else{
						ng--;
						llenaran();						
						ante.setEnabled(true);
					}					
				}
				ante.setEnabled(true);
			}
		});
		// Send: with any score missing it only shows a toast. Otherwise clasificados tallies the
		// round and builds the next one, then dialogoclasificados sends the scores or opens the
		// group dialog. The order is required, because dialogoclasificados reads the ep, idc and
		// en1 fields clasificados has just set.
		sigui.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				sigui.setEnabled(false);
				boolean pasa=validarvacios();
				if(pasa==true){
					Toast.makeText(ArmarPolla.this, "Llene todos los campos", Toast.LENGTH_SHORT).show();	
					sigui.setEnabled(true);
				}else{
					clasificados();
					dialogoclasificados(posiciones);
					Log.d("tFixtureActual",String.valueOf(fixture.size()));
					// Each send must start its tally from empty; map is keyed by team name, so
					// leftover records would add points from an earlier round to a team.
					map.clear();
					posiciones.clear();
				}
				sigui.setEnabled(true);
			}
		});
		// Extras come from the screen that started this one; the user's name and country go into
		// the header, and the avatar is drawn from preferences.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String user = extras.getString("name");
			String pai = extras.getString("pais");	
			String av=extras.getString("avatar");
			extras.getString("genero");
			Log.d("user", user);
			Log.d("pais", pai);	
			Log.d("avatar", av);	
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        	String result= preferences.getString("partes", "");
			tno.setText(user);
			tp.setText(pai);
			// A "partes" value of "no" shows the avatar as one asset image and hides the two
			// frames; any other value builds the figure from four server images named by the
			// stored shirt, skin, eyes and hair values.
			if (result.equals("no")) {
				String avatar= preferences.getString("uavatar", "");
				ipe.setBackgroundDrawable(imagenes.getAssetImage(getApplicationContext(),avatar).get());
				arri.setVisibility(View.INVISIBLE);
				aba.setVisibility(View.INVISIBLE);
			} else {
				cami=preferences.getString("camiseta", "");
				pi=preferences.getString("piel","");
				oj=preferences.getString("ojos","");
				pei=preferences.getString("peinado","");
				Log.d("camisa", cami);
				Log.d("pie", pi);
				Log.d("ojos", oj);
				Log.d("peinado", pei);
				// AQuery loads each URL into its view with memory and file caching, scaled to a
				// target width of 400.
				aq.id(cuerpo).image("http://www.futbolapp.example/ws/assets/"+cami+".png",true,true,400,0,null,0,0.0F);		
				aq.id(brasos).image("http://www.futbolapp.example/ws/assets/"+pi+".png",true,true,400,0,null,0,0.0F);
				aq.id(cara).image("http://www.futbolapp.example/ws/assets/"+oj+".png",true,true,400,0,null,0,0.0F);
				aq.id(pelo).image("http://www.futbolapp.example/ws/assets/"+pei+".png",true,true,400,0,null,0,0.0F);
			}
		}
		listView.setClickable(false);
		lmundial.setBackgroundDrawable(imagenes.getAssetImage(getApplicationContext(), "logomun").get());
		rela.setBackgroundDrawable(imagenes.getAssetImagebitmap(getApplicationContext(), "fondogogol").get());
	}
	/**
	 * Releases the bitmaps handed out by Imagenes, then asks the runtime for a garbage collection.
	 */
	@Override
    protected void onDestroy()
    {   
        super.onDestroy(); 
        liberarMemoria();
        finish();
        System.gc();
    }
	public void liberarMemoria(){   	
    	imagenes.recycleBitmaps();    	
   }
	/**
	 * Loads round ng: every Fixture.equipos entry whose ngrupo equals ng goes into fixture and
	 * clasificados, both holding the same objects, and the list shows them. When no entry matches,
	 * the polla is finished and the user leaves for Perfil, through the warning dialog on the
	 * first completion.
	 */
	public void llenar() {		
		fixture.clear();
		clasificados.clear();
		// Each call with ng of 9 or more raises tigr, so llenar must run exactly once per forward
		// step. Example: after the eighth group is sent ng becomes 9 and tigr goes from 1 to 2,
		// which makes the next send build quarter-finals.
		if (ng >= 9) {
			tigr++;
		}
		for (int i = 0; i < Fixture.equipos.size(); i++) {
			if (Fixture.equipos.get(i).ngrupo.equals(String.valueOf(ng))) {			
				fixture.add(Fixture.equipos.get(i));
			}
		}
		// Sized to the round; index i holds match i's first and second team names and ids, later
		// swapped by the group dialog for the tied teams.
		pai1 = new String[fixture.size()];
		pai2 = new String[fixture.size()];
		idpai1= new String[fixture.size()];
		idpai2= new String[fixture.size()];
		for (int i = 0; i < fixture.size(); i++) {
			pai1[i]=fixture.get(i).equipo1;
			pai2[i]=fixture.get(i).equipo2;
			idpai1[i]=fixture.get(i).id1;
			idpai2[i]=fixture.get(i).id2;
			clasificados.add(fixture.get(i));
		}
		// An empty round means sending has gone past the final, since no entry has ngrupo 13.
		if (fixture.size() != 0) {
			listView.setVisibility(View.VISIBLE);
			grupo.setVisibility(View.VISIBLE);
			sigui.setVisibility(View.VISIBLE);				
			grupo.setText(fixture.get(0).grupo);			
			// The round of 16 goes through desmenuzaroctavos, which replaces fixture's entries
			// with crossed copies and sets the adapter itself.
			if (fixture.get(0).grupo.equals("Octavos de Final")) {
				desmenuzaroctavos();
				tlo.setVisibility(View.VISIBLE);
				tvi.setVisibility(View.VISIBLE);				
			} else {
				Log.d("tamañopolla", String.valueOf(fixture.size()));
				// The adapter binds the fixture objects directly, so scores typed into a row land
				// in fixture and, in these rounds, in clasificados too.
				listView.setAdapter(new UserItemAdapter(this,android.R.layout.simple_list_item_1, fixture));
			}
		} else {
			// "primera" is "si" only until encuenta sets it to "no", so later completions skip the
			// warning, show a toast and go straight to Perfil.
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			String muest= preferences.getString("primera", "");
			if (muest.equals("si"))	{
				encuenta();
			}else {	
				Toast.makeText(this, "Gracias", Toast.LENGTH_SHORT).show();
				String result= preferences.getString("unombre", "");
				String pais= preferences.getString("upais", "");
				String avatarr= preferences.getString("uavatar", "");
				String genero= preferences.getString("ugenero", "");
				String piel=preferences.getString("piel", "");
				String peinado=preferences.getString("peinado", "");
				String ojos=preferences.getString("ojos", "");
				String camiseta=preferences.getString("camiseta", "");			
				Intent n=new Intent(ArmarPolla.this, Perfil.class);
				n.putExtra("name", result);
				n.putExtra("pais", pais);
				n.putExtra("avatar", avatarr);
				n.putExtra("genero", genero);
				n.putExtra("piel", piel);
				n.putExtra("peinado", peinado);
				n.putExtra("ojos", ojos);
				n.putExtra("camiseta", camiseta);
				startActivity(n);
				finish();
				Log.d("tamañototal", String.valueOf(Fixture.equipos.size()));
				ng=12;
			}
		}
	}
	/**
	 * Returns true when any match still lacks a score, so true means the round is not ready to
	 * send. Example: a row never edited keeps "-1" for both scores and blocks sending.
	 */
	public boolean validarvacios() {
		boolean vacio=false;
		for(int i=0;i<fixture.size();i++){
		 // "-1" is the unfilled marker the adapter writes on each bind; "" is a score typed and deleted.
		 if(fixture.get(i).resultado1.equals("-1") || fixture.get(i).resultado2.equals("-1")
				 || fixture.get(i).resultado1.equals("") || fixture.get(i).resultado2.equals("")){
			 vacio=true;
		 }
		}
		return vacio;
	}
	/**
	 * Reloads round ng after stepping back. Unlike llenar it sets tigr outright instead of raising
	 * it and calls quitarsiguiente first. When no match has ngrupo ng, ng falls back to 1 and
	 * nothing is loaded.
	 */
	public void llenaran(){
		fixture.clear();
		clasificados.clear();
		// Back in the group stage the points order applies again (desmenuzaroctavos set ordenalo).
		if(ng<9){tigr=1;ordenalo=0;Toast.makeText(this, "tengo hasta ahortia"+Fixture.equipos.size(), Toast.LENGTH_SHORT).show();}
		// tigr is set as llenar leaves it for round ng: 9 gives 2 (quarter-finals), 10 gives 3, 11 gives 4.
		if (ng == 9) {
			tigr = 2;
			Toast.makeText(this, "tengo hasta ahortia"+Fixture.equipos.size(), Toast.LENGTH_SHORT).show();			
			cuartos.clear();
		}
		if (ng == 10) {
			tigr = 3;
			Toast.makeText(this, "tengo hasta ahortia"+Fixture.equipos.size(), Toast.LENGTH_SHORT).show();
			semifinal.clear();
		}
		if (ng == 11) {			
			tigr = 4;
			Toast.makeText(this, "tengo hasta ahortia"+Fixture.equipos.size(), Toast.LENGTH_SHORT).show();
			finall.clear();
		}
		// Round ng is sent again, so what sending it built goes and clasificados takes its matches.
		quitarsiguiente();
		// Goes back to "no" so the dialog shows two teams until clasificados builds the final
		// again.
		ganador="no";
		for (int i = 0; i < Fixture.equipos.size(); i++) {
			if (Fixture.equipos.get(i).ngrupo.equals(String.valueOf(ng))) {
				fixture.add(Fixture.equipos.get(i));
				clasificados.add(Fixture.equipos.get(i));
			}
		}
		if(fixture.size()!=0){			
			listView.setVisibility(View.VISIBLE);
			grupo.setVisibility(View.VISIBLE);
			sigui.setVisibility(View.VISIBLE);				
			grupo.setText(fixture.get(0).grupo);			
			if (fixture.get(0).grupo.equals("Octavos de Final")) {
				desmenuzaroctavos();
				tlo.setVisibility(View.VISIBLE);
				tvi.setVisibility(View.VISIBLE);				
			} else {
				Log.d("tamañopolla", String.valueOf(fixture.size()));				
				listView.setAdapter(new UserItemAdapter(this,android.R.layout.simple_list_item_1, fixture));
			}
		}else{ng=1;}
	}
	/**
	 * Drops from Fixture.equipos what sending round ng built: for a group its round-of-16 match, the
	 * last one added, whose id_fix is then given again; for a knockout round the next round. Sending
	 * ng again then builds it anew instead of adding a second one.
	 */
	public void quitarsiguiente(){
		// Walks from the end so a removal doesn't shift entries still to be checked. Example: at
		// ng 3, Math.max(4, 9) is 9, so only the last round-of-16 entry goes and contaoc takes its
		// id; at ng 10 it is 11, and both semi-finals go.
		for (int i = Fixture.equipos.size() - 1; i >= 0; i--) {
			if (Fixture.equipos.get(i).ngrupo.equals(String.valueOf(Math.max(ng + 1, 9)))) {
				FixtureData f = Fixture.equipos.remove(i);
				if (ng < 9) {
					contaoc = Integer.parseInt(f.id_fix);
					break;
				}
			}
		}
	}
	/**
	 * Finishes a send, working from the fields clasificados and calcularempates have just set:
	 * ep1, ep2, idc1, idc2, en1 and empatados. The four knockout titles share one pattern: a drawn
	 * match blocks the send; otherwise each match goes to the server as its own RScoreusuario
	 * task, a "grabar" key marks the round sent, and llenar loads the next round. Any other title
	 * is a group round and opens the e_pasan dialog.
	 */
	public void dialogoclasificados(List<ClasificadoData> posiciones){
		// The round is recognised by its first match's title, which every match of a round shares.
		if(fixture.get(0).grupo.equals("Octavos de Final")){
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());			     	  
	        String us= preferences.getString("idusuario", "");
    		String av= preferences.getString("idavatar", "");
    		preferences.getString("grabar"+us+fixture.get(0).ngrupo, "");
    		ems.clear();
    		// compararempates adds one entry to ems for each drawn match, so ems' size is the
    		// number of draws in the round.
    		for (int i = 0; i < fixture.size(); i++) {
    			compararempates(fixture.get(i).resultado1,fixture.get(i).resultado2);   	    		
    			Log.d("tamañoclasificadosnextt", String.valueOf(clasificadosnextronda.size()));
    			Log.d("tamañomap", String.valueOf(map.size()));
    		}
    		// The early return keeps ng unchanged, so the same round is shown again for the user
    		// to break the draws; the next round that clasificados() built from the drawn scores is
    		// dropped and clasificados keeps the matches, so sending again builds it from the new ones.
    		if (ems.size() > 0) {
    			Toast.makeText(this, "Hay empates seleccione ganadores", Toast.LENGTH_SHORT).show();
    			quitarsiguiente();
    			return;
    		} else {
    			for (int i = 0; i < fixture.size(); i++) {
					// One task per match, carrying user id, round number, match id, both team ids,
					// both scores, avatar id and idc1 and idc2 as clasificados left them, started
					// with the crearpollaxgrupo endpoint URL.
					RScoreusuario tarea = new RScoreusuario(this, us, fixture.get(i).ngrupo,
			    				fixture.get(i).id_fix, fixture.get(i).id1,
			    				fixture.get(i).id2, fixture.get(i).resultado1,
			    				fixture.get(i).resultado2, av, idc1, idc2);
			    		tarea.execute(new String[] { "http://www.futbolapp.example/ws/api/crearpollaxgrupo" });
			    		Log.d("tFixtureActual",String.valueOf(us+"  "+fixture.get(i).ngrupo+"  "+fixture.get(i).id_fix+"  "+fixture.get(i).id1+"  "+fixture.get(i).id2+
			    				"  "+fixture.get(i).resultado1+"  "+fixture.get(i).resultado2+"  "+av+"  "+idc1+"  "+idc2));
				}    			
    			SharedPreferences.Editor editor = preferences.edit();
				// The key joins "grabar", the user id, the round number and "0"; its value "si"
				// marks this round as sent for this user.
				editor.putString("grabar"+us+fixture.get(0).ngrupo+"0","si");
				editor.commit();
    			// fixture is emptied before llenar refills it, and ng moves to the round
    			// clasificados has just appended to Fixture.equipos.
    			fixture.clear();
    			ng++;
    			llenar();    			
    		}         
		} else if (fixture.get(0).grupo.equals("Cuartos de Final")) {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());			     	  
	        String us= preferences.getString("idusuario", "");
    		String av= preferences.getString("idavatar", "");
    		preferences.getString("grabar"+us+fixture.get(0).ngrupo, "");
    		ems.clear();
    		for (int i = 0; i < fixture.size(); i++) {
    			compararempates(fixture.get(i).resultado1,fixture.get(i).resultado2);
    		}
    		if (ems.size() > 0) {
    			Toast.makeText(this, "Hay empates seleccione ganadores", Toast.LENGTH_SHORT).show();
    			quitarsiguiente();
    			return;
    		} else {
    			for (int i = 0; i < fixture.size(); i++) {
    				RScoreusuario tarea = new RScoreusuario(this, us, fixture.get(i).ngrupo,
			    				fixture.get(i).id_fix, fixture.get(i).id1,
			    				fixture.get(i).id2, fixture.get(i).resultado1,
			    				fixture.get(i).resultado2, av, idc1, idc2);
			    		tarea.execute(new String[] { "http://www.futbolapp.example/ws/api/crearpollaxgrupo" });
			    		Log.d("tFixtureActual",String.valueOf(us+"  "+fixture.get(i).ngrupo+"  "+fixture.get(i).id_fix+"  "+fixture.get(i).id1+"  "+fixture.get(i).id2+
			    				"  "+fixture.get(i).resultado1+"  "+fixture.get(i).resultado2+"  "+av+"  "+idc1+"  "+idc2));
				}
    			SharedPreferences.Editor editor = preferences.edit();
				editor.putString("grabar"+us+fixture.get(0).ngrupo+"0","si");
				editor.commit();
    			fixture.clear();
    			ng++;
    			llenar();
    		}
		} else if (fixture.get(0).grupo.equals("SemiFinal")) {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());			     	  
	        String us= preferences.getString("idusuario", "");
    		String av= preferences.getString("idavatar", "");
    		preferences.getString("grabar"+us+fixture.get(0).ngrupo, "");
    		ems.clear();
    		for (int i = 0; i < fixture.size(); i++) {
    			compararempates(fixture.get(i).resultado1,fixture.get(i).resultado2);
    		}
    		if (ems.size() > 0) {
    			Toast.makeText(this, "Hay empates seleccione ganadores", Toast.LENGTH_SHORT).show();
    			quitarsiguiente();
    			return;
    		} else {
    			clasificados.clear();    			
    			for (int i = 0; i < fixture.size(); i++) {
    				RScoreusuario tarea = new RScoreusuario(this, us, fixture.get(i).ngrupo,
			    				fixture.get(i).id_fix, fixture.get(i).id1,
			    				fixture.get(i).id2, fixture.get(i).resultado1,
			    				fixture.get(i).resultado2, av, idc1, idc2);
			    		tarea.execute(new String[] { "http://www.futbolapp.example/ws/api/crearpollaxgrupo" });
			    		Log.d("tFixtureActual",String.valueOf(us+"  "+fixture.get(i).ngrupo+"  "+fixture.get(i).id_fix+"  "+fixture.get(i).id1+"  "+fixture.get(i).id2+
			    				"  "+fixture.get(i).resultado1+"  "+fixture.get(i).resultado2+"  "+av+"  "+idc1+"  "+idc2));
				}
    			SharedPreferences.Editor editor = preferences.edit();
    			editor.putString("grabar"+us+fixture.get(0).ngrupo+"0","si");
				editor.commit();
    			fixture.clear();
    			ng++;
    			llenar();
    		}
		} else if (fixture.get(0).grupo.equals("Final")) {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());			     	  
	        String us= preferences.getString("idusuario", "");
    		String av= preferences.getString("idavatar", "");
    		preferences.getString("grabar"+us+fixture.get(0).ngrupo, "");
    		ems.clear();
    		for (int i = 0; i < fixture.size(); i++) {
    			compararempates(fixture.get(i).resultado1,fixture.get(i).resultado2);
    		}
    		// No round follows the final: ng 12 leaves tigr at 5 and clasificados builds only for
    		// tigr 1 to 4, so there is nothing to drop and clasificados is emptied instead.
    		if (ems.size() > 0) {
    			Toast.makeText(this, "Hay empates seleccione ganadores", Toast.LENGTH_SHORT).show();
    			clasificados.clear();
    			return;
    		} else {
    			for (int i = 0; i < fixture.size(); i++) {
    				RScoreusuario tarea = new RScoreusuario(this, us, fixture.get(i).ngrupo,
			    				fixture.get(i).id_fix, fixture.get(i).id1,
			    				fixture.get(i).id2, fixture.get(i).resultado1,
			    				fixture.get(i).resultado2, av, idc1, idc2);
			    		tarea.execute(new String[] { "http://www.futbolapp.example/ws/api/crearpollaxgrupo" });
			    		Log.d("tFixtureActual",String.valueOf(us+"  "+fixture.get(i).ngrupo+"  "+fixture.get(i).id_fix+"  "+fixture.get(i).id1+"  "+fixture.get(i).id2+
			    				"  "+fixture.get(i).resultado1+"  "+fixture.get(i).resultado2+"  "+av+"  "+idc1+"  "+idc2));
				}    
    			SharedPreferences.Editor editor = preferences.edit();
				editor.putString("grabar"+us+fixture.get(0).ngrupo+"0","si");
				editor.commit();
    			fixture.clear();
    			ng++;
    			llenar();
    		}
		} else {
			// Group round: a dialog that can't be dismissed by back or an outside tap shows the
			// two qualifiers, by default ep1 and ep2, with arrows to change them when
			// calcularempates found ties. Only pasar closes it.
			final Dialog alertDialog=new Dialog(this);
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.setContentView(R.layout.e_pasan);
			alertDialog.setCancelable(false);
			final TextView t=(TextView)alertDialog.findViewById(R.id.tpai1);
			final TextView t2=(TextView)alertDialog.findViewById(R.id.tpai2);
			final ImageView i1=(ImageView)alertDialog.findViewById(R.id.pai1);
			final ImageView i2=(ImageView)alertDialog.findViewById(R.id.pai2);
			// ante and next here are the dialog's ImageViews; this ante shadows the activity's
			// Back button field inside the method.
			final ImageView ante=(ImageView)alertDialog.findViewById(R.id.iante);
			final ImageView next=(ImageView)alertDialog.findViewById(R.id.inext);
			final Button pasar=(Button)alertDialog.findViewById(R.id.button1pas);
			pasar.setBackgroundDrawable(imagenes.getAssetImage(this, "btn").get());
			TextView title=(TextView)alertDialog.findViewById(R.id.et);
			emp1=(TextView)alertDialog.findViewById(R.id.em1);
			emp2=(TextView)alertDialog.findViewById(R.id.em2);
			emp3=(TextView)alertDialog.findViewById(R.id.em3);
			emp4=(TextView)alertDialog.findViewById(R.id.em4);
			title.setVisibility(View.GONE);
			emp1.setVisibility(View.GONE);
			emp2.setVisibility(View.GONE);
			emp3.setVisibility(View.GONE);
			emp4.setVisibility(View.GONE);
			ante.setEnabled(true);
			next.setEnabled(true);
			// en1 "1": both arrows cycle through the same tied teams. Example: points [3,3,6,6] in
			// ascending order leave the two teams on 6 tied for first, and either may be picked in
			// either slot.
			if(!en1.equals("")){
				if(en1.equals("1")){
				    ante.setEnabled(true);
					next.setEnabled(true);
					idpai1= new String[empatados.size()];
					idpai2 = new String[empatados.size()];
					pai1 = new String[empatados.size()];
					pai2 = new String[empatados.size()];
					Arrays.fill(pai1, null);
					Arrays.fill(idpai1,null);
					Arrays.fill(pai2,null);
					Arrays.fill(idpai2,null);
					for (int i = 0; i < empatados.size(); i++) {
						pai1[i]=empatados.get(i).nombre;
						idpai1[i]=empatados.get(i).id;
						pai2[i]=empatados.get(i).nombre;
						idpai2[i]=empatados.get(i).id;						
			        }
				}else if(en1.equals("2")){
					idpai2= new String[empatados.size()];
					pai2= new String[empatados.size()];
					Arrays.fill(pai2,null);	
					Arrays.fill(idpai2,null);
					for (int i = 0; i < empatados.size(); i++) {						
						pai2[i]=empatados.get(i).nombre;
						idpai2[i]=empatados.get(i).id;						
			        }
					ante.setEnabled(false);	
				}else if(en1.equals("3")){
					empatados.clear();
					Log.d("aca", "acaaaaaaaaaa");
					ante.setEnabled(false);
					next.setEnabled(false);
				}
			}else{		
				ante.setEnabled(false);
				next.setEnabled(false);
			}			
			// With ganador "si" only the first team is shown, without the second name and flag.
			if(ganador.equals("si")){
				t.setText(ep1);
				t2.setVisibility(View.GONE);
				i1.setImageDrawable(imagenes.getAssetImage(this, ep1).get());
				i2.setVisibility(View.GONE);
			}else{
				t.setText(ep1);
				t2.setText(ep2);
				i1.setImageDrawable(imagenes.getAssetImage(this, ep1).get());
				i2.setImageDrawable(imagenes.getAssetImage(this, ep2).get());
			}
			// Each tap shows the entry of pai1 at p1, makes its id the first pick and moves p1 on,
			// wrapping at the end. Example with three tied teams and p1 at 0: taps show entries 0,
			// 1 and 2, then 0 again, leaving p1 at 1.
			ante.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					ante.setEnabled(false);
					if(p1>=pai1.length){
						p1=0;
						String au1=pai1[p1];
						String iau1=idpai1[p1];
						idc1=iau1;						
						i1.setImageDrawable(imagenes.getAssetImage(ArmarPolla.this, au1).get());
						t.setText(au1);
						p1++;
						ante.setEnabled(true);
					}else{
						String au1=pai1[p1];
						String iau1=idpai1[p1];
						idc1=iau1;
						p1++;
						i1.setImageDrawable(imagenes.getAssetImage(ArmarPolla.this, au1).get());
						t.setText(au1);
						ante.setEnabled(true);}
					ante.setEnabled(true);
				}
			});
			// Mirrors the first arrow for the second pick, walking pai2 and idpai2 with p2 and
			// setting idc2.
			next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					next.setEnabled(false);
					if(p2>=pai2.length){
						p2=0;
						String au1=pai2[p2];
						String iau1=idpai2[p2];
						idc2=iau1;						
						i2.setImageDrawable(imagenes.getAssetImage(ArmarPolla.this, au1).get());
						t2.setText(au1);
						p2++;
						next.setEnabled(true);
					}else{
						String au1=pai2[p2];
						String iau1=idpai2[p2];
						idc2=iau1;
						p2++;
						i2.setImageDrawable(imagenes.getAssetImage(ArmarPolla.this, au1).get());
						t2.setText(au1);
						next.setEnabled(true);
					}
					next.setEnabled(true);
				}
			});		
			// Sends every match of the group with the picked idc1 and idc2, marks the group sent,
			// writes the picks into the group's round-of-16 match, loads the next round and closes
			// the dialog. The same team in both slots only shows a toast.
			pasar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pasar.setEnabled(false);
					pa="";
					if(idc1!=idc2){
						SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());			     	  
				        String us= preferences.getString("idusuario", "");
			    		String av= preferences.getString("idavatar", "");
			    		preferences.getString("grabar"+us+fixture.get(0).ngrupo, "");
			    		for (int i = 0; i < fixture.size(); i++) {
			    			RScoreusuario tarea = new RScoreusuario(ArmarPolla.this, us, fixture.get(i).ngrupo,
				    		fixture.get(i).id_fix, fixture.get(i).id1,
				    		fixture.get(i).id2, fixture.get(i).resultado1,
				    		fixture.get(i).resultado2, av, idc1, idc2);
				    		tarea.execute(new String[] { "http://www.futbolapp.example/ws/api/crearpollaxgrupo" });
				    		Log.d("tFixtureActual",String.valueOf(us+"  "+fixture.get(i).ngrupo+"  "+fixture.get(i).id_fix+"  "+fixture.get(i).id1+"  "+fixture.get(i).id2+
				    				"  "+fixture.get(i).resultado1+"  "+fixture.get(i).resultado2+"  "+av+"  "+idc1+"  "+idc2));
			    		}
						SharedPreferences.Editor editor = preferences.edit();
						editor.putString("grabar"+us+fixture.get(0).ngrupo+"0","si");
						editor.commit();
						// clasificados() built this group's round-of-16 match from the default top
						// two; it takes the two teams chosen here.
						FixtureData oct = clasificadosnextronda.get(clasificadosnextronda.size() - 1);
						oct.id1 = idc1;oct.equipo1 = t.getText().toString();
						oct.id2 = idc2;oct.equipo2 = t2.getText().toString();
						fixture.clear();
						pasar.setEnabled(true);
						// ng must move on before llenar, which loads whatever round ng names; the
						// dialog is cancelled only after the next round is on screen.
						ng++;						
						llenar();
						alertDialog.cancel();						
					}else{
						Toast.makeText(ArmarPolla.this, "Escoja otro equipo los 2 son iguales", Toast.LENGTH_SHORT).show();
					}
					pasar.setEnabled(true);
				}
			});
			alertDialog.show();			
		}
	}
	/**
	 * Back leaves for Perfil with the stored profile values instead of returning to the previous
	 * screen, and this activity finishes.
	 */
	@Override
    public void onBackPressed() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		String result= preferences.getString("unombre", "");
		String pais= preferences.getString("upais", "");
		String avatarr= preferences.getString("uavatar", "");
		String genero= preferences.getString("ugenero", "");
		String piel=preferences.getString("piel", "");
		String peinado=preferences.getString("peinado", "");
		String ojos=preferences.getString("ojos", "");
		String camiseta=preferences.getString("camiseta", "");
		Intent n=new Intent(ArmarPolla.this, Perfil.class);
		n.putExtra("name", result);
		n.putExtra("pais", pais);
		n.putExtra("avatar", avatarr);
		n.putExtra("genero", genero);
		n.putExtra("piel", piel);
		n.putExtra("peinado", peinado);
		n.putExtra("ojos", ojos);
		n.putExtra("camiseta", camiseta);
		startActivity(n);
		finish();
    }
	/**
	 * Tallies the current round from clasificados: a win gives 3 points, a draw 1, a loss 0,
	 * summed per team name by addRecord. It then sorts the teams into posiciones and appends the
	 * next round to Fixture.equipos and clasificadosnextronda according to tigr: 1 adds this
	 * group's round-of-16 match, 2 four quarter-finals, 3 two semi-finals, 4 the final. Example: a
	 * team that wins 2-0 and draws 1-1 ends with 4 points.
	 */
	public void clasificados() {
		boolean nada = false;		
		for (int i = 0; i < clasificados.size(); i++) {			
			// Scores must be integer strings: validarvacios screens out "-1" and "", and the score
			// fields take digits only.
			int e1 = Integer.parseInt(String.valueOf(clasificados.get(i).resultado1));
			int e2 = Integer.parseInt(String.valueOf(clasificados.get(i).resultado2));
			if (e1 != -1 && e2 != -1) {
				nada = true;
				if (e1 > e2) {
					String nombre = clasificados.get(i).equipo1;
					ClasificadoData c = new ClasificadoData();
					c.id = clasificados.get(i).id1;
					c.nombre = nombre;
					// resultado keeps the goals of this match. addRecord keeps the first record
					// per team and only adds points, so in group rounds resultado is the team's
					// goals in its first listed match, while in knockout rounds, where each team
					// plays once, it is that match's goals, which comparator relies on.
					c.resultado = clasificados.get(i).resultado1;
					c.tgru = String.valueOf(tigr);
					c.puntos = 3;
					c.id_fix = clasificados.get(i).id_fix;
					c.ngrupo = clasificados.get(i).ngrupo;
					c.grupo = clasificados.get(i).grupo;
					c.tgru = String.valueOf(tigr);					
					clasificados.get(i).punto1 = String.valueOf(3);
					addRecord(map, c);
					nombre = clasificados.get(i).equipo2;
					c = new ClasificadoData();
					c.id = clasificados.get(i).id2;
					c.nombre = nombre;
					c.resultado = clasificados.get(i).resultado2;
					c.puntos = 0;
					c.id_fix = clasificados.get(i).id_fix;
					c.ngrupo = clasificados.get(i).ngrupo;
					c.grupo = clasificados.get(i).grupo;
					c.tgru = String.valueOf(tigr);					
					clasificados.get(i).punto2 = String.valueOf(3);
					addRecord(map, c);
				}
				if (e1 < e2) {
					String nombre = clasificados.get(i).equipo1;
					ClasificadoData c = new ClasificadoData();
					c.id = clasificados.get(i).id1;
					c.nombre = nombre;
					c.resultado = clasificados.get(i).resultado1;
					c.puntos = 0;
					c.id_fix = clasificados.get(i).id_fix;
					c.ngrupo = clasificados.get(i).ngrupo;
					c.grupo = clasificados.get(i).grupo;
					c.tgru = String.valueOf(tigr);					
					clasificados.get(i).punto1 = String.valueOf(3);
					addRecord(map, c);
					nombre = clasificados.get(i).equipo2;
					c = new ClasificadoData();
					c.id = clasificados.get(i).id2;
					c.nombre = nombre;
					c.resultado = clasificados.get(i).resultado2;
					c.puntos = 3;
					c.id_fix = clasificados.get(i).id_fix;
					c.ngrupo = clasificados.get(i).ngrupo;
					c.grupo = clasificados.get(i).grupo;
					c.tgru = String.valueOf(tigr);					
					clasificados.get(i).punto2 = String.valueOf(3);
					addRecord(map, c);
				}
				if (e1 == e2) {
					String nombre = clasificados.get(i).equipo1;
					ClasificadoData c = new ClasificadoData();
					c.id = clasificados.get(i).id1;
					c.nombre = nombre;
					c.resultado = clasificados.get(i).resultado1;
					c.puntos = 1;
					c.id_fix = clasificados.get(i).id_fix;
					c.ngrupo = clasificados.get(i).ngrupo;
					c.grupo = clasificados.get(i).grupo;
					c.tgru = String.valueOf(tigr);					
					clasificados.get(i).punto1 = String.valueOf(3);
					addRecord(map, c);
					nombre = clasificados.get(i).equipo2;
					c = new ClasificadoData();
					c.id = clasificados.get(i).id2;
					c.nombre = nombre;
					c.resultado = clasificados.get(i).resultado2;
					c.puntos = 1;
					c.id_fix = clasificados.get(i).id_fix;
					c.ngrupo = clasificados.get(i).ngrupo;
					c.grupo = clasificados.get(i).grupo;
					c.tgru = String.valueOf(tigr);					
					clasificados.get(i).punto2 = String.valueOf(3);
					addRecord(map, c);
				}
			} else {
				Log.d("tamañoordenados", "nada");
				nada = false;
			}
		}
		// nada reflects the last match checked; only when it is true are positions sorted and the
		// next round built.
		if (nada) {
			posiciones = new ArrayList<ClasificadoData>(map.values());
			// Ascending by points, so the top team ends last and the picks read size()-1 and
			// size()-2. Collections.sort is stable, so teams level on points keep the order
			// map.values() gave them, which a HashMap doesn't define.
			if(tigr==1){
				if(ordenalo==0){
					Collections.sort(posiciones, new Comparator<ClasificadoData>() {
					    @Override
					    public int compare(ClasificadoData o1, ClasificadoData o2) {
					        return (int) (o1.getPuntos() - o2.getPuntos());
					    }
					});
				}else{						
					Log.d("equipo-puntos", "akaaaaaaa");
					Collections.sort(posiciones, new Comparator<ClasificadoData>() {
							@Override	
							public int compare(ClasificadoData o1, ClasificadoData o2) {
							   return (int) (o1.getPuntos() - o2.getPuntos());							      
							}
					});																				
					// A second stable sort by id_fix makes the match id the main key, keeping the
					// points order among entries with equal ids.
					Collections.sort(posiciones, new Comparator<ClasificadoData>() {
						@Override
						public int compare(ClasificadoData o1, ClasificadoData o2) {
							return Integer.parseInt(o1.id_fix)- Integer.parseInt(o2.id_fix);
						} 
					});					
				}
			}else{
				// In knockout rounds the two stable sorts leave posiciones grouped by match id,
				// each match's two teams at slots 2k and 2k+1, loser first when the scores differ.
				// Example in the quarter-finals: ids 65 to 68 fill slots 0-1, 2-3, 4-5 and 6-7.
				Collections.sort(posiciones, new Comparator<ClasificadoData>() {
				    @Override
				    public int compare(ClasificadoData o1, ClasificadoData o2) {
				        return (int) (o1.getPuntos() - o2.getPuntos());
				    }
				});
				Collections.sort(posiciones, new Comparator<ClasificadoData>() {
					@Override
					public int compare(ClasificadoData o1, ClasificadoData o2) {
						return Integer.parseInt(o1.id_fix)- Integer.parseInt(o2.id_fix);
					} 
				});
				Log.d("equipo-puntos", "cualquieraaaaa de los tigr 2+");
			}
			for (ClasificadoData p : posiciones) {
				Log.d("equipo-puntos",String.valueOf(p.nombre + "-" + p.getPuntos()));
			}
			// Ties are only looked for in group rounds; calcularempates reads the four entries of
			// a group.
			if(ng<9){
				calcularempates();
			}
			// Default picks are the last two entries: the group's top two in group rounds, and the
			// teams of the highest match id in knockout rounds, where the group dialog isn't
			// shown.
			idc1 = posiciones.get(posiciones.size() - 1).id;
			idc2 = posiciones.get(posiciones.size() - 2).id;
			ep1 = posiciones.get(posiciones.size() - 1).nombre;
			ep2 = posiciones.get(posiciones.size() - 2).nombre;
			String titu;
			// One round-of-16 match per group, top team as equipo1 and runner-up as equipo2,
			// ngrupo 9. Its id comes from contaoc, so groups sent once each in order get ids 57 to
			// 64, one group after another.
			if (tigr == 1) {
				titu = "Octavos de Final";
				FixtureData f = new FixtureData();
				f.grupo = titu;
				f.id_fix = String.valueOf(contaoc);
				f.id1 = posiciones.get(posiciones.size() - 1).id;
				f.resultado1 = posiciones.get(posiciones.size() - 1).resultado;
				f.equipo1 = posiciones.get(posiciones.size() - 1).nombre;
				f.id2 = posiciones.get(posiciones.size() - 2).id;
				f.resultado2 = posiciones.get(posiciones.size() - 2).resultado;
				f.equipo2 = posiciones.get(posiciones.size() - 2).nombre;
				f.ngrupo = "9";
				f.punto1 = String.valueOf(posiciones.get(posiciones.size() - 1).puntos);
				f.punto2 = String.valueOf(posiciones.get(posiciones.size() - 2).puntos);					
				clasificadosnextronda.add(f);				
				Fixture.equipos.add(f);
				cont++;
				contaoc++;
				Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(Fixture.equipos.size()));
			}
			// Quarter-finals: comparator picks the winner of two posiciones slots. With the slot
			// layout above, 65 pairs the winners of the 1st and 3rd round-of-16 ids, 66 the 5th
			// and 7th, 67 the 2nd and 4th, and 68 the 6th and 8th.
			if (tigr == 2) {
				titu = "Cuartos de Final";
				nu1=comparator(0,1);
				nu2=comparator(4,5);
				FixtureData f = new FixtureData();
				f.grupo = titu;
				f.id_fix = "65";
				f.id1 = posiciones.get(nu1).id;
				f.resultado1 = posiciones.get(nu1).resultado;
				f.equipo1 = posiciones.get(nu1).nombre;
				f.id2 = posiciones.get(nu2).id;
				f.resultado2 = posiciones.get(nu2).resultado;
				f.equipo2 = posiciones.get(nu2).nombre;
				f.ngrupo = "10";
				f.punto1 = String.valueOf(posiciones.get(nu1).puntos);
				f.punto2 = String.valueOf(posiciones.get(nu2).puntos);					
				clasificadosnextronda.add(f);		
				Fixture.equipos.add(f);
				cont++;
				contaoc++;
				Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(Fixture.equipos.size()));
				// Each quarter-final's fields are also saved to preferences under keys built from
				// a label, the user id, the slot "4" and the match index 0 to 3; the semi-finals
				// use slot "2" and the final slot "1".
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
				String id= preferences.getString("idusuario", "");
				SharedPreferences.Editor esd = preferences.edit();
				esd.putString("cuartostitulo"+id+"0",f.grupo);
				esd.putString("idfix"+id+"4"+"0",f.id_fix);
				esd.putString("id1"+id+"4"+"0",f.id1);
				esd.putString(String.valueOf(id+f.id1+f.id2+f.ngrupo+f.grupo+f.equipo1),f.resultado1);
				esd.putString("equipo1"+id+"4"+"0",f.equipo1);
				esd.putString("id2"+id+"4"+"0",f.id2);
				esd.putString(String.valueOf(id+f.id1+f.id2+f.ngrupo+f.grupo+f.equipo2),f.resultado2);
				esd.putString("equipo2"+id+"4"+"0",f.equipo2);
				esd.putString("ngrupo"+id+"4"+"0",f.ngrupo);
				esd.putString("punto1"+id+"4"+"0",f.punto1);
				esd.putString("punto2"+id+"4"+"0",f.punto2);
				esd.commit();
				nu1=comparator(8,9);
				nu2=comparator(12,13);
				FixtureData f1 = new FixtureData();
				f1.grupo = titu;
				f1.id_fix = "66";
				f1.id1 = posiciones.get(nu1).id;
				f1.resultado1 = posiciones.get(nu1).resultado;
				f1.equipo1 = posiciones.get(nu1).nombre;
				f1.id2 = posiciones.get(nu2).id;
				f1.resultado2 = posiciones.get(nu2).resultado;
				f1.equipo2 = posiciones.get(nu2).nombre;
				f1.ngrupo = "10";
				f1.punto1 = String.valueOf(posiciones.get(nu1).puntos);
				f1.punto2 = String.valueOf(posiciones.get(nu2).puntos);					
				clasificadosnextronda.add(f1);
				Fixture.equipos.add(f1);
				cont++;
				contaoc++;
				Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(Fixture.equipos.size()));
				esd.putString("cuartostitulo"+id+"1",f1.grupo);
				esd.putString("idfix"+id+"4"+"1",f1.id_fix);
				esd.putString("id1"+id+"4"+"1",f1.id1);				
				esd.putString(String.valueOf(id+f.id1+f.id2+f.ngrupo+f.grupo+f.equipo1),f1.resultado1);
				esd.putString("equipo1"+id+"4"+"1",f1.equipo1);
				esd.putString("id2"+id+"4"+"1",f1.id2);
				esd.putString(String.valueOf(id+f.id1+f.id2+f.ngrupo+f.grupo+f.equipo2),f1.resultado2);
				esd.putString("equipo2"+id+"4"+"1",f1.equipo2);
				esd.putString("ngrupo"+id+"4"+"1",f1.ngrupo);
				esd.putString("punto1"+id+"4"+"1",f1.punto1);
				esd.putString("punto2"+id+"4"+"1",f1.punto2);
				esd.commit();
				nu1=comparator(2,3);
				nu2=comparator(6,7);
				FixtureData f2 = new FixtureData();
				f2.grupo = titu;
				f2.id_fix = "67";
				f2.id1 = posiciones.get(nu1).id;
				f2.resultado1 = posiciones.get(nu1).resultado;
				f2.equipo1 = posiciones.get(nu1).nombre;
				f2.id2 = posiciones.get(nu2).id;
				f2.resultado2 = posiciones.get(nu2).resultado;
				f2.equipo2 = posiciones.get(nu2).nombre;
				f2.ngrupo = "10";
				f2.punto1 = String.valueOf(posiciones.get(nu1).puntos);
				f2.punto2 = String.valueOf(posiciones.get(nu2).puntos);	
				clasificadosnextronda.add(f2);
				Fixture.equipos.add(f2);
				cont++;
				contaoc++;
				Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(Fixture.equipos.size()));
				esd.putString("cuartostitulo"+id+"2",f2.grupo);
				esd.putString("idfix"+id+"4"+"2",f2.id_fix);
				esd.putString("id1"+id+"4"+"2",f2.id1);				
				esd.putString(String.valueOf(id+f.id1+f.id2+f.ngrupo+f.grupo+f.equipo1),f2.resultado1);
				esd.putString("equipo1"+id+"4"+"2",f2.equipo1);
				esd.putString("id2"+id+"4"+"2",f2.id2);
				esd.putString(String.valueOf(id+f.id1+f.id2+f.ngrupo+f.grupo+f.equipo2),f2.resultado2);
				esd.putString("equipo2"+id+"4"+"2",f2.equipo2);
				esd.putString("ngrupo"+id+"4"+"2",f2.ngrupo);
				esd.putString("punto1"+id+"4"+"2",f2.punto1);
				esd.putString("punto2"+id+"4"+"2",f2.punto2);
				esd.commit();
				nu1=comparator(10,11);
				nu2=comparator(14,15);
				FixtureData f3 = new FixtureData();
				f3.grupo = titu;
				f3.id_fix = "68";
				f3.id1 = posiciones.get(nu1).id;
				f3.resultado1 = posiciones.get(nu1).resultado;
				f3.equipo1 = posiciones.get(nu1).nombre;
				f3.id2 = posiciones.get(nu2).id;
				f3.resultado2 = posiciones.get(nu2).resultado;
				f3.equipo2 = posiciones.get(nu2).nombre;
				f3.ngrupo = "10";
				f3.punto1 = String.valueOf(posiciones.get(nu1).puntos);
				f3.punto2 = String.valueOf(posiciones.get(nu2).puntos);	
				clasificadosnextronda.add(f3);
				Fixture.equipos.add(f3);
				cont++;
				contaoc++;
				Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(Fixture.equipos.size()));
				esd.putString("cuartostitulo"+id+"3",f3.grupo);
				esd.putString("idfix"+id+"4"+"3",f3.id_fix);
				esd.putString("id1"+id+"4"+"3",f3.id1);				
				esd.putString(String.valueOf(id+f.id1+f.id2+f.ngrupo+f.grupo+f.equipo1),f3.resultado1);
				esd.putString("equipo1"+id+"4"+"3",f3.equipo1);
				esd.putString("id2"+id+"4"+"3",f3.id2);
				esd.putString(String.valueOf(id+f.id1+f.id2+f.ngrupo+f.grupo+f.equipo2),f3.resultado2);
				esd.putString("equipo2"+id+"4"+"3",f3.equipo2);
				esd.putString("ngrupo"+id+"4"+"3",f3.ngrupo);
				esd.putString("punto1"+id+"4"+"3",f3.punto1);
				esd.putString("punto2"+id+"4"+"3",f3.punto2);
				esd.commit();
			}
			
			// Semi-finals from the four quarter-finals: 69 pairs the winners of 65 and 66, 70 the
			// winners of 67 and 68, both with ngrupo 11.
			if (tigr == 3) {
				titu = "SemiFinal";
				nu1=comparator(0,1);
				nu2=comparator(2,3);
				FixtureData f = new FixtureData();
				f.grupo = titu;
				f.id_fix = "69";
				f.id1 = posiciones.get(nu1).id;
				f.resultado1 = posiciones.get(nu1).resultado;
				f.equipo1 = posiciones.get(nu1).nombre;
				f.id2 = posiciones.get(nu2).id;
				f.resultado2 = posiciones.get(nu2).resultado;
				f.equipo2 = posiciones.get(nu2).nombre;
				f.ngrupo = "11";
				f.punto1 = String.valueOf(posiciones.get(nu1).puntos);
				f.punto2 = String.valueOf(posiciones.get(nu2).puntos);	
				clasificadosnextronda.add(f);				
				// Like the quarter-finals, these fixtures go into Fixture.equipos, where llenar
				// finds them, and also into semifinal and into preferences.
				semifinal.add(f);
				Fixture.equipos.add(f);
				cont++;
				contaoc++;
				Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(Fixture.equipos.size()));
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
				String id= preferences.getString("idusuario", "");
				SharedPreferences.Editor esf = preferences.edit();
				esf.putString("semifinaltitulo"+id+"0",f.grupo);
				esf.putString("idfix"+id+"2"+"0",f.id_fix);
				esf.putString("id1"+id+"2"+"0",f.id1);
				esf.putString(String.valueOf(id+f.id1+f.id2+f.ngrupo+f.grupo+f.equipo1),f.resultado1);				
				esf.putString("equipo1"+id+"2"+"0",f.equipo1);
				esf.putString("id2"+id+"2"+"0",f.id2);
				esf.putString(String.valueOf(id+f.id1+f.id2+f.ngrupo+f.grupo+f.equipo2),f.resultado2);
				esf.putString("equipo2"+id+"2"+"0",f.equipo2);
				esf.putString("ngrupo"+id+"2"+"0",f.ngrupo);
				esf.putString("punto1"+id+"2"+"0",f.punto1);
				esf.putString("punto2"+id+"2"+"0",f.punto2);
				esf.commit();
				
				nu1=comparator(4,5);
				nu2=comparator(6,7);
				FixtureData f1 = new FixtureData();
				f1.grupo = titu;
				f1.id_fix = "70";
				f1.id1 = posiciones.get(nu1).id;
				f1.resultado1 = posiciones.get(nu1).resultado;
				f1.equipo1 = posiciones.get(nu1).nombre;
				f1.id2 = posiciones.get(nu2).id;
				f1.resultado2 = posiciones.get(nu2).resultado;
				f1.equipo2 = posiciones.get(nu2).nombre;
				f1.ngrupo = "11";
				f1.punto1 = String.valueOf(posiciones.get(nu1).puntos);
				f1.punto2 = String.valueOf(posiciones.get(nu2).puntos);	
				clasificadosnextronda.add(f1);	
				semifinal.add(f1);
				Fixture.equipos.add(f1);
				cont++;
				contaoc++;
				Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(Fixture.equipos.size()));
				esf.putString("semifinaltitulo"+id+"1",f1.grupo);
				esf.putString("idfix"+id+"2"+"1",f1.id_fix);
				esf.putString("id1"+id+"2"+"1",f1.id1);
				esf.putString(String.valueOf(id+f.id1+f.id2+f.ngrupo+f.grupo+f.equipo1),f1.resultado1);				
				esf.putString("equipo1"+id+"2"+"1",f1.equipo1);
				esf.putString("id2"+id+"2"+"1",f1.id2);
				esf.putString(String.valueOf(id+f.id1+f.id2+f.ngrupo+f.grupo+f.equipo2),f1.resultado2);
				esf.putString("equipo2"+id+"2"+"1",f1.equipo2);
				esf.putString("ngrupo"+id+"2"+"1",f1.ngrupo);
				esf.putString("punto1"+id+"2"+"1",f1.punto1);
				esf.putString("punto2"+id+"2"+"1",f1.punto2);
				esf.commit();
			}
			// The final, id 71 with ngrupo 12, pairs the winners of the two semi-finals, 69 and
			// 70; building it sets ganador to "si".
			if (tigr == 4) {
				titu = "Final";
				nu1=comparator(0,1);
				nu2=comparator(2,3);
				FixtureData f = new FixtureData();
				f.grupo = titu;
				f.id_fix = "71";
				f.id1 = posiciones.get(nu1).id;
				f.resultado1 = posiciones.get(nu1).resultado;
				f.equipo1 = posiciones.get(nu1).nombre;
				f.id2 = posiciones.get(nu2).id;
				f.resultado2 = posiciones.get(nu2).resultado;
				f.equipo2 = posiciones.get(nu2).nombre;
				f.ngrupo = "12";
				f.punto1 = String.valueOf(posiciones.get(nu1).puntos);
				f.punto2 = String.valueOf(posiciones.get(nu2).puntos);	
				clasificadosnextronda.add(f);					
				finall.add(f);
				Fixture.equipos.add(f);
				cont++;
				contaoc++;
				Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(Fixture.equipos.size()));
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
				String id= preferences.getString("idusuario", "");
				SharedPreferences.Editor esv = preferences.edit();
				esv.putString("finaltitulo"+id+"0",f.grupo);
				esv.putString("idfix"+id+"1"+"0",f.id_fix);
				esv.putString("id1"+id+"1"+"0",f.id1);
				esv.putString(String.valueOf(id+f.id1+f.id2+f.ngrupo+f.grupo+f.equipo1),f.resultado1);				
				esv.putString("equipo1"+id+"1"+"0",f.equipo1);
				esv.putString("id2"+id+"1"+"0",f.id2);
				esv.putString(String.valueOf(id+f.id1+f.id2+f.ngrupo+f.grupo+f.equipo2),f.resultado2);
				esv.putString("equipo2"+id+"1"+"0",f.equipo2);
				esv.putString("ngrupo"+id+"1"+"0",f.ngrupo);
				esv.putString("punto1"+id+"1"+"0",f.punto1);
				esv.putString("punto2"+id+"1"+"0",f.punto2);
				esv.commit();
				ganador="si";
			}
			Log.d("tamañoclasificadosnextt", String.valueOf(clasificadosnextronda.size()));
			Log.d("grupo", String.valueOf(clasificados.size()));
			Log.d("tamañoordenados", String.valueOf(map.size()));
			Log.d("tamañototal", String.valueOf(Fixture.equipos.size()));
			// Emptying map and posiciones lets the next tally start fresh; dialogoclasificados
			// therefore reads its picks from the ep and idc fields rather than from posiciones.
			map.clear();			
			posiciones.clear();
			sigui.setEnabled(true);
		} else {
			Log.d("llene", "llene");
		}
	}
	/**
	 * Merges by team name: the first record for a name is stored unchanged and later ones only add
	 * their points to it. Example: records worth 3 and then 1 for the same name leave one entry
	 * with 4 points, keeping the first record's resultado and id_fix.
	 */
	private void addRecord(Map<String, ClasificadoData> map, ClasificadoData record) {
	    ClasificadoData inMap = map.get(record.nombre);
	    if(inMap == null){
	        // It's new, so add it
	        inMap = record;
	    }else{
	        // It's old, so accumulate its points
	    	inMap.setPuntos(inMap.puntos + record.puntos);
	    }
	    // Add back to map
	    map.put(record.nombre, inMap);
	}
	/**
	 * Expects at least 8 round-of-16 fixtures, in the order they were appended per group. Swapping
	 * equipo2 between neighbours makes each group winner meet the other group's runner-up. For
	 * example, (A1,A2),(B1,B2) becomes (A1,B2),(B1,A2). ordenalo is set here. The swap works on
	 * copies, which clasificados takes too, so the matches kept in Fixture.equipos stay as the groups
	 * built them and the round pairs the same way each time it is loaded.
	 */
	public void desmenuzaroctavos(){
		ordenalo=1;
		clasificados.clear();
		for (int i = 0; i < fixture.size(); i++) {
			FixtureData o = fixture.get(i), c = new FixtureData();
			c.id_fix=o.id_fix;c.grupo=o.grupo;c.ngrupo=o.ngrupo;c.position=o.position;
			c.id1=o.id1;c.equipo1=o.equipo1;c.resultado1=o.resultado1;c.punto1=o.punto1;
			c.id2=o.id2;c.equipo2=o.equipo2;c.resultado2=o.resultado2;c.punto2=o.punto2;
			fixture.set(i, c);
			clasificados.add(c);
		}
		String p0id2= fixture.get(0).id2;
		String p0idresultado2 = fixture.get(0).resultado2;
		String p0idequipo2 = fixture.get(0).equipo2;
		String p0idpunto2 = fixture.get(0).punto2;
		
		String p1id2= fixture.get(1).id2;
		String p1idresultado2 = fixture.get(1).resultado2;
		String p1idequipo2 = fixture.get(1).equipo2;
		String p1idpunto2 = fixture.get(1).punto2;
		
		String p2id2= fixture.get(2).id2;
		String p2idresultado2 = fixture.get(2).resultado2;
		String p2idequipo2 = fixture.get(2).equipo2;
		String p2idpunto2 = fixture.get(2).punto2;
		
		String p3id2= fixture.get(3).id2;
		String p3idresultado2 = fixture.get(3).resultado2;
		String p3idequipo2 = fixture.get(3).equipo2;
		String p3idpunto2 = fixture.get(3).punto2;
		
		String p4id2= fixture.get(4).id2;
		String p4idresultado2 = fixture.get(4).resultado2;
		String p4idequipo2 = fixture.get(4).equipo2;
		String p4idpunto2 = fixture.get(4).punto2;
		
		String p5id2= fixture.get(5).id2;
		String p5idresultado2 = fixture.get(5).resultado2;
		String p5idequipo2 = fixture.get(5).equipo2;
		String p5idpunto2 = fixture.get(5).punto2;
			
		String p6id2= fixture.get(6).id2;
		String p6idresultado2 = fixture.get(6).resultado2;
		String p6idequipo2 = fixture.get(6).equipo2;
		String p6idpunto2 = fixture.get(6).punto2;
		
		String p7id2= fixture.get(7).id2;
		String p7idresultado2 = fixture.get(7).resultado2;
		String p7idequipo2 = fixture.get(7).equipo2;
		String p7idpunto2 = fixture.get(7).punto2;
				
		// swap the second team of each adjacent pair of matches
		fixture.get(0).id2=p1id2;fixture.get(0).resultado2=p1idresultado2;fixture.get(0).equipo2=p1idequipo2;fixture.get(0).punto2=p1idpunto2;		
		fixture.get(1).id2=p0id2;fixture.get(1).resultado2=p0idresultado2;fixture.get(1).equipo2=p0idequipo2;fixture.get(1).punto2=p0idpunto2;
		
		fixture.get(2).id2=p3id2;fixture.get(2).resultado2=p3idresultado2;fixture.get(2).equipo2=p3idequipo2;fixture.get(2).punto2=p3idpunto2;
		fixture.get(3).id2=p2id2;fixture.get(3).resultado2=p2idresultado2;fixture.get(3).equipo2=p2idequipo2;fixture.get(3).punto2=p2idpunto2;
		
		fixture.get(4).id2=p5id2;fixture.get(4).resultado2=p5idresultado2;fixture.get(4).equipo2=p5idequipo2;fixture.get(4).punto2=p5idpunto2;
		fixture.get(5).id2=p4id2;fixture.get(5).resultado2=p4idresultado2;fixture.get(5).equipo2=p4idequipo2;fixture.get(5).punto2=p4idpunto2;
		
		fixture.get(6).id2=p7id2;fixture.get(6).resultado2=p7idresultado2;fixture.get(6).equipo2=p7idequipo2;fixture.get(6).punto2=p7idpunto2;
		fixture.get(7).id2=p6id2;fixture.get(7).resultado2=p6idresultado2;fixture.get(7).equipo2=p6idequipo2;fixture.get(7).punto2=p6idpunto2;
		
		// The rows are then reordered 0,2,1,3,4,6,5,7 for display only. Example: swapped pairs
		// (A1,B2),(B1,A2),(C1,D2),(D1,C2) show as (A1,B2),(C1,D2),(B1,A2),(D1,C2), while
		// clasificados keeps the copies in their first order.
		FixtureData p0 = fixture.get(0);
		FixtureData p1 = fixture.get(2);
		FixtureData p2 = fixture.get(1);
		FixtureData p3 = fixture.get(3);
		FixtureData p4 = fixture.get(4);
		FixtureData p5 = fixture.get(6);
		FixtureData p6 = fixture.get(5);
		FixtureData p7 = fixture.get(7);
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
		listView.setAdapter(new UserItemAdapter(getApplicationContext(),android.R.layout.simple_list_item_1, fixture));
	}
	/**
	 * Row adapter over the round's matches: each row shows both teams' flags and names and two
	 * score fields bound to resultado1 and resultado2 of its FixtureData.
	 */
	public class UserItemAdapter extends ArrayAdapter<FixtureData>  {
		public Context c;
		private ArrayList<FixtureData> listapais;
		public UserItemAdapter(Context context, int textViewResourceId,	ArrayList<FixtureData> objects) {
			super(context, textViewResourceId, objects);
			this.c=context;
			this.listapais = objects;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			final FixtureData user = listapais.get(position);
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.con_fixture, null);
			}
			if (user != null) {
				EditText re1 = (EditText) v.findViewById(R.id.ep1);
				EditText re2 = (EditText) v.findViewById(R.id.ep2);
				ImageView bandera1 = (ImageView) v.findViewById(R.id.eb1);
				ImageView bandera2 = (ImageView) v.findViewById(R.id.eb2);
				TextView t1 = (TextView) v.findViewById(R.id.et1);
				TextView t2 = (TextView) v.findViewById(R.id.et2);
				// Each bind resets both scores; a score survives only through the preference
				// restore further down, which writes it back.
				user.resultado1="-1";user.resultado2="-1";
				// A recycled row still carries the watchers of the match it showed before (kept in
				// the tags); they are dropped, so typing here writes only this match.
				if (re1.getTag() != null) re1.removeTextChangedListener((TextWatcher) re1.getTag());
				if (re2.getTag() != null) re2.removeTextChangedListener((TextWatcher) re2.getTag());
				re1.setTag(new TextWatcher() {
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					public void beforeTextChanged(CharSequence s, int start, int count,	int after) {}
					// Writes the trimmed text into the match and saves it under user id, group
					// title, row position and "1". Example: user id "7" on row 2 gives the key
					// "7", the title, "2" and "1" joined.
					public void afterTextChanged(Editable s) {
							user.resultado1 = String.valueOf(s).trim();
							si="s";							
							SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ArmarPolla.this);
							String id= preferences.getString("idusuario", "");
							SharedPreferences.Editor editor = preferences.edit();
							editor.putString(id+user.grupo+position+"1", user.resultado1);
							editor.commit();						
					}
				});
				re1.addTextChangedListener((TextWatcher) re1.getTag());
				re2.setTag(new TextWatcher() {
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					public void beforeTextChanged(CharSequence s, int start, int count,	int after) {}
					public void afterTextChanged(Editable s) {
							user.resultado2 = String.valueOf(s).trim();
							si="s";							
							SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ArmarPolla.this);
							String id= preferences.getString("idusuario", "");
							SharedPreferences.Editor editor = preferences.edit();
							editor.putString(id+user.grupo+position+"2", user.resultado2);
							editor.commit();
					}
				});				
				re2.addTextChangedListener((TextWatcher) re2.getTag());
					if (re1 != null) {
						re1.setVisibility(View.VISIBLE);
						SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
						String id= preferences.getString("idusuario", "");
						String iu = preferences.getString(id+user.grupo+position+"1", "");
						Log.d("recupera shared", iu);
						 // Setting the saved text fires the watcher just added, which puts the
						 // saved score back into resultado1 and saves it again; with nothing
						 // saved, resultado1 stays "-1" and the row counts as unfilled.
						 if(!iu.equals("")){
							 re1.setText(iu);
						 }						
					}
					if (re2 != null) {
						re2.setVisibility(View.VISIBLE);
						SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
						String id= preferences.getString("idusuario", "");
						String iu = preferences.getString(id+user.grupo+position+"2", "");
						Log.d("recupera shared", iu);
						if(!iu.equals("")){
							 re2.setText(iu);
						 }	
					}
					if (bandera1 != null) {
						// Each flag is a server image named after the team, loaded like the avatar
						// pieces.
						aq.id(bandera1).image("http://www.futbolapp.example/ws/assets/"+user.equipo1+".png",true,true,400,0,null,0,0.0F);
					}
					if (bandera2 != null) {
						aq.id(bandera2).image("http://www.futbolapp.example/ws/assets/"+user.equipo2+".png",true,true,400,0,null,0,0.0F);
				    }
					if(t1 !=null){
						t1.setText(user.equipo1);
					}
					if(t2 !=null){
						
						t2.setText(user.equipo2);
					}
			}
			return v;
		}
	}
	/**
	 * Returns whichever of two posiciones slots scored more goals in its match; equal goals return
	 * n1. Example: slot 4 with resultado "0" and slot 5 with "2" gives 5. Both resultado values
	 * must be integer strings.
	 */
	public int comparator(int n1,int n2){
		int pa1=n1;
		if(Integer.parseInt(posiciones.get(n1).resultado) < Integer.parseInt(posiciones.get(n2).resultado)){
			pa1=n2;			
		}
		return pa1;
	}
	/**
	 * Finds ties in a group of at least four teams. posiciones is ascending, so pun4 is the top
	 * team and pun3 the runner-up. Only ties touching the top two places set en1: a tie for last,
	 * as in [1,1,4,7], leaves it empty. The all-four test must come first, since four equal values
	 * also satisfy every later test.
	 */
	public void calcularempates(){
		empatados.clear();
		en1="";
		int pun1=(int)posiciones.get(0).getPuntos();
		int pun2=(int)posiciones.get(1).getPuntos();
		int pun3=(int)posiciones.get(2).getPuntos();		
		int pun4=(int)posiciones.get(3).getPuntos();
		if(pun1==pun2 && pun1==pun3 && pun1==pun4){
			en1="1";
			empatados.add(posiciones.get(0));
			empatados.add(posiciones.get(1));
			empatados.add(posiciones.get(2));
			empatados.add(posiciones.get(3));
		}else if(pun1==pun2 && pun3==pun4){
			en1="1";
			empatados.add(posiciones.get(2));
			empatados.add(posiciones.get(3));
		}else if(pun1==pun2 && pun1==pun3){
			en1="2";
			empatados.add(posiciones.get(1));
			empatados.add(posiciones.get(2));
			empatados.add(posiciones.get(0));
		}else if(pun2==pun3 && pun2==pun4){
			en1="1";
			empatados.add(posiciones.get(1));
			empatados.add(posiciones.get(2));						
			empatados.add(posiciones.get(3));
		}else if(pun2==pun3){
			en1="2";
			empatados.add(posiciones.get(1));
			empatados.add(posiciones.get(2));
		}else if(pun3==pun4){
			en1="1";
			empatados.add(posiciones.get(2));
			empatados.add(posiciones.get(3));
		}
		Log.d("empatadossize", String.valueOf(empatados.size()));				
	}
	/**
	 * Compares the scores as numbers, so "1" and "01" are counted as a draw.
	 */
	public void compararempates(String n1,String n2){
		// Integer.parseInt throws NumberFormatException on text that isn't an integer, so
		// validarvacios must have screened out empty scores first.
		if(Integer.parseInt(n1)==Integer.parseInt(n2)){
			ems.add("1");
		}
		Log.d("empatadossize", String.valueOf(ems.size()));	
	}
	/**
	 * Shown after the last round is sent on the first completion. Both buttons do the same: set
	 * "primera" to "no", open Perfil with the stored profile values and finish, so the dialog only
	 * informs the user that the sent polla can't be changed.
	 */
	public void encuenta(){
		new AlertDialog.Builder(this)
        .setTitle("Fensatec")
        .setCancelable(false)
        .setMessage("Ten presente que una vez envíes la polla no podrás cambiarla, solo revisar tus datos")
        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ArmarPolla.this);
    			SharedPreferences.Editor editor = preferences.edit();
    			editor.putString("primera", "no");
    			editor.commit();
            	Toast.makeText(ArmarPolla.this, "Gracias", Toast.LENGTH_SHORT).show();
            	String result= preferences.getString("unombre", "");
				String pais= preferences.getString("upais", "");
				String avatarr= preferences.getString("uavatar", "");
				String genero= preferences.getString("ugenero", "");
				String piel=preferences.getString("piel", "");
				String peinado=preferences.getString("peinado", "");
				String ojos=preferences.getString("ojos", "");
				String camiseta=preferences.getString("camiseta", "");			
				Intent n=new Intent(ArmarPolla.this, Perfil.class);
				n.putExtra("name", result);
				n.putExtra("pais", pais);
				n.putExtra("avatar", avatarr);
				n.putExtra("genero", genero);
				n.putExtra("piel", piel);
				n.putExtra("peinado", peinado);
				n.putExtra("ojos", ojos);
				n.putExtra("camiseta", camiseta);
				startActivity(n);
				finish();
				Log.d("tamañototal", String.valueOf(Fixture.equipos.size()));
				ng=12;
				dialog.cancel();
            }
        })
        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ArmarPolla.this);
    			SharedPreferences.Editor editor = preferences.edit();
    			editor.putString("primera", "no");
    			editor.commit();
            	Toast.makeText(ArmarPolla.this, "Gracias", Toast.LENGTH_SHORT).show();
            	String result= preferences.getString("unombre", "");
				String pais= preferences.getString("upais", "");
				String avatarr= preferences.getString("uavatar", "");
				String genero= preferences.getString("ugenero", "");
				String piel=preferences.getString("piel", "");
				String peinado=preferences.getString("peinado", "");
				String ojos=preferences.getString("ojos", "");
				String camiseta=preferences.getString("camiseta", "");			
				Intent n=new Intent(ArmarPolla.this, Perfil.class);
				n.putExtra("name", result);
				n.putExtra("pais", pais);
				n.putExtra("avatar", avatarr);
				n.putExtra("genero", genero);
				n.putExtra("piel", piel);
				n.putExtra("peinado", peinado);
				n.putExtra("ojos", ojos);
				n.putExtra("camiseta", camiseta);
				startActivity(n);
				finish();
				Log.d("tamañototal", String.valueOf(Fixture.equipos.size()));
				ng=12;
            	dialog.cancel();
            }
        })
        .setIcon(android.R.drawable.ic_dialog_alert)
        .show();
	}
	/**
	 * Warning that the polla must be filled in before leaving; both buttons only close it.
	 */
	public void dialogosalir(){
		new AlertDialog.Builder(this)
        .setTitle("Fensatec")
        .setMessage("No puede salir sin llenar su polla !")
        .setCancelable(false)
        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	dialog.cancel();
            }
        })
        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	dialog.cancel();
            }
        })
        .setIcon(android.R.drawable.ic_dialog_alert)
        .show();
	}
}
