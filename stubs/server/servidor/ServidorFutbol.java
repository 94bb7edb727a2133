/*
 * Stand-in for the app's REST server: answers the /ws/api/... endpoints and the /ws/assets/... images
 * that the app calls on its twelve host names. HTTP on 127.0.0.1:80
 * and HTTPS on 127.0.0.1:443 (for www.futbol-app.example, key in stubs/keystore). All data lives in
 * memory: the fixture comes from fixture.txt, plus the guest account (usuario/clave "invitado").
 * Only the JDK is used (com.sun.net.httpserver); JSON is written by hand.
 */
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One instance = one running server with its own data. iniciar() gives a fresh one (stopping the
 * previous one if it was left running); detener() frees ports 80 and 443.
 */
public class ServidorFutbol implements HttpHandler {

	static class Usuario {
		String id, usuario, clave, nombre, apellido, correo, pais, genero, idAvatar;
		String avatar = "anonimo", piel = "", peinado = "", ojos = "", camiseta = "";
	}
	static class Equipo {
		String id, nombre, abreviatura, grupo;
	}
	static class Partido {
		String idFix, ngrupo, id1, id2, score1, score2;
	}
	static class Polla {
		String idFix, grupofifa, idSeleccion1, idSeleccion2, score1, score2, avatar, clasificado1, clasificado2;
	}
	static class Grupo {
		String id, nombre, idCreador, avatar;
		List<String> miembros = new ArrayList<String>();
	}

	private static ServidorFutbol actual;

	private final Map<String, Usuario> usuarios = new LinkedHashMap<String, Usuario>();
	private final Map<String, Equipo> equipos = new LinkedHashMap<String, Equipo>();
	private final List<Partido> partidos = new ArrayList<Partido>();
	private final Map<String, Map<String, Polla>> pollas = new HashMap<String, Map<String, Polla>>();
	private final List<Grupo> grupos = new ArrayList<Grupo>();
	private final Map<String, String> reglas = new LinkedHashMap<String, String>();
	private final Set<String> pagados = new HashSet<String>();
	private final Set<String> sinTls = new HashSet<String>();
	private int sigUsuario = 1, sigAvatar = 1, sigGrupo = 1;

	private HttpServer http;
	private HttpsServer https;
	private ExecutorService hilos;

	/** Starts a server with fresh data on 127.0.0.1:80 and :443. */
	public static synchronized ServidorFutbol iniciar() {
		if (actual != null) {
			actual.detener();
		}
		ServidorFutbol s = new ServidorFutbol();
		s.arrancar();
		actual = s;
		return s;
	}

	public static void main(String[] a) {
		iniciar();
		System.out.println("Servidor en 127.0.0.1:80 y :443");
	}

	private synchronized void arrancar() {
		if (http != null) {
			return;
		}
		try {
			cargarFixture();
			Usuario invitado = new Usuario();
			invitado.id = "1000";
			invitado.idAvatar = "1000";
			invitado.usuario = "invitado";
			invitado.clave = "invitado";
			invitado.nombre = "Invitado";
			invitado.apellido = "Mundial";
			invitado.correo = "";
			invitado.pais = "Invitado";
			invitado.genero = "m";
			usuarios.put(invitado.id, invitado);

			hilos = Executors.newCachedThreadPool();
			http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
			http.createContext("/", this);
			http.setExecutor(hilos);
			https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
			https.setHttpsConfigurator(new HttpsConfigurator(contextoTls()));
			https.createContext("/", this);
			https.setExecutor(hilos);
			http.start();
			https.start();
		} catch (Exception e) {
			detener();
			throw new IllegalStateException("No se pudo iniciar el servidor: " + e, e);
		}
	}

	/** Stops both listeners at once; safe to call more than once. */
	public synchronized void detener() {
		if (http != null) {
			http.stop(0);
		}
		if (https != null) {
			https.stop(0);
		}
		if (hilos != null) {
			hilos.shutdownNow();
		}
	}

	/** Marks a user as paid: pago/id/{id} then answers "1". Not reachable over HTTP. */
	public synchronized void marcarPagado(String idUsuario) {
		pagados.add(idUsuario);
	}

	/** Number of stored predictions of that user. */
	public synchronized int contarPollas(String idUsuario) {
		Map<String, Polla> m = pollas.get(idUsuario);
		return m == null ? 0 : m.size();
	}

	/** Number of stored polla groups. */
	public synchronized int contarGrupos() {
		return grupos.size();
	}

	/** Number of members of a group (0 for an unknown group). */
	public synchronized int contarMiembros(String idGrupo) {
		Grupo g = buscarGrupo(idGrupo);
		return g == null ? 0 : g.miembros.size();
	}

