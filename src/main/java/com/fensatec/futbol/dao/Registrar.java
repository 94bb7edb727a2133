/*
 * Registers a new user by posting the form fields to a server URL on a background thread and
 * turning the JSON reply into one of three outcomes. The constructor copies the inputs and
 * normalizes the gender. onPreExecute starts a rotation animation on the given image.
 * doInBackground sends the POST, reads the body and, on status "1", saves the user id, avatar
 * record id and avatar traits to the default shared preferences. onPostExecute cancels the
 * animation and then either shows a message or opens Perfil and finishes the calling screen, so
 * the context must be an Activity.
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

/**
 * The String result is an outcome code: "Usuario existente!" means the account is taken, "" means
 * any failure, and any other text (the server's full name) means success.
 */
public class Registrar extends AsyncTask<String, Integer, String>{
	Context context;
	Animation myAnim;
	ImageView image;
	String firstName="";
	String lastName="";
	String email="";
	String username="";
	String password="";
	String country="";
	String gender="";
	String avatarId="";
	String userId="";
	/**
	 * doInBackground fills these from the server reply, and onPostExecute reads them afterwards on
	 * the UI thread.
	 */
	String serverCountry="";
	String avatar="";
	String serverGender="";
	String fullName="";
	String face="";
	
	//Atributos del Avatar
	String piel, peinado, ojos, camiseta;
	

