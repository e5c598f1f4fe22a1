// Stand-in for the app's REST backend (service): feedback with photos, its replies, and log uploads.
package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Endpoints;
import server.Request;
import server.Response;
import server.Router;
import server.State;

public final class FeedbackEndpoints implements Endpoints {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");
    private static final String[][] GROUPS = {{"Device", "Cannot connect", "Does not charge", "Other device problem"},
            {"App", "Sign-in", "Slow or stuck", "Other app problem"}};
    private static final String FILES = "https://app.example:9999/center/feedback/file/";

    @Override
    public void register(Router router, State state) {
        router.post("center/feedback", r -> {
            String userId = r.userId();
            if (state.account(userId) == null) return Response.notSignedIn();
            Map<String, String> fields = new LinkedHashMap<>();
            List<String> files = new ArrayList<>();
            List<byte[]> photos = new ArrayList<>();
            parseMultipart(r, fields, files, photos);
            String content = fields.getOrDefault("content", "").trim();
            if (content.isEmpty()) return Response.fail(AccountEndpoints.BAD_REQUEST, "content is empty");
            if (files.isEmpty()) return Response.fail(AccountEndpoints.BAD_REQUEST, "add at least one photo");
            if (files.size() > 3) return Response.fail(AccountEndpoints.BAD_REQUEST, "at most 3 photos");
            long now = System.currentTimeMillis();
            JsonObject f = new JsonObject();
            f.addProperty("categoryName", "1".equals(fields.get("category")) ? "Problem" : "Suggestion");
            f.addProperty("addTime", UserStore.time(now));
            f.addProperty("content", content);
            // the first photo as sent, served at its address
            String key = state.newId() + "-" + files.get(0).replaceAll("[^A-Za-z0-9._-]", "_");
            state.<Map<String, byte[]>>data("user/feedbackFiles", ConcurrentHashMap::new).put(key, photos.get(0));
            f.addProperty("pic1", FILES + key);
            // Support's answer: the stand-in acknowledges what it received, the way a first reply would.
            String reply = "We received your feedback with " + files.size() + " photo" + (files.size() == 1 ? "" : "s")
                    + " and will look into it.";
            f.addProperty("replyContent", reply);
            f.addProperty("lastReplyTime", UserStore.time(now));
            JsonArray list = feedback(state, userId);
            synchronized (list) {
                list.add(f);
            }
            UserStore.addMessage(state, userId, 8, "Feedback", reply, 0, feedbackList(state), new JsonObject());
            state.log("feedback from " + userId + ": \"" + content + "\" with " + files.size() + " photo(s)");
            // The app reads a null data field as "sent".
            return Response.ok(null);
        });
        router.get("center/feedback/file/{name}", r -> {
            byte[] photo = state.<Map<String, byte[]>>data("user/feedbackFiles", ConcurrentHashMap::new).get(r.pathParam("name"));
            return photo == null ? Response.status(404, "no such file") : Response.bytes(photo, "application/octet-stream");
        });
        router.post("center/feedback/reply/list", r -> {
            String userId = r.userId();
            if (state.account(userId) == null) return Response.notSignedIn();
            JsonElement body = r.json();
            int page = 1, limit = 10;
            if (body.isJsonObject() && body.getAsJsonObject().has("pageIn")) {
                JsonObject in = body.getAsJsonObject().getAsJsonObject("pageIn");
                if (in.has("page")) page = Math.max(1, in.get("page").getAsInt());
                if (in.has("limit")) limit = Math.max(1, in.get("limit").getAsInt());
            }
            JsonArray all = feedback(state, userId);
            JsonArray pageList = new JsonArray();
            synchronized (all) {
                // newest first
                for (int i = all.size() - 1 - (page - 1) * limit, n = 0; i >= 0 && n < limit; i--, n++) pageList.add(all.get(i));
            }
            JsonObject dto = new JsonObject();
            dto.add("list", pageList);
            dto.addProperty("total", all.size());
            dto.addProperty("pageNum", page);
            dto.addProperty("cpage", page);
            return Response.ok(dto);
        });
        router.get("operation/feedback/getTree", r -> {
            JsonArray tree = new JsonArray();
            String[][] groups = GROUPS;
            for (int g = 0; g < groups.length; g++) {
                JsonObject group = new JsonObject();
                group.addProperty("pkId", String.valueOf(g + 1));
                group.addProperty("name", groups[g][0]);
                group.addProperty("isExpand", false);
                JsonArray children = new JsonArray();
                for (int c = 1; c < groups[g].length; c++) {
                    JsonObject child = new JsonObject();
                    child.addProperty("id", (g + 1) + "-" + c);
                    child.addProperty("name", groups[g][c]);
                    child.addProperty("tip", "Describe when it happens");
                    child.addProperty("isSelect", false);
                    children.add(child);
                }
                group.add("secondCategoryDtoList", children);
                tree.add(group);
            }
            return Response.ok(tree);
        });
        router.get("operation/feedback/feedbackViews", r -> {
            String userId = r.userId();
            if (state.account(userId) == null) return Response.notSignedIn();
            JsonObject unread = new JsonObject();
            int n = feedback(state, userId).size();
            unread.addProperty("replyView", n > 0);
            unread.addProperty("viewCount", n);
            return Response.ok(unread);
        });
        router.post("operation/feedback/add/new", r -> {
            String userId = r.userId();
            if (state.account(userId) == null) return Response.notSignedIn();
            JsonObject body = AccountEndpoints.json(r);
            String content = UserStore.string(body, "content").trim();
            String category = categoryName(UserStore.string(body, "oneCategoryId"), UserStore.string(body, "secondCategoryId"));
            if (content.isEmpty() || category == null) return Response.fail(AccountEndpoints.BAD_REQUEST, "category and content are needed");
            long now = System.currentTimeMillis();
            JsonObject f = new JsonObject();
            f.addProperty("categoryName", category);
            f.addProperty("addTime", UserStore.time(now));
            f.addProperty("content", content);
            // the photos the app put in object storage first (their keys or addresses), as sent
            JsonArray files = body.has("files") && body.get("files").isJsonArray() ? body.getAsJsonArray("files") : new JsonArray();
            String first = files.size() == 0 ? "" : files.get(0).getAsString();
            f.addProperty("pic1", first.isEmpty() || first.startsWith("http") ? first : server.obs.ObsEndpoints.url(first));
            f.add("files", files);
            for (String k : new String[]{"contact", "deviceModel", "modelId"}) if (body.has(k)) f.add(k, body.get(k));
            String reply = "We received your feedback about \"" + category + "\"" + (files.size() == 0 ? "" : " with " + files.size() + " photo(s)")
                    + " and will look into it.";
            f.addProperty("replyContent", reply);
            f.addProperty("lastReplyTime", UserStore.time(now));
            JsonArray list = feedback(state, userId);
            synchronized (list) {
                list.add(f);
            }
            UserStore.addMessage(state, userId, 8, "Feedback", reply, 0, feedbackList(state), new JsonObject());
            return Response.ok("");
        });
        router.post("operation/log/file/upload/v2", r -> {
            if (state.account(r.userId()) == null) return Response.notSignedIn();
            Map<String, String> form = r.form();
            if (form.getOrDefault("filePath", "").isEmpty()) return Response.fail(AccountEndpoints.BAD_REQUEST, "no log file");
            state.log("log file " + form.get("filePath") + " (" + form.get("content") + ") from " + r.userId());
            return Response.ok(true);
        });
        router.post("center/log/file/upload", r -> {
            if (state.account(r.userId()) == null) return Response.notSignedIn();
            Map<String, String> fields = new LinkedHashMap<>();
            List<String> files = new ArrayList<>();
            parseMultipart(r, fields, files, new ArrayList<>());
            if (files.isEmpty()) return Response.fail(AccountEndpoints.BAD_REQUEST, "no log file");
            state.log("log upload from " + r.userId() + ": " + files);
            return Response.ok(true);
        });
    }

