/*
 * Shows a player's profile screen. It reads the name, country, avatar, gender and four avatar-part
 * keys from the launching Intent, then draws either a stock anonymous picture or an avatar layered
 * from server images, and saves all of these values to the default SharedPreferences. Buttons
 * either open other screens, passing the saved profile as extras, or start background tasks
 * (PollaMio, Fixture, ListaGrupo, ValidaPago) that fetch server data. The invite button logs in
 * through SimpleFacebook when needed and then opens a Facebook requests dialog. That path depends
 * on mSimpleFacebook, which is only set in onResume.
 */
package com.fensatec.futbol;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.facebook.widget.WebDialog.OnCompleteListener;
import com.fensatec.futbol.dao.Fixture;
import com.fensatec.futbol.dao.ListaGrupo;
import com.fensatec.futbol.dao.PollaMio;
import com.fensatec.futbol.util.Imagenes;
import com.fensatec.futbol.util.Utils;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.SimpleFacebook.OnLoginListener;
import com.sromku.simple.fb.SimpleFacebook.OnLogoutListener;
import com.sromku.simple.fb.entities.Feed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class Perfil extends Activity {
	protected static final String TAG = Login.class.getName();
	ImageView inv,cpolla,cgrupo,vgrupo,vermipolla,vregla,progress,logo,editar,octavos,cara,brasos,cuerpo,pelo;
	FrameLayout arri,aba;
	LinearLayout ipe; RelativeLayout rela;
	TextView nombre,pais;
	/**
	 * Profile state starts as empty strings and is filled from the Intent extras in onCreate. avat
	 * holds the avatar key that is actually shown and handed to the list tasks. partes becomes
	 * "si" only when the avatar is built from separate part images.
	 */
	String user="",av="",country="",avatar="",ge="",avat="",partes="no",aux="",pei="",pi="",oj="",cami="";
	/**
	 * Only created by showDialog, so it stays null until that method has run.
	 */
	private ProgressDialog mProgress;
	private SimpleFacebook mSimpleFacebook;
	SimpleFacebook.OnPublishListener onPublishListener;
	Feed feed;
	AQuery aq;
	Imagenes imagenes;
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.perfil);
		imagenes = new Imagenes();
		Utils.updateLanguage(getApplicationContext(), "es");
		Utils.printHashKey(getApplicationContext());
		aq = new AQuery(getApplicationContext());
		nombre = (TextView) this.findViewById(R.id.tname);
		pais = (TextView) this.findViewById(R.id.tpais);
		inv = (ImageView) this.findViewById(R.id.invite);
		ipe = (LinearLayout)  this.findViewById(R.id.imagep);
		octavos = (ImageView)  this.findViewById(R.id.ioctavos);
		arri = (FrameLayout)  this.findViewById(R.id.arriba);
		aba = (FrameLayout)  this.findViewById(R.id.abajo);
		cuerpo = (ImageView)  this.findViewById(R.id.icuerpo);
		brasos = (ImageView)  this.findViewById(R.id.ibrasos);
		cara = (ImageView)  this.findViewById(R.id.icara);
		pelo = (ImageView)  this.findViewById(R.id.ipelo);
		vermipolla = (ImageView)  this.findViewById(R.id.ivmpolla);
		progress = (ImageView)  this.findViewById(R.id.icargap);
		logo = (ImageView)  this.findViewById(R.id.imageView1);
		editar = (ImageView)  this.findViewById(R.id.ieditar);
		cpolla = (ImageView)  this.findViewById(R.id.icpolla);
		cgrupo = (ImageView)  this.findViewById(R.id.icgrupo);
		vgrupo = (ImageView)  this.findViewById(R.id.ivgrupos);
		vregla = (ImageView)  this.findViewById(R.id.iregla);
		vgrupo = (ImageView)  this.findViewById(R.id.ivgrupos);
		rela = (RelativeLayout)  this.findViewById(R.id.fperfil);
		// The Imagenes helpers return a holder that is unwrapped with get() before the drawable is
		// applied.
		rela.setBackgroundDrawable(imagenes.getAssetImagebitmap(getApplicationContext(), "fondogogol").get());
		progress.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), "refresh").get());
		logo.setImageDrawable(imagenes.getAssetImage(getApplicationContext(), "ic_ap").get());
		// Opens the avatar editor. Name, country and gender come from the fields set in onCreate,
		// while avatar and parts are read back from the preferences that onCreate wrote. finish()
		// removes this screen from the back stack.
		editar.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				editar.setEnabled(false);
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				prefs.getString("unombre", "");
				prefs.getString("upais", "");
				String avatar = prefs.getString("uavatar", "");
				prefs.getString("ugenero", "");
				String piel = prefs.getString("piel", "");
				String peinado = prefs.getString("peinado", "");
				String ojos = prefs.getString("ojos", "");
				String camiseta = prefs.getString("camiseta", "");
				Intent i = new Intent(Perfil.this, EditarAvatar.class);
				i.putExtra("name", user);
				i.putExtra("pais", country);
				i.putExtra("avatar", avatar.toString());
				i.putExtra("genero", ge);
				i.putExtra("piel", piel.toString());
				i.putExtra("peinado", peinado.toString());
				i.putExtra("ojos", ojos.toString());
				i.putExtra("camiseta", camiseta.toString());
				startActivity(i);
				finish();
				editar.setEnabled(true);
			}
		});
		vregla.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				vregla.setEnabled(false);
				Intent i = new Intent(Perfil.this, Reglas.class);
				startActivity(i);
				finish();
				vregla.setEnabled(true);
			}
		});
		// PollaMio receives the stored user id, which is an empty string if no id was ever saved,
		// together with the current profile and the progress image it can use while loading.
		vermipolla.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				vermipolla.setEnabled(false);
				SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				String iuser = p.getString("idusuario", "");
				PollaMio nite = new PollaMio(Perfil.this,progress,iuser,user,country,avat);
				nite.execute("http://www.futbolapi.example/ws/api/traepollagrupo");
				vermipolla.setEnabled(true);
			}
		});
		// Runs Fixture in "lista" mode against the groups endpoint. The progress image and the
		// current name, country and avatar key are passed along so the next screen can carry them.
		cpolla.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				cpolla.setEnabled(false);
				Date dNow = new Date( );
				Calendar calendar = Calendar.getInstance();
				Date today = calendar.getTime();
				SimpleDateFormat ft = new SimpleDateFormat ("yyyy-MM-dd");
				String hoy = ft.format(dNow);
				Fixture nite = new Fixture(Perfil.this,progress,"lista","0","0","0","0","0",user,country,avat);
				nite.execute("http://www.futbolapi.example/ws/api/grupos");
				cpolla.setEnabled(true);
			}
		});
		octavos.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				octavos.setEnabled(false);
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				prefs.getString("unombre", "");
				prefs.getString("upais", "");
				String avatar = prefs.getString("uavatar", "");
				prefs.getString("ugenero", "");
				String piel = prefs.getString("piel", "");
				String peinado = prefs.getString("peinado", "");
				String ojos = prefs.getString("ojos", "");
				String camiseta = prefs.getString("camiseta", "");
				Intent n = new Intent(Perfil.this, PantallaPartes.class);
				n.putExtra("name", user);
				n.putExtra("pais", country);
				n.putExtra("avatar", avatar.toString());
				n.putExtra("genero", ge);
				n.putExtra("piel", piel.toString());
				n.putExtra("peinado", peinado.toString());
				n.putExtra("ojos", ojos.toString());
				n.putExtra("camiseta", camiseta.toString());
				startActivity(n);
				finish();
				octavos.setEnabled(true);
			}
		});
		// Checks payment status for the stored user id before group creation. The id is appended
		// as a path segment, so an empty id leaves the URL ending in "/id/".
		cgrupo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				cgrupo.setEnabled(false);
				SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				String resultp = p.getString("idusuario", "");						
				ValidaPago nite = new ValidaPago(Perfil.this);
				nite.execute("http://www.futbolapi.example/ws/api/pago/id/"+resultp);		
				cgrupo.setEnabled(true);
			}
		});
		vgrupo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				vgrupo.setEnabled(false);
				// ini and fin are static paging bounds shared with ListaGrupo. They are reset here
				// so every fresh open starts at the first page, and the same values go into the
				// URL. For example, user id 7 requests .../id/7/start/0/fin/20.
				ListaGrupo.ini=0;
				ListaGrupo.fin=20;
				SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				String iu = p.getString("idusuario", "");
				ListaGrupo nite = new ListaGrupo(Perfil.this,progress,"lista","0","0","0","0","0",user,country,avat);
				nite.execute("http://www.futbolapi.example/ws/api/getgruposusers/id/"+iu+"/start/"+ListaGrupo.ini+"/fin/"+ListaGrupo.fin);
				vgrupo.setEnabled(true);
			}
		});
		// Invite: setUIState either opens the request dialog right away or logs in first.
		inv.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {		
				inv.setEnabled(false);
				setUIState();
				inv.setEnabled(true);
			}
		});
		// When there are no extras, every field stays "" and nothing is drawn or saved. When
		// extras exist, av and ge are dereferenced, so the Intent must carry both "avatar" and
		// "genero".
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			user = extras.getString("name");
			country = extras.getString("pais");
			av=extras.getString("avatar");
			ge=extras.getString("genero");
			pi=extras.getString("piel");
			pei=extras.getString("peinado");
			oj=extras.getString("ojos");
			cami=extras.getString("camiseta");
			// There are three cases. A bare "anonimo" in any letter case gets a gender suffix. An
			// exact "anonimoh" or "anonimom" is used as given. Any other value is treated as a
			// custom avatar built from parts.
			if(av.equalsIgnoreCase("anonimo")){
			// Gender "m" picks suffix "h" and any other gender picks "m". Example: av "anonimo"
			// with ge "m" gives aux "anonimoh", and with ge "f" it gives "anonimom".
			if(ge.equals("m")){
				aux=av+"h";
				nombre.setText(String.valueOf(user));
				pais.setText(String.valueOf(country));
				ipe.setBackgroundDrawable(imagenes.getAssetImage(getApplicationContext(), aux).get());
				avat=aux;
				partes="no";
				// Stock pictures are a single asset image, so the upper and lower frames are
				// hidden.
				arri.setVisibility(View.INVISIBLE);
				aba.setVisibility(View.INVISIBLE);
				// Saved so the buttons above and the screens they open can read uavatar and the
				// part keys back. commit() writes synchronously before onCreate continues.
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
				final SharedPreferences.Editor editor = prefs.edit();
				editor.putString("unombre", user);
				editor.putString("upais", country);
				editor.putString("uavatar", aux);
				editor.putString("ugenero", ge);
				editor.putString("camiseta", cami);
				editor.putString("piel", pi);
				editor.putString("ojos", oj);
				editor.putString("peinado", pei);
				
				editor.putString("partes", partes.toString());
				editor.commit();
			}else{
				aux=av+"m";
				partes="no";
				nombre.setText(String.valueOf(user));
				pais.setText(String.valueOf(country));
				ipe.setBackgroundDrawable(imagenes.getAssetImage(getApplicationContext(), aux).get());
				avat=aux;
				arri.setVisibility(View.INVISIBLE);
				aba.setVisibility(View.INVISIBLE);
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
				final SharedPreferences.Editor editor = prefs.edit();
				editor.putString("unombre", user);
				editor.putString("upais", country);
				editor.putString("uavatar", aux);
				editor.putString("ugenero", ge);
				editor.putString("camiseta", cami);
				editor.putString("piel", pi);
				editor.putString("ojos", oj);
				editor.putString("peinado", pei);
				
				editor.putString("partes", partes.toString());
				editor.commit();
			}
			}else{
				// Already-suffixed anonymous keys match case-sensitively here, unlike the
				// equalsIgnoreCase check above.
				if(av.equals("anonimom")||av.equals("anonimoh")){
					partes="no";
					avat=av;
					nombre.setText(String.valueOf(user));
					pais.setText(String.valueOf(country));
					ipe.setBackgroundDrawable(imagenes.getAssetImage(getApplicationContext(), av).get());
					arri.setVisibility(View.INVISIBLE);
					aba.setVisibility(View.INVISIBLE);
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
					final SharedPreferences.Editor editor = prefs.edit();
					editor.putString("unombre", user);
					editor.putString("upais", country);
					editor.putString("uavatar", av);
					editor.putString("ugenero", ge);
					editor.putString("camiseta", cami);
					editor.putString("piel", pi);
					editor.putString("ojos", oj);
					editor.putString("peinado", pei);
					editor.putString("partes", partes.toString());
					editor.commit();
				}else{
					
					nombre.setText(String.valueOf(user));
					pais.setText(String.valueOf(country));
					avat=av;
					partes="si";
					// The "circu" asset is the backdrop, and the four ImageViews are stacked on it
					// to form the avatar.
					ipe.setBackgroundDrawable(imagenes.getAssetImage(getApplicationContext(), "circu").get());
					// Each part key names a PNG in the server's assets folder, so camiseta "c3"
					// loads ".../assets/c3.png". AQuery is asked to use both memory and file
					// caches, with a target width of 400 and no fallback, preset or animation.
					aq.id(cuerpo).image("http://www.futbolapi.example/ws/assets/"+cami+".png", true, true, 400, 0, null, 0, 0);
					aq.id(brasos).image("http://www.futbolapi.example/ws/assets/"+pi+".png", true, true, 400, 0, null, 0, 0);
					aq.id(cara).image("http://www.futbolapi.example/ws/assets/"+oj+".png", true, true, 400, 0, null, 0, 0);
					aq.id(pelo).image("http://www.futbolapi.example/ws/assets/"+pei+".png", true, true, 400, 0, null, 0, 0);
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
					final SharedPreferences.Editor editor = prefs.edit();
					editor.putString("unombre", user);
					editor.putString("upais", country);
					// In this branch avat equals av, so the unmodified part-based key is what gets
					// saved.
					editor.putString("uavatar", avat);
					editor.putString("ugenero", ge);
					editor.putString("camiseta", cami);
					editor.putString("piel", pi);
					editor.putString("ojos", oj);
					editor.putString("peinado", pei);
					editor.putString("partes", partes.toString());
					editor.commit();
				}
			}
		}
	}
	
	/**
	 * Requires showDialog to have run first, because mProgress is null until then.
	 */
	private void hideDialog() {
		mProgress.hide();
	}

	/**
	 * Creates and shows an indeterminate progress dialog, keeping it in mProgress for hideDialog.
	 */
	private void showDialog() {
		mProgress = ProgressDialog.show(this,"Post To Wall","Waiting for Facebook",true);
	}
	@Override
	protected void onResume() {
		super.onResume();
		mSimpleFacebook = SimpleFacebook.getInstance(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		mSimpleFacebook.onActivityResult(this, requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Implementing listeners
	 */
	private SimpleFacebook.OnLoginListener mOnLoginListener = new OnLoginListener() {

		@Override
		public void onFail(String reason) {
			Log.w(TAG, "Failed to login");
		}

		@Override
		public void onException(Throwable throwable) {
			Log.e(TAG, "Bad thing happened", throwable);
		}

		@Override
		public void onThinking() {
			// show progress bar or something to the user while login is
			// happening
		}

		// A successful login goes straight into the request dialog, which completes an invite that
		// was started while logged out.
		@Override
		public void onLogin() {
			toast("You are logged in");
			sendRequestDialog();
		}

		@Override
		public void onNotAcceptingPermissions() {
			toast("You didn't accept read permissions");
		}
	};

	/**
	 * Only used by logoutExample. Every outcome is either logged or shown as a toast.
	 */
	private SimpleFacebook.OnLogoutListener mOnLogoutListener = new OnLogoutListener() {

		@Override
		public void onFail(String reason) {
			Log.w(TAG, "Failed to login");
		}

		@Override
		public void onException(Throwable throwable) {
			Log.e(TAG, "Bad thing happened", throwable);
		}

		@Override
		public void onThinking() {
			// show progress bar or something to the user while login is
			// happening
		}

		@Override
		public void onLogout() {
			toast("You are logged out");
		}
	};
	
	/**
	 * ****************************** Simple Facebook Extracted Methods
	 * *******************************
	 */
	
	private void toast(String message) {
		Toast.makeText(this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Logged in means show the request dialog now. Otherwise log in, and mOnLoginListener.onLogin
	 * opens the dialog afterwards.
	 */
	private void setUIState() {

		if (mSimpleFacebook.isLogin()) {
			sendRequestDialog();
		}
		else {
			
			loginExample();

		}
	}
/**
 * Builds a Facebook app-request dialog on the active session. The params carry the invite text,
 * frictionless "1", and a JSON string sent as the request's data field.
 */
private void sendRequestDialog() {
	Bundle params = new Bundle();
	String message="Hola soy Lucas te invito a jugar la aplicacion Futbol PPTrivia";
	params.putString("message",message);
	params.putString("frictionless", "1");
	params.putString("data", "{\"badge_of_awesomeness\":\"1\",\"social_karma\":\"5\"}");

	
WebDialog requestsDialog = (
				new WebDialog.RequestsDialogBuilder(Perfil.this,
						Session.getActiveSession(),
						params))
				.setOnCompleteListener(new OnCompleteListener() {

					@Override
					public void onComplete(Bundle values, FacebookException error) {
						// Any error, whether a user cancel or something else, shows the same
						// "Request cancelled" toast.
						if (error != null) {
							if (error instanceof FacebookOperationCanceledException) {

								Toast.makeText(getApplicationContext(),
										"Request cancelled", Toast.LENGTH_SHORT)
										.show();
							} else {
								Toast.makeText(getApplicationContext(),
										"Request cancelled", Toast.LENGTH_SHORT)
										.show();
							}
						} else {
							// Success is judged by whether the result bundle holds a "request" id.
							// When it is missing, the request is reported as cancelled.
							final String requestId = values
									.getString("request");
							if (requestId != null) {
								Toast.makeText(getApplicationContext(),
										"Ok", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(Perfil.this,
										"Request cancelled", Toast.LENGTH_SHORT)
										.show();
							}

						}
					}

				}).build();

		requestsDialog.show();
	}
	private void loginExample() {
		// login to your app
			mSimpleFacebook.login(mOnLoginListener);
	}
	private void logoutExample() {
		mSimpleFacebook.logout(mOnLogoutListener);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		liberarMemoria();
		finish();
	}
	
	public void liberarMemoria(){
		imagenes.recycleBitmaps();
		// Starts from the root layout so every view on this screen is visited.
		unbindDrawables(rela);
	}
	/**
	 * Works depth-first. Each view's background callback is cleared so the drawable no longer
	 * points back at its view, children are processed before their parent group empties itself,
	 * and removeAllViews runs only after the loop, because removing earlier would change
	 * getChildCount mid-iteration.
	 */
	private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
        	view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
	/**
	 * Fetches the payment-check URL in the background and maps the JSON "status" to a result
	 * string. "0" gives "Usuario existente!", "1" gives "registro", and anything else, including a
	 * failed request, gives "". onPostExecute then picks the next screen from that string.
	 */
	public class ValidaPago extends AsyncTask<String,Integer,String> {
		ProgressDialog progressDialog;
		Context context;
		public ValidaPago(Context c) {
            this.context = c;
            // The dialog is built in the constructor, so the task has to be created on the UI
            // thread, as the cgrupo handler does. It cannot be cancelled by the user.
            progressDialog=new ProgressDialog(c);
            progressDialog.setMessage("Valida..");
            progressDialog.setCancelable(false);
        }
	
		    @Override
		    public String doInBackground(String... params) {
		        String url = params[0];
		        String resultado = "";
		        DefaultHttpClient cliente = new DefaultHttpClient();
		        HttpGet httppost = new HttpGet(url);
		        StringBuilder html = new StringBuilder();
				// The only progress values reported are 10 (request starting), 40 (response
				// received) and 100 (body read).
				publishProgress(10);
		        InputStream contenido;
		        try {
		        	HttpResponse respuesta = cliente.execute(httppost);
		        	contenido = respuesta.getEntity().getContent();
					BufferedReader reader = new BufferedReader(new InputStreamReader(contenido));
		            publishProgress(40);
		        	String i;
		            // readLine drops line breaks, so a multi-line body is joined into a single
		            // string before JSON parsing, which does not depend on them.
		            while ((i=reader.readLine()) != null) {
		        		html.append(i);
		        	}
		            reader.close();
		            contenido.close();
		            publishProgress(100);
		        }catch(MalformedURLException e) {
		            Toast t=Toast.makeText(this.context, "Error", Toast.LENGTH_SHORT);
					t.show();
					e.printStackTrace();
			} catch (IOException e) {
				Toast t=Toast.makeText(this.context, "Error", Toast.LENGTH_SHORT);
				t.show();
				e.printStackTrace();
			}catch (IllegalArgumentException e){
				Toast t=Toast.makeText(this.context, "Error", Toast.LENGTH_SHORT);
				t.show();
				e.printStackTrace();
			} catch (Exception e) {
				Toast t=Toast.makeText(this.context, "Error", Toast.LENGTH_SHORT);
				t.show();
				e.printStackTrace();
			}finally{
				// This runs whether or not the request succeeded. After a failure html is empty,
				// so the JSONException leaves men as "" and resultado stays "". Example: body
				// {"status":"1"} gives men "1" and the result "registro".
				try{
					Log.d("Registro", String.valueOf(html.toString()));
					String men="";
					JSONObject respJSON;
					try {
						respJSON = new JSONObject(html.toString());
						men = respJSON.getString("status");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if(men.equals("0")){
						resultado="Usuario existente!";
					} else {
						if(men.equals("1")){
							resultado="registro";
						}
					}
				} catch (Exception e) {
					Toast t=Toast.makeText(this.context, "Error de Servidor", Toast.LENGTH_SHORT);
					t.show();
					e.printStackTrace();
				}
			}
		        return resultado;
		    }
		 
		    @Override
		    protected void onPostExecute(String result) {
		        super.onPostExecute(result);
		        progressDialog.dismiss();
		        // An empty result means either no parseable response or a status other than "0" or
		        // "1".
		        if(result.equals("")){
		        	Toast t=Toast.makeText(this.context, "Servidor no disponible", Toast.LENGTH_SHORT);
		        	t.show();
		        }else{
		        	
		        	// Status "0" leads to the PayPal screen, and any other non-empty result leads
		        	// to CrearGrupo. In both cases the profile extras are built the same way as in
		        	// the button handlers.
		        	if(result.equals("Usuario existente!")){
		        		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
						prefs.getString("unombre", "");
						prefs.getString("upais", "");
						String avatar = prefs.getString("uavatar", "");
						prefs.getString("ugenero", "");
						String piel = prefs.getString("piel", "");
						String peinado = prefs.getString("peinado", "");
						String ojos = prefs.getString("ojos", "");
						String camiseta = prefs.getString("camiseta", "");
						Intent n = new Intent(Perfil.this, PayPalIntegrationActivity.class);
						n.putExtra("name", user);
						n.putExtra("pais", country);
						n.putExtra("avatar", avatar.toString());
						n.putExtra("genero", ge);
						n.putExtra("piel", piel.toString());
						n.putExtra("peinado", peinado.toString());
						n.putExtra("ojos", ojos.toString());
						n.putExtra("camiseta", camiseta.toString());
						startActivity(n);
						finish();
		        	}else{
		        		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
						prefs.getString("pago","");
						prefs.getString("unombre", "");
						prefs.getString("upais", "");
						String avatar = prefs.getString("uavatar", "");
						prefs.getString("ugenero", "");
						String piel = prefs.getString("piel", "");
						String peinado = prefs.getString("peinado", "");
						String ojos = prefs.getString("ojos", "");
						String camiseta = prefs.getString("camiseta", "");
						Intent n = new Intent(Perfil.this, CrearGrupo.class);
						n.putExtra("name", user);
						n.putExtra("pais", country);
						n.putExtra("avatar", avatar.toString());
						n.putExtra("genero", ge);
						n.putExtra("piel", piel.toString());
						n.putExtra("peinado", peinado.toString());
						n.putExtra("ojos", ojos.toString());
						n.putExtra("camiseta", camiseta.toString());
						startActivity(n);
						finish();
		        	}
		    }
		    }
		 
		    @Override
		    protected void onPreExecute() {
		        super.onPreExecute();
		        progressDialog.show();
		    }
		 
		    @Override
		    protected void onProgressUpdate(Integer... values) {
		        super.onProgressUpdate(values);
		        // Receives the 10/40/100 values that doInBackground publishes.
		        progressDialog.setProgress(values[0].intValue());
		    }
	}
}
