/*
 * A FrameLayout overlay where the user draws, moves, resizes and deletes rectangles by touch.
 * onTouchEvent works as a small state machine. ACTION_DOWN picks a mode from what was pressed: a
 * handle of the selected rect, the body of a rect, or empty space. ACTION_MOVE applies that mode
 * to the selected RectViewInfo and clamps it to the view bounds, and ACTION_UP settles taps. The
 * rect list and the selection are state shared with dispatchDraw, which paints every rect above
 * the children and draws handles only on the selected one. Callers read the rects through
 * getRectFList and clear the selection with hideCornerIcon.
 */
package com.fenvetor.watermarkdog.widget.rectview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.fenvetor.watermarkdog.R;

import java.util.ArrayList;
import java.util.List;

public class RectView extends FrameLayout {

    /**
     * Every rect in insertion order. dispatchDraw paints them in this order, while
     * getCurrentRectView returns the first hit, so where rects overlap the earliest added one is
     * picked.
     */
    private List<RectViewInfo> rectFList = new ArrayList<>();
    /**
     * The selected rect, or null. It receives drag edits and is the only rect drawn with handles.
     * It is also an element of rectFList, so edits to its RectF show up there.
     */
    private RectViewInfo currentRectView;

    /**
     * Icon drawn over the top-right handle of the selected rect; tapping that handle deletes the
     * rect.
     */
    private Bitmap deleteBitmap;

    /**
     * Gesture modes set on ACTION_DOWN: ADD for a press on empty space, MOVE for a press inside a
     * rect, CORNER for a press on a handle. NONE holds between gestures.
     */
    private static final int STATUS_NONE = 1;
    private static final int STATUS_MOVE = 2;
    private static final int STATUS_CORNER = 3;
    private static final int STATUS_ADD = 4;

    /**
     * Ids returned by getClickCornerRound, named after the edges after min/max normalisation, not
     * after the stored order of a flipped rect.
     */
    private static final int CORNER_NONE = 0;
    private static final int CORNER_LEFT_TOP = 1;
    private static final int CORNER_RIGHT_TOP = 2;
    private static final int CORNER_LEFT_BOTTOM = 3;
    private static final int CORNER_RIGHT_BOTTOM = 4;

    private int currentStatus = STATUS_NONE;
    /**
     * Stays at the press position; it anchors a new rect and measures the 50 px tap threshold.
     */
    private PointF downPoint = new PointF(0, 0);
    /**
     * Position of the previous event, so that STATUS_MOVE applies incremental deltas.
     */
    private PointF movePoint = new PointF(0, 0);
    /**
     * In STATUS_ADD, true while the finger stays within 50 px of the press on both axes. It is
     * recomputed on each move, so it turns true again if the finger comes back.
     */
    private boolean isClick = true;
    private int currentTouchCorner = CORNER_NONE;//当前触摸到的角落

    /**
     * Set on ACTION_DOWN and stays true while a corner press has not moved more than 50 px, so
     * ACTION_UP can treat it as a tap.
     */
    private boolean isCornerClick = false;//四角圆圈的迟触摸事件

    private Paint cornerPaint;
    /**
     * Used both as the drawn handle radius and as the hit radius in isPointInCircle.
     */
    private int cornerRadius = SizeUtils.dp2px(10);//圆角的半径

    public RectView(Context context) {
        super(context);
        init();
    }

    public RectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Sets up the handle paint and loads the delete icon once, so drawing does not load a bitmap
     * on each frame.
     */
    private void init() {
        cornerPaint = new Paint();
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setColor(Color.parseColor("#CCFFFFFF"));

        deleteBitmap = ImageUtils.getBitmap(R.drawable.ic_corner_delete);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super puts the rects and handles above any child views.
        super.dispatchDraw(canvas);
        for (RectViewInfo info : rectFList) {
            info.drawView(canvas);
        }

        if (currentRectView != null) {
            drawCornerRound(canvas);
        }
    }

