/*
 * Draws a centered square guide frame over the camera preview and computes the matching centered
 * square crop of a captured bitmap. The frame side is trimmingFrameRate percent of the view width.
 * When alignLongitudinalSide is false, the crop scales by the view's aspect, so getFrameView must
 * have been called and the view laid out before calculateTrimmingParameters. paintOutOfFrame
 * switches between a thin outline and a black mask around the square.
 */
package com.calnelin.roomclip.views.modeules.cameras;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * トリミングフレーム表示Manager
 *
 * フレームの表示と、フレームに合わせたトリミング範囲の算出を行う
 */
public class TrimmingFrameManager {
    private static final String TAG = FrameView.class.getSimpleName();
    private boolean alignLongitudinalSide; //縦の辺を合わせるかどうか
    /**
     * A value of 100 makes the square span the full width.
     */
    private int trimmingFrameRate; //トリミングフレームの辺の長さ。画面の幅に対しての%
    private boolean paintOutOfFrame; //フレームの外側を塗りつぶすかどうか

    private FrameView frameView;

    /**
     * コンストラクタ
     * @param trimmingFrameRate 画面の幅に対しての%指定
     * @param paintOutOfFrame フレームの外側を塗りつぶすかどうか
     */
    public TrimmingFrameManager(int trimmingFrameRate, boolean paintOutOfFrame){
        this.trimmingFrameRate = trimmingFrameRate;
        this.paintOutOfFrame = paintOutOfFrame;
    }


    /**
     * フレームを表示するためのview
     * これを取得して表示する
     * @param context
     * @return
     */
    public View getFrameView(Context context){
        // The view is created once and reused, so only the Context from the first call is used.
        if(frameView == null){
            frameView = new FrameView(context, trimmingFrameRate);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);
            frameView.setLayoutParams(params);
        }
        return frameView;
    }

    /**
     * フレームと縦のviewを一致させるかどうか
     * @param alignLongitudinalSide
     */
    public void setAlignLongitudinalSide(boolean alignLongitudinalSide) {
        this.alignLongitudinalSide = alignLongitudinalSide;
    }

    /**
     * フレームと縦のviewを一致さているかどうか
     * @return
     */
    public boolean isAlignLongitudinalSide(){
        return alignLongitudinalSide;
    }

    /**
     * 画像の中央から切り抜く正方形の範囲を算出
     *
     * 戻り値は x, y, w, h の順
     *
     * renderViewの大きさが設定に合わせて変形していることが前提
     *
     * @return
     */
    public int[] calculateTrimmingParameters(Bitmap bitmap_origin){
        int trimmingSize;

        if(alignLongitudinalSide){
            // When aligned, the side is a percentage of the bitmap width; a 3024-wide bitmap at 80
            // gives 241920 / 100 = 2419 pixels.
            trimmingSize = bitmap_origin.getWidth() * trimmingFrameRate / 100;

            // x,y,w,h
            return new int[]{(bitmap_origin.getWidth() - trimmingSize) / 2, (bitmap_origin.getHeight() - trimmingSize)/2, trimmingSize, trimmingSize};
        }else{
            // The bitmap height is scaled by the view's width-to-height ratio, so the crop covers
            // the same fraction as the on-screen frame. A 3000-high bitmap, a 1080x1440 view and
            // rate 80 give 3000*1080/1440 = 2250, then 2250*80/100 = 1800. The integer steps
            // truncate left to right, and a view of zero height throws ArithmeticException.
            trimmingSize = bitmap_origin.getHeight() * frameView.getWidth() / frameView.getHeight() * trimmingFrameRate / 100;

            // x,y,w,h
            return new int[]{(bitmap_origin.getWidth() - trimmingSize) / 2, (bitmap_origin.getHeight() - trimmingSize)/2, trimmingSize, trimmingSize};
        }

    }

    private class FrameView extends View{
        private int frameRate;//ビューの幅に対するトリミングフレームの割合

        public FrameView(Context context, int frame_rate){
            super(context);
            this.frameRate = frame_rate;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int view_height = getHeight();
            int view_width = getWidth();
            // A 1080x1920 view at rate 80 gives side 864, frame_x 108 and frame_y 528.
            int frame_width = view_width * frameRate / 100;

            Paint paint = new Paint();
            paint.setColor(getContext().getResources().getColor(android.R.color.black));
            int frame_x = (view_width - frame_width)/2;
            int frame_y = (view_height - frame_width)/2;

            if (!paintOutOfFrame) {
                // Outline mode draws only a 2-pixel black border.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2);
                Rect rect = new Rect(frame_x, frame_y, frame_x + frame_width, frame_y + frame_width);
                canvas.drawRect(rect, paint);
            }
            else {
                //他の領域を塗りつぶして切り抜いたように表現する
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(0);
                // Four rectangles cover the top band, the strips left and right of the square, and
                // the bottom band, leaving the square itself unpainted.
                canvas.drawRect(new RectF(0,0,view_width, frame_y), paint);
                canvas.drawRect(new RectF(0,frame_y,frame_x,frame_y+ frame_width), paint);
                canvas.drawRect(new RectF(frame_x + frame_width,frame_y,view_width,frame_y+ frame_width), paint);
                canvas.drawRect(new RectF(0,frame_y + frame_width,view_width,view_height), paint);
            }
            return;
        }

        private void drawLinesForDebug(Canvas canvas){
            // Draws a white horizontal line every 50 pixels down the canvas.
            int lines = canvas.getHeight() / 50;
            Paint paint = new Paint();
            paint.setColor(Color.argb(255, 255, 255, 255));
            paint.setStrokeWidth(3);
            for (int i = 0; i < lines; i++) {
                canvas.drawLine(0, i * 50, canvas.getWidth(), i * 50, paint);
            }
        }
    }
}
