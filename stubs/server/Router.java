// Stand-in for the app's REST backend (service): maps method + path to a handler.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths are written as in the app's ApiService interfaces, without the leading slash, e.g.
 * "center/params"; a segment "{name}" matches any one segment (Request.pathParam("name")), a last
 * segment "**" the rest of the path (Request.pathParam("**")).
 * All hosts share one router.
 */
public final class Router {
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = trim(path).split("/");
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public synchronized Router get(String path, Handler handler) {
        return add("GET", path, handler);
    }

    public synchronized Router post(String path, Handler handler) {
        return add("POST", path, handler);
    }

    public synchronized Router put(String path, Handler handler) {
        return add("PUT", path, handler);
    }

    public synchronized Router delete(String path, Handler handler) {
        return add("DELETE", path, handler);
    }

    public synchronized Router add(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
        return this;
    }

    /** The matching handler's answer, or a 404 when no route matches. */
    Response dispatch(Request request) throws Exception {
        String[] segments = trim(request.path()).split("/");
        Route found = null;
        Map<String, String> params = null;
        synchronized (this) {
            for (Route route : routes) {
                boolean rest = route.segments[route.segments.length - 1].equals("**");
                if (!route.method.equals(request.method()) || (rest ? segments.length < route.segments.length
                        : route.segments.length != segments.length)) continue;
                Map<String, String> p = match(route.segments, segments);
                if (p != null) {
                    found = route;
                    params = p;
                    break;
                }
            }
        }
        if (found == null) return Response.status(404, "no stand-in endpoint for " + request.method() + " " + request.path());
        request.setPathParams(params);
        return found.handler.handle(request);
    }

    private static Map<String, String> match(String[] pattern, String[] segments) {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.equals("**")) {
                params.put("**", String.join("/", java.util.Arrays.copyOfRange(segments, i, segments.length)));
                return params;
            }
            if (p.startsWith("{") && p.endsWith("}")) params.put(p.substring(1, p.length() - 1), segments[i]);
            else if (!p.equals(segments[i])) return null;
        }
        return params;
    }

    private static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }
}
