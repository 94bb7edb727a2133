package com.fensatec.futbol;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.fensatec.futbol.dao.Fixture;
import com.fensatec.futbol.data.ClasificadoData;
import com.fensatec.futbol.data.FixtureData;
import com.fensatec.futbol.util.Imagenes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen that walks through the tournament one round at a time. ng selects the round: 1 to 8 read
 * Fixture.equipos, and 9 to 13 read octavos, cuartos, semifinal, terceros and finall.
 */
public class ArmarPolla2 extends Activity {

    TextView grupo, tno, tp, tlo, tvi;
    TextView emp1, emp2, emp3, emp4;
    Button sigui, ante;
    ImageView car, cuerpo, brasos, cara, pelo,lmundial;
    ImageView logo;

    FrameLayout arri, aba;
    Imagenes i;
    AQuery aq;
    RelativeLayout rela;

    public ListView listView;

    ArrayList<String> ems;
    ArrayList<ClasificadoData> empatados;
    public ArrayList<FixtureData> fixture;
    public ArrayList<FixtureData> fixturedialogo;
    public ArrayList<FixtureData> octavos;
    public ArrayList<FixtureData> terceros;
    public ArrayList<FixtureData> cuartos;
    public ArrayList<FixtureData> semifinal;
    public ArrayList<FixtureData> ganadores;
    public ArrayList<FixtureData> finall;
    public ArrayList<FixtureData> clasificados;
    ArrayList<FixtureData> clasificadosnextronda;
    public ArrayList<FixtureData> empatadosmostrar;
    public ArrayList<FixtureData> pasan;
    public ArrayList<FixtureData> removelist;
    String saliodia = "", vacio = "", empatessemi = "";
    /**
     * ng starts at the first group. The back button only decrements it while it is above 1.
     */
    int indexx = 0, n1 = 0, n2 = 0, ng = 1;
    String si = "";
    boolean flag = false;
    int tigr = 1;
    String moct = "";
    String idc1 = "", idc2 = "";
    int cont = 0;
    int contaoc = 57;
    String ep1 = "", ep2 = "";
    int p1 = 0, p2 = 0;
    String em = "";
    int ordenalo = 0,quitar=0;
    String en1 = "";
    String pa = "";
    String cambio1 = "", cambio2 = "";
    String au1 = "", iau1 = "", re1 = "", pu1 = "";
    String au2 = "", iau2 = "", re2 = "", pu2 = "";
    String mostrar = "si";
    String res1 = "", pt1 = "";
    String res2 = "", pt2 = "";
    List<ClasificadoData> peopleByAge = null;
    String aux = "";
    String pei = "", pi = "", oj = "", cami = "";

    String idd1 = "", nombred1 = "", resultadod1 = "", puntosd1 = "",
            id_fixd1 = "", ngrupod1 = "", grupod1 = "", tgrud1 = "",
            posid1 = "";

    String idd2 = "", nombred2 = "", resultadod2 = "", puntosd2 = "",
            id_fixd2 = "", ngrupod2 = "", grupod2 = "", tgrud2 = "",
            posid2 = "";

    String idd1t = "", nombred1t = "", resultadod1t = "", puntosd1t = "",
            id_fixd1t = "", ngrupod1t = "", grupod1t = "", tgrud1t = "",
            posid1t = "";

    String idd2t = "", nombred2t = "", resultadod2t = "", puntosd2t = "",
            id_fixd2t = "", ngrupod2t = "", grupod2t = "", tgrud2t = "",
            posid2t = "";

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
    String canbio = "";
    int nu1 = 0, nu2 = 0;
    LinearLayout ipe;

