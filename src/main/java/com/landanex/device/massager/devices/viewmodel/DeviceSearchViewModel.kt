/*
 * Scans for nearby BLE massagers, binds a chosen device to the user's account on the server, and
 * reports connection events. During a scan, each found BleDevice is turned into an AddSearchResult
 * by getAddSearchResult and stored in DeviceHelper's shared scan list, which is kept sorted by
 * signal strength, and progress is broadcast over LiveEventBus. Binding and usage reporting go
 * through the request helpers, and their outcomes are published on this ViewModel's LiveData
 * fields.
 */
package com.landanex.device.massager.devices.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.EncryptUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.bluetooth.advertise.util.ScanRecordUtil
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.protocol.neck.callback.BleNeckScanCallback
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.landanex.common.ext.request
import com.landanex.common.ext.requestNoCheck
import com.landanex.common.utils.BluetoothConfigsInfoListUtil
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.device.R
import com.landanex.device.massager.base.BaseBluetoothViewModel
import com.landanex.device.massager.bean.AddSearchResult
import com.landanex.device.massager.bean.BleBindData
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.useDuration.DeviceUseParamBean
import com.landanex.device.network.apiService
import com.landanex.device.network.bindDeviceV2
import com.landanex.device.network.deviceUseConnectReport
import java.util.Locale

class DeviceSearchViewModel : BaseBluetoothViewModel() {

  private var mDeviceNames: Array<String>? = null
  val liveDataBleScanFail by lazy { MutableLiveData<CmdUtils.FailCode>() }
  val liveDataBleBind by lazy { MutableLiveData<BleBindData>() }
  val liveDataBleConnect by lazy { MutableLiveData<UserDeviceBean>() }
  var times = 10
  val liveDataIsFakeDialog by lazy { MutableLiveData<Boolean>() }
  val liveDataStartControlActivity by lazy { MutableLiveData<UserDeviceBean>() }


  /**
   * Starts from the advertised name, mac, rssi and raw record, then takes the device type and
   * linkMe flag from the parsed scan record. The config lookup uses the record's own name, or the
   * advertised name if that is empty. When no config matches, the result keeps only the raw scan
   * data.
   */
  private fun getAddSearchResult(device: BleDevice): AddSearchResult {
    val addSearchResult = AddSearchResult(device.name, device.mac, device.rssi, device.scanRecord)
    val scanRecordInfoBean = ScanRecordUtil.parseFromBytes(device)
    addSearchResult.deviceType = scanRecordInfoBean.deviceType.uppercase(Locale.getDefault())
    addSearchResult.isLinkMe = scanRecordInfoBean.linkMe
    val bleName =
      if (scanRecordInfoBean.bleName.isEmpty()) addSearchResult.bleName else scanRecordInfoBean.bleName
    val bluetoothConfigsInfo = BluetoothConfigsInfoListUtil.getBluetoothConfigsInfo(
      bleName ?: "", scanRecordInfoBean.deviceType.uppercase(Locale.getDefault())
    )
    if (null != bluetoothConfigsInfo) {

      if (!StringUtils.isEmpty(addSearchResult.deviceType)) {
        // A non-empty parsed type is kept unless it equals "0000000000" and the configured type
        // starts with "F". An empty parsed type always takes the configured one.
        if (addSearchResult.deviceType == "0000000000" && bluetoothConfigsInfo.deviceType.startsWith(
            "F"
          )
        ) {
          addSearchResult.deviceType = bluetoothConfigsInfo.deviceType
        }
      } else {
        addSearchResult.deviceType = bluetoothConfigsInfo.deviceType
      }
      addSearchResult.deviceClass = bluetoothConfigsInfo.deviceClass
      addSearchResult.brandCategoryName = bluetoothConfigsInfo.brandCategoryName
      addSearchResult.productGeneraVersionName = bluetoothConfigsInfo.productGeneraVersionName
      addSearchResult.factoryProtocolManagerList = bluetoothConfigsInfo.factoryProtocolManagerList
      addSearchResult.picUrl =
        if (StringUtils.isNotEmpty(bluetoothConfigsInfo.pic)) bluetoothConfigsInfo.pic else ""
      addSearchResult.tipsUrl =
        if (StringUtils.isNotEmpty(bluetoothConfigsInfo.tipsUrl)) bluetoothConfigsInfo.tipsUrl else ""
      // Only this exact name is swapped for a display name. All other names pass through
      // unchanged.
      if (StringUtils.isNotEmpty(addSearchResult.bleName) && addSearchResult.bleName == "SKG_K5-3") {
        addSearchResult.bleName = "SKG_K5 Pro"
      }
    }
    BleLog.d("addSearchResult:${addSearchResult}")
    return addSearchResult
  }

