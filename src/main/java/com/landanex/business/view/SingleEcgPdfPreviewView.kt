/*
 * Draws an ECG trace over red graph-paper grid lines, wrapping the samples across stacked rows.
 * caclPath appends samples to ecgDataList and turns them into ecgPath, setting drawWidth and
 * drawHeight. onDraw then paints the grid, a calibration pulse and the path, in that order, so the
 * trace sits on top. onSizeChanged rebuilds the path once a width exists, and setData clears the
 * list before rebuilding because caclPath only appends. The measured height is always six rows,
 * whatever drawHeight works out to.
 */
package com.landanex.business.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Path
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.landanex.business.getDp

class SingleEcgPdfPreviewView constructor(context: Context?, attrs:AttributeSet? ):View(context,attrs){
    val LINE_WIDTH: Float = 1f.getDp() / 2
    private val mGridLine3Paint: Paint = Paint(ANTI_ALIAS_FLAG)
    private val mGridLine2Paint: Paint = Paint(ANTI_ALIAS_FLAG)
    private val mGridLine1Paint: Paint = Paint(ANTI_ALIAS_FLAG)
    private val mCharPaint: Paint = Paint(ANTI_ALIAS_FLAG)
    private val drawLeftMarkPath: Path= Path()
    val mPaint: Paint = Paint(ANTI_ALIAS_FLAG)
    val ecgPath: Path = Path()
    val GRID_LINE_WIDTH: Float=  0.5f.getDp() / 2
    val LEFT_CHAR_WIDTH = 1f.getDp()

    var drawHeight = 0f
    var drawWidth = 0f
    var ecgStartX = 0f

    /**
     * Full-scale sample value: a sample of ±MAX_PARAMS shifts the trace by ±40% of a row height
     * from the row's centre line.
     */
    val MAX_PARAMS =2000
    private var ecgDataList: MutableList<Int> = mutableListOf()


    init {
        mGridLine3Paint.color = Color.parseColor("#FF8C8C")
        mGridLine3Paint.strokeWidth = LINE_WIDTH
        mGridLine2Paint.color = Color.parseColor("#FFCCCC")
        mGridLine2Paint.strokeWidth = GRID_LINE_WIDTH
        mGridLine1Paint.color = Color.parseColor("#FFE6E6")
        mGridLine1Paint.strokeWidth = GRID_LINE_WIDTH

        mCharPaint.color = Color.parseColor("#000000")
        mCharPaint.strokeWidth = LEFT_CHAR_WIDTH
        mCharPaint.typeface = Typeface.DEFAULT_BOLD
        mCharPaint.textSize = 4.5f.getDp()

        mPaint.color = Color.parseColor("#575E66")
        mPaint.strokeWidth = LINE_WIDTH
        mPaint.style = Paint.Style.STROKE
    }



    /**
     * Appends data to the list already held, so callers that want a fresh trace must clear
     * ecgDataList first, as setData does.
     */
    private fun caclPath(data: List<Int>) {
        // The first row's trace starts three big grids in, leaving room for the calibration mark
        // drawn by drawLeftMark.
        ecgStartX = BIG_GRID_WIDTH*3
        ecgDataList.addAll(data)

        drawWidth = width.toFloat()
        // A zero width yields no points per row, so the path is left untouched.
        val singleLinePointNum = getNumberOfDrawablePoints(width)
        if (singleLinePointNum <= 0) {
            return
        }

        // Integer division plus one, counting the points skipped by the first row's offset, so a
        // partial last row still gets height. An exact multiple also adds one empty row.
        val lineSize = (ecgDataList.size + (BIG_GRID_WIDTH*3 / POINT_INTERVAL).toInt()) / singleLinePointNum + 1           //行数
        // Each row is EVERY_ECG_GRID_SIZE big grids tall.
        drawHeight = lineSize * BIG_GRID_WIDTH * EVERY_ECG_GRID_SIZE      //高度
        // Per-unit vertical scale: with rowHeight = drawHeight / lineSize, a sample of 2000 moves
        // rowHeight * 0.4 from the centre line. Positive samples move down because canvas y grows
        // downward.
        val yStart = drawHeight / lineSize * 0.8f / MAX_PARAMS / 2
        // Centre line of the first row, five big grids down, which matches the baseline of the
        // calibration mark.
        var yStart1 = drawHeight / lineSize / 2

        ecgPath.reset()

        drawWidth = (width).toFloat()
        ecgPath.moveTo(ecgStartX, yStart1)
        // Index of the last sample on the current row. For example, with 1000 points per row and a
        // 135-point offset, samples 0 to 865 go on the first row (countNum <= 865).
        var currentLineData = singleLinePointNum - (BIG_GRID_WIDTH*3 / POINT_INTERVAL).toInt()
        var countNum = 0
        ecgDataList.forEach {
            // A sample goes on the current row only while its index is within the row limit and x
            // hasn't passed the view width.
            if (countNum <= currentLineData && ecgStartX <= drawWidth) {
                ecgStartX += POINT_INTERVAL
                ecgPath.lineTo(ecgStartX, yStart1 + it * yStart)
            } else {
                // The sample that overflows starts the next row at x = 0 with a moveTo, so no line
                // joins the rows.
                currentLineData += singleLinePointNum
                if (currentLineData < ecgDataList.size){
                    ecgStartX = 0f
                    yStart1 += BIG_GRID_WIDTH*EVERY_ECG_GRID_SIZE
                    ecgPath.moveTo(ecgStartX, yStart1 + it * yStart)
                }else{
                    // The limit is capped at the list size once the next row boundary would pass
                    // it.
                    currentLineData = ecgDataList.size
                    ecgStartX = 0f
                    yStart1 += BIG_GRID_WIDTH*EVERY_ECG_GRID_SIZE
                    ecgPath.moveTo(ecgStartX, yStart1 + it * yStart)
                }
            }
            countNum++
        }

    }