    /**
     * 画圆角
     *
     * @param canvas
     */
    private void drawCornerRound(Canvas canvas) {
        // Works on a copy, so the stored rect keeps its orientation. Swapping makes left and top
        // the smaller values: for example, left 300 and right 100 become left 100 and right 300,
        // so the handles land on the visual corners.
        if (currentRectView == null || canvas == null) {
            return;
        }

        RectF rectF = new RectF(currentRectView.getRectF());
        if (rectF.left > rectF.right) {
            float temp = rectF.left;
            rectF.left = rectF.right;
            rectF.right = temp;
        }

        if (rectF.top > rectF.bottom) {
            float temp = rectF.top;
            rectF.top = rectF.bottom;
            rectF.bottom = temp;
        }

        // Three plain handles are drawn; the top-right corner gets the delete icon instead.
        canvas.drawCircle(rectF.left, rectF.top, cornerRadius, cornerPaint);
        canvas.drawCircle(rectF.left, rectF.bottom, cornerRadius, cornerPaint);
        canvas.drawCircle(rectF.right, rectF.bottom, cornerRadius, cornerPaint);

        // The icon fills a square 2·cornerRadius wide centred on the top-right corner. This covers
        // the circle that getClickCornerRound tests for CORNER_RIGHT_TOP.
        RectF deleteIconRect = new RectF();
        deleteIconRect.left = rectF.right - cornerRadius;
        deleteIconRect.right = rectF.right + cornerRadius;
        deleteIconRect.top = rectF.top - cornerRadius;
        deleteIconRect.bottom = rectF.top + cornerRadius;
        canvas.drawBitmap(deleteBitmap, null, deleteIconRect, cornerPaint);
    }


    /**
     * Returns the first rect in list order whose interior contains the point, or null. A point
     * exactly on an edge does not count.
     */
    protected RectViewInfo getCurrentRectView(float touchDownX, float touchDownY) {
        for (RectViewInfo info : rectFList) {
            if (isInStickerArea(info.getRectF(), touchDownX, touchDownY)) {
                return info;
            }
        }
        return null;
    }

    /**
     * 点击事件落在哪个圆角上
     *
     * @param touchDownX
     * @param touchDownY
     * @return 0-非圆圈范围, 1-左上角, 2-右上角, 3-左下角, 4-右下角
     */
    private int getClickCornerRound(float touchDownX, float touchDownY) {
        // Only the selected rect has handles, so with no selection every press gives CORNER_NONE.
        // Taking the min/max of each pair gives the visual edges even for a flipped rect. The
        // corners are tested in a fixed order, so on a small rect whose circles overlap (for
        // example 15 px wide with a 10 px radius), the earlier corner wins.
        if (currentRectView != null) {
            RectF rectF = currentRectView.getRectF();
            float left = rectF.left < rectF.right ? rectF.left : rectF.right;
            float top = rectF.top < rectF.bottom ? rectF.top : rectF.bottom;
            float right = rectF.left > rectF.right ? rectF.left : rectF.right;
            float bottom = rectF.top > rectF.bottom ? rectF.top : rectF.bottom;

            PointF cornerLeftTop = new PointF(left, top);
            PointF cornerRightTop = new PointF(right, top);
            PointF cornerLeftBottom = new PointF(left, bottom);
            PointF cornerRightBottom = new PointF(right, bottom);

            PointF touchDown = new PointF(touchDownX, touchDownY);
            if (isPointInCircle(touchDown, cornerLeftTop))
                return CORNER_LEFT_TOP;
            else if (isPointInCircle(touchDown, cornerRightTop))
                return CORNER_RIGHT_TOP;
            else if (isPointInCircle(touchDown, cornerLeftBottom))
                return CORNER_LEFT_BOTTOM;
            else if (isPointInCircle(touchDown, cornerRightBottom))
                return CORNER_RIGHT_BOTTOM;
        }
        return CORNER_NONE;
    }

    /**
     * The test is inclusive: a point exactly cornerRadius away counts. For example, with a radius
     * of 30 and an offset of (18, 24), 324 + 576 = 900 ≤ 900.
     */
    private boolean isPointInCircle(PointF touchDown, PointF cornerPoint) {
        return Math.pow(touchDown.x - cornerPoint.x, 2) + Math.pow(touchDown.y - cornerPoint.y, 2) <= Math.pow(cornerRadius, 2);
    }

