/*
 * Base for drawables that fill shapes with one shared Paint: it starts as a filled, anti-aliased
 * grey, and the color, alpha and color-filter setters all write into it for subclasses to draw
 * with.
 */
package app.drawable.widget;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public abstract class PaintDrawable extends Drawable {
	protected PaintDrawable() {
		this.paint = new Paint();
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setAntiAlias(true);
		this.paint.setColor(0xffaaaaaa);
	}

	public void setColor(final int color) {
		this.paint.setColor(color);
	}

	@Override
	public void setAlpha(final int alpha) {
		this.paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(final ColorFilter cf) {
		this.paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		// Reported as translucent whatever the paint's color or alpha is.
		return android.graphics.PixelFormat.TRANSLUCENT;
	}

	protected Paint paint;
}
