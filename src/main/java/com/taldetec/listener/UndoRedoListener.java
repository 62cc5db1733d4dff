/*
 * Single no-argument callback signalling that undo and redo should be disabled.
 */
package com.taldetec.listener;

public interface UndoRedoListener {
    public void onUndoRedoDisable();

}
