/*
 * Frames, checks and decodes the byte messages exchanged with the device, and keeps lookup tables
 * from command codes to message classes. Static blocks fill paired request and response maps for
 * four families: the base protocol, the version-1 protocol, the encrypted protocol and the upgrade
 * protocol. Each entry is keyed by the codes that a temporary instance of the class reports.
 * Outgoing frames are built as version, command, length, target, body and a trailing XOR checksum.
 * Incoming replies pick a response map by their first byte, must pass the checksum test, are
 * looked up by the byte at index 3 and are parsed into a fresh instance; the encrypted helpers
 * split a cipher into numbered packets and Base64-encode ciphers.
 */
package com.king.bluetooth.protocol.neck.message;

import android.util.Base64;

import com.king.bluetooth.fastble.utils.HexUtil;
import com.king.bluetooth.protocol.neck.message.v1.BasicMessage1;
import com.king.bluetooth.protocol.neck.message.v1.ChangeGare1;
import com.king.bluetooth.protocol.neck.message.v1.ChangeInfrared1;
import com.king.bluetooth.protocol.neck.message.v1.ChangeModel1;
import com.king.bluetooth.protocol.neck.message.v1.ChangePulse1;
import com.king.bluetooth.protocol.neck.message.v1.ChangeTemperature1;
import com.king.bluetooth.protocol.neck.message.v1.ChangeUI1;
import com.king.bluetooth.protocol.neck.message.v1.ChangeVibrationGear1;
import com.king.bluetooth.protocol.neck.message.v1.ChangeVibrationMode1;
import com.king.bluetooth.protocol.neck.message.v1.EndUse1;
import com.king.bluetooth.protocol.neck.message.v1.Heartbeat1;
import com.king.bluetooth.protocol.neck.message.v1.Heartbeat2;
import com.king.bluetooth.protocol.neck.message.v1.OperationData1;
import com.king.bluetooth.protocol.neck.message.v1.PowerOn1;
import com.king.bluetooth.protocol.neck.message.v1.SetWorkingTime1;
import com.king.bluetooth.protocol.neck.message.v1.Shutdown1;
import com.king.bluetooth.protocol.neck.message.v1.StartUse1;
import com.king.bluetooth.protocol.neck.message.v1.SwitchVoiceVibrate1;
import com.king.bluetooth.protocol.neck.message.v1.encrypt.EncryptMessage1;
import com.king.bluetooth.protocol.neck.message.v1.encrypt.ReadActiveState1;
import com.king.bluetooth.protocol.neck.message.v1.encrypt.ReadSN1;
import com.king.bluetooth.protocol.neck.message.v1.encrypt.ReadVersion1;
import com.king.bluetooth.protocol.neck.message.v1.encrypt.RecordActiveState1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.FirmwareChapterVerify1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.FirmwareUpgrade1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.FirmwareVerify1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.UpgradeMessage1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.ReadRecipeInfo1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.ReadRecipeMassageModeInfo1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.SendBaseWaveFile1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.SendBaseWaveFileComplete1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.SendConfFile1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.SendConfFileComplete1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.SendRecipeFile1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.SendRecipeFileComplete1;
import com.king.skg.bluetooth.message.v1.ModePause1;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageUtils {

    /**
     * Request command code to message class for the base protocol, filled only by the static block
     * below; a later class with the same code replaces an earlier one.
     */
    public static final Map<Byte, Class<? extends BasicMessage>> REQ_MESSAGE_MAP = new HashMap<>();

    /**
     * Response code to class for the base protocol, chosen by parseRspMessage when a frame's first
     * byte is 0xAB.
     */
    public static final Map<Byte, Class<? extends BasicMessage>> RSP_MESSAGE_MAP = new HashMap<>();

    static {
        // Static blocks run in textual order, so each block must stay after the map fields it
        // fills; otherwise put hits a null map, the exception is caught in registerMessage and the
        // class is silently left out.
        registerMessage(ChangeGare.class);
        registerMessage(ChangeModel.class);
        registerMessage(ChangeTemperature.class);
        registerMessage(ChangeVibrationMode.class);
        registerMessage(CmdError.class);
        registerMessage(EndUse.class);
        registerMessage(Heartbeat.class);
        registerMessage(SetWorkingTime.class);
        registerMessage(Shutdown.class);
        registerMessage(StartUse.class);
        registerMessage(SwitchVoiceVibrate.class);
    }

    /**
     * Frame length is the body length plus five, for the four header bytes and one checksum byte,
     * so a 3-byte body gives 8 and a null body gives 5. The length is cast to a signed byte and
     * also sizes the buffer, so the body can be at most 122 bytes.
     */
    static byte[] buildMessage(byte version, byte cmd, byte target, byte[] sublist) {

        int length = sublist == null ? 0 : sublist.length;

        length += 5;

        byte messageLen = (byte) (length);

        ByteBuffer buffer = ByteBuffer.allocate(messageLen);

        buffer.put(version);
        buffer.put(cmd);
        buffer.put(messageLen);
        buffer.put(target);

        if (sublist != null) {
            buffer.put(sublist);
        }

        // The checksum must come last: putBCC reads everything written so far and fills the single
        // remaining slot.
        putBCC(buffer);

        // Returns the backing array, which is completely filled because the buffer was sized
        // exactly.
        return buffer.array();
    }

    /**
     * XORs every byte from index 0 up to the current position, then writes the result at that
     * position. Reading the bytes moves the position back to where it started, so the checksum
     * lands right after the body; for the bytes 0x01, 0x02, 0x03 the checksum is 0x00.
     */
    private static void putBCC(ByteBuffer buffer) {

        int limit = buffer.position();

        // Rewind so the header and body are read from the start.
        buffer.position(0);

        byte verify_bcc = 0;

        for (int i = 0; i < limit; i++) {

            byte val = buffer.get();

            verify_bcc ^= val;
        }

        buffer.put(verify_bcc);
    }

    /**
     * 填充字节
     */
    public static void fill00(ByteBuffer buffer, int len) {

        // Writes len zero bytes from the current position; callers pass capacity minus position to
        // pad a body to its fixed size, and a len of zero or less writes nothing.
        for (int i = 0; i < len; i++) {

            buffer.put((byte) 0);
        }
    }

    /**
     * byte[]转换ByteBuffer
     */
    private static ByteBuffer byteToBuffer(byte[] message) {

        ByteBuffer buffer = ByteBuffer.wrap(message);

        return buffer;
    }

    /**
     * 校验消息
     */
    private static boolean verifyBCC(byte[] origin) {

        // Expects the last byte to be the XOR of all earlier bytes, the same rule putBCC uses when
        // building. An empty array would throw on this index, but the only caller checks that the
        // frame is longer than five bytes.
        final int verifyIndex = origin.length - 1;

        byte verifyBCC = origin[verifyIndex];

        byte caculationBCC = 0;

        for (int i = 0; i < origin.length - 1; i++) {

            caculationBCC ^= origin[i];
        }

        return caculationBCC == verifyBCC;
    }

    /**
     * Returns an OfflineReport only when the frame is longer than five bytes and its byte at index
     * 3 is 0x7D, the OfflineReport request code. Otherwise, or on any exception such as a null
     * array or a body too short to parse, it returns null; no checksum test is done here.
     */
    public static OfflineReport parseOfflineMessage(byte[] message) {
        try {
            if (message.length > 5 && message[3] == (byte) 0x7d) {
                ByteBuffer buffer = byteToBuffer(message);
                // Skip the four header bytes so parse starts at the body.
                buffer.position(4);
                return new OfflineReport().parse(buffer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Chooses the response map by the first byte: 0xAB selects the base protocol map and 0xA5 the
     * version-1 map. A null array, a frame of five bytes or less, or any other first byte returns
     * null.
     */
    public static BasicMessage parseRspMessage(byte[] message) {

        if (message != null && message.length > 5) {
            byte header = message[0];
            if (header == (byte) 0xAB) {
                return parseRspMessage(message, RSP_MESSAGE_MAP);
            } else if (header == (byte) 0xA5) {
                return parseRspMessage(message, RSP_MESSAGE_MAP1);
            }
        }

        return null;
    }

    /**
     * 解析应答消息
     */
    public static BasicMessage parseRspMessage(byte[] message, Map<Byte, Class<? extends BasicMessage>> rspMap) {

        // Stays null unless every step succeeds: a failed checksum throws, is caught below and
        // yields null, and so do an unknown command code and a failure while instantiating or
        // parsing.
        BasicMessage resutMsg = null;

        try {
            if (message.length > 5) {
                if (!verifyBCC(message)) {
                    throw new RuntimeException("消息校验和不通过！" + HexUtil.encodeHexStr(message));
                }
                // The command code is read from index 3 and looked up among response codes.
                byte cmd = message[3];
                Class<? extends BasicMessage> clazz = rspMap.get(cmd);

                if (clazz != null) {
                    // Needs a public no-argument constructor; a new instance per frame keeps
                    // parsed state from being shared between replies.
                    resutMsg = clazz.newInstance();

                    // The direction is set from the code before the full frame is parsed.
                    resutMsg.updateDirection(cmd);

                    resutMsg.parseFullData(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resutMsg;
    }

    private static void registerMessage(Class<? extends BasicMessage> cls) {
        registerMessage(REQ_MESSAGE_MAP, RSP_MESSAGE_MAP, cls);

    }

    /**
     * Creates a throwaway instance only to read its request and response codes, then stores the
     * class under each. If two classes share a code, the later call wins; if instantiation fails,
     * the stack trace is printed and the class is not registered.
     */
    private static void registerMessage(Map<Byte, Class<? extends BasicMessage>> reqMap, Map<Byte, Class<? extends BasicMessage>> rspMap, Class<? extends BasicMessage> cls) {

        try {

            BasicMessage message = cls.newInstance();

            if (message != null) {
                reqMap.put(message.getReqCmd(), cls);

                rspMap.put(message.getRspCmd(), cls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // --------------------------------------------------------------
    public static boolean isIgnoreGareMatch = false;

    /**
     * Version-1 request map; its response partner is the map parseRspMessage chooses for frames
     * starting with 0xA5.
     */
    public static final Map<Byte, Class<? extends BasicMessage>> REQ_MESSAGE_MAP1 = new HashMap<>();

    public static final Map<Byte, Class<? extends BasicMessage>> RSP_MESSAGE_MAP1 = new HashMap<>();

    static {
        registerMessage1(ChangeGare1.class);
        registerMessage1(ChangeVibrationGear1.class);
        registerMessage1(ChangePulse1.class);
        registerMessage1(ChangeModel1.class);
        registerMessage1(ChangeTemperature1.class);
        registerMessage1(ChangeVibrationMode1.class);
        registerMessage1(ChangeInfrared1.class);
        registerMessage1(ChangeUI1.class);
        registerMessage1(EndUse1.class);
        registerMessage1(ModePause1.class);
        registerMessage1(Heartbeat1.class);
        registerMessage1(Heartbeat2.class);
        registerMessage1(OperationData1.class);
        registerMessage1(SetWorkingTime1.class);
        registerMessage1(Shutdown1.class);
        registerMessage1(StartUse1.class);
        registerMessage1(SwitchVoiceVibrate1.class);
        registerMessage1(PowerOn1.class);
    }

    /**
     * Accepts only version-1 classes and files them in the version-1 maps.
     */
    private static void registerMessage1(Class<? extends BasicMessage1> cls) {
        registerMessage(REQ_MESSAGE_MAP1, RSP_MESSAGE_MAP1, cls);
    }

    // ------------------
    // 加密协议
    public final static Map<Byte, Class<? extends BasicMessage>> REQ_ENCRYPT_MESSAGE1 = new HashMap<>();

    /**
     * The one-argument parseRspMessage never picks this map, so encrypted replies must be passed
     * to the two-argument form with this map.
     */
    public final static Map<Byte, Class<? extends BasicMessage>> RSP_ENCRYPT_MESSAGE1 = new HashMap<>();

    static {
        registerEncryptMessage(ReadActiveState1.class);
        registerEncryptMessage(RecordActiveState1.class);
        registerEncryptMessage(ReadSN1.class);
        registerEncryptMessage(ReadVersion1.class);
    }

    private static void registerEncryptMessage(Class<? extends EncryptMessage1> cls) {
        registerMessage(REQ_ENCRYPT_MESSAGE1, RSP_ENCRYPT_MESSAGE1, cls);
    }

    /**
     * Builds one frame per cipher chunk by reusing the same message object. It sets totalPkg once,
     * then for each chunk sets a 1-based currPkg and the chunk as cipher before calling build.
     * With three chunks the frames carry 1/3, 2/3 and 3/3, and afterwards related still holds the
     * third chunk; an empty list gives an empty result and totalPkg 0.
     */
    public static List<byte[]> splitPkg(EncryptMessage1 related, List<byte[]> encryptBytes) {
        List<byte[]> newBytes = new ArrayList<>();

        final int totalPkg = encryptBytes.size();

        related.totalPkg = totalPkg;

        for (int i = 0; i < totalPkg; i++) {

            related.currPkg = i + 1;

            related.cipher = encryptBytes.get(i);

            // build must run inside the loop, before the next chunk overwrites the fields.
            byte[] data = related.build();

            HexUtil.encodeHexStr(data);

            newBytes.add(data);
        }

        return newBytes;
    }

    /**
     * Base64-encodes each message's cipher with NO_WRAP, so no line breaks are inserted, and keeps
     * the input order.
     */
    public static List<String> getCiphers(List<EncryptMessage1> ciphers) {
        List<String> list = new ArrayList<>();

        int size = ciphers.size();

        String.valueOf(size);

        for (int i = 0; i < size; i++) {

            String code = Base64.encodeToString(ciphers.get(i).cipher, Base64.NO_WRAP);
            list.add(code);
        }

        String.valueOf(list);

        return list;
    }

    // ------------------
    // 升级协议
    public final static Map<Byte, Class<? extends BasicMessage>> REQ_UPGRADE_MESSAGE1 = new HashMap<>();

    /**
     * Upgrade protocol response map, filled by the block below with the firmware and recipe
     * transfer messages.
     */
    public final static Map<Byte, Class<? extends BasicMessage>> RSP_UPGRADE_MESSAGE1 = new HashMap<>();

    static {
        registerUpgradeMessage(FirmwareChapterVerify1.class);
        registerUpgradeMessage(FirmwareVerify1.class);
        registerUpgradeMessage(FirmwareUpgrade1.class);
        registerUpgradeMessage(ReadRecipeInfo1.class);
        registerUpgradeMessage(ReadRecipeMassageModeInfo1.class);
        registerUpgradeMessage(SendBaseWaveFileComplete1.class);
        registerUpgradeMessage(SendConfFileComplete1.class);
        registerUpgradeMessage(SendRecipeFileComplete1.class);
        registerUpgradeMessage(SendBaseWaveFile1.class);
        registerUpgradeMessage(SendConfFile1.class);
        registerUpgradeMessage(SendRecipeFile1.class);
    }


    /**
     * Accepts only upgrade message classes.
     */
    private static void registerUpgradeMessage(Class<? extends UpgradeMessage1> cls) {
        registerMessage(REQ_UPGRADE_MESSAGE1, RSP_UPGRADE_MESSAGE1, cls);
    }
}
