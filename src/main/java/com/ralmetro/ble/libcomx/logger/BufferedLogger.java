package com.ralmetro.ble.libcomx.logger;

import com.ralmetro.ble.libcomx.event.Event;

import logging.Scheduler;
import logging.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implement a circular buffer to store log messages.
 * It can be used as normal logger. Use {@link #setDelegate(Scheduler)} if you want
 * to send logs to other loggers as well.
 */
public class BufferedLogger implements Runnable, Scheduler {
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_FATAL = 7;

    /**
     * Entries at this level stay in the ring buffer but are never written to the stream. It is
     * used to record a stream write failure.
     */
    private static final int INTERNAL_LEVEL = 100100;
    public static final int FLUSH_EVENT_CODE = 0xF8;

    private static final String TAG = BufferedLogger.class.getSimpleName();

    public static class LogEntry {
        public long timeMillis;
        public long threadId;
        public int level;
        public String tag;
        public String message;

        LogEntry(long timeMillis, long threadId, int level, String tag, String message) {
            this.timeMillis = timeMillis;
            this.threadId = threadId;
            this.level = level;
            this.tag = tag;
            this.message = message;
        }

        public void copyFrom(LogEntry other) {
            this.timeMillis = other.timeMillis;
            this.threadId = other.threadId;
            this.level = other.level;
            this.tag = other.tag;
            this.message = other.message;
        }

        LogEntry(LogEntry other) {
            this.copyFrom(other);
        }
    }

    /**
     * Internal buffer array that stores log entries.
     */
    private LogEntry[] buffer;
    /**
     * Index of the free slot where the next entry can be saved.
     */
    private int writeIndex;
    /**
     * Entry number in buffer, no more than the buffer size.
     */
    private int count;
    /**
     * The delegate logger that messages will be sent to.
     */
    @annotations.MaybeNull
    private Scheduler delegate = null;
    /**
     * Cache array list used to create snapshot.
     */
    @annotations.MaybeNull
    private ArrayList<LogEntry> snapshot = null;
    /**
     * Indicate logging of specified message is in progress.
     */
    private boolean scheduled;
    /**
     * Indicate flush is requested by user.
     */
    private boolean flushRequested;
    /**
     * Indicate the time to flush the log. Default value is 200ms after call of {@link #append(int, String, String)},
     * {@link #enqueue(long, long, int, String, String)} or {@link #logDefault(String)}.
     */
    private int delayMillis = 200;
    private Executor executor;
    /**
     * Default tag for message sent by {@link #logDefault(String)}.
     */
    private String defaultTag = TAG;

    /**
     * Event fired after flushed.
     */
    @annotations.MaybeNull
    private Event<Void> flushEvent = null;

    private boolean streaming = false;

    private OutputStream outputStream;

    private ConcurrentLinkedQueue<LogEntry> pendingEntries = null;

    private byte[] lineSeparator;

    /**
     * Construct the logger with given buffer size.
     *
     * @param bufSize the number of log entries; values less than 1 give an empty buffer.
     */
    public BufferedLogger(int bufSize) {
        // Clamped so that a negative size does not throw at construction.
        buffer = new LogEntry[bufSize < 1 ? 0 : bufSize];
        resetCounters();
    }

    private synchronized void resetCounters() {
        count = 0;
        writeIndex = 0;
    }

    /**
     * The scheduled flag keeps at most one run pending. It is cleared only after the run's delay,
     * so entries added during that delay are handled by the same run. The executor has one thread,
     * no core threads and a 5 s keep-alive, so the thread ends after idling.
     */
    private synchronized void schedule() {
        if (!scheduled) {
            scheduled = true;

            if (executor == null) {
                executor = new ThreadPoolExecutor(0, 1, 5000L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>());
            }
            executor.execute(this);
        }
    }

    public int capacity() {
        return buffer.length;
    }

    /**
     * Thread safe.
     *
     * @param store the output list to save snapshot. It can be null, and an internal cached array list will be
     *              used as snapshot.
     */
    public List<LogEntry> snapshot(List<LogEntry> store) {
        // Save the size of return list.
        int returnSize;
        int c0;

        // Copy log entries.
        synchronized (this) {
            // With a null store the same internal list is returned on every call, so callers
            // sharing it see it overwritten by the next snapshot.
            if (store == null) {
                if (snapshot == null) {
                    snapshot = new ArrayList<>(buffer.length);
                }
                store = snapshot;
            }
            returnSize = store.size();

            c0 = count;
            final int bufLen = buffer.length;
            LogEntry entry;
            // Until the buffer fills, entries sit at 0..count-1 in order. Once it is full, the
            // oldest entry is at writeIndex. Example: size 4, full, writeIndex 1 gives the order
            // 1, 2, 3, 0.
            for (int i = 0; i < count; i++) {
                if (count < bufLen) {
                    entry = buffer[i];
                } else {
                    entry = buffer[(writeIndex + i) % bufLen];
                }

                // Existing store elements are overwritten in place to avoid allocating new
                // entries.
                if (i < returnSize) {
                    store.get(i).copyFrom(entry);
                } else {
                    store.add(new LogEntry(entry));
                }
            }

            // Remove surplus log entries at tail.
            for (int i = returnSize - 1; i >= c0; i--) {
                store.remove(i);
            }
        }
        return store;
    }

    /**
     * Add new log entry to the buffer.
     *
     * @param level   the log level.
     * @param tag     the tag
     * @param message the message
     */
    public BufferedLogger append(int level, String tag, String message) {
        return enqueue(System.currentTimeMillis(), Thread.currentThread().getId(), level, tag, message);
    }

    /**
     * Directly add a prepared log entry to the buffer.
     */
    public BufferedLogger enqueue(long timeMillis, long threadId, int level, String tag, String message) {
        final int bufLen = buffer.length;
        LogEntry e;
        if (bufLen == 0) {
            e = new LogEntry(timeMillis, threadId, level, tag, message);
        } else synchronized (this) {
            // Slots are reused once allocated, so an entry object in the buffer changes when the
            // buffer wraps.
            e = buffer[writeIndex];
            if (e != null) {
                e.timeMillis = timeMillis;
                e.threadId = threadId;
                e.level = level;
                e.tag = tag;
                e.message = message;
            } else {
                e = new LogEntry(timeMillis, threadId, level, tag, message);
                buffer[writeIndex] = e;
            }

            writeIndex ++;
            if (writeIndex >= bufLen) {
                writeIndex -= bufLen;
            }

            // count saturates at the buffer length, and older entries are overwritten silently.
            if (count < bufLen) {
                count ++;
            }
        }

        if (streaming) {
            // A copy is queued because the slot object may be overwritten before the stream writer
            // runs.
            pendingEntries.add(new LogEntry(e));
        }

        schedule();

        return this;
    }

    /**
     * Output message with default tag at debug level.
     *
     * @param message the message
     */
    public BufferedLogger logDefault(String message) {
        return enqueue(System.currentTimeMillis(), Thread.currentThread().getId(), LEVEL_DEBUG, this.defaultTag, message);
    }

    /**
     * Save buffered logs into file
     */
    public void writeToFile(File file) throws IOException {
        // A null file is ignored. Missing parent directories are created, and an existing file is
        // truncated, not appended to.
        if (file == null) {
            return;
        }

        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            file.createNewFile();
        }

        if (file.exists()) {
            try (OutputStream os = new FileOutputStream(file)) {
                writeTo(os); // Synchronously.
            }
        }
    }

    /**
     * Copy the buffer to specified stream.
     */
    public void writeTo(OutputStream os) throws IOException {
        List<LogEntry> entries = new ArrayList<>(capacity());
        snapshot(entries);

        Date d = new Date();
        // A local formatter is used on each call because SimpleDateFormat keeps mutable state.
        // Each line reads "time threadId level tag: message" and ends with CRLF. getBytes uses the
        // platform default charset.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        StringBuilder sb = new StringBuilder(1024);
        if (lineSeparator == null) {
            lineSeparator = "\r\n".getBytes();
        }

        for (LogEntry e : entries) {
            if (e != null) {
                sb.delete(0, sb.length());
                d.setTime(e.timeMillis);
                sb.append(sdf.format(d));
                sb.append(" ").append(e.threadId).append(" ").append(e.level).append(" ")
                        .append(e.tag).append(": ").append(e.message);
                os.write(sb.toString().getBytes());
                os.write(lineSeparator);
            }
        }
        os.flush();
    }

    public BufferedLogger setStreamOutput(OutputStream outputStream) {
        // Enabling starts a fresh pending queue, so only entries added from now on are streamed.
        // Null stops streaming but keeps the previous stream reference.
        if (outputStream != null) {
            this.outputStream = outputStream;
            pendingEntries = new ConcurrentLinkedQueue<>();
            streaming = true;
            lineSeparator = "\r\n".getBytes();
        } else {
            streaming = false;
        }

        return this;
    }

    /**
     * Set the delegate logger to transparent all messages.
     *
     * @param logger the logger, it can be null as the parameter.
     */
    public BufferedLogger setDelegate(Scheduler logger) {
        delegate = logger;
        return this;
    }

    /**
     * Set the delay before newly added log entries are processed. The default is 200 ms.
     *
     * @param millis the time in ms, values less than 1 are treated as 1.
     */
    public BufferedLogger setDelayMillis(int millis) {
        delayMillis = millis < 1 ? 1 : millis;
        return this;
    }

    /**
     * Get the number of saved log entries.
     */
    public int size() {
        return count;
    }

    /**
     * This will cause the buffered logs to be cleared.
     */
    public void requestFlush() {
        // The buffer is cleared by the next run after its delay, not here. Use clear() for an
        // immediate reset.
        synchronized (this) {
            flushRequested = true;
        }
        schedule();
    }

    /**
     * Clear buffered log immediately.
     */
    public void clear() {
        // Only the counters are reset, and entry objects stay allocated for reuse. The flush event
        // fires on the caller's thread.
        resetCounters();
        Event<Void> event = flushEvent;
        if (event != null) {
            event.fire(null);
        }
    }

    public Event<Void> getFlushEvent() {
        // Created once on first request. Until then, runs and clear() fire nothing.
        if (flushEvent == null) {
            synchronized (this) {
                if (flushEvent == null) {
                    flushEvent = new Event<>(this, FLUSH_EVENT_CODE);
                }
            }
        }
        return flushEvent;
    }

    @Override
    public void run() {
        // Step 1: Wait for specified timeout period.
        int delay = delayMillis;
        if (delay > 0) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
            }
        }

        // Step 2: Check if the flush is requested
        boolean flush;
        synchronized (this) {
            flush = flushRequested;
            scheduled = false;
            flushRequested = false;
        }

        // Step 3: Reset log buffer
        if (flush) {
            // Entries added between the delay and this reset are dropped as well.
            resetCounters();
        }

        OutputStream os = streaming ? outputStream : null;
        if (os != null) {
            try {
                Date d = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
                StringBuilder sb = new StringBuilder(1024);

                while (!pendingEntries.isEmpty()) {
                    LogEntry e = pendingEntries.poll();
                    if (e != null && e.level != INTERNAL_LEVEL) {
                        sb.delete(0, sb.length());
                        d.setTime(e.timeMillis);
                        sb.append(sdf.format(d));
                        sb.append(" ").append(e.threadId).append(" ").append(e.level).append(" ")
                                .append(e.tag).append(": ").append(e.message);
                        os.write(sb.toString().getBytes());
                        os.write(lineSeparator);
                    }
                }

                os.flush();
            } catch (Exception e) {
                // A failure stops streaming and records the message in the buffer at the internal
                // level. The writer skips that level, so the message never goes back into the
                // failing stream.
                e.printStackTrace();
                streaming = false;
                append(INTERNAL_LEVEL, TAG, e.getMessage());
            }
        }

        // Step 4: Fire log flushed event.
        Event<Void> event = flushEvent;
        if (event != null) {
            event.fire(null);
        }
    }

    /**
     * Get the log entry at specified index. The index can in the range of [0, max - 1].
     * <p>
     * Warning: it is not thread safe.
     */
    @Deprecated
    public LogEntry entryAt(int index) {
        // Same index mapping as snapshot: index 0 is the oldest entry.
        LogEntry entry;
        if (count < buffer.length) {
            entry = buffer[index];
        } else {
            entry = buffer[(writeIndex + index) % buffer.length];
        }
        return entry;
    }

    @Override
    public void e(String tag, String message) {
        // Every level method records in the buffer first and then forwards to the delegate, so the
        // buffer keeps a copy even without a delegate.
        enqueue(System.currentTimeMillis(), Thread.currentThread().getId(), LEVEL_ERROR, tag, message);

        if (delegate != null) {
            delegate.e(tag, message);
        }
    }

    @Override
    public void w(String tag, String message) {
        enqueue(System.currentTimeMillis(), Thread.currentThread().getId(), LEVEL_WARN, tag, message);

        if (delegate != null) {
            delegate.w(tag, message);
        }
    }

    @Override
    public void d(String tag, String message) {
        enqueue(System.currentTimeMillis(), Thread.currentThread().getId(), LEVEL_DEBUG, tag, message);

        if (delegate != null) {
            delegate.d(tag, message);
        }
    }

    @Override
    public Scheduler nested() {
        return Schedulers.nested(this);
    }

    @Override
    public void verbose(String tag, String message) {
        enqueue(System.currentTimeMillis(), Thread.currentThread().getId(), LEVEL_VERBOSE, tag, message);

        if (delegate != null) {
            delegate.verbose(tag, message);
        }
    }

    @Override
    public void i(String tag, String message) {
        enqueue(System.currentTimeMillis(), Thread.currentThread().getId(), LEVEL_INFO, tag, message);

        if (delegate != null) {
            delegate.i(tag, message);
        }
    }

    @Override
    public void errorWithThrowable(String tag, String message, Throwable t) {
        // The throwable is forwarded to the delegate but not kept in the buffer.
        enqueue(System.currentTimeMillis(), Thread.currentThread().getId(), LEVEL_ERROR, tag, message);

        if (delegate != null) {
            delegate.errorWithThrowable(tag, message, t);
        }
    }
}
