/*
 * Builds the launcher activity from the package's launch intent and waits until loading ends and
 * the slider has an adapter. It then forces every slider page into existence and prints each
 * card's title and address in left-to-right order. Next it waits for the first card's image and
 * renders the decor view into an ARGB bitmap. Native graphics mode is what lets that draw produce
 * real pixels.
 */
package com.obsanor.eradev;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import blogserver.BlogServer;
import com.obsanor.eradev.activity.ActivityMaps;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the blog server stand-in with the sample posts, then the launcher activity;
 * prints what the screen shows and saves it as target/start-screen.png. Not in the default run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        server = BlogServer.sample();
        AppConfig.general.blogger_url = server.start();
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so the test starts whichever activity
        // is declared as launcher. asSubclass then throws ClassCastException if that activity is
        // not an ActivityMaps.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityMaps maps = (ActivityMaps) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(ActivityMaps.class), launch).setup().get();
        // Both conditions are required before getCount() is read: the progress view hidden and the
        // adapter set.
        waitUntil(() -> maps.binding.progressLoading.getVisibility() != View.VISIBLE && maps.binding.viewPager.getAdapter() != null);
        int count = maps.binding.viewPager.getAdapter().getCount();
        System.out.println("Title: " + maps.binding.title.getText() + "\nPlaces on the slider (" + count + "):");
        ViewPager slider = maps.binding.viewPager;
        // Setting the offscreen limit to the page count keeps every page attached as a child.
        // Otherwise ViewPager's default limit would leave only the pages near the current one, and
        // getChildAt(i) could return null for the rest.
        slider.setOffscreenPageLimit(count);
        // Re-measuring and laying out at the current size makes the pager create and position the
        // pages the new limit allows, so their getLeft() values are final.
        slider.measure(View.MeasureSpec.makeMeasureSpec(slider.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(slider.getHeight(), View.MeasureSpec.EXACTLY));
        slider.layout(slider.getLeft(), slider.getTop(), slider.getRight(), slider.getBottom());
        View[] cards = new View[count];
        for (int i = 0; i < count; i++) cards[i] = slider.getChildAt(i);
        // A child's index need not match its page order, so sorting by left edge gives the order
        // the pages appear on screen.
        Arrays.sort(cards, Comparator.comparingInt(View::getLeft));
        for (View card : cards) {
            System.out.println("  " + ((TextView) card.findViewById(R.id.title)).getText() + " - " + ((TextView) card.findViewById(R.id.address)).getText());
        }
        // Waits for the first card's image drawable so the screenshot does not capture an empty
        // image.
        waitUntil(() -> ((ImageView) cards[0].findViewById(R.id.image)).getDrawable() != null);
        View root = maps.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as target/start-screen.png");
    }
}
