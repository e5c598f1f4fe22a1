// Stand-in for the app's REST backend (service): the home, service, teaching (community) and guided-workout calls.
package server.content;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.Endpoints;
import server.Request;
import server.Response;
import server.Router;
import server.State;

/**
 * Content the server holds (home plan/assessment/recommend cards, the service page's statistics,
 * tasks and recommended devices, today's tasks, course tabs and
 * lists, product guides, a lesson's execute model) is whatever is stored under the keys below
 * (empty by default). The community (questions, answers, likes), the record-card order, course
 * and event reports and finished sessions are kept per user in State. Blood-sugar records are the
 * ones the newdevice endpoints store ("newdevice/bloodSugar"). The record overview, friends' health
 * (for friends whose rfConfig shares something), weekly reports, device use and today's finished tasks are
 * computed from the readings, friends, use reports and course reports stored. Saves answer what they
 * saved: the screens' success handlers take a non-null value.
 */
public final class ContentEndpoints implements Endpoints {
    public static final String HEALTH_PLAN = "content/healthPlan";
    public static final String HEALTH_ASSESSMENT = "content/healthAssessment";
    public static final String HEALTH_RECOMMEND = "content/healthRecommend";
    public static final String RECORD_OVERVIEW = "content/recordOverview";
    public static final String TODAY_TASK = "content/todayTask";
    public static final String TEACH_TABS = "content/teachTabs";
    public static final String TEACH_LISTS = "content/teachLists";
    public static final String USE_GUIDES = "content/useGuides";
    public static final String EXECUTE_MODELS = "content/executeModels";
    public static final String QUESTIONS = "content/questions";
    public static final String ANSWERS = "content/answers";
    public static final String EVENTS = "content/events";
    public static final String STATISTICAL = "content/statistical";
    public static final String HEALTH_TASK = "content/healthTask";
    public static final String RECOMMEND_DEVICE = "content/recommendDevice";

