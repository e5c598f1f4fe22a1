/*
 * Unbinds one remote control by MAC address. build turns a colon-separated MAC into six bytes
 * followed by the operation source. parse reads a result byte and six MAC bytes, and turns the
 * bytes back into the colon-separated upper-case form.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.fastble.utils.HexUtil;
import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class UnbindRemoteControl extends ShortMessage1<UnbindRemoteControl> {
    private String remoteControlMac;
    /**
     * Stays false until a reply is parsed.
     */
    private Boolean result = false;

    public UnbindRemoteControl() {
    }

    public byte[] build() {
        // The body has seven bytes: six for the MAC and one for the operation source.
        byte[] msg = new byte[7];
        // Colons are removed before hex decoding, so 01:02:03:04:05:06 becomes 010203040506 and
        // then six bytes.
        String data = this.remoteControlMac.replace(":", "");
        byte[] temp = HexUtil.hexStringToBytes(data);
        // If decoding does not give exactly six bytes, the MAC bytes stay zero and only the
        // operation source is filled in.
        if (temp.length == 6) {
            for(int i = 0; i < temp.length; ++i) {
                msg[i] = temp[i];
            }
        }

        msg[6] = (byte)this.getOperationSource();
        return this.buildMessage(msg);
    }

    public String getRemoteControlMac() {
        return this.remoteControlMac;
    }

    public Boolean getResult() {
        return this.result;
    }

    public byte getReqCmd() {
        return CmdUtils.CMD_UNBIND_REMOTE_CONTROL_REQUEST_CODE;
    }

    public byte getRspCmd() {
        return CmdUtils.CMD_UNBIND_REMOTE_CONTROL_RESPONSE_CODE;
    }

    public boolean match(BasicMessage message) {
        return message == null ? false : message instanceof UnbindRemoteControl;
    }

    public void setRemoteControlMac(String remoteControlMac) {
        this.remoteControlMac = remoteControlMac;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public String toString() {
        return "UnbindRemoteControl{remoteControlMac='" + this.remoteControlMac + '\'' + ", result=" + this.result + '}';
    }

    public UnbindRemoteControl parse(ByteBuffer byteBuffer) {
        byte ifOK = byteBuffer.get();
        // A result byte of 0 means success; any other value sets result to false.
        this.result = ifOK == 0;
        byte[] mac = new byte[6];
        byteBuffer.get(mac);
        // The MAC is turned back into text by the same hex-and-regex formatting that
        // QueryRemoteControl uses.
        this.setRemoteControlMac(HexUtil.encodeHexStr(mac).replaceAll("(\\w{2})(?!$)", "$1:").toUpperCase());
        return this;
    }
}
