/*
 * Stores one view's pivot, rotation, scale, translation and alpha and applies them as a
 * zero-length animation, with one instance per view kept in a weak cache. A setter does nothing
 * when the value is unchanged. Otherwise it saves the current transformed bounds, stores the
 * value, and invalidates the union of old and new bounds in the parent. The same applyMatrix call
 * builds the matrix for drawing and for those bounds, so the invalidated area matches what is
 * drawn.
 */
package app.view.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewTransformAnimation extends Animation {
	/** Before 3.0 (API 11) views had no transformation properties, so they are emulated with a
	 * zero-duration Animation that stays applied after it ends. Because the parent only knows
	 * the untransformed bounds, the transformed bounds are computed from the matrix so that the
	 * invalidate covers the whole affected area of the parent.
	 */

	public static final boolean useLegacyTransform = Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB;

	/**
	 * Weak, so the animation does not keep its view alive; every use checks for null and does
	 * nothing once the view is gone.
	 */
	private final WeakReference<View> viewRef;

	/**
	 * While false, applyMatrix pivots on the view's center. After either pivot setter sets it, the
	 * axis not yet set is 0, not the center.
	 */
	private boolean pivotSet;
	private float pivotX;
	private float pivotY;
	private float alpha;
	private float rotationZ;
	private float rotationY;
	private float rotationX;
	private float scaleX;
	private float scaleY;
	private float translationX;
	private float translationY;

	private final Camera camera = new Camera();
	/**
	 * tmpBounds holds the bounds from before a change (set by captureBounds), and tmpBounds2 the
	 * bounds after it.
	 */
	private final RectF tmpBounds = new RectF();
	private final RectF tmpBounds2 = new RectF();
	private final Matrix tmpMatrix = new Matrix();

	/**
	 * Keys are weak, so an entry disappears once its view is collected.
	 */
	private static final WeakHashMap<View, ViewTransformAnimation> animationCache = new WeakHashMap<View, ViewTransformAnimation>();

	private ViewTransformAnimation(final View view) {
		this.alpha = 1.0f;
		this.scaleX = this.scaleY = 1.0f;

		setDuration(0);
		setFillAfter(true);
		// Attaching as the view's animation makes the view's drawing pass call
		// applyTransformation.
		view.setAnimation(this);

		this.viewRef = new WeakReference<View>(view);
	}

	public static ViewTransformAnimation forView(final View view) {
		ViewTransformAnimation anim = animationCache.get(view);

		// A fresh instance is made when another animation has replaced this one on the view. It
		// starts from alpha 1, scale 1 and no rotation, so earlier values are not carried over.
		if (anim == null || anim != view.getAnimation()) {
			anim = new ViewTransformAnimation(view);
			animationCache.put(view, anim);
		}

		return anim;
	}

	@Override
	protected void applyTransformation(final float interpolatedTime, final Transformation t) {
		// interpolatedTime is ignored: the result is the same at every time, giving a static
		// transform.
		final View v = this.viewRef.get();
		if (v != null) {
			t.setAlpha(this.alpha);
			applyMatrix(t.getMatrix(), v);
		}
	}

	public void setPivotX(final float pivotX) {
		// The first call goes through even if the value equals the current field, because it
		// switches from center pivot to explicit pivot.
		if (!this.pivotSet || this.pivotX != pivotX) {
			// Bounds are captured before the field changes and invalidated after, so both the old
			// and the new area get redrawn.
			captureBounds();
			this.pivotSet = true;
			this.pivotX = pivotX;
			invalidateParent();
		}
	}

	public void setPivotY(final float pivotY) {
		if (!this.pivotSet || this.pivotY != pivotY) {
			captureBounds();
			this.pivotSet = true;
			this.pivotY = pivotY;
			invalidateParent();
		}
	}

	public void setRotation(final float rotationZ) {
		if (this.rotationZ != rotationZ) {
			captureBounds();
			this.rotationZ = rotationZ;
			invalidateParent();
		}
	}

	public void setRotationY(final float rotationY) {
		if (this.rotationY != rotationY) {
			captureBounds();
			this.rotationY = rotationY;
			invalidateParent();
		}
	}

	public void setScaleX(final float scaleX) {
		if (this.scaleX != scaleX) {
			captureBounds();
			this.scaleX = scaleX;
			invalidateParent();
		}
	}

	public void setScaleY(final float scaleY) {
		if (this.scaleY != scaleY) {
			captureBounds();
			this.scaleY = scaleY;
			invalidateParent();
		}
	}

	public void setTranslationX(final float translationX) {
		if (this.translationX != translationX) {
			captureBounds();
			this.translationX = translationX;
			invalidateParent();
		}
	}

	public void setAlpha(final float alpha) {
		// Alpha does not move the bounds, so invalidating the view itself is enough.
		if (this.alpha != alpha) {
			this.alpha = alpha;

			final View v = this.viewRef.get();
			if (v != null) {
				v.invalidate();
			}
		}
	}

	private void captureBounds() {
		final View v = this.viewRef.get();
		if (v != null) {
			computeBounds(this.tmpBounds, v);
		}
	}

	private void invalidateParent() {
		final View v = this.viewRef.get();
		if (v != null && v.getParent() != null) {
			final RectF bounds = this.tmpBounds2;
			computeBounds(bounds, v);
			// Example: a 100x100 view at 0,0 with translation X changed to 50 has old bounds
			// 0..100 and new bounds 50..150, so 0..150 is invalidated.
			bounds.union(this.tmpBounds);

			((View) v.getParent()).invalidate(
					(int) Math.floor(bounds.left),
					(int) Math.floor(bounds.top),
					(int) Math.ceil(bounds.right),
					(int) Math.ceil(bounds.bottom));
		}
	}

	private void computeBounds(final RectF result, final View v) {
		// Starts from the view's own rect, maps it through the transform, then offsets it into
		// parent coordinates.
		result.set(0, 0, v.getWidth(), v.getHeight());

		final Matrix m = this.tmpMatrix;
		m.reset();

		// tmpMatrix is reset first because applyMatrix only adds to the matrix it is given.
		applyMatrix(m, v);
		m.mapRect(result);
		result.offset(v.getLeft(), v.getTop());

		// A mirroring transform can flip the edges; keep the rect ordered
		// so that the invalidate rect is valid.
		if (result.right < result.left) {
			final float f = result.right;
			result.right = result.left;
			result.left = f;
		}
		if (result.bottom < result.top) {
			final float f = result.bottom;
			result.bottom = result.top;
			result.top = f;
		}
	}

	private void applyMatrix(final Matrix m, final View v) {
		final float w = v.getWidth();
		final float h = v.getHeight();
		
		final float pivotX = this.pivotSet ?      this.pivotX : (w / 2.0f);
		final float pivotY = this.pivotSet ?      this.pivotY : (h / 2.0f);
		final float rotX   = rotationX;
		final float rotY   = rotationY;
		final float rotZ   = rotationZ;
		final float scaleX = this.scaleX;
		final float scaleY = this.scaleY;

		if (rotX != 0 || rotY != 0 || rotZ != 0) {
			final Camera camera = this.camera;
			camera.save();
			camera.rotateX(rotX);
			camera.rotateY(rotY);
			camera.rotateZ(-rotZ);
			camera.getMatrix(m);
			camera.restore();

			// The camera matrix rotates about the origin, so moving the pivot to the origin first
			// and back afterwards makes it rotate about the pivot.
			m.preTranslate(-pivotX, -pivotY);
			m.postTranslate(pivotX, pivotY);
		}

		if (scaleX != 1.0f || scaleY != 1.0f) {
			m.postScale(scaleX, scaleY);
			// Scaling is about the origin, so this shift pulls the pivot back into place. Example:
			// w = 100, pivotX = 50, scaleX = 2 scales the view to span 0..200, then shifts it by
			// -0.5 * 100 = -50 to span -50..150, still centered on 50.
			m.postTranslate(-(pivotX / w) * ((w * scaleX) - w),
							-(pivotY / h) * ((h * scaleY) - h));
		}

		// Translation comes last, so it is in parent pixels and is not scaled or rotated.
		m.postTranslate(this.translationX, this.translationY);
	}
}
