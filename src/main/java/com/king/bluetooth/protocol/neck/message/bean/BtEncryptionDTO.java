/*
 * Holds one encryption exchange for a device: its mac, a timestamp, a plain string and a list of
 * cipher strings, with an encode tag that defaults to "base64". getCipherBytes turns the cipher
 * strings into raw byte arrays, one per entry and in list order. The other members only store and
 * return fields.
 */
package com.king.bluetooth.protocol.neck.message.bean;

import android.util.Base64;

import com.king.bluetooth.fastble.utils.HexUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BtEncryptionDTO {
    public static final String ENCODE_BASE_64 = "base64";
    public static final String ENCODE_HEX = "hex";
    private String mac;
    private Date datetime;
    private String plain;
    private List<String> cipher;
    private String encode = "base64";

    public List<String> getCipher() {
        return this.cipher;
    }

    /**
     * Decodes every entry as Base64 with flag 2 (Android's NO_WRAP), whatever encode holds. A null
     * cipher list gives null, and an empty list gives an empty list. An entry that is not valid
     * Base64 makes Base64.decode throw IllegalArgumentException.
     */
    public List<byte[]> getCipherBytes() {
        List<byte[]> cipherBytes = null;
        if (this.cipher != null) {
            cipherBytes = new ArrayList<byte[]>();
            for (String cipherBase64 : cipher) {
                byte[] data = Base64.decode(cipherBase64, 2);
                HexUtil.encodeHexStr(data);
                cipherBytes.add(data);
            }
        }

        return cipherBytes;
    }

    public Date getDatetime() {
        return this.datetime;
    }

    public String getEncode() {
        return this.encode;
    }

    public String getMac() {
        return this.mac;
    }

    public String getPlain() {
        return this.plain;
    }

    public void setCipher(List<String> cipher) {
        this.cipher = cipher;
    }

    public void setDatetime(Date datetime) {
        this.datetime = datetime;
    }

    public void setEncode(String encode) {
        this.encode = encode;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPlain(String plain) {
        this.plain = plain;
    }

    @Override
    public String toString() {
        return "BtEncryptionDTO{" + "mac='" + mac + '\'' + ", datetime=" + datetime + ", plain='" + plain + '\'' + ", cipher=" + cipher + ", encode='" + encode + '\'' + '}';
    }
}
