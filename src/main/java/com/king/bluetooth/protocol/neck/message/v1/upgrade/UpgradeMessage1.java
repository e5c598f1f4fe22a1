/*
 * Base for firmware upgrade messages that fixes their command mode as longData, while subclasses
 * supply the body layout, parsing and command codes.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade;

import com.king.bluetooth.protocol.neck.message.v1.BasicMessage1;
import com.king.bluetooth.protocol.neck.message.v1.Constant1;

/**
 * 升级消息基类
 */
public abstract class UpgradeMessage1<T extends UpgradeMessage1> extends BasicMessage1<T> {

    @Override
    public Constant1.CmdMode getCmdMode() {
        return Constant1.CmdMode.longData;
    }


}
