/*
 * Copies log output of the current process into a file under a "dCloud" folder. getInstance
 * creates a single recorder from the first Context it gets; that recorder picks external storage
 * when it is mounted, otherwise the app files directory, and records the process id. startLogcat
 * starts a LogcatThread that runs a logcat command, keeps each non-empty line containing that
 * process id and appends it with a timestamp to its own file. stopLogcat clears the thread's
 * running flag and drops it, so the next start opens a new thread and a new file.
 */
package com.common.base.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

public class LogRecorder {
    private static LogRecorder instance;
    private LogcatThread logcatThread;
    private int pid;
    private static String logDir;

    private LogRecorder(Context context) {
        initLogDir(context);
        pid = android.os.Process.myPid();
    }

    /**
     * No lock is taken; only the first Context is used, and later ones are ignored.
     */
    public static LogRecorder getInstance(Context context) {
        if (instance == null) {
            instance = new LogRecorder(context);
        }
        return instance;
    }

    /**
     * mkdir creates only the last directory, under a parent that must already exist; the path goes
     * into a static field shared by all instances.
     */
    public void initLogDir(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            logDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dCloud";
        } else {
            logDir = context.getFilesDir().getAbsolutePath() + File.separator + "dCloud";
        }

        File file = new File(logDir);
        if (!file.exists())
            file.mkdir();
    }

    public void startLogcat() {
        // A thread is built only when none is held; stopLogcat nulls the field, so each start
        // after a stop writes to a fresh file.
        if (logcatThread == null) {
            logcatThread = new LogcatThread(String.valueOf(pid), logDir);
        }
        logcatThread.start();
    }

    public void stopLogcat() {
        if (logcatThread != null) {
            logcatThread.requestStop();
            logcatThread = null;
        }
    }

    private class LogcatThread extends Thread {
        private BufferedReader reader = null;
        private Process process;
        /**
         * Checked before and after each blocking readLine, so a stop request takes effect only
         * once the next line arrives or the stream ends.
         */
        private boolean running = true;
        private String tag;
        String command = null;// 命令
        private FileOutputStream logStream = null;// log文件流

        public void requestStop() {
            running = false;
        }

        public LogcatThread(String tag, String path) {
            this.tag = tag;
            try {
                // The file name embeds Date.toString(); if opening the file fails, logStream stays
                // null and run() reads lines without writing any.
                logStream = new FileOutputStream(new File(path, "Setp-" + new Date() + ".log"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // The process id serves as the tag, both inside the command and in the contains()
            // check in run().
            command = "logcat *:e *:i | grep \"(" + this.tag + ")\"";// 输入命令
        }

        @Override
        public void run() {
            try {
                // 用命令获取log打印
                process = Runtime.getRuntime().exec(command);
                reader = new BufferedReader(new InputStreamReader(
                        process.getInputStream()), 1024);
                String line;
                while (running && (line = reader.readLine()) != null) {
                    if (!running)
                        break;
                    if (line.length() == 0)
                        continue;
                    // Each kept line gets the current time prefixed at write time, in addition to
                    // any timestamp already in the line.
                    if (logStream != null && line.contains(tag))
                        logStream.write((new Date() + "  " + line + "\n").getBytes());// 将log文件输出到本地
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Cleanup runs whether the loop ended by a stop request, end of stream or an
                // IOException: the logcat process is destroyed before its reader is closed, then
                // the file is closed.
                if (process != null) {
                    process.destroy();
                    process = null;
                }
                if (reader != null) {
                    try {
                        reader.close();
                        reader = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (logStream != null) {
                    try {
                        logStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    logStream = null;
                }

            }
        }
    }
}
