/*
 * Frames encrypted sysSetting messages. The body is one header byte that packs the total and
 * current package numbers into nibbles, followed by the ciphertext, and it is passed to the
 * inherited buildMessage. parse reverses this, sizing the ciphertext from the stored length field.
 * Subclasses read their fields from plain in parsePlain. equals and hashCode compare only the
 * package numbers and the cipher contents.
 */
package com.king.bluetooth.protocol.neck.message.v1.encrypt;

import androidx.annotation.NonNull;

import com.king.bluetooth.fastble.utils.HexUtil;
import com.king.bluetooth.protocol.neck.message.v1.BasicMessage1;
import com.king.bluetooth.protocol.neck.message.v1.Constant1;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * 第一种加密消息基类 CmdMode -- sysSetting
 */
public abstract class EncryptMessage1<T extends EncryptMessage1> extends BasicMessage1<T> {

    /**
     * 当前包
     */
    public int currPkg;

    /**
     * 包总数
     */
    public int totalPkg;

    /**
     * 根据长度动态定义这个
     */
    public byte[] cipher;

    /**
     * 明文-在子类解析
     */
    public byte[] plain;

    public static String byte2String(byte[] array) {
        return new String(array, StandardCharsets.UTF_8);
    }

    @Override
    public byte[] build() {
        // totalPkg goes in the high nibble and currPkg in the low nibble, so each must fit in
        // 0..15; for example, totalPkg 3 and currPkg 2 give 0x32.
        byte quoInfo = (byte) ((byte) totalPkg << 4 & 0xF0 | ((byte) currPkg & (byte) 0x0F));

        // Sets the inherited length to the header byte plus the cipher plus 5. parse uses the same
        // relation and takes getLength() - 6 as the cipher size, so a 16-byte cipher gives a
        // length of 22.
        length = (byte) (1 + cipher.length + 5);

        ByteBuffer buffer = ByteBuffer.allocate(1 + cipher.length);
        buffer.put(quoInfo);
        buffer.put(cipher);

        return buildMessage(buffer.array());
    }

    @Override
    public byte[] buildMessage(byte[] requestBody) {
        return super.buildMessage(requestBody);
    }

    @Override
    public T parse(ByteBuffer buffer) {
        byte quoInfo = buffer.get();

        // Masking with 0xFF before shifting stops a header such as 0xF2 from sign-extending, so it
        // gives totalPkg 15 and currPkg 2.
        totalPkg = (quoInfo & 0xFF) >> 4;
        currPkg = quoInfo & 0x0F;

        // length must already hold the received frame's length value before parse runs.
        cipher = new byte[getLength() - 6];
        buffer.get(cipher);

        HexUtil.encodeHexStr(cipher);

        return (T) this;
    }

    /**
     * 解析明文
     */
    public void parsePlain() {
    }

    /**
     * 是否加密
     */
    @Override
    public boolean isEncrypted() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EncryptMessage1 that = (EncryptMessage1) o;
        if (totalPkg != that.totalPkg) return false;
        if (currPkg != that.currPkg) return false;
        return Arrays.equals(cipher, that.cipher);
    }

    @Override
    public Constant1.CmdMode getCmdMode() {
        return Constant1.CmdMode.sysSetting;
    }

    @Override
    public byte getLength() {
        return this.length;
    }

    @Override
    public int hashCode() {
        int result = totalPkg;
        result = 31 * result + currPkg;
        result = 31 * result + Arrays.hashCode(cipher);
        return result;
    }

    @NonNull
    @Override
    public T clone() throws CloneNotSupportedException {
        return (T) super.clone();
    }

}