    public String[] pai1 = null;
    public String[] pai2 = null;
    public String[] idpai1 = null;
    public String[] idpai2 = null;
    public String[] resultado1 = null;
    public String[] resultado2 = null;
    public String[] puntos1 = null;
    public String[] puntos2 = null;
    ArrayList<ClasificadoData> clasificadosdialogo = null;
    int valor = 0;
    int valor2 = 0;
    int valor3 = 0;
    int valor4 = 0;
    int valor5 = 0;
    int valor6 = 0;
    int valor7 = 0;
    int valor8 = 0;
    String ganador = "";
    Map<String, ClasificadoData> map = new HashMap<String, ClasificadoData>();
    Map<String, ClasificadoData> empa = new HashMap<String, ClasificadoData>();

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.armar_polla);
        i = new Imagenes();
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
        ante.setVisibility(View.INVISIBLE);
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
        SharedPreferences p = PreferenceManager
                .getDefaultSharedPreferences(this);
        String us = p.getString("idusuario", "");
        // A missing key reads as true, and the write below stores true explicitly. A stored false
        // is left alone, so llenar() calls encuenta() only while the flag is absent or true.
        boolean t = p.getBoolean("1vezapp"+us, true);
        if (t) {
            SharedPreferences pre = PreferenceManager
                    .getDefaultSharedPreferences(getBaseContext());
            SharedPreferences.Editor ed = pre.edit();
            ed.putBoolean("1vezapp"+us, true);
            ed.commit();
        }
        logo = (ImageView) findViewById(R.id.imageView1lpo);
        car.setImageDrawable(i.getAssetImage(getApplicationContext(), "refresh")
                .get());
        logo.setImageDrawable(i.getAssetImage(getApplicationContext(),
                "ic_ap").get());
        ipe = (LinearLayout) findViewById(R.id.iav);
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
        // Must run after every round list above is allocated, because llenar() reads octavos,
        // cuartos, semifinal, terceros and finall. If round 1 is empty it can call finish() or
        // start Perfil, and onCreate still runs on past this call.
        llenar();
        logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                logo.setEnabled(false);
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                String s = preferences.getString("idusuario", "");
                // The same user id check as at the end of the rounds: id "1000" leaves without
                // opening the profile.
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
                    // Finishing after startActivity removes this screen from the back stack, so
                    // back from Perfil does not return here.
                    finish();
                    logo.setEnabled(true);
                }
            }

        });
        ante.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ante.setEnabled(false);
                // contaoc drops on every back tap, including at ng == 1 where no round changes and
                // no list is reloaded.
                contaoc--;
                // At the first round there is nothing to go back to, so only the forward button is
                // re-enabled.
                if (ng == 1) {
                    sigui.setEnabled(true);
                } else {
                    ng--;
                    llenaran();
                    ante.setEnabled(true);
                }
                ante.setEnabled(true);
            }

        });

        sigui.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sigui.setEnabled(false);
                // validarvacios() returning true means some field is still empty, so the round is
                // not advanced.
                if (validarvacios()) {
                    Toast.makeText(ArmarPolla2.this, "Llene todos los campos",
                            Toast.LENGTH_SHORT).show();
                    sigui.setEnabled(true);
                } else {
                    clasificados();
                }

                // Re-enabled whichever branch ran. The button stays off only while validation and
                // clasificados() run in this handler.
                sigui.setEnabled(true);
            }

        });

        // Extras are read after llenar() has already run, so the first round is loaded before the
        // name, country and avatar are shown.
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
            // Only the exact value "no" uses the single flat avatar and hides both layer frames.
            // Any other value, including a missing key read as "", builds the layered avatar from
            // the four saved names.
            if (result.equals("no")) {
                String avatar = preferences.getString("uavatar", "");
                ipe.setBackgroundDrawable(i.getAssetImage(
                        getApplicationContext(), avatar).get());
                arri.setVisibility(View.INVISIBLE);
                aba.setVisibility(View.INVISIBLE);
            } else {
                ipe.setBackgroundDrawable(i.getAssetImage(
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
                // Each layer is a PNG named by the saved preference value. AQuery caches it in
                // memory and on file and scales it to a target width of 400.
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
        lmundial.setBackgroundDrawable(i.getAssetImage(getApplicationContext(),
                "logomun").get());
        rela.setBackgroundDrawable(i.getAssetImagebitmap(
                getApplicationContext(), "fondogogol").get());
    }

    /**
     * Loads the matches for round ng going forward and mirrors them into the parallel arrays and
     * clasificados. When the round is empty it ends the flow instead.
     */
    public void llenar() {

        clasificados.clear();
        fixture.clear();
        Log.d("NGGGGGGG", String.valueOf(ng));
        // Rounds 9 to 13 each read their own list but keep the same filter: only entries whose
        // ngrupo equals ng as text. For example, ng = 10 keeps only cuartos entries with ngrupo
        // "10". An ng above 13 or below 1 matches nothing and falls through to the empty branch.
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
            for (int i = 0; i < Fixture.equipos.size(); i++) {
                if (Fixture.equipos.get(i).ngrupo.equals(String.valueOf(ng))) {
                    fixture.add(Fixture.equipos.get(i));
                }
            }
        }
        // The arrays are rebuilt on every call so their length equals fixture.size(). Index i in
        // every array refers to the same match, fixture.get(i).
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
        if (fixture.size() != 0) {
            listView.setVisibility(View.VISIBLE);
            grupo.setVisibility(View.VISIBLE);
            sigui.setVisibility(View.VISIBLE);
            // The round title comes from the first match only. All matches shown share one ngrupo.
            grupo.setText(fixture.get(0).grupo);
            // The round of 16 is detected by the exact grupo text of the first match, not by ng.
            // It is drawn by desmenuzaroctavos() instead of the list adapter.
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
            SharedPreferences p = PreferenceManager
                    .getDefaultSharedPreferences(this);
            String us = p.getString("idusuario", "");
            // Runs only when the round selected by ng has no matches, which marks the end of the
            // rounds in this list.
            boolean t = p.getBoolean("1vezapp"+us, true);
            if (t) {
                encuenta();
            } else {
                SharedPreferences p2 = PreferenceManager
                        .getDefaultSharedPreferences(this);
                String s2 = p2.getString("idusuario", "");
                // User id "1000" closes the screen without opening the profile. Any other id,
                // including an empty one, is thanked and sent to Perfil.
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
     * Back-step counterpart of llenar(). It reloads round ng and discards data built for later
     * rounds.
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
            // Stepping back into the group stage drops the last octavos entry on every step, so
            // octavos must hold at least one entry here; remove(size() - 1) on an empty list
            // throws.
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
            // cleared here.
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
            // Any ng with no matching entries sends the counter back to 1. The list, labels and
            // parallel arrays are not reloaded for round 1 at this point.
            ng=1;
        }
    }

}
