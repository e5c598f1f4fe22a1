/*
 * Runs a suspend block and hands any Throwable it throws to the error callback instead of
 * rethrowing it.
 */
package com.landanex.device.massager.base

import kotlinx.coroutines.CoroutineScope

class LaunchRunner(
        private val block: suspend () -> Unit,
        private val error: suspend (Throwable) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            block()
        } catch (it: Throwable) {
            error(it)
        }
    }
}
