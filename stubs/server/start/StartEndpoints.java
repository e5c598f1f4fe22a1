// Stand-in for the app's REST backend (service): the calls of the app's start (splash and main screen).
package server.start;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.Endpoints;
import server.Request;
import server.Response;
import server.Router;
import server.State;

/**
 * GET center/params (ParamsBean), GET center/config (OperationConfig), POST center/bluetooth/configs
 * (BluetoothConfigManageBean: the catalogue as a gzip file to download) and GET center/user/basic
 * (UserInfoBean of the signed-in account).
 * The params and config objects are kept in State under the keys "center/params" and "center/config",
 * so other areas can add the fields their screens read.
 */
public final class StartEndpoints implements Endpoints {
    /** Base of the H5 pages; App.kt sets https://service.example/ as the app's H5 base URL. */
    static final String H5 = "https://service.example/";
    /** The key ParamsUtils.setParams decrypts the WeChat and OBS fields with. */
    private static final String PARAMS_KEY = "AES_KEY_PLACEHOLDER";

    @Override
    public void register(Router router, State state) {
        JsonObject params = params(state);
        // the two agreement pages of the first-start consent dialog (type 3 terms, type 2 privacy)
        params.addProperty("app_terms_of_use", H5 + "appPage?type=3");
        params.addProperty("app_privacy_policy", H5 + "appPage?type=2");
        params.addProperty("app_contact_us", H5 + "appPage?type=contact");
        params.addProperty("app_about_future_wear", H5 + "appPage?type=about");
        params.addProperty("app_user_device_page_size", 20);
        params.addProperty("app_online_time_interval", 60);
        params.addProperty("app_prefix_url", H5);
        params.addProperty("app_exclusive_services", H5 + "exclusiveServices");
        params.addProperty("app_deauthorization_url", H5 + "deauthorization");
        params.addProperty("app_feedback_home_url", H5 + "feedback");
        params.addProperty("app_feedback_list_url", H5 + "feedback/list");
        params.addProperty("app_my_health_profile_h5", H5 + "healthProfile");
        params.addProperty("app_community_module_url", H5 + "community");
        params.addProperty("app_health_coin_h5", H5 + "healthCoin");
        // where a bound watch uploads its readings (the same routes the app saves them through)
        params.addProperty("app_domain_url", "service.example");
        params.addProperty("app_port", String.valueOf(server.StandInServer.PORT));
        params.addProperty("app_blood_pressure_api", "service/bloodPressure/save");
        params.addProperty("app_ecg_api", "service/ecg/save");
        params.addProperty("app_watch_api", "service/heartRate/save");
        // object storage (server.obs): the keys go out encrypted the way the app's ParamsUtils decrypts them
        params.addProperty("app_obs_endpoint", "https://" + server.obs.ObsEndpoints.HOST + ":" + server.StandInServer.PORT);
        params.addProperty("app_obs_bucketName", server.obs.ObsEndpoints.BUCKET);
        params.addProperty("common_obs_piefix_url", server.obs.ObsEndpoints.url(""));
        encrypted(state, params, "app_obs_ak", server.obs.ObsEndpoints.ACCESS_KEY);
        encrypted(state, params, "app_obs_sk", server.obs.ObsEndpoints.SECRET_KEY);

        JsonObject config = state.data("center/config", JsonObject::new);
        config.addProperty("pkId", 1);
        config.addProperty("companyName", "Landanex");
        config.addProperty("hotline", "000-000-0000");
        config.addProperty("email", "support@support.example");
        config.addProperty("privacyContent", H5 + "appPage?type=2");
        config.addProperty("agreementContent", H5 + "appPage?type=3");
        config.addProperty("productCheckUrl", H5 + "appPage?type=check");

        router.get("center/params", r -> Response.ok(params));
        router.get("center/config", r -> Response.ok(config));
        router.post("center/bluetooth/configs", r -> bluetoothConfigs(r, state));
        // the catalogue as the file downloadBleConfig reads: gzip of the NeckMassagerBean list
        router.get("center/bluetooth/configs/{name}", r -> r.pathParam("name").equals(fileName(state))
                ? Response.bytes(configsFile(state), "application/gzip") : Response.status(404, "no such file"));
        router.get("center/user/basic", r -> {
            JsonObject account = state.account(r.userId());
            return account == null ? Response.notSignedIn() : Response.ok(account);
        });
    }

