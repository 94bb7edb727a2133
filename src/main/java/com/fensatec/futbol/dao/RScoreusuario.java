/*
 * Sends one user's score prediction for a fixture to a server as a form POST on a background
 * thread and maps the JSON reply to a result string. The constructor stores the ten form values,
 * doInBackground posts them to the URL given as the task's first parameter, and onPostExecute only
 * logs which outcome occurred. Network errors show a toast on the main thread through
 * mostrarMensaje, and the finally block still turns whatever text arrived into the returned
 * string.
 */
package com.fensatec.futbol.dao;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.fensatec.futbol.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RScoreusuario extends AsyncTask<String, Integer, String>{

    Context context;
    Animation myAnim;
    /**
     * Form values captured once in the constructor and sent unchanged; each defaults to an empty
     * string.
     */
    String us="",gru="",idfi="",ide1="",ide2="",sc1="",sc2="",ava="";
    String cla1="",cla2="";

    /**
     * Arguments map in order onto the form fields usuario, grupofifa, id_fix, id_seleccion1,
     * id_seleccion2, score1, score2, avatar, clasificado1 and clasificado2.
     */
    public RScoreusuario(Context c,String usuario,String ngrupo,String idfix,String id1,String id2,String score1,String score2,String avatar,String cl1,String cl2) {

        context=c;
        myAnim = AnimationUtils.loadAnimation(context, R.anim.rotacion);



        us=usuario;
        gru=ngrupo;
        idfi=idfix;
        ide1=id1;
        ide2=id2;
        sc1=score1;
        sc2=score2;
        ava=avatar;
        cla1=cl1;
        cla2=cl2;

        Log.d("grupo",String.valueOf(gru));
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
        // Only param[0] is read, so execute must be given the target URL as its first argument.
        String url = param[0];
        DefaultHttpClient cliente = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(url);
        String html="";

        publishProgress(10);
        Log.d("Url",String.valueOf(url));
        try{


            // The form field names are the keys the server receives; renaming one changes the
            // request the server sees.
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("usuario",us));
            nameValuePairs.add(new BasicNameValuePair("grupofifa",gru));
            nameValuePairs.add(new BasicNameValuePair("id_fix", idfi));
            nameValuePairs.add(new BasicNameValuePair("id_seleccion1", ide1));
            nameValuePairs.add(new BasicNameValuePair("id_seleccion2", ide2));
            nameValuePairs.add(new BasicNameValuePair("score1", sc1));
            nameValuePairs.add(new BasicNameValuePair("score2", sc2));
            nameValuePairs.add(new BasicNameValuePair("avatar",ava));
            nameValuePairs.add(new BasicNameValuePair("clasificado1",cla1));
            nameValuePairs.add(new BasicNameValuePair("clasificado2",cla2));



            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse respuesta = cliente.execute(httppost);
            InputStream contenido = respuesta.getEntity().getContent();




            BufferedReader reader = new BufferedReader(new InputStreamReader(contenido));
            String data = null;
            publishProgress(40);
            // Lines are joined without separators, which suits a single JSON object but drops any
            // line breaks in the body.
            while( (data = reader.readLine()) != null ){
                html += data;

            }
            reader.close();
            contenido.close();
            publishProgress(100);
        }

        catch(MalformedURLException e){
            // After a failure html stays empty, so the finally block below ends up returning "".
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
            // The client is shut down before parsing because the body has already been read fully
            // into html.
            cliente.getConnectionManager().shutdown();
            try
            {
                Log.d("Registro", String.valueOf(html.toString()));
                String men="";
                try {
                    // An empty or non-JSON body throws JSONException here, leaving men as "" so
                    // neither status branch matches.
                    JSONObject respJSON = new JSONObject(html.toString());//Creamos un objeto JSON
                    men=respJSON.getString("status");
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                // Status "0" maps to "Usuario existente!", status "1" to "si", and any other
                // status, for example "2", falls through to return "".
                if(men.equals("0")){
                    return "Usuario existente!";
                }else if(men.equals("1")) {
                    String resp = "";
                    try {
                        JSONObject respJSON = new JSONObject(html.toString());//Creamos un objeto JSON
                        // The body already parsed once above, so in practice this branch yields
                        // "si".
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

        // Reached when the status is missing or unrecognised, or after an error; onPostExecute
        // treats "" as the server being unavailable.
        return "";
    }
    @Override
    protected void onPostExecute(String result) {

        super.onPostExecute(result);

        // Example: a reply of {"status":"1"} gives "si", which lands in the final else and logs a
        // saved result.
        if(result.equals("")){
            Log.d("Score","Servidor nis disponible");


        }else if(result.equals("Usuario existente!")){

            Log.d("Score","existente yaa");



        }else{

            Log.d("Score","guardo");

        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

    }
}
