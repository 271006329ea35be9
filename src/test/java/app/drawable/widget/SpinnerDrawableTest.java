/*
 * Checks SpinnerDrawable under Robolectric: one draw pass must paint twelve paths in the set
 * colour with alpha rising evenly to full, and start must be idempotent, invalidate through the
 * callback, reach 360 degrees at 1000 ms of play time and be ended by stop.
 */
package app.drawable.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpinnerDrawableTest {

    @Test
    public void drawPaintsTwelveDotsInThePaintColourWithRisingAlpha() {
        SpinnerDrawable spinner = new SpinnerDrawable();
        spinner.setColor(0xff336699);
        spinner.setBounds(0, 0, 44, 44);
        List<Integer> alphas = new ArrayList<>();
        // The anonymous Canvas records each drawPath call instead of drawing, so the paint's state
        // can be checked dot by dot.
        spinner.draw(new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                // Only the RGB bits are compared because the alpha byte changes from dot to dot.
                assertEquals(0x336699, paint.getColor() & 0xffffff);
                alphas.add(paint.getAlpha());
            }
        });
        List<Integer> expected = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Dot i is expected at alpha 17 × (i + 4): 68 for the first, 255 for the twelfth.
            expected.add(17 * (i + 4));
        }
        assertEquals(expected, alphas);
    }

    @Test
    public void startTurnsInThirtyDegreeStepsAndStopCancels() {
        SpinnerDrawable spinner = new SpinnerDrawable();
        int[] invalidations = {0};
        spinner.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) {
                invalidations[0]++;
            }

            public void scheduleDrawable(Drawable who, Runnable what, long when) {
            }

            public void unscheduleDrawable(Drawable who, Runnable what) {
            }
        });
        spinner.start();
        spinner.start();
        assertTrue(spinner.isRunning());
        // A second start must not add another update listener; the animator's private listener
        // list is read by reflection to count them.
        assertEquals(1, ReflectionHelpers.<List<?>>getField(spinner.animator, "mUpdateListeners").size());
        ShadowLooper.idleMainLooper(1234, TimeUnit.MILLISECONDS);
        assertTrue(invalidations[0] > 0);
        spinner.animator.setCurrentPlayTime(1000);
        assertEquals(360, spinner.angle);
        spinner.stop();
        assertFalse(spinner.isRunning());
    }
}
