/*
 * Serves web resources from a disk cache as WebResponseData. loadCachedResource maps a URL to a
 * file named by the URL's MD5 plus an extension. A cached file is returned as a stream; otherwise
 * a background download starts and null is returned, so the first request goes to the network and
 * later ones can hit the cache. downloadToFile writes to a temp file in the same directory and
 * then renames it, so a partial download never appears under the cache name.
 */
package com.common.base.util.web;

import android.text.TextUtils;

import com.common.base.view.widget.webview.WebResponseData;
import com.galbetra.android.lib.util.FileMd5Utils;
import com.galbetra.android.lib.util.ThreadUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * <p>
 * 描述：web 资源缓存助手<br/>
 */

public class WebResourceCache {

    //将指定的url文件保存到对应文件里。
    private static void downloadToFile(String url, File file) {
        if (TextUtils.isEmpty(url) || file == null)
            return;
        // The download runs on a ThreadUtil thread, so this method returns at once.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                File tmp = null;
                try {
                    URL u = new URL(url);
                    InputStream is = u.openConnection().getInputStream();
                    // The temp file is made in the target's own directory so that renameTo moves
                    // it within one directory.
                    tmp = File.createTempFile(file.getName(), ".tmp", file.getParentFile());
                    FileOutputStream fos = new FileOutputStream(tmp);
                    byte[] buf = new byte[1024];
                    int ch;
                    // Copies in 1024-byte chunks until read returns a value that is not positive.
                    while ((ch = is.read(buf)) > 0) {
                        fos.write(buf, 0, ch);
                    }
                    fos.close();
                    is.close();
                    // If the rename fails, the temp file is removed so no stray .tmp files remain.
                    if (!tmp.renameTo(file)) {
                        tmp.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (tmp != null) {
                        tmp.delete();
                    }
                }
            }
        });

    }


    //从缓存目录查找，没有则下载写入缓存
    public static WebResponseData loadCachedResource(String cacheDirectory, String url) {
        // Only URLs starting with "http" (compared case-insensitively, so https too) are handled;
        // anything else is left to the caller.
        if (TextUtils.isEmpty(url) || !url.toLowerCase().startsWith("http")) {
            //不处理http协议以外的请求
            return null;
        }
        File dir = new File(cacheDirectory);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }
        String mime;
        String extraName;
        String urlHash = FileMd5Utils.md5(url);
        if (url.endsWith(".png")) {
            extraName = ".png";
            mime = "image/png";
        } else if (url.endsWith(".gif")) {
            extraName = ".gif";
            mime = "image/gif";
        } else if (url.endsWith(".jpg")) {
            extraName = ".jpg";
            mime = "image/jepg";
        } else if (url.endsWith(".jepg")) {
            extraName = ".jepg";
            mime = "image/jepg";
        } else if (url.endsWith(".js")) {
            extraName = ".js";
            mime = "text/javascript";
        } else if (url.endsWith(".css")) {
            extraName = ".css";
            mime = "text/css";
        } else {
            return null;
        }
        // For example, a .css URL maps to cacheDirectory/<md5 of url>.css.
        String localFilePath = cacheDirectory + File.separator + urlHash + extraName;
        File file = new File(localFilePath);
        if (file.exists()) {
            try {
                FileInputStream is = new FileInputStream(file);
                // The open stream is handed to the WebResponseData, and this method does not close
                // it.
                WebResponseData data = new WebResponseData(mime, "UTF-8", is);
                return data;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            downloadToFile(url, file);
        }


        // Also reached after a download has been started or when opening the cached file failed.
        return null;
    }

}
