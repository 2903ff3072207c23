// Stand-in for the app's server (base_url, http://localhost:18080/api/), which can't be had here.
package com.symerel.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers every call of RetrofitManager.ApiInterface the way the app's callbacks read it, working
 * on an in-memory store: accounts, tokens, submitted applications with their files. Reference
 * lists and the records that verifications look up come from stubs/server/seed.json (system
 * property stub.seed overrides the path). Verification and reset codes are printed to System.out
 * in place of SMS and e-mail. Every call but the account ones and a guest's public lists needs a valid token (401 otherwise).
 * Files are served under /storage/; JSON strings starting with "storage/" go out as full URLs.
 */
public class StubServer extends NanoHTTPD {

    private static final String[] USER_KEYS = {"first_name", "last_name", "contact", "email", "cnic",
            "cnic_issue_date", "cnic_area", "passport", "date_of_birth", "occupation"};
    private static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("h:mm a", Locale.US);

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject seed;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** Every submission (applications, incidents, tickets, appointments), oldest first. */
    private final List<JsonObject> apps = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** Token tax challans by token tax record id. */
    private final Map<String, JsonObject> taxChallans = new HashMap<>();
    /** The last code "sent" to each contact and e-mail address: the user's SMS and e-mail inbox. */
    private final Map<String, String> inbox = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1;
    /** "http://host:port/" of the request being answered. */
    private String base;

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        server.start(SOCKET_READ_TIMEOUT, false);
        System.out.println("Stub server on http://localhost:" + server.getListeningPort() + "/api/ (Ctrl+C stops it)");
        Thread.currentThread().join();
    }

    public StubServer(int port) throws IOException {
        super(port);
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(
                System.getProperty("stub.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet())
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        for (JsonElement a : seed.getAsJsonArray("accounts")) {
            JsonObject u = a.getAsJsonObject().deepCopy();
            u.addProperty("id", nextId++);
            users.add(u);
        }
    }

    // ---- request and response plumbing ----

    /** One request: path below /api/, its parameters with dotted keys, uploads and caller. */
    private static class Req {
        String method, path, token;
        JsonObject user;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();

        /** The trimmed value, "" when absent or "null". */
        String p(String key) {
            String v = p.get(key);
            return v == null || v.trim().equals("null") ? "" : v.trim();
        }

        int i(String key) {
            try {
                return Integer.parseInt(p(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private static class Upload {
        final String name;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        String host = session.getHeaders().get("host");
        base = "http://" + (host != null ? host : "localhost:" + getListeningPort()) + "/";
        Response res;
        try {
            if (session.getUri().startsWith("/storage/")) {
                byte[] b = files.get(session.getUri().substring(1));
                res = b == null ? error(404, "No such file.") : newFixedLengthResponse(Response.Status.OK,
                        getMimeTypeForFile(session.getUri()), new java.io.ByteArrayInputStream(b), b.length);
            } else {
                Req r = read(session);
                res = route(r);
                if (res == null) res = error(404, "No route for " + r.method + " " + r.path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = error(500, e.toString());
        }
        System.out.println(session.getMethod() + " " + session.getUri() + " -> " + res.getStatus().getRequestStatus());
        return res;
    }

    private Req read(IHTTPSession s) throws IOException, ResponseException {
        Req r = new Req();
        r.method = s.getMethod().name();
        r.path = s.getUri().replaceFirst("^/+", "").replaceFirst("^api/", "").trim();
        Map<String, String> bodies = new HashMap<>();
        if (s.getMethod() == Method.POST || s.getMethod() == Method.PUT) s.parseBody(bodies);
        Map<String, List<String>> params = s.getParameters();
        for (Map.Entry<String, List<String>> e : params.entrySet())
            r.p.put(key(e.getKey()), e.getValue().isEmpty() ? null : e.getValue().get(0));
        for (Map.Entry<String, String> e : bodies.entrySet()) {
            if (e.getKey().equals("postData")) {
                flatten("", new JsonParser().parse(e.getValue()), r.p);
                continue;
            }
            // Multipart parts that carry a Content-Type land in temporary files (none when empty):
            // a part with a file name is an upload, one without is a text field.
            byte[] bytes = e.getValue().isEmpty() ? new byte[0] : Files.readAllBytes(Paths.get(e.getValue()));
            List<String> v = params.get(e.getKey());
            String name = v == null || v.isEmpty() ? null : v.get(0);
            if (name == null || name.isEmpty()) {
                r.p.put(key(e.getKey()), new String(bytes, StandardCharsets.UTF_8));
            } else {
                r.p.remove(key(e.getKey()));
                // NanoHTTPD appends a counter to the name of each file part after the first.
                r.files.put(key(e.getKey().replaceFirst("\\]\\d+$", "]")), new Upload(name, bytes));
            }
        }
        String auth = s.getHeaders().get("authorization");
        if (auth != null) {
            r.token = auth.replaceFirst("(?i)^bearer\\s+", "").trim();
            r.user = tokens.get(r.token);
        }
        return r;
    }

    /** "a[b][c]" -> "a.b.c", the form the 422 error keys use. */
    private static String key(String k) {
        return k.replace("][", ".").replace("[", ".").replace("]", "");
    }

    private static void flatten(String prefix, JsonElement el, Map<String, String> out) {
        if (el.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet())
                flatten(prefix.isEmpty() ? e.getKey() : prefix + "." + e.getKey(), e.getValue(), out);
        } else if (el.isJsonArray()) {
            int i = 0;
            for (JsonElement x : el.getAsJsonArray()) flatten(prefix + "." + i++, x, out);
        } else if (el.isJsonPrimitive()) {
            out.put(prefix, el.getAsString());
        }
    }

    private Response json(int code, JsonElement body) {
        return newFixedLengthResponse(status(code), "application/json", gson.toJson(absolute(body)));
    }

    private Response error(int code, String message) {
        return json(code, obj("message", message));
    }

    /** 422 in the {"errors": {key: [message]}} form NetworkOP.show422Error reads. */
    private Response invalid(String... keyAndMessage) {
        JsonObject errors = new JsonObject();
        for (int i = 0; i < keyAndMessage.length; i += 2) {
            JsonArray a = new JsonArray();
            a.add(keyAndMessage[i + 1]);
            errors.add(keyAndMessage[i], a);
        }
        return json(422, obj("message", "The given data was invalid.", "errors", errors));
    }

    /** The 422 naming every required key the request lacks ("a|b": one of them), else null. */
    private Response require(Req r, String... keys) {
        List<String> errors = new ArrayList<>();
        for (String k : keys) {
            boolean given = false;
            for (String alt : k.split("\\|")) given |= !r.p(alt).isEmpty() || r.files.containsKey(alt);
            if (!given) {
                String first = k.split("\\|")[0];
                errors.add(first);
                errors.add("The " + label(first) + " field is required.");
            }
        }
        return errors.isEmpty() ? null : invalid(errors.toArray(new String[0]));
    }

    private static String label(String key) {
        return key.replaceFirst("^docs\\.", "").replace('.', ' ').replace('_', ' ');
    }

    private static Response.IStatus status(final int code) {
        for (Response.Status s : Response.Status.values()) if (s.getRequestStatus() == code) return s;
        return new Response.IStatus() {
            public String getDescription() {
                return code + " Unprocessable Entity";
            }

            public int getRequestStatus() {
                return code;
            }
        };
    }

    /**
     * A copy in which strings starting with "storage/" become full URLs, except img_object, which
     * the app prefixes with base_image_url itself.
     */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
                o.add(x.getKey(), x.getKey().equals("img_object") ? x.getValue() : absolute(x.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("storage/"))
            return new JsonPrimitive(base + e.getAsString());
        return e;
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    /** A dotted path's value as a string, "" when absent or null; keys may hold dots themselves. */
    private static String s(JsonObject o, String path) {
        JsonElement e = o == null ? null : o.get(path);
        if (e != null) return e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        for (int i = path.indexOf('.'); o != null && i > 0; i = path.indexOf('.', i + 1)) {
            JsonElement x = o.get(path.substring(0, i));
            String v = x != null && x.isJsonObject() ? s(x.getAsJsonObject(), path.substring(i + 1)) : "";
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    private List<JsonObject> seedList(String name) {
        return objects(seed.getAsJsonArray(name));
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    /** The items whose value at path equals value; all of them when value is "". */
    private static List<JsonObject> filter(List<JsonObject> items, String path, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : items) if (value.isEmpty() || s(o, path).equalsIgnoreCase(value)) l.add(o);
        return l;
    }

    private static JsonObject find(List<JsonObject> items, String path, String value) {
        for (JsonObject o : items) if (!value.isEmpty() && s(o, path).equalsIgnoreCase(value)) return o;
        return null;
    }

    private JsonElement named(String list, String id) {
        JsonObject o = find(seedList(list), "id", id);
        return o == null ? JsonNull.INSTANCE : obj("id", o.get("id"), "name", o.get("name"));
    }

    /** {data, links, meta}, paged when the request names per_page (and page). */
    private Response list(Req r, List<JsonObject> items) {
        int total = items.size();
        int per = r.i("per_page") > 0 ? r.i("per_page") : Math.max(total, 1);
        int last = Math.max(1, (total + per - 1) / per);
        int page = Math.max(1, r.i("page"));
        int from = Math.min(total, (page - 1) * per);
        List<JsonObject> slice = items.subList(from, Math.min(total, from + per));
        JsonArray data = new JsonArray();
        for (JsonObject o : slice) data.add(o);
        String path = base + "api/" + r.path + "?page=";
        return json(200, obj("data", data,
                "links", obj("first", path + 1, "last", path + last,
                        "prev", page > 1 ? path + (page - 1) : null, "next", page < last ? path + (page + 1) : null),
                "meta", obj("current_page", page, "from", slice.isEmpty() ? null : from + 1, "last_page", last,
                        "path", base + "api/" + r.path, "per_page", per,
                        "to", slice.isEmpty() ? null : from + slice.size(), "total", total)));
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private String code() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    private static String digits(String s) {
        return s.replaceAll("[^0-9A-Za-z]", "").toUpperCase(Locale.ROOT);
    }

    // ---- routes ----

    /** What a guest (no token) may call: the public lists and the corona complaint. */
    private static final Pattern GUEST = Pattern.compile("GET (countries|states|cities|city-guides|events(/\\d+)?"
            + "|notifications(/\\d+)?|weather|team-credits)|POST corona-complaints");

    private Response route(Req r) {
        String m = r.method, p = r.path;
        Matcher id;
        if (m.equals("POST")) {
            switch (p) {
                case "register": return register(r);
                case "verify-pin": return verifyPin(r);
                case "resend-code": return resendCode(r);
                case "login": return login(r);
                case "forgot-password": return forgotPassword(r);
                case "reset-password": return resetPassword(r);
            }
        }
        if (r.user == null && !GUEST.matcher(m + " " + p).matches()) return error(401, "Unauthenticated.");
        if (m.equals("GET")) {
            switch (p) {
                case "profile": return json(200, obj("user_data", userData(r.user)));
                case "countries": return list(r, seedList("countries"));
                case "states": return list(r, filter(seedList("states"), "country_id", r.p("country")));
                case "cities": return list(r, filter(seedList("cities"), "state_id", r.p("state")));
                case "city-guides": return list(r, filter(seedList("city_guides"), "guide", r.p("type")));
                case "events": return list(r, filter(seedList("events"), "category_id", r.p("category")));
                case "notifications": return list(r, filter(seedList("notifications"), "type.id", r.p("type")));
                case "court-cases": return list(r, filter(filter(seedList("court_cases"),
                        "case_type", r.p("case_type")), "court_type", r.p("court_type")));
                case "appointments": return list(r, filter(seedList("appointment_types"), "type", r.p("type")));
                case "weather": return json(200, seed.get("weather"));
                case "team-credits": return list(r, seedList("team_credits"));
                case "services": return list(r, onlineStatus(r));
                case "police/incidents": return list(r, reportStatus(r));
                case "police/tickets": return list(r, ticketStatus(r));
                case "fard": return list(r, fardStatus(r));
                case "verification": return verify(r);
                case "police/verification": return policeVerification(r);
                case "excise/vehicle-verification": return vehicleVerification(r);
                case "excise/token-tax": return tokenTax(r);
            }
            if (seed.getAsJsonObject("options").has(p)) return list(r, objects(seed.getAsJsonObject("options").getAsJsonArray(p)));
            if ((id = match("events/(\\d+)", p)) != null) return one(find(seedList("events"), "id", id.group(1)));
            if ((id = match("notifications/(\\d+)", p)) != null) return one(find(seedList("notifications"), "id", id.group(1)));
            if ((id = match("appointments/(\\d+)", p)) != null) return slots(r, id.group(1));
            if ((id = match("e-sahulat/(\\d+)", p)) != null) return challan(r, id.group(1));
            if ((id = match("excise/pay/(\\d+)", p)) != null) return tokenChallan(id.group(1));
        }
        if (m.equals("POST")) {
            switch (p) {
                case "logout":
                    tokens.remove(r.token);
                    return json(200, obj("message", "Logged out."));
                case "profile": return updateProfile(r);
                case "change-password": return changePassword(r);
                case "profile/image": return profileImage(r);
                case "domicile": return submit(r, 1, "first_name", "last_name", "father_name", "cnic", "contact",
                        "date_of_birth", "gender_id", "permanentAddress.address", "docs.passport_size_image", "docs.cnic",
                        "docs.proof_of_residence", "docs.utility_bill");
                case "idp": return submit(r, 2, "first_name", "last_name", "father_name", "cnic", "contact",
                        "date_of_birth", "passport.passport_number", "drivingLicense.license_number",
                        "docs.passport_size_image", "docs.cnic", "docs.passport", "docs.driving_license");
                case "birth-certificate": return submit(r, 3, BIRTH);
                case "death-certificate": return submit(r, 4, DEATH);
                case "fard": return submit(r, 5, "name", "cnic|passport", "contact", "address", "mauza", "khata_number",
                        "khewat_number", "total_measurement", "purpose_of_issuance", "nature_of_land",
                        "docs.cnic|docs.passport", "docs.registry");
                case "corona-complaints": return submit(r, 6, "name", "contact", "address", "location", "details", "image");
                case "excise/vehicle-registration": return vehicleRegistration(r);
                case "police/incidents": return incident(r);
                case "police/tickets": return ticket(r);
                case "appointments": return book(r);
            }
            if ((id = match("services/(\\d+)", p)) != null) return uploadChallan(r, id.group(1));
        }
        return null;
    }

    private Response one(JsonObject o) {
        return o == null ? error(404, "No record found.") : json(200, obj("data", o));
    }

    // ---- accounts ----

    /** The account named by cnic, passport, contact or email, whichever the request carries. */
    private JsonObject account(Req r) {
        for (String k : new String[]{"cnic", "passport", "contact", "email"})
            if (!r.p(k).isEmpty()) {
                for (JsonObject u : users) if (digits(s(u, k)).equals(digits(r.p(k)))) return u;
                return null;
            }
        return null;
    }

    private String idKey(Req r) {
        return r.p("cnic").isEmpty() && !r.p("passport").isEmpty() ? "passport" : "cnic";
    }

    private void sendCodes(JsonObject u) {
        u.addProperty("sms_code", code());
        u.addProperty("email_code", code());
        send("SMS", s(u, "contact"), "verification", s(u, "sms_code"));
        send("E-mail", s(u, "email"), "verification", s(u, "email_code"));
    }

    private void send(String by, String to, String what, String code) {
        inbox.put(to, code);
        System.out.println("[" + by + " to " + to + "] Your " + what + " code is " + code);
    }

    /** The code last sent to that contact or e-mail address (what its inbox shows), else null. */
    public synchronized String lastCode(String to) {
        return inbox.get(to);
    }

    /** The newest application, report or booking as stored (its fields and documents), else null. */
    public synchronized JsonObject lastApplication() {
        return apps.isEmpty() ? null : apps.get(apps.size() - 1);
    }

    private Response register(Req r) {
        boolean pakistani = !r.p("nationality_id").equals("2");
        Response missing = require(r, "first_name", "last_name", pakistani ? "cnic" : "passport", "contact", "email", "password");
        if (missing != null) return missing;
        String idKey = pakistani ? "cnic" : "passport";
        for (JsonObject u : users) {
            if (digits(s(u, idKey)).equals(digits(r.p(idKey))))
                return invalid(idKey, "The " + idKey + " has already been taken.");
            if (s(u, "email").equalsIgnoreCase(r.p("email"))) return invalid("email", "The email has already been taken.");
        }
        if (r.p("password").length() < 6) return invalid("password", "The password must be at least 6 characters.");
        if (!r.p("password_confirmation").isEmpty() && !r.p("password_confirmation").equals(r.p("password")))
            return invalid("password", "The password confirmation does not match.");
        JsonObject u = obj("id", nextId++, "nationality_id", pakistani ? 1 : 2, "verified", false, "is_updated", false);
        for (String k : new String[]{"first_name", "last_name", idKey, "contact", "email", "password"}) u.addProperty(k, r.p(k));
        users.add(u);
        sendCodes(u);
        return json(201, obj("message", "Registered. Enter the codes sent to " + s(u, "contact") + " and " + s(u, "email") + ".",
                "contact", u.get("contact"), "user_data", userData(u)));
    }

    private Response verifyPin(Req r) {
        Response missing = require(r, "cnic|passport", "code", "code_email");
        if (missing != null) return missing;
        JsonObject u = account(r);
        if (u == null) return invalid(idKey(r), "No account has this " + idKey(r) + ".");
        if (!r.p("code").equals(s(u, "sms_code")) || !r.p("code_email").equals(s(u, "email_code")))
            return error(401, "The verification code is invalid.");
        u.addProperty("verified", true);
        u.remove("sms_code");
        u.remove("email_code");
        return json(200, obj("message", "Account verified.", "user_data", userData(u)));
    }

    private Response resendCode(Req r) {
        Response missing = require(r, "cnic|passport");
        if (missing != null) return missing;
        JsonObject u = account(r);
        if (u == null) return invalid(idKey(r), "No account has this " + idKey(r) + ".");
        if (u.get("verified").getAsBoolean()) return invalid(idKey(r), "This account is already verified.");
        sendCodes(u);
        return json(200, obj("message", "New codes sent to " + s(u, "contact") + " and " + s(u, "email") + ".",
                "contact", u.get("contact")));
    }

    private Response login(Req r) {
        Response missing = require(r, "cnic|passport|contact|email", "password");
        if (missing != null) return missing;
        JsonObject u = account(r);
        if (u == null || !s(u, "password").equals(r.p("password"))) return error(401, "These credentials do not match our records.");
        if (!u.get("verified").getAsBoolean())
            return json(401, obj("message", "Your account is not verified yet.", "not_verified", "1", "id", u.get("id"),
                    "first_name", s(u, "first_name"), "last_name", s(u, "last_name"), "contact", s(u, "contact"),
                    "nationality_id", u.get("nationality_id"), "passport", s(u, "passport"), "cnic", s(u, "cnic"),
                    "email", s(u, "email")));
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u);
        return json(200, obj("access_token", token, "token_type", "bearer", "user_data", userData(u)));
    }

    private Response forgotPassword(Req r) {
        Response missing = require(r, "cnic|passport");
        if (missing != null) return missing;
        JsonObject u = account(r);
        if (u == null) return invalid(idKey(r), "No account has this " + idKey(r) + ".");
        u.addProperty("reset_code", code());
        send("SMS", s(u, "contact"), "password reset", s(u, "reset_code"));
        return json(200, obj("message", "A reset code was sent to " + s(u, "contact") + ".", "contact", u.get("contact")));
    }

    private Response resetPassword(Req r) {
        Response missing = require(r, "cnic|passport", "code", "password");
        if (missing != null) return missing;
        JsonObject u = account(r);
        if (u == null) return invalid(idKey(r), "No account has this " + idKey(r) + ".");
        if (!r.p("code").equals(s(u, "reset_code"))) return error(401, "The reset code is invalid.");
        Response bad = checkNewPassword(r);
        if (bad != null) return bad;
        u.addProperty("password", r.p("password"));
        u.remove("reset_code");
        return json(200, obj("message", "Your password has been reset. Log in with the new password."));
    }

    private Response checkNewPassword(Req r) {
        if (r.p("password").length() < 6) return invalid("password", "The password must be at least 6 characters.");
        if (!r.p("password_confirmation").isEmpty() && !r.p("password_confirmation").equals(r.p("password")))
            return invalid("password", "The password confirmation does not match.");
        return null;
    }

    private JsonObject userData(JsonObject u) {
        JsonObject d = obj("id", u.get("id"));
        for (String k : USER_KEYS) d.add(k, u.has(k) ? u.get(k) : JsonNull.INSTANCE);
        d.add("is_updated", u.get("is_updated"));
        d.add("nationality", named("nationalities", s(u, "nationality_id")));
        d.add("gender", named("genders", s(u, "gender_id")));
        d.add("marital_status", named("marital_statuses", s(u, "marital_status_id")));
        d.add("profile_image", u.has("profile_image") ? obj("path", u.get("profile_image")) : JsonNull.INSTANCE);
        for (String k : new String[]{"permanentAddress", "temporaryAddress"}) {
            JsonObject a = u.getAsJsonObject(k);
            d.add(k, a == null ? JsonNull.INSTANCE : obj("address", s(a, "address"), "postcode", s(a, "postcode"),
                    "country", named("countries", s(a, "country_id")), "state", named("states", s(a, "state_id")),
                    "city", named("cities", s(a, "city_id"))));
        }
        return d;
    }

    private Response updateProfile(Req r) {
        JsonObject u = r.user;
        boolean pakistani = !r.p("nationality_id").equals("2");
        Response missing = require(r, "first_name", "last_name", "contact", "email", pakistani ? "cnic" : "passport");
        if (missing != null) return missing;
        String idKey = pakistani ? "cnic" : "passport";
        for (JsonObject o : users)
            if (o != u && digits(s(o, idKey)).equals(digits(r.p(idKey))))
                return invalid(idKey, "The " + idKey + " has already been taken.");
        for (String k : USER_KEYS) if (r.p.containsKey(k)) u.addProperty(k, r.p(k));
        for (String k : new String[]{"gender_id", "marital_status_id", "nationality_id"})
            if (r.i(k) > 0) u.addProperty(k, r.i(k));
        for (String a : new String[]{"permanentAddress", "temporaryAddress"}) {
            if (!u.has(a)) u.add(a, new JsonObject());
            for (String k : new String[]{"address", "postcode", "country_id", "state_id", "city_id"})
                if (r.p.containsKey(a + "." + k)) u.getAsJsonObject(a).addProperty(k, r.p(a + "." + k));
        }
        u.addProperty("is_updated", true);
        return json(200, obj("message", "Profile updated.", "user_data", userData(u)));
    }

    private Response changePassword(Req r) {
        Response missing = require(r, "current_password", "password");
        if (missing != null) return missing;
        if (!r.p("current_password").equals(s(r.user, "password")))
            return invalid("current_password", "The current password is incorrect.");
        Response bad = checkNewPassword(r);
        if (bad != null) return bad;
        r.user.addProperty("password", r.p("password"));
        return json(200, obj("message", "Password changed."));
    }

    private Response profileImage(Req r) {
        Upload image = r.files.get("image");
        if (image == null) return invalid("image", "The image field is required.");
        r.user.addProperty("profile_image", store("storage/profiles/" + s(r.user, "id") + "-" + System.currentTimeMillis(), image));
        return json(200, obj("message", "Profile picture updated.", "user_data", userData(r.user)));
    }

    /** Keeps an upload for download; the path gets the upload's extension. */
    private String store(String path, Upload f) {
        String ext = f.name.contains(".") ? f.name.substring(f.name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "bin";
        files.put(path + "." + ext, f.bytes);
        return path + "." + ext;
    }

    // ---- applications ----

    private static final String[] BIRTH = {"child_name", "gender_id", "date_of_birth", "father_name", "father_cnic", "mother_name",
            "mother_cnic", "address", "contact", "docs.affidavit", "docs.birth_certificate"};
    private static final String[] DEATH = {"deceased_name", "father_name", "mother_name", "gender_id", "date_of_death",
            "place_of_death", "applicant_name", "address", "contact", "docs.death_certificate"};
    private static final String[] VEHICLE = {"buyer.name", "buyer.owner_type_id", "buyer.cnic|buyer.passport_number|buyer.ntn",
            "buyer.contact", "buyer.district_id", "vehicle.chasis", "vehicle.engine_number", "vehicle.engine_capacity",
            "vehicle.color", "vehicle.value", "vehicle.purchase_date", "vehicle.vehicle_category_id",
            "vehicle.vehicle_body_type_id", "purchase_type_id"};

    private JsonObject type(int typeId) {
        return find(seedList("application_types"), "id", String.valueOf(typeId));
    }

    /** Stores a submission of the caller (none for a guest's corona complaint) with all its fields and files. */
    private JsonObject newApp(Req r, int typeId) {
        int id = nextId++;
        JsonObject t = type(typeId);
        JsonObject app = obj("id", id, "type_id", typeId, "user_id", r.user == null ? JsonNull.INSTANCE : r.user.get("id"),
                "application_number", s(t, "prefix") + "-" + LocalDate.now().getYear() + "-" + String.format("%05d", id),
                "status", obj("id", 1, "name", "Pending"), "remarks", "Received; awaiting fee payment and review.",
                "created_at", now(), "updated_at", now(), "fields", gson.toJsonTree(r.p));
        JsonArray docs = new JsonArray();
        Map<String, Upload> uploads = new java.util.TreeMap<>(r.files);
        if (t.get("fee").getAsInt() > 0) uploads.put("", new Upload("bank_challan.pdf", pdf("Bank challan: " + s(t, "name"),
                "Application ID: " + s(app, "application_number") + " (#" + id + ")",
                "Applicant: " + (name(r.p).isEmpty() ? s(r.user, "first_name") + " " + s(r.user, "last_name") : name(r.p)),
                "Fee: Rs. " + s(t, "fee") + "/-", "Pay at any bank branch by " + LocalDate.now().plusDays(7)
                        + ", then upload the paid challan in the app.")));
        for (Map.Entry<String, Upload> f : uploads.entrySet()) {
            String slug = f.getKey().isEmpty() ? "bank_challan" : f.getKey().replaceFirst("^docs\\.", "");
            String path = store("storage/applications/" + id + "/" + slug, f.getValue());
            StringBuilder title = new StringBuilder();
            for (String w : slug.split("_")) title.append(title.length() > 0 ? " " : "").append(w.isEmpty() ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1));
            docs.add(obj("id", docs.size() + 1, "url", path, "extension", path.substring(path.lastIndexOf('.') + 1),
                    "documentType", obj("id", docs.size() + 1, "name", title.toString())));
        }
        app.add("documents", docs);
        apps.add(app);
        return app;
    }

    /** The applicant's name in a submission's fields, whichever form sent it. */
    private static String name(Map<?, ?> fields) {
        for (String k : new String[]{"first_name", "name", "child_name", "deceased_name", "buyer.name"}) {
            Object v = fields.get(k);
            if (v != null && !v.toString().trim().isEmpty())
                return (v + (k.equals("first_name") && fields.get("last_name") != null ? " " + fields.get("last_name") : "")).trim();
        }
        return "";
    }

    /** A one-page PDF showing the given lines. */
    private static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 40 800 Td 18 TL");
        for (String l : lines)
            text.append(" (").append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private Response vehicleRegistration(Req r) {
        List<String> need = new ArrayList<>(java.util.Arrays.asList(VEHICLE));
        if (r.p("is_transfer").equals("1")) {
            need.add("purchaser.name");
            need.add("purchaser.cnic|purchaser.passport_number|purchaser.ntn");
        }
        if (r.p("is_hire_purchase").equals("1")) need.add("bank_name");
        if (r.p("vehicle.vehicle_category_id").equals("3"))
            need.addAll(java.util.Arrays.asList("vehicle.commercial_category_id", "vehicle.laden_weight", "vehicle.unladen_weight"));
        // A chassis number belongs to one vehicle: a registered or already applied-for one is refused.
        List<String> taken = new ArrayList<>();
        for (JsonObject v : seedList("vehicles")) taken.add(digits(s(v, "CHASIS_NO")));
        for (JsonObject a : apps) if (a.get("type_id").getAsInt() == 7) taken.add(digits(s(a, "fields.vehicle.chasis")));
        if (!r.p("vehicle.chasis").isEmpty() && taken.contains(digits(r.p("vehicle.chasis"))))
            return invalid("vehicle.chasis", "The vehicle chasis has already been taken.");
        return submit(r, 7, need.toArray(new String[0]));
    }

    private Response submit(Req r, int typeId, String... required) {
        Response missing = require(r, required);
        if (missing != null) return missing;
        JsonObject app = newApp(r, typeId);
        return json(201, obj("message", "Your " + s(type(typeId), "name") + " application has been submitted. Application ID: "
                + s(app, "application_number") + " (#" + s(app, "id") + ").", "id", app.get("id"),
                "application_number", app.get("application_number")));
    }

    /** The caller's own submissions of one type, newest first. */
    private List<JsonObject> own(Req r, int typeId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : apps)
            if (s(a, "user_id").equals(s(r.user, "id")) && (typeId == 0 || a.get("type_id").getAsInt() == typeId)) l.add(0, a);
        return l;
    }

    private List<JsonObject> onlineStatus(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : own(r, r.i("application_type"))) {
            JsonObject f = a.getAsJsonObject("fields");
            JsonObject d = obj("id", a.get("id"), "application_number", a.get("application_number"), "updated_at", a.get("updated_at"),
                    "applicationType", named("application_types", s(a, "type_id")), "applicationStatus", a.get("status"),
                    "documents", a.get("documents"));
            for (String k : new String[]{"first_name", "last_name", "father_name", "arrival_date", "date_of_birth", "cnic",
                    "contact", "identification_mark", "spouse_name"}) d.addProperty(k, s(f, k));
            if (s(d, "first_name").isEmpty()) d.addProperty("first_name", name(gson.fromJson(f, Map.class)));
            l.add(d);
        }
        return l;
    }

    private List<JsonObject> fardStatus(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : own(r, 5)) {
            JsonObject f = a.getAsJsonObject("fields");
            JsonObject d = obj("id", a.get("id"), "application_number", a.get("application_number"),
                    "status", s(a, "status.name"), "remarks", s(a, "remarks"),
                    "cnic", s(f, "cnic").isEmpty() ? s(f, "passport") : s(f, "cnic"));
            for (String k : new String[]{"name", "contact", "address", "mauza", "khata_number", "khewat_number",
                    "total_measurement", "purpose_of_issuance", "nature_of_land"}) d.addProperty(k, s(f, k));
            l.add(d);
        }
        return l;
    }

    // ---- challans ----

    private JsonObject ownApp(Req r, String id) {
        for (JsonObject a : own(r, 0)) if (s(a, "id").equals(id) && a.get("type_id").getAsInt() <= 7) return a;
        return null;
    }

    private Response challan(Req r, String id) {
        JsonObject app = ownApp(r, id);
        if (app == null) return error(404, "You have no application #" + id + ".");
        if (app.has("challan")) return json(200, obj("data", app.get("challan")));
        int fee = type(app.get("type_id").getAsInt()).get("fee").getAsInt();
        int charges = seed.get("esahulat_charges").getAsInt();
        JsonObject c = obj("tracking_id", String.format("ES%02d%08d", app.get("type_id").getAsInt(), app.get("id").getAsInt()),
                "amount", String.valueOf(fee), "esahulat_amount", String.valueOf(charges),
                "total_amount", String.valueOf(fee + charges), "due_date", LocalDate.now().plusDays(7).toString());
        app.add("challan", c);
        return json(201, obj("data", c));
    }

    private Response uploadChallan(Req r, String id) {
        JsonObject app = ownApp(r, id);
        if (app == null) return error(404, "You have no application #" + id + ".");
        Upload f = r.files.get("paid_challan");
        if (f == null) return invalid("paid_challan", "The paid challan field is required.");
        app.addProperty("paid_challan", store("storage/applications/" + id + "/paid_challan", f));
        app.add("status", obj("id", 2, "name", "In Process"));
        app.addProperty("remarks", "Paid challan received; the application is under review.");
        app.addProperty("updated_at", now());
        return json(200, obj("message", "Paid challan received for application " + s(app, "application_number") + "."));
    }

    // ---- police: incidents, tickets ----

    private JsonObject option(String list, String id) {
        return find(objects(seed.getAsJsonObject("options").getAsJsonArray(list)), "id", id);
    }

    private Response incident(Req r) {
        Response missing = require(r, "sub_category");
        if (missing != null) return missing;
        if (option("police/incident-types", r.p("sub_category")) == null) return invalid("sub_category", "The selected incident type is invalid.");
        if (!r.p("police_station_id").isEmpty() && option("police/stations", r.p("police_station_id")) == null)
            return invalid("police_station_id", "The selected police station is invalid.");
        JsonObject app = newApp(r, 8);
        JsonObject station = option("police/stations", r.p("police_station_id"));
        return json(200, obj("data", obj("condition", "success", "data", "Incident report " + s(app, "application_number")
                + " registered" + (station == null ? "." : " with police station " + s(station, "name") + "."))));
    }

    private List<JsonObject> reportStatus(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : own(r, 8)) {
            JsonObject f = a.getAsJsonObject("fields");
            JsonObject station = option("police/stations", s(f, "police_station_id"));
            l.add(obj("id", a.get("id"), "incident_area", s(f, "incident_area"), "police_station", station == null ? "" : s(station, "name"),
                    "incident_details", s(f, "incident_details"), "incident_date", (s(f, "date") + " " + s(f, "time")).trim(),
                    "sub_category", s(option("police/incident-types", s(f, "sub_category")), "name"),
                    "status", s(a, "status.name"), "to_user_details", null, "images", null,
                    "date_added", s(a, "created_at").substring(0, 10), "audio", null));
        }
        return l;
    }

    private Response ticket(Req r) {
        Response missing = require(r, "service_center", "reason", "date", "time", "remarks");
        if (missing != null) return missing;
        JsonObject center = option("police/service-centers", r.p("service_center"));
        if (center == null) return invalid("service_center", "The selected service center is invalid.");
        for (JsonObject a : apps) {
            JsonObject f = a.getAsJsonObject("fields");
            if (a.get("type_id").getAsInt() == 9 && s(f, "service_center").equals(r.p("service_center"))
                    && s(f, "date").equals(r.p("date")) && s(f, "time").equalsIgnoreCase(r.p("time")))
                return json(200, obj("data", obj("condition", "error", "error_msg", "The " + r.p("time") + " visit on "
                        + r.p("date") + " at " + s(center, "name") + " is already taken. Choose another time.")));
        }
        JsonObject app = newApp(r, 9);
        return json(200, obj("data", obj("condition", "success", "data", "Ticket " + s(app, "application_number")
                + ": visit " + s(center, "name") + " on " + r.p("date") + " at " + r.p("time") + ".")));
    }

    private List<JsonObject> ticketStatus(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : own(r, 9)) {
            JsonObject f = a.getAsJsonObject("fields");
            l.add(obj("id", a.get("id"), "reason", s(f, "reason"), "center_name",
                    s(option("police/service-centers", s(f, "service_center")), "name"),
                    "date", s(f, "date"), "time", s(f, "time"), "remarks", s(f, "remarks")));
        }
        return l;
    }

    // ---- appointments ----

    private Response slots(Req r, String typeId) {
        JsonObject t = find(seedList("appointment_types"), "id", typeId);
        if (t == null) return error(404, "No appointment type " + typeId + ".");
        LocalDate date;
        try {
            date = LocalDate.parse(r.p("date"));
        } catch (Exception e) {
            return invalid("date", "The date must be a date like 2026-12-31.");
        }
        // A day the office is closed has no slots.
        JsonArray list = new JsonArray();
        int minutes = t.get("minutes").getAsInt();
        for (LocalTime at = LocalTime.parse(s(t, "start")); openOn(t, date) && !at.plusMinutes(minutes).isAfter(LocalTime.parse(s(t, "end"))); at = at.plusMinutes(minutes))
            list.add(obj("slot", SLOT.format(at) + " - " + SLOT.format(at.plusMinutes(minutes)),
                    "status", booked(typeId, date, at) ? "booked" : open(t, date, at) ? "available" : "Not available"));
        return json(200, obj("data", obj("id", t.get("id"), "name", t.get("name"), "date", date.toString(), "appointments", list)));
    }

    private boolean booked(String typeId, LocalDate date, LocalTime at) {
        for (JsonObject a : apps)
            if (a.get("type_id").getAsInt() == 10 && s(a, "slot_type").equals(typeId)
                    && s(a, "slot_date").equals(date.toString()) && s(a, "slot_time").equals(at.toString())) return true;
        return false;
    }

    private boolean open(JsonObject t, LocalDate date, LocalTime at) {
        return openOn(t, date) && date.atTime(at).isAfter(LocalDateTime.now());
    }

    private static boolean openOn(JsonObject t, LocalDate date) {
        boolean day = false;
        for (JsonElement d : t.getAsJsonArray("days")) day |= d.getAsInt() == date.getDayOfWeek().getValue();
        return day;
    }

    private Response book(Req r) {
        Response missing = require(r, "date", "start", "end", "appointment_type_id");
        if (missing != null) return missing;
        JsonObject t = find(seedList("appointment_types"), "id", r.p("appointment_type_id"));
        if (t == null) return invalid("appointment_type_id", "The selected appointment type is invalid.");
        LocalDate date;
        try {
            date = LocalDate.parse(r.p("date"));
        } catch (Exception e) {
            return invalid("date", "The date must be a date like 2026-12-31.");
        }
        // The app sends the slot's times without AM/PM, e.g. "9:00" and "9:30".
        int minutes = t.get("minutes").getAsInt();
        for (LocalTime at = LocalTime.parse(s(t, "start")); !at.plusMinutes(minutes).isAfter(LocalTime.parse(s(t, "end"))); at = at.plusMinutes(minutes)) {
            if (!SLOT.format(at).startsWith(r.p("start") + " ")) continue;
            if (booked(s(t, "id"), date, at)) return error(403, "This slot is already booked.");
            if (!open(t, date, at)) return error(403, "This slot is not available.");
            JsonObject app = newApp(r, 10);
            app.addProperty("slot_type", s(t, "id"));
            app.addProperty("slot_date", date.toString());
            app.addProperty("slot_time", at.toString());
            return json(201, obj("message", "Appointment " + s(app, "application_number") + " booked at " + s(t, "name")
                    + " on " + date + ", " + SLOT.format(at) + " - " + SLOT.format(at.plusMinutes(minutes)) + "."));
        }
        return invalid("start", "There is no slot starting at " + r.p("start") + ".");
    }

    // ---- verifications ----

    private Response verify(Req r) {
        String category = r.p("category");
        LocalDate today = LocalDate.now();
        if (category.equals("3")) {
            Response missing = require(r, "license_number");
            if (missing != null) return missing;
            for (JsonObject l : seedList("arms_licenses"))
                if (digits(s(l, "license_number")).equals(digits(r.p("license_number"))))
                    return json(200, obj("message", "Arms licence " + s(l, "license_number") + " of " + s(l, "name") + " (" + s(l, "weapon")
                            + ") is " + (LocalDate.parse(s(l, "valid_until")).isBefore(today) ? "expired since " : "valid until ") + s(l, "valid_until") + "."));
            return error(404, "No record found.");
        }
        if (!category.equals("1") && !category.equals("2")) return invalid("category", "The selected category is invalid.");
        Response missing = require(r, "cnic");
        if (missing != null) return missing;
        String cnic = digits(r.p("cnic"));
        for (JsonObject d : seedList(category.equals("1") ? "domiciles" : "idps")) {
            // The domicile screen asks for the domicile number; either identifies the record.
            if (!digits(s(d, "cnic")).equals(cnic) && !digits(s(d, "number")).equals(cnic)) continue;
            if (category.equals("1"))
                return json(200, obj("message", "Domicile " + s(d, "number") + " of " + s(d, "name") + " s/o " + s(d, "father_name")
                        + ", district " + s(d, "district") + ", issued on " + s(d, "issue_date") + ", is verified."));
            return json(200, obj("message", "International driving permit " + s(d, "number") + " of " + s(d, "name") + " is "
                    + (LocalDate.parse(s(d, "valid_until")).isBefore(today) ? "expired since " : "valid until ") + s(d, "valid_until") + "."));
        }
        for (int i = apps.size() - 1; i >= 0; i--) {
            JsonObject a = apps.get(i);
            if (a.get("type_id").getAsInt() == Integer.parseInt(category) && digits(s(a, "fields.cnic")).equals(cnic))
                return json(200, obj("message", s(type(Integer.parseInt(category)), "name") + " application " + s(a, "application_number")
                        + " of " + s(a, "fields.first_name") + " " + s(a, "fields.last_name") + " is " + s(a, "status.name").toLowerCase(Locale.ROOT) + "."));
        }
        return error(404, "No record found.");
    }

    private Response policeVerification(Req r) {
        String type = r.p("application_type");
        Response missing = require(r, "application_type", type.equals("3") ? "application_type" : "application_id");
        if (missing != null) return missing;
        for (JsonObject v : filter(seedList("police_verifications"), "application_type", type))
            if (type.equals("3") ? digits(s(v, "cnic")).equals(digits(s(r.user, "cnic"))) && !s(r.user, "cnic").isEmpty()
                    : s(v, "app_id").equals(r.p("application_id"))) return json(200, obj("data", v));
        return error(404, "No record found.");
    }

    private Response vehicleVerification(Req r) {
        Response missing = require(r, "registration_no");
        if (missing != null) return missing;
        String no = digits(r.p("registration_no")), date = r.p("registration_date");
        JsonArray found = new JsonArray();
        for (JsonObject v : seedList("vehicles"))
            if (digits(s(v, "REGISTRATION_NO")).equals(no) && (date.isEmpty() || s(v, "REGISTRATION_DATE").startsWith(date))) found.add(v);
        for (JsonObject a : apps) {
            if (a.get("type_id").getAsInt() != 7 || !digits(s(a, "application_number")).equals(no)) continue;
            JsonObject f = a.getAsJsonObject("fields");
            found.add(obj("REGISTRATION_NO", s(a, "application_number"), "CHASIS_NO", s(f, "vehicle.chasis"),
                    "ENGINE_NO", s(f, "vehicle.engine_number"), "REGISTRATION_DATE", s(a, "created_at").substring(0, 10),
                    "BODY_TYPE", "", "MAKER_MAKE", "", "ENGINE_CAPACITY", s(f, "vehicle.engine_capacity"),
                    "CNIC", s(f, "buyer.cnic").isEmpty() ? s(f, "buyer.passport_number") : s(f, "buyer.cnic"), "NTN", s(f, "buyer.ntn"),
                    "OWNER_NAME", s(f, "buyer.name"), "FATHER_HUSBAND_NAME", s(f, "buyer.father_name")));
        }
        return found.size() == 0 ? error(404, "No record found.") : json(200, obj("data", found));
    }

    /** A token tax record with its total worked out from its details. */
    private JsonObject taxRecord(JsonObject t) {
        JsonObject d = t.deepCopy();
        int total = 0;
        for (JsonElement x : t.getAsJsonArray("details")) total += Integer.parseInt(s(x.getAsJsonObject(), "tax_amount"));
        d.addProperty("total_amount", String.valueOf(total));
        return d;
    }

    private Response tokenTax(Req r) {
        Response missing = require(r, "registration_no");
        if (missing != null) return missing;
        JsonObject t = find(seedList("token_taxes"), "registration_no", r.p("registration_no"));
        if (t == null) return json(200, obj("message", "No token tax record for " + r.p("registration_no") + "."));
        return json(201, obj("data", taxRecord(t)));
    }

    private Response tokenChallan(String id) {
        JsonObject t = find(seedList("token_taxes"), "id", id);
        if (t == null) return error(404, "No record found.");
        JsonObject d = taxRecord(t);
        if (!taxChallans.containsKey(id)) {
            int amount = Integer.parseInt(s(d, "total_amount")), charges = seed.get("esahulat_charges").getAsInt();
            taxChallans.put(id, obj("tracking_id", String.format("ET%010d", Integer.parseInt(id) * 1000L + taxChallans.size() + 1),
                    "amount", String.valueOf(amount), "esahulat_amount", String.valueOf(charges),
                    "total_amount", String.valueOf(amount + charges), "due_date", LocalDate.now().plusDays(7).toString()));
        }
        d.add("payment_details", taxChallans.get(id));
        return json(200, obj("data", d));
    }
}
