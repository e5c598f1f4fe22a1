// Stand-in for the app's REST backend (service): friends and family (QR invitation, requests, sharing settings, care messages).
package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.Endpoints;
import server.Request;
import server.Response;
import server.Router;
import server.State;

public final class FriendEndpoints implements Endpoints {
    static final int MAX_FRIENDS = 10;
    static final long QR_VALID_MILLIS = 60 * 60 * 1000L;
    static final int PENDING = -1, REQUESTED = 0, BOUND = 1;
    /** The app's screens a friend message opens (urlType 1): the friend list, a friend's health (extra "id"). */
    static final String FRIENDS_SCREEN = "com.landanex.user.activity.friends.MyFriendsHomeActivity";
    static final String FRIEND_HEALTH_SCREEN = "com.landanex.home.activity.FamilyFriendsHealthDetailsActivity";

    @Override
    public void register(Router router, State state) {
        router.post("user/friendHealthy/getRQcode", r -> {
            JsonObject me = state.account(r.userId());
            if (me == null) return Response.notSignedIn();
            JsonObject qr = new JsonObject();
            qr.addProperty("avatarUrl", UserStore.string(me, "avatarUrl"));
            qr.addProperty("nickName", UserStore.string(me, "nickName"));
            qr.addProperty("deadLine", System.currentTimeMillis() + QR_VALID_MILLIS);
            qr.addProperty("rfUserId", me.get("pkId").getAsInt());
            return Response.ok(qr.toString());
        });
        router.post("user/friendHealthy/myFriends", r -> {
            if (state.account(r.userId()) == null) return Response.notSignedIn();
            return Response.ok(friends(state, r.userId()));
        });
        router.post("user/friendHealthy/addFriend", r -> {
            String userId = r.userId();
            JsonObject me = state.account(userId);
            if (me == null) return Response.notSignedIn();
            JsonObject body = AccountEndpoints.json(r);
            String rfUserId = UserStore.string(body, "rfUserId");
            JsonObject other = state.account(rfUserId);
            if (body.has("deadLine") && body.get("deadLine").getAsLong() < System.currentTimeMillis()) {
                return Response.fail(AccountEndpoints.BAD_REQUEST, "the QR code has expired");
            }
            if (other == null) return Response.fail(AccountEndpoints.BAD_REQUEST, "no such user");
            if (rfUserId.equals(userId)) return Response.fail(AccountEndpoints.BAD_REQUEST, "you cannot add yourself");
            if (find(state, userId, rfUserId) != null) return Response.fail(AccountEndpoints.BAD_REQUEST, "already added");
            if (count(state, userId) >= MAX_FRIENDS) return Response.fail(AccountEndpoints.BAD_REQUEST, "friend list is full");
            add(state, userId, other, REQUESTED, UserStore.string(body, "nickName"), UserStore.string(body, "rfConfig"));
            add(state, rfUserId, me, PENDING, UserStore.string(me, "nickName"), "");
            UserStore.addMessage(state, rfUserId, 6, "Friend request",
                    displayName(me) + " wants to add you as a friend.", 1, FRIENDS_SCREEN, new JsonObject());
            return Response.ok(true);
        });
        router.post("user/friendHealthy/agreeAdd", r -> {
            String userId = r.userId();
            JsonObject me = state.account(userId);
            if (me == null) return Response.notSignedIn();
            JsonObject body = AccountEndpoints.json(r);
            String rfUserId = UserStore.string(body, "rfUserId");
            JsonObject mine = find(state, userId, rfUserId);
            JsonObject theirs = find(state, rfUserId, userId);
            if (mine == null || theirs == null || mine.get("bindStatus").getAsInt() != PENDING) {
                return Response.fail(AccountEndpoints.BAD_REQUEST, "no such request");
            }
            if (count(state, userId) > MAX_FRIENDS) return Response.fail(AccountEndpoints.BAD_REQUEST, "friend list is full");
            String now = UserStore.time(System.currentTimeMillis());
            mine.addProperty("bindStatus", BOUND);
            mine.addProperty("nickName", UserStore.string(body, "nickName"));
            mine.addProperty("rfConfig", UserStore.string(body, "rfConfig"));
            mine.addProperty("bindTime", now);
            theirs.addProperty("bindStatus", BOUND);
            theirs.addProperty("bindTime", now);
            JsonObject open = new JsonObject();
            open.addProperty("id", userId);
            UserStore.addMessage(state, rfUserId, 6, "Friend added", displayName(me) + " accepted your friend request.", 1, FRIEND_HEALTH_SCREEN, open);
            return Response.ok(true);
        });
        router.post("user/friendHealthy/rejectAdd", r -> unbind(r, state, true));
        router.post("user/friendHealthy/removeFriend", r -> unbind(r, state, false));
        router.post("user/friendHealthy/updateRfConfig", r -> update(r, state, "rfConfig"));
        router.post("user/friendHealthy/updateNickName", r -> update(r, state, "nickName"));
        router.post("user/friendHealthy/careMessage", r -> {
            String userId = r.userId();
            if (state.account(userId) == null) return Response.notSignedIn();
            JsonObject body = AccountEndpoints.json(r);
            Response failed = care(state, userId, UserStore.string(body, "friendUserId"), UserStore.string(body, "care"));
            return failed != null ? failed : Response.ok(true);
        });
        router.post("user/friendHealthy/multiCareMessage", r -> {
            String userId = r.userId();
            if (state.account(userId) == null) return Response.notSignedIn();
            JsonObject body = AccountEndpoints.json(r);
            JsonElement batch = body.get("friendUserIdBatch");
            if (batch == null || !batch.isJsonArray() || batch.getAsJsonArray().size() == 0) {
                return Response.fail(AccountEndpoints.BAD_REQUEST, "no friends chosen");
            }
            for (JsonElement id : batch.getAsJsonArray()) {
                Response failed = care(state, userId, id.getAsString(), UserStore.string(body, "care"));
                if (failed != null) return failed;
            }
            return Response.ok(true);
        });
    }

