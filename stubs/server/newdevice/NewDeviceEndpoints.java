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
 * recipe files (DeviceRecipeFileInfo shape) in "newdevice/recipeFiles" (with those of the technique packs
 * the app ships for the catalogue's numeric pain models, served at device/recipe/raw/...), and the special modes a user
 * device holds (kept in its bound record's controlModeList). Blood pressure and blood sugar readings, and
 * what the watch and sleep devices sync (heart rate, blood oxygen, pressure, ECG, motion, sleep, pillow movement records), are kept per account;
 * device files (firmware images) stored in "newdevice/files" are served by name.
 */
public final class NewDeviceEndpoints implements Endpoints {

    @Override
    public void register(Router router, State state) {
        Map<String, JsonArray> devices = state.data("device/userDevices", ConcurrentHashMap::new);
        JsonArray categories = state.data("newdevice/techniqueCategories", JsonArray::new);
        JsonArray techniques = state.data("newdevice/techniques", JsonArray::new);
        JsonArray recipeFiles = state.data("newdevice/recipeFiles", JsonArray::new);
        Map<String, JsonArray> bloodPressure = state.data("newdevice/bloodPressure", ConcurrentHashMap::new);
        Map<String, JsonArray> bloodSugar = state.data("newdevice/bloodSugar", ConcurrentHashMap::new);
        Map<String, JsonArray> pillowMovements = state.data("newdevice/pillowMovements", ConcurrentHashMap::new);
        Map<String, byte[]> files = state.data("newdevice/files", ConcurrentHashMap::new);

        router.post("user/user/device/before/bind", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            return Response.ok(holder(state, devices, r.json().getAsJsonObject().get("mac").getAsString()));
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
        // the files of the model sent (a Bluetooth name of the catalogue, or its numeric model)
        router.post("device/device/recipe/rawFilePath", r -> {
            JsonObject body = r.json().getAsJsonObject();
            String model = body.has("model") && !body.get("model").isJsonNull() ? body.get("model").getAsString() : "";
            JsonObject product = server.bluetooth.BluetoothEndpoints.byName(state, model);
            if (product != null) model = product.get("deviceModel").getAsString();
            JsonArray list = new JsonArray();
            for (JsonElement w : body.getAsJsonArray("recipeVersionInfoList")) {
                String id = w.getAsJsonObject().get("recipeId").getAsString();
                for (JsonElement f : recipeFiles) {
                    JsonObject o = f.getAsJsonObject();
                    if (o.get("recipeId").getAsString().equalsIgnoreCase(id) && (!o.has("model") || o.get("model").getAsString().equals(model))) list.add(f);
                }
            }
            return Response.ok(list);
        });
        // the special modes (technique or mode-library pkIds) a user device now holds: its bound record keeps its other
        // modes and takes these; the answer is its whole mode list (DeviceControlMode shape)
        router.post("center/device/control/app", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject body = r.json().getAsJsonObject();
            JsonObject bound = null;
            for (JsonElement d : devices.getOrDefault(r.userId(), new JsonArray())) {
                if (d.getAsJsonObject().get("pkId").getAsString().equals(body.get("pkId").getAsString())) bound = d.getAsJsonObject();
            }
            if (bound == null) return Response.fail(CODE_UNBOUND, "The device is not bound");
            JsonArray list = new JsonArray();
            for (JsonElement m : bound.getAsJsonArray("controlModeList")) {
                if (!m.getAsJsonObject().has("specialFlag") || m.getAsJsonObject().get("specialFlag").getAsInt() != 1) list.add(m);
            }
            JsonArray library = new JsonArray();
            library.addAll(techniques);
            library.addAll(state.data("massager/modeLibrary", JsonArray::new));
            for (JsonElement id : body.getAsJsonArray("modeId")) {
                for (JsonElement t : library) {
                    JsonObject o = t.getAsJsonObject(), mode = new JsonObject();
                    if (!o.get("pkId").getAsString().equals(id.getAsString())) continue;
                    for (String k : MODE_FIELDS) if (o.has(k)) mode.add(k, o.get(k));
                    mode.addProperty("specialFlag", 1);
                    list.add(mode);
                    break;
                }
            }
            bound.add("controlModeList", list);
            return Response.ok(list);
        });

        // the recipe files of the technique packs the app ships (assets/<language>/device_model/<model>/data/<id>.txt)
        for (JsonElement e : state.bluetoothConfigs) {
            String model = e.getAsJsonObject().get("deviceModel").getAsString();
            if (!e.getAsJsonObject().get("factoryProtocolManagerList").toString().contains("SKG_PAIN") || !model.matches("\\d+")) continue;
            for (Object[] t : PACK) {
                JsonObject f = new JsonObject();
                String url = "https://assets.example:" + server.StandInServer.PORT + "/device/recipe/raw/" + model + "/" + t[0] + ".txt";
                f.addProperty("recipeId", String.valueOf(t[0]));
                f.addProperty("model", model);
                f.addProperty("rawFilePath", url);
                f.addProperty("url", url);
                recipeFiles.add(f);
            }
        }
        router.get("device/recipe/raw/{model}/{file}", r -> {
            String id = r.pathParam("file").replace(".txt", "");
            for (Object[] t : PACK) {
                if (String.valueOf(t[0]).equals(id) && r.pathParam("model").matches("\\d+")) {
                    return Response.bytes(recipeFile(Integer.parseInt(r.pathParam("model")), t).getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/plain");
                }
            }
            return Response.status(404, "no such recipe file");
        });

        router.post("service/bloodPressure/save", r -> save(r, bloodPressure));
        router.post("service/bloodSugar/saveBloodSugar", r -> save(r, bloodSugar));
        // what a watch, pillow or mask syncs: kept per account and kind ("newdevice/<kind>")
        String[][] saves = {{"service/heartRate/saveData", "heartRate"}, {"service/heartRate/save", "heartRate"},
                {"service/bloodOxygen/saveBloodOxygenV2", "bloodOxygen"}, {"service/bloodOxygen/saveBloodOxygen", "bloodOxygen"},
                {"service/pressure/savePressure", "pressure"}, {"service/ecg/save", "ecg"},
                {"service/healthMotion/saveMotion", "motion"}, {"service/healthMotion/saveMotionRecord", "motionRecord"},
                {"service/healthMotion/saveMotionSummary", "motionSummary"}, {"service/healthSleep/saveWatchSleep", "sleep"},
                {"service/healthSleep/saveSleep", "sleep"}, {"service/healthSleep/heart-breath-move", "sleepHeartBreathMove"}};
        for (String[] save : saves) {
            Map<String, JsonArray> store = state.data("newdevice/" + save[1], ConcurrentHashMap::new);
            router.post(save[0], r -> save(r, store));
        }
        router.post("user/user/device/bind/unique", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            return Response.ok(holder(state, devices, r.json().getAsJsonObject().get("mac").getAsString()));
        });
        // the techniques of a model's categories (AllDeviceClassifyAndTechnique shape)
        router.get("device/device/category/control/listWithModeDetail", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement t : techniques) {
                JsonObject o = t.getAsJsonObject();
                if (o.has("modelId") && o.get("modelId").getAsString().equals(r.query("modelId"))) list.add(o);
            }
            return Response.ok(list);
        });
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

    /** The app's code for a device that is not (or no longer) bound to the account. */
    static final int CODE_UNBOUND = 21002;
    /** The DeviceControlMode fields a technique's or library mode's record gives a device's mode. */
    private static final String[] MODE_FIELDS = {"pkId", "modelId", "name", "cmdIndex", "remark", "recipeId", "recipeVersion",
            "normalPic", "startPic", "modePic"};

    /** The technique pack of each numeric pain model: recipe id, category, special flag (0 built in, 1 to install), cmd index, name. */
    static final Object[][] PACK = {{1, 1, 0, 1, "Knead"}, {2, 2, 0, 2, "Tap"}, {17, 1, 1, 3, "Deep press"},
            {18, 1, 1, 4, "Warm wave"}, {33, 2, 1, 5, "Stretch"}};

    /**
     * A technique's recipe file (RecipeFileBean JSON, hex): the 28-byte configuration header TechniqueService
     * reads (type 1, total size, index, id (the recipe id read as hex, as the app reads it), firmware version 1, 8-byte name, version 1) and 16 bytes of recipe.
     */
    static String recipeFile(int model, Object[] technique) {
        int id = (Integer) technique[0];
        java.nio.ByteBuffer cfg = java.nio.ByteBuffer.allocate(28);
        cfg.putShort((short) 1).putInt(28 + 16).putInt(java.util.Arrays.asList(PACK).indexOf(technique)).putInt(Integer.parseInt(String.valueOf(id), 16)).putInt(1);
        cfg.put(java.util.Arrays.copyOf(((String) technique[4]).getBytes(java.nio.charset.StandardCharsets.US_ASCII), 8)).putShort((short) 1);
        StringBuilder recipe = new StringBuilder();
        for (int i = 0; i < 16; i++) recipe.append(String.format("%02X", (id * 7 + i * 13 + model) & 0xFF));
        StringBuilder head = new StringBuilder();
        for (byte b : cfg.array()) head.append(String.format("%02X", b));
        return "{\"CfgFile\":\"" + head + "\",\"RecipeFile\":\"" + recipe + "\"}";
    }

    /** Which account holds the device of this MAC: {userId, phoneNumber}, both empty when none does. */
    private static JsonObject holder(State state, Map<String, JsonArray> devices, String mac) {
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
        return bean;
    }

    private static Response save(Request r, Map<String, JsonArray> store) {
        if (r.userId() == null) return Response.notSignedIn();
        store.computeIfAbsent(r.userId(), k -> new JsonArray()).add(r.json());
        return Response.ok(true);
    }
}
