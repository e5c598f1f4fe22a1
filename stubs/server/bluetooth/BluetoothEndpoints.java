// Stand-in for the app's REST backend (service): the device catalogue, one entry per product the device stand-ins (stubs/device) play.
package server.bluetooth;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;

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
        c.add(entry(state, "SKG K5 Neck", "F000000001", "neck", "Neck massager", "K5", "K5PRO001", 1, "1111110", null));
        c.add(entry(state, "SKG_K5", "F000000002", "neck", "Neck massager", "K5", "K5PRO001", 1, "1111110", null));
        c.add(entry(state, "SKG G5", "F000000320", "pain", "Neck pain massager", "G5", "3201", 32, "1100001", protocol("1", "2.0.0", "BLE", "SKG_PAIN")));
        c.add(entry(state, "SKG P7", "F000000330", "pain", "Neck pain massager", "P7", "3301", 33, "1100001", protocol("1", "2.0.0", "BLE", "SKG_PAIN")));
        c.add(entry(state, "SKG WATCH S7", "F000000290", "watch", "Watch", "S7", "2901", 29, "1100001", protocol("2", "1.0.0", "BLE", "SKG_WATCH")));
        c.add(entry(state, "SKG W5", "F000000340", "sleep", "Eye mask", "W5", "3401", 34, "1100001", protocol("3", "1.0.0", "BLE", "SKG_SLEEP")));
        c.add(entry(state, "SKG Pillow", "F000000360", "sleep", "Sleep pillow", "Pillow", "3601", 36, "1100001", protocol("5", "1.0.0", "BLE", "SKG_SLEEP")));
        c.add(entry(state, "SKG_BK3805", "F000000400", "meter", "Glucometer", "BK3805", "BK3805", 0, "0000000", null));
        c.add(entry(state, "SKG_AOJ-30B", "F000000410", "meter", "Blood pressure monitor", "AOJ-30B", "AOJ-30B", 0, "0000000", null));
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
                                    String generation, String model, int jumpPage, String serviceFlag, JsonObject protocol) {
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
        // the functions (with their gears) and built-in modes a bound device of this model lists
        String functions = "neck".equals(deviceClass) ? NECK_FUNCTIONS : "pain".equals(deviceClass) ? PAIN_FUNCTIONS
                : "sleep".equals(deviceClass) ? SLEEP_FUNCTIONS : "[]";
        o.add("functionList", JsonParser.parseString(functions));
        o.add("controlModeList", JsonParser.parseString("meter".equals(deviceClass) || "watch".equals(deviceClass) ? "[]"
                : "[{\"name\":\"Knead\",\"cmdIndex\":1,\"specialFlag\":0},{\"name\":\"Press\",\"cmdIndex\":2,\"specialFlag\":0}]"));
        return o;
    }

    // one gear a minute from 1: the G7x panel shows the minutes a device has left at index minutes - 1 (WearControllerG7xActivity.setTime)
    private static final String TIMER = "{\"type\":\"timer\",\"name\":\"Timer\",\"unit\":\"min\",\"gear\":[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\",\"7\",\"8\",\"9\",\"10\",\"11\",\"12\",\"13\",\"14\",\"15\",\"16\",\"17\",\"18\",\"19\",\"20\"]}";
    private static final String HEAT = "{\"type\":\"hotCompress\",\"name\":\"Heat\",\"unit\":\"℃\",\"gear\":[\"Off\",\"40\",\"45\",\"50\"]}";
    private static final String NECK_FUNCTIONS = "[{\"type\":\"power\",\"name\":\"Intensity\",\"gear\":[\"0\",\"1\",\"2\",\"3\",\"4\",\"5\",\"6\",\"7\",\"8\",\"9\"]},"
            + HEAT + "," + TIMER + ",{\"type\":\"vibrate\",\"name\":\"Vibration\",\"gear\":[\"0\",\"1\",\"2\",\"3\"]}]";
    private static final String PAIN_FUNCTIONS = "[{\"type\":\"pulse\",\"name\":\"Pulse\",\"gear\":[\"0\",\"1\",\"2\",\"3\",\"4\",\"5\",\"6\",\"7\",\"8\",\"9\"]},"
            + HEAT + "," + TIMER + "]";
    private static final String SLEEP_FUNCTIONS = "[{\"type\":\"power\",\"name\":\"Intensity\",\"gear\":[\"0\",\"1\",\"2\",\"3\"]}," + HEAT + "," + TIMER + "]";

    private static JsonObject protocol(String pkId, String version, String type, String factory) {
        JsonObject p = new JsonObject();
        p.addProperty("pkId", pkId);
        p.addProperty("protocolVersion", version);
        p.addProperty("protocolType", type);
        p.addProperty("factoryName", factory);
        return p;
    }
}
