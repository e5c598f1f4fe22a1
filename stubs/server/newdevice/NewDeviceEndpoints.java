// Stand-in for the app's REST backend (service): the new-architecture devices' calls (watch pre-bind check, technique store, meter readings).
package server.newdevice;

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

/**
 * Watch pre-bind check: which account holds a device (by MAC) among the bound devices of the device
 * area's store. Technique store: the categories (TechniqueCategoryInfoBean shape) and techniques
 * (TechniqueInfoBean shape) held in "newdevice/techniqueCategories" / "newdevice/techniques", the raw
 * recipe files (DeviceRecipeFileInfo shape) in "newdevice/recipeFiles", and the special modes a user
 * adds to a device. Blood pressure and blood sugar readings and sleep pillow movement records are
 * kept per account; device files (firmware images) stored in "newdevice/files" are served by name.
 */
public final class NewDeviceEndpoints implements Endpoints {

    @Override
    public void register(Router router, State state) {
        Map<String, JsonArray> devices = state.data("device/userDevices", ConcurrentHashMap::new);
        JsonArray categories = state.data("newdevice/techniqueCategories", JsonArray::new);
        JsonArray techniques = state.data("newdevice/techniques", JsonArray::new);
        JsonArray recipeFiles = state.data("newdevice/recipeFiles", JsonArray::new);
        Map<String, JsonArray> deviceModes = state.data("newdevice/deviceModes", ConcurrentHashMap::new);
        Map<String, JsonArray> bloodPressure = state.data("newdevice/bloodPressure", ConcurrentHashMap::new);
        Map<String, JsonArray> bloodSugar = state.data("newdevice/bloodSugar", ConcurrentHashMap::new);
        Map<String, JsonArray> pillowMovements = state.data("newdevice/pillowMovements", ConcurrentHashMap::new);
        Map<String, byte[]> files = state.data("newdevice/files", ConcurrentHashMap::new);

        router.post("user/user/device/before/bind", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            String mac = r.json().getAsJsonObject().get("mac").getAsString();
            JsonObject bean = new JsonObject();
            bean.addProperty("userId", "");
            bean.addProperty("phoneNumber", "");
            for (Map.Entry<String, JsonArray> e : devices.entrySet()) {
                for (JsonElement d : e.getValue()) {
                    if (mac.equalsIgnoreCase(d.getAsJsonObject().get("deviceMac").getAsString())) {
                        JsonObject account = state.account(e.getKey());
                        bean.addProperty("userId", e.getKey());
                        if (account != null && account.has("phoneNumber")) bean.add("phoneNumber", account.get("phoneNumber"));
                    }
                }
            }
            return Response.ok(bean);
        });

        router.get("device/device/category/control/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : categories) {
                JsonObject o = c.getAsJsonObject();
                if (!o.has("modelId") || o.get("modelId").getAsString().equals(r.query("modelId"))) list.add(o);
            }
            return Response.ok(list);
        });
        router.get("device/device/control/selectList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement t : techniques) {
                JsonObject o = t.getAsJsonObject();
                if (o.get("categoryId").getAsString().equals(r.query("categoryId"))) list.add(o);
            }
            int pageSize = Integer.parseInt(r.query("pageSize"));
            int pageNo = Integer.parseInt(r.query("pageNo"));
            JsonArray page = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(list.size(), pageNo * pageSize); i++) page.add(list.get(i));
            JsonObject bean = new JsonObject();
            bean.add("list", page);
            bean.addProperty("pageNum", pageNo);
            bean.addProperty("pageSize", pageSize);
            bean.addProperty("total", list.size());
            bean.addProperty("totalPage", (list.size() + pageSize - 1) / pageSize);
            return Response.ok(bean);
        });
        router.post("device/device/recipe/rawFilePath", r -> {
            JsonArray wanted = r.json().getAsJsonObject().getAsJsonArray("recipeVersionInfoList");
            JsonArray list = new JsonArray();
            for (JsonElement w : wanted) {
                String id = w.getAsJsonObject().get("recipeId").getAsString();
                for (JsonElement f : recipeFiles) {
                    if (f.getAsJsonObject().get("recipeId").getAsString().equalsIgnoreCase(id)) list.add(f);
                }
            }
            return Response.ok(list);
        });
        router.post("center/device/control/app", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject body = r.json().getAsJsonObject();
            JsonArray modes = deviceModes.computeIfAbsent(body.get("pkId").getAsString(), k -> new JsonArray());
            for (JsonElement id : body.getAsJsonArray("modeId")) {
                for (JsonElement t : techniques) {
                    JsonObject o = t.getAsJsonObject();
                    if (o.get("recipeId").getAsString().equals(id.getAsString()) && !modes.contains(o)) modes.add(o);
                }
            }
            return Response.ok(modes);
        });

        router.post("service/bloodPressure/save", r -> save(r, bloodPressure));
        router.post("service/bloodSugar/saveBloodSugar", r -> save(r, bloodSugar));
        // A sleep pillow's movement records (a list of SleepPillowMovementBean), kept per account.
        router.post("service/body/movement/pillow/preservation", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            pillowMovements.computeIfAbsent(r.userId(), k -> new JsonArray()).addAll(r.json().getAsJsonArray());
            return Response.ok(true);
        });
        // Device files (firmware images) stored by name, served as they are.
        router.get("device/file/{name}", r -> files.containsKey(r.pathParam("name"))
                ? Response.bytes(files.get(r.pathParam("name")), "application/octet-stream") : Response.status(404, "no such file"));
    }

    private static Response save(Request r, Map<String, JsonArray> store) {
        if (r.userId() == null) return Response.notSignedIn();
        store.computeIfAbsent(r.userId(), k -> new JsonArray()).add(r.json());
        return Response.ok(true);
    }
}
