/*
 * Reports the stored recipe ids for a user, model and type.
 */
package com.landanex.device.massager.devices.newTechniqueMall.manager;

public interface UserTechniqueArrayCallBack {
    void onSuccess(String userId, int modelId, String modelType, String[] techniqueIds);//当前,只需要将配方ID作为用户保存方案
}
