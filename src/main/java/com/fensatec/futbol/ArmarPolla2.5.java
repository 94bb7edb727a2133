package com.fensatec.futbol;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.fensatec.futbol.data.ClasificadoData;
import com.fensatec.futbol.data.FixtureData;
import com.fensatec.futbol.util.Imagenes;

import java.util.ArrayList;

/**
 * PreferenceManager in android.preference is deprecated; this annotation silences that warning for
 * the whole class.
 */
@SuppressWarnings("deprecation")
public class ArmarPolla2 extends Activity {
	/**
	 * Tied pairs to show, one FixtureData per dialog row. Only sizes 1 to 8 are laid out. For any
	 * other size no branch in dialogogogo runs, and the label and rows keep their layout defaults.
	 */
	public ArrayList<FixtureData> empatadosmostrar;
	/**
	 * Emptied when the dialog is closed through the pasar button.
	 */
	public ArrayList<FixtureData> fixturedialogo;
	TextView grupo;
	Imagenes i;
	/**
	 * Set to the list size minus one: 0 for one tied pair, up to 7 for eight.
	 */
	int indexx = 0;
	
	/**
	 * Slot 1 holds the team currently shown first in row 1: id, name, result, points, fixture id,
	 * group and position. Each slot is rewritten when the dialog opens and again on every arrow
	 * click in its row.
	 */
	String idd1 = "";
	String nombred1 = "";
	String resultadod1 = "";
	String puntosd1 = "";
	String id_fixd1 = "";
	String ngrupod1 = "";
	String grupod1 = "";
	String tgrud1 = "";
	String posid1 = "";
	String idd2 = "";
	String nombred2 = "";
	String resultadod2 = "";
	String puntosd2 = "";
	String id_fixd2 = "";
	String ngrupod2 = "";
	String grupod2 = "";
	String tgrud2 = "";
	String posid2 = "";
	/**
	 * The "t" slots hold the other team of the same pair, the one shown second. Only rows 1 and 2
	 * keep this mirror.
	 */
	String idd1t = "";
	String nombred1t = "";
	String resultadod1t = "";
	String puntosd1t = "";
	String id_fixd1t = "";
	String ngrupod1t = "";
	String grupod1t = "";
	String tgrud1t = "";
	String posid1t = "";
	String idd2t = "";
	String nombred2t = "";
	String resultadod2t = "";
	String puntosd2t = "";
	String id_fixd2t = "";
	String ngrupod2t = "";
	String grupod2t = "";
	String tgrud2t = "";
	String posid2t = "";
	
	/**
	 * Slots for rows 3 to 8. They follow the same pattern as slots 1 and 2 but have no "t" mirror.
	 */
	String idd3 = "";
	String nombred3 = "";
	String resultadod3 = "";
	String puntosd3 = "";
	String id_fixd3 = "";
	String ngrupod3 = "";
	String grupod3 = "";
	String tgrud3 = "";
	String posid3 = "";
	String idd4 = "";
	String nombred4 = "";
	String resultadod4 = "";
	String puntosd4 = "";
	String id_fixd4 = "";
	String ngrupod4 = "";
	String grupod4 = "";
	String tgrud4 = "";
	String posid4 = "";
	String idd5 = "";
	String nombred5 = "";
	String resultadod5 = "";
	String puntosd5 = "";
	String id_fixd5 = "";
	String ngrupod5 = "";
	String grupod5 = "";
	String tgrud5 = "";
	String posid5 = "";
	String idd6 = "";
	String nombred6 = "";
	String resultadod6 = "";
	String puntosd6 = "";
	String id_fixd6 = "";
	String ngrupod6 = "";
	String grupod6 = "";
	String tgrud6 = "";
	String posid6 = "";
	String idd7 = "";
	String nombred7 = "";
	String resultadod7 = "";
	String puntosd7 = "";
	String id_fixd7 = "";
	String ngrupod7 = "";
	String grupod7 = "";
	String tgrud7 = "";
	String posid7 = "";
	String idd8 = "";
	String nombred8 = "";
	String resultadod8 = "";
	String puntosd8 = "";
	String id_fixd8 = "";
	String ngrupod8 = "";
	String grupod8 = "";
	String tgrud8 = "";
	String posid8 = "";
	
	
	/**
	 * Set to "si" on every arrow click, including a click that restores the original order.
	 */
	String canbio = "";
	public String[] pai1 = null;
	public String[] pai2 = null;
	public String[] resultado1 = null;
	public String[] resultado2 = null;
	/**
	 * Emptied together with fixturedialogo when the pasar button closes the dialog.
	 */
	ArrayList<ClasificadoData> clasificadosdialogo = null;
	/**
	 * One toggle per row, 0 or 1. 0 means the pair is in list order (equipo1 first). 1 means it is
	 * swapped. The values outlive a single dialog and only go back to 0 in the pasar handler.
	 */
	int valor = 0;
	int valor2 = 0;
	int valor3 = 0;
	int valor4 = 0;
	int valor5 = 0;
	int valor6 = 0;
	int valor7 = 0;
	int valor8 = 0;
	

	
	/*
	 * ---------------- PERSONALIZACION DIALOGO
	 */

	public void dialogogogo() {
		final Dialog alertDialog = new Dialog(this);

		// This must come before setContentView. The platform rejects window features requested
		// after content has been added.
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.dialogogo);
		// The back key and outside touches cannot dismiss the dialog. Only the pasar handler
		// closes it, so its reset of the toggles always runs when the dialog goes away.
		alertDialog.setCancelable(false);
		
		// Rows 2 to 8 are the only ones that can be hidden. Row 1 is always shown, matching the
		// smallest handled list of one pair.
		final LinearLayout l2 = (LinearLayout)alertDialog.findViewById(R.id.linear2);
		final LinearLayout l3 = (LinearLayout)alertDialog.findViewById(R.id.linear3);
		final LinearLayout l4 = (LinearLayout)alertDialog.findViewById(R.id.linear4);
		final LinearLayout l5 = (LinearLayout)alertDialog.findViewById(R.id.linear5);
		final LinearLayout l6 = (LinearLayout)alertDialog.findViewById(R.id.linear6);
		final LinearLayout l7 = (LinearLayout)alertDialog.findViewById(R.id.linear7);
		final LinearLayout l8 = (LinearLayout)alertDialog.findViewById(R.id.linear8);
		
		// Naming: tp1N/pa1N are the first team's text and image for row N, and tp2N/pa2N the
		// second team's. Row 1 has no suffix.
		final TextView tp1 = (TextView)alertDialog.findViewById(R.id.tpai1);
		final TextView tp2 = (TextView)alertDialog.findViewById(R.id.tpai2);
		final ImageView pa1 = (ImageView)alertDialog.findViewById(R.id.pai1);
		final ImageView pa2 = (ImageView)alertDialog.findViewById(R.id.pai2);
		final TextView tp12 = (TextView)alertDialog.findViewById(R.id.tpai12);
		final TextView tp22 = (TextView)alertDialog.findViewById(R.id.tpai22);
		final ImageView pa12 = (ImageView)alertDialog.findViewById(R.id.pai12);
		final ImageView pa22 = (ImageView)alertDialog.findViewById(R.id.pai22);
		final TextView tp13 = (TextView)alertDialog.findViewById(R.id.tpai13);
		final TextView tp23 = (TextView)alertDialog.findViewById(R.id.tpai23);
		final ImageView pa13 = (ImageView)alertDialog.findViewById(R.id.pai13);
		final ImageView pa23 = (ImageView)alertDialog.findViewById(R.id.pai23);
		final TextView tp14 = (TextView)alertDialog.findViewById(R.id.tpai14);
		final TextView tp24 = (TextView)alertDialog.findViewById(R.id.tpai24);
		final ImageView pa14 = (ImageView)alertDialog.findViewById(R.id.pai14);
		final ImageView pa24 = (ImageView)alertDialog.findViewById(R.id.pai24);
		final TextView tp15 = (TextView)alertDialog.findViewById(R.id.tpai15);
		final TextView tp25 = (TextView)alertDialog.findViewById(R.id.tpai25);
		final ImageView pa15 = (ImageView)alertDialog.findViewById(R.id.pai15);
		final ImageView pa25 = (ImageView)alertDialog.findViewById(R.id.pai25);
		final TextView tp16 = (TextView)alertDialog.findViewById(R.id.tpai16);
		final TextView tp26 = (TextView)alertDialog.findViewById(R.id.tpai26);
		final ImageView pa16 = (ImageView)alertDialog.findViewById(R.id.pai16);
		final ImageView pa26 = (ImageView)alertDialog.findViewById(R.id.pai26);
		final TextView tp17 = (TextView)alertDialog.findViewById(R.id.tpai17);
		final TextView tp27 = (TextView)alertDialog.findViewById(R.id.tpai27);
		final ImageView pa17 = (ImageView)alertDialog.findViewById(R.id.pai17);
		final ImageView pa27 = (ImageView)alertDialog.findViewById(R.id.pai27);
		final TextView tp18 = (TextView)alertDialog.findViewById(R.id.tpai18);
		final TextView tp28 = (TextView)alertDialog.findViewById(R.id.tpai28);
		final ImageView pa18 = (ImageView)alertDialog.findViewById(R.id.pai18);
		final ImageView pa28 = (ImageView)alertDialog.findViewById(R.id.pai28);
		
