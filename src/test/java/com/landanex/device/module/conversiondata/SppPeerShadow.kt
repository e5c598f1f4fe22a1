package com.landanex.device.module.conversiondata

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothSocket
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.io.PipedOutputStream

/**
 * Robolectric does not shadow createInsecureRfcommSocketToServiceRecord (the call fastble's SPP
 * connect makes). This shadow hands out a shadowed BluetoothSocket and joins it to the SPP
 * stand-in registered for the device's address: each write the app makes goes to the stand-in's
 * onWrite whole, bytes the stand-in sends arrive on the app's input stream.
 */
@Implements(BluetoothDevice::class)
class SppPeerShadow : ShadowBluetoothDevice() {
    @RealObject
    lateinit var device: BluetoothDevice

    @Implementation
    protected fun createInsecureRfcommSocketToServiceRecord(uuid: UUID): BluetoothSocket {
        val socket = Shadow.newInstanceOf(BluetoothSocket::class.java)
        peers[device.address]?.let { start(socket, it) }
        return socket
    }

    class Peer(val onWrite: (ByteArray) -> Unit, val bindSend: ((ByteArray) -> Unit) -> Unit)

    companion object {
        val peers = ConcurrentHashMap<String, Peer>()

        private fun start(socket: BluetoothSocket, peer: Peer) {
            val shadow = Shadow.extract<ShadowBluetoothSocket>(socket)
            val toApp = shadow.inputStreamFeeder
            // Each write the app makes reaches the stand-in whole (a pipe would split a message
            // where its ring buffer wraps); one thread hands them over and sends the replies.
            val writes = LinkedBlockingQueue<ByteArray>()
            shadow.setOutputStream(object : PipedOutputStream() {
                override fun write(b: ByteArray, off: Int, len: Int) { writes.put(b.copyOfRange(off, off + len)) }
                override fun write(b: Int) { writes.put(byteArrayOf(b.toByte())) }
                override fun flush() {}
                override fun close() {}
            })
            val thread = Thread {
                peer.bindSend { bytes ->
                    try {
                        toApp.write(bytes)
                        toApp.flush()
                    } catch (e: IOException) {
                    }
                }
                while (true) {
                    val chunk = writes.take()
                    try {
                        peer.onWrite(chunk)
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }
                }
            }
            thread.isDaemon = true
            thread.start()
        }
    }
}
