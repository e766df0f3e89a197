/*
 * Each request is counted, and its query fields and url-encoded form fields are merged, with a
 * form value winning on a repeated key. A request is refused as not authorized unless it carries a
 * non-blank Bearer token and a userId, and the token's value is never checked. Calls are answered
 * under the object's lock, so the handlers and the accessors user and setSubscribed share one
 * state. A user exists only after init, which creates defaults on the first call and refreshes the
 * e-mail and push token on each call. Every other path answers user-not-found before that. Any
 * parse failure becomes a bad-request result, still sent as HTTP 200.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's functions backend (the server behind model.http.IApi, which is not
 * available here): a small HTTP server on loopback. It keeps users by uid, with their settings,
 * push token and saved words, and answers every IApi call from what it stored. Every answer is
 * HTTP 200 with a JSON body carrying a result code, 200 on success or the refusal's code: as
 * result.code, or as the bare result for the calls that IApi types Result.
 * Subscription: every user is unsubscribed unless setSubscribed is called (by a test); a purchase
 * is never verified. Translation looks the text up in the user's saved words.
 *
 * Start: java -cp target/classes:gson.jar server.FunctionsServer [port], then run the app with
 * -Dgalnovan.englishnotify.functions=http://127.0.0.1:port/
 */
public final class FunctionsServer {

    static final int OK = 200;
    static final int NOT_AUTHORIZED = 403;
    static final int SUBSCRIPTION_NEEDED = 402;
    static final int USER_NOT_FOUND = 404;
    static final int BAD_REQUEST = 400;
    static final int NO_TEST_NOTIFICATIONS = 429;
    static final int NO_WORDS = 2012;
    static final int WORDS_NOT_LOADED = 2013;
    static final int TOO_MANY_WORDS = 2015;

    /** The app version code init calls with; older versions are answered as not actual. */
    static final int ACTUAL_VERSION = 87;
    static final int TEST_NOTIFICATIONS = 3;
    /** Notification time types below this one need a subscription (as the app's time screen says). */
    static final int FREE_TIME_TYPE = 7;

    private final HttpServer http;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, JsonArray> words = new HashMap<>();
    private final AtomicInteger requests = new AtomicInteger();

    public FunctionsServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        FunctionsServer server = new FunctionsServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("functions server on " + server.url());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL to point the app at. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** How many calls have reached the server. */
    public int requestCount() {
        return requests.get();
    }

    /** A copy of the stored user, or null before its first init. */
    public synchronized JsonObject user(String uid) {
        JsonObject user = users.get(uid);
        return user == null ? null : user.deepCopy();
    }

