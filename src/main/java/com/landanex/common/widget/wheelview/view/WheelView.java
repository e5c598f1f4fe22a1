package com.landanex.common.widget.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.landanex.common.widget.wheelview.adapter.WheelAdapter;
import com.landanex.common.widget.wheelview.interfaces.IPickerViewData;
import com.landanex.common.widget.wheelview.listener.OnItemSelectedListener;
import com.landanex.common.widget.wheelview.timer.InertiaTimerTask;
import com.landanex.common.widget.wheelview.timer.MessageHandler;
import com.landanex.common.widget.wheelview.timer.SmoothScrollTimerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Vertical wheel of the adapter's items: the centre row is the selection, drawn in the centre
 * colour over the divider; rows scroll by drag and fling and settle on the nearest item, which is
 * then reported to the OnItemSelectedListener.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, ROUND_RECT
    }

    private final Handler handler = new MessageHandler(this);
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dividerPath = new Path();
    private final RectF dividerRect = new RectF();

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;
    private boolean centerLabel = true;
    private boolean options;
    private boolean alphaGradient;
    private boolean fixNum = true;
    private boolean loop = true;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private float contentExtraOffset;
    private DividerType dividerType = DividerType.FILL;
    private final float[] dividerRadius = new float[4];

    private volatile float totalScrollY;
    private int initPosition;
    private int selectedItem;
    private float previousY;
    private long downTime;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setColor(0xFFA8A8A8);
        paintOuter.setTextSize(18 * scaled);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(0xFF2A2A2A);
        paintCenter.setTextSize(18 * scaled);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                future = executor.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    // ---- settings ----

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        this.selectedItem = currentItem;
        this.initPosition = currentItem;
        this.totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        if (loop) return ((selectedItem % count) + count) % count;
        return Math.max(0, Math.min(count - 1, selectedItem));
    }

    public void setCyclic(boolean cyclic) {
        this.loop = cyclic;
    }

    public boolean isCyclic() {
        return loop;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            float px = getContext().getResources().getDisplayMetrics().scaledDensity * size;
            paintOuter.setTextSize(px);
            paintCenter.setTextSize(px);
            requestLayout();
        }
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    /** An options wheel shows its label once, beside the centre row, never after every row. */
    public void setOptions(boolean options) {
        this.options = options;
    }

    public boolean isOptions() {
        return options;
    }

    /** Rows fade out the further they are from the centre row. */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public boolean getAlphaGradient() {
        return alphaGradient;
    }

    /** Integer items are shown with two digits (05) when true, as plain numbers (5) when false. */
    public void setFixNum(boolean fixNum) {
        this.fixNum = fixNum;
    }

    public boolean getFixNum() {
        return fixNum;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount > 0) {
            this.itemsVisible = visibleCount;
            requestLayout();
        }
    }

    /** Extra pixels added to every row's height. */
    public void setContentExtraOffset(float contentExtraOffset) {
        this.contentExtraOffset = contentExtraOffset;
        requestLayout();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    /** Corner radii of the ROUND_RECT divider: top-left, top-right, bottom-left, bottom-right. */
    public void setDividerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        dividerRadius[0] = topLeft;
        dividerRadius[1] = topRight;
        dividerRadius[2] = bottomLeft;
        dividerRadius[3] = bottomRight;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    // ---- state shared with the scroll tasks ----

    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        if (textHeight <= 0) textHeight = paintCenter.getTextSize();
        return textHeight * lineSpacingMultiplier + contentExtraOffset;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public boolean isLoop() {
        return loop;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (executor.isShutdown()) executor = Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }

    /** Settles on the nearest row. */
    public void smoothScroll() {
        float itemHeight = getItemHeight();
        int offset = Math.round(((totalScrollY % itemHeight) + itemHeight) % itemHeight);
        offset = offset > itemHeight / 2 ? (int) (itemHeight - offset) : -offset;
        cancelFuture();
        if (executor.isShutdown()) return;
        future = executor.scheduleWithFixedDelay(new SmoothScrollTimerTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    /** Called once the wheel has stopped: takes the centre row as the selection. */
    public void onItemSelected() {
        selectedItem = centerIndex();
        if (!loop) selectedItem = Math.max(0, Math.min(getItemsCount() - 1, selectedItem));
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    private int centerIndex() {
        return initPosition + Math.round(totalScrollY / getItemHeight());
    }

    // ---- drawing ----

    private String contentText(Object item) {
        if (item == null) return "";
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        if (item instanceof Integer) return fixNum ? String.format("%02d", (Integer) item) : item.toString();
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(getItemHeight() * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        float width = getWidth();

        if (dividerType == DividerType.ROUND_RECT) {
            dividerRect.set(0, top, width, bottom);
            dividerPath.reset();
            dividerPath.addRoundRect(dividerRect, new float[]{
                    dividerRadius[0], dividerRadius[0], dividerRadius[1], dividerRadius[1],
                    dividerRadius[3], dividerRadius[3], dividerRadius[2], dividerRadius[2]}, Path.Direction.CW);
            canvas.drawPath(dividerPath, paintDivider);
        } else {
            float left = 0;
            float right = width;
            if (dividerType == DividerType.WRAP && count > 0) {
                float textWidth = paintCenter.measureText(contentText(adapter.getItem(getCurrentItem())));
                left = (width - textWidth) / 2f - 12;
                right = (width + textWidth) / 2f + 12;
            }
            canvas.drawLine(left, top, right, top, paintDivider);
            canvas.drawLine(left, bottom, right, bottom, paintDivider);
        }
        if (count == 0) return;

        int center = Math.round(totalScrollY / itemHeight);
        float offsetY = totalScrollY - center * itemHeight;
        int half = itemsVisible / 2 + 1;
        boolean showLabel = !TextUtils.isEmpty(label);
        boolean labelAtCenter = centerLabel || options;
        int outerAlpha = paintOuter.getAlpha();
        for (int k = -half; k <= half; k++) {
            int index = initPosition + center + k;
            if (loop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = contentText(adapter.getItem(index));
            float rowCenter = centerY + k * itemHeight - offsetY;
            boolean isCenter = Math.abs(rowCenter - centerY) < itemHeight / 2f;
            Paint paint = isCenter ? paintCenter : paintOuter;
            if (showLabel && !labelAtCenter) text = text + label;
            if (alphaGradient && !isCenter) {
                float distance = Math.min(1f, Math.abs(rowCenter - centerY) / (half * itemHeight));
                paint.setAlpha((int) (outerAlpha * (1f - 0.8f * distance)));
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = rowCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, width / 2f, baseline, paint);
            paintOuter.setAlpha(outerAlpha);
            if (showLabel && labelAtCenter && isCenter) {
                paintCenter.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, width / 2f + paint.measureText(text) / 2f + 6, baseline, paintCenter);
                paintCenter.setTextAlign(Paint.Align.CENTER);
            }
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = gestureDetector.onTouchEvent(event);
        float itemHeight = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                cancelFuture();
                previousY = event.getRawY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                if (!loop) {
                    float min = -initPosition * itemHeight;
                    float max = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(min, Math.min(max, totalScrollY));
                }
                invalidate();
                break;
            default:
                if (!fling) {
                    if (System.currentTimeMillis() - downTime < 120) {
                        // a tap on a row above or below the centre brings that row to the centre
                        int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                        if (!loop) {
                            int target = Math.max(0, Math.min(getItemsCount() - 1, centerIndex() + rows));
                            rows = target - centerIndex();
                        }
                        totalScrollY += rows * itemHeight;
                    }
                    smoothScroll();
                }
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }
}