    @Override
    public void register(Router router, State state) {
        // home
        router.get("user/v2/index/page/healthPlan", r -> content(state, HEALTH_PLAN));
        router.get("user/v2/index/page/healthAssessment", r -> content(state, HEALTH_ASSESSMENT));
        router.get("user/v2/index/page/healthRecommend", r -> content(state, HEALTH_RECOMMEND));
        router.get("service/health/record/overview", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            String who = subject(state, r);
            if (who == null) return Response.fail(403, "not shared with you");
            return Response.ok(overview(state, who, r.query("date")));
        });
        router.get("service/health/record/relative/list", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            return Response.ok(friendsHealth(state, r.userId(), r.query("rfUserId"), r.query("date")));
        });
        router.get("service/health/record/stat/report", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            String who = subject(state, r);
            if (who == null) return Response.fail(403, "not shared with you");
            JsonObject o = new JsonObject();
            o.addProperty("name", "Weekly health report");
            o.add("list", weeklyReports(state, who));
            return Response.ok(o);
        });
        router.post("user/friendHealthy/mySharedFriends", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonArray out = new JsonArray();
            for (JsonObject f : sharingFriends(state, r.userId())) {
                JsonObject o = f.deepCopy();
                for (String k : new String[]{"bindTime", "deadLine", "unbindTime"}) if (!o.has(k)) o.addProperty(k, "");
                out.add(o);
            }
            return Response.ok(out);
        });
        router.get("center/user/messageBox/homepage", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject o = new JsonObject();
            o.addProperty("isOpen", true);
            o.addProperty("isShowNum", true);
            // the counts of the account's message box (the messages the user endpoints keep)
            JsonArray box = state.<Map<String, JsonArray>>data("user/messages", ConcurrentHashMap::new).getOrDefault(r.userId(), new JsonArray());
            int unread = 0;
            synchronized (box) {
                for (JsonElement e : box) if (!e.getAsJsonObject().get("read").getAsBoolean()) unread++;
            }
            o.addProperty("totalNum", box.size());
            o.addProperty("unreadNum", unread);
            o.addProperty("userId", r.userId());
            return Response.ok(o);
        });
        router.post("service/bloodSugar/hasSugar", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject body = r.json().getAsJsonObject();
            Map<String, JsonArray> sugar = state.data("newdevice/bloodSugar", ConcurrentHashMap::new);
            String day = day(body.get("measureTime").getAsString());
            String interval = body.get("measureInterval").getAsString();
            boolean has = false;
            for (JsonElement e : sugar.getOrDefault(r.userId(), new JsonArray())) {
                JsonObject rec = e.getAsJsonObject();
                if (rec.has("measureInterval") && rec.get("measureInterval").getAsString().equals(interval)
                        && rec.has("measureTime") && day(rec.get("measureTime").getAsString()).equals(day)) has = true;
            }
            return Response.ok(has);
        });
        router.post("service/health/ai/course/finishTask", r -> record(state, r, "finishTask"));
        router.post("stat/health/course/selected", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            state.data(EVENTS, JsonArray::new).add(r.json());
            JsonObject body = r.json().getAsJsonObject();
            String course = body.has("courseId") ? body.get("courseId").getAsString() : "";
            JsonArray done = doneToday(state, r.userId());
            if (!done.contains(new com.google.gson.JsonPrimitive(course))) {
                done.add(course);
                server.user.UserStore.addMessage(state, r.userId(), 2, "Health coins", "Finishing a course earned you health coins.");
            }
            // HealthCourseCompleteBean: the growth dialog's text and kind (1 = all of today's tasks done).
            java.util.List<JsonObject> tasks = todaysTasks(state);
            boolean all = !tasks.isEmpty();
            for (JsonObject t : tasks) all &= done.contains(t.get("id"));
            JsonObject o = new JsonObject();
            o.addProperty("tips", all ? "All of today's tasks are done" : "Task completed");
            o.addProperty("type", all ? 1 : 0);
            return Response.ok(o);
        });
        router.post("community/v2/article/like", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject body = r.json().getAsJsonObject();
            JsonObject likes = state.data("content/articleLikes", JsonObject::new);
            String key = body.get("pkId").getAsString();
            if (!likes.has(key)) likes.add(key, new JsonArray());
            JsonArray by = likes.getAsJsonArray(key);
            com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(r.userId());
            boolean like = "1".equals(body.get("action").getAsString());
            if (like && !by.contains(me)) by.add(me);
            if (!like) by.remove(me);
            JsonObject stats = new JsonObject();
            stats.addProperty("reply", 0);
            stats.addProperty("isLike", like);
            stats.addProperty("like", by.size());
            return Response.ok(stats);
        });

        router.post("service/assessment/painLevel/submit", r -> {
            record(state, r, "painLevel");
            return Response.ok(true);
        });

        // service
        router.get("service/health/plan/todayTask", r -> {
            // the stored plan, with each of today's tasks the account finished marked selected
            JsonObject o = state.data(TODAY_TASK, JsonObject::new).deepCopy();
            JsonArray done = r.userId() == null ? new JsonArray() : doneToday(state, r.userId());
            for (JsonObject t : tasksOf(o)) if (done.contains(t.get("id"))) t.addProperty("selected", true);
            return Response.ok(o);
        });
        router.get("service/health/device", r -> r.userId() == null ? Response.notSignedIn() : Response.ok(healthDevice(state, r.userId())));
        router.get("service/health/device/recommend", r -> {
            JsonObject o = state.data(RECOMMEND_DEVICE, JsonObject::new).deepCopy();
            if (!o.has("title")) o.addProperty("title", "");
            if (!o.has("list")) o.add("list", new JsonArray());
            return Response.ok(o);
        });
        router.get("service/health/statistical", r -> r.userId() == null ? Response.notSignedIn() : content(state, STATISTICAL));
        router.get("service/health/task", r -> r.userId() == null ? Response.notSignedIn() : content(state, HEALTH_TASK));
        router.post("stat/event", r -> record(state, r, "event"));
        router.post("service/health/record/sort", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject order = state.data("content/recordSort/" + r.userId(), JsonObject::new);
            order.add("typeList", r.json().getAsJsonObject().get("typeList"));
            return Response.ok(order);
        });

        // teaching: courses and guides
        router.post("center/teach/tabs", r -> {
            JsonObject o = new JsonObject();
            o.add("tabs", state.data(TEACH_TABS, JsonArray::new));
            return Response.ok(o);
        });
        router.post("center/teach/list", r -> {
            JsonObject o = state.data(TEACH_LISTS, JsonObject::new).has(r.form().get("tabId"))
                    ? state.data(TEACH_LISTS, JsonObject::new).getAsJsonObject(r.form().get("tabId")) : new JsonObject();
            JsonObject answer = o.deepCopy();
            if (!answer.has("preheatings")) answer.add("preheatings", new JsonArray());
            if (!answer.has("teachs")) answer.add("teachs", new JsonArray());
            return Response.ok(answer);
        });
        router.get("community/area/guide/list", r -> Response.ok(page(state.data(USE_GUIDES, JsonArray::new), 1, 1000)));

        // teaching: community
        router.post("community/question/add", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject body = r.json().getAsJsonObject();
            JsonObject q = new JsonObject();
            String now = now();
            q.addProperty("pkId", Integer.parseInt(state.newId()));
            q.addProperty("userId", r.userId().matches("\\d{1,9}") ? Integer.parseInt(r.userId()) : 0);
            q.addProperty("question", body.get("question").getAsString());
            q.addProperty("categoryId", body.has("categoryId") ? body.get("categoryId").getAsInt() : 0);
            q.add("resourcesList", body.has("resList") && body.get("resList").isJsonArray() ? body.get("resList") : new JsonArray());
            q.addProperty("addTime", now);
            q.addProperty("addTimeSecond", String.valueOf(System.currentTimeMillis() / 1000));
            q.addProperty("addTimeStr", now);
            q.addProperty("lastUpdateTime", now);
            q.addProperty("lastUpdateTimeStr", now);
            q.addProperty("lastAnswerTime", "");
            q.addProperty("lastAnswerId", 0);
            q.addProperty("answerTotal", 0);
            q.addProperty("browseTotal", 0);
            q.addProperty("recommendState", 0);
            q.addProperty("state", 0);
            q.addProperty("owner", r.userId());
            state.data(QUESTIONS, JsonArray::new).add(q);
            return Response.ok(q);
        });
        router.get("community/question/list", r -> {
            int pageType = intQuery(r, "pageType", 1);
            JsonArray out = new JsonArray();
            JsonArray all = state.data(QUESTIONS, JsonArray::new);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject q = all.get(i).getAsJsonObject();
                if (q.get("state").getAsInt() == -1) continue;
                if (pageType == 2 && q.get("answerTotal").getAsInt() > 0) continue;
                out.add(q);
            }
            return Response.ok(page(out, intQuery(r, "page", 1), intQuery(r, "limit", 10)));
        });
        router.get("community/question/detail", r -> {
            JsonObject q = question(state, intQuery(r, "pkId", -1));
            if (q == null) return Response.fail(404, "no such question");
            q.addProperty("browseTotal", q.get("browseTotal").getAsInt() + 1);
            return Response.ok(q);
        });
        router.post("community/answer/add", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject body = r.json().getAsJsonObject();
            JsonObject q = question(state, body.get("questionId").getAsInt());
            if (q == null) return Response.fail(404, "no such question");
            JsonObject a = new JsonObject();
            String now = now();
            JsonObject account = state.account(r.userId());
            a.addProperty("pkId", Integer.parseInt(state.newId()));
            a.addProperty("questionId", q.get("pkId").getAsInt());
            a.addProperty("answer", body.get("answer").getAsString());
            a.add("resourcesList", body.has("resList") && body.get("resList").isJsonArray() ? body.get("resList") : new JsonArray());
            a.addProperty("resources", "");
            a.addProperty("nickName", account != null && account.has("nickName") ? account.get("nickName").getAsString() : "");
            a.addProperty("avatarUrl", account != null && account.has("avatarUrl") ? account.get("avatarUrl").getAsString() : "");
            a.addProperty("addTime", now);
            a.addProperty("addTimeSecond", (int) (System.currentTimeMillis() / 1000));
            a.addProperty("addTimeStr", now);
            a.addProperty("lastLikeTime", "");
            a.addProperty("lastUpdateTime", now);
            a.addProperty("lastUpdateTimeSecond", (int) (System.currentTimeMillis() / 1000));
            a.addProperty("likeTotal", 0);
            a.addProperty("isLike", false);
            a.addProperty("recommendState", 0);
            a.addProperty("state", 0);
            a.addProperty("userId", 0);
            a.addProperty("owner", r.userId());
            a.add("likedBy", new JsonArray());
            state.data(ANSWERS, JsonArray::new).add(a);
            q.addProperty("answerTotal", q.get("answerTotal").getAsInt() + 1);
            q.addProperty("lastAnswerId", a.get("pkId").getAsInt());
            q.addProperty("lastAnswerTime", now);
            return Response.ok(view(a, r.userId()));
        });
        router.get("community/answer/list", r -> {
            int pkId = intQuery(r, "pkId", -1);
            JsonArray out = new JsonArray();
            for (JsonElement e : state.data(ANSWERS, JsonArray::new)) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("questionId").getAsInt() == pkId) out.add(view(a, r.userId()));
            }
            return Response.ok(page(out, intQuery(r, "page", 1), intQuery(r, "limit", 10)));
        });
        router.post("community/answer/like", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonObject body = r.json().getAsJsonObject();
            JsonObject a = answer(state, body.get("pkId").getAsInt());
            if (a == null) return Response.fail(404, "no such answer");
            JsonArray likedBy = a.getAsJsonArray("likedBy");
            boolean like = body.get("isLike").getAsBoolean();
            com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(r.userId());
            if (like && !likedBy.contains(me)) likedBy.add(me);
            if (!like) likedBy.remove(me);
            a.addProperty("likeTotal", likedBy.size());
            return Response.ok(view(a, r.userId()));
        });
        router.get("community/user/list", r -> {
            if (r.userId() == null) return Response.notSignedIn();
            JsonArray out = new JsonArray();
            for (JsonElement e : state.data(QUESTIONS, JsonArray::new)) {
                JsonObject q = e.getAsJsonObject();
                if (!r.userId().equals(q.get("owner").getAsString())) continue;
                JsonObject item = new JsonObject();
                item.add("question", q);
                item.addProperty("isQuestion", true);
                out.add(item);
            }
            for (JsonElement e : state.data(ANSWERS, JsonArray::new)) {
                JsonObject a = e.getAsJsonObject();
                if (!r.userId().equals(a.get("owner").getAsString())) continue;
                JsonObject item = new JsonObject();
                item.add("answer", view(a, r.userId()));
                item.add("question", question(state, a.get("questionId").getAsInt()));
                item.addProperty("isQuestion", false);
                out.add(item);
            }
            return Response.ok(page(out, intQuery(r, "page", 1), intQuery(r, "limit", 10)));
        });

        // guided-workout SDK (api.vendor.example)
        router.get("sport/course/executeModel", r -> {
            JsonObject models = state.data(EXECUTE_MODELS, JsonObject::new);
            String courseId = r.query("courseId");
            return models.has(courseId) ? Response.ok(models.get(courseId)) : Response.fail(404, "no such course");
        });
        router.post("sport/record/upload", r -> record(state, r, "sportRecord"));
    }

    /** Card types of the readings the server keeps, as the app's HealthRecordsType numbers them: 3 blood sugar, 4 blood pressure. */
    static final int CARD_BLOOD_SUGAR = 3, CARD_BLOOD_PRESSURE = 4;

    /** The account whose records a call asks for: rfUserId when that friend shares with the caller, else the caller. */
    private static String subject(State state, Request r) {
        String rf = r.query("rfUserId");
        if (rf == null || rf.isEmpty() || rf.equals(r.userId())) return r.userId();
        for (JsonObject f : sharingFriends(state, r.userId())) if (rf.equals(f.get("rfUserId").getAsString())) return rf;
        return null;
    }

    /** The caller's bound friends whose own entry for the caller shares something (an rfConfig with a '1'). */
    static java.util.List<JsonObject> sharingFriends(State state, String userId) {
        Map<String, JsonArray> friends = state.data("user/friends", ConcurrentHashMap::new);
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : friends.getOrDefault(userId, new JsonArray())) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("bindStatus").getAsInt() != 1) continue;
            for (JsonElement t : friends.getOrDefault(f.get("rfUserId").getAsString(), new JsonArray())) {
                JsonObject theirs = t.getAsJsonObject();
                if (theirs.get("rfUserId").getAsString().equals(userId) && theirs.has("rfConfig")
                        && theirs.get("rfConfig").getAsString().contains("1")) out.add(f);
            }
        }
        return out;
    }

    /** One account's readings of one kind ("bloodPressure", "bloodSugar"), oldest first. */
    private static JsonArray readings(State state, String kind, String userId) {
        return state.<Map<String, JsonArray>>data("newdevice/" + kind, ConcurrentHashMap::new).getOrDefault(userId, new JsonArray());
    }

    /** The latest reading of a kind by measureTime on the day (yyyy-MM-dd; any day when empty), or null. */
    private static JsonObject latest(State state, String kind, String userId, String date) {
        JsonObject found = null;
        for (JsonElement e : readings(state, kind, userId)) {
            JsonObject o = e.getAsJsonObject();
            if ((date == null || date.isEmpty() || day(text(o, "measureTime")).equals(date))
                    && (found == null || time(text(o, "measureTime")).compareTo(time(text(found, "measureTime"))) >= 0)) found = o;
        }
        return found;
    }

    private static String value(String kind, JsonObject reading) {
        return kind.equals("bloodPressure") ? text(reading, "sbp") + "/" + text(reading, "dbp") : text(reading, "sugarMmol");
    }

    /** The stored cards with the account's latest readings filled in, ordered and chosen as the account saved them. */
    private static JsonObject overview(State state, String userId, String date) {
        JsonObject o = state.data(RECORD_OVERVIEW, JsonObject::new).deepCopy();
        JsonArray cards = o.has("list") ? o.getAsJsonArray("list") : new JsonArray();
        String[][] kinds = {{"bloodPressure", String.valueOf(CARD_BLOOD_PRESSURE), "Blood pressure", "mmHg"},
                {"bloodSugar", String.valueOf(CARD_BLOOD_SUGAR), "Blood sugar", "mmol/L"}};
        for (String[] k : kinds) {
            JsonObject reading = latest(state, k[0], userId, date);
            if (reading == null) continue;
            JsonObject card = null;
            for (JsonElement c : cards) if (c.getAsJsonObject().get("type").getAsString().equals(k[1])) card = c.getAsJsonObject();
            if (card == null) {
                card = new JsonObject();
                card.addProperty("type", Integer.parseInt(k[1]));
                card.addProperty("title", k[2]);
                card.addProperty("unit", k[3]);
                for (String f : new String[]{"status", "statusColor", "statusBgColor", "tag", "url"}) card.addProperty(f, "");
                card.addProperty("selected", true);
                cards.add(card);
            }
            card.addProperty("value", value(k[0], reading));
            card.addProperty("date", day(text(reading, "measureTime")));
        }
        JsonObject sort = state.data("content/recordSort/" + userId, JsonObject::new);
        if (sort.has("typeList")) {
            JsonArray order = sort.getAsJsonArray("typeList");
            JsonArray sorted = new JsonArray();
            for (JsonElement t : order) for (JsonElement c : cards) if (c.getAsJsonObject().get("type").equals(t)) sorted.add(c);
            for (JsonElement c : cards) {
                c.getAsJsonObject().addProperty("selected", order.contains(c.getAsJsonObject().get("type")));
                if (!sorted.contains(c)) sorted.add(c);
            }
            cards = sorted;
        }
        o.add("list", cards);
        return o;
    }

    /** FriendsHealthBean: for each friend sharing with the account (or the one asked for), that friend's readings of the day. */
    private static JsonObject friendsHealth(State state, String userId, String rfUserId, String date) {
        JsonArray list = new JsonArray();
        String tipTitle = "";
        for (JsonObject f : sharingFriends(state, userId)) {
            String id = f.get("rfUserId").getAsString();
            if (rfUserId != null && !rfUserId.isEmpty() && !rfUserId.equals(id)) continue;
            JsonObject bean = new JsonObject();
            bean.add("avatarUrl", f.get("avatarUrl"));
            bean.add("nickName", f.get("nickName"));
            bean.addProperty("userId", id);
            JsonArray items = new JsonArray();
            for (String kind : new String[]{"bloodPressure", "bloodSugar"}) {
                JsonObject reading = latest(state, kind, id, date);
                if (reading != null) items.add((kind.equals("bloodPressure") ? "Blood pressure " : "Blood sugar ") + value(kind, reading));
            }
            bean.addProperty("title", f.get("nickName").getAsString());
            StringBuilder content = new StringBuilder();
            for (JsonElement i : items) content.append(content.length() == 0 ? "" : ", ").append(i.getAsString());
            bean.addProperty("content", items.size() == 0 ? "No records" : content.toString());
            bean.addProperty("status", items.size() == 0 ? 0 : 1);
            bean.add("items", items);
            list.add(bean);
            tipTitle = f.get("nickName").getAsString();
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("name", "Family health");
        o.addProperty("tipTitle", tipTitle);
        o.addProperty("healthTip", list.size() + " shared with you");
        o.addProperty("healthRemind", "");
        o.addProperty("moreName", "");
        o.addProperty("moreUrl", "");
        return o;
    }

    /** One report (home ReportBean shape) per week with readings or device use, newest first. */
    public static JsonArray weeklyReports(State state, String userId) {
        java.util.TreeSet<String> weeks = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
        for (String kind : new String[]{"bloodPressure", "bloodSugar"}) {
            for (JsonElement e : readings(state, kind, userId)) weeks.add(weekOf(day(text(e.getAsJsonObject(), "measureTime"))));
        }
        for (JsonElement e : state.data("device/useTimes", JsonArray::new)) {
            JsonObject u = e.getAsJsonObject();
            if (userId.equals(text(u, "userId"))) weeks.add(weekOf(day(text(u, "startTime"))));
        }
        weeks.remove("");
        JsonArray out = new JsonArray();
        for (String monday : weeks) {
            java.time.LocalDate start = java.time.LocalDate.parse(monday);
            JsonObject o = new JsonObject();
            o.addProperty("title", "Weekly report");
            o.addProperty("timePeriod", start + " - " + start.plusDays(6));
            o.addProperty("btnTitle", "View");
            o.addProperty("btnUrl", "https://service.example/weekReport?userId=" + userId + "&week=" + monday);
            o.addProperty("bgUrl", "");
            out.add(o);
        }
        return out;
    }

    /**
     * The figures of the week from monday (yyyy-MM-dd), one row a day: the day's latest systolic and diastolic
     * pressure (mmHg), latest blood sugar (mmol/L) and minutes of device use; 0 where there is none.
     */
    public static double[][] weekFigures(State state, String userId, String monday) {
        java.time.LocalDate start = java.time.LocalDate.parse(monday);
        double[][] days = new double[7][4];
        for (int d = 0; d < 7; d++) {
            String date = start.plusDays(d).toString();
            JsonObject pressure = latest(state, "bloodPressure", userId, date), sugar = latest(state, "bloodSugar", userId, date);
            if (pressure != null) {
                days[d][0] = number(text(pressure, "sbp"));
                days[d][1] = number(text(pressure, "dbp"));
            }
            if (sugar != null) days[d][2] = number(text(sugar, "sugarMmol"));
            for (JsonElement e : state.data("device/useTimes", JsonArray::new)) {
                JsonObject u = e.getAsJsonObject();
                if (userId.equals(text(u, "userId")) && day(text(u, "startTime")).equals(date)) days[d][3] += number(text(u, "useMinutes"));
            }
        }
        return days;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String weekOf(String day) {
        try {
            return java.time.LocalDate.parse(day).with(java.time.DayOfWeek.MONDAY).toString();
        } catch (java.time.format.DateTimeParseException e) {
            return "";
        }
    }

    /** HealthDeviceBean: the account's device use today, from the use reports it made and the devices it has bound. */
    private static JsonObject healthDevice(State state, String userId) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        int total = 0, once = 0;
        for (JsonElement e : state.data("device/useTimes", JsonArray::new)) {
            JsonObject u = e.getAsJsonObject();
            if (!userId.equals(text(u, "userId")) || !day(text(u, "startTime")).equals(today)) continue;
            once = u.has("useMinutes") ? u.get("useMinutes").getAsInt() : 0;
            total += once;
        }
        JsonObject o = new JsonObject();
        o.addProperty("title", "Device use today");
        o.addProperty("todayTotalUse", total);
        o.addProperty("onceUse", once);
        o.addProperty("tips", "Last session: " + once + " min");
        JsonArray progress = new JsonArray();
        for (int m = 0; m <= 30; m += 10) {
            JsonObject p = new JsonObject();
            p.addProperty("index", m);
            p.addProperty("tips", m + " min");
            progress.add(p);
        }
        o.add("progressList", progress);
        boolean bound = state.<Map<String, JsonArray>>data("device/userDevices", ConcurrentHashMap::new).getOrDefault(userId, new JsonArray()).size() > 0;
        if (!bound) {
            JsonObject none = new JsonObject();
            none.addProperty("pic", "");
            none.addProperty("title", "No device bound");
            none.addProperty("summary", "Bind a device to see how you use it");
            o.add("noBindDevice", none);
        }
        return o;
    }

    /** Course ids the account finished today (stat/health/course/selected). */
    private static JsonArray doneToday(State state, String userId) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        return state.<Map<String, JsonArray>>data("content/doneCourses/" + today, ConcurrentHashMap::new).computeIfAbsent(userId, k -> new JsonArray());
    }

    private static java.util.List<JsonObject> todaysTasks(State state) {
        return tasksOf(state.data(TODAY_TASK, JsonObject::new));
    }

    /** The taskToday entries of a TodayTaskBean's taskList. */
    private static java.util.List<JsonObject> tasksOf(JsonObject plan) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        if (!plan.has("taskList")) return out;
        for (JsonElement t : plan.getAsJsonArray("taskList")) {
            JsonObject task = t.getAsJsonObject();
            if (task.has("taskToday")) for (JsonElement c : task.getAsJsonArray("taskToday")) out.add(c.getAsJsonObject());
        }
        return out;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Response content(State state, String key) {
        return Response.ok(state.data(key, JsonObject::new));
    }

    private static Response record(State state, Request r, String kind) {
        JsonObject e = new JsonObject();
        e.addProperty("kind", kind);
        e.addProperty("userId", r.userId());
        e.add("body", r.json());
        state.data(EVENTS, JsonArray::new).add(e);
        return Response.ok(r.json());
    }

    private static JsonObject question(State state, int pkId) {
        for (JsonElement e : state.data(QUESTIONS, JsonArray::new)) {
            if (e.getAsJsonObject().get("pkId").getAsInt() == pkId) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject answer(State state, int pkId) {
        for (JsonElement e : state.data(ANSWERS, JsonArray::new)) {
            if (e.getAsJsonObject().get("pkId").getAsInt() == pkId) return e.getAsJsonObject();
        }
        return null;
    }

    /** The answer as one user sees it: isLike tells whether that user liked it. */
    private static JsonObject view(JsonObject a, String userId) {
        JsonObject v = a.deepCopy();
        v.addProperty("isLike", userId != null && a.getAsJsonArray("likedBy").contains(new com.google.gson.JsonPrimitive(userId)));
        v.remove("likedBy");
        v.remove("owner");
        return v;
    }

    /** One 1-based page: {list, pageNum, pageSize, total, totalPage}. */
    public static JsonObject page(JsonArray all, int page, int limit) {
        int p = Math.max(page, 1);
        int size = Math.max(limit, 1);
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(all.size(), p * size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("pageNum", p);
        o.addProperty("pageSize", size);
        o.addProperty("total", all.size());
        o.addProperty("totalPage", (all.size() + size - 1) / size);
        return o;
    }

    private static int intQuery(Request r, String name, int def) {
        String v = r.query(name);
        try {
            return v == null ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The yyyy-MM-dd day of epoch millis or of a "yyyy-MM-dd ..." text. */
    private static String day(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(Long.parseLong(time)));
        } catch (NumberFormatException e) {
            return time.length() >= 10 ? time.substring(0, 10) : time;
        }
    }

    /** A measureTime (epoch milliseconds or "yyyy-MM-dd HH:mm:ss") as the text, which sorts as the times do. */
    private static String time(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(Long.parseLong(time)));
        } catch (NumberFormatException e) {
            return time;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
