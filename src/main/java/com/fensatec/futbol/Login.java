/*
 * Login screen offering two ways in: a name and password sent to the server through a Logueo task,
 * or a Facebook sign-in through SimpleFacebook that fetches the profile and registers it through a
 * RegistrarFacebook task. mSimpleFacebook is obtained in onResume and then used by the Facebook
 * button and by onActivityResult. The Facebook path goes from setUIState either straight to
 * getProfileExample or through login and mOnLoginListener.onLogin, and both routes end in
 * onProfileRequestListener. That listener shares mProgress with showDialog and hideDialog, and the
 * background bitmap from Imagenes is recycled in onDestroy.
 */
package com.fensatec.futbol;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fensatec.futbol.dao.Logueo;
import com.fensatec.futbol.dao.RegistrarFacebook;
import com.fensatec.futbol.util.Imagenes;
import com.fensatec.futbol.util.Utils;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.entities.Profile;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Login extends Activity {


    protected static final String TAG = Login.class.getName();
    /**
     * Filled by validar from the trimmed text fields and read by loguin.
     */
    String usuario;
    String contraseña;
    Button loginface,bi,bregistr;
    EditText user;
    EditText pass;
    ImageView progress;
    RelativeLayout rela;
    private SimpleFacebook mSimpleFacebook;
    private ProgressDialog mProgress;
    Imagenes imagenes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        imagenes= new Imagenes();
        Utils.updateLanguage(getApplicationContext(), "es");
        Utils.printHashKey(getApplicationContext());
        rela=(RelativeLayout)findViewById(R.id.flogin);
        loginface=(Button)findViewById(R.id.loginface);
        user=(EditText)findViewById(R.id.tuser);
        pass=(EditText)findViewById(R.id.tpass);
        bi=(Button)findViewById(R.id.blogin);
        bregistr=(Button)findViewById(R.id.bregistrar);
        progress=(ImageView)findViewById(R.id.icargalo);
        final ImageView logo=(ImageView)findViewById(R.id.imageView1);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The registration button is hidden only when the stored value is exactly "si"; a missing
        // key yields "" and leaves it visible.
        String regis=preferences.getString("registro", "");
        if(regis.equals("si")){
            bregistr.setVisibility(View.INVISIBLE);
        }
        // Background comes from the "fondogogol" asset through Imagenes, whose bitmaps are
        // recycled in liberarMemoria when the activity is destroyed.
        rela.setBackgroundDrawable(imagenes.getAssetImagebitmap(getApplicationContext(),"fondogogol").get());
        logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                logo.setEnabled(false);
                finish();
                logo.setEnabled(true);
            }
        });
        bi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v){
                // validar returns once the Logueo task is started, so the button is disabled only
                // for the span of this handler, not for the whole request.
                bi.setEnabled(false);
                validar();
                bi.setEnabled(true);
            }
        });


        bregistr.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Registration replaces this screen; finish removes Login from the back stack.
                Intent j = new Intent(Login.this, Registro.class);
                startActivity(j);
                finish();
            }
        });

        loginface.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // setUIState picks between a profile request and a fresh login depending on
                // whether SimpleFacebook already holds a session.
                loginface.setEnabled(false);
                setUIState();
                loginface.setEnabled(true);
            }
        });

        // Built here so it exists before any click can reach getProfileExample, which passes this
        // field to SimpleFacebook.
        onProfileRequestListener = new SimpleFacebook.OnProfileRequestListener() {

            @Override
            public void onFail(String reason) {
                hideDialog();
                Log.w(TAG, reason);
            }

            @Override
            public void onException(Throwable throwable) {
                hideDialog();
                Log.e(TAG, "Bad thing happened", throwable);
            }

            @Override
            public void onThinking() {
                // Creates the dialog stored in mProgress that hideDialog later dismisses in
                // onFail, onException and onComplete.
                showDialog();
                Log.i(TAG, "Thinking...");
            }

            @Override
            public void onComplete(Profile profile) {
                Log.i(TAG, "My profile id = " + profile.getId());
                String name=profile.getFirstName();
                String fecha=profile.getEmail();
                String ape=profile.getLastName();
                String ge=profile.getGender();
                String ma=profile.getEmail();
                String ed=profile.getLocale();
                // The first name is passed in three argument positions and the email once;
                // "Invitado" and "1" are fixed arguments.
                RegistrarFacebook tarea = new RegistrarFacebook(Login.this, name,ape, ma,name,name,"Invitado", ge,"1");
                tarea.execute("https://www.futbol-app.example/ws/api/registro");
                loginface.setEnabled(true);
                hideDialog();
            }
        };
    }

    private void hideDialog() {
        mProgress.dismiss();
    }

    private void showDialog() {
        // The final true makes the dialog indeterminate, a spinner with no progress value.
        mProgress = ProgressDialog.show(this, "Waiting", "Waiting for Facebook", true);
    }

    @Override
    protected void onResume() {
        // mSimpleFacebook is assigned only here, so setUIState and onActivityResult use the
        // instance from the latest resume.
        super.onResume();

        // get the SimpleFacebook instance
        mSimpleFacebook = SimpleFacebook.getInstance(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result of the Facebook login screen back to SimpleFacebook so it can finish
        // the pending login and call mOnLoginListener.
        mSimpleFacebook.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void toast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Set the UI state
     */
    private void setUIState() {
        // With an existing session the profile is requested at once; otherwise login runs first
        // and its onLogin requests the profile.
        if (mSimpleFacebook.isLogin()) {
            getProfileExample();
        }
        else {
            loginExample();
        }
    }

    /**
     * Login
     */
    private void loginExample() {
        // The outcome arrives in mOnLoginListener.
        mSimpleFacebook.login(mOnLoginListener);
    }

    /**
     * Logout
     */
    private void logoutExample() {
        mSimpleFacebook.logout(mOnLogoutListener);
    }

	/* Listeners */

    /**
     * Listener when authentication (login) finished
     */
    private SimpleFacebook.OnLoginListener mOnLoginListener = new SimpleFacebook.OnLoginListener() {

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
        }

        @Override
        public void onLogin() {
            // A successful login continues directly into the profile request, so one tap of the
            // Facebook button leads to registration.
            getProfileExample();
        }

        @Override
        public void onNotAcceptingPermissions() {
            // Refusing permissions only shows a toast; no profile is requested.
            toast("You didn't accept read permissions");
        }

    };

    /**
     * Listener when logout finished
     */
    private SimpleFacebook.OnLogoutListener mOnLogoutListener = new SimpleFacebook.OnLogoutListener() {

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
        }

        @Override
        public void onLogout() {
            toast("You are logged out");
        }
    };

    public void validar(){
        // Trimming makes input of only spaces count as empty in the checks below.
        usuario= user.getText().toString().trim();
        contraseña= pass.getText().toString().trim();
        user.setError(null);
        pass.setError(null);
        // Both checks always run, so with both fields empty both errors show at once and loguin is
        // not called.
        boolean esError= false;
        if(usuario.length() == 0){
            user.setError("Ingrese Nombre");
            esError = true;
            bi.setEnabled(true);
        }
        if(contraseña.length() == 0){
            pass.setError("Ingrese Correo");
            esError = true;
            bi.setEnabled(true);
        }
        if(!esError){
            loguin();
        }
    }

    public void loguin(){
        String us="" , ps ="";
        try {
            // URL-encodes the values for the request, so for example "a b" becomes "a+b".
            us = URLEncoder.encode(usuario, "utf-8");
            ps = URLEncoder.encode(contraseña, "utf-8");
            String mdcod= ps;
            mdcod = Utils.md5(mdcod);
            mdcod=Utils.md5(mdcod);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The task receives the progress image and the encoded name and password, and runs the
        // request on its own.
        Logueo tarea = new Logueo(Login.this, progress, us, ps);
        tarea.execute("https://www.futbol-app.example/ws/api/login");
        bi.setEnabled(true);
    }

    SimpleFacebook.OnProfileRequestListener onProfileRequestListener;

    /**
     * get Profile
     */
    private void getProfileExample() {
        mSimpleFacebook.getProfile(onProfileRequestListener);
    }

    Feed feed;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        liberarMemoria();
        // Follows the bitmap recycling with a request for garbage collection, which the VM may
        // treat only as a hint.
        System.gc();

    }

    public void liberarMemoria(){
        imagenes.recycleBitmaps();
    }
}
