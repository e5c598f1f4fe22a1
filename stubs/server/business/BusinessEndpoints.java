// Stand-in for the app's REST backend (service): the business module's calls (device catalogue, reminders, usage reports).
package server.business;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import server.Endpoints;
import server.Request;
import server.Response;
import server.Router;
import server.State;

/**
 * GET center/device/bootPic/queryNewDeviceList?name= (the catalogue, List of AllDeviceInfoBean,
 * filtered by device name), GET device/device/my/devices (the signed-in user's bound devices, kept by
 * the device area, in the same shape), remind/event/device/{getAll,submit,close} (the user's device-use reminder) and the two
 * usage reports (buried points, page times), which are kept in State.
 * The catalogue is content: whatever is stored under {@link #CATALOGUE} (categories, each with
 * series holding DeviceChildBean-shaped devices).
 */
public final class BusinessEndpoints implements Endpoints {
    public static final String CATALOGUE = "business/deviceCatalogue";
    public static final String REMIND_EVENTS = "business/remindEvents";
    public static final String BURIED_POINTS = "business/buriedPoints";
    public static final String PAGE_TIMES = "business/pageTimes";

    @Override
    public void register(Router router, State state) {
        router.get("center/device/bootPic/queryNewDeviceList", r -> Response.ok(filter(state.data(CATALOGUE, JsonArray::new), r.query("name"))));
        router.get("device/device/my/devices", r -> r.userId() == null ? Response.notSignedIn() : Response.ok(mine(state, r)));

        router.get("remind/event/device/getAll", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject vo = new JsonObject();
            JsonObject mine = mine(state, r.userId());
            if (mine.size() > 0) vo.add("mineRemindEvent", mine);
            vo.add("remindEventList", state.data(REMIND_EVENTS, JsonArray::new));
            JsonObject bean = new JsonObject();
            bean.add("planRemindVOList", new JsonArray());
            bean.add("remindEventVO", vo);
            return Response.ok(bean);
        });
        router.post("remind/event/device/submit", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject body = r.json().getAsJsonObject();
            JsonObject event = event(state, body.get("eventId").getAsString());
            if (event == null) return Response.fail(404, "no such reminder");
            JsonObject mine = mine(state, r.userId());
            mine.addProperty("eventId", event.get("eventId").getAsString());
            mine.addProperty("remindTime", body.get("remindTime").getAsString());
            JsonObject answer = event.deepCopy();
            answer.addProperty("remindTime", body.get("remindTime").getAsString());
            return Response.ok(answer);
        });
        router.post("remind/event/device/close", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject mine = mine(state, r.userId());
            String eventId = r.json().getAsJsonObject().get("eventId").getAsString();
            if (mine.has("eventId") && mine.get("eventId").getAsString().equals(eventId)) {
                mine.remove("eventId");
                mine.remove("remindTime");
            }
            return Response.ok(null);
        });

        router.post("community/es/mobile/buriedPoint/add", r -> {
            state.data(BURIED_POINTS, JsonArray::new).add(r.json());
            return Response.ok(null);
        });
        router.post("community/es/mobile/errorMessage/add", r -> {
            state.data("business/errorMessages", JsonArray::new).add(r.json());
            return Response.ok(null);
        });
        router.post("collect/device/log/collect", r -> {
            state.data("business/deviceLogs", JsonArray::new).add(r.json());
            return Response.ok(null);
        });
        router.post("community/es/mobile/pageTime/add", r -> {
            JsonArray times = state.data(PAGE_TIMES, JsonArray::new);
            for (JsonElement e : r.json().getAsJsonArray()) times.add(e);
            return Response.ok(null);
        });
    }

    /**
     * The account's bound devices as one category and series of DeviceChildBean: the catalogue's device
     * of the same Bluetooth name when it lists one, else one made from the bound device.
     */
    private static JsonArray mine(State state, Request r) {
        JsonArray children = new JsonArray();
        JsonArray bound = state.<java.util.Map<String, JsonArray>>data("device/userDevices",
                java.util.concurrent.ConcurrentHashMap::new).getOrDefault(r.userId(), new JsonArray());
        for (JsonElement b : bound) {
            JsonObject device = b.getAsJsonObject();
            String name = text(device, "bluetoothName");
            JsonObject child = null;
            for (JsonElement c : state.data(CATALOGUE, JsonArray::new)) {
                for (JsonElement s : c.getAsJsonObject().getAsJsonArray("childList")) {
                    for (JsonElement d : s.getAsJsonObject().getAsJsonArray("childList")) {
                        if (child == null && name.equals(text(d.getAsJsonObject(), "bluetoothName"))) child = d.getAsJsonObject().deepCopy();
                    }
                }
            }
            if (child == null) {
                child = new JsonObject();
                child.addProperty("key", text(device, "deviceId"));
                child.addProperty("name", text(device, "deviceName"));
                child.addProperty("pictureUrl", text(device, "pic"));
                child.addProperty("bluetoothName", name);
                child.addProperty("modelName", text(device, "deviceModel"));
                child.addProperty("modelId", text(device, "deviceModel"));
                child.addProperty("brandCategoryName", text(device, "brandCategoryName"));
                child.addProperty("productGeneraVersionName", text(device, "productGeneraVersionName"));
            }
            children.add(child);
        }
        JsonArray out = new JsonArray();
        if (children.size() == 0) return out;
        JsonObject series = new JsonObject();
        series.addProperty("key", "mine");
        series.addProperty("name", "My devices");
        series.addProperty("useLever", "1");
        series.add("childList", children);
        JsonObject category = series.deepCopy();
        category.add("childList", new JsonArray());
        category.getAsJsonArray("childList").add(series);
        out.add(category);
        return out;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject mine(State state, String userId) {
        return state.data("business/mineRemind/" + userId, JsonObject::new);
    }

    private static JsonObject event(State state, String eventId) {
        for (JsonElement e : state.data(REMIND_EVENTS, JsonArray::new)) {
            if (eventId.equals(e.getAsJsonObject().get("eventId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The categories whose devices' names contain name (case-insensitive); empty series and categories drop out. */
    static JsonArray filter(JsonArray catalogue, String name) {
        if (name == null || name.trim().isEmpty()) return catalogue;
        String needle = name.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonElement c : catalogue) {
            JsonObject category = c.getAsJsonObject().deepCopy();
            JsonArray series = new JsonArray();
            for (JsonElement s : category.getAsJsonArray("childList")) {
                JsonObject one = s.getAsJsonObject();
                JsonArray devices = new JsonArray();
                for (JsonElement d : one.getAsJsonArray("childList")) {
                    JsonObject device = d.getAsJsonObject();
                    String text = (device.has("name") ? device.get("name").getAsString() : "") + " "
                            + (device.has("modelName") ? device.get("modelName").getAsString() : "");
                    if (text.toLowerCase(Locale.ROOT).contains(needle)) devices.add(device);
                }
                if (devices.size() > 0) {
                    one.add("childList", devices);
                    series.add(one);
                }
            }
            if (series.size() > 0) {
                category.add("childList", series);
                out.add(category);
            }
        }
        return out;
    }
}
