/*
 * Downloads one file over HTTP to a local path on whatever thread runs it, and reports progress,
 * cancellation, completion and failure to an UpgradeDownloadListener. run calls downloadFile,
 * which opens a GET connection, records the content length and hands the response stream to the
 * inner ResponseDispatcher. saveStream writes that stream to the file and turns each outcome into
 * a Message. The dispatcher posts these to a Handler on the constructing thread's Looper, or
 * handles them at once when there is none. cancel clears the volatile running flag, which the
 * write loop checks after each read.
 */
package com.cyvarix.taoliapp.upgrade;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import com.cyvarix.taoliapp.update.UpgradeDownloadListener;

public class UpgradeDownloadRequest implements Runnable {

    public static final String TAG = "UpgradeDownloadRequest";

    public final String downloadURL;
    public final String localFilePath;
    public final UpgradeDownloadListener downloadListener;

    /**
     * This comes from the response and is -1 when the length is unknown; in that case the byte
     * count is never below it, so no progress is sent.
     */
    public long contentLength;

    public final ResponseDispatcher dispatcher;

    /**
     * cancel writes this flag and the write loop reads it, hence volatile. saveStream also clears
     * it when it ends or fails, so isAlive then returns false.
     */
    public volatile boolean running; // default value is true

    public final int downloadStatus = 0;

    public UpgradeDownloadRequest(String url, String filepath, UpgradeDownloadListener callback) {

        this.downloadURL = url;
        this.localFilePath = filepath;
        this.downloadListener = callback;

        dispatcher = new ResponseDispatcher();

        running = true;
    }

    public boolean isAlive() {
        return running;
    }

