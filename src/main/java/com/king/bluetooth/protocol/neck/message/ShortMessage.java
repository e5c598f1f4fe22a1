/*
 * Base for fixed-length messages: getLength always returns 8 and getOperationSource always returns
 * 3, because the setter stores nothing.
 */
package com.king.bluetooth.protocol.neck.message;

/**
 * 短消息
 */
public abstract class ShortMessage<T extends BasicMessage> extends BasicMessage<T> {

    private static final byte SHORT_MSG_LEN = 8;//数据帧长度

    private byte operationSource = 3;// 操作来源

    // 传入的值不会被保存
    public void setOperationSource(byte operationSource) {
    }

    public byte getOperationSource() {
        return operationSource;
    }

    protected ShortMessage() {
    }

    @Override
    public byte getLength() {
        return SHORT_MSG_LEN;
    }

}