    private static String feedbackList(State state) {
        JsonObject params = server.start.StartEndpoints.params(state);
        return params.has("app_feedback_list_url") ? params.get("app_feedback_list_url").getAsString() : "";
    }

    /** "Group / item" of the feedback tree for the ids sent, or null when the tree has no such item. */
    private static String categoryName(String groupId, String itemId) {
        for (int g = 0; g < GROUPS.length; g++) {
            for (int c = 1; c < GROUPS[g].length; c++) {
                if (String.valueOf(g + 1).equals(groupId) && ((g + 1) + "-" + c).equals(itemId)) return GROUPS[g][0] + " / " + GROUPS[g][c];
            }
        }
        return null;
    }

    static JsonArray feedback(State state, String userId) {
        Map<String, JsonArray> all = state.data("user/feedback", ConcurrentHashMap::new);
        return all.computeIfAbsent(userId, k -> new JsonArray());
    }

    /** Text parts go to fields; each part with a filename adds the file name to files and its bytes to data. */
    static void parseMultipart(Request r, Map<String, String> fields, List<String> files, List<byte[]> data) {
        String type = r.header("content-type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0 || r.raw() == null) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        // one char a byte, so that a file part comes back as it was sent
        String body = new String(r.raw(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            Matcher m = NAME.matcher(part.substring(0, end));
            if (!m.find()) continue;
            String value = part.substring(end + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (m.group(2) != null) {
                files.add(new String(m.group(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                data.add(bytes);
            } else fields.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }
}
