package com.ralmetro.ble.libcomx.transaction;

import com.ralmetro.ble.libcomx.event.Event;

/**
 * The transceiver passes messages through a chain of handlers. <br>
 * The transceiver have events as below: <br>
 * {@link #getReadyEvent()}
 * {@link #getOutgoingEvent()} <br>
 * {@link #getIncomingEvent()}
 *
 **/
public interface Transceiver {
    /**
     * Event IDs for the ready, incoming and outgoing events. TransceiverImpl passes them when it
     * creates its three Event objects, so keep them distinct.
     */
    int READY_EVENT_ID = -274142511;
    int INCOMING_EVENT_ID = -274142510;
    int OUTGOING_EVENT_ID = -274142509;


    /**
     * Gets the Event object for changes of the ready state.
     */
    Event<Boolean> getReadyEvent();

    /**
     * Gets the event object which is invoked when incoming messages are out of transceiver.
     */
    Event<Object> getIncomingEvent();

    /**
     * Gets the event object which is invoked when outgoing messages are about to send to remote device.
     */
    Event<Object> getOutgoingEvent();

    /**
     * Send message through transceiver.
     */
    void send(/*Nullable*/ Object message);

    boolean isReady();

}
