/*
 * Signals that data sync is complete, with an optional string that stays empty when built without
 * arguments.
 */
package com.king.bluetooth.r6.event

class R6DataSyncCompleteEvent() {
    var data:String = ""

    constructor(data: String) : this() {
        this.data = data
    }

    companion object {
        const val KEY_R6_DATA_SYNC_COMPLETE = "key_r6_data_sync_complete"
    }
}
