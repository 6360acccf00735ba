/*
 * Tests both navigate forms of the full-screen image screen: a list with a start position and a
 * shared view, and a single image. The page label is one-based, so position 1 of 3 reads "2 of 3".
 * It is expected to update as soon as setCurrentItem runs. The close button finishes the activity.
 */
package com.obsanor.eradev.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obsanor.eradev.AppTest;
import com.obsanor.eradev.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ActivityFullScreenImageTest extends AppTest {

    @Test
    public void pagesThroughTheImages() {
        ActivityFullScreenImage activity = open(ActivityFullScreenImage.class, from ->
                ActivityFullScreenImage.navigate(from, new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png")), 1, new View(from)));
        ViewPager pager = activity.findViewById(R.id.pager);
        TextView page = activity.findViewById(R.id.text_page);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2 of 3", page.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3 of 3", page.getText().toString());
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());

        // The single-string form must yield a pager with exactly one page, labelled "1 of 1".
        activity = open(ActivityFullScreenImage.class, from -> ActivityFullScreenImage.navigate(from, "a.png"));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals("1 of 1", ((TextView) activity.findViewById(R.id.text_page)).getText().toString());
    }
}
