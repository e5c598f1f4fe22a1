/*
 * Declares no members; implementing it only adds a testable type.
 */
package com.ralmetro.ble.libcomx.task;

public interface TaskMarker {
}
