package com.landanex.common.widget.dialog.manager

import com.landanex.common.widget.dialog.SYDialog

/**
 * A dialog waiting in SYDialogsManager's queue.
 */
class DialogWrapper(val dialog: SYDialog.Builder)
