/*
 * Offers one static setter per view transform property, choosing the path on each call from
 * ViewTransformAnimation.useLegacyTransform. On the legacy path the value goes to the view's
 * cached ViewTransformAnimation, which redraws the affected area itself. Otherwise it goes to the
 * View's own property setter through the nested class. The two paths keep separate state, so
 * values should go through these methods rather than being mixed with direct View calls on older
 * platforms.
 */
package app.view.compat;

import android.view.View;

import app.view.animation.ViewTransformAnimation;

public final class ViewPropertyCompat {
	/** Before 3.0 (API 11) views had no transformation properties, so they are emulated
	 * through ViewTransformAnimation. On newer versions the View setters are called directly.
	 */

	private static final class HoneycombViewProperties {
		/**
		 * Each method forwards unchanged to the View setter and is reached only when
		 * useLegacyTransform is false.
		 */
		static void setAlpha(final View view, final float value) {
			view.setAlpha(value);
		}

		static void setPivotX(final View view, final float value) {
			view.setPivotX(value);
		}

		static void setPivotY(final View view, final float value) {
			view.setPivotY(value);
		}

		static void setRotation(final View view, final float value) {
			view.setRotation(value);
		}

		static void setRotationY(final View view, final float value) {
			view.setRotationY(value);
		}

		static void setScaleX(final View view, final float value) {
			view.setScaleX(value);
		}

		static void setScaleY(final View view, final float value) {
			view.setScaleY(value);
		}

		static void setTranslationX(final View view, final float value) {
			view.setTranslationX(value);
		}
	}

	public static void setAlpha(final View view, final float value) {
		// forView may build a new animation if the view's animation was replaced, so values set
		// earlier through this class no longer apply.
		if (ViewTransformAnimation.useLegacyTransform) {
			ViewTransformAnimation.forView(view).setAlpha(value);
		} else {
			HoneycombViewProperties.setAlpha(view, value);
		}
	}

	public static void setPivotX(final View view, final float value) {
		if (ViewTransformAnimation.useLegacyTransform) {
			// On the legacy path, the first pivot call makes the other pivot axis 0 instead of the
			// center until it is set too.
			ViewTransformAnimation.forView(view).setPivotX(value);
		} else {
			HoneycombViewProperties.setPivotX(view, value);
		}
	}

	public static void setPivotY(final View view, final float value) {
		if (ViewTransformAnimation.useLegacyTransform) {
			ViewTransformAnimation.forView(view).setPivotY(value);
		} else {
			HoneycombViewProperties.setPivotY(view, value);
		}
	}

	public static void setRotation(final View view, final float value) {
		if (ViewTransformAnimation.useLegacyTransform) {
			ViewTransformAnimation.forView(view).setRotation(value);
		} else {
			HoneycombViewProperties.setRotation(view, value);
		}
	}

	public static void setRotationY(final View view, final float value) {
		if (ViewTransformAnimation.useLegacyTransform) {
			ViewTransformAnimation.forView(view).setRotationY(value);
		} else {
			HoneycombViewProperties.setRotationY(view, value);
		}
	}

	public static void setScaleX(final View view, final float value) {
		// A scale of 1 is the default on both paths, so setting 1 on a fresh legacy animation
		// changes nothing and invalidates nothing.
		if (ViewTransformAnimation.useLegacyTransform) {
			ViewTransformAnimation.forView(view).setScaleX(value);
		} else {
			HoneycombViewProperties.setScaleX(view, value);
		}
	}

	public static void setScaleY(final View view, final float value) {
		if (ViewTransformAnimation.useLegacyTransform) {
			ViewTransformAnimation.forView(view).setScaleY(value);
		} else {
			HoneycombViewProperties.setScaleY(view, value);
		}
	}

	public static void setTranslationX(final View view, final float value) {
		// The legacy translation is added after rotation and scale, in the parent's pixel units.
		if (ViewTransformAnimation.useLegacyTransform) {
			ViewTransformAnimation.forView(view).setTranslationX(value);
		} else {
			HoneycombViewProperties.setTranslationX(view, value);
		}
	}
}
