/*
 * Activity-amount query sent as a short message whose body is only the operation source. The reply
 * is matched by type alone and its body is never read.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QueryActivityAmountInfo extends ShortMessage1<QueryActivityAmountInfo> {
    public QueryActivityAmountInfo() {
    }

    @Nullable
    public byte[] build() {
        // The body is one byte, the operation source, which ShortMessage1 keeps at 3.
        return this.buildMessage(new byte[]{(byte)this.getOperationSource()});
    }

    public byte getReqCmd() {
        return CmdUtils.CMD_QUERY_ACTIVITY_AMOUNT_INFO_REQUEST_CODE;
    }

    public byte getRspCmd() {
        return CmdUtils.CMD_QUERY_ACTIVITY_AMOUNT_INFO_RESPONSE_CODE;
    }

    public boolean match(@Nullable BasicMessage message) {
        return message == null ? false : message instanceof QueryActivityAmountInfo;
    }

    @NotNull
    public QueryActivityAmountInfo parse(@Nullable ByteBuffer byteBuffer) {
        // Nothing is read, so the buffer position stays where the caller left it.
        return this;
    }
}
