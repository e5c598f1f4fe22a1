package com.ralmetro.ble.libcomx.task;

/**
 * Hold execution result of Task.
 *
 * @see TaskError
 */
public interface TaskResult {
    /**
     * Zero is success and every failure code is negative, so code < 0 means failure.
     */
    int RESULT_OK = 0;
    int RESULT_FAILED = -1;
    int RESULT_TIMEOUT = -2;
    int RESULT_ABORTED = -3;
    int RESULT_ERROR = -4;

    /**
     * Get task that cause this result.
     */
    Task getTask();

    /**
     * Get result code.
     *
     * @see #RESULT_OK
     * @see #RESULT_FAILED
     * @see #RESULT_TIMEOUT
     * @see #RESULT_ABORTED
     * @see #RESULT_ERROR
     */
    int getCode();

    TaskError getError();
}
