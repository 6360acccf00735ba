package com.obsanor.eradev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import blogserver.BlogServer;
import com.obsanor.eradev.activity.ActivityMaps;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the blog server stand-in with the sample posts, then the launcher activity;
 * prints what the screen shows and saves it as target/start-screen.png. Not in the default run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BlogServer server = BlogServer.sample();
        AppConfig.general.blogger_url = server.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ActivityMaps maps = (ActivityMaps) activity;
        for (int i = 0; i < 200 && (maps.binding.viewPager.getAdapter() == null || maps.binding.progressLoading.getVisibility() == View.VISIBLE); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        for (int i = 0; i < 20; i++) { // the slider's images
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        int count = maps.binding.viewPager.getAdapter().getCount();
        maps.binding.viewPager.setOffscreenPageLimit(count);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < maps.binding.viewPager.getChildCount(); i++) cards.add(maps.binding.viewPager.getChildAt(i));
        cards.sort(Comparator.comparingInt(View::getLeft));
        System.out.println("Title: " + maps.binding.title.getText());
        System.out.println("Places on the slider (" + count + "):");
        for (View card : cards) System.out.println("  " + ((TextView) card.findViewById(R.id.title)).getText() + " - " + ((TextView) card.findViewById(R.id.address)).getText());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as target/start-screen.png");
        server.stop();
    }
}
