package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * The posture measurement steps (center/stat/detection/posture/step): the demonstration video
 * (start), the natural-angle step and the benchmark-angle step.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class DetectionPostureStepBean(
    val start: String = "",
    val natural: Natural? = null,
    val benchmark: Benchmark? = null
) : Parcelable {
    /** Preset standard angle from the step response; read by StartMeasureActivity only, not parcelled. */
    @IgnoredOnParcel
    var benchmarkAngle: AngleValue? = null
}
