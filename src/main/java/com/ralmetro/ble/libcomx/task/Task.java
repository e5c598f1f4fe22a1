/*
 * Contract for a unit of work that is Runnable and is also its own TaskContext. execute takes a
 * context and a parent task. The task reports through progress, result and completion events, and
 * its setters return the task so calls can be chained. Owner links tie it to a TaskLifecycle.
 */
package com.ralmetro.ble.libcomx.task;

import com.ralmetro.ble.libcomx.event.Event;

import java.util.concurrent.Executor;

public interface Task extends Runnable, TaskContext {
    int STATE_STARTED = 340;
    int STATE_PAUSED = 341;
    int STATE_FINISHED = 342;

    void execute(TaskContext context, Task parent);

    void abort();

    Event<Integer> getProgressEvent();

    Event<TaskResult> getResultEvent();

    Event<Void> getCompletedEvent();

    TaskContext getContext();

    String getName();

    Task setName(String name);

    Task setScheduler(TaskScheduler.Scheduler scheduler);

    TaskScheduler.Scheduler getScheduler();

    Task setExecutor(Executor executor);

    void setOwner(TaskLifecycle owner);

    TaskLifecycle getOwner();

    Task setArgument(Object argument);

    Task setDaemon(boolean isDaemon);

    Task setRepeat(boolean isRepeat);

    <T> Task putValue(String key, T value);

    boolean isCancelled();

    boolean isFinished();

    int getProgress();

    TaskResult getResult();

    <T> T getOutput();

    /**
     * Get attribute value with specific key.
     */
    <T> T getAttribute(String key);
}
