/*
 * Shows a base image with a stack of SVGA animation views on top, one per function type, and plays
 * or hides each one on request. setSvgData stores the effect list and the device class. When the
 * list has changed, initSvgView rebuilds one hidden SVGAImageView per entry, tags it with its bean
 * and keys it in map by deviceFunctionType. showFunctionEffect looks up that view, toggles its
 * visibility and, when showing it, decodes its defaultPic from a URL or from assets and starts it.
 * The network callbacks rebuild the whole set from server entries or the bundled shoulder or waist
 * list, which leaves every effect hidden.
 */
package com.landanex.device.massager.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.NetworkUtils
import com.king.bluetooth.fastble.utils.BleLog
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.device.R
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlModePicRelateBean
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/**
 *    desc   : 设备控制页动效图
 */
class DeviceControlAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), NetworkUtils.OnNetworkStatusChangedListener {

    /**
     * Container that receives every SVGAImageView built by initSvgView; cleanSvgData empties it.
     */
    private var flSvg: FrameLayout? = null

    /**
     * 基础图
     */
    private var ivBasemap: ImageView? = null

    /**
     * 动画svg列表
     */
    private var svgAnimationList: List<DeviceControlModePicRelateBean> = ArrayList()

    /**
     * 动画句柄，key为功能类型
     */
    private val map: HashMap<String, SVGAImageView> = HashMap()
    private val showFunctionMap : ConcurrentHashMap<String, Boolean> = ConcurrentHashMap<String, Boolean>()

    /**
     * Picks the bundled list when there is no network; only setSvgData changes it, and only
     * together with a changed list.
     */
    private var deviceClass: String = ""


    /**
     * Only the layout is built here. initSvgView must not run from init, because
     * shoulderEffectList and waistEffectList are declared further down and are still unset while
     * this block runs.
     */
    init {
        initView()
    }

    private fun initSvgView() {
        // Rebuilding starts from an empty map and container, so each call replaces the earlier
        // views instead of adding to them.
        cleanSvgData()
        // With an empty svgAnimationList nothing is built, even without network, although the
        // bundled lists are not empty.
        if (CollectionUtils.isNotEmpty(svgAnimationList)) {
            // Connectivity is read once here; later changes reach this code only through
            // onConnected and onDisconnected.
            val connected = NetworkUtils.isConnected()
            if (connected) {
                svgAnimationList.forEach {
                    val svgImageView = SVGAImageView(context).apply {
                        visibility = GONE
                        tag = it
                    }
                    flSvg?.addView(svgImageView)
                    // A later entry with the same deviceFunctionType takes over the map slot, but
                    // the earlier view stays in flSvg.
                    map[it.deviceFunctionType] = svgImageView
                }
            } else {
                // 无网络时使用本地动效
                val list: ArrayList<DeviceControlModePicRelateBean> =
                    if (deviceClass.indexOf("腰部") != -1) waistEffectList else shoulderEffectList
                // The bundled entries hold plain file names, so showFunctionEffect sends them to
                // decodeFromAssets. For example, FUNCTION_TYPE_PULSE maps to waist_pulse.svga when
                // deviceClass contains 腰部, and to shoulder_pulse.svga otherwise.
                list.forEach {
                    val svgImageView = SVGAImageView(context).apply {
                        visibility = GONE
                        tag = it
                    }
                    flSvg?.addView(svgImageView)
                    map[it.deviceFunctionType] = svgImageView
                }
            }
        }
    }

    private fun initView() {
        // The shared parser is set up with this context here, before showFunctionEffect calls
        // shareParser() to decode.
        SVGAParser.shareParser().init(context)
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_device_control_animat, null)
        // 基础背景
        ivBasemap = inflate.findViewById(R.id.iv_basemap)
        // svg动画容器
        flSvg = inflate.findViewById(R.id.fl_svg)
        // The layout is inflated without a parent, so its size comes from the MATCH_PARENT params
        // given here.
        addView(inflate, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * 清理数据
     */
    fun cleanSvgData() {
        // Every handle gets stopAnimation() before map and flSvg are emptied, so no old view is left behind
        // once this returns.
        map.values.forEach {
            it.stopAnimation()
        }
        map.clear()
        flSvg?.removeAllViews()
    }

    /**
     * Both network callbacks rebuild from the stored list, which stops and drops every effect;
     * showFunctionEffect has to be called again to show one.
     */
    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        initSvgView()
    }

    override fun onDisconnected() {
        initSvgView()
    }

