/*
 * Carries one message through an ordered chain of handlers and back again. begin fills the slots
 * for one pass. post and pend move index forward. done marks a slot finished, switches to the
 * backwards phase and steps index down until slot 0 finishes and the pass is complete. dispatch
 * runs the callback of the slot at index in a loop and stops when a handler marks itself pending;
 * a later post, pend or done from outside the callback resumes it. When complete, the context goes
 * back to the TransceiverImpl pool and a deferred close is retried.
 */
package com.ralmetro.ble.libcomx.transaction;

import java.util.HashMap;

public class MessageContext {
    private final TransceiverImpl transceiver;
    /**
     * One slot per registered handler plus one for the tail; begin requires this length to still
     * cover the current handler count.
     */
    private final Slot[] slots;
    /**
     * Number of slots filled by begin; the slots past it stay reset.
     */
    private int slotCount;
    /**
     * Position of the current slot; only that slot's handler gets its post, pend, done,
     * markPending and slot-data calls applied.
     */
    private int index;
    /**
     * True for a send chain (onTx/onTxBackwards), false for a receive chain (onRx/onRxBackwards).
     */
    private boolean forward;

    /**
     * Set by TransceiverImpl.recycleContext; post, pend and done then return at once, so late
     * calls from a finished pass do nothing.
     */
    boolean recycled = false;
    /**
     * Set by the first done; after that post and pend throw, and dispatch calls the backwards
     * callbacks.
     */
    boolean backwards = false;
    boolean complete = false;
    /**
     * True while the dispatch loop runs, so post, pend or done called inside a callback only
     * update slots and the running loop takes the next step instead of recursing.
     */
    boolean dispatching = false;

    /**
     * The attributes here are merely invoked by the handlers in the message processing.
     *
     * @see #getAttribute(Object)
     * @see #putAttribute(Object, Object)
     */
    HashMap<Object, Object> attributes = null;