    /**
     * Normalises the edges first so that flipped rects can still be hit. The strict comparisons
     * exclude the border itself, so a zero-width rect can never be hit.
     */
    protected boolean isInStickerArea(RectF rectF, float touchDownX, float touchDownY) {
        float left = rectF.left < rectF.right ? rectF.left : rectF.right;
        float top = rectF.top < rectF.bottom ? rectF.top : rectF.bottom;
        float right = rectF.left > rectF.right ? rectF.left : rectF.right;
        float bottom = rectF.top > rectF.bottom ? rectF.top : rectF.bottom;


        return touchDownX > left && touchDownX < right && touchDownY > top && touchDownY < bottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event, so this view keeps receiving the moves and the up event of
        // a gesture it saw begin.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = event.getX();
                downPoint.y = event.getY();

                // Handles are checked before bodies, so a handle lying over another rect still
                // grabs the selected rect.
                currentTouchCorner = getClickCornerRound(downPoint.x, downPoint.y);
                if (currentTouchCorner == CORNER_NONE) {
                    // A press outside the handles reselects: a hit inside a rect selects it, and
                    // empty space clears the selection.
                    currentRectView = getCurrentRectView(downPoint.x, downPoint.y);
                    if (currentRectView == null) {
                        currentStatus = STATUS_ADD;
                    } else {
                        currentStatus = STATUS_MOVE;
                    }
                } else {
                    currentStatus = STATUS_CORNER;
                    // The handle was found on the normalised edges, so the stored rect is
                    // normalised too before its edges follow the finger.
                    currentRectView.getRectF().sort();
                }
                // A press is a tap until the finger travels more than 50 px.
                isClick = true;
                isCornerClick = true;
                // A fresh point starting at the press position, so the first move delta is
                // measured from there.
                movePoint = new PointF(downPoint.x, downPoint.y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The 50 px threshold is measured from the press point, not from the last event.
                float moveOffsetX = Math.abs(event.getX() - downPoint.x);
                float moveOffsetY = Math.abs(event.getY() - downPoint.y);

                if (currentStatus == STATUS_ADD) {
                    // A rect is created only once the finger leaves a 50 px square around the
                    // press. For example, a press at (100,100) followed by a move to (140,160)
                    // starts one, since 60 > 50.
                    if (moveOffsetX > 50 || moveOffsetY > 50) {
                        isClick = false;
                        // In an add gesture the selection starts as null, so the first move past
                        // the threshold creates and adds the rect once. isAdd then marks it, and
                        // later moves only reset its edges.
                        if (currentRectView == null || !currentRectView.isAdd()) {
                            RectF rectF = new RectF();
                            rectF.left = downPoint.x;
                            rectF.top = downPoint.y;
                            rectF.right = event.getX();
                            rectF.bottom = event.getY();
                            currentRectView = new RectViewInfo(rectF);
                            rectFList.add(currentRectView);
                            currentRectView.setAdd(true);
                        }
                        // Edges are taken from the press point and the finger, so dragging up or
                        // left leaves the rect flipped. mathBorder then clamps each edge into the
                        // view.
                        currentRectView.getRectF().left = downPoint.x;
                        currentRectView.getRectF().right = event.getX();
                        currentRectView.getRectF().top = downPoint.y;
                        currentRectView.getRectF().bottom = event.getY();

                        mathBorder();
                        invalidate();
                    } else {
                        isClick = true;
                    }
                } else if (currentStatus == STATUS_CORNER) {
                    // A handle drag starts only past the same 50 px threshold; below it, the press
                    // still counts as a tap.
                    if (moveOffsetX > 50 || moveOffsetY > 50) {
                        isCornerClick = false;
                        if (currentRectView != null) {
                            // Corner constants match the edges normalised on the press; dragging
                            // a handle past the opposite edge flips the rect, which drawing and
                            // hit tests tolerate.
                            if (currentTouchCorner == CORNER_LEFT_TOP) {
                                currentRectView.getRectF().left = event.getX();
                                currentRectView.getRectF().top = event.getY();
                            } else if (currentTouchCorner == CORNER_LEFT_BOTTOM) {
                                currentRectView.getRectF().left = event.getX();
                                currentRectView.getRectF().bottom = event.getY();
                            } else if (currentTouchCorner == CORNER_RIGHT_TOP) {
                                currentRectView.getRectF().right = event.getX();
                                currentRectView.getRectF().top = event.getY();
                            } else if (currentTouchCorner == CORNER_RIGHT_BOTTOM) {
                                currentRectView.getRectF().right = event.getX();
                                currentRectView.getRectF().bottom = event.getY();
                            }

                            mathBorder();
                            invalidate();
                        }
                    } else {
                        isCornerClick = true;
                    }
                } else {
                    // Shifts all four edges by the delta since the previous event, keeping the
                    // width and height. mathMoveBorder then pushes the rect back inside instead of
                    // squashing it.
                    currentRectView.getRectF().left += event.getX() - movePoint.x;
                    currentRectView.getRectF().right += event.getX() - movePoint.x;
                    currentRectView.getRectF().top += event.getY() - movePoint.y;
                    currentRectView.getRectF().bottom += event.getY() - movePoint.y;

                    mathMoveBorder();
                    invalidate();
                }

                // Updated after every move in all modes, so the next STATUS_MOVE delta is
                // incremental.
                movePoint.x = event.getX();
                movePoint.y = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Reached when an add gesture ends within 50 px of its press. If no rect was made,
                // nothing happens. If one was made and the finger came back, it is kept as a fresh
                // copy with isAdd false at the end of the list, and the selection is cleared.
                if (currentStatus == STATUS_ADD && isClick) {
                    if (currentRectView != null) {
                        rectFList.remove(currentRectView);
                        rectFList.add(new RectViewInfo(currentRectView.getRectF()));
                        currentRectView = null;
                    }
                }
                // A handle released without dragging past 50 px. Only the top-right handle, which
                // shows the delete icon, acts: it removes the selected rect.
                if (currentStatus == STATUS_CORNER && isCornerClick) {
                    // 圆圈点击事件
                    if (currentRectView != null) {
                        if (currentTouchCorner == CORNER_RIGHT_TOP) {//删除被点击
                            rectFList.remove(currentRectView);
                            currentRectView = null;
                        }
                    }
                }

                // Resets the mode for the next gesture. currentRectView is kept, so the handles of
                // the last selected or drawn rect stay visible.
                currentStatus = STATUS_NONE;
                currentTouchCorner = CORNER_NONE;

                invalidate();
                break;
        }
        return true;
    }

