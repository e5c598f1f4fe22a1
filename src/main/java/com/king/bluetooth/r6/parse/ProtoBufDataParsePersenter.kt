/*
 * Takes packets already decoded to a type code plus a JSON or raw string, and turns them into
 * device events; type 112 sensor packets also drive blood-pressure calibration and a six-lead ECG
 * measurement. The ECG state is shared across calls: six filters, six running totals, a finished
 * flag and two timers on a main-thread handler. A packet with sensorSeq 0 resets that state and
 * arms a 61-second timer. Each packet received before the measurement finishes re-arms a 5-second
 * inactivity timer. Whichever fires first ends the measurement, either early with no data or with
 * all six totals posted.
 */
package com.king.bluetooth.r6.parse

import android.os.Handler
import android.os.Looper
import com.king.bluetooth.r6.bean.BpMeasureBean
import com.king.bluetooth.r6.utils.EcgUtil
import com.king.bluetooth.r6.utils.R6BluetoothUtil
import com.king.bluetooth.r6.utils.R6DeviceEventUtil
import com.melsavia.blemidautumn.bluetooth.Filtering
import com.melsavia.blemidautumn.bluetooth.model.KeyModel
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHardwareInfo
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufRealTimeData
import com.melsavia.blemidautumn.utils.ByteUtil
import com.melsavia.blemidautumn.utils.JsonTool
import com.melsavia.blemidautumn.utils.Util

object ProtoBufDataParsePersenter {
    const val Type4 = 4
    const val Type5 = 5
    private val TAG = ProtoBufDataParsePersenter::class.java.simpleName
    /**
     * Bound to the main looper, so both timeout runnables run on the main thread whatever thread
     * calls parseProtocolData.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * One filter per output lead. Each keeps its state from packet to packet and is reset only by
     * a sensorSeq 0 packet.
     */
    private val ecg1Filter: Filtering = Filtering()
    private val ecg2Filter: Filtering = Filtering()
    private val ecg3Filter: Filtering = Filtering()
    private val ecg4Filter: Filtering = Filtering()
    private val ecg5Filter: Filtering = Filtering()
    private val ecg6Filter: Filtering = Filtering()
    /**
     * Filtered samples for the whole measurement. They are cleared on sensorSeq 0 and dumped by
     * the 60-second timeout; nothing here clears them afterwards.
     */
    private val totalEcg1List = ArrayList<Int>()
    private val totalEcg2List = ArrayList<Int>()
    private val totalEcg3List = ArrayList<Int>()
    private val totalEcg4List = ArrayList<Int>()
    private val totalEcg5List = ArrayList<Int>()
    private val totalEcg6List = ArrayList<Int>()
    /**
     * Set only by the 60-second timeout and cleared on sensorSeq 0. While it is true, packets are
     * still converted and posted but no longer re-arm the 5-second timer.
     */
    private var isEcg6LeadFinish = false
    private val ecg60SecondTimeout = Runnable {
        onEcg60SecondTimeout()
    }
    private val ecg5SecondTimeout = Runnable {
        onEcg5SecondTimeout()
    }

