/*
 * Reassembles frames from byte chunks. read appends each chunk to a 1024-byte buffer and scans it
 * for frames that start with 0xAB or 0xA5, carry their total length in the third byte and pass
 * CmdUtils.verifyBCC. It returns those frames and keeps the unconsumed tail for the next call.
 */
package com.king.bluetooth.protocol.neck.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BytesReader {
    private final int BUFF_SIZE = 1024;
    private byte[] buff = new byte[1024];
    private int buffLen = 0;
    private String name;
    /**
     * build registers each reader here by name, replacing any earlier reader with the same name.
     */
    private static Map<String, BytesReader> brMap = new HashMap();

    public BytesReader() {
    }

    public static synchronized BytesReader build(String name) {
        BytesReader br = new BytesReader();
        br.name = name;
        brMap.put(name, br);
        return br;
    }

    public void clear() {
        this.buffLen = 0;
        Arrays.fill(this.buff, (byte) 0);
    }

    public List<byte[]> read(byte[] value) {
        // Buffered bytes are dropped once the new chunk would bring the total to 1024, and a chunk
        // longer than 1024 still fails in arraycopy.
        if (value.length + this.buffLen >= 1024 || this.buffLen < 0) {
            this.clear();
        }

        System.arraycopy(value, 0, this.buff, this.buffLen, value.length);
        this.buffLen += value.length;
        List<byte[]> pkgs = new ArrayList();
        int loadIndex = 0;

        int i = 0;
        while (i < this.buffLen) {
            if (this.buff[i] == -85 || this.buff[i] == -91) {
                if (this.buffLen - i < 5) {
                    break;
                }

                // The length is read unsigned and must lie between 5 and the bytes left; for
                // example AB 00 05 00 AE is accepted as one frame.
                if ((this.buff[i + 2] & 255) <= this.buffLen - i && (this.buff[i + 2] & 255) >= 5) {
                    byte[] pkg = new byte[this.buff[i + 2] & 255];
                    System.arraycopy(this.buff, i, pkg, 0, pkg.length);
                    if (CmdUtils.verifyBCC(pkg)) {
                        pkgs.add(pkg);
                        loadIndex = i + pkg.length;
                        i = loadIndex;
                        continue;
                    }
                }
            }
            ++i;
        }

        // Everything up to the end of the last accepted frame is discarded, including bytes
        // skipped as noise.
        if (loadIndex > 0) {
            if (this.buffLen > loadIndex) {
                this.buffLen -= loadIndex;
                System.arraycopy(this.buff, loadIndex, this.buff, 0, this.buffLen);
            } else {
                this.clear();
            }
        }

        return pkgs;
    }
}
