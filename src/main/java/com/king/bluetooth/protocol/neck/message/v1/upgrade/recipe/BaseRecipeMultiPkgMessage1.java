/*
 * Parses one packet of a multi-packet response. parse reads the packet number, and only packet 0
 * also carries the total packet count; it then keeps the remaining bytes, except the last, as
 * partData. MultiPkgCache groups these packets by command and uses that count to find the final
 * packet. Subclasses decode assembled data through parseBody, which parse itself does not call.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe;

import java.nio.ByteBuffer;
import java.util.Arrays;

public abstract class BaseRecipeMultiPkgMessage1<T extends BaseRecipeMultiPkgMessage1> extends RecipeMessage1<T> {

    /**
     * 第一包的数据帧总包数
     */
    private short pkgNumber = -1;
    /**
     * 分包升级数据
     */
    private byte[] partData;

    /**
     * Equality checks class, command and partData only, so pkgNumber and pkgNo never affect it.
     * hashCode hashes partData alone, which stays consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseRecipeMultiPkgMessage1 message = (BaseRecipeMultiPkgMessage1) o;
        if (getCmd() != message.getCmd()) return false;
        else return Arrays.equals(partData, message.partData);
    }

    public byte[] getPartData() {
        return partData;
    }

    public short getPkgNumber() {
        return pkgNumber;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(partData);
    }

    public void setPartData(byte[] partData) {
        this.partData = partData;
    }

    public void setPkgNumber(short pkgNumber) {
        this.pkgNumber = pkgNumber;
    }

    @Override
    public String toString() {
        return "BaseRecipeMultiPkgMessage1{" +
                "pkgNumber=" + pkgNumber +
                ", partData=" + Arrays.toString(partData) +
                "} " + super.toString();
    }

    public abstract T parseBody(byte[] data);

    @Override
    public T parse(ByteBuffer buffer) {
        pkgNo = buffer.get();
        if (pkgNo == 0){
            // Later packets leave pkgNumber at -1, so only the packet-0 message holds the count.
            pkgNumber = buffer.getShort();
        }
        // Example: limit 10 and position 3 after a packet-0 header give 6 bytes, and the buffer's
        // last byte is left unread.
        partData = new byte[buffer.limit() - buffer.position() - 1];
        buffer.get(partData);

        return (T) this;
    }

}
