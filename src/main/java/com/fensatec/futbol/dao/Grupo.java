/*
 * Creates a group on a server in the background and then moves the user to the next screen. The
 * constructor stores the user, avatar and group name. doInBackground posts them as a form to the
 * URL given in execute, reads the JSON reply and maps it to a result string. On success it also
 * saves the new group id in the default SharedPreferences. onPostExecute runs on the UI thread,
 * turns that string into a toast or a screen change, and hides the progress bar that onPreExecute
 * showed.
 */
package com.fensatec.futbol.dao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fensatec.futbol.CrearPolla;
import com.fensatec.futbol.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Grupo extends AsyncTask<String,Integer,String>{
    
	Context context;
    ProgressBar pro;
    Animation myAnim;
    /**
     * us, ava and gru are the three values sent in the form, and gru is also passed on as the
     * group name.
     */
    String us="";String ava="";String gru="";
    String idusua="";String pais="";String avatar="";String genero="";
    String nombre="";String name="";String pa="";
    /**
     * grupoid is set by doInBackground on success and read by onPostExecute for the Intent extra,
     * which AsyncTask lets it see.
     */
    String avat="";String qh="";String grupoid="";
    
    public Grupo(Context ctx,ProgressBar progreso,String usuario,String avatar,String grupo,String na,String av,String pai)
    {
    	context=ctx;
    	pro=progreso;
    	myAnim=AnimationUtils.loadAnimation(context, R.anim.rotacion);
    	this.us=usuario;
    	this.ava=avatar;
    	this.gru=grupo;
    	this.name=na;
    	this.avat=av;
    	this.pa=pai;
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
    public String doInBackground(String... params) {
            // params[0] must be the endpoint URL, and an empty params array throws here, outside
            // the try.
            String direccion=params[0];
            String resultJSON = "";
            // cliente http
            DefaultHttpClient httpClient = new DefaultHttpClient();
            // En esta ocasion usaremos POST
            HttpPost httpost = new HttpPost(direccion);
            // The values 10, 40 and 100 mark before the request, after the response arrives and
            // after the body is read, but onProgressUpdate only calls super, so the bar does not
            // change.
            publishProgress(10);
            try {
                   // Añadimos nuestros datos
                   List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                 nameValuePairs.add(new BasicNameValuePair("usuario",this.us));
                   nameValuePairs.add(new BasicNameValuePair("avatar", this.ava));
                 nameValuePairs.add(new BasicNameValuePair("grupo",this.gru));
             
                   
                   // The pairs go in the body in form-encoded style, for example
                   // usuario=a&avatar=b&grupo=c.
                   httpost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                   
                   // Realizamos la peticion y obtenemos la respuesta
                   HttpResponse resp = httpClient.execute(httpost);
                   HttpEntity entity = resp.getEntity();
                   InputStream is = entity.getContent();
                   BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                   publishProgress(40);
                   String line = null;
                   // Lines are joined without separators, which is enough for a JSON body.
                   while ((line = reader.readLine()) != null) {
                          resultJSON += line;
                   }
                   reader.close();
                   is.close();
                  
                   publishProgress(100);
                   
            } catch (MalformedURLException e) {
            	// Each catch shows a toast on the main thread and leaves resultJSON as what was
            	// read so far, usually "", so the parse below fails and the task returns "".
            	mostrarMensaje("Error");
                   e.printStackTrace();
            } catch (IOException e) {
            	mostrarMensaje("Error");
                   e.printStackTrace();
            }catch (IllegalArgumentException e) {
            	mostrarMensaje("Error");
                e.printStackTrace();
         }catch (Exception e) {
        	 mostrarMensaje("Error");
             e.printStackTrace();
      }finally{
   
               // The finally block chooses the return value after both success and failure of the
               // request.
               try{
            	   
                      Log.d("Registro", String.valueOf(resultJSON.toString()));
                     
                      String men ="";
                      try {
                             JSONObject respJSON = new JSONObject(resultJSON.toString());
                            // If the body is not JSON or has no "status", men stays "", no branch
                            // matches and the method returns "".
                            men=respJSON.getString("status");
                             
                      } catch (JSONException e) {
                             e.printStackTrace();
                            
                      }
                      // For example, {"status":"0"} gives the sentinel that onPostExecute turns
                      // into the group-exists toast.
                      if  (men.equals("0"))
                      {
                    	  return "Usuario existente!";
                      }else if(men.equals("1")){
                    	  String si="";
                     	 try {
                                JSONObject respJSON = new JSONObject(resultJSON.toString());
                               
                                men=respJSON.getString("message");                           
                               
                                // A missing "id_grupo_creado" throws before anything is saved, so
                                // si stays "" and the caller sees a failure.
                                this.grupoid=respJSON.getString("id_grupo_creado");
                                SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
         						SharedPreferences.Editor editor = preference.edit();
         						
                                 editor.putString("idgrupo",this.grupoid);
         						
         						
         					   // commit writes synchronously, which is fine on this worker thread,
         					   // and keeps the group id under "idgrupo" after the task ends.
         					   editor.commit();   
                                si="si";
                                
                            } catch (JSONException e) {
                                   e.printStackTrace();
                                  
                            }
                           return si;
                      }
                     } 
            	   catch(Exception e){
           		 mostrarMensaje("Error de Servidor");
               			
           		 e.printStackTrace();
           		 
           	 }
       }
            
            return "";
    }

    @Override
    protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pro.setVisibility(View.GONE);
            // "" covers network errors, non-JSON replies, unknown status values and a missing id.
            if(result.equals("")){
                  Toast t= Toast.makeText(context, "Servidor no disponible", Toast.LENGTH_SHORT); 
                  t.show();
            }else 
            	if (result.equals("Usuario existente!"))
            	{
            		Toast t= Toast.makeText(context, "Grupo Existente!.Escoja otro nombre", Toast.LENGTH_SHORT); 
                    t.show();
            	}

            else {
                
                    // Any other result, here only "si", opens CrearPolla with the new group id and
                    // the group name.
                    Intent n=new Intent(context,CrearPolla.class);
            n.putExtra("id",this.grupoid);
            n.putExtra("nombre",gru);   
            
           this.context.startActivity(n);
                
            ((Activity)context).finish();}
    }

    @Override
    protected void onPreExecute() {
            super.onPreExecute();
            // The bar is shown before the background work and hidden in onPostExecute on every
            // outcome.
            pro.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

    }


}