    MessageContext(TransceiverImpl trans) {
        this.transceiver = trans;
        slots = new Slot[trans.handlers.size() + 1];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new Slot();
        }
        slotCount = 0;
        index = 0;
    }

    /**
     * Shared by post and pend: records what the current handler hands on and copies it into the
     * next slot's message, or, when this is the last slot, calls done to start the backwards
     * phase. Example with slotCount 3: a post at index 1 sets slots[1].result, moves index to 2
     * and stores the message in slots[2]; a post at index 2 calls done instead.
     */
    private void deliver(MessageHandler handler, Object message, boolean pend) {
        if (recycled)
            return;
        synchronized (this) {
            if (backwards) {
                throw new RuntimeException("In state of backwards, failed to deliver message.");
            }
            Slot slot = slots[index];
            // A call from any handler other than the current one is ignored.
            if (slot.handler != handler) {
                return;
            }
            if (slot.posted) {
                throw new RuntimeException("the handler has already posted the message: " + slot.tag + "  @  " + this);
            }
            // pend hands on the message this slot received, so the result and the next message
            // equal the input.
            if (pend) {
                message = slot.message;
            }
            slot.result = message;
            slot.posted = true;
            // skipped makes dispatch call done for this slot on the way back instead of its
            // backwards callback.
            slot.skipped = pend;
            if ((index + 1) < slotCount) {
                index += 1;
                slots[index].message = message;
            } else {
                this.done(handler);
            }
            if (dispatching)
                return;
            dispatch();
        }
    }

    /**
     * Runs callbacks until the pass completes or the current handler leaves its slot unresolved by
     * calling markPending.
     */
    void dispatch() {
        MessageHandler handler;
        Object message;

        this.dispatching = true;
        dispatch_loop:
        while (!complete) {
            // index may have moved during the previous callback, so the slot is read again on
            // every iteration.
            Slot slot = slots[index];
            handler = slot.handler;
            message = slot.message;
            if (backwards) {
                Object result = slot.result;
                if (slot.skipped) {
                    this.done(handler);
                } else {
                    try {
                        if (forward) {
                            handler.onTxBackwards(this, message, result);
                        } else {
                            handler.onRxBackwards(this, message, result);
                        }
                    } catch (Throwable e) {
                        // Any throwable from a callback goes to the same handler's onError, which
                        // in DefaultMessageHandler ends the slot with done.
                        handler.onError(this, e);
                    }
                }
                // A handler that called markPending in its backwards callback stops the loop; its
                // later done restarts dispatch.
                if (slot.pendingInBackwards)
                    break dispatch_loop;
            } else {
                try {
                    if (forward) {
                        handler.onTx(this, message);
                    } else {
                        handler.onRx(this, message);
                    }
                } catch (Throwable e) {
                    handler.onError(this, e);
                }
            }
            // A handler that neither posted nor finished must have called markPending, else this
            // throws; a pending slot stops the loop until that handler calls post, pend or done.
            if (!slot.finished && !slot.posted) {
                if (!slot.pending) {
                    throw new RuntimeException("The handler did NOT handle the message" +
                            " by calling msgCtx.post() or  msgCtx.pend() or msgCtx.done():" +
                            " <" + slot.tag + "@" + handler.hashCode() + ">  " + this +
                            "  #" + Thread.currentThread().getId());
                }
                break dispatch_loop;
            }
        }
        dispatching = false;
        // Recycling removes this context from the active set, so a close(false) that was deferred
        // while it ran is tried again here.
        if (complete) {
            transceiver.recycleContext(this);
            if (transceiver.pendingClose)
                transceiver.close(false);
        }
    }

    /**
     * The first call flips the pass into the backwards phase; each call moves index one slot
     * toward 0, and done at slot 0 marks the pass complete. Example: done at index 2 of a
     * three-slot chain sets backwards, finishes slot 2 and makes slot 1 current for its backwards
     * callback.
     */
    public void done(MessageHandler handler) {
        if (recycled)
            return;
        synchronized (this) {
            Slot slot = slots[index];
            if (slot.handler != handler) {
                return;
            }
            // A second done for the same slot does nothing.
            if (slot.finished) {
                return;
            }
            if (!backwards)
                backwards = true;
            slot.finished = true;
            if (index > 0)
                index--;
            else
                complete = true;
            if (dispatching)
                return;
            dispatch();
        }
    }

    public TransceiverImpl getTransceiver() {
        return transceiver;
    }

    MessageHandler getCurrentHandler() {
        synchronized (this) {
            return slots[index].handler;
        }
    }

    /**
     * Reads index without taking the lock; an index outside the filled slots yields null.
     */
    public Object getMessage() {
        int i = index;
        if (i < slotCount && i >= 0)
            return slots[i].message;
        return null;
    }

    public Object getResult() {
        int i = index;
        if (i < slotCount && i >= 0)
            return slots[i].result;
        return null;
    }

    /**
     * Slot storage readable only by the current handler. It lasts one pass, so a value set in onTx
     * can be read back in onTxBackwards, when the same slot is current again.
     */
    public Object getAttachment(MessageHandler target) {
        synchronized (this) {
            Slot slot = slots[index];
            if (slot.handler == target) {
                return slot.attachment;
            }
            return null;
        }
    }

    public synchronized Object getAttribute(Object key) {
        return this.attributes != null ? this.attributes.get(key) : null;
    }

    /**
     * Returns 0 when target is not the current handler.
     */
    public int getIntValue(MessageHandler target) {
        synchronized (this) {
            Slot slot = slots[index];
            if (slot.handler == target) {
                return slot.intValue;
            }
            return 0;
        }
    }

    public boolean isCurrent(MessageHandler handler) {
        synchronized (this) {
            return slots[index].handler == handler;
        }
    }

    /**
     * Lets the current handler finish outside its callback. Before done, it allows a later post,
     * pend or done; in the backwards phase it requires a later done. Throws if the slot has
     * already finished.
     */
    public void markPending(MessageHandler handler) {
        synchronized (this) {
            Slot slot = slots[index];
            if (slot.handler != handler) {
                return;
            }
            if (slot.finished) {
                throw new RuntimeException("the handler has already finished: " + slot.tag + "  @  " + this);
            }
            if (backwards) {
                slot.pendingInBackwards = true;
            } else {
                slot.pending = true;
            }
        }
    }

    /**
     * The posted value becomes the next slot's message and this slot's result in its backwards
     * callback.
     */
    public void post(MessageHandler handler, Object message) {
        deliver(handler, message, false);
    }

    /**
     * Resets every slot and builds the chain, skipping entries whose enabled flag is clear. Forward
     * runs from the given handler toward the first entry, after the tail when it starts there.
     * Backward runs from the given handler to the end, then the tail.
     */
    void begin(MessageHandler handler, boolean forward) {
        int handlerCount = transceiver.handlers.size();
        // A context is sized when it is created, so one built before later addHandler calls is too
        // small and fails here.
        if (slots.length < handlerCount + 1) {
            throw new RuntimeException("handlerStack.length < " + handlerCount);
        }
        Slot it;
        for (Slot s : slots) {
            it = s;
            it.reset();
        }
        int i = 0;
        // Example with handlers A, B, C, all enabled: send() starts at the tail and gives [tail,
        // C, B, A]; sendForward(B) gives [B, A].
        if (forward) {
            // Build the handler stack for the message
            if (transceiver.tailHandler == handler) {
                slots[i].handler = handler;
                slots[i].tag = "__tail__";
                i++;
            }
            int last = transceiver.handlers.size() - 1;
            boolean startAppending = false;
            for (int j = last; j >= 0; j--) {
                TransceiverImpl.HandlerEntry entry = transceiver.handlers.get(j);
                if (!entry.enabled)
                    continue;
                if (startAppending || entry.handler == handler) {
                    slots[i].handler = entry.handler;
                    slots[i].tag = entry.name;
                    i++;
                    startAppending = true;
                }
            }
        } else {
            // sendBackward(B) gives [B, C, tail]; the tail is always the last slot of a receive
            // chain.
            boolean startAppending = false;
            for (TransceiverImpl.HandlerEntry entry : transceiver.handlers) {
                if (!entry.enabled)
                    continue;
                if (startAppending || entry.handler == handler) {
                    slots[i].handler = entry.handler;
                    slots[i].tag = entry.name;
                    i++;
                    startAppending = true;
                }
            }
            slots[i].handler = transceiver.tailHandler;
            slots[i].tag = "__tail__";
            i += 1;
        }
        // If the given handler is not found, a forward chain has no slots and a receive chain only
        // the tail, so the starting post matches no slot.
        slotCount = i;
        index = 0;
        this.forward = forward;
        this.backwards = false;
        this.complete = false;
        this.attributes = null;
    }

    /**
     * Attributes are shared by every handler of the pass and cleared by begin; the map is created
     * on the first put.
     */
    public synchronized Object putAttribute(Object key, Object value) {
        if (this.attributes == null)
            this.attributes = new HashMap<>();
        return this.attributes.put(key, value);
    }

    /**
     * Returns false, storing nothing, when target is not the current handler; setIntValue behaves
     * the same.
     */
    public boolean setAttachment(MessageHandler target, Object attachment) {
        synchronized (this) {
            Slot slot = slots[index];
            if (slot.handler == target) {
                slot.attachment = attachment;
                return true;
            }
            return false;
        }
    }

    public boolean setIntValue(MessageHandler target, int value) {
        synchronized (this) {
            Slot slot = slots[index];
            if (slot.handler == target) {
                slot.intValue = value;
                return true;
            }
            return false;
        }
    }

    /**
     * Passes the current message on to the next handler unchanged. When the message comes back, this handler is skipped.
     */
    public void pend(MessageHandler handler) {
        deliver(handler, null, true);
    }

    @Override
    public String toString() {
        int i = 0;
        StringBuilder sb = new StringBuilder(1024);
        sb.append(forward ? "Tx[" : "Rx[");
        sb.append(index);
        sb.append("]");
        if (backwards) {
            sb.append("<backwards>");
        }
        if (complete) {
            sb.append("<Complete>");
        }
        sb.append("@").append(this.hashCode()).append(": ");
        // Lists every slot in the array, including those past slotCount.
        for (Slot slot : slots) {
            sb.append("[").append(i++).append("]");
            sb.append("<").append(slot.tag).append("@").append(slot.handler != null ? slot.handler.hashCode() : 0).append(">{-");
            if (slot.pending) {
                sb.append("pending-");
            }
            if (slot.posted) {
                sb.append("posted-");
            }
            if (slot.skipped) {
                sb.append("skipped-");
            }
            if (slot.pendingInBackwards) {
                sb.append("pendingInBackwards-");
            }
            if (slot.finished) {
                sb.append("finished-");
            }
            sb.append("}, ");
        }
        return sb.toString();
    }

    /**
     * One handler's step in the current pass: the message it received, the result it handed on,
     * its private data and the flags dispatch checks.
     */
    static class Slot {
        MessageHandler handler;
        Object message;
        Object result;
        Object attachment;
        int intValue;
        public String tag;

        public long timestamp = 0;
        boolean posted;
        boolean finished;
        boolean pending;
        boolean pendingInBackwards;
        boolean skipped;

        public void reset() {
            handler = null;
            message = null;
            tag = null;
            result = null;
            intValue = 0;
            attachment = null;
            posted = false;
            skipped = false;
            finished = false;
            pending = false;
            pendingInBackwards = false;
        }
    }
}
