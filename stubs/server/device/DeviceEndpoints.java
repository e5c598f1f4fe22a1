// Stand-in for the app's REST backend (service): the Device tab's calls (bound devices, binding, favourites, firmware, use time).
package server.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.Endpoints;
import server.Request;
import server.Response;
import server.Router;
import server.State;
import server.bluetooth.BluetoothEndpoints;

/**
 * The signed-in user's bound massagers (UserDeviceBean shape) keyed by account, the banners of the
 * device list, mode favourites (DeviceModeFavorites shape), the firmware catalogue (DeviceFirmwareVersion
 * shape, by bluetooth name) and reported use time. Binding answers code 21001 when the account has
 * the device already, 21002 when another account has it, and 21004 when the catalogue has no product of that
 * Bluetooth name (server.bluetooth: the model record comes from the catalogue entry).
 */
public final class DeviceEndpoints implements Endpoints {
    public static final int CODE_ALREADY_BOUND = 21001;
    public static final int CODE_BOUND_BY_OTHER = 21002;
    public static final int CODE_UNKNOWN_PRODUCT = 21004;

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
        router.post("center/user/device/bind", r -> bind(r, state, devices));
        // activation of a genuine device (0 failed, 1 activated): kept by device id
        router.put("center/user/device/active", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject body = r.json().getAsJsonObject();
            JsonArray activated = state.data("device/activated", JsonArray::new);
            if (!activated.contains(body.get("deviceId"))) activated.add(body.get("deviceId"));
            JsonObject result = new JsonObject();
            result.addProperty("status", 1);
            return Response.ok(result);
        });
        // the user's answer to a device's warning pop-up (popUpState), by Bluetooth name
        Map<String, JsonObject> popUps = state.data("device/popUps", ConcurrentHashMap::new);
        router.get("user/device/popUp/bury", r -> r.userId() == null ? Response.notSignedIn()
                : Response.ok(popUps.getOrDefault(r.userId() + "/" + r.query("bluetoothName"), new JsonObject())));
        router.post("user/device/popUp/bury/submit", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject body = r.json().getAsJsonObject();
            body.addProperty("addTime", String.valueOf(System.currentTimeMillis()));
            String name = body.has("bluetoothName") ? body.get("bluetoothName").getAsString() : "";
            popUps.put(r.userId() + "/" + name, body);
            return Response.ok(true);
        });
        // network-optimised devices report their sessions: kept in order
        for (String kind : new String[]{"heartbeat", "heartbeat2", "start", "stop"}) {
            router.post("access/controller/device/" + kind, r -> {
                JsonObject report = r.json().getAsJsonObject();
                report.addProperty("kind", kind);
                state.data("device/controllerReports", JsonArray::new).add(report);
                return Response.ok(true);
            });
        }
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
        router.get("center/device/model/{bluetoothName}", r -> {
            JsonObject m = model(state, r.pathParam("bluetoothName"));
            return m == null ? Response.fail(CODE_UNKNOWN_PRODUCT, "Unknown device") : Response.ok(m);
        });
        // the same bound devices, a page at a time (ApiPagerResponse shape)
        router.get("user/user/device/page", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonArray all = devices.computeIfAbsent(r.userId(), k -> new JsonArray());
            return Response.ok(server.content.ContentEndpoints.page(all, Integer.parseInt(r.query("pageNum")), Integer.parseInt(r.query("pageSize"))));
        });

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
                JsonObject saved = list.get(i).getAsJsonObject();
                if (saved.get("pkId").getAsString().equals(fav.get("pkId").getAsString())) {
                    // a rename carries only some fields: the others (gear, mode, ...) stay as saved
                    for (Map.Entry<String, JsonElement> e : fav.entrySet()) if (!e.getValue().isJsonNull()) saved.add(e.getKey(), e.getValue());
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

        // The newest firmware the catalogue holds for the model, also when the device already runs it (the
        // info pages compare the two versions; they read no record as a newer one or show no version).
        router.post("center/device/firmware/searchNewVersion", r -> {
            JsonObject body = r.json().getAsJsonObject();
            String model = body.has("model") && !body.get("model").isJsonNull() ? body.get("model").getAsString() : "";
            return Response.ok(firmware.get(model));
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
        // the account's minutes on one model (DeviceUseTimeBean): the sum of its use reports
        router.get("stat/user/device/useTime", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            int minutes = 0;
            String name = "";
            for (JsonElement e : useTimes) {
                JsonObject u = e.getAsJsonObject();
                if (!r.userId().equals(u.has("userId") && !u.get("userId").isJsonNull() ? u.get("userId").getAsString() : "") || !u.has("deviceModel")
                        || !u.get("deviceModel").getAsString().equals(r.query("deviceModel"))) continue;
                minutes += u.has("useMinutes") ? u.get("useMinutes").getAsInt() : 0;
                if (u.has("bluetoothName")) name = u.get("bluetoothName").getAsString();
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("bluetoothName", name);
            bean.addProperty("deviceModel", r.query("deviceModel").matches("\\d+") ? Integer.parseInt(r.query("deviceModel")) : 0);
            bean.addProperty("totalRedeemTime", minutes);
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
        JsonObject device = model(state, name);
        if (device == null) return Response.fail(CODE_UNKNOWN_PRODUCT, "Unknown device");
        device.addProperty("pkId", Long.parseLong(state.newId()));
        device.addProperty("deviceMac", mac);
        device.addProperty("bluetoothName", name);
        if (body.has("deviceType") && !body.get("deviceType").isJsonNull()) device.add("deviceType", body.get("deviceType"));
        device.addProperty("userId", Long.parseLong(r.userId()));
        devices.computeIfAbsent(r.userId(), k -> new JsonArray()).add(device);
        state.log("bound " + name + " " + mac + " to account " + r.userId());
        return Response.ok(device);
    }

    /** The model record (UserDeviceBean shape) of the catalogue's product with this Bluetooth name, or null. */
    static JsonObject model(State state, String bluetoothName) {
        JsonObject entry = BluetoothEndpoints.byName(state, bluetoothName);
        if (entry == null) return null;
        // everything the catalogue holds of the product (functions, modes, supportAddMode ...), as the bound device's record
        JsonObject d = entry.deepCopy();
        d.remove("pkId");
        d.addProperty("deviceId", entry.get("pkId").getAsLong());
        d.add("mainPic", entry.get("pic"));
        d.addProperty("deviceStatus", 1);
        return d;
    }
}
