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
 * (UserInfoBean of the signed-in account); GET h5/** (the H5 pages the params point at, and the web control panels'
 * pages: h5/FORM/BLUETOOTH_NAME/VERSION/index.html).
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
        // WeChat: nothing here holds a WeChat app, and no text can be given in a form that decrypts under the
        // params key (see encrypted): "" is no value, which the app's decrypt takes without a NullPointerException
        params.addProperty("app_wechat_appId", "");
        params.addProperty("app_wechat_secretKey", "");
        // the pages of the device screens and the Mine tab, served under h5/ (below)
        page(state, params, "app_question_url", "deviceQuestions", "Device questions");
        page(state, params, "app_h5_url_equip_problem", "deviceNotFound", "Device not found");
        page(state, params, "app_opRemind_url", "operationTips", "Operation tips");
        page(state, params, "app_t5_high_frequency_introduction_url", "t5/highFrequency", "High-frequency massage");
        page(state, params, "app_t5_abnormal_wear_url", "t5/abnormalWear", "Wearing the device");
        page(state, params, "app_gift_center_h5", "giftCenter", "Gift exchange");
        page(state, params, "app_health_assessment_h5", "healthAssessment", "Health assessment");
        page(state, params, "app_h5_url_old_exchange_new", "tradeIn", "Trade in");
        page(state, params, "app_explore_skg", "explore", "Explore");
        page(state, params, "app_bpm_guide_h5", "guide/bloodPressureMonitor", "Blood pressure monitor guide");
        page(state, params, "app_glucometer_guide_h5", "guide/glucometer", "Glucometer guide");
        // the hydrogel shops of the T5 panel: a JSON list of LinkData (name, url)
        for (String t5 : new String[]{"t5", "t5_s"}) {
            JsonObject link = new JsonObject();
            link.addProperty("name", "Hydrogel pads");
            page(state, link, "url", t5 + "/hydrogel", "Hydrogel pads");
            JsonArray links = new JsonArray();
            links.add(link);
            params.addProperty("app_" + t5 + "_hydrogel_buy_address", links.toString());
        }
        // the web control panels load <base>/h5/<form>/<bluetooth name>/<version>/index.html
        params.addProperty("app_controlPage_h5_baseUrl", H5.substring(0, H5.length() - 1));

        JsonObject config = state.data("center/config", JsonObject::new);
        config.addProperty("pkId", 1);
        config.addProperty("companyName", "Landanex");
        config.addProperty("hotline", "000-000-0000");
        config.addProperty("email", "support@support.example");
        config.addProperty("privacyContent", H5 + "appPage?type=2");
        config.addProperty("agreementContent", H5 + "appPage?type=3");
        config.addProperty("productCheckUrl", H5 + "appPage?type=check");

        router.get("center/params", r -> Response.ok(params));
        router.get("h5/**", r -> page(state, r.pathParam("**")));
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

    /** Points field at the H5 page path (title) that h5/** serves. */
    public static void page(State state, JsonObject o, String field, String path, String title) {
        state.data("h5/pages", JsonObject::new).addProperty(path, title);
        o.addProperty(field, H5 + "h5/" + path);
    }

    /** A page params point at, or a web control panel's page (form/bluetooth name/version/index.html). */
    private static Response page(State state, String path) {
        JsonObject pages = state.data("h5/pages", JsonObject::new);
        String[] control = path.split("/");
        String title = pages.has(path) ? pages.get(path).getAsString()
                : control.length == 4 && control[3].equals("index.html") && control[0].matches("pain|wear")
                ? control[1].replace('_', ' ') + " controls" : null;
        if (title == null) return Response.status(404, "no such page");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1></body></html>";
        return Response.bytes(html.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html;charset=UTF-8");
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
     * AESEncryptUtils pads it). A key of no AES length can't encrypt: the field is then "" (no value; the app's
     * decrypt fails on the key as it would on any text, not on a missing field).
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
            params.addProperty(field, "");
            state.log(field + " not served: the app's params key gives no AES key (" + e.getMessage() + ")");
        }
    }
}