	/** The qualifiers stored with a prediction, "clasificado1,clasificado2", or null. */
	public synchronized String clasificados(String idUsuario, String idFix) {
		Map<String, Polla> m = pollas.get(idUsuario);
		Polla p = m == null ? null : m.get(idFix);
		return p == null ? null : p.clasificado1 + "," + p.clasificado2;
	}

	/** Whether a request reached /ws/api/{ruta} over plain http. */
	public synchronized boolean llegoSinTls(String ruta) {
		return sinTls.contains(ruta);
	}

	/** Points stored by savereglauser for (grupousuario, regla), or null. */
	public synchronized String puntosRegla(String grupousuario, String regla) {
		return reglas.get(grupousuario + ";" + regla);
	}

	// ---------------------------------------------------------------- data

	private void cargarFixture() throws IOException {
		InputStream in = ServidorFutbol.class.getResourceAsStream("fixture.txt");
		if (in == null) {
			in = new FileInputStream(System.getProperty("servidor.fixture", "stubs/server/servidor/fixture.txt"));
		}
		BufferedReader lector = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		String seccion = "", linea;
		while ((linea = lector.readLine()) != null) {
			linea = linea.trim();
			if (linea.isEmpty() || linea.startsWith("#")) {
				continue;
			}
			if (linea.startsWith("[")) {
				seccion = linea;
				continue;
			}
			String[] c = linea.split(";", -1);
			if (seccion.equals("[equipos]")) {
				Equipo e = new Equipo();
				e.id = c[0].trim();
				e.nombre = c[1].trim();
				e.abreviatura = c[2].trim();
				e.grupo = c[3].trim();
				equipos.put(e.id, e);
			} else if (seccion.equals("[partidos]")) {
				Partido p = new Partido();
				p.idFix = c[0].trim();
				p.ngrupo = c[1].trim();
				p.id1 = c[2].trim();
				p.id2 = c[3].trim();
				p.score1 = c.length > 4 ? c[4].trim() : "";
				p.score2 = c.length > 5 ? c[5].trim() : "";
				partidos.add(p);
			}
		}
		lector.close();
	}

	private SSLContext contextoTls() throws Exception {
		char[] clave = System.getProperty("servidor.keystore.clave", "futbol").toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		InputStream in = new FileInputStream(System.getProperty("servidor.keystore", "stubs/keystore"));
		try {
			ks.load(in, clave);
		} finally {
			in.close();
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, clave);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		return ctx;
	}

	private String nuevoId(boolean avatar) {
		int n = avatar ? sigAvatar++ : sigUsuario++;
		if (n == 1000) {
			n = avatar ? sigAvatar++ : sigUsuario++;
		}
		return String.valueOf(n);
	}

	private Usuario buscarUsuario(String usuario) {
		for (Usuario u : usuarios.values()) {
			if (u.usuario.equals(usuario)) {
				return u;
			}
		}
		return null;
	}

