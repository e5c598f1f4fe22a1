/*
 * Base for recipe upgrade messages whose body starts with a packet number byte. build writes pkgNo
 * followed by pkgData and passes it to buildMessage. parse reverses this, storing the leading byte
 * and all but the last remaining byte. Subclasses choose the command bytes and may override either
 * step.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe;

import com.king.bluetooth.protocol.neck.message.v1.upgrade.UpgradeMessage1;

import java.nio.ByteBuffer;
import java.util.Arrays;

public abstract class RecipeMessage1<T extends RecipeMessage1> extends UpgradeMessage1<T> {

    /**
     * 当前第几包
     */
    protected byte pkgNo;

    /**
     * 数据包
     */
    protected byte[] pkgData;

    @Override
    public byte[] build() {
        // A null pkgData gives a one-byte body holding only pkgNo. With 3 data bytes, the body is
        // 4 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(pkgData == null ? 1 : pkgData.length + 1);
        /*
         * 第一包为 0
         */
        buffer.put(pkgNo);
        if (pkgData != null && pkgData.length > 0) {
            buffer.put(pkgData);
        }
        return buildMessage(buffer.array());
    }

    public byte[] getPkgData() {
        return pkgData;
    }

    public byte getPkgNo() {
        return pkgNo;
    }

    public void setPkgData(byte[] pkgData) {
        this.pkgData = pkgData;
    }

    public void setPkgNo(byte pkgNo) {
        this.pkgNo = pkgNo;
    }

    @Override
    public String toString() {
        return "RecipeMessage1{" +
                "pkgNo=" + pkgNo +
                ", pkgData=" + Arrays.toString(pkgData) +
                "} " + super.toString();
    }

    @Override
    public T parse(ByteBuffer buffer) {
        pkgNo = buffer.get();
        // Example: position 0 and limit 6 give pkgNo, then 6 - 1 - 1 = 4 data bytes, leaving the
        // final byte unread.
        pkgData = new byte[buffer.limit() - buffer.position() - 1];
        buffer.get(pkgData);
        return (T) this;
    }
}