    /**
     * Types 0, 2 and 112 carry JSON, while 9 and 128 forward the string unchanged; any other type
     * is ignored.
     */
    fun parseProtocolData(type: Int, data: String?) {
        when (type) {
            0 -> {
                val model = JsonTool.fromJson(data, ProtoBufHardwareInfo::class.java)
                R6DeviceEventUtil.postHardwareInfoEvent(
                    model.version,
                    model.firmwareAddress,
                    model.mac,
                    model.resAddress,
                    model.model,
                    model.sn,
                    model.fotaType
                )
            }

            2 -> {
                val model = JsonTool.fromJson(data, KeyModel::class.java)
                // Only key code 1 produces an event; any other key code is dropped.
                if (model.keyCode == 1) {
                    R6DeviceEventUtil.postParse02DataEvent(model.keyCode)
                }
            }

            9 -> {
                R6DeviceEventUtil.postParse09DataEvent(data)
            }

            112 -> {
                val model = JsonTool.fromJson(data, ProtoBufRealTimeData::class.java)
                // A battery packet is reported and returns before any sensor handling.
                if (model.isBattery) {
                    R6DeviceEventUtil.postBatteryInfoEvent(model.level, model.isCharging)
                    return
                }
                if (model.isSensorData) {
                    when (model.sensorType) {
                        // Sensor types 32 and 64 share the blood-pressure path. Any other sensor
                        // type falls through to the return and does nothing.
                        32,
                        64 -> {
                            parseBpCalibrationData(model)
                        }

                        256 -> {
                            val ecgData = model.sensorDataList
                            // The reset happens before this packet is converted, so the first
                            // packet's samples are the first entries in the new totals.
                            if (model.sensorSeq == 0) {
                                ecg1Filter.init()
                                ecg2Filter.init()
                                ecg3Filter.init()
                                ecg4Filter.init()
                                ecg5Filter.init()
                                ecg6Filter.init()
                                totalEcg1List.clear()
                                totalEcg2List.clear()
                                totalEcg3List.clear()
                                totalEcg4List.clear()
                                totalEcg5List.clear()
                                totalEcg6List.clear()
                                isEcg6LeadFinish = false
                                R6DeviceEventUtil.postEcg6LeadMeasureStartEvent(type = 1)
                                // Removing before posting keeps a repeated sequence-0 packet from
                                // leaving two 61,000 ms timers queued.
                                removeEcg60SecondCallbacks()
                                mHandler.postDelayed(ecg60SecondTimeout, 61 * 1000L)
                            }
                            // Each packet moves the deadline 5 s forward. For example, packets
                            // arriving every second keep the timer from ever firing, while a 5 s
                            // gap ends the measurement.
                            if (!isEcg6LeadFinish) {
                                removeEcg5SecondCallbacks()
                                mHandler.postDelayed(ecg5SecondTimeout, 5 * 1000L)
                            }
                            convertEcg6LeadData(ecgData)
                        }
                    }
                    return
                }
            }

            128 -> {
                R6DeviceEventUtil.postParse08DataEvent(data)
            }
        }
    }

    /**
     * 血压校准原始数据
     */
    private fun parseBpCalibrationData(data: ProtoBufRealTimeData) {
        // Requires at least five values, since with fewer the start index is negative and
        // copyOfRange throws. The last five ints become 4 bytes each, so a 20-byte buffer goes to
        // BpMeasureBean.parseCmd with sensorSeconds.
        val sensorDataList = data.sensorDataList
        var bp = ByteArray(0)
        val subRawList = sensorDataList.copyOfRange(
            sensorDataList.size - 5,
            sensorDataList.size
        )
        for (element in subRawList) {
            bp = Util.concat(bp, ByteUtil.intToByte(element, 4))
        }
        val bpBean = BpMeasureBean.parseCmd(bp, data.sensorSeconds)
        R6DeviceEventUtil.postBpCalibrationDataEvent(bpBean)
    }


