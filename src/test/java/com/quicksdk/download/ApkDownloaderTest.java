/*
 * Tests ApkDownloader against a local HTTP server that sends a seeded random 2048-byte body in two
 * 1024-byte halves. The server answers 404 for missing.apk, and for slow.apk holds back the second
 * half until the rest latch opens. Each test starts a download and polls until the main-looper
 * handler has recorded the message code it expects: 5 after a full download, 4 after a failure, 6
 * after a cancel, with 2 and 3 expected first. The checks cover the save directory, the saved
 * bytes, the kilobyte counts and that a cancel leaves no temporary file.
 */
package com.quicksdk.download;

import static com.cocos.activity.AppStartTest.startApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApkDownloaderTest
{
    private final byte[] apk = new byte[2048];
    private final CountDownLatch rest = new CountDownLatch(1);
    private final List<Integer> messages = new ArrayList<>();
    private HttpServer server;
    private ApkDownloader downloader;

    @Before
    public void start() throws IOException
    {
        // A fixed seed gives the same bytes each run, so a failing comparison can be reproduced.
        new Random(7).nextBytes(apk);
        // Port 0 lets the system pick a free port, which download reads back from the server's
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (exchange.getRequestURI().getPath().equals("/missing.apk")) {
                    // A length of -1 means the 404 carries no body.
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                // The full length is announced up front, so the downloader can know the 2 KB total
                // before all bytes arrive.
                exchange.sendResponseHeaders(200, apk.length);
                OutputStream body = exchange.getResponseBody();
                body.write(apk, 0, 1024);
                // Flushing the first half lets the client see data while slow.apk still waits on
                // the latch.
                body.flush();
                try {
                    if (exchange.getRequestURI().getPath().equals("/slow.apk")) {
                        // The wait is capped at ten seconds so a test that never opens the latch
                        // cannot hang the server's handler thread.
                        rest.await(10, TimeUnit.SECONDS);
                    }
                    body.write(apk, 1024, 1024);
                    body.close();
                } catch (InterruptedException | IOException ignored) {
                }
            }
        });
        server.start();
        Activity activity = startApp();
        // Messages are recorded only when the main looper is idled, which waitFor does on the test
        // thread, so the list is touched from that thread alone.
        downloader = new ApkDownloader(activity, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
            }
        });
    }

    @After
    public void stop()
    {
        // Opening the latch first releases any handler still waiting, so the server can stop
        // without delay.
        rest.countDown();
        server.stop(0);
    }

    private void download(String name)
    {
        downloader.download("http://127.0.0.1:" + server.getAddress().getPort() + "/" + name, "game.apk");
    }

    private void waitFor(int message) throws InterruptedException
    {
        // Polls in real time for up to ten seconds because the download uses real threads and
        // sockets that Robolectric's looper does not control; each pass idles the looper to
        // deliver posted messages.
        long end = System.currentTimeMillis() + 10000;
        while (!messages.contains(message) && System.currentTimeMillis() < end)
        {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("message " + message + " in " + messages, messages.contains(message));
    }

    @Test
    public void downloadReportsProgressAndSavesTheFile() throws Exception
    {
        // The save directory ends with the product code stored at start-up.
        assertTrue(downloader.getSaveDir().endsWith("/gameApk/PRODUCT_CODE"));
        download("game.apk");
        waitFor(5);
        // Only the first two messages and the last one are checked; any number of messages may
        // come between.
        assertEquals(2, (int) messages.get(0));
        assertEquals(3, (int) messages.get(1));
        assertEquals(5, (int) messages.get(messages.size() - 1));
        assertArrayEquals(apk, Files.readAllBytes(new File(downloader.getSaveDir(), "game.apk").toPath()));
        // 2048 bytes make 2 KB for both the total and the downloaded count.
        assertEquals(2, downloader.getTotalKb());
        assertEquals(2, downloader.getDownloadedKb());
    }

    @Test
    public void failedDownloadReportsFour() throws Exception
    {
        download("missing.apk");
        waitFor(4);
        assertFalse(messages.contains(5));
    }

    @Test
    public void cancelReportsSixAndLeavesNoTemporaryFile() throws Exception
    {
        download("slow.apk");
        // Cancelling after message 3, while the server still holds back the second half, cuts the
        // download off mid-transfer.
        waitFor(3);
        downloader.cancel();
        // Opening the latch then lets the server finish its side of the exchange.
        rest.countDown();
        waitFor(6);
        assertFalse(messages.contains(5));
        // The temporary file name is read from the downloader's field, which must stay visible to
        // this package.
        assertFalse(new File(downloader.getSaveDir(), downloader.tempFileName).exists());
    }
}
