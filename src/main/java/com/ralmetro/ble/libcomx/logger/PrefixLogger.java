package com.ralmetro.ble.libcomx.logger;

import logging.Scheduler;

/**
 * Transparent logger that can add prefix for each message. If there is a {@link #delegate} attached, all messages
 * will be sent to the delegate with prefix {@link #prefix}.
 */
public class PrefixLogger implements Scheduler {
    /**
     * Delegate logger.
     */
    private Scheduler delegate;
    /**
     * Specify the prefix for each message. If it is null, output message as it is.
     */
    private String prefix   = null;
    /**
     * display when tag is null
     */
    private String nullTag = "null";

    public PrefixLogger(Scheduler delegate) {
        this.delegate = delegate;
    }

    public PrefixLogger(Scheduler delegate, String prefix) {
        this.delegate = delegate;
        this.prefix = prefix;
    }

    @Override
    public void i(String tag, String message) {
        if (delegate != null) {
            // A null tag is replaced by nullTag, and a null prefix leaves the message unchanged.
            // With no delegate the call is dropped. The other level methods follow the same rule.
            delegate.i(tag == null ? nullTag : tag, prefix == null ? message : prefix + message);
        }
    }

    @Override
    public void w(String tag, String message) {
        if (delegate != null) {
            delegate.w(tag == null ? nullTag : tag, prefix == null ? message : prefix + message);
        }
    }

    @Override
    public void d(String tag, String message) {
        if (delegate != null) {
            delegate.d(tag == null ? nullTag : tag, prefix == null ? message : prefix + message);
        }
    }

    @Override
    public void e(String tag, String message) {
        if (delegate != null) {
            delegate.e(tag == null ? nullTag : tag, prefix == null ? message : prefix + message);
        }
    }

    @Override
    public void verbose(String tag, String message) {
        if (delegate != null) {
            delegate.verbose(tag == null ? nullTag : tag, prefix == null ? message : prefix + message);
        }
    }

    @Override
    public void errorWithThrowable(String tag, String message, Throwable error) {
        if (delegate != null) {
            delegate.errorWithThrowable(tag == null ? nullTag : tag, prefix == null ? message : prefix + message, error);
        }
    }

    /**
     * Null is ignored, so tag substitution never yields a null tag.
     */
    public void setNullTag(String nullTag) {
        if (nullTag == null){
            return;
        }
        this.nullTag = nullTag;
    }

    @Override
    public Scheduler nested() {
        // The nested logger shares the delegate but keeps its own prefix. For prefix "> " it gets
        // "> > ". The null-tag text is carried over.
        PrefixLogger logger = new PrefixLogger(delegate);
        // Nesting repeats the current prefix; without a prefix it starts with two spaces.
        if (prefix != null) {
            logger.prefix = prefix + prefix;
        } else {
            logger.prefix = "  ";
        }
        logger.nullTag = nullTag;
        return logger;
    }
}
