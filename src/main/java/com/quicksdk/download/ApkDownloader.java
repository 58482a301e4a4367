/*
 * Downloads a file from a URL on a background thread into a per-product folder, first under a
 * timestamp name and then renamed to the requested name, posting status codes to the caller's
 * Handler along the way. The constructor fixes the save folder once through getSaveDir. The worker
 * updates the shared size counters, and since progress messages carry no payload the Handler side
 * reads them through getDownloadedKb and getTotalKb. cancel only sets a flag that the worker polls
 * between chunks, and a download call made while one is running is ignored.
 */
package com.quicksdk.download;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.quicksdk.ex.ExUtils;
import com.quicksdk.utility.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载APK文件，并通过Handler发送消息通知下载状态
 * (2: 开始, 3: 进度, 4: 失败, 5: 完成, 6: 取消)
 */
public final class ApkDownloader {
    private static final String LOG_TAG = "BaseLib U";
    private Handler handler;
    /**
     * Volatile because download and cancel set these flags on the caller's thread while the worker
     * thread reads and clears them.
     */
    private volatile boolean isDownloading = false;
    private volatile boolean isCancelled = false;
    /**
     * 临时文件的文件名，由系统时间戳+".apk"构成
     */
    public String tempFileName = "";
    private String saveDir = "";
    /**
     * 文件大小(KB)
     */
    private int totalSizeKb = 0;
    /**
     * 已下载的文件大小(KB)
     */
    private int downloadedKb = 0;

    private Activity activity;

    public ApkDownloader(Activity act, Handler handler) {
        this.activity = act;
        this.handler = handler;
        // activity must be assigned first, since getSaveDir falls back to its cache directory when
        // external storage is not mounted.
        this.saveDir = this.getSaveDir();
    }

    /**
     * 开始下载
     */
    public final void download(final String downloadUrl, final String apkFileName) {
        if (!this.isDownloading) {
            isDownloading = true;
            // Clears any cancel requested before this call, so cancel only affects a download
            // already in progress.
            isCancelled = false;
            new Thread() {
                public final void run() {
                    HttpURLConnection httpConn = null;
                    InputStream inputStream = null;
                    FileOutputStream outputStream = null;
                    try {

                        URL url = new URL(downloadUrl);
                        httpConn = (HttpURLConnection) url.openConnection();
                        // Asks for an uncompressed body so the reported content length matches the
                        // bytes actually read.
                        httpConn.setRequestProperty("Accept-Encoding", "identity");
                        httpConn.connect();

                        // 目标文件的文件大小
                        int fileLength = httpConn.getContentLength();

                        // Integer division: a 1,500,000-byte file gives 1464 KB, and an unknown
                        // length of -1 gives 0.
                        totalSizeKb = fileLength / 1024;

                        handler.sendMessage(handler.obtainMessage(2));

                        inputStream = httpConn.getInputStream();
                        // 下载时使用的临时文件
                        tempFileName = System.currentTimeMillis() + ".apk";
                        File tempFile = new File(saveDir, tempFileName);
                        outputStream = new FileOutputStream(tempFile);


                        int allRead = 0;
                        byte[] b = new byte[512];
                        int read = 0;
                        do {
                            read = inputStream.read(b);
                            // read is -1 at end of stream, so it is clamped to 0 to keep the
                            // running total unchanged on the final pass.
                            allRead += Math.max(read, 0);
                            downloadedKb = allRead / 1024;

                            handler.sendMessage(handler.obtainMessage(3));

                            // End of stream: the temporary file is renamed to apkFileName in the
                            // same folder before completion is reported.
                            if (read <= 0) {
                                File apkFile = new File(saveDir, apkFileName);
                                tempFile.renameTo(apkFile);

                                handler.sendEmptyMessage(5);
                                break;
                            }
                            outputStream.write(b, 0, read);
                        } while (!isCancelled);
                        if (isCancelled) {
                            deleteTempFile();
                            isCancelled = false;

                            handler.sendEmptyMessage(6);
                        }

                        outputStream.close();
                        inputStream.close();
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "beginDownload ex");
                        ExUtils.printThrowableInfo(e);
                        try {
                            if (outputStream != null) outputStream.close();
                            if (inputStream != null) inputStream.close();
                        } catch (Exception ignored) {
                        }

                        handler.sendMessage(handler.obtainMessage(
                            4, e.getMessage()));
                        // After code 4 is sent with the exception message, the file named by the
                        // current tempFileName is removed if it exists.
                        deleteTempFile();
                    } finally {
                        Log.d(LOG_TAG, "download finish");
                        if (httpConn != null) httpConn.disconnect();
                        // Reset in finally so a later download call is accepted whether this one
                        // finished, failed or was cancelled.
                        isDownloading = false;
                    }
                }
            }.start();
        }
    }

    /**
     * 取消下载
     */
    public final void cancel() {
        isCancelled = true;
    }

    /**
     * 获取已下载的文件大小(KB)
     */
    public final int getDownloadedKb() {
        return downloadedKb;
    }

    /**
     * 获取要下载的文件总大小(KB)
     */
    public final int getTotalKb() {
        return totalSizeKb;
    }

    /**
     * 删除临时文件
     */
    private void deleteTempFile() {
        // Relies on tempFileName, which is set only once the response stream has been opened.
        File tmpFile = new File(saveDir, tempFileName);
        if (tmpFile.exists()) {
            tmpFile.delete();
        }
    }

    /**
     * 获取下载文件保存的目录，不存在时创建
     */
    public final String getSaveDir() {

        String productCode = AppConfig.getInstance().getProductCode();
        String dirString = "/gameApk/" + productCode;

        // 有外部存储时保存到外部存储，否则保存到程序的CACHE目录下
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dirString = Environment.getExternalStorageDirectory() + dirString;
        } else {
            dirString = this.activity.getCacheDir() + dirString;
        }

        File dir = new File(dirString);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dirString;
    }
}
