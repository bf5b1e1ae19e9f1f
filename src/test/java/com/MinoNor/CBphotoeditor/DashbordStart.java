/*
 * Builds the dashboard under Robolectric's native graphics mode, so drawing gives real pixels. The
 * feed server is up before the activity is built and stays up only while the test waits for the
 * strip to get rows. The visible view tree is then printed depth first, and the whole window is
 * drawn into one ARGB bitmap.
 */
package com.MinoNor.CBphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.MinoNor.CBphotoeditor.Activities.Dashbord;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import feedstub.FeedServer;

/**
 * Starts the app as its launcher does, with the feed stand-in running, then prints what the
 * dashboard shows and saves a picture of it to target/dashbord.png. Run by the README's start
 * command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashbordStart {

    @Test
    public void start() throws Exception {
        HttpServer server = FeedServer.start();
        Dashbord dashbord = Robolectric.buildActivity(Dashbord.class).setup().get();
        RecyclerView strip = dashbord.findViewById(R.id.recyler_view);
        // At most 100 rounds: each sleeps 100 ms so the background fetch can finish, then runs
        // main-looper work due within 100 ms. If the strip never fills, the dump still runs after
        // about 10 s, with an empty strip.
        for (int i = 0; i < 100 && strip.getChildCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        server.stop(0);

        View root = dashbord.getWindow().getDecorView();
        print(root, "");
        // createBitmap throws IllegalArgumentException if the decor view has zero width or height.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File picture = new File("target/dashbord.png");
        FileOutputStream out = new FileOutputStream(picture);
        screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Saved " + picture.getAbsolutePath());
    }

    /**
     * An invisible or gone view is skipped together with all its descendants, and each level of
     * depth adds two spaces of indent.
     */
    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app package's own ids, get a name: 0x7f0a0012 >>>
        // 24 is 0x7f. Framework and generated ids fail the check, so getResourceEntryName is never
        // asked to name them.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + " [" + view.getLeft() + "," + view.getTop() + " " + view.getWidth() + "x" + view.getHeight() + "]");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
