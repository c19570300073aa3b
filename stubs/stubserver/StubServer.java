/*
 * Stand-in for the four remote backends the app talks to, none of which can be had here: the app's
 * own API (string drabelio_host), Olo ordering (com.seltatix.olosdk.Services), P97 fuel and wallet
 * (string p97_host) and the CydaVex e-mail check. One plain JDK HTTP server on 127.0.0.1 answers
 * the calls the app's code makes, with the JSON shapes of the app's model classes, and keeps its
 * data in memory: it starts from stubs/stubserver/seed.json and every call reads and changes that
 * state (users and one-time codes, tokens that expire, baskets, orders, offers, wallets, fuel
 * transactions). It is not the real service and knows nothing beyond what the app sends it.
 *
 * Base URLs (port from -Dstubserver.port / env STUBSERVER_PORT, default 8089):
 *   app API   http://127.0.0.1:8089/drabelio      (Retrofit appends "/")
 *   Olo       http://127.0.0.1:8089/olo           (endpoint formats below start with "/")
 *   P97       http://127.0.0.1:8089/p97/
 *   CydaVex   http://127.0.0.1:8089/cydavex/
 * Seed file: -Dstubserver.seed / env STUBSERVER_SEED, else stubs/stubserver/seed.json, else the
 * classpath. Token lifetime: -Dstubserver.tokenTtlSeconds (default 3600). Each sign-in gives the
 * member a new Olo authtoken and ends the one before: a call with an ended authtoken is refused with
 * "num" 101, one with an unknown authtoken with "num" 100 (both HTTP 401). A call sent with no
 * authtoken (an empty path segment, or "null") names no session and is not read as an ended one: a
 * member's route refuses it with "num" 401 ("null") or 404 (the empty segment collapses to no route).
 *
 * Olo endpoint formats this server answers (api.Endpoints.Endpoint name: format, args in the order
 * the Services code passes them):
 *   baskets_create POST /baskets/create              baskets GET /baskets/%s
 *   baskets_add_products POST, baskets_update_products PUT /baskets/%s/products/batch
 *   baskets_delete_product DELETE /baskets/%s/products/%s
 *   baskets_validate POST /baskets/%s/validate       baskets_transfer POST /baskets/%s/transfer
 *   baskets_set_tip PUT /baskets/%s/tip              baskets_set_timewanted PUT|DELETE /baskets/%s/timewanted
 *   baskets_set_delivery_mode PUT /baskets/%s/deliverymode
 *   baskets_set_delivery_address PUT /baskets/%s/deliveryaddress
 *   baskets_set_dispatch_address PUT /baskets/%s/dispatchaddress
 *   baskets_set_custom_field PUT /baskets/%s/customfields
 *   baskets_billing_schemes GET /baskets/%s/billingschemes
 *   baskets_billing_schemes_retrieve_balance POST /baskets/%s/billingschemes/%s/retrievebalance
 *   baskets_loyalty_schemes GET /baskets/%s/loyaltyschemes?authtoken=%s   (_no_auth: without the query)
 *   baskets_loyalty_qualifying GET /baskets/%s/qualifyingrewards?authtoken=%s&membershipid=%s
 *   baskets_loyalty_qualifying_no_auth GET /baskets/%s/qualifyingrewards?membershipid=%s
 *   baskets_loyalty_byref PUT /baskets/%s/loyaltyrewards/byref
 *   baskets_remove_loyalty_byref DELETE /baskets/%s/loyaltyrewards/byref?membershipid=%s
 *   baskets_create_fav POST /baskets/createfromfave?authtoken=%s        (_no_auth: without the query)
 *   baskets_create_order POST /baskets/createfromorder?authtoken=%s     (_no_auth: without the query)
 *   restaurants_menu GET /restaurants/%s/menu?includeall=%s
 *   product_modifiers GET /products/%s/modifiers?includeall=%s
 *   restaurant_byid GET /restaurants/%s              restaurants_byref GET /restaurants/byref/%s
 *   restaurant_disclaimer GET /restaurants/%s/disclaimers
 *   restaurant_delivery_coverage POST /restaurants/%s/checkdeliverycoverage
 *   baskets_crosssell_v4 POST /v4/baskets/crosssell/%s (app.ordering.ApiClient; body: the basket JSON)
 *   order_cancel POST /orders/%s/cancel              order_status_byref GET /orders/byref/%s
 *   user_favs GET, user_create_fav POST /users/%s/faves      user_delete_fav DELETE /users/%s/faves/%s
 *   user_get_fav_location GET /users/%s/favelocations
 *   user_create_fav_location POST, user_delete_fav_location DELETE /users/%s/favelocations/%s
 *   user_recent_orders GET /users/%s/recentorders (newest five, full)  user_past_orders GET /users/%s/pastorders (all: ref, time, store)
 *   (user_*_no_auth: the same without the token segment, e.g. /users/faves/%s)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter OLO_TIME = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final SecureRandom RANDOM = new SecureRandom();
    private static HttpServer server;
    private static ExecutorService executor;
    private static State state;

    private StubServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = start(configuredPort());
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/ (drabelio, olo, p97, cydavex)");
    }

    public static int configuredPort() {
        String value = System.getProperty("stubserver.port", System.getenv("STUBSERVER_PORT"));
        return value == null || value.isBlank() ? 8089 : Integer.parseInt(value.trim());
    }

    /** Starts the server with fresh seed data; a second call while running keeps the running one. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            State fresh = new State(loadSeed());
            HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            created.createContext("/", StubServer::handle);
            executor = Executors.newFixedThreadPool(4, task -> {
                Thread thread = new Thread(task, "stubserver");
                thread.setDaemon(true);
                return thread;
            });
            created.setExecutor(executor);
            created.start();
            state = fresh;
            server = created;
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            state = null;
        }
    }

    /** The last one-time code "texted" to a phone number (the stand-in's SMS outbox), or null. */
    public static synchronized String lastCodeSentTo(String phone) {
        State current = state;
        if (current == null) return null;
        synchronized (current) {
            return current.outbox.get(normalizePhone(phone));
        }
    }

    /** The last password-reset code "e-mailed" to this address, or null. */
    public static synchronized String passwordResetCodeFor(String email) {
        State current = state;
        if (current == null) return null;
        synchronized (current) {
            return current.resetOutbox.get(email.toLowerCase());
        }
    }

    /** The password the server holds for the member with this phone number. */
    public static synchronized String passwordOf(String phone) {
        State current = state;
        if (current == null) throw new IllegalStateException("StubServer is not started");
        synchronized (current) {
            return current.userByPhone(normalizePhone(phone)).password;
        }
    }

    /** The 21+ offer activity (impressions and clicks) logged for the member with this phone number. */
    public static synchronized List<Map<String, Object>> offerActivityOf(String phone) {
        State current = state;
        if (current == null) throw new IllegalStateException("StubServer is not started");
        synchronized (current) {
            return new ArrayList<>(current.userByPhone(normalizePhone(phone)).activityLog);
        }
    }

    /** The account holding this phone number as the user endpoint answers it (no tokens), or null. */
    public static synchronized Map<String, Object> userOf(String phone) {
        State current = state;
        if (current == null) throw new IllegalStateException("StubServer is not started");
        synchronized (current) {
            User u = current.userByPhone(normalizePhone(phone));
            return u == null ? null : current.userJson(u, null);
        }
    }

    /** The name and password of the account with this e-mail address, as the server holds them; null when none. */
    public static synchronized List<String> accountOf(String email) {
        State current = state;
        if (current == null) throw new IllegalStateException("StubServer is not started");
        synchronized (current) {
            User u = current.userByEmail(email);
            return u == null ? null : Arrays.asList(u.firstName, u.lastName, u.password);
        }
    }

    /**
     * The store hands over every order placed so far, as its staff would at the counter: each one is
     * then reported Completed.
     */
    public static synchronized void handOverPlacedOrders() {
        State current = state;
        if (current == null) throw new IllegalStateException("StubServer is not started");
        synchronized (current) {
            for (Order order : current.orders.values()) order.handedOver = true;
        }
    }

    /**
     * Publishes an active DashIn option (replacing one of the same name), as an editor of the
     * content service would; tests use it, e.g. for the forced-update version.
     */
    public static synchronized void putDashInOption(String name, String value) {
        State current = state;
        if (current == null) throw new IllegalStateException("StubServer is not started");
        synchronized (current) {
            com.google.gson.JsonArray options = current.seed.getAsJsonArray("dashInOptions");
            for (int i = options.size() - 1; i >= 0; i--) {
                if (name.equals(options.get(i).getAsJsonObject().get("name").getAsString())) options.remove(i);
            }
            JsonObject option = new JsonObject();
            option.addProperty("id", "opt-" + name);
            option.addProperty("name", name);
            option.addProperty("value", value);
            option.addProperty("isActive", true);
            options.add(option);
        }
    }

    private static JsonObject loadSeed() throws IOException {
        String configured = System.getProperty("stubserver.seed", System.getenv("STUBSERVER_SEED"));
        Path file = Path.of(configured != null ? configured : "stubs/stubserver/seed.json");
        if (Files.isRegularFile(file)) return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        throw new FileNotFoundException("seed.json not found: " + file.toAbsolutePath() + " (set -Dstubserver.seed)");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            Req req = new Req(exchange);
            State current = state;
            if (current == null) throw new HttpError(503, m("message", "Server stopped"));
            synchronized (current) {
                body = current.route(req);
            }
        } catch (HttpError e) {
            status = e.status;
            body = e.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 400;
            body = m("message", "Malformed request: " + e);
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (status == 401) exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer realm=\"stubserver\"");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    // ---------------------------------------------------------------- request plumbing

    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Object body;

        HttpError(int status, Object body) {
            super(String.valueOf(status));
            this.status = status;
            this.body = body;
        }
    }

    static HttpError fail(int status, String message) {
        return fail(status, status, message);
    }

    /** An error whose "num" is not the HTTP status: Olo's 100 (invalid authtoken) and 101 (expired authtoken). */
    static HttpError fail(int status, int num, String message) {
        return new HttpError(status, m("message", message, "num", num, "code", num));
    }

    /** P97 answers business failures with HTTP 200 and success=false, which the app turns into P97200Exception. */
    static HttpError p97Fail(String key, String message) {
        return new HttpError(200, m("success", false, "error", m("key", key, "partnerApiMessage", message)));
    }

    static final class Req {
        final String method;
        final String service;
        final List<String> seg = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final JsonObject body;
        List<String> a = List.of();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            for (String part : ex.getRequestURI().getPath().split("/")) {
                if (!part.isEmpty()) seg.add(part);
            }
            service = seg.isEmpty() ? "" : seg.remove(0);
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonElement parsed = text.isEmpty() ? null : JsonParser.parseString(text);
            body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }

        /** Matches method and path pattern ("*" takes any one segment, kept in a). */
        boolean is(String m, String pattern) {
            if (!method.equals(m)) return false;
            String[] parts = pattern.split("/");
            if (parts.length != seg.size()) return false;
            List<String> captured = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("*")) captured.add(seg.get(i));
                else if (!parts[i].equals(seg.get(i))) return false;
            }
            a = captured;
            return true;
        }

        String bearer() {
            String auth = headers.get("authorization");
            if (auth == null) return null;
            auth = auth.trim();
            return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth;
        }
    }

    // ---------------------------------------------------------------- small helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String s(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
        }
        return null;
    }

    static double d(JsonObject o, double def, String... keys) {
        String v = s(o, keys);
        return v == null || v.isBlank() ? def : Double.parseDouble(v);
    }

    static long l(JsonObject o, long def, String... keys) {
        String v = s(o, keys);
        return v == null || v.isBlank() ? def : (long) Double.parseDouble(v);
    }

    static Boolean b(JsonObject o, String... keys) {
        String v = s(o, keys);
        return v == null ? null : Boolean.valueOf(v);
    }

    static JsonObject obj(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            if (e != null && e.isJsonObject()) return e.getAsJsonObject();
        }
        return null;
    }

    static List<JsonObject> arr(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) if (item.isJsonObject()) out.add(item.getAsJsonObject());
        }
        return out;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement item : e.getAsJsonArray()) out.add(item.getAsString());
        return out;
    }

    static boolean blank(String v) {
        return v == null || v.isBlank();
    }

    static double money(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static String id(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "");
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    static String iso(long epochMillis) {
        return OffsetDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault()).toString();
    }

    static String normalizePhone(String phone) {
        if (phone == null) return null;
        String d = phone.replaceAll("[^0-9]", "");
        if (d.length() == 10) d = "1" + d;
        return "+" + d;
    }

    static boolean emailSyntaxOk(String email) {
        return email != null && email.matches("^[A-Za-z0-9._%+'-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")
                && !email.contains("..") && email.length() <= 254 && email.indexOf('@') <= 64;
    }

    static LocalDate parseDate(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("iLocalMillis")) return LocalDate.ofEpochDay(o.get("iLocalMillis").getAsLong() / 86_400_000L);
            if (o.has("year")) return LocalDate.of(o.get("year").getAsInt(), o.get(o.has("monthValue") ? "monthValue" : "month").getAsInt(), o.get(o.has("dayOfMonth") ? "dayOfMonth" : "day").getAsInt());
            return null;
        }
        String v = e.getAsString().trim();
        if (v.isEmpty()) return null;
        for (String p : new String[]{"yyyy-MM-dd", "MM/dd/yyyy", "yyyyMMdd", "yyyy/MM/dd"}) {
            try {
                return LocalDate.parse(v.length() > 10 && p.equals("yyyy-MM-dd") ? v.substring(0, 10) : v, DateTimeFormatter.ofPattern(p));
            } catch (RuntimeException ignored) {
                // next pattern
            }
        }
        throw fail(400, "Unreadable date: " + v);
    }

    // ---------------------------------------------------------------- state

    static final class User {
        String id, firstName = "", lastName = "", email = "", phone = "", password, oloToken, referralCode = "", favouriteLocationIds = "";
        LocalDate birthdate;
        boolean optIn, pushOptIn, smsOptIn, tobaccoOptIn, terms, eaivVerified;
        long memberNo, createdAt;
        int points, eaivAttempts;
        final List<Map<String, Object>> vouchers = new ArrayList<>();
        final List<Map<String, Object>> transactions = new ArrayList<>();
        final List<Map<String, Object>> washCodes = new ArrayList<>();
        final List<Map<String, Object>> activityLog = new ArrayList<>();
    }

    /** One sign-in: access, refresh and P97 tokens issued together. */
    static final class Session {
        String access, refresh, jwt, userId, phone;
        long accessExpires, refreshExpires;
    }

    static final class Otp {
        String code, session;
        long expires;
        int attempts;
    }

    static final class Store {
        final JsonObject j;
        final long id;
        final String ref, p97Id, name;
        final Map<DayOfWeek, int[]> hours = new HashMap<>();

        Store(JsonObject j) {
            this.j = j;
            id = l(j, 0, "id");
            ref = s(j, "extref");
            p97Id = s(j, "p97StoreId");
            name = s(j, "name");
            JsonObject h = obj(j, "hours");
            if (h != null) {
                for (String day : h.keySet()) {
                    String[] range = h.get(day).getAsString().split("-");
                    hours.put(dayOf(day), new int[]{minutes(range[0]), minutes(range[1])});
                }
            }
        }

        static DayOfWeek dayOf(String shortName) {
            for (DayOfWeek d : DayOfWeek.values()) if (d.getDisplayName(TextStyle.SHORT, Locale.US).equalsIgnoreCase(shortName)) return d;
            throw new IllegalArgumentException("weekday " + shortName);
        }

        static int minutes(String hhmm) {
            String[] p = hhmm.trim().split(":");
            return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
        }

        boolean flag(String key) {
            return Boolean.TRUE.equals(b(j, key));
        }

        boolean openAt(LocalDateTime t) {
            int[] h = hours.get(t.getDayOfWeek());
            int minute = t.getHour() * 60 + t.getMinute();
            return h != null && minute >= h[0] && minute < h[1];
        }

        /** First moment at or after t when the store is open, within a week; null if never. */
        LocalDateTime nextOpen(LocalDateTime t) {
            for (int i = 0; i <= 7; i++) {
                LocalDate date = t.toLocalDate().plusDays(i);
                int[] h = hours.get(date.getDayOfWeek());
                if (h == null) continue;
                LocalDateTime start = date.atStartOfDay().plusMinutes(h[0]);
                LocalDateTime end = date.atStartOfDay().plusMinutes(h[1]);
                LocalDateTime candidate = i == 0 && t.isAfter(start) ? t : start;
                if (candidate.isBefore(end)) return candidate;
            }
            return null;
        }

        int lead() {
            return (int) l(j, 10, "leadTimeMinutes");
        }

        boolean supportsMode(String mode) {
            switch (mode) {
                case "pickup": return flag("canpickup");
                case "curbside": return flag("supportscurbside");
                case "drivethru": return flag("supportsdrivethru");
                case "dinein": return flag("supportsdinein");
                case "dispatch": case "delivery": return flag("candeliver");
                default: return false;
            }
        }
    }

    static final class Line {
        long id;
        JsonObject product;
        int quantity;
        List<JsonObject> options = new ArrayList<>();
        String special = "", recipient = "", customData = "";

        double unitCost() {
            double cost = d(product, 0, "cost");
            for (JsonObject o : options) cost += d(o, 0, "cost");
            return cost;
        }

        double total() {
            return money(unitCost() * quantity);
        }
    }

    static final class Basket {
        String id, userId, timeMode = "asap", deliveryMode = "pickup", contactNumber = "";
        long vendorId, nextLine = 1;
        LocalDateTime timeWanted;
        double tip;
        Map<String, Object> deliveryAddress;
        final List<Line> lines = new ArrayList<>();
        final Map<Long, String> customValues = new LinkedHashMap<>();
        final List<Map<String, Object>> rewards = new ArrayList<>();
        boolean submitted;
    }

    static final class Order {
        String id, oloId, ref, userId;
        Basket basket;
        double subtotal, tax, discount, handoff, total;
        LocalDateTime placed, ready;
        boolean canceled, handedOver;
        int pointsEarned;
        List<Map<String, Object>> washes = new ArrayList<>();
    }

    static final class FuelTx {
        String id, principal, userId, washCode, status = "AUTHORIZED", authCode, carWashCode;
        Store store;
        int pump;
        boolean loyalty;
        long created;
    }

    static final class State {
        final JsonObject seed;
        final long tokenTtlMillis = Long.getLong("stubserver.tokenTtlSeconds", 3600L) * 1000L;
        final long startedAt = System.currentTimeMillis();
        final Map<String, User> users = new LinkedHashMap<>();
        final Map<String, Session> sessions = new HashMap<>();
        /** Ordering tokens a later sign-in has ended. */
        final Set<String> endedOloTokens = new HashSet<>();
        final Map<String, Long> guestTokens = new HashMap<>();
        final Map<String, Otp> otps = new HashMap<>();
        final Map<String, String> outbox = new HashMap<>();
        /** Password-reset codes "e-mailed", by lower-case e-mail address (the stand-in's e-mail outbox). */
        final Map<String, String> resetOutbox = new HashMap<>();
        final Map<Long, Store> stores = new LinkedHashMap<>();
        final Map<Long, JsonObject> products = new HashMap<>();
        final Map<Long, JsonObject> options = new HashMap<>();
        final Map<Long, Long> optionGroupOf = new HashMap<>();
        final Map<Long, JsonObject> groups = new HashMap<>();
        final Map<String, Basket> baskets = new HashMap<>();
        final Map<String, Order> orders = new LinkedHashMap<>();
        final Map<String, List<Map<String, Object>>> faves = new HashMap<>();
        final Map<String, List<Long>> guestFaveLocations = new HashMap<>();
        final Map<String, FuelTx> fuel = new HashMap<>();
        final Map<String, List<Map<String, Object>>> wallets = new HashMap<>();
        final Map<String, Map<String, Object>> eaivConversations = new HashMap<>();
        final KeyPair cardKeys;
        long counter = 1000;

        State(JsonObject seed) {
            this.seed = seed;
            for (JsonObject sj : arr(seed, "stores")) {
                Store store = new Store(sj);
                stores.put(store.id, store);
            }
            JsonObject menus = obj(seed, "menus");
            for (String menu : menus.keySet()) {
                for (JsonObject category : arr(menus.getAsJsonObject(menu), "categories")) {
                    for (JsonObject product : arr(category, "products")) {
                        products.put(l(product, 0, "id"), product);
                        indexGroups(arr(product, "optiongroups"));
                    }
                }
            }
            for (JsonObject uj : arr(seed, "users")) {
                User u = new User();
                u.id = s(uj, "id");
                u.firstName = s(uj, "firstname");
                u.lastName = s(uj, "lastname");
                u.email = s(uj, "email");
                u.phone = normalizePhone(s(uj, "phone"));
                u.birthdate = parseDate(uj.get("birthdate"));
                u.password = s(uj, "password");
                u.points = (int) l(uj, 0, "points");
                u.optIn = Boolean.TRUE.equals(b(uj, "optin"));
                u.smsOptIn = Boolean.TRUE.equals(b(uj, "sms_optin"));
                u.pushOptIn = Boolean.TRUE.equals(b(uj, "push_notifications_optin"));
                u.tobaccoOptIn = Boolean.TRUE.equals(b(uj, "tobacco_optin"));
                u.eaivVerified = Boolean.TRUE.equals(b(uj, "eaiv_verified"));
                u.favouriteLocationIds = s(uj, "favourite_location_ids") == null ? "" : s(uj, "favourite_location_ids");
                // Rewards the member already holds (purchased offers not yet used).
                for (String offerId : strings(uj, "vouchers")) u.vouchers.add(m("state", "ACTIVE", "id", id("v-"), "sourceOfferId", offerId,
                        "pointCost", 0, "returnable", false, "createdAt", iso(System.currentTimeMillis())));
                register(u);
            }
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                cardKeys = generator.generateKeyPair();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        void indexGroups(List<JsonObject> list) {
            for (JsonObject group : list) {
                groups.put(l(group, 0, "id"), group);
                for (JsonObject option : arr(group, "options")) {
                    options.put(l(option, 0, "id"), option);
                    optionGroupOf.put(l(option, 0, "id"), l(group, 0, "id"));
                    indexGroups(arr(option, "modifiers"));
                }
            }
        }

        void register(User u) {
            u.memberNo = ++counter;
            u.oloToken = id("olo-");
            u.createdAt = System.currentTimeMillis();
            if (blank(u.referralCode)) {
                String base = (u.lastName == null ? "" : u.lastName.replaceAll("[^A-Za-z]", "")).toUpperCase(Locale.ROOT);
                u.referralCode = (base.length() > 4 ? base.substring(0, 4) : base) + u.memberNo;
            }
            users.put(u.id, u);
        }

        Object route(Req r) {
            switch (r.service) {
                case "drabelio": return drabelio(r);
                case "olo": return olo(r);
                case "p97": return p97(r);
                case "cydavex": return cydavex(r);
                case "marketing-cloud": return marketingCloud(r);
                default: throw fail(404, "No such service: " + r.service);
            }
        }

        // ------------------------------------------------------------ Marketing Cloud inbox

        /** The inbox messages sent to a contact key: those addressed to it and those sent to everyone. */
        Object marketingCloud(Req r) {
            if (!r.is("GET", "inbox")) throw fail(404, "No such Marketing Cloud route");
            String contactKey = r.query.get("contactKey");
            if (blank(contactKey)) throw fail(400, "contactKey is required");
            List<Object> out = new ArrayList<>();
            for (JsonObject msg : arr(seed, "inboxMessages")) {
                String to = s(msg, "to");
                if (!"*".equals(to) && !contactKey.equals(to)) continue;
                out.add(m("id", s(msg, "id"), "subject", s(msg, "subject"), "url", s(msg, "url"), "sendDateUtc", s(msg, "sent")));
            }
            return out;
        }

        // ------------------------------------------------------------ auth and users

        Session newSession(User u) {
            Session session = new Session();
            session.userId = u.id;
            session.access = id("at-");
            session.refresh = id("rt-");
            session.jwt = id("p97-");
            session.accessExpires = System.currentTimeMillis() + tokenTtlMillis;
            session.refreshExpires = System.currentTimeMillis() + 30L * 86_400_000L;
            sessions.put(session.access, session);
            return session;
        }

        /**
         * A sign-in opens a new ordering session too: the member gets a new ordering token and the one
         * given at the last sign-in (on this device or another) ends.
         */
        Session signIn(User u) {
            endedOloTokens.add(u.oloToken);
            u.oloToken = id("olo-");
            return newSession(u);
        }

        Session sessionOf(Req r) {
            String token = r.bearer();
            Session session = token == null ? null : sessions.get(token);
            if (session == null) return null;
            if (session.accessExpires < System.currentTimeMillis()) throw fail(401, "Access token expired");
            return session;
        }

        User userOf(Req r) {
            Session session = sessionOf(r);
            if (session == null || session.userId == null) throw fail(401, "Sign-in required");
            User u = users.get(session.userId);
            if (u == null) throw fail(401, "Unknown user");
            return u;
        }

        User userByOloToken(String token) {
            // no authtoken: none, or "null" as a Java client formats a missing one into a path or query
            if (blank(token) || token.equals("null")) return null;
            for (User u : users.values()) if (token.equals(u.oloToken)) return u;
            if (endedOloTokens.contains(token)) throw fail(401, 101, "The authtoken has expired");
            throw fail(401, 100, "Invalid authtoken");
        }

        User userByPhone(String phone) {
            for (User u : users.values()) if (phone.equals(u.phone)) return u;
            return null;
        }

        User userByEmail(String email) {
            for (User u : users.values()) if (email.equalsIgnoreCase(u.email)) return u;
            return null;
        }

        Map<String, Object> userJson(User u, Session session) {
            return m("access_token", session == null ? "" : session.access,
                    "refresh_token", session == null || session.refresh == null ? "" : session.refresh,
                    "external_source_id", u.id, "firstname", u.firstName, "lastname", u.lastName, "email", u.email,
                    "optin", u.optIn, "push_notifications_optin", u.pushOptIn, "tobacco_optin", u.tobaccoOptIn,
                    "birthdate", u.birthdate == null ? "" : u.birthdate.toString(), "created_at", iso(u.createdAt),
                    "phone", u.phone, "favourite_location_ids", u.favouriteLocationIds, "terms_and_conditions", u.terms,
                    "user_id", u.id, "referral_code", u.referralCode, "authtoken", u.oloToken,
                    "jwt", session == null ? "" : session.jwt, "facebook_signup", false, "eaiv_verified", u.eaivVerified,
                    "sms_optin", u.smsOptIn);
        }

        Object drabelio(Req r) {
            JsonObject body = r.body;
            if (r.is("POST", "cognito/sendOtp")) return sendOtp(body);
            if (r.is("POST", "user/verify")) return verifyOtp(body);
            if (r.is("POST", "user/create")) return createUser(r);
            if (r.is("POST", "user/login")) return logIn(body);
            if (r.is("GET", "user/logout")) {
                Session session = sessions.get(String.valueOf(r.bearer()));
                if (session != null) sessions.remove(session.access);
                return m("success", session != null);
            }
            if (r.is("GET", "user")) return userJson(userOf(r), sessionOf(r));
            if (r.is("PUT", "user")) return updateUser(userOf(r), sessionOf(r), body);
            if (r.is("POST", "user/refresh")) return refresh(body);
            if (r.is("POST", "user/forgot_password")) return forgotPassword(body);
            if (r.is("GET", "content/type/DashInOption/list")) return m("content", content("dashInOptions"));
            if (r.is("GET", "content/type/DashInContentAdvertising/list")) return m("content", content("promoItems"));
            if (r.is("GET", "restaurants/near")) return restaurantsNear(r);
            if (r.is("GET", "restaurants/byref/*")) return m("restaurants", List.of(storeJson(storeByRef(r.a.get(0)), null, r)));
            if (r.is("GET", "restaurants/*")) return m("restaurants", List.of(storeJson(store(r.a.get(0)), null, r)));
            if (r.is("GET", "wash/products")) return washProducts();
            if (r.is("GET", "wash/codes")) return userOf(r).washCodes;
            if (r.is("POST", "wash/codes")) return addWashCode(userOf(r), r.query.get("producttype"), body);
            if (r.is("GET", "par/offers/non-purchasable")) return nonPurchasable(userOf(r));
            if (r.is("GET", "par/offers/purchasable")) return purchasable(userOf(r));
            if (r.is("POST", "par/offers/activate")) return activateOffer(userOf(r), body);
            if (r.is("POST", "par/offers/purchasable/return")) return returnOffer(userOf(r), body);
            if (r.is("GET", "par/offers/vouchers")) return vouchers(userOf(r));
            if (r.is("GET", "par/offers/altria")) return adultOffers(userOf(r));
            if (r.is("GET", "par/offers/punch-card")) return punchCards(userOf(r));
            if (r.is("POST", "par/offers/activity-log")) return activityLog(userOf(r), body);
            if (r.is("GET", "par/transactions")) return userOf(r).transactions;
            if (r.is("POST", "par/eaiv/start")) return eaivStart(userOf(r), body);
            if (r.is("POST", "par/eaiv/submit")) return eaivSubmit(userOf(r), body);
            if (r.is("POST", "baskets/*/submit")) return submitOrder(r, basket(r.a.get(0)));
            throw fail(404, "No such endpoint: " + r.method + " drabelio/" + String.join("/", r.seg));
        }

        Object sendOtp(JsonObject body) {
            String raw = s(body, "phone", "contactNumber", "contact_number", "phoneNumber", "phone_number", "identifier");
            String phone = normalizePhone(raw);
            if (phone == null || phone.length() < 12 || phone.length() > 16) {
                return m("success", false, "message", "Invalid phone number", "session", null);
            }
            Otp otp = new Otp();
            otp.code = digits(8);
            otp.session = id("sess-");
            otp.expires = System.currentTimeMillis() + 5 * 60_000L;
            otps.put(phone, otp);
            outbox.put(phone, otp.code);
            System.out.println("[stubserver] one-time code for " + phone + ": " + otp.code);
            return m("success", true, "message", "Code sent to ***" + phone.substring(phone.length() - 4), "session", otp.session);
        }

        /** A password reset for the member with the e-mail in {"user": {"email"}}: a code goes to the e-mail outbox. */
        Object forgotPassword(JsonObject body) {
            JsonObject user = body != null && body.has("user") && body.get("user").isJsonObject() ? body.getAsJsonObject("user") : null;
            String email = user == null ? null : s(user, "email");
            if (email == null || !emailSyntaxOk(email)) throw fail(422, "A valid e-mail address is required");
            User u = userByEmail(email.trim());
            if (u == null) throw fail(404, "No account uses this e-mail address");
            String code = digits(8);
            resetOutbox.put(u.email.toLowerCase(), code);
            System.out.println("[stubserver] password reset code for " + u.email + ": " + code);
            return m("success", true);
        }

        Object verifyOtp(JsonObject body) {
            String phone = normalizePhone(s(body, "phone", "contactNumber", "identifier"));
            Otp otp = phone == null ? null : otps.get(phone);
            if (otp == null || !otp.session.equals(s(body, "session", "userSession"))) throw fail(401, "No code was sent for this session");
            if (otp.expires < System.currentTimeMillis()) {
                otps.remove(phone);
                throw fail(401, "The code has expired");
            }
            if (!otp.code.equals(s(body, "code", "otpCode"))) {
                if (++otp.attempts >= 5) otps.remove(phone);
                throw fail(401, "The code is not valid");
            }
            otps.remove(phone);
            User u = userByPhone(phone);
            if (u != null) return userJson(u, signIn(u));
            Session pending = new Session();
            pending.phone = phone;
            pending.access = id("ph-");
            pending.accessExpires = System.currentTimeMillis() + 15 * 60_000L;
            sessions.put(pending.access, pending);
            User shell = new User();
            shell.id = "";
            shell.phone = phone;
            Map<String, Object> json = userJson(shell, pending);
            json.put("refresh_token", "");
            json.put("jwt", "");
            json.put("authtoken", "");
            json.put("birthdate", "");
            json.put("created_at", "");
            return json;
        }

        Object createUser(Req r) {
            JsonObject body = r.body;
            String email = s(body, "email");
            if (!emailSyntaxOk(email)) throw fail(422, "A valid e-mail address is required");
            if (userByEmail(email) != null) throw fail(409, "An account with this e-mail address already exists");
            if (blank(s(body, "firstname")) || blank(s(body, "lastname"))) throw fail(422, "First and last name are required");
            Session verified = sessions.get(String.valueOf(r.bearer()));
            String phone = verified != null && verified.phone != null ? verified.phone : normalizePhone(s(body, "phone"));
            if (phone != null && userByPhone(phone) != null) throw fail(409, "An account with this phone number already exists");
            User u = new User();
            u.id = "u-" + (counter + 1);
            u.email = email.trim();
            u.firstName = s(body, "firstname").trim();
            u.lastName = s(body, "lastname").trim();
            u.phone = phone == null ? "" : phone;
            u.birthdate = parseDate(body.get("birthdate"));
            u.optIn = Boolean.TRUE.equals(b(body, "optin"));
            u.pushOptIn = Boolean.TRUE.equals(b(body, "push_notifications_optin"));
            u.smsOptIn = Boolean.TRUE.equals(b(body, "sms_optin"));
            u.tobaccoOptIn = Boolean.TRUE.equals(b(body, "tobacco_optin"));
            u.terms = Boolean.TRUE.equals(b(body, "terms_and_conditions"));
            u.favouriteLocationIds = knownStoreIds(s(body, "favourite_location_ids"));
            u.password = s(body, "password");
            register(u);
            String referrer = s(body, "referral_code");
            if (!blank(referrer)) {
                for (User other : users.values()) {
                    if (other != u && referrer.equalsIgnoreCase(other.referralCode)) {
                        other.points += 100;
                        other.transactions.add(transaction("EARN", "REFERRAL", null, 100, "Referred " + u.firstName));
                    }
                }
            }
            Basket guestBasket = baskets.get(String.valueOf(s(body, "basketid")));
            if (guestBasket != null && guestBasket.userId == null) guestBasket.userId = u.id;
            if (verified != null && verified.userId == null) sessions.remove(verified.access);
            return userJson(u, newSession(u));
        }

        /**
         * Sign-in to an account: by its e-mail and the password it holds (a wrong one refused), or by a
         * Google/Facebook token, which signs in the account with the e-mail the provider gave and opens
         * one with the provider's names when there is none. A token sent without an e-mail is asked of
         * Facebook (the seed's facebookIdentities: token -> the e-mail Facebook answers); an unknown one is refused.
         */
        Object logIn(JsonObject body) {
            String email = s(body, "email");
            if (!blank(s(body, "token")) && blank(email)) {
                email = s(obj(seed, "facebookIdentities"), s(body, "token"));
                if (email == null) throw fail(401, "Facebook does not know this sign-in");
            }
            User u = blank(email) ? null : userByEmail(email.trim());
            if (blank(s(body, "token"))) {
                if (u == null || u.password == null || !u.password.equals(s(body, "password"))) throw fail(401, "The e-mail address or password is not correct");
                return userJson(u, signIn(u));
            }
            if (!emailSyntaxOk(email)) throw fail(422, "The sign-in provider gave no e-mail address");
            if (u == null) {
                if (blank(s(body, "firstname")) || blank(s(body, "lastname"))) throw fail(422, "First and last name are required");
                u = new User();
                u.id = "u-" + (counter + 1);
                u.email = email.trim();
                u.firstName = s(body, "firstname").trim();
                u.lastName = s(body, "lastname").trim();
                register(u);
            }
            return userJson(u, signIn(u));
        }

        String knownStoreIds(String ids) {
            if (blank(ids)) return "";
            List<String> kept = new ArrayList<>();
            for (String part : ids.split(",")) {
                String v = part.trim();
                if (!v.isEmpty() && v.matches("\\d+") && stores.containsKey(Long.parseLong(v)) && !kept.contains(v)) kept.add(v);
            }
            return String.join(",", kept);
        }

        Object updateUser(User u, Session session, JsonObject body) {
            String email = s(body, "email");
            if (email != null) {
                if (!emailSyntaxOk(email)) throw fail(422, "A valid e-mail address is required");
                User other = userByEmail(email);
                if (other != null && other != u) throw fail(409, "An account with this e-mail address already exists");
            }
            String phone = s(body, "phone") == null ? null : normalizePhone(s(body, "phone"));
            if (phone != null) {
                User other = userByPhone(phone);
                if (other != null && other != u) throw fail(409, "An account with this phone number already exists");
            }
            String password = s(body, "password");
            if (password != null) {
                String confirmation = s(body, "password_confirmation");
                if (confirmation != null && !confirmation.equals(password)) throw fail(422, "The passwords do not match");
                if (password.length() < 8) throw fail(422, "The password must have at least 8 characters");
                String current = s(body, "current_password");
                if (u.password != null && current != null && !current.equals(u.password)) throw fail(422, "The current password is not correct");
            }
            if (email != null) u.email = email.trim();
            if (phone != null) u.phone = phone;
            if (password != null) u.password = password;
            if (s(body, "firstname") != null) u.firstName = s(body, "firstname").trim();
            if (s(body, "lastname") != null) u.lastName = s(body, "lastname").trim();
            if (b(body, "optin") != null) u.optIn = b(body, "optin");
            if (b(body, "push_notifications_optin") != null) u.pushOptIn = b(body, "push_notifications_optin");
            if (b(body, "sms_optin") != null) u.smsOptIn = b(body, "sms_optin");
            if (b(body, "tobacco_optin") != null) u.tobaccoOptIn = b(body, "tobacco_optin");
            if (b(body, "terms_and_conditions") != null) u.terms = b(body, "terms_and_conditions");
            if (body.has("birthdate") && !body.get("birthdate").isJsonNull()) u.birthdate = parseDate(body.get("birthdate"));
            if (s(body, "favourite_location_ids") != null) u.favouriteLocationIds = knownStoreIds(s(body, "favourite_location_ids"));
            return userJson(u, session);
        }

        Object refresh(JsonObject body) {
            String token = s(body, "refresh_token", "refreshToken");
            Session old = null;
            for (Session session : sessions.values()) if (session.refresh != null && session.refresh.equals(token)) old = session;
            if (old == null || old.refreshExpires < System.currentTimeMillis()) throw fail(401, "Refresh token is not valid");
            sessions.remove(old.access);
            User u = users.get(old.userId);
            if (u == null) throw fail(401, "Unknown user");
            return userJson(u, newSession(u));
        }

        List<Map<String, Object>> content(String key) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject item : arr(seed, key)) {
                Map<String, Object> entry = m("createdAt", iso(startedAt), "updatedAt", iso(startedAt));
                for (String k : item.keySet()) entry.put(k, GSON.fromJson(item.get(k), Object.class));
                out.add(entry);
            }
            return out;
        }

        // ------------------------------------------------------------ stores

        Store store(String idText) {
            try {
                Store store = stores.get(Long.parseLong(idText));
                if (store != null) return store;
            } catch (NumberFormatException ignored) {
                // not a numeric id
            }
            for (Store store : stores.values()) if (idText.equals(store.p97Id)) return store;
            throw fail(404, "Restaurant not found");
        }

        Store storeByRef(String ref) {
            for (Store store : stores.values()) if (ref.equals(store.ref)) return store;
            throw fail(404, "Restaurant not found");
        }

        static double miles(double lat1, double lng1, double lat2, double lng2) {
            double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return 3958.8 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
        }

        Object restaurantsNear(Req r) {
            double lat = Double.parseDouble(r.query.get("lat"));
            double lng = Double.parseDouble(r.query.get("long"));
            double radius = r.query.containsKey("radius") ? Double.parseDouble(r.query.get("radius")) : 25;
            int limit = r.query.containsKey("limit") ? Integer.parseInt(r.query.get("limit")) : 50;
            List<Object[]> hits = new ArrayList<>();
            for (Store store : stores.values()) {
                double distance = miles(lat, lng, d(store.j, 0, "latitude"), d(store.j, 0, "longitude"));
                if (distance <= radius) hits.add(new Object[]{distance, store});
            }
            hits.sort((x, y) -> Double.compare((Double) x[0], (Double) y[0]));
            List<Object> out = new ArrayList<>();
            for (Object[] hit : hits.subList(0, Math.min(limit, hits.size()))) out.add(storeJson((Store) hit[1], (Double) hit[0], r));
            return m("restaurants", out);
        }

        Map<String, Object> storeJson(Store st, Double distance, Req r) {
            JsonObject j = st.j;
            LocalDateTime now = LocalDateTime.now();
            boolean open = st.openAt(now);
            LocalDateTime next = st.nextOpen(now);
            List<Object> labels = new ArrayList<>();
            if (j.has("labels")) {
                for (Map.Entry<String, com.google.gson.JsonElement> e : j.getAsJsonObject("labels").entrySet()) {
                    labels.add(m("key", e.getKey(), "value", e.getValue().getAsString()));
                }
            }
            List<Object> fields = new ArrayList<>();
            for (JsonObject f : arr(j, "customfields")) {
                fields.add(m("id", l(f, 0, "id"), "label", s(f, "label"), "required", Boolean.TRUE.equals(b(f, "required")),
                        "validationregex", s(f, "validationregex") == null ? "" : s(f, "validationregex"),
                        "qualificationcriteria", s(f, "qualificationcriteria"), "qualificationcriteriaip", s(f, "qualificationcriteria")));
            }
            List<String> attributes = new ArrayList<>();
            if (l(j, 0, "pumps") > 0) attributes.add("Fuel");
            if (!arr(j, "washes").isEmpty()) attributes.add("Car Wash");
            if (st.flag("supportscurbside")) attributes.add("Curbside");
            List<String> arrival = st.flag("supportscurbside") ? List.of("curbside") : List.of();
            String slug = st.name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + "-" + st.id;
            Map<String, Object> json = m("id", st.id, "name", st.name, "storename", st.name, "brand", s(j, "brand"),
                    "telephone", s(j, "telephone"), "slug", slug, "streetaddress", s(j, "streetaddress"),
                    "crossstreet", s(j, "crossstreet"), "city", s(j, "city"), "state", s(j, "state"), "zip", s(j, "zip"),
                    "country", s(j, "country"), "latitude", d(j, 0, "latitude"), "longitude", d(j, 0, "longitude"),
                    "url", "", "mobileurl", "", "distance", distance == null ? 0.0 : Math.round(distance * 100) / 100.0,
                    "extref", st.ref, "advanceonly", false, "advanceorderdays", 7,
                    "utcoffset", ZoneId.systemDefault().getRules().getOffset(Instant.now()).getTotalSeconds() / 3600,
                    "supportscoupons", false, "supportedcardtypes", "Amex/Discover/Mastercard/Visa", "supportstip", true,
                    "supportsdispatch", st.flag("candeliver"), "supportscurbside", st.flag("supportscurbside"),
                    "supportsdrivethru", st.flag("supportsdrivethru"), "supportsdinein", st.flag("supportsdinein"),
                    "supportsonlineordering", true, "supportsspecialinstructions", true, "hasolopass", false,
                    "isavailable", next != null, "iscurrentlyopen", open,
                    "availabilitymessage", open || next == null ? "" : "Opens " + next.format(DateTimeFormatter.ofPattern("EEE h:mm a", Locale.US)),
                    "minimumdeliveryorder", d(j, 0, "minimumDeliveryOrder"), "minimumpickuporder", 0.0,
                    "deliveryfee", d(j, 0, "deliveryFee"), "deliveryfeetiers", List.of(), "deliveryarea", "",
                    "maximumpayinstoreorder", 0.0, "suggestedtippercentage", 15, "customfields", fields, "labels", labels,
                    "attributes", attributes, "metadata", List.of(), "contextualpricing", List.of(), "customerfacingmessage", "",
                    "candeliver", st.flag("candeliver"), "canpickup", st.flag("canpickup"),
                    "acceptsordersbeforeopening", true, "acceptsordersuntilclosing", false, "allowhandoffchoiceatmanualfire", false,
                    "productrecipientnamelabel", "Name", "requiresphonenumber", true, "showcalories", true,
                    "specialinstructionsmaxlength", 100, "supportedarrivalmessagehandoffmodes", arrival,
                    "supportedcountries", List.of(s(j, "country")), "supportedtimemodes", List.of("asap", "advance"),
                    "supportsbaskettransfers", true, "supportsfeedback", false, "supportsgrouporders", false,
                    "supportsguestordering", true, "supportsloyalty", true, "supportsmanualfire", false,
                    "supportsnationalmenu", false, "supportsproductrecipientnames", true, "supportssplitpayments", false,
                    "drabelio", m("supports_app", true, "is_test_only", false, "is_active_google_pay", st.flag("googlePay"), "catering_url", null));
            if (r != null && r.query.containsKey("drabelio_calendars_from")) {
                json.put("calendars", m("calendar", calendars(st, r.query.get("drabelio_calendars_from"), r.query.get("drabelio_calendars_to"))));
            }
            return json;
        }

        List<Object> calendars(Store st, String from, String to) {
            LocalDate start = LocalDate.parse(from.substring(0, 8), DAY);
            LocalDate end = blank(to) ? start.plusDays(6) : LocalDate.parse(to.substring(0, 8), DAY);
            if (end.isAfter(start.plusDays(31))) end = start.plusDays(31);
            List<Object> ranges = new ArrayList<>();
            for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
                int[] h = st.hours.get(day.getDayOfWeek());
                if (h == null) continue;
                // Hours that run on into the next day's opening join that day's (an all-day store stays open past midnight).
                LocalDateTime close = day.atStartOfDay().plusMinutes(h[1]);
                LocalDate next = day.plusDays(1);
                int[] n = next.isAfter(end) ? null : st.hours.get(next.getDayOfWeek());
                if (n != null && !next.atStartOfDay().plusMinutes(n[0]).isAfter(close) && next.atStartOfDay().plusMinutes(n[1]).isAfter(close))
                    close = next.atStartOfDay().plusMinutes(n[1]);
                ranges.add(m("start", day.atStartOfDay().plusMinutes(h[0]).format(OLO_TIME),
                        "end", close.format(OLO_TIME),
                        "weekday", day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US)));
            }
            List<Object> out = new ArrayList<>();
            out.add(m("label", "Business", "type", "business", "ranges", ranges));
            String[][] modes = {{"pickup", "canpickup"}, {"curbside", "supportscurbside"}, {"delivery", "candeliver"}, {"drivethru", "supportsdrivethru"}};
            for (String[] mode : modes) {
                if (st.flag(mode[1])) out.add(m("label", mode[0].substring(0, 1).toUpperCase(Locale.ROOT) + mode[0].substring(1), "type", mode[0], "ranges", ranges));
            }
            return out;
        }

        // ------------------------------------------------------------ wash

        Object washProducts() {
            List<Object> records = new ArrayList<>();
            for (JsonObject w : arr(seed, "washProducts")) {
                String productId = s(w, "id");
                records.add(m("attributes", m("type", "PricebookEntry", "url", "/pricebookentry/" + productId),
                        "Product2Id", productId, "Name", s(w, "name"), "UnitPrice", d(w, 0, "price"), "ProductCode", s(w, "code"),
                        "Pricebook2Id", "pb-standard",
                        "Pricebook2", m("attributes", m("type", "Pricebook2", "url", "/pricebook2/pb-standard"), "IsStandard", true, "Name", "Standard"),
                        "Product2", m("attributes", m("type", "Product2", "url", "/product2/" + productId),
                                "Product_Code_NCR__c", s(w, "ncr"), "Description", s(w, "description"), "WashType__c", s(w, "washType"),
                                "Valid_for_Mobile_App__c", true, "Valid_for_Website__c", true, "Logo_URL__c", "")));
            }
            return m("totalSize", records.size(), "done", true, "records", records);
        }

        Object addWashCode(User u, String productType, JsonObject body) {
            String code = s(body, "code");
            if (blank(code)) throw fail(422, "A wash code is required");
            for (Map<String, Object> existing : u.washCodes) if (code.equals(existing.get("Name"))) return u.washCodes;
            String expiration = s(body, "expiration");
            boolean expired = false;
            if (!blank(expiration)) {
                try {
                    LocalDate expires = parseDate(new com.google.gson.JsonPrimitive(expiration));
                    expired = expires != null && expires.isBefore(LocalDate.now());
                } catch (HttpError unreadable) {
                    expired = false;
                }
            }
            String washId = id("wc-");
            u.washCodes.add(m("attributes", m("type", "WashCode__c", "url", "/washcode/" + washId), "Id", washId, "Name", code,
                    "Customer__c", u.id, "WashExpiryDate__c", expiration, "WashCodeUsed__c", expired,
                    "WashType__c", blank(productType) ? "" : productType));
            return u.washCodes;
        }

        // ------------------------------------------------------------ loyalty (PAR)

        JsonObject offers() {
            return obj(seed, "offers");
        }

        JsonObject findOffer(String list, String offerId) {
            for (JsonObject o : arr(offers(), list)) if (offerId.equals(s(o, "id"))) return o;
            return null;
        }

        Map<String, Object> customData(JsonObject o) {
            return m("rank", s(o, "rank") == null ? "" : s(o, "rank"), "discount_channel", s(o, "discountChannel") != null ? s(o, "discountChannel") : s(o, "channel") == null ? "" : s(o, "channel"),
                    "discount", d(o, 0, "discount"), "wash_type", s(o, "washType") == null ? "" : s(o, "washType"),
                    "product_type", s(o, "productType"), "category_type", s(o, "category"), "tobacco", null);
        }

        List<Object> marketing(JsonObject o) {
            return List.of(m("imageUrl", "", "title", s(o, "name"), "shortDescription", s(o, "description")));
        }

        Map<String, Object> transaction(String type, String sourceType, JsonObject offer, int quantity, String notes) {
            Map<String, Object> offerRef = offer == null ? null : m("id", s(offer, "id"), "name", s(offer, "name"));
            return m("id", id("tx-"), "offer", offerRef, "quantity", quantity, "type", type, "notes", notes, "sourceType", sourceType,
                    "pointAdjustmentReason", null,
                    "source", m("id", offer == null ? null : s(offer, "id"), "pointAdjustmentReason", null,
                            "offer", offer == null ? null : m("id", s(offer, "id"), "name", s(offer, "name"), "marketingContents", List.of()),
                            "purchasedWith", null),
                    "createdAt", iso(System.currentTimeMillis()));
        }

        boolean holds(User u, String offerId) {
            for (Map<String, Object> v : u.vouchers) {
                if ("ACTIVE".equals(v.get("state")) && offerId.equals(v.get("sourceOfferId"))) return true;
            }
            return false;
        }

        Object nonPurchasable(User u) {
            List<Object> out = new ArrayList<>();
            for (JsonObject o : arr(offers(), "nonPurchasable")) {
                if ("ACTIVATE".equals(s(o, "engagementType")) && holds(u, s(o, "id"))) continue;
                // an offer that names its holders reaches those members only
                if (o.has("holders") && !strings(o, "holders").contains(u.id)) continue;
                out.add(m("id", s(o, "id"), "name", s(o, "name"), "description", s(o, "description"),
                        "campaign", m("name", s(o, "name"), "uuid", "camp-" + s(o, "id")), "customData", customData(o),
                        "earningMechanism", null, "marketingContents", marketing(o),
                        "displayCategories", List.of(m("id", s(o, "channel"), "name", s(o, "channel"))),
                        "engagementType", s(o, "engagementType"), "expireAt", s(o, "expireAt"), "fundingSourceName", null));
            }
            return out;
        }

        Object purchasable(User u) {
            List<Object> out = new ArrayList<>();
            for (JsonObject o : arr(offers(), "purchasable")) {
                out.add(m("id", s(o, "id"), "name", s(o, "name"), "description", s(o, "description"),
                        "campaign", m("name", s(o, "name"), "uuid", "camp-" + s(o, "id")),
                        "earningMechanism", m("pointCost", l(o, 0, "pointCost")), "marketingContents", marketing(o),
                        "displayCategories", List.of(m("id", s(o, "category"), "name", s(o, "category"), "rank", 0, "ageRestricted", false)),
                        "customData", customData(o)));
            }
            return m("points", u.points, "offers", out);
        }

        Object activateOffer(User u, JsonObject body) {
            String offerId = s(body, "offerId");
            int count = (int) l(body, 1, "count");
            if (blank(offerId) || count < 1) throw fail(422, "offerId and a positive count are required");
            JsonObject offer = findOffer("purchasable", offerId);
            boolean purchased = offer != null;
            if (offer == null) offer = findOffer("nonPurchasable", offerId);
            if (offer == null) throw fail(404, "Offer not found");
            int cost = purchased ? (int) l(offer, 0, "pointCost") * count : 0;
            if (!purchased && (count != 1 || holds(u, offerId))) throw fail(409, "The offer is already active");
            if (cost > u.points) throw fail(422, "Not enough points: " + cost + " needed, " + u.points + " available");
            u.points -= cost;
            List<Object> created = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                int each = purchased ? (int) l(offer, 0, "pointCost") : 0;
                u.vouchers.add(m("state", "ACTIVE", "id", id("v-"), "sourceOfferId", offerId, "pointCost", each, "returnable", purchased,
                        "createdAt", iso(System.currentTimeMillis())));
                created.add(m("createdAt", iso(System.currentTimeMillis()), "pointCost", each,
                        "purchasedWith", m("name", s(offer, "name"), "marketingContents", marketing(offer))));
            }
            u.transactions.add(transaction(purchased ? "PURCHASE" : "ACTIVATE", "OFFER", offer, count, purchased ? "-" + cost + " points" : null));
            return m("offerPurchaseCreate", created);
        }

        Object returnOffer(User u, JsonObject body) {
            String offerId = s(body, "offerId", "id");
            Map<String, Object> found = null;
            for (Map<String, Object> v : u.vouchers) {
                if ("ACTIVE".equals(v.get("state")) && Boolean.TRUE.equals(v.get("returnable"))
                        && (v.get("id").equals(offerId) || v.get("sourceOfferId").equals(offerId))) {
                    found = v;
                    break;
                }
            }
            if (found == null) throw fail(404, "No returnable offer " + offerId);
            u.vouchers.remove(found);
            int refund = (Integer) found.get("pointCost");
            u.points += refund;
            JsonObject offer = findOffer("purchasable", (String) found.get("sourceOfferId"));
            u.transactions.add(transaction("RETURN", "OFFER", offer, 1, "+" + refund + " points"));
            return m("offerPurchaseCreate", List.of(m("createdAt", iso(System.currentTimeMillis()), "pointCost", -refund,
                    "purchasedWith", m("name", s(offer, "name"), "marketingContents", marketing(offer)))));
        }

        Object vouchers(User u) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : u.vouchers) {
                if (!"ACTIVE".equals(v.get("state"))) continue;
                String sourceId = (String) v.get("sourceOfferId");
                JsonObject offer = findOffer("purchasable", sourceId);
                if (offer == null) offer = findOffer("nonPurchasable", sourceId);
                out.add(m("state", "ACTIVE", "id", v.get("id"),
                        "offer", m("id", sourceId, "name", s(offer, "name"), "stackable", false, "presentationType", "VOUCHER",
                                "customData", customData(offer), "description", s(offer, "description"), "fundingSource", null,
                                "fundingSourceName", null, "engagementType", s(offer, "engagementType") == null ? "PURCHASE" : s(offer, "engagementType"),
                                "constraints", List.of(), "marketingContents", List.of(m("terms", "One use per voucher.", "imageUrl", ""))),
                        "source", m("purchasedWith", m("id", sourceId, "name", s(offer, "name"),
                                "earningMechanism", m("offerIsReturnable", v.get("returnable"), "pointCost", v.get("pointCost"))))));
            }
            return m("points", u.points, "offers", out);
        }

        int age(User u) {
            return u.birthdate == null ? 0 : java.time.Period.between(u.birthdate, LocalDate.now()).getYears();
        }

        Object adultOffers(User u) {
            List<Object> out = new ArrayList<>();
            if (!u.eaivVerified || !u.tobaccoOptIn || age(u) < l(seed, 21, "minimumAge")) return out;
            for (JsonObject o : arr(offers(), "altria")) {
                out.add(m("trackingId", s(o, "trackingId"), "externalCampaignId", s(o, "externalCampaignId"),
                        "bannerConfigurationUuid", s(o, "bannerConfigurationUuid"),
                        "content", m("title", s(o, "title"), "title2", s(o, "title2"), "titleMiddle", s(o, "titleMiddle"),
                                "imageUrl", "", "surgeonGeneralWarning", s(o, "surgeonGeneralWarning"))));
            }
            return out;
        }

        Object activityLog(User u, JsonObject body) {
            String type = s(body, "activityType");
            if (!"IMPRESSION".equals(type) && !"CLICK".equals(type)) throw fail(422, "activityType must be IMPRESSION or CLICK");
            String offerId = s(body, "offerId"), campaign = s(body, "externalCampaignId");
            boolean known = false;
            for (JsonObject o : arr(offers(), "altria")) {
                if (String.valueOf(offerId).equals(s(o, "trackingId")) || String.valueOf(campaign).equals(s(o, "externalCampaignId"))) known = true;
            }
            if (known) u.activityLog.add(m("offerId", offerId, "activityType", type, "activityAt", s(body, "activityAt")));
            return m("offerActivityLog", known);
        }

        Object punchCards(User u) {
            List<Object> out = new ArrayList<>();
            for (JsonObject o : arr(offers(), "punchCards")) {
                int done = 0;
                if ("wash".equals(s(o, "counts"))) {
                    done = u.washCodes.size();
                } else {
                    for (Order order : orders.values()) if (u.id.equals(order.userId) && !order.canceled) done++;
                }
                int required = (int) l(o, 1, "required");
                out.add(m("id", s(o, "id"), "name", s(o, "name"), "description", s(o, "description"),
                        "campaign", m("name", s(o, "name"), "uuid", "camp-" + s(o, "id")), "customData", customData(o),
                        "earningMechanism", m("varietyMemberProgress", List.of(m("quantityRequired", required, "quantityPurchased", done % required))),
                        "marketingContents", marketing(o), "displayCategories", List.of(), "engagementType", "PUNCH_CARD",
                        "expireAt", null, "fundingSourceName", null));
            }
            return out;
        }

        // ------------------------------------------------------------ age verification

        Object eaivStart(User u, JsonObject body) {
            if (u.eaivAttempts >= 3) return m("__typename", "EaivIdentityVerificationResultFailed", "reason", "LIMIT_REACHED", "prompt", null);
            LocalDate birth = parseDate(body.has("birthdate") ? body.get("birthdate") : body.get("birthDate"));
            List<JsonObject> addresses = arr(body, "addresses");
            if (blank(s(body, "firstName")) || blank(s(body, "lastName")) || birth == null || addresses.isEmpty()) {
                throw new HttpError(400, m("__typename", "EaivIdentityVerificationResultFailed", "reason", "INVALID_INPUT", "prompt", null));
            }
            JsonObject address = addresses.get(0);
            if (blank(s(address, "address1")) || blank(s(address, "city")) || blank(s(address, "zipCode", "zip"))) {
                return m("__typename", "EaivIdentityVerificationRequireAdditionalPrompt", "reason", null, "prompt", "EAIV_PROMPT_FOR_ADDITIONAL_ADDRESS");
            }
            int years = java.time.Period.between(birth, LocalDate.now()).getYears();
            if (years < l(seed, 21, "minimumAge")) {
                u.eaivAttempts++;
                return m("__typename", "EaivIdentityVerificationResultFailed", "reason", "VERIFICATION_FAILED", "prompt", null);
            }
            String city = s(address, "city").trim();
            List<String> cities = new ArrayList<>();
            cities.add(city);
            for (String decoy : strings(seed, "eaivDecoyCities")) if (cities.size() < 4 && !decoy.equalsIgnoreCase(city)) cities.add(decoy);
            java.util.Collections.rotate(cities, birth.getDayOfMonth() % cities.size());
            List<Object> cityChoices = new ArrayList<>();
            String cityAnswer = null;
            for (int i = 0; i < cities.size(); i++) {
                cityChoices.add(m("id", "c" + i, "text", cities.get(i)));
                if (cities.get(i).equals(city)) cityAnswer = "c" + i;
            }
            List<Object> yearChoices = new ArrayList<>();
            int offset = birth.getMonthValue() % 4;
            for (int i = 0; i < 4; i++) yearChoices.add(m("id", "y" + i, "text", String.valueOf(birth.getYear() - offset + i)));
            String conversation = id("conv-");
            String questionSet = id("qs-");
            eaivConversations.put(conversation, m("userId", u.id, "questionSet", questionSet, "q1", cityAnswer, "q2", "y" + offset));
            return m("conversationId", conversation, "questionSet", m("id", questionSet, "questions", List.of(
                    m("id", "q1", "text", "Which of these cities goes with your address?", "helpText", null, "choices", cityChoices),
                    m("id", "q2", "text", "In which year were you born?", "helpText", null, "choices", yearChoices))));
        }

        Object eaivSubmit(User u, JsonObject body) {
            Map<String, Object> conversation = eaivConversations.get(String.valueOf(s(body, "conversationId")));
            if (conversation == null || !u.id.equals(conversation.get("userId"))) {
                throw new HttpError(404, m("__typename", "EaivIdentityVerificationResultFailed", "reason", "UNKNOWN_CONVERSATION", "prompt", null));
            }
            Map<String, String> answers = new HashMap<>();
            JsonObject set = obj(body, "answerSet");
            for (JsonObject answer : arr(set, "answers")) answers.put(s(answer, "questionId"), s(answer, "answerValue"));
            eaivConversations.remove(s(body, "conversationId"));
            boolean right = conversation.get("q1").equals(answers.get("q1")) && conversation.get("q2").equals(answers.get("q2"));
            if (!right) {
                u.eaivAttempts++;
                return m("__typename", "EaivIdentityVerificationResultFailed", "reason", u.eaivAttempts >= 3 ? "LIMIT_REACHED" : "VERIFICATION_FAILED", "prompt", null);
            }
            u.eaivVerified = true;
            return m("__typename", "EaivIdentityVerificationResultPassed", "verified", true);
        }

        // ------------------------------------------------------------ Olo

        Basket basket(String basketId) {
            Basket basket = baskets.get(basketId);
            if (basket == null) throw fail(404, "Basket not found");
            return basket;
        }

        Basket open(String basketId) {
            Basket basket = basket(basketId);
            if (basket.submitted) throw fail(409, "This basket has already been submitted");
            return basket;
        }

        Object olo(Req r) {
            JsonObject body = r.body;
            if (r.is("POST", "baskets/create")) {
                Store store = store(String.valueOf(l(body, 0, "vendorid")));
                Basket basket = newBasket(store, userByOloToken(s(body, "authtoken")));
                return basketJson(basket);
            }
            if (r.is("POST", "v4/baskets/crosssell/*")) return crossSell(basket(String.valueOf(s(body, "id"))));
            if (r.is("POST", "baskets/createfromfave")) return basketFromFave(r);
            if (r.is("POST", "baskets/createfromorder")) return basketFromOrder(r);
            if (r.is("GET", "baskets/*")) return basketJson(basket(r.a.get(0)));
            if (r.is("POST", "baskets/*/products/batch") || r.is("PUT", "baskets/*/products/batch")) return addProducts(open(r.a.get(0)), body, r.method.equals("PUT"));
            if (r.is("DELETE", "baskets/*/products/*")) {
                Basket basket = open(r.a.get(0));
                long lineId = Long.parseLong(r.a.get(1));
                if (!basket.lines.removeIf(line -> line.id == lineId)) throw fail(404, "Product not in basket");
                return basketJson(basket);
            }
            if (r.is("POST", "baskets/*/validate")) return validate(open(r.a.get(0)));
            if (r.is("POST", "baskets/*/transfer")) return transfer(open(r.a.get(0)), store(String.valueOf(l(body, 0, "vendorid"))));
            if (r.is("PUT", "baskets/*/tip")) {
                Basket basket = open(r.a.get(0));
                double tip = d(body, -1, "amount");
                if (tip < 0) throw fail(422, "The tip must not be negative");
                basket.tip = money(tip);
                return basketJson(basket);
            }
            if (r.is("PUT", "baskets/*/timewanted")) return setTimeWanted(open(r.a.get(0)), body);
            if (r.is("DELETE", "baskets/*/timewanted")) {
                Basket basket = open(r.a.get(0));
                basket.timeMode = "asap";
                basket.timeWanted = null;
                return basketJson(basket);
            }
            if (r.is("PUT", "baskets/*/deliverymode")) {
                Basket basket = open(r.a.get(0));
                String mode = String.valueOf(s(body, "deliverymode")).toLowerCase(Locale.ROOT);
                if (!stores.get(basket.vendorId).supportsMode(mode)) throw fail(422, "The restaurant does not support handoff mode " + mode);
                basket.deliveryMode = mode;
                return basketJson(basket);
            }
            if (r.is("PUT", "baskets/*/deliveryaddress") || r.is("PUT", "baskets/*/dispatchaddress")) return setAddress(open(r.a.get(0)), body);
            if (r.is("PUT", "baskets/*/customfields")) return setCustomField(open(r.a.get(0)), body);
            if (r.is("GET", "baskets/*/billingschemes")) return billingSchemes(basket(r.a.get(0)));
            if (r.is("POST", "baskets/*/billingschemes/*/retrievebalance")) {
                if (!"2".equals(r.a.get(1))) throw fail(400, "Billing scheme " + r.a.get(1) + " does not take gift cards");
                return giftCardBalance(body);
            }
            if (r.is("GET", "baskets/*/loyaltyschemes")) return loyaltySchemes(basket(r.a.get(0)), r.query.get("authtoken"));
            if (r.is("GET", "baskets/*/qualifyingrewards")) {
                Basket basket = basket(r.a.get(0));
                return m("rewards", qualifying(basketUser(basket, r.query.get("authtoken")), basket));
            }
            if (r.is("PUT", "baskets/*/loyaltyrewards/byref")) return applyRewards(open(r.a.get(0)), body);
            if (r.is("DELETE", "baskets/*/loyaltyrewards/byref")) {
                Basket basket = open(r.a.get(0));
                long membership = Long.parseLong(r.query.get("membershipid"));
                basket.rewards.removeIf(reward -> ((Long) reward.get("membershipid")) == membership);
                return basketJson(basket);
            }
            if (r.is("GET", "restaurants/byref/*")) return m("restaurants", List.of(storeJson(storeByRef(r.a.get(0)), null, null)));
            if (r.is("GET", "restaurants/*")) return storeJson(store(r.a.get(0)), null, null);
            if (r.is("GET", "restaurants/*/menu")) return menuJson(store(r.a.get(0)));
            if (r.is("GET", "products/*/modifiers")) {
                JsonObject product = products.get(Long.parseLong(r.a.get(0)));
                if (product == null) throw fail(404, "Product not found");
                return m("optiongroups", groupsJson(arr(product, "optiongroups"), null, 0));
            }
            if (r.is("GET", "restaurants/*/disclaimers")) return disclaimers(store(r.a.get(0)));
            if (r.is("POST", "restaurants/*/checkdeliverycoverage")) return coverage(store(r.a.get(0)), body);
            if (r.is("POST", "orders/*/cancel")) return cancelOrder(order(r.a.get(0)));
            if (r.is("GET", "orders/byref/*")) return orderJson(order(r.a.get(0)));
            return oloUser(r);
        }

        /** How many of a user's newest orders the recent-orders call lists. */
        static final int RECENT_ORDERS = 5;

        Object oloUser(Req r) {
            List<String> seg = new ArrayList<>(r.seg);
            if (seg.size() < 2 || !seg.get(0).equals("users")) throw fail(404, "No such endpoint: " + r.method + " olo/" + String.join("/", r.seg));
            User user = null;
            String owner = "guest";
            if (!seg.get(1).equals("faves") && !seg.get(1).equals("favelocations")) {
                // users/{authtoken}/{kind}: sent with an empty authtoken, the path reaches the server as
                // users/{kind} (the empty segment collapses), which is no route: no token is read from it
                if (seg.size() < 3) throw fail(404, "No such endpoint: " + r.method + " olo/" + String.join("/", r.seg));
                user = userByOloToken(seg.remove(1));
                if (user == null) throw fail(401, "An authtoken is required");
                owner = user.id;
            }
            String kind = seg.get(1);
            String arg = seg.size() > 2 ? seg.get(2) : null;
            if (kind.equals("faves")) {
                List<Map<String, Object>> list = faves.computeIfAbsent(owner, k -> new ArrayList<>());
                if (r.method.equals("GET") && arg == null) return m("faves", favesJson(list));
                if (r.method.equals("POST") && arg == null) {
                    Basket basket = basket(String.valueOf(s(r.body, "basketid")));
                    if (basket.lines.isEmpty()) throw fail(422, "An empty basket cannot be saved as a favourite");
                    String name = s(r.body, "description");
                    if (blank(name)) throw fail(422, "A name is required");
                    for (Map<String, Object> f : list) if (name.equalsIgnoreCase((String) f.get("name"))) throw fail(409, "A favourite with this name already exists");
                    list.add(m("id", ++counter, "name", name.trim(), "basket", copyBasket(basket)));
                    return m("faves", favesJson(list));
                }
                if (r.method.equals("DELETE") && arg != null) {
                    long faveId = Long.parseLong(arg);
                    if (!list.removeIf(f -> ((Long) f.get("id")) == faveId)) throw fail(404, "Favourite not found");
                    return m("faves", favesJson(list));
                }
            }
            if (kind.equals("favelocations")) {
                List<Long> ids = user == null ? guestFaveLocations.computeIfAbsent(owner, k -> new ArrayList<>()) : new ArrayList<>();
                if (user != null && !user.favouriteLocationIds.isEmpty()) for (String v : user.favouriteLocationIds.split(",")) ids.add(Long.parseLong(v));
                Object result = null;
                if (r.method.equals("GET") && arg == null) {
                    List<Object> list = new ArrayList<>();
                    for (Long vendor : ids) list.add(faveLocationJson(vendor));
                    result = m("favelocations", list);
                } else if (r.method.equals("POST") && arg != null) {
                    Store store = store(arg);
                    if (!ids.contains(store.id)) ids.add(store.id);
                    result = faveLocationJson(store.id);
                } else if (r.method.equals("DELETE") && arg != null) {
                    if (!ids.remove(Long.valueOf(Long.parseLong(arg)))) throw fail(404, "Favourite location not found");
                    result = m("success", true);
                }
                if (result != null) {
                    if (user != null) {
                        List<String> text = new ArrayList<>();
                        for (Long v : ids) text.add(String.valueOf(v));
                        user.favouriteLocationIds = String.join(",", text);
                    }
                    return result;
                }
            }
            if (user != null && r.method.equals("GET") && arg == null && (kind.equals("recentorders") || kind.equals("pastorders"))) {
                List<Order> mine = new ArrayList<>();
                for (Order order : orders.values()) if (user.id.equals(order.userId)) mine.add(order);
                mine.sort((x, y) -> y.placed.compareTo(x.placed));
                List<Object> out = new ArrayList<>();
                if (kind.equals("recentorders")) {
                    for (Order order : mine.subList(0, Math.min(RECENT_ORDERS, mine.size()))) out.add(orderJson(order));
                } else {
                    for (Order order : mine) out.add(m("id", order.ref, "timeplaced", order.placed.format(OLO_TIME),
                            "vendorname", stores.get(order.basket.vendorId).name));
                }
                return m("orders", out);
            }
            throw fail(404, "No such endpoint: " + r.method + " olo/" + String.join("/", r.seg));
        }

        Map<String, Object> faveLocationJson(long vendorId) {
            Store store = stores.get(vendorId);
            return m("id", vendorId, "vendorid", vendorId, "vendorname", store == null ? "" : store.name, "isdefault", false);
        }

        List<Object> favesJson(List<Map<String, Object>> list) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> f : list) {
                Basket basket = (Basket) f.get("basket");
                Store store = stores.get(basket.vendorId);
                out.add(m("id", f.get("id"), "name", f.get("name"), "vendorid", basket.vendorId, "vendorname", store.name,
                        "disabled", false, "online", store.nextOpen(LocalDateTime.now()) != null, "isdefault", false));
            }
            return out;
        }

        Basket newBasket(Store store, User user) {
            Basket basket = new Basket();
            basket.id = id("");
            basket.vendorId = store.id;
            basket.userId = user == null ? null : user.id;
            basket.deliveryMode = store.flag("canpickup") ? "pickup" : store.flag("candeliver") ? "dispatch" : "pickup";
            baskets.put(basket.id, basket);
            return basket;
        }

        Basket copyBasket(Basket from) {
            Basket copy = new Basket();
            copy.vendorId = from.vendorId;
            copy.deliveryMode = from.deliveryMode;
            for (Line line : from.lines) copy.lines.add(copyLine(line, line.product));
            return copy;
        }

        Line copyLine(Line line, JsonObject product) {
            Line copy = new Line();
            copy.id = line.id;
            copy.product = product;
            copy.quantity = line.quantity;
            copy.options = new ArrayList<>(line.options);
            copy.special = line.special;
            copy.recipient = line.recipient;
            copy.customData = line.customData;
            return copy;
        }

        /** The product on the given store's menu that stands for this one (same id, else same name). */
        JsonObject onMenu(Store store, JsonObject product) {
            JsonObject menu = obj(seed, "menus").getAsJsonObject(s(store.j, "menu"));
            JsonObject byName = null;
            for (JsonObject category : arr(menu, "categories")) {
                for (JsonObject p : arr(category, "products")) {
                    if (l(p, 0, "id") == l(product, -1, "id")) return p;
                    if (s(p, "name").equalsIgnoreCase(s(product, "name"))) byName = p;
                }
            }
            return byName;
        }

        Basket refill(Basket template, Store store, User user, Boolean ignoreUnavailable) {
            Basket basket = newBasket(store, user);
            List<String> missing = new ArrayList<>();
            for (Line line : template.lines) {
                JsonObject product = onMenu(store, line.product);
                if (product == null || (product != line.product && !line.options.isEmpty())) {
                    missing.add(s(line.product, "name"));
                    continue;
                }
                Line copy = copyLine(line, product);
                copy.id = basket.nextLine++;
                basket.lines.add(copy);
            }
            if (!missing.isEmpty() && !Boolean.TRUE.equals(ignoreUnavailable)) {
                baskets.remove(basket.id);
                throw fail(422, "Not available any more: " + String.join(", ", missing));
            }
            if (store.supportsMode(template.deliveryMode)) basket.deliveryMode = template.deliveryMode;
            return basket;
        }

        Object basketFromFave(Req r) {
            User user = userByOloToken(r.query.get("authtoken"));
            long faveId = l(r.body, -1, "faveid");
            for (Map<String, Object> f : faves.getOrDefault(user == null ? "guest" : user.id, List.of())) {
                if (((Long) f.get("id")) == faveId) {
                    Basket template = (Basket) f.get("basket");
                    return basketJson(refill(template, stores.get(template.vendorId), user, b(r.body, "ignoreunavailableproducts")));
                }
            }
            throw fail(404, "Favourite not found");
        }

        Object basketFromOrder(Req r) {
            User user = userByOloToken(r.query.get("authtoken"));
            Order order = order(String.valueOf(s(r.body, "id")));
            if (order.userId != null && (user == null || !order.userId.equals(user.id))) throw fail(403, "This order belongs to another customer");
            return basketJson(refill(order.basket, stores.get(order.basket.vendorId), user, b(r.body, "ignoreunavailableproducts")));
        }

        Object transfer(Basket from, Store to) {
            Basket basket = newBasket(to, from.userId == null ? null : users.get(from.userId));
            List<String> left = new ArrayList<>();
            for (Line line : from.lines) {
                JsonObject product = onMenu(to, line.product);
                if (product == null || (product != line.product && !line.options.isEmpty())) {
                    left.add(s(line.product, "name"));
                    continue;
                }
                Line copy = copyLine(line, product);
                copy.id = basket.nextLine++;
                basket.lines.add(copy);
            }
            basket.tip = from.tip;
            if (to.supportsMode(from.deliveryMode)) basket.deliveryMode = from.deliveryMode;
            return m("basket", basketJson(basket), "itemsnottransferred", left);
        }

        Object addProducts(Basket basket, JsonObject body, boolean replace) {
            Store store = stores.get(basket.vendorId);
            List<Object> errors = new ArrayList<>();
            List<Line> added = new ArrayList<>();
            List<Line> replaced = new ArrayList<>();
            for (JsonObject item : arr(body, "products")) {
                long productId = l(item, -1, "productid");
                JsonObject product = products.get(productId);
                if (replace) {
                    // An update names the basket line (its basket product id), not a menu product.
                    Line old = null;
                    for (Line line : basket.lines) if (line.id == productId) old = line;
                    if (old == null) {
                        errors.add(m("productid", productId, "chainproductid", productId, "message", "Product not in basket"));
                        continue;
                    }
                    replaced.add(old);
                    product = old.product;
                }
                if (product == null || onMenu(store, product) != product) {
                    errors.add(m("productid", productId, "chainproductid", productId, "message", "This product is not available at " + store.name));
                    continue;
                }
                Line line = new Line();
                line.product = product;
                line.quantity = (int) l(item, 1, "quantity");
                line.special = s(item, "specialinstructions") == null ? "" : s(item, "specialinstructions");
                line.recipient = s(item, "recipient") == null ? "" : s(item, "recipient");
                line.customData = s(item, "customdata") == null ? "" : s(item, "customdata");
                List<Long> chosen = new ArrayList<>();
                String optionText = s(item, "options");
                if (!blank(optionText)) for (String v : optionText.split(",")) if (!v.isBlank()) chosen.add(Long.parseLong(v.trim()));
                for (JsonObject choice : arr(item, "choices")) {
                    long choiceId = l(choice, -1, "choiceid");
                    if (!chosen.contains(choiceId)) chosen.add(choiceId);
                }
                String problem = line.quantity < 1 ? "The quantity must be at least 1" : checkOptions(product, chosen, line.options);
                if (problem != null) {
                    errors.add(m("productid", productId, "chainproductid", productId, "message", s(product, "name") + ": " + problem));
                    continue;
                }
                added.add(line);
            }
            if (errors.isEmpty()) {
                for (int i = 0; i < added.size(); i++) {
                    Line line = added.get(i);
                    if (replace) {
                        line.id = replaced.get(i).id;
                        basket.lines.set(basket.lines.indexOf(replaced.get(i)), line);
                    } else {
                        line.id = basket.nextLine++;
                        basket.lines.add(line);
                    }
                }
            }
            return m("errors", errors, "basket", basketJson(basket));
        }

        /** Checks the chosen option ids against the product's groups; fills picked; returns a message or null. */
        String checkOptions(JsonObject product, List<Long> chosen, List<JsonObject> picked) {
            for (Long optionId : chosen) {
                JsonObject option = options.get(optionId);
                if (option == null || !belongs(arr(product, "optiongroups"), optionId)) return "option " + optionId + " is not available";
                picked.add(option);
            }
            return checkGroups(arr(product, "optiongroups"), chosen);
        }

        boolean belongs(List<JsonObject> groupList, long optionId) {
            for (JsonObject group : groupList) {
                for (JsonObject option : arr(group, "options")) {
                    if (l(option, 0, "id") == optionId || belongs(arr(option, "modifiers"), optionId)) return true;
                }
            }
            return false;
        }

        String checkGroups(List<JsonObject> groupList, List<Long> chosen) {
            for (JsonObject group : groupList) {
                int count = 0;
                for (JsonObject option : arr(group, "options")) {
                    if (!chosen.contains(l(option, 0, "id"))) continue;
                    count++;
                    String nested = checkGroups(arr(option, "modifiers"), chosen);
                    if (nested != null) return nested;
                }
                int min = (int) l(group, Boolean.TRUE.equals(b(group, "mandatory")) ? 1 : 0, "minselects");
                int max = (int) l(group, Integer.MAX_VALUE, "maxselects");
                if (count < min) return "choose " + (min == 1 ? "an option" : min + " options") + " for " + s(group, "description");
                if (count > max) return "choose at most " + max + " for " + s(group, "description");
            }
            return null;
        }

        double[] totals(Basket basket) {
            Store store = stores.get(basket.vendorId);
            double subtotal = 0;
            for (Line line : basket.lines) subtotal += line.total();
            subtotal = money(subtotal);
            double discount = 0;
            for (Map<String, Object> reward : basket.rewards) discount += (Double) reward.get("value");
            discount = money(Math.min(discount, subtotal));
            double handoff = basket.deliveryMode.equals("dispatch") || basket.deliveryMode.equals("delivery") ? d(store.j, 0, "deliveryFee") : 0;
            double tax = money((subtotal - discount) * d(store.j, 0, "taxRate"));
            // A basket's total leaves the tip out (the app adds the basket's tip to it); an order's holds it.
            double total = money(subtotal - discount + tax + handoff);
            return new double[]{subtotal, discount, handoff, tax, total};
        }

        LocalDateTime readyTime(Basket basket) {
            Store store = stores.get(basket.vendorId);
            if (basket.timeWanted != null) return basket.timeWanted;
            LocalDateTime ready = store.nextOpen(LocalDateTime.now().plusMinutes(store.lead()).withSecond(0).withNano(0));
            return ready;
        }

        List<Object> customFieldsJson(Basket basket) {
            List<Object> out = new ArrayList<>();
            for (JsonObject f : arr(stores.get(basket.vendorId).j, "customfields")) {
                long fieldId = l(f, 0, "id");
                out.add(m("id", fieldId, "isrequired", Boolean.TRUE.equals(b(f, "required")), "label", s(f, "label"),
                        "scope", s(f, "qualificationcriteria"), "validationregex", s(f, "validationregex") == null ? "" : s(f, "validationregex"),
                        "value", basket.customValues.getOrDefault(fieldId, "")));
            }
            return out;
        }

        Map<String, Object> basketJson(Basket basket) {
            Store store = stores.get(basket.vendorId);
            double[] t = totals(basket);
            List<Object> lines = new ArrayList<>();
            for (Line line : basket.lines) {
                List<Object> choices = new ArrayList<>();
                for (JsonObject option : line.options) {
                    choices.add(m("id", l(option, 0, "id"), "optionid", l(option, 0, "id"), "name", s(option, "name"),
                            "cost", d(option, 0, "cost"), "quantity", 1, "indent", depth(l(option, 0, "id")), "metric", 0, "customfields", null));
                }
                lines.add(m("id", line.id, "productId", l(line.product, 0, "id"), "name", s(line.product, "name"),
                        "quantity", line.quantity, "basecost", d(line.product, 0, "cost"), "totalcost", line.total(),
                        "customdata", line.customData, "specialinstructions", line.special, "recipient", line.recipient, "choices", choices));
            }
            List<Object> applied = new ArrayList<>(basket.rewards);
            List<Object> discounts = new ArrayList<>();
            for (Map<String, Object> reward : basket.rewards) discounts.add(m("description", reward.get("label"), "amount", reward.get("value")));
            LocalDateTime ready = readyTime(basket);
            return m("id", basket.id, "vendorid", basket.vendorId, "timemode", basket.timeMode,
                    "timewanted", basket.timeWanted == null ? null : basket.timeWanted.format(OLO_TIME),
                    "earliestreadytime", ready == null ? "" : ready.format(OLO_TIME),
                    "subtotal", t[0], "salestax", t[3], "total", t[4], "tip", basket.tip, "coupondiscount", 0.0, "discount", t[1],
                    "vendoronline", store.openAt(LocalDateTime.now()), "deliverymode", basket.deliveryMode,
                    "suggestedtipamount", money(t[0] * 0.15), "suggestedtippercentage", 15.0, "totaldonations", 0.0, "totalfees", 0.0,
                    "customerhandoffcharge", t[2], "leadtimeestimateminutes", (double) store.lead(), "products", lines,
                    "fees", List.of(), "donations", List.of(), "appliedrewards", applied, "discounts", discounts,
                    "customfields", customFieldsJson(basket), "allowstip", true, "deliveryaddress", basket.deliveryAddress,
                    "contactnumber", basket.contactNumber, "coupon", null);
        }

        int depth(long optionId) {
            int depth = 0;
            Long groupId = optionGroupOf.get(optionId);
            while (groupId != null) {
                Long parent = null;
                for (Map.Entry<Long, JsonObject> e : options.entrySet()) {
                    for (JsonObject g : arr(e.getValue(), "modifiers")) if (l(g, 0, "id") == groupId) parent = e.getKey();
                }
                if (parent == null) break;
                depth++;
                groupId = optionGroupOf.get(parent);
            }
            return depth;
        }

        Object setTimeWanted(Basket basket, JsonObject body) {
            Store store = stores.get(basket.vendorId);
            LocalDateTime wanted = LocalDateTime.of((int) l(body, 0, "year"), (int) l(body, 1, "month"), (int) l(body, 1, "day"),
                    (int) l(body, 0, "hour"), (int) l(body, 0, "minute"));
            LocalDateTime earliest = LocalDateTime.now().plusMinutes(store.lead()).withSecond(0).withNano(0);
            if (wanted.isBefore(earliest)) throw fail(422, "The requested time is earlier than " + earliest.format(OLO_TIME));
            if (wanted.isAfter(LocalDateTime.now().plusDays(7))) throw fail(422, "Orders can be placed at most 7 days ahead");
            if (!store.openAt(wanted)) throw fail(422, "The restaurant is closed at " + wanted.format(OLO_TIME));
            basket.timeMode = "advance";
            basket.timeWanted = wanted;
            return basketJson(basket);
        }

        Object setAddress(Basket basket, JsonObject body) {
            Store store = stores.get(basket.vendorId);
            if (!store.flag("candeliver")) throw fail(422, "The restaurant does not deliver");
            String street = s(body, "streetaddress"), city = s(body, "city"), zip = s(body, "zipcode");
            if (blank(street) || blank(city) || blank(zip)) throw fail(422, "Street, city and zip code are required");
            if (!covers(store, city, zip)) throw fail(422, "The address is outside the delivery area");
            basket.deliveryAddress = m("id", ++counter, "building", s(body, "building") == null ? "" : s(body, "building"),
                    "streetaddress", street, "city", city, "zipcode", zip, "phonenumber", s(body, "phonenumber") == null ? "" : s(body, "phonenumber"),
                    "specialinstructions", s(body, "specialinstructions") == null ? "" : s(body, "specialinstructions"));
            basket.deliveryMode = "dispatch";
            return basketJson(basket);
        }

        boolean covers(Store store, String city, String zip) {
            String storeZip = s(store.j, "zip");
            return city != null && city.trim().equalsIgnoreCase(s(store.j, "city"))
                    || zip != null && zip.trim().length() >= 3 && storeZip.startsWith(zip.trim().substring(0, 3));
        }

        Object coverage(Store store, JsonObject body) {
            boolean ok = store.flag("candeliver") && covers(store, s(body, "city"), s(body, "zipcode"));
            return m("candeliver", ok, "message", ok ? "" : store.flag("candeliver") ? "The address is outside the delivery area" : "The restaurant does not deliver");
        }

        Object setCustomField(Basket basket, JsonObject body) {
            long fieldId = l(body, -1, "id");
            String value = s(body, "value");
            for (JsonObject f : arr(stores.get(basket.vendorId).j, "customfields")) {
                if (l(f, 0, "id") != fieldId) continue;
                String regex = s(f, "validationregex");
                if (value == null || (!blank(regex) && !value.matches(regex))) throw fail(422, "Invalid value for " + s(f, "label"));
                basket.customValues.put(fieldId, value);
                return basketJson(basket);
            }
            throw fail(404, "Custom field " + fieldId + " not found");
        }

        List<String> problems(Basket basket, boolean submitting) {
            Store store = stores.get(basket.vendorId);
            List<String> problems = new ArrayList<>();
            double[] t = totals(basket);
            if (basket.lines.isEmpty()) problems.add("The basket is empty");
            if (!store.supportsMode(basket.deliveryMode)) problems.add("The restaurant does not support " + basket.deliveryMode);
            if (basket.deliveryMode.equals("dispatch")) {
                if (basket.deliveryAddress == null) problems.add("A delivery address is required");
                if (t[0] < d(store.j, 0, "minimumDeliveryOrder")) problems.add("The delivery minimum is " + d(store.j, 0, "minimumDeliveryOrder"));
            }
            for (JsonObject f : arr(store.j, "customfields")) {
                String criteria = String.valueOf(s(f, "qualificationcriteria"));
                boolean applies = !criteria.equals("CurbsideOnly") || basket.deliveryMode.equals("curbside");
                if (submitting && applies && Boolean.TRUE.equals(b(f, "required")) && blank(basket.customValues.get(l(f, 0, "id")))) {
                    problems.add(s(f, "label") + " is required");
                }
            }
            LocalDateTime ready = readyTime(basket);
            if (ready == null) problems.add("The restaurant is not open in the coming week");
            else if (basket.timeWanted != null && basket.timeWanted.isBefore(LocalDateTime.now())) problems.add("The requested time has passed");
            return problems;
        }

        Object validate(Basket basket) {
            List<String> problems = problems(basket, false);
            if (!problems.isEmpty()) throw fail(422, String.join("; ", problems));
            double[] t = totals(basket);
            return m("basketid", basket.id, "tax", t[3], "subtotal", t[0], "total", t[4], "readytime", readyTime(basket).format(OLO_TIME));
        }

        Object billingSchemes(Basket basket) {
            List<Object> accounts = new ArrayList<>();
            if (basket.userId != null) {
                for (Map<String, Object> card : wallets.getOrDefault("user:" + basket.userId, List.of())) {
                    accounts.add(m("id", card.get("userPaymentSourceId"), "accounttype", "creditcard", "cardtype", card.get("brandName"),
                            "cardsuffix", card.get("lastFour"), "description", card.get("mainDisplayText"), "expiration", card.get("expDate")));
                }
            }
            return m("billingschemes", List.of(
                    m("id", 1, "name", "Credit Card", "type", "creditcard", "supportsfulladdresscollection", false, "supportssaveonfile", true,
                            "supportstokens", true, "supportsolopay", false, "accounts", accounts, "billingsettings", List.of()),
                    m("id", 2, "name", "Gift Card", "type", "giftcard", "accounts", List.of(), "billingsettings", List.of()),
                    m("id", 3, "name", "Pay In Store", "type", "payinstore", "accounts", List.of(), "billingsettings", List.of())));
        }

        Object giftCardBalance(JsonObject body) {
            String number = String.valueOf(s(body, "cardnumber")).replaceAll("\\s", "");
            for (JsonObject card : arr(seed, "giftCards")) {
                if (number.equals(s(card, "number")) && String.valueOf(s(body, "pin")).equals(s(card, "pin"))) {
                    double balance = d(card, 0, "balance");
                    return m("balance", balance, "message", balance > 0 ? "" : "This card has no balance", "success", true);
                }
            }
            return m("balance", 0.0, "message", "The card number or PIN is not valid", "success", false);
        }

        User basketUser(Basket basket, String authToken) {
            User user = userByOloToken(authToken);
            if (user == null && basket.userId != null) user = users.get(basket.userId);
            return user;
        }

        Object loyaltySchemes(Basket basket, String authToken) {
            User user = basketUser(basket, authToken);
            if (user == null) return m("schemes", List.of());
            return m("schemes", List.of(m("id", user.memberNo, "label", "Rewards", "name", "Rewards",
                    "membership", m("id", user.memberNo, "name", user.firstName + " " + user.lastName, "balance", user.points))));
        }

        List<Map<String, Object>> qualifying(User user, Basket basket) {
            List<Map<String, Object>> out = new ArrayList<>();
            if (user == null) return out;
            for (Map<String, Object> v : user.vouchers) {
                if (!"ACTIVE".equals(v.get("state"))) continue;
                String sourceId = (String) v.get("sourceOfferId");
                JsonObject offer = findOffer("purchasable", sourceId);
                if (offer == null) offer = findOffer("nonPurchasable", sourceId);
                String type = String.valueOf(s(offer, "productType"));
                if (type.equals("fuel") || type.equals("wash") || d(offer, 0, "discount") <= 0) continue;
                boolean applied = false;
                for (Map<String, Object> reward : basket.rewards) applied |= v.get("id").equals(reward.get("reference"));
                out.add(m("reference", v.get("id"), "label", s(offer, "name"), "description", s(offer, "description"), "type", "amount",
                        "value", d(offer, 0, "discount"), "membershipid", user.memberNo, "quantityavailable", 1,
                        "quantityapplied", applied ? 1 : 0, "imageurl", ""));
            }
            return out;
        }

        Object applyRewards(Basket basket, JsonObject body) {
            User user = basket.userId == null ? null : users.get(basket.userId);
            if (user == null || l(body, -1, "membershipid") != user.memberNo) throw fail(403, "The membership does not belong to this basket's customer");
            List<Map<String, Object>> available = qualifying(user, basket);
            for (String reference : strings(body, "references")) {
                Map<String, Object> match = null;
                for (Map<String, Object> reward : available) if (reference.equals(reward.get("reference"))) match = reward;
                if (match == null) throw fail(422, "Reward " + reference + " cannot be applied to this basket");
                if ((Integer) match.get("quantityapplied") == 0) {
                    match.put("quantityapplied", 1);
                    basket.rewards.add(match);
                }
            }
            return basketJson(basket);
        }

        /**
         * Cross-sell for a basket: up to three menu products of its store that are not in it yet and
         * need no choice to be made (no mandatory option group), cheapest first.
         */
        Object crossSell(Basket basket) {
            JsonObject menu = obj(seed, "menus").getAsJsonObject(s(stores.get(basket.vendorId).j, "menu"));
            java.util.Set<Long> inBasket = new java.util.HashSet<>();
            for (Line line : basket.lines) inBasket.add(l(line.product, 0, "id"));
            List<JsonObject> candidates = new ArrayList<>();
            for (JsonObject category : arr(menu, "categories")) {
                for (JsonObject p : arr(category, "products")) {
                    boolean mandatory = false;
                    for (JsonObject g : arr(p, "optiongroups")) if (g.has("mandatory") && g.get("mandatory").getAsBoolean()) mandatory = true;
                    if (!mandatory && !inBasket.contains(l(p, 0, "id"))) candidates.add(p);
                }
            }
            candidates.sort(java.util.Comparator.comparingDouble(p -> d(p, 0, "cost")));
            List<Object> ids = new ArrayList<>();
            for (JsonObject p : candidates) if (ids.size() < 3) ids.add(l(p, 0, "id"));
            return m("productIds", ids);
        }

        Map<String, Object> menuJson(Store store) {
            JsonObject menu = obj(seed, "menus").getAsJsonObject(s(store.j, "menu"));
            List<Object> categories = new ArrayList<>();
            for (JsonObject category : arr(menu, "categories")) {
                List<Object> productList = new ArrayList<>();
                for (JsonObject p : arr(category, "products")) {
                    // A car wash is on the menu only where the store has one.
                    boolean wash = false;
                    for (JsonObject e : arr(p, "metadata")) wash |= "wash".equals(s(e, "key"));
                    if (wash && arr(store.j, "washes").isEmpty()) continue;
                    long productId = l(p, 0, "id");
                    productList.add(m("id", productId, "chainproductid", productId, "name", s(p, "name"), "description", s(p, "description"),
                            "shortdescription", s(p, "description"), "slug", s(p, "name").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"),
                            "cost", d(p, 0, "cost"), "basecalories", s(p, "calories"), "images", List.of(), "menuitemlabels", List.of(),
                            "metadata", meta(p), "unavailablehandoffmodes", List.of(), "minimumquantity", "1", "maximumquantity", "99",
                            "quantityincrement", "1"));
                }
                if (productList.isEmpty()) continue;
                categories.add(m("id", l(category, 0, "id"), "name", s(category, "name"), "description", s(category, "description"),
                        "slug", s(category, "name").toLowerCase(Locale.ROOT), "images", List.of(), "products", productList, "metadata", List.of()));
            }
            return m("imagepath", "", "categories", categories);
        }

        /** A menu item's or option's metadata (key/value pairs: a car wash, its wash type and PLU). */
        List<Object> meta(JsonObject o) {
            List<Object> out = new ArrayList<>();
            for (JsonObject e : arr(o, "metadata")) out.add(m("key", s(e, "key"), "value", s(e, "value")));
            return out;
        }

        List<Object> groupsJson(List<JsonObject> groupList, Long parentChoice, int level) {
            List<Object> out = new ArrayList<>();
            for (JsonObject g : groupList) {
                List<Object> optionList = new ArrayList<>();
                for (JsonObject o : arr(g, "options")) {
                    long optionId = l(o, 0, "id");
                    List<JsonObject> nested = arr(o, "modifiers");
                    optionList.add(m("id", optionId, "chainoptionid", optionId, "name", s(o, "name"), "isdefault", Boolean.TRUE.equals(b(o, "isdefault")),
                            "cost", d(o, 0, "cost"), "children", !nested.isEmpty(), "hidechoicecost", false, "adjustsparentcalories", false,
                            "adjustsparentprice", false, "modifiers", nested.isEmpty() ? null : groupsJson(nested, optionId, level + 1),
                            "fields", null, "metadata", meta(o), "availability", null, "images", null, "menuitemlabels", null));
                }
                out.add(m("id", l(g, 0, "id"), "description", s(g, "description"), "mandatory", Boolean.TRUE.equals(b(g, "mandatory")),
                        "parentchoiceid", parentChoice == null ? "" : String.valueOf(parentChoice),
                        "minselects", l(g, 0, "minselects"), "maxselects", l(g, 1, "maxselects"), "minaggregatequantity", 0,
                        "maxaggregatequantity", 0, "minchoicequantity", 1, "maxchoicequantity", 1, "supportschoicequantities", false,
                        "choicequantityincrement", 1, "explanationtext", "", "hidechoicecost", false, "options", optionList,
                        "metadata", List.of(), "availability", null));
            }
            return out;
        }

        Object disclaimers(Store store) {
            List<Object> out = new ArrayList<>();
            if (store.j.has("menu")) {
                out.add(m("code", "calories", "name", "Calories",
                        "disclaimer", "Calorie counts of " + store.name + " menu items are shown per serving.", "images", null));
            }
            return m("disclaimers", out);
        }

        // ------------------------------------------------------------ orders

        Order order(String key) {
            for (Order order : orders.values()) {
                if (key.equals(order.id) || key.equals(order.ref) || key.equals(order.oloId)) return order;
            }
            throw fail(404, "Order not found");
        }

        String status(Order order) {
            if (order.canceled) return "Canceled";
            return !order.handedOver && LocalDateTime.now().isBefore(order.ready) ? "In Progress" : "Completed";
        }

        Object submitOrder(Req r, Basket basket) {
            JsonObject body = r.body;
            boolean guest = "guest".equals(s(body, "usertype")) || body.has("emailaddress");
            User user = null;
            if (!guest) {
                user = userOf(r);
                if (!user.oloToken.equals(s(body, "authtoken"))) throw fail(403, "The authtoken does not belong to the signed-in customer");
                if (basket.userId != null && !basket.userId.equals(user.id)) throw fail(403, "The basket belongs to another customer");
            } else {
                if (blank(s(body, "firstname")) || blank(s(body, "lastname"))) throw fail(422, "First and last name are required");
                if (!emailSyntaxOk(s(body, "emailaddress"))) throw fail(422, "A valid e-mail address is required");
                if (blank(s(body, "contactnumber"))) throw fail(422, "A contact number is required");
            }
            if (basket.submitted) throw fail(409, "This basket has already been submitted");
            List<String> problems = problems(basket, true);
            if (!problems.isEmpty()) throw fail(422, String.join("; ", problems));
            double[] t = totals(basket);
            JsonObject payment = obj(obj(body, "drabelio"), "payment");
            double amount = d(payment, t[4], "saleAmount", "total");
            if (Math.abs(amount - t[4]) > 0.01) throw fail(422, "The payment total " + amount + " does not match the basket total " + t[4]);
            JsonObject paymentData = obj(payment, "paymentData");
            if (paymentData != null) {
                JsonObject payload = obj(paymentData, "fundingPayload", "p97");
                if ("google_pay".equals(s(paymentData, "fundingSource"))) {
                    if (blank(s(payload, "token"))) throw fail(402, "The Google Pay token is missing");
                } else {
                    long sourceId = l(payload, -1, "userPaymentSourceId", "paymentId");
                    if (findCard(user == null ? null : "user:" + user.id, sourceId) == null) throw fail(402, "Payment source " + sourceId + " not found");
                }
            }
            Order order = new Order();
            order.id = id("ord-");
            order.oloId = String.valueOf(++counter);
            order.ref = "R" + order.oloId;
            order.userId = user == null ? null : user.id;
            order.basket = basket;
            order.subtotal = t[0];
            order.discount = t[1];
            order.handoff = t[2];
            order.tax = t[3];
            order.total = money(t[4] + basket.tip);
            order.placed = LocalDateTime.now().withSecond(0).withNano(0);
            order.ready = readyTime(basket);
            basket.contactNumber = s(body, "contactnumber") == null ? "" : s(body, "contactnumber");
            basket.submitted = true;
            orders.put(order.id, order);
            // Each car wash bought gives a wash code, kept with a member's wash codes.
            for (Line line : basket.lines) {
                for (JsonObject option : line.options) {
                    String type = null;
                    for (JsonObject e : arr(option, "metadata")) if ("wash-type".equals(s(e, "key"))) type = s(e, "value");
                    for (int i = 0; type != null && i < line.quantity; i++) {
                        JsonObject code = new JsonObject();
                        code.addProperty("code", digits(8));
                        LocalDate expires = LocalDate.now().plusDays(30);
                        code.addProperty("expiration", expires + "T23:59:59.000+0000");
                        // the order names the expiry in ISO form (the app parses it with ZonedDateTime.parse), the wash codes list as stored
                        order.washes.add(m("washCode", s(code, "code"), "expirationDate", expires + "T23:59:59.000+00:00", "WashType__c", type, "result", "SUCCESS"));
                        if (user != null) addWashCode(user, type, code);
                    }
                }
            }
            if (user != null) {
                for (Map<String, Object> reward : basket.rewards) {
                    for (Map<String, Object> v : user.vouchers) if (v.get("id").equals(reward.get("reference"))) v.put("state", "REDEEMED");
                    user.transactions.add(transaction("REDEEM", "ORDER", findOffer("purchasable", sourceOf(user, reward)), 1, "Order " + order.ref));
                }
                order.pointsEarned = (int) Math.floor(t[0] - t[1]) * (int) l(seed, 10, "pointsPerDollar");
                user.points += order.pointsEarned;
                user.transactions.add(transaction("EARN", "ORDER", null, order.pointsEarned, "Order " + order.ref));
            }
            return orderJson(order);
        }

        String sourceOf(User user, Map<String, Object> reward) {
            for (Map<String, Object> v : user.vouchers) if (v.get("id").equals(reward.get("reference"))) return (String) v.get("sourceOfferId");
            return "";
        }

        Object cancelOrder(Order order) {
            if (order.canceled) throw fail(409, "The order is already canceled");
            if (!LocalDateTime.now().isBefore(order.ready)) throw fail(422, "The order is complete and can no longer be canceled");
            order.canceled = true;
            User user = order.userId == null ? null : users.get(order.userId);
            if (user != null) {
                user.points -= order.pointsEarned;
                user.transactions.add(transaction("REVERSE", "ORDER", null, order.pointsEarned, "Order " + order.ref + " canceled"));
                for (Map<String, Object> reward : order.basket.rewards) {
                    for (Map<String, Object> v : user.vouchers) if (v.get("id").equals(reward.get("reference"))) v.put("state", "ACTIVE");
                }
            }
            return orderJson(order);
        }

        Map<String, Object> orderJson(Order order) {
            Basket basket = order.basket;
            Store store = stores.get(basket.vendorId);
            List<Object> productList = new ArrayList<>();
            for (Line line : basket.lines) {
                List<Object> choices = new ArrayList<>();
                for (JsonObject option : line.options) {
                    choices.add(m("id", l(option, 0, "id"), "optionid", l(option, 0, "id"), "chainchoiceid", l(option, 0, "id"),
                            "name", s(option, "name"), "quantity", 1));
                }
                long productId = l(line.product, 0, "id");
                productList.add(m("id", line.id, "productid", productId, "chainproductid", productId, "name", s(line.product, "name"),
                        "quantity", line.quantity, "totalcost", line.total(), "specialinstructions", line.special,
                        "custompassthroughdata", blank(line.customData) ? null : line.customData, "choices", choices, "images", null));
            }
            List<Object> fields = new ArrayList<>(customFieldsJson(basket));
            List<Object> discounts = new ArrayList<>();
            for (Map<String, Object> reward : basket.rewards) discounts.add(m("description", reward.get("label"), "amount", reward.get("value")));
            return m("id", order.id, "oloid", order.oloId, "orderref", order.ref, "status", status(order), "arrivalstatus", "",
                    "subtotal", order.subtotal, "salestax", order.tax, "total", order.total, "tip", basket.tip, "discount", order.discount,
                    "totaldonations", 0.0, "totalfees", 0.0, "customerhandoffcharge", order.handoff, "iseditable", "In Progress".equals(status(order)),
                    "timeplaced", order.placed.format(OLO_TIME), "readytime", order.ready.format(OLO_TIME), "timemode", basket.timeMode,
                    "deliverymode", basket.deliveryMode, "vendorid", store.id, "vendorname", store.name, "vendorextref", store.ref,
                    "products", productList, "unavailableproducts", List.of(), "fees", List.of(), "donations", List.of(),
                    "discounts", discounts, "customfields", fields, "deliveryaddress", basket.deliveryAddress,
                    "taxes", List.of(m("label", "Sales Tax", "tax", order.tax)), "billingaccountid", null, "billingaccountids", null,
                    "contextualpricing", null, "onpremisedetails", null, "trackingeventsubscriptionid", null,
                    "drabelio", m("errors", List.of(), "wash", order.washes));
        }

        // ------------------------------------------------------------ P97

        /** "user:<id>" for a member's P97 token, "guest:<token>" for a guest token. */
        String principal(Req r) {
            String token = r.bearer();
            if (token != null) {
                for (Session session : sessions.values()) {
                    if (token.equals(session.jwt)) {
                        if (session.accessExpires < System.currentTimeMillis()) break;
                        return "user:" + session.userId;
                    }
                }
                Long expires = guestTokens.get(token);
                if (expires != null && expires > System.currentTimeMillis()) return "guest:" + token;
            }
            throw new HttpError(401, m("success", false, "error", m("key", "unauthorized", "partnerApiMessage", "Token missing or expired")));
        }

        Map<String, Object> findCard(String principal, long sourceId) {
            for (Map.Entry<String, List<Map<String, Object>>> wallet : wallets.entrySet()) {
                boolean mine = principal != null ? wallet.getKey().equals(principal) : wallet.getKey().startsWith("guest:");
                if (!mine) continue;
                for (Map<String, Object> card : wallet.getValue()) if (((Long) card.get("userPaymentSourceId")) == sourceId) return card;
            }
            return null;
        }

        static Map<String, Object> ok(Object response) {
            return m("response", response, "success", true);
        }

        Object p97(Req r) {
            JsonObject body = r.body;
            if (r.is("GET", "oauth/login/guest") || r.is("POST", "oauth/login/guest")) {
                String token = id("guest-");
                long expires = System.currentTimeMillis() + tokenTtlMillis;
                guestTokens.put(token, expires);
                return ok(m("accessToken", token, "accessTokenExpiresOn", Instant.ofEpochMilli(expires).toString()));
            }
            String principal = principal(r);
            if (r.is("GET", "stores/details/*")) return ok(p97Store(fuelStore(r.a.get(0))));
            if (r.is("POST", "pay/outside/store")) return payOutside(principal, body);
            if (r.is("GET", "transactions/statusPoll/*")) {
                FuelTx tx = fuel.get(r.a.get(0));
                if (tx == null) return ok(m("transactionId", r.a.get(0), "status", "NOT_FOUND", "timestamp", Instant.now().toString()));
                String current = tx.status;
                if (current.equals("AUTHORIZED")) tx.status = "FUELING";
                else if (current.equals("FUELING")) finish(tx);
                return ok(m("transactionId", tx.id, "status", current, "timestamp", Instant.now().toString()));
            }
            if (r.is("GET", "transactions/*")) {
                FuelTx tx = fuel.get(r.a.get(0));
                if (tx == null || !(tx.principal.equals(principal) || tx.userId != null && principal.equals("user:" + tx.userId))) {
                    throw p97Fail("transaction_not_found", "Transaction not found");
                }
                return ok(receipt(tx));
            }
            if (r.is("POST", "mppa/mobile-fueling-cancel")) {
                FuelTx tx = fuel.get(String.valueOf(s(body, "p97TransactionId")));
                if (tx == null) throw p97Fail("transaction_not_found", "Transaction not found");
                if (tx.status.equals("FINISHED")) throw p97Fail("transaction_completed", "Fueling has finished and cannot be canceled");
                tx.status = "CANCELLED";
                return ok(m("result", "Success", "resultText", "Fueling at pump " + tx.pump + " canceled"));
            }
            if (r.is("POST", "wallet/funding")) {
                List<Map<String, Object>> cards = wallets.getOrDefault(principal, List.of());
                return ok(m("wallets", List.of(m("fundingProviderName", "P97Token", "isSupported", true, "pinRequired", false,
                        "authLimit", 125.0, "wallets", cards))));
            }
            if (r.is("DELETE", "wallet/funding/*")) {
                long sourceId = Long.parseLong(r.a.get(0));
                List<Map<String, Object>> cards = wallets.getOrDefault(principal, new ArrayList<>());
                if (!cards.removeIf(card -> ((Long) card.get("userPaymentSourceId")) == sourceId)) {
                    throw p97Fail("payment_source_not_found", "Payment source not found");
                }
                return ok(m("result", true));
            }
            if (r.is("GET", "wallet/register/publickey")) {
                return ok(m("result", true, "publicKey", Base64.getEncoder().encodeToString(cardKeys.getPublic().getEncoded())));
            }
            if (r.is("POST", "wallet/register")) return registerCard(principal, body);
            throw fail(404, "No such endpoint: " + r.method + " p97/" + String.join("/", r.seg));
        }

        Store fuelStore(String key) {
            for (Store store : stores.values()) {
                if (key.equals(store.p97Id) || key.equals(store.ref) || key.equals(String.valueOf(store.id))) return store;
            }
            throw p97Fail("store_not_found", "Store " + key + " not found");
        }

        boolean pumpBusy(Store store, int pump) {
            for (FuelTx tx : fuel.values()) {
                if (tx.store == store && tx.pump == pump && (tx.status.equals("AUTHORIZED") || tx.status.equals("FUELING"))) return true;
            }
            return false;
        }

        Map<String, Object> p97Store(Store store) {
            JsonObject j = store.j;
            List<Object> grades = new ArrayList<>();
            for (JsonObject f : arr(j, "fuel")) {
                grades.add(m("key", s(f, "key"), "gradeType", s(f, "gradeType"), "name", s(f, "name"), "standardProductCode", s(f, "code"),
                        "cashPrice", d(f, 0, "cashPrice"), "creditPrice", d(f, 0, "creditPrice"), "octaneRating", l(f, 0, "octane"),
                        "productCode", s(f, "code"), "uom", "GLL", "currencyCode", "USD",
                        "formattedCreditPrice", String.format(Locale.US, "$%.3f", d(f, 0, "creditPrice"))));
            }
            int pumps = (int) l(j, 0, "pumps");
            List<Object> points = new ArrayList<>();
            for (int pump = 1; pump <= pumps; pump++) {
                points.add(m("pumpNumber", pump, "serviceLevel", "Self", "pumpStatus", pumpBusy(store, pump) ? "InUse" : "Available", "fuelProducts", grades));
            }
            List<Object> washes = new ArrayList<>();
            for (JsonObject w : arr(j, "washes")) {
                washes.add(m("standardProductCode", s(w, "code"), "description", s(w, "description"), "unitPrice", d(w, 0, "price"),
                        "uom", "EA", "currencyCode", "USD", "formattedPrice", String.format(Locale.US, "$%.2f", d(w, 0, "price"))));
            }
            // Each service the store sells: gas and diesel from its fuel grades, a car wash from its washes.
            List<String> services = new ArrayList<>();
            for (JsonObject f : arr(j, "fuel")) {
                String service = "Diesel".equals(s(f, "gradeType")) ? "Diesel" : "Gas";
                if (pumps > 0 && !services.contains(service)) services.add(service);
            }
            if (!washes.isEmpty()) services.add("Car Wash");
            return m("storeId", store.p97Id, "storeName", store.name, "storeNumber", store.ref, "services", services,
                    "fuelService", m("status", pumps > 0 ? "ENABLED" : "DISABLED", "fuelProducts", grades, "fuelingPoints", points),
                    "carWashService", m("status", washes.isEmpty() ? "DISABLED" : "ENABLED", "carWashItems", washes),
                    "numberOfPumps", pumps, "geoLocation", m("latitude", d(j, 0, "latitude"), "longitude", d(j, 0, "longitude")),
                    "hardGeofenceEnforced", true, "geofenceDistanceMeters", 500.0,
                    "mobilePaymentStatus", m("allowInsidePayment", false, "allowOutsidePayment", pumps > 0, "paymentsOffline", false,
                            "allowOrderAhead", true, "allowScan", false, "allowPostPay", false));
        }

        Object payOutside(String principal, JsonObject body) {
            Store store = fuelStore(String.valueOf(s(body, "storeId")));
            int pumps = (int) l(store.j, 0, "pumps");
            if (pumps == 0) throw p97Fail("outside_payment_unavailable", "Pay at the pump is not available at this store");
            int pump = (int) l(body, 0, "pumpNumber");
            if (pump < 1 || pump > pumps) throw p97Fail("invalid_pump", "Pump " + pump + " does not exist");
            if (pumpBusy(store, pump)) throw p97Fail("buy_gas_pump_in_use", "Pump " + pump + " is in use");
            String wash = s(body, "carWashProductCode");
            if (!blank(wash)) {
                boolean found = false;
                for (JsonObject w : arr(store.j, "washes")) found |= wash.equals(s(w, "code"));
                if (!found) throw p97Fail("invalid_carwash_product", "Car wash " + wash + " is not sold here");
            }
            JsonObject wallet = obj(body, "walletRequest");
            JsonObject payload = obj(wallet, "fundingPayload");
            if ("google_pay".equals(s(wallet, "fundingProviderName"))) {
                if (blank(s(payload, "token", "googleToken"))) throw p97Fail("invalid_payment", "The Google Pay token is missing");
            } else if (findCard(principal, l(payload, -1, "userPaymentSourceId", "paymentId")) == null) {
                throw p97Fail("payment_source_not_found", "Payment source not found");
            }
            FuelTx tx = new FuelTx();
            tx.id = UUID.randomUUID().toString();
            tx.principal = principal;
            tx.userId = principal.startsWith("user:") ? principal.substring(5) : null;
            tx.store = store;
            tx.pump = pump;
            tx.washCode = blank(wash) ? null : wash;
            tx.authCode = digits(6);
            tx.created = System.currentTimeMillis();
            tx.loyalty = tx.userId != null && GSON.toJson(body.get("loyaltyPassthroughInformation")).contains("\"pan\":\"");
            fuel.put(tx.id, tx);
            return ok(m("transaction_id", tx.id, "pumpAuthCode", tx.authCode));
        }

        void finish(FuelTx tx) {
            tx.status = "FINISHED";
            if (tx.washCode != null) tx.carWashCode = digits(8);
        }

        Map<String, Object> receipt(FuelTx tx) {
            JsonObject j = tx.store.j;
            List<Object> items = new ArrayList<>();
            List<String> lines = new ArrayList<>(List.of(tx.store.name, s(j, "streetaddress"), s(j, "city") + ", " + s(j, "state"), "Pump " + tx.pump));
            double subtotal = 0, discount = 0, tax = 0;
            if (tx.status.equals("FINISHED")) {
                JsonObject grade = arr(j, "fuel").get(0);
                double gallons = d(j, 0, "fillGallons"), price = d(grade, 0, "creditPrice");
                double fuelTotal = money(gallons * price);
                subtotal += fuelTotal;
                items.add(m("unitPrice", price, "unitOfMeasure", "GLL", "formattedUnitPrice", String.format(Locale.US, "$%.3f", price),
                        "itemId", s(grade, "key"), "itemDescription", s(grade, "name"), "posCode", s(grade, "code"),
                        "paymentSystemProductCode", s(grade, "code"), "quantity", gallons, "total", fuelTotal,
                        "formattedTotal", String.format(Locale.US, "$%.2f", fuelTotal), "isFuelItem", true, "carWashDetail", null));
                lines.add(String.format(Locale.US, "%s %.3f GAL @ $%.3f  $%.2f", s(grade, "name"), gallons, price, fuelTotal));
                if (tx.loyalty) {
                    double perGallon = 0;
                    for (JsonObject o : arr(offers(), "nonPurchasable")) {
                        if ("AUTO".equals(s(o, "engagementType")) && "fuel".equals(s(o, "productType"))) perGallon += d(o, 0, "discount");
                    }
                    discount = money(gallons * perGallon);
                    if (discount > 0) lines.add(String.format(Locale.US, "Rewards savings  -$%.2f", discount));
                }
                if (tx.washCode != null) {
                    for (JsonObject w : arr(j, "washes")) {
                        if (!tx.washCode.equals(s(w, "code"))) continue;
                        double washPrice = d(w, 0, "price");
                        subtotal += washPrice;
                        tax = money(washPrice * d(j, 0, "taxRate"));
                        String expires = LocalDate.now().plusDays(30).atStartOfDay(java.time.ZoneOffset.UTC).toString();
                        items.add(m("unitPrice", washPrice, "unitOfMeasure", "EA", "formattedUnitPrice", String.format(Locale.US, "$%.2f", washPrice),
                                "itemId", s(w, "code"), "itemDescription", s(w, "description"), "posCode", s(w, "code"),
                                "paymentSystemProductCode", s(w, "code"), "quantity", 1.0, "total", washPrice,
                                "formattedTotal", String.format(Locale.US, "$%.2f", washPrice), "isFuelItem", false,
                                "carWashDetail", m("carWashCode", tx.carWashCode, "carWashCodeExpiration", expires, "carWashExpires", true)));
                        lines.add(String.format(Locale.US, "%s  $%.2f  code %s", s(w, "description"), washPrice, tx.carWashCode));
                    }
                }
            }
            double total = money(subtotal - discount + tax);
            lines.add(String.format(Locale.US, "Total  $%.2f", total));
            return m("transactionId", tx.id, "receiptData", lines, "pumpNumber", String.valueOf(tx.pump), "currency", "USD",
                    "totalAmount", total, "totalDiscount", discount, "subtotal", money(subtotal), "taxAmount", tax,
                    "lineItems", items, "storeNumber", tx.store.ref);
        }

        Object registerCard(String principal, JsonObject body) {
            JsonObject block = obj(body, "encBlock");
            String encrypted = s(block, "encCardData");
            JsonObject card;
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
                cipher.init(Cipher.DECRYPT_MODE, cardKeys.getPrivate());
                card = JsonParser.parseString(new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                throw p97Fail("invalid_card_data", "The card data could not be read");
            }
            String pan = String.valueOf(s(card, "pan", "number")).replaceAll("[\\s-]", "");
            String cvv = String.valueOf(s(card, "cvv", "securityCode"));
            String exp = String.valueOf(s(card, "expDate", "expiry"));
            String zip = s(card, "zipCode", "postalOrZipCode", "zipcode");
            if (!pan.matches("\\d{13,19}") || !luhn(pan)) throw p97Fail("invalid_card_number", "The card number is not valid");
            if (!cvv.matches("\\d{3,4}")) throw p97Fail("invalid_cvv", "The security code is not valid");
            YearMonth expiry = expiry(exp);
            if (expiry == null || expiry.isBefore(YearMonth.now())) throw p97Fail("card_expired", "The card has expired or the date is not valid");
            if (blank(zip)) throw p97Fail("invalid_zip", "The zip code is required");
            List<Map<String, Object>> cards = wallets.computeIfAbsent(principal, k -> new ArrayList<>());
            String last4 = pan.substring(pan.length() - 4), first6 = pan.substring(0, 6);
            // The wallet answers the expiry as an ISO zoned date-time: the end of the expiry month.
            String expText = expiry.atEndOfMonth().atStartOfDay(java.time.ZoneOffset.UTC).toString();
            for (Map<String, Object> existing : cards) {
                if (first6.equals(existing.get("firstSix")) && last4.equals(existing.get("lastFour")) && expText.equals(existing.get("expDate"))) {
                    throw p97Fail("card_already_registered", "This card is already in the wallet");
                }
            }
            String brand = pan.startsWith("4") ? "Visa" : pan.matches("^(5[1-5]|2[2-7]).*") ? "Mastercard"
                    : pan.matches("^3[47].*") ? "American Express" : pan.matches("^6(011|5).*") ? "Discover" : "Card";
            long sourceId = ++counter;
            cards.add(m("userPaymentSourceId", sourceId, "cardIssuerId", brand.toLowerCase(Locale.ROOT).replace(' ', '_'),
                    "firstSix", first6, "lastFour", last4, "brandName", brand, "mainDisplayText", brand + " ending in " + last4,
                    "secondaryDisplayText", String.format("Expires %02d/%02d", expiry.getMonthValue(), expiry.getYear() % 100), "imageUrl", "", "isCardSupported", true, "authLimit", 125.0,
                    "specialNotes", "", "expDate", expText));
            return ok(m("result", true, "userPaymentSourceId", sourceId, "referenceNumber", id("ref-"),
                    "enrollmentDataAction", "None", "reasonCode", "0"));
        }

        static boolean luhn(String pan) {
            int sum = 0;
            for (int i = 0; i < pan.length(); i++) {
                int digit = pan.charAt(pan.length() - 1 - i) - '0';
                if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
                sum += digit;
            }
            return sum % 10 == 0;
        }

        static YearMonth expiry(String text) {
            String v = text.replaceAll("\\s", "");
            try {
                if (v.matches("\\d{2}/\\d{2}")) return YearMonth.of(2000 + Integer.parseInt(v.substring(3)), Integer.parseInt(v.substring(0, 2)));
                if (v.matches("\\d{4}")) return YearMonth.of(2000 + Integer.parseInt(v.substring(2)), Integer.parseInt(v.substring(0, 2)));
                if (v.matches("\\d{2}/\\d{4}")) return YearMonth.of(Integer.parseInt(v.substring(3)), Integer.parseInt(v.substring(0, 2)));
                if (v.matches("\\d{4}-\\d{2}")) return YearMonth.of(Integer.parseInt(v.substring(0, 4)), Integer.parseInt(v.substring(5)));
                if (v.matches("\\d{6}")) return YearMonth.of(Integer.parseInt(v.substring(2)), Integer.parseInt(v.substring(0, 2)));
            } catch (RuntimeException e) {
                return null;
            }
            return null;
        }

        // ------------------------------------------------------------ CydaVex

        Object cydavex(Req r) {
            if (!r.is("POST", "fullverify")) throw fail(404, "No such endpoint: " + r.method + " cydavex/" + String.join("/", r.seg));
            long started = System.nanoTime();
            String address = String.valueOf(s(r.body, "email", "address")).trim();
            int at = address.lastIndexOf('@');
            String account = at > 0 ? address.substring(0, at) : address;
            String domain = at > 0 ? address.substring(at + 1).toLowerCase(Locale.ROOT) : "";
            String status = "valid", errorCode = null, error = null;
            boolean disposable = strings(seed, "disposableDomains").contains(domain);
            boolean role = strings(seed, "roleAccounts").contains(account.toLowerCase(Locale.ROOT));
            if (!emailSyntaxOk(address)) {
                status = "invalid";
                errorCode = "email_address_invalid";
                error = "The e-mail address is not valid";
            } else if (disposable) {
                status = "invalid";
                errorCode = "email_domain_disposable";
                error = "Disposable e-mail addresses are not accepted";
            } else if (domain.endsWith(".invalid") || domain.endsWith(".test") || domain.endsWith(".localhost")) {
                status = "invalid";
                errorCode = "email_domain_invalid";
                error = "The e-mail domain does not receive mail";
            }
            return m("email", m("address", address, "account", account, "domain", domain, "status", status, "connected", null,
                    "disposable", disposable, "role_address", role, "error_code", errorCode, "error", error),
                    "duration", (System.nanoTime() - started) / 1e9);
        }
    }
}
