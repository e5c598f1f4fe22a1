// Stand-in for the app's REST backend (service): sign-in by emailed or texted code, profile, avatar and account deletion.
package server.user;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;
import java.util.regex.Pattern;

import server.Endpoints;
import server.Request;
import server.Response;
import server.Router;
import server.State;

public final class AccountEndpoints implements Endpoints {
    static final int BAD_REQUEST = 1001;
    static final int WRONG_CODE = 1002;
    static final int NOT_AVAILABLE = 1003;
    /** The WeChat account has no phone bound yet (the app then asks for one). */
    static final int PHONE_NOT_BOUND = 20001;

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final String AVATARS = "https://app.example:9999/center/user/avatar/";

    @Override
    public void register(Router router, State state) {
        router.post("message/email", r -> {
            String email = UserStore.string(json(r), "email").trim();
            if (!EMAIL.matcher(email).matches()) return Response.fail(BAD_REQUEST, "invalid email address");
            return sendCode(state, "email:" + email.toLowerCase(), "email to " + email);
        });
        router.get("message/sms", r -> {
            String phone = r.query("phoneNumber") == null ? "" : r.query("phoneNumber").trim();
            if (!PHONE.matcher(phone).matches()) return Response.fail(BAD_REQUEST, "invalid phone number");
            return sendCode(state, "sms:" + phone, "SMS to " + phone);
        });
        router.post("oauth/token", r -> signIn(r.form(), state));
        router.put("center/user/basic", r -> {
            JsonObject account = state.account(r.userId());
            if (account == null) return Response.notSignedIn();
            String nickName = UserStore.string(json(r), "nickName").trim();
            if (nickName.isEmpty()) return Response.fail(BAD_REQUEST, "nickname is empty");
            account.addProperty("nickName", nickName);
            return Response.ok(account);
        });
        router.put("center/user/avatar", r -> {
            JsonObject account = state.account(r.userId());
            if (account == null) return Response.notSignedIn();
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(UserStore.string(json(r), "fileData"));
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            if (image.length == 0) return Response.fail(BAD_REQUEST, "no image");
            Map<String, byte[]> avatars = state.data("user/avatars", java.util.concurrent.ConcurrentHashMap::new);
            String key = account.get("pkId").getAsString() + "-" + state.newId() + ".png";
            avatars.put(key, image);
            account.addProperty("avatarUrl", AVATARS + key);
            return Response.ok(AVATARS + key);
        });
        router.post("center/user/profile", r -> {
            JsonObject account = state.account(r.userId());
            if (account == null) return Response.notSignedIn();
            JsonObject profile = json(r);
            float height = profile.has("height") ? profile.get("height").getAsFloat() : 0;
            float weight = profile.has("weight") ? profile.get("weight").getAsFloat() : 0;
            if (height != 0 && (height < 50 || height > 250)) return Response.fail(BAD_REQUEST, "height out of range");
            if (weight < 0 || weight > 300) return Response.fail(BAD_REQUEST, "weight out of range");
            account.add("profile", profile);
            if (profile.has("sex")) account.addProperty("sex", profile.get("sex").getAsInt());
            account.addProperty("height", height);
            account.addProperty("weight", weight);
            account.addProperty("birthday", UserStore.string(profile, "birth"));
            account.addProperty("job", UserStore.string(profile, "job"));
            account.addProperty("toGuide", false);
            return Response.ok(profile);
        });
        router.post("center/app/check", r -> {
            // A release newer than the app's version code is offered; with none published the app is up to date.
            JsonObject release = state.data("center/app/release", JsonObject::new);
            int code = json(r).has("code") ? json(r).get("code").getAsInt() : 0;
            boolean newer = release.has("versionCode") && release.get("versionCode").getAsInt() > code;
            return Response.ok(newer ? release : null);
        });
        router.get("center/user/avatar/{key}", r -> {
            byte[] image = state.<Map<String, byte[]>>data("user/avatars", java.util.concurrent.ConcurrentHashMap::new).get(r.pathParam("key"));
            return image == null ? Response.status(404, "no such avatar") : Response.bytes(image, "image/png");
        });
        router.get("device/device/last/use", r -> {
            JsonObject account = state.account(r.userId());
            if (account == null) return Response.notSignedIn();
            return Response.ok(lastUsed(state, r.userId()));
        });
        router.post("center/user/delete", r -> {
            JsonObject account = state.account(r.userId());
            if (account == null) return Response.notSignedIn();
            // The account can no longer be found by its email or phone, and its token stops working.
            UserStore.phones(state).remove(UserStore.string(account, "phoneNumber"));
            account.addProperty("email", "");
            account.addProperty("phoneNumber", "");
            account.addProperty("status", "1");
            state.revokeToken(r.token());
            state.log("account " + account.get("pkId").getAsString() + " deleted");
            return Response.ok(null);
        });
    }

