/*
 * Unchecked failure tied to the task that raised it. Because it extends Error, a catch of
 * Exception does not stop it. Timeout and Abort supply default messages, getMessage prefixes the
 * task name, and getRawMessage returns the message without that prefix.
 */
package com.ralmetro.ble.libcomx.task;

public class TaskError extends Error {
    public static class Timeout extends TaskError {
        public Timeout(Task task) {
            super(task, "Timeout");
        }

        public Timeout(Task task, String message) {
            super(task, message);
        }
    }

    public static class Abort extends TaskError {
        public Abort(Task task) {
            super(task, "Abort");
        }

        public Abort(Task task, String message) {
            super(task, message);
        }
    }

    private Task task;
    private String extMessage;

    public TaskError(Task task) {
        super();
        this.task = task;
    }

    public TaskError(Task task, String message) {
        super(message);
        this.task = task;
    }

    public TaskError(Task task, String message, Throwable cause) {
        super(message, cause);
        this.task = task;
    }

    public TaskError(Task task, Throwable cause) {
        super(cause);
        this.task = task;
    }

    @Override
    public String getMessage() {
        if (extMessage == null) {
            // The prefixed message is built once and cached, so renaming the task later does not
            // change it, and task must be non-null here. Example: task Scan with message Timeout
            // gives [Scan]: Timeout.
            extMessage = "[" + task.getName() + "]: " + super.getMessage();
        }
        return extMessage;
    }

    public String getRawMessage() {
        return super.getMessage();
    }

    public Throwable getRootCause() {
        Throwable cause = this;
        // The countdown bounds the walk, so a cause chain that loops back on itself still ends.
        // With no cause, this error itself is returned.
        int cindex = 65535;
        while (cause.getCause() != null && cindex != 0) {
            cause = cause.getCause();
            --cindex;
        }
        return cause;
    }

    public Task getTask() {
        return task;
    }
}
