// Stand-in for the app's REST backend (service): onboarding choices (life stage, concerns, plans), reports, coin reminder, config lists.
package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.Endpoints;
import server.Response;
import server.Router;
import server.State;

public final class HealthEndpoints implements Endpoints {
    private static final String H5 = "https://portal.example/";
    private static final String REPORT_PICTURES = "https://service.example:" + server.StandInServer.PORT + "/user/health/report/pic/";
    private static final String[] STAGES = {"Menstrual cycle", "Preparing for pregnancy", "Pregnancy", "Postpartum", "Menopause"};
    private static final String[] CONCERNS = {"Neck", "Shoulders", "Lower back", "Knees", "Eyes", "Sleep", "Stress", "Weight"};
    private static final String[] TAGS = {"Dad", "Mum", "Grandpa", "Grandma", "Partner", "Child", "Friend"};
    private static final String[][] PERMISSIONS = {{"Health data", "Heart rate, blood pressure and sleep"},
            {"Device use", "Which devices are used and when"}, {"Health warnings", "Abnormal readings"}};

    @Override
    public void register(Router router, State state) {
        router.get("service/health/female/stage/list", r -> Response.ok(simpleList(STAGES)));
        router.post("service/health/female/stage/save", r -> {
            JsonObject account = state.account(r.userId());
            if (account == null) return Response.notSignedIn();
            int id = AccountEndpoints.json(r).has("id") ? AccountEndpoints.json(r).get("id").getAsInt() : 0;
            if (id < 1 || id > STAGES.length) return Response.fail(AccountEndpoints.BAD_REQUEST, "unknown stage");
            account.addProperty("femaleStage", id);
            return Response.ok(true);
        });
        router.get("service/health/question/list", r -> Response.ok(simpleList(CONCERNS)));
        router.post("service/health/question/save", r -> {
            JsonObject account = state.account(r.userId());
            if (account == null) return Response.notSignedIn();
            JsonElement ids = AccountEndpoints.json(r).get("ids");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0 || ids.getAsJsonArray().size() > 2) {
                return Response.fail(AccountEndpoints.BAD_REQUEST, "choose one or two concerns");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                if (id.getAsInt() < 1 || id.getAsInt() > CONCERNS.length) return Response.fail(AccountEndpoints.BAD_REQUEST, "unknown concern");
            }
            account.add("healthConcerns", ids);
            return Response.ok(true);
        });
        router.get("service/health/plan/list", r -> {
            // one plan per concern the account chose, and one for its life stage
            JsonObject account = state.account(r.userId());
            if (account == null) return Response.notSignedIn();
            JsonArray plans = new JsonArray();
            if (account.has("healthConcerns")) {
                for (JsonElement id : account.getAsJsonArray("healthConcerns")) {
                    plans.add(plan(CONCERNS[id.getAsInt() - 1] + " care plan", "A daily routine for your " + CONCERNS[id.getAsInt() - 1].toLowerCase(), id.getAsInt(), "concern"));
                }
            }
            if (account.has("femaleStage")) {
                int stage = account.get("femaleStage").getAsInt();
                plans.add(plan(STAGES[stage - 1] + " plan", "Care that fits this stage of life", stage, "stage"));
            }
            JsonObject result = new JsonObject();
            result.add("list", plans);
            return Response.ok(result);
        });
        router.get("user/health/report/home", r -> {
            if (state.account(r.userId()) == null) return Response.notSignedIn();
            // the account's weekly reports (server.content computes them from its readings and device use)
            JsonArray list = new JsonArray();
            for (JsonElement e : server.content.ContentEndpoints.weeklyReports(state, r.userId())) {
                JsonObject week = e.getAsJsonObject(), report = new JsonObject();
                report.addProperty("pic", REPORT_PICTURES + week.get("timePeriod").getAsString().substring(0, 10) + "?userId=" + r.userId());
                report.addProperty("title", week.get("title").getAsString() + " " + week.get("timePeriod").getAsString());
                report.addProperty("type", 1);
                report.add("url", week.get("btnUrl"));
                list.add(report);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            result.addProperty("url", H5 + "report/custom");
            return Response.ok(result);
        });
        // a report's picture (the week it covers in its name, the account in its query), drawn from that week's figures
        router.get("user/health/report/pic/{week}", r -> r.pathParam("week").matches("\\d{4}-\\d{2}-\\d{2}") && state.account(r.query("userId")) != null
                ? Response.bytes(reportPicture(r.pathParam("week"), server.content.ContentEndpoints.weekFigures(state, r.query("userId"), r.pathParam("week"))), "image/png")
                : Response.status(404, "no such report"));
        router.get("user/health/coin/notify", r -> {
            JsonObject account = state.account(r.userId());
            if (account == null) return Response.notSignedIn();
            JsonObject bean = new JsonObject();
            bean.addProperty("notify", account.has("coinNotify") && account.get("coinNotify").getAsBoolean());
            return Response.ok(bean);
        });
        router.post("user/health/coin/notify", r -> {
            JsonObject account = state.account(r.userId());
            if (account == null) return Response.notSignedIn();
            JsonObject body = AccountEndpoints.json(r);
            if (!body.has("notify")) return Response.fail(AccountEndpoints.BAD_REQUEST, "notify is missing");
            account.addProperty("coinNotify", body.get("notify").getAsBoolean());
            JsonObject bean = new JsonObject();
            bean.addProperty("notify", account.get("coinNotify").getAsBoolean());
            return Response.ok(bean);
        });
        router.post("service/health/config/common", r -> {
            JsonObject body = AccountEndpoints.json(r);
            int configType = body.has("configType") ? body.get("configType").getAsInt() : 0;
            JsonArray list = new JsonArray();
            if (configType == 22) {
                for (int i = 0; i < TAGS.length; i++) list.add(config(i + 1, TAGS[i], null));
            } else if (configType == 23) {
                for (int i = 0; i < PERMISSIONS.length; i++) list.add(config(i + 1, PERMISSIONS[i][0], PERMISSIONS[i][1]));
            } else {
                return Response.fail(AccountEndpoints.BAD_REQUEST, "unknown configType");
            }
            return Response.ok(list);
        });
    }