    /** Sends one care message; null when it went out, else the failure to answer with. */
    private static Response care(State state, String userId, String friendId, String text) {
        if (text.trim().isEmpty()) return Response.fail(AccountEndpoints.BAD_REQUEST, "the message is empty");
        JsonObject link = find(state, userId, friendId);
        if (link == null || link.get("bindStatus").getAsInt() != BOUND) return Response.fail(AccountEndpoints.BAD_REQUEST, "not your friend");
        UserStore.addMessage(state, friendId, 7, "Care from " + displayName(state.account(userId)), text);
        return null;
    }

    private static Response unbind(Request r, State state, boolean onlyPending) {
        String userId = r.userId();
        if (state.account(userId) == null) return Response.notSignedIn();
        String rfUserId = UserStore.string(AccountEndpoints.json(r), "rfUserId");
        JsonObject mine = find(state, userId, rfUserId);
        if (mine == null || (onlyPending && mine.get("bindStatus").getAsInt() != PENDING)) {
            return Response.fail(AccountEndpoints.BAD_REQUEST, "no such friend");
        }
        remove(state, userId, rfUserId);
        remove(state, rfUserId, userId);
        return Response.ok(true);
    }

    private static Response update(Request r, State state, String field) {
        String userId = r.userId();
        if (state.account(userId) == null) return Response.notSignedIn();
        JsonObject body = AccountEndpoints.json(r);
        String value = UserStore.string(body, field).trim();
        if (value.isEmpty()) return Response.fail(AccountEndpoints.BAD_REQUEST, field + " is empty");
        JsonArray list = friends(state, userId);
        synchronized (list) {
            for (JsonElement e : list) {
                if (UserStore.string(e.getAsJsonObject(), "pkId").equals(UserStore.string(body, "pkId"))) {
                    e.getAsJsonObject().addProperty(field, value);
                    return Response.ok(true);
                }
            }
        }
        return Response.fail(AccountEndpoints.BAD_REQUEST, "no such friend");
    }

    static JsonArray friends(State state, String userId) {
        Map<String, JsonArray> all = state.data("user/friends", ConcurrentHashMap::new);
        return all.computeIfAbsent(userId, k -> new JsonArray());
    }

    private static JsonObject find(State state, String userId, String friendId) {
        JsonArray list = friends(state, userId);
        synchronized (list) {
            for (JsonElement e : list) {
                if (UserStore.string(e.getAsJsonObject(), "rfUserId").equals(friendId)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int count(State state, String userId) {
        int n = 0;
        JsonArray list = friends(state, userId);
        synchronized (list) {
            for (JsonElement e : list) if (e.getAsJsonObject().get("bindStatus").getAsInt() != PENDING) n++;
        }
        return n;
    }

    private static void add(State state, String ownerId, JsonObject friend, int status, String nickName, String rfConfig) {
        JsonObject f = new JsonObject();
        f.addProperty("pkId", state.newId());
        f.addProperty("userId", ownerId);
        f.addProperty("rfUserId", friend.get("pkId").getAsString());
        f.addProperty("nickName", nickName.isEmpty() ? displayName(friend) : nickName);
        f.addProperty("avatarUrl", UserStore.string(friend, "avatarUrl"));
        f.addProperty("phoneNumber", UserStore.string(friend, "phoneNumber"));
        f.addProperty("bindStatus", status);
        f.addProperty("rfConfig", rfConfig);
        f.addProperty("addTime", UserStore.time(System.currentTimeMillis()));
        f.addProperty("logout", 0);
        JsonArray list = friends(state, ownerId);
        synchronized (list) {
            list.add(f);
        }
    }

    private static void remove(State state, String ownerId, String friendId) {
        JsonArray list = friends(state, ownerId);
        synchronized (list) {
            for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
                if (UserStore.string(it.next().getAsJsonObject(), "rfUserId").equals(friendId)) it.remove();
            }
        }
    }

    private static String displayName(JsonObject account) {
        String name = UserStore.string(account, "nickName");
        return name.isEmpty() ? UserStore.string(account, "email") : name;
    }
}
