/*
 * Asks the device to verify one chapter of firmware, described by its start address and length and
 * optionally tagged with a package number. It reads back a single result byte, where 0xFE means
 * the check passed.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

/**
 * 章节校验
 */
public class FirmwareChapterVerify1 extends UpgradeMessage1<FirmwareChapterVerify1> {

    private int startIndex;//起始地址，4 字节
    private int chapterLength;//章节长度，4 字节
    private byte pkgNo;//包序号，为 0xFF 时请求中不写入该字节
    private byte result;//校验结果。0xFE 表示校验通过

    public int getChapterLength() {
        return chapterLength;
    }

    public byte getPkgNo() {
        return pkgNo;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public boolean isSuccess() {
        return result == (byte) 0xFE;
    }

    @Override
    public byte[] build() {

        // A pkgNo of 0xFF drops the leading byte, giving an 8-byte body instead of 9. The two ints
        // follow in big-endian order, with the length before the start address.
        ByteBuffer buffer = ByteBuffer.allocate(pkgNo == (byte) 0xFF ? 8 : 9);

        if (pkgNo != (byte) 0xFF) {
            buffer.put(pkgNo);
        }

        buffer.putInt(chapterLength);

        buffer.putInt(startIndex);

        return buildMessage(buffer.array());
    }

    @Override
    public FirmwareChapterVerify1 parse(ByteBuffer buffer) {
        // When exactly three bytes remain, the first is skipped and the second is taken as the
        // result; otherwise the result is the next byte.
        if (buffer.limit() - buffer.position() == 3) {
            buffer.get();
        }

        result = buffer.get();

        return this;
    }

    public void setChapterLength(int chapterLength) {
        this.chapterLength = chapterLength;
    }

    public void setPkgNo(byte pkgNo) {
        this.pkgNo = pkgNo;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_FIRMWARE_CHAPTER_VERIFY_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_FIRMWARE_CHAPTER_VERIFY_RESPONSE_CODE;
    }
}
