/*
 * Shows a background picture with a stack of SVGA animation views layered over it, one view per
 * animation bean, looked up by the bean's deviceFunctionType. setSvgData rebuilds the stack only
 * when the new list differs from the current one. showFunctionEffect then shows or hides one view;
 * when showing, it decodes that bean's SVGA asset with the shared parser and starts playback once
 * decoding completes. Network connect and disconnect callbacks also rebuild the stack, which stops
 * and removes any running effects. The constructor runs initView first, so the image and container
 * views exist before any setter is called.
 */
package com.landanex.device.massager.devices.newTechniqueMall.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.NetworkUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueManager
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlModePicRelateBean

class DeviceControlAnimationView :LinearLayout,NetworkUtils.OnNetworkStatusChangedListener {


    private var ivBasemap: ImageView? = null
    private var flSvg: FrameLayout? = null

    /**
     * Holds the last list passed to setSvgData; setSvgData compares it by content, so passing an
     * equal list again leaves the running views untouched.
     */
    private  var svgAnimationList: List<DeviceControlModePicRelateBean> = arrayListOf<DeviceControlModePicRelateBean>()
    private val map: MutableMap<String, SVGAImageView> = HashMap()


    constructor(context: Context) : this(context,null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr,0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        initView()
    }


    private fun initSvgView(){
        // Each rebuild starts with cleanSvgData, so old views are stopped and removed before any
        // new views are added.
        cleanSvgData()
        if(CollectionUtils.isNotEmpty(svgAnimationList)){
            for (bean in svgAnimationList) {
                val svgImageView = SVGAImageView(context)
                // New views start hidden. Their tag holds their bean, which showFunctionEffect
                // reads back to find the asset to decode.
                svgImageView.visibility = View.GONE
                svgImageView.tag = bean
                flSvg?.addView(svgImageView)
                // A duplicate deviceFunctionType overwrites the earlier map entry, but both views
                // stay inside flSvg.
                map[bean.deviceFunctionType] = svgImageView
            }
        }
    }

    private fun initView() {
        val parser = SVGAParser.shareParser()
        // The shared parser gets the context here, before showFunctionEffect calls
        // decodeFromAssets on it.
        parser.init(context);


        // The layout is inflated with no parent, so its size comes from the LayoutParams given to
        // addView below.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_device_control_animat, null)
        ivBasemap = rootView.findViewById<ImageView?>(R.id.iv_basemap)
        flSvg = rootView.findViewById<FrameLayout?>(R.id.fl_svg)

        this.addView(rootView,LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * 清空所有方案数据
     */
    fun cleanSvgData() {
        for ( item in map.values) {
            // Playback is stopped before the references to the views are dropped.
            item.stopAnimation()
        }
        map.clear()
        flSvg?.removeAllViews()
    }

    override fun onConnected(type: NetworkUtils.NetworkType?) {
        // Connecting and disconnecting both rebuild the stack from the current list, which hides
        // every effect.
        initSvgView()
    }

    override fun onDisconnected() {
        initSvgView()
    }

    /**
     * 设置背景图
     */
    fun setBackgroundPic(picUrl:String) {
        // The picture name becomes a ".png" asset path and is loaded as a bitmap; the non-null
        // assertion relies on initView having run.
        val url = TechniqueManager.getInstance().getImagePath(picUrl, ".png")
        ivBasemap!!.setImageBitmap( ResourceUtils.getAssetsBitmap(url))
    }

    /**
     * 设置 svg 数据
     */
    fun setSvgData(svgList:List<DeviceControlModePicRelateBean>){
        if(!CollectionUtils.isEqualCollection(svgAnimationList, svgList)){
            svgAnimationList = svgList
            initSvgView()
        }
    }

    /**
     * 展示按摩头扫描效果
     */
    fun showDeviceScanEffect(showEffect: Boolean) {
        // Uses a fixed scan key; nothing happens if no bean with that type was supplied.
        if (map.containsKey("\u8bbe\u5907\u626b\u63cf\u56fe")) {
            showFunctionEffect("\u8bbe\u5907\u626b\u63cf\u56fe", showEffect)
        }
    }

    /**
     * 展示功能启动效果
     */
    fun showFunctionEffect(functionType:String,showEffect: Boolean){
        // An unknown functionType returns without any change.
        val view: SVGAImageView = map[functionType]?:return
        view.let {
            view.visibility = if (showEffect) VISIBLE else GONE
            // Hiding stops here; only the visible case decodes and plays.
            if (view.visibility != VISIBLE) return
            val bean = view.tag as DeviceControlModePicRelateBean
            val parser = SVGAParser.shareParser()
            // The asset path comes from bean.defaultPic; onError does nothing, so the view stays
            // visible without new content.
            val route = TechniqueManager.getInstance().getSvgaPath(bean.defaultPic)
            parser.decodeFromAssets(route, object : SVGAParser.ParseCompletion {
                override fun onError() {
                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // Decoding completes asynchronously; the item is applied only when isAnimating is
                    // false at that moment.
                    if (!view.isAnimating) {
                        view.videoItem = videoItem
                        view.startAnimation()
                    }
                }
            })
        }
    }

}
