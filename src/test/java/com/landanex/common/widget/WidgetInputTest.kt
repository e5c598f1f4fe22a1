package com.landanex.common.widget

import android.app.Activity
import android.app.Application
import android.view.ContextThemeWrapper
import com.landanex.common.R
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.landanex.common.widget.edit.WillDivisionEditText
import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar
import com.landanex.common.widget.pickerview.builder.TimePickerBuilder
import com.landanex.common.widget.pickerview.listener.OnTimeSelectListener
import com.landanex.common.widget.rangeSeekBar.OnRangeChangedListener
import com.landanex.common.widget.rangeSeekBar.RangeSeekBar
import com.landanex.common.widget.verificationCode.VerificationCodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetInputTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val context = ContextThemeWrapper(activity, R.style.AppTheme)

    private fun phoneField() = WillDivisionEditText(context).apply {
        setPattern(intArrayOf(3, 4, 4))
        setSeparator(" ")
    }

    @Test
    fun phoneNumberIsGrouped344AndReadBackWithoutSeparators() {
        val et = phoneField()
        et.setText("13812345678")
        assertEquals("138 1234 5678", et.text.toString())
        assertEquals("13812345678", et.getNonSeparatorText())
    }

    @Test
    fun phoneNumberTypedPastElevenDigitsIsCut() {
        val et = phoneField()
        et.setText("1381")
        assertEquals("138 1", et.text.toString())
        et.text!!.append("23456789")
        assertEquals("138 1234 5678", et.text.toString())
        assertEquals("13812345678", et.getNonSeparatorText())
    }

    private fun calendar(y: Int, m: Int, d: Int) = Calendar.getInstance().apply { clear(); set(y, m, d) }

    private fun pickDate(date: Calendar): Date? {
        var picked: Date? = null
        val frame = android.widget.FrameLayout(context)
        val picker = TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: android.view.View) {
                picked = date
            }
        }).setDate(date)
            .setRangDate(calendar(1920, 0, 1), calendar(2020, 11, 31))
            .setLayoutRes(R.layout.incule_date_wheel) { }
            .setDecorView(frame)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build()
        picker.show(frame, false)
        picker.returnData()
        return picked
    }

    @Test
    fun timePickerReturnsTheSelectedDate() {
        val picked = pickDate(calendar(1990, 4, 20))
        assertNotNull(picked)
        val c = Calendar.getInstance().apply { time = picked!! }
        assertEquals(1990, c.get(Calendar.YEAR))
        assertEquals(4, c.get(Calendar.MONTH))
        assertEquals(20, c.get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun timePickerKeepsADateBeforeTheRangeAtTheRangeStart() {
        val c = Calendar.getInstance().apply { time = pickDate(calendar(1900, 6, 15))!! }
        assertEquals(1920, c.get(Calendar.YEAR))
        assertEquals(0, c.get(Calendar.MONTH))
        assertEquals(1, c.get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun rangeSeekBarSnapsToStepsAndStaysWithinMinMax() {
        val bar = RangeSeekBar(context)
        bar.setRange(0f, 10f)
        bar.setSteps(10)
        val reported = mutableListOf<Pair<Float, Float>>()
        bar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                reported.add(leftValue to rightValue)
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
        })
        bar.setProgress(3.4f)
        bar.setProgress(15f)
        bar.setProgress(-2f)
        assertEquals(listOf(3f to 10f, 10f to 10f, 0f to 10f), reported)
        assertEquals(0f, bar.leftSeekBar.progress)
    }

    @Test
    fun verificationCodeViewReportsCompleteAndDelete() {
        val view = VerificationCodeView(context)
        val events = mutableListOf<String>()
        view.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                events.add("complete:" + view.getInputContent())
            }

            override fun deleteContent() {
                events.add("delete:" + view.getInputContent())
            }
        })
        view.editText.setText("12345")
        view.editText.text.append("6")
        view.editText.text.delete(5, 6)
        assertEquals(listOf("complete:123456", "delete:12345"), events)
    }

    private fun layOut(view: View, width: Int, height: Int) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
    }

    private fun drag(view: View, fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, toX, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, toX, y, 0))
    }

    @Test
    fun indicatorSeekBarDragSnapsToATickAndReportsTheStop() {
        val bar = IndicatorSeekBar.with(context).max(100f).tickCount(6).progress(0f).build()
        layOut(bar, 1000, 200)
        val stops = mutableListOf<Float>()
        bar.setOnSeekChangeStopListener { stops.add(it.progressFloat / it.seekBarSegment) }
        // 43% of the track lies nearest the tick of 40
        val left = bar.paddingLeft + 0f
        drag(bar, left, left + (1000 - bar.paddingLeft - bar.paddingRight) * 0.43f)
        assertEquals(20, bar.seekBarSegment)
        assertEquals(listOf(2f), stops)
        bar.setProgressFromSegment(4)
        assertEquals(80, bar.progress)
    }

    @Test
    fun rulerDragPicksTheValueUnderTheCentreLine() {
        val ruler = RecordRulerView(context)
        layOut(ruler, 1000, 200)
        val values = mutableListOf<Float>()
        ruler.setOnValueChangeListener { values.add(it) }
        ruler.setValue(170f, 50f, 250f, 0.5f)
        val stepPx = 10 * context.resources.displayMetrics.density
        drag(ruler, 800f, 800f - 10 * stepPx)
        assertEquals(170f, values.first())
        assertEquals(175f, values.last())
    }
}