    fun setBackgroundPic(picUrl: String) {
        // ivBasemap is assigned in initView during construction, before any caller can reach this
        // method.
        ImageLoadUtils.loadImage(context, ivBasemap!!, picUrl)
    }

    fun setSvgData(svgList: List<DeviceControlModePicRelateBean>, deviceClass: String) {
        // Only a list that CollectionUtils.isEqualCollection reports as different triggers a
        // rebuild; a new deviceClass with an equal list is ignored, and the old class stays.
        if (!CollectionUtils.isEqualCollection(svgAnimationList, svgList)) {
            BleLog.e("动效图初始化:${GsonUtils.toJson(svgList)}，deviceClass:$deviceClass")
            svgAnimationList = svgList
            this.deviceClass = deviceClass
            initSvgView()
        }
    }

    fun showDeviceScanEffect(show: Boolean) {
        // The key check skips the call and its log line when no effect is registered under this
        // name; showFunctionEffect itself would do nothing for it.
        if (map.containsKey("设备扫描图")) {
            showFunctionEffect("设备扫描图", show)
        }
    }

    fun showFunctionEffect(functionType: String, show: Boolean) {
        BleLog.e("设置动效：functionType:$functionType，是否显示:$show")
        // An unknown function type finds no view, and the method returns without any change.
        val svgImageView = map[functionType]
        if (svgImageView != null) {
            // Hiding only sets GONE; stopAnimation is not called here.
            svgImageView.visibility = if (show) VISIBLE else GONE
            if (svgImageView.visibility == VISIBLE) {
                // initSvgView set the tag to the bean, so every view in map carries one.
                val modelBean = svgImageView.tag as DeviceControlModePicRelateBean
                val parser = SVGAParser.shareParser()
                // A defaultPic starting with "http" is loaded as a URL. Anything else, such as the
                // bundled names like "shoulder_pulse.svga", is passed to parser.decodeFromAssets.
                if (modelBean.defaultPic.startsWith("http") || modelBean.defaultPic.startsWith("https")) {
                    parser.decodeFromURL(URL(modelBean.defaultPic), object :
                        SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            // The result is applied and startAnimation() called only when isAnimating is false. onError
                            // does nothing, so a failed load leaves the view visible with its
                            // previous item.
                            if (!svgImageView.isAnimating) {
                                svgImageView.setVideoItem(videoItem)
                                svgImageView.startAnimation()
                            }
                        }
                        override fun onError() {}
                    })
                } else {
                    parser.decodeFromAssets(modelBean.defaultPic, object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            if (!svgImageView.isAnimating) {
                                svgImageView.setVideoItem(videoItem)
                                svgImageView.startAnimation()
                            }
                        }

                        override fun onError() {}
                    })
                }
            }
        }
    }

    /**
     * Bundled fallback for device classes that do not contain 腰部; both hot compress keys share one
     * asset.
     */
    private val shoulderEffectList: ArrayList<DeviceControlModePicRelateBean> =
        arrayListOf<DeviceControlModePicRelateBean>(
            DeviceControlModePicRelateBean(
                deviceFunctionType = FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key,
                defaultPic = "shoulder_hotcompress.svga"
            ), DeviceControlModePicRelateBean(
                deviceFunctionType = FunctionType.FUNCTION_TYPE_HOT_COMPRESS_1.key,
                defaultPic = "shoulder_hotcompress.svga"
            ), DeviceControlModePicRelateBean(
                deviceFunctionType = FunctionType.FUNCTION_TYPE_PULSE.key,
                defaultPic = "shoulder_pulse.svga"
            )
        )

    /**
     * Bundled fallback for device classes that contain 腰部; FUNCTION_TYPE_HOT_COMPRESS_1 still uses
     * the shoulder asset.
     */
    private val waistEffectList: ArrayList<DeviceControlModePicRelateBean> =
        arrayListOf<DeviceControlModePicRelateBean>(
            DeviceControlModePicRelateBean(
                deviceFunctionType = FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key,
                defaultPic = "waist_hotcompress.svga"
            ), DeviceControlModePicRelateBean(
                deviceFunctionType = FunctionType.FUNCTION_TYPE_HOT_COMPRESS_1.key,
                defaultPic = "shoulder_hotcompress.svga"
            ), DeviceControlModePicRelateBean(
                deviceFunctionType = FunctionType.FUNCTION_TYPE_PULSE.key,
                defaultPic = "waist_pulse.svga"
            )
        )
}
