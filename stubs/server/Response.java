// Stand-in for the app's REST backend (service): an answer in the backend's envelope {code, desc, data}.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class Response {
    /** Code the app's ApiResponse.isSucces() accepts. */
    public static final int OK = 0;
    /** Code for a call that needs a signed-in account and has no valid token. */
    public static final int NOT_SIGNED_IN = 401;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final int status;
    final byte[] body;
    final String contentType;

    private Response(int status, byte[] body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    private Response(int status, String body) {
        this(status, body.getBytes(StandardCharsets.UTF_8), status == 200
                ? "application/json;charset=UTF-8" : "text/plain;charset=UTF-8");
    }

    /** A file's bytes as they are (avatars, zips, firmware, recipe files). */
    public static Response bytes(byte[] data, String contentType) {
        return new Response(200, data, contentType);
    }

    /** {"code":0,"desc":"success","data":data}; data may be a JsonElement, a Map, a List or a bean. */
    public static Response ok(Object data) {
        return envelope(OK, "success", data);
    }

    public static Response fail(int code, String desc) {
        return envelope(code, desc, null);
    }

    /** An error envelope that still carries data (the app shows some refusals' data). */
    public static Response fail(int code, String desc, Object data) {
        return envelope(code, desc, data);
    }

    public static Response notSignedIn() {
        return fail(NOT_SIGNED_IN, "not signed in");
    }

    /** A plain HTTP status with a text body (no envelope). */
    public static Response status(int status, String text) {
        return new Response(status, text);
    }

    private static Response envelope(int code, String desc, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("desc", desc);
        o.add("data", GSON.toJsonTree(data));
        return new Response(200, GSON.toJson(o));
    }
}
