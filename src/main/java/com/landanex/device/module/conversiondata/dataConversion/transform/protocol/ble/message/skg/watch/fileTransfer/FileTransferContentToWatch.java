/*
 * Subclass of BasicMultiMessage whose buildNeedAck only sets the need-ack flag to true, so each
 * packet it builds asks for a reply.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.fileTransfer;

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMultiMessage;

public final class FileTransferContentToWatch extends BasicMultiMessage {


    /**
     * 构建一个需要回复的包
     */
    @Override
    public void buildNeedAck() {

        setMNeedAck(true);
    }
}
