package com.fensatec.futbol;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.fensatec.futbol.dao.RScoreusuario;
import com.fensatec.futbol.data.ClasificadoData;
import com.fensatec.futbol.data.FixtureData;
import com.fensatec.futbol.util.Imagenes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the prediction pool screens: checks each knockout round for ties, lets the
 * user pick the advancing teams, then saves the round and moves on to the next one.
 */
public class ArmarPolla2  extends Activity {

	TextView emp1,emp2,emp3,emp4;
	ArrayList<ClasificadoData> empatados;
	public ArrayList<FixtureData> fixture,empatadosmostrar,finall;
	ArrayList<String> ems;
	TextView grupo;
	Imagenes i;
	String saliodia="";
	int ng=1;
	List<ClasificadoData> peopleByAge=null;
	String idc1="",idc2="",ep1="",ep2="";
	int p1=0,p2=0;
	String en1="",pa="";
	String cambio1="",cambio2="";
	Map <String,ClasificadoData> map = new HashMap<String,ClasificadoData>();
	String au1="",iau1="",re1="",pu1="";
	String au2="",iau2="",re2="",pu2="";
	public String[] pai1=null;
	public String[] pai2=null;
	public String[] idpai1=null;
	public String[] idpai2=null;
	public String[] resultado1=null;
	public String[] resultado2=null;
	public String[] puntos1=null;
	public String[] puntos2=null;
	ArrayList<ClasificadoData> clasificadosdialogo=null;
	
