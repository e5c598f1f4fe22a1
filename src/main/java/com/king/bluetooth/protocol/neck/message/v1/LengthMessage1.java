/*
 * Base for messages whose length depends on direction: subclasses give a request and a response
 * length, and getLength picks one from the inherited direction.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.Constant;

public abstract class LengthMessage1<T extends BasicMessage1> extends BasicMessage1<T> {
    public LengthMessage1() {
    }

    public byte getLength() {
        // MasterSlave selects the request length; any other direction selects the response length.
        return this.direction == Constant.Direction.MasterSlave ? this.getReqLength() : this.getRspLength();
    }

    public abstract byte getReqLength();

    public abstract byte getRspLength();
}
