package com.selvobex.skg.exdevice

import android.os.Handler
import android.os.Looper
import com.selvobex.skg.exdevice.protocol.ExProtocol
import java.util.LinkedList

/**
 * 命令队列: 一次只发送一条命令, 收到应答或超时后再发送下一条; 其余的帧交给协议作为设备上报处理.
 */
class BluetoothTransfer(private val protocol: ExProtocol<*, *>) {

    private var sender: ((ByteArray) -> Unit)? = null
    private val queue = LinkedList<BleTask<*>>()
    private var current: BleTask<*>? = null
    private var running = false
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = Runnable {
        val task = synchronized(this) { current.also { current = null } }
        task?.timeout()
        next()
    }

    fun setSender(sender: (ByteArray) -> Unit) {
        this.sender = sender
    }

    fun start() {
        running = true
        next()
    }

    fun stop() {
        running = false
        handler.removeCallbacks(timeoutRunnable)
        synchronized(this) {
            queue.clear()
            current = null
        }
    }

    fun addTask(task: BleTask<*>) {
        synchronized(this) { queue.add(task) }
        next()
    }

    fun onReceive(data: ByteArray) {
        val frame = protocol.parseAny(data) ?: return
        val task = synchronized(this) {
            current?.takeIf { it.accept(frame) }?.also {
                handler.removeCallbacks(timeoutRunnable)
                current = null
            }
        }
        if (task != null) {
            next()
        } else {
            protocol.reportAny(frame)
        }
    }

    private fun next() {
        val task = synchronized(this) {
            if (!running || current != null) return
            current = queue.poll()
            current?.also { handler.postDelayed(timeoutRunnable, it.timeoutMillis) }
        } ?: return
        sender?.invoke(task.data)
    }
}
