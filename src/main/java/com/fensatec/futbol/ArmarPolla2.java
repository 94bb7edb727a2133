/*
 * Runs a tournament prediction form in which the user types scores for each group, then for each
 * knockout round, and each confirmed round is handed match by match to RScoreusuario tasks along
 * with a web service URL. llenar loads the matches of round ng into fixture and the list. The next
 * button runs validarvacios, then clasificados to total points, then dialogoclasificados. That
 * last step either saves at once or first opens a dialog to settle tied places or drawn matches.
 * Saving builds the next round's list through agregarotroarray, or through agregararraydialogo and
 * metodoarray after a dialog, then raises ng and calls llenar again, so rounds must be completed
 * in order.
 */
package com.fensatec.futbol;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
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
 * Screen that walks through the tournament one round at a time. ng selects the round: 1 to 8 read
 * Fixture.equipos, and 9 to 13 read octavos, cuartos, semifinal, terceros and finall.
 *
 * Builds the prediction pool screens: checks each knockout round for ties, lets the
 * user pick the advancing teams, then saves the round and moves on to the next one.
 *
 * PreferenceManager in android.preference is deprecated; this annotation silences that warning for
 * the whole class.
 */
@SuppressWarnings("deprecation")
public class ArmarPolla2 extends Activity {

    /**
     * grupo shows the current round's title, taken from the first match. tno and tp show the name
     * and country extras. tlo and tvi are made visible at start and again whenever the octavos
     * round is shown.
     */
    TextView grupo, tno, tp, tlo, tvi;
    /**
     * These four are bound only inside the group result dialog, and there they are only hidden.
     */
    TextView emp1, emp2, emp3, emp4;
    /**
     * These are the screen's next and back buttons. Inside the group dialog branch a local
     * ImageView also named ante hides the back button field.
     */
    Button sigui, ante;
    /**
     * cuerpo, brasos, cara and pelo are the avatar layers, loaded from the web when the "partes"
     * preference is anything other than "no". lmundial gets the "logomun" asset as its background.
     */
    ImageView car, cuerpo, brasos, cara, pelo,lmundial;
    ImageView logo;

    /**
     * Both containers are hidden when "partes" is "no", the case where the avatar is a single
     * drawable set as background of ipe.
     */
    FrameLayout arri, aba;
    /**
     * Loads drawables from the app assets by name, including one flag per team name; its bitmaps
     * are recycled in onDestroy.
     */
    Imagenes imagenes;
    /**
     * AQuery bound to the application context, used for the avatar layers and for the flags in the
     * list rows.
     */
    AQuery aq;
    RelativeLayout rela;

    /**
     * Shows fixture through UserItemAdapter. It is set not clickable, so input arrives only
     * through the score fields of each row.
     */
    public ListView listView;

    /**
     * compararempates adds one "1" per drawn match; only its size is read, to decide whether the
     * draw dialog opens.
     */
    ArrayList<String> ems;
    /**
     * Teams that calcularempates finds level on points in the group; the group dialog copies them
     * into the arrays its arrows cycle through.
     */
    ArrayList<ClasificadoData> empatados;
    /**
     * The matches of the round on screen. The list adapter and clasificados hold the same
     * FixtureData objects, so scores typed into a row land directly in these entries.
     */
    public ArrayList<FixtureData> fixture;
    /**
     * Emptied when the draw dialog's pass button is clicked.
     */
    public ArrayList<FixtureData> fixturedialogo;
    /**
     * Round of 16 matches, one appended per confirmed group with id_fix taken from contaoc and
     * ngrupo "9". Going back a group removes the last entry, and confirming that group again
     * appends a fresh one.
     */
    public ArrayList<FixtureData> octavos;
    /**
     * The third place match, ngrupo "12". It is filled from the semifinal losers, by comparator
     * when no semifinal was drawn, or by compararempates and agregararraydialogo when one was.
     */
    public ArrayList<FixtureData> terceros;
    /**
     * Quarterfinal matches with ids 65 to 68 and ngrupo "10", built when round 9 is confirmed.
     */
    public ArrayList<FixtureData> cuartos;
    /**
     * Semifinal matches with ids 69 and 70 and ngrupo "11", built when round 10 is confirmed.
     */
    public ArrayList<FixtureData> semifinal;
    public ArrayList<FixtureData> ganadores;
    /**
     * Holds the final, id 72, ngrupo "13". It is built at round 11 by metodoarray after a drawn
     * semifinal, or at round 12 by agregarotroarray.
     */
    public ArrayList<FixtureData> finall;
    /**
     * Refilled by llenar with the same entries as fixture. clasificados reads the scores from here
     * and writes punto1 and punto2 back into these entries.
     */
    public ArrayList<FixtureData> clasificados;
    ArrayList<FixtureData> clasificadosnextronda;
    /**
     * Matches of the current knockout round that ended level. Its size, 1 to 8, selects how many
     * rows the draw dialog shows and which slot fields are filled.
     */
    public ArrayList<FixtureData> empatadosmostrar;
    public ArrayList<FixtureData> pasan;
    public ArrayList<FixtureData> removelist;
    /**
     * saliodia is "si" once the draw dialog opens, "no" when a round is saved with no draws and ""
     * after grabar. vacio tells which side of the half-filled third place entry is still empty:
     * "1" for side one, "2" for side two.
     */
    String saliodia = "", vacio = "", empatessemi = "";
    /**
     * indexx is set to the list size minus one: 0 for one tied pair, up to 7 for eight.
     *
     * ng starts at 1. Each call stamps ng+1 onto the entries it builds, and the value 11 switches
     * on the terceros handling.
     *
     * ng starts at the first group. The back button only decrements it while it is above 1.
     */
    int indexx = 0, n1 = 0, n2 = 0, ng = 1;
    /**
     * Set to "s" whenever a score field changes.
     */
    String si = "";
    boolean flag = false;
    /**
     * Copied as text into the tgru of every standings record and every advancing record built in
     * compararempates.
     */
    int tigr = 1;
    String moct = "";
	// clasificados
    String idc1 = "", idc2 = "";
    int cont = 0;
    /**
     * Id of the next octavos entry. Starting at 57, the eight groups produce ids 57 to 64, and
     * each group save raises it by one.
     */
    int contaoc = 57;
    /**
     * Names of the first and second team in the standings. The group dialog shows them, and the
     * octavos entry uses them when no arrow was clicked.
     */
    String ep1 = "", ep2 = "";
    /**
     * Cycle indexes of the two arrows in the group dialog. Each points at the next candidate to
     * show and wraps to 0 once it reaches the candidate count; this class does not reset them
     * between groups.
     */
    int p1 = 0, p2 = 0;
    String em = "";
    /**
     * desmenuzaroctavos sets ordenalo to 1.
     */
    int ordenalo = 0,quitar=0;
    /**
     * Tie code from calcularempates. It is "" when neither first nor second place is shared, "1"
     * when first place is shared so both rows may change, and "2" when only second place is
     * shared.
     */
    String en1 = "";
    /**
     * Cleared when the group dialog's pass button is clicked.
     */
    String pa = "";
    /**
     * Each becomes "si" once its arrow in the group dialog is clicked, telling agregarotroarray to
     * use au1 or au2 instead of ep1 or ep2. Both go back to "" after a group is saved.
     */
    String cambio1 = "", cambio2 = "";
    /**
     * The candidate last picked with the first arrow: name, id, score and points.
     */
    String au1 = "", iau1 = "", re1 = "", pu1 = "";
    /**
     * The candidate last picked with the second arrow, with the same layout as slot 1.
     */
    String au2 = "", iau2 = "", re2 = "", pu2 = "";
    /**
     * calcularempates clears it and sets "si" only in its last case, where just the top two teams
     * are level.
     */
    String mostrar = "si";
    /**
     * Score and points of the standings leader, copied into the octavos entry when the first arrow
     * was not used; res2 and pt2 below do the same for second place.
     */
    String res1 = "", pt1 = "";
    String res2 = "", pt2 = "";
    /**
     * Standings of the last confirmed round, sorted by points from fewest to most, so the leader
     * is the last element.
     */
    List<ClasificadoData> posiciones = null;
    String aux = "";
    /**
     * Avatar part names read from preferences: hair style, skin, eyes and shirt, each used as an
     * image file name.
     */
    String pei = "", pi = "", oj = "", cami = "";

	/**
	 * Slot 1 holds the team currently shown first in row 1: id, name, result, points, fixture id,
	 * group and position. Each slot is rewritten when the dialog opens and again on every arrow
	 * click in its row.
	 */
		//dialogo empates
    String idd1 = "", nombred1 = "", resultadod1 = "", puntosd1 = "",
            id_fixd1 = "", ngrupod1 = "", grupod1 = "", tgrud1 = "",
            posid1 = "";

    /**
     * Slot 2 holds row 2 of the draw dialog the same way slot 1 holds row 1.
     */
    String idd2 = "", nombred2 = "", resultadod2 = "", puntosd2 = "",
            id_fixd2 = "", ngrupod2 = "", grupod2 = "", tgrud2 = "",
            posid2 = "";

	/**
	 * The "t" slots hold the other team of the same pair, the one shown second. Only rows 1 and 2
	 * keep this mirror.
	 * The "t" slots are read only when ng is 11, to fill the terceros fixture. They are
	 * separate from the idd1/idd2 slots used for the dialog entries.
	 */
    String idd1t = "", nombred1t = "", resultadod1t = "", puntosd1t = "",
            id_fixd1t = "", ngrupod1t = "", grupod1t = "", tgrud1t = "",
            posid1t = "";

    /**
     * Mirror of slot 2: the team shown second in row 2, which would drop to the third place match.
     */
    String idd2t = "", nombred2t = "", resultadod2t = "", puntosd2t = "",
            id_fixd2t = "", ngrupod2t = "", grupod2t = "", tgrud2t = "",
            posid2t = "";

	/**
	 * Slots for rows 3 to 8. They follow the same pattern as slots 1 and 2 but have no "t" mirror.
	 * Slots 3 to 8 are read only when the tie count reaches their number. Unused slots keep ""
	 * and are never parsed.
	 */
    String idd3 = "", nombred3 = "", resultadod3 = "", puntosd3 = "",
            id_fixd3 = "", ngrupod3 = "", grupod3 = "", tgrud3 = "",
            posid3 = "";

    String idd4 = "", nombred4 = "", resultadod4 = "", puntosd4 = "",
            id_fixd4 = "", ngrupod4 = "", grupod4 = "", tgrud4 = "",
            posid4 = "";

    String idd5 = "", nombred5 = "", resultadod5 = "", puntosd5 = "",
            id_fixd5 = "", ngrupod5 = "", grupod5 = "", tgrud5 = "",
            posid5 = "";

    String idd6 = "", nombred6 = "", resultadod6 = "", puntosd6 = "",
            id_fixd6 = "", ngrupod6 = "", grupod6 = "", tgrud6 = "",
            posid6 = "";

    String idd7 = "", nombred7 = "", resultadod7 = "", puntosd7 = "",
            id_fixd7 = "", ngrupod7 = "", grupod7 = "", tgrud7 = "",
            posid7 = "";

    String idd8 = "", nombred8 = "", resultadod8 = "", puntosd8 = "",
            id_fixd8 = "", ngrupod8 = "", grupod8 = "", tgrud8 = "",
            posid8 = "";
    String repetidoo;
    /**
     * Set to "si" by every row arrow of the draw dialog.
     */
    String canbio = "";
    int nu1 = 0, nu2 = 0;
    /**
     * Holds the avatar as its background: the saved avatar asset when "partes" is "no", otherwise
     * a round frame under the layered images.
     */
    LinearLayout ipe;