    /**
     * 检查边界溢出
     */
    private void mathBorder() {
        // Clamps each edge on its own into [0, width] and [0, height], so dragging past a side
        // shrinks the rect. For example, with a width of 1080 a right edge of 1200 becomes 1080.
        // Used for add and corner drags.
        if (currentRectView == null) {
            return;
        }
        if (currentRectView.getRectF().left < 0) {
            currentRectView.getRectF().left = 0;
        }
        if (currentRectView.getRectF().left > getWidth()) {
            currentRectView.getRectF().left = getWidth();
        }
        if (currentRectView.getRectF().right < 0) {
            currentRectView.getRectF().right = 0;
        }
        if (currentRectView.getRectF().right > getWidth()) {
            currentRectView.getRectF().right = getWidth();
        }
        if (currentRectView.getRectF().top < 0) {
            currentRectView.getRectF().top = 0;
        }
        if (currentRectView.getRectF().top > getHeight()) {
            currentRectView.getRectF().top = getHeight();
        }
        if (currentRectView.getRectF().bottom < 0) {
            currentRectView.getRectF().bottom = 0;
        }
        if (currentRectView.getRectF().bottom > getHeight()) {
            currentRectView.getRectF().bottom = getHeight();
        }
    }

    /**
     * Keeps the rect's size while pushing it back inside: when one edge overflows, the opposite
     * edge moves by the same amount. For example, with a width of 1080, left 1000 and right 1200
     * become left 880 and right 1080.
     */
    private void mathMoveBorder() {
        if (currentRectView == null) {
            return;
        }
        if (currentRectView.getRectF().left < 0) {
            currentRectView.getRectF().right -= currentRectView.getRectF().left;
            currentRectView.getRectF().left = 0;
        }
        if (currentRectView.getRectF().left > getWidth()) {
            currentRectView.getRectF().right -= currentRectView.getRectF().left - getWidth();
            currentRectView.getRectF().left = getWidth();
        }
        if (currentRectView.getRectF().right < 0) {
            currentRectView.getRectF().left -= currentRectView.getRectF().right;
            currentRectView.getRectF().right = 0;
        }
        if (currentRectView.getRectF().right > getWidth()) {
            currentRectView.getRectF().left -= currentRectView.getRectF().right - getWidth();
            currentRectView.getRectF().right = getWidth();
        }
        if (currentRectView.getRectF().top < 0) {
            currentRectView.getRectF().bottom -= currentRectView.getRectF().top;
            currentRectView.getRectF().top = 0;
        }
        if (currentRectView.getRectF().top > getHeight()) {
            currentRectView.getRectF().bottom -= currentRectView.getRectF().top - getHeight();
            currentRectView.getRectF().top = getHeight();
        }
        if (currentRectView.getRectF().bottom < 0) {
            currentRectView.getRectF().top -= currentRectView.getRectF().bottom;
            currentRectView.getRectF().bottom = 0;
        }
        if (currentRectView.getRectF().bottom > getHeight()) {
            currentRectView.getRectF().top -= currentRectView.getRectF().bottom - getHeight();
            currentRectView.getRectF().bottom = getHeight();
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made by a caller affect drawing and hit
     * tests from the next redraw.
     */
    public List<RectViewInfo> getRectFList() {
        return rectFList;
    }

    /**
     * Clears the selection so that dispatchDraw draws no handles; the rects themselves stay in the
     * list.
     */
    public void hideCornerIcon() {
        currentRectView = null;
        invalidate();
    }
}
