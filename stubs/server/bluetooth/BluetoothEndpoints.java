// Stand-in for the app's REST backend (service): the device catalogue, one entry per product the device stand-ins (stubs/device) play.
package server.bluetooth;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import server.Endpoints;
import server.Router;
import server.State;

/**
 * Fills the catalogue that POST center/bluetooth/configs serves (BleDeviceConfigBean shape) with the
 * products the device stand-ins play. Their advertisements carry no device-type record, so the app
 * recognises them by Bluetooth name, which only catalogue types starting with "F" allow. Each entry
 * also holds the product's model record (deviceModel, jumpPage, serviceFlag, ...) that
 * center/device/model and binding answer with. The eight code fields are the bit fields of the
 * 40-bit device type, in the widths their names give (code04Start: 4 bits from bit 0, ...).
 */
public final class BluetoothEndpoints implements Endpoints {
    private static final String[] CODES = {"code04Start", "code16Brand", "code26ProductLine", "code34Model",
            "code44Generation", "code56Firmware", "code64Pattern", "code76End"};
    private static final int[] WIDTHS = {4, 6, 6, 4, 4, 6, 4, 6};

    @Override
    public void register(Router router, State state) {
        JsonArray c = state.bluetoothConfigs;
        // one product for each page DeviceUtils.gotoWearControllerPage dispatches (jumpPage), with the functions its panel reads;
        // serviceFlag bits: 0 OTA, 1 new protocol, 2 voice, 3 vibrate, 4 mode library, 5 recipe upgrade, 6 heartbeat 2
        // (the state of vibration, red light, cold compress, key lock, auxiliary heating, smart massage and pain tolerance)
        c.add(entry(state, "SKG K5 Neck", "F000000001", "Massager", "Neck massager", "K5", "K5PRO001", 1, "1111110", NECK, null));
        c.add(entry(state, "SKG_K5", "F000000002", "Massager", "Neck massager", "K5", "K5PRO001", 1, "1111110", NECK, null));
        c.add(entry(state, "SKG_K4-2", "F000000100", "Massager", "Neck massager", "K4", "1", 0, "1011110", NECK.replace("hotCompress", "hotCompress2"), null));
        c.add(entry(state, "SKG_K5_ESPORTS", "F000000102", "Massager", "Neck massager", "K5 e-sports", "201", 2, "1111110", NECK, null));
        c.add(entry(state, "SKG_W5 TE", "F000000103", "Massager", "Neck massager", "W5", "301", 3, "1111110", "modes power hotCompress timer0", null));
        c.add(entry(state, "SKG_T5", "F000000104", "Massager", "Neck massager", "T5", "401", 4, "1111111", T5, null));
        c.add(entry(state, "SKG T5 Custom", "F000000107", "Massager", "Neck massager", "T5 custom", "701", 7, "1111111", T5, null));
        c.add(entry(state, "SKG_G7-1", "F000000105", "Massager", "Neck massager", "G7", "501", 5, "1111111", "power modes hotCompress vibrate redRay timer14", null));
        c.add(entry(state, "SKG_G7 Pro", "F000000106", "Massager", "Neck massager", "G7 Pro", "601", 6, "1111111", "modes pulse hotCompress vibrate redRay timer14", null));
        c.add(entry(state, "SKG K5-2 Smart", "F000000108", "Massager", "Neck massager", "K5-2 smart", "801", 8, "1111111", K5_SMART, null));
        c.add(entry(state, "SKG K5-3 Smart", "F000000113", "Massager", "Neck massager", "K5-3 smart", "1301", 13, "1111111", K5_SMART, null));
        c.add(entry(state, "SKG W7", "F000000109", "Massager", "Waist massager", "W7", "901", 9, "1111111", W7, null));
        c.add(entry(state, "SKG K3 Waist", "F000000118", "Massager", "Waist massager", "K3", "1801", 18, "1111111", W7, null));
        c.add(entry(state, "SKG X7 Pro", "F000000110", "Massager", "Massage gun", "X7 Pro", "1001", 10, "1101001",
                "speedTitle speed chooseSpeed chooseMassageHead hotCompress coldCompress timer0", null));
        c.add(entry(state, "SKG ZP13", "F000000111", "Massager", "Neck massager", "ZP13", "1101", 11, "1111110", "modes power hotCompress timer", null));
        c.add(entry(state, "SKG P7 Neck", "F000000112", "Massager", "Neck massager", "P7", "1201", 12, "1111111", P7, null));
        c.add(entry(state, "SKG_P7 Pro", "F000000117", "Massager", "Neck massager", "P7 Pro", "1701", 17, "1111111", P7, null));
        c.add(entry(state, "SKG Hi-K3", "F000000115", "Massager", "Neck massager", "Hi-K3", "1501", 15, "1111111", PULSE, null));
        c.add(entry(state, "SKG K6X", "F000000116", "Massager", "Neck massager", "K6X", "1601", 16, "1111110", PULSE, null));
        c.add(entry(state, "SKG K3 Second", "F000000124", "Massager", "Waist massager", "K3 second", "2401", 24, "1111111", PULSE, null));
        c.add(entry(state, "SKG P7 R", "F000000128", "Massager", "Neck massager", "P7 R", "2801", 28, "1111111", "modes pulse hotCompress vibrate redRay timer", null));
        c.add(entry(state, "SKG W7 Pro", "F000000130", "Massager", "Waist massager", "W7 Pro", "3001", 30, "1111111", PULSE, null));
        c.add(entry(state, "SKG G7 Waist", "F000000131", "Massager", "Waist massager", "G7", "3101", 31, "1111111", PULSE + " vibrate vibrateModes", null));
        c.add(entry(state, "SKG G5", "F000000320", "Massager", "Neck pain massager", "G5", "3201", 32, "1100001", "pulse hotCompress timer", protocol("1", "2.0.0", "BLE", "SKG_PAIN")));
        c.add(entry(state, "SKG P7", "F000000330", "Massager", "Neck pain massager", "P7", "3301", 33, "1100001", "pulse hotCompress timer", protocol("1", "2.0.0", "BLE", "SKG_PAIN")));
        c.add(entry(state, "SKG K5 Pain", "F000000350", "Massager", "Neck pain massager", "K5", "3501", 35, "1100001", "pulse hotCompress timer", protocol("1", "2.0.0", "BLE", "SKG_PAIN")));
        c.add(entry(state, "SKG WATCH S7", "F000000290", "Smart watch", "Watch", "S7", "2901", 29, "1100001", "", protocol("2", "1.0.0", "BLE", "SKG_WATCH")));
        c.add(entry(state, "SKG W5", "F000000340", "Sleep aid", "Eye mask", "W5", "3401", 34, "1100001", SLEEP, protocol("3", "1.0.0", "BLE", "SKG_SLEEP")));
        c.add(entry(state, "SKG Pillow", "F000000360", "Sleep aid", "Sleep pillow", "Pillow", "3601", 36, "1100001", SLEEP, protocol("5", "1.0.0", "BLE", "SKG_SLEEP")));
        // the meter screens title themselves deviceName + deviceClass
        c.add(entry(state, "SKG_BK3805", "F000000400", "meter", "Glucometer", "BK3805", "BK3805", 0, "0000000", "", null));
        c.get(c.size() - 1).getAsJsonObject().addProperty("deviceName", "Blood glucose ");
        c.add(entry(state, "SKG_AOJ-30B", "F000000410", "monitor", "Blood pressure monitor", "AOJ-30B", "AOJ-30B", 0, "0000000", "", null));
        c.get(c.size() - 1).getAsJsonObject().addProperty("deviceName", "Blood pressure ");
    }