    /**
     * Horizontal lines are spaced MINI_GRID_WIDTH apart from the top. Every fifth is medium and
     * every 50th, one row height, is darkest.
     */
    private fun drawBgLine(canvas: Canvas) {
        var startPointY: Float = 0f
        var x = LINE_WIDTH + startPointY
        var lineY = 0
        while (x <= drawHeight) {
            if (lineY % 50 == 0) {
                canvas.drawLine(0f, x, drawWidth, x, mGridLine3Paint)
            } else if (lineY % 5 == 0) {
                canvas.drawLine(0f, x, drawWidth, x, mGridLine2Paint)
            } else {
                canvas.drawLine(0f, x, drawWidth, x, mGridLine1Paint)
            }
            lineY++
            x += MINI_GRID_WIDTH
        }
        // The loop stops one step past the last line. Stepping back redraws that line in the
        // darkest colour to close the bottom edge.
        x -= MINI_GRID_WIDTH
        canvas.drawLine(0f, x, drawWidth, x, mGridLine3Paint)

        var startPointX = 0f
        var y = LINE_WIDTH + startPointX
        var lineX = 0
        while (y <= drawWidth) {
            // Vertical lines use the same spacing, darkest every 25 lines (five big grids).
            if (lineX % 25 == 0) {
                canvas.drawLine(y, 0f, y, drawHeight, mGridLine3Paint)
            } else if (lineX % 5 == 0) {
                canvas.drawLine(y, 0f, y, drawHeight, mGridLine2Paint)
            } else {
                canvas.drawLine(y, 0f, y, drawHeight, mGridLine1Paint)
            }
            lineX++
            y += MINI_GRID_WIDTH
        }

    }

    private fun drawEcgLine(canvas: Canvas) {

        canvas.drawPath(ecgPath, mPaint)
    }

    /**
     * Draws a square pulse on the first row's centre line: half a big grid flat, up two big grids,
     * one big grid across, back down, half flat. It spans two big grids, inside the three-grid
     * offset before the trace.
     */
    private fun drawLeftMark(canvas: Canvas) {
        val mmSize = BIG_GRID_WIDTH / 2
        val zmStartX = mmSize
        val zmStartY = BIG_GRID_WIDTH * 5
        drawLeftMarkPath.reset()
        drawLeftMarkPath.moveTo(zmStartX , zmStartY)
        drawLeftMarkPath.lineTo(zmStartX + mmSize, zmStartY)
        drawLeftMarkPath.lineTo(zmStartX + mmSize, zmStartY - mmSize * 4)
        drawLeftMarkPath.lineTo(zmStartX + mmSize * 3, zmStartY - mmSize * 4)
        drawLeftMarkPath.lineTo(zmStartX + mmSize * 3, zmStartY)
        drawLeftMarkPath.lineTo(zmStartX  + mmSize * 4, zmStartY)
        //画左侧标记
        canvas.drawPath(drawLeftMarkPath, mPaint)
    }


    override fun onDraw(canvas: Canvas) {
        drawBgLine(canvas)
        drawLeftMark(canvas)
        drawEcgLine(canvas)
    }

    /**
     * Width follows the parent's spec. Height is fixed at six rows of EVERY_ECG_GRID_SIZE big
     * grids each.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)

        //绘制背景网格 6格的高度
        val heightSpecSize = (BIG_GRID_WIDTH * EVERY_ECG_GRID_SIZE*6).toInt()


        setMeasuredDimension(widthSpecSize, heightSpecSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0) {
            val testList: ArrayList<Int> = arrayListOf()

            // The empty list adds nothing, so this only rebuilds the path from samples already
            // held at the new width.
            caclPath(testList)

        }

    }



    fun setData(data: List<Int>) {
        ecgDataList.clear()
        caclPath(data)
        invalidate()
    }

    companion object{
        /**
         * 点的间隔
         */
        val POINT_INTERVAL = 0.5f.getDp() / 2
        /**
         * 最小网格宽度
         */
        val MINI_GRID_WIDTH: Float = 4.5f.getDp() / 2
        /**
         * 最大网格宽度
         */
        val BIG_GRID_WIDTH = MINI_GRID_WIDTH * 5
         val EVERY_ECG_GRID_SIZE = 10
        /**
         * Counts how many POINT_INTERVAL steps fit across the given pixel width, truncated toward
         * zero.
         */
        fun getNumberOfDrawablePoints(width: Int): Int {
            val number = (width / POINT_INTERVAL).toInt()
            return number
        }

    }

}
