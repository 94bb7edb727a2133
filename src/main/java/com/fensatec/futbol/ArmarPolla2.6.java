package com.fensatec.futbol;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import com.fensatec.futbol.data.ClasificadoData;
import com.fensatec.futbol.data.FixtureData;

import java.util.ArrayList;
import java.util.List;

public class ArmarPolla2 extends Activity {
    ArrayList<ClasificadoData> clasificadosdialogo = null;
    public ArrayList<FixtureData> empatadosmostrar = null;
	public ArrayList<FixtureData> terceros = null;

		/**
		 * Read only in the one-tie branch when ng is 11, to choose which side of the first
		 * terceros fixture gets written.
		 */
		String vacio="";
		/**
		 * Starts at 1. Each call stamps ng+1 onto the entries it builds, and the value 11 switches
		 * on the terceros handling.
		 */
		int ng=1;
		//dialogo empates
		String idd1="",nombred1="",resultadod1="",puntosd1="",id_fixd1="",grupod1="",tgrud1="",posid1="";
		String idd2="",nombred2="",resultadod2="",puntosd2="",id_fixd2="",grupod2="",tgrud2="",posid2="";
		
		/**
		 * The "t" slots are read only when ng is 11, to fill the terceros fixture. They are
		 * separate from the idd1/idd2 slots used for the dialog entries.
		 */
		String idd1t="",nombred1t="",resultadod1t="",puntosd1t="";
		String idd2t="",nombred2t="",resultadod2t="",puntosd2t="";
		
