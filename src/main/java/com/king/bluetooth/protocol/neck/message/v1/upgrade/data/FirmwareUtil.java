/*
 * Splits a firmware image into chapters and packets and encodes each piece with the protocol
 * message classes. It can also write the whole upgrade sequence to a stream.
 * buildFirmwareUpgradeData does the splitting and encoding. buildFirmwareUpgradeFile calls it,
 * then writes a start record, each chapter's packets followed by that chapter's verify record, and
 * finally the image verify record. Every record is a command byte, a length byte, the body, and a
 * newline. readVersionFromFile reads a version number from fixed offsets in the raw image.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade.data;

import com.king.bluetooth.fastble.utils.HexUtil;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.FirmwareChapterVerify1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.FirmwareUpgrade1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.FirmwareVerify1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.SendFirmwareFileDataReq;

import java.io.IOException;
import java.io.OutputStream;

public class FirmwareUtil {

    /**
     * Written after every record. Bodies are binary and may contain this same value, so the length
     * byte, not the newline, marks where a body ends.
     */
    private static final byte[] LN = new byte[]{(byte) '\n'};

    /**
     * 构建固件升级数据
     *
     * @param content     固件文件内容
     * @param chapterSize 每个章节字节数
     * @param msgSize     每个数据包字节数
     * @return 固件升级数据
     */
    public static FirmwareUpgradeData buildFirmwareUpgradeData(byte[] content, int chapterSize, int msgSize) {
        FirmwareUpgradeData firmwareUpgradeData = new FirmwareUpgradeData();
        // 文件总大小字节数（B）
        firmwareUpgradeData.setFileTotalByteSize(content.length);
        // 每个章节字节数（B）
        firmwareUpgradeData.setByteSizePerChapter(chapterSize);
        // 每个数据包字节数（B）
        firmwareUpgradeData.setByteSizePerMessage(msgSize);
        // 章节数
        firmwareUpgradeData.setChapterNumber((int) Math.ceil((content.length * 1d) / chapterSize));
        // 章节数据
        FirmwareUpgradeData.Chapter[] chapters = new FirmwareUpgradeData.Chapter[firmwareUpgradeData.getChapterNumber()];

        // The cursor and the packet counter are shared by all chapters. The next chapter starts
        // reading exactly where the previous one stopped.
        byte pkgNo = 0;
        int startPosition = 0;
        for (int chapterIndex = 0; chapterIndex < firmwareUpgradeData.getChapterNumber(); chapterIndex++) {
            // 修正当前章节字节大小
            int currentChapterSize = Math.min((content.length - startPosition), chapterSize);

            // 获取当前章节的数据
            int messageNumber = (int) Math.ceil((currentChapterSize * 1d) / msgSize);
            FirmwareUpgradeData.Msg[] msgs = new FirmwareUpgradeData.Msg[messageNumber];

            FirmwareUpgradeData.Chapter chapter = new FirmwareUpgradeData.Chapter();
            chapter.setMsgs(msgs);
            chapter.setByteSize(currentChapterSize);
            chapter.setStartPosition(startPosition);

            // 封装当前章节的数据包
            for (int msgIndex = 0; msgIndex < messageNumber; msgIndex++) {
                // 获取当前数据包字节数，修正包大小
                int currentMsgSize = Math.min((currentChapterSize - msgIndex * msgSize), msgSize);

                // 拷贝数组
                byte[] data = new byte[currentMsgSize];
                // Reads from startPosition, which has already moved past the earlier packets of
                // this chapter, so no msgIndex offset is needed.
                System.arraycopy(content, startPosition, data, 0, currentMsgSize);

                // 按照协议封装数据
                SendFirmwareFileDataReq msg = new SendFirmwareFileDataReq();
                msg.setPkgNo(pkgNo);
                msg.setData(data);

                FirmwareUpgradeData.Msg _msg = new FirmwareUpgradeData.Msg();
                _msg.setPkgNo(pkgNo);
                // Stores the built request bytes, and keeps pkgNo beside them.
                _msg.setData(msg.build());
                msgs[msgIndex] = _msg;
                startPosition += currentMsgSize;
                pkgNo++;
            }

            FirmwareChapterVerify1 chapterVerify = new FirmwareChapterVerify1();
            // Every chapter verify uses pkgNo 0 and carries the chapter's length and its start
            // offset in the file.
            chapterVerify.setPkgNo((byte) 0);
            chapterVerify.setChapterLength(currentChapterSize);
            chapterVerify.setStartIndex(chapter.getStartPosition());
            chapter.setData(chapterVerify.build());
            chapters[chapterIndex] = chapter;
        }
        firmwareUpgradeData.setChapters(chapters);

        FirmwareVerify1 firmwareVerify = new FirmwareVerify1();
        firmwareVerify.setFirmwareLength(content.length);
        // The checksum covers the whole content, not a single chapter.
        firmwareVerify.setChecksum(FirmwareVerify1.checksum(content));
        firmwareUpgradeData.setVerifyData(firmwareVerify.build());
        return firmwareUpgradeData;
    }

    /**
     * 构建固件升级文件输出到输出流
     *
     * @param content     固件文件内容
     * @param chapterSize 每个章节字节数
     * @param msgSize     每个数据包字节数
     * @param output      输出流，写完后关闭
     */
    public static void buildFirmwareUpgradeFile(byte[] content, int chapterSize, int msgSize, OutputStream output) throws IOException {

        // Builds the whole upgrade in memory before anything is written.
        FirmwareUpgradeData firmwareUpgradeData = buildFirmwareUpgradeData(content, chapterSize, msgSize);

        FirmwareUpgrade1 startUpgrade = new FirmwareUpgrade1();
        byte[] startUpgradeData = startUpgrade.build();

        // The length is cast to byte, so a body longer than 255 bytes keeps only its low 8 bits in
        // the header.
        output.write(new byte[]{startUpgrade.getCmd(), (byte) startUpgradeData.length});
        output.write(startUpgradeData);
        output.write(LN);

        for (FirmwareUpgradeData.Chapter chapter : firmwareUpgradeData.getChapters()) {
            for (FirmwareUpgradeData.Msg msg : chapter.getMsgs()) {
                // Each packet record is headed by this literal command byte. Chapter verify
                // records and the image verify record use their own literals below.
                output.write(new byte[]{-4, (byte) msg.getData().length});
                output.write(msg.getData());
                output.write(LN);
            }
            output.write(new byte[]{-7, (byte) chapter.getData().length});
            output.write(chapter.getData());
            output.write(LN);
            // Flushes once per chapter, after that chapter's verify record.
            output.flush();
        }

        output.write(new byte[]{-6, (byte) firmwareUpgradeData.getVerifyData().length});
        output.write(firmwareUpgradeData.getVerifyData());
        output.write(LN);
        output.flush();
        // The stream is closed here, so the caller must not write to it afterwards. If a write
        // throws, the stream stays open and the caller has to close it.
        output.close();
    }

    /**
     * Throws RuntimeException for images shorter than 0x2800 bytes. Otherwise it reads bytes 0x500
     * to 0x503 as two unsigned big-endian 16-bit numbers and joins them with a dot. For example,
     * 00 01 00 0A gives "1.10".
     */
    public static String readVersionFromFile(byte[] bytes) {
        if (bytes.length < 0x2800) {
            throw new RuntimeException("固件文件过小，不符合要求");
        }

        byte v1 = bytes[0x500];
        byte v2 = bytes[0x501];
        byte v3 = bytes[0x502];
        byte v4 = bytes[0x503];

        // Prints the four raw version bytes in hex to standard output.
        System.out.println(HexUtil.encodeHexStr(new byte[]{v1, v2, v3, v4}));

        return ((v1 & 0xFF) << 8 | (v2 & 0xFF)) + "." + ((v3 & 0xFF) << 8 | (v4 & 0xFF));
    }

}
