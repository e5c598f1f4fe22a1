/*
 * Reports a model's recipe file text, or a failure message.
 */
package com.landanex.device.massager.devices.newTechniqueMall.manager;

public interface TechniqueFileDataCallBack {
    void onSuccess(int modelId, String data);

    void onFailed(int modelId, String msg);
}
