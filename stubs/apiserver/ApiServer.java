package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's web API server (the "clientApi" that ApiClient and the favourite threads
 * call): HTTPS on localhost:8443 (R.string.Domain) with the self-signed certificate that the build
 * makes with keytool (target/localhost.p12, the JVM's javax.net.ssl.trustStore). Doctors, clinics
 * and texts come from stubs/apiserver/data.json; users and favourites live in memory. The action is
 * the last path segment; parameters come from the query and the form body. Refusals answer 403,
 * which HttpHelper turns into "fail". Beside it a plain HTTP server on localhost:8080 stands in for
 * the image hosts that the app names: the test JVM's HTTP proxy (http.proxyHost/http.proxyPort)
 * sends their URLs here, and GET /images/d/<name> and /images/c/<name> answer the file of that name
 * in stubs/apiserver/images.
 */
public final class ApiServer {
	private static final int PORT = 8443, IMAGE_PORT = 8080, PAGE_SIZE = 10;
	private static final String[] DAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
	private static boolean started;

	private final JsonObject data;
	private final JsonArray users = new JsonArray();
	private final Map<String, Set<Integer>> favourites = new HashMap<String, Set<Integer>>();

	/**
	 * Starts the server once per JVM. A port already bound means it runs, perhaps started from
	 * another class loader (each Robolectric sandbox has its own).
	 */
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		String store = System.getProperty("javax.net.ssl.trustStore");
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(store)) {
			keys.load(in, password);
		}
		KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		factory.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(factory.getKeyManagers(), null, null);
		// Initialises the JDK's TLS tables now: Robolectric later puts Conscrypt first among the
		// security providers, whose EC parameters they could no longer be built from.
		ssl.createSSLEngine();
		final HttpsServer server;
		final HttpServer images;
		try {
			server = HttpsServer.create(new InetSocketAddress("localhost", PORT), 0);
			images = HttpServer.create(new InetSocketAddress("localhost", IMAGE_PORT), 0);
		} catch (BindException e) {
			started = true;
			return;
		}
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		final ApiServer api = new ApiServer();
		server.createContext("/", exchange -> api.handle(exchange));
		images.createContext("/images/", ApiServer::image);
		// The dispatcher threads inherit daemon from their creator, so the servers never keep the JVM alive.
		Thread starter = new Thread(() -> {
			server.start();
			images.start();
		});
		starter.setDaemon(true);
		starter.start();
		starter.join();
		started = true;
	}

	private ApiServer() throws IOException {
		try (FileReader in = new FileReader("stubs/apiserver/data.json", StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(in).getAsJsonObject();
		}
		// A doctor shows his clinic's name, address, position, phones, hours and region; a clinic
		// lists its doctors.
		for (JsonElement c : data.getAsJsonArray("clinics")) {
			JsonObject clinic = c.getAsJsonObject();
			for (int i = 0; i < DAYS.length; i++) {
				clinic.add(DAYS[i], clinic.getAsJsonArray("hours").get(i));
			}
			StringBuilder names = new StringBuilder();
			for (JsonElement d : data.getAsJsonArray("doctors")) {
				JsonObject doctor = d.getAsJsonObject();
				if (doctor.get("clinic").getAsInt() == clinic.get("id").getAsInt()) {
					names.append(names.length() == 0 ? "" : ",").append(doctor.get("Name").getAsString());
					doctor.add("Clinic", clinic.get("Name"));
					for (String key : new String[] {"Address", "lat", "lng", "Tel", "region", "area", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"}) {
						doctor.add(key, clinic.get(key));
					}
				}
			}
			clinic.addProperty("Doctors", names.toString());
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : (exchange.getRequestURI().getRawQuery() + "&" + body).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String path = exchange.getRequestURI().getPath();
		Object answer;
		try {
			answer = answer(path.substring(path.lastIndexOf('/') + 1), params);
		} catch (RuntimeException e) { // a missing or malformed parameter
			answer = null;
		}
		byte[] bytes = String.valueOf(answer == null ? "fail" : answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(answer == null ? 403 : 200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The image file that the path names, or 404 for a name that the folder doesn't hold. */
	private static void image(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		File file = new File("stubs/apiserver/images", path.substring(path.lastIndexOf('/') + 1));
		boolean found = path.matches("/images/[dc]/[^/]+") && file.isFile();
		byte[] bytes = found ? Files.readAllBytes(file.toPath()) : new byte[0];
		exchange.sendResponseHeaders(found ? 200 : 404, found ? bytes.length : -1);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private Object answer(String action, Map<String, String> p) {
		String lang = data.getAsJsonObject("terms").has(p.get("lang")) ? p.get("lang") : "en";
		JsonObject user = find(users, "id", p.get("uid"));
		switch (action) {
		case "terms":
			JsonArray texts = new JsonArray();
			for (JsonElement text : data.getAsJsonObject("terms").getAsJsonArray(lang)) {
				texts.add(object("text", text));
			}
			return texts;
		case "clinics":
			JsonArray clinics = new JsonArray();
			for (JsonElement c : data.getAsJsonArray("clinics")) {
				if (matches(p, "type", c, "type") && matches(p, "region", c, "region") && matches(p, "area", c, "area")) {
					clinics.add(pick(c, "id", "Name", "picurl"));
				}
			}
			return page(clinics, p);
		case "doctors":
			JsonArray doctors = new JsonArray();
			String keyword = p.getOrDefault("keyword", "").toLowerCase();
			for (JsonElement d : data.getAsJsonArray("doctors")) {
				StringBuilder text = new StringBuilder();
				for (String key : new String[] {"Name", "Clinic", "Services", "Profile"}) {
					text.append(d.getAsJsonObject().get(key).getAsString().toLowerCase()).append('\n');
				}
				if (text.indexOf(keyword) >= 0 && matches(p, "category", d, "category") && matches(p, "subcategory", d, "subcategory")
						&& matches(p, "region", d, "region") && matches(p, "subregion", d, "area")
						&& matches(p, "gender", d, "gender") && matches(p, "language", d, "languages")) {
					doctors.add(pick(d, "id", "Name", "Clinic", "picurl", "lat", "lng", "Address"));
				}
			}
			return page(doctors, p);
		case "doctor":
			JsonObject doctor = find(data.getAsJsonArray("doctors"), "id", p.get("id")).deepCopy();
			doctor.add("Gender", data.getAsJsonObject("genders").getAsJsonArray(lang).get(doctor.get("gender").getAsInt()));
			return array(doctor);
		case "clinic":
			return array(find(data.getAsJsonArray("clinics"), "id", p.get("id")));
		case "myDoctors":
		case "myClinics":
			JsonArray mine = new JsonArray();
			boolean ofDoctors = action.equals("myDoctors");
			for (int id : favourites(ofDoctors, user)) {
				JsonObject row = find(data.getAsJsonArray(ofDoctors ? "doctors" : "clinics"), "id", String.valueOf(id));
				mine.add(ofDoctors ? doctorRow(row) : pick(row, "id", "Name", "picurl"));
			}
			return mine;
		case "isFavourite":
			return favourites(p.containsKey("doctorid"), user).contains(Integer.valueOf(p.getOrDefault("doctorid", p.get("clinicid"))));
		case "addDoctorToMyFavourite":
		case "addClinicToMyFavourite":
		case "delDoctorMyFavourite":
		case "delClinicMyFavourite":
			boolean ofDoctor = action.contains("Doctor");
			Integer id = Integer.valueOf(p.get(ofDoctor ? "doctorid" : "clinicid"));
			if (user == null || find(data.getAsJsonArray(ofDoctor ? "doctors" : "clinics"), "id", id.toString()) == null) {
				return null;
			}
			return action.startsWith("add") ? favourites(ofDoctor, user).add(id) : favourites(ofDoctor, user).remove(id);
		case "checkEmail":
			return find(users, "email", p.get("email")) != null;
		case "register":
			if (find(users, "email", p.get("email")) != null) {
				return null;
			}
			JsonObject added = new JsonObject();
			added.addProperty("id", users.size() + 1);
			for (String key : new String[] {"email", "password", "firstname", "lastname", "gender", "birthday", "phone"}) {
				added.addProperty(key, p.getOrDefault(key, ""));
			}
			added.addProperty("allergy", "");
			users.add(added);
			return withoutPassword(added);
		case "login":
			JsonObject known = find(users, "email", p.get("email"));
			return known != null && known.get("password").getAsString().equals(p.get("password")) ? withoutPassword(known) : null;
		case "updateUser":
			for (String key : new String[] {"firstname", "lastname", "gender", "birthday", "allergy"}) {
				if (p.containsKey(key)) {
					user.addProperty(key, p.get(key));
				}
			}
			return withoutPassword(user);
		default:
			return null;
		}
	}

	/** "-1" or no value means all; a list field matches when it holds the value. */
	private static boolean matches(Map<String, String> p, String param, JsonElement record, String key) {
		String wanted = p.get(param);
		if (wanted == null || wanted.equals("") || wanted.equals("-1")) {
			return true;
		}
		JsonElement value = record.getAsJsonObject().get(key);
		for (JsonElement item : value.isJsonArray() ? value.getAsJsonArray() : array(value)) {
			if (item.getAsString().equals(wanted)) {
				return true;
			}
		}
		return false;
	}

	/** Rows of the page asked for (1-based, PAGE_SIZE rows). */
	private static JsonArray page(JsonArray rows, Map<String, String> p) {
		int page = Integer.parseInt(p.getOrDefault("page", "1"));
		JsonArray result = new JsonArray();
		for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, rows.size()); i++) {
			result.add(rows.get(i));
		}
		return result;
	}

	/** The row shape of the app's Doctor model. */
	private static JsonObject doctorRow(JsonElement doctor) {
		JsonObject row = pick(doctor, "id", "Name", "Clinic");
		row.add("picurl_s", doctor.getAsJsonObject().get("picurl"));
		return row;
	}

	private Set<Integer> favourites(boolean ofDoctors, JsonObject user) {
		String key = (ofDoctors ? "doctors of " : "clinics of ") + (user == null ? "nobody" : user.get("id"));
		favourites.putIfAbsent(key, new LinkedHashSet<Integer>());
		return favourites.get(key);
	}

	private static JsonObject find(JsonArray records, String key, String value) {
		for (JsonElement record : records) {
			if (value != null && record.getAsJsonObject().get(key).getAsString().equalsIgnoreCase(value.trim())) {
				return record.getAsJsonObject();
			}
		}
		return null;
	}

	private static JsonObject pick(JsonElement record, String... keys) {
		JsonObject row = new JsonObject();
		for (String key : keys) {
			if (record.getAsJsonObject().has(key)) {
				row.add(key, record.getAsJsonObject().get(key));
			}
		}
		return row;
	}

	private static JsonObject withoutPassword(JsonObject user) {
		JsonObject copy = user.deepCopy();
		copy.remove("password");
		return copy;
	}

	private static JsonObject object(String key, JsonElement value) {
		JsonObject object = new JsonObject();
		object.add(key, value);
		return object;
	}

	private static JsonArray array(JsonElement element) {
		JsonArray array = new JsonArray();
		array.add(element);
		return array;
	}
}
