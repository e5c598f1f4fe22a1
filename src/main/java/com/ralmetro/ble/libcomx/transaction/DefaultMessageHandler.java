/*
 * Pass-through handler: onTx and onRx post the message unchanged to the next slot, the backwards
 * and error callbacks call done so the pass moves back toward its start, and the lifecycle
 * callbacks do nothing.
 */
package com.ralmetro.ble.libcomx.transaction;

public class DefaultMessageHandler implements MessageHandler {

    @Override
    public void onPrepareToClose2(MessageContext msgCtx) {
        // TransceiverImpl.close catches this, wraps it and rethrows it after onClosed has run on
        // every handler.
        throw new RuntimeException("<" + getClass().getSimpleName() + "@" + hashCode() + ">" +
                " Unable to handle remaining message in onPrepareToClose(). The message will be leaked: " + msgCtx);
    }

    @Override
    public void onTxBackwards(MessageContext msgCtx, Object message, Object result) {
        msgCtx.done(this);
    }

    @Override
    public void onClosed(TransceiverImpl trans) {
    }

    @Override
    public void onEnabledChanged(TransceiverImpl trans, boolean enabled) {
    }

    @Override
    public void onCloseRequested(TransceiverImpl trans) {
    }

    @Override
    public void onRxBackwards(MessageContext msgCtx, Object message, Object result) {
        msgCtx.done(this);
    }

    @Override
    public void onTx(MessageContext msgCtx, Object message) {
        msgCtx.post(this, message);
    }

    @Override
    public void onError(MessageContext msgCtx, Throwable t) {
        // The error path ends this handler's part the same way a normal return trip does.
        t.printStackTrace();
        msgCtx.done(this);
    }

    @Override
    public void onReadyChanged(TransceiverImpl trans, boolean ready) {
    }

    @Override
    public void onRx(MessageContext msgCtx, Object message) {
        msgCtx.post(this, message);
    }

}
