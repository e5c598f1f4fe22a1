package com.landanex.business

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Camera
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.huawei.hms.ml.scan.HmsScanBase
import com.landanex.business.activity.BaseScanActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** J-B2: a QR code picked from the album is decoded and handed to the scan screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanTest {

    class RecordingScanActivity : BaseScanActivity<BaseViewModel>() {
        val results = mutableListOf<HmsScanBase?>()
        override fun onScanResult(markResult: HmsScanBase?) {
            results.add(markResult)
        }
    }

    @Before
    fun camera() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
    }

    private fun pickFromAlbum(png: ByteArray): RecordingScanActivity {
        val activity = Robolectric.buildActivity(RecordingScanActivity::class.java).setup().get()
        val uri = Uri.parse("content://media/external/images/media/42")
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))
        activity.findViewById<View>(R.id.imgBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        return activity
    }

    private fun png(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    @Test
    fun qrCodeFromAlbumIsDecoded() {
        val text = "https://app.vendor.example/qrCodeDownload?s7&AABBCCDDEEFF&k1"
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (y in 0 until 300) for (x in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)

        val activity = pickFromAlbum(png(bitmap))

        assertEquals(text, activity.results.single()!!.originalValue)
    }

    @Test
    fun pictureWithoutCodeReportsNoResult() {
        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }

        val activity = pickFromAlbum(png(blank))

        assertNull(activity.results.single())
    }
}
