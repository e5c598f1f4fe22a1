package com.king.bluetooth.protocol.neck.message;

public class Constant {
    /** MasterSlave: app to device (request); SlaveMaster: device to app (reply or report). */
    public enum Direction {
        MasterSlave,
        SlaveMaster
    }
}
