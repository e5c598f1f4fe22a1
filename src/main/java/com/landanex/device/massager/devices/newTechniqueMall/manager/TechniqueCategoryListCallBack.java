/*
 * Reports a model's category list on success, or a failure message, echoing the model id.
 */
package com.landanex.device.massager.devices.newTechniqueMall.manager;

import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueCategoryBean;

import java.util.List;

public interface TechniqueCategoryListCallBack {
    void onSuccess(int modelId, List<TechniqueCategoryBean> categoryBeanList);

    void onFailed(int modelId, String msg);
}
