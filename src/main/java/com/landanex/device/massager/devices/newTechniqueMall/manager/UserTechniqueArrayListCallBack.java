/*
 * Callback contract for a "my techniques" query result: it receives the request url, an int
 * status, a message and the TechniqueBean list.
 */
package com.landanex.device.massager.devices.newTechniqueMall.manager;

import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean;

import java.util.List;

/**
 * Description: 查询我的手法列表 Callback
 */
public interface UserTechniqueArrayListCallBack {
    void onSuccess(String url, int status, String message, List<TechniqueBean> data);
}
