// Small stand-in for the app's own server, which can't be had: what the server holds (accounts and
// their purchases, support tickets, uploaded backups, FAQ content, the status values it reports).
// Tests set and read it; the request handlers compute their answers from it.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * All the server's state, in memory. Every method is synchronized on this object, so tests may
 * read and change it while requests are served.
 */
public final class ServerState {
    /** Ticket states in ticket_state: the app's levels 1 to 5 (unnamed.ThemeVariant); 2 and 4 unused here. */
    public static final int TICKET_WAITING = 1;
    public static final int TICKET_ANSWERED = 3;
    public static final int TICKET_CLOSED = 5;

    // ---- status values reported by cv ----
    private boolean maintenance;
    private int latestAppVersion;
    private int minimumAppVersion;
    private int serverAddressVersion = 1;
    private String helpUrl;
    private boolean facebookLogin;
    private boolean optionalVerify;
    private Boolean shouldRate;
    private Boolean eventLogged;
    private long timeToleranceMillis = 24L * 60 * 60 * 1000;
    private final Map<String, JsonElement> statusValues = new LinkedHashMap<>();
    private final int[] bookVersions = new int[6];

    // ---- FAQ (ghc) ----
    private String faqMessage = "";
    private final List<JsonObject> faqItems = new ArrayList<>();
    private int helpVersion;

    // ---- accounts, purchases, restore tokens ----
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Grant> restoreTokens = new LinkedHashMap<>();

    // ---- tickets ----
    private final Map<Integer, Ticket> tickets = new LinkedHashMap<>();
    private int nextTicketId = 1;

    // ---- uploads, devices, request log ----
    private final Map<String, List<Backup>> backups = new LinkedHashMap<>();
    private File backupFolder;
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<String> requestLog = new ArrayList<>();

    // =====================================================================================
    // Status (cv)
    // =====================================================================================

    public synchronized boolean isMaintenance() { return maintenance; }
    public synchronized void setMaintenance(boolean maintenance) { this.maintenance = maintenance; }

    /** The newest app version code; a client below it is told a new version exists ("app": 1). */
    public synchronized int getLatestAppVersion() { return latestAppVersion; }
    public synchronized void setLatestAppVersion(int version) { this.latestAppVersion = version; }

    /** The oldest app version code still served; a client below it must update ("app_force"). */
    public synchronized int getMinimumAppVersion() { return minimumAppVersion; }
    public synchronized void setMinimumAppVersion(int version) { this.minimumAppVersion = version; }

    /**
     * Version of the server address lists ("server" in cv, "version" in gsa). A client that holds
     * an older one asks gsa for the lists.
     */
    public synchronized int getServerAddressVersion() { return serverAddressVersion; }
    public synchronized void setServerAddressVersion(int version) { this.serverAddressVersion = version; }

    /** The help page address; null means this server's own /help page. */
    public synchronized String getHelpUrl() { return helpUrl; }
    public synchronized void setHelpUrl(String helpUrl) { this.helpUrl = helpUrl; }

    public synchronized boolean isFacebookLogin() { return facebookLogin; }
    public synchronized void setFacebookLogin(boolean enabled) { this.facebookLogin = enabled; }

    public synchronized boolean isOptionalVerify() { return optionalVerify; }
    public synchronized void setOptionalVerify(boolean enabled) { this.optionalVerify = enabled; }

    /** Sent as should_rate when not null. */
    public synchronized void setShouldRate(Boolean shouldRate) { this.shouldRate = shouldRate; }
    public synchronized Boolean getShouldRate() { return shouldRate; }

    /** Sent as eventLogged when not null. */
    public synchronized void setEventLogged(Boolean eventLogged) { this.eventLogged = eventLogged; }
    public synchronized Boolean getEventLogged() { return eventLogged; }

    /** How far a client's clock may be from the server's before cv reports time_error. */
    public synchronized void setTimeToleranceMillis(long millis) { this.timeToleranceMillis = millis; }
    public synchronized long getTimeToleranceMillis() { return timeToleranceMillis; }

    /**
     * A further cv value held as JSON, sent under its key as it is: e.g. "server_message",
     * "update_message", "offer_data", "price_data", "translations", "ads_data", "closed_crashes".
     * A null value removes it.
     */
    public synchronized void setStatusValue(String key, String json) {
        if (json == null) {
            statusValues.remove(key);
        } else {
            statusValues.put(key, JsonParser.parseString(json));
        }
    }