		/**
		 * Slots 3 to 8 are read only when the tie count reaches their number. Unused slots keep ""
		 * and are never parsed.
		 */
		String idd3="",nombred3="",resultadod3="",puntosd3="",id_fixd3="",grupod3="",tgrud3="",posid3="";
		String idd4="",nombred4="",resultadod4="",puntosd4="",id_fixd4="",grupod4="",tgrud4="",posid4="";
		String idd5="",nombred5="",resultadod5="",puntosd5="",id_fixd5="",grupod5="",tgrud5="",posid5="";
		String idd6="",nombred6="",resultadod6="",puntosd6="",id_fixd6="",grupod6="",tgrud6="",posid6="";
		String idd7="",nombred7="",resultadod7="",puntosd7="",id_fixd7="",grupod7="",tgrud7="",posid7="";
		String idd8="",nombred8="",resultadod8="",puntosd8="",id_fixd8="",grupod8="",tgrud8="",posid8="";
	
		
	/**agrega los equipos empatados al array del dialogo y llama a metodoarray()**/
	public void agregararraydialogo(){

		  // Only the size of empatadosmostrar is read here. The team data comes from the slot
		  // fields idd1..idd8 and their siblings, which must already hold the tied teams in slot
		  // order. A size of 0 or above 8 adds nothing, but the method still logs and calls
		  // metodoarray().
		  if(empatadosmostrar.size()==1){
			  ClasificadoData p = new ClasificadoData();
	 		   p.id = idd1;
	 		   p.nombre = nombred1;
	 		   p.resultado = resultadod1;
	 		   // Integer.parseInt throws NumberFormatException on the default "" value. Every
	 		   // puntosdN up to the current tie count must therefore hold an integer string before
	 		   // this method runs.
	 		   p.puntos = Integer.parseInt(puntosd1);
	 		   p.id_fix = id_fixd1;
	 		   // Every entry built in one call gets the same ngrupo, one past ng. With ng at its
	 		   // start value 1 this is "2"; with ng at 11 it is "12", the same value written into
	 		   // terceros below.
	 		   p.ngrupo = String.valueOf(ng+1);
	 		   p.grupo = grupod1;
	 		   p.tgru = tgrud1;
	 		   p.posi = posid1;
	 		   // clasificadosdialogo starts as null, so it must be given a list before this method
	 		   // is called.
	 		   clasificadosdialogo.add(p);
		  		// With exactly one tie and ng at 11, the first element of terceros is edited in
		  		// place. terceros must be non-null and non-empty at this point.
		  		if(ng==11){
		  			// vacio picks the side to fill: "1" writes the id1/equipo1/punto1 side and "2"
		  			// writes the id2/equipo2/punto2 side. Any other value leaves terceros
		  			// unchanged.
		  			if(vacio.equals("1")){
		  				terceros.get(0).grupo = "Tercero y Cuarto";
		  				terceros.get(0).id_fix = "71";
		  				terceros.get(0).id1 = idd1t;
		  				terceros.get(0).resultado1 = resultadod1t;
		  				terceros.get(0).equipo1 = nombred1t;
		  				terceros.get(0).ngrupo = "12";
		  				terceros.get(0).punto1 = puntosd1t;
		  				terceros.get(0).position = "1";
		  			}else if(vacio.equals("2")){
		  				terceros.get(0).grupo = "Tercero y Cuarto";
		  				terceros.get(0).id_fix = "71";
		  				terceros.get(0).id2 = idd1t;
		  				terceros.get(0).resultado2 = resultadod1t;
		  				terceros.get(0).equipo2 = nombred1t;
		  				terceros.get(0).ngrupo = "12";
		  				terceros.get(0).punto2 = puntosd1t;
		  				terceros.get(0).position = "1";
		  			}
	 		   }
		  }else if(empatadosmostrar.size()==2){
			  
				  ClasificadoData p = new ClasificadoData();
		 		   p.id = idd1;
		 		   p.nombre = nombred1;
		 		   p.resultado = resultadod1;
		 		   p.puntos = Integer.parseInt(puntosd1);
		 		   p.id_fix = id_fixd1;
		 		   p.ngrupo = String.valueOf(ng+1);
		 		   p.grupo = grupod1;
		 		   p.tgru = tgrud1;
		 		   p.posi = posid1;
		 		   
		 		   ClasificadoData p2 = new ClasificadoData();
		 		   p2.id = idd2;
		 		   p2.nombre = nombred2;
		 		   p2.resultado = resultadod2;
		 		   p2.puntos = Integer.parseInt(puntosd2);
		 		   p2.id_fix = id_fixd2;
		 		   p2.ngrupo = String.valueOf(ng+1);
		 		   p2.grupo = grupod2;
		 		   p2.tgru = tgrud2;
		 		   p2.posi = posid2;
		 		   
		 		   // Entries are appended in slot order, so the list order follows the slot
		 		   // numbering, not points or position.
		 		   clasificadosdialogo.add(p);
		 		   clasificadosdialogo.add(p2);
		 		   
		 		   // With two ties and ng at 11, a new fixture is appended to terceros instead of
		 		   // editing one. Both sides are filled from the d1t and d2t fields.
		 		   if(ng==11){
		 				FixtureData fix2 = new FixtureData();
		 				fix2.grupo = "Tercero y Cuarto";
		 				fix2.id_fix = "71";
		 	  			fix2.id1 = idd1t;
		 	  			fix2.resultado1 = resultadod1t;
		 	  			fix2.equipo1 = nombred1t;
		 	  			fix2.punto1 = puntosd1t;
		 	  			fix2.ngrupo = "12";
		 				fix2.id2 = idd2t;
		 	  			fix2.resultado2 = resultadod2t;
		 	  			fix2.equipo2 = nombred2t;
		 	  			fix2.punto2 = puntosd2t;
		 	  			fix2.position = "1";
		 	  			terceros.add(fix2);
		 		   }
		 		  
		  }else if(empatadosmostrar.size()==3){
			  
			  // For tie counts 3 to 8 only the dialog list is filled; terceros is never touched.
			  ClasificadoData p = new ClasificadoData();
	 		   p.id = idd1;
	 		   p.nombre = nombred1;
	 		   p.resultado = resultadod1;
	 		   p.puntos = Integer.parseInt(puntosd1);
	 		   p.id_fix = id_fixd1;
	 		   p.ngrupo = String.valueOf(ng+1);
	 		   p.grupo = grupod1;
	 		   p.tgru = tgrud1;
	 		   p.posi = posid1;
	 		   
	 		   ClasificadoData p2 = new ClasificadoData();
	 		   p2.id = idd2;
	 		   p2.nombre = nombred2;
	 		   p2.resultado = resultadod2;
	 		   p2.puntos = Integer.parseInt(puntosd2);
	 		   p2.id_fix = id_fixd2;
	 		   p2.ngrupo = String.valueOf(ng+1);
	 		   p2.grupo = grupod2;
	 		   p2.tgru = tgrud2;
	 		   p2.posi = posid2;
	 		   
	 		   ClasificadoData p3 = new ClasificadoData();
	 		   p3.id = idd3;
	 		   p3.nombre = nombred3;
	 		   p3.resultado = resultadod3;
	 		   p3.puntos = Integer.parseInt(puntosd3);
	 		   p3.id_fix = id_fixd3;
	 		   p3.ngrupo = String.valueOf(ng+1);
	 		   p3.grupo = grupod3;
	 		   p3.tgru = tgrud3;
	 		   p3.posi = posid3;

	 		   clasificadosdialogo.add(p);
	 		   clasificadosdialogo.add(p2);
	 		   clasificadosdialogo.add(p3);
	 		  
	 }else if(empatadosmostrar.size()==4){
		 
		 ClasificadoData p = new ClasificadoData();
 		   p.id = idd1;
 		   p.nombre = nombred1;
 		   p.resultado = resultadod1;
 		   p.puntos = Integer.parseInt(puntosd1);
 		   p.id_fix = id_fixd1;
 		   p.ngrupo = String.valueOf(ng+1);
 		   p.grupo = grupod1;
 		   p.tgru = tgrud1;
 		   p.posi = posid1;
 		   
 		   ClasificadoData p2 = new ClasificadoData();
 		   p2.id = idd2;
 		   p2.nombre = nombred2;
 		   p2.resultado = resultadod2;
 		   p2.puntos = Integer.parseInt(puntosd2);
 		   p2.id_fix = id_fixd2;
 		   p2.ngrupo = String.valueOf(ng+1);
 		   p2.grupo = grupod2;
 		   p2.tgru = tgrud2;
 		   p2.posi = posid2;
 		   
 		   ClasificadoData p3 = new ClasificadoData();
 		   p3.id = idd3;
 		   p3.nombre = nombred3;
 		   p3.resultado = resultadod3;
 		   p3.puntos = Integer.parseInt(puntosd3);
 		   p3.id_fix = id_fixd3;
 		   p3.ngrupo = String.valueOf(ng+1);
 		   p3.grupo = grupod3;
 		   p3.tgru = tgrud3;
 		   p3.posi = posid3;
 		   
 		   ClasificadoData p4 = new ClasificadoData();
 		   p4.id = idd4;
 		   p4.nombre = nombred4;
 		   p4.resultado = resultadod4;
 		   p4.puntos = Integer.parseInt(puntosd4);
 		   p4.id_fix = id_fixd4;
 		   p4.ngrupo = String.valueOf(ng+1);
 		   p4.grupo = grupod4;
 		   p4.tgru = tgrud4;
 		   p4.posi = posid4;

	 		   clasificadosdialogo.add(p);
	 		   clasificadosdialogo.add(p2);
	 		   clasificadosdialogo.add(p3);
	 		   clasificadosdialogo.add(p4);
	 		   
      }else if(empatadosmostrar.size()==5){
		 
		 ClasificadoData p = new ClasificadoData();
  		   p.id = idd1;
  		   p.nombre = nombred1;
  		   p.resultado = resultadod1;
  		   p.puntos = Integer.parseInt(puntosd1);
  		   p.id_fix = id_fixd1;
  		   p.ngrupo = String.valueOf(ng+1);
  		   p.grupo = grupod1;
  		   p.tgru = tgrud1;
  		   p.posi = posid1;
  		   
  		   ClasificadoData p2 = new ClasificadoData();
  		   p2.id = idd2;
  		   p2.nombre = nombred2;
  		   p2.resultado = resultadod2;
  		   p2.puntos = Integer.parseInt(puntosd2);
  		   p2.id_fix = id_fixd2;
  		   p2.ngrupo = String.valueOf(ng+1);
  		   p2.grupo = grupod2;
  		   p2.tgru = tgrud2;
  		   p2.posi = posid2;
  		   
  		   ClasificadoData p3 = new ClasificadoData();
  		   p3.id = idd3;
  		   p3.nombre = nombred3;
  		   p3.resultado = resultadod3;
  		   p3.puntos = Integer.parseInt(puntosd3);
  		   p3.id_fix = id_fixd3;
  		   p3.ngrupo = String.valueOf(ng+1);
  		   p3.grupo = grupod3;
  		   p3.tgru = tgrud3;
  		   p3.posi = posid3;
  		   
  		   ClasificadoData p4 = new ClasificadoData();
  		   p4.id = idd4;
  		   p4.nombre = nombred4;
  		   p4.resultado = resultadod4;
  		   p4.puntos = Integer.parseInt(puntosd4);
  		   p4.id_fix = id_fixd4;
  		   p4.ngrupo = String.valueOf(ng+1);
  		   p4.grupo = grupod4;
  		   p4.tgru = tgrud4;
  		   p4.posi = posid4;
  		   
  		  ClasificadoData p5 = new ClasificadoData();
  		   p5.id = idd5;
  		   p5.nombre = nombred5;
  		   p5.resultado = resultadod5;
  		   p5.puntos = Integer.parseInt(puntosd5);
  		   p5.id_fix = id_fixd5;
  		   p5.ngrupo = String.valueOf(ng+1);
  		   p5.grupo = grupod5;
  		   p5.tgru = tgrud5;
  		   p5.posi = posid5;

 	 		   clasificadosdialogo.add(p);
 	 		   clasificadosdialogo.add(p2);
 	 		   clasificadosdialogo.add(p3);
 	 		   clasificadosdialogo.add(p4);
 	 		   clasificadosdialogo.add(p5);
 	 		   
}else if(empatadosmostrar.size()==6){
		 
		 ClasificadoData p = new ClasificadoData();
  		   p.id = idd1;
  		   p.nombre = nombred1;
  		   p.resultado = resultadod1;
  		   p.puntos = Integer.parseInt(puntosd1);
  		   p.id_fix = id_fixd1;
  		   p.ngrupo = String.valueOf(ng+1);
  		   p.grupo = grupod1;
  		   p.tgru = tgrud1;
  		   p.posi = posid1;
  		   
  		   ClasificadoData p2 = new ClasificadoData();
  		   p2.id = idd2;
  		   p2.nombre = nombred2;
  		   p2.resultado = resultadod2;
  		   p2.puntos = Integer.parseInt(puntosd2);
  		   p2.id_fix = id_fixd2;
  		   p2.ngrupo = String.valueOf(ng+1);
  		   p2.grupo = grupod2;
  		   p2.tgru = tgrud2;
  		   p2.posi = posid2;
  		   
  		   ClasificadoData p3 = new ClasificadoData();
  		   p3.id = idd3;
  		   p3.nombre = nombred3;
  		   p3.resultado = resultadod3;
  		   p3.puntos = Integer.parseInt(puntosd3);
  		   p3.id_fix = id_fixd3;
  		   p3.ngrupo = String.valueOf(ng+1);
  		   p3.grupo = grupod3;
  		   p3.tgru = tgrud3;
  		   p3.posi = posid3;
  		   
  		   ClasificadoData p4 = new ClasificadoData();
  		   p4.id = idd4;
  		   p4.nombre = nombred4;
  		   p4.resultado = resultadod4;
  		   p4.puntos = Integer.parseInt(puntosd4);
  		   p4.id_fix = id_fixd4;
  		   p4.ngrupo = String.valueOf(ng+1);
  		   p4.grupo = grupod4;
  		   p4.tgru = tgrud4;
  		   p4.posi = posid4;
  		   
  		  ClasificadoData p5 = new ClasificadoData();
  		   p5.id = idd5;
  		   p5.nombre = nombred5;
  		   p5.resultado = resultadod5;
  		   p5.puntos = Integer.parseInt(puntosd5);
  		   p5.id_fix = id_fixd5;
  		   p5.ngrupo = String.valueOf(ng+1);
  		   p5.grupo = grupod5;
  		   p5.tgru = tgrud5;
  		   p5.posi = posid5;
  		   
    		  ClasificadoData p6 = new ClasificadoData();
  		   p6.id = idd6;
  		   p6.nombre = nombred6;
  		   p6.resultado = resultadod6;
  		   p6.puntos = Integer.parseInt(puntosd6);
  		   p6.id_fix = id_fixd6;
  		   p6.ngrupo = String.valueOf(ng+1);
  		   p6.grupo = grupod6;
  		   p6.tgru = tgrud6;
  		   p6.posi = posid6;

 	 		   clasificadosdialogo.add(p);
 	 		   clasificadosdialogo.add(p2);
 	 		   clasificadosdialogo.add(p3);
 	 		   clasificadosdialogo.add(p4);
 	 		   clasificadosdialogo.add(p5);
 	 		   clasificadosdialogo.add(p6);
 }else if(empatadosmostrar.size()==7){
	 
	 ClasificadoData p = new ClasificadoData();
		   p.id = idd1;
		   p.nombre = nombred1;
		   p.resultado = resultadod1;
		   p.puntos = Integer.parseInt(puntosd1);
		   p.id_fix = id_fixd1;
		   p.ngrupo = String.valueOf(ng+1);
		   p.grupo = grupod1;
		   p.tgru = tgrud1;
		   p.posi = posid1;
		   
		   ClasificadoData p2 = new ClasificadoData();
		   p2.id = idd2;
		   p2.nombre = nombred2;
		   p2.resultado = resultadod2;
		   p2.puntos = Integer.parseInt(puntosd2);
		   p2.id_fix = id_fixd2;
		   p2.ngrupo = String.valueOf(ng+1);
		   p2.grupo = grupod2;
		   p2.tgru = tgrud2;
		   p2.posi = posid2;
		   
		   ClasificadoData p3 = new ClasificadoData();
		   p3.id = idd3;
		   p3.nombre = nombred3;
		   p3.resultado = resultadod3;
		   p3.puntos = Integer.parseInt(puntosd3);
		   p3.id_fix = id_fixd3;
		   p3.ngrupo = String.valueOf(ng+1);
		   p3.grupo = grupod3;
		   p3.tgru = tgrud3;
		   p3.posi = posid3;
		   
		   ClasificadoData p4 = new ClasificadoData();
		   p4.id = idd4;
		   p4.nombre = nombred4;
		   p4.resultado = resultadod4;
		   p4.puntos = Integer.parseInt(puntosd4);
		   p4.id_fix = id_fixd4;
		   p4.ngrupo = String.valueOf(ng+1);
		   p4.grupo = grupod4;
		   p4.tgru = tgrud4;
		   p4.posi = posid4;
		   
		  ClasificadoData p5 = new ClasificadoData();
		   p5.id = idd5;
		   p5.nombre = nombred5;
		   p5.resultado = resultadod5;
		   p5.puntos = Integer.parseInt(puntosd5);
		   p5.id_fix = id_fixd5;
		   p5.ngrupo = String.valueOf(ng+1);
		   p5.grupo = grupod5;
		   p5.tgru = tgrud5;
		   p5.posi = posid5;
		   
 		  ClasificadoData p6 = new ClasificadoData();
		   p6.id = idd6;
		   p6.nombre = nombred6;
		   p6.resultado = resultadod6;
		   p6.puntos = Integer.parseInt(puntosd6);
		   p6.id_fix = id_fixd6;
		   p6.ngrupo = String.valueOf(ng+1);
		   p6.grupo = grupod6;
		   p6.tgru = tgrud6;
		   p6.posi = posid6;
		   
		   ClasificadoData p7 = new ClasificadoData();
		   p7.id = idd7;
		   p7.nombre = nombred7;
		   p7.resultado = resultadod7;
		   p7.puntos = Integer.parseInt(puntosd7);
		   p7.id_fix = id_fixd7;
		   p7.ngrupo = String.valueOf(ng+1);
		   p7.grupo = grupod7;
		   p7.tgru = tgrud7;
		   p7.posi = posid7;

	 		   clasificadosdialogo.add(p);
	 		   clasificadosdialogo.add(p2);
	 		   clasificadosdialogo.add(p3);
	 		   clasificadosdialogo.add(p4);
	 		   clasificadosdialogo.add(p5);
	 		   clasificadosdialogo.add(p6);
	 		   clasificadosdialogo.add(p7);
 }else if(empatadosmostrar.size()==8){
	 
	 ClasificadoData p = new ClasificadoData();
		   p.id = idd1;
		   p.nombre = nombred1;
		   p.resultado = resultadod1;
		   p.puntos = Integer.parseInt(puntosd1);
		   p.id_fix = id_fixd1;
		   p.ngrupo = String.valueOf(ng+1);
		   p.grupo = grupod1;
		   p.tgru = tgrud1;
		   p.posi = posid1;
		   
		   ClasificadoData p2 = new ClasificadoData();
		   p2.id = idd2;
		   p2.nombre = nombred2;
		   p2.resultado = resultadod2;
		   p2.puntos = Integer.parseInt(puntosd2);
		   p2.id_fix = id_fixd2;
		   p2.ngrupo = String.valueOf(ng+1);
		   p2.grupo = grupod2;
		   p2.tgru = tgrud2;
		   p2.posi = posid2;
		   
		   ClasificadoData p3 = new ClasificadoData();
		   p3.id = idd3;
		   p3.nombre = nombred3;
		   p3.resultado = resultadod3;
		   p3.puntos = Integer.parseInt(puntosd3);
		   p3.id_fix = id_fixd3;
		   p3.ngrupo = String.valueOf(ng+1);
		   p3.grupo = grupod3;
		   p3.tgru = tgrud3;
		   p3.posi = posid3;
		   
		   ClasificadoData p4 = new ClasificadoData();
		   p4.id = idd4;
		   p4.nombre = nombred4;
		   p4.resultado = resultadod4;
		   p4.puntos = Integer.parseInt(puntosd4);
		   p4.id_fix = id_fixd4;
		   p4.ngrupo = String.valueOf(ng+1);
		   p4.grupo = grupod4;
		   p4.tgru = tgrud4;
		   p4.posi = posid4;
		   
		  ClasificadoData p5 = new ClasificadoData();
		   p5.id = idd5;
		   p5.nombre = nombred5;
		   p5.resultado = resultadod5;
		   p5.puntos = Integer.parseInt(puntosd5);
		   p5.id_fix = id_fixd5;
		   p5.ngrupo = String.valueOf(ng+1);
		   p5.grupo = grupod5;
		   p5.tgru = tgrud5;
		   p5.posi = posid5;
		   
 		  ClasificadoData p6 = new ClasificadoData();
		   p6.id = idd6;
		   p6.nombre = nombred6;
		   p6.resultado = resultadod6;
		   p6.puntos = Integer.parseInt(puntosd6);
		   p6.id_fix = id_fixd6;
		   p6.ngrupo = String.valueOf(ng+1);
		   p6.grupo = grupod6;
		   p6.tgru = tgrud6;
		   p6.posi = posid6;
		   
		   ClasificadoData p7 = new ClasificadoData();
		   p7.id = idd7;
		   p7.nombre = nombred7;
		   p7.resultado = resultadod7;
		   p7.puntos = Integer.parseInt(puntosd7);
		   p7.id_fix = id_fixd7;
		   p7.ngrupo = String.valueOf(ng+1);
		   p7.grupo = grupod7;
		   p7.tgru = tgrud7;
		   p7.posi = posid7;
		   
		   ClasificadoData p8 = new ClasificadoData();
			   p8.id = idd8;
			   p8.nombre = nombred8;
			   p8.resultado = resultadod8;
			   p8.puntos = Integer.parseInt(puntosd8);
			   p8.id_fix = id_fixd8;
			   p8.ngrupo = String.valueOf(ng+1);
			   p8.grupo = grupod8;
			   p8.tgru = tgrud8;
			   p8.posi = posid8;

 	 		   clasificadosdialogo.add(p);
 	 		   clasificadosdialogo.add(p2);
 	 		   clasificadosdialogo.add(p3);
 	 		   clasificadosdialogo.add(p4);
 	 		   clasificadosdialogo.add(p5);
 	 		   clasificadosdialogo.add(p6);
 	 		   clasificadosdialogo.add(p7);
 	 		   clasificadosdialogo.add(p8);
}
		   
		  // Debug trace of the list as built, before metodoarray() works on it.
		  Log.d("equiposordenado primeramentes","---------------------------------");
		  for (ClasificadoData p : clasificadosdialogo) {
		     	Log.d("equipo-puntos",p.nombre+"-"+p.getPosi());
		   	 }
		   
		   // Runs after the list is filled, whichever branch matched, including the case where
		   // nothing was added.
		   metodoarray();
	}

