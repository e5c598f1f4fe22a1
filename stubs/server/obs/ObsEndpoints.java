// Stand-in for the object storage the app uploads files to (HuaweiObsUtils: feedback photos, app logs, ECG files).
package server.obs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.Endpoints;
import server.Response;
import server.Router;
import server.State;

/**
 * One bucket on the host {@code <bucket>.obs.example} (StandInServer routes that host's paths under
 * obs/<bucket>/): PUT stores the body's bytes under the object key, GET gives them back. Objects are kept
 * in "obs/objects" by "bucket/key". Requests must name the access key center/params hands out.
 */
public final class ObsEndpoints implements Endpoints {
    public static final String HOST = "obs.example";
    public static final String BUCKET = "landanex";
    public static final String ACCESS_KEY = "STANDINACCESSKEY";
    public static final String SECRET_KEY = "stand-in-secret-key";

    /** The public address of an object. */
    public static String url(String key) {
        return "https://" + BUCKET + "." + HOST + ":" + server.StandInServer.PORT + "/" + key;
    }

    @Override
    public void register(Router router, State state) {
        Map<String, byte[]> objects = state.data("obs/objects", ConcurrentHashMap::new);
        router.put("obs/{bucket}/**", r -> {
            String auth = r.header("authorization");
            if (auth == null || !auth.contains(ACCESS_KEY)) return Response.status(403, "AccessDenied");
            objects.put(r.pathParam("bucket") + "/" + r.pathParam("**"), r.raw());
            state.log("object stored: " + r.pathParam("**") + " (" + r.raw().length + " bytes)");
            return Response.bytes(new byte[0], "application/xml");
        });
        router.get("obs/{bucket}/**", r -> {
            byte[] data = objects.get(r.pathParam("bucket") + "/" + r.pathParam("**"));
            return data == null ? Response.status(404, "NoSuchKey") : Response.bytes(data, "application/octet-stream");
        });
    }
}
