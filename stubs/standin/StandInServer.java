/*
 * Stand-in for the app's API server (RetrofitFactory, settings key api_base_url) and its report API
 * (network_report / ReportConfig, settings key report_base_url): one small HTTP server on 127.0.0.1
 * that keeps real state per device id (header X-Client-Sn): tracked numbers, orders from purchase
 * reports, notification type and push token. It never invents presence: online/offline records of a
 * number come only from feedPresence (called by a tester) or a data file given to loadPresence; status,
 * last seen and the day-range online logs are computed from them. Replies use the envelope
 * {code, msg, data} (200 = success) that GsonResponseBodyConverter parses.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;

public class StandInServer {

    public static final int OK = 200;
    /** An order that is unknown or already bound to another number (the add screen then drops it). */
    public static final int ORDER_NOT_USABLE = 60101;
    /** An order whose paid time has run out. */
    public static final int ORDER_EXPIRED = 60103;
    /** A purchase report for an order the server already holds. */
    public static final int ORDER_KNOWN = 10107;
    public static final int BAD_REQUEST = 10400;
    public static final int NOT_FOUND = 10404;

    public static class Contact {
        public String id, number, name, orderId;
        public boolean notify = true;
        public long addedMs;
    }

    public static class Order {
        public String id, sku, device;
        public long purchaseMs;
    }

    private static class Device {
        String token = "";
        int notifyType = 1;
        final Map<String, Contact> contacts = new LinkedHashMap<>();
    }

    private final HttpServer server;
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Set<String> reportedOrderIds = new HashSet<>();
    private final Map<String, List<long[]>> presence = new HashMap<>();
    private final Set<String> invalidNumbers = new HashSet<>();
    private int nextId = 1;
    private int errorCode;
    private String errorMsg;

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on " + port, e);
        }
    }

    /** Starts on the port of api_base_url in src/main/assets/app_settings.properties. */
    public static StandInServer start() {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/app_settings.properties")) {
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return start(URI.create(p.getProperty("api_base_url")).getPort());
    }

    public void stop() {
        server.stop(0);
    }

    // ---- tester calls -------------------------------------------------------------------------

    /** Records that a number went online or offline at timeMs. */
    public synchronized void feedPresence(String number, boolean online, long timeMs) {
        List<long[]> list = presence.computeIfAbsent(number, k -> new ArrayList<>());
        list.add(new long[]{timeMs, online ? 1 : 0});
        list.sort((a, b) -> Long.compare(a[0], b[0]));
    }

    /** Reads lines "number,online|offline,timeMs" and feeds them. */
    public void loadPresence(File file) throws IOException {
        for (String line : Files.readAllLines(file.toPath())) {
            String[] f = line.trim().split(",");
            if (f.length == 3) feedPresence(f[0].trim(), "online".equals(f[1].trim()), Long.parseLong(f[2].trim()));
        }
    }

    /** Marks a number as not reachable by the messenger (status Invalid). */
    public synchronized void markInvalid(String number) {
        invalidNumbers.add(number);
    }

    /** Makes an order known, as a purchase report would. */
    public synchronized void addOrder(String deviceId, String orderId, String sku, long purchaseMs) {
        Order o = new Order();
        o.id = baseOrderId(orderId);
        o.sku = sku;
        o.device = deviceId;
        o.purchaseMs = purchaseMs;
        orders.put(o.id, o);
    }

    /** Tracks a number for a device under the same rules as the add call; returns OK or the error code. */
    public synchronized int track(String deviceId, String number, String name, String orderId) {
        return addContact(device(deviceId), number, name, orderId);
    }

    /** Until called with 0, every main-API call answers with this code and message. */
    public synchronized void setError(int code, String msg) {
        errorCode = code;
        errorMsg = msg;
    }

    public synchronized List<Contact> contacts(String deviceId) {
        return new ArrayList<>(device(deviceId).contacts.values());
    }

    public synchronized Contact contact(String deviceId, String number) {
        return device(deviceId).contacts.get(number);
    }

    public synchronized int notifyType(String deviceId) {
        return device(deviceId).notifyType;
    }

    public synchronized String token(String deviceId) {
        return device(deviceId).token;
    }

    public synchronized Order order(String orderId) {
        return orders.get(baseOrderId(orderId));
    }

    // ---- rules --------------------------------------------------------------------------------

    private Device device(String id) {
        return devices.computeIfAbsent(id == null ? "" : id, k -> new Device());
    }

    /** Renewals carry ".N" after the order id; the base id names the order. */
    private static String baseOrderId(String id) {
        String[] ms = id.split("\\.");
        return ms.length > 2 ? ms[0] + "." + ms[1] : id;
    }

    /** Weekly slots (SKU ids lastseen_add_N) last 7 days, the others one month. */
    private static long endMs(Order o) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(o.purchaseMs);
        if (o.sku.contains("_add")) c.add(Calendar.DATE, 7); else c.add(Calendar.MONTH, 1);
        return c.getTimeInMillis();
    }

    /** A "_mon_person_N" order pays for N numbers, any other order for one. */
    private boolean orderInUse(Order o) {
        int i = o.sku.indexOf("_mon_person_"), used = 0;
        int slots = i < 0 ? 1 : Integer.parseInt(o.sku.substring(i + 12));
        for (Device d : devices.values())
            for (Contact c : d.contacts.values())
                if (o.id.equals(c.orderId)) used++;
        return used >= slots;
    }

    private int addContact(Device d, String number, String name, String orderId) {
        if (number == null || number.isEmpty() || orderId == null) return BAD_REQUEST;
        Order o = orders.get(baseOrderId(orderId));
        if (o == null) return ORDER_NOT_USABLE;
        if (endMs(o) <= System.currentTimeMillis()) return ORDER_EXPIRED;
        Contact c = d.contacts.get(number);
        if ((c == null || !o.id.equals(c.orderId)) && orderInUse(o)) return ORDER_NOT_USABLE;
        if (c == null) {
            c = new Contact();
            c.id = String.valueOf(nextId++);
            c.number = number;
            c.addedMs = System.currentTimeMillis();
            d.contacts.put(number, c);
        }
        c.name = name;
        c.orderId = o.id;
        return OK;
    }

    private Contact byId(Device d, String id) {
        for (Contact c : d.contacts.values()) if (c.id.equals(id)) return c;
        return null;
    }

    private JsonObject contactJson(Contact c) {
        JsonObject j = new JsonObject();
        j.addProperty("id", c.id);
        j.addProperty("alias_number", c.number);
        j.addProperty("name", c.name);
        j.addProperty("avatar", "");
        j.addProperty("order_id", c.orderId);
        j.addProperty("notify", c.notify);
        j.addProperty("added_ms", c.addedMs);
        Order o = orders.get(c.orderId);
        j.addProperty("sku", o == null ? "" : o.sku);
        j.addProperty("need_to_buy", o == null || endMs(o) <= System.currentTimeMillis());
        List<long[]> ev = presence.get(c.number);
        // 0 = no record yet, 1 online, 2 offline, 3 invalid
        int status = 0;
        long lastSeen = 0;
        if (invalidNumbers.contains(c.number)) {
            status = 3;
        } else if (ev != null && !ev.isEmpty()) {
            long[] last = ev.get(ev.size() - 1);
            status = last[1] == 1 ? 1 : 2;
            lastSeen = last[0];
        }
        j.addProperty("status", status);
        j.addProperty("last_seen", lastSeen);
        return j;
    }

    /** Online sessions overlapping the day range; offline 0 = no offline record after it. */
    private JsonObject onlineLogs(String number, int day, long dateMs, TimeZone tz) {
        Calendar c = Calendar.getInstance(tz);
        c.setTimeInMillis(day == 100 ? dateMs : System.currentTimeMillis());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long midnight = c.getTimeInMillis();
        long from, to = Long.MAX_VALUE;
        if (day == -1) {
            c.add(Calendar.DATE, -1);
            from = c.getTimeInMillis();
            to = midnight;
        } else if (day == 100) {
            from = midnight;
            c.add(Calendar.DATE, 1);
            to = c.getTimeInMillis();
        } else {
            c.add(Calendar.DATE, 1 - Math.max(day, 1));
            from = c.getTimeInMillis();
        }
        JsonArray logs = new JsonArray();
        List<long[]> ev = presence.getOrDefault(number, new ArrayList<>());
        // Newest first, one entry per online event; offline is the next event when that is offline.
        for (int i = ev.size() - 1; i >= 0; i--) {
            if (ev.get(i)[1] != 1) continue;
            long on = ev.get(i)[0];
            long off = i + 1 < ev.size() && ev.get(i + 1)[1] == 0 ? ev.get(i + 1)[0] : 0;
            long end = off != 0 ? off : i + 1 < ev.size() ? ev.get(i + 1)[0] : Long.MAX_VALUE;
            if (on < to && end > from) {
                JsonObject s = new JsonObject();
                s.addProperty("online", on);
                s.addProperty("offline", off);
                logs.add(s);
            }
        }
        JsonObject r = new JsonObject();
        r.add("logs", logs);
        if (!ev.isEmpty()) r.addProperty("first_log_ms", ev.get(0)[0]);
        return r;
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String bodyText = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonObject body = bodyText.startsWith("{") ? JsonParser.parseString(bodyText).getAsJsonObject() : new JsonObject();
            String did = ex.getRequestHeaders().getFirst("X-Client-Sn");
            synchronized (this) {
                answer(reply, path, q, body, did);
            }
        } catch (RuntimeException e) {
            reply.addProperty("code", BAD_REQUEST);
            reply.addProperty("msg", "bad request: " + e);
        }
        byte[] out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void answer(JsonObject reply, String path, Map<String, String> q, JsonObject body, String did) {
        int code = OK;
        Object data = null;
        if (path.equals("/v1/subscription/purchase")) {
            JsonObject p = body.getAsJsonObject("purchase_data");
            String id = p.get("orderId").getAsString();
            if (!reportedOrderIds.add(id)) {
                code = ORDER_KNOWN;
            } else {
                Order known = orders.get(baseOrderId(id));
                long time = p.get("purchaseTime").getAsLong();
                if (known == null || known.purchaseMs < time)
                    addOrder(body.get("uid").getAsString(), id, p.get("productId").getAsString(), time);
            }
        } else if (path.equals("/last-seen/v1/contact-token")) {
            device(did).token = body.get("token").getAsString();
        } else if (errorCode != 0) {
            code = errorCode;
        } else if (path.equals("/last-seen/v1/app/init")) {
            Device d = device(did);
            if (body.has("token") && !body.get("token").getAsString().isEmpty()) d.token = body.get("token").getAsString();
            JsonObject j = new JsonObject();
            j.addProperty("notify_type", d.notifyType);
            data = j;
        } else if (path.equals("/last-seen/v1/notification/type")) {
            device(did).notifyType = body.get("type").getAsInt();
        } else if (path.equals("/last-seen/v1/contacts")) {
            Device d = device(did);
            JsonArray list = new JsonArray();
            for (Contact c : d.contacts.values()) list.add(contactJson(c));
            JsonArray unused = new JsonArray();
            for (Order o : orders.values())
                if (did != null && did.equals(o.device) && !orderInUse(o) && endMs(o) > System.currentTimeMillis())
                    unused.add(o.id + "#" + o.sku);
            JsonObject j = new JsonObject();
            j.add("contacts", list);
            j.add("unused_orders", unused);
            data = j;
        } else if (path.equals("/last-seen/v1/contacts/add")) {
            Device d = device(did);
            String number = body.get("number").getAsString();
            code = addContact(d, number, body.has("name") ? body.get("name").getAsString() : "", body.get("order_id").getAsString());
            if (code == OK) data = contactJson(d.contacts.get(number));
        } else if (path.equals("/last-seen/v1/contacts/modify")) {
            Device d = device(did);
            Contact c = byId(d, body.get("id").getAsString());
            String number = body.has("number") ? body.get("number").getAsString() : null;
            if (c == null) {
                code = NOT_FOUND;
            } else if (number != null && !number.equals(c.number) && d.contacts.containsKey(number)) {
                code = BAD_REQUEST;
            } else {
                if (number != null && !number.isEmpty() && !number.equals(c.number)) {
                    d.contacts.remove(c.number);
                    c.number = number;
                    d.contacts.put(number, c);
                }
                if (body.has("name")) c.name = body.get("name").getAsString();
                if (body.has("notify")) c.notify = body.get("notify").getAsBoolean();
                data = contactJson(c);
            }
        } else if (path.equals("/last-seen/v1/contacts/delete")) {
            Device d = device(did);
            Contact c = byId(d, body.get("id").getAsString());
            // The order stays known and unbound, so the app can reuse it ("deleted from server").
            if (c == null) code = NOT_FOUND; else d.contacts.remove(c.number);
        } else if (path.equals("/last-seen/v1/contacts/online-logs")) {
            data = onlineLogs(q.get("number"), Integer.parseInt(q.get("day")),
                    q.containsKey("date") ? Long.parseLong(q.get("date")) : 0,
                    q.containsKey("tz") ? TimeZone.getTimeZone(q.get("tz")) : TimeZone.getDefault());
        } else {
            code = NOT_FOUND;
        }
        reply.addProperty("code", code);
        reply.addProperty("msg", code == OK ? "success" : code == errorCode && errorMsg != null ? errorMsg : message(code));
        if (data instanceof JsonObject) reply.add("data", (JsonObject) data);
        else reply.addProperty("data", "");
    }

    private static String message(int code) {
        switch (code) {
            case ORDER_NOT_USABLE: return "order unknown or already used";
            case ORDER_EXPIRED: return "order expired";
            case ORDER_KNOWN: return "order already recorded";
            case NOT_FOUND: return "not found";
            default: return "request failed";
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