    public synchronized Map<String, JsonElement> getStatusValues() {
        Map<String, JsonElement> copy = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : statusValues.entrySet()) {
            copy.put(e.getKey(), e.getValue().deepCopy());
        }
        return copy;
    }

    /** Content version of book 1..6 as the server holds it ("books" in cv); 0 = none. */
    public synchronized void setBookVersion(int book, int version) { bookVersions[book - 1] = version; }
    public synchronized int getBookVersion(int book) { return bookVersions[book - 1]; }

    public synchronized List<Integer> getBookVersions() {
        List<Integer> list = new ArrayList<>();
        for (int v : bookVersions) {
            list.add(v);
        }
        return list;
    }

    // =====================================================================================
    // FAQ (ghc)
    // =====================================================================================

    /**
     * Replaces the FAQ: a header message and the entries (JSON objects, sent as they are). Each
     * change raises the help version that cv reports, so clients fetch it again.
     */
    public synchronized void setFaq(String message, List<JsonObject> items) {
        faqMessage = message != null ? message : "";
        faqItems.clear();
        if (items != null) {
            for (JsonObject item : items) {
                faqItems.add(item.deepCopy());
            }
        }
        helpVersion++;
    }

    /** Adds one entry with keys "question" and "answer". */
    public synchronized void addFaqEntry(String question, String answer) {
        JsonObject item = new JsonObject();
        item.addProperty("question", question);
        item.addProperty("answer", answer);
        faqItems.add(item);
        helpVersion++;
    }

    public synchronized String getFaqMessage() { return faqMessage; }

    public synchronized List<JsonObject> getFaqItems() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject item : faqItems) {
            copy.add(item.deepCopy());
        }
        return copy;
    }

    /** 0 while no FAQ was ever set. */
    public synchronized int getHelpVersion() { return helpVersion; }

    // =====================================================================================
    // Accounts and purchases
    // =====================================================================================

    /** An account as the server keeps it. Fields are read through ServerState's lock. */
    public static final class Account {
        public final String id;
        public String email = "";
        public String name = "";
        public String phone = "";
        public String avatar = "";
        /** Session token, issued at each sign-in; downloads must carry it. */
        public String token = "";
        public boolean verified;
        public final long createdTime;
        public int lastEventType;
        public final Set<String> devices = new LinkedHashSet<>();
        /** Purchase records reported to the app, as they were granted. */
        public final List<JsonObject> purchases = new ArrayList<>();
        /** Books the purchases open: 0 = all books, 1..6 = one book. */
        public final Set<Integer> books = new LinkedHashSet<>();

        Account(String id, long createdTime) {
            this.id = id;
            this.createdTime = createdTime;
        }

        public boolean hasBook(int book) {
            return books.contains(0) || books.contains(book);
        }

        public boolean hasPurchase() {
            return !books.isEmpty();
        }
    }

    private static final class Grant {
        final JsonObject record;
        final int[] books;
        String usedBy;

        Grant(JsonObject record, int[] books) {
            this.record = record;
            this.books = books;
        }
    }

    /** Creates (or returns) the account with this id. */
    public synchronized Account addAccount(String id, String email, String name) {
        Account account = accounts.get(id);
        if (account == null) {
            account = new Account(id, System.currentTimeMillis());
            accounts.put(id, account);
        }
        if (email != null) account.email = email;
        if (name != null) account.name = name;
        return account;
    }

    public synchronized Account getAccount(String id) {
        return id != null ? accounts.get(id) : null;
    }

    public synchronized Account findAccountByEmail(String email) {
        if (email == null || email.isEmpty()) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (account.email.equalsIgnoreCase(email)) {
                return account;
            }
        }
        return null;
    }

    public synchronized List<Account> getAccounts() {
        return new ArrayList<>(accounts.values());
    }

    /** Number of accounts whose name is this one (case ignored). */
    public synchronized int countAccountsNamed(String name) {
        int count = 0;
        for (Account account : accounts.values()) {
            if (name != null && !name.isEmpty() && account.name.equalsIgnoreCase(name)) {
                count++;
            }
        }
        return count;
    }

    /** A new session token for the account. */
    synchronized String issueToken(Account account) {
        account.token = UUID.randomUUID().toString().replace("-", "");
        return account.token;
    }

    /**
     * Records a purchase on the account, as the shop's operator would: record is reported to the
     * app as it is (purchaseList, purchase data), books are what it opens (0 = all).
     */
    public synchronized void grantPurchase(String accountId, JsonObject record, int... books) {
        Account account = accounts.get(accountId);
        if (account == null) {
            throw new IllegalArgumentException("no account " + accountId);
        }
        account.purchases.add(record.deepCopy());
        for (int book : books) {
            account.books.add(book);
        }
    }

    public synchronized void revokePurchases(String accountId) {
        Account account = accounts.get(accountId);
        if (account != null) {
            account.purchases.clear();
            account.books.clear();
        }
    }

    /**
     * A restore code that the operator issued (e.g. for a purchase on the website): the first
     * signed-in user who sends it to cp gets the purchase.
     */
    public synchronized void addRestoreToken(String token, JsonObject record, int... books) {
        restoreTokens.put(token, new Grant(record.deepCopy(), books.clone()));
    }

    /** Gives the token's purchase to the account; false when unknown or used by another. */
    synchronized boolean redeemRestoreToken(String token, Account account) {
        Grant grant = restoreTokens.get(token);
        if (grant == null || (grant.usedBy != null && !grant.usedBy.equals(account.id))) {
            return false;
        }
        if (grant.usedBy == null) {
            grant.usedBy = account.id;
            account.purchases.add(grant.record.deepCopy());
            for (int book : grant.books) {
                account.books.add(book);
            }
        }
        return true;
    }

    /** The account's purchase records as a JSON array. */
    public synchronized JsonArray purchasesOf(Account account) {
        JsonArray array = new JsonArray();
        for (JsonObject record : account.purchases) {
            array.add(record.deepCopy());
        }
        return array;
    }

    // =====================================================================================
    // Support tickets
    // =====================================================================================

    /** One message of a ticket (sent in messages_json with keys user_name, timestamp, message). */
    public static final class Message {
        public final String userName;
        public final long timestamp;
        public final String text;
        public final boolean fromSupport;
        /** Buttons and settings of a support message ({type, title, time, action}), sent as "actions". */
        public final List<JsonObject> actions = new ArrayList<>();

        public Message(String userName, long timestamp, String text, boolean fromSupport) {
            this.userName = userName;
            this.timestamp = timestamp;
            this.text = text;
            this.fromSupport = fromSupport;
        }
    }

    /** A support ticket and its messages. */
    public static final class Ticket {
        public final int id;
        public final String ownerId;
        public final String deviceId;
        public final int type;
        public final String subject;
        public final String userData;
        public final long createdTime;
        public long lastTimestamp;
        public int state = TICKET_WAITING;
        /** False while a support reply is unread by the user. */
        public boolean readByUser = true;
        public String pushToken = "";
        public final List<Message> messages = new ArrayList<>();

        Ticket(int id, String ownerId, String deviceId, int type, String subject, String userData, long createdTime) {
            this.id = id;
            this.ownerId = ownerId;
            this.deviceId = deviceId;
            this.type = type;
            this.subject = subject;
            this.userData = userData;
            this.createdTime = createdTime;
            this.lastTimestamp = createdTime;
        }

        /** Whether the sender (uid when signed in, else installation id) owns this ticket. */
        public boolean isOwnedBy(String uid, String deviceId) {
            if (uid != null && !uid.isEmpty() && uid.equals(ownerId)) {
                return true;
            }
            return (ownerId == null || ownerId.isEmpty()) && deviceId != null && deviceId.equals(this.deviceId);
        }
    }

    synchronized Ticket openTicket(String uid, String deviceId, int type, String subject, String userData, Message first) {
        Ticket ticket = new Ticket(nextTicketId++, uid, deviceId, type, subject, userData, System.currentTimeMillis());
        ticket.messages.add(first);
        tickets.put(ticket.id, ticket);
        return ticket;
    }

    synchronized void addUserMessage(Ticket ticket, Message message) {
        ticket.messages.add(message);
        ticket.lastTimestamp = Math.max(ticket.lastTimestamp, System.currentTimeMillis());
        ticket.state = TICKET_WAITING;
    }

    /** The support side answers a ticket: the user sees it unread until they open it. */
    public synchronized Message replyToTicket(int ticketId, String supportName, String text) {
        Ticket ticket = tickets.get(ticketId);
        if (ticket == null) {
            throw new IllegalArgumentException("no ticket " + ticketId);
        }
        Message message = new Message(supportName, System.currentTimeMillis(), text, true);
        ticket.messages.add(message);
        ticket.lastTimestamp = Math.max(ticket.lastTimestamp, message.timestamp);
        ticket.state = TICKET_ANSWERED;
        ticket.readByUser = false;
        return message;
    }

    public synchronized void closeTicket(int ticketId) {
        Ticket ticket = tickets.get(ticketId);
        if (ticket != null) {
            ticket.state = TICKET_CLOSED;
        }
    }

    public synchronized Ticket getTicket(int ticketId) {
        return tickets.get(ticketId);
    }

    public synchronized List<Ticket> getTickets() {
        return new ArrayList<>(tickets.values());
    }

    /** The sender's tickets, newest activity first. */
    public synchronized List<Ticket> ticketsOf(String uid, String deviceId) {
        List<Ticket> list = new ArrayList<>();
        for (Ticket ticket : tickets.values()) {
            if (ticket.isOwnedBy(uid, deviceId)) {
                list.add(ticket);
            }
        }
        list.sort((a, b) -> Long.compare(b.lastTimestamp, a.lastTimestamp));
        return list;
    }

    // =====================================================================================
    // Uploaded backups (sud) and their restore (download server "library")
    // =====================================================================================

    /** One uploaded user database. */
    public static final class Backup {
        public final String accountId;
        public final long time;
        public final String fileName;
        public final byte[] data;

        Backup(String accountId, long time, String fileName, byte[] data) {
            this.accountId = accountId;
            this.time = time;
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** Uploads are also written under this folder (one subfolder per account) when set. */
    public synchronized void setBackupFolder(File folder) { this.backupFolder = folder; }

    synchronized Backup addBackup(String accountId, String fileName, byte[] data) throws IOException {
        Backup backup = new Backup(accountId, System.currentTimeMillis(), fileName, data);
        backups.computeIfAbsent(accountId, k -> new ArrayList<>()).add(backup);
        if (backupFolder != null) {
            File dir = new File(backupFolder, safeName(accountId));
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            Files.write(new File(dir, backup.time + "-" + backups.get(accountId).size() + ".db").toPath(), data);
        }
        return backup;
    }

    public synchronized List<Backup> getBackups(String accountId) {
        List<Backup> list = backups.get(accountId);
        return list != null ? new ArrayList<>(list) : Collections.emptyList();
    }

    /** The newest upload of the account, or null. */
    public synchronized Backup getLatestBackup(String accountId) {
        List<Backup> list = backups.get(accountId);
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private static String safeName(String s) {
        return s.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    // =====================================================================================
    // Devices seen by cv, request log
    // =====================================================================================

    /** What a status check (cv) told about an installation. */
    public static final class Device {
        public final String deviceId;
        public String userId;
        public String locale;
        public int appVersion;
        public long clientTime;
        public long lastSeen;
        public int checks;

        Device(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    synchronized Device recordDevice(String deviceId, String userId, String locale, int appVersion, long clientTime) {
        Device device = devices.computeIfAbsent(deviceId, Device::new);
        device.userId = userId;
        device.locale = locale;
        device.appVersion = appVersion;
        device.clientTime = clientTime;
        device.lastSeen = System.currentTimeMillis();
        device.checks++;
        if (userId != null) {
            Account account = accounts.get(userId);
            if (account != null) {
                account.devices.add(deviceId);
            }
        }
        return device;
    }

    public synchronized Device getDevice(String deviceId) {
        return devices.get(deviceId);
    }

    public synchronized List<Device> getDevices() {
        return new ArrayList<>(devices.values());
    }

    synchronized void logRequest(String method, String path, int status) {
        requestLog.add(method + " " + path + " " + status);
    }

    /** Every request served, as "METHOD /path status", oldest first. */
    public synchronized List<String> getRequestLog() {
        return new ArrayList<>(requestLog);
    }

    /** Paths of the requests served (without the method and status), oldest first. */
    public synchronized List<String> getRequestedPaths() {
        List<String> paths = new ArrayList<>();
        for (String line : requestLog) {
            paths.add(line.split(" ")[1]);
        }
        return paths;
    }

    @Override
    public synchronized String toString() {
        return "ServerState(accounts=" + accounts.keySet() + ", tickets=" + tickets.keySet()
                + ", backups=" + backups.keySet() + ", bookVersions=" + Arrays.toString(bookVersions) + ")";
    }
}
