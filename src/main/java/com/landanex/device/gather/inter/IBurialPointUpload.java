package com.landanex.device.gather.inter;

/**
 * @description 埋点上传功能接口
 */
public interface IBurialPointUpload {

    /**
     * 单次上送
     */
    void startSingleUploadTask();

    /**
     * 开始循环上送
     */
    void startLoopUploadTask(long delay);

    /**
     * 停止循环上送
     */
    void stopLoopUploadTask();
}
