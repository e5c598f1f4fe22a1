/*
 * Holds a firmware image that has already been cut into pieces ready to send. It keeps the overall
 * sizes, an array of chapters, and the encoded whole-image verify body. Each chapter holds its
 * packets and its own encoded chapter verify body, and each packet holds an encoded data request
 * rather than raw file bytes. FirmwareUtil.buildFirmwareUpgradeData fills every field, and
 * buildFirmwareUpgradeFile walks it in this order: each chapter's packets, then that chapter's
 * verify body, then the whole-image verify body at the end.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade.data;

import java.util.Arrays;

/**
 * 固件升级数据
 */
public class FirmwareUpgradeData {

    // 文件总大小字节数（B）
    private int fileTotalByteSize;
    // 章节数
    private int chapterNumber;
    // 每个章节字节数（B）
    private int byteSizePerChapter;
    // 每个数据包字节数（B）
    private int byteSizePerMessage;
    // 章节数据
    private Chapter[] chapters;

    // 固件整体数据校验信息消息体的数据
    private byte[] verifyData;

    public int getByteSizePerChapter() {
        return byteSizePerChapter;
    }

    public int getByteSizePerMessage() {
        return byteSizePerMessage;
    }

    public int getChapterNumber() {
        return chapterNumber;
    }

    public Chapter[] getChapters() {
        return chapters;
    }

    public int getFileTotalByteSize() {
        return fileTotalByteSize;
    }

    public byte[] getVerifyData() {
        return verifyData;
    }

    public void setByteSizePerChapter(int byteSizePerChapter) {
        this.byteSizePerChapter = byteSizePerChapter;
    }

    public void setByteSizePerMessage(int byteSizePerMessage) {
        this.byteSizePerMessage = byteSizePerMessage;
    }

    public void setChapterNumber(int chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public void setChapters(Chapter[] chapters) {
        this.chapters = chapters;
    }

    public void setFileTotalByteSize(int fileTotalByteSize) {
        this.fileTotalByteSize = fileTotalByteSize;
    }

    public void setVerifyData(byte[] verifyData) {
        this.verifyData = verifyData;
    }

    /**
     * Leaves out verifyData. The chapters are printed through Chapter.toString, and if chapters
     * was never set the output shows "null".
     */
    @Override
    public String toString() {
        return "FirmwareUpgradeData{" +
                "fileTotalByteSize=" + fileTotalByteSize +
                ", chapterNumber=" + chapterNumber +
                ", byteSizePerChapter=" + byteSizePerChapter +
                ", byteSizePerMessage=" + byteSizePerMessage +
                ", chapters=" + Arrays.toString(chapters) +
                '}';
    }

    /**
     * 固件章节数据
     */
    public static class Chapter {
        // 字节大小
        private int byteSize;
        // 起始位置
        private int startPosition;
        /**
         * Packets of this chapter in the order they are sent. Their numbers keep counting on from
         * the previous chapter instead of starting again at zero.
         */
        private Msg[] msgs;
        // 章节信息消息体的数据
        private byte[] data;

        public int getByteSize() {
            return byteSize;
        }

        public byte[] getData() {
            return data;
        }

        public Msg[] getMsgs() {
            return msgs;
        }

        public int getStartPosition() {
            return startPosition;
        }

        public void setByteSize(int byteSize) {
            this.byteSize = byteSize;
        }

        public void setData(byte[] data) {
            this.data = data;
        }

        public void setMsgs(Msg[] msgs) {
            this.msgs = msgs;
        }

        public void setStartPosition(int startPosition) {
            this.startPosition = startPosition;
        }

        /**
         * Prints only the length of data, so data must already be set; a null data throws
         * NullPointerException here.
         */
        @Override
        public String toString() {
            return "Chapter{" +
                    "byteSize=" + byteSize +
                    ", startPosition=" + startPosition +
                    ", msgs=" + Arrays.toString(msgs) +
                    ", data=" + data.length +
                    '}';
        }
    }

    /**
     * One data packet. Its data is the whole encoded SendFirmwareFileDataReq body, so it is longer
     * than the slice of the file it carries.
     */
    public static class Msg {

        /**
         * Sequence number from a single byte counter that runs across all chapters, so after 127
         * it wraps to -128.
         */
        private byte pkgNo;
        private byte[] data;

        public byte[] getData() {
            return data;
        }

        public byte getPkgNo() {
            return pkgNo;
        }

        public void setData(byte[] data) {
            this.data = data;
        }

        public void setPkgNo(byte pkgNo) {
            this.pkgNo = pkgNo;
        }

        /**
         * Reads data.length, so data must be set before this is called.
         */
        @Override
        public String toString() {
            return "Msg{" +
                    "pkgNo=" + pkgNo +
                    ", data=" + data.length +
                    '}';
        }
    }

}
