/*
 * Turns touches into a selected area and draws that area over the dimmed view. onTouchEvent clamps
 * each touch to fractions of the view size. ACTION_DOWN records the anchor and the area before the
 * gesture, and moves pass the anchor and the current point to select. select stores the normalised
 * rectangle and calls invalidate, and onDraw then scales the fractions back to pixels. ACTION_DOWN
 * must come first in a gesture, because the later actions read startX, startY and previous, which
 * only it sets.
 */
package com.calnelin.roomclip.app.item.external;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;

/**
 * Lets the user point at the area of an image where an item is: a drag draws the area, everything
 * outside it is dimmed. The area is kept as fractions of the view size in 0..1; the default leaves
 * a 10% border on each side. A tap without a drag keeps the previous area.
 */
public final class ItemLocationPointingView extends View {

    /**
     * Receives a new RectF in fractions, so the listener may keep it while the view goes on
     * changing its own fields.
     */
    public interface OnSelectListener {
        void onSelect(RectF area);
    }

    /**
     * select keeps these in 0..1 with left <= right and top <= bottom.
     */
    private float selectionLeft = 0.1f;
    private float selectionTop = 0.1f;
    private float selectionRight = 0.9f;
    private float selectionBottom = 0.9f;
    /**
     * The anchor of the current drag, as fractions set on ACTION_DOWN.
     */
    private float startX;
    private float startY;
    /**
     * The area before the gesture; it is restored on cancel or when the new area is empty.
     */
    private final RectF previous = new RectF();
    private OnSelectListener onSelectListener;
    private AbstractActionTracker.ViewTracker tracker;

    private final Path path = new Path();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint();

    public ItemLocationPointingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(ContextCompat.getColor(context, R.color.dim));
        framePaint.setColor(ContextCompat.getColor(context, R.color.main_a));
        framePaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp converted to pixels; for example, density 3 gives a 6 px frame.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public float getSelectionLeft() {
        return selectionLeft;
    }

    public float getSelectionTop() {
        return selectionTop;
    }

    public float getSelectionRight() {
        return selectionRight;
    }

    public float getSelectionBottom() {
        return selectionBottom;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setTracker(AbstractActionTracker.ViewTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout the size is zero, and the divisions below would give infinity or NaN.
        // Returning false leaves the event to other views.
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // Clamping makes a drag past the edge stop at the border. On a 1000 px wide view, x = -20
        // gives 0, x = 500 gives 0.5 and x = 1200 gives 1.
        float x = Math.max(0f, Math.min(event.getX() / getWidth(), 1f));
        float y = Math.max(0f, Math.min(event.getY() / getHeight(), 1f));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The enclosing scroll view must not take over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                previous.set(selectionLeft, selectionTop, selectionRight, selectionBottom);
                startX = x;
                startY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                select(startX, startY, x, y);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                select(startX, startY, x, y);
                // A tap gives zero width and height, and so does a drag straight along one axis,
                // such as (0.3, 0.2) to (0.3, 0.8). In that case the old area comes back, and
                // neither the tracker nor the listener is called.
                if (selectionLeft == selectionRight || selectionTop == selectionBottom) {
                    select(previous.left, previous.top, previous.right, previous.bottom);
                    break;
                }
                // Logging happens only for an area that was kept.
                if (tracker != null) {
                    tracker.sendLog((String) null);
                }
                if (onSelectListener != null) {
                    onSelectListener.onSelect(new RectF(selectionLeft, selectionTop, selectionRight, selectionBottom));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // A cancelled gesture always falls back to the area from ACTION_DOWN, whatever was
                // dragged so far.
                select(previous.left, previous.top, previous.right, previous.bottom);
                break;
        }
        return true;
    }

    /**
     * Normalising lets the drag go in any direction. Start (0.8, 0.7) and end (0.2, 0.3) give left
     * 0.2, right 0.8, top 0.3 and bottom 0.7.
     */
    private void select(float x1, float y1, float x2, float y2) {
        selectionLeft = Math.min(x1, x2);
        selectionRight = Math.max(x1, x2);
        selectionTop = Math.min(y1, y2);
        selectionBottom = Math.max(y1, y2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fractions become pixels here; for example, 0.1 of a 1000 px width is 100 px.
        float left = selectionLeft * getWidth();
        float top = selectionTop * getHeight();
        float right = selectionRight * getWidth();
        float bottom = selectionBottom * getHeight();
        // Dims the whole view except the area, which is cut out by the opposite winding.
        path.reset();
        // The Path is reused, so the reset above keeps rectangles from earlier draws from piling
        // up.
        path.addRect(0f, 0f, getWidth(), getHeight(), Path.Direction.CW);
        // Under Path's default non-zero fill rule, the clockwise and counter-clockwise rectangles
        // cancel inside the area. The area is therefore left unfilled.
        path.addRect(left, top, right, bottom, Path.Direction.CCW);
        canvas.drawPath(path, dimPaint);
        // The frame is drawn after the dim, so it stays on top of it.
        canvas.drawRect(left, top, right, bottom, framePaint);
        super.onDraw(canvas);
    }
}
