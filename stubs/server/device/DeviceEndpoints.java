// Stand-in for the app's REST backend (service): the Device tab's calls (bound devices, binding, favourites, firmware, use time).
package server.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.Endpoints;
import server.Request;
import server.Response;
import server.Router;
import server.State;

/**
 * The signed-in user's bound massagers (UserDeviceBean shape) keyed by account, the banners of the
 * device list, mode favourites (DeviceModeFavorites shape), the firmware catalogue (DeviceFirmwareVersion
 * shape, by bluetooth name) and reported use time. Binding answers code 21001 when the account has
 * the device already, and 21002 when another account has it.
 */
public final class DeviceEndpoints implements Endpoints {
    public static final int CODE_ALREADY_BOUND = 21001;
    public static final int CODE_BOUND_BY_OTHER = 21002;

    @Override
    public void register(Router router, State state) {
        Map<String, JsonArray> devices = state.data("device/userDevices", ConcurrentHashMap::new);
        Map<String, JsonArray> favourites = state.data("device/favourites", ConcurrentHashMap::new);
        Map<String, JsonObject> firmware = state.data("device/firmware", ConcurrentHashMap::new);
        JsonArray banners = state.data("device/banners", JsonArray::new);
        JsonArray useTimes = state.data("device/useTimes", JsonArray::new);

        router.get("center/carousel/list", r -> Response.ok(banners));
        router.get("center/user/device", r -> r.userId() == null ? Response.notSignedIn()
                : Response.ok(devices.computeIfAbsent(r.userId(), k -> new JsonArray())));
        router.post("center/user/device/bind/v2", r -> bind(r, state, devices));
        router.put("center/user/device/unbind/{pkId}", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonArray list = devices.computeIfAbsent(r.userId(), k -> new JsonArray());
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAsJsonObject().get("pkId").getAsString().equals(r.pathParam("pkId"))) {
                    list.remove(i);
                    return Response.ok(true);
                }
            }
            return Response.fail(21003, "The device is not bound");
        });
        router.put("center/user/device", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject body = r.json().getAsJsonObject();
            for (JsonElement d : devices.computeIfAbsent(r.userId(), k -> new JsonArray())) {
                if (d.getAsJsonObject().get("pkId").getAsString().equals(body.get("pkId").getAsString())) {
                    d.getAsJsonObject().addProperty("deviceName", body.get("deviceName").getAsString());
                    return Response.ok(true);
                }
            }
            return Response.fail(21003, "The device is not bound");
        });
        router.get("center/device/model/{bluetoothName}", r -> Response.ok(model(r.pathParam("bluetoothName"))));

        router.post("center/device/favorites/list", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject bean = new JsonObject();
            bean.add("list", favourites.computeIfAbsent(r.userId(), k -> new JsonArray()));
            return Response.ok(bean);
        });
        router.post("center/device/favorites", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject fav = r.json().getAsJsonObject();
            String id = state.newId();
            fav.addProperty("pkId", Long.parseLong(id));
            favourites.computeIfAbsent(r.userId(), k -> new JsonArray()).add(fav);
            return Response.ok(Integer.parseInt(id) % 100000);
        });
        router.put("center/device/favorites", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject fav = r.json().getAsJsonObject();
            JsonArray list = favourites.computeIfAbsent(r.userId(), k -> new JsonArray());
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAsJsonObject().get("pkId").getAsString().equals(fav.get("pkId").getAsString())) {
                    list.set(i, fav);
                    return Response.ok(1);
                }
            }
            return Response.fail(21005, "No such favourite");
        });
        router.delete("center/device/favorites", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonArray list = favourites.computeIfAbsent(r.userId(), k -> new JsonArray());
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAsJsonObject().get("pkId").getAsString().equals(r.query("pkId"))) {
                    list.remove(i);
                    return Response.ok(1);
                }
            }
            return Response.fail(21005, "No such favourite");
        });

        // A newer firmware than the device reports, when the catalogue holds one for its model.
        router.post("center/device/firmware/searchNewVersion", r -> {
            JsonObject body = r.json().getAsJsonObject();
            String model = body.has("model") && !body.get("model").isJsonNull() ? body.get("model").getAsString() : "";
            JsonObject latest = firmware.get(model);
            String current = body.has("firmwareVersion") && !body.get("firmwareVersion").isJsonNull()
                    ? body.get("firmwareVersion").getAsString() : "";
            if (latest == null || latest.get("firmwareVersion").getAsString().equals(current)) return Response.ok(null);
            return Response.ok(latest);
        });

        router.post("stat/user/device/useTime", r -> {
            JsonObject report = r.json().getAsJsonObject();
            report.addProperty("userId", r.userId());
            useTimes.add(report);
            state.log("device use reported: " + report);
            JsonObject bean = new JsonObject();
            bean.addProperty("useMinutes", report.has("useMinutes") ? report.get("useMinutes").getAsInt() : 0);
            return Response.ok(bean);
        });
        // Anti-counterfeit: the config (FakeConfig shape) is whatever is stored; an SN the maker lists is genuine (status 0), any other fake (2).
        JsonObject antiConfig = state.data("device/antiConfig", JsonObject::new);
        JsonArray genuineSns = state.data("device/genuineSns", JsonArray::new);
        router.get("center/device/anti/config/get", r -> Response.ok(antiConfig));
        router.post("center/user/device/active/valid", r -> {
            JsonObject body = r.json().getAsJsonObject();
            JsonObject result = new JsonObject();
            result.addProperty("status", genuineSns.contains(body.get("sn")) ? 0 : 2);
            result.add("mac", body.get("mac"));
            return Response.ok(result);
        });
    }

    private static Response bind(Request r, State state, Map<String, JsonArray> devices) {
        if (r.userId() == null) return Response.notSignedIn();
        JsonObject body = r.json().getAsJsonObject();
        String mac = body.get("mac").getAsString();
        for (Map.Entry<String, JsonArray> e : devices.entrySet()) {
            for (JsonElement d : e.getValue()) {
                if (d.getAsJsonObject().get("deviceMac").getAsString().equalsIgnoreCase(mac)) {
                    return e.getKey().equals(r.userId())
                            ? Response.fail(CODE_ALREADY_BOUND, "The device is bound already")
                            : Response.fail(CODE_BOUND_BY_OTHER, "The device is bound to another account");
                }
            }
        }
        String name = body.has("bluetoothName") ? body.get("bluetoothName").getAsString() : "";
        JsonObject device = model(name);
        device.addProperty("pkId", Long.parseLong(state.newId()));
        device.addProperty("deviceMac", mac);
        device.addProperty("bluetoothName", name);
        if (body.has("deviceType") && !body.get("deviceType").isJsonNull()) device.add("deviceType", body.get("deviceType"));
        device.addProperty("userId", Long.parseLong(r.userId()));
        devices.computeIfAbsent(r.userId(), k -> new JsonArray()).add(device);
        state.log("bound " + name + " " + mac + " to account " + r.userId());
        return Response.ok(device);
    }

    /** The catalogue entry of a massager by its bluetooth name (the neck massagers share one). */
    static JsonObject model(String bluetoothName) {
        JsonObject d = JsonParser.parseString("{\"deviceId\":1,\"deviceModel\":\"K5PRO001\",\"deviceType\":\"K5\","
                + "\"deviceClass\":\"Neck massager\",\"deviceName\":\"Neck massager\",\"pic\":\"\",\"mainPic\":\"\","
                + "\"serviceFlag\":\"1111110\",\"jumpPage\":1,\"deviceStatus\":1,\"functionList\":[],"
                + "\"controlModeList\":[],\"factoryProtocolManagerList\":[]}").getAsJsonObject();
        d.addProperty("bluetoothName", bluetoothName);
        return d;
    }
}