		/**dialogo para salir ******************************/
		public void dialogosalir(){
	        // setCancelable(false) keeps the back key from dismissing the dialog. Both buttons
	        // only close it, and the activity stays open either way.
	        new AlertDialog.Builder(ArmarPolla2.this)
		      .setTitle("Fensatec")
		      .setCancelable(false)
		      .setMessage("Complete la informacion para salir de polla !")
		      .setPositiveButton(android.R.string.yes,  new DialogInterface.OnClickListener() {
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

	  /**
	   * Returns true only when the first task whose base activity belongs to this package holds
	   * exactly one activity. Returns false when no such task is found.
	   */
	  private boolean isLastActivity() {
		    // getRunningTasks is deprecated on newer Android versions and may list only this app's
		    // own tasks. The 1024 value is just an upper bound on how many tasks are returned.
		    final List<ActivityManager.RunningTaskInfo> tasksInfo = ((ActivityManager) 
		            getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1024);

		    final String ourAppPackageName = getPackageName();

		    final int tasksSize = tasksInfo.size();
		    for (int i = 0; i < tasksSize; i++) {
		        final ActivityManager.RunningTaskInfo taskInfo = tasksInfo.get(i);
		        if (!ourAppPackageName.equals(taskInfo.baseActivity.getPackageName())) {
		            continue;
		        }
		        // The first matching task decides the result; later tasks from the same package
		        // are never examined.
		        return taskInfo.numActivities == 1;
		    }

		    return false;
		}

	    /**metodo onPause*/
		@Override
	    public void onPause() {
		    // Android requires the super call in onPause; leaving it out makes the framework
		    // throw.
		    super.onPause();   
		    }

		/**
		 * Checks only the single top task. It reports true when that task's top activity belongs
		 * to another package.
		 */
		public boolean isApplicationSentToBackground(final Context context) {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
			// An empty task list gives false, so "not in background" is the default when nothing
			// is reported.
			if (!tasks.isEmpty()) {
				ComponentName topActivity = tasks.get(0).topActivity;
				if (!topActivity.getPackageName().equals(context.getPackageName())) {
					return true;
				}
			}
			return false;
		}
}