	private Grupo buscarGrupo(String id) {
		for (Grupo g : grupos) {
			if (g.id.equals(id)) {
				return g;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- HTTP

	public void handle(HttpExchange ex) throws IOException {
		try {
			String ruta = ex.getRequestURI().getRawPath();
			if (ruta.startsWith("/ws/assets/")) {
				servirImagen(ex, ruta.substring("/ws/assets/".length()));
				return;
			}
			String json = null;
			if (ruta.startsWith("/ws/api/")) {
				String[] p = ruta.substring("/ws/api/".length()).split("/");
				for (int i = 0; i < p.length; i++) {
					p[i] = URLDecoder.decode(p[i].replace("+", "%2B"), "UTF-8");
				}
				Map<String, String> f = leerFormulario(ex);
				synchronized (this) {
					if (!(ex instanceof HttpsExchange)) {
						sinTls.add(p[0]);
					}
					json = atender(p, f);
				}
			}
			if (json == null) {
				responder(ex, 404, "text/plain; charset=utf-8", "No encontrado".getBytes("UTF-8"));
			} else {
				responder(ex, 200, "application/json; charset=utf-8", json.getBytes("UTF-8"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			responder(ex, 500, "application/json; charset=utf-8", "{\"status\":\"error\"}".getBytes("UTF-8"));
		} finally {
			ex.close();
		}
	}

	private void responder(HttpExchange ex, int codigo, String tipo, byte[] cuerpo) throws IOException {
		ex.getResponseHeaders().set("Content-Type", tipo);
		ex.sendResponseHeaders(codigo, cuerpo.length);
		OutputStream os = ex.getResponseBody();
		os.write(cuerpo);
		os.close();
	}

	private void servirImagen(HttpExchange ex, String nombre) throws IOException {
		File archivo = new File(System.getProperty("servidor.assets", "src/main/assets"), nombre);
		if (nombre.matches("[A-Za-z0-9_-]+\\.png") && archivo.isFile()) {
			InputStream in = new FileInputStream(archivo);
			byte[] imagen = in.readAllBytes();
			in.close();
			responder(ex, 200, "image/png", imagen);
		} else {
			responder(ex, 404, "text/plain; charset=utf-8", "No encontrado".getBytes("UTF-8"));
		}
	}

	/** The form fields of a POST body (x-www-form-urlencoded), decoded once. */
	private Map<String, String> leerFormulario(HttpExchange ex) throws IOException {
		Map<String, String> f = new HashMap<String, String>();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		InputStream in = ex.getRequestBody();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) {
			bytes.write(buf, 0, n);
		}
		String charset = "ISO-8859-1";
		String tipo = ex.getRequestHeaders().getFirst("Content-Type");
		if (tipo != null && tipo.toLowerCase().contains("charset=")) {
			charset = tipo.substring(tipo.toLowerCase().indexOf("charset=") + 8).split(";")[0].trim().replace("\"", "");
		}
		for (String par : bytes.toString("ISO-8859-1").split("&")) {
			if (par.isEmpty()) {
				continue;
			}
			int i = par.indexOf('=');
			String k = i < 0 ? par : par.substring(0, i);
			String v = i < 0 ? "" : par.substring(i + 1);
			f.put(URLDecoder.decode(k, charset), URLDecoder.decode(v, charset));
		}
		return f;
	}

	private static String campo(Map<String, String> f, String k) {
		String v = f.get(k);
		return v == null ? "" : v;
	}

	/** JSON for one request, or null for an unknown path. */
	private String atender(String[] p, Map<String, String> f) {
		String n = p.length > 0 ? p[0] : "";
		if (p.length == 1) {
			if (n.equals("login")) return login(f);
			if (n.equals("registro")) return registro(f);
			if (n.equals("grupos")) return fixture();
			if (n.equals("crearpollaxgrupo")) return crearPolla(f);
			if (n.equals("traepollagrupo")) return traerPollas(campo(f, "usuario"));
			if (n.equals("creagrupouser")) return crearGrupo(f);
			if (n.equals("crearuserxgrupo")) return afiliar(f);
			if (n.equals("changeavatar")) return cambiarAvatar(f);
			if (n.equals("savereglauser")) return guardarRegla(f);
		} else if (p.length == 3) {
			if (n.equals("pago") && p[1].equals("id")) return estado(pagados.contains(p[2]));
			if (n.equals("getgruposcaja") && p[1].equals("grupo")) return buscarGrupos(p[2]);
			if (n.equals("getuserxgrupo") && p[1].equals("id")) return integrantes(p[2]);
			if (n.equals("rankinggrupo") && p[1].equals("id")) return ranking(p[2]);
		} else if (p.length == 7 && n.equals("getgruposusers") && p[1].equals("id") && p[3].equals("start")
				&& p[5].equals("fin")) {
			return listarGrupos(p[4], p[6]);
		}
		return null;
	}

	// ---------------------------------------------------------------- endpoints

	private String perfil(Usuario u) {
		return objeto("status", "1", "msj", "ok", "id_usua", u.id, "pais", u.pais, "avatar", u.avatar, "genero", u.genero,
				"nombrescompletos", u.nombre + " " + u.apellido, "id_avat", u.idAvatar, "piel", u.piel,
				"peinado", u.peinado, "ojos", u.ojos, "camiseta", u.camiseta);
	}

	private String login(Map<String, String> f) {
		Usuario u = buscarUsuario(campo(f, "usuario"));
		if (u == null || !u.clave.equals(campo(f, "clave"))) {
			return estado(false);
		}
		return perfil(u);
	}

	private String registro(Map<String, String> f) {
		if (buscarUsuario(campo(f, "usuario")) != null) {
			return objeto("status", "0", "msj", "existe");
		}
		Usuario u = new Usuario();
		u.id = nuevoId(false);
		u.idAvatar = nuevoId(true);
		u.usuario = campo(f, "usuario");
		u.clave = campo(f, "clave");
		u.nombre = campo(f, "nombre");
		u.apellido = campo(f, "apellido");
		u.correo = campo(f, "correo");
		u.pais = campo(f, "pais");
		u.genero = campo(f, "genero");
		usuarios.put(u.id, u);
		return perfil(u);
	}

	private String fixture() {
		List<String> filas = new ArrayList<String>();
		for (Partido p : partidos) {
			Equipo e1 = equipos.get(p.id1), e2 = equipos.get(p.id2);
			filas.add(objeto("id_fix", p.idFix, "grupo", "Grupo " + e1.grupo, "ngrupo", p.ngrupo,
					"equipo1", e1.nombre, "equipo2", e2.nombre, "id1", p.id1, "id2", p.id2));
		}
		return "[" + String.join(",", filas) + "]";
	}

	private String crearPolla(Map<String, String> f) {
		String usuario = campo(f, "usuario"), idFix = campo(f, "id_fix");
		Map<String, Polla> mias = pollas.get(usuario);
		if (mias == null) {
			mias = new HashMap<String, Polla>();
			pollas.put(usuario, mias);
		}
		if (mias.containsKey(idFix)) {
			return estado(false);
		}
		Polla q = new Polla();
		q.idFix = idFix;
		q.grupofifa = campo(f, "grupofifa");
		q.idSeleccion1 = campo(f, "id_seleccion1");
		q.idSeleccion2 = campo(f, "id_seleccion2");
		q.score1 = campo(f, "score1");
		q.score2 = campo(f, "score2");
		q.avatar = campo(f, "avatar");
		q.clasificado1 = campo(f, "clasificado1");
		q.clasificado2 = campo(f, "clasificado2");
		mias.put(idFix, q);
		return estado(true);
	}

	private String traerPollas(String usuario) {
		Map<String, Polla> mias = pollas.get(usuario);
		if (mias == null || mias.isEmpty()) {
			return estado(false);
		}
		List<Polla> orden = new ArrayList<Polla>(mias.values());
		orden.sort(Comparator.comparingInt((Polla q) -> numero(q.grupofifa, Integer.MAX_VALUE))
				.thenComparingInt(q -> numero(q.idFix, Integer.MAX_VALUE)));
		List<String> filas = new ArrayList<String>();
		for (Polla q : orden) {
			filas.add(objeto("id_fix", q.idFix, "id_seleccion1", q.idSeleccion1, "id_seleccion2", q.idSeleccion2,
					"score_seleccion1", q.score1, "score_seleccion2", q.score2, "abr1", abreviatura(q.idSeleccion1),
					"abr2", abreviatura(q.idSeleccion2), "ngrupo", q.grupofifa, "id_gruposele", q.grupofifa));
		}
		return lista(filas);
	}

	private String abreviatura(String idEquipo) {
		Equipo e = equipos.get(idEquipo);
		return e == null ? "" : e.abreviatura;
	}

	private String crearGrupo(Map<String, String> f) {
		String nombre = campo(f, "grupo");
		Usuario creador = usuarios.get(campo(f, "usuario"));
		if (creador == null || nombre.isEmpty()) {
			return estado(false);
		}
		for (Grupo g : grupos) {
			if (g.nombre.equals(nombre)) {
				return estado(false);
			}
		}
		Grupo g = new Grupo();
		g.id = String.valueOf(sigGrupo++);
		g.nombre = nombre;
		g.idCreador = creador.id;
		g.avatar = campo(f, "avatar");
		g.miembros.add(creador.id);
		grupos.add(g);
		return objeto("status", "1", "message", "Grupo creado", "id_grupo_creado", g.id);
	}

	private String filaGrupo(Grupo g) {
		Usuario u = usuarios.get(g.idCreador);
		return objeto("id_usuariogrupo", g.id, "des_grupo", g.nombre, "id_usua", u.id, "nom_usua", u.nombre,
				"ape_usua", u.apellido, "img_avatar", u.avatar, "genero", u.genero, "piel", u.piel, "ojos", u.ojos,
				"camiseta", u.camiseta, "peinado", u.peinado, "id_avat", u.idAvatar);
	}

	private String listarGrupos(String inicio, String fin) {
		int s = Math.max(0, numero(inicio, 0)), e = Math.min(grupos.size(), numero(fin, 0));
		List<String> filas = new ArrayList<String>();
		for (int i = s; i < e; i++) {
			filas.add(filaGrupo(grupos.get(i)));
		}
		return filas.isEmpty() ? estado(false) : lista(filas);
	}

	private String buscarGrupos(String texto) {
		List<String> filas = new ArrayList<String>();
		for (Grupo g : grupos) {
			if (g.nombre.toLowerCase().contains(texto.toLowerCase())) {
				filas.add(filaGrupo(g));
			}
		}
		return filas.isEmpty() ? estado(false) : lista(filas);
	}

	private String integrantes(String idGrupo) {
		Grupo g = buscarGrupo(idGrupo);
		if (g == null || g.miembros.isEmpty()) {
			return estado(false);
		}
		List<String> filas = new ArrayList<String>();
		for (String id : g.miembros) {
			Usuario u = usuarios.get(id);
			filas.add(objeto("id_usua", u.id, "nom_usua", u.nombre, "ape_usua", u.apellido, "pais", u.pais,
					"img_avatar", u.avatar, "genero", u.genero, "piel", u.piel, "ojos", u.ojos, "camiseta",
					u.camiseta, "peinado", u.peinado, "id_avat", u.idAvatar, "id_res_usua", u.id));
		}
		return lista(filas);
	}

	private String afiliar(Map<String, String> f) {
		Grupo g = buscarGrupo(campo(f, "grupousuario"));
		String hijo = campo(f, "hijo");
		if (g == null || !usuarios.containsKey(hijo)) {
			return objeto("status", "0", "msj", "no existe");
		}
		if (g.miembros.contains(hijo)) {
			return objeto("status", "0", "msj", "existe");
		}
		g.miembros.add(hijo);
		return objeto("status", "1", "msj", "ok");
	}

	/** 3 points for the exact score, 1 for the right winner or draw; unplayed matches count nothing. */
	private int puntaje(String idUsuario) {
		Map<String, Polla> mias = pollas.get(idUsuario);
		int total = 0;
		for (Partido p : partidos) {
			Polla q = mias == null ? null : mias.get(p.idFix);
			int o1 = numero(p.score1, -1), o2 = numero(p.score2, -1);
			if (q == null || o1 < 0 || o2 < 0) {
				continue;
			}
			int a1 = numero(q.score1, -1), a2 = numero(q.score2, -1);
			if (a1 < 0 || a2 < 0) {
				continue;
			}
			if (a1 == o1 && a2 == o2) {
				total += 3;
			} else if (Integer.signum(a1 - a2) == Integer.signum(o1 - o2)) {
				total += 1;
			}
		}
		return total;
	}

	private String ranking(String idGrupo) {
		Grupo g = buscarGrupo(idGrupo);
		if (g == null || g.miembros.isEmpty()) {
			return estado(false);
		}
		final Map<String, Integer> puntos = new HashMap<String, Integer>();
		List<String> orden = new ArrayList<String>(g.miembros);
		for (String id : orden) {
			puntos.put(id, puntaje(id));
		}
		orden.sort((x, y) -> puntos.get(y) - puntos.get(x));
		List<String> filas = new ArrayList<String>();
		for (String id : orden) {
			Usuario u = usuarios.get(id);
			filas.add(objeto("nom_usua", u.nombre, "ape_usua", u.apellido, "pais", u.pais, "des_grupo", g.nombre,
					"puntaje", String.valueOf(puntos.get(id)), "img_avatar", u.avatar, "genero", u.genero,
					"piel", u.piel, "ojos", u.ojos, "camiseta", u.camiseta, "peinado", u.peinado,
					"id_avat", u.idAvatar));
		}
		return lista(filas);
	}

	private String cambiarAvatar(Map<String, String> f) {
		Usuario u = usuarios.get(campo(f, "usuario"));
		if (u == null) {
			return estado(false);
		}
		u.ojos = campo(f, "ojos");
		u.camiseta = campo(f, "camiseta");
		u.peinado = campo(f, "peinado");
		u.piel = campo(f, "piel");
		u.avatar = campo(f, "imgavatar");
		return estado(true);
	}

	private String guardarRegla(Map<String, String> f) {
		reglas.put(campo(f, "grupousuario") + ";" + campo(f, "regla"), campo(f, "puntos"));
		return estado(true);
	}

	// ---------------------------------------------------------------- JSON

	private static int numero(String s, int otro) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return otro;
		}
	}

	private static String estado(boolean ok) {
		return objeto("status", ok ? "1" : "0");
	}

	private static String lista(List<String> filas) {
		return "{\"status\":\"1\",\"0\":[" + String.join(",", filas) + "]}";
	}

	/** {"k1":"v1","k2":"v2",...}, every value a JSON string. */
	private static String objeto(String... pares) {
		StringBuilder sb = new StringBuilder("{");
		for (int i = 0; i + 1 < pares.length; i += 2) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append(texto(pares[i])).append(':').append(texto(pares[i + 1]));
		}
		return sb.append('}').toString();
	}

	private static String texto(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : (s == null ? "" : s).toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.append('"').toString();
	}
}
