/*
 * Checks ViewTransformAnimation under Robolectric: its Transformation carries alpha plus scale and
 * translation about a pivot, each setter invalidates the parent over the union of the drawn area
 * before and after the change, and forView reuses the view's instance until another animation
 * replaces it.
 */
package app.view.animation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewTransformAnimationTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Rect invalidated = new Rect();

    /**
     * The parent records the last rectangle passed to invalidate, and the child is laid out at
     * 10..110 on both axes, a 100 × 100 square.
     */
    private View view() {
        FrameLayout parent = new FrameLayout(context) {
            @Override
            public void invalidate(int l, int t, int r, int b) {
                invalidated.set(l, t, r, b);
            }
        };
        View view = new View(context);
        parent.addView(view);
        view.layout(10, 10, 110, 110);
        return view;
    }

    private static Transformation transformation(ViewTransformAnimation animation) {
        Transformation t = new Transformation();
        animation.getTransformation(0, t);
        return t;
    }

    private static float[] map(Transformation t, float x, float y) {
        float[] point = {x, y};
        t.getMatrix().mapPoints(point);
        return point;
    }

    @Test
    public void transformationCarriesAlphaAndScalesAboutThePivot() {
        View view = view();
        ViewTransformAnimation animation = ViewTransformAnimation.forView(view);
        animation.setAlpha(0.25f);
        animation.setScaleX(2);
        Transformation t = transformation(animation);
        assertEquals(0.25f, t.getAlpha(), 0);
        // The default pivot is the centre (50, 50), so with scaleX 2 the point (0, 0) maps to x =
        // 50 + 2 × (0 − 50) = −50 while y stays 0.
        assertArrayEquals(new float[]{50, 50}, map(t, 50, 50), 1e-3f);
        assertArrayEquals(new float[]{-50, 0}, map(t, 0, 0), 1e-3f);

        // Robolectric's Camera does not rotate, so rotation is left out here.
        animation.setPivotX(0);
        animation.setPivotY(0);
        animation.setTranslationX(5);
        // With the pivot at the origin, (10, 10) maps to x = 2 × 10 + 5 = 25 and y = 10.
        assertArrayEquals(new float[]{25, 10}, map(transformation(animation), 10, 10), 1e-3f);
    }

    @Test
    public void settersInvalidateTheParentOverOldAndNewBounds() {
        ViewTransformAnimation animation = ViewTransformAnimation.forView(view());
        animation.setTranslationX(20);
        // Moving right by 20 draws at 30..130, so the union with the old 10..110 area is (10, 10,
        // 130, 110).
        assertEquals(new Rect(10, 10, 130, 110), invalidated);
        animation.setScaleY(1.5f);
        // Scaling by 1.5 about the centre makes the height 150, so the top becomes 10 + 50 − 75 =
        // −15 and the bottom 135; the union with the shifted 30..130 area gives (30, −15, 130,
        // 135).
        assertEquals(new Rect(30, -15, 130, 135), invalidated);
    }

    @Test
    public void aReplacedAnimationStartsAgainFromIdentity() {
        View view = view();
        ViewTransformAnimation animation = ViewTransformAnimation.forView(view);
        animation.setAlpha(0.5f);
        assertSame(animation, ViewTransformAnimation.forView(view));
        // Once another animation is set on the view, forView must build and install a new instance
        // starting at identity.
        view.setAnimation(new AlphaAnimation(0, 1));
        ViewTransformAnimation fresh = ViewTransformAnimation.forView(view);
        assertNotSame(animation, fresh);
        assertSame(fresh, view.getAnimation());
        Transformation t = transformation(fresh);
        assertEquals(1, t.getAlpha(), 0);
        assertTrue(t.getMatrix().isIdentity());
    }
}
