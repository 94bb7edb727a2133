package com.fensatec.futbol.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Shared helpers and fixed lists: language, signing key hash, md5, the country and sex lists of the
 * registration form and the avatar part asset names (without ".png").
 */
public class Utils {

	private static final String TAG = "Utils";

	/** Countries of the registration spinner. The first entry is the "nothing chosen" prompt. */
	public static final String[] COUNTRIES = {
		"Seleccione su Pais",
		"Argentina",
		"Bolivia",
		"Brasil",
		"Chile",
		"Colombia",
		"Costa Rica",
		"Cuba",
		"Ecuador",
		"El Salvador",
		"Espa\u00f1a",
		"Estados Unidos",
		"Guatemala",
		"Honduras",
		"Mexico",
		"Nicaragua",
		"Panama",
		"Paraguay",
		"Peru",
		"Puerto Rico",
		"Republica Dominicana",
		"Uruguay",
		"Venezuela",
		"Otro"
	};

	/** Sexes of the registration spinner. Registro maps "Masculino" to "M" and anything else to "F". */
	public static final String[] SEXO = { "Masculino", "Femenino" };

	/** Avatar parts for genero other than "f". EditarAvatar shows entry 0 of each first. */
	public static final String[] AVATARPIEL = { "bra1", "bra2" };
	public static final String[] AVATAROJOS = { "ca1", "ca3", "ca4" };
	public static final String[] AVATARPEINADO = { "pelo1", "pelo2", "pelo3" };
	public static final String[] AVATARCAMISETA = { "polo1", "polo2", "polo3" };

	/** Avatar parts for genero "f". */
	public static final String[] AVATARPIELM = { "bram2", "bram1" };
	public static final String[] AVATAROJOSM = { "cam1", "cam3", "cam4", "cam5" };
	public static final String[] AVATARPEINADOM = { "pelom1", "pelom2", "pelom3" };
	public static final String[] AVATARCAMISETAM = { "polom1", "polom2", "polom3" };

	private Utils() {
	}

	/**
	 * Sets the locale of the context's resources to the language idioma (e.g. "es"). The JVM's
	 * default locale is left alone.
	 */
	@SuppressWarnings("deprecation")
	public static void updateLanguage(Context context, String idioma) {
		Locale locale = new Locale(idioma);
		Resources res = context.getResources();
		Configuration config = new Configuration(res.getConfiguration());
		config.locale = locale;
		res.updateConfiguration(config, res.getDisplayMetrics());
	}

	/**
	 * Logs the Base64 SHA hash of each signing certificate of the app (the key hash Facebook asks
	 * for). Errors are only logged.
	 */
	@SuppressWarnings("deprecation")
	public static void printHashKey(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES);
			for (Signature firma : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(firma.toByteArray());
				Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (Exception e) {
			Log.e(TAG, "Error al obtener el hash", e);
		}
	}

	/** Lowercase hex MD5 of the UTF-8 bytes of texto (32 characters). */
	public static String md5(String texto) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(texto.getBytes(Charset.forName("UTF-8")));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(Character.forDigit((b >> 4) & 0xf, 16));
				hex.append(Character.forDigit(b & 0xf, 16));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			Log.e(TAG, "MD5 no disponible", e);
			return "";
		}
	}
}
