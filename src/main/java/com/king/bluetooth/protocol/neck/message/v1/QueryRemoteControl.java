/*
 * Asks the device which remote controls are bound and turns the reply into MAC address strings.
 * The request body is just the operation source. The reply starts with a count, then six bytes for
 * each remote.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.fastble.utils.HexUtil;
import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class QueryRemoteControl extends ShortMessage1<QueryRemoteControl> {
    /**
     * Entries are only ever appended, so parsing twice into one instance keeps the earlier
     * entries.
     */
    private ArrayList<String> macList = new ArrayList<>();

    public QueryRemoteControl() {
    }

    public byte[] build() {
        return this.buildMessage(new byte[]{(byte)this.getOperationSource()});
    }

    public ArrayList<String> getMacList() {
        return this.macList;
    }

    public byte getReqCmd() {
        return CmdUtils.CMD_QUERY_REMOTE_CONTROL_REQUEST_CODE;
    }

    public byte getRspCmd() {
        return CmdUtils.CMD_QUERY_REMOTE_CONTROL_RESPONSE_CODE;
    }

    public boolean match(BasicMessage message) {
        return message == null ? false : message instanceof QueryRemoteControl;
    }

    public void setMacList(ArrayList<String> macList) {
        this.macList = macList;
    }

    public QueryRemoteControl parse(ByteBuffer byteBuffer) {
        // The count is a signed byte; a value of 128 or more reads as negative, and the loop then
        // runs zero times.
        byte remoteControlCount = byteBuffer.get();

        for (int i = 0; i < remoteControlCount; ++i) {
            byte[] ret = new byte[6];
            byteBuffer.get(ret);
            // Six bytes become twelve hex characters, and the regex puts a colon after each pair
            // except the last, so bytes 01 02 03 04 05 06 give 01:02:03:04:05:06.
            String mac = HexUtil.encodeHexStr(ret).replaceAll("(\\w{2})(?!$)", "$1:").toUpperCase();
            this.macList.add(mac);
        }

        return this;
    }
}
