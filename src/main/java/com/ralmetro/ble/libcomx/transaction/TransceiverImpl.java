/*
 * Owns the ordered handler list and the pool of MessageContext objects that carry messages through
 * it. send builds a chain from the tail through the handlers, from the last added to the first.
 * sendBackward builds one running toward the end of the list and into the tail, whose callbacks
 * publish to the outgoing and incoming events. Contexts come from obtainContext, stay in the
 * active set until dispatch recycles them, and are then reused. Closing takes startClose to set
 * the closing flag and notify handlers, then close, which defers while contexts are active unless
 * forced.
 */
package com.ralmetro.ble.libcomx.transaction;

import com.ralmetro.ble.libcomx.event.Event;
import com.ralmetro.ble.libcomx.util.DebugUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TransceiverImpl implements Transceiver {
    /**
     * Copy-on-write, so chains can be built and handlers notified without the lock; the order is
     * registration order.
     */
    CopyOnWriteArrayList<HandlerEntry> handlers = new CopyOnWriteArrayList<HandlerEntry>();
    /**
     * Maps a handler to its entry; guarded by this object's lock.
     */
    HashMap<MessageHandler, HandlerEntry> handlerMap = new HashMap<MessageHandler, HandlerEntry>();
    /**
     * Not in handlers; MessageContext.begin puts it first in send chains and last in receive
     * chains.
     */
    final TailHandler tailHandler = new TailHandler();

    boolean ready = false;
    boolean closing = false;
    /**
     * Set when close(false) finds active contexts; MessageContext.dispatch calls close(false)
     * again after recycling a finished context while this is set.
     */
    boolean pendingClose = false;

    private final Event<Boolean> readyEvent = new Event<>(this, READY_EVENT_ID);
    private final Event<Object> outgoingEvent = new Event<>(this, OUTGOING_EVENT_ID);
    private final Event<Object> incomingEvent = new Event<>(this, INCOMING_EVENT_ID);

    private final ArrayList<MessageContext> contextPool = new ArrayList<>(64);
    private final HashSet<MessageContext> activeContexts = new HashSet<MessageContext>(64);

    @Override
    public Event<Boolean> getReadyEvent() {
        return readyEvent;
    }

    @Override
    public Event<Object> getIncomingEvent() {
        return incomingEvent;
    }

    @Override
    public Event<Object> getOutgoingEvent() {
        return outgoingEvent;
    }

    /**
     * Send message through transceiver.
     */
    @Override
    public void send(Object message) {
        // The tail holds slot 0, so the message is posted on its behalf and flows through the
        // handlers from the last added to the first.
        this.sendForward(tailHandler, message);
    }

    /**
     * Appends to the end of the chain order. Only the handler object must be unique, so names may
     * repeat and getHandler returns the first match.
     */
    public TransceiverImpl addHandler(String name, MessageHandler handler) {
        synchronized (this) {
            if (handlerMap.containsKey(handler))
                throw new IllegalArgumentException("The handler is already existed: " + name + "  " + handler);
            HandlerEntry entry = new HandlerEntry();
            entry.name = name;
            entry.handler = handler;

            handlers.add(entry);
            handlerMap.put(handler, entry);
            return this;
        }
    }

    /**
     * Without force, it returns early while any context is active and leaves pendingClose set. It
     * does more only after startClose has set closing: the flags are cleared, the active contexts
     * are copied, the current handler of each unfinished one gets onPrepareToClose2, and then
     * every registered handler gets onClosed.
     */
    public void close(boolean force) {
        boolean callPrepareToClose = false;
        ArrayList<MessageContext> contexts = null;
        RuntimeException ex = null;
        if (!force) {
            synchronized (this) {
                if (!activeContexts.isEmpty()) {
                    pendingClose = true;
                    return;
                }
            }
        }

        synchronized (this) {
            if (closing) {
                closing = false;
                pendingClose = false;
                callPrepareToClose = true;
                int count = activeContexts.size();
                // The copy is taken under the lock so that the callbacks below run without it.
                if (count > 0) {
                    contexts = new ArrayList<>(count);
                    contexts.addAll(activeContexts);
                }
            }
        }

        if (callPrepareToClose) {
            if (contexts != null) {
                System.out.println("## call onPrepareToClose(): " + DebugUtil.getCallStack(6));
                for (MessageContext msgCtx : contexts) {
                    System.out.println("  ----  onPrepareToClose(" + msgCtx.getCurrentHandler().hashCode() + "): " + msgCtx);
                    if (!msgCtx.recycled && !msgCtx.complete) {
                        try {
                            msgCtx.getCurrentHandler().onPrepareToClose2(msgCtx);
                        } catch (Exception e) {
                            // Only the last failure is kept, and it is thrown after every onClosed
                            // has run, so one failing handler does not stop the others.
                            ex = new RuntimeException("Error on process remaining message: " + msgCtx.toString(), e); //Delay the exception thrown
                        }
                    }
                }
            }
            for (HandlerEntry entry : handlers) {
                entry.handler.onClosed(this);
            }
            if (ex != null)
                throw ex;
        }
    }

    /**
     * The starting handler counts as having already posted, so its own onRx is not called; it sees
     * the message again in onRxBackwards.
     */
    public MessageContext sendBackward(MessageHandler handler, Object message) {
        MessageContext ctx = obtainContext(handler, false);
        ctx.post(handler, message);
        return ctx;
    }

    /**
     * The starting handler counts as having already posted, so its own onTx is not called; it sees
     * the message again in onTxBackwards.
     */
    public MessageContext sendForward(MessageHandler handler, Object message) {
        MessageContext ctx = obtainContext(handler, true);
        ctx.post(handler, message);
        return ctx;
    }

    public MessageHandler getHandler(String name) {
        if (name != null) {
            for (HandlerEntry entry : handlers) {
                if (name.equals(entry.name))
                    return entry.handler;
            }
        }
        return null;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    /**
     * A null list only returns the count.
     */
    public synchronized int collectActiveContexts(List<MessageContext> contexts) {
        if (contexts != null)
            contexts.addAll(activeContexts);
        return activeContexts.size();
    }

    public synchronized int getContextCount() {
        return contextPool.size() + activeContexts.size();
    }

    /**
     * Per-handler attachment that lasts as long as the registration, unlike MessageContext
     * attachments, which last one pass.
     */
    public Object getAttachment(MessageHandler handler) {
        HandlerEntry e;
        synchronized (this) {
            e = handlerMap.get(handler);
        }
        if (e != null) {
            return e.attachment;
        }
        return null;
    }

    public boolean isClosing() {
        return closing;
    }

    /**
     * Pops pooled contexts from the end until one is marked recycled; any popped context not so
     * marked goes back into the active set. A new context is built only when the pool was empty.
     */
    public MessageContext obtainContext(MessageHandler handler, boolean forward) {
        synchronized (this) {
            MessageContext ctx = null;
            int pos = contextPool.size();
            while (pos > 0) {
                ctx = contextPool.remove(--pos);
                if (ctx.recycled) {
                    break;
                } else {
                    activeContexts.add(ctx);
                }
            }
            if (ctx == null) {
                ctx = new MessageContext(this);
            }
            ctx.begin(handler, forward);
            // Cleared so that post and done on this context are no longer ignored.
            ctx.recycled = false;
            activeContexts.add(ctx);
            return ctx;
        }
    }

    /**
     * Only the first call sets closing and notifies onCloseRequested; later calls return at once.
     */
    public void startClose() {
        synchronized (this) {
            if (!this.closing)
                this.closing = true;
            else
                return;
        }

        for (HandlerEntry entry : handlers) {
            entry.handler.onCloseRequested(this);
        }
    }

    @Deprecated
    public void sendUnsupported(Object message) {
        throw new RuntimeException("Not implemented.");
    }

    /**
     * Marking it recycled first makes further post, pend and done calls through stale references
     * return at once.
     */
    void recycleContext(MessageContext msgCtx) {
        synchronized (this) {
            msgCtx.recycled = true;
            activeContexts.remove(msgCtx);
            contextPool.add(msgCtx);
        }
    }

    /**
     * The entry is looked up under the lock, but the flag is changed and onEnabledChanged is
     * called outside it, and only on a real change.
     */
    public void setHandlerEnabled(MessageHandler handler, boolean enabled) {
        HandlerEntry e;
        synchronized (this) {
            e = handlerMap.get(handler);
        }
        if (e != null) {
            if (e.enabled != enabled) {
                // False leaves the handler out of chains built afterwards (see
                // MessageContext.begin). Contexts already in flight keep their slots.
                e.enabled = enabled;
                handler.onEnabledChanged(this, enabled);
            }
        }
    }

    /**
     * The flag flips under the lock; onReadyChanged then goes out without the lock to every
     * registered handler, enabled or not, but not to the tail.
     */
    public void setReady(boolean ready) {
        boolean changed = false;
        synchronized (this) {
            if (this.ready != ready) {
                this.ready = ready;
                changed = true;
            }
        }
        if (changed) {
            for (HandlerEntry entry : handlers) {
                entry.handler.onReadyChanged(this, ready);
            }
        }
    }

    /**
     * A handler that is not registered is ignored.
     */
    public void setAttachment(MessageHandler handler, Object attachment) {
        HandlerEntry e;
        synchronized (this) {
            e = handlerMap.get(handler);
        }
        if (e != null) {
            e.attachment = attachment;
        }
    }

    static class HandlerEntry {
        String name;
        MessageHandler handler;
        Object attachment;
        // When clear, the handler is left out of new message chains
        boolean enabled = true;
    }

    /**
     * End point of both chains: in a chain started by send it is slot 0, so it acts only on the
     * way back; in a receive chain it is the last slot.
     */
    static class TailHandler extends DefaultMessageHandler {
        @Override
        public void onTxBackwards(MessageContext msgCtx, Object message, Object result) {
            msgCtx.getTransceiver().getOutgoingEvent().postEvent(message);
            msgCtx.done(this);
        }

        @Override
        public void onRx(MessageContext msgCtx, Object message) {
            msgCtx.getTransceiver().getIncomingEvent().postEvent(message);
            // Calling done instead of post ends the forward phase here, so every earlier handler
            // gets onRxBackwards.
            msgCtx.done(this);
        }

    }
}
