package com.landanex.common.ext.upload

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/**
 * 带上传进度的请求体：写出时在主线程回调已写字节数
 */
class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val progressListener: ProgressRequestListener
) : RequestBody() {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun contentType(): MediaType? = requestBody.contentType()

    override fun contentLength(): Long = requestBody.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(sink).buffer()
        requestBody.writeTo(countingSink)
        countingSink.flush()
    }

    private inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        private var bytesWritten = 0L
        private var contentLength = -1L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            if (contentLength < 0) {
                contentLength = contentLength()
            }
            bytesWritten += byteCount
            val written = bytesWritten
            val total = contentLength
            mainHandler.post {
                progressListener.onRequestProgress(written, total, written == total)
            }
        }
    }

    interface ProgressRequestListener {
        fun onRequestProgress(bytesWritten: Long, contentLength: Long, done: Boolean)
    }
}
