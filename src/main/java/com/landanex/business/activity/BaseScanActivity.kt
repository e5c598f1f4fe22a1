/*
 * Provides a base scanning screen that embeds an HMS scan view in a centred square frame and hands
 * decoded codes to subclasses through onScanResult. Camera permission controls the live view.
 * onStart either attaches and starts the view, or opens a dialog that leads to a permission
 * request and, on refusal, to the app settings page. A picture picked from the gallery is decoded
 * through ScanUtil. Both that path and the live path pass onScanResult the first result or null.
 * Subclasses customise the screen through rewriteScanTip, onRightClick, onScanTipClick and the
 * button and tip setters.
 */
package com.landanex.business.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import com.landanex.business.R
import com.landanex.business.databinding.ActivityScanBinding
import com.landanex.common.base.activity.BaseActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import java.io.IOException

/**
 * <pre>
 *     desc : 扫码基类
 * </pre>
 */
abstract class BaseScanActivity<VM : BaseViewModel> :
    BaseActivity<VM, ActivityScanBinding>() {
    /**
     * 扫描取景框宽, 单位: dp
     */
    private val SCAN_FRAME_SIZE = 240
    /**
     * Built in initView; every later use goes through ?. so calls made before initView do nothing.
     */
    var remoteView: RemoteView? = null

    /**
     * 手机的屏幕宽度
     */
    var mScreenWidth = 0

    /**
     * 手机的屏幕高度
     */
    var mScreenHeight = 0
    /**
     * Request code for the app settings screen. onActivityResult only reacts to
     * REQUEST_CODE_PHOTO, so coming back from settings is handled by the permission check in
     * onStart instead.
     */
    private val OPEN_READ_EXTERNAL_STORAGE = 3
    private val cameraPermiss = arrayOf(
        Manifest.permission.CAMERA
    )

    override fun initView(savedInstanceState: Bundle?) {
        // 取得屏幕的分辨率的密度
        val density = resources.displayMetrics.density
        mScreenWidth = resources.displayMetrics.widthPixels
        mScreenHeight = resources.displayMetrics.heightPixels
        // 按照px的形式设置扫码区域
        val scanFrameSize_px = (SCAN_FRAME_SIZE * density).toInt()
        val rect = Rect()
        rect.left = mScreenWidth / 2 - scanFrameSize_px / 2
        rect.right = mScreenWidth / 2 + scanFrameSize_px / 2
        rect.top = mScreenHeight / 2 - scanFrameSize_px / 2
        rect.bottom = mScreenHeight / 2 + scanFrameSize_px / 2

        //2.初始化扫描视图，构建RemoteView
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build()
        // The flash button is only ever made visible here, when the callback passes true; nothing
        // in this class hides it again.
        remoteView?.setOnLightVisibleCallback {
            if (it) {
                findViewById<ImageView>(R.id.flushBtn)?.visibility = View.VISIBLE
            }
        }

        //3.为视图绑定扫描结果回调
        remoteView?.setOnResultCallback { result ->
            //判断是否有扫描结果
            if (result != null && result.size > 0 && result[0] != null && !TextUtils.isEmpty(result[0].originalValue)) {
                "initView: 扫描结果返回 ${result[0].originalValue}"
                onScanResult(result[0])
            }else{
                onScanResult(null)
            }
        }

        //4.为视图绑定生命周期
        remoteView?.onCreate(savedInstanceState)
        // Applied after the view setup, so a subclass text replaces the layout's default tip,
        // while null keeps it.
        rewriteScanTip()?.let { setScanTip(it) }
    }

    override fun layoutId(): Int {
        return R.layout.activity_scan
    }

    override fun createObserver() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled pick, or any other request code, produces no onScanResult call at all.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PHOTO) {
            val photo: Bitmap
            val contentResolver = contentResolver
            val uri = intent?.data
            // If the bitmap cannot be read, the IOException is printed and onScanResult is
            // called with null.
            try {
                //获取媒体路径
                photo = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                //启动图片解码
                val options = HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
                val result = ScanUtil.decodeWithBitmap(this, photo, options)
                if (result != null && result.size > 0 && result[0] != null && !TextUtils.isEmpty(result[0].originalValue)) {
                    "onActivityResult: 扫描结果返回 ${result[0].originalValue}"
                    onScanResult(result[0])
                }else{
                    onScanResult(null)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                onScanResult(null)
            }
        }
    }

    override fun initListener() {
        // One handler serves all five views and dispatches on the clicked view's id.
        setOnclickNoRepeat(
            findViewById<ImageView>(R.id.backImg),
            findViewById<ImageView>(R.id.ivMore),
            findViewById<ImageView>(R.id.imgBtn),
            findViewById<ImageView>(R.id.flushBtn),
            findViewById<TextView>(R.id.tvScanTip)
        ) {
            when (it.id) {
                R.id.backImg -> {
                    finish()
                }
                R.id.tvScanTip -> {
                    onScanTipClick()
                }
                R.id.ivMore -> {
                    onRightClick()
                }
                R.id.imgBtn -> {
                    //6.拉起图库
                    val pickIntent = Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    startActivityForResult(pickIntent, REQUEST_CODE_PHOTO)
                }

                R.id.flushBtn -> {
                    // The flash can only be toggled with camera permission; without it the first
                    // permission dialog is shown instead.
                    if (XXPermissions.isGranted(this, cameraPermiss)) {
                        // When lightStatus reports true, the light is switched and img[1] is
                        // shown; otherwise it is switched and img[0] is shown.
                        if (remoteView?.lightStatus == true) {
                            remoteView?.switchLight()
                            findViewById<ImageView>(R.id.flushBtn).setImageResource(img[1])
                        } else {
                            remoteView?.switchLight()
                            findViewById<ImageView>(R.id.flushBtn).setImageResource(img[0])
                        }
                    }else{
                        showFirstPermissionsDialog()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //8.调用RemoteView的对应生命周期函数，对视图生命周期进行管理
        remoteView?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The scan view is paused and resumed only while camera permission is held, matching
        // onStart, which starts it only in that case.
        if (XXPermissions.isGranted(this, cameraPermiss)) {
            remoteView?.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (XXPermissions.isGranted(this, cameraPermiss)) {
            remoteView?.onResume()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the settings page with permission now granted
        // opens the scan without another request.
        if(XXPermissions.isGranted(this, cameraPermiss)){
            openScan()
        }else{
            showFirstPermissionsDialog()
        }
    }

    override fun onStop() {
        super.onStop()
        // Unlike onPause and onResume, onStop is forwarded whether or not permission is held.
        remoteView?.onStop()
    }

    /**
     * Receives the first decoded result, or null when nothing usable was decoded or the picked
     * image could not be read.
     */
    abstract fun onScanResult(markResult:HmsScanBase?)

    /**
     * Index 0 is used after switching from the off state and index 1 after switching from the on
     * state (see the flash branch in initListener).
     */
    private val img = intArrayOf(R.drawable.icon_light_on_white_88, R.drawable.icon_light_off_white_88)

    /**
     * 初始化组件
     */
    private fun openScan() {
        // The child-count check keeps repeated onStart calls from adding remoteView a second time.
        // Adding a view that already has a parent throws IllegalStateException.
        if (findViewById<FrameLayout>(R.id.rim).childCount == 0) {
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            findViewById<FrameLayout>(R.id.rim).addView(remoteView, layoutParams)
        }
        remoteView?.onStart()
    }

    fun setLeftBtnVisibility(visibility:Boolean){
        findViewById<ImageView>(R.id.backImg).visibility = if(visibility) View.VISIBLE else View.GONE
    }
    fun setLeftBtnResources(resources:Int){
        findViewById<ImageView>(R.id.backImg).setImageDrawable(ResourceUtils.getDrawable(resources))
    }

    fun setRightBtnVisibility(visibility:Boolean){
        findViewById<ImageView>(R.id.ivMore).visibility = if(visibility) View.VISIBLE else View.GONE
    }
    fun setRightBtnResources(resources:Int){
        findViewById<ImageView>(R.id.ivMore).setImageDrawable(ResourceUtils.getDrawable(resources))
    }

    fun setPhotoBtnVisibility(visibility:Boolean){
        findViewById<ImageView>(R.id.imgBtn).visibility = if(visibility) View.VISIBLE else View.GONE
    }

    fun setFloodlightBtnVisibility(visibility:Boolean){
        findViewById<ImageView>(R.id.flushBtn).visibility = if(visibility) View.VISIBLE else View.GONE
    }

    fun setScanTip(msg:String){
        findViewById<TextView>(R.id.tvScanTip).text = msg
    }

    /**
     * Only the underline flag is added or removed; the other paint flags are kept.
     */
    fun setScanTipUnderline(flag:Boolean){
        // Setting the bit with or and clearing it with and of the inverted mask leaves every other
        // paint flag unchanged.
        if(flag){
            findViewById<TextView>(R.id.tvScanTip).paint.flags = findViewById<TextView>(R.id.tvScanTip).paint.flags or Paint.UNDERLINE_TEXT_FLAG
            findViewById<TextView>(R.id.tvScanTip).paint.isAntiAlias = true
        }else{
            findViewById<TextView>(R.id.tvScanTip).paint.flags = findViewById<TextView>(R.id.tvScanTip).paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
            findViewById<TextView>(R.id.tvScanTip).paint.isAntiAlias = true
        }
    }

    private fun setPermissions() {
        XXPermissions.with(this)
                .permission(cameraPermiss)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        isAll: Boolean
                    ) {
                        // isAll is true only when every requested permission was granted; a
                        // partial grant leads to the settings dialog instead of the scan.
                        if (isAll) {
                            openScan()
                        } else {
                            showPermissionsDialog(getString(R.string.c_permiss_14))
                        }
                    }

                    // After a denial the settings dialog is shown, from which the user can grant
                    // the permission by hand or leave the screen.
                    override fun onDenied(
                        permissions: MutableList<String>,
                        isNever: Boolean
                    ) {
                        super.onDenied(permissions, isNever)
                        if (isNever) {
                            showPermissionsDialog(getString(R.string.c_permiss_15))
                        } else {
                            showPermissionsDialog(getString(R.string.c_permiss_15))
                        }
                    }

                })
    }
    /**
     * 显示权限设置弹框
     */
    private fun showFirstPermissionsDialog() {
        // The right button starts the permission request. The left button closes the screen, so
        // the user cannot stay here without deciding.
        val msg = getString(R.string.qr_code_3)
        val msg2 = getString(R.string.c_dialog_30)
        DialogUtils.showDialogTip(this,
            content = msg,
            rightListener = object :
                DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, v: IDialog) {
                    setPermissions()
                }
            },
            rightBtnStr = msg2,
            leftListener = object :
                DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, v: IDialog) {
                    finish()
                }
            })
    }

    /**
     * 显示权限设置弹框
     */
    private fun showPermissionsDialog(msg: String) {
        DialogUtils.showDialogTip(this,
            content = msg,
            rightListener = object :
                DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, v: IDialog) {
                    val localIntent = Intent()
                    // Opens this app's details page in the system settings; the package: URI
                    // selects which app is shown.
                    localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    localIntent.data = Uri.parse("package:" + AppUtils.getInstance(this@BaseScanActivity)
                        .getPackageName())
                    startActivityForResult(localIntent, OPEN_READ_EXTERNAL_STORAGE)
                }
            },
            leftListener = object :
                DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, v: IDialog) {
                    finish()
                }
            })
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().init()
    }

    open fun onRightClick(){

    }

    open fun onScanTipClick(){

    }

    /**
     * 子类可替换扫码提示文字，返回 null 保留默认提示
     */
    open fun rewriteScanTip(): String? = null
    companion object {
        const val SCAN_RESULT = "scanResult"
        const val REQUEST_CODE_PHOTO = 0X1113
    }
}
