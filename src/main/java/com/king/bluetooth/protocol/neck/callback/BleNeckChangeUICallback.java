package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.fastble.enums.CmdSourceType;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * @Description 修改页面指令回调
 */
public abstract class BleNeckChangeUICallback {
    /**
     * 修改成功
     * @param ui 页面
     * @param mode 模式
     * @param time 时间
     * @param hex
     * @param cmdSourceType
     */
    public abstract void onChangeUIResponse(int ui, int mode, int time, String hex, CmdSourceType cmdSourceType);

    /**
     * Failure reports no ui, mode or time, so callers get only the fail code, hex and uuid.
     */
    public abstract void onChangeFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
