// Stand-in for the app's backend (its REST APIs can't be had here): a small HTTP server on 127.0.0.1.
// The base-URL string resources point at it, one path prefix per base URL (/v1, /v2, /billing,
// /exercises, /messages). It keeps what it is sent, per signed-in user (the one its bearer token names),
// and answers from that and from its content file (backend/content.json on the class path).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.android.billingclient.api.PlayStore;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Backend {
    public static final int PORT = 8787;
    /** Words or grammar items in a page of the encountered lists. */
    static final int PAGE_SIZE = 10;
    private static Backend running;

    private final HttpServer server;
    private final JsonObject content;
    /** Per user: the last body sent to each path, and the lists of what was posted. */
    private final Map<String, Map<String, JsonElement>> kept = new HashMap<>();
    private final Map<String, List<JsonElement>> posted = new HashMap<>();
    /** Per chat channel (messages/{user}/{lesson}/{channel}): how many tutor turns it has had. */
    private final Map<String, Integer> turns = new HashMap<>();

    private Backend(int port) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/content.json")) {
            content = in == null ? new JsonObject()
                    : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the server once per process; later calls return the running one. Robolectric loads this class once
     * per sandbox, and one JVM may hold several: the server that another sandbox started is stopped first.
     */
    public static synchronized Backend start() {
        Object current = System.getProperties().get("backend.server");
        if (running == null || current != running.server) {
            if (current instanceof HttpServer) ((HttpServer) current).stop(0);
            try {
                running = new Backend(Integer.getInteger("backend.port", PORT));
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not start", e);
            }
            System.getProperties().put("backend.server", running.server);
        }
        return running;
    }

    /** What was posted to a path (without its base prefix), oldest first, across users. */
    public synchronized List<JsonElement> posted(String path) {
        return new ArrayList<>(posted.getOrDefault(path, new ArrayList<>()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String fullPath = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
        // the first segment names the base URL; the rest is the api path
        String path = fullPath.replaceFirst("^/[^/]+/", "").replaceAll("/+$", "");
        String user = user(exchange.getRequestHeaders().getFirst("Authorization"));
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (fullPath.startsWith("/media/")) {
            // a recording: every one is the same short tone
            byte[] tone = tone();
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
            exchange.sendResponseHeaders(200, tone.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(tone);
            }
            return;
        }
        JsonElement body = null;
        if (!method.equals("GET")) {
            try (InputStream in = exchange.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            }
        }
        JsonElement answer;
        synchronized (this) {
            if (body != null) {
                posted.computeIfAbsent(path, p -> new ArrayList<>()).add(body);
            }
            answer = answer(method, path, user, query, body);
            if (fullPath.startsWith("/messages/") && body != null && body.isJsonObject()) {
                chat(body.getAsJsonObject());
            }
        }
        // the content's recordings (audio/...) are served under media/ on this server
        String media = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/media/";
        byte[] bytes = new Gson().toJson(answer).replace("\"audio/", "\"" + media + "audio/").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer.isJsonNull() ? 404 : string(answer, "status").equals("error") ? 400 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String method, String path, String user, Map<String, String> query, JsonElement body) {
        Map<String, JsonElement> mine = kept.computeIfAbsent(user, u -> new HashMap<>());
        String[] parts = path.split("/");
        if (path.equals("users/settings")) {
            mine.put("settings", body);
            return status(user, mine);
        }
        if (path.equals("user")) {
            JsonObject progress = mine.containsKey("user") ? mine.get("user").getAsJsonObject() : new JsonObject();
            if (method.equals("PUT")) {
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                    progress.add(e.getKey(), e.getValue());
                }
                mine.put("user", progress);
            }
            JsonObject reply = progress.deepCopy();
            reply.addProperty("status", "success");
            return reply;
        }
        if (parts[0].equals("lessons") && parts.length == 4 && method.equals("POST")) {
            // lessons/{language}/{tutor}/{lesson}: the lesson is completed
            JsonObject done = new JsonObject();
            done.addProperty("is_completed", 1);
            done.addProperty("lesson_id", parts[3]);
            done.addProperty("tutor_id", parts[2]);
            done.addProperty("target_language", parts[1]);
            done.addProperty("target_language_variant", string(body, "target_language_variant"));
            completions(mine).add(done);
            return ok();
        }
        if (parts[0].equals("lessons") && parts.length == 2) {
            // lessons/{language}/?target_language_variant=: the user's completed lessons
            String variant = query.get("target_language_variant");
            JsonArray lessons = new JsonArray();
            for (JsonElement e : completions(mine)) {
                JsonObject lesson = e.getAsJsonObject();
                if (string(lesson, "target_language").equals(parts[1])
                        && (variant == null || variant.equals(string(lesson, "target_language_variant")))) {
                    lessons.add(lesson);
                }
            }
            JsonObject reply = ok();
            reply.addProperty("target_language", parts[1]);
            reply.addProperty("target_language_variant", variant == null ? "" : variant);
            reply.add("lessons", lessons);
            return reply;
        }
        if (path.equals("play_store/verify") || path.equals("play_store/restore")) {
            // a purchase counts only with a token that the store (the billing stand-in) issued for that product
            if (!PlayStore.issued(string(body, "purchase_token"), string(body, "subscription_id"))) {
                JsonObject refused = new JsonObject();
                refused.addProperty("status", "error");
                return refused;
            }
            mine.put(path, body);
            return ok();
        }
        if (path.equals("feedback/app/availability")) {
            JsonObject reply = ok();
            reply.addProperty("can_request_review", !mine.containsKey("feedback/app"));
            return reply;
        }
        if (path.equals("events/app-events")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            return reply;
        }
        if (parts[0].equals("session") && parts.length == 2 && !parts[1].equals("results") && method.equals("POST")) {
            // session/{language}: a batch's results; the concepts answered count towards progress/{language}
            JsonObject answered = answered(mine, parts[1]);
            for (JsonElement e : body.getAsJsonObject().getAsJsonArray("session_results")) {
                JsonObject result = e.getAsJsonObject();
                String concept = string(result, "concept_id");
                boolean correct = result.get("did_answer_correctly").getAsBoolean();
                boolean before = answered.has(concept) && answered.remove(concept).getAsBoolean();
                // the last met goes last: the words and grammar lists sort by it
                answered.addProperty(concept, correct || before);
            }
            JsonObject reply = ok();
            reply.addProperty("target_language", parts[1]);
            reply.add("target_language_variant", body.getAsJsonObject().get("target_language_variant"));
            reply.add("support_language", body.getAsJsonObject().get("support_language"));
            if (body.getAsJsonObject().get("include_next_exercises").getAsBoolean()) {
                reply.add("exercises_content", content.getAsJsonObject("session").get("exercises_content"));
            }
            return reply;
        }
        if (parts[0].equals("progress") && parts.length == 2) {
            // progress/{language}: the content file's levels, with the concepts this user answered
            return progress(answered(mine, parts[1]));
        }
        if ((parts[0].equals("words") || parts[0].equals("grammar")) && parts.length == 2) {
            // words/{language}, grammar/{language}: what this user's sessions met, a page at a time
            return encountered(content.getAsJsonObject(parts[0]), answered(mine, parts[1]), query);
        }
        if (parts[0].equals("debug") && parts.length == 2) {
            // debug/{language}: the content's exercises of the concept asked for (the exercise tester)
            JsonObject reply = content.getAsJsonObject("session").deepCopy();
            JsonArray found = new JsonArray();
            for (String batch : new String[] {"current", "next"}) {
                for (JsonElement e : reply.getAsJsonObject("exercises_content").getAsJsonArray(batch)) {
                    if (string(e, "concept_id").equals(query.get("concept_id"))
                            && string(e, "concept_type").equals(query.getOrDefault("concept_type", string(e, "concept_type")))) {
                        found.add(e);
                    }
                }
            }
            reply.getAsJsonObject("exercises_content").add("current", found);
            reply.getAsJsonObject("exercises_content").add("next", new JsonArray());
            return reply;
        }
        if (method.equals("GET")) {
            // content: the entry of the content file under the path, or under its first segment
            JsonElement found = content.has(path) ? content.get(path) : content.get(parts[0]);
            return found == null ? com.google.gson.JsonNull.INSTANCE : found;
        }
        mine.put(path, body);
        return ok();
    }

    /**
     * A chat message (messages base URL, POST {target_language}): the learner's reply, then the tutor's
     * next turn of the lesson's script (content file, "messages", by lesson id or "default"), go into
     * the realtime database at messages/{user_id}/{lesson_id}/{channel_id}, where the chat listens.
     * An "initiator" message opens the channel with the script's first turn. A reply that is none of the
     * forms of the turn's suggestion (its expected reply) gets the turn's correction instead, and the
     * turn waits for another reply.
     */
    private void chat(JsonObject message) {
        String channel = "messages/" + string(message, "user_id") + "/" + string(message, "lesson_id") + "/"
                + string(message, "channel_id");
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference(channel);
        JsonObject scripts = content.has("messages") ? content.getAsJsonObject("messages") : new JsonObject();
        String lesson = string(message, "lesson_id");
        JsonArray script = scripts.has(lesson) ? scripts.getAsJsonArray(lesson) : scripts.getAsJsonArray("default");
        if (string(message, "message_type").equals("initiator")) {
            turns.remove(channel);
        } else {
            int asked = turns.getOrDefault(channel, 0) - 1;
            JsonObject question = script != null && asked >= 0 && asked < script.size() ? script.get(asked).getAsJsonObject() : null;
            String text = string(message, "text");
            if (question != null && question.has("correction") && !expected(question.get("suggestion"), text)) {
                JsonObject correction = question.getAsJsonObject("correction").deepCopy();
                JsonObject wrong = new JsonObject();
                wrong.addProperty("text", text);
                correction.add("response", new JsonArray());
                correction.getAsJsonArray("response").add(wrong);
                correction.add("suggestion", question.get("suggestion"));
                Map<String, Object> corrected = new Gson().fromJson(correction, Map.class);
                corrected.put("timestamp", System.currentTimeMillis());
                reference.push().setValue(corrected);
                return;
            }
            Map<String, Object> said = new HashMap<>();
            said.put("text", text);
            said.put("response_method", string(message, "response_method"));
            Map<String, Object> reply = new HashMap<>();
            reply.put("message_type", "response");
            reply.put("response", said);
            reference.push().setValue(reply);
        }
        int turn = turns.merge(channel, 1, Integer::sum) - 1;
        if (script != null && turn < script.size()) {
            Map<String, Object> tutor = new Gson().fromJson(script.get(turn), Map.class);
            tutor.put("timestamp", System.currentTimeMillis());
            reference.push().setValue(tutor);
        }
    }

    /** Whether a reply says the suggestion, in any of its forms (letters and digits compared, case and accents aside). */
    private static boolean expected(JsonElement suggestion, String reply) {
        for (String form : new String[] {"text", "romaji", "hiragana_katakana", "mixed"}) {
            String said = string(suggestion, form);
            if (!said.isEmpty() && letters(said).equals(letters(reply))) {
                return true;
            }
        }
        return false;
    }

    private static String letters(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("[^\\p{L}\\p{N}]", "").toLowerCase(Locale.ROOT);
    }

    /** Per language: each concept the user answered, and whether they ever answered it correctly. */
    private static JsonObject answered(Map<String, JsonElement> mine, String language) {
        return mine.computeIfAbsent("answered/" + language, k -> new JsonObject()).getAsJsonObject();
    }

    /**
     * The content file's progress, each level's words and grammar completed counted from the
     * concepts answered correctly, and the encountered counts from all concepts answered; a
     * concept's type and level are those it has in the content file's session.
     */
    private JsonObject progress(JsonObject answered) {
        JsonObject reply = content.getAsJsonObject("progress").deepCopy();
        Map<String, JsonObject> concepts = new HashMap<>();
        JsonObject session = content.getAsJsonObject("session").getAsJsonObject("exercises_content");
        for (String batch : new String[] {"current", "next"}) {
            for (JsonElement e : session.getAsJsonArray(batch)) {
                concepts.put(string(e, "concept_id"), e.getAsJsonObject());
            }
        }
        int words = 0;
        int grammar = 0;
        for (Map.Entry<String, JsonElement> e : answered.entrySet()) {
            JsonObject concept = concepts.get(e.getKey());
            if (concept == null) {
                continue;
            }
            String kind = string(concept, "concept_type").equals("vocabulary") ? "words" : "grammar";
            if (kind.equals("words")) words++; else grammar++;
            if (!e.getValue().getAsBoolean()) {
                continue;
            }
            for (JsonElement level : reply.getAsJsonArray("level_progress")) {
                if (string(level, "level").equals(string(concept, "level"))) {
                    JsonObject count = level.getAsJsonObject().getAsJsonObject(kind);
                    count.addProperty("completed", count.get("completed").getAsInt() + 1);
                }
            }
        }
        reply.addProperty("words_encountered", words);
        reply.addProperty("grammar_encountered", grammar);
        return reply;
    }

    /**
     * The content file's words or grammar that the user met (their concepts answered), sorted as asked
     * (sort_key most_recent: the order they were last met; exercise_level; strength: weak, medium,
     * strong; sort_order ascending or descending), page_index's page of PAGE_SIZE.
     */
    private JsonObject encountered(JsonObject list, JsonObject answered, Map<String, String> query) {
        List<String> met = new ArrayList<>(answered.keySet());
        List<String> levels = new ArrayList<>();
        for (JsonElement level : content.getAsJsonObject("progress").getAsJsonArray("level_progress")) {
            levels.add(string(level, "level"));
        }
        List<String> strengths = List.of("weak", "medium", "strong");
        String key = query.getOrDefault("sort_key", "most_recent");
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray("data")) {
            if (met.contains(string(e, "concept_id"))) {
                items.add(e);
            }
        }
        items.sort(java.util.Comparator.comparingInt(e -> key.equals("exercise_level") ? levels.indexOf(string(e, "level"))
                : key.equals("strength") ? strengths.indexOf(string(e, "strength")) : met.indexOf(string(e, "concept_id"))));
        if (query.getOrDefault("sort_order", "descending").equals("descending")) {
            java.util.Collections.reverse(items);
        }
        int page = Integer.parseInt(query.getOrDefault("page_index", "0"));
        JsonArray data = new JsonArray();
        items.subList(Math.min(items.size(), page * PAGE_SIZE), Math.min(items.size(), (page + 1) * PAGE_SIZE)).forEach(data::add);
        JsonObject reply = list.deepCopy();
        reply.add("data", data);
        reply.addProperty("data_count", items.size());
        reply.addProperty("sort_key", key);
        reply.addProperty("sort_order", query.getOrDefault("sort_order", "descending"));
        reply.addProperty("page_index", page);
        reply.addProperty("is_next_page_available", items.size() > (page + 1) * PAGE_SIZE);
        reply.addProperty("support_language", query.getOrDefault("support_language", "en-GB"));
        return reply;
    }

    private static JsonArray completions(Map<String, JsonElement> mine) {
        return mine.computeIfAbsent("completions", k -> new JsonArray()).getAsJsonArray();
    }

    /** The user's status as users/settings answers it: free unless a purchase was verified. */
    private static JsonObject status(String user, Map<String, JsonElement> mine) {
        JsonObject reply = ok();
        boolean paid = mine.containsKey("play_store/verify") || mine.containsKey("play_store/restore");
        reply.addProperty("all_languages_sub_status", paid ? "premium" : "free");
        reply.addProperty("force_update_required", "false");
        reply.addProperty("invite_code", "INVITE" + Math.abs(user.hashCode() % 10000));
        return reply;
    }

    /** A third of a second of a 440 Hz tone, as 16-bit mono WAV. */
    private static byte[] tone() {
        int rate = 8000;
        int samples = rate / 3;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + 2 * samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        return wav.array();
    }

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        return reply;
    }

    private static String string(JsonElement object, String key) {
        JsonElement value = object == null || !object.isJsonObject() ? null : object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Who is calling: the user_id claim of the bearer token (a new token is made for each call). */
    private static String user(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return String.valueOf(authorization);
        }
        String[] token = authorization.substring("Bearer ".length()).split("\\.");
        try {
            String claims = new String(java.util.Base64.getUrlDecoder().decode(token[1]), StandardCharsets.UTF_8);
            return JsonParser.parseString(claims).getAsJsonObject().get("user_id").getAsString();
        } catch (RuntimeException e) {
            return authorization;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }
}
