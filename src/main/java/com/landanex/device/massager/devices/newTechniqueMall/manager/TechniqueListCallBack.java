/*
 * Reports techniques for one model and category, echoing both ids on success and on failure.
 */
package com.landanex.device.massager.devices.newTechniqueMall.manager;

import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean;

import java.util.List;

public interface TechniqueListCallBack {
    void onSuccess(int modelId, int categoryId, List<TechniqueBean> techniqueBeanList);

    void onFailed(int modelId, int categoryId, String msg);
}