    /** The ParamsBean object served by center/params (areas add their own fields to it). */
    public static JsonObject params(State state) {
        return state.data("center/params", JsonObject::new);
    }

    /** The catalogue's file when the app's cached version differs from the server's, else no file (the app keeps its cache). */
    private static Response bluetoothConfigs(Request r, State state) {
        JsonElement body = r.json();
        int clientVersion = body.isJsonObject() && body.getAsJsonObject().has("configVersion")
                ? body.getAsJsonObject().get("configVersion").getAsInt() : 0;
        JsonObject bean = new JsonObject();
        int latest = state.bluetoothConfigsVersion;
        bean.add("configs", new JsonArray());
        bean.addProperty("latestVersion", latest);
        bean.addProperty("otal", clientVersion == latest ? 0 : state.bluetoothConfigs.size());
        String relative = clientVersion == latest ? "" : "center/bluetooth/configs/" + fileName(state);
        bean.addProperty("url", relative.isEmpty() ? "" : "https://assets.example:" + server.StandInServer.PORT + "/" + relative);
        bean.addProperty("relativeUrl", relative);
        bean.addProperty("name", "bluetooth-configs-v" + latest);
        return Response.ok(bean);
    }

    private static String fileName(State state) {
        return "bluetooth-configs-v" + state.bluetoothConfigsVersion + ".gz";
    }

    /** The catalogue in the shape BluetoothConfigsInfoListUtil keeps (NeckMassagerBean), gzipped. */
    private static byte[] configsFile(State state) throws java.io.IOException {
        String[][] codes = {{"code04Start", "startReserve"}, {"code16Brand", "seriesBrand"}, {"code26ProductLine", "seriesProduct"},
                {"code34Model", "modelType"}, {"code44Generation", "generation"}, {"code56Firmware", "firmware"},
                {"code64Pattern", "pattern"}, {"code76End", "endReserve"}};
        JsonArray list = new JsonArray();
        for (JsonElement e : state.bluetoothConfigs) {
            JsonObject c = e.getAsJsonObject(), n = new JsonObject();
            n.addProperty("latestVersion", state.bluetoothConfigsVersion);
            n.add("id", c.get("pkId"));
            n.add("bleName", c.get("bluetoothName"));
            for (String k : new String[]{"pic", "voice", "deviceType", "tipsUrl", "deviceClass", "brandCategoryName",
                    "productGeneraVersionName", "brandName", "productLineName", "versionName", "factoryProtocolManagerList"}) {
                if (c.has(k)) n.add(k, c.get(k));
            }
            for (String[] code : codes) {
                if (!c.has(code[0])) continue;
                n.add(code[1] + "Code", c.getAsJsonObject(code[0]).get("code"));
                n.add(code[1] + "Name", c.getAsJsonObject(code[0]).get("name"));
            }
            if (c.has("generationName")) n.add("generationName", c.get("generationName"));
            list.add(n);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream gz = new java.util.zip.GZIPOutputStream(out)) {
            gz.write(list.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /**
     * AES/ECB/PKCS5 + Base64 under the key ParamsUtils.setParams decrypts with (zero-padded to 16 bytes as
     * AESEncryptUtils pads it). A key of no AES length can't encrypt: the field is then left out.
     */
    private static void encrypted(State state, JsonObject params, String field, String value) {
        StringBuilder key = new StringBuilder(PARAMS_KEY);
        while (key.length() < 16) key.append('0');
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(
                    key.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), "AES"));
            params.addProperty(field, java.util.Base64.getEncoder().encodeToString(
                    cipher.doFinal(value.getBytes(java.nio.charset.StandardCharsets.UTF_8))));
        } catch (java.security.GeneralSecurityException e) {
            state.log(field + " not served: the app's params key gives no AES key (" + e.getMessage() + ")");
        }
    }
}
