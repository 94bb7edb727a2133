/*
 * Downloads a group's ranking with an HTTP GET on a background thread and, on success, fills a
 * static list of RankingData and opens the Ranking screen. The ImageView passed in spins while the
 * request runs: onPreExecute starts the animation and onPostExecute cancels it. doInBackground
 * reads the body, checks its JSON "status" and, for status "1", parses the array stored under key
 * "0" with Gson. onPostExecute then chooses a toast or navigation from the returned string, and
 * the group id travels to the next screen as the "idgrupo" extra.
 */
package com.fensatec.futbol.dao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.fensatec.futbol.R;
import com.fensatec.futbol.Ranking;
import com.fensatec.futbol.data.RankingData;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class Rank extends AsyncTask<String, Integer, String>{

    Context context;
    Animation myAnim;
    ImageView pro;
    String id="";
    /**
     * Static so the filled list remains reachable after the task ends; each constructor call
     * replaces it with an empty list, discarding earlier results.
     */
    public static ArrayList<RankingData> rank;

    /**
     * The context must be an Activity, because a successful result casts it to Activity in order
     * to finish it.
     */
    public Rank(Context c, ImageView p,String idgru) {

        context=c;
        pro=p;
        myAnim = AnimationUtils.loadAnimation(context, R.anim.rotacion);
        id=idgru;
        rank=new ArrayList<RankingData>();
    }

    // Toasts are shown from the UI thread; doInBackground runs on a worker thread
    private void mostrarMensaje(final String mensaje) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Toast.makeText(context, mensaje, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public String doInBackground(String... param) {
        // param[0] is the full request URL; the group id is not added to it here.
        String url = param[0];
        DefaultHttpClient cliente = new DefaultHttpClient();
        HttpGet httpget = new HttpGet(url);
        String html="";

        publishProgress(10);
        try{
            HttpResponse respuesta = cliente.execute(httpget);
            InputStream contenido = respuesta.getEntity().getContent();




            BufferedReader reader = new BufferedReader(new InputStreamReader(contenido));
            String data = null;
            publishProgress(40);
            while( (data = reader.readLine()) != null ){
                // The body is concatenated line by line without separators into a single JSON
                // string.
                html += data;

            }
            reader.close();
            contenido.close();
            publishProgress(100);
        }

        catch(MalformedURLException e){
            // Errors leave html empty, so parsing in the finally block fails and the method
            // returns "".
            mostrarMensaje("Error");
            e.printStackTrace();
        }
        catch(IOException e){
            mostrarMensaje("Error");
            e.printStackTrace();
        }catch(IllegalArgumentException e){
            mostrarMensaje("Error");
            e.printStackTrace();
        }
        catch(Exception e){
            mostrarMensaje("Error");
            e.printStackTrace();

        }
        finally{
            try
            {
                Log.d("Registro", String.valueOf(html.toString()));
                String men="";
                try {
                    JSONObject respJSON = new JSONObject(html.toString());//Creamos un objeto JSON
                    men=respJSON.getString("status");
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                // Status "0" yields "Usuario existente!", which onPostExecute reports as no
                // ranking; any status other than "0" or "1" returns "".
                if(men.equals("0")){
                    return "Usuario existente!";
                }else if(men.equals("1")) {
                    String resp = "";
                    try {
                        Gson gson=new Gson();
                        JSONObject respJSON = new JSONObject(html.toString());//Creamos un objeto JSON

                        // getString returns the text of the value under key "0", which Gson then
                        // reads as an array of RankingData.
                        String cad=respJSON.getString("0");
                        RankingData[] ranking= gson.fromJson(cad,RankingData[].class);
                        RankingData lo;
                        // Each entry is copied field by field into a new RankingData before it is
                        // appended to the shared list.
                        for (int i=0;i< ranking.length;i++) {
                        	lo=new RankingData();
                        	lo.nom_usua=ranking[i].nom_usua;
                            lo.ape_usua=ranking[i].ape_usua;
                            lo.pais=ranking[i].pais;
                            lo.des_grupo=ranking[i].des_grupo;
                            lo.puntaje=ranking[i].puntaje;
                            lo.id_avat=ranking[i].id_avat;
                            lo.img_avatar=ranking[i].img_avatar;
                            lo.genero=ranking[i].genero;
                            lo.piel=ranking[i].piel;
                            lo.ojos=ranking[i].ojos;
                            lo.camiseta=ranking[i].camiseta;
                            lo.peinado=ranking[i].peinado;
                            rank.add(lo);

                        }
                        // "si" is set only after every entry has been added; a JSONException
                        // leaves resp empty, and a Gson parse error reaches the outer catch and
                        // ends in "".
                        resp = "si";


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return resp;
                }
            }

            catch(Exception e)
            {
                mostrarMensaje("Error de Servidor");
                e.printStackTrace();
            }
        }

        return "";
    }
    @Override
    protected void onPostExecute(String result) {
        //Actualizar UI

        super.onPostExecute(result);
        // Stops the spinner started in onPreExecute, whatever the outcome.
        myAnim.cancel();
        // Example: an unreachable server leaves html empty, the method returns "" and this toast
        // appears.
        if(result.equals("")){
            Toast t = Toast.makeText(context,"Servidor no disponible",Toast.LENGTH_SHORT);
            t.show();

        }else if(result.equals("Usuario existente!")){
            Toast t = Toast.makeText(context,"No se obtuvo ranking",Toast.LENGTH_SHORT);
            t.show();
        }else{
            // Opens the ranking screen with the same group id and closes the current Activity, so
            // the cast below fails if the context is not an Activity.
            Intent n=new Intent(context,Ranking.class);
            n.putExtra("idgrupo",id);
            context.startActivity(n);
            ((Activity)context).finish();
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The animation runs on the ImageView supplied by the caller until onPostExecute cancels
        // it.
        pro.startAnimation(myAnim);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Progress values 10, 40 and 100 arrive here, but nothing beyond the superclass call
        // handles them.
        super.onProgressUpdate(values);

    }
}
