/*
 * Holds the massager module's device state in one process-wide object. It picks a controller
 * layout and a mode-icon list for each model by exact Bluetooth name. It keeps in-memory maps of
 * bound and connected devices keyed by MAC, a two-way lookup between command bytes and recipe ids,
 * and the scan result list. Adding a bound device runs in a fixed order: it may overwrite the
 * protocol list, then it classifies the technique mode, then it may register the device with
 * DeviceBusinessManager, and only then stores it. removeBoundDevice undoes that registration. Only
 * the last connected MAC is persisted, through MmkvUtil; the rest lives only in memory.
 */
package com.landanex.device.massager.devices

import androidx.collection.ArrayMap
import com.king.bluetooth.protocol.neck.bean.VoiceVibrateInfo
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.common.enums.DeviceJumpPageType
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.MmkvUtil
import com.landanex.common.utils.NewArchitectureUtil
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.R
import com.landanex.device.gather.enums.DeviceTechniqueModeType
import com.landanex.device.massager.bean.AddSearchResult
import com.landanex.device.massager.bean.BtVoiceVibrateInfo
import com.landanex.device.massager.bean.DeviceControllerInfo
import com.landanex.device.massager.bean.DeviceRunParamsInDTO
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.ModeInfo
import com.landanex.device.massager.bean.UserDevice
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.util.NewArchitectureDataUtil
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.business.device.util.DeviceBusinessLog

/**
 * Because this is an object, every field is shared by all callers. The getters for the maps and
 * the scan list return the live instances, so changes made through them change this state
 * directly.
 */
object DeviceHelper {
    //蓝牙连接成功后的蓝牙名称
    var nowDeviceModel: String = ""

    //扫描列表数据
    private val mBleScanResultList: MutableList<AddSearchResult> = ArrayList()

    var btVoiceMode: BtVoiceVibrateInfo? = null

    /**
     * Each value is minutes multiplied by 60: 900, 1200 and 1800. Every controller built below
     * uses the 20-minute value, 1200.
     */
    const val COUNT_DOWN_DURATION_15 = 15 * 60
    const val COUNT_DOWN_DURATION_20 = 20 * 60
    const val COUNT_DOWN_DURATION_30 = 30 * 60

    /**
     *已绑定的设备
     */
    private val boundDevicesMap: ArrayMap<String, UserDeviceBean> by lazy { ArrayMap() }

    /**
     *已连接的设备
     */
    private val connectedDevicesMap: ArrayMap<String, UserDeviceBean> by lazy { ArrayMap() }

