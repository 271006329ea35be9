/*
 * Checks that each ViewPropertyCompat setter writes straight through to the matching View property
 * under Robolectric, reading every value back from the view's own getters.
 */
package app.view.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPropertyCompatTest {

    @Test
    public void setsTheViewsOwnProperties() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewPropertyCompat.setAlpha(view, 0.5f);
        ViewPropertyCompat.setPivotX(view, 1);
        ViewPropertyCompat.setPivotY(view, 2);
        ViewPropertyCompat.setRotation(view, 30);
        ViewPropertyCompat.setRotationY(view, 40);
        ViewPropertyCompat.setScaleX(view, 2);
        ViewPropertyCompat.setScaleY(view, 3);
        ViewPropertyCompat.setTranslationX(view, 5);
        assertEquals(0.5f, view.getAlpha(), 0);
        assertEquals(1, view.getPivotX(), 0);
        assertEquals(2, view.getPivotY(), 0);
        assertEquals(30, view.getRotation(), 0);
        assertEquals(40, view.getRotationY(), 0);
        assertEquals(2, view.getScaleX(), 0);
        assertEquals(3, view.getScaleY(), 0);
        assertEquals(5, view.getTranslationX(), 0);
        // A null animation shows the setters change the properties directly instead of attaching
        // an Animation to carry them.
        assertNull(view.getAnimation());
    }
}
