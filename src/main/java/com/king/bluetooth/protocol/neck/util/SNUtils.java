/*
 * Packs an SNInfo into an 8-byte serial layout of four big-endian shorts and parses that layout
 * back; buildSnHex gives its hex form and parseSn accepts either hex or raw bytes. Each field is
 * masked to its bit width, so larger values silently lose their high bits. main runs a round trip
 * with every field at its maximum width.
 */
package com.king.bluetooth.protocol.neck.util;

import com.king.bluetooth.protocol.neck.message.bean.SNInfo;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.Date;

/**
 * SN工具类
 *
 */
public class SNUtils {

    /**
     * Years are stored as a 7-bit offset from this base, so 2020 to 2147 can be represented.
     */
    private final static int start_year = 2020;

    /**
     * 构建sn字节数组
     * @param snInfo sn信息
     * @return byte[]
     */
    public static byte[] buildSnBytes(SNInfo snInfo){
        // The first short is series, type, gener and style, 4 bits each from high to low; values
        // 2, 15, 15, 15 give 0x2FFF.
        short a_4bytes = 0;
        //第一个字节前4bit 由 serieCode决定 ，后4bit由 typeCode决定
        a_4bytes |= (snInfo.getSeriesCodeVal()&0xf)<<12;
        a_4bytes |= (snInfo.getTypeCodeVal()&0xf)<<8;
        //第二个字节前4bit 由 generCode决定 ，后4bit由 styleCode决定
        a_4bytes |= (snInfo.getGenerCodeVal()&0xf)<<4;
        a_4bytes |= (snInfo.getStyleCodeVal()&0xf)<<0;

        short b_4bytes = 0;
        //第三、四个字节低12bit：前6bit 由 factoryCode决定 ，后6bit由 factoryFlowLine决定
        b_4bytes |= (snInfo.getFactoryCodeVal()&0x3f)<<6;
        b_4bytes |= (snInfo.getFactoryFlowLine()&0x3f)<<0;

        short c_4bytes = 0;
        //第五、六个字节前7bit 由 date distance决定 ，中间4bit由date month决定,最后5bit由date day of month决定
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(snInfo.getDate());
        // For 2099-12-31: offset 79 << 9 = 0x9E00, Calendar.MONTH is zero-based so December is 11
        // << 5 = 0x160, day 31 = 0x1F, total 0x9F7F.
        c_4bytes |= ((calendar.get(Calendar.YEAR) - start_year)&0x7f)<<9;
        c_4bytes |= (calendar.get(Calendar.MONTH)&0xf)<<5;
        c_4bytes |= (calendar.get(Calendar.DAY_OF_MONTH)&0x1f)<<0;

        ByteBuffer byteBuffer = ByteBuffer.allocate(8);

        byteBuffer.putShort(a_4bytes);
        byteBuffer.putShort(b_4bytes);
        byteBuffer.putShort(c_4bytes);
        // The serial number is cut to 16 bits; 545 is stored as 0x0221, so main's bytes are 2F FF
        // 0F FF 9F 7F 02 21.
        byteBuffer.putShort((short)snInfo.getSerialNumber());
        return byteBuffer.array();
    }

    /**
     * 构建sn hex
     * @param snInfo sn信息
     * @return hex
     */
    public static String buildSnHex(SNInfo snInfo){
        return HexUtils.toHexString(buildSnBytes(snInfo));
    }

    public static void main(String[] args) {
        SNInfo snInfo = new SNInfo();
        snInfo.setSeriesCodeVal(2);
        snInfo.setTypeCodeVal(15);
        snInfo.setGenerCodeVal(15);
        snInfo.setStyleCodeVal(15);
        snInfo.setFactoryCodeVal(63);
        snInfo.setFactoryFlowLine(63);
        Calendar calendar = Calendar.getInstance();
        calendar.set(2099, 11, 31);
        Date date = calendar.getTime();
        snInfo.setDate(date);
        snInfo.setSerialNumber(545);
        System.out.println(snInfo);
        final String sn = buildSnHex(snInfo);
        System.out.println(sn);
        snInfo  = parseSn(sn);
        System.out.println(snInfo);
    }


    public static SNInfo parseSn(String sn) {
        return parseSn(HexUtils.fromHexString(sn));
    }

    /**
     * 解析sn
     * @param bytes bytes
     * @return SnInfo
     */
    public static SNInfo parseSn(byte[] bytes) {
        SNInfo snInfo = new SNInfo();
        //第1个字节前4bit ==>serieCode 、后4bit ==> typeCode
        snInfo.setSeriesCodeVal((bytes[0]&0xff)>>4);
        snInfo.setTypeCodeVal((bytes[0])&0xf);
        //第二个字节前4bit ==> generCode > 后4bit ==> styleCode
        snInfo.setGenerCodeVal((bytes[1]&0xff)>>4);
        snInfo.setStyleCodeVal((bytes[1])&0xf);
        //factoryCode 由第三个字节后4bit和第四个字节最高2bit组成
        snInfo.setFactoryCodeVal((((bytes[2])&0xf)<<2)|((bytes[3]&0xc0)>>6));
        //第4个字节 后6bit 由 flowLine
        snInfo.setFactoryFlowLine((bytes[3])&0x3f);

        //第5、6个字节前7bit date distance决定 ，中间4bit由date month决定,最后5bit由date day of month决定
        int date_distance = (bytes[4]&0xfe)>>1;
        int date_month = ((bytes[4]&0x01)<<3) | ((bytes[5]&0xe0)>>5);
        int date_day_of_month =  (bytes[5]&0x1f);
        Calendar calendar = Calendar.getInstance();
        // The month is still zero-based, matching what Calendar.set expects; hour, minute, second
        // and millisecond keep the current time's values.
        calendar.set(date_distance+start_year,date_month,date_day_of_month);
        snInfo.setDate(calendar.getTime());

        // Read as unsigned, so the serial number ranges from 0 to 65535; input shorter than 8
        // bytes throws ArrayIndexOutOfBoundsException.
        int sn = 0;
        //第7、8个字节
        sn |= (bytes[6]&0xff)<<8;
        sn |= (bytes[7]&0xff);
        snInfo.setSerialNumber(sn);
        return snInfo;
    }




}
