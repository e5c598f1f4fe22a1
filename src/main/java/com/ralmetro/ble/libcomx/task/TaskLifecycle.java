/*
 * A Task that also publishes start, finish and abort events, each typed to Task.
 */
package com.ralmetro.ble.libcomx.task;

import com.ralmetro.ble.libcomx.event.Event;

public interface TaskLifecycle extends Task {
    int EVENT_START = 821;
    int EVENT_FINISH = 822;
    int EVENT_ABORT = 823;

    Event<Task> getStartedEvent();

    Event<Task> getFinishedEvent();

    Event<Task> getAbortEvent();
}