    /** A 640x320 PNG of one colour. */
    public static byte[] picture() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(640, 320, java.awt.image.BufferedImage.TYPE_INT_RGB);
        fill(image, 0, 0, 640, 320, 0x3A8FB7);
        return png(image);
    }

    /**
     * A weekly report's picture, a 640x320 PNG: the year's weeks along the top, the report's week filled dark, and
     * under them a group of bars a day (Monday first) from the week's figures (ContentEndpoints.weekFigures): systolic
     * and diastolic pressure of 200 mmHg, blood sugar of 20 mmol/L, device use of 60 minutes.
     */
    static byte[] reportPicture(String monday, double[][] days) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(640, 320, java.awt.image.BufferedImage.TYPE_INT_RGB);
        fill(image, 0, 0, 640, 320, 0xEAF2F7);
        int week = java.time.LocalDate.parse(monday).get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR);
        for (int w = 1; w <= 53; w++) fill(image, 14 + (w - 1) * 11, 12, 9, 20, w == week ? 0x1F5F7F : 0xC4D8E4);
        int[] colours = {0xC0392B, 0xE59866, 0x27AE60, 0x2E86C1};
        double[] scales = {200, 200, 20, 60};
        for (int d = 0; d < 7; d++) {
            for (int k = 0; k < 4; k++) {
                int height = (int) Math.round(Math.min(days[d][k] / scales[k], 1) * 250);
                fill(image, 24 + d * 88 + k * 18, 300 - height, 14, height, colours[k]);
            }
        }
        return png(image);
    }

    private static void fill(java.awt.image.BufferedImage image, int left, int top, int width, int height, int rgb) {
        for (int y = top; y < top + height; y++) for (int x = left; x < left + width; x++) image.setRGB(x, y, rgb);
    }

    private static byte[] png(java.awt.image.BufferedImage image) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static JsonObject plan(String title, String subtitle, int id, String kind) {
        JsonObject p = new JsonObject();
        p.addProperty("title", title);
        p.addProperty("subtitle", subtitle);
        p.addProperty("btnName", "Start");
        p.addProperty("pic", "");
        p.addProperty("type", id);
        p.addProperty("url", H5 + "plan?" + kind + "=" + id);
        return p;
    }

    private static JsonObject simpleList(String[] names) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("name", names[i]);
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    private static JsonObject config(int id, String desc, String dtl) {
        JsonObject o = new JsonObject();
        o.addProperty("itemId", id);
        o.addProperty("itemDesc", desc);
        o.addProperty("itemDtl", dtl);
        o.addProperty("isSelected", false);
        return o;
    }
}
