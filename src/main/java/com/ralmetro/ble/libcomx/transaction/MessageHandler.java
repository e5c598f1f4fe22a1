package com.ralmetro.ble.libcomx.transaction;

/**
 * The callback chain for message transmitting and receiving. Every handler should communicate with other handlers through the <code>MessageContext</code> parameter in the
 * callback.
 * {@link #onRx(MessageContext, Object)} {@link #onRxBackwards(MessageContext, Object, Object)} {@link #onTx(MessageContext, Object)} {@link
 * #onTxBackwards(MessageContext, Object, Object)}
 *
 **/
public interface MessageHandler {
    /**
     * This method is called when the transceiver is closing while messages are still under processing. The transceiver can <br>
     * 1. Use {@link TransceiverImpl#collectActiveContexts(java.util.List)} to get all the messages still under processing. <br>
     * 2. Call {@link TransceiverImpl#close(boolean)} manually to get rid of the processing messages. So, once this method is invoked, the {@link #onClosed(TransceiverImpl)}
     * will be invoked at the same time. <p>
     * If the transceiver close automatically (When the closing flag is on and no message is under processing), this method will not be invoked.
     *
     * @param msgCtx The message context
     */
    void onPrepareToClose2(MessageContext msgCtx);

    /**
     * This method will be called when a message sent by {@link TransceiverImpl#sendForward(MessageHandler, Object)} comes back to this handler after it was posted by
     * {@link MessageContext#post(MessageHandler, Object)}.
     *
     * @param msgCtx  The MessageContext instance, It is recommended to get the handler by {@link MessageContext#getCurrentHandler()}
     * @param message The message object that this handler received in {@link #onTx(MessageContext, Object)}
     * @param result  The message object that offered by this handler through {@link MessageContext#post(MessageHandler, Object)} or {@link MessageContext#pend(MessageHandler)}
     */
    void onTxBackwards(MessageContext msgCtx, Object message, Object result);

    /**
     * This method will be called when the transceiver is closed.
     */
    void onClosed(TransceiverImpl trans);

    /**
     * This method will be called when a message sent by {@link TransceiverImpl#sendBackward(MessageHandler, Object)} comes back to this handler after it was posted by
     * {@link MessageContext#post(MessageHandler, Object)}.
     *
     * @param msgCtx  The MessageContext instance, It is recommended to get the handler by {@link MessageContext#getCurrentHandler()}
     * @param message The message object that this handler received in {@link #onRx(MessageContext, Object)}
     * @param result  The message object that offered by this handler through {@link MessageContext#post(MessageHandler, Object)} or {@link MessageContext#pend(MessageHandler)}
     */
    void onRxBackwards(MessageContext msgCtx, Object message, Object result);

    /**
     * This method will be called when the enabled flag of this handler has changed. That means the {@link TransceiverImpl#setHandlerEnabled(MessageHandler, boolean)} is called
     * with a different value.
     */
    void onEnabledChanged(TransceiverImpl trans, boolean ready);

    /**
     * This method will be called when the transceiver is required to close.
     *
     * @see TransceiverImpl#startClose()
     */
    void onCloseRequested(TransceiverImpl trans);

    /**
     * This method will be called when a message sent by {@link TransceiverImpl#sendForward(MessageHandler, Object)} reaches this handler.
     *
     * @param message The message object that offered by the {@link Transceiver#send(Object)} or other handlers in the transmitting channel.
     */
    void onTx(MessageContext msgCtx, Object message);

    /**
     * This method will be called when an error happens in this handler. The error may happen in {@link #onTx(MessageContext, Object)}, {@link #onRx(MessageContext,
     * Object)} or the backwards callbacks.
     *
     * @param msgCtx The message context.
     * @param t      The error or the exception.
     */
    void onError(MessageContext msgCtx, Throwable t);

    /**
     * This method will be called when a message sent by {@link TransceiverImpl#sendBackward(MessageHandler, Object)} reaches this handler.
     *
     * @param msgCtx  The MessageContext instance, It is recommended to get the handler by {@link MessageContext#getCurrentHandler()}
     * @param message The message object that offered by the {@link TransceiverImpl#sendBackward(MessageHandler, Object)}  or other handlers in the receiving channel.
     */
    void onRx(MessageContext msgCtx, Object message);

    /**
     * This method will be called when the ready flag of transceiver is changed. Say the transceiver object call the {@link TransceiverImpl#setReady(boolean)} with a different
     * value
     *
     * @param trans The transceiver instance
     * @param ready The new ready value.
     */
    void onReadyChanged(TransceiverImpl trans, boolean ready);
}