    /**
     * Returns quietly if the thread is interrupted before or just after connecting. An IOException
     * is rethrown only when the thread is not interrupted, so an interrupted download ends with no
     * failure report.
     */
    public final void downloadFile() throws IOException, InterruptedException {
        if (Thread.currentThread().isInterrupted()) {
            return;
        }

        try {
            URL url = new URL(downloadURL);
            URLConnection urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection());
            HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setRequestMethod("GET");
            // Requests the whole resource from byte zero. The timeout covers connecting only.
            httpURLConnection.setRequestProperty("Range","bytes=0-");
            httpURLConnection.setRequestProperty("Connection","close");
            httpURLConnection.connect();
            contentLength = httpURLConnection.getContentLength();
            if (Thread.currentThread().isInterrupted()) {
                return;
            }

            if (dispatcher != null) {
                // getInputStream is evaluated here, so errors while opening the response land in
                // the catch below rather than in saveStream.
                dispatcher.saveStream(httpURLConnection.getInputStream());
            }
        } catch (IOException e) {
            new StringBuilder().append("makeRequest: ").append(e.getMessage());
            e.printStackTrace();
            if (!Thread.currentThread().isInterrupted()) {
                throw e;
            }
        }
    }

    public void cancel() {

        running = false;
    }

    @Override
    public void run() {

        // Exceptions that escape downloadFile become a failure message. Read and write errors
        // inside saveStream are reported there and never reach this point.
        try {
            downloadFile();
        } catch (IOException e) {
            if (dispatcher != null) {
                dispatcher.sendFailure(FailureCode.IO);
            }
        } catch (InterruptedException e) {
            if (dispatcher != null) {
                dispatcher.sendFailure(FailureCode.Interrupted);
            }
        }
    }

    // failure code used for notifying download listener the thread how died
    public enum FailureCode {
        UnknownHost, Socket, SocketTimeout, ConnectTimeout,
        IO, HttpResponse, JSON, Interrupted
    }

    public class ResponseDispatcher {
        /**
         * Only FAILURE, FINISH, PROGRESS and COMPLETE have a case in dispatchMessage; other codes
         * are ignored there.
         */
        public static final int MSG_START = 0;
        public static final int MSG_FAILURE = 1;
        public static final int MSG_RETRY = 2;
        public static final int MSG_FINISH = 3;
        public static final int MSG_CONNECTED = 4;
        public static final int MSG_PROGRESS = 5;
        public static final int MSG_COMPLETE = 7;

        /**
         * file save http response
         * bytes value have been download
         */
        public int downloadedBytes = 0;
        /**
         * progress value 0~100
         */
        public int progressValue = 0;

        public Handler handler;

        /**
         * The Handler binds to the Looper of the thread that builds the request, so listener calls
         * run there. Without a Looper the handler stays null and messages are handled inline on
         * the download thread.
         */
        public ResponseDispatcher() {
            if (Looper.myLooper() != null) {
                handler = new Handler() {
                    public void handleMessage(Message msg) {
                        ResponseDispatcher.this.dispatchMessage(msg);
                    }
                };
            }
        }

        /**
         * Rounds to two decimals with English symbols so Float.parseFloat can read the result; for
         * example, 0.2549 becomes "0.25".
         */
        public final String formatPercent(float percent) {
            DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            return format.format(percent);
        }

        public void handleFailure(UpgradeDownloadRequest.FailureCode code) {
            notifyFailure(code);
        }

        /**
         * Used for cancellation: the current percent and byte count reach the listener through
         * onPaused.
         */
        public void notifyStarted() {
            UpgradeDownloadRequest.this.downloadListener.onPaused(progressValue, downloadedBytes, "");
        }

        public void notifyProgress(int progress) {
            UpgradeDownloadRequest.this.downloadListener.onProgressChanged(progress, "");
        }

        public void dispatchMessage(Message msg) {
            final int what = msg.what;
            switch (what) {
                case MSG_PROGRESS:
                    Object[] progressResp = (Object[]) msg.obj;
                    notifyProgress((Integer) progressResp[0]);
                    break;
                case MSG_FAILURE:
                    Object[] response = (Object[]) msg.obj;
                    handleFailure((FailureCode) response[0]);
                    break;
                case MSG_COMPLETE:
                    notifyStarted();
                    break;
                case MSG_FINISH:
                    notifyFinished();
                    break;
            }
        }

        /**
         * With a handler, the message comes from its pool and targets that handler; otherwise a
         * plain pooled Message carries the same code and object.
         */
        public Message obtainMessage(int respMessage, Object respData) {
            Message msg;

            if (handler != null) {
                msg = this.handler.obtainMessage(respMessage, respData);
            } else {
                msg = Message.obtain();
                msg.what = respMessage;
                msg.obj = respData;
            }
            return msg;
        }

        public void notifyFailure(FailureCode code) {

            UpgradeDownloadRequest.this.downloadListener.onFailure();
        }

        public void notifyFinished() {
            UpgradeDownloadRequest.this.downloadListener.onFinished(downloadedBytes, "");
        }

        public void sendFailure(FailureCode code) {
            postMessage(obtainMessage(MSG_FAILURE, new Object[]{code}));
        }

        public void sendFinished() {
            postMessage(obtainMessage(MSG_FINISH, null));
        }

        public void postMessage(Message msg) {

            if (handler != null) {

                handler.sendMessage(msg);
            } else {

                dispatchMessage(msg);
            }
        }

        public final void sendComplete() {
            postMessage(obtainMessage(MSG_COMPLETE, null));
        }

        public final void sendProgress(int percent) {
            postMessage(obtainMessage(MSG_PROGRESS, new Object[]{percent}));
        }

        // 获取下载文件流 并 写入到File文件
        public void saveStream(InputStream inputStream) {
            downloadedBytes = 0;

            int next;
            byte[] buffer = new byte[1024];
            RandomAccessFile raf = null;

            try {
                int index = 0;
                boolean isCancel = false;
                // Mode "rwd" writes file content to storage synchronously. Truncating and seeking
                // to zero makes each call rewrite the file from its first byte.
                raf = new RandomAccessFile(localFilePath, "rwd");
                raf.setLength(0);
                raf.seek(0);
                while (true) {
                    next = inputStream.read(buffer);
                    if (next == -1) {
                        break;
                    }
                    // Cancellation is checked after a read, so the chunk just read is not written.
                    // COMPLETE is sent, which reaches the listener as onPaused, and FINISH is
                    // skipped.
                    if (!running) {
                        sendComplete();
                        isCancel = true;
                        break;
                    }
                    raf.write(buffer, 0, next);
                    downloadedBytes += next;

                    // Progress is computed only while bytes remain below the length; 512 of 2048
                    // gives 0.25, so the value is 25. It is sent on chunk indices 0, 30, 60 and so
                    // on, or when rounding gives 100, as with 2040 of 2048 (0.996 becomes "1.00").
                    if (downloadedBytes < contentLength) {
                        progressValue = (int) (Float.parseFloat(formatPercent((float) downloadedBytes / contentLength)) * 100);
                        if (index % 30 == 0 || progressValue == 100) {
                            sendProgress(progressValue);
                        }
                    }
                    index++;
                }
                // Running is cleared on both paths; only a stream read to its end sends FINISH
                // with the byte count.
                cancel();
                if (!isCancel) {
                    sendFinished();
                }
            } catch (IOException e) {
                sendFailure(FailureCode.IO);
                cancel();
                e.printStackTrace();
            } finally {
                // Both streams are closed whatever the outcome; an error while closing only clears
                // running.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (raf != null) {
                        raf.close();
                    }
                } catch (IOException e) {
                    cancel();
                    e.printStackTrace();
                }
            }
        }

    }

}
