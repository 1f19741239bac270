/*
 * Reads its colours, aspect ratio, shadow and starting state from XML attributes once, with
 * built-in defaults. It then takes its height from its width and draws itself in onDraw from
 * isOpened. setOpened is the one place the state changes, and it asks for a redraw.
 */
package com.qc.screensplit.multitasking.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.qc.screensplit.multitasking.R;

/**
 * A drawn on/off switch: a rounded bar with a round knob, at the right and in the primary colour
 * when opened, at the left and in the off colour when closed. A click flips the state before the
 * click listener runs, so listeners read the new state from isOpened().
 */
public class SwitchView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int primaryColor, primaryColorDark, offColor, offColorDark, barColor, bgColor, shadowColor;
    private final float ratioAspect;
    private final boolean hasShadow;
    private boolean isOpened;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        primaryColor = a.getColor(R.styleable.SwitchView_primaryColor, 0xFF3D7BF7);
        primaryColorDark = a.getColor(R.styleable.SwitchView_primaryColorDark, 0xFF2A5CC4);
        offColor = a.getColor(R.styleable.SwitchView_offColor, 0xFFB0B4BC);
        offColorDark = a.getColor(R.styleable.SwitchView_offColorDark, 0xFF8A909A);
        barColor = a.getColor(R.styleable.SwitchView_barColor, 0xFFFFFFFF);
        bgColor = a.getColor(R.styleable.SwitchView_bgColor, 0);
        shadowColor = a.getColor(R.styleable.SwitchView_shadowColor, 0x33000000);
        ratioAspect = a.getFloat(R.styleable.SwitchView_ratioAspect, 0.6f);
        hasShadow = a.getBoolean(R.styleable.SwitchView_hasShadow, true);
        isOpened = a.getBoolean(R.styleable.SwitchView_isOpened, false);
        a.recycle();
        // Without this, taps would not reach performClick, so the switch would never flip.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored: a width of 100 px at the default ratio of 0.6 gives a height
        // of 60 px.
        setMeasuredDimension(width, (int) (width * ratioAspect));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For h = 60, r = 30 and edge = 5. The inner bar is then inset 5 px with a corner radius
        // of 25, and the knob has a radius of 20, with its edge 10 px in from the outer end.
        float w = getWidth(), h = getHeight(), r = h / 2, edge = h / 12;
        canvas.drawColor(bgColor);
        mPaint.setColor(isOpened ? primaryColorDark : offColorDark);
        canvas.drawRoundRect(0, 0, w, h, r, r, mPaint);
        mPaint.setColor(isOpened ? primaryColor : offColor);
        canvas.drawRoundRect(edge, edge, w - edge, h - edge, r - edge, r - edge, mPaint);
        mPaint.setColor(barColor);
        if (hasShadow) {
            mPaint.setShadowLayer(edge, 0, edge / 2, shadowColor);
        }
        canvas.drawCircle(isOpened ? w - r : r, r, r - 2 * edge, mPaint);
        // The shadow is cleared because mPaint is reused for the bars on the next draw.
        mPaint.clearShadowLayer();
    }

    @Override
    public boolean performClick() {
        setOpened(!isOpened);
        return super.performClick();
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
        // setOpened runs no click listener, so setting the state from code saves nothing.
        invalidate();
    }
}
