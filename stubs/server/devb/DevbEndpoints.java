// Stand-in for the app's REST backend (service): the mode library of a massager model and the
// head-down challenge reports of the K5 smart massager.
package server.devb;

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
 * Mode library: the modes (DeviceControlModeV2 shape) held in "devb/modeLibrary", filtered by the
 * request's specialFlag (-1: all). Challenge reports: kept in "devb/habitsWorked" when their
 * signature is md5(workedTime + createTime + phone number of the account), else refused.
 */
public final class DevbEndpoints implements Endpoints {
    public static final int CODE_BAD_SIGNATURE = 21050;

    @Override
    public void register(Router router, State state) {
        JsonArray modes = state.data("devb/modeLibrary", JsonArray::new);
        JsonArray worked = state.data("devb/habitsWorked", JsonArray::new);

        router.post("center/device/control/list", r -> {
            JsonObject body = r.json().getAsJsonObject();
            int flag = body.has("specialFlag") ? body.get("specialFlag").getAsInt() : -1;
            JsonArray list = new JsonArray();
            for (JsonElement m : modes) {
                if (flag == -1 || m.getAsJsonObject().get("specialFlag").getAsInt() == flag) list.add(m);
            }
            return Response.ok(list);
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

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