	public Registrar(Context _context, ImageView _image, String _firstname, String _lastname, String _email, String _username, String _password, String _country, String _gender, String _avatarid)
	{
		this.context=_context;
		this.image=_image;
		myAnim = AnimationUtils.loadAnimation(context, R.anim.rotacion); 
		firstName=_firstname;
		lastName=_lastname;
		email=_email;
		username=_username;
		password=_password;
		country=_country;
		gender=_gender;
		avatarId=_avatarid;		
		
		// Example: gender "M" becomes "m" and avatarId is forced to "1", replacing whatever avatar
		// id was passed; a gender other than m or f keeps the caller's avatar id.
		if (gender.equalsIgnoreCase("m")) {
			gender="m";
			avatarId="1";
		}
		
		if (gender.equalsIgnoreCase("f")) {
			gender="f";
			avatarId="2";
		}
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
	public String doInBackground(String... paramss) {
		//Inicializo variable con URL de la peticion
		String url=paramss[0];
		
		//HttpClient
		DefaultHttpClient cliente = new DefaultHttpClient();
		HttpPost post = new HttpPost (url);
	
		//JSON response
		String retorno="";
		
		//Inicializo Percent Loading
		publishProgress(10);
		
		try {
			//Parametros HTTP
			List<NameValuePair> datos = new ArrayList<NameValuePair>();
			//Agrego parametros POST
			datos.add(new BasicNameValuePair("nombre", firstName));
			datos.add(new BasicNameValuePair("apellido", lastName));
			datos.add(new BasicNameValuePair("correo", email));
			datos.add(new BasicNameValuePair("usuario", username));
			datos.add(new BasicNameValuePair("clave", password));
			datos.add(new BasicNameValuePair("pais", country));
			datos.add(new BasicNameValuePair("genero", gender));
			datos.add(new BasicNameValuePair("avatar", avatarId));
			//Cargo Parametros POST
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(datos);
			//Sube Datos al servidor con HttpPost
			post.setEntity(entity);
			//Recibe respuesta del Servidor.
			HttpResponse resp = cliente.execute(post);
			//Obtiene los datos de la respuesta en un inputStream
			InputStream content = resp.getEntity().getContent();
			//Leo la respuesta usando un BufferedReader
			BufferedReader rd = new BufferedReader(new InputStreamReader(content));
		    String line;
			publishProgress(40);
		    // Lines are joined without separators, which is harmless for JSON because newlines
		    // there are only whitespace.
		    while((line = rd.readLine()) != null) {
		        retorno+=line;
		    }
		    rd.close();
		    content.close();
		    // The progress values 10, 40 and 100 reach onProgressUpdate, which only calls super,
		    // so the screen does not show them.
		    publishProgress(100);
		    
		} catch (MalformedURLException me){
			// Each catch shows a toast and leaves retorno as whatever was read, usually "", so the
			// finally block still parses it.
			mostrarMensaje("Error");
			me.printStackTrace();
		}catch (IOException ioe){
			mostrarMensaje("Error");
			ioe.printStackTrace();
		}catch (IllegalArgumentException ie){
			mostrarMensaje("Error");
			ie.printStackTrace();
		}catch (Exception ex){
			mostrarMensaje("Error");
			ex.printStackTrace();
		}
		finally
		{
			//Identificadores retorno:
			//"Usuario existente" Y/O Reintentar
			//"" = Error de conexion con el Servidor
			//String Return
			try{
				// This block runs after success or any caught exception, and its return values
				// become the method's result.
				Log.d("Registro", retorno.toString());
				String estado="";
				try{
					// An empty or non-JSON reply throws JSONException here, so estado stays "" and
					// matches neither status, which falls through to return "".
					JSONObject respJSON = new JSONObject(retorno.toString());
					estado=respJSON.getString("status");
				}catch(JSONException e){
					e.printStackTrace();
				}
				
				if (estado.equals("0")) {
					return "Usuario existente!";
				}else
				{
					if (estado.equals("1")) {
						String registeredName="";
						try 
						{
							JSONObject respJSON = new JSONObject(retorno.toString());
							// getString throws if any key is missing, which skips every preference
							// write and returns "", so onPostExecute reports the server as
							// unavailable.
							userId=respJSON.getString("id_usua");
							serverCountry=respJSON.getString("pais");
							avatar=respJSON.getString("avatar");
							serverGender=respJSON.getString("genero");
							fullName=respJSON.getString("nombrescompletos");
							String avatarRecordId=respJSON.getString("id_avat");
							
							//Recogo los atributos del Avatar
							piel=respJSON.getString("piel");
							peinado=respJSON.getString("peinado");
							ojos=respJSON.getString("ojos");
							camiseta=respJSON.getString("camiseta");
							
							//Acceder al Editor de Preferencias
							SharedPreferences.Editor editorPreferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
							//Almaceno la variable id_usuario
							editorPreferences.putString("idusuario", userId);
							//Almaceno la variable id_avatar
							editorPreferences.putString("idavatar", avatarRecordId);
							
							editorPreferences.putString("piel", piel);
							editorPreferences.putString("peinado", peinado);
							editorPreferences.putString("ojos", ojos);
							editorPreferences.putString("camiseta", camiseta);
							
							//Almaceno variable especial: Estado de Registro
							editorPreferences.putString("registro", "si");
							// commit writes synchronously, which runs off the UI thread because
							// this method runs on the worker thread.
							editorPreferences.commit();
							registeredName=fullName;
						}catch(JSONException e){
							e.printStackTrace();
						}
						// A successful reply with an empty full name also returns "" and is shown
						// as a failure.
						return registeredName;
					}
				}
			}catch(Exception e){
				mostrarMensaje("Error de Servidor");
				e.printStackTrace();
			}
		}
		return "";
	}
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		myAnim.cancel();
		// "" covers connection errors, unparsable replies, unknown status values and a status "1"
		// reply with missing fields.
		if (result.equals("")) {
			Toast ponerMensaje = Toast.makeText(context, "Servidor no disponible", Toast.LENGTH_SHORT);
			ponerMensaje.show();
		}else if (result.equals("Usuario existente!")) {
			Toast ponerMensaje = Toast.makeText(context,result, Toast.LENGTH_SHORT);
			ponerMensaje.show();
		}else
		{
			Toast ponerMensaje = Toast.makeText(context,"Gracias por Registrarse", Toast.LENGTH_SHORT);
			ponerMensaje.show();
			// Perfil gets the first name and country the user typed, but the avatar and gender
			// returned by the server.
			Intent intent= new Intent (context,Perfil.class);	
			intent.putExtra("name", firstName);
			intent.putExtra("pais", country);
			intent.putExtra("avatar", avatar);
			intent.putExtra("genero", serverGender);
			
			intent.putExtra("piel", piel);
			intent.putExtra("peinado", peinado);
			intent.putExtra("ojos", ojos);
			intent.putExtra("camiseta", camiseta);
			
			// The cast requires that the constructor's context is an Activity, and finishing it
			// closes the registration screen once the profile opens.
			context.startActivity(intent);
			((Activity) context).finish();
		}
				
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The animation starts on the UI thread before the background work begins, and
		// onPostExecute cancels it when the result arrives.
		image.startAnimation(myAnim);
	}
	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}
}
