package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.fastble.enums.CmdSourceType;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * @Description 修改脉冲模式指令回调
 */
public abstract class BleNeckChangePulseModeCallback {
    /**
     * 切换脉冲模式信息
     * @param mode 活动序号: 0:脉冲模式1, 1:脉冲模式2, 2:脉冲模式3
     * @param hex
     * @param cmdSourceType
     */
    public abstract void onChangePulseModeResponse(int mode, String hex, CmdSourceType cmdSourceType);

    /**
     * Failure gives no mode; only the response carries mode, which is documented as 0 to 2.
     */
    public abstract void onChangeFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
