/*
 * Checks the app's network jobs against a local HTTP server process started from
 * stubs/StatsServer.java on a free loopback port, with the stats.url system property pointing the
 * app at it. startServer has to run before the activity is started, because the property must
 * already be set when the app comes up. The server writes each request it records to stats.log in
 * a new temp directory, and log reads that file back. AsyncTasks run inline on the calling thread,
 * and idle moves the paused main looper's clock forward so that delayed work fires.
 */
package com.brareLor.acer.infixpostfixprefixconversionandcalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.widget.Button;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The jobs that talk to the stats server, run against the stand-in in stubs/ started on a free
 * loopback port, with stats.url pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {
    /**
     * Application id expected in the market URI the app opens for both updating and rating.
     */
    static final String PACKAGE = "com.brareLor.acer.infixpostfixprefixconversionandcalculation";
    Process server;
    File dir;

    static int freePort() throws Exception {
        // Binding port 0 makes the OS pick a free port; the try block closes the socket so that
        // the server process can bind the port.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Starts the stand-in as the README does and points the app at it. */
    void startServer(String latest) throws Exception {
        int port = freePort();
        dir = Files.createTempDirectory("stats").toFile();
        // Launches StatsServer.java as a single source file with the same JDK that runs the tests.
        String java = System.getProperty("java.home") + "/bin/java";
        // The working directory puts stats.log in the temp directory, and output goes to a file so
        // that the child process never blocks on an unread pipe.
        server = new ProcessBuilder(java, new File("stubs/StatsServer.java").getAbsolutePath(), "" + port, latest)
                .directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "out.txt")).start();
        System.setProperty("stats.url", "http://localhost:" + port);
        // Polls every 100 ms until a connection succeeds, and after 30 s rethrows the last connect
        // failure.
        for (long end = System.currentTimeMillis() + 30000; ; Thread.sleep(100)) {
            try (Socket probe = new Socket("localhost", port)) {
                return;
            } catch (Exception notYet) {
                if (System.currentTimeMillis() > end) throw notYet;
            }
        }
    }

    List<String> log() throws Exception {
        return Files.readAllLines(new File(dir, "stats.log").toPath());
    }

    @Before
    public void runTasksInline() {
        // AsyncTask jobs then finish inside press, so stats.log can be read as soon as press
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        // Clearing stats.url keeps a later test from reaching this test's port, even after the
        // process is destroyed.
        System.clearProperty("stats.url");
        if (server != null) server.destroy();
    }

    static void idle(Duration time) {
        // idleFor moves the looper clock forward and runs the delayed messages that fall due; the
        // extra idle runs anything those messages post.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachPressPostsUsageRecord() throws Exception {
        startServer("1.9");
        MainActivity activity = MainActivityTest.start();
        MainActivityTest.press(activity, 0, "A*(B+C)", R.id.button1);
        MainActivityTest.press(activity, 0, "", R.id.button2);
        List<String> log = log();
        // The first record has a day, three-letter month, year, underscore and hh:mm:ss timestamp,
        // then US, with fields split by five asterisks.
        assertTrue(log.get(0), log.get(0).matches("usage \\d\\d[A-Z][a-z]{2}\\d{4}_\\d\\d:\\d\\d:\\d\\d\\*{5}US\\*{5}.*"));
        // button1 is logged as SHORT with FALSE, and the input is logged as typed. The record ends
        // in 1.9, which matches the version the update check accepts.
        assertTrue(log.get(0), log.get(0).endsWith("*****" + Build.MANUFACTURER + "@" + Build.MODEL + "*****"
                + Build.VERSION.RELEASE + "*****SHORT*****FALSE*****A*(B+C)*****1.9"));
        // button2 is logged as LONG with TRUE, and an empty input is logged as Empty.
        assertTrue(log.get(1), log.get(1).endsWith("*****LONG*****TRUE*****Empty*****1.9"));
    }

    @Test
    public void updateCheckShowsServerAnswerOnButton3() throws Exception {
        startServer("1.9");
        MainActivity current = MainActivityTest.start();
        // Eight seconds of looper time is enough for the update check to run and its reply to
        // reach button3.
        idle(Duration.ofSeconds(8));
        Button button3 = current.findViewById(R.id.button3);
        assertEquals("Updated", button3.getText().toString());
        assertEquals(Color.parseColor("#4caf50"), ((ColorDrawable) button3.getBackground()).getColor());
        server.destroy();

        // With 2.0 as the latest version, the app's 1.9 gets NOT_OK back.
        startServer("2.0");
        MainActivity old = MainActivityTest.start();
        idle(Duration.ofSeconds(8));
        button3 = old.findViewById(R.id.button3);
        assertEquals("Click to update", button3.getText().toString());
        assertEquals(Color.parseColor("#f44336"), ((ColorDrawable) button3.getBackground()).getColor());
        assertNotNull(button3.getAnimation());
        // The click stops the animation and starts a market intent for this package.
        button3.performClick();
        assertNull(button3.getAnimation());
        assertEquals("market://details?id=" + PACKAGE, shadowOf(old).getNextStartedActivity().getData().toString());
    }

    @Test
    public void updateCheckWithNoServerSaysNoInternet() throws Exception {
        // Nothing listens on a port that was just found free, so the connection fails and the app
        // reports no internet.
        System.setProperty("stats.url", "http://localhost:" + freePort());
        MainActivity activity = MainActivityTest.start();
        idle(Duration.ofSeconds(8));
        assertEquals("No Internet Found!!!", MainActivityTest.text(activity, R.id.button3));
    }

    /** Four presses of button1 and one of button2 make the fifth use; the dialog opens 3 s later. */
    AlertDialog fifthUse(MainActivity activity) {
        for (int i = 0; i < 4; i++)
            MainActivityTest.press(activity, 0, "A+B", R.id.button1);
        MainActivityTest.press(activity, 0, "", R.id.button2);
        // Checked before idling, to show that the dialog comes from delayed work and not from the
        // press itself.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle(Duration.ofSeconds(3));
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static int savedCount(MainActivity activity) {
        return activity.getSharedPreferences("timesUsed", Context.MODE_PRIVATE).getInt("timesUsed", 0);
    }

    @Test
    public void ratingDialogOkSendsYesAndOpensStore() throws Exception {
        startServer("1.9");
        MainActivity activity = MainActivityTest.start();
        fifthUse(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK sets the usage count to -100 in memory and in preferences. The yes request is the
        // sixth line of stats.log, after five usage records.
        assertEquals(-100, root.timesUsed);
        assertEquals(-100, savedCount(activity));
        assertEquals("yes yess", log().get(5));
        assertEquals("market://details?id=" + PACKAGE, shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void ratingDialogNoSendsNo() throws Exception {
        startServer("1.9");
        MainActivity activity = MainActivityTest.start();
        fifthUse(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No sets the count to -10 instead, and no store page is opened.
        assertEquals(-10, root.timesUsed);
        assertEquals(-10, savedCount(activity));
        assertEquals("no noo", log().get(5));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void usageCountIsReadBackAfterStop() {
        // Runs without a server: the test checks only the count kept in preferences.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityTest.press(first.get(), 0, "A+B", R.id.button1);
        MainActivityTest.press(first.get(), 1, "A+B", R.id.button1);
        // Pausing and stopping the activity is what saves the count of two presses.
        first.pause().stop();
        assertEquals(2, savedCount(first.get()));
        // Zeroing the static field shows that the next start reads the count back from
        // preferences.
        root.timesUsed = 0;
        MainActivityTest.start();
        assertEquals(2, root.timesUsed);
    }
}
