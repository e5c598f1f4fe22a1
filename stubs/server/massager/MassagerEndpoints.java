// Stand-in for the app's REST backend (service): the mode library of a massager model and the
// head-down challenge reports of the K5 smart massager.
package server.massager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import server.Endpoints;
import server.Response;
import server.Router;
import server.State;

/**
 * Mode library: the modes (DeviceControlModeV2 shape) held in "massager/modeLibrary", filtered by the
 * request's specialFlag (-1 or 2, the app's RECIPE_MODE_TYPE_ALL: all) or by model; newer recipe versions and the recipe files of
 * "massager/recipeFiles". Challenge reports: kept in "massager/habitsWorked" when their signature is
 * md5(workedTime + createTime + phone number of the account), else refused; challenge results in
 * "massager/habitsChallenges". Posture and habit scores are computed from the angles sent and kept per
 * account ("massager/scores"); the posture steps are content ("massager/postureSteps").
 */
public final class MassagerEndpoints implements Endpoints {
    public static final int CODE_BAD_SIGNATURE = 21050;

    @Override
    public void register(Router router, State state) {
        JsonArray modes = state.data("massager/modeLibrary", JsonArray::new);
        JsonArray worked = state.data("massager/habitsWorked", JsonArray::new);

        router.post("center/device/control/list", r -> {
            JsonObject body = r.json().getAsJsonObject();
            int flag = body.has("specialFlag") ? body.get("specialFlag").getAsInt() : -1;
            JsonArray list = new JsonArray();
            for (JsonElement m : modes) {
                if (flag == -1 || flag == 2 || m.getAsJsonObject().get("specialFlag").getAsInt() == flag) list.add(m);
            }
            return Response.ok(list);
        });
        // the modes of one model (the library's modes of that modelId)
        router.get("center/device/control/{modelId}", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement m : modes) if (m.getAsJsonObject().get("modelId").getAsString().equals(r.pathParam("modelId"))) list.add(m);
            return Response.ok(list);
        });
        // recipes: the library's versions newer than the device's, and the stored file of a set of recipes
        router.post("center/device/recipe/searchNewVersion", r -> {
            JsonArray newer = new JsonArray();
            for (JsonElement w : r.json().getAsJsonObject().getAsJsonArray("recipeVersionInfoList")) {
                JsonObject have = w.getAsJsonObject();
                for (JsonElement m : modes) {
                    JsonObject mode = m.getAsJsonObject();
                    if (mode.get("recipeId").equals(have.get("recipeId")) && mode.get("recipeVersion").getAsInt() > have.get("recipeVersion").getAsInt()) {
                        JsonObject bean = new JsonObject();
                        bean.add("recipeId", mode.get("recipeId"));
                        bean.add("recipeVersion", mode.get("recipeVersion"));
                        newer.add(bean);
                    }
                }
            }
            return Response.ok(newer);
        });
        router.post("center/device/recipe/downloadVersion", r -> recipeFile(state, r.json().getAsJsonObject()));
        router.post("center/device/recipe/v2/downloadVersion", r -> recipeFile(state, r.json().getAsJsonObject()));

        // posture and habit scores of the K5 smart massager, kept per account
        JsonObject detection = state.data("massager/detectionConfig", MassagerEndpoints::detectionConfig);
        router.get("center/stat/detection/posture/step", r -> Response.ok(state.data("massager/postureSteps", () -> postureSteps(state))));
        // the steps' pictures: a plain card, as the health reports' (the step in its name)
        router.get("center/stat/detection/posture/pic/{step}", r -> r.pathParam("step").matches("natural|benchmark")
                ? Response.bytes(state.data("user/reportPicture", server.user.HealthEndpoints::picture), "image/png") : Response.status(404, "no such step"));
        router.post("center/stat/detection/score/posture/calc/diff", r -> {
            JsonObject data = r.json().getAsJsonObject().getAsJsonObject("detectionData");
            double diff = angle(data.getAsJsonObject("naturalAngle"), data.getAsJsonObject("benchmarkAngle"));
            JsonObject o = new JsonObject();
            o.addProperty("title", diff > MAX_POSTURE_DIFF ? "Hold still" : "Posture recorded");
            o.addProperty("content", String.format(java.util.Locale.ROOT, "Your two postures differ by %.0f degrees", diff));
            return diff > MAX_POSTURE_DIFF ? Response.fail(CODE_POSTURE_DIFF, o.get("title").getAsString(), o) : Response.ok(o);
        });
        router.post("center/stat/detection/score/posture/calc", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject data = r.json().getAsJsonObject().getAsJsonObject("angleData");
            int score = (int) Math.max(0, Math.round(100 - 2 * angle(data.getAsJsonObject("naturalAngle"), data.getAsJsonObject("benchmarkAngle"))));
            scores(state, r.userId()).addProperty("posture", score);
            JsonObject o = new JsonObject();
            o.addProperty("url", "https://service.example/postureReport?score=" + score);
            return Response.ok(o);
        });
        router.post("center/stat/detection/score/habits/calc", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            // the share of angles within the head-down angle, in percent
            JsonArray angles = r.json().getAsJsonObject().getAsJsonArray("angles");
            int limit = detection.getAsJsonObject("config").get("headDownRemindAngle").getAsInt(), upright = 0;
            for (JsonElement a : angles) if (angle(a.getAsJsonObject(), null) <= limit) upright++;
            int score = angles.size() == 0 ? 0 : upright * 100 / angles.size();
            scores(state, r.userId()).addProperty("habits", score);
            return Response.ok(score);
        });
        router.get("center/stat/detection/score", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject mine = scores(state, r.userId()), o = detection.deepCopy();
            for (String kind : new String[]{"posture", "habits"}) {
                JsonObject score = new JsonObject();
                // not measured yet: a negative score (the app then shows its own prompt)
                int value = mine.has(kind) ? mine.get(kind).getAsInt() : -1;
                score.addProperty("score", value);
                score.addProperty("desc", value < 0 ? "" : value >= 90 ? "Excellent" : value >= 75 ? "Good" : value >= 60 ? "Fair" : "Poor");
                score.addProperty("url", "https://service.example/" + kind + "Report?score=" + value);
                o.add(kind, score);
            }
            return Response.ok(o);
        });
        router.post("center/stat/detection/stat/habits/challenge", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject body = r.json().getAsJsonObject();
            body.addProperty("userId", r.userId());
            state.data("massager/habitsChallenges", JsonArray::new).add(body);
            return Response.ok(true);
        });
        router.post("center/stat/detection/stat/habits/worked", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject body = r.json().getAsJsonObject();
            JsonObject account = state.account(r.userId());
            String phone = account != null && account.has("phoneNumber") ? account.get("phoneNumber").getAsString() : "";
            String expected = md5(body.get("workedTime").getAsString() + body.get("createTime").getAsString() + phone);
            if (!expected.equals(body.get("signature").getAsString())) return Response.fail(CODE_BAD_SIGNATURE, "Bad signature");
            body.addProperty("userId", r.userId());
            worked.add(body);
            return Response.ok(true);
        });
    }

    public static final int CODE_POSTURE_DIFF = 21051, CODE_NO_RECIPE_FILE = 21052;
    /** Degrees two measured postures may differ by and still be scored. */
    static final double MAX_POSTURE_DIFF = 15;

    /** Degrees between two angle vectors (AngleValue x, y, z); against null, the angle from upright (0, 0, 1). */
    private static double angle(JsonObject a, JsonObject b) {
        double[] u = {a.get("x").getAsDouble(), a.get("y").getAsDouble(), a.get("z").getAsDouble()};
        double[] v = b == null ? new double[]{0, 0, 1} : new double[]{b.get("x").getAsDouble(), b.get("y").getAsDouble(), b.get("z").getAsDouble()};
        double dot = u[0] * v[0] + u[1] * v[1] + u[2] * v[2];
        double n = Math.sqrt(u[0] * u[0] + u[1] * u[1] + u[2] * u[2]) * Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        return n == 0 ? 0 : Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, dot / n))));
    }

    private static JsonObject scores(State state, String userId) {
        return state.<java.util.Map<String, JsonObject>>data("massager/scores", java.util.concurrent.ConcurrentHashMap::new)
                .computeIfAbsent(userId, k -> new JsonObject());
    }

    /** StatDetectionScore's config parts: head-down reminder and challenge settings. */
    private static JsonObject detectionConfig() {
        JsonObject config = new JsonObject();
        config.addProperty("headDownRemindAngle", 30);
        config.addProperty("headDownRemindTime", 5);
        config.addProperty("neckMomentumThreshold", 60);
        JsonObject headDown = new JsonObject();
        headDown.addProperty("headDownThreshold", 30);
        headDown.addProperty("oneWorkedTime", 30);
        headDown.addProperty("oneExtensionTime", 10);
        headDown.addProperty("challengeUrl", "https://service.example/headDownChallenge");
        JsonObject o = new JsonObject();
        o.add("config", config);
        o.add("headDownConfig", headDown);
        o.addProperty("pic", "");
        return o;
    }

    /** DetectionPostureStepBean: the demonstration video, and per step (natural, benchmark) its picture and failure page (served under h5/). */
    private static JsonObject postureSteps(State state) {
        JsonObject o = new JsonObject();
        o.addProperty("start", "https://service.example/posture/demonstration.mp4");
        for (String step : new String[]{"natural", "benchmark"}) {
            JsonObject s = new JsonObject();
            server.start.StartEndpoints.page(state, s, "failUrl", "posture/" + step + "Failed", "The " + step + " posture was not measured");
            s.addProperty("pic", "https://service.example:" + server.StandInServer.PORT + "/center/stat/detection/posture/pic/" + step);
            o.add(step, s);
        }
        return o;
    }

    /**
     * The stored recipe file (DeviceRecipeFileInfo shape) for a model's set of recipes: "massager/recipeFiles" maps
     * "model:id1,id2,..." (ids ascending) to it; its sha256 is that of the file's bytes.
     */
    private static Response recipeFile(State state, JsonObject body) throws Exception {
        java.util.TreeSet<Integer> ids = new java.util.TreeSet<>();
        for (JsonElement w : body.getAsJsonArray("recipeVersionInfoList")) ids.add(w.getAsJsonObject().get("recipeId").getAsInt());
        String key = (body.has("model") && !body.get("model").isJsonNull() ? body.get("model").getAsString() : "") + ":"
                + ids.toString().replaceAll("[\\[\\] ]", "");
        JsonObject file = state.<java.util.Map<String, JsonObject>>data("massager/recipeFiles", java.util.concurrent.ConcurrentHashMap::new).get(key);
        if (file == null) return Response.fail(CODE_NO_RECIPE_FILE, "No recipe file for these modes");
        JsonObject answer = file.deepCopy();
        if (answer.has("fileBase64")) {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(java.util.Base64.getDecoder().decode(answer.get("fileBase64").getAsString()));
            answer.addProperty("sha256", String.format("%064x", new BigInteger(1, d)));
        }
        return Response.ok(answer);
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
