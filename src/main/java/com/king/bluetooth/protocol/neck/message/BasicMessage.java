/*
 * Abstract base for the neck device's protocol messages. Subclasses supply the length, the request
 * and response command bytes, and the parse and build logic. build and buildMessage pass the bytes
 * 0xAB and 0xBC, the current command and the body to MessageUtils.buildMessage. parseFullData
 * stores byte 2 as the length and hands the bytes from offset 4 onward to the subclass's parse.
 * The direction field decides whether getCmd yields the request or the response code, and
 * updateDirection sets it from a received command byte.
 */
package com.king.bluetooth.protocol.neck.message;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 所有消息的抽象基类
 *
 */
public abstract class BasicMessage<T extends BasicMessage> implements Cloneable {

    // length: all bytes length
    protected byte length = 8;
    /**
     * A new message defaults to MasterSlave, so it builds with its request command until
     * setDirection or updateDirection changes that.
     */
    protected Constant.Direction direction = Constant.Direction.MasterSlave;

    public byte getByte0() {
        return (byte) 0xAB;
    }

    public byte getByte1() {
        return (byte) 0xBC;
    }

    public abstract byte getLength();

    public abstract byte getReqCmd();

    public abstract byte getRspCmd();

    /**
     * @return always return false if not override
     */
    public boolean isEncrypted() {
        return false;
    }

    public byte[] build() {
        // The default body is all zeros and sized from getLength(); subclasses that carry data
        // override build.
        byte[] body = new byte[getBodyLength()];
        return buildMessage(body);
    }

    protected byte[] buildMessage(byte[] body) {
        return MessageUtils.buildMessage(getByte0(), getByte1(), getCmd(), body);
    }

    public void parseFullData(byte[] response) {
        // This replaces the length set by the subclass with the received value. Parsing then
        // starts at offset 4, so parse never sees bytes 0 to 3.
        length = response[2];
        ByteBuffer byteBuffer = ByteBuffer.wrap(response);
        ((Buffer) byteBuffer).position(4);
        parse(byteBuffer);
    }

    public void setLength(byte length) {
        this.length = length;
    }

    /**
     * @param byteBuffer
     * @return parsed message
     */
    public abstract T parse(ByteBuffer byteBuffer);

    /**
     * Returns false unless overridden, so a base message matches nothing.
     */
    public boolean match(BasicMessage message) {
        return false;
    }

    protected int getBodyLength() {
        // For example, a LongMessage length of 19 gives a 14-byte body.
        return getLength() - 5;
    }

    public byte getCmd() {
        if (direction == Constant.Direction.MasterSlave) {
            return getReqCmd();
        } else {
            return getRspCmd();
        }
    }

    public Constant.Direction getDirection() {
        return direction;
    }

    public void setDirection(Constant.Direction direction) {
        this.direction = direction;
    }

    public void updateDirection(byte cmd) {
        // Any byte other than the request code, including an unknown one, selects SlaveMaster.
        if (cmd == getReqCmd()) {
            this.direction = Constant.Direction.MasterSlave;
        } else {
            this.direction = Constant.Direction.SlaveMaster;
        }
    }

    @Override
    @NonNull
    public T clone() throws CloneNotSupportedException {
        BasicMessage msg = null;
        try {
            msg = (T) super.clone();
        } catch (Exception e) {
            // do nothing
        }
        return (T) msg;
    }
}