    /**
     * Parallel arrays with one element per match, rebuilt by llenar and llenaran. The group dialog
     * replaces them with one element per tied team, the candidates its arrows cycle through.
     */
    public String[] pai1 = null;
    public String[] pai2 = null;
    public String[] idpai1 = null;
    public String[] idpai2 = null;
    public String[] resultado1 = null;
    public String[] resultado2 = null;
    public String[] puntos1 = null;
    public String[] puntos2 = null;
    /**
     * Teams going through from the current knockout round: winners added by compararempates, then
     * the picks from the draw dialog added by agregararraydialogo.
     */
    ArrayList<ClasificadoData> clasificadosdialogo = null;
    /**
     * Toggle for row 1 of the draw dialog. It is 0 while the first team of the match is shown
     * first and picked, and 1 after one click, when the second team is. valor2 to valor8 do the
     * same for rows 2 to 8.
     */
    int valor = 0;
    int valor2 = 0;
    int valor3 = 0;
    int valor4 = 0;
    int valor5 = 0;
    int valor6 = 0;
    int valor7 = 0;
    int valor8 = 0;
    String ganador = "";
    /**
     * Standings being built, keyed by team name; addRecord sums points into the entry already
     * there.
     */
    Map<String, ClasificadoData> map = new HashMap<String, ClasificadoData>();
    Map<String, ClasificadoData> empa = new HashMap<String, ClasificadoData>();

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which return null otherwise.
        setContentView(R.layout.armar_polla);
        imagenes = new Imagenes();
        aq = new AQuery(getApplicationContext());
        ems = new ArrayList<String>();
        empatados = new ArrayList<ClasificadoData>();
        rela = (RelativeLayout) findViewById(R.id.fapolla);
        listView = (ListView) findViewById(R.id.listviewp);
        grupo = (TextView) findViewById(R.id.tgrupo);
        tno = (TextView) findViewById(R.id.tna);
        tp = (TextView) findViewById(R.id.tpai);
        sigui = (Button) findViewById(R.id.bsigui);
        ante = (Button) findViewById(R.id.bante);
        car = (ImageView) findViewById(R.id.icargalopo);
        arri = (FrameLayout) findViewById(R.id.arriba);
        aba = (FrameLayout) findViewById(R.id.abajo);
        cuerpo = (ImageView) findViewById(R.id.icuerpo);
        brasos = (ImageView) findViewById(R.id.ibrasos);
        cara = (ImageView) findViewById(R.id.icara);
        pelo = (ImageView) findViewById(R.id.ipelo);
        lmundial = (ImageView) findViewById(R.id.imageView3);
        tlo = (TextView) findViewById(R.id.tlocal);
        tvi = (TextView) findViewById(R.id.tvisi);
        tlo.setVisibility(View.VISIBLE);
        tvi.setVisibility(View.VISIBLE);
        // When the per-user "1vezapp" flag reads true, which includes the case where it was never
        // stored, it is written back as true so the key exists. Once encuenta stores false, score
        // fields and arrows are locked for users other than "1000".
        SharedPreferences p = PreferenceManager
                .getDefaultSharedPreferences(this);
        String us = p.getString("idusuario", "");
        boolean t = p.getBoolean("1vezapp"+us, true);
        if (t) {
            SharedPreferences pre = PreferenceManager
                    .getDefaultSharedPreferences(getBaseContext());
            SharedPreferences.Editor ed = pre.edit();
            ed.putBoolean("1vezapp"+us, true);
            ed.commit();
        }
        logo = (ImageView) findViewById(R.id.imageView1lpo);
        car.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), "refresh")
                .get());
        logo.setImageDrawable(imagenes.getAssetImage(getApplicationContext(),
                "ic_ap").get());
        ipe = (LinearLayout) findViewById(R.id.iav);
        // Every list is created before llenar, which reads and clears them on its first call.
        fixturedialogo = new ArrayList<FixtureData>();
        fixture = new ArrayList<FixtureData>();
        octavos = new ArrayList<FixtureData>();
        terceros = new ArrayList<FixtureData>();
        cuartos = new ArrayList<FixtureData>();
        semifinal = new ArrayList<FixtureData>();
        ganadores = new ArrayList<FixtureData>();
        finall = new ArrayList<FixtureData>();
        clasificados = new ArrayList<FixtureData>();
        clasificadosnextronda = new ArrayList<FixtureData>();
        empatadosmostrar = new ArrayList<FixtureData>();
        clasificadosdialogo = new ArrayList<ClasificadoData>();
        // Loads round 1. If no match in Fixture.equipos has ngrupo "1", llenar goes straight to
        // the end-of-pool handling.
        llenar();
        // Tapping the logo leaves the screen: user "1000" just closes it, anyone else is sent to
        // Perfil with the profile values from preferences.
        logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                logo.setEnabled(false);
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                String s = preferences.getString("idusuario", "");
                if (s.equals("1000")) {
                    finish();
                } else {
                    String result = preferences.getString("unombre", "");
                    String pais = preferences.getString("upais", "");
                    String avatar = preferences.getString("uavatar", "");
                    String genero = preferences.getString("ugenero", "");
                    String piel = preferences.getString("piel", "");
                    String peinado = preferences.getString("peinado", "");
                    String ojos = preferences.getString("ojos", "");
                    String camiseta = preferences.getString("camiseta", "");
                    Intent n = new Intent(ArmarPolla2.this, Perfil.class);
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
            }

        });
        // Steps back one group. At ng 1 the click only re-enables the next button.
        ante.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ante.setEnabled(false);
                if (ng == 1) {
                    sigui.setEnabled(true);
                } else {
                    // The id of the next octavos entry steps back with the round.
                    contaoc--;
                    ng--;
                    // llenaran is used rather than llenar because going back must also drop the
                    // octavos entry that the group added when it was confirmed.
                    llenaran();
                    ante.setEnabled(true);
                }
                ante.setEnabled(true);
            }

        });

        // Checks that every score was typed, then computes standings. clasificados continues into
        // dialogoclasificados, which either saves the round and loads the next or opens a dialog
        // first.
        sigui.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sigui.setEnabled(false);
                if (validarvacios()) {
                    Toast.makeText(ArmarPolla2.this, "Llene todos los campos",
                            Toast.LENGTH_SHORT).show();
                    sigui.setEnabled(true);
                } else {
                    clasificados();
                }

                sigui.setEnabled(true);
            }

        });

        // The extras carry the user's name, country and avatar; genero is read but not kept.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String user = extras.getString("name");
            String pai = extras.getString("pais");
            String av = extras.getString("avatar");
            extras.getString("genero");


            Log.d("user", user);
            Log.d("pais", pai);
            Log.d("avatar", av);

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            String result = preferences.getString("partes", "");
            tno.setText(user);
            tp.setText(pai);
            // When "partes" equals "no", a single avatar drawable is used. Any other value loads
            // the four layers named by the camiseta, piel, ojos and peinado preferences.
            if (result.equals("no")) {
                String avatar = preferences.getString("uavatar", "");
                ipe.setBackgroundDrawable(imagenes.getAssetImage(
                        getApplicationContext(), avatar).get());
                arri.setVisibility(View.INVISIBLE);
                aba.setVisibility(View.INVISIBLE);
            } else {
                ipe.setBackgroundDrawable(imagenes.getAssetImage(
                        getApplicationContext(), "circu").get());
                cami = preferences.getString("camiseta", "");
                pi = preferences.getString("piel", "");
                oj = preferences.getString("ojos", "");
                pei = preferences.getString("peinado", "");
                Log.d("camisa", cami);
                Log.d("pie", pi);
                Log.d("ojos", oj);
                Log.d("peinado", pei);

                // Avatar layers: body, arms, face and hair
                aq.id(cuerpo).image(
                        "http://www.assets-host.example/ws/assets/" + cami
                                + ".png", true, true, 400, 0, null, 0,
                        0.0F);
                // In these AQuery image calls the two true flags turn on memory and file caching
                // and 400 is the target width; the later arguments leave fallback, preset and
                // animation unset.
                aq.id(brasos).image(
                        "http://www.assets-host.example/ws/assets/" + pi
                                + ".png", true, true, 400, 0, null, 0,
                        0.0F);
                aq.id(cara).image(
                        "http://www.assets-host.example/ws/assets/" + oj
                                + ".png", true, true, 400, 0, null, 0,
                        0.0F);
                aq.id(pelo).image(
                        "http://www.assets-host.example/ws/assets/" + pei
                                + ".png", true, true, 400, 0, null, 0,
                        0.0F);

            }
        }
        listView.setClickable(false);
        lmundial.setBackgroundDrawable(imagenes.getAssetImage(getApplicationContext(),
                "logomun").get());
        rela.setBackgroundDrawable(imagenes.getAssetImagebitmap(
                getApplicationContext(), "fondogogol").get());
    }

    /**
     * Loads round ng: collects its matches into fixture, mirrors them into clasificados and the
     * parallel arrays, and shows them. With no matches it treats the pool as finished.
     */
    public void llenar() {

        // Both lists are cleared first, so one call never mixes matches of two rounds.
        clasificados.clear();
        fixture.clear();
        Log.d("NGGGGGGG", String.valueOf(ng));
        // Each knockout round is read only from its own list, keeping entries whose ngrupo text
        // equals ng.
        if (ng == 9) {
            for (int i = 0; i < octavos.size(); i++) {
                if (octavos.get(i).ngrupo.equals(String.valueOf(ng))) {
                    fixture.add(octavos.get(i));
                }
            }
            Log.d("TAMAÑO GLOBAL", "--------------------------------");
            Log.d("TAMAÑO GLOBAL", String.valueOf(Fixture.equipos.size()));
        }
        else if (ng == 10) {
            for (int i = 0; i < cuartos.size(); i++) {
                if (cuartos.get(i).ngrupo.equals(String.valueOf(ng))) {
                    fixture.add(cuartos.get(i));
                }
            }
            Log.d("TAMAÑO GLOBAL", "--------------------------------");
            Log.d("TAMAÑO GLOBAL", String.valueOf(Fixture.equipos.size()));
        }
        else if (ng == 11) {
            for (int i = 0; i < semifinal.size(); i++) {
                if (semifinal.get(i).ngrupo.equals(String.valueOf(ng))) {
                    fixture.add(semifinal.get(i));
                }
            }
            Log.d("TAMAÑO GLOBAL", "--------------------------------");
            Log.d("TAMAÑO GLOBAL", String.valueOf(Fixture.equipos.size()));
        }
        else if (ng == 12) {
            for (int i = 0; i < terceros.size(); i++) {
                if (terceros.get(i).ngrupo.equals(String.valueOf(ng))) {
                    fixture.add(terceros.get(i));
                }
            }
            Log.d("TAMAÑO GLOBAL", "--------------------------------");
            Log.d("TAMAÑO GLOBAL", String.valueOf(Fixture.equipos.size()));
        }
        else if (ng == 13) {
            for (int i = 0; i < finall.size(); i++) {
                if (finall.get(i).ngrupo.equals(String.valueOf(ng))) {
                    fixture.add(finall.get(i));
                }
            }
            Log.d("TAMAÑO GLOBAL", "--------------------------------");
            Log.d("TAMAÑO GLOBAL", String.valueOf(Fixture.equipos.size()));
        } else if (ng < 9) {
            // Group rounds, ng 1 to 8, come from the shared Fixture.equipos list, filtered by the
            // group number as text.
            for (int i = 0; i < Fixture.equipos.size(); i++) {
                if (Fixture.equipos.get(i).ngrupo.equals(String.valueOf(ng))) {
                    fixture.add(Fixture.equipos.get(i));
                }
            }
        }
        // The arrays are sized to this round's match count, replacing whatever the group dialog
        // left in them.
        pai1 = new String[fixture.size()];
        pai2 = new String[fixture.size()];
        idpai1 = new String[fixture.size()];
        idpai2 = new String[fixture.size()];
        resultado1 = new String[fixture.size()];
        resultado2 = new String[fixture.size()];
        puntos1 = new String[fixture.size()];
        puntos2 = new String[fixture.size()];
        for (int i = 0; i < fixture.size(); i++) {
            pai1[i] = fixture.get(i).equipo1;
            pai2[i] = fixture.get(i).equipo2;
            idpai1[i] = fixture.get(i).id1;
            idpai2[i] = fixture.get(i).id2;
            resultado1[i] = fixture.get(i).resultado1;
            resultado2[i] = fixture.get(i).resultado2;
            puntos1[i] = fixture.get(i).punto1;
            puntos2[i] = fixture.get(i).punto2;
            clasificados.add(fixture.get(i));
        }
        // An empty round means ng has moved past the final, or that no loaded match carries this
        // round number.
        if (fixture.size() != 0) {
            listView.setVisibility(View.VISIBLE);
            grupo.setVisibility(View.VISIBLE);
            sigui.setVisibility(View.VISIBLE);
            // Stepping back is for the group stage; the knockout rounds are built from it.
            ante.setVisibility(ng < 9 ? View.VISIBLE : View.INVISIBLE);
            grupo.setText(fixture.get(0).grupo);
            // The octavos entries arrive as first against second of one group each.
            // desmenuzaroctavos re-pairs them and sets the adapter itself, so the else branch is
            // not needed for this round.
            if (fixture.get(0).grupo.equals("Octavos de Final")) {
                desmenuzaroctavos();
                tlo.setVisibility(View.VISIBLE);
                tvi.setVisibility(View.VISIBLE);
            } else {
                Log.d("tamañopolla", String.valueOf(fixture.size()));
                listView.setAdapter(new UserItemAdapter(this,
                        android.R.layout.simple_list_item_1, fixture));
            }
        } else {
            // End of the pool. While "1vezapp" is still true the user is asked to confirm sending;
            // after that, the screen closes for user "1000" or moves on to the profile.
            SharedPreferences p = PreferenceManager
                    .getDefaultSharedPreferences(this);
            String us = p.getString("idusuario", "");
            boolean t = p.getBoolean("1vezapp"+us, true);
            if (t) {
                encuenta();
            } else {
                SharedPreferences p2 = PreferenceManager
                        .getDefaultSharedPreferences(this);
                String s2 = p2.getString("idusuario", "");
                if (s2.equals("1000")) {
                    finish();
                } else {
                    Toast.makeText(ArmarPolla2.this, "Gracias", Toast.LENGTH_SHORT)
                            .show();
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                    String result = preferences.getString("unombre", "");
                    String pais = preferences.getString("upais", "");
                    String avatar = preferences.getString("uavatar", "");
                    String genero = preferences.getString("ugenero", "");
                    String piel = preferences.getString("piel", "");
                    String peinado = preferences.getString("peinado", "");
                    String ojos = preferences.getString("ojos", "");
                    String camiseta = preferences.getString("camiseta", "");
                    Intent n = new Intent(this, Perfil.class);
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
            }

        }
    }

    /**
     * Reloads the round after the back button lowered ng. It differs from llenar by undoing what
     * the next step appended, and it leaves out the end-of-pool handling.
     */
    public void llenaran() {

        clasificados.clear();
        fixture.clear();
        Log.d("NGGGGGGG", String.valueOf(ng));
        Log.d("TAMAÑOOOOOOOOO CTMMM", String.valueOf(Fixture.equipos.size()));
        if (ng < 9) {
            for (int i = 0; i < Fixture.equipos.size(); i++) {
                if (Fixture.equipos.get(i).ngrupo.equals(String.valueOf(ng))) {
                    fixture.add(Fixture.equipos.get(i));
                }
            }
            // Drops the octavos entry appended when this group was last confirmed, which is the
            // last one since groups are confirmed in order. octavos must hold at least one entry
            // here.
            octavos.remove(octavos.size()-1);
            Log.d("QUITE -TAMAÑO", String.valueOf(octavos.size()));
        }
        if (ng == 9) {
            for (int i = 0; i < octavos.size(); i++) {
                if (octavos.get(i).ngrupo.equals(String.valueOf(ng))) {
                    fixture.add(octavos.get(i));
                }
            }
            // Each step back empties the list one round ahead of the round being reopened: back to
            // 9 clears cuartos, to 10 clears semifinal, to 11 clears finall. terceros is never
            // cleared here, and back to 12 keeps finall, which agregarotroarray builds only once.
            cuartos.clear();
        }
        if (ng == 10) {
            for (int i = 0; i < cuartos.size(); i++) {
                if (cuartos.get(i).ngrupo.equals(String.valueOf(ng))) {
                    fixture.add(cuartos.get(i));
                }
            }
            semifinal.clear();
        }
        if (ng == 11) {
            for (int i = 0; i < semifinal.size(); i++) {
                if (semifinal.get(i).ngrupo.equals(String.valueOf(ng))) {
                    fixture.add(semifinal.get(i));
                }
            }
            finall.clear();
        }
        if (ng == 12) {
            for (int i = 0; i < terceros.size(); i++) {
                if (terceros.get(i).ngrupo.equals(String.valueOf(ng))) {
                    fixture.add(terceros.get(i));
                }
            }
        }
        pai1 = new String[fixture.size()];
        pai2 = new String[fixture.size()];
        idpai1 = new String[fixture.size()];
        idpai2 = new String[fixture.size()];
        resultado1 = new String[fixture.size()];
        resultado2 = new String[fixture.size()];
        puntos1 = new String[fixture.size()];
        puntos2 = new String[fixture.size()];
        for (int i = 0; i < fixture.size(); i++) {
            pai1[i] = fixture.get(i).equipo1;
            pai2[i] = fixture.get(i).equipo2;
            idpai1[i] = fixture.get(i).id1;
            idpai2[i] = fixture.get(i).id2;
            resultado1[i] = fixture.get(i).resultado1;
            resultado2[i] = fixture.get(i).resultado2;
            puntos1[i] = fixture.get(i).punto1;
            puntos2[i] = fixture.get(i).punto2;
            clasificados.add(fixture.get(i));
        }
        // Unlike llenar, this leaves the back button's visibility as it was.
        if (fixture.size() != 0) {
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
                listView.setAdapter(new UserItemAdapter(this,
                        android.R.layout.simple_list_item_1, fixture));
            }
        } else {
            // With no matches for the reopened round, ng is reset to the first group without
            // reloading the list.
            ng=1;
        }
    }

	@Override
	public void onBackPressed() {
		// The system back key does not step through rounds: user "1000" just closes the screen,
		// anyone else goes to Perfil with the stored profile values.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		String idusuario = preferences.getString("idusuario", "");
		if (idusuario.equals("1000")) {
			this.finish();
		} else {

			String result = preferences.getString("unombre", "");
			String pais = preferences.getString("upais", "");

			String avatar = preferences.getString("uavatar", "");
			String genero = preferences.getString("ugenero", "");
			String piel = preferences.getString("piel", "");
			String peinado = preferences.getString("peinado", "");
			String ojos = preferences.getString("ojos", "");
			String camiseta = preferences.getString("camiseta", "");

			Intent n = new Intent(ArmarPolla2.this, Perfil.class);
			n.putExtra("name", result);
			n.putExtra("pais", pais);
			n.putExtra("avatar", avatar);
			n.putExtra("genero", genero);
			n.putExtra("piel", piel);
			n.putExtra("peinado", peinado);
			n.putExtra("ojos", ojos);
			n.putExtra("camiseta", camiseta);
			ArmarPolla2.this.startActivity(n);
			ArmarPolla2.this.finish();
		}

	}

	/**
	 * Asks for final confirmation once every round has been filled. Yes locks the pool for this
	 * user; no reopens the final for editing.
	 */
	public void encuenta() {
		new AlertDialog.Builder(ArmarPolla2.this).setTitle("Fensatec")
				.setCancelable(false)
				.setMessage("Ten presente que una vez env\u00edes la polla no podr\u00e1s cambiarla, solo revisar tus datos")
				.setPositiveButton(android.R.string.yes,
						// guarda
						new DialogInterface.OnClickListener() {

							// Storing false under "1vezapp" plus the user id is what later
							// disables score fields and hides the arrows for users other than
							// "1000".
							public void onClick(DialogInterface dialog, int which) {
								SharedPreferences preferencess = PreferenceManager
										.getDefaultSharedPreferences(ArmarPolla2.this);
								String us = preferencess.getString("idusuario", "");
								boolean tr = preferencess.getBoolean("1vezapp" + us, true);
								if (tr) {
									SharedPreferences preferences = PreferenceManager
											.getDefaultSharedPreferences(ArmarPolla2.this);
									SharedPreferences.Editor editur = preferences.edit();
									editur.putBoolean("1vezapp" + us, false); // value to store
									editur.commit();
								}
								if (us.equals("1000")) {
									ArmarPolla2.this.finish();
								} else {

									Toast.makeText(ArmarPolla2.this, "Gracias", Toast.LENGTH_SHORT).show();

									SharedPreferences preferences = PreferenceManager
											.getDefaultSharedPreferences(ArmarPolla2.this);
									String result = preferences.getString("unombre", "");
									String pais = preferences.getString("upais", "");

									String avatar = preferences.getString("uavatar", "");
									String genero = preferences.getString("ugenero", "");
									String piel = preferences.getString("piel", "");
									String peinado = preferences.getString("peinado", "");
									String ojos = preferences.getString("ojos", "");
									String camiseta = preferences.getString("camiseta", "");

									Intent n = new Intent(ArmarPolla2.this, Perfil.class);
									n.putExtra("name", result);
									n.putExtra("pais", pais);
									n.putExtra("avatar", avatar);
									n.putExtra("genero", genero);
									n.putExtra("piel", piel);
									n.putExtra("peinado", peinado);
									n.putExtra("ojos", ojos);
									n.putExtra("camiseta", camiseta);
									ArmarPolla2.this.startActivity(n);
									ArmarPolla2.this.finish();

									Log.d("tamañototal", String.valueOf(Fixture.equipos.size()));

									dialog.cancel();
								}
							}
						})
				.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// Setting ng to 13 reopens the final; llenar finds its entries in finall.
						ng = 13;
						llenar();
						dialog.cancel();
					}
				}).setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	/**
	 * Returns true if any match still has "-1", an empty text or null as a score; an empty fixture
	 * returns false.
	 */
	public boolean validarvacios() {
		// This local boolean hides the String field of the same name inside this method.
		boolean vacio = false;
		for (int i = 0; i < fixture.size(); i++) {
			if ("-1".equals(fixture.get(i).resultado1) || "-1".equals(fixture.get(i).resultado2)) {

				Log.d("vacio es 1:", String.valueOf(fixture.get(i).equipo1));
				Log.d("vacio es 2:", String.valueOf(fixture.get(i).equipo2));
				Log.d("vacio es re 1:", String.valueOf(fixture.get(i).resultado1));
				Log.d("vacio es re 2:", String.valueOf(fixture.get(i).resultado2));

				vacio = true;
			}
			// This runs separately from the "-1" check, so one match can log twice. Either check
			// alone marks the round as incomplete.
			if (TextUtils.isEmpty(fixture.get(i).resultado1) || TextUtils.isEmpty(fixture.get(i).resultado2)) {

				Log.d("vacio es 1:", String.valueOf(fixture.get(i).equipo1));
				Log.d("vacio es 2:", String.valueOf(fixture.get(i).equipo2));
				Log.d("vacio es re 1:", String.valueOf(fixture.get(i).resultado1));
				Log.d("vacio es re 2:", String.valueOf(fixture.get(i).resultado2));

				vacio = true;
			}
		}
		return vacio;
	}

	/**
	 * Turns the round's scores into standings: 3 points for a win, 1 each for a draw and 0 for a
	 * loss, summed per team name in map. The two highest become idc1/ep1 and idc2/ep2, then
	 * dialogoclasificados continues.
	 */
	public void clasificados() {
		// Reassigned for every match, so after the loop it reflects only the last match: true when
		// its two scores parsed.
		boolean nada = false;
		for (int i = 0; i < clasificados.size(); i++) {
			String clasi = "";
			int e1 =-1 ;
			int e2 =-1 ;
			// If resultado1 fails to parse, e1 becomes -1. If only resultado2 fails, e2 keeps its
			// starting -1. Either way the match is skipped below.
			try{
				e1 = Integer.parseInt(String.valueOf(clasificados.get(i).resultado1));
				e2 = Integer.parseInt(String.valueOf(clasificados.get(i).resultado2));
			}catch(Exception e){
				// an unparsable score marks the match as empty
				e1 = -1;
			}
			
			// Only matches with two usable scores add points, and a typed "-1" is treated the same
			// as an empty field.
			if (e1!=-1 && e2!=-1) {
				// primero
				nada = true;
				// Example: a 2-0 score gives the first team 3 points and the second 0.
				if (e1 > e2) {
					clasi = clasificados.get(i).equipo1;
					ClasificadoData c = new ClasificadoData();
					c.id = (clasificados.get(i).id1);
					c.nombre = (clasi);
					c.resultado = (clasificados.get(i).resultado1);
					c.tgru = String.valueOf(tigr);
					c.puntos = 3;
					c.id_fix = (clasificados.get(i).id_fix);
					c.ngrupo = (clasificados.get(i).ngrupo);
					c.grupo = (clasificados.get(i).grupo);
					c.tgru = String.valueOf(tigr);

					// Whatever the outcome, both punto1 and punto2 of the match are set to "3";
					// the per-team points live only in the records added to map.
					clasificados.get(i).punto1 = String.valueOf(3);

					addRecord(map, c);

					clasi = clasificados.get(i).equipo2;
					c = new ClasificadoData();
					c.id = (clasificados.get(i).id2);
					c.nombre = (clasificados.get(i).equipo2);
					c.resultado = (clasificados.get(i).resultado2);
					c.puntos = 0;
					c.id_fix = (clasificados.get(i).id_fix);
					c.ngrupo = (clasificados.get(i).ngrupo);
					c.grupo = (clasificados.get(i).grupo);
					c.tgru = String.valueOf(tigr);

					clasificados.get(i).punto2 = String.valueOf(3);

					addRecord(map, c);

				}
				// segundo
				if (e2 > e1) {
					clasi = clasificados.get(i).equipo1;
					ClasificadoData c = new ClasificadoData();
					c.id = (clasificados.get(i).id1);
					c.nombre = (clasificados.get(i).equipo1);
					c.resultado = (clasificados.get(i).resultado1);
					c.puntos = 0;
					c.id_fix = (clasificados.get(i).id_fix);
					c.ngrupo = (clasificados.get(i).ngrupo);
					c.grupo = (clasificados.get(i).grupo);
					c.tgru = String.valueOf(tigr);

					clasificados.get(i).punto1 = String.valueOf(3);

					addRecord(map, c);

					clasi = clasificados.get(i).equipo2;
					c = new ClasificadoData();
					c.id = (clasificados.get(i).id2);
					c.nombre = (clasi);
					c.resultado = (clasificados.get(i).resultado2);
					c.puntos = 3;
					c.id_fix = (clasificados.get(i).id_fix);
					c.ngrupo = (clasificados.get(i).ngrupo);
					c.grupo = (clasificados.get(i).grupo);
					c.tgru = String.valueOf(tigr);

					clasificados.get(i).punto2 = String.valueOf(3);

					addRecord(map, c);

				}
				// tercero
				if (e1 == e2) {

					// A draw, for example 1-1, gives each team 1 point.
					clasi = clasificados.get(i).equipo1;
					ClasificadoData c = new ClasificadoData();
					c.id = (clasificados.get(i).id1);
					c.nombre = (clasi);
					c.resultado = (clasificados.get(i).resultado1);
					c.puntos = 1;
					c.id_fix = (clasificados.get(i).id_fix);
					c.ngrupo = (clasificados.get(i).ngrupo);
					c.grupo = (clasificados.get(i).grupo);
					c.tgru = String.valueOf(tigr);

					clasificados.get(i).punto1 = String.valueOf(3);

					addRecord(map, c);

					clasi = clasificados.get(i).equipo2;
					c = new ClasificadoData();
					c.id = (clasificados.get(i).id2);
					c.nombre = (clasi);
					c.resultado = (clasificados.get(i).resultado2);
					c.puntos = 1;
					c.id_fix = (clasificados.get(i).id_fix);
					c.ngrupo = (clasificados.get(i).ngrupo);
					c.grupo = (clasificados.get(i).grupo);
					c.tgru = String.valueOf(tigr);

					clasificados.get(i).punto2 = String.valueOf(3);

					addRecord(map, c);
				}
			} else {
				Log.d("tamañoordenados", "nada");
				nada = false;
			}
		}

		// When the last match parsed, the standings are built from every record in map, including
		// teams from earlier matches.
		if (nada) {
			// map.values() comes back in hash order. The sort below is stable, so teams level on
			// points keep that order.
			posiciones = new ArrayList<ClasificadoData>(map.values());

			// Sorts ascending by points, so the leader ends up last. Example: points 1, 4, 4 and 7
			// keep that order, making the 7-point team ep1 and one of the 4-point teams ep2.
			Collections.sort(posiciones, new Comparator<ClasificadoData>() {
				@Override
				public int compare(ClasificadoData o1, ClasificadoData o2) {
					return (int) (o1.getPuntos() - o2.getPuntos());
				}
			});

			Log.d("equipo-puntos", "---------------------------------");
			for (ClasificadoData p : posiciones) {
				Log.d("equipo-puntos", String.valueOf(p.nombre + "-" + p.getPuntos()));
			}

			// empates
			if (ng < 9) {

				// Only group rounds look for teams level on points. Knockout rounds settle draws
				// match by match in dialogoclasificados.
				calcularempates();

			}
			// Needs at least two teams in map, which any scored match between two differently
			// named teams provides.
			idc1 = posiciones.get(posiciones.size() - 1).id;
			ep1 = posiciones.get(posiciones.size() - 1).nombre;
			res1 = posiciones.get(posiciones.size() - 1).resultado;
			pt1 = String.valueOf(posiciones.get(posiciones.size() - 1).puntos);
			idc2 = posiciones.get(posiciones.size() - 2).id;
			ep2 = posiciones.get(posiciones.size() - 2).nombre;
			res2 = posiciones.get(posiciones.size() - 2).resultado;
			pt2 = String.valueOf(posiciones.get(posiciones.size() - 2).puntos);
			// Runs for knockout rounds too. There, idc1 and idc2 also come from these standings
			// and travel with each saved match.
			dialogoclasificados();
		} else {
			// Reached when the last match of the round has no usable score.
			Toast.makeText(ArmarPolla2.this, "vacios 1 y 2", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Chooses the next step from the title of the first match. Knockout rounds look for drawn
	 * matches and either open the draw dialog or save and move on. Any other title is a group,
	 * whose result dialog confirms first and second place.
	 */
	public void dialogoclasificados(){
		
		if(fixture.get(0).grupo.equals("Octavos de Final")){
			
			// Both draw lists are cleared, so only this round's draws count.
			this.ems.clear();
			this.empatadosmostrar.clear();
			
			// compararempates sorts each match: draws go to empatadosmostrar and ems, winners to
			// clasificadosdialogo.
			for(int j=0;j<this.fixture.size();j++){
				compararempates(this.fixture.get(j),j);
			}
			
			// Any draw sends the round through dialogogogo, whose pass button finishes the save.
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

   	    		// Each match is handed to an RScoreusuario task together with the user id, its
   	    		// group, team ids and scores, the avatar id, and idc1 and idc2.
   	    		for(int h=0;h<this.fixture.size();h++){
					
   	    			RScoreusuario tarea = new RScoreusuario(this,us,fixture.get(h).ngrupo,fixture.get(h).id_fix,fixture.get(h).id1,
   	    					fixture.get(h).id2,fixture.get(h).resultado1,fixture.get(h).resultado2,av,idc1,idc2);
   	    		        tarea.execute("http://api.futbolpool.example/ws/api/crearpollaxgrupo");
   	    		        
   	    		        Log.d("tFixtureActual",us+"  "+fixture.get(h).ngrupo+"  "+fixture.get(h).id_fix+"  "+fixture.get(h).id1+"  "+
   	        					fixture.get(h).id2+"  "+fixture.get(h).resultado1+"  "+fixture.get(h).resultado2+"  "+av+"  "+idc1+"  "+idc2);						
   					}
   					
   					// agregarotroarray builds the next round from fixture, so it has to run before
   					// fixture is cleared.
   					agregarotroarray();
   					this.clasificadosdialogo.clear();
   					
   					fixture.clear();
   					posiciones.clear();
   					map.clear();					
   					// Moving ng forward before llenar makes it load the next round's list.
   					ng++;
   					llenar();
				
			}
				
		}
		else{
			// Quarterfinals, ng 10, follow the same flow.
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
	   					// Like the Octavos branch and the Final branch, this one also empties
	   					// clasificadosdialogo before reloading.
	   					this.clasificadosdialogo.clear();
	   					
	   					this.fixture.clear();
	   					this.posiciones.clear();
   						this.map.clear();					
	   					ng++;
	   					llenar();
					
				}
				
			}
			else{
				// Semifinals, ng 11, follow the same flow; here compararempates also collects the
				// losers into terceros.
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
			   					posiciones.clear();
			   					map.clear();					
			   					ng++;
			   					llenar();
					}
					
				}
				else{
					
					// The third place match, ng 12, follows the same flow and then leads to the
					// final.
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
				   					posiciones.clear();
				   					map.clear();					
				   					ng++;
				   					llenar();
						}
						
					}
					else{
						
						// The final, ng 13. Draws are read from finall rather than fixture. The
						// final is built with ngrupo "13", so at this round fixture holds the same
						// entries in the same order, and the index passed to compararempates fits
						// both lists.
						if(fixture.get(0).grupo.equals("Final")){
							
							this.ems.clear();
							this.empatadosmostrar.clear();
							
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
					   					
					   					// At ng 13, agregarotroarray adds nothing. The increment
					   					// that follows takes ng past the last round, so llenar
					   					// reaches the end-of-pool handling.
					   					agregarotroarray();
					   					this.clasificadosdialogo.clear();
					   					
					   					this.fixture.clear();
					   					this.posiciones.clear();
				   						this.map.clear();	
					   					ng++;
					   					llenar();
							}
							
						}
						else{
							
							// Opens the group result dialog. It shows the top two teams from the
							// standings and, when calcularempates found level teams, arrows to
							// pick among them.
							final Dialog alertDialog = new Dialog(this);
							alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);			
	    					
	    					alertDialog.setContentView(R.layout.e_pasan);
	    					alertDialog.setCancelable(false);
	    					
	    					final TextView t=(TextView)alertDialog.findViewById(R.id.tpai1);
	    					final TextView t2=(TextView)alertDialog.findViewById(R.id.tpai2);
	    					final TextView men=(TextView)alertDialog.findViewById(R.id.textViewm);
	    					
	    					final ImageView i1=(ImageView)alertDialog.findViewById(R.id.pai1);
	    					final ImageView i2=(ImageView)alertDialog.findViewById(R.id.pai2);
	    					// For the rest of this branch this ImageView hides the back button
	    					// field; the listeners below act on the dialog arrow.
	    					final ImageView ante=(ImageView)alertDialog.findViewById(R.id.iante);
	    					final ImageView next=(ImageView)alertDialog.findViewById(R.id.inext);
	    					final Button pasar=(Button)alertDialog.findViewById(R.id.button1pas);
	    					pasar.setBackgroundDrawable(imagenes.getAssetImage(this,"btn").get());
	    					
	    					TextView title=(TextView)alertDialog.findViewById(R.id.et);
	    					
	    					// The four em views are stored in fields, but here they are only
	    					// hidden.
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
	    					
	    					// With exactly two level teams this message is set; an en1 of "2"
	    					// replaces it below.
	    					if(this.empatados.size()==2){
	    						
	    						men.setText("Tiene dos equipos empatados en la primera posicion, escoja primer y segundo lugar.");
	    						
	    					}
	    					
	    					if(!(this.en1.equals(""))){
	    						
	    						// First place is shared, so both arrows cycle through all level
	    						// teams and the arrays hold every candidate on both sides.
	    						if(en1.equals("1")){
	    							
	    							ante.setEnabled(true);
			   	    				next.setEnabled(true);
	    							
	    							// The arrays are replaced, so the list's parallel arrays for
	    							// this group are gone until llenar runs again.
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
	    							
	    							// Example: with two level teams the arrays hold two candidates
	    							// each, and each arrow alternates between them.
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
	    						
	    						// Only second place is shared, so only the second arrow cycles
	    						// through the level teams.
	    						if(en1.equals("2")){
	    							
	    							men.setText("Tiene equipos empatados para el segundo lugar, escoja uno.");		    							
	    							
	    							this.pai1=new String[empatados.size()];
	    							this.pai2=new String[empatados.size()];
	    							
	    							this.idpai1=new String[empatados.size()];
	    							this.idpai2=new String[empatados.size()];
	    							
	    							this.resultado1=new String[empatados.size()];
	    							this.resultado2=new String[empatados.size()];
	    							
	    							this.puntos1=new String[empatados.size()];
	    							this.puntos2=new String[empatados.size()];
	    							
	    							// Only the second-side arrays are filled; the first-side ones
	    							// stay null because the first arrow cannot be used.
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
	    							
	    							// The first arrow is hidden and disabled, so cambio1 is not
	    							// set and first place keeps the standings leader.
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
	    						
	    						// No tie: the standings decide both places, so the message and
	    						// both arrows are hidden.
	    						men.setVisibility(View.INVISIBLE);
	    						ante.setVisibility(View.INVISIBLE);
	    						next.setVisibility(View.INVISIBLE);
	    						ante.setEnabled(false);
		    					next.setEnabled(false);
	    						
	    					}
	    					
	    					// After the pool was sent, users other than "1000" see the arrows
	    					// hidden, so the result can only be viewed.
	    					SharedPreferences sharedPrefes=PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		    				String us=sharedPrefes.getString("idusuario", "");
		    				boolean tr=sharedPrefes.getBoolean("1vezapp"+us, true);
		    				
		    				if(!us.equals("1000")){

	    					if(!tr){
	    					
	    					ante.setVisibility(View.INVISIBLE);
	    					next.setVisibility(View.INVISIBLE);					
	    										
	    					}
		    				}
	    					
	    					// The dialog opens on the standings' top two. Arrow clicks change both
	    					// what is shown and the ids that get saved.
	    					t.setText(ep1);
	    					t2.setText(ep2);
	    					
	    					// The flag images are looked up by team name in the app assets.
	    					i1.setImageDrawable(imagenes.getAssetImage(this,ep1).get());
	    					i2.setImageDrawable(imagenes.getAssetImage(this, ep2).get());				
	    					
	    					// First arrow: shows candidate p1 in first place, records it in au1,
	    					// iau1, re1, pu1 and idc1, then moves p1 on.
	    					ante.setOnClickListener(new View.OnClickListener() {			
	    						@Override
	    						public void onClick(View v) {			
	    						
	    							ante.setEnabled(false);
	    							
	    							cambio1="si";
	    								    								
	    							// Wrap-around: once p1 passes the last candidate it restarts
	    							// at 0. Example: with two candidates, successive clicks show
	    							// index 0, 1, 0, 1.
	    							if(p1>=pai1.length){
	    								
	    								p1=0;    			    				
	    								au1=pai1[p1];
	    								iau1=idpai1[p1];
	    								re1=resultado1[p1];
	    								pu1=puntos1[p1];
	    								idc1=iau1;    			    				    			    				
	    								
	    									i1.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this,au1).get());
	    									t.setText(au1);				   	    				
	    									p1=p1+1;
				    				
	    									ante.setEnabled(true);
	    								
	    							}
	    							else{        			    		    			
	    								// Normal step: show the candidate at p1, then point p1 at
	    								// the next one.
	    								au1=pai1[p1];
	    								iau1=idpai1[p1];
	    								re1=resultado1[p1];
	    								pu1=puntos1[p1];
				    				idc1=iau1;    			    				    			    				
	    								p1=p1+1;    			    				
	    								
	    								i1.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this,au1).get());
	    								t.setText(au1);				   	    				
	    								
	    								ante.setEnabled(true);
	    								
	    								}
	    								
	    							ante.setEnabled(true);
	    											
	    						}
	    					});
	    					
	    					// Second arrow: the same cycle for second place, using p2, the pai2
	    					// arrays and idc2.
	    					next.setOnClickListener(new View.OnClickListener() {			
	    						@Override
	    						public void onClick(View v) {			
	    					
	    							next.setEnabled(false);
	    							
	    							cambio2="si";
	    								    								
	    							// Wrap-around for the second arrow, the same as for the first.
	    							if(p2>=pai2.length){
	    								
	    								p2=0;    			    				
	    								
	    								au2=pai2[p2];
	    								iau2=idpai2[p2];
	    								re2=resultado2[p2];
	    								pu2=puntos2[p2];
	    								idc2=iau2;
	    								
	    								i2.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this,au2).get());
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

	    								i2.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this,au2).get());
	    								t2.setText(au2);				   	    				  	    				    
			    				
	    								next.setEnabled(true);				   	    				
	    							}    	    				
	    							
	    							next.setEnabled(true);
	    							
	    						}
	    					});
	    					
	    					// Pass button: refuses the same team in both places, otherwise saves
	    					// the group's matches and moves on to the next group.
	    					pasar.setOnClickListener(new View.OnClickListener() {			
	    						@Override
	    						public void onClick(View v) {			
	    					
	    							pasar.setEnabled(false);
	    							pa="";
	    							
	    							// TextUtils.equals also treats two nulls as equal, so two
	    							// unset ids are refused too.
	    							if(!TextUtils.equals(idc1, idc2)){
		    							
			    					    // acá traigo los datos de la preferencia y asigno los pronósticos
			    					    
			    					    SharedPreferences sharedPrefes=PreferenceManager.getDefaultSharedPreferences(ArmarPolla2.this.getBaseContext());
			    					    	String us=sharedPrefes.getString("idusuario", "");
			    					    	String av=sharedPrefes.getString("idavatar", "");
			    					    	
			    					    	sharedPrefes.getString("grabar"+us+fixture.get(0).ngrupo,"");    		
				   	    		 		    
			    					    	// Each match of the group goes to its own
			    					    	// RScoreusuario task together with the chosen first
			    					    	// and second ids.
			    					    	for(int h=0;h<fixture.size();h++){
			    	    						
				   	    	    			RScoreusuario tarea = new RScoreusuario(ArmarPolla2.this,us,fixture.get(h).ngrupo,fixture.get(h).id_fix,fixture.get(h).id1,
				   	    	    					fixture.get(h).id2,fixture.get(h).resultado1,fixture.get(h).resultado2,av,idc1,idc2);
				   	    	    		        tarea.execute("http://api.futbolpool.example/ws/api/crearpollaxgrupo");
				   	    	    		        
				   	    	    		        Log.d("tFixtureActual",us+"  "+fixture.get(h).ngrupo+"  "+fixture.get(h).id_fix+"  "+fixture.get(h).id1+"  "+
				   	    	        					fixture.get(h).id2+"  "+fixture.get(h).resultado1+"  "+fixture.get(h).resultado2+"  "+av+"  "+idc1+"  "+idc2);
				   	    	    		        
				   	    					}
				   	    					
				   	    					// Marks the group as saved under "grabar" plus the
				   	    					// user id, the group number and "0".
				   	    					SharedPreferences.Editor editor=sharedPrefes.edit();    		        				
				   	    					editor.putString("grabar"+us+fixture.get(0).ngrupo+"0","si");
				   	    					editor.commit();
			    					
			    					// Appends this group's octavos entry from the picked or
			    					// default teams, so it must run before cambio1 and cambio2 are
			    					// reset.
			    					agregarotroarray();
						   					
						   					fixture.clear();
						   					posiciones.clear();
						   					map.clear();					
						   					ng++;
						   					// The flags go back to "" so the next group starts
						   					// from its own standings.
						   					cambio1="";
							    			cambio2="";
						   					llenar();
			    					
			    					// llenar has already loaded the next round by the time this
			    					// dialog closes.
			    					alertDialog.cancel();
			    					
	    							}
	    							else{
	    								
	    								// Reached when both arrows were cycled to the same team;
	    								// the dialog stays open for another pick.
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

	// Sums the points of a record into the entry with the same name, or inserts it
	private void addRecord(Map<String, ClasificadoData> map, ClasificadoData record) {
		// Keyed by team name, so every record with the same name adds into one entry.
		ClasificadoData inMap = map.get(record.nombre);
		if (inMap == null) {
			inMap = record;
		} else {
			// Only points are summed; the stored entry keeps the id, score and fixture fields of
			// the first record seen for that team. Example: two wins and a draw give 3 + 3 + 1 =
			// 7.
			inMap.setPuntos(inMap.puntos + record.puntos);
		}
		// On the update path this puts back the same object; on the insert path it stores the new
		// record.
		map.put(record.nombre, inMap);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// imagenes must be set before the activity is destroyed, since liberarMemoria dereferences it.
		liberarMemoria();
		finish();
		// System.gc only asks the runtime to collect, which it may decline.
		System.gc();
	}

	public void liberarMemoria() {
		// Hands bitmap cleanup to Imagenes.
		imagenes.recycleBitmaps();
	}

	/**
	 * Finds teams level on points in a group by comparing the first four sorted standings. Because
	 * posiciones is sorted ascending, index 3 is first place, 2 second, 1 third and 0 fourth; the
	 * cases run from the widest tie down.
	 */
	public void calcularempates() {

		// State from the previous group is cleared first, so a group with no tie leaves en1 as ""
		// and empatados empty.
		empatados.clear();
		en1 = "";
		mostrar = "";
		// Needs at least four entries in posiciones. The (int) cast drops any fraction of the
		// points before they are compared.
		int pun1 = (int) posiciones.get(0).getPuntos();
		int pun2 = (int) posiciones.get(1).getPuntos();
		int pun3 = (int) posiciones.get(2).getPuntos();
		int pun4 = (int) posiciones.get(3).getPuntos();

		// All four teams are level, so every team is a candidate for first.
		if (pun1 == pun2 && pun1 == pun3 && pun1 == pun4) {
			en1 = "1";

			empatados.add(posiciones.get(0));
			empatados.add(posiciones.get(1));
			empatados.add(posiciones.get(2));
			empatados.add(posiciones.get(3));

		} else if (pun1 == pun2 && pun3 == pun4) {
			// Bottom pair level and top pair level, for example 1, 1, 6, 6: only the top two
			// matter, so they are the candidates and first place is open.
			en1 = "1";

			empatados.add(posiciones.get(2));
			empatados.add(posiciones.get(3));

		} else if (pun1 == pun2 && pun1 == pun3) {
			// The lowest three are level and first is clear, for example 3, 3, 3, 9: second place
			// is shared among those three.
			en1 = "2";

			empatados.add(posiciones.get(1));
			empatados.add(posiciones.get(2));
			empatados.add(posiciones.get(0));

		} else if (pun2 == pun3 && pun2 == pun4) {
			// The top three are level, for example 0, 5, 5, 5: first place is shared by three
			// teams.
			en1 = "1";

			empatados.add(posiciones.get(1));
			empatados.add(posiciones.get(2));
			empatados.add(posiciones.get(3));

		} else if (pun2 == pun3) {
			// Second and third are level and first is clear. Example: points 1, 4, 4, 7 give en1
			// "2" with the two 4-point teams as candidates.
			en1 = "2";

			empatados.add(posiciones.get(1));
			empatados.add(posiciones.get(2));
		} else if (pun3 == pun4) {
			// Only the top two are level, for example points 0, 3, 6, 6, so first place is shared
			// by them.
			en1="1";
			mostrar = "si";

			empatados.add(posiciones.get(2));
			empatados.add(posiciones.get(3));
		}
		// Ties that touch neither first nor second, such as 1, 1, 4, 7, match no case and leave
		// en1 empty.
		Log.d("empatadossize", String.valueOf(empatados.size()));

	}

	/**
	 * Sorts one knockout match: a draw is queued for the draw dialog, and a win adds the winner to
	 * clasificadosdialogo. During the semifinals, ng 11, the loser also starts a third place
	 * entry. Both scores must parse as integers.
	 */
	public void compararempates(FixtureData n1, int id) {

		if (Integer.parseInt(n1.resultado1) == Integer.parseInt(n1.resultado2)) {
			ems.add("1");
			// The drawn match is taken from fixture at the given index, not from n1, so callers
			// must pass an index that lines up with fixture.
			empatadosmostrar.add(fixture.get(id));
		} else if (Integer.parseInt(n1.resultado1) > Integer
				.parseInt(n1.resultado2)) {
			ClasificadoData c = new ClasificadoData();
			c.id = n1.id1;
			c.nombre = n1.equipo1;
			c.resultado = n1.resultado1;
			// Points come from the match's punto1 text, which must be numeric.
			c.puntos = Integer.parseInt(n1.punto1);
			c.id_fix = n1.id_fix;
			c.ngrupo = n1.ngrupo;
			c.grupo = n1.grupo;
			c.tgru = String.valueOf(tigr);
			// posi carries the bracket position, which metodoarray sorts by.
			c.posi = n1.position;

			clasificadosdialogo.add(c);


			// Each decided semifinal adds its own half-filled third place entry with the loser on
			// side 1. If no semifinal was drawn, comparator later clears terceros and builds the
			// match whole.
			if (ng == 11) {
				FixtureData ft = new FixtureData();
				ft.grupo = "Tercero y Cuarto";
				ft.id_fix = "71";
				ft.position ="1";
				ft.id1 = n1.id2;
				ft.resultado1 = n1.resultado2;
				ft.equipo1 = n1.equipo2;
				ft.punto1 = n1.punto2;
				ft.ngrupo = "12";

				// "2" records that side 2 of this entry is still empty, for agregararraydialogo to
				// fill with the drawn semifinal's loser.
				vacio="2";

				terceros.add(ft);
			}

		} else if (Integer.parseInt(n1.resultado2) > Integer
				.parseInt(n1.resultado1)) {
			ClasificadoData c = new ClasificadoData();
			c.id = n1.id2;
			c.nombre = n1.equipo2;
			c.resultado = n1.resultado2;
			c.puntos = Integer.parseInt(n1.punto2);
			c.id_fix = n1.id_fix;
			c.ngrupo = n1.ngrupo;
			c.grupo = n1.grupo;
			c.tgru = String.valueOf(tigr);
			c.posi = n1.position;

			clasificadosdialogo.add(c);


			if (ng == 11) {
				FixtureData ft = new FixtureData();
				ft.grupo = "Tercero y Cuarto";
				ft.id_fix = "71";
				ft.ngrupo = "12";
				ft.id2 = n1.id1;
				ft.resultado2 = n1.resultado1;
				ft.equipo2 = n1.equipo1;
				ft.position ="1";
				ft.punto2 = n1.punto1;


				// Mirror case: the loser went on side 2, so "1" marks side 1 as open.
				vacio="1";

				terceros.add(ft);
			}
			Log.d("pasa", c.nombre + " " + c.id);
		}

		Log.d("tamañoo", String.valueOf(empatadosmostrar.size()));

		Log.d("pasaaa", String.valueOf(empatadosmostrar.size()));
		Log.d("Los que pasannn", String.valueOf(clasificadosdialogo.size()));

	}

	/**
	 * Builds the next round from the current one when no dialog was needed: a group's octavos
	 * entry, the quarterfinals, the semifinals, the third place match or the final. At ng 13 it
	 * adds nothing.
	 */
	public void agregarotroarray() {

		String titu = "";
		if(ng<9){
			titu = "Octavos de Final";

		// The teams in the octavos entry depend on the arrows: cambio1 "si" takes the first-place
		// pick from au1, and cambio2 "si" takes the second from au2. Otherwise the standings' ep1
		// and ep2 are used.
		if (cambio1.equals("") && cambio2.equals("")) {
			FixtureData f = new FixtureData();
			f.grupo = titu;
			// Example: the first group confirmed gets id_fix "57", the eighth "64".
			f.id_fix = String.valueOf(contaoc);
			f.id1 = idc1;
			f.resultado1 = res1;
			f.equipo1 = ep1;

			f.id2 = idc2;
			f.resultado2 = res2;
			f.equipo2 = ep2;

			// ngrupo "9" is what llenar filters on when it loads the octavos round.
			f.ngrupo ="9";
			f.punto1 = String.valueOf(pt1);
			f.punto2 = String.valueOf(pt2);
			octavos.add(f);

			Log.d("AGREGO:", f.equipo1 + "-" + f.equipo2);

		} else if (cambio1.equals("si") && cambio2.equals("")) {
			FixtureData f = new FixtureData();
			f.grupo = "Octavos de Final";
			f.id_fix = String.valueOf(contaoc);
			f.id1 = iau1;
			f.resultado1 = re1;
			f.equipo1 = au1;

			f.id2 = idc2;
			f.resultado2 = res2;
			f.equipo2 = ep2;

			f.punto1 = String.valueOf(pu1);
			f.punto2 = String.valueOf(pt2);
			f.ngrupo ="9";
			octavos.add(f);
			Log.d("AGREGO:", f.equipo1 + "-" + f.equipo2);

		} else if (cambio1.equals("") && cambio2.equals("si")) {
			FixtureData f = new FixtureData();
			f.grupo = "Octavos de Final";
			f.id_fix = String.valueOf(contaoc);
			f.id1 = idc1;
			f.resultado1 = res1;
			f.equipo1 = ep1;

			f.id2 = iau2;
			f.resultado2 = re2;
			f.equipo2 = au2;
			f.ngrupo ="9";
			f.punto1 = String.valueOf(pt1);
			f.punto2 = String.valueOf(pu2);
			octavos.add(f);
			Log.d("AGREGO:", f.equipo1 + "-" + f.equipo2);


		} else if (cambio1.equals("si") && cambio2.equals("si")) {
			FixtureData f = new FixtureData();
			f.grupo = "Octavos de Final";
			f.id_fix = String.valueOf(contaoc);
			f.id1 = iau1;
			f.resultado1 = re1;
			f.equipo1 = au1;

			f.id2 = iau2;
			f.resultado2 = re2;
			f.equipo2 = au2;


			f.ngrupo ="9";
			f.punto1 = String.valueOf(pu1);
			f.punto2 = String.valueOf(pu2);
			octavos.add(f);
			Log.d("AGREGO:", f.equipo1 + "-" + f.equipo2+"-"+f.position);

		}
			Log.d("TAMAÑO GLOBAL", "--------------------------------");
			Log.d("TAMAÑO GLOBAL", String.valueOf(octavos.size()));

		// Moves the id on for the next group.
		contaoc++;
	}

		 // At ng 9, fixture is in bracket order from desmenuzaroctavos, so winners of neighbouring
		 // matches meet: 1st against 2nd as 65, 5th against 6th as 66, 3rd against 4th as 67, and
		 // 7th against 8th as 68.
		 if (ng == 9) {
			 titu = "Cuartos de Final";

			comparator(fixture.get(0), fixture.get(1), 65, titu, "10",cuartos);
			// contaoc advances here as it does in metodoarray, though the quarterfinal ids are
			// fixed numbers.
			contaoc++;
			comparator(fixture.get(4), fixture.get(5), 66, titu, "10",cuartos);
			contaoc++;
			comparator(fixture.get(2), fixture.get(3), 67, titu, "10",cuartos);
			contaoc++;
			comparator(fixture.get(6), fixture.get(7), 68, titu, "10",cuartos);

			Log.d("TAMAÑO GLOBAL", "--------------------------------");
			Log.d("TAMAÑO TOTALLLLLLLL este array cuartos", String.valueOf(cuartos.size()));
		} else if (ng == 10) {
			 titu = "SemiFinal";

			// Semifinals: the winners of the first two quarterfinals meet as 69, the winners of
			// the last two as 70.
			comparator(fixture.get(0), fixture.get(1), 69, titu, "11",semifinal);
			comparator(fixture.get(2), fixture.get(3), 70, titu, "11",semifinal);
			 Log.d("TAMAÑO GLOBAL", "--------------------------------");
			 Log.d("TAMAÑO GLOBAL", String.valueOf(semifinal.size()));

			Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(semifinal.size()));

		} else if (ng == 11) {
			titu  = "Tercero y Cuarto";
			// Third place: ngrupo "12" makes comparator keep the two losers and replace whatever
			// terceros held; the two winners are not stored here.
			comparator(fixture.get(0), fixture.get(1), 71, titu, "12",terceros);
			 Log.d("TAMAÑO GLOBAL", "--------------------------------");
			 Log.d("TAMAÑO GLOBAL", String.valueOf(terceros.size()));
			Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(terceros.size()));

		} else if (ng == 12) {
			 titu = "Final";

			// The final is built from the semifinal winners only if metodoarray has not already
			// added it after a drawn semifinal.
			if (finall.size() == 0) {
				comparator(semifinal.get(0), semifinal.get(1), 72, titu,"13",finall);
			}

			 Log.d("TAMAÑO GLOBAL", "--------------------------------");
			 Log.d("TAMAÑO GLOBAL", String.valueOf(finall.size()));
			 Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(finall.size()));
		}



	}

	/**
	 * Turns the eight octavos entries, each first against second of one group, into crossed
	 * pairings in bracket order, then shows them. fixture must hold at least eight matches.
	 */
	public void desmenuzaroctavos(){


		// The second team of each match is saved first because the swaps below overwrite it.
		String p0id2,p0idresultado2,p0idequipo2,p0idpunto2;
		String p1id2,p1idresultado2,p1idequipo2,p1idpunto2;
		String p2id2,p2idresultado2,p2idequipo2,p2idpunto2;
		String p3id2,p3idresultado2,p3idequipo2,p3idpunto2;
		String p4id2,p4idresultado2,p4idequipo2,p4idpunto2;
		String p5id2,p5idresultado2,p5idequipo2,p5idpunto2;
		String p6id2,p6idresultado2,p6idequipo2,p6idpunto2;
		String p7id2,p7idresultado2,p7idequipo2,p7idpunto2;

		ordenalo =1;
		p0id2 = fixture.get(0).id2;
		p0idresultado2 =fixture.get(0).resultado2;
		p0idequipo2 = fixture.get(0).equipo2;
		p0idpunto2 = fixture.get(0).punto2;

		p1id2 = fixture.get(1).id2;
		p1idresultado2 = fixture.get(1).resultado2;
		p1idequipo2 = fixture.get(1).equipo2;
		p1idpunto2 = fixture.get(1).punto2;

		p2id2 = fixture.get(2).id2;
		p2idresultado2 = fixture.get(2).resultado2;
		p2idequipo2 = fixture.get(2).equipo2;
		p2idpunto2 = fixture.get(2).punto2;

		p3id2 = fixture.get(3).id2;
		p3idresultado2 = fixture.get(3).resultado2;
		p3idequipo2 = fixture.get(3).equipo2;
		p3idpunto2 = fixture.get(3).punto2;

		p4id2 = fixture.get(4).id2;
		p4idresultado2 =fixture.get(4).resultado2;
		p4idequipo2 = fixture.get(4).equipo2;
		p4idpunto2 = fixture.get(4).punto2;

		p5id2 = fixture.get(5).id2;
		p5idresultado2 = fixture.get(5).resultado2;
		p5idequipo2 = fixture.get(5).equipo2;
		p5idpunto2 = fixture.get(5).punto2;

		p6id2 = fixture.get(6).id2;
		p6idresultado2 = fixture.get(6).resultado2;
		p6idequipo2 = fixture.get(6).equipo2;
		p6idpunto2 = fixture.get(6).punto2;


		p7id2 = fixture.get(7).id2;
		p7idresultado2 =fixture.get(7).resultado2;
		p7idequipo2 = fixture.get(7).equipo2;
		p7idpunto2 = fixture.get(7).punto2;


		// Swap the second teams between each pair of groups and set the bracket position


		fixture.get(0).id2 = p1id2;
		// Example: groups A and B in entries 0 and 1 become first of A against second of B, and
		// first of B against second of A.
		fixture.get(0).resultado2 = p1idresultado2;
		fixture.get(0).equipo2 = p1idequipo2;
		fixture.get(0).punto2 = p1idpunto2;
		fixture.get(0).position = "1";

		fixture.get(1).id2 = p0id2;
		fixture.get(1).resultado2 = p0idresultado2;
		fixture.get(1).equipo2 = p0idequipo2;
		fixture.get(1).punto2 = p0idpunto2;
		fixture.get(1).position = "3";


		fixture.get(2).id2 = p3id2;
		fixture.get(2).resultado2 = p3idresultado2;
		fixture.get(2).equipo2 = p3idequipo2;
		fixture.get(2).punto2 = p3idpunto2;
		fixture.get(2).position = "2";


		fixture.get(3).id2 = p2id2;
		fixture.get(3).resultado2 = p2idresultado2;
		fixture.get(3).equipo2 = p2idequipo2;
		fixture.get(3).punto2 = p2idpunto2;
		fixture.get(3).position = "4";


		fixture.get(4).id2 = p5id2;
		fixture.get(4).resultado2 = p5idresultado2;
		fixture.get(4).equipo2 = p5idequipo2;
		fixture.get(4).punto2 = p5idpunto2;
		fixture.get(4).position = "5";


		fixture.get(5).id2 = p4id2;
		fixture.get(5).resultado2 = p4idresultado2;
		fixture.get(5).equipo2 = p4idequipo2;
		fixture.get(5).punto2 = p4idpunto2;
		fixture.get(5).position = "7";


		fixture.get(6).id2 = p7id2;
		fixture.get(6).resultado2 = p7idresultado2;
		fixture.get(6).equipo2 = p7idequipo2;
		fixture.get(6).punto2 = p7idpunto2;
		fixture.get(6).position = "6";


		fixture.get(7).id2 = p6id2;
		fixture.get(7).resultado2 = p6idresultado2;
		fixture.get(7).equipo2 = p6idequipo2;
		fixture.get(7).punto2 = p6idpunto2;
		fixture.get(7).position = "8";


		// Reorder the matches by bracket position

		FixtureData p0 = fixture.get(0);
		// Taking matches in the order 0, 2, 1, 3, 4, 6, 5, 7 puts positions 1 to 8 in sequence.
		FixtureData p1 = fixture.get(2);
		FixtureData p2 = fixture.get(1);
		FixtureData p3 = fixture.get(3);
		FixtureData p4 = fixture.get(4);
		FixtureData p5 = fixture.get(6);
		FixtureData p6 = fixture.get(5);
		FixtureData p7 = fixture.get(7);


		// The swapped objects are the same ones held in octavos; only fixture's order changes.
		fixture.clear();

		fixture.add(p0);
		fixture.add(p1);
		fixture.add(p2);
		fixture.add(p3);
		fixture.add(p4);
		fixture.add(p5);
		fixture.add(p6);
		fixture.add(p7);

		Log.d("posicion 0:", String.valueOf(p0.position));
		Log.d("posicion 1:", String.valueOf(p1.position));
		Log.d("posicion 2:", String.valueOf(p2.position));
		Log.d("posicion 3:", String.valueOf(p3.position));
		Log.d("posicion 4:", String.valueOf(p4.position));
		Log.d("posicion 5:", String.valueOf(p5.position));
		Log.d("posicion 6:", String.valueOf(p6.position));
		Log.d("posicion 7:", String.valueOf(p7.position));

		Log.d("tamañopolla", String.valueOf(fixture.size()));


		// The adapter gets the application context here instead of the activity.
		listView.setAdapter(new UserItemAdapter(getApplicationContext(),
				android.R.layout.simple_list_item_1, fixture));




	}

	/**
	 * Builds one match of the next round from two matches of the current one: the winner of n1
	 * against the winner of n2 goes into f, and the losers go into ft. For ngrupo "12" the losers
	 * become the only third place match; otherwise f is appended to lista with the next position.
	 */
	public void comparator(FixtureData n1, FixtureData n2, int fix,
			String titu, String ngrupo,ArrayList<FixtureData> lista) {
		FixtureData f = new FixtureData();
		FixtureData ft = new FixtureData();

		// Side one comes from n1: the higher score goes into f, the other team into ft. Example:
		// n1 ending 2-1 puts its first team in f and its second in ft. A drawn match fills neither
		// branch, and dialogoclasificados sends draws to the dialog before this runs.
		if (Integer.parseInt(n1.resultado1) > Integer.parseInt(n1.resultado2)) {
			f.grupo = titu;
			f.id_fix = String.valueOf(fix);
			f.id1 = n1.id1;
			f.resultado1 = n1.resultado1;
			f.equipo1 = n1.equipo1;
			f.punto1 = n1.punto1;
			f.ngrupo = ngrupo;

			ft.grupo = "Tercero y Cuarto";
			ft.id_fix = "71";
			ft.id1 = n1.id2;
			ft.resultado1 = n1.resultado2;
			ft.equipo1 = n1.equipo2;
			ft.punto1 = n1.punto2;
			ft.ngrupo = "12";

		} else if (Integer.parseInt(n1.resultado1) < Integer
				.parseInt(n1.resultado2)) {
			f.grupo = titu;
			f.id_fix = String.valueOf(fix);
			f.id1 = n1.id2;
			f.resultado1 = n1.resultado2;
			f.equipo1 = n1.equipo2;
			f.punto1 = n1.punto2;
			f.ngrupo = ngrupo;

			ft.grupo = "Tercero y Cuarto";
			ft.id_fix = "71";
			ft.id1 = n1.id1;
			ft.resultado1 = n1.resultado1;
			ft.equipo1 = n1.equipo1;
			ft.punto1 = n1.punto1;
			ft.ngrupo = "12";


		}
		// Side two comes from n2 in the same way.
		if (Integer.parseInt(n2.resultado1) > Integer.parseInt(n2.resultado2)) {
			f.grupo = titu;
			f.id_fix = String.valueOf(fix);
			f.id2 = n2.id1;
			f.resultado2 = n2.resultado1;
			f.equipo2 = n2.equipo1;
			f.ngrupo = ngrupo;
			f.punto2 = n2.punto1;

			ft.grupo = "Tercero y Cuarto";
			ft.id_fix = "71";
			ft.id2 = n2.id2;
			ft.resultado2 = n2.resultado2;
			ft.equipo2 = n2.equipo2;
			ft.ngrupo = "12";
			ft.punto2 = n2.punto2;

		} else if (Integer.parseInt(n2.resultado1) < Integer
				.parseInt(n2.resultado2)) {
			f.grupo = titu;
			f.id_fix = String.valueOf(fix);
			f.id2 = n2.id2;
			f.resultado2 = n2.resultado2;
			f.equipo2 = n2.equipo2;
			f.ngrupo = ngrupo;
			f.punto2 = n2.punto2;

			ft.grupo = "Tercero y Cuarto";
			ft.id_fix = "71";
			ft.id2 = n2.id1;
			ft.resultado2 = n2.resultado1;
			ft.equipo2 = n2.equipo1;
			ft.ngrupo = "12";
			ft.punto2 = n2.punto1;

		}

		Log.d("perdio n1", ft.equipo1 + "-" + ft.equipo2);
		// Third place replaces the list's contents, so repeating the call cannot add a second
		// entry.
		if (ngrupo.equals("12")) {

			terceros.clear();
			terceros.add(ft);
		} else {
			// Position counts from 1 in insertion order. Example: the quarterfinals get positions
			// 1 to 4 in the order 65, 66, 67, 68.
			f.position = String.valueOf(lista.size() + 1);
			lista.add(f);
		}

	}

	/*
	 * ---------------- PERSONALIZACION DIALOGO
	 */

	public void dialogogogo() {
		// Opens the draw dialog for the matches in empatadosmostrar, one row each, up to eight.
		// Each row starts with the first team marked to go through, and its arrow swaps the pair.
		// The pass button then builds and saves the round.
		final Dialog alertDialog = new Dialog(this);

		// The title bar has to be removed before the content view is set.
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.dialogogo);
		// Not cancelable, so the dialog can only be left through the pass button.
		alertDialog.setCancelable(false);
		
		final LinearLayout l2 = (LinearLayout)alertDialog.findViewById(R.id.linear2);
		final LinearLayout l3 = (LinearLayout)alertDialog.findViewById(R.id.linear3);
		final LinearLayout l4 = (LinearLayout)alertDialog.findViewById(R.id.linear4);
		final LinearLayout l5 = (LinearLayout)alertDialog.findViewById(R.id.linear5);
		final LinearLayout l6 = (LinearLayout)alertDialog.findViewById(R.id.linear6);
		final LinearLayout l7 = (LinearLayout)alertDialog.findViewById(R.id.linear7);
		final LinearLayout l8 = (LinearLayout)alertDialog.findViewById(R.id.linear8);
		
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
		
		final TextView des = (TextView)alertDialog.findViewById(R.id.tdese);
		
		// Example: one draw sets the caption "Pasan: 7 - Empataron: 1", fills row 1 and hides rows
		// 2 to 8.
		if (empatadosmostrar.size() == 1){
		des.setText("Pasan: 7 - Empataron: 1");
		indexx = 0;
		pa1.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(0).equipo1).get());
		tp1.setText(empatadosmostrar.get(0).equipo1);
		pa2.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(0).equipo2).get());
		tp2.setText(empatadosmostrar.get(0).equipo2);
		// Slot 1 starts with the first team of the drawn match as the one going through.
		idd1 = empatadosmostrar.get(0).id1;
		nombred1 = empatadosmostrar.get(0).equipo1;
		resultadod1 = empatadosmostrar.get(0).resultado1;
		puntosd1 = empatadosmostrar.get(0).punto1;
		id_fixd1 = empatadosmostrar.get(0).id_fix;
		ngrupod1 = empatadosmostrar.get(0).ngrupo;
		grupod1 = empatadosmostrar.get(0).grupo;
		tgrud1 = empatadosmostrar.get(0).ngrupo;
		posid1 = empatadosmostrar.get(0).position;
		
		// The t mirror starts with the other team, the one that would drop to the third place
		// match.
		idd1t = empatadosmostrar.get(0).id2;
		nombred1t = empatadosmostrar.get(0).equipo2;
		resultadod1t = empatadosmostrar.get(0).resultado2;
		puntosd1t = empatadosmostrar.get(0).punto2;
		id_fixd1t = empatadosmostrar.get(0).id_fix;
		ngrupod1t = empatadosmostrar.get(0).ngrupo;
		grupod1t = empatadosmostrar.get(0).grupo;
		tgrud1t = empatadosmostrar.get(0).ngrupo;
		posid1t = empatadosmostrar.get(0).position;
		

		// Rows beyond the number of draws are hidden. Row 1 has no container looked up, so this
		// code never hides it.
		l2.setVisibility(LinearLayout.GONE);
		l3.setVisibility(LinearLayout.GONE);
		l4.setVisibility(LinearLayout.GONE);
		l5.setVisibility(LinearLayout.GONE);
		l6.setVisibility(LinearLayout.GONE);
		l7.setVisibility(LinearLayout.GONE);
		l8.setVisibility(LinearLayout.GONE);
		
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
		
		// Two draws fill rows 1 and 2, both with t mirrors for the semifinal case.
		if (empatadosmostrar.size() == 2){
			des.setText("Pasan: 6 - Empataron: 2");
			indexx = 1;
			pa1.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(0).equipo1).get());
			tp1.setText(empatadosmostrar.get(0).equipo1);
			pa2.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(0).equipo2).get());
			tp2.setText(empatadosmostrar.get(0).equipo2);
			
			pa12.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(1).equipo1).get());
			tp12.setText(empatadosmostrar.get(1).equipo1);
			pa22.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(1).equipo2).get());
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
		
		// Three draws; from here on, rows past the second have no t mirror.
		if (empatadosmostrar.size() == 3){
			des.setText("Pasan: 5 - Empataron: 3");
			indexx = 2;
			pa1.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(0).equipo1).get());
			tp1.setText(empatadosmostrar.get(0).equipo1);
			pa2.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(0).equipo2).get());
			tp2.setText(empatadosmostrar.get(0).equipo2);
			
			pa12.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(1).equipo1).get());
			tp12.setText(empatadosmostrar.get(1).equipo1);
			pa22.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(1).equipo2).get());
			tp22.setText(empatadosmostrar.get(1).equipo2);
			
			pa13.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(2).equipo1).get());
			tp13.setText(empatadosmostrar.get(2).equipo1);
			pa23.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(2).equipo2).get());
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
		
		// Four draws, as when every quarterfinal ends level.
		if (empatadosmostrar.size() == 4){
			des.setText("Pasan: 4 - Empataron: 4");
			indexx = 3;
			pa1.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(0).equipo1).get());
			tp1.setText(empatadosmostrar.get(0).equipo1);
			pa2.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(0).equipo2).get());
			tp2.setText(empatadosmostrar.get(0).equipo2);
			
			pa12.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(1).equipo1).get());
			tp12.setText(empatadosmostrar.get(1).equipo1);
			pa22.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(1).equipo2).get());
			tp22.setText(empatadosmostrar.get(1).equipo2);
			
			pa13.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(2).equipo1).get());
			tp13.setText(empatadosmostrar.get(2).equipo1);
			pa23.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(2).equipo2).get());
			tp23.setText(empatadosmostrar.get(2).equipo2);
			
			pa14.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(3).equipo1).get());
			tp14.setText(empatadosmostrar.get(3).equipo1);
			pa24.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(3).equipo2).get());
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

		if (empatadosmostrar.size() == 5){
			des.setText("Pasan: 3 - Empataron: 5");
			indexx = 4;
			pa1.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(0).equipo1).get());
			tp1.setText(empatadosmostrar.get(0).equipo1);
			pa2.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(0).equipo2).get());
			tp2.setText(empatadosmostrar.get(0).equipo2);
			
			pa12.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(1).equipo1).get());
			tp12.setText(empatadosmostrar.get(1).equipo1);
			pa22.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(1).equipo2).get());
			tp22.setText(empatadosmostrar.get(1).equipo2);
			
			pa13.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(2).equipo1).get());
			tp13.setText(empatadosmostrar.get(2).equipo1);
			pa23.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(2).equipo2).get());
			tp23.setText(empatadosmostrar.get(2).equipo2);
			
			pa14.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(3).equipo1).get());
			tp14.setText(empatadosmostrar.get(3).equipo1);
			pa24.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(3).equipo2).get());
			tp24.setText(empatadosmostrar.get(3).equipo2);
			
			pa15.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(4).equipo1).get());
			tp15.setText(empatadosmostrar.get(4).equipo1);
			pa25.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(4).equipo2).get());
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

		if (empatadosmostrar.size() == 6){
			des.setText("Pasan: 2 - Empataron: 6");
			indexx = 5;
			pa1.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(0).equipo1).get());
			tp1.setText(empatadosmostrar.get(0).equipo1);
			pa2.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(0).equipo2).get());
			tp2.setText(empatadosmostrar.get(0).equipo2);
			
			pa12.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(1).equipo1).get());
			tp12.setText(empatadosmostrar.get(1).equipo1);
			pa22.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(1).equipo2).get());
			tp22.setText(empatadosmostrar.get(1).equipo2);
			
			pa13.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(2).equipo1).get());
			tp13.setText(empatadosmostrar.get(2).equipo1);
			pa23.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(2).equipo2).get());
			tp23.setText(empatadosmostrar.get(2).equipo2);
			
			pa14.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(3).equipo1).get());
			tp14.setText(empatadosmostrar.get(3).equipo1);
			pa24.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(3).equipo2).get());
			tp24.setText(empatadosmostrar.get(3).equipo2);
			
			pa15.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(4).equipo1).get());
			tp15.setText(empatadosmostrar.get(4).equipo1);
			pa25.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(4).equipo2).get());
			tp25.setText(empatadosmostrar.get(4).equipo2);
			
			pa16.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(5).equipo1).get());
			tp16.setText(empatadosmostrar.get(5).equipo1);
			pa26.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(5).equipo2).get());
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
		
		if (empatadosmostrar.size() == 7){
			des.setText("Pasan: 1 - Empataron: 7");
			indexx = 6;
			pa1.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(0).equipo1).get());
			tp1.setText(empatadosmostrar.get(0).equipo1);
			pa2.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(0).equipo2).get());
			tp2.setText(empatadosmostrar.get(0).equipo2);
			
			pa12.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(1).equipo1).get());
			tp12.setText(empatadosmostrar.get(1).equipo1);
			pa22.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(1).equipo2).get());
			tp22.setText(empatadosmostrar.get(1).equipo2);
			
			pa13.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(2).equipo1).get());
			tp13.setText(empatadosmostrar.get(2).equipo1);
			pa23.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(2).equipo2).get());
			tp23.setText(empatadosmostrar.get(2).equipo2);
			
			pa14.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(3).equipo1).get());
			tp14.setText(empatadosmostrar.get(3).equipo1);
			pa24.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(3).equipo2).get());
			tp24.setText(empatadosmostrar.get(3).equipo2);
			
			pa15.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(4).equipo1).get());
			tp15.setText(empatadosmostrar.get(4).equipo1);
			pa25.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(4).equipo2).get());
			tp25.setText(empatadosmostrar.get(4).equipo2);
			
			pa16.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(5).equipo1).get());
			tp16.setText(empatadosmostrar.get(5).equipo1);
			pa26.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(5).equipo2).get());
			tp26.setText(empatadosmostrar.get(5).equipo2);
			
			pa17.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(6).equipo1).get());
			tp17.setText(empatadosmostrar.get(6).equipo1);
			pa27.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(6).equipo2).get());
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
			
			l8.setVisibility(LinearLayout.GONE);

			
			tp18.setVisibility(TextView.GONE);
			tp28.setVisibility(TextView.GONE);
			pa18.setVisibility(ImageView.GONE);
			pa28.setVisibility(ImageView.GONE);
			}
		
		// Eight draws: every row is shown and none is hidden.
		if (empatadosmostrar.size() == 8){
			des.setText("Pasan: 0 - Empataron: 8");
			indexx = 7;
			pa1.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(0).equipo1).get());
			tp1.setText(empatadosmostrar.get(0).equipo1);
			pa2.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(0).equipo2).get());
			tp2.setText(empatadosmostrar.get(0).equipo2);
			
			pa12.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(1).equipo1).get());
			tp12.setText(empatadosmostrar.get(1).equipo1);
			pa22.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(1).equipo2).get());
			tp22.setText(empatadosmostrar.get(1).equipo2);
			
			pa13.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(2).equipo1).get());
			tp13.setText(empatadosmostrar.get(2).equipo1);
			pa23.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(2).equipo2).get());
			tp23.setText(empatadosmostrar.get(2).equipo2);
			
			pa14.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(3).equipo1).get());
			tp14.setText(empatadosmostrar.get(3).equipo1);
			pa24.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(3).equipo2).get());
			tp24.setText(empatadosmostrar.get(3).equipo2);
			
			pa15.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(4).equipo1).get());
			tp15.setText(empatadosmostrar.get(4).equipo1);
			pa25.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(4).equipo2).get());
			tp25.setText(empatadosmostrar.get(4).equipo2);
			
			pa16.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(5).equipo1).get());
			tp16.setText(empatadosmostrar.get(5).equipo1);
			pa26.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(5).equipo2).get());
			tp26.setText(empatadosmostrar.get(5).equipo2);
			
			pa17.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(6).equipo1).get());
			tp17.setText(empatadosmostrar.get(6).equipo1);
			pa27.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(6).equipo2).get());
			tp27.setText(empatadosmostrar.get(6).equipo2);
			
			pa18.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(7).equipo1).get());
			tp18.setText(empatadosmostrar.get(7).equipo1);
			pa28.setImageDrawable(imagenes.getAssetImage(this, empatadosmostrar.get(7).equipo2).get());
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
		
		// One arrow per row. Each listener reads empatadosmostrar at its row's index when clicked.
		final ImageView ante1 = (ImageView)alertDialog.findViewById(R.id.iante1);
		final ImageView ante2 = (ImageView)alertDialog.findViewById(R.id.iante2);
		final ImageView ante3 = (ImageView)alertDialog.findViewById(R.id.iante3);
		final ImageView ante4 = (ImageView)alertDialog.findViewById(R.id.iante4);
		final ImageView ante5 = (ImageView)alertDialog.findViewById(R.id.iante5);
		final ImageView ante6 = (ImageView)alertDialog.findViewById(R.id.iante6);
		final ImageView ante7 = (ImageView)alertDialog.findViewById(R.id.iante7);
		final ImageView ante8 = (ImageView)alertDialog.findViewById(R.id.iante8);

		
		final Button pasar = (Button)alertDialog.findViewById(R.id.button1pas);
		
		// The row 1 arrow flips which team goes through.
		ante1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           	ante1.setEnabled(false);
            canbio = "si";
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
    			
    			
            // valor 0 means the first team is picked, so a click switches to the second: slot 1
            // takes team two, the mirror takes team one, and the images and names swap.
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
    			
    			pa1.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp1.setText(equipo2);
    			pa2.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp2.setText(equipo1);
    			valor =1;
            }else if(valor==1){
            	// A second click restores the starting pick and sets valor back to 0.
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
            	
            	pa1.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp1.setText(equipo1);
    			pa2.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp2.setText(equipo2);
    			valor =0;
            }
            ante1.setEnabled(true);
            }
            });
		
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
    			
    			
            // Row 2 flips the same way, with its own mirror.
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
    			
    			pa12.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp12.setText(equipo2);
    			pa22.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo1).get());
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
            	
            	pa12.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp12.setText(equipo1);
    			pa22.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp22.setText(equipo2);
    			valor2 =0;
            }
            ante2.setEnabled(true);
            }
            });
		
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
    			
    			
            // Rows 3 to 8 flip only the main slot because they have no t mirror.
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

    			
    			pa13.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp13.setText(equipo2);
    			pa23.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo1).get());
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

            	
            	pa13.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp13.setText(equipo1);
    			pa23.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp23.setText(equipo2);
    			valor3 =0;
            }
            ante3.setEnabled(true);
            }
            });
		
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

    			
    			pa14.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp14.setText(equipo2);
    			pa24.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo1).get());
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

            	
            	pa14.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp14.setText(equipo1);
    			pa24.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp24.setText(equipo2);
    			valor4 =0;
            }
            ante4.setEnabled(true);
            }
            });
		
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

    			
    			pa15.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp15.setText(equipo2);
    			pa25.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo1).get());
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

            	
            	pa15.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp15.setText(equipo1);
    			pa25.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp25.setText(equipo2);
    			valor5 =0;
            }
            ante5.setEnabled(true);
            }
            });
		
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

    			
    			pa16.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp16.setText(equipo2);
    			pa26.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo1).get());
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

            	
            	pa16.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp16.setText(equipo1);
    			pa26.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp26.setText(equipo2);
    			valor6 =0;
            }
            ante6.setEnabled(true);
            }
            });
		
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

    			
    			pa17.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp17.setText(equipo2);
    			pa27.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo1).get());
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

            	
            	pa17.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp17.setText(equipo1);
    			pa27.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp27.setText(equipo2);
    			valor7 =0;
            }
            ante7.setEnabled(true);
            }
            });
		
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

    			
    			pa18.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo2).get());
    			tp18.setText(equipo2);
    			pa28.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp28.setText(equipo1);
    			valor8 =1;
            }else if(valor8==1){
            	
            	// Here the views are updated before the slot, and the end result matches the other
            	// rows.
            	pa18.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo1).get());
    			tp18.setText(equipo1);
    			pa28.setImageDrawable(imagenes.getAssetImage(ArmarPolla2.this, equipo2).get());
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

		
		// After the pool was sent, users other than "1000" get the arrows hidden, so the default
		// picks stand.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this); 
		String us = prefs.getString("idusuario", "");
		boolean tr = prefs.getBoolean("1vezapp" + us, true);
		// The empty block keeps the arrows for user "1000" and for anyone who has not sent yet.
		if(us.equals("1000") || tr){
		}else{
			ante1.setVisibility(ImageView.INVISIBLE);
			ante2.setVisibility(ImageView.INVISIBLE);
			ante3.setVisibility(ImageView.INVISIBLE);
			ante4.setVisibility(ImageView.INVISIBLE);
			ante5.setVisibility(ImageView.INVISIBLE);
			ante6.setVisibility(ImageView.INVISIBLE);
			ante7.setVisibility(ImageView.INVISIBLE);
			ante8.setVisibility(ImageView.INVISIBLE);
		}
		
		// Pass builds the advancing list and the next round, then resets the toggles so the next
		// dialog starts on the first team of each match.
		pasar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            pasar.setEnabled(false);
            // agregararraydialogo ends in metodoarray and grabar, which raise ng and load the next
            // round before this dialog closes.
            agregararraydialogo();
            clasificadosdialogo.clear();
            fixturedialogo.clear();
            valor = 0;valor2 = 0;valor3 = 0;valor4 = 0;valor5 = 0;valor6 = 0;valor7 = 0;valor8 = 0;
      	  	alertDialog.cancel();
            }
            });

		alertDialog.show();
	}

	/**agrega los equipos empatados al array del dialogo y llama a metodoarray()**/
	public void agregararraydialogo(){

		  // One draw: the single pick joins the winners already in clasificadosdialogo. Points are
		  // parsed from the slot text, which must be numeric.
		  if(empatadosmostrar.size()==1){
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
	 		   clasificadosdialogo.add(p);
		  		// In the semifinals, the drawn match's other team completes the half-filled third
		  		// place entry on the side that vacio marks as open.
		  		if(ng==11){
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
			  
				  // Two draws: both picks are added in row order.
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
		 		   
		 		   clasificadosdialogo.add(p);
		 		   clasificadosdialogo.add(p2);
		 		   
		 		   // Two drawn semifinals leave no third place entry yet, so one is built from
		 		   // both t mirrors.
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
			  
			  // Three to eight draws add their picks in row order with no third place handling.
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
	 
	 // Eight draws: every team going through comes from the dialog.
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
		   
		  Log.d("equiposordenado primeramentes","---------------------------------");
		  for (ClasificadoData p : clasificadosdialogo) {
		     	Log.d("equipo-puntos",p.nombre+"-"+p.getPosi());
		   	 }
		   
		   // metodoarray turns clasificadosdialogo into the next round and then saves through
		   // grabar.
		   metodoarray();
	}

		/**dialogo para salir ******************************/
		public void dialogosalir(){
	        // An informational dialog whose two buttons only dismiss it.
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
	   * Returns whether this app's first listed task holds a single activity, and false when no
	   * listed task belongs to this package.
	   */
	  private boolean isLastActivity() {
		    final List<ActivityManager.RunningTaskInfo> tasksInfo = ((ActivityManager) 
		            getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1024);

		    final String ourAppPackageName = getPackageName();

		    final int tasksSize = tasksInfo.size();
		    for (int i = 0; i < tasksSize; i++) {
		        final ActivityManager.RunningTaskInfo taskInfo = tasksInfo.get(i);
		        // Tasks whose base activity belongs to another package are skipped; the first task
		        // of this package decides the result.
		        if (!ourAppPackageName.equals(taskInfo.baseActivity.getPackageName())) {
		            continue;
		        }
		        return taskInfo.numActivities == 1;
		    }

		    return false;
		}

	    /**metodo onPause*/
		@Override
	    public void onPause() {
		    super.onPause();   
		    }

		/**
		 * True when the most recent task's top activity belongs to another package; false when it
		 * is ours or when no task is returned.
		 */
		public boolean isApplicationSentToBackground(final Context context) {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
			if (!tasks.isEmpty()) {
				ComponentName topActivity = tasks.get(0).topActivity;
				if (!topActivity.getPackageName().equals(context.getPackageName())) {
					return true;
				}
			}
			return false;
		}

	/**
	 * Builds the next round from clasificadosdialogo after the draw dialog, then ends in grabar.
	 * ng 9 gives the quarterfinals, 10 the semifinals, 11 the final, and 12 the final through
	 * agregarotroarray; at 13 only grabar runs.
	 */
	public void metodoarray() {
		if (ng == 9) {
			// ordena los clasificados por posicion
			Collections.sort(clasificadosdialogo, new Comparator<ClasificadoData>() {
				@Override
				public int compare(ClasificadoData t1, ClasificadoData t2) {
					// Positions are numeric text. Sorting by them restores bracket order whether a
					// team won outright or was picked in the dialog.
					return (Integer.parseInt(t1.getPosi()) - Integer.parseInt(t2.getPosi()));
				}
			});
			Log.d("equiposordenados", String.valueOf(clasificadosdialogo.size()));
			Log.d("equiposordenados", "---------------------------------");
			for (ClasificadoData p : clasificadosdialogo) {
				Log.d("equipo-puntos", String.valueOf(p.nombre + "-" + p.getPosi()));
			}
			FixtureData f;
			FixtureData f1;
			FixtureData f2;
			FixtureData f3;
			String titu = "Cuartos de Final";
			f = new FixtureData();
			f.grupo = titu;
			// Needs eight sorted entries, one per octavos match. The pairs are 0-1, 4-5, 2-3 and
			// 6-7, matching comparator's pairing, with ids 65 to 68.
			f.id_fix = "65";
			f.id1 = clasificadosdialogo.get(0).id;
			f.resultado1 = clasificadosdialogo.get(0).resultado;
			f.equipo1 = clasificadosdialogo.get(0).nombre;
			f.id2 = clasificadosdialogo.get(1).id;
			f.resultado2 = clasificadosdialogo.get(1).resultado;
			f.equipo2 = clasificadosdialogo.get(1).nombre;
			f.ngrupo = "10";
			f.punto1 = String.valueOf(clasificadosdialogo.get(0).puntos);
			f.punto2 = String.valueOf(clasificadosdialogo.get(1).puntos);
			f.position = "1";
			// contaoc advances three times in this branch, as it does in agregarotroarray at round
			// 9.
			contaoc = contaoc + 1;
			f1 = new FixtureData();
			f1.grupo = titu;
			f1.id_fix = "66";
			f1.id1 = clasificadosdialogo.get(4).id;
			f1.resultado1 = clasificadosdialogo.get(4).resultado;
			f1.equipo1 = clasificadosdialogo.get(4).nombre;
			f1.id2 = clasificadosdialogo.get(5).id;
			f1.resultado2 = clasificadosdialogo.get(5).resultado;
			f1.equipo2 = clasificadosdialogo.get(5).nombre;
			f1.ngrupo = "10";
			f1.punto1 = String.valueOf(clasificadosdialogo.get(4).puntos);
			f1.punto2 = String.valueOf(clasificadosdialogo.get(5).puntos);
			// Positions 1 to 4 follow the id order 65 to 68, so the semifinals can pair them as
			// 1-2 and 3-4.
			f1.position = "2";
			contaoc = contaoc + 1;

			f2 = new FixtureData();
			f2.grupo = titu;
			f2.id_fix = "67";
			f2.id1 = clasificadosdialogo.get(2).id;
			f2.resultado1 = clasificadosdialogo.get(2).resultado;
			f2.equipo1 = clasificadosdialogo.get(2).nombre;
			f2.id2 = clasificadosdialogo.get(3).id;
			f2.resultado2 = clasificadosdialogo.get(3).resultado;
			f2.equipo2 = clasificadosdialogo.get(3).nombre;
			f2.ngrupo = "10";
			f2.punto1 = String.valueOf(clasificadosdialogo.get(2).puntos);
			f2.punto2 = String.valueOf(clasificadosdialogo.get(3).puntos);
			f2.position = "3";
			contaoc = contaoc + 1;

			f3 = new FixtureData();
			f3.grupo = titu;
			f3.id_fix = "68";
			f3.id1 = clasificadosdialogo.get(6).id;
			f3.resultado1 = clasificadosdialogo.get(6).resultado;
			f3.equipo1 = clasificadosdialogo.get(6).nombre;
			f3.id2 = clasificadosdialogo.get(7).id;
			f3.resultado2 = clasificadosdialogo.get(7).resultado;
			f3.equipo2 = clasificadosdialogo.get(7).nombre;
			f3.ngrupo = "10";
			f3.punto1 = String.valueOf(clasificadosdialogo.get(6).puntos);
			f3.punto2 = String.valueOf(clasificadosdialogo.get(7).puntos);
			f3.position = "4";
			Log.d("AGREGO:", f.equipo1 + "-" + f.equipo2);
			Log.d("AGREGO:", f1.equipo1 + "-" + f1.equipo2);
			Log.d("AGREGO:", f2.equipo1 + "-" + f2.equipo2);
			Log.d("AGREGO:", f3.equipo1 + "-" + f3.equipo2);

			cuartos.add(f);
			cuartos.add(f1);
			cuartos.add(f2);
			cuartos.add(f3);
			
			Log.d("TAMAÑO GLOBAL", "--------------------------------");
			Log.d("TAMAÑO TOTALLLLLLLL este array cuartos", String.valueOf(cuartos.size()));
			// fixture is put back in position order before grabar sends it.
			Collections.sort(fixture, new Comparator<FixtureData>() {
				@Override
				public int compare(FixtureData t1, FixtureData t2) {
					return (Integer.parseInt(t1.position) - Integer.parseInt(t2.position));

				}
			});
		}

		///semi final
		else if (ng == 10) {
			// ordena los clasificados por posicion
			Collections.sort(clasificadosdialogo, new Comparator<ClasificadoData>() {
				@Override
				public int compare(ClasificadoData t1, ClasificadoData t2) {
					return (Integer.parseInt(t1.getPosi()) - Integer.parseInt(t2.getPosi()));
				}
			});
			Log.d("equiposordenados", String.valueOf(clasificadosdialogo.size()));
			Log.d("equiposordenados", "---------------------------------");
			for (ClasificadoData p : clasificadosdialogo) {
				Log.d("equipo-puntos", String.valueOf(p.nombre + "-" + p.getPosi()));
			}
			FixtureData f;
			FixtureData f2;
			String titu = "SemiFinal";
			// The sorted winners are paired 0-1 and 2-3, with ids 69 and 70.
			f = new FixtureData();
			f.grupo = titu;
			f.id_fix = "69";
			f.id1 = clasificadosdialogo.get(0).id;
			f.resultado1 = clasificadosdialogo.get(0).resultado;
			f.equipo1 = clasificadosdialogo.get(0).nombre;
			f.id2 = clasificadosdialogo.get(1).id;
			f.resultado2 = clasificadosdialogo.get(1).resultado;
			f.equipo2 = clasificadosdialogo.get(1).nombre;
			f.ngrupo = "11";
			f.punto1 = String.valueOf(clasificadosdialogo.get(0).puntos);
			f.punto2 = String.valueOf(clasificadosdialogo.get(1).puntos);
			f.position = "1";

			f2 = new FixtureData();
			f2.grupo = titu;
			f2.id_fix = "70";
			f2.id1 = clasificadosdialogo.get(2).id;
			f2.resultado1 = clasificadosdialogo.get(2).resultado;
			f2.equipo1 = clasificadosdialogo.get(2).nombre;
			f2.id2 = clasificadosdialogo.get(3).id;
			f2.resultado2 = clasificadosdialogo.get(3).resultado;
			f2.equipo2 = clasificadosdialogo.get(3).nombre;
			f2.ngrupo = "11";
			f2.punto1 = String.valueOf(clasificadosdialogo.get(2).puntos);
			f2.punto2 = String.valueOf(clasificadosdialogo.get(3).puntos);
			f2.position = "2";

			Log.d("id-equipoooooo", String.valueOf(f.id1 + ":" + f.equipo1 + f.id2 + " :" + f.equipo2));
			Log.d("id-equipoooooo22", String.valueOf(f2.id1 + ":" + f2.equipo1 + f2.id2 + " :" + f2.equipo2));
			Log.d("AGREGO:", f.equipo1 + "-" + f.equipo2);
			Log.d("AGREGO:", f2.equipo1 + "-" + f2.equipo2);

			semifinal.add(f);
			semifinal.add(f2);
			
			Log.d("TAMAÑO GLOBAL", "--------------------------------");
			Log.d("TAMAÑO GLOBAL", String.valueOf(semifinal.size()));
			Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(semifinal.size()));
			Collections.sort(fixture, new Comparator<FixtureData>() {
				@Override
				public int compare(FixtureData t1, FixtureData t2) {
					return (Integer.parseInt(t1.position) - Integer.parseInt(t2.position));
				}
			});
		}
		//final y tercer cuarto
		else if (ng == 11) {
			FixtureData f;
			String titu = "Tercero y Cuarto";
			f = new FixtureData();
			f.grupo = titu;
			f.id_fix = "71";
			f.id1 = terceros.get(0).id1;
			f.resultado1 = terceros.get(0).resultado1;
			f.equipo1 = terceros.get(0).equipo1;
			f.id2 = terceros.get(0).id2;
			f.resultado2 = terceros.get(0).resultado2;
			f.equipo2 = terceros.get(0).equipo2;
			f.ngrupo = "12";
			f.punto1 = String.valueOf(terceros.get(0).punto1);
			f.punto2 = String.valueOf(terceros.get(0).punto2);
			f.position = "1";

			Log.d("id-equipoooooo", String.valueOf(f.id1 + ":" + f.equipo1 + f.id2 + " :" + f.equipo2));

			Log.d("AGREGO:", f.equipo1 + "-" + f.equipo2);
			
			///final
			FixtureData ft;
			String tituf = "Final";
			// At ng 11 clasificadosdialogo is not sorted. It holds the outright winner first and
			// then the dialog's pick, or both picks in row order.
			ft = new FixtureData();
			ft.grupo = tituf;
			ft.id_fix = "72";
			ft.id1 = clasificadosdialogo.get(0).id;
			ft.resultado1 = clasificadosdialogo.get(0).resultado;
			ft.equipo1 = clasificadosdialogo.get(0).nombre;
			ft.id2 = clasificadosdialogo.get(1).id;
			ft.resultado2 = clasificadosdialogo.get(1).resultado;
			ft.equipo2 = clasificadosdialogo.get(1).nombre;
			ft.ngrupo = "13";
			ft.punto1 = String.valueOf(clasificadosdialogo.get(0).puntos);
			ft.punto2 = String.valueOf(clasificadosdialogo.get(1).puntos);
			ft.position = "1";

			Log.d("id-equipoooooo", String.valueOf(ft.id1 + ":" + ft.equipo1 + ft.id2 + " :" + ft.equipo2));
			// Because the final is added here, agregarotroarray at round 12 builds it only when
			// finall is empty.
			finall.add(ft);

			Log.d("TAMAÑO GLOBAL", "--------------------------------");
			Log.d("TAMAÑO GLOBAL", String.valueOf(terceros.size()));
			Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(terceros.size()));
			
		}
		else if (ng == 12) {
			// A drawn third-place match still leads to the final, built as on the path without draws.
			agregarotroarray();
			Log.d("equiposordenados", String.valueOf(clasificadosdialogo.size()));
			Log.d("equiposordenados", "---------------------------------");
			for (ClasificadoData p : clasificadosdialogo) {
				Log.d("equipo-puntos", String.valueOf(p.nombre + "-" + p.getPosi()));
			}
			
			Log.d("TAMAÑO GLOBAL", "--------------------------------");
			Log.d("TAMAÑO GLOBAL", String.valueOf(finall.size()));
			Log.d("TAMAÑO TOTALLLLLLLL", String.valueOf(finall.size()));
			
		}
		
		// Every branch finishes by saving the current round and loading the next.
		grabar();
	}

	
	/**
	 * Sends each match of the round on screen, clears the per-round state, then raises ng and
	 * loads the next round.
	 */
	public void grabar() {
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		String us = sharedPrefs.getString("idusuario", "");
		String av = sharedPrefs.getString("idavatar", "");
		// fixture must still hold the round at this point; the clears below empty it.
		for (int i = 0; i < fixture.size(); i++) {
			Log.d("MANDAAAAAAA", String.valueOf(fixture.get(i).equipo1 + "-" + fixture.get(i).equipo2));

			RScoreusuario tarea = new RScoreusuario(this, us, fixture.get(i).ngrupo, fixture.get(i).id_fix, fixture.get(i).id1,
					fixture.get(i).id2, fixture.get(i).resultado1, fixture.get(i).resultado2, av, idc1, idc2);

			// idc1 and idc2 carry the last values set by clasificados or by the group dialog.
			tarea.execute(new String[]{"http://www.polla.example/ws/api/crearpollaxgrupo"});
		}
		saliodia = "";
		fixture.clear();
		clasificadosdialogo.clear();
		// posiciones must be non-null here, which holds once clasificados has run.
		posiciones.clear();
		map.clear();
		ng++;
		// llenar loads round ng, or reaches the end-of-pool handling when that round has no
		// matches.
		llenar();
	}

 
	/**
	 * Binds a match to a row: two score fields backed by the FixtureData and preferences, two
	 * flags and two names.
	 */
	public class UserItemAdapter extends ArrayAdapter<FixtureData> {
		public Context c;
		/**
		 * The list object the activity passes in, so score edits write straight into those
		 * matches.
		 */
		private ArrayList<FixtureData> listapais;

		public UserItemAdapter(Context context, int textViewResourceId, ArrayList<FixtureData> listapais) {
			super(context, textViewResourceId, listapais);
			c = context;
			this.listapais = listapais;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;

			// Get the current user (row) in the ArrayList
			final FixtureData user = listapais.get(position);
			// A new row is inflated only when there is no view to reuse.
			if (v == null) {
				final LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				// Inflating with no parent means the layout's root parameters are not applied.
				v = vi.inflate(R.layout.con_fixture, null);
			}
			if (user != null) {
				EditText re1 = (EditText) v.findViewById(R.id.ep1);
				EditText re2 = (EditText) v.findViewById(R.id.ep2);
				ImageView bandera1 = (ImageView) v.findViewById(R.id.eb1);
				ImageView bandera2 = (ImageView) v.findViewById(R.id.eb2);
				TextView t1 = (TextView) v.findViewById(R.id.et1);
				TextView t2 = (TextView) v.findViewById(R.id.et2);
				// Scores restart at "-1" at every bind and change only when a stored score is
				// restored or the user types, so an untouched match keeps validarvacios from
				// passing.
				user.resultado1 = "-1";
				user.resultado2 = "-1";
				// A recycled row still holds the watchers and the scores of the match it showed
				// before: drop them, so this row only reads and writes its own match
				re1.removeTextChangedListener((TextWatcher) re1.getTag());
				re2.removeTextChangedListener((TextWatcher) re2.getTag());
				// Clearing happens while no watcher is attached, so the stored score is not
				// overwritten with an empty one.
				re1.setText("");
				re2.setText("");

				// The watchers are added before the stored score is restored, so restoring it also
				// copies it into resultado1 and resultado2.
				TextWatcher w1 = new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						// The key is the user id, then ng as read at the time of the edit, then
						// id_fix and "1". Example: user "25", ng 3 and id_fix "17" give "253171".
						user.resultado1 = String.valueOf(s).trim();
						si="s";
						SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(ArmarPolla2.this);
						String id = sharedPrefs.getString("idusuario", "");
						SharedPreferences.Editor editor = sharedPrefs.edit();
						editor.putString(id + ng + user.id_fix + "1", user.resultado1);
						editor.commit();
						Log.d("preferencia 1:", id + ng + user.id_fix + "1");
					}
				};
				re1.addTextChangedListener(w1);
				// The tag keeps the watcher so the next bind of this reused row can remove it.
				re1.setTag(w1);
				TextWatcher w2 = new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						user.resultado2 = String.valueOf(s).trim();
						si="s";
						SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(ArmarPolla2.this);
						String id = sharedPrefs.getString("idusuario", "");
						SharedPreferences.Editor editor = sharedPrefs.edit();
						editor.putString(id +  ng + user.id_fix + "2", user.resultado2);
						editor.commit();
						Log.d("preferencia 2:", id +   ng + user.id_fix + "2");
					}
				};
				re2.addTextChangedListener(w2);
				re2.setTag(w2);

				if (re1 != null) {
					re1.setVisibility(View.VISIBLE);
					SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
					String id = sharedPrefs.getString("idusuario", "");
					// This is the same key the watcher writes. An empty value means nothing was
					// stored, and the field stays blank.
					String us = sharedPrefs.getString(id +ng+ user.id_fix + "1", "");
					if (!us.equals("")) {
						re1.setText(us);
					}
					// el usuario "1000" siempre puede editar; los demas solo mientras "1vezapp" lo permita
					Boolean tr = sharedPrefs.getBoolean("1vezapp"+id, true);
					if (id.equals("1000")){
						re1.setEnabled(true);
					}else {
					 if(!tr){
						 re1.setEnabled(false);
					 }
					}
				}

				if (re2 != null) {
					re2.setVisibility(View.VISIBLE);
					SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
					String id = sharedPrefs.getString("idusuario", "");
					String us = sharedPrefs.getString(id +ng+ user.id_fix + "2", "");
					if (!us.equals("")) {
						re2.setText(us);
					}
					Boolean tr = sharedPrefs.getBoolean("1vezapp"+id, true);
					if (id.equals("1000")){
						re2.setEnabled(true);
					}else {
					if(!tr){
						re2.setEnabled(false);
					}
					}	
				}

				// Flags load through AQuery from a web folder by team name, with memory and file
				// caching on.
				if (bandera1 != null) {
					aq.id(bandera1).image("http://www.polla.example/ws/assets/" +user.equipo1+ ".png", true, true, 400, 0, null, 0, 0.0f);
				}
				if (bandera2 != null) {
					aq.id(bandera2).image("http://www.polla.example/ws/assets/" +user.equipo2+ ".png", true, true, 400, 0, null, 0, 0.0f);
				}
				if (t1 != null) {
					t1.setText(user.equipo1);
				}
				if (t2 != null) {
					t2.setText(user.equipo2);
				}
			}

			return v;
		}

	}

}
