// Stand-in for the app's REST backend (service): one HTTP request as the handlers see it.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {
    private final String method;
    private final String host;
    private final String path;
    private final Map<String, String> query;
    private final Map<String, List<String>> headers;
    private final String body;
    private final byte[] raw;
    private final State state;
    private Map<String, String> pathParams = Collections.emptyMap();

    Request(String method, String host, String path, String rawQuery, Map<String, List<String>> headers, byte[] raw, State state) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.query = parsePairs(rawQuery);
        this.headers = headers;
        this.raw = raw;
        this.body = new String(raw, java.nio.charset.StandardCharsets.UTF_8);
        this.state = state;
    }

    public String method() {
        return method;
    }

    /** Host name the app called, e.g. "service.example". */
    public String host() {
        return host;
    }

    public String path() {
        return path;
    }

    public String query(String name) {
        return query.get(name);
    }

    public String pathParam(String name) {
        return pathParams.get(name);
    }

    void setPathParams(Map<String, String> params) {
        pathParams = params;
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
        }
        return null;
    }

    public String body() {
        return body;
    }

    /** The body's bytes as sent (uploaded files). */
    public byte[] raw() {
        return raw;
    }

    /** The body as JSON (an empty object when there is none). */
    public JsonElement json() {
        if (body == null || body.trim().isEmpty()) return new JsonObject();
        return JsonParser.parseString(body);
    }

    /** Fields of a form-encoded body (@FormUrlEncoded calls). */
    public Map<String, String> form() {
        return parsePairs(body);
    }

    /** The access token of the "authorization: bearer<token>" header, or null. */
    public String token() {
        String auth = header("authorization");
        if (auth == null) return null;
        String t = auth.trim();
        if (t.regionMatches(true, 0, "bearer", 0, 6)) t = t.substring(6).trim();
        return t.isEmpty() ? null : t;
    }

    /** Id of the signed-in account the token belongs to, or null. */
    public String userId() {
        return state.userIdOf(token());
    }

    private static Map<String, String> parsePairs(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
