// Stand-in for the app's REST backend (service): the server's data, kept in memory for one run.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

/**
 * Shared by all areas' endpoints. Accounts are JSON objects in the shape of the app's UserInfoBean,
 * keyed by their "pkId"; tokens map to account ids. Anything else an area keeps goes in
 * {@link #data(String, Supplier)} under a key of its own.
 */
public final class State {
    private final AtomicLong ids = new AtomicLong(100000);
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Object> data = new ConcurrentHashMap<>();

    /** Device catalogue served by POST center/bluetooth/configs (entries in the shape of BleDeviceConfigBean). */
    public final JsonArray bluetoothConfigs = new JsonArray();
    /** Version of that catalogue; raise it when entries change. */
    public volatile int bluetoothConfigsVersion = 1;

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** A random decimal code of the given length (sign-in and verification codes). */
    public String newCode(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    /** Adds an account (a UserInfoBean-shaped object); gives it a "pkId" when it has none. */
    public JsonObject addAccount(JsonObject account) {
        if (!account.has("pkId") || account.get("pkId").getAsString().isEmpty()) account.addProperty("pkId", newId());
        accounts.put(account.get("pkId").getAsString(), account);
        return account;
    }

    public JsonObject account(String userId) {
        return userId == null ? null : accounts.get(userId);
    }

    public JsonObject accountByEmail(String email) {
        if (email == null) return null;
        for (JsonObject a : accounts.values()) {
            if (a.has("email") && email.equalsIgnoreCase(a.get("email").getAsString())) return a;
        }
        return null;
    }

    public String issueToken(String userId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), userId);
        return t.toString();
    }

    public void revokeToken(String token) {
        if (token != null) tokens.remove(token);
    }

    public String userIdOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** An area's own store, made by init on first use. */
    @SuppressWarnings("unchecked")
    public <T> T data(String key, Supplier<T> init) {
        return (T) data.computeIfAbsent(key, k -> init.get());
    }

    /** The server's log (what a mail or an SMS would carry, e.g. sign-in codes, goes here). */
    public void log(String line) {
        System.out.println("[stand-in server] " + line);
    }
}