    /**
     * K5
     */
    private fun skgK5Controller(): DeviceControllerInfo {
        // Uses the same four labels and selectors as K5-2 and K6-1(S). K5 and K6-1(S) are the only
        // layouts here that set isAddClockDial to true.
        return DeviceControllerInfo(
            COUNT_DOWN_DURATION_20,
            R.drawable.panel_bg2,
            title = ResourceUtils.getString(R.string.d_controller_12),
            subTitle = ResourceUtils.getString(R.string.d_controller_13),
            modeInfo1 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_87),
                R.drawable.btn_an_mode_selector
            ),
            modeInfo2 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_88),
                R.drawable.btn_rou_mode_selector
            ),
            modeInfo3 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_89),
                R.drawable.btn_qiao_mode_selector
            ),
            modeInfo4 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_90),
                R.drawable.btn_synthesize_mode_selector
            ),
            isAddClockDial = true
        )
    }

    /**
     * Icons follow the same an, rou, qiao, synthesize order as the controller's selectors, so
     * entry i pairs with modeInfo(i+1).
     */
    private fun skgK5ModeDrawable(): List<Int> = mutableListOf<Int>().apply {
        add(R.drawable.ic_an)
        add(R.drawable.ic_rou)
        add(R.drawable.ic_qiao)
        add(R.drawable.ic_synthesize)
    }

    /**
     * K6
     */
    private fun skgK6Controller(): DeviceControllerInfo {
        // Also the layout returned for null or unrecognised names in getDeviceController.
        return DeviceControllerInfo(
            COUNT_DOWN_DURATION_20,
            R.drawable.panel_bg2,
            title = ResourceUtils.getString(R.string.d_controller_12),
            subTitle = ResourceUtils.getString(R.string.d_controller_13),
            modeInfo1 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_4),
                R.drawable.btn_intelligence_mode_selector
            ),
            modeInfo2 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_5),
                R.drawable.btn_relieve_mode_selector
            ),
            modeInfo3 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_6),
                R.drawable.btn_vitality_mode_selector
            ),
            modeInfo4 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_7),
                R.drawable.btn_powerful_mode_selector
            ),
            isAddClockDial = false
        )
    }

    /**
     * Also the fallback list for every name getModeDrawable does not list.
     */
    private fun skgK6ModeDrawable(): List<Int> {
        return mutableListOf<Int>().apply {
            add(R.drawable.ic_intelligence)
            add(R.drawable.ic_relieve)
            add(R.drawable.ic_vitality)
            add(R.drawable.ic_powerful)
        }
    }

    /**
     * G7
     */
    private fun skgG7Controller(): DeviceControllerInfo {
        // Matches the K6 layout except for the title, which uses d_controller_14 instead of
        // d_controller_12.
        return DeviceControllerInfo(
            COUNT_DOWN_DURATION_20,
            R.drawable.panel_bg2,
            title = ResourceUtils.getString(R.string.d_controller_14),
            subTitle = ResourceUtils.getString(R.string.d_controller_13),
            modeInfo1 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_4),
                R.drawable.btn_intelligence_mode_selector
            ),
            modeInfo2 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_5),
                R.drawable.btn_relieve_mode_selector
            ),
            modeInfo3 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_6),
                R.drawable.btn_vitality_mode_selector
            ),
            modeInfo4 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_7),
                R.drawable.btn_powerful_mode_selector
            ),
            isAddClockDial = false
        )
    }

    /**
     * K5-2
     */
    private fun skgK52Controller(): DeviceControllerInfo {
        // Same labels and selectors as K5, but with isAddClockDial false.
        return DeviceControllerInfo(
            COUNT_DOWN_DURATION_20,
            R.drawable.panel_bg2,
            title = ResourceUtils.getString(R.string.d_controller_12),
            subTitle = ResourceUtils.getString(R.string.d_controller_13),
            modeInfo1 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_87),
                R.drawable.btn_an_mode_selector
            ),
            modeInfo2 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_88),
                R.drawable.btn_rou_mode_selector
            ),
            modeInfo3 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_89),
                R.drawable.btn_qiao_mode_selector
            ),
            modeInfo4 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_90),
                R.drawable.btn_synthesize_mode_selector
            ),
            isAddClockDial = false
        )
    }

    /**
     * Same as K5-2 except for the title string d_controller_14.
     */
    private fun skgK52WController(): DeviceControllerInfo {
        return DeviceControllerInfo(
            COUNT_DOWN_DURATION_20,
            R.drawable.panel_bg2,
            title = ResourceUtils.getString(R.string.d_controller_14),
            subTitle = ResourceUtils.getString(R.string.d_controller_13),
            modeInfo1 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_87),
                R.drawable.btn_an_mode_selector
            ),
            modeInfo2 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_88),
                R.drawable.btn_rou_mode_selector
            ),
            modeInfo3 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_89),
                R.drawable.btn_qiao_mode_selector
            ),
            modeInfo4 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_90),
                R.drawable.btn_synthesize_mode_selector
            ),
            isAddClockDial = false
        )
    }

    /**
     * K4-2
     *
     */
    private fun skgK42Controller(): DeviceControllerInfo {
        // Reuses the K5 selectors with the labels d_controller_92, 93, 95 and 90.
        return DeviceControllerInfo(
            COUNT_DOWN_DURATION_20,
            R.drawable.panel_bg2,
            title = ResourceUtils.getString(R.string.d_controller_12),
            subTitle = ResourceUtils.getString(R.string.d_controller_13),
            modeInfo1 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_92),
                R.drawable.btn_an_mode_selector
            ),
            modeInfo2 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_93),
                R.drawable.btn_rou_mode_selector
            ),
            modeInfo3 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_95),
                R.drawable.btn_qiao_mode_selector
            ),
            modeInfo4 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_90),
                R.drawable.btn_synthesize_mode_selector
            ),
            isAddClockDial = false
        )
    }

    private fun skgK42ModeDrawable(): List<Int> {
        return mutableListOf<Int>().apply {
            add(R.drawable.ic_an)
            add(R.drawable.ic_rou)
            add(R.drawable.ic_qiao)
            add(R.drawable.ic_synthesize)
        }
    }

    /**
     * K5 ESPORTS
     */
    private fun skgK5SportsController(): DeviceControllerInfo {
        // The arguments are passed by position, not by name. Their order must therefore track the
        // DeviceControllerInfo constructor: the third is a text color and the fourth a clock-dial
        // background, which the other layouts leave at their defaults. The game selector is in the
        // first mode slot.
        return DeviceControllerInfo(
            COUNT_DOWN_DURATION_20,
            R.drawable.panel_bg_tg,
            R.color.text_fun_thumb_tg,
            R.drawable.bg_wear_clock_dial_yellow,
            ResourceUtils.getString(R.string.d_controller_12),
            ResourceUtils.getString(R.string.d_controller_13),
            ModeInfo(
                ResourceUtils.getString(R.string.d_controller_75),
                R.drawable.btn_game_mode_selector
            ),
            ModeInfo(
                ResourceUtils.getString(R.string.d_controller_92),
                R.drawable.btn_an_mode_selector
            ),
            ModeInfo(
                ResourceUtils.getString(R.string.d_controller_93),
                R.drawable.btn_rou_mode_selector
            ),
            ModeInfo(
                ResourceUtils.getString(R.string.d_controller_94),
                R.drawable.btn_qiao_mode_selector
            ),
            isAddClockDial = false
        )
    }

    /**
     * K6-1(NaZha)
     *
     */
    private fun skgK6NaZhaController(): DeviceControllerInfo {
        // Its first mode is the gu selector; the other three slots are an, rou and qiao with
        // labels 92 to 94.
        return DeviceControllerInfo(
            COUNT_DOWN_DURATION_20,
            R.drawable.panel_bg2,
            title = ResourceUtils.getString(R.string.d_controller_12),
            subTitle = ResourceUtils.getString(R.string.d_controller_13),
            modeInfo1 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_91),
                R.drawable.btn_gu_mode_selector
            ),
            modeInfo2 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_92),
                R.drawable.btn_an_mode_selector
            ),
            modeInfo3 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_93),
                R.drawable.btn_rou_mode_selector
            ),
            modeInfo4 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_94),
                R.drawable.btn_qiao_mode_selector
            ),
            isAddClockDial = false
        )
    }

    private fun skgK6NaZhaModeDrawable(): List<Int> {
        return mutableListOf<Int>().apply {
            add(R.drawable.ic_gu)
            add(R.drawable.ic_an)
            add(R.drawable.ic_rou)
            add(R.drawable.ic_qiao)
        }
    }

    /**
     * k61S
     *
     */
    private fun skgK61SController(): DeviceControllerInfo {
        // Its content is identical to the K5 layout, including isAddClockDial true.
        return DeviceControllerInfo(
            COUNT_DOWN_DURATION_20,
            R.drawable.panel_bg2,
            title = ResourceUtils.getString(R.string.d_controller_12),
            subTitle = ResourceUtils.getString(R.string.d_controller_13),
            modeInfo1 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_87),
                R.drawable.btn_an_mode_selector
            ),
            modeInfo2 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_88),
                R.drawable.btn_rou_mode_selector
            ),
            modeInfo3 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_89),
                R.drawable.btn_qiao_mode_selector
            ),
            modeInfo4 = ModeInfo(
                ResourceUtils.getString(R.string.d_controller_90),
                R.drawable.btn_synthesize_mode_selector
            ),
            isAddClockDial = true
        )
    }

    private fun skgK61SModeDrawable(): List<Int> = mutableListOf<Int>().apply {
        add(R.drawable.ic_an)
        add(R.drawable.ic_rou)
        add(R.drawable.ic_qiao)
        add(R.drawable.ic_synthesize)
    }

    /**
     * Matching is exact and case-sensitive. Null or any unlisted name, for example "SKG_K7" or
     * "skg_k5", gets the K6 layout. Each call builds a new DeviceControllerInfo and reads its
     * strings from resources again.
     */
    fun getDeviceController(bluetoothName: String?): DeviceControllerInfo {
        return when (bluetoothName) {
            "SKG_K5" -> skgK5Controller() //k5
            "SKG_K6" -> skgK6Controller() //k6
            "SKG_K5-2" -> skgK52Controller() //k5-2
            "SKG_K5-2(W)" -> skgK52WController() //k5-2w
            "SKG_G7-1" -> skgG7Controller() //g7
            "SKG_K4-2" -> skgK42Controller() //k4-2
            "SKG_K5_ESPORTS" -> skgK5SportsController() //K5 ESPORTS
            "SKG_K6-1(S)" -> skgK61SController() //K61-S
            "SKG_K6-1(NaZha)" -> skgK6NaZhaController() //K61-NZ
            else -> skgK6Controller() //其他设备
        }
    }

    /**
     * Lists fewer names than getDeviceController. SKG_K5-2, SKG_K5-2(W), SKG_G7-1 and
     * SKG_K5_ESPORTS all land in the else branch and get the K6 icons, starting with
     * ic_intelligence.
     */
    fun getModeDrawable(bluetoothName: String): List<Int> {
        return when (bluetoothName) {
            "SKG_K5" -> skgK5ModeDrawable()
            "SKG_K6" -> skgK6ModeDrawable()
            "SKG_K6-1(S)" -> skgK61SModeDrawable()
            "SKG_K6-1(NaZha)" -> skgK6NaZhaModeDrawable()
            "SKG_K4-2" -> skgK42ModeDrawable()
            else -> skgK6ModeDrawable()
        }
    }

    /**
     * Duplicates are judged by contains, so AddSearchResult's equals decides what counts as the
     * same result, and each add scans the whole list. Nothing in this object clears the list.
     */
    fun addScanResultList(scanResult: AddSearchResult) {
        if (!mBleScanResultList.contains(scanResult)) {
            mBleScanResultList.add(scanResult)
        }
    }


    /**
     * add bound device
     */
    fun addBoundDevice(deviceMac: String, device: UserDeviceBean): Boolean {
        // Applies only when the bean's deviceType is contained in SKG_DEVICETYPE_EN_G7_PRO_FOLD.
        // It runs first so that the new-architecture check below sees the overwritten protocol
        // list.
        if (WearConstants.SKG_DEVICETYPE_EN_G7_PRO_FOLD.contains(device.deviceType)) {
            val factoryProtocolManagerList =
                mutableListOf(FactoryProtocolBean().apply {
                    factoryName = "SKG_PAIN"
                    protocolType = "BLE"
                    protocolVersion = "2.0.0"
                })
            // Replaces any protocol list the caller supplied rather than appending to it, and
            // mutates the caller's bean in place.
            device.factoryProtocolManagerList = factoryProtocolManagerList
        }

        // Logged after the override, so the JSON shows the final protocol list. The steps that
        // follow write deviceTechniqueModeType onto this same bean. When the protocol list routes
        // to the new architecture, they also convert the bean and create a DeviceBusinessManager
        // device keyed by deviceId.toString().
        DeviceBusinessLog.d("addBoundDevice =====>" + GsonUtils.toJson(device))
        //赋值当前设备操作模式
        setDeviceTechniqueModeType(device)
        //3，是否去新架构
        if (NewArchitectureUtil.isGoToNewArchitecture(device.factoryProtocolManagerList)) {
            //3.1，数据转化
            val newDeviceInfo = NewArchitectureDataUtil.copyUserDeviceToArchitecture(device)
            //3.2，创建并添加设备
            val newDevice = DeviceBusinessManager.createAndAddDevice(
                InitProtocolMappingBean(
                    device.deviceId.toString(),
                    device.factoryProtocolManagerList,
                    device.deviceType,
                    device.jumpPage
                )
            )
            //3.3，设置设备的设备信息
            newDevice.setDeviceInfo(newDeviceInfo)
        }
        // The bean is stored even on the new-architecture path, because removeBoundDevice needs it
        // later to find the deviceId. Adding the same MAC again overwrites the entry and runs
        // createAndAddDevice again for new-architecture devices.
        boundDevicesMap[deviceMac] = device
        // There is no path that returns false; an exception thrown above propagates instead of
        // producing a result.
        return true
    }


    /**
     *get bound device
     */
    fun getBoundDevice(deviceMac: String?): UserDeviceBean? {
        // A null or empty MAC returns null without a lookup. Otherwise the result is the same as a
        // plain map get, including null for an unknown MAC.
        if (StringUtils.isNotEmpty(deviceMac) && boundDevicesMap[deviceMac] != null) {
            return boundDevicesMap[deviceMac]
        }
        return null
    }

    /**
     *get all bound devices
     */
    fun getBoundDevices(): ArrayMap<String, UserDeviceBean> {
        // Returns the live map, not a copy. Removing entries through it skips the
        // DeviceBusinessManager cleanup that removeBoundDevice performs.
        return boundDevicesMap
    }

    /**
     * remove bound device
     */
    fun removeBoundDevice(deviceMac: String?): Boolean {
        // A null or unknown MAC returns false and changes nothing. For new-architecture devices,
        // the manager entry is removed by deviceId.toString(), the same key addBoundDevice
        // registered, before the map entry is dropped.
        if (deviceMac != null && boundDevicesMap[deviceMac] != null) {
            //删除新架构设备数据
            if (NewArchitectureUtil.isGoToNewArchitecture(boundDevicesMap[deviceMac]!!.factoryProtocolManagerList))
                DeviceBusinessManager.removeDeviceById(boundDevicesMap[deviceMac]!!.deviceId.toString())
            boundDevicesMap.remove(deviceMac)
            return true
        }
        return false
    }


    /**
     * 添加已连接设备
     */
    fun addConnectedDevice(deviceMac: String, device: UserDeviceBean): Boolean {
        // Applies the same protocol-list override as addBoundDevice. It does not classify the
        // technique mode or register anything with DeviceBusinessManager; it only stores the bean,
        // replacing any earlier entry for the MAC.
        if (WearConstants.SKG_DEVICETYPE_EN_G7_PRO_FOLD.contains(device.deviceType)) {
            val factoryProtocolManagerList =
                mutableListOf(FactoryProtocolBean().apply {
                    factoryName = "SKG_PAIN"
                    protocolType = "BLE"
                    protocolVersion = "2.0.0"
                })
            device.factoryProtocolManagerList = factoryProtocolManagerList
        }
        connectedDevicesMap[deviceMac] = device
        return true
    }

    /**
     * 获取已连接设备
     */
    fun getConnectDevice(deviceMac: String?): UserDeviceBean? {
        // Same rules as getBoundDevice: a null or empty MAC gives null, otherwise the map value is
        // returned.
        return if (StringUtils.isNotEmpty(deviceMac) && connectedDevicesMap[deviceMac] != null) connectedDevicesMap[deviceMac] else null
    }

    /**
     * 获取所有已连接设备
     */
    fun getConnectDevices(): ArrayMap<String, UserDeviceBean> {
        // Returns the live map; edits through it change the connected set directly.
        return connectedDevicesMap
    }

    /**
     * remove connected device
     */
    fun removeConnectedDevice(deviceMac: String): Boolean {
        // Returns whether an entry existed. Unlike removeBoundDevice, it takes a non-null MAC and
        // does no new-architecture cleanup.
        return if (connectedDevicesMap[deviceMac] != null) {
            connectedDevicesMap.remove(deviceMac)
            true
        } else {
            false
        }
    }

    /**
     * 移除所有已连接设备
     */
    fun removeAllConnectedDevice() {
        // Empties only the connected map; bound devices are left as they are.
        connectedDevicesMap.clear()
    }

    /**
     * cmdMap maps a command byte to a recipe id, and recipeMap holds the reverse direction. put
     * fills both maps.
     */
    val cmdMap: HashMap<Int, Int> by lazy { HashMap() }
    val recipeMap: HashMap<Int, Int> by lazy { HashMap() }

    /**
     * Writes both directions at once. Reusing a key leaves the old entry in the other map: put(1,
     * 10) then put(1, 20) gives cmdMap {1=20} while recipeMap holds both 10=1 and 20=1.
     */
    fun put(commandByte: Int, recipeId: Int) {
        cmdMap[commandByte] = recipeId
        recipeMap[recipeId] = commandByte
    }

    fun clearCmd() {
        cmdMap.clear()
        recipeMap.clear()
    }

    /**
     * Despite the name, the key is a command byte and the result is the recipe id stored for it,
     * or null if none was stored.
     */
    fun getCmd(key: Int): Int? {
        return cmdMap[key]
    }

    /**
     * The key is a recipe id and the result is its command byte; for example, after put(3, 7),
     * getRecipeId(7) returns 3.
     */
    fun getRecipeId(key: Int): Int? {
        return recipeMap[key]
    }

    /**
     * Counts only cmdMap. After a command byte is reused, recipeMap can hold more entries than
     * this reports.
     */
    fun cmdSize(): Int {
        return cmdMap.size
    }

    /**
     * Returns the live command-to-recipe map, not a copy.
     */
    fun getCmds(): HashMap<Int, Int> {
        return cmdMap
    }

    /**
     * Returns the first bean whose type equals functionType. If the list is empty or has no match,
     * it returns a freshly built DeviceFunctionBean, so the result is never null. Callers tell
     * "not found" apart through their own emptiness check, as setDeviceTechniqueModeType does.
     */
    fun getFunctionGear(
        functionType: String,
        functionList: List<DeviceFunctionBean>
    ): DeviceFunctionBean {
        return if (CollectionUtils.isNotEmpty(functionList)) {
            functionList.find { it.type == functionType } ?: DeviceFunctionBean()
        } else DeviceFunctionBean()
    }


    /**
     * 记录蓝牙连接成功的蓝牙mac
     */

    fun setCacheNewConnectedBluetoothMac(newConnectedBluetoothMac: String) {
        // Stored through MmkvUtil under a fixed key, the same key getCacheNewConnectedBluetoothMac
        // reads.
        MmkvUtil.setParam("key_new_connected_bluetooth_mac", newConnectedBluetoothMac)
    }

    fun getCacheNewConnectedBluetoothMac(): String? {
        // Reads that key with an empty-string default and casts the result to String.
        return MmkvUtil.getParam("key_new_connected_bluetooth_mac", "") as String
    }

    var userDevice: UserDevice? = null

    /**
     * Returns the live scan list that addScanResultList appends to.
     */
    fun getScanResultList(): MutableList<AddSearchResult> = mBleScanResultList

    /**
     * A null info gives a default DeviceVolumeInfoBean with no fields set. Otherwise OPEN, MIDDLE
     * and HIGH map one to one onto the WearConstants values, and any other voice model becomes
     * VOICE_MODEL_CLOSE.
     */
    fun getVolumeInfo(info: VoiceVibrateInfo?): DeviceVolumeInfoBean {
        val volumeInfo = DeviceVolumeInfoBean()
        info?.let {
            val model = when (it.voiceModel) {
                CmdUtils.VoiceModel.VOICE_MODEL_OPEN -> WearConstants.VoiceModel.VOICE_MODEL_OPEN
                CmdUtils.VoiceModel.VOICE_MODEL_MIDDLE -> WearConstants.VoiceModel.VOICE_MODEL_MIDDLE
                CmdUtils.VoiceModel.VOICE_MODEL_HIGH -> WearConstants.VoiceModel.VOICE_MODEL_HIGH
                else -> WearConstants.VoiceModel.VOICE_MODEL_CLOSE
            }
            // The three flags are copied as they are; only the voice model is translated.
            volumeInfo.isVibrate = info.isVibrate
            volumeInfo.voiceModel = model
            //true 有档位，false 无档位
            volumeInfo.isVoiceMultiGear = info.isVoiceAdjustable
            //true 有声，false 没声
            volumeInfo.isVoice = info.isVoiceFlag
        }
        return volumeInfo
    }

    /**
     * 设置当前设备的操作模式
     */
    fun setDeviceTechniqueModeType(userDeviceBean: UserDeviceBean) {
        //判断当前设备的功能集合里是否包含：添加模式标识 ,识别到为脉冲类设备
        val functionTypeAddMode =
            getFunctionGear(FunctionType.FUNCTION_TYPE_ADDMODE.key, userDeviceBean.functionList)
        //判断当前设备的功能集合里是否包含：震动模式标识,识别到为震动类设备
        val functionTypeVibrateMode = getFunctionGear(
            FunctionType.FUNCTION_TYPE_VIBRATE_MODES.key,
            userDeviceBean.functionList
        )
        // Checks run in this order. If both the add-mode and vibrate-modes functions are present,
        // the result is PULSE_AND_VIBRATE. If only vibrate-modes is present, the result is
        // VIBRATE. Add-mode alone falls through to the jump-page check. Example: a list holding
        // only ADDMODE with jumpPage TYPE_12 fails both tests and ends as VIBRATE_MODE.
        if (ObjectUtils.isNotEmpty(functionTypeAddMode) && ObjectUtils.isNotEmpty(
                functionTypeVibrateMode
            )
        ) {
            //设置当前设备的操作模式为：脉冲和震动都有
            userDeviceBean.deviceTechniqueModeType =
                DeviceTechniqueModeType.PULSE_AND_VIBRATE_MODE.key
        } else if (ObjectUtils.isNotEmpty(functionTypeVibrateMode)) {
            //设置当前设备的操作模式为：震动
            userDeviceBean.deviceTechniqueModeType = DeviceTechniqueModeType.VIBRATE_MODE.key
        } else {
            // Reached only when the vibrate-modes function is absent. Jump pages 6, 12, 17, 19 and
            // 28 give VIBRATE_MODE; every other value gives PULSE_MODE.
            when (userDeviceBean.jumpPage) {
                //以下跳转页类型的设备为震动模式，否则为脉冲模式
                (DeviceJumpPageType.JUMP_PAGE_TYPE_6.key),
                DeviceJumpPageType.JUMP_PAGE_TYPE_12.key,
                DeviceJumpPageType.JUMP_PAGE_TYPE_19.key,
                DeviceJumpPageType.JUMP_PAGE_TYPE_17.key,
                DeviceJumpPageType.JUMP_PAGE_TYPE_28.key -> {
                    userDeviceBean.deviceTechniqueModeType =
                        DeviceTechniqueModeType.VIBRATE_MODE.key
                }

                else -> {
                    userDeviceBean.deviceTechniqueModeType = DeviceTechniqueModeType.PULSE_MODE.key
                }
            }
        }
    }

    /**
     * 设备运行的命令参数
     */
    var mDeviceRunParams: DeviceRunParamsInDTO = DeviceRunParamsInDTO()


    var newUserDeviceBean: UserDeviceBean? = null


    var isRefToNet = false

    /**
     * 记录电量等级
     */
    var lectricity: Byte = 0

    /**
     * 是否支持多连接
     */
    fun isSupportMultipleConnect() = false

    /**
     * 当前记录佩戴的配方id
     */
    var curRecipeId: Int? = null

    /**
     * 是否是低电量
     */
    fun isBatteryLow() = lectricity <= 25

}
