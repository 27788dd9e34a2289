/*
 * Holds one rectangle and paints it as a translucent fill with a 1 dp white outline. RectView
 * creates, edits and draws these objects.
 */
package com.fenvetor.watermarkdog.widget.rectview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.blankj.utilcode.util.SizeUtils;

public class RectViewInfo {
    private Paint borderPaint;
    private Paint contentPaint;
    private RectF rectF;
    private boolean isAdd = false;

    public RectViewInfo(RectF rectF) {
        // Copies the given rect, so the caller's RectF is not shared; the ACTION_UP path in
        // RectView relies on this when it re-adds a copy.
        this.rectF = new RectF(rectF);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(SizeUtils.dp2px(1));

        contentPaint = new Paint();
        contentPaint.setAntiAlias(true);
        contentPaint.setStyle(Paint.Style.FILL);
        contentPaint.setColor(Color.parseColor("#33CE1502"));
    }

    public void drawView(Canvas canvas) {
        // Fill first and outline second, so the border stays visible on top.
        canvas.drawRect(rectF, contentPaint);
        canvas.drawRect(rectF, borderPaint);
    }

    /**
     * Returns the live RectF. RectView edits its edges in place, and the changes show on the next
     * draw.
     */
    public RectF getRectF() {
        return rectF;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    /**
     * Copies the four edges into the existing object instead of replacing it, so references
     * obtained from getRectF stay valid.
     */
    public void setRectF(RectF rectF) {
        this.rectF.left = rectF.left;
        this.rectF.top = rectF.top;
        this.rectF.right = rectF.right;
        this.rectF.bottom = rectF.bottom;
    }
}
