package com.landanex.business

import android.Manifest
import android.hardware.Camera
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.huawei.hms.ml.scan.HmsScanBase
import com.landanex.business.activity.BaseScanActivity
import com.landanex.common.base.BaseApplication
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.main.host.ShadowARouterClassUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera

/** J-B2: a QR code seen in a camera preview frame is decoded and handed to the scan screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowARouterClassUtils::class])
class ScanTest {

    class RecordingScanActivity : BaseScanActivity<BaseViewModel>() {
        val results = mutableListOf<HmsScanBase?>()
        override fun onScanResult(markResult: HmsScanBase?) {
            results.add(markResult)
        }
    }

    /** An NV21 preview frame (width x height) showing the QR code of text on white. */
    private fun frame(text: String, width: Int, height: Int): ByteArray {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height, height)
        val nv21 = ByteArray(width * height * 3 / 2) { 128.toByte() }
        val left = (width - height) / 2
        for (y in 0 until height) for (x in 0 until width) {
            val dark = x - left in 0 until height && matrix[x - left, y]
            nv21[y * width + x] = (if (dark) 16 else 235).toByte()
        }
        return nv21
    }

    @Test
    fun qrCodeInCameraFrameReachesTheScanScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        val activity = Robolectric.buildActivity(RecordingScanActivity::class.java).setup().get()
        val camera = Camera.open()
        camera.parameters = camera.parameters.apply { setPreviewSize(320, 240) }
        val text = "https://app.vendor.example/qrCodeDownload?s7&AABBCCDDEEFF&k1"

        activity.remoteView!!.onPreviewFrame(frame(text, 320, 240), camera)

        assertEquals(listOf(text), activity.results.map { it?.originalValue })
    }
}
