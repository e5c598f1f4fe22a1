package com.landanex.main;

import android.app.Activity;

import com.landanex.main.host.AppStart;
import com.landanex.main.host.ShadowARouterClassUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/**
 * The start command (run alone: -Dtest=StartScreen): starts the app from the manifest's launcher with
 * the backend stand-in up, waits for the screen to settle and writes screen.png and screen.txt (its
 * visible texts) to the folder of -Dstart.out (default target/start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowARouterClassUtils.class)
public class StartScreen {

    @Test
    public void startAndCapture() throws Exception {
        StandInServer.start();
        Activity activity = AppStart.launch().get();
        // settled: a dialog is up, or nothing changed on screen for 3 s (at most 20 s)
        long[] lastChange = {System.currentTimeMillis()};
        String[] last = {""};
        AppStart.await(() -> {
            String now = AppStart.visibleTexts(activity) + "/" + AppStart.shownDialogs().size();
            if (!now.equals(last[0])) {
                last[0] = now;
                lastChange[0] = System.currentTimeMillis();
            }
            return !AppStart.shownDialogs().isEmpty() || System.currentTimeMillis() - lastChange[0] > 3000 ? Boolean.TRUE : null;
        }, 20000);
        File dir = new File(System.getProperty("start.out", "target/start"));
        AppStart.screenshot(activity, new File(dir, "screen.png"));
        List<String> texts = AppStart.visibleTexts(activity);
        Files.write(new File(dir, "screen.txt").toPath(),
                (activity.getClass().getName() + "\n" + String.join("\n", texts) + "\n").getBytes(StandardCharsets.UTF_8));
        System.out.println("start screen: " + activity.getClass().getName() + " " + texts + " -> " + dir.getAbsolutePath());
    }
}
