/*
 * A task that groups result steps. Each step is a ResultTask wrapping a ResultNode and is
 * registered both in steps and as a subtask. addTask adds plain subtasks, which the pass and
 * settle checks never see. The context object is fixed at construction and is public.
 */
package com.ralmetro.ble.libcomx.ptmodel;

import com.ralmetro.ble.libcomx.task.AbstractTask;
import com.ralmetro.ble.libcomx.task.Task;

import java.util.ArrayList;
import java.util.List;

public class ProcessModel<CTX> extends AbstractTask {
    private ArrayList<ResultTask> steps = new ArrayList<>(8);

    public final CTX context;

    public ProcessModel(CTX context) {
        this.context = context;
    }

    public final boolean allPassed() {
        // With no steps this returns true.
        for (ResultTask task : steps) {
            if (!task.getNode().isPassed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * A step is settled once its node has a verdict or an error message. With no steps, checkAll
     * gives true and the any-step mode gives false.
     */
    public final boolean checkSettled(boolean checkAll) {
        if (checkAll) {
            for (ResultTask task : steps) {
                if (!task.getNode().hasResult()) {
                    return false;
                }
            }
            return true;
        } else {
            for (ResultTask task : steps) {
                if (task.getNode().hasResult()) {
                    return true;
                }
            }
            return false;
        }
    }

    public final <T extends Task> T addTask(T task) {
        addSubTask(task);
        return task;
    }

    public final ResultTask addStep(CriteriaSpec spec) {
        return addNamedStep(spec != null ? spec.label : null, spec);
    }

    public final ResultTask addNamedStep(String name, CriteriaSpec spec) {
        ResultNode node = new ResultNode(spec);
        ResultTask task = new ResultTask(node);
        // The step is added before naming, so steps.size() already counts it: the third step of a
        // model named Scan, with no name or label, becomes Scan#3.
        steps.add(task);
        addSubTask(task);
        // Names are chosen in this order: the explicit name, then the spec label the node copied
        // in its constructor, then the generated one.
        if (name == null) {
            if (node.name == null) {
                node.name = getName() + "#" + steps.size();
            }
        } else {
            node.name = name;
        }
        task.setName(node.name);
        return task;
    }

    public void collectResults(List<ResultNode> results) {
        if (results == null) {
            return;
        }
        for (ResultTask task : steps) {
            ResultNode node = task.getNode();
            // Fills a missing node name from the task name. Nodes are appended to the caller's
            // list, and a null list is ignored.
            if (node.name == null) {
                node.name = task.getName();
            }
            results.add(node);
        }
    }

    public final ResultTask getStep(int stepIdx) {
        // An index out of range throws from ArrayList.get.
        return steps.get(stepIdx);
    }

    public final int getStepCount() {
        return steps.size();
    }
}
