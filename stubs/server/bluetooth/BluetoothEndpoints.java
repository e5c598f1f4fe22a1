// Stand-in for the app's REST backend (service): the device catalogue entry of the neck massager stand-in (stubs/device/neck).
package server.bluetooth;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.Endpoints;
import server.Router;
import server.State;

/**
 * Adds the stand-in neck massager to the catalogue that POST center/bluetooth/configs serves
 * (BleDeviceConfigBean shape). Its advertisement carries no device-type record, so the app
 * recognises it by Bluetooth name, which only catalogue types starting with "F" allow.
 */
public final class BluetoothEndpoints implements Endpoints {
    @Override
    public void register(Router router, State state) {
        JsonObject neck = new JsonObject();
        neck.addProperty("pkId", state.newId());
        neck.addProperty("bluetoothName", "SKG K5 Neck");
        neck.addProperty("deviceType", "F000000001");
        neck.addProperty("deviceClass", "neck");
        neck.addProperty("brandCategoryName", "Neck massager");
        neck.addProperty("productGeneraVersionName", "K5");
        neck.addProperty("pic", "");
        neck.addProperty("voice", 1);
        neck.add("factoryProtocolManagerList", new JsonArray());
        state.bluetoothConfigs.add(neck);
    }
}
