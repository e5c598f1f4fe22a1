package com.landanex.device.module.conversiondata.business.device.service;

/**
 * OTA 更新状态回调接口
 */
public interface OtaStateCallBack {

    /**
     * OTA 数据写入成功回调
     *
     * @param currentPackage   当前已成功传输的升级包数量
     * @param totalPackage 总升级包数量
     */
    void onDataWriteSuccess(int currentPackage, int totalPackage);

    /**
     * OTA 数据写入失败回调
     *
     * @param currentPackage   当前失败的升级包编号
     * @param totalPackage 总升级包数量
     */
    void onDataWriteFailure(int currentPackage, int totalPackage);

    /**
     * 接收到更新数据时回调
     *
     * @param isOtaing          是否正在 OTA
     * @param replyDataType     返回数据类型（状态）
     * @param nextPackageOffset   下一次的数据偏移量
     */
    void onReceivedDate(boolean isOtaing,int replyDataType, int nextPackageOffset);

    /**
     * 数据接收超时回调
     */
    void onReceiveDateTimeOut();
}
