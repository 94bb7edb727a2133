/*
 * Sends a request to join a group as a background POST and, on success, reopens the profile
 * screen. The constructor stores the three form values and loads the rotation animation.
 * onPreExecute starts that animation on the given image. doInBackground posts to the URL passed to
 * execute and maps the JSON reply to a result string, which onPostExecute acts on after stopping
 * the animation. The result is empty for any failure or unknown status, "Usuario existente!" for
 * status 0, and "si" for status 1.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.fensatec.futbol.Perfil;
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

public class Afiliarse extends AsyncTask<String, Integer, String> {

	Context context;
	Animation myAnim;
	ImageView pro;
	String pa="";
	String hi="";
	String gru="";
	/**
	 * The context must be an Activity, because onPostExecute casts it to one to finish it after a
	 * successful join.
	 */
	public Afiliarse(Context c,ImageView p,String upadre,String uhijo,String idgrupo) {
		context=c;
		pro=p;
		myAnim =AnimationUtils.loadAnimation(context,R.anim.rotacion);
		pa=upadre;
		hi=uhijo;
		gru=idgrupo;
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
		// The endpoint is the first argument given to execute, and no other argument is read; this
		// line runs outside the try, so calling execute with none throws here.
		String url = params[0];
		DefaultHttpClient cliente = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(url);
        String html = "";
        publishProgress(10);
        Log.d("Url",String.valueOf(url));
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			 nameValuePairs.add(new BasicNameValuePair("padre", pa));
             nameValuePairs.add(new BasicNameValuePair("hijo", hi));
             nameValuePairs.add(new BasicNameValuePair("grupousuario", gru));
			
	            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	            HttpResponse response = cliente.execute(httppost);
	            InputStream content = response.getEntity().getContent();
	            BufferedReader buffer = new BufferedReader(new InputStreamReader(content));
	            String line = "";
	            
	            publishProgress(40);
	            // Lines are appended with no separator, so a body split across lines still reaches
	            // the JSON parser as one string.
	            while ((line = buffer.readLine()) != null) {
	                html += line;
	            }
	            
	            buffer.close();
	            content.close();
	            publishProgress(100);
		} catch (MalformedURLException e) {
	           mostrarMensaje("Error");
			e.printStackTrace();
		} catch (IOException e) {
	           mostrarMensaje("Error");
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
	           mostrarMensaje("Error");
			e.printStackTrace();
		}catch (Exception e) {
	           mostrarMensaje("Error");
			e.printStackTrace();
		}finally{
			cliente.getConnectionManager().shutdown();
			String men="";
			 try{
				 Log.d("Registro",String.valueOf(html.toString()));
		            try {
			                   JSONObject respJSON = new JSONObject(html.toString()); 
			                   // status is read before msj, so a reply with status but no msj
			                   // still sets men before getString throws.
			                   men = respJSON.getString("status");
			                   String msj = respJSON.getString("msj");
			                   
		            } catch (JSONException e) {
		                   e.printStackTrace();
		                   
		            }
		            if(men.equals("0")){
		            	return "Usuario existente!";
		            }else if(men.equals("1")){
		            	String resp="";
		            	 try {
			                   JSONObject respJSON = new JSONObject(html.toString()); 
			                   resp = "si";
			                   
		            } catch (JSONException e) {
		                   e.printStackTrace();
		                   
		            }
		            	return resp;
		            	
		            }
		            
			        }catch(Exception ex){
				 		
					 mostrarMensaje("Error de Servidor");
					 ex.printStackTrace();}
		}
		return "";
	
		}
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		myAnim.cancel();
		// An empty result covers network errors, unparsable replies and any status other than 0 or
		// 1; all of them are shown as server unavailable.
		if(result.equals("")){
			
	 		Toast t=Toast.makeText(context, "Servidor no disponible", Toast.LENGTH_SHORT);
	 		t.show();
	
		}else{
			if(result.equals("Usuario existente!")){
				Toast t=Toast.makeText(context, result, Toast.LENGTH_SHORT);
				t.show();
			}else{
				// Each profile value is read from default shared preferences with an empty-string
				// default and forwarded as an extra to Perfil.
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
				String re= preferences.getString("unombre", "");
				String pais= preferences.getString("upais", "");
				String avatar= preferences.getString("uavatar", "");
				String genero= preferences.getString("ugenero", "");
				String piel= preferences.getString("piel", "");
				String peinado= preferences.getString("peinado", "");
				String ojos= preferences.getString("ojos", "");
				String camiseta= preferences.getString("camiseta", "");
				
				Toast t=Toast.makeText(context, "Se afilio al grupo", Toast.LENGTH_SHORT);
				t.show();
				Intent n=new Intent(context,Perfil.class);
				n.putExtra("name",re);
				n.putExtra("pais",pais);
				n.putExtra("avatar",avatar);
				n.putExtra("genero",genero);
				n.putExtra("piel",piel);
				n.putExtra("peinado",peinado);
				n.putExtra("ojos",ojos);
				n.putExtra("camiseta",camiseta);
				// Perfil is started before this screen is finished.
				context.startActivity(n);
				((Activity) context).finish();
			}
		}
		}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pro.startAnimation(myAnim);
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		// The published values 10, 40 and 100 arrive here but update no view; the rotating image
		// is the only sign of work.
		super.onProgressUpdate(values);
		

	}
}