	/**
	 * Picks the step by the round name of the first match, so fixture must hold at least one entry
	 * or get(0) throws. For a knockout round it looks for ties first. If any are found,
	 * dialogogogo is opened. If none are found, every match is saved and the next group is loaded.
	 * Any other round name opens the dialog where the user picks the two teams that go through.
	 */
	public void dialogoclasificados(){
		
		if(fixture.get(0).grupo.equals("Octavos de Final")){
			
			// Both tie lists are emptied first so ties from an earlier round cannot keep ems
			// non-empty and reopen the tie dialog.
			this.ems.clear();
			this.empatadosmostrar.clear();
			
			for(int j=0;j<this.fixture.size();j++){
				compararempates(this.fixture.get(j),j);
			}
			
			if(this.ems.size()>0){
				
				Toast.makeText(this,"Equipos Empatados ",Toast.LENGTH_SHORT);
				dialogogogo();
				// saliodia records whether this round stopped at the tie dialog ("si") or was
				// saved directly ("no").
				saliodia="si";
				
			}
			else{// grabar
				
				saliodia="no";				
				
				SharedPreferences sharedPrefes=PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
				// Both ids fall back to an empty string when not stored, and they are sent that
				// way.
				String us=sharedPrefes.getString("idusuario", "");
				String av=sharedPrefes.getString("idavatar", "");

   	    		// One RScoreusuario task per match. Every request carries the same idc1/idc2 pair
   	    		// chosen as the teams that go through.
   	    		for(int h=0;h<this.fixture.size();h++){
					
   	    			RScoreusuario tarea = new RScoreusuario(this,us,fixture.get(h).ngrupo,fixture.get(h).id_fix,fixture.get(h).id1,
   	    					fixture.get(h).id2,fixture.get(h).resultado1,fixture.get(h).resultado2,av,idc1,idc2);
   	    		        tarea.execute("http://api.futbolpool.example/ws/api/crearpollaxgrupo");
   	    		        
   	    		        Log.d("tFixtureActual",us+"  "+fixture.get(h).ngrupo+"  "+fixture.get(h).id_fix+"  "+fixture.get(h).id1+"  "+
   	        					fixture.get(h).id2+"  "+fixture.get(h).resultado1+"  "+fixture.get(h).resultado2+"  "+av+"  "+idc1+"  "+idc2);						
   					}
   					
   					// agregarotroarray runs while fixture still holds this round's matches. The
   					// clears below come after it.
   					agregarotroarray();
   					
   					fixture.clear();
   					peopleByAge.clear();
   					map.clear();					
   					// ng is advanced before llenar so the reload works on the next group number.
   					ng++;
   					llenar();
				
			}
				
		}
		else{
			if(fixture.get(0).grupo.equals("Cuartos de Final")){
				
				this.ems.clear();
				this.empatadosmostrar.clear();
				
				for(int j=0;j<this.fixture.size();j++){
					compararempates(this.fixture.get(j),j);
				}
				
				if(this.ems.size()>0){
					
					Toast.makeText(this,"Equipos Empatados ",Toast.LENGTH_SHORT);
					dialogogogo();
					saliodia="si";

				}
				else{// grabar
					saliodia="no";				
					
					SharedPreferences sharedPrefes=PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
					String us=sharedPrefes.getString("idusuario", "");
					String av=sharedPrefes.getString("idavatar", "");

	   	    		for(int h=0;h<this.fixture.size();h++){
						
	   	    			RScoreusuario tarea = new RScoreusuario(this,us,fixture.get(h).ngrupo,fixture.get(h).id_fix,fixture.get(h).id1,
	   	    					fixture.get(h).id2,fixture.get(h).resultado1,fixture.get(h).resultado2,av,idc1,idc2);
	   	    		        tarea.execute("http://api.futbolpool.example/ws/api/crearpollaxgrupo");
	   	    		        
	   	    			}
	   					
	   					agregarotroarray();
	   					// Only this branch and the Final branch also empty clasificadosdialogo
	   					// before reloading.
	   					this.clasificadosdialogo.clear();
	   					
	   					this.fixture.clear();
	   					this.peopleByAge.clear();
   						this.map.clear();					
	   					ng++;
	   					llenar();
					
				}
				
			}
			else{
				if(fixture.get(0).grupo.equals("SemiFinal")){
					
					this.ems.clear();
					this.empatadosmostrar.clear();
					
					for(int j=0;j<this.fixture.size();j++){
						compararempates(this.fixture.get(j),j);
					}
					
					if(this.ems.size()>0){
						
						Toast.makeText(this,"Equipos Empatados ",Toast.LENGTH_SHORT);
						dialogogogo();
						saliodia="si";
						
					}
					else{// grabar
						
						saliodia="no";				
						
						SharedPreferences sharedPrefes=PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
						String us=sharedPrefes.getString("idusuario", "");
						String av=sharedPrefes.getString("idavatar", "");

			   	    		for(int h=0;h<this.fixture.size();h++){
								
			   	    			RScoreusuario tarea = new RScoreusuario(this,us,fixture.get(h).ngrupo,fixture.get(h).id_fix,fixture.get(h).id1,
			   	    					fixture.get(h).id2,fixture.get(h).resultado1,fixture.get(h).resultado2,av,idc1,idc2);
			   	    		        tarea.execute("http://api.futbolpool.example/ws/api/crearpollaxgrupo");
			   	    		        
			   	    		        Log.d("tFixtureActual",us+"  "+fixture.get(h).ngrupo+"  "+fixture.get(h).id_fix+"  "+fixture.get(h).id1+"  "+
			   	        					fixture.get(h).id2+"  "+fixture.get(h).resultado1+"  "+fixture.get(h).resultado2+"  "+av+"  "+idc1+"  "+idc2);
			   					}
			   					
			   					agregarotroarray();
			   					
			   					fixture.clear();
			   					peopleByAge.clear();
			   					map.clear();					
			   					ng++;
			   					llenar();
					}
					
				}
				else{
					
					if(fixture.get(0).grupo.equals("Tercero y Cuarto")){
						
						this.ems.clear();
						this.empatadosmostrar.clear();
						
						for(int j=0;j<this.fixture.size();j++){
							compararempates(this.fixture.get(j),j);
						}
						
						if(this.ems.size()>0){
							
							Toast.makeText(this,"Equipos Empatados ",Toast.LENGTH_SHORT);
							dialogogogo();
							saliodia="si";
							
						}
						else{// grabar
							
							saliodia="no";				
							
							SharedPreferences sharedPrefes=PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
							String us=sharedPrefes.getString("idusuario", "");
							String av=sharedPrefes.getString("idavatar", "");

				   	    		for(int h=0;h<this.fixture.size();h++){
									
				   	    			RScoreusuario tarea = new RScoreusuario(this,us,fixture.get(h).ngrupo,fixture.get(h).id_fix,fixture.get(h).id1,
				   	    					fixture.get(h).id2,fixture.get(h).resultado1,fixture.get(h).resultado2,av,idc1,idc2);
				   	    		        tarea.execute("http://api.futbolpool.example/ws/api/crearpollaxgrupo");
				   	    		        
				   	    		        Log.d("tFixtureActual",us+"  "+fixture.get(h).ngrupo+"  "+fixture.get(h).id_fix+"  "+fixture.get(h).id1+"  "+
				   	        					fixture.get(h).id2+"  "+fixture.get(h).resultado1+"  "+fixture.get(h).resultado2+"  "+av+"  "+idc1+"  "+idc2);
				   					}
				   					
				   					agregarotroarray();
				   					
				   					fixture.clear();
				   					peopleByAge.clear();
				   					map.clear();					
				   					ng++;
				   					llenar();
						}
						
					}
					else{
						
						if(fixture.get(0).grupo.equals("Final")){
							
							this.ems.clear();
							this.empatadosmostrar.clear();
							
							// For the Final the tie check walks finall, while the save loop below
							// walks fixture.
							for(int j=0;j<this.finall.size();j++){
								compararempates(this.finall.get(j),j);
							}
							
							if(this.ems.size()>0){
								
								SharedPreferences sharedPrefes=PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
								sharedPrefes.getString("idusuario", "");
								sharedPrefes.getString("idavatar", "");
								
								Toast.makeText(this,"Equipos Empatados ",Toast.LENGTH_SHORT);
								dialogogogo();
								saliodia="si";
								
							}
							else{// grabar
								
								saliodia="no";				
								
								SharedPreferences sharedPrefes=PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
								String us=sharedPrefes.getString("idusuario", "");
								String av=sharedPrefes.getString("idavatar", "");

					   	    		for(int h=0;h<this.fixture.size();h++){
										
					   	    			RScoreusuario tarea = new RScoreusuario(this,us,fixture.get(h).ngrupo,fixture.get(h).id_fix,fixture.get(h).id1,
					   	    					fixture.get(h).id2,fixture.get(h).resultado1,fixture.get(h).resultado2,av,idc1,idc2);
					   	    		        tarea.execute("http://api.futbolpool.example/ws/api/crearpollaxgrupo");
					   	    		        
					   	    		        Log.d("tFixtureActual",us+"  "+fixture.get(h).ngrupo+"  "+fixture.get(h).id_fix+"  "+fixture.get(h).id1+"  "+
					   	        					fixture.get(h).id2+"  "+fixture.get(h).resultado1+"  "+fixture.get(h).resultado2+"  "+av+"  "+idc1+"  "+idc2);
					   					}
					   					
					   					agregarotroarray();
					   					this.clasificadosdialogo.clear();
					   					
					   					this.fixture.clear();
					   					this.peopleByAge.clear();
				   						this.map.clear();	
					   					ng++;
					   					llenar();
							}
							
						}
						else{
							
							// Not cancelable, so the dialog stays open until the Pasar button
							// succeeds.
							final Dialog alertDialog = new Dialog(this);
							alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);			
	    					
	    					alertDialog.setContentView(R.layout.e_pasan);
	    					alertDialog.setCancelable(false);
	    					
	    					final TextView t=(TextView)alertDialog.findViewById(R.id.tpai1);
	    					final TextView t2=(TextView)alertDialog.findViewById(R.id.tpai2);
	    					final TextView men=(TextView)alertDialog.findViewById(R.id.textViewm);
	    					
	    					final ImageView i1=(ImageView)alertDialog.findViewById(R.id.pai1);
	    					final ImageView i2=(ImageView)alertDialog.findViewById(R.id.pai2);
	    					final ImageView ante=(ImageView)alertDialog.findViewById(R.id.iante);
	    					final ImageView next=(ImageView)alertDialog.findViewById(R.id.inext);
	    					final Button pasar=(Button)alertDialog.findViewById(R.id.button1pas);
	    					pasar.setBackgroundDrawable((Drawable) i.getAssetImage(this,"btn").get());
	    					
	    					TextView title=(TextView)alertDialog.findViewById(R.id.et);
	    					
	    					this.emp1=(TextView)alertDialog.findViewById(R.id.em1);
	    					this.emp2=(TextView)alertDialog.findViewById(R.id.em2);
	    					this.emp3=(TextView)alertDialog.findViewById(R.id.em3);
	    					this.emp4=(TextView)alertDialog.findViewById(R.id.em4);
	    					
	    					title.setVisibility(View.GONE);
	    					
	    					this.emp1.setVisibility(View.GONE);
	    					this.emp2.setVisibility(View.GONE);
	    					this.emp3.setVisibility(View.GONE);
	    					this.emp4.setVisibility(View.GONE);
	    					
	    					men.setVisibility(View.VISIBLE);
	    					ante.setVisibility(View.VISIBLE);
	    					next.setVisibility(View.VISIBLE);
	    					ante.setEnabled(true);
	    					next.setEnabled(true);    					
	    					
	    					// This message applies only when exactly two teams are tied.
	    					if(this.empatados.size()==2){
	    						
	    						men.setText("Tiene dos equipos empatados en la primera posicion, escoja primer y segundo lugar.");
	    						
	    					}
	    					
	    					// en1 selects the picking mode. "1" lets both slots cycle through all
	    					// tied teams. "2" lets only the second slot cycle and hides the first
	    					// arrow. "3" empties empatados and disables both arrows. An empty en1
	    					// hides the message and both arrows.
	    					if(!(this.en1.equals(""))){
	    						
	    						if(en1.equals("1")){
	    							
	    							ante.setEnabled(true);
			   	    				next.setEnabled(true);
	    							
	    							// Every array is sized to empatados, so each carousel wraps
	    							// after that many teams. Example: 3 tied teams give indices 0,
	    							// 1, 2.
	    							this.pai1=new String[empatados.size()];
	    							this.pai2=new String[empatados.size()];
	    							
	    							this.idpai1=new String[empatados.size()];
	    							this.idpai2=new String[empatados.size()];
	    							
	    							this.resultado1=new String[empatados.size()];
	    							this.resultado2=new String[empatados.size()];
	    							
	    							this.puntos1=new String[empatados.size()];
	    							this.puntos2=new String[empatados.size()];
	    							
	    							Arrays.fill(this.pai1, null);
	    							Arrays.fill(this.idpai1, null);
	    							Arrays.fill(this.pai2, null);
	    							Arrays.fill(this.idpai2, null);
	    							Arrays.fill(this.resultado1, null);
	    							Arrays.fill(this.resultado2, null);
	    							Arrays.fill(this.puntos1, null);
	    							Arrays.fill(this.puntos2, null);
	    							
	    							for(int i=0;i<this.empatados.size();i++){
	    								
	    								this.pai1[i]=this.empatados.get(i).nombre;
	    								this.idpai1[i]=this.empatados.get(i).id;
	    								this.resultado1[i]=this.empatados.get(i).resultado;
	    								this.resultado2[i]=this.empatados.get(i).resultado;
	        							this.puntos1[i]=String.valueOf(this.empatados.get(i).puntos);
	        							this.puntos2[i]=String.valueOf(this.empatados.get(i).puntos);
	    								this.pai2[i]=this.empatados.get(i).nombre;
	    								this.idpai2[i]=this.empatados.get(i).id;
	    								 
	    							}
	    							
	    						}
	    						
	    						if(en1.equals("2")){
	    							
	    							men.setText("Tiene equipos empatados para el segundo lugar, escoja uno.");		    							
	    							
	    							// In mode "2" the first-slot arrays are allocated but left
	    							// unfilled. The ante arrow is hidden and disabled below, so
	    							// its handler does not read them.
	    							this.pai1=new String[empatados.size()];
	    							this.pai2=new String[empatados.size()];
	    							
	    							this.idpai1=new String[empatados.size()];
	    							this.idpai2=new String[empatados.size()];
	    							
	    							this.resultado1=new String[empatados.size()];
	    							this.resultado2=new String[empatados.size()];
	    							
	    							this.puntos1=new String[empatados.size()];
	    							this.puntos2=new String[empatados.size()];
	    							
	    							Arrays.fill(this.pai2, null);
	    							Arrays.fill(this.idpai2, null);
	    							Arrays.fill(this.resultado2, null);
	    							Arrays.fill(this.puntos2, null);
	    							
	    							for(int i=0;i<this.empatados.size();i++){
	    								
	    								this.pai2[i]=this.empatados.get(i).nombre;
	    								this.idpai2[i]=this.empatados.get(i).id;
	    								this.resultado2[i]=this.empatados.get(i).resultado;
	        							this.puntos2[i]=String.valueOf(this.empatados.get(i).puntos);
	    								 
	    							}
	    							
	    							ante.setVisibility(View.INVISIBLE);
	    							ante.setEnabled(false);
	    							
	    						}
	    							
	    						if(en1.equals("3")){
	    							
	    							this.empatados.clear();
	    							Log.d("aca","acaaaaaaaaaa");
	    							
	    							ante.setEnabled(false);
	    							next.setEnabled(false);
	    							
	    						}
	    						
	    					}
	    					else{
	    						
	    						men.setVisibility(View.INVISIBLE);
	    						ante.setVisibility(View.INVISIBLE);
	    						next.setVisibility(View.INVISIBLE);
	    						ante.setEnabled(false);
		    					next.setEnabled(false);
	    						
	    					}
	    					
	    					SharedPreferences sharedPrefes=PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		    				String us=sharedPrefes.getString("idusuario", "");
		    				// The "1vezapp" flag defaults to true. For any user other than "1000",
		    				// a false flag hides both arrows, which overrides whatever the mode
		    				// set above. User "1000" always keeps the arrows.
		    				boolean tr=sharedPrefes.getBoolean("1vezapp"+us, true);
		    				
		    				if(!us.equals("1000")){

	    					if(!tr){
	    					
	    					ante.setVisibility(View.INVISIBLE);
	    					next.setVisibility(View.INVISIBLE);					
	    										
	    					}
		    				}
	    					
	    					// The dialog opens showing ep1/ep2. idc1/idc2 keep their earlier
	    					// values until an arrow is tapped.
	    					t.setText(ep1);
	    					t2.setText(ep2);
	    					
	    					i1.setImageDrawable((Drawable) i.getAssetImage(this,ep1).get());
	    					i2.setImageDrawable((Drawable) i.getAssetImage(this, ep2).get());				
	    					
	    					// Each tap shows pai1[p1], makes its id the first pick (idc1), and
	    					// then advances p1. Reaching the end wraps to index 0. Example with 3
	    					// teams: successive taps show 0, 1, 2, 0, 1… and after the wrap p1
	    					// becomes 1. This needs pai1 and its parallel arrays filled, which
	    					// only mode "1" does for this slot.
	    					ante.setOnClickListener(new View.OnClickListener() {			
	    						@Override
	    						public void onClick(View v) {			
	    						
	    							// The arrow is disabled during the handler to ignore repeat
	    							// taps. It is re-enabled on every path before returning.
	    							ante.setEnabled(false);
	    							
	    							// Records that the first slot was changed by the user. Cleared
	    							// again after a successful save.
	    							cambio1="si";
	    								    								
	    							if(p1>=pai1.length){
	    								
	    								p1=0;    			    				
	    								au1=pai1[p1];
	    								iau1=idpai1[p1];
	    								re1=resultado1[p1];
	    								pu1=puntos1[p1];
	    								idc1=iau1;    			    				    			    				
	    								
	    									i1.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this,au1).get());
	    									t.setText(au1);				   	    				
	    									p1=p1+1;
				    				
	    									ante.setEnabled(true);
	    								
	    							}
	    							else{        			    		    			
	    								au1=pai1[p1];
	    								iau1=idpai1[p1];
	    								re1=resultado1[p1];
	    								pu1=puntos1[p1];
				    				idc1=iau1;    			    				    			    				
	    								p1=p1+1;    			    				
	    								
	    								i1.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this,au1).get());
	    								t.setText(au1);				   	    				
	    								
	    								ante.setEnabled(true);
	    								
	    								}
	    								
	    							ante.setEnabled(true);
	    											
	    						}
	    					});
	    					
	    					// Same carousel as the first slot, driven by p2 and pai2. It sets
	    					// idc2, the second team that goes through. Modes "1" and "2" both fill
	    					// these arrays.
	    					next.setOnClickListener(new View.OnClickListener() {			
	    						@Override
	    						public void onClick(View v) {			
	    					
	    							next.setEnabled(false);
	    							
	    							cambio2="si";
	    								    								
	    							if(p2>=pai2.length){
	    								
	    								p2=0;    			    				
	    								
	    								au2=pai2[p2];
	    								iau2=idpai2[p2];
	    								re2=resultado2[p2];
	    								pu2=puntos2[p2];
	    								idc2=iau2;
	    								
	    								i2.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this,au2).get());
	    								t2.setText(au2);				   	    				
	    								p2=p2+1;
	    								
	    								next.setEnabled(true);				   	    				
			    			    				
	    							}
	    							else{        			    		    			
	    								au2=pai2[p2];
	    								iau2=idpai2[p2];
	    								re2=resultado2[p2];
	    								pu2=puntos2[p2];
	    								idc2=iau2;    								
	    								p2=p2+1;

	    								i2.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this,au2).get());
	    								t2.setText(au2);				   	    				  	    				    
			    				
	    								next.setEnabled(true);				   	    				
	    							}    	    				
	    							