    /** The bound device of the account's latest use report (UserLastUseDeviceBean shape), or null. */
    private static JsonObject lastUsed(State state, String userId) {
        com.google.gson.JsonArray uses = state.data("device/useTimes", com.google.gson.JsonArray::new);
        com.google.gson.JsonArray bound = state.<Map<String, com.google.gson.JsonArray>>data("device/userDevices",
                java.util.concurrent.ConcurrentHashMap::new).getOrDefault(userId, new com.google.gson.JsonArray());
        for (int i = uses.size() - 1; i >= 0; i--) {
            JsonObject use = uses.get(i).getAsJsonObject();
            if (!userId.equals(UserStore.string(use, "userId"))) continue;
            for (JsonElement d : bound) {
                JsonObject device = d.getAsJsonObject();
                if (!UserStore.string(device, "deviceMac").equalsIgnoreCase(UserStore.string(use, "mac"))) continue;
                JsonObject last = new JsonObject();
                last.addProperty("pkId", UserStore.string(device, "deviceId"));
                last.addProperty("name", UserStore.string(device, "deviceName"));
                last.addProperty("bluetoothName", UserStore.string(device, "bluetoothName"));
                last.addProperty("pic", UserStore.string(device, "pic"));
                last.addProperty("deviceScanPic", UserStore.string(device, "pic"));
                last.addProperty("productModel", UserStore.string(device, "deviceModel"));
                last.addProperty("builtinDeviceModel", UserStore.string(device, "deviceModel"));
                last.addProperty("serviceFlag", UserStore.string(device, "serviceFlag"));
                last.add("factoryProtocolManagerList", device.has("factoryProtocolManagerList")
                        ? device.get("factoryProtocolManagerList") : new com.google.gson.JsonArray());
                last.addProperty("addTime", UserStore.string(use, "startTime"));
                last.addProperty("deleteState", false);
                return last;
            }
        }
        return null;
    }

    private static Response sendCode(State state, String key, String channel) {
        String code = state.newCode(6);
        UserStore.codes(state).put(key, code);
        state.log("sign-in code by " + channel + ": " + code);
        return Response.ok(null);
    }

    /** A code is good once: it is removed when it matches. */
    private static boolean takeCode(State state, String key, String code) {
        Map<String, String> codes = UserStore.codes(state);
        String sent = codes.get(key);
        if (sent == null || code == null || !sent.equals(code.trim())) return false;
        codes.remove(key);
        return true;
    }

    private static Response signIn(Map<String, String> form, State state) {
        if (!"password".equals(form.get("grant_type"))) return Response.fail(BAD_REQUEST, "unsupported grant_type");
        String type = form.getOrDefault("type", "");
        String username = form.getOrDefault("username", "").trim();
        String code = form.get("smsCode");
        JsonObject account;
        switch (type) {
            case "4": // email
                if (!takeCode(state, "email:" + username.toLowerCase(), code)) return Response.fail(WRONG_CODE, "wrong or expired code");
                account = state.accountByEmail(username);
                if (account == null) account = newAccount(state, "3", username, "");
                break;
            case "0": // SMS
                if (!takeCode(state, "sms:" + username, code)) return Response.fail(WRONG_CODE, "wrong or expired code");
                account = byPhone(state, username);
                break;
            case "1": { // WeChat: an openId alone signs in only when a phone was bound to it before
                String openId = form.getOrDefault("openId", "");
                if (openId.isEmpty()) return Response.fail(BAD_REQUEST, "openId is missing");
                Map<String, String> openIds = state.data("user/wechat", java.util.concurrent.ConcurrentHashMap::new);
                if (username.isEmpty()) {
                    account = state.account(openIds.get(openId));
                    if (account == null) return Response.fail(PHONE_NOT_BOUND, "bind a phone number first");
                } else {
                    if (!takeCode(state, "sms:" + username, code)) return Response.fail(WRONG_CODE, "wrong or expired code");
                    account = byPhone(state, username);
                    account.addProperty("wechatOpenid", openId);
                    openIds.put(openId, account.get("pkId").getAsString());
                }
                break;
            }
            case "5": // carrier one-key sign-in needs the carrier's service, which is not here
                return Response.fail(NOT_AVAILABLE, "one-key sign-in is not available");
            default:
                return Response.fail(BAD_REQUEST, "unsupported sign-in type");
        }
        JsonObject auth = new JsonObject();
        auth.addProperty("access_token", state.issueToken(account.get("pkId").getAsString()));
        auth.addProperty("refresh_token", state.newCode(32));
        auth.addProperty("token_type", "bearer");
        auth.addProperty("scope", "app");
        auth.addProperty("expires_in", "86400");
        JsonObject login = new JsonObject();
        login.add("auth", auth);
        login.add("user", account);
        return Response.ok(login);
    }

    private static JsonObject byPhone(State state, String phone) {
        JsonObject account = state.account(UserStore.phones(state).get(phone));
        return account != null ? account : newAccount(state, "2", "", phone);
    }

    private static JsonObject newAccount(State state, String type, String email, String phone) {
        JsonObject a = new JsonObject();
        a.addProperty("type", type);
        a.addProperty("status", "0");
        a.addProperty("email", email);
        a.addProperty("phoneNumber", phone);
        a.addProperty("nickName", "");
        a.addProperty("avatarUrl", "");
        a.addProperty("sex", 0);
        a.addProperty("toGuide", true);
        state.addAccount(a);
        String id = a.get("pkId").getAsString();
        if (!phone.isEmpty()) UserStore.phones(state).put(phone, id);
        UserStore.addMessage(state, id, 3, "Welcome", "Your account was created. Complete your profile to get started.");
        state.log("account " + id + " created for " + (email.isEmpty() ? phone : email));
        return a;
    }

    static JsonObject json(Request r) {
        JsonElement e = r.json();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