    /** Makes a user subscribed until the given time (milliseconds); 0 ends the subscription. */
    public synchronized void setSubscribed(String uid, long untilMillis) {
        JsonObject user = users.get(uid);
        if (user != null) {
            user.addProperty("subscriptionTime", untilMillis);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        JsonObject answer;
        String path = "";
        try {
            path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> fields = parse(exchange.getRequestURI().getRawQuery());
            String body = read(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                fields.putAll(parse(body));
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String uid = fields.getOrDefault("userId", "");
            if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).trim().isEmpty()
                    || uid.isEmpty()) {
                answer = result(NOT_AUTHORIZED);
            } else {
                answer = answer(path, uid, fields, body);
            }
        } catch (RuntimeException e) {
            answer = result(BAD_REQUEST);
        }
        // the calls typed Result in IApi get the bare result
        JsonElement sent = path.equals("saveWords") || path.equals("sendTestNotification") ? answer.get("result") : answer;
        byte[] bytes = sent.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonObject answer(String path, String uid, Map<String, String> fields, String body) {
        if (path.equals("init")) {
            return init(uid, fields);
        }
        JsonObject user = users.get(uid);
        if (user == null) {
            return result(USER_NOT_FOUND);
        }
        switch (path) {
            case "updateUser":
                return updateUser(user, fields);
            case "saveWords":
                return saveWords(uid, JsonParser.parseString(body).getAsJsonArray());
            case "loadWords":
                return loadWords(uid);
            case "logout":
                user.remove("pushTokenId");
                return result(OK);
            case "sendTestNotification":
                return sendTestNotification(user);
            case "translate":
                return translate(uid, user, fields);
            case "verifyPurchase":
                // No store is reachable, so no purchase is ever verified.
                return result(SUBSCRIPTION_NEEDED);
            default:
                return result(BAD_REQUEST);
        }
    }

    private JsonObject init(String uid, Map<String, String> fields) {
        JsonObject user = users.get(uid);
        if (user == null) {
            // a new user gets the app's defaults
            user = new JsonObject();
            user.addProperty("userId", uid);
            user.addProperty("notificationsTimeType", FREE_TIME_TYPE);
            user.addProperty("receiveNotifications", true);
            user.addProperty("learnLanguageType", 0);
            user.addProperty("selectedTag", "all_app_words");
            user.addProperty("testCount", TEST_NOTIFICATIONS);
            user.addProperty("subscriptionTime", 0L);
            user.add("tagsAvailable", new JsonArray());
            users.put(uid, user);
        }
        user.addProperty("email", fields.getOrDefault("userEmail", ""));
        if (fields.containsKey("pushTokenId")) {
            user.addProperty("pushTokenId", fields.get("pushTokenId"));
        }
        JsonObject answer = result(OK);
        answer.add("user", view(uid, user));
        answer.addProperty("isActualVersion", Integer.parseInt(fields.getOrDefault("version", "0")) >= ACTUAL_VERSION);
        return answer;
    }

    private JsonObject updateUser(JsonObject user, Map<String, String> fields) {
        int timeType = Integer.parseInt(fields.get("notifyDelay"));
        String tag = fields.getOrDefault("learnLanguage", "");
        if (tag.isEmpty()) {
            return result(BAD_REQUEST);
        }
        if (timeType < FREE_TIME_TYPE && !isSubscribed(user)) {
            return result(SUBSCRIPTION_NEEDED);
        }
        // The app sends the learn language type as notifyCount and the selected tag as learnLanguage.
        user.addProperty("notificationsTimeType", timeType);
        user.addProperty("receiveNotifications", Boolean.parseBoolean(fields.get("notifyEnabled")));
        user.addProperty("learnLanguageType", Integer.parseInt(fields.get("notifyCount")));
        user.addProperty("selectedTag", tag);
        JsonObject answer = result(OK);
        answer.add("user", view(user.get("userId").getAsString(), user));
        return answer;
    }

    private JsonObject saveWords(String uid, JsonArray list) {
        if (list.size() == 0) {
            return result(NO_WORDS);
        }
        if (list.size() > 10000) {
            return result(TOO_MANY_WORDS);
        }
        words.put(uid, list.deepCopy());
        return result(OK);
    }

    private JsonObject loadWords(String uid) {
        JsonArray saved = words.get(uid);
        if (saved == null) {
            return result(WORDS_NOT_LOADED);
        }
        JsonObject answer = result(OK);
        answer.add("words", saved.deepCopy());
        return answer;
    }

    private JsonObject sendTestNotification(JsonObject user) {
        int left = user.get("testCount").getAsInt();
        if (!user.get("receiveNotifications").getAsBoolean()) {
            return result(BAD_REQUEST);
        }
        if (left <= 0) {
            return result(NO_TEST_NOTIFICATIONS);
        }
        // Push delivery is a stand-in too; the server only counts the test notifications used.
        user.addProperty("testCount", left - 1);
        return result(OK);
    }

    private JsonObject translate(String uid, JsonObject user, Map<String, String> fields) {
        String text = fields.getOrDefault("word", "").trim();
        JsonObject answer = result(OK);
        answer.addProperty("word", fields.get("word"));
        answer.addProperty("sourceLanguage", fields.get("sourceLanguage"));
        answer.addProperty("targetLanguage", fields.get("targetLanguage"));
        if (!isSubscribed(user)) {
            answer.add("result", code(SUBSCRIPTION_NEEDED));
            return answer;
        }
        // Looks the text up in the user's saved words, from either side.
        JsonArray saved = words.getOrDefault(uid, new JsonArray());
        for (JsonElement element : saved) {
            JsonObject word = element.getAsJsonObject();
            String eng = word.has("eng") ? word.get("eng").getAsString() : "";
            String rus = word.has("rus") ? word.get("rus").getAsString() : "";
            if (eng.equalsIgnoreCase(text)) {
                answer.addProperty("translation", rus);
                return answer;
            } else if (rus.equalsIgnoreCase(text)) {
                answer.addProperty("translation", eng);
                return answer;
            }
        }
        // no saved word has that text
        answer.add("result", code(BAD_REQUEST));
        return answer;
    }

    private static boolean isSubscribed(JsonObject user) {
        return user.get("subscriptionTime").getAsLong() > System.currentTimeMillis();
    }

    /** The user as the app reads it: the stored fields plus the derived ones. */
    private JsonObject view(String uid, JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("pushTokenId");
        copy.addProperty("isSubscribed", isSubscribed(user));
        JsonArray saved = words.get(uid);
        copy.addProperty("savedWordsCount", saved == null ? 0 : saved.size());
        return copy;
    }

    private static JsonObject code(int code) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        return result;
    }

    private static JsonObject result(int code) {
        JsonObject answer = new JsonObject();
        answer.add("result", code(code));
        return answer;
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int at = pair.indexOf('=');
            String key = at < 0 ? pair : pair.substring(0, at);
            String value = at < 0 ? "" : pair.substring(at + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }
}
