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
 * (BluetoothConfigManageBean) and GET center/user/basic (UserInfoBean of the signed-in account).
 * The params and config objects are kept in State under the keys "center/params" and "center/config",
 * so other areas can add the fields their screens read.
 */
public final class StartEndpoints implements Endpoints {
    /** Base of the H5 pages; App.kt sets https://service.example/ as the app's H5 base URL. */
    static final String H5 = "https://service.example/";

    @Override
    public void register(Router router, State state) {
        JsonObject params = params(state);
        // the two agreement pages of the first-start consent dialog (type 3 terms, type 2 privacy)
        params.addProperty("app_terms_of_use", H5 + "appPage?type=3");
        params.addProperty("app_privacy_policy", H5 + "appPage?type=2");
        params.addProperty("app_contact_us", H5 + "appPage?type=contact");
        params.addProperty("app_about_future_wear", H5 + "appPage?type=about");
        params.addProperty("app_exclusive_services", H5 + "appPage?type=services");
        // the watch's cloud-binding settings: the app's setters for them take no null, and this backend holds none
        for (String key : new String[]{"app_prefix_url", "app_domain_url", "app_port", "app_ecg_api", "app_watch_api", "app_blood_pressure_api"}) {
            params.addProperty(key, "");
        }
        params.addProperty("app_user_device_page_size", 20);
        params.addProperty("app_online_time_interval", 60);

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
        router.get("center/user/basic", r -> {
            JsonObject account = state.account(r.userId());
            return account == null ? Response.notSignedIn() : Response.ok(account);
        });
    }

    /** The ParamsBean object served by center/params (areas add their own fields to it). */
    public static JsonObject params(State state) {
        return state.data("center/params", JsonObject::new);
    }

    /** The catalogue when the app's cached version differs from the server's, else no entries (the app keeps its cache). */
    private static Response bluetoothConfigs(Request r, State state) {
        JsonElement body = r.json();
        int clientVersion = body.isJsonObject() && body.getAsJsonObject().has("configVersion")
                ? body.getAsJsonObject().get("configVersion").getAsInt() : 0;
        JsonObject bean = new JsonObject();
        int latest = state.bluetoothConfigsVersion;
        JsonArray configs = clientVersion == latest ? new JsonArray() : state.bluetoothConfigs.deepCopy();
        bean.add("configs", configs);
        bean.addProperty("latestVersion", latest);
        bean.addProperty("otal", configs.size());
        bean.addProperty("url", "");
        bean.addProperty("relativeUrl", "");
        bean.addProperty("name", "bluetooth-configs-v" + latest);
        return Response.ok(bean);
    }
}