	    							next.setEnabled(true);
	    							
	    						}
	    					});
	    					
	    					pasar.setOnClickListener(new View.OnClickListener() {			
	    						@Override
	    						public void onClick(View v) {			
	    					
	    							// Disabled while saving to block double submits. It is
	    							// re-enabled at the end whether or not the save went ahead.
	    							pasar.setEnabled(false);
	    							pa="";
	    							
	    							// The two picks must be different teams. TextUtils.equals also
	    							// reports two nulls as equal, so that case is refused as well
	    							// and the dialog stays open.
	    							if(!TextUtils.equals(idc1, idc2)){
		    							
			    					    // acá traigo los datos de la preferencia y asigno los pronósticos
			    					    
			    					    SharedPreferences sharedPrefes=PreferenceManager.getDefaultSharedPreferences(ArmarPolla2.this.getBaseContext());
			    					    	String us=sharedPrefes.getString("idusuario", "");
			    					    	String av=sharedPrefes.getString("idavatar", "");
			    					    	
			    					    	sharedPrefes.getString("grabar"+us+fixture.get(0).ngrupo,"");    		
				   	    		 		    
			    					    	// Every match of the current group is sent with the
			    					    	// chosen idc1/idc2. Each task is started without
			    					    	// waiting for the others.
			    					    	for(int h=0;h<fixture.size();h++){
			    	    						
				   	    	    			RScoreusuario tarea = new RScoreusuario(ArmarPolla2.this,us,fixture.get(h).ngrupo,fixture.get(h).id_fix,fixture.get(h).id1,
				   	    	    					fixture.get(h).id2,fixture.get(h).resultado1,fixture.get(h).resultado2,av,idc1,idc2);
				   	    	    		        tarea.execute("http://api.futbolpool.example/ws/api/crearpollaxgrupo");
				   	    	    		        
				   	    	    		        Log.d("tFixtureActual",us+"  "+fixture.get(h).ngrupo+"  "+fixture.get(h).id_fix+"  "+fixture.get(h).id1+"  "+
				   	    	        					fixture.get(h).id2+"  "+fixture.get(h).resultado1+"  "+fixture.get(h).resultado2+"  "+av+"  "+idc1+"  "+idc2);
				   	    	    		        
				   	    					}
				   	    					
				   	    					SharedPreferences.Editor editor=sharedPrefes.edit();    		        				
				   	    					// Marks this group as saved for this user. The key is
				   	    					// "grabar", then the user id, then ngrupo, then "0".
				   	    					// Example: user "7" and group 3 give "grabar730".
				   	    					// commit() writes synchronously before the next group
				   	    					// is loaded.
				   	    					editor.putString("grabar"+us+fixture.get(0).ngrupo+"0","si");
				   	    					editor.commit();
			    					
			    					// Same order as the automatic path: append, clear the round's
			    					// data, advance ng, then reload.
			    					agregarotroarray();
						   					
						   					fixture.clear();
						   					peopleByAge.clear();
						   					map.clear();					
						   					ng++;
						   					// The change markers are reset so the next round
						   					// starts with no arrow tap recorded.
						   					cambio1="";
							    			cambio2="";
						   					llenar();
			    					
			    					// Cancelled only after the save and reload, so a refused pick
			    					// leaves the dialog on screen.
			    					alertDialog.cancel();
			    					
	    							}
	    							else{
	    								
	    								Toast.makeText(ArmarPolla2.this,"Escoja otro equipo los 2 son iguales",Toast.LENGTH_SHORT).show();
	    								
	    							}
	    							
	    							pasar.setEnabled(true);
	    							
	    						}
	    					});
	    					
	    					alertDialog.show();
							
						}
					}
					
				}
				
			}
			
		}
		
	}

}
