// Stand-in for the app's REST backend (service): the device-search screens' catalogue look-ups.
package server.devicemisc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import server.Endpoints;
import server.Response;
import server.Router;
import server.State;
import server.business.BusinessEndpoints;

/**
 * GET center/device/bootPic/queryNewDeviceDetailList?name= (DeviceManualSearchActivity: the devices of
 * the catalogue whose name or model contains name, as DeviceManualSearchBean) and
 * GET center/device/bootPic/list (DeviceTypeListActivity: DeviceClassificationRequest, the usage-guide
 * groups). The guides are content: whatever is stored under {@link #GUIDES} (DeviceClassificationBean
 * objects: pic, name, list of DeviceBean).
 */
public final class DeviceMiscEndpoints implements Endpoints {
    public static final String GUIDES = "devicemisc/deviceGuides";

    @Override
    public void register(Router router, State state) {
        router.get("center/device/bootPic/queryNewDeviceDetailList",
                r -> Response.ok(search(state.data(BusinessEndpoints.CATALOGUE, JsonArray::new), r.query("name"))));
        router.get("center/device/bootPic/list", r -> {
            JsonObject answer = new JsonObject();
            answer.add("deviceBootPicList", state.data(GUIDES, JsonArray::new));
            return Response.ok(answer);
        });
    }

    /** Catalogue entries (category, series, device) whose device name or model contains name, ignoring case. */
    static JsonArray search(JsonArray catalogue, String name) {
        String needle = name == null ? "" : name.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonElement c : catalogue) {
            JsonObject category = c.getAsJsonObject();
            for (JsonElement s : category.getAsJsonArray("childList")) {
                for (JsonElement d : s.getAsJsonObject().getAsJsonArray("childList")) {
                    JsonObject device = d.getAsJsonObject();
                    String text = text(device, "name") + " " + text(device, "modelName");
                    if (!text.toLowerCase(Locale.ROOT).contains(needle)) continue;
                    JsonObject bean = new JsonObject();
                    bean.addProperty("productName", text(device, "name"));
                    bean.addProperty("productImageUrl", text(device, "pictureUrl"));
                    bean.addProperty("useWayName", text(category, "name"));
                    bean.addProperty("bluetoothName", text(device, "bluetoothName"));
                    bean.add("openInfo", device.has("openInfo") && device.get("openInfo").isJsonObject()
                            ? device.get("openInfo") : new JsonObject());
                    out.add(bean);
                }
            }
        }
        return out;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
