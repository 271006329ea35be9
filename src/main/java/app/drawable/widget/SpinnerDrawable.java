/*
 * Draws a spinner of twelve capsule-shaped spokes around the center of the bounds, each fainter
 * than the next, and turns the ring in 30-degree steps while running. start registers this
 * drawable on a looping ValueAnimator. Each update snaps the animated value to a multiple of 30,
 * stores it as angle and invalidates, and draw rotates the canvas by it. The spoke path is cached
 * and rebuilt only when the bounds size changes.
 */
package app.drawable.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public class SpinnerDrawable
extends PaintDrawable
implements Animatable, ValueAnimator.AnimatorUpdateListener {
	protected int lastWidth = 0, lastHeight = 0;
	protected int angle = 0;
	protected Path dotPath;
	protected ValueAnimator animator;

	public SpinnerDrawable() {
		super();
		this.dotPath = new Path();
		// 30 to 3600 over 10 seconds with a linear (null) interpolator is ten turns at one
		// 30-degree step per 83 ms.
		this.animator = ValueAnimator.ofInt(30, 3600);
		this.animator.setDuration(10000);
		this.animator.setInterpolator(null);
		this.animator.setRepeatCount(ValueAnimator.INFINITE);
		this.animator.setRepeatMode(ValueAnimator.RESTART);
	}

	@Override
	public void draw(final Canvas canvas) {
		final Rect field = getBounds();
		final int width = field.width();
		final int height = field.height();

		final float dotWidth = Math.max(1, width / 22f); // 1 min dot width

		if (this.lastWidth != width || this.lastHeight != height) {
			this.dotPath.reset();
			// With width 220, dotWidth is 10, so the spoke runs along the horizontal midline from
			// x 160 to 220, touching the right edge.
			this.dotPath.addCircle(width - dotWidth, height / 2f, dotWidth, Path.Direction.CW);
			this.dotPath.addRect(width - 5 * dotWidth, height / 2f - dotWidth, width - dotWidth, height / 2f + dotWidth, Path.Direction.CW);
			this.dotPath.addCircle(width - 5 * dotWidth, height / 2f, dotWidth, Path.Direction.CW);

			this.lastWidth = width;
			this.lastHeight = height;
		}

		canvas.save();
		canvas.rotate(this.angle, width / 2f, height / 2f);
		for (int i = 0; i < 12; ++i) {
			// Alpha climbs from 68 for i = 0 to 255 for i = 11, so the paint is left opaque after
			// draw.
			this.paint.setAlpha(17 * (i + 4));
			canvas.rotate(360 / 12f, width / 2f, height / 2f);
			canvas.drawPath(this.dotPath, this.paint);
		}
		canvas.restore();
	}

	@Override
	public boolean isRunning() {
		return this.animator.isRunning();
	}

	@Override
	public void onAnimationUpdate(final ValueAnimator animation) {
		// Integer division snaps the value down, for example 95 becomes 90.
		this.angle = ((Integer) animation.getAnimatedValue() / 30) * 30;
		invalidateSelf();
	}

	@Override
	public void start() {
		if (!this.animator.isRunning()) {
			this.animator.addUpdateListener(this);
			this.animator.start();
		}
	}

	@Override
	public void stop() {
		if (this.animator.isRunning()) {
			// All listeners are removed on stop, so start must add the update listener again.
			this.animator.removeAllListeners();
			this.animator.removeAllUpdateListeners();
			this.animator.cancel();
		}
	}
}
