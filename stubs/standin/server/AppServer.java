// Small stand-in for the app's own server and its download servers, which can't be had. It speaks
// the app's protocol (com.dordario.ev.network.NetworkService, as unnamed.TicketApiClient uses it)
// on this machine only, reads and writes the encrypted values with the app's own Crypto, keeps what
// it is sent in memory (or a folder it is given), and serves the files it is given.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's server on the loopback interface.
 *
 * <pre>
 * AppServer server = new AppServer().start(0);     // 0 = any free port
 * server.getApiBaseUrl();        // http://127.0.0.1:PORT/api/  (Retrofit base URL)
 * server.getDownloadBaseUrl();   // http://127.0.0.1:PORT/dl/   (download server)
 * server.state() ...             // status values, FAQ, accounts, purchases, tickets, backups
 * server.files() ...             // book databases, pack zips, other files
 * server.remoteConfigValues();   // api_servers / api_servers_api16 (encrypted), app_versions
 * server.stop();
 * </pre>
 *
 * API (relative to the api base URL; "enc{...}" is JSON encrypted with the app's Crypto, as
 * AppUtils.encryptJson makes it):
 * <ul>
 * <li>GET cv?v=enc{v,id,uid?,device_id,time,locale}: status JSON (VersionsResponse keys), "id" echoed.</li>
 * <li>GET ghc?t=0&amp;v=N: {items, message, version} from the FAQ held.</li>
 * <li>GET gsa?s=ID&amp;v=SDK: {id: ID, api_servers: enc[urls], download_servers: enc[urls], version}.</li>
 * <li>POST ru {u}: {status 0, data: number of accounts with that name}.</li>
 * <li>POST ua {t, d, e?}: account events; d is the user's profile (enc{...}, or plain JSON);
 *     answer {id (echoed), name, email, phone, avatar, token, verified, purchase_data, products}.</li>
 * <li>POST cp {d: enc{id?, uid, token, purchases?} or enc{type:"checkToken", token, uid}}:
 *     purchase check {id, status, purchases, token}.</li>
 * <li>POST gtl {d: enc{uid?, device_id}}: [tickets]; gtd {d: enc{ticket_id, ...}}: ticket with
 *     messages_json; snt {d: enc{ticket_type, ticket_subject, message_json, user_data, ...}}: the
 *     new ticket; snm {d: enc{ticket_id, message_json, fcm_id, ...}}: the ticket (a closed one with error, is_rejected).</li>
 * <li>POST sud multipart (description = {d: enc{uid, device_id}}, file part userDb):
 *     {status 0, data: number of backups held}; status -1 unknown user, -2 no purchase, -3 no file.</li>
 * </ul>
 * Download server (relative to the download base URL), GET and HEAD with Range:
 * <ul>
 * <li>PATH (or files/PATH): a file given with files().putFile or under a served folder (packs:
 *     sounds/N.zip, pictures/N.zip, as the app's BackupUris asks for them).</li>
 * <li>books?d=enc{uid, token, device, book, ...} and update?d=...: the book's database when the
 *     account holds that book (books: in the language translation_code where that translation is
 *     held); otherwise 200 with JSON {status, code, message}. With translation_mode, book 1's
 *     translation goes to anyone.</li>
 * <li>library?d=enc{uid}: the account's newest uploaded backup (from sud).</li>
 * </ul>
 * Also GET /help: the FAQ as a web page (the default help URL).
 */
public final class AppServer implements AutoCloseable {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final PayloadCodec codec;
    private final ServerState state = new ServerState();
    private final FileStore files = new FileStore();
    private HttpServer http;
    private ExecutorService executor;
    private List<String> apiServerUrls;
    private List<String> downloadServerUrls;

    /** A server that uses the app's own Crypto for the encrypted values. */
    public AppServer() {
        this(PayloadCodec.APP);
    }

    public AppServer(PayloadCodec codec) {
        this.codec = codec;
    }

    // =====================================================================================
    // Start, stop, addresses
    // =====================================================================================

    /** Starts on 127.0.0.1 at port (0 = a free port). */
    public synchronized AppServer start(int port) throws IOException {
        if (http != null) {
            throw new IllegalStateException("already started");
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handleApi);
        server.createContext("/dl/", this::handleDownload);
        server.createContext("/help", this::handleHelp);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-app-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        http = server;
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
            executor.shutdownNow();
            executor = null;
        }
    }

    @Override
    public void close() {
        stop();
    }

    public synchronized boolean isRunning() {
        return http != null;
    }

    public synchronized int getPort() {
        if (http == null) {
            throw new IllegalStateException("not started");
        }
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The base URL of the API (what the app's stored api server list holds). */
    public String getApiBaseUrl() {
        return getBaseUrl() + "api/";
    }

    /** The base URL of the download server (what the app's stored download server list holds). */
    public String getDownloadBaseUrl() {
        return getBaseUrl() + "dl/";
    }

    public ServerState state() {
        return state;
    }

    public FileStore files() {
        return files;
    }

    // =====================================================================================
    // Server lists the app stores
    // =====================================================================================

    /** The api server list this server hands out; by default just its own api base URL. */
    public synchronized List<String> getApiServerUrls() {
        return apiServerUrls != null ? new ArrayList<>(apiServerUrls) : Collections.singletonList(getApiBaseUrl());
    }

    /** Sets the api server list (e.g. an unreachable address first, to see the app move on). */
    public synchronized void setApiServerUrls(List<String> urls) {
        apiServerUrls = urls != null ? new ArrayList<>(urls) : null;
    }

    public synchronized List<String> getDownloadServerUrls() {
        return downloadServerUrls != null ? new ArrayList<>(downloadServerUrls) : Collections.singletonList(getDownloadBaseUrl());
    }

    public synchronized void setDownloadServerUrls(List<String> urls) {
        downloadServerUrls = urls != null ? new ArrayList<>(urls) : null;
    }

    /** The api server list as the app stores it: its JSON, encrypted with the app's Crypto. */
    public String encryptedApiServers() {
        return codec.encrypt(GSON.toJson(getApiServerUrls()));
    }

    public String encryptedDownloadServers() {
        return codec.encrypt(GSON.toJson(getDownloadServerUrls()));
    }

    /**
     * The Remote Config values that point the app at this server: api_servers and
     * api_servers_api16, each the encrypted api server list, and app_versions, the status values
     * that cv gives every installation alike (as plain JSON; its "app" tells of no newer version).
     */
    public Map<String, String> remoteConfigValues() {
        Map<String, String> values = new LinkedHashMap<>();
        String servers = encryptedApiServers();
        values.put("api_servers", servers);
        values.put("api_servers_api16", servers);
        values.put("app_versions", GSON.toJson(status(state.getLatestAppVersion())));
        return values;
    }

    /** Encrypts text with the codec the server uses (for tests that build payloads by hand). */
    public String encrypt(String text) {
        return codec.encrypt(text);
    }

    public String decrypt(String encrypted) {
        return codec.decrypt(encrypted);
    }

    // =====================================================================================
    // API
    // =====================================================================================

    private void handleApi(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        String method = exchange.getRequestMethod().toUpperCase();
        int status;
        try {
            Reply reply = routeApi(method, path, exchange);
            status = reply.send(exchange);
        } catch (BadRequest e) {
            status = Reply.error(e.status, e.getMessage()).send(exchange);
        } catch (Exception e) {
            status = Reply.error(500, String.valueOf(e)).send(exchange);
        }
        state.logRequest(method, exchange.getRequestURI().getPath(), status);
    }

    private Reply routeApi(String method, String path, HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (method.equals("GET")) {
            switch (path) {
                case "cv": return checkVersions(query);
                case "ghc": return helpContent(query);
                case "gsa": return serverAddresses(query);
                default: break;
            }
        } else if (method.equals("POST")) {
            if (path.equals("sud")) {
                return uploadDatabase(exchange);
            }
            JsonObject body = jsonBody(exchange);
            switch (path) {
                case "ru": return userLookup(body);
                case "ua": return accountEvent(body);
                case "cp": return checkPurchases(body);
                case "gtl": return ticketList(body);
                case "gtd": return ticketDetail(body);
                case "snt": return newTicket(body);
                case "snm": return newMessage(body);
                default: break;
            }
        }
        throw new BadRequest(404, "no such call: " + method + " " + path);
    }

    /** GET cv: the status of the app and the server, for the installation that asks. */
    private Reply checkVersions(Map<String, String> query) {
        JsonObject p = decryptObject(query.get("v"));
        String id = str(p, "id");
        if (id == null) {
            throw new BadRequest(400, "token without id");
        }
        int appVersion = integer(p, "v", 0);
        String uid = emptyToNull(str(p, "uid"));
        String deviceId = str(p, "device_id");
        long clientTime = longValue(p, "time", 0L);
        state.recordDevice(deviceId != null ? deviceId : "", uid, str(p, "locale"), appVersion, clientTime);

        JsonObject out = status(appVersion);
        out.addProperty("id", id);
        out.addProperty("time_error", clientTime > 0 && Math.abs(System.currentTimeMillis() - clientTime) > state.getTimeToleranceMillis());
        JsonArray unread = new JsonArray();
        for (ServerState.Ticket ticket : state.ticketsOf(uid, deviceId)) {
            synchronized (state) {
                if (!ticket.readByUser) {
                    unread.add(String.valueOf(ticket.id));
                }
            }
        }
        out.add("unread_tickets", unread);
        ServerState.Account account = state.getAccount(uid);
        if (account != null) {
            out.add("purchaseList", state.purchasesOf(account));
        }
        if (state.getShouldRate() != null) {
            out.addProperty("should_rate", state.getShouldRate());
        }
        if (state.getEventLogged() != null) {
            out.addProperty("eventLogged", state.getEventLogged());
        }
        for (Map.Entry<String, JsonElement> e : state.getStatusValues().entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
        return Reply.json(out);
    }

    /** The status values of cv that are the same for every installation of appVersion. */
    private JsonObject status(int appVersion) {
        JsonObject out = new JsonObject();
        out.addProperty("maintenance", state.isMaintenance());
        out.addProperty("app", appVersion < state.getLatestAppVersion() ? 1 : 0);
        out.addProperty("app_force", appVersion < state.getMinimumAppVersion());
        out.addProperty("help", state.getHelpVersion());
        out.add("books", GSON.toJsonTree(state.getBookVersions()));
        out.addProperty("server", state.getServerAddressVersion());
        out.addProperty("helpUrl", state.getHelpUrl() != null ? state.getHelpUrl() : getBaseUrl() + "help");
        out.addProperty("facebook_login", state.isFacebookLogin());
        out.addProperty("optional_verify", state.isOptionalVerify());
        return out;
    }

    /** GET ghc: the FAQ held. */
    private Reply helpContent(Map<String, String> query) {
        JsonObject out = new JsonObject();
        JsonArray items = new JsonArray();
        for (JsonObject item : state.getFaqItems()) {
            items.add(item);
        }
        out.add("items", items);
        out.addProperty("message", state.getFaqMessage());
        out.addProperty("version", state.getHelpVersion());
        return Reply.json(out);
    }

    /** GET gsa: the server lists, encrypted as the app stores them, with the request id echoed. */
    private Reply serverAddresses(Map<String, String> query) {
        String id = query.get("s");
        if (id == null || id.isEmpty()) {
            throw new BadRequest(400, "no request id");
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("api_servers", encryptedApiServers());
        out.addProperty("download_servers", encryptedDownloadServers());
        out.addProperty("version", state.getServerAddressVersion());
        return Reply.json(out);
    }

    /** POST ru: how many accounts carry the user name. */
    private Reply userLookup(JsonObject body) {
        JsonObject out = new JsonObject();
        out.addProperty("status", 0);
        out.addProperty("data", state.countAccountsNamed(str(body, "u")));
        return Reply.json(out);
    }

    /**
     * POST ua: an account event. t = 9 looks up the e-mail; 1, 2, 8, 11 sign in (the account is
     * made on first sign-in, once the app's sign-in service has passed: e = FireBaseSuccess, or
     * sign-up 2); 6 and 10 update the profile. The answer is the app's AuthResponse: {id (the
     * profile's uid echoed), code (0 done, -3 no such account), result (the account; for 9 only
     * the e-mail found, empty when none)}.
     */
    private Reply accountEvent(JsonObject body) {
        int type = integer(body, "t", -1);
        String d = str(body, "d");
        JsonObject profile = d == null ? new JsonObject() : decryptObjectOrJson(d);
        String requestId = firstString(profile, "id", "uid");
        String echo = requestId != null ? requestId : "";
        String email = str(profile, "email");
        String name = str(profile, "name");
        boolean signInPassed = "FireBaseSuccess".equals(str(body, "e"));

        ServerState.Account account;
        synchronized (state) {
            account = requestId != null ? state.getAccount(requestId) : null;
            switch (type) {
                case 9: // e-mail lookup: answers the e-mail only when an account holds it
                    account = state.findAccountByEmail(email);
                    JsonObject found = new JsonObject();
                    found.addProperty("id", echo);
                    found.addProperty("email", account != null ? account.email : "");
                    return authAnswer(echo, 0, found);
                case 1:
                case 2:
                case 8:
                case 11:
                    if (account == null && email != null) {
                        account = state.findAccountByEmail(email);
                    }
                    if (account == null) {
                        if (requestId == null || !(signInPassed || type == 2)) {
                            return authAnswer(echo, -3, null);
                        }
                        account = state.addAccount(requestId, email, name);
                    }
                    applyProfile(account, profile);
                    state.issueToken(account);
                    break;
                case 6:
                case 10:
                    if (account == null) {
                        return authAnswer(echo, -3, null);
                    }
                    applyProfile(account, profile);
                    break;
                default:
                    throw new BadRequest(400, "unknown event type " + type);
            }
            account.lastEventType = type;
            String device = firstString(profile, "device_id", "device");
            if (device != null) {
                account.devices.add(device);
            }
            return authAnswer(echo, 0, accountJson(account, requestId));
        }
    }

    private static Reply authAnswer(String echo, int code, JsonObject result) {
        JsonObject out = new JsonObject();
        out.addProperty("id", echo);
        out.addProperty("code", code);
        if (result != null) {
            out.add("result", result);
        }
        return Reply.json(out);
    }

    private static void applyProfile(ServerState.Account account, JsonObject profile) {
        String email = str(profile, "email");
        String name = str(profile, "name");
        String phone = str(profile, "phone");
        String avatar = str(profile, "avatar");
        if (email != null && !email.isEmpty()) account.email = email;
        if (name != null && !name.isEmpty()) account.name = name;
        if (phone != null) account.phone = phone;
        if (avatar != null) account.avatar = avatar;
        if (profile.has("verified")) account.verified = bool(profile, "verified");
    }

    private JsonObject accountJson(ServerState.Account account, String requestId) {
        JsonObject out = new JsonObject();
        out.addProperty("id", requestId != null ? requestId : account.id);
        out.addProperty("uid", account.id);
        out.addProperty("name", account.name);
        out.addProperty("email", account.email);
        out.addProperty("phone", account.phone);
        out.addProperty("avatar", account.avatar);
        out.addProperty("token", account.token);
        out.addProperty("verified", account.verified);
        JsonArray purchases = state.purchasesOf(account);
        out.addProperty("purchase_data", GSON.toJson(purchases));
        out.add("products", purchases);
        return out;
    }

    /**
     * POST cp: the purchase check. The server is the authority: it answers with the purchases it
     * holds for the signed-in account (status 0), or 2 when it holds none; purchases the app sends
     * are not taken on trust. A restore code (type checkToken) that the operator issued adds its
     * purchase. Status -1: unknown account, -5: session token does not match, -4: unknown code.
     */
    private Reply checkPurchases(JsonObject body) {
        JsonObject p = decryptObject(str(body, "d"));
        // The app sends a restore code as the one item of "purchases": {type: checkToken, token}.
        JsonObject code = p;
        if (p.has("purchases") && p.get("purchases").isJsonArray() && p.getAsJsonArray("purchases").size() == 1
                && p.getAsJsonArray("purchases").get(0).isJsonObject()
                && "checkToken".equals(str(p.getAsJsonArray("purchases").get(0).getAsJsonObject(), "type"))) {
            code = p.getAsJsonArray("purchases").get(0).getAsJsonObject();
        }
        JsonObject out = new JsonObject();
        String echo = str(p, "id");
        if (echo != null) {
            out.addProperty("id", echo);
        }
        synchronized (state) {
            ServerState.Account account = state.getAccount(firstString(p, "uid", "user_id"));
            int status;
            if (account == null) {
                status = -1;
            } else if ("checkToken".equals(str(code, "type"))) {
                String token = str(code, "token");
                status = token != null && state.redeemRestoreToken(token, account) ? 0 : -4;
                out.addProperty("token", token != null ? token : "");
            } else if (!account.token.isEmpty() && !account.token.equals(firstString(p, "token", "access_token"))) {
                status = -5;
            } else {
                status = account.hasPurchase() ? 0 : 2;
            }
            out.addProperty("status", status);
            out.add("purchases", account != null && status == 0 ? state.purchasesOf(account) : new JsonArray());
        }
        return Reply.json(out);
    }

    /** POST gtl: the sender's tickets, newest activity first. */
    private Reply ticketList(JsonObject body) {
        JsonObject p = decryptObject(str(body, "d"));
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (ServerState.Ticket ticket : state.ticketsOf(emptyToNull(str(p, "uid")), str(p, "device_id"))) {
                list.add(ticketJson(ticket, false));
            }
        }
        return Reply.json(list);
    }

    /** POST gtd: one of the sender's tickets with its messages; the user has now read it. */
    private Reply ticketDetail(JsonObject body) {
        JsonObject p = decryptObject(str(body, "d"));
        synchronized (state) {
            ServerState.Ticket ticket = ownTicket(p);
            ticket.readByUser = true;
            return Reply.json(ticketJson(ticket, true));
        }
    }

    /** POST snt: opens a ticket with its first message. */
    private Reply newTicket(JsonObject body) {
        JsonObject p = decryptObject(str(body, "d"));
        String subject = str(p, "ticket_subject");
        ServerState.Message first = message(p);
        if (subject == null || subject.trim().isEmpty() || first.text.trim().isEmpty()) {
            throw new BadRequest(400, "subject and message are needed");
        }
        String userData = str(p, "user_data");
        String deviceId = str(p, "device_id");
        if ((deviceId == null || deviceId.isEmpty()) && userData != null) {
            deviceId = str(decryptObjectOrJson(userData), "device_id");
        }
        synchronized (state) {
            ServerState.Ticket ticket = state.openTicket(emptyToNull(str(p, "uid")), deviceId,
                    integer(p, "ticket_type", 0), subject, userData, first);
            return Reply.json(ticketJson(ticket, true));
        }
    }

    /** POST snm: the user's reply on one of their tickets. */
    private Reply newMessage(JsonObject body) {
        JsonObject p = decryptObject(str(body, "d"));
        ServerState.Message message = message(p);
        if (message.text.trim().isEmpty()) {
            throw new BadRequest(400, "empty message");
        }
        synchronized (state) {
            ServerState.Ticket ticket = ownTicket(p);
            if (ticket.state == ServerState.TICKET_CLOSED) {
                JsonObject refused = ticketJson(ticket, true);
                refused.addProperty("error", "This ticket is closed.");
                refused.addProperty("is_rejected", true);
                return Reply.json(refused);
            }
            state.addUserMessage(ticket, message);
            String token = str(p, "fcm_id");
            if (token != null) {
                ticket.pushToken = token;
            }
            return Reply.json(ticketJson(ticket, true));
        }
    }

    private ServerState.Ticket ownTicket(JsonObject p) {
        int id = integer(p, "ticket_id", -1);
        ServerState.Ticket ticket = state.getTicket(id);
        if (ticket == null || !ticket.isOwnedBy(emptyToNull(str(p, "uid")), str(p, "device_id"))) {
            throw new BadRequest(404, "no such ticket");
        }
        return ticket;
    }

    /** The message in message_json (user_name, timestamp, message); the server's time when none. */
    private static ServerState.Message message(JsonObject p) {
        String json = str(p, "message_json");
        JsonObject m = new JsonObject();
        if (json != null) {
            try {
                JsonElement e = JsonParser.parseString(json);
                if (e.isJsonObject()) {
                    m = e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // a message that is not JSON is taken as its text below
                m.addProperty("message", json);
            }
        }
        long time = longValue(m, "timestamp", 0L);
        String text = str(m, "message");
        String user = str(m, "user_name");
        return new ServerState.Message(user != null ? user : "", time > 0 ? time : System.currentTimeMillis(),
                text != null ? text : "", false);
    }

    private static JsonObject ticketJson(ServerState.Ticket ticket, boolean withMessages) {
        JsonObject out = new JsonObject();
        out.addProperty("ticket_id", ticket.id);
        out.addProperty("subject", ticket.subject);
        out.addProperty("ticket_state", ticket.state);
        out.addProperty("created_time", ticket.createdTime);
        out.addProperty("last_timestamp", ticket.lastTimestamp);
        out.addProperty("is_read", ticket.readByUser);
        out.addProperty("ticket_type", ticket.type);
        if (withMessages) {
            JsonArray messages = new JsonArray();
            for (ServerState.Message m : ticket.messages) {
                JsonObject o = new JsonObject();
                o.addProperty("user_name", m.userName);
                o.addProperty("timestamp", m.timestamp);
                o.addProperty("message", m.text);
                o.addProperty("is_support", m.fromSupport);
                if (!m.actions.isEmpty()) {
                    JsonArray actions = new JsonArray();
                    m.actions.forEach(actions::add);
                    o.add("actions", actions);
                }
                messages.add(o);
            }
            out.addProperty("messages_json", GSON.toJson(messages));
        }
        return out;
    }

    /** POST sud: keeps the uploaded user database of an account that holds a purchase. */
    private Reply uploadDatabase(HttpExchange exchange) throws IOException {
        String boundary = Multipart.boundary(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (boundary == null) {
            throw new BadRequest(400, "not multipart");
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String description = null;
        Multipart.Part file = null;
        for (Multipart.Part part : Multipart.parse(body, boundary)) {
            if ("description".equals(part.name)) {
                description = part.text();
            } else if ("userDb".equals(part.name)) {
                file = part;
            }
        }
        JsonObject out = new JsonObject();
        int status;
        int count = 0;
        JsonObject p = new JsonObject();
        if (description != null) {
            JsonElement e = JsonParser.parseString(description);
            if (e.isJsonObject()) {
                p = decryptObject(str(e.getAsJsonObject(), "d"));
            }
        }
        synchronized (state) {
            ServerState.Account account = state.getAccount(emptyToNull(str(p, "uid")));
            if (account == null) {
                status = -1;
            } else if (!account.hasPurchase()) {
                status = -2;
            } else if (file == null || file.data.length == 0) {
                status = -3;
            } else {
                state.addBackup(account.id, file.fileName, file.data);
                status = 0;
                count = state.getBackups(account.id).size();
            }
        }
        out.addProperty("status", status);
        out.addProperty("data", count);
        return Reply.json(out);
    }

    // =====================================================================================
    // Download server
    // =====================================================================================

    private void handleDownload(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase();
        String path = exchange.getRequestURI().getPath().substring("/dl/".length());
        int status;
        try {
            if (!method.equals("GET") && !method.equals("HEAD")) {
                throw new BadRequest(405, "GET or HEAD only");
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.equals("books") || path.equals("update")) {
                status = downloadBook(exchange, path.equals("update"), query);
            } else if (path.equals("library")) {
                status = downloadLibrary(exchange, query);
            } else {
                FileStore.Resource r = files.find(path.startsWith("files/") ? path.substring("files/".length()) : path);
                if (r == null) {
                    throw new BadRequest(404, "no such file");
                }
                status = FileStore.serve(exchange, r, contentType(path));
            }
        } catch (BadRequest e) {
            status = Reply.error(e.status, e.getMessage()).send(exchange);
        } catch (Exception e) {
            status = Reply.error(500, String.valueOf(e)).send(exchange);
        }
        state.logRequest(method, exchange.getRequestURI().getPath(), status);
    }

    /**
     * A book database, for an account that holds the book and sends its session token. A refusal
     * is a small JSON file ({status, code, message}), which the app reads when the import fails.
     */
    private int downloadBook(HttpExchange exchange, boolean update, Map<String, String> query) throws IOException {
        JsonObject p = decryptObject(query.get("d"));
        int book = integer(p, "book", 0);
        FileStore.Resource resource;
        boolean translation = !update && bool(p, "translation_mode");
        if (translation && book == 1) {
            // Book 1 is free: its translations go to everyone.
            resource = files.translation(str(p, "translation_code"), book);
            return resource == null ? refusal(3, "This translation is not available yet.").send(exchange)
                    : FileStore.serve(exchange, resource, "application/octet-stream");
        }
        synchronized (state) {
            ServerState.Account account = state.getAccount(emptyToNull(str(p, "uid")));
            if (account == null || account.token.isEmpty() || !account.token.equals(str(p, "token"))) {
                return refusal(1, "Please sign in again.").send(exchange);
            }
            if (!account.hasBook(book)) {
                return refusal(2, "This book is not in your purchases.").send(exchange);
            }
            // Every payload names the chosen language: a bought book comes in it where it is held.
            FileStore.Resource translated = files.translation(str(p, "translation_code"), book);
            resource = update ? files.update(book) : translated != null ? translated : files.book(book);
        }
        if (resource == null) {
            return refusal(3, "This book is not available for download yet.").send(exchange);
        }
        return FileStore.serve(exchange, resource, "application/octet-stream");
    }

    /** The newest uploaded backup of the account (online restore). */
    private int downloadLibrary(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject p = decryptObject(query.get("d"));
        ServerState.Backup backup = state.getLatestBackup(emptyToNull(firstString(p, "uid", "user_id")));
        if (backup == null) {
            return refusal(4, "There is no online backup for this account.").send(exchange);
        }
        return FileStore.serve(exchange, new FileStore.Resource("database", backup.data, null), "application/sql");
    }

    private static Reply refusal(int code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", code);
        out.addProperty("code", code);
        out.addProperty("message", message);
        return Reply.json(out);
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".zip")) return "application/zip";
        if (p.endsWith(".json")) return "application/json";
        if (p.endsWith(".ogg")) return "audio/ogg";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    // =====================================================================================
    // Help page
    // =====================================================================================

    private void handleHelp(HttpExchange exchange) throws IOException {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Help</title></head><body>");
        html.append("<h1>Help</h1><p>").append(escape(state.getFaqMessage())).append("</p>");
        for (JsonObject item : state.getFaqItems()) {
            List<String> values = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : item.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    values.add(e.getValue().getAsString());
                }
            }
            if (!values.isEmpty()) {
                html.append("<h2>").append(escape(values.get(0))).append("</h2>");
                for (String v : values.subList(1, values.size())) {
                    html.append("<p>").append(escape(v)).append("</p>");
                }
            }
        }
        html.append("</body></html>");
        int status = new Reply(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8)).send(exchange);
        state.logRequest(exchange.getRequestMethod().toUpperCase(), exchange.getRequestURI().getPath(), status);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // =====================================================================================
    // Helpers
    // =====================================================================================

    /** An answer: status, type and body. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(JsonElement json) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply error(int status, String message) {
            JsonObject out = new JsonObject();
            out.addProperty("error", message);
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        }

        int send(HttpExchange exchange) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
            if (head) {
                exchange.getResponseHeaders().set("Content-Length", Integer.toString(body.length));
            }
            exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!head) {
                    out.write(body);
                }
            }
            return status;
        }
    }

    /** A request the server refuses, with the HTTP status to send. */
    static final class BadRequest extends RuntimeException {
        final int status;

        BadRequest(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** The JSON object inside an encrypted value; 400 when it does not decrypt to one. */
    private JsonObject decryptObject(String encrypted) {
        String plain = codec.decrypt(encrypted);
        if (plain == null) {
            throw new BadRequest(400, "payload does not decrypt");
        }
        try {
            JsonElement e = JsonParser.parseString(plain);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // falls through to the refusal below
        }
        throw new BadRequest(400, "payload is not a JSON object");
    }

    /** As decryptObject, but a value that is itself a JSON object is taken as it is. */
    private JsonObject decryptObjectOrJson(String value) {
        String trimmed = value.trim();
        if (trimmed.startsWith("{")) {
            try {
                return JsonParser.parseString(trimmed).getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON after all: try it as an encrypted value
            }
        }
        return decryptObject(value);
    }

    private static JsonObject jsonBody(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // refused below
        }
        throw new BadRequest(400, "body is not a JSON object");
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o != null ? o.get(key) : null;
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String firstString(JsonObject o, String... keys) {
        for (String key : keys) {
            String v = emptyToNull(str(o, key));
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }

    static int integer(JsonObject o, String key, int fallback) {
        String s = str(o, key);
        try {
            return s != null ? Integer.parseInt(s.trim()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static long longValue(JsonObject o, String key, long fallback) {
        String s = str(o, key);
        try {
            return s != null ? Long.parseLong(s.trim()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
    }

    // =====================================================================================
    // Start command
    // =====================================================================================

    /**
     * Runs the server until the process ends. Options: --port N (default 8080), --files DIR
     * (served under dl/), --book N=FILE (book N's database, may repeat), --backups DIR
     * (uploads are also written there), --remote-config FILE (the Remote Config values that point
     * the app here, written as a JSON map).
     */
    public static void main(String[] args) throws Exception {
        int port = 8080;
        File remoteConfigFile = null;
        AppServer server = new AppServer();
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            String next = i + 1 < args.length ? args[i + 1] : null;
            if (a.equals("--port") && next != null) {
                port = Integer.parseInt(next);
                i++;
            } else if (a.equals("--files") && next != null) {
                server.files().serveFolder(new File(next));
                i++;
            } else if (a.equals("--book") && next != null && next.contains("=")) {
                int book = Integer.parseInt(next.substring(0, next.indexOf('=')));
                server.files().putBook(book, new File(next.substring(next.indexOf('=') + 1)));
                i++;
            } else if (a.equals("--backups") && next != null) {
                server.state().setBackupFolder(new File(next));
                i++;
            } else if (a.equals("--remote-config") && next != null) {
                remoteConfigFile = new File(next);
                i++;
            } else {
                System.err.println("usage: AppServer [--port N] [--files DIR] [--book N=FILE]... [--backups DIR] [--remote-config FILE]");
                System.exit(2);
            }
        }
        server.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("App server: " + server.getApiBaseUrl());
        System.out.println("Download server: " + server.getDownloadBaseUrl());
        try {
            Map<String, String> values = server.remoteConfigValues();
            for (Map.Entry<String, String> e : values.entrySet()) {
                System.out.println("Remote Config " + e.getKey() + " = " + e.getValue());
            }
            if (remoteConfigFile != null) {
                java.nio.file.Files.write(remoteConfigFile.toPath(), GSON.toJson(values).getBytes(StandardCharsets.UTF_8));
                System.out.println("Remote Config values written to " + remoteConfigFile);
            }
        } catch (Throwable e) {
            System.out.println("The app's Crypto is not ready in this process (" + e + "); encrypted calls will fail.");
        }
        Thread.currentThread().join();
    }
}
