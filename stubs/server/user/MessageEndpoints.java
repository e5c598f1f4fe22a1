// Stand-in for the app's REST backend (service): the message box (categories, messages, read state, push settings).
package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import server.Endpoints;
import server.Response;
import server.Router;
import server.State;

public final class MessageEndpoints implements Endpoints {
    /** MessageBoxTypeEnum types and their titles. */
    private static final String[] TYPES = {"", "New content", "Health coins", "System notifications", "Health assistant",
            "Approved", "Interactions", "Care messages", "Feedback", "Health warnings"};

    @Override
    public void register(Router router, State state) {
        router.get("center/user/messageBox/viewList", r -> {
            String userId = r.userId();
            if (state.account(userId) == null) return Response.notSignedIn();
            Map<Integer, JsonObject> byType = new TreeMap<>();
            JsonArray box = UserStore.messages(state, userId);
            synchronized (box) {
                for (JsonElement e : box) {
                    JsonObject m = e.getAsJsonObject();
                    int type = m.get("type").getAsInt();
                    JsonObject t = byType.computeIfAbsent(type, k -> category(state, k));
                    t.addProperty("totalNum", t.get("totalNum").getAsInt() + 1);
                    if (!m.get("read").getAsBoolean()) t.addProperty("unReadNum", t.get("unReadNum").getAsInt() + 1);
                    t.addProperty("content", m.get("content").getAsString());
                    t.addProperty("addTime", m.get("addTime").getAsLong());
                    t.addProperty("addTimeStr", m.get("addTimeStr").getAsString());
                }
            }
            JsonArray list = new JsonArray();
            byType.values().forEach(list::add);
            return Response.ok(list);
        });
        router.get("center/user/messageBox/messageList", r -> {
            String userId = r.userId();
            if (state.account(userId) == null) return Response.notSignedIn();
            String type = r.query("type");
            JsonArray list = new JsonArray();
            JsonArray box = UserStore.messages(state, userId);
            synchronized (box) {
                for (int i = box.size() - 1; i >= 0; i--) {
                    JsonObject m = box.get(i).getAsJsonObject();
                    if (m.get("type").getAsString().equals(type)) list.add(m);
                }
            }
            return Response.ok(list);
        });
        router.post("center/user/messageBox/read", r -> {
            String userId = r.userId();
            if (state.account(userId) == null) return Response.notSignedIn();
            String id = r.form().getOrDefault("messageId", "");
            JsonArray box = UserStore.messages(state, userId);
            synchronized (box) {
                for (JsonElement e : box) {
                    if (e.getAsJsonObject().get("messageId").getAsString().equals(id)) {
                        e.getAsJsonObject().addProperty("read", true);
                        return Response.ok(true);
                    }
                }
            }
            return Response.fail(AccountEndpoints.BAD_REQUEST, "no such message");
        });
        // a care message read on the care screen (same message box)
        router.post("user/user/messageBox/read", r -> {
            String userId = r.userId();
            if (state.account(userId) == null) return Response.notSignedIn();
            String id = r.form().getOrDefault("messageId", "");
            JsonArray box = UserStore.messages(state, userId);
            synchronized (box) {
                for (JsonElement e : box) if (e.getAsJsonObject().get("messageId").getAsString().equals(id)) e.getAsJsonObject().addProperty("read", true);
            }
            return Response.ok(true);
        });
        // announcements are content (OPSAnnouncementBean list stored under "user/announcements")
        router.get("operation/carousel/queryOPSAnnouncement", r -> Response.ok(state.data("user/announcements", JsonArray::new)));
        // sharing counts as the day's share task: the coin message tells of it once a day
        router.post("user/health/coin/task/share", r -> {
            String userId = r.userId();
            if (state.account(userId) == null) return Response.notSignedIn();
            JsonArray shares = state.data("user/shares/" + UserStore.time(System.currentTimeMillis()).substring(0, 10), JsonArray::new);
            if (!shares.contains(new com.google.gson.JsonPrimitive(userId))) {
                shares.add(userId);
                UserStore.addMessage(state, userId, 2, "Health coins", "Sharing earned you health coins.");
            }
            return Response.ok(true);
        });
        router.post("center/user/messageBox/setup", r -> {
            String userId = r.userId();
            if (state.account(userId) == null) return Response.notSignedIn();
            if (Boolean.parseBoolean(r.form().get("isAllRead"))) {
                JsonArray box = UserStore.messages(state, userId);
                synchronized (box) {
                    for (JsonElement e : box) e.getAsJsonObject().addProperty("read", true);
                }
            }
            return Response.ok(true);
        });
        router.get("center/user/messageBox/pushSetupList", r -> {
            String userId = r.userId();
            if (state.account(userId) == null) return Response.notSignedIn();
            return Response.ok(pushSettings(state, userId));
        });
        router.post("center/user/messageBox/pushSetupOn", r -> {
            String userId = r.userId();
            if (state.account(userId) == null) return Response.notSignedIn();
            JsonElement body = r.json();
            if (!body.isJsonArray()) return Response.fail(AccountEndpoints.BAD_REQUEST, "a list is expected");
            JsonArray settings = pushSettings(state, userId);
            synchronized (settings) {
                for (JsonElement e : body.getAsJsonArray()) {
                    JsonObject in = e.getAsJsonObject();
                    for (JsonElement s : settings) {
                        JsonObject o = s.getAsJsonObject();
                        if (o.get("setupId").getAsInt() == in.get("setupId").getAsInt() && in.has("isOpen")) {
                            o.addProperty("isOpen", in.get("isOpen").getAsBoolean());
                        }
                    }
                }
            }
            return Response.ok(true);
        });
    }

    private static JsonObject category(State state, int type) {
        JsonObject t = new JsonObject();
        t.addProperty("type", type);
        t.addProperty("title", type > 0 && type < TYPES.length ? TYPES[type] : "Messages");
        t.addProperty("pic", "");
        t.addProperty("isShowNum", true);
        t.addProperty("totalNum", 0);
        t.addProperty("unReadNum", 0);
        // the health-coin category opens the coin page that center/params names
        JsonObject params = server.start.StartEndpoints.params(state);
        if (type == 2 && params.has("app_health_coin_h5")) t.add("url", params.get("app_health_coin_h5"));
        else t.add("url", null);
        return t;
    }

    private static JsonArray pushSettings(State state, String userId) {
        Map<String, JsonArray> all = state.data("user/pushSettings", ConcurrentHashMap::new);
        return all.computeIfAbsent(userId, k -> {
            JsonArray list = new JsonArray();
            for (int type = 1; type < TYPES.length; type++) {
                JsonObject o = new JsonObject();
                o.addProperty("setupId", type);
                o.addProperty("title", TYPES[type]);
                o.addProperty("content", "Notify me about " + TYPES[type].toLowerCase());
                o.addProperty("isOpen", true);
                list.add(o);
            }
            return list;
        });
    }
}
