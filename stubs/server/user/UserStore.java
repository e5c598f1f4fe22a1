// Stand-in for the app's REST backend (service): the user area's shared records (codes, phone index, messages).
package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.State;

/** What the user area's endpoints share: codes sent by mail or SMS, accounts by phone, and each account's message box. */
public final class UserStore {
    private UserStore() {
    }

    /** Codes waiting to be used, keyed "email:address" or "sms:phone". */
    static Map<String, String> codes(State state) {
        return state.data("user/codes", ConcurrentHashMap::new);
    }

    static Map<String, String> phones(State state) {
        return state.data("user/phones", ConcurrentHashMap::new);
    }

    /** The messages of one account, newest last. */
    static JsonArray messages(State state, String userId) {
        Map<String, JsonArray> all = state.data("user/messages", ConcurrentHashMap::new);
        return all.computeIfAbsent(userId, k -> new JsonArray());
    }

    /** Puts a message of the given MessageBoxTypeEnum type into an account's message box. */
    public static JsonObject addMessage(State state, String userId, int type, String title, String content) {
        return addMessage(state, userId, type, title, content, 0, "", new JsonObject());
    }

    /** The same with a link: urlType 1 names a screen of the app (its class, urlParam its extras), else url is a web page. */
    public static JsonObject addMessage(State state, String userId, int type, String title, String content, int urlType, String url, JsonObject urlParam) {
        JsonObject m = new JsonObject();
        long now = System.currentTimeMillis();
        m.addProperty("messageId", Integer.parseInt(state.newId()) % 1_000_000_000);
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("addTime", now);
        m.addProperty("addTimeStr", time(now));
        m.addProperty("pic", "");
        m.addProperty("read", false);
        m.addProperty("urlType", urlType);
        m.addProperty("url", url);
        m.add("urlParam", urlParam);
        JsonArray box = messages(state, userId);
        synchronized (box) {
            box.add(m);
        }
        return m;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }

    static String string(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
