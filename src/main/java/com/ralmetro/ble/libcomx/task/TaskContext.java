package com.ralmetro.ble.libcomx.task;

import java.util.concurrent.Executor;

/**
 * Holds key-value attributes and an executor for tasks.
 */
public interface TaskContext {

    /**
     * Executor that tasks sharing this context run on.
     */
    Executor getExecutor();

    <T> void put(String key, T value);

    /**
     * Get attribute value with specific key.
     */
    <T> T get(String key);
}
