/*
 * Describes a synchronous module-communication query for the device's Bluetooth MAC address, and
 * decodes the reply. The four build hooks set the call mode, the command code and this query's
 * function code, and add no parameter bytes. parseParamsData then reads six bytes from the reply
 * buffer and stores them as a formatted hex string. It returns this, so the parsed object can be
 * used directly.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean;

import com.landanex.common.utils.StringUtils;
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage;
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType;
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType;
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ModuleCommunicationFunctionType;
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @package: com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean
 * @description: 查询设备蓝牙地址
 */
public final class QueryBTMacAddressMessage extends BasicMessage<QueryBTMacAddressMessage> {
    @Override
    public void buildCallMode() {
        setCallMode(CallModeType.SYNCHRONOUS_CALL_MODE);
    }

    @Override
    public void buildCmdCode() {
        setCmdCode(CmdCodeType.MODULE_COMMUNICATION_CODE);
    }

    @Override
    public void buildFunctionData() {
        setFunctionData(ModuleCommunicationFunctionType.QUERY_BT_MAC_ADDRESS.getCode());
    }

    /**
     * Left empty because the query carries no parameters: the call mode, command code and function
     * code identify it fully.
     */
    @Override
    public void buildParamData() {

    }

    /**
     * 设备蓝牙地址
     */
    @Nullable
    private String macAddress;

    @Nullable
    public final String getMacAddress() {
        return this.macAddress;
    }

    public final void setMacAddress(@Nullable String macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    @NotNull
    public QueryBTMacAddressMessage parseParamsData(@Nullable ByteBuffer data) {
        if (null != data) {
            // A MAC address is six bytes. data.get advances the buffer position by six, or throws
            // BufferUnderflowException if fewer than six remain.
            byte[] bytes = new byte[6];
            data.get(bytes);
            // The bytes are hex-encoded and passed through StringUtils.colonSplit to form the
            // stored address. A null buffer leaves macAddress null.
            this.setMacAddress(StringUtils.colonSplit(HexUtils.encodeHexStr(bytes)));
        }
        return this;
    }
}
