package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.fastble.enums.CmdSourceType;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * @Description 修改震动模式指令回调
 */
public abstract class BleNeckChangeVibrationModeCallback {
    /**
     * 切换震动模式信息
     * @param mode 活动序号: 0:震动模式1, 1:震动模式2, 2:震动模式3, 3:震动模式4, 4:震动模式5
     * @param hex
     * @param cmdSourceType
     */
    public abstract void onChangeVibrationModeResponse(int mode, String hex, CmdSourceType cmdSourceType);

    /**
     * Response mode is documented as 0 to 4, which is wider than the pulse mode range of 0 to 2.
     */
    public abstract void onChangeFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