  /**
   * A null or empty deviceType is sent as "". The outcome always arrives on liveDataBleBind, and a
   * successful bind also fires either liveDataIsFakeDialog or liveDataBleConnect.
   */
  fun bindDeviceV2(mac: String, bluetoothName: String, deviceType: String?, usn: String = "") {
    val map = HashMap<String, Any>()
    map["mac"] = mac
    map["bluetoothName"] = bluetoothName
    map["deviceType"] = if (StringUtils.isNotEmpty(deviceType)) deviceType!! else ""
    map["usn"] = usn

    requestNoCheck({
      apiService.bindDeviceV2(map)
    }, {
      val bindData = BleBindData(true, "")
      // Code 21001 is handled like success, but the device is flagged as repeat-bound.
      if (it.code == 0 || it.code == 21001) {
        DeviceHelper.isRefToNet = true
        // The let block ends in an if statement, so bindedList is Unit when data is present and
        // null only when the response carried no data.
        val bindedList = it.data?.let { userDeviceBean ->
          DeviceHelper.addBoundDevice(userDeviceBean.deviceMac.trim(), userDeviceBean)
          userDeviceBean.apply {
            this.deviceMac = this.deviceMac.trim()
          }
          if (userDeviceBean.isFake) {
            liveDataIsFakeDialog.value = true
          } else {
            //21001 视为重复绑定
            userDeviceBean.isRepeatBound = it.code == 21001
            liveDataBleConnect.value = userDeviceBean
          }
        }
        // A success code with no data is still reported as a failed bind, using a fixed message.
        if (bindedList == null) {
          bindData.result = false
          bindData.message = ResourceUtils.getString(R.string.d_search_12)
        }
        liveDataBleBind.value = bindData
      } else {
        bindData.result = false
        bindData.message = it.desc
        bindData.mac = mac
        bindData.bluetoothName = bluetoothName
        liveDataBleBind.value = bindData
      }
    }, {
      // This handler covers request errors that never produced a server code.
      liveDataBleBind.value = BleBindData(false, it.errorMsg)
    }, true)

  }

  /**
   * The report is sent and its result is ignored, because the success handler is empty.
   */
  fun deviceUseTimeReport(
    mac: String = "", deviceId: String = "", deviceType: String = "", bluetoothName: String = "",
    deviceModel: String = ""
  ) {
    val connectTime = DateUtils.getSecondTimestampTwo(System.currentTimeMillis()).toString()

    // The signed string is the timestamp, a literal "0", the deviceId and the user's phone number,
    // concatenated. For example, time "T", id "D" and phone "P" give the MD5 of "T0DP".
    val sign = EncryptUtils.encryptMD5ToString(
      connectTime + "0" + deviceId
        + UserInfoUtils.get().getPhonenNmber()
    )
    // EncryptUtils returns uppercase hex, so it is lowercased before sending.
    val signTemp=sign.lowercase(Locale.getDefault())
    val params = DeviceUseParamBean(mac,connectTime,0,deviceId,deviceType,"0",signTemp,bluetoothName,deviceModel)
    request({
      apiService.deviceUseConnectReport(params = params)
    }, {
    })

  }

  /**
   * 开始扫描设备，扫描结果按信号强度降序保存到 DeviceHelper.getScanResultList()
   */
  fun search(
    nameOnly: Boolean = true, vararg bleNmae: String = arrayOf("SKG", "Hi-W7")
  ) {

    //设备名称筛选规则
    bleNeckService.setDeviceNameScanRule(nameOnly, arrayOf<String?>(*bleNmae))
    // The shared list is emptied first, so results from an earlier scan never mix with this one.
    DeviceHelper.getScanResultList().clear()

    bleNeckService.scan(object : BleNeckScanCallback() {
      override fun onScanning(bleDevice: BleDevice) {
        val searchResult = getAddSearchResult(bleDevice)
        // The list is re-sorted after every added result. A single entry needs no sort.
        DeviceHelper.addScanResultList(searchResult)
        DeviceHelper.getScanResultList().apply {
          if (this.size > 1) this.sortByDescending { it.rssi }
        }
        // Listeners receive the raw BleDevice, not the enriched result.
        LiveEventBus.get<Any>("live_data_ble_scanning").post(bleDevice)
      }

      override fun onScanFailure(failCode: CmdUtils.FailCode?, message: String?) {
        // Only the fail code is published, and the message is dropped.
        liveDataBleScanFail.value = failCode
      }

      override fun onScanStarted(success: Boolean) {
      }

      // Every device in the final list is converted again and passed to addScanResultList, the
      // same way as during scanning, then the list is re-sorted. A null list posts an empty copy.
      override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
        val arrays = ArrayList<BleDevice>()
        scanResultList?.apply {
          arrays.addAll(this)
          for (t in arrays) {
            val searchResult = getAddSearchResult(t)
            DeviceHelper.addScanResultList(searchResult)
          }
        }
        DeviceHelper.getScanResultList().apply {
          if (this.size > 1) this.sortByDescending { it.rssi }
        }
        LiveEventBus.get<Any>("live_data_ble_scan_finish").post(arrays)
      }
    })
  }

}
