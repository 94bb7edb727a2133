/*
 * Saves the user's avatar choices to the server as a background POST and reports the outcome with
 * a toast. The constructor stores the user id, avatar id, four appearance values and the avatar
 * image, and loads the rotation animation that onPreExecute starts on the given image.
 * doInBackground posts these to the URL passed to execute and maps the JSON status to a result
 * string. onPostExecute stops the animation and turns that string into a message.
 */
package com.fensatec.futbol.dao;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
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

public class Avatar extends AsyncTask<String, Integer, String> {

	Context context;
	Animation myAnim;
	ImageView pro;
	String idusu="";
	String idava="";
	String vpiel="";
	String vpeinado="";
	String vojos="";
	String vcamiseta="";
	String img="";
	
	/**
	 * The constructor takes peinado before ojos and camiseta, while the request adds ojos,
	 * camiseta, peinado and piel; each value travels under its own field name, so the two orders
	 * need not match.
	 */
	public Avatar(Context c,ImageView p,String idus,String idav,String piel,String peinado,String ojos,String camiseta,String imgavatar) {
		context=c;
		pro=p;
		myAnim =AnimationUtils.loadAnimation(context,R.anim.rotacion);
		idusu=idus;
		idava=idav;
		vpiel=piel;
		vojos=ojos;
		vcamiseta=camiseta;
		vpeinado=peinado;
		img=imgavatar;
		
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
		// The first execute argument is the endpoint, and no other argument is read; this line
		// runs outside the try, so calling execute with none throws here.
		String url = params[0];
		DefaultHttpClient cliente = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(url);
        String html = "";
        publishProgress(10);
        Log.d("Url",String.valueOf(url));
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("usuario", idusu));
            nameValuePairs.add(new BasicNameValuePair("avatar", idava));
            nameValuePairs.add(new BasicNameValuePair("ojos", vojos));
            nameValuePairs.add(new BasicNameValuePair("camiseta", vcamiseta));
            nameValuePairs.add(new BasicNameValuePair("peinado", vpeinado));
            nameValuePairs.add(new BasicNameValuePair("piel", vpiel));
            // All seven values go out as one URL-encoded form body, with each empty-string default
            // sent as an empty field.
            nameValuePairs.add(new BasicNameValuePair("imgavatar", img));
            
	            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	            HttpResponse response = cliente.execute(httppost);
	            InputStream content = response.getEntity().getContent();
	            BufferedReader buffer = new BufferedReader(new InputStreamReader(content));
	            String line = "";
	            
	            publishProgress(40);
	            // Lines are joined with no separator, so a body split across lines still reaches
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
			// This block runs after both success and failure; an empty or malformed body leaves
			// men empty and leads to the final empty return.
			cliente.getConnectionManager().shutdown();
			String men="";
			 try{
				 Log.d("Registro",String.valueOf(html.toString()));
		            try {
			                   JSONObject respJSON = new JSONObject(html.toString()); 
			                   men = respJSON.getString("status"); 
			                   
			                   
		            } catch (JSONException e) {
		                   e.printStackTrace();
		                   
		            }
		            // Status 0 returns the string "Usuario existente!" as an internal code;
		            // onPostExecute shows a generic failure message instead of that text.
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
		// Empty results come from network errors, unparsable bodies or an unknown status.
		if(result.equals("")){
			
	 		Toast t=Toast.makeText(context, "Servidor no disponible", Toast.LENGTH_SHORT);
	 		t.show();
	
		}else{
			if(result.equals("Usuario existente!")){
				Toast t=Toast.makeText(context, "No se pudo realizar esta accion", Toast.LENGTH_SHORT);
				t.show();
			}else{
				
				// Any other non-empty result, here only "si", counts as a saved avatar, and no
				// screen change follows.
				Toast t=Toast.makeText(context, "Se edito su avatar", Toast.LENGTH_SHORT);
				t.show();
				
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
		// The published values 10, 40 and 100 are delivered here without updating any view.
		super.onProgressUpdate(values);
		

	}
}
