/*
 * Splits a byte array into fixed-size fragments. chunk copies out the slice for one fragment
 * index, and getFragNum says how many indexes cover a given length. Both use the shared
 * maxPayloadSize, so it must not change between fragments of one transfer.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.util;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class RequestSplitterUtil {

    private int maxPayloadSize = 0;

    public RequestSplitterUtil(@IntRange(from = 0x01) int maxPayloadSize) {
        this.maxPayloadSize = maxPayloadSize;
    }


    @NonNull
    public byte[] chunk (@NonNull byte[] data,@IntRange(from = 0x00) int fragCode){
        // With maxPayloadSize 20 and 45 bytes of data, fragment 2 starts at offset 40.
        int offset = fragCode * maxPayloadSize;
        // The last fragment is shorter: in the same example, min(20, 45 - 40) gives 5 bytes.
        int payloadLength = Math.min(this.maxPayloadSize,data.length-offset);
        // An index at or past the end of the data gives a length of zero or less, so an empty
        // array is returned.
        if (payloadLength<=+0){
            return new byte[0];
        }else {
            byte[] chunkData = new byte[payloadLength];
            System.arraycopy(data,offset,chunkData,0,payloadLength);
            return chunkData;
        }
    }


    // Number of fragments needed for payloadLen bytes, rounded up
    public int getFragNum (int payloadLen){
        // For example, 45 bytes with a size of 20 gives (45 + 19) / 20 = 3.
        return (payloadLen + this.maxPayloadSize-1) / this.maxPayloadSize;
    }


    public int getMaxPayloadSize() {
        return maxPayloadSize;
    }

    public void setMaxPayloadSize(@IntRange(from = 0x01) int maxPayloadSize) {
        this.maxPayloadSize = maxPayloadSize;
    }

}