    /**
     * Splits one packet's interleaved samples into two streams, derives four more series, filters
     * all six, adds them to the totals and posts them. Even indices go to ecgList1 and odd indices
     * to ecgList2.
     */
    private fun convertEcg6LeadData(ecgData: IntArray) {
        val ecgList = ArrayList<ArrayList<Int>>()
        val ecgList1 = ArrayList<Int>()
        val ecgList2 = ArrayList<Int>()
        val ecgList1Final = ArrayList<Int>()
        val ecgList2Final = ArrayList<Int>()
        val ecgList3Final = ArrayList<Int>()
        val ecgList4Final = ArrayList<Int>()
        // Rounds down to an even count so both streams get the same length. For example, 7 samples
        // give ecgLen 6 and the last sample is dropped.
        val ecgLen = ecgData.size / 2 * 2
        var index1 = 0
        var index2 = 0
        for ((index, value) in ecgData.withIndex()) {
            if (index >= ecgLen) break
            if (index % 2 == 0) {
                ecgList1.add(index1, value)
                index1++
            } else {
                ecgList2.add(index2, value)
                index2++
            }
        }
        // Integer math with truncating division. For a=10 from ecgList1 and b=30 from ecgList2:
        // list3=20, list4=-(30+20)/2=-25, list1Final=(20-10)/2=5, list2Final=(30+10)/2=20.
        for (index in (0 until ecgLen / 2)) {
            ecgList3Final.add(index, ecgList2[index] - ecgList1[index])
            ecgList4Final.add(index, -(ecgList2[index] + ecgList3Final[index]) / 2)
            ecgList3Final[index].let {
                ecgList1Final.add(index, (it - ecgList1[index]) / 2)
            }
            ecgList2[index].let {
                ecgList2Final.add(index, (it + ecgList1[index]) / 2)
            }
        }

        // Each list is paired with its own filter every packet, so filter state stays continuous
        // per lead. Output order is list3Final, raw odd, raw even, list4Final, list1Final,
        // list2Final.
        val ecg1Ret = EcgUtil.ecgEcg6LeadFilteringAlgorithm(ecgList3Final, ecg1Filter)
        val ecg2Ret = EcgUtil.ecgEcg6LeadFilteringAlgorithm(ecgList2, ecg2Filter)
        val ecg3Ret = EcgUtil.ecgEcg6LeadFilteringAlgorithm(ecgList1, ecg3Filter)
        val ecg4Ret = EcgUtil.ecgEcg6LeadFilteringAlgorithm(ecgList4Final, ecg4Filter)
        val ecg5Ret = EcgUtil.ecgEcg6LeadFilteringAlgorithm(ecgList1Final, ecg5Filter)
        val ecg6Ret = EcgUtil.ecgEcg6LeadFilteringAlgorithm(ecgList2Final, ecg6Filter)
        totalEcg1List.addAll(ecg1Ret.ecgList)
        totalEcg2List.addAll(ecg2Ret.ecgList)
        totalEcg3List.addAll(ecg3Ret.ecgList)
        totalEcg4List.addAll(ecg4Ret.ecgList)
        totalEcg5List.addAll(ecg5Ret.ecgList)
        totalEcg6List.addAll(ecg6Ret.ecgList)
        ecgList.add(ecg1Ret.ecgList)
        ecgList.add(ecg2Ret.ecgList)
        ecgList.add(ecg3Ret.ecgList)
        ecgList.add(ecg4Ret.ecgList)
        ecgList.add(ecg5Ret.ecgList)
        ecgList.add(ecg6Ret.ecgList)
        // The heart rate posted comes from the filter result for the raw odd-index stream
        // (position 1).
        R6DeviceEventUtil.postEcg6LeadMeasureDataEvent(
            rawDataList = ecgList,
            mHrValue = ecg2Ret.heartRate
        )
    }

    private fun removeEcg5SecondCallbacks() {
        mHandler.removeCallbacks(ecg5SecondTimeout)
    }

    /**
     * Cancels the 60-second timer, tells the device to stop and posts type 0 without the totals.
     * The finished flag stays false.
     */
    private fun onEcg5SecondTimeout() {
        removeEcg60SecondCallbacks()
        R6BluetoothUtil.setEndSixLeadEcgMeasure()
        R6DeviceEventUtil.postEcg6LeadMeasureStartEvent(type = 0)
    }

    private fun removeEcg60SecondCallbacks() {
        mHandler.removeCallbacks(ecg60SecondTimeout)
    }

    /**
     * Sets the flag first so that late packets stop re-arming the watchdog. It then stops the
     * device and posts the six totals as text, one List.toString line each (such as "[1, 2]")
     * separated by newlines.
     */
    private fun onEcg60SecondTimeout() {
        isEcg6LeadFinish = true
        removeEcg5SecondCallbacks()
        R6BluetoothUtil.setEndSixLeadEcgMeasure()
        val sb = StringBuffer().apply {
            append(totalEcg1List.toString()).append("\n")
                .append(totalEcg2List.toString()).append("\n")
                .append(totalEcg3List.toString()).append("\n")
                .append(totalEcg4List.toString()).append("\n")
                .append(totalEcg5List.toString()).append("\n")
                .append(totalEcg6List.toString())
        }
        R6DeviceEventUtil.postEcg6LeadMeasureStartEvent(type = 2, rawData = sb)
    }
}
