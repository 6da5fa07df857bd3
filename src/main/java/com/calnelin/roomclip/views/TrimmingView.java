/*
 * Shows a bitmap behind a fixed square crop frame, lets the user pan it with one finger and
 * pinch-zoom it with two, and then reports the framed square as a trim step. The image is drawn
 * centered in the view, scaled by bitmapScale and shifted by imgPosX/imgPosY, and each move or
 * zoom is clamped so the bitmap keeps covering the frame. The frame and the initial scale are
 * computed in posted runnables because they need the laid-out view size. trim converts the frame
 * back to pixel coordinates of the bitmap originally passed in.
 */
package com.calnelin.roomclip.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.calnelin.roomclip.app.photo.internal.post.PhotoProcessor;

public class TrimmingView extends View {
    final private static String TAG = "TrimmingView";

    /**
     * Bitmap actually drawn, at most 4096 pixels on its longer side.
     */
    private Bitmap sourceBitmap;
    /**
     * Size of sourceBitmap relative to the bitmap given to setSourceBitmap; 1 when no downscale
     * happened.
     */
    private float sourceBitmapScale;
    private BitmapDrawable drawable;
    /**
     * View pixels per sourceBitmap pixel; replaced once calculateInitialBitmapScale runs.
     */
    private float bitmapScale = 0.9f;
    /**
     * Offset of the bitmap's center from the view's center, in view pixels; 0,0 means centered.
     */
    private float imgPosX = 0.0f;
    private float imgPosY = 0.0f;
    /**
     * Frame side as a fraction of view width, used for both the frame's width and its height, so
     * the frame is square.
     */
    private float trimFrameWidthRate = 0.9f;
    /**
     * Zoom limits: minScale makes the bitmap's shorter side exactly fill the frame, and maxScale
     * is 1.5 times that.
     */
    private float minScale;
    private float maxScale;
    private RectF trimFrameRect;

    /**
     * Last known position of each tracked pointer, keyed by pointer id; at most two are kept.
     */
    private SparseArray<PointF> points = new SparseArray<>();
    /**
     * Finger spacing at the previous two-pointer event, or null when not pinching, so the first
     * event of a pinch only records a baseline.
     */
    private Integer fingersDistance;

    public TrimmingView(Context context, AttributeSet attr) {
        super(context, attr);
        // Posted because width and height are still 0 during construction.
        calculateTrimmingFrameRect();
    }

    public void setSourceBitmap(final Bitmap bitmap) {
        if (bitmap == null) {
            sourceBitmap = null;
            drawable = null;
            return;
        }

        // Example: a 6000x4000 input gives sourceBitmapScale 4096/6000 ≈ 0.683 and a 4096x2730
        // copy, the height truncated by the int cast.
        int max = Math.max(bitmap.getHeight(), bitmap.getWidth());
        if (max > 4096) {
            sourceBitmapScale = 4096.0f / max;
            sourceBitmap = Bitmap.createScaledBitmap(bitmap,
                    (int) (bitmap.getWidth() * sourceBitmapScale),
                    (int) (bitmap.getHeight() * sourceBitmapScale), true);
        } else {
            sourceBitmapScale = 1;
            sourceBitmap = bitmap;
        }

        drawable = new BitmapDrawable(sourceBitmap);
        // A new image starts centered, and its scale is fitted in a later posted step.
        resetXY();
        calculateInitialBitmapScale();
    }

