/*
 * Message base for the v1 neck protocol: it fixes the first header byte and derives the second
 * from the command mode, which subclasses may override.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;

public abstract class BasicMessage1<T extends BasicMessage1> extends BasicMessage<T> {

    @Override
    public byte getByte1() {
        return (byte) (0xC0 | getCmdMode().getLowByte());
    }

    public Constant1.CmdMode getCmdMode() {
        return Constant1.CmdMode.control;
    }


    @Override
    public byte getByte0() {
        return Constant1.MSG_HEADER0;
    }

    @Override
    public byte getLength() {
        return length;
    }

}
