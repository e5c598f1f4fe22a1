package com.ralmetro.ble.libcomx.logger;

import logging.Scheduler;
import logging.Schedulers;

import java.util.HashMap;

/**
 * Transparent logger that can add prefix for message tag. If there is a {@link #delegate} attached, all messages
 * will be sent to the delegate with the tag prefixed by {@link #prefix}.
 */
public class CachedTagLogger implements Scheduler {
    /**
     * Delegate logger.
     */
    private Scheduler delegate;
    /**
     * Specify the prefix for tag. If it is null, output tag as it is.
     */
    private String prefix   = null;
    /**
     * Separator between prefix and tag, default is "-" when the prefix is not null.
     */
    private String separator = "-";
    /**
     * Cache qualified tags
     */
    private HashMap<String, String> cache = new HashMap<>(32);

    /**
     * With a null delegate every call is dropped.
     */
    public CachedTagLogger(Scheduler delegate) {
        this.delegate = delegate;
    }

    public CachedTagLogger(Scheduler delegate, String prefix) {
        this.delegate = delegate;
        this.prefix = prefix;
    }

    /**
     * Synchronized because the HashMap cache is shared by all logging threads. With prefix "BLE"
     * and separator "-", tag "Scan" becomes "BLE-Scan". A null tag yields the prefix alone, or
     * "null" when there is no prefix, and is never cached.
     */
    private synchronized String qualify(String tag) {
        if (tag == null) {
            return prefix == null ? "null" : prefix;
        } else {
            // Let's return immediately if there is no prefix.
            if (prefix == null) {
                return tag;
            }

            // Cached values keep the prefix and separator in force when they were first built.
            // Call clearCache after setPrefix or setSeparator for new values to take effect.
            String qualified = cache.get(tag);
            if (qualified == null) {
                qualified = prefix + separator + tag;
                cache.put(tag, qualified);
            }
            return qualified;
        }
    }

    @Override
    public void i(String tag, String message) {
        if (delegate != null) {
            delegate.i(qualify(tag), message);
        }
    }

    @Override
    public void w(String tag, String message) {
        if (delegate != null) {
            delegate.w(qualify(tag), message);
        }
    }

    @Override
    public void d(String tag, String message) {
        if (delegate != null) {
            delegate.d(qualify(tag), message);
        }
    }

    @Override
    public void e(String tag, String message) {
        if (delegate != null) {
            delegate.e(qualify(tag), message);
        }
    }

    @Override
    public void verbose(String tag, String message) {
        if (delegate != null) {
            delegate.verbose(qualify(tag), message);
        }
    }

    @Override
    public void errorWithThrowable(String tag, String message, Throwable error) {
        if (delegate != null) {
            delegate.errorWithThrowable(qualify(tag), message, error);
        }
    }

    public synchronized void setSeparator(String separator) {
        this.separator = separator;
    }

    public synchronized void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public synchronized void clearCache() {
        cache.clear();
    }

    @Override
    public Scheduler nested() {
        return Schedulers.nested(this);
    }
}