    /** The catalogue entry for a Bluetooth name, or null when the catalogue has no such product. */
    public static JsonObject byName(State state, String bluetoothName) {
        for (JsonElement e : state.bluetoothConfigs) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("bluetoothName").getAsString().equals(bluetoothName)) return o;
        }
        return null;
    }

    private static JsonObject entry(State state, String name, String deviceType, String deviceClass, String category,
                                    String generation, String model, int jumpPage, String serviceFlag, String functions, JsonObject protocol) {
        JsonObject o = new JsonObject();
        o.addProperty("pkId", state.newId());
        o.addProperty("bluetoothName", name);
        o.addProperty("deviceType", deviceType);
        o.addProperty("deviceClass", deviceClass);
        o.addProperty("brandCategoryName", category);
        o.addProperty("productGeneraVersionName", generation);
        o.addProperty("brandName", "SKG");
        o.addProperty("generationName", generation);
        o.addProperty("productLineName", category + " " + generation);
        o.addProperty("versionName", "1");
        o.addProperty("pic", "");
        o.addProperty("tipsUrl", "");
        o.addProperty("voice", 1);
        JsonArray protocols = new JsonArray();
        if (protocol != null) protocols.add(protocol);
        o.add("factoryProtocolManagerList", protocols);
        String[] names = {"", "SKG", category, generation, generation, "1", "", ""};
        BigInteger bits = new BigInteger(deviceType, 16);
        int shift = 40;
        for (int i = 0; i < CODES.length; i++) {
            shift -= WIDTHS[i];
            JsonObject code = new JsonObject();
            code.addProperty("code", String.valueOf(bits.shiftRight(shift).intValue() & ((1 << WIDTHS[i]) - 1)));
            code.addProperty("name", names[i]);
            o.add(CODES[i], code);
        }
        o.addProperty("deviceModel", model);
        o.addProperty("jumpPage", jumpPage);
        o.addProperty("serviceFlag", serviceFlag);
        o.addProperty("deviceName", category);
        // the functions (with their gears) and built-in modes a bound device of this model lists; the panels with a modes row offer Edit/more
        JsonArray list = new JsonArray();
        for (String type : functions.split(" ")) if (!type.isEmpty()) list.add(JsonParser.parseString(FUNCTIONS.get(type)));
        o.add("functionList", list);
        o.add("controlModeList", JsonParser.parseString(functions.isEmpty() ? "[]"
                : "[{\"name\":\"Knead\",\"cmdIndex\":1,\"specialFlag\":0},{\"name\":\"Press\",\"cmdIndex\":2,\"specialFlag\":0}]"));
        o.addProperty("supportAddMode", functions.contains("modes"));
        return o;
    }

    private static final String NECK = "power hotCompress timer vibrate", T5 = "modes power auxiliaryHeating timer0",
            K5_SMART = "modes power hotCompress vibrate redRay smartMassage timer angleConfig", W7 = "modes power hotCompress deviceKeyLock timer3",
            P7 = "modes power pulse hotCompress redRay starMode_power timer", PULSE = "modes pulse hotCompress timer", SLEEP = "power4 hotCompress timer14";
    private static final String TEN = "[\"0\",\"1\",\"2\",\"3\",\"4\",\"5\",\"6\",\"7\",\"8\",\"9\"]", SWITCH = "[\"Off\",\"On\"]";
    /** Timer gears from first to last minutes, step apart. */
    private static String minutes(int first, int step, int last) {
        return java.util.stream.IntStream.iterate(first, m -> m <= last, m -> m + step).mapToObj(m -> "\"" + m + "\"").collect(java.util.stream.Collectors.joining(",", "[", "]"));
    }

    /**
     * Each function type a panel reads, with its name and gears (a URL where the panel opens a page); a number after the type names a
     * variant: "power4": power in four gears; "hotCompress2": the two heat gears the generic panel gives the K4-2 and the like.
     * Timers: the massagers run 15 minutes until set (the neck stand-in's workMinute, the pain device's work time), and each list holds
     * the 15 at the index its panel's wheel first opens on: "timer" at 2 (HiK3, K6X, CV P7, P7, K5 smart, the waist panels, G5; it runs
     * to 60, so the HiK3's other panel, WearControllerNewNormalActivity from the service screens' routes, which opens on 10, finds a gear there),
     * "timer0" at 0 (W5, T5, X7 Pro), "timer3" at 3 (W7), "timer14" one gear a minute from 1 (the G7x shows the minutes a device has
     * left at index minutes - 1, WearControllerG7xActivity.setTime).
     */
    private static final Map<String, String> FUNCTIONS = new HashMap<>();
    static {
        String[][] all = {{"power", "Intensity", TEN}, {"power4", "Intensity", "[\"0\",\"1\",\"2\",\"3\"]"}, {"pulse", "Pulse", TEN}, {"starMode_power", "Intensity", "[\"1\",\"2\",\"3\"]"},
                {"hotCompress", "Heat", "[\"Off\",\"40\",\"45\",\"50\"]", "℃"}, {"hotCompress2", "Heat", "[\"Low\",\"High\"]"},
                {"timer", "Timer", minutes(5, 5, 60), "min"}, {"timer0", "Timer", minutes(15, 5, 30), "min"}, {"timer3", "Timer", minutes(6, 3, 30), "min"},
                {"timer14", "Timer", minutes(1, 1, 20), "min"},
                {"vibrate", "Vibration", "[\"0\",\"1\",\"2\",\"3\"]"}, {"vibrateModes", "Vibration mode", "[\"Soft\",\"Wave\",\"Pulse\"]"},
                {"modes", "Modes", "[]"}, {"redRay", "Red light", SWITCH}, {"coldCompress", "Cooling", "[\"10\"]", "min"},
                {"auxiliaryHeating", "Auxiliary heat", SWITCH}, {"smartMassage", "Smart massage", SWITCH}, {"deviceKeyLock", "Key lock", SWITCH},
                {"speed", "Speed", "[\"1\",\"2\",\"3\"]"}, {"speedTitle", "Speed", "[\"Low\",\"Mid\",\"High\"]"},
                {"chooseSpeed", "Speeds", "[\"https://h5.vendor.example/speeds\"]"}, {"chooseMassageHead", "Heads", "[\"https://h5.vendor.example/heads\"]"}};
        for (String[] f : all) FUNCTIONS.put(f[0], "{\"type\":\"" + f[0].replaceAll("\\d+$", "") + "\",\"name\":\"" + f[1] + "\",\"unit\":\"" + (f.length > 3 ? f[3] : "") + "\",\"gear\":" + f[2] + "}");
        // posture measuring's limits (degrees), offsets and sampling interval, each a desc with its value (StartMeasureActivity.initView)
        String[][] angles = {{"natureAngleCollectMin", "-30"}, {"natureAngleCollectMax", "30"}, {"standardAngleCollectMin", "-30"},
                {"standardAngleCollectMax", "30"}, {"natureAngleOffset", "5"}, {"standardAngleOffset", "5"}, {"angleCollectFrequency", "100"}};
        FUNCTIONS.put("angleConfig", java.util.Arrays.stream(angles).map(a -> "{\"desc\":\"" + a[0] + "\",\"value\":\"" + a[1] + "\"}")
                .collect(java.util.stream.Collectors.joining(",", "{\"type\":\"angleConfig\",\"name\":\"Angle detection\",\"gear\":[],\"gearWithDescs\":[", "]}")));
    }

    private static JsonObject protocol(String pkId, String version, String type, String factory) {
        JsonObject p = new JsonObject();
        p.addProperty("pkId", pkId);
        p.addProperty("protocolVersion", version);
        p.addProperty("protocolType", type);
        p.addProperty("factoryName", factory);
        return p;
    }
}
