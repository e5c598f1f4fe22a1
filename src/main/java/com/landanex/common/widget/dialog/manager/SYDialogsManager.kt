package com.landanex.common.widget.dialog.manager

import com.landanex.common.widget.dialog.SYDialog
import java.util.LinkedList

/**
 * Shows queued dialogs one at a time: the next one opens when the one on screen is dismissed.
 */
class SYDialogsManager private constructor() {
    private val queue = LinkedList<DialogWrapper>()
    private var showing = false

    @Synchronized
    fun requestShow(dialogWrapper: DialogWrapper) {
        queue.add(dialogWrapper)
        if (!showing) showNext()
    }

    @Synchronized
    private fun showNext() {
        val next = queue.poll()
        if (next == null) {
            showing = false
            return
        }
        showing = true
        try {
            next.dialog.setOnDismissed { showNext() }
            next.dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
            showNext()
        }
    }

    companion object {
        private val sInstance by lazy { SYDialogsManager() }

        @JvmStatic
        fun getInstance(): SYDialogsManager = sInstance
    }
}
