/*
 * A sequential task tied to one ResultNode. When it finishes with an error, the error's message is
 * copied into the node, which makes the node settled, and the node result event is posted. The
 * node's verdict itself is not touched.
 */
package com.ralmetro.ble.libcomx.ptmodel;

import com.ralmetro.ble.libcomx.event.Event;
import com.ralmetro.ble.libcomx.task.AbstractTask;
import com.ralmetro.ble.libcomx.task.Task;
import com.ralmetro.ble.libcomx.task.TaskResult;

public final class ResultTask extends AbstractTask {
    public static final int RESULT_EVENT_ID = 728;

    private Event<Void> resultEvent = new Event<>(this, RESULT_EVENT_ID);
    private ResultNode node;

    ResultTask(ResultNode node) {
        this.node = node;

        setSequential(true);
    }

    @Override
    protected void onFinish() {
        super.onFinish();

        TaskResult taskResult = getResult();
        if (taskResult.getError() != null && node != null) {
            // TaskError.getMessage prefixes the task name, so the node holds text such as [name]:
            // Timeout.
            node.errorMessage = taskResult.getError().getMessage();

            getNodeResultEvent().postEvent(null);
        }
    }

    public <T extends Task> T addTask(T task) {
        addSubTask(task);
        return task;
    }

    public Event<Void> getNodeResultEvent() {
        return resultEvent;
    }

    public ResultNode getNode() {
        return node;
    }
}
