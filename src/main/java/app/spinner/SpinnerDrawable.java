/*
 * Draws a twelve-bar spinner that turns in 30-degree steps. start() adds this object as the
 * animator's update listener and starts it. Each update snaps the animated value to a multiple of
 * 30 degrees and invalidates, and draw() then rotates the canvas by that angle before painting the
 * bars with rising alpha. The bar shape is cached in path and rebuilt only when the bounds size
 * changes. stop() removes the listeners and cancels the animator.
 */
package app.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public class SpinnerDrawable extends BaseProgressDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    protected ValueAnimator animator;
    protected int lastWidth = 0;
    protected int lastHeight = 0;

    protected int rotationAngle = 0;

    protected Path path = new Path();

    public SpinnerDrawable() {
        // Counts from 30 to 3600 over 10 seconds with linear timing and restarts forever, so it
        // gives 120 steps of 30 degrees, or ten full turns per cycle.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);

    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();

        final int w = bounds.width();
        final int h = bounds.height();
        // The bar half-thickness is width / 22, at least 1. A 44-pixel-wide drawable gives radius
        // 2, and the rounded bar then runs from x 32 to 44 at mid height.
        float radius = Math.max(1, w / 22F);

        if (lastWidth != w || lastHeight != h) {
            path.reset();
            path.addCircle(w - radius, h / 2F, radius, Path.Direction.CW);
            path.addRect(w - radius * 5F, h / 2F - radius, w - radius, h / 2F + radius, Path.Direction.CW);
            path.addCircle(w - radius * 5F, h / 2F, radius, Path.Direction.CW);

            lastWidth = w;
            lastHeight = h;
        }

        canvas.save();
        canvas.rotate(rotationAngle, w / 2F, h / 2F);

        // Each pass turns the canvas another 30 degrees before drawing, so the twelve copies fill
        // a circle. The save/restore pair keeps these turns from reaching later drawing on the
        // same canvas.
        for (int i = 0; i < 12; i++) {
            // Alpha starts at 85 and rises by 17 for each bar, capped at 255.
            int alpha = Math.min(255, (i + 5) * 17);
            paint.setAlpha(alpha);
            canvas.rotate(30, w / 2F, h / 2F);
            canvas.drawPath(path, paint);
        }

        canvas.restore();
    }


    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        int val = (Integer) animation.getAnimatedValue();
        // Integer division snaps the value to a whole step. A value of 95 gives 3 and an angle of
        // 90, so the bars jump between positions instead of turning smoothly.
        int perTick = val / 30;

        rotationAngle = 30 * perTick;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard keeps repeated start() calls from adding this listener more than once.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
