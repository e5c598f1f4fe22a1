/*
 * Holds process models in insertion order and answers questions across all of them: lookup by
 * index, exact class or name, gathering every step's ResultNode, and pass/settle checks. Each
 * check stops at the first model that decides the answer. No model is run or changed here, except
 * that abortAll calls abort on each one.
 */
package com.ralmetro.ble.libcomx.ptmodel;

import java.util.ArrayList;
import java.util.List;

public final class ModelContainer {
    private ArrayList<ProcessModel> models = new ArrayList<>(32);

    public void abortAll() {
        for (ProcessModel model : models) {
            model.abort();
        }
    }

    public void addModel(ProcessModel model) {
        models.add(model);
    }

    public ProcessModel getModel(int index) {
        // A negative index is not caught here; it reaches ArrayList.get, which throws. An index
        // past the end gives null.
        if (index < models.size()) {
            return models.get(index);
        }
        return null;
    }

    public <T extends ProcessModel> T findByClass(Class<T> clazz) {
        if (clazz != null) {
            for (ProcessModel model : models) {
                // The match is on the exact class, so a subclass of clazz is not found; the first
                // match in insertion order wins.
                if (clazz.equals(model.getClass())) {
                    return (T) model;
                }
            }
        }
        return null;
    }

    /**
     * The result is cast unchecked to the caller's T, so a wrong type fails only where the caller
     * assigns or uses it.
     */
    public <T extends ProcessModel> T findByName(String name) {
        if (name != null) {
            for (ProcessModel model : models) {
                if (name.equals(model.getName())) {
                    return (T) model;
                }
            }
        }
        return null;
    }

    public int getModelCount() {
        return models.size();
    }

    public List<ResultNode> collectResults(List<ResultNode> results) {
        if (results == null) {
            // The new list is sized for about eight steps per model. A list that is passed in is
            // appended to, not cleared.
            results = new ArrayList<>(models.size() * 8);
        }
        for (ProcessModel model : models) {
            model.collectResults(results);
        }
        return results;
    }

    public boolean allPassed() {
        // An empty container, or one whose models have no steps, counts as passed.
        for (ProcessModel model : models) {
            if (!model.allPassed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * checkAll is passed on to each model: true requires every step of every model to have
     * settled, false at least one step of one model.
     */
    public boolean checkPassed(boolean checkAll) {
        if (checkAll) {
            for (ProcessModel model : models) {
                if (!model.checkSettled(checkAll)) {
                    return false;
                }
            }
            return true;
        } else {
            for (ProcessModel model : models) {
                if (model.checkSettled(false)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * True as soon as any model's isCancelled is false; an empty container gives false.
     */
    public boolean hasActive() {
        for (ProcessModel model : models) {
            if (!model.isCancelled()) {
                return true;
            }
        }
        return false;
    }
}
