/*
 * Checks through Robolectric how LoadingHelper drives a horizontal progress bar and a full-screen
 * overlay. Building it sets the bar's max to 3000 and gives the overlay a click listener. As
 * main-looper time passes, the bar fills; it then ends full, with the overlay hidden and its
 * listener gone. hideLoading reaches that end at once, and a null view starts nothing.
 */
package com.dalrolia;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Robolectric runner supplies the Android classes and a main looper whose clock each test
 * advances by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingHelperTest {
    RelativeLayout overlay = new RelativeLayout(RuntimeEnvironment.getApplication());
    ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication(), null,
            android.R.attr.progressBarStyleHorizontal);

    /**
     * Both the timed path and hideLoading must end here: bar at its 3000 max, no click listener,
     * overlay GONE.
     */
    void assertHidden() {
        assertEquals(3000, bar.getProgress());
        assertFalse(overlay.hasOnClickListeners());
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void fillsBarThenHides() {
        new LoadingHelper(overlay, bar);
        assertEquals(3000, bar.getMax());
        assertTrue(overlay.hasOnClickListeners());
        // At 1000 ms, progress must lie strictly between 0 and 3000; after 2100 ms more (3100 in
        // total) the helper must be done.
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertTrue(bar.getProgress() > 0 && bar.getProgress() < 3000);
        ShadowLooper.idleMainLooper(2100, MILLISECONDS);
        assertHidden();
    }

    @Test
    public void hideLoadingEndsAtOnce() {
        new LoadingHelper(overlay, bar).hideLoading();
        assertHidden();
    }

    @Test
    public void nullViewStartsNothing() {
        new LoadingHelper(overlay, null);
        new LoadingHelper(null, bar);
        // With either view null, 3100 ms of idling must still leave the other view as it was
        // built.
        ShadowLooper.idleMainLooper(3100, MILLISECONDS);
        assertEquals(0, bar.getProgress());
        assertFalse(overlay.hasOnClickListeners());
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }
}
