/*
 * Extracts a length-prefixed serial number from the decrypted plaintext and stores it as a hex
 * string.
 */
package com.king.bluetooth.protocol.neck.message.v1.encrypt;

import com.king.bluetooth.fastble.utils.HexUtil;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

/**
 * 读取SN号，指令 id ：0x19
 */
public class ReadSN1 extends EncryptMessage1<ReadSN1> {

    private String sn;

    public String getSn() {
        return sn;
    }

    @Override
    public void parsePlain() {
        super.parsePlain();

        if (plain != null) {
            int len = plain[0] & 0xFF;

            // 长度为 0xFF 时取剩余全部字节
            if (len == 0xFF)
                len = plain.length - 1;

            // The prefix must be nonzero and be followed by at least that many bytes, otherwise sn
            // becomes null. With a 0xFF prefix and a 9-byte array, len becomes 8 and every byte
            // after the prefix is taken.
            if (len > 0 && plain.length > len) {

                ByteBuffer buffer = ByteBuffer.allocate(len);

                // Copies from index 1 to skip the prefix; for example, plain {3, 0x0A, 0x0B, 0x0C}
                // yields the hex of those three bytes.
                for (int i = 1; i <= len; i++) {
                    buffer.put(plain[i]);
                }

                sn = HexUtil.encodeHexStr(buffer.array());
            } else {
                sn = null;
            }
        }
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_READ_SN_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_READ_SN_RESPONSE_CODE;
    }
}
