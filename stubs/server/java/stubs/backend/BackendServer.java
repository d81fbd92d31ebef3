/*
 * Stand-in for the app's backend, which cannot be had here: one loopback HTTP server that serves
 * every endpoint of the app's Retrofit interfaces (FieldServiceApi, TicketApi, PartsApi,
 * CarriersApi, KeycloakApi, LogApi) at the paths the app uses, relative to its own root, plus the
 * password-reset page the app scrapes. FSA/ticket/parts/carrier bodies go in the
 * {responseStatus, message, data} envelope; token, log, van-stock, download and Unit bodies do
 * not. Starting data comes from stubs/server/data.json; what the app posts is kept in memory
 * (BackendState) and answers later reads.
 *
 * Base URLs for the app (all on this one origin):
 *   apiDomain, partApiDomain   = <base>
 *   keycloakBaseUrl            = <base>/auth/realms/prod/protocol/openid-connect/
 *   keycloakResetPasswordUrl   = <base>/auth/realms/master/login-actions/reset-credentials?client_id=account
 *   vanstockBaseAddress        = <base>/vanstock
 *   graylogUrl                 = <base>/logs
 *   photoUploadPost            = <base>/document/api/documents   (fileHandlerPost: <base>/filehandler/file)
 *
 * Start for people: mvn -q test-compile exec:java -Dexec.classpathScope=test
 *   -Dexec.mainClass=stubs.backend.BackendServer -Dstub.port=8089
 * From tests: String base = BackendServer.start(0); ... BackendServer.stop();
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.BackendState.Document;
import stubs.backend.BackendState.Ticket;

public final class BackendServer {
    /** Realm path of the token service, as in the app's environments. */
    public static final String KEYCLOAK_PATH = "/auth/realms/prod/protocol/openid-connect/";

    private static BackendServer running;

    private final HttpServer http;
    private final ExecutorService executor;
    private final String base;
    private final BackendState state;
    private final TokenIssuer tokens;
    private final List<Route> routes = new ArrayList<>();
    /** Everything the app posted, by kind (e.g. "appstatus", "report", "log"), in arrival order. */
    private final Map<String, List<JsonElement>> received = new LinkedHashMap<>();
    private final Map<String, String> resetSessions = new HashMap<>();
    private int failNextStatus;

    /** Starts the server on 127.0.0.1:port (0 = a free port) with the default data file; returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        return start(port, null);
    }

    /** As start(port), with the given data file (null = the default stubs/server/data.json). */
    public static synchronized String start(int port, Path dataFile) throws IOException {
        stop();
        running = new BackendServer(port, loadData(dataFile));
        return running.base;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** The running server, for tests that look at what it keeps. */
    public static synchronized BackendServer running() {
        return running;
    }

    public static void main(String[] args) throws IOException {
        // port and data file: args [port] [data file], else -Dstub.port / -Dstub.data (exec.args would
        // also reach the build's android-prepare step), else 8089 and stubs/server/data.json; port 0 = a free port
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8089"));
        String data = args.length > 1 ? args[1] : System.getProperty("stub.data");
        String base = start(port, data == null ? null : Paths.get(data));
        JsonObject user = running.state.data.getAsJsonObject("user");
        System.out.println("Stand-in backend on " + base);
        System.out.println("  apiDomain / partApiDomain : " + base);
        System.out.println("  keycloakBaseUrl           : " + running.keycloakBaseUrl());
        System.out.println("  vanstockBaseAddress       : " + running.vanstockBaseAddress());
        System.out.println("  graylogUrl                : " + running.graylogUrl());
        System.out.println("  sign in as " + user.get("username").getAsString() + " / " + user.get("password").getAsString());
        System.out.println("Ctrl-C stops it.");
        try {
            new java.util.concurrent.CountDownLatch(1).await();
        } catch (InterruptedException e) {
            stop();
        }
    }

    public String baseUrl() {
        return base;
    }

    public String keycloakBaseUrl() {
        return base + KEYCLOAK_PATH;
    }

    public String keycloakResetPasswordUrl() {
        return base + "/auth/realms/master/login-actions/reset-credentials?client_id=account";
    }

    public String vanstockBaseAddress() {
        return base + "/vanstock";
    }

    public String graylogUrl() {
        return base + "/logs";
    }

    public String photoUploadPost() {
        return base + "/document/api/documents";
    }

    /** The user, password and claims the data file names. */
    public JsonObject user() {
        return state.data.getAsJsonObject("user").deepCopy();
    }

    /**
     * The data file's appInfo, which every app-info answer reads: a test changes it in place, e.g.
     * installedVersionExpiresInDays for no, an optional (within five days) or a mandatory (past) update.
     */
    public JsonObject appInfo() {
        return state.data.getAsJsonObject("appInfo");
    }

    /** Bodies the app posted of one kind, oldest first. */
    public synchronized List<JsonElement> received(String kind) {
        return new ArrayList<>(received.getOrDefault(kind, Collections.emptyList()));
    }

    /** Every access token issued so far is refused from now on (401), as after its expiry. */
    public void expireAccessTokens() {
        tokens.expireAccessTokens();
    }

    public void setAccessTokenSeconds(long seconds) {
        tokens.setAccessTokenSeconds(seconds);
    }

    /** The next authorised API request is answered with this status and an error envelope. */
    public synchronized void failNextRequest(int status) {
        failNextStatus = status;
    }

    private BackendServer(int port, JsonObject data) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        state = new BackendState(data);
        tokens = new TokenIssuer(data.getAsJsonObject("user"), data.getAsJsonObject("keycloak"),
                base + "/auth/realms/prod");
        defineRoutes();
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    private static JsonObject loadData(Path dataFile) throws IOException {
        if (dataFile != null) {
            return JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        }
        InputStream in = BackendServer.class.getResourceAsStream("/stubs/backend/data.json");
        if (in == null) {
            return JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP plumbing

    /** One request: path parameters, query, body and the bearer's claims. */
    private static final class Call {
        final HttpExchange exchange;
        final Matcher path;
        final Map<String, String> query;
        final byte[] body;
        JsonObject claims;

        Call(HttpExchange exchange, Matcher path, byte[] body) {
            this.exchange = exchange;
            this.path = path;
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            this.body = body;
        }

        String p(int group) {
            return URLDecoder.decode(path.group(group), StandardCharsets.UTF_8);
        }

        long id(int group) {
            return Long.parseLong(p(group));
        }

        JsonObject json() {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) {
                throw new BadRequest("JSON object expected");
            }
            return e.getAsJsonObject();
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    /** A handler's answer: status, content type and body bytes. */
    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static final class BadRequest extends RuntimeException {
        final int status;

        BadRequest(String message) {
            this(400, message);
        }

        BadRequest(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private interface Handler {
        Reply handle(Call call) throws IOException;
    }

    /** auth: "bearer" (token of this server), "basic" (log sink credentials) or "none". */
    private static final class Route {
        final String method;
        final Pattern path;
        final String auth;
        final Handler handler;

        Route(String method, String path, String auth, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.auth = auth;
            this.handler = handler;
        }
    }

    private void route(String method, String path, String auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            reply = dispatch(exchange, body);
        } catch (BadRequest e) {
            reply = error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            reply = error(500, e.toString());
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        if (reply.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        byte[] bytes = reply.body == null ? new byte[0] : reply.body;
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange, byte[] body) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(exchange.getRequestMethod())) {
                continue;
            }
            Call call = new Call(exchange, m, body);
            if (route.auth.equals("bearer")) {
                call.claims = tokens.bearer(call.header("Authorization"));
                if (call.claims == null) {
                    Reply r = error(401, "Unauthorized");
                    r.headers.put("WWW-Authenticate", "Bearer realm=\"prod\", error=\"invalid_token\"");
                    return r;
                }
                synchronized (this) {
                    if (failNextStatus != 0) {
                        int status = failNextStatus;
                        failNextStatus = 0;
                        return error(status, "Stand-in failure " + status);
                    }
                }
            } else if (route.auth.equals("basic") && !basicAllowed(call.header("Authorization"))) {
                Reply r = new Reply(401, null, null);
                r.headers.put("WWW-Authenticate", "Basic realm=\"logs\"");
                return r;
            }
            synchronized (state) {
                return route.handler.handle(call);
            }
        }
        return pathKnown ? error(405, "Method not allowed") : error(404, "No such resource: " + path);
    }

    private boolean basicAllowed(String header) {
        String expected = "Basic " + Base64.getEncoder().encodeToString(
                state.data.get("logBasicAuth").getAsString().getBytes(StandardCharsets.UTF_8));
        return expected.equals(header);
    }

    private synchronized void keep(String kind, JsonElement body) {
        received.computeIfAbsent(kind, k -> new ArrayList<>()).add(body);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static Reply envelope(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("responseStatus", "OK");
        o.addProperty("message", "");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return json(200, o);
    }

    private static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("responseStatus", "ERROR");
        o.addProperty("message", message);
        o.add("data", JsonNull.INSTANCE);
        return json(status, o);
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply ok() {
        return new Reply(200, null, null);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return form;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static JsonObject link(String href) {
        JsonObject o = new JsonObject();
        o.addProperty("href", href);
        return o;
    }

    private Ticket ticket(long id) {
        Ticket t = state.tickets.get(id);
        if (t == null) {
            throw new BadRequest(404, "Ticket " + id + " not found");
        }
        return t;
    }

    private String username() {
        return state.data.getAsJsonObject("user").get("username").getAsString();
    }

    // ---------------------------------------------------------------------------------------------
    // Endpoints

    private void defineRoutes() {
        String num = "(\\d+)";
        String realm = "/auth/realms/([^/]+)";

        // --- token service (KeycloakApi, relative to keycloakBaseUrl) and the reset page
        route("POST", realm + "/protocol/openid-connect/token", "none", c -> {
            TokenIssuer.Answer a = tokens.token(parseForm(new String(c.body, StandardCharsets.UTF_8)));
            return json(a.status, a.body);
        });
        route("POST", realm + "/protocol/openid-connect/logout", "none", c -> {
            TokenIssuer.Answer a = tokens.logout(parseForm(new String(c.body, StandardCharsets.UTF_8)));
            return a.body == null ? new Reply(a.status, null, null) : json(a.status, a.body);
        });
        route("GET", realm + "/login-actions/reset-credentials", "none", c -> {
            String session = UUID.randomUUID().toString();
            String code = UUID.randomUUID().toString();
            resetSessions.put(session, code);
            String action = base + "/auth/realms/" + c.p(1) + "/login-actions/reset-credentials?session_code=" + code;
            String html = "<!DOCTYPE html><html><body><form id=\"kc-reset-password-form\" action=\"" + action
                    + "\" method=\"post\"><input type=\"text\" id=\"username\" name=\"username\"/>"
                    + "<input type=\"submit\" value=\"Submit\"/></form></body></html>";
            Reply r = new Reply(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            r.headers.put("Set-Cookie", "AUTH_SESSION_ID=" + session + "; Path=/auth/realms/" + c.p(1) + "/; HttpOnly");
            return r;
        });
        route("POST", realm + "/login-actions/reset-credentials", "none", c -> {
            String cookie = c.header("Cookie");
            Matcher m = Pattern.compile("AUTH_SESSION_ID=([^;]+)").matcher(cookie == null ? "" : cookie);
            String code = m.find() ? resetSessions.remove(m.group(1)) : null;
            String username = parseForm(new String(c.body, StandardCharsets.UTF_8)).get("username");
            JsonObject user = state.data.getAsJsonObject("user");
            if (code == null || !code.equals(c.query.get("session_code"))) {
                return new Reply(400, "text/html;charset=UTF-8", "<html><body>Session expired</body></html>".getBytes(StandardCharsets.UTF_8));
            }
            JsonObject request = new JsonObject();
            request.addProperty("username", username);
            request.addProperty("known", user.get("username").getAsString().equals(username)
                    || user.get("email").getAsString().equals(username));
            // Nothing is mailed here: the request, with whether it names the configured user by
            // username or email, is only kept under "passwordReset" for tests to read, whereas
            // Keycloak's reset form sends the user an email with a reset link.
            keep("passwordReset", request);
            // like the real page, the answer does not tell whether the user exists
            return new Reply(200, "text/html;charset=UTF-8",
                    "<html><body>You should receive an email shortly with further instructions.</body></html>".getBytes(StandardCharsets.UTF_8));
        });

        // --- log sink (LogApi, graylogUrl), Basic auth
        route("POST", "/logs/?", "basic", c -> {
            JsonElement body = JsonParser.parseString(new String(c.body, StandardCharsets.UTF_8));
            if (!body.isJsonArray()) {
                throw new BadRequest("JSON array expected");
            }
            for (JsonElement item : body.getAsJsonArray()) {
                state.logs.add(item);
                keep("log", item);
            }
            return ok();
        });

        // --- notifications (FieldServiceApi)
        route("GET", "/notifications/api/resources/systemNotifications/unexpired/unread/FSA", "bearer", c -> {
            JsonArray list = new JsonArray();
            OffsetDateTime now = OffsetDateTime.now();
            for (JsonObject n : state.notifications.values()) {
                if (!n.get("isRead").getAsBoolean()
                        && OffsetDateTime.parse(n.get("displayTo").getAsString(), BackendState.DATE_TIME).isAfter(now)
                        && !OffsetDateTime.parse(n.get("displayFrom").getAsString(), BackendState.DATE_TIME).isAfter(now)) {
                    list.add(n);
                }
            }
            return envelope(list);
        });
        route("PUT", "/notifications/api/resources/systemNotifications/read/" + num, "bearer", c -> {
            JsonObject n = state.notifications.get(c.id(1));
            if (n == null) {
                throw new BadRequest(404, "Notification " + c.p(1) + " not found");
            }
            n.addProperty("isRead", true);
            return ok();
        });

        // --- documents (note files, signatures)
        route("GET", "/document/api/documents/?", "bearer", c -> {
            JsonArray list = new JsonArray();
            String ticketId = c.query.get("ticketId");
            for (Document d : state.documents.values()) {
                if (ticketId == null || ticketId.equals(d.meta.get("ticketId").getAsString())) {
                    list.add(d.meta);
                }
            }
            return envelope(list);
        });
        route("GET", "/document/api/documents/" + num, "bearer", c -> {
            Document d = state.documents.get(c.id(1));
            if (d == null) {
                throw new BadRequest(404, "Document " + c.p(1) + " not found");
            }
            if ("media".equals(c.query.get("alt"))) {
                return new Reply(200, d.contentType, d.data);
            }
            return envelope(d.meta);
        });
        route("POST", "/document/api/documents/?", "bearer", this::postDocument);
        route("POST", "/filehandler/file/?", "bearer", this::postDocument);

        // --- device registration, app info and monitoring
        route("PUT", "/fsa/api/externaldevices/([^/]+)/applications/([^/]+)", "bearer", c -> {
            JsonObject device = state.devices.get(c.p(1));
            if (device == null || !c.p(2).equals(device.get("applicationName").getAsString())) {
                throw new BadRequest(404, "Device " + c.p(1) + " has no application " + c.p(2));
            }
            JsonObject put = c.json();
            keep("appInfo", put);
            device.addProperty("versionNumber", put.get("versionNumber").getAsString());
            return envelope(appInfo(device, put.has("includeBeta") && put.get("includeBeta").getAsBoolean()));
        });
        route("POST", "/fsa/api/externaldevices/applications", "bearer", c -> {
            JsonObject post = c.json();
            if (BackendState.string(post, "mac") == null || BackendState.string(post, "applicationName") == null) {
                throw new BadRequest("mac and applicationName are required");
            }
            keep("deviceRegistration", post);
            state.devices.put(post.get("mac").getAsString(), post.deepCopy());
            return ok();
        });
        route("PUT", "/fsa/api/externaldeviceuser/employee/([^/]+)", "bearer", c -> {
            JsonObject upload = c.json();
            keep("monitoring", upload);
            state.monitoring.computeIfAbsent(c.p(1), k -> new ArrayList<>()).add(upload);
            return ok();
        });

        // --- notes (relative paths under apiDomain)
        route("GET", "/tickets/api/tickets/" + num + "/notes", "bearer", c -> {
            JsonArray list = new JsonArray();
            ticket(c.id(1)).notes.forEach(list::add);
            return envelope(list);
        });
        route("POST", "/tickets/api/tickets/" + num + "/notes", "bearer", c -> {
            Ticket t = ticket(c.id(1));
            JsonObject note = c.json();
            if (BackendState.string(note, "body") == null) {
                throw new BadRequest("not-null property references a null or transient value: body");
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("id", state.nextId());
            stored.addProperty("title", note.has("title") ? BackendState.string(note, "title") : "");
            stored.addProperty("body", note.get("body").getAsString());
            String created = BackendState.string(note, "created");
            stored.addProperty("created", created == null || created.isEmpty() ? BackendState.now() : created);
            String cuser = BackendState.string(note, "cuser");
            stored.addProperty("cuser", cuser == null || cuser.isEmpty() ? username() : cuser);
            stored.addProperty("private", note.has("private") && note.get("private").getAsBoolean());
            t.notes.add(stored);
            keep("note", note);
            return ok();
        });
        route("GET", "/tickets/api/tickets/" + num + "/notes/" + num + "/delete", "bearer", c -> {
            long noteId = c.id(2);
            if (!ticket(c.id(1)).notes.removeIf(n -> n.get("id").getAsLong() == noteId)) {
                throw new BadRequest(404, "Note " + noteId + " not found");
            }
            keep("noteDelete", JsonParser.parseString("{\"noteId\":" + noteId + "}"));
            return ok();
        });

        // --- tickets (TicketApi)
        route("GET", "/tickets/api/tickets/engineers/([^/]+)/creation", "bearer", c -> {
            String type = c.query.getOrDefault("type", "REPORTING_FORM");
            JsonArray list = new JsonArray();
            if (type.equals("REPORTING_FORM") || type.equals("REPORTING_AND_QUICK_REPORTING")) {
                LocalDate start = c.query.containsKey("start") ? LocalDate.parse(c.query.get("start").substring(0, 10)) : null;
                LocalDate end = c.query.containsKey("end") ? LocalDate.parse(c.query.get("end").substring(0, 10)) : null;
                for (Ticket t : state.dispatched(c.p(1), start, end)) {
                    list.add(container(t));
                }
            }
            if (type.equals("QUICK_REPORTING") || type.equals("REPORTING_AND_QUICK_REPORTING")) {
                for (JsonObject q : state.quickReporting.values()) {
                    list.add(quickContainer(q));
                }
            } else if (!type.equals("REPORTING_FORM")) {
                throw new BadRequest("Unknown type " + type);
            }
            return envelope(list);
        });
        route("GET", "/tickets/api/tickets/" + num, "bearer", c -> envelope(ticket(c.id(1)).raw));
        route("GET", "/tickets/api/tickets/" + num + "/history", "bearer", c -> envelope(ticket(c.id(1)).history));
        route("GET", "/tickets/api/tickets/" + num + "/deviceHistory", "bearer", c -> envelope(ticket(c.id(1)).deviceHistory));
        route("GET", "/tickets/api/tickets/" + num + "/reportingParts", "bearer", c -> envelope(ticket(c.id(1)).reportingParts));
        route("POST", "/tickets/api/tickets/" + num + "/form", "bearer", c -> {
            Ticket t = ticket(c.id(1));
            JsonObject report = c.json();
            JsonObject posted = BackendState.obj(report, "ticket");
            if (posted == null) {
                throw new BadRequest("not-null property references a null or transient value: ticket");
            }
            posted = posted.deepCopy();
            posted.addProperty("id", t.id);
            t.raw = posted;
            t.reports.add(report);
            t.version = System.currentTimeMillis();
            keep("report", report);
            return ok();
        });
        route("GET", "/tickets/api/projects/" + num + "/ticket", "bearer", c -> envelope(quick(c.id(1)).getAsJsonObject("raw")));
        route("POST", "/tickets/api/projects/" + num + "/form", "bearer", c -> {
            JsonObject q = quick(c.id(1));
            JsonObject report = c.json();
            JsonObject posted = BackendState.obj(report, "ticket");
            if (posted == null) {
                throw new BadRequest("not-null property references a null or transient value: ticket");
            }
            long id = state.nextId();
            long cni = 7300000 + id % 100000;
            JsonObject raw = posted.deepCopy();
            raw.addProperty("id", id);
            raw.addProperty("cni", cni);
            raw.add("project", q.getAsJsonObject("raw").get("project"));
            String engineer = c.claims.get("employee_number").getAsString();
            Ticket t = new Ticket(id, engineer, null, null, null, q.get("formId").getAsLong(), q.getAsJsonArray("dataProviders"),
                    raw, new JsonArray(), new JsonArray(), new JsonArray());
            t.reports.add(report);
            state.tickets.put(id, t);
            keep("quickReport", report);
            JsonObject ref = new JsonObject();
            ref.add("_links", ticketLinks(t));
            ref.addProperty("ticketId", id);
            ref.addProperty("cni", cni);
            return envelope(ref);
        });
        route("GET", "/tickets/api/forms/" + num, "bearer", c -> envelope(form(c.id(1)).get("template")));
        route("GET", "/tickets/api/forms/" + num + "/translations", "bearer", c -> envelope(form(c.id(1)).get("translations")));
        route("GET", "/tickets/api/forms/" + num + "/dataModel", "bearer", c -> envelope(form(c.id(1)).get("dataModel")));
        route("GET", "/tickets/api/dataproviders/" + num, "bearer", c -> {
            JsonObject dp = state.dataProviders.get(c.id(1));
            if (dp == null) {
                throw new BadRequest(404, "Data provider " + c.p(1) + " not found");
            }
            return envelope(dp.get("items"));
        });
        route("GET", "/tickets/api/invoicing/billingExceptionReasons", "bearer", c -> envelope(state.billingExceptionReasons));
        route("POST", "/tickets/api/tickets/" + num + "/infos", "bearer", c -> {
            Ticket t = ticket(c.id(1));
            JsonObject in = c.json();
            JsonObject info = new JsonObject();
            info.addProperty("active", true);
            JsonObject type = new JsonObject();
            type.addProperty("enumeration", BackendState.string(in, "infoTypeEnum"));
            info.add("infoTypeConstant", type);
            info.addProperty("message", BackendState.string(in, "message"));
            info.addProperty("created", BackendState.now());
            BackendState.array(t.raw, "infos").add(info);
            t.version = System.currentTimeMillis();
            keep("info", in);
            return ok();
        });
        route("POST", "/tickets/api/resources/tickets/" + num + "/timelogs", "bearer", c -> {
            Ticket t = ticket(c.id(1));
            JsonObject in = c.json();
            JsonObject log = new JsonObject();
            log.addProperty("id", state.nextId());
            JsonObject constant = new JsonObject();
            constant.addProperty("enumeration", BackendState.string(in, "constantEnumeration"));
            JsonObject category = new JsonObject();
            category.addProperty("enumeration", BackendState.string(in, "categoryEnumeration"));
            constant.add("category", category);
            log.add("constant", constant);
            log.addProperty("cuser", username());
            log.addProperty("timestamp", BackendState.string(in, "timestamp"));
            BackendState.array(t.raw, "timelogs").add(log);
            t.version = System.currentTimeMillis();
            keep("timelog", in);
            return ok();
        });
        route("POST", "/tickets/api/tickets/" + num + "/appstatus", "bearer", c -> {
            Ticket t = ticket(c.id(1));
            JsonObject in = c.json();
            if (BackendState.string(in, "appStatus") == null) {
                throw new BadRequest("appStatus is required");
            }
            t.appStatus.add(in);
            keep("appstatus", in);
            return ok();
        });
        route("POST", "/tickets/api/invoicing/add/" + num, "bearer", c -> {
            Ticket t = ticket(c.id(1));
            JsonObject in = c.json();
            if (BackendState.obj(in, "exceptionConstant") == null) {
                throw new BadRequest("not-null property references a null or transient value: exceptionConstant");
            }
            JsonArray invoicings = BackendState.array(t.raw, "invoicings");
            if (invoicings.size() == 0) {
                JsonObject invoicing = new JsonObject();
                invoicing.addProperty("id", state.nextId());
                invoicing.addProperty("chargeable", true);
                invoicing.addProperty("paid", false);
                invoicing.addProperty("charged", false);
                invoicing.addProperty("payable", false);
                invoicings.add(invoicing);
            }
            JsonArray exceptions = BackendState.array(invoicings.get(0).getAsJsonObject(), "invoicingExceptions");
            JsonObject exception = new JsonObject();
            exception.addProperty("id", state.nextId());
            exception.add("exceptionConstant", in.get("exceptionConstant"));
            exception.addProperty("comment", BackendState.string(in, "comment"));
            exception.addProperty("isMainException", exceptions.size() == 0);
            exception.addProperty("cuser", username());
            exception.addProperty("created", BackendState.now());
            exceptions.add(exception);
            t.version = System.currentTimeMillis();
            keep("billingException", in);
            return ok();
        });

        // --- parts and carriers (PartsApi, CarriersApi on partApiDomain)
        route("GET", "/parts/getCarrierConfiguration/?", "bearer", c -> envelope(GSON.toJsonTree(state.carriers)));
        route("GET", "/parts/getCarrierConfiguration/([^/]+)", "bearer", c -> {
            String ids = c.p(1).trim();
            if (ids.matches("\\d+")) {
                JsonObject carrier = state.carrier(Long.parseLong(ids));
                if (carrier == null) {
                    throw new BadRequest(404, "Carrier " + ids + " not found");
                }
                return envelope(carrier);
            }
            JsonArray list = new JsonArray();
            for (String id : ids.replaceAll("[\\[\\]\\s]", "").split(",")) {
                JsonObject carrier = id.matches("\\d+") ? state.carrier(Long.parseLong(id)) : null;
                if (carrier != null) {
                    list.add(carrier);
                }
            }
            return envelope(list);
        });
        route("GET", "/parts/([^/]+)/getPartStatus", "bearer", c -> envelope(GSON.toJsonTree(state.partsOf(c.p(1)))));
        route("POST", "/parts/([^/]+)/submitPartReceived", "bearer", c -> {
            JsonObject in = c.json();
            String status = BackendState.string(in, "status");
            if (status == null || !status.matches("UndefinedStatus|SentToEngineer|ReceivedByEngineer|NotReceivedByEngineer|ReturnedByEngineer")) {
                throw new BadRequest("Unknown status " + status);
            }
            for (JsonObject part : engineerParts(c.p(1), in)) {
                BackendState.obj(part, "partStatus").addProperty("status", status);
                // the received flag follows the confirmed status (null again once the confirmation is undone)
                part.add("erhalten", status.equals("ReceivedByEngineer") ? new JsonPrimitive(true)
                        : status.equals("NotReceivedByEngineer") ? new JsonPrimitive(false) : JsonNull.INSTANCE);
                part.addProperty("statusDate", BackendState.string(in, "statusDate"));
                part.add("undoDate", in.get("undoDate"));
            }
            keep("partReceived", in);
            return ok();
        });
        route("POST", "/parts/([^/]+)/submitPartReturned", "bearer", c -> {
            JsonObject in = c.json();
            JsonObject tracking = BackendState.obj(in, "trackingRef");
            if (tracking == null || state.carrier(tracking.get("carrier_id").getAsLong()) == null) {
                throw new BadRequest("Unknown carrier");
            }
            // the part keeps its return as the app stores it: the carrier and its field values by field id
            JsonObject kept = new JsonObject(), values = new JsonObject();
            kept.add("carrier_id", tracking.get("carrier_id"));
            kept.add("parameters", values);
            for (JsonElement parameter : tracking.getAsJsonArray("parameters")) {
                values.add(parameter.getAsJsonObject().get("id").getAsString(), parameter.getAsJsonObject().get("value"));
            }
            for (JsonObject part : engineerParts(c.p(1), in)) {
                BackendState.obj(part, "partStatus").addProperty("status", "ReturnedByEngineer");
                part.addProperty("dateReturned", BackendState.string(in, "dateReturned"));
                part.addProperty("statusDate", BackendState.string(in, "dateReturned"));
                part.add("trackingRef", kept);
            }
            keep("partReturned", in);
            return ok();
        });

        // --- van stock (vanstockBaseAddress = <base>/vanstock); raw bodies, errors as string arrays
        route("GET", "/vanstock/?", "bearer", c -> json(200, GSON.toJsonTree(state.vanStockOf(c.query.getOrDefault("engineerId", "")))));
        route("POST", "/vanstock/parts/([^/]+)", "bearer", c -> {
            JsonObject in = c.json();
            JsonObject entry = stockEntry(BackendState.string(in, "engineerId"), c.p(1));
            if (entry == null) {
                return json(400, stringArray("Part was not updated1"));
            }
            entry.addProperty("Status", "CONFIRMED");
            entry.addProperty("LagerOrtExt", BackendState.string(in, "lagerOrtExt"));
            keep("vanStockConfirmation", in);
            return ok();
        });
        route("POST", "/vanstock/sparepart/?", "bearer", c -> {
            JsonObject in = c.json();
            String engineer = BackendState.string(in, "engineerId");
            JsonObject entry = stockEntry(engineer, BackendState.string(in, "partId"));
            if (entry == null) {
                return json(400, stringArray("Part was not updated3"));
            }
            state.vanStock.get(engineer).remove(entry);
            JsonObject used = in.deepCopy();
            used.add("entry", entry);
            state.usedSpares.add(used);
            keep("usedSpare", in);
            return ok();
        });
    }

    /** Document upload: multipart (resource, ticketId, fileName) or a JSON signature upload. */
    private Reply postDocument(Call c) {
        String contentType = c.header("Content-Type");
        long ticketId;
        String filename;
        String mime;
        byte[] data;
        if (contentType != null && contentType.startsWith("multipart/")) {
            Map<String, Multipart.Part> parts = Multipart.parse(contentType, c.body);
            if (parts == null || !parts.containsKey("resource") || !parts.containsKey("ticketId")) {
                throw new BadRequest("multipart parts resource and ticketId are required");
            }
            Multipart.Part resource = parts.get("resource");
            String ticketText = parts.get("ticketId").text().trim();
            if (!ticketText.matches("\\d+")) {
                throw new BadRequest("ticketId must be a number");
            }
            ticketId = Long.parseLong(ticketText);
            filename = parts.containsKey("fileName") ? parts.get("fileName").text() : resource.filename;
            // the app labels the file part multipart/form-data: the file name tells the real type
            mime = resource.contentType == null || resource.contentType.startsWith("multipart/")
                    ? URLConnection.guessContentTypeFromName(filename) : resource.contentType;
            mime = mime == null ? "application/octet-stream" : mime;
            data = resource.data;
            keep("documentUpload", JsonParser.parseString("{\"ticketId\":" + ticketId + "}"));
        } else {
            JsonObject signature = c.json();
            String content = BackendState.string(signature, "content");
            if (content == null || BackendState.string(signature, "ticketId") == null) {
                throw new BadRequest("content and ticketId are required");
            }
            ticketId = signature.get("ticketId").getAsLong();
            filename = BackendState.string(signature, "documentType") + "." + BackendState.string(signature, "fileType");
            mime = BackendState.string(signature, "mimeType");
            data = Base64.getMimeDecoder().decode(content);
            keep("signature", signature);
        }
        ticket(ticketId);
        long id = state.nextId();
        JsonObject meta = new JsonObject();
        meta.addProperty("id", id);
        meta.addProperty("ticketId", ticketId);
        meta.addProperty("filename", filename);
        meta.addProperty("categoryIt", 0);
        meta.addProperty("userId", tokens.employeeNumber());
        meta.addProperty("userName", username());
        meta.addProperty("updatedAt", BackendState.now());
        meta.addProperty("createdAt", BackendState.now());
        state.documents.put(id, new Document(meta, mime, data));
        JsonObject location = new JsonObject();
        location.addProperty("Location", base + "/document/api/documents/" + id);
        return envelope(location);
    }

    private JsonObject appInfo(JsonObject device, boolean includeBeta) {
        JsonObject conf = state.data.getAsJsonObject("appInfo");
        LocalDate today = LocalDate.now();
        JsonObject info = new JsonObject();
        info.addProperty("installedVersion", device.get("versionNumber").getAsString());
        info.addProperty("installedVersionExpiresOn",
                BackendState.format(today.plusDays(conf.get("installedVersionExpiresInDays").getAsLong()).atStartOfDay()));
        info.addProperty("mostRecentVersion", conf.get(includeBeta ? "mostRecentBetaVersion" : "mostRecentVersion").getAsString());
        info.addProperty("mostRecentExpiresOn",
                BackendState.format(today.plusDays(conf.get("mostRecentExpiresInDays").getAsLong()).atStartOfDay()));
        info.addProperty("changelog", conf.get("changelog").getAsString());
        info.addProperty("downloadUrl", conf.get("downloadUrl").getAsString());
        info.addProperty("downloadSize", conf.get("downloadSize").getAsInt());
        info.addProperty("isBeta", includeBeta);
        info.addProperty("loglevel", conf.get("loglevel").getAsInt());
        return info;
    }

    private JsonObject form(long id) {
        JsonObject form = state.forms.get(id);
        if (form == null) {
            throw new BadRequest(404, "Form " + id + " not found");
        }
        return form;
    }

    private JsonObject quick(long projectId) {
        JsonObject q = state.quickReporting.get(projectId);
        if (q == null) {
            throw new BadRequest(404, "Project " + projectId + " has no quick reporting");
        }
        return q;
    }

    private List<JsonObject> engineerParts(String engineerId, JsonObject in) {
        JsonArray idents = in.getAsJsonArray("posIdentList");
        if (idents == null || idents.size() == 0) {
            throw new BadRequest("posIdentList is required");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement ident : idents) {
            JsonObject match = null;
            for (JsonObject part : state.partsOf(engineerId)) {
                if (part.get("posIdent").getAsString().equals(ident.getAsString())) {
                    match = part;
                }
            }
            if (match == null) {
                throw new BadRequest(404, "Part " + ident.getAsString() + " not found for engineer " + engineerId);
            }
            found.add(match);
        }
        return found;
    }

    private JsonObject stockEntry(String engineerId, String entryIdent) {
        for (JsonObject entry : state.vanStockOf(engineerId == null ? "" : engineerId)) {
            if (entry.get("EntryIdent").getAsString().equals(entryIdent)) {
                return entry;
            }
        }
        return null;
    }

    private static JsonArray stringArray(String text) {
        JsonArray a = new JsonArray();
        a.add(text);
        return a;
    }

    private JsonObject ticketLinks(Ticket t) {
        String self = base + "/tickets/api/tickets/" + t.id;
        JsonObject links = new JsonObject();
        links.add("self", link(self + "?v=" + t.version));
        links.add("postTicketForm", link(self + "/form"));
        links.add("reportingParts", link(self + "/reportingParts"));
        links.add("deviceHistory", link(self + "/deviceHistory"));
        links.add("history", link(self + "/history"));
        return links;
    }

    private JsonObject formHeader(long formId) {
        String self = base + "/tickets/api/forms/" + formId;
        JsonObject links = new JsonObject();
        links.add("self", link(self));
        links.add("translations", link(self + "/translations"));
        links.add("dataModel", link(self + "/dataModel"));
        JsonObject form = new JsonObject();
        form.addProperty("id", formId);
        form.add("_links", links);
        return form;
    }

    private JsonArray dataProviderHeaders(JsonArray ids, String query) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject dp = state.dataProviders.get(id.getAsLong());
            JsonObject self = link(base + "/tickets/api/dataproviders/" + id.getAsLong() + query);
            self.addProperty("templated", false);
            JsonObject links = new JsonObject();
            links.add("self", self);
            JsonObject header = new JsonObject();
            header.addProperty("dataProviderConfigId", id.getAsLong());
            header.add("_links", links);
            header.add("inputs", dp.get("inputs"));
            header.add("outputs", dp.get("outputs"));
            header.addProperty("isExecutable", dp.get("isExecutable").getAsBoolean());
            list.add(header);
        }
        return list;
    }

    private JsonObject container(Ticket t) {
        JsonObject header = new JsonObject();
        header.addProperty("id", t.id);
        header.addProperty("dispatchedFrom", t.dispatchedFrom());
        header.addProperty("dispatchedTo", t.dispatchedTo());
        header.addProperty("project", t.projectName());
        header.add("_links", ticketLinks(t));
        JsonObject container = new JsonObject();
        container.addProperty("type", "REPORT");
        container.add("dataproviders", dataProviderHeaders(t.dataProviders, "?ticketId=" + t.id));
        container.add("form", formHeader(t.formId));
        container.add("ticket", header);
        return container;
    }

    private JsonObject quickContainer(JsonObject q) {
        long projectId = q.get("projectId").getAsLong();
        String project = base + "/tickets/api/projects/" + projectId;
        JsonObject links = new JsonObject();
        links.add("self", link(project + "/ticket?v=" + System.currentTimeMillis()));
        links.add("postTicketForm", link(project + "/form"));
        JsonObject header = new JsonObject();
        header.addProperty("id", projectId);
        header.addProperty("project", q.getAsJsonObject("raw").getAsJsonObject("project").get("name").getAsString());
        header.add("_links", links);
        JsonObject container = new JsonObject();
        container.addProperty("type", "CREATE");
        container.add("dataproviders", dataProviderHeaders(q.getAsJsonArray("dataProviders"), "?projectId=" + projectId));
        container.add("form", formHeader(q.get("formId").getAsLong()));
        container.add("ticket", header);
        return container;
    }
}
