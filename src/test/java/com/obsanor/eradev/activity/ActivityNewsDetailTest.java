/*
 * Tests the news detail screen, building a News item and reading the HTML its WebView was given.
 * By default, a first image wrapped in a link is expected to be removed along with its link while
 * later images stay. The date is expected to be formatted by Tools.getDateTime. Share, image and
 * home actions must start or finish the right screens. With hide_first_image_content off, the
 * first image must be kept.
 */
package com.obsanor.eradev.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.obsanor.eradev.AppConfig;
import com.obsanor.eradev.AppTest;
import com.obsanor.eradev.R;
import com.obsanor.eradev.model.News;
import com.obsanor.eradev.utils.Tools;

import org.junit.Test;

public class ActivityNewsDetailTest extends AppTest {

    static ActivityNewsDetail open(String content) {
        News news = new News();
        news.title = "Festival";
        news.image = "http://127.0.0.1:1/n.png";
        news.published = "2024-03-05T14:30:00.000+08:00";
        news.link = "http://127.0.0.1:1/p/n.html";
        news.content = content;
        return open(ActivityNewsDetail.class, from -> ActivityNewsDetail.navigate(from, news));
    }

    static String html(ActivityNewsDetail activity) {
        return shadowOf((WebView) activity.findViewById(R.id.content)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void showsTheNews() {
        ActivityNewsDetail activity = open("<a href=\"x\"><img src=\"1.png\"></a><p>Text</p><img src=\"2.png\">");
        assertEquals("Festival", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The expected text comes from the same Tools call, so this checks that the date reaches
        // the view, not the date format.
        assertEquals(Tools.getDateTime("2024-03-05T14:30:00.000+08:00", false), ((TextView) activity.findViewById(R.id.date)).getText().toString());
        assertFalse(html(activity).contains("href=\"x\""));
        assertTrue(html(activity).contains("2.png"));

        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertEquals("http://127.0.0.1:1/p/n.html", next(activity).getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.image).performClick();
        Intent image = next(activity);
        assertEquals(ActivityFullScreenImage.class.getName(), image.getComponent().getClassName());
        // Tapping the header image must open the full-screen screen with the news image as the
        // first entry of key.EXTRA_IMAGES.
        assertEquals("http://127.0.0.1:1/n.png", image.getStringArrayListExtra("key.EXTRA_IMAGES").get(0));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstImageStaysWhenNotHidden() {
        // AppTest.reset() replaces AppConfig.general after the test, so this setting does not
        // reach other tests.
        AppConfig.general.hide_first_image_content = false;
        assertTrue(html(open("<a href=\"x\"><img src=\"1.png\"></a>")).contains("1.png"));
    }
}