		// Summary line. The two counts always add up to 8. For example, 3 tied pairs give "Pasan:
		// 5 - Empataron: 3".
		final TextView des = (TextView)alertDialog.findViewById(R.id.tdese);
		
		// The branches test for exact sizes, so at most one of them runs. Each fills rows 1 to
		// size and hides the rest.
		if (empatadosmostrar.size() == 1){
		// 7 + 1 = 8.
		des.setText("Pasan: 7 - Empataron: 1");
		indexx = 0;
		pa1.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(0).equipo1).get());
		tp1.setText(empatadosmostrar.get(0).equipo1);
		pa2.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(0).equipo2).get());
		tp2.setText(empatadosmostrar.get(0).equipo2);
		idd1 = empatadosmostrar.get(0).id1;
		nombred1 = empatadosmostrar.get(0).equipo1;
		resultadod1 = empatadosmostrar.get(0).resultado1;
		puntosd1 = empatadosmostrar.get(0).punto1;
		id_fixd1 = empatadosmostrar.get(0).id_fix;
		ngrupod1 = empatadosmostrar.get(0).ngrupo;
		grupod1 = empatadosmostrar.get(0).grupo;
		tgrud1 = empatadosmostrar.get(0).ngrupo;
		posid1 = empatadosmostrar.get(0).position;
		
		// The mirror takes the second team of the pair. Fixture id, group and position are shared
		// by both teams of a pair, so they are copied from the same element as for slot 1.
		idd1t = empatadosmostrar.get(0).id2;
		nombred1t = empatadosmostrar.get(0).equipo2;
		resultadod1t = empatadosmostrar.get(0).resultado2;
		puntosd1t = empatadosmostrar.get(0).punto2;
		id_fixd1t = empatadosmostrar.get(0).id_fix;
		ngrupod1t = empatadosmostrar.get(0).ngrupo;
		grupod1t = empatadosmostrar.get(0).grupo;
		tgrud1t = empatadosmostrar.get(0).ngrupo;
		posid1t = empatadosmostrar.get(0).position;
		

		// Rows 2 to 8 have no data with one pair. They are removed from the layout (GONE) rather
		// than left blank.
		l2.setVisibility(LinearLayout.GONE);
		l3.setVisibility(LinearLayout.GONE);
		l4.setVisibility(LinearLayout.GONE);
		l5.setVisibility(LinearLayout.GONE);
		l6.setVisibility(LinearLayout.GONE);
		l7.setVisibility(LinearLayout.GONE);
		l8.setVisibility(LinearLayout.GONE);
		
		// The text and image views of the hidden rows are also set to GONE, not only their parent
		// rows.
		tp12.setVisibility(TextView.GONE);
		tp22.setVisibility(TextView.GONE);
		pa12.setVisibility(ImageView.GONE);
		pa22.setVisibility(ImageView.GONE);
		
		tp13.setVisibility(TextView.GONE);
		tp23.setVisibility(TextView.GONE);
		pa13.setVisibility(ImageView.GONE);
		pa23.setVisibility(ImageView.GONE);
		
		tp14.setVisibility(TextView.GONE);
		tp24.setVisibility(TextView.GONE);
		pa14.setVisibility(ImageView.GONE);
		pa24.setVisibility(ImageView.GONE);
		
		tp15.setVisibility(TextView.GONE);
		tp25.setVisibility(TextView.GONE);
		pa15.setVisibility(ImageView.GONE);
		pa25.setVisibility(ImageView.GONE);
		
		tp16.setVisibility(TextView.GONE);
		tp26.setVisibility(TextView.GONE);
		pa16.setVisibility(ImageView.GONE);
		pa26.setVisibility(ImageView.GONE);
		
		tp17.setVisibility(TextView.GONE);
		tp27.setVisibility(TextView.GONE);
		pa17.setVisibility(ImageView.GONE);
		pa27.setVisibility(ImageView.GONE);
		
		tp18.setVisibility(TextView.GONE);
		tp28.setVisibility(TextView.GONE);
		pa18.setVisibility(ImageView.GONE);
		pa28.setVisibility(ImageView.GONE);
		}
		
		// 6 + 2 = 8. Rows 1 and 2 are filled, and both get a "t" mirror.
		if (empatadosmostrar.size() == 2){
			des.setText("Pasan: 6 - Empataron: 2");
			indexx = 1;
			pa1.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(0).equipo1).get());
			tp1.setText(empatadosmostrar.get(0).equipo1);
			pa2.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(0).equipo2).get());
			tp2.setText(empatadosmostrar.get(0).equipo2);
			
			pa12.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(1).equipo1).get());
			tp12.setText(empatadosmostrar.get(1).equipo1);
			pa22.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(1).equipo2).get());
			tp22.setText(empatadosmostrar.get(1).equipo2);
			
			idd1 = empatadosmostrar.get(0).id1;
			nombred1 = empatadosmostrar.get(0).equipo1;
			resultadod1 = empatadosmostrar.get(0).resultado1;
			puntosd1 = empatadosmostrar.get(0).punto1;
			id_fixd1 = empatadosmostrar.get(0).id_fix;
			ngrupod1 = empatadosmostrar.get(0).ngrupo;
			grupod1 = empatadosmostrar.get(0).grupo;
			tgrud1 = empatadosmostrar.get(0).ngrupo;
			posid1 = empatadosmostrar.get(0).position;
			
			idd2 = empatadosmostrar.get(1).id1;
			nombred2 = empatadosmostrar.get(1).equipo1;
			resultadod2 = empatadosmostrar.get(1).resultado1;
			puntosd2 = empatadosmostrar.get(1).punto1;
			id_fixd2 = empatadosmostrar.get(1).id_fix;
			ngrupod2 = empatadosmostrar.get(1).ngrupo;
			grupod2 = empatadosmostrar.get(1).grupo;
			tgrud2 = empatadosmostrar.get(1).ngrupo;
			posid2 = empatadosmostrar.get(1).position;
			
			idd1t = empatadosmostrar.get(0).id2;
			nombred1t = empatadosmostrar.get(0).equipo2;
			resultadod1t = empatadosmostrar.get(0).resultado2;
			puntosd1t = empatadosmostrar.get(0).punto2;
			id_fixd1t = empatadosmostrar.get(0).id_fix;
			ngrupod1t = empatadosmostrar.get(0).ngrupo;
			grupod1t = empatadosmostrar.get(0).grupo;
			tgrud1t = empatadosmostrar.get(0).ngrupo;
			posid1t = empatadosmostrar.get(0).position;
			
			idd2t = empatadosmostrar.get(1).id2;
			nombred2t = empatadosmostrar.get(1).equipo2;
			resultadod2t = empatadosmostrar.get(1).resultado2;
			puntosd2t = empatadosmostrar.get(1).punto2;
			id_fixd2t = empatadosmostrar.get(1).id_fix;
			ngrupod2t = empatadosmostrar.get(1).ngrupo;
			grupod2t = empatadosmostrar.get(1).grupo;
			tgrud2t = empatadosmostrar.get(1).ngrupo;
			posid2t = empatadosmostrar.get(1).position;
			
			// Rows 3 to 8 are hidden. Row 2 stays visible because it now holds the second pair.
			l3.setVisibility(LinearLayout.GONE);
			l4.setVisibility(LinearLayout.GONE);
			l5.setVisibility(LinearLayout.GONE);
			l6.setVisibility(LinearLayout.GONE);
			l7.setVisibility(LinearLayout.GONE);
			l8.setVisibility(LinearLayout.GONE);


			tp13.setVisibility(TextView.GONE);
			tp23.setVisibility(TextView.GONE);
			pa13.setVisibility(ImageView.GONE);
			pa23.setVisibility(ImageView.GONE);
			
			tp14.setVisibility(TextView.GONE);
			tp24.setVisibility(TextView.GONE);
			pa14.setVisibility(ImageView.GONE);
			pa24.setVisibility(ImageView.GONE);
			
			tp15.setVisibility(TextView.GONE);
			tp25.setVisibility(TextView.GONE);
			pa15.setVisibility(ImageView.GONE);
			pa25.setVisibility(ImageView.GONE);
			
			tp16.setVisibility(TextView.GONE);
			tp26.setVisibility(TextView.GONE);
			pa16.setVisibility(ImageView.GONE);
			pa26.setVisibility(ImageView.GONE);
			
			tp17.setVisibility(TextView.GONE);
			tp27.setVisibility(TextView.GONE);
			pa17.setVisibility(ImageView.GONE);
			pa27.setVisibility(ImageView.GONE);
			
			tp18.setVisibility(TextView.GONE);
			tp28.setVisibility(TextView.GONE);
			pa18.setVisibility(ImageView.GONE);
			pa28.setVisibility(ImageView.GONE);
			}
		
		// 5 + 3 = 8. Row 3 gets its main slot only. There is no "t" mirror for slots 3 and above.
		if (empatadosmostrar.size() == 3){
			des.setText("Pasan: 5 - Empataron: 3");
			indexx = 2;
			pa1.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(0).equipo1).get());
			tp1.setText(empatadosmostrar.get(0).equipo1);
			pa2.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(0).equipo2).get());
			tp2.setText(empatadosmostrar.get(0).equipo2);
			
			pa12.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(1).equipo1).get());
			tp12.setText(empatadosmostrar.get(1).equipo1);
			pa22.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(1).equipo2).get());
			tp22.setText(empatadosmostrar.get(1).equipo2);
			
			pa13.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(2).equipo1).get());
			tp13.setText(empatadosmostrar.get(2).equipo1);
			pa23.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(2).equipo2).get());
			tp23.setText(empatadosmostrar.get(2).equipo2);
			
			idd1 = empatadosmostrar.get(0).id1;
			nombred1 = empatadosmostrar.get(0).equipo1;
			resultadod1 = empatadosmostrar.get(0).resultado1;
			puntosd1 = empatadosmostrar.get(0).punto1;
			id_fixd1 = empatadosmostrar.get(0).id_fix;
			ngrupod1 = empatadosmostrar.get(0).ngrupo;
			grupod1 = empatadosmostrar.get(0).grupo;
			tgrud1 = empatadosmostrar.get(0).ngrupo;
			posid1 = empatadosmostrar.get(0).position;
			
			idd2 = empatadosmostrar.get(1).id1;
			nombred2 = empatadosmostrar.get(1).equipo1;
			resultadod2 = empatadosmostrar.get(1).resultado1;
			puntosd2 = empatadosmostrar.get(1).punto1;
			id_fixd2 = empatadosmostrar.get(1).id_fix;
			ngrupod2 = empatadosmostrar.get(1).ngrupo;
			grupod2 = empatadosmostrar.get(1).grupo;
			tgrud2 = empatadosmostrar.get(1).ngrupo;
			posid2 = empatadosmostrar.get(1).position;
			
			idd3 = empatadosmostrar.get(2).id1;
			nombred3 = empatadosmostrar.get(2).equipo1;
			resultadod3 = empatadosmostrar.get(2).resultado1;
			puntosd3 = empatadosmostrar.get(2).punto1;
			id_fixd3 = empatadosmostrar.get(2).id_fix;
			ngrupod3 = empatadosmostrar.get(2).ngrupo;
			grupod3 = empatadosmostrar.get(2).grupo;
			tgrud3 = empatadosmostrar.get(2).ngrupo;
			posid3 = empatadosmostrar.get(2).position;
			
			// Rows 4 to 8 are hidden.
			l4.setVisibility(LinearLayout.GONE);
			l5.setVisibility(LinearLayout.GONE);
			l6.setVisibility(LinearLayout.GONE);
			l7.setVisibility(LinearLayout.GONE);
			l8.setVisibility(LinearLayout.GONE);


			
			tp14.setVisibility(TextView.GONE);
			tp24.setVisibility(TextView.GONE);
			pa14.setVisibility(ImageView.GONE);
			pa24.setVisibility(ImageView.GONE);
			
			tp15.setVisibility(TextView.GONE);
			tp25.setVisibility(TextView.GONE);
			pa15.setVisibility(ImageView.GONE);
			pa25.setVisibility(ImageView.GONE);
			
			tp16.setVisibility(TextView.GONE);
			tp26.setVisibility(TextView.GONE);
			pa16.setVisibility(ImageView.GONE);
			pa26.setVisibility(ImageView.GONE);
			
			tp17.setVisibility(TextView.GONE);
			tp27.setVisibility(TextView.GONE);
			pa17.setVisibility(ImageView.GONE);
			pa27.setVisibility(ImageView.GONE);
			
			tp18.setVisibility(TextView.GONE);
			tp28.setVisibility(TextView.GONE);
			pa18.setVisibility(ImageView.GONE);
			pa28.setVisibility(ImageView.GONE);
			}
		
		// 4 + 4 = 8. Rows 1 to 4 are filled from list indexes 0 to 3.
		if (empatadosmostrar.size() == 4){
			des.setText("Pasan: 4 - Empataron: 4");
			indexx = 3;
			pa1.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(0).equipo1).get());
			tp1.setText(empatadosmostrar.get(0).equipo1);
			pa2.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(0).equipo2).get());
			tp2.setText(empatadosmostrar.get(0).equipo2);
			
			pa12.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(1).equipo1).get());
			tp12.setText(empatadosmostrar.get(1).equipo1);
			pa22.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(1).equipo2).get());
			tp22.setText(empatadosmostrar.get(1).equipo2);
			
			pa13.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(2).equipo1).get());
			tp13.setText(empatadosmostrar.get(2).equipo1);
			pa23.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(2).equipo2).get());
			tp23.setText(empatadosmostrar.get(2).equipo2);
			
			pa14.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(3).equipo1).get());
			tp14.setText(empatadosmostrar.get(3).equipo1);
			pa24.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(3).equipo2).get());
			tp24.setText(empatadosmostrar.get(3).equipo2);
			
			idd1 = empatadosmostrar.get(0).id1;
			nombred1 = empatadosmostrar.get(0).equipo1;
			resultadod1 = empatadosmostrar.get(0).resultado1;
			puntosd1 = empatadosmostrar.get(0).punto1;
			id_fixd1 = empatadosmostrar.get(0).id_fix;
			ngrupod1 = empatadosmostrar.get(0).ngrupo;
			grupod1 = empatadosmostrar.get(0).grupo;
			tgrud1 = empatadosmostrar.get(0).ngrupo;
			posid1 = empatadosmostrar.get(0).position;
			
			idd2 = empatadosmostrar.get(1).id1;
			nombred2 = empatadosmostrar.get(1).equipo1;
			resultadod2 = empatadosmostrar.get(1).resultado1;
			puntosd2 = empatadosmostrar.get(1).punto1;
			id_fixd2 = empatadosmostrar.get(1).id_fix;
			ngrupod2 = empatadosmostrar.get(1).ngrupo;
			grupod2 = empatadosmostrar.get(1).grupo;
			tgrud2 = empatadosmostrar.get(1).ngrupo;
			posid2 = empatadosmostrar.get(1).position;
			
			idd3 = empatadosmostrar.get(2).id1;
			nombred3 = empatadosmostrar.get(2).equipo1;
			resultadod3 = empatadosmostrar.get(2).resultado1;
			puntosd3 = empatadosmostrar.get(2).punto1;
			id_fixd3 = empatadosmostrar.get(2).id_fix;
			ngrupod3 = empatadosmostrar.get(2).ngrupo;
			grupod3 = empatadosmostrar.get(2).grupo;
			tgrud3 = empatadosmostrar.get(2).ngrupo;
			posid3 = empatadosmostrar.get(2).position;
			
			idd4 = empatadosmostrar.get(3).id1;
			nombred4 = empatadosmostrar.get(3).equipo1;
			resultadod4 = empatadosmostrar.get(3).resultado1;
			puntosd4 = empatadosmostrar.get(3).punto1;
			id_fixd4 = empatadosmostrar.get(3).id_fix;
			ngrupod4 = empatadosmostrar.get(3).ngrupo;
			grupod4 = empatadosmostrar.get(3).grupo;
			tgrud4 = empatadosmostrar.get(3).ngrupo;
			posid4 = empatadosmostrar.get(3).position;
			
			// Rows 5 to 8 are hidden.
			l5.setVisibility(LinearLayout.GONE);
			l6.setVisibility(LinearLayout.GONE);
			l7.setVisibility(LinearLayout.GONE);
			l8.setVisibility(LinearLayout.GONE);

			
			tp15.setVisibility(TextView.GONE);
			tp25.setVisibility(TextView.GONE);
			pa15.setVisibility(ImageView.GONE);
			pa25.setVisibility(ImageView.GONE);
			
			tp16.setVisibility(TextView.GONE);
			tp26.setVisibility(TextView.GONE);
			pa16.setVisibility(ImageView.GONE);
			pa26.setVisibility(ImageView.GONE);
			
			tp17.setVisibility(TextView.GONE);
			tp27.setVisibility(TextView.GONE);
			pa17.setVisibility(ImageView.GONE);
			pa27.setVisibility(ImageView.GONE);
			
			tp18.setVisibility(TextView.GONE);
			tp28.setVisibility(TextView.GONE);
			pa18.setVisibility(ImageView.GONE);
			pa28.setVisibility(ImageView.GONE);
			}

		// 3 + 5 = 8. Rows 1 to 5 are filled from list indexes 0 to 4.
		if (empatadosmostrar.size() == 5){
			des.setText("Pasan: 3 - Empataron: 5");
			indexx = 4;
			pa1.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(0).equipo1).get());
			tp1.setText(empatadosmostrar.get(0).equipo1);
			pa2.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(0).equipo2).get());
			tp2.setText(empatadosmostrar.get(0).equipo2);
			
			pa12.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(1).equipo1).get());
			tp12.setText(empatadosmostrar.get(1).equipo1);
			pa22.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(1).equipo2).get());
			tp22.setText(empatadosmostrar.get(1).equipo2);
			
			pa13.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(2).equipo1).get());
			tp13.setText(empatadosmostrar.get(2).equipo1);
			pa23.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(2).equipo2).get());
			tp23.setText(empatadosmostrar.get(2).equipo2);
			
			pa14.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(3).equipo1).get());
			tp14.setText(empatadosmostrar.get(3).equipo1);
			pa24.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(3).equipo2).get());
			tp24.setText(empatadosmostrar.get(3).equipo2);
			
			pa15.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(4).equipo1).get());
			tp15.setText(empatadosmostrar.get(4).equipo1);
			pa25.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(4).equipo2).get());
			tp25.setText(empatadosmostrar.get(4).equipo2);

			idd1 = empatadosmostrar.get(0).id1;
			nombred1 = empatadosmostrar.get(0).equipo1;
			resultadod1 = empatadosmostrar.get(0).resultado1;
			puntosd1 = empatadosmostrar.get(0).punto1;
			id_fixd1 = empatadosmostrar.get(0).id_fix;
			ngrupod1 = empatadosmostrar.get(0).ngrupo;
			grupod1 = empatadosmostrar.get(0).grupo;
			tgrud1 = empatadosmostrar.get(0).ngrupo;
			posid1 = empatadosmostrar.get(0).position;
			
			idd2 = empatadosmostrar.get(1).id1;
			nombred2 = empatadosmostrar.get(1).equipo1;
			resultadod2 = empatadosmostrar.get(1).resultado1;
			puntosd2 = empatadosmostrar.get(1).punto1;
			id_fixd2 = empatadosmostrar.get(1).id_fix;
			ngrupod2 = empatadosmostrar.get(1).ngrupo;
			grupod2 = empatadosmostrar.get(1).grupo;
			tgrud2 = empatadosmostrar.get(1).ngrupo;
			posid2 = empatadosmostrar.get(1).position;
			
			idd3 = empatadosmostrar.get(2).id1;
			nombred3 = empatadosmostrar.get(2).equipo1;
			resultadod3 = empatadosmostrar.get(2).resultado1;
			puntosd3 = empatadosmostrar.get(2).punto1;
			id_fixd3 = empatadosmostrar.get(2).id_fix;
			ngrupod3 = empatadosmostrar.get(2).ngrupo;
			grupod3 = empatadosmostrar.get(2).grupo;
			tgrud3 = empatadosmostrar.get(2).ngrupo;
			posid3 = empatadosmostrar.get(2).position;
			
			idd4 = empatadosmostrar.get(3).id1;
			nombred4 = empatadosmostrar.get(3).equipo1;
			resultadod4 = empatadosmostrar.get(3).resultado1;
			puntosd4 = empatadosmostrar.get(3).punto1;
			id_fixd4 = empatadosmostrar.get(3).id_fix;
			ngrupod4 = empatadosmostrar.get(3).ngrupo;
			grupod4 = empatadosmostrar.get(3).grupo;
			tgrud4 = empatadosmostrar.get(3).ngrupo;
			posid4 = empatadosmostrar.get(3).position;
			
			idd5 = empatadosmostrar.get(4).id1;
			nombred5 = empatadosmostrar.get(4).equipo1;
			resultadod5 = empatadosmostrar.get(4).resultado1;
			puntosd5 = empatadosmostrar.get(4).punto1;
			id_fixd5 = empatadosmostrar.get(4).id_fix;
			ngrupod5 = empatadosmostrar.get(4).ngrupo;
			grupod5 = empatadosmostrar.get(4).grupo;
			tgrud5 = empatadosmostrar.get(4).ngrupo;
			posid5 = empatadosmostrar.get(4).position;
			
			
			// Rows 6 to 8 are hidden.
			l6.setVisibility(LinearLayout.GONE);
			l7.setVisibility(LinearLayout.GONE);
			l8.setVisibility(LinearLayout.GONE);

			
			tp16.setVisibility(TextView.GONE);
			tp26.setVisibility(TextView.GONE);
			pa16.setVisibility(ImageView.GONE);
			pa26.setVisibility(ImageView.GONE);
			
			tp17.setVisibility(TextView.GONE);
			tp27.setVisibility(TextView.GONE);
			pa17.setVisibility(ImageView.GONE);
			pa27.setVisibility(ImageView.GONE);
			
			tp18.setVisibility(TextView.GONE);
			tp28.setVisibility(TextView.GONE);
			pa18.setVisibility(ImageView.GONE);
			pa28.setVisibility(ImageView.GONE);
			}

		// 2 + 6 = 8. Rows 1 to 6 are filled from list indexes 0 to 5.
		if (empatadosmostrar.size() == 6){
			des.setText("Pasan: 2 - Empataron: 6");
			indexx = 5;
			pa1.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(0).equipo1).get());
			tp1.setText(empatadosmostrar.get(0).equipo1);
			pa2.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(0).equipo2).get());
			tp2.setText(empatadosmostrar.get(0).equipo2);
			
			pa12.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(1).equipo1).get());
			tp12.setText(empatadosmostrar.get(1).equipo1);
			pa22.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(1).equipo2).get());
			tp22.setText(empatadosmostrar.get(1).equipo2);
			
			pa13.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(2).equipo1).get());
			tp13.setText(empatadosmostrar.get(2).equipo1);
			pa23.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(2).equipo2).get());
			tp23.setText(empatadosmostrar.get(2).equipo2);
			
			pa14.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(3).equipo1).get());
			tp14.setText(empatadosmostrar.get(3).equipo1);
			pa24.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(3).equipo2).get());
			tp24.setText(empatadosmostrar.get(3).equipo2);
			
			pa15.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(4).equipo1).get());
			tp15.setText(empatadosmostrar.get(4).equipo1);
			pa25.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(4).equipo2).get());
			tp25.setText(empatadosmostrar.get(4).equipo2);
			
			pa16.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(5).equipo1).get());
			tp16.setText(empatadosmostrar.get(5).equipo1);
			pa26.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(5).equipo2).get());
			tp26.setText(empatadosmostrar.get(5).equipo2);

			idd1 = empatadosmostrar.get(0).id1;
			nombred1 = empatadosmostrar.get(0).equipo1;
			resultadod1 = empatadosmostrar.get(0).resultado1;
			puntosd1 = empatadosmostrar.get(0).punto1;
			id_fixd1 = empatadosmostrar.get(0).id_fix;
			ngrupod1 = empatadosmostrar.get(0).ngrupo;
			grupod1 = empatadosmostrar.get(0).grupo;
			tgrud1 = empatadosmostrar.get(0).ngrupo;
			posid1 = empatadosmostrar.get(0).position;
			
			idd2 = empatadosmostrar.get(1).id1;
			nombred2 = empatadosmostrar.get(1).equipo1;
			resultadod2 = empatadosmostrar.get(1).resultado1;
			puntosd2 = empatadosmostrar.get(1).punto1;
			id_fixd2 = empatadosmostrar.get(1).id_fix;
			ngrupod2 = empatadosmostrar.get(1).ngrupo;
			grupod2 = empatadosmostrar.get(1).grupo;
			tgrud2 = empatadosmostrar.get(1).ngrupo;
			posid2 = empatadosmostrar.get(1).position;
			
			idd3 = empatadosmostrar.get(2).id1;
			nombred3 = empatadosmostrar.get(2).equipo1;
			resultadod3 = empatadosmostrar.get(2).resultado1;
			puntosd3 = empatadosmostrar.get(2).punto1;
			id_fixd3 = empatadosmostrar.get(2).id_fix;
			ngrupod3 = empatadosmostrar.get(2).ngrupo;
			grupod3 = empatadosmostrar.get(2).grupo;
			tgrud3 = empatadosmostrar.get(2).ngrupo;
			posid3 = empatadosmostrar.get(2).position;
			
			idd4 = empatadosmostrar.get(3).id1;
			nombred4 = empatadosmostrar.get(3).equipo1;
			resultadod4 = empatadosmostrar.get(3).resultado1;
			puntosd4 = empatadosmostrar.get(3).punto1;
			id_fixd4 = empatadosmostrar.get(3).id_fix;
			ngrupod4 = empatadosmostrar.get(3).ngrupo;
			grupod4 = empatadosmostrar.get(3).grupo;
			tgrud4 = empatadosmostrar.get(3).ngrupo;
			posid4 = empatadosmostrar.get(3).position;
			
			idd5 = empatadosmostrar.get(4).id1;
			nombred5 = empatadosmostrar.get(4).equipo1;
			resultadod5 = empatadosmostrar.get(4).resultado1;
			puntosd5 = empatadosmostrar.get(4).punto1;
			id_fixd5 = empatadosmostrar.get(4).id_fix;
			ngrupod5 = empatadosmostrar.get(4).ngrupo;
			grupod5 = empatadosmostrar.get(4).grupo;
			tgrud5 = empatadosmostrar.get(4).ngrupo;
			posid5 = empatadosmostrar.get(4).position;
			
			idd6 = empatadosmostrar.get(5).id1;
			nombred6 = empatadosmostrar.get(5).equipo1;
			resultadod6 = empatadosmostrar.get(5).resultado1;
			puntosd6 = empatadosmostrar.get(5).punto1;
			id_fixd6 = empatadosmostrar.get(5).id_fix;
			ngrupod6 = empatadosmostrar.get(5).ngrupo;
			grupod6 = empatadosmostrar.get(5).grupo;
			tgrud6 = empatadosmostrar.get(5).ngrupo;
			posid6 = empatadosmostrar.get(5).position;
			
	
			// Rows 7 and 8 are hidden.
			l7.setVisibility(LinearLayout.GONE);
			l8.setVisibility(LinearLayout.GONE);

			
			tp17.setVisibility(TextView.GONE);
			tp27.setVisibility(TextView.GONE);
			pa17.setVisibility(ImageView.GONE);
			pa27.setVisibility(ImageView.GONE);
			
			tp18.setVisibility(TextView.GONE);
			tp28.setVisibility(TextView.GONE);
			pa18.setVisibility(ImageView.GONE);
			pa28.setVisibility(ImageView.GONE);
			}
		
		// 1 + 7 = 8. Rows 1 to 7 are filled from list indexes 0 to 6.
		if (empatadosmostrar.size() == 7){
			des.setText("Pasan: 1 - Empataron: 7");
			indexx = 6;
			pa1.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(0).equipo1).get());
			tp1.setText(empatadosmostrar.get(0).equipo1);
			pa2.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(0).equipo2).get());
			tp2.setText(empatadosmostrar.get(0).equipo2);
			
			pa12.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(1).equipo1).get());
			tp12.setText(empatadosmostrar.get(1).equipo1);
			pa22.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(1).equipo2).get());
			tp22.setText(empatadosmostrar.get(1).equipo2);
			
			pa13.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(2).equipo1).get());
			tp13.setText(empatadosmostrar.get(2).equipo1);
			pa23.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(2).equipo2).get());
			tp23.setText(empatadosmostrar.get(2).equipo2);
			
			pa14.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(3).equipo1).get());
			tp14.setText(empatadosmostrar.get(3).equipo1);
			pa24.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(3).equipo2).get());
			tp24.setText(empatadosmostrar.get(3).equipo2);
			
			pa15.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(4).equipo1).get());
			tp15.setText(empatadosmostrar.get(4).equipo1);
			pa25.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(4).equipo2).get());
			tp25.setText(empatadosmostrar.get(4).equipo2);
			
			pa16.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(5).equipo1).get());
			tp16.setText(empatadosmostrar.get(5).equipo1);
			pa26.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(5).equipo2).get());
			tp26.setText(empatadosmostrar.get(5).equipo2);
			
			pa17.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(6).equipo1).get());
			tp17.setText(empatadosmostrar.get(6).equipo1);
			pa27.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(6).equipo2).get());
			tp27.setText(empatadosmostrar.get(6).equipo2);

			idd1 = empatadosmostrar.get(0).id1;
			nombred1 = empatadosmostrar.get(0).equipo1;
			resultadod1 = empatadosmostrar.get(0).resultado1;
			puntosd1 = empatadosmostrar.get(0).punto1;
			id_fixd1 = empatadosmostrar.get(0).id_fix;
			ngrupod1 = empatadosmostrar.get(0).ngrupo;
			grupod1 = empatadosmostrar.get(0).grupo;
			tgrud1 = empatadosmostrar.get(0).ngrupo;
			posid1 = empatadosmostrar.get(0).position;
			
			idd2 = empatadosmostrar.get(1).id1;
			nombred2 = empatadosmostrar.get(1).equipo1;
			resultadod2 = empatadosmostrar.get(1).resultado1;
			puntosd2 = empatadosmostrar.get(1).punto1;
			id_fixd2 = empatadosmostrar.get(1).id_fix;
			ngrupod2 = empatadosmostrar.get(1).ngrupo;
			grupod2 = empatadosmostrar.get(1).grupo;
			tgrud2 = empatadosmostrar.get(1).ngrupo;
			posid2 = empatadosmostrar.get(1).position;
			
			idd3 = empatadosmostrar.get(2).id1;
			nombred3 = empatadosmostrar.get(2).equipo1;
			resultadod3 = empatadosmostrar.get(2).resultado1;
			puntosd3 = empatadosmostrar.get(2).punto1;
			id_fixd3 = empatadosmostrar.get(2).id_fix;
			ngrupod3 = empatadosmostrar.get(2).ngrupo;
			grupod3 = empatadosmostrar.get(2).grupo;
			tgrud3 = empatadosmostrar.get(2).ngrupo;
			posid3 = empatadosmostrar.get(2).position;
			
			idd4 = empatadosmostrar.get(3).id1;
			nombred4 = empatadosmostrar.get(3).equipo1;
			resultadod4 = empatadosmostrar.get(3).resultado1;
			puntosd4 = empatadosmostrar.get(3).punto1;
			id_fixd4 = empatadosmostrar.get(3).id_fix;
			ngrupod4 = empatadosmostrar.get(3).ngrupo;
			grupod4 = empatadosmostrar.get(3).grupo;
			tgrud4 = empatadosmostrar.get(3).ngrupo;
			posid4 = empatadosmostrar.get(3).position;
			
			idd5 = empatadosmostrar.get(4).id1;
			nombred5 = empatadosmostrar.get(4).equipo1;
			resultadod5 = empatadosmostrar.get(4).resultado1;
			puntosd5 = empatadosmostrar.get(4).punto1;
			id_fixd5 = empatadosmostrar.get(4).id_fix;
			ngrupod5 = empatadosmostrar.get(4).ngrupo;
			grupod5 = empatadosmostrar.get(4).grupo;
			tgrud5 = empatadosmostrar.get(4).ngrupo;
			posid5 = empatadosmostrar.get(4).position;
			
			idd6 = empatadosmostrar.get(5).id1;
			nombred6 = empatadosmostrar.get(5).equipo1;
			resultadod6 = empatadosmostrar.get(5).resultado1;
			puntosd6 = empatadosmostrar.get(5).punto1;
			id_fixd6 = empatadosmostrar.get(5).id_fix;
			ngrupod6 = empatadosmostrar.get(5).ngrupo;
			grupod6 = empatadosmostrar.get(5).grupo;
			tgrud6 = empatadosmostrar.get(5).ngrupo;
			posid6 = empatadosmostrar.get(5).position;
			
			idd7 = empatadosmostrar.get(6).id1;
			nombred7 = empatadosmostrar.get(6).equipo1;
			resultadod7 = empatadosmostrar.get(6).resultado1;
			puntosd7 = empatadosmostrar.get(6).punto1;
			id_fixd7 = empatadosmostrar.get(6).id_fix;
			ngrupod7 = empatadosmostrar.get(6).ngrupo;
			grupod7 = empatadosmostrar.get(6).grupo;
			tgrud7 = empatadosmostrar.get(6).ngrupo;
			posid7 = empatadosmostrar.get(6).position;
			
			// Only row 8 is hidden.
			l8.setVisibility(LinearLayout.GONE);

			
			tp18.setVisibility(TextView.GONE);
			tp28.setVisibility(TextView.GONE);
			pa18.setVisibility(ImageView.GONE);
			pa28.setVisibility(ImageView.GONE);
			}
		
		// 0 + 8 = 8. Every row is filled and nothing is hidden.
		if (empatadosmostrar.size() == 8){
			des.setText("Pasan: 0 - Empataron: 8");
			indexx = 7;
			pa1.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(0).equipo1).get());
			tp1.setText(empatadosmostrar.get(0).equipo1);
			pa2.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(0).equipo2).get());
			tp2.setText(empatadosmostrar.get(0).equipo2);
			
			pa12.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(1).equipo1).get());
			tp12.setText(empatadosmostrar.get(1).equipo1);
			pa22.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(1).equipo2).get());
			tp22.setText(empatadosmostrar.get(1).equipo2);
			
			pa13.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(2).equipo1).get());
			tp13.setText(empatadosmostrar.get(2).equipo1);
			pa23.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(2).equipo2).get());
			tp23.setText(empatadosmostrar.get(2).equipo2);
			
			pa14.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(3).equipo1).get());
			tp14.setText(empatadosmostrar.get(3).equipo1);
			pa24.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(3).equipo2).get());
			tp24.setText(empatadosmostrar.get(3).equipo2);
			
			pa15.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(4).equipo1).get());
			tp15.setText(empatadosmostrar.get(4).equipo1);
			pa25.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(4).equipo2).get());
			tp25.setText(empatadosmostrar.get(4).equipo2);
			
			pa16.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(5).equipo1).get());
			tp16.setText(empatadosmostrar.get(5).equipo1);
			pa26.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(5).equipo2).get());
			tp26.setText(empatadosmostrar.get(5).equipo2);
			
			pa17.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(6).equipo1).get());
			tp17.setText(empatadosmostrar.get(6).equipo1);
			pa27.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(6).equipo2).get());
			tp27.setText(empatadosmostrar.get(6).equipo2);
			
			pa18.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(7).equipo1).get());
			tp18.setText(empatadosmostrar.get(7).equipo1);
			pa28.setImageDrawable((Drawable) i.getAssetImage(this, empatadosmostrar.get(7).equipo2).get());
			tp28.setText(empatadosmostrar.get(7).equipo2);

			idd1 = empatadosmostrar.get(0).id1;
			nombred1 = empatadosmostrar.get(0).equipo1;
			resultadod1 = empatadosmostrar.get(0).resultado1;
			puntosd1 = empatadosmostrar.get(0).punto1;
			id_fixd1 = empatadosmostrar.get(0).id_fix;
			ngrupod1 = empatadosmostrar.get(0).ngrupo;
			grupod1 = empatadosmostrar.get(0).grupo;
			tgrud1 = empatadosmostrar.get(0).ngrupo;
			posid1 = empatadosmostrar.get(0).position;
			
			idd2 = empatadosmostrar.get(1).id1;
			nombred2 = empatadosmostrar.get(1).equipo1;
			resultadod2 = empatadosmostrar.get(1).resultado1;
			puntosd2 = empatadosmostrar.get(1).punto1;
			id_fixd2 = empatadosmostrar.get(1).id_fix;
			ngrupod2 = empatadosmostrar.get(1).ngrupo;
			grupod2 = empatadosmostrar.get(1).grupo;
			tgrud2 = empatadosmostrar.get(1).ngrupo;
			posid2 = empatadosmostrar.get(1).position;
			
			idd3 = empatadosmostrar.get(2).id1;
			nombred3 = empatadosmostrar.get(2).equipo1;
			resultadod3 = empatadosmostrar.get(2).resultado1;
			puntosd3 = empatadosmostrar.get(2).punto1;
			id_fixd3 = empatadosmostrar.get(2).id_fix;
			ngrupod3 = empatadosmostrar.get(2).ngrupo;
			grupod3 = empatadosmostrar.get(2).grupo;
			tgrud3 = empatadosmostrar.get(2).ngrupo;
			posid3 = empatadosmostrar.get(2).position;
			
			idd4 = empatadosmostrar.get(3).id1;
			nombred4 = empatadosmostrar.get(3).equipo1;
			resultadod4 = empatadosmostrar.get(3).resultado1;
			puntosd4 = empatadosmostrar.get(3).punto1;
			id_fixd4 = empatadosmostrar.get(3).id_fix;
			ngrupod4 = empatadosmostrar.get(3).ngrupo;
			grupod4 = empatadosmostrar.get(3).grupo;
			tgrud4 = empatadosmostrar.get(3).ngrupo;
			posid4 = empatadosmostrar.get(3).position;
			
			idd5 = empatadosmostrar.get(4).id1;
			nombred5 = empatadosmostrar.get(4).equipo1;
			resultadod5 = empatadosmostrar.get(4).resultado1;
			puntosd5 = empatadosmostrar.get(4).punto1;
			id_fixd5 = empatadosmostrar.get(4).id_fix;
			ngrupod5 = empatadosmostrar.get(4).ngrupo;
			grupod5 = empatadosmostrar.get(4).grupo;
			tgrud5 = empatadosmostrar.get(4).ngrupo;
			posid5 = empatadosmostrar.get(4).position;
			
			idd6 = empatadosmostrar.get(5).id1;
			nombred6 = empatadosmostrar.get(5).equipo1;
			resultadod6 = empatadosmostrar.get(5).resultado1;
			puntosd6 = empatadosmostrar.get(5).punto1;
			id_fixd6 = empatadosmostrar.get(5).id_fix;
			ngrupod6 = empatadosmostrar.get(5).ngrupo;
			grupod6 = empatadosmostrar.get(5).grupo;
			tgrud6 = empatadosmostrar.get(5).ngrupo;
			posid6 = empatadosmostrar.get(5).position;
			
			idd7 = empatadosmostrar.get(6).id1;
			nombred7 = empatadosmostrar.get(6).equipo1;
			resultadod7 = empatadosmostrar.get(6).resultado1;
			puntosd7 = empatadosmostrar.get(6).punto1;
			id_fixd7 = empatadosmostrar.get(6).id_fix;
			ngrupod7 = empatadosmostrar.get(6).ngrupo;
			grupod7 = empatadosmostrar.get(6).grupo;
			tgrud7 = empatadosmostrar.get(6).ngrupo;
			posid7 = empatadosmostrar.get(6).position;
			
			idd8 = empatadosmostrar.get(7).id1;
			nombred8 = empatadosmostrar.get(7).equipo1;
			resultadod8 = empatadosmostrar.get(7).resultado1;
			puntosd8 = empatadosmostrar.get(7).punto1;
			id_fixd8 = empatadosmostrar.get(7).id_fix;
			ngrupod8 = empatadosmostrar.get(7).ngrupo;
			grupod8 = empatadosmostrar.get(7).grupo;
			tgrud8 = empatadosmostrar.get(7).ngrupo;
			posid8 = empatadosmostrar.get(7).position;
			}
		
		// One swap arrow per row. Arrow N always reads list index N-1.
		final ImageView ante1 = (ImageView)alertDialog.findViewById(R.id.iante1);
		final ImageView ante2 = (ImageView)alertDialog.findViewById(R.id.iante2);
		final ImageView ante3 = (ImageView)alertDialog.findViewById(R.id.iante3);
		final ImageView ante4 = (ImageView)alertDialog.findViewById(R.id.iante4);
		final ImageView ante5 = (ImageView)alertDialog.findViewById(R.id.iante5);
		final ImageView ante6 = (ImageView)alertDialog.findViewById(R.id.iante6);
		final ImageView ante7 = (ImageView)alertDialog.findViewById(R.id.iante7);
		final ImageView ante8 = (ImageView)alertDialog.findViewById(R.id.iante8);

		
		// Closes the dialog and hands the chosen order on.
		final Button pasar = (Button)alertDialog.findViewById(R.id.button1pas);
		
		// Swaps the two teams of row 1. It reads list index 0, so it needs at least one pair in
		// the list.
		ante1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           	ante1.setEnabled(false);
            canbio = "si";
            	// The values are read from the list at click time, not when the dialog was built.
            	// A change to the list while the dialog is open shows up on the next click.
            	String grupo = empatadosmostrar.get(0).grupo;
    			String id1 = empatadosmostrar.get(0).id1;
    			String resultado1 = empatadosmostrar.get(0).resultado1;
    			String equipo1 = empatadosmostrar.get(0).equipo1;
    			String punto1 = empatadosmostrar.get(0).punto1;
    			String ngrupo = empatadosmostrar.get(0).ngrupo;
    			String id2 = empatadosmostrar.get(0).id2;
    			String resultado2 = empatadosmostrar.get(0).resultado2;
    			String equipo2 = empatadosmostrar.get(0).equipo2;
    			String punto2 = empatadosmostrar.get(0).punto2;
    			String posicion = empatadosmostrar.get(0).position;
    			String fix = empatadosmostrar.get(0).id_fix;
    			
    			
            // From list order to swapped: equipo2 moves into slot 1 and on-screen position one,
            // and equipo1 moves into the mirror. Fixture id, group and position stay the same
            // because both teams share them.
            if (valor==0){
            	
    			idd1 = id2;
    			nombred1 = equipo2;
    			resultadod1 = resultado2;
    			puntosd1 = punto2;
    			id_fixd1 = fix;
    			ngrupod1 = ngrupo;
    			grupod1 = grupo;
    			tgrud1 = ngrupo;
    			posid1 = posicion;
    			idd1t = id1;
    			nombred1t = equipo1;
    			resultadod1t = resultado1;
    			puntosd1t = punto1;
    			id_fixd1t = fix;
    			ngrupod1t = ngrupo;
    			grupod1t = grupo;
    			tgrud1t = ngrupo;
    			posid1t = posicion;
    			
    			pa1.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp1.setText(equipo2);
    			pa2.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp2.setText(equipo1);
    			valor =1;
            }else if(valor==1){
            	idd1 = id1;
            	nombred1 = equipo1;
            	resultadod1 = resultado1;
            	puntosd1 = punto1;
            	id_fixd1 = fix;
            	ngrupod1 = ngrupo;
            	grupod1 = grupo;
            	tgrud1 = ngrupo;
            	posid1 = posicion;
            	idd1t = id2;
            	nombred1t = equipo2;
            	resultadod1t = resultado2;
            	puntosd1t = punto2;
            	id_fixd1t = fix;
            	ngrupod1t = ngrupo;
            	grupod1t = grupo;
            	tgrud1t = ngrupo;
            	posid1t = posicion;
            	
            	pa1.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp1.setText(equipo1);
    			pa2.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp2.setText(equipo2);
    			valor =0;
            }
            ante1.setEnabled(true);
            }
            });
		
		// Swaps the two teams of row 2. It reads list index 1 and throws IndexOutOfBoundsException
		// if the list holds fewer than two pairs.
		ante2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ante2.setEnabled(false);
            	canbio = "si";
            	
            	String grupo = empatadosmostrar.get(1).grupo;
    			String id1 = empatadosmostrar.get(1).id1;
    			String resultado1 = empatadosmostrar.get(1).resultado1;
    			String equipo1 = empatadosmostrar.get(1).equipo1;
    			String punto1 = empatadosmostrar.get(1).punto1;
    			String ngrupo = empatadosmostrar.get(1).ngrupo;
    			String id2 = empatadosmostrar.get(1).id2;
    			String resultado2 = empatadosmostrar.get(1).resultado2;
    			String equipo2 = empatadosmostrar.get(1).equipo2;
    			String punto2 = empatadosmostrar.get(1).punto2;
    			String posicion = empatadosmostrar.get(1).position;
    			String fix = empatadosmostrar.get(1).id_fix;
    			
    			
            // Same swap as row 1, applied to slot 2 and its "t" mirror.
            if (valor2==0){
            	
            	idd2 = id2;
            	nombred2 = equipo2;
            	resultadod2 = resultado2;
            	puntosd2 = punto2;
            	id_fixd2 = fix;
            	ngrupod2 = ngrupo;
            	grupod2 = grupo;
            	tgrud2 = ngrupo;
            	posid2 = posicion;
            	idd2t = id1;
            	nombred2t = equipo1;
            	resultadod2t = resultado1;
            	puntosd2t = punto1;
            	id_fixd2t = fix;
            	ngrupod2t = ngrupo;
            	grupod2t = grupo;
            	tgrud2t = ngrupo;
            	posid2t = posicion;
    			
    			pa12.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp12.setText(equipo2);
    			pa22.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp22.setText(equipo1);
    			valor2 =1;
            }else if(valor2==1){
            	idd2 = id1;
            	nombred2 = equipo1;
            	resultadod2 = resultado1;
            	puntosd2 = punto1;
            	id_fixd2 = fix;
            	ngrupod2 = ngrupo;
            	grupod2 = grupo;
            	tgrud2 = ngrupo;
            	posid2 = posicion;
            	idd2t = id2;
            	nombred2t = equipo2;
            	resultadod2t = resultado2;
            	puntosd2t = punto2;
            	id_fixd2t = fix;
            	ngrupod2t = ngrupo;
            	grupod2t = grupo;
            	tgrud2t = ngrupo;
            	posid2t = posicion;
            	
            	pa12.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp12.setText(equipo1);
    			pa22.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp22.setText(equipo2);
    			valor2 =0;
            }
            ante2.setEnabled(true);
            }
            });
		
		// Swaps the two teams of row 3. It reads list index 2 and needs at least three pairs.
		ante3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ante3.setEnabled(false);
            canbio = "si";
            	
            	String grupo = empatadosmostrar.get(2).grupo;
    			String id1 = empatadosmostrar.get(2).id1;
    			String resultado1 = empatadosmostrar.get(2).resultado1;
    			String equipo1 = empatadosmostrar.get(2).equipo1;
    			String punto1 = empatadosmostrar.get(2).punto1;
    			String ngrupo = empatadosmostrar.get(2).ngrupo;
    			String id2 = empatadosmostrar.get(2).id2;
    			String resultado2 = empatadosmostrar.get(2).resultado2;
    			String equipo2 = empatadosmostrar.get(2).equipo2;
    			String punto2 = empatadosmostrar.get(2).punto2;
    			String posicion = empatadosmostrar.get(2).position;
    			String fix = empatadosmostrar.get(2).id_fix;
    			
    			
            // Rewrites only slot 3. There is no mirror for this row.
            if (valor3==0){
            	
    			idd3 = id2;
    			nombred3 = equipo2;
    			resultadod3 = resultado2;
    			puntosd3 = punto2;
    			id_fixd3 = fix;
    			ngrupod3 = ngrupo;
    			grupod3 = grupo;
    			tgrud3 = ngrupo;
    			posid3 = posicion;

    			
    			pa13.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp13.setText(equipo2);
    			pa23.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp23.setText(equipo1);
    			valor3 =1;
            }else if(valor3==1){
            	idd3 = id1;
            	nombred3 = equipo1;
            	resultadod3 = resultado1;
            	puntosd3 = punto1;
            	id_fixd3 = fix;
            	ngrupod3 = ngrupo;
            	grupod3 = grupo;
            	tgrud3 = ngrupo;
            	posid3 = posicion;

            	
            	pa13.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp13.setText(equipo1);
    			pa23.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp23.setText(equipo2);
    			valor3 =0;
            }
            ante3.setEnabled(true);
            }
            });
		
		// Swaps the two teams of row 4. It reads list index 3 and needs at least four pairs. Only
		// slot 4 is rewritten.
		ante4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ante4.setEnabled(false);
            	canbio = "si";
            	
            	String grupo = empatadosmostrar.get(3).grupo;
    			String id1 = empatadosmostrar.get(3).id1;
    			String resultado1 = empatadosmostrar.get(3).resultado1;
    			String equipo1 = empatadosmostrar.get(3).equipo1;
    			String punto1 = empatadosmostrar.get(3).punto1;
    			String ngrupo = empatadosmostrar.get(3).ngrupo;
    			String id2 = empatadosmostrar.get(3).id2;
    			String resultado2 = empatadosmostrar.get(3).resultado2;
    			String equipo2 = empatadosmostrar.get(3).equipo2;
    			String punto2 = empatadosmostrar.get(3).punto2;
    			String posicion = empatadosmostrar.get(3).position;
    			String fix = empatadosmostrar.get(3).id_fix;
    			
    			
            // Swapped: equipo2 goes into slot 4 and on-screen position one.
            if (valor4==0){
            	
    			idd4 = id2;
    			nombred4 = equipo2;
    			resultadod4 = resultado2;
    			puntosd4 = punto2;
    			id_fixd4 = fix;
    			ngrupod4 = ngrupo;
    			grupod4 = grupo;
    			tgrud4 = ngrupo;
    			posid4 = posicion;

    			
    			pa14.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp14.setText(equipo2);
    			pa24.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp24.setText(equipo1);
    			valor4 =1;
            }else if(valor4==1){
            	idd4 = id1;
            	nombred4 = equipo1;
            	resultadod4 = resultado1;
            	puntosd4 = punto1;
            	id_fixd4 = fix;
            	ngrupod4 = ngrupo;
            	grupod4 = grupo;
            	tgrud4 = ngrupo;
            	posid4 = posicion;

            	
            	pa14.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp14.setText(equipo1);
    			pa24.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp24.setText(equipo2);
    			valor4 =0;
            }
            ante4.setEnabled(true);
            }
            });
		
		// Swaps the two teams of row 5. It reads list index 4 and needs at least five pairs. Only
		// slot 5 is rewritten.
		ante5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ante5.setEnabled(false);
            	canbio = "si";
            	
            	String grupo = empatadosmostrar.get(4).grupo;
    			String id1 = empatadosmostrar.get(4).id1;
    			String resultado1 = empatadosmostrar.get(4).resultado1;
    			String equipo1 = empatadosmostrar.get(4).equipo1;
    			String punto1 = empatadosmostrar.get(4).punto1;
    			String ngrupo = empatadosmostrar.get(4).ngrupo;
    			String id2 = empatadosmostrar.get(4).id2;
    			String resultado2 = empatadosmostrar.get(4).resultado2;
    			String equipo2 = empatadosmostrar.get(4).equipo2;
    			String punto2 = empatadosmostrar.get(4).punto2;
    			String posicion = empatadosmostrar.get(4).position;
    			String fix = empatadosmostrar.get(4).id_fix;
    			
    			
            // Swapped: equipo2 goes into slot 5 and on-screen position one.
            if (valor5==0){
            	
    			idd5 = id2;
    			nombred5 = equipo2;
    			resultadod5 = resultado2;
    			puntosd5 = punto2;
    			id_fixd5 = fix;
    			ngrupod5 = ngrupo;
    			grupod5 = grupo;
    			tgrud5 = ngrupo;
    			posid5 = posicion;

    			
    			pa15.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp15.setText(equipo2);
    			pa25.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp25.setText(equipo1);
    			valor5 =1;
            }else if(valor5==1){
            	idd5 = id1;
            	nombred5 = equipo1;
            	resultadod5 = resultado1;
            	puntosd5 = punto1;
            	id_fixd5 = fix;
            	ngrupod5 = ngrupo;
            	grupod5 = grupo;
            	tgrud5 = ngrupo;
            	posid5 = posicion;

            	
            	pa15.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp15.setText(equipo1);
    			pa25.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp25.setText(equipo2);
    			valor5 =0;
            }
            ante5.setEnabled(true);
            }
            });
		
		// Swaps the two teams of row 6. It reads list index 5 and needs at least six pairs. Only
		// slot 6 is rewritten.
		ante6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ante6.setEnabled(false);
            	canbio = "si";
            	
            	String grupo = empatadosmostrar.get(5).grupo;
    			String id1 = empatadosmostrar.get(5).id1;
    			String resultado1 = empatadosmostrar.get(5).resultado1;
    			String equipo1 = empatadosmostrar.get(5).equipo1;
    			String punto1 = empatadosmostrar.get(5).punto1;
    			String ngrupo = empatadosmostrar.get(5).ngrupo;
    			String id2 = empatadosmostrar.get(5).id2;
    			String resultado2 = empatadosmostrar.get(5).resultado2;
    			String equipo2 = empatadosmostrar.get(5).equipo2;
    			String punto2 = empatadosmostrar.get(5).punto2;
    			String posicion = empatadosmostrar.get(5).position;
    			String fix = empatadosmostrar.get(5).id_fix;
    			
    			
            // Swapped: equipo2 goes into slot 6 and on-screen position one.
            if (valor6==0){
            	
    			idd6 = id2;
    			nombred6 = equipo2;
    			resultadod6 = resultado2;
    			puntosd6 = punto2;
    			id_fixd6 = fix;
    			ngrupod6 = ngrupo;
    			grupod6 = grupo;
    			tgrud6 = ngrupo;
    			posid6 = posicion;

    			
    			pa16.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp16.setText(equipo2);
    			pa26.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp26.setText(equipo1);
    			valor6 =1;
            }else if(valor6==1){
            	idd6 = id1;
            	nombred6 = equipo1;
            	resultadod6 = resultado1;
            	puntosd6 = punto1;
            	id_fixd6 = fix;
            	ngrupod6 = ngrupo;
            	grupod6 = grupo;
            	tgrud6 = ngrupo;
            	posid6 = posicion;

            	
            	pa16.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp16.setText(equipo1);
    			pa26.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp26.setText(equipo2);
    			valor6 =0;
            }
            ante6.setEnabled(true);
            }
            });
		
		// Swaps the two teams of row 7. It reads list index 6 and needs at least seven pairs. Only
		// slot 7 is rewritten.
		ante7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ante7.setEnabled(false);
            	canbio = "si";
            	
            	String grupo = empatadosmostrar.get(6).grupo;
    			String id1 = empatadosmostrar.get(6).id1;
    			String resultado1 = empatadosmostrar.get(6).resultado1;
    			String equipo1 = empatadosmostrar.get(6).equipo1;
    			String punto1 = empatadosmostrar.get(6).punto1;
    			String ngrupo = empatadosmostrar.get(6).ngrupo;
    			String id2 = empatadosmostrar.get(6).id2;
    			String resultado2 = empatadosmostrar.get(6).resultado2;
    			String equipo2 = empatadosmostrar.get(6).equipo2;
    			String punto2 = empatadosmostrar.get(6).punto2;
    			String posicion = empatadosmostrar.get(6).position;
    			String fix = empatadosmostrar.get(6).id_fix;
    			
    			
            // Swapped: equipo2 goes into slot 7 and on-screen position one.
            if (valor7==0){
            	
    			idd7 = id2;
    			nombred7 = equipo2;
    			resultadod7 = resultado2;
    			puntosd7 = punto2;
    			id_fixd7 = fix;
    			ngrupod7 = ngrupo;
    			grupod7 = grupo;
    			tgrud7 = ngrupo;
    			posid7 = posicion;

    			
    			pa17.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp17.setText(equipo2);
    			pa27.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp27.setText(equipo1);
    			valor7 =1;
            }else if(valor7==1){
            	idd7 = id1;
            	nombred7 = equipo1;
            	resultadod7 = resultado1;
            	puntosd7 = punto1;
            	id_fixd7 = fix;
            	ngrupod7 = ngrupo;
            	grupod7 = grupo;
            	tgrud7 = ngrupo;
            	posid7 = posicion;

            	
            	pa17.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp17.setText(equipo1);
    			pa27.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp27.setText(equipo2);
    			valor7 =0;
            }
            ante7.setEnabled(true);
            }
            });
		
		// Swaps the two teams of row 8. It reads list index 7 and needs all eight pairs. Only slot
		// 8 is rewritten.
		ante8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ante8.setEnabled(false);
            	canbio = "si";
            	
            	String grupo = empatadosmostrar.get(7).grupo;
    			String id1 = empatadosmostrar.get(7).id1;
    			String resultado1 = empatadosmostrar.get(7).resultado1;
    			String equipo1 = empatadosmostrar.get(7).equipo1;
    			String punto1 = empatadosmostrar.get(7).punto1;
    			String ngrupo = empatadosmostrar.get(7).ngrupo;
    			String id2 = empatadosmostrar.get(7).id2;
    			String resultado2 = empatadosmostrar.get(7).resultado2;
    			String equipo2 = empatadosmostrar.get(7).equipo2;
    			String punto2 = empatadosmostrar.get(7).punto2;
    			String posicion = empatadosmostrar.get(7).position;
    			String fix = empatadosmostrar.get(7).id_fix;
    			
    			
            // Swapped: equipo2 goes into slot 8 and on-screen position one.
            if (valor8==0){
            	
    			idd8 = id2;
    			nombred8 = equipo2;
    			resultadod8 = resultado2;
    			puntosd8 = punto2;
    			id_fixd8 = fix;
    			ngrupod8 = ngrupo;
    			grupod8 = grupo;
    			tgrud8 = ngrupo;
    			posid8 = posicion;

    			
    			pa18.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp18.setText(equipo2);
    			pa28.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp28.setText(equipo1);
    			valor8 =1;
            }else if(valor8==1){
            	
            	pa18.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp18.setText(equipo1);
    			pa28.setImageDrawable((Drawable) i.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp28.setText(equipo2);
            	idd8 = id1;
            	nombred8 = equipo1;
            	resultadod8 = resultado1;
            	puntosd8 = punto1;
            	id_fixd8 = fix;
            	ngrupod8 = ngrupo;
            	grupod8 = grupo;
            	tgrud8 = ngrupo;
            	posid8 = posicion;
    			valor8 =0;
            }
            ante8.setEnabled(true);
            }
            });

		
		// Decides whether the swap arrows may be used, based on the stored user id and a per-user
		// flag.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this); 
		String us = prefs.getString("idusuario", "");
		// The key is "1vezapp" followed by the user id. A missing key reads as true, so a user
		// with no stored flag sees the arrows.
		boolean tr = prefs.getBoolean("1vezapp" + us, true);
		// The arrows stay visible for user id "1000" or while the per-user flag is true. This
		// branch is left empty on purpose so the arrows keep their layout visibility.
		if(us.equals("1000") || tr){
		}else{
			// INVISIBLE rather than GONE, so the arrows keep their space and the rows do not
			// shift. Invisible views also receive no clicks, so the slots keep list order.
			ante1.setVisibility(ImageView.INVISIBLE);
			ante2.setVisibility(ImageView.INVISIBLE);
			ante3.setVisibility(ImageView.INVISIBLE);
			ante4.setVisibility(ImageView.INVISIBLE);
			ante5.setVisibility(ImageView.INVISIBLE);
			ante6.setVisibility(ImageView.INVISIBLE);
			ante7.setVisibility(ImageView.INVISIBLE);
			ante8.setVisibility(ImageView.INVISIBLE);
		}
		
		// The only way to close the dialog, because it is not cancelable.
		pasar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Disabled at once, so a second tap on the same button does nothing before the dialog
            // is gone.
            pasar.setEnabled(false);
            // Runs before the clears and resets below. Anything it reads from the lists, the slot
            // fields or the toggles still holds this dialog's values.
            agregararraydialogo();
            clasificadosdialogo.clear();
            fixturedialogo.clear();
            // Resets every row to list order, so the next dialog starts unswapped. This matches
            // the slots, which are refilled in list order when the dialog opens.
            valor = 0;valor2 = 0;valor3 = 0;valor4 = 0;valor5 = 0;valor6 = 0;valor7 = 0;valor8 = 0;
      	  	// cancel() dismisses the dialog. There is no cancel listener here, so nothing runs
      	  	// after it in this method.
      	  	alertDialog.cancel();
            }
            });

		// show() returns at once. All later work happens in the click handlers above.
		alertDialog.show();
	}
	
	
}