    public PhotoProcessor trim(PhotoProcessor photoProcessor) {
        // Frame side converted to original-bitmap pixels. Example: side 972, bitmapScale 0.356 and
        // sourceBitmapScale 0.683 give about 4000, the whole short side of the 6000x4000 image.
        int trimSize = (int) ((trimFrameRect.bottom - trimFrameRect.top) / bitmapScale / sourceBitmapScale);

        // Offsets are divided by sourceBitmapScale for the same reason; with the image centered,
        // that example yields x about 1000 and y 0.
        return photoProcessor.trim(
                (int) (calculateBitmapTrimmingXOffset() / sourceBitmapScale),
                (int) (calculateBitmapTrimmingYOffset() / sourceBitmapScale),
                trimSize);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        // Same square as calculateTrimmingFrameRect builds: on a 1080x1920 view the side is 972,
        // spanning 54..1026 horizontally and 474..1446 vertically.
        trimFrameRect = new RectF();

        trimFrameRect.left = (width - width * trimFrameWidthRate) / 2.0f;
        trimFrameRect.right = (width + width * trimFrameWidthRate) / 2.0f;
        trimFrameRect.top = (height - width * trimFrameWidthRate) / 2.0f;
        trimFrameRect.bottom = (height + width * trimFrameWidthRate) / 2.0f;

        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap, touches fall through to the default View handling.
        if (sourceBitmap == null) {
            return super.onTouchEvent(event);
        }

        // Each PointF is copied so the updates below leave points holding the previous positions,
        // which the pan step needs for its deltas.
        SparseArray<PointF> coords = new SparseArray<>();
        int pointersNum = points.size();
        for (int i = 0; i < pointersNum; ++i) {
            coords.put(points.keyAt(i), new PointF(points.valueAt(i).x, points.valueAt(i).y));
        }

        int action = event.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK;
        int pointerCount = event.getPointerCount();
        int actionIndex = event.getActionIndex();
        int pointerId = event.getPointerId(actionIndex);

        switch (actionCode) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN: {
                // Only the first two pointers are tracked; a third finger is ignored until one of
                // them lifts.
                if (coords.size() < 2 || coords.get(pointerId) != null) {
                    PointF coord = new PointF();
                    coord.x = event.getX(actionIndex);
                    coord.y = event.getY(actionIndex);
                    coords.put(pointerId, coord);
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP: {
                if (coords.get(pointerId) != null) {
                    coords.remove(pointerId);
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Moves of untracked pointers are skipped.
                for (int i = 0; i < pointerCount; ++i) {
                    PointF point = coords.get(event.getPointerId(i));
                    if (point != null) {
                        point.x = event.getX(i);
                        point.y = event.getY(i);
                    }
                }
                break;
            }
        }

        // Pinch: the new scale is the old scale times the current distance over the previous one,
        // so 0.4 with the distance rising from 200 to 300 requests 0.6, which setBitmapScale then
        // clamps. Distances are truncated to whole pixels.
        if (coords.size() == 2) {
            float x = coords.valueAt(0).x - coords.valueAt(1).x;
            float y = coords.valueAt(0).y - coords.valueAt(1).y;
            int distance = (int) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));

            if (fingersDistance != null) {
                float scaleChange = distance * bitmapScale / fingersDistance;
                setBitmapScale(scaleChange);
            }
            fingersDistance = distance;
        } else {
            // Clearing the baseline makes a later pinch start fresh instead of jumping.
            fingersDistance = null;
        }

        // Pans by the remaining pointer's movement since the last event; a pointer that has just
        // gone down has no entry in points, so it does not move the image.
        if (coords.size() == 1) {
            // previous position of the remaining pointer, looked up by its pointer id
            int key = coords.keyAt(0);
            PointF nextPoint = coords.valueAt(0);
            PointF point = points.get(key);
            if (point != null) {
                float xOffset = nextPoint.x - point.x;
                float yOffset = nextPoint.y - point.y;

                setImgX(imgPosX + xOffset);
                setImgY(imgPosY + yOffset);
            }
        }

        // Current positions become the baseline for the next event.
        points = coords;
        invalidate();

        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sourceBitmap != null) {
            drawBitmap(canvas);
            drawTrimmingFrame(canvas);
        }
    }

    /**
     * Keeps the bitmap's edges outside the frame: if the right edge would fall left of the frame's
     * right side it is pinned there; otherwise, if the left edge would pass the frame's left side,
     * it is pinned there instead.
     */
    public void setImgX(float newImgPosX) {
        final float right = calculateBitmapRight(bitmapScale, newImgPosX);
        if (right < trimFrameRect.right) {
            imgPosX = trimFrameRect.right - ((getWidth() + sourceBitmap.getWidth() * bitmapScale) / 2.0f);
            return;
        }
        float left = calculateBitmapLeft(bitmapScale, newImgPosX);
        if (left > trimFrameRect.left) {
            imgPosX = trimFrameRect.left - ((getWidth() - sourceBitmap.getWidth() * bitmapScale) / 2.0f);
            return;
        }
        imgPosX = newImgPosX;
    }

    /**
     * Same clamping as setImgX on the vertical axis, with the bottom edge checked first.
     */
    public void setImgY(float newImgPosY) {
        float bottom = calculateBitmapBottom(bitmapScale, newImgPosY);
        if (bottom < trimFrameRect.bottom) {
            imgPosY = trimFrameRect.bottom - ((getHeight() + sourceBitmap.getHeight() * bitmapScale) / 2.0f);
            return;
        }
        float top = calculateBitmapTop(bitmapScale, newImgPosY);
        if (top > trimFrameRect.top) {
            imgPosY = trimFrameRect.top - ((getHeight() - sourceBitmap.getHeight() * bitmapScale) / 2.0f);
            return;
        }
        imgPosY = newImgPosY;
    }

    private void calculateTrimmingFrameRect() {
        // Runs once layout has given the view a real size; onSizeChanged rebuilds the same
        // rectangle whenever the size changes.
        post(new Runnable() {
            @Override
            public void run() {
                trimFrameRect = new RectF();
                int viewHeight = getHeight();
                int viewWidth = getWidth();
                trimFrameRect.left = (viewWidth - viewWidth * trimFrameWidthRate) / 2.0f;
                trimFrameRect.right = (viewWidth + viewWidth * trimFrameWidthRate) / 2.0f;
                trimFrameRect.top = (viewHeight - viewWidth * trimFrameWidthRate) / 2.0f;
                trimFrameRect.bottom = (viewHeight + viewWidth * trimFrameWidthRate) / 2.0f;

                invalidate();
            }
        });
    }

    /**
     * Bounds come from the current scale and offset and are truncated to whole pixels.
     */
    private void drawBitmap(Canvas canvas) {
        final float top = calculateBitmapTop(bitmapScale, imgPosY);
        final float bottom = calculateBitmapBottom(bitmapScale, imgPosY);
        final float left = calculateBitmapLeft(bitmapScale, imgPosX);
        final float right = calculateBitmapRight(bitmapScale, imgPosX);

        drawable.setBounds(new Rect((int) left, (int) top, (int) right, (int) bottom));

        drawable.draw(canvas);
    }

    private void drawTrimmingFrame(Canvas canvas) {
        int viewHeight = getHeight();
        int viewWidth = getWidth();

        Paint blackout = new Paint();
        blackout.setColor(Color.argb(210, 25, 25, 25));
        blackout.setStyle(Paint.Style.FILL);

        blackout.setStrokeWidth(0);

        // Four dark rectangles cover the view above, left of, right of and below the frame,
        // leaving the frame area clear; alpha 210 of 255 keeps the image faintly visible.
        canvas.drawRect(new RectF(0, 0, viewWidth, trimFrameRect.top), blackout);
        canvas.drawRect(new RectF(0, trimFrameRect.top, trimFrameRect.left, trimFrameRect.bottom), blackout);
        canvas.drawRect(new RectF(trimFrameRect.right, trimFrameRect.top, viewWidth, trimFrameRect.bottom), blackout);
        canvas.drawRect(new RectF(0, trimFrameRect.bottom, viewWidth, viewHeight), blackout);

        Paint framePaint = new Paint();
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);

        // The stroke width is left at its default, which draws a thin white outline.
        canvas.drawRect(trimFrameRect, framePaint);
    }

    /**
     * Clamps the scale to minScale..maxScale and re-pins the offset with the new scale before
     * storing it. The image scales about its own center, which stays where imgPosX/imgPosY put it;
     * the pinch midpoint is not used. The top and left checks run after the bottom and right ones
     * and see their corrections.
     */
    private void setBitmapScale(float newBitmapScale) {
        if (newBitmapScale < minScale) {
            newBitmapScale = minScale;
        } else if (newBitmapScale > maxScale) {
            newBitmapScale = maxScale;
        }

        float bottom = calculateBitmapBottom(newBitmapScale, imgPosY);
        if (bottom < trimFrameRect.bottom) {
            imgPosY = trimFrameRect.bottom - ((getHeight() + sourceBitmap.getHeight() * newBitmapScale) / 2.0f);
        }
        float top = calculateBitmapTop(newBitmapScale, imgPosY);
        if (top > trimFrameRect.top) {
            imgPosY = trimFrameRect.top - ((getHeight() - sourceBitmap.getHeight() * newBitmapScale) / 2.0f);
        }
        float left = calculateBitmapLeft(newBitmapScale, imgPosX);
        if (left > trimFrameRect.left) {
            imgPosX = trimFrameRect.left - ((getWidth() - sourceBitmap.getWidth() * newBitmapScale) / 2.0f);
        }
        float right = calculateBitmapRight(newBitmapScale, imgPosX);
        if (right < trimFrameRect.right) {
            imgPosX = trimFrameRect.right - ((getWidth() + sourceBitmap.getWidth() * newBitmapScale) / 2.0f);
        }

        bitmapScale = newBitmapScale;
    }

    /**
     * Fits the bitmap's shorter side to the frame: a 4096x2730 bitmap and a 972-pixel frame give
     * 972/2730 ≈ 0.356. A square bitmap takes the width branch, which gives the same result.
     */
    private void calculateInitialBitmapScale() {
        post(new Runnable() {
            @Override
            public void run() {
                if (sourceBitmap != null) {
                    int width = sourceBitmap.getWidth();
                    int height = sourceBitmap.getHeight();

                    if (width > height) {
                        float trimmingSize = trimFrameRect.bottom - trimFrameRect.top;
                        bitmapScale = trimmingSize / height;
                    } else {
                        float trimmingSize = trimFrameRect.right - trimFrameRect.left;
                        bitmapScale = trimmingSize / width;
                    }

                    minScale = bitmapScale;
                    maxScale = 1.5f * minScale;

                    invalidate();
                }
            }
        });
    }

    private void resetXY() {
        imgPosX = 0;
        imgPosY = 0;
    }

    /**
     * Left edge of the frame in sourceBitmap pixels: the distance from the bitmap's left edge to
     * the frame's left edge in view pixels, srcWidth*scale/2 - side/2 - imgPosX, divided by the
     * scale. The frame height serves as its width because the frame is square, and getWidth() / 2
     * is integer division.
     */
    private int calculateBitmapTrimmingXOffset() {
        return (int) (sourceBitmap.getWidth() / 2 - ((imgPosX + (trimFrameRect.bottom - trimFrameRect.top) / 2.0f) / bitmapScale));
    }

    /**
     * Same derivation for the frame's top edge.
     */
    private int calculateBitmapTrimmingYOffset() {
        return (int) (sourceBitmap.getHeight() / 2 - ((imgPosY + (trimFrameRect.bottom - trimFrameRect.top) / 2.0f) / bitmapScale));
    }

    /**
     * Each edge is the view center plus or minus half the scaled size, shifted by the offset; for
     * example, height 1920 and a bitmap 2730 high at scale 0.356 with offset 0 give a top of about
     * 474, level with the example frame's top.
     */
    private float calculateBitmapTop(float currentBitmapScale, float currentImgPosY) {
        return ((getHeight() - sourceBitmap.getHeight() * currentBitmapScale) / 2.0f) + currentImgPosY;
    }

    private float calculateBitmapBottom(float currentBitmapScale, float currentImgPosY) {
        return ((getHeight() + sourceBitmap.getHeight() * currentBitmapScale) / 2.0f) + currentImgPosY;
    }

    private float calculateBitmapLeft(float currentBitmapScale, float currentImgPosX) {
        return ((getWidth() - sourceBitmap.getWidth() * currentBitmapScale) / 2.0f) + currentImgPosX;
    }

    private float calculateBitmapRight(float currentBitmapScale, float currentImgPosX) {
        return ((getWidth() + sourceBitmap.getWidth() * currentBitmapScale) / 2.0f) + currentImgPosX;
    }
}
