/*
 * Draws a horizontal bar split into segments whose widths are proportional to the values passed to
 * setData, overlaid with a progress fill and thin divider bars between segments. onMeasure caches
 * the view size, setData stores the values and their sum in max, and setProgress clamps against
 * that sum, so setData must come before setProgress. onDraw then paints the background, the
 * segments, the fill and finally the dividers, in that order so the dividers stay on top.
 */
package com.landanex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.landanex.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SegmentedProgressBar extends View {
    private Paint paint;
    private int width;
    private int height;
    private int roundWidth = 64;
    private int padding = 1;
    private int radio = 8;
    private float progress = 0;
    private int offset = 10;
    private float max;
    private int divColor = Color.WHITE;
    private int progressColor = Color.BLUE;
    private int bgColor = Color.GREEN;
    /**
     * Segment values in display order; their sum is kept in max.
     */
    private List<Float> dateList = new ArrayList<>();
    /**
     * Right edges of the segment rects from the last draw, read when placing the dividers.
     */
    private List<Float> itemWidthList = new ArrayList<>();

    public SegmentedProgressBar(Context context) {
        super(context);
        init();
    }

    public SegmentedProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SegmentedProgressBar(Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dateList.clear();
    }

    public float getMax(){
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setData has supplied at least one value.
        if (dateList == null || dateList.size() == 0){
            return;
        }
        int beforeWidth = 0;
        float leftWidth = 0;
        itemWidthList.clear();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(bgColor);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);


        // Background in three passes: a rounded cap of roundWidth at each end, then the full-width
        // rounded bar over them.
        canvas.drawRoundRect(new RectF(0 + padding, padding + 0, this.roundWidth - padding,
                this.height - padding * 2), radio, radio, paint);
        canvas.drawRoundRect(new RectF(this.width - this.roundWidth - padding, padding + 0,
                this.width - padding, this.height - padding * 2),
                radio, radio, paint);
        canvas.drawRoundRect(new RectF(padding, padding + 0,
                this.width - padding, this.height - padding * 2), radio, radio, paint);
        float itemWidth;
        for (int i = 0; i < dateList.size(); i++) {
            // Share of the width left after padding and gaps. With values 2, 3, 5 (max 10), width
            // 330, padding 1 and offset 10, 308 is available, so the first item is 2 / 10 * 308 =
            // 61.6.
            itemWidth = dateList.get(i) / max * (this.width - padding * 2 - (dateList.size() - 1) * offset);
            //绘制item进度条
            RectF rectF = null;
            // A lone segment keeps rounded corners; with several, the first starts half a cap in,
            // the last runs to half a cap before the right edge, and middle ones shift right by i
            // gaps.
            if (dateList.size() == 1){
                rectF = new RectF(this.roundWidth / 2 + padding, padding + 0, padding + itemWidth, this.height - padding * 2);
                canvas.drawRoundRect(rectF, radio, radio, paint);
            }else {
                if (i == 0){
                    rectF = new RectF(this.roundWidth / 2 + padding, padding + 0, padding + itemWidth, this.height - padding * 2);
                }else if (i == dateList.size() -1){
                    rectF = new RectF(padding + beforeWidth, padding + 0, this.width - this.roundWidth / 2,
                            this.height - padding * 2);
                }else {
                    rectF = new RectF(i * offset + padding + beforeWidth, padding + 0, i * offset + padding + beforeWidth + itemWidth,
                            this.height - padding * 2);
                }
                //不要圆角
                canvas.drawRoundRect(rectF, 0, 0, paint);
            }
            // beforeWidth is an int, so the compound assignment drops the fraction each step,
            // while leftWidth keeps the float total of all segment widths.
            beforeWidth += itemWidth;
            itemWidthList.add(rectF.right);
            leftWidth += itemWidth;
        }

        //绘制进度条颜色
        paint.setColor(progressColor);
        // Writes the field, so zero or negative progress still draws a sliver.
        if(progress <= 0){
            progress = 0.01f;
        }
        int index = 0;
        //判断的点
        float from = 0;
        // Counts the segments that progress fully covers. With values 2, 3, 5 and progress 5,
        // index is 2, so two gaps are added. from is float, so fractional values are kept as
        // they are added.
        for (int i = 0; i < dateList.size(); i++) {
            from += dateList.get(i);
            if (from <= progress){
                index = index +1;
            }else {
                break;
            }
        }
        // Adds one gap per fully covered segment so the fill lines up with the spaced rects; with
        // progress 5 of 10 over 308, the width is 154 + 2 * 10 = 174.
        float progressWidth = (progress / max * leftWidth) + index * offset;

        if (progressWidth >= this.width){
            progressWidth = this.width;
        }
        // A fill reaching into the right cap is drawn as a left part, a right part, then a path
        // with only its right corners rounded, their radius shrinking as progress nears the end.
        if (progressWidth > this.width - this.roundWidth / 2){
            canvas.drawRoundRect(new RectF(0 + padding, 0 + padding, progressWidth - this.roundWidth,
                    this.height - padding * 2), radio, radio, paint);
            RectF rectF = new RectF(this.roundWidth, 0 + padding, progressWidth,
                    this.height - padding * 2);
            canvas.drawRoundRect(rectF, radio, radio,
                    paint);
            Path path = new Path();
            if (progressWidth > this.width - this.roundWidth / 5 * 2){
                // Integer division: radio 8 gives radii of 4 here, 4 for radio/2 and 2 for
                // radio/3.
                path.addRoundRect(rectF, new float[]{0,0,radio/3*2,radio/3*2,radio/3*2,
                        radio/3*2,0,0}, Path.Direction.CCW);
            }else if (progressWidth > this.width - this.roundWidth / 5) {
                path.addRoundRect(rectF, new float[]{0, 0, radio/2, radio/2, radio/2, radio/2, 0,
                        0}, Path.Direction.CCW);
            }else if (progressWidth > this.width - this.roundWidth / 2){
                path.addRoundRect(rectF, new float[]{0,0,radio/3,radio/3,radio/3,radio/3, 0, 0},
                        Path.Direction.CCW);
            }else {
                path.addRoundRect(rectF, new float[]{0,0,radio,radio,radio,radio,0, 0},
                        Path.Direction.CCW);
            }
            canvas.drawPath(path, paint);
        }else {
            RectF rectF;
            // Very short fills are inset vertically so the rounded left end fits; with roundWidth
            // 64 the limits are 16 and 21 pixels.
            if (progressWidth <= this.roundWidth / 4){
                //进度条第一个小于半径1/4
                rectF = new RectF(0 + padding, padding * 3 + padding, progressWidth,
                        this.height - padding * 2 - padding * 3);
            }else if (progressWidth <= this.roundWidth / 3){
                //进度条第一个大于半径1/4 小于半径1/3
                rectF = new RectF(0 + padding, padding + padding, progressWidth,
                        this.height - padding * 2 - padding);
            }else{
                //正常
                rectF = new RectF(0 + padding, padding, progressWidth, this.height - padding * 2);
            }
            Path path = new Path();
            // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the left end
            // is rounded.
            path.addRoundRect(rectF, new float[]{radio,radio,0,0,0,0,radio,radio}, Path.Direction.CCW);
            canvas.drawPath(path, paint);
        }

        paint.setColor(divColor);
        //绘制分割线
        for (int i = 0; i < itemWidthList.size()-1; i++) {
            // One divider of offset width after each segment's right edge, skipping the last,
            // which ends at the bar's end.
            canvas.drawRoundRect(new RectF(itemWidthList.get(i), padding,
                    itemWidthList.get(i) + offset,
                    this.height - padding * 2), 0, 0,
                    paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cached size drives every coordinate in onDraw.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        postInvalidate();
    }

    public void setData(List<Float> dateList) {
        // When CollectionUtils.isEmpty reports the list empty, the previous data and max stay as
        // they were.
        if(CollectionUtils.isEmpty(dateList)){
            return;
        }
        this.dateList.clear();
        this.dateList.addAll(dateList);
        // max becomes the sum, 10 for 2, 3, 5; a progress set earlier is not re-clamped against
        // it.
        max = 0;
        for (int i = 0; i < this.dateList.size(); i++) {
            max += this.dateList.get(i);
        }
        postInvalidate();
    }

    public void setDivColor(int divColor) {
        this.divColor = divColor;
        postInvalidate();
    }

    public void setOffset(int offset) {
        this.offset = offset;
        postInvalidate();
    }

    public void setProgress(float progress) {
        // Clamps to max; before setData max is 0, so any positive progress is stored as 0.
        this.progress = progress > max ? max : progress;
        postInvalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        postInvalidate();
    }

    public void setRadio(int radio) {
        this.radio = radio;
        postInvalidate();
    }
}
