/*
 * Tests the Tools helpers that read a place's address, website and map coordinates from parsed
 * HTML by their labels, collect image sources, and format an ISO 8601 timestamp, all under
 * Robolectric. Each find method takes a Jsoup document and the Place to fill, and its boolean says
 * whether a usable value was found and stored.
 */
package com.obsanor.eradev.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obsanor.eradev.model.Place;

import java.util.Arrays;
import java.util.TimeZone;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void labelsFindTheirValues() {
        Place place = new Place();
        // The label matches in capitals and inside a heading, and the next paragraph's text is
        // trimmed.
        assertTrue(Tools.findAddressFromContent(Jsoup.parse("<h3>ADDRESS</h3><p> Jl. Raya 1 </p>"), place));
        assertEquals("Jl. Raya 1", place.address);
        assertTrue(Tools.findWebsiteFromContent(Jsoup.parse("<p>website: <a href=\"https://a.example\">A</a></p>"), place));
        assertEquals("https://a.example", place.website);
        assertEquals("A", place.website_text);
        // Coordinates come from the link's q parameter: "-8.5, 115.25" gives latitude -8.5 and
        // longitude 115.25.
        assertTrue(Tools.findLatLngFromContent(Jsoup.parse("<b>Directions</b> <a href=\"https://m.example/?q=-8.5, 115.25\">go</a>"), place));
        assertEquals(-8.5, place.latitude, 0);
        assertEquals(115.25, place.longitude, 0);
    }

    @Test
    public void labelsWithoutUsableValuesAreNotFound() {
        Place place = new Place();
        assertFalse(Tools.findAddressFromContent(Jsoup.parse("<p>The address is here</p>"), place));
        assertFalse(Tools.findAddressFromContent(Jsoup.parse("<p><b>Address:</b></p>"), place));
        // A label followed at once by another label takes nothing, even though a link follows the
        // second one.
        assertFalse(Tools.findAddressFromContent(Jsoup.parse("<b>Address:</b><b>Website:</b> <a href=\"https://a.example\">A</a>"), place));
        assertFalse(Tools.findWebsiteFromContent(Jsoup.parse("<b>Website:</b> a.example"), place));
        assertFalse(Tools.findLatLngFromContent(Jsoup.parse("<b>Directions:</b> <a href=\"https://m.example/bali\">go</a>"), place));
        assertEquals(null, place.getLatLng());
    }

    @Test
    public void imagesAreTheSourcesInOrder() {
        // The img without src is skipped and the one nested in a paragraph is kept, in document
        // order.
        assertEquals(Arrays.asList("a.png", "b.png"), Tools.findImagesFromContent(Jsoup.parse("<img src=\"a.png\"><img><p><img src=\"b.png\"></p>")));
    }

    @Test
    public void dateTimeHasTwoForms() {
        TimeZone zone = TimeZone.getDefault();
        // Fixing the default zone to the input's own +08:00 offset keeps 14:30 unshifted on any
        // machine; finally restores it for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        try {
            assertEquals("05 Mar 2024", Tools.getDateTime("2024-03-05T14:30:00.000+08:00", false));
            assertEquals("05 Mar 2024, 14:30", Tools.getDateTime("2024-03-05T14:30:00.000+08:00", true));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
