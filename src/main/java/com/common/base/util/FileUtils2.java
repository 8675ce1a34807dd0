/*
 * Static helpers for app file storage: serializing objects into private internal files, copying
 * and reading files, and locating files in an app directory on external storage. APK and MD5 file
 * names are built by wrapping a course file name in a fixed prefix and an extension. They are then
 * resolved through getOrCreateDirFile under APP_DIR, which uses the app-specific external files
 * directory on Android Q and later and the external storage root before that. checkApkIntegrity
 * combines these: it hashes the APK and compares the result with the text of the matching MD5
 * file. The async variants run the blocking work inside an RxJava Observable composed with
 * RxUtils.ioMainObservable, hand the result to the given Consumer and print errors instead of
 * passing them on.
 */
package com.common.base.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.common.base.app.AppPreferences;
import com.galbetra.android.lib.util.FileMd5Utils;
import com.galbetra.android.lib.util.IntentUtils;
import com.galbetra.android.lib.util.LogUtils;

import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

public class FileUtils2
{

    /**
     * Directory name used by getOrCreateDirFile and existsInExternalStorage. The leading slash is
     * part of the value, and DirConstants.APP_DIR holds the same text.
     */
    public static final String APP_DIR = "/appdata";

    private FileUtils2()
    {

    }

    /**
     *
     * @param str maybe a path2file or uri
     */
    public static Uri getUri(String str)
    {
        Uri uri = null;

        if(str != null && str.startsWith("content://"))
        {
            uri = Uri.parse(str);
            return uri;
        }

        // Any other string is treated as a file path.
        File file = new File(str);

        if(file.exists()){
            uri = Uri.fromFile(file);
        }

        // The raw string also goes to isUriReadable, which parses it as a Uri and tries to open it
        // through the ContentResolver. If that succeeds, a file Uri is returned even when the
        // exists check failed. The result is null when neither check passes.
        if(MediaStoreUtils.isUriReadable(AppPreferences.getInstance().getContext(), str))
        {
            uri = Uri.fromFile(file);
        }

        return uri;
    }


    /**
     * 读取文件对象，例如缓存Map
     * @param mContext
     * @param key key的名字,
     * @return read successed return a object else null
     */
    public static <T> T readObjectFromFile(Context mContext, String key)
    {
        if(mContext == null || key == null)
            return null;

        try
        {
            // The key is a file name in the app's private internal files directory, which is where
            // saveObjectToFile writes under the same key.
            FileInputStream fis = mContext.openFileInput(key);
            ObjectInputStream ois = null;
            ois = new ObjectInputStream(fis);
            Object object = ois.readObject();

            fis.close();
            ois.close();
            // This is an unchecked cast, so a wrong T is not caught here. It surfaces as a
            // ClassCastException at the caller's assignment.
            return (T) object;
        }
        catch (StreamCorruptedException e)
        {
            e.printStackTrace();
        }
        catch (OptionalDataException e)
        {
            e.printStackTrace();
            return null;
        }
        catch (FileNotFoundException e)
        {
            // A missing file is the ordinary "nothing saved yet" case, so it returns null quietly
            // without a stack trace.
            return null;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
            return null;
        }

        // Every failure ends in null, so callers cannot tell a missing file from a corrupt or
        // incompatible one.
        return null;
    }

    /**
     *
     * @param drcPath 目录
     */
    public static void clearDirectoryAsync(String drcPath, Consumer consumer)
    {
        // TRUE is emitted once deleteFilesInDir returns. That method reports nothing, so TRUE is
        // sent even when some deletions failed.
        io.reactivex.Observable.create(emitter -> {
            deleteFilesInDir(drcPath);
            emitter.onNext(Boolean.TRUE);
        }).compose(RxUtils.ioMainObservable()).subscribe(consumer, Throwable::printStackTrace);
    }

    /**
     * 将字节写入目录路径与文件名拼接而成的文件
     */
    public static File saveBytesToFile(byte[] bytes, String dirPath, String fileName) throws IOException {
        File fileDir = new File(dirPath);
        if (!fileDir.exists()) {
            // The mkdirs result is ignored. If the directory cannot be made, the FileOutputStream
            // below throws FileNotFoundException, which reaches the caller as an IOException.
            fileDir.mkdirs();
        }
        // The path is joined by plain concatenation, so dirPath must end with a separator. For
        // example, "/a/b" with "c.bin" gives "/a/bc.bin", outside the directory that mkdirs
        // created.
        File targetFile = new File(dirPath + fileName);
        // Any existing file at that path is overwritten.
        BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(targetFile));
        stream.write(bytes);
        stream.flush();
        stream.close();
        return targetFile;
    }


    /**
     * 保存对象
     *
     * @param context      上下文
     * @param key          key
     * @param object       待保存的对象
     * @return 保存成功
     */
    public static <T> boolean saveObjectToFile(Context context, String key, T object)
    {
        // ObjectOutputStream also requires the whole object graph to be Serializable. Otherwise
        // NotSerializableException, which is an IOException, leads to a false result.
        if(context == null || key == null || object == null)
            return false;

        try
        {
            // MODE_PRIVATE replaces any earlier file under the same key; readObjectFromFile reads
            // it back.
            FileOutputStream fos = context.openFileOutput(key, Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
            fos.close();
            oos.close();
            return true;
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /***
     * @param frompath 需要复制的文件路径,面向缓存目录的或DCIM的目录的文件
     * @param fileName 需要存到缓存目录的文件名结构如[part_1232312_gs.pdf]
     */
    public static File copyToExternalCache(String frompath, String fileName, Context mContext)
    {
        String path = "";
        try
        {
            int bytesum = 0; // 已复制的字节数
            int byteread = 0; // 读取的字节数
            File oldfile = new File(frompath);
            // The copy goes into the external cache directory under fileName. If a file with that
            // name already exists, it is returned at once without comparing contents, so each name
            // is copied only once.
            File newFile = new File(mContext.getExternalCacheDir(), fileName);
            path = newFile.getPath();
            if(newFile.exists()){
                return newFile;
            }
            // An empty target is created first. If the source turns out to be missing, the target
            // is deleted again below and null is returned.
            newFile.createNewFile();
            if (oldfile.exists())
            { // 文件存在时
                InputStream inStream = new FileInputStream(frompath); // 读入原文件
                FileOutputStream fs = new FileOutputStream(path);
                // The file is copied in 1444-byte chunks until read returns -1. bytesum only feeds
                // the console print.
                byte[] buffer = new byte[1444];
                while ((byteread = inStream.read(buffer)) != -1)
                {
                    bytesum += byteread; // 字节数 文件大小
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
                return new File(path);
            }
            newFile.delete();
        }
        catch (Exception e)
        {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
            // Any failure removes the partial target, so a later call cannot mistake it for a
            // finished copy through the exists shortcut above.
            if (!path.isEmpty())
            {
                new File(path).delete();
            }
        }
        // null means either the source was missing or the copy failed.
        return null;
    }

    /**
     * Only regular files directly inside dirPath are deleted; subdirectories and their contents
     * are kept. A missing or non-directory path does nothing, and individual delete results are
     * ignored.
     */
    public static void deleteFilesInDir(String dirPath)
    {
        // 删除该目录下所有文件
        File tmp_file = new File(dirPath);
        if (tmp_file.isDirectory())
        {
            File[] files = tmp_file.listFiles();
            if (files != null && files.length > 0)
            {
                for (File file : files)
                {
                    if (file != null && file.isFile())
                    {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * 删除APK文件和MD5文件
     * @param courseFileName
     */
    public static void deleteCachedFiles(String courseFileName)
    {
        // Both files are resolved through getAppDirFile, which creates the app directory if it is
        // missing. This call can therefore leave an empty directory behind even when nothing was
        // deleted.
        File md5File = FileUtils2.getAppDirFile(getMd5FileName(courseFileName));

        if (md5File.exists())
        {
            md5File.delete();
        }

        File apkFile = FileUtils2.getAppDirFile(getApkFileName(courseFileName));

        if (apkFile.exists())
        {
            apkFile.delete();
        }
    }

    /**
     * 删除内部私有文件
     *
     * @param fileName
     */
    public static boolean deleteInternalFile(Context context, String fileName)
    {
        // Works on the private internal files area used by saveObjectToFile. It returns false when
        // no such file could be deleted.
        return context.deleteFile(fileName);
    }

    public static File getApkFile(String courseFileName)

    {
        return FileUtils2.getAppDirFile(getApkFileName(courseFileName));
    }

    public static File getMd5File(String fileName)
    {
        return FileUtils2.getAppDirFile(getMd5FileName(fileName));
    }

    public static File getAppDirFile(String fileName)
    {
        return getOrCreateDirFile(APP_DIR, fileName);
    }

    public static String getApkFileName(String courseFileName)
    {
        // The same prefix is used by getMd5FileName with ".md5" instead of ".apk". A course name
        // such as "12" therefore yields a matching APK and MD5 file pair.
        return "doctorcloud" + courseFileName + ".apk";
    }

    /**
     * 获取文件类型
     *
     * @param type
     */
    public static String getMimeType(String type)
    {
        String mimeType = "";

        // Matching is exact and case-sensitive, on upper-case extensions without a dot. "PDF"
        // gives application/pdf, but "pdf" or ".PDF" give "". A null type throws
        // NullPointerException from the string switch.
        switch (type)
        {
            case "MP3":
            case "WAV":
                mimeType = "audio/x-wav";
                break;
            case "AVI":
            case "MP4":
            case "3PG":
            case "MPG":
            case "MPEG":
            case "MOV":
            case "WMV":
                mimeType = "video/*";
                break;
            case "JPG":
            case "JPEG":
            case "PNG":
                mimeType = "image/jpeg";
                break;
            case "GIF":
                mimeType = "image/gif";
                break;
            case "PDF":
                mimeType = "application/pdf";
                break;
            case "DOC":
                mimeType = "application/msword";
                break;
            case "PPT":
                mimeType = "application/vnd.ms-powerpoint";
                break;
            case "XLS":
                mimeType = "application/vnd.ms-excel";
                break;
            case "RFT":
                mimeType = "application/rtf";
                break;
            case "TXT":
                mimeType = "text/plain";
                break;
            case "ZIP":
                mimeType = "application/zip";
                break;
            case "RAR":
                mimeType = "application/x-rar-compressed";
                break;
        }

        // Unknown extensions return "", and openFileWithIntent passes that on as the intent type.
        return mimeType;
    }


    /**
     * 获取单个文件的大小
     *
     * @param filePath 文件路径
     * @return 文件大小:单位b
     */

    public static long getFileSize(String filePath)
    {
        long size = 0;

        try
        {
            if(TextUtils.isEmpty(filePath)){
                return size;
            }

            File file = new File(filePath);

            if (file.exists())
            {
                FileInputStream fis = null;
                fis = new FileInputStream(file);
                // The size comes from available(), which returns an int, so the result never
                // exceeds Integer.MAX_VALUE. An empty path, a missing file or any exception all
                // give 0.
                size = fis.available();
                fis.close();
            }
        }
        catch (Exception e)
        {
        }

        return size;
    }

    public static String readFileToString(File file) {
        String content = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // The buffer is sized from available() and filled by a single read call, then decoded
            // as UTF-8.
            byte[] buff = new byte[fis.available()];
            fis.read(buff);
            content = new String(buff, "UTF-8");
            fis.close();
        }  catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (OptionalDataException e) {
            e.printStackTrace();
        }
        catch (StreamCorruptedException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        // null when the file cannot be opened or read.
        return content;
    }

    public static void readFileAsync(File file, Consumer<String> consumer)
    {
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<String>()
        {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception
            {
                // If readFileToString returns null, RxJava 2 rejects the null onNext with an
                // error. That error goes to printStackTrace and the consumer is not called.
                emitter.onNext(readFileToString(file));
            }
        })
                .compose(RxUtils.ioMainObservable())
                .subscribe(consumer,
                        Throwable::printStackTrace);
    }

    /**
     *
     * mdf文件名
     */
    public static String getMd5FileName(String fileName)
    {
        return "doctorcloud" + fileName + ".md5";
    }

    /**
     * Reads expected md5 from file.
     */
    private static String readExpectedMd5(String fileName)
    {
        // Newline characters are stripped, so a checksum file that ends with a line break still
        // compares equal to the computed hash string.
        return FileUtils2.readFileToString(FileUtils2.getAppDirFile(FileUtils2.getMd5FileName(fileName))).replaceAll("\\n", "");
    }

    public static File getExternalCacheFile(String fileName)
    {
        // Uses the application context held by AppPreferences rather than a caller's context.
        return new File(AppPreferences.getInstance().getContext().getExternalCacheDir().getAbsolutePath(), fileName);
    }

    /**
     * 在缓存文件中查找文件
     * @param context
     * @param fileName 获取缓存文件
     */
    public static boolean existsInExternalCache(@NonNull Context context, String fileName)
    {
        // getExternalCacheDir returns null when external storage is unavailable, and that case is
        // reported as not found.
        if(context.getExternalCacheDir() == null){
            return false;
        }

        if(StringFormatUtils.anyEmpty(fileName)){
            return false;
        }

        File file = new File(context.getExternalCacheDir(), fileName);

        return file.exists();
    }

    /**
     * True only when the MD5 file and the APK both exist in the app directory and the computed
     * hash equals the stored text exactly. The comparison is case-sensitive, so both sides must
     * use the same hex letter case.
     */
    private static boolean checkApkIntegrity(String fileName) {

        // getMd5File and getApkFile go through getOrCreateDirFile, so the app directory is created
        // even when the check fails.
        if(!getMd5File(fileName).exists()){
            return false;
        }

        File apkFile = getApkFile(fileName);
        if(!apkFile.exists()){
            return false;
        }

        String actualMd5 = FileMd5Utils.getFileMd5(apkFile);
        return actualMd5 != null && readExpectedMd5(fileName) != null && actualMd5.equals(readExpectedMd5(fileName));
    }

    public static void checkApkIntegrityAsync(String fileName, Consumer<Boolean> consumer)
    {
        // The hash check runs inside the composed Observable. Its Boolean goes to consumer, and
        // any exception goes to printStackTrace.
        io.reactivex.Observable.<Boolean>create(emitter -> {
            emitter.onNext(FileUtils2.checkApkIntegrity(fileName));
        }).compose(RxUtils.ioMainObservable()).subscribe(consumer, Throwable::printStackTrace);
    }

    public static boolean existsInAppDir(String courseFileName)
    {
        return existsInExternalStorage(APP_DIR, courseFileName);
    }

    /**
     * 在指定目录中查找文件
     *
     * @param folder
     *            目录
     * @param fileName
     *            文件名字
     * @return 是否存在文件
     */
    public static boolean existsInExternalStorage(String folder, String fileName)
    {
        if(StringFormatUtils.anyEmpty(fileName, folder)){
            return false;
        }

        // Chooses the same location as getOrCreateDirFile but never creates the directory. On Q
        // and later, folder is a subdirectory of the app's external files directory. Before Q it
        // sits under the external storage root; for example, "/appdata" with "x.apk" formats to
        // "/appdata/x.apk".
        File file = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new File(MediaStoreUtils.getExternalFilesDirectory(folder), fileName)
                : new File(Environment.getExternalStorageDirectory(), String.format("%s/%s", folder, fileName));

        return file.exists();
    }

    /**
     * 获取额外的缓存文件夹
     */
    public static File getCacheFileFor(@NonNull Context context, String fileName)
    {
        // Returns null when the external cache is unavailable, so callers must check before using
        // the File.
        if(context.getExternalCacheDir() == null){
            return null;
        }

        return new File(context.getExternalCacheDir(), fileName);
    }

    /**
     * 获取或者创建目录
     * @param dirName
     *            目录名字
     * @param file
     *            文件名字
     * @return 目录下的文件
     */
    public static File getOrCreateDirFile(String dirName, String file)
    {
        File fileDir;

        // On Q and later the app-specific external files directory named dirName is used; earlier
        // releases use dirName under the external storage root.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            fileDir = MediaStoreUtils.getExternalFilesDirectory(dirName);
        }
        else{
            fileDir = new File(Environment.getExternalStorageDirectory(), dirName);
        }

        if (!fileDir.exists())
        {
            // A failed mkdirs is only logged. The File is still returned, so writing to it fails
            // later.
            if(!fileDir.mkdirs()){
                LogUtils.log("=====创建文件夹失败=====");
            }
        }

        return new File(fileDir, file);
    }

    public static Uri getFilesDirUri(){
        return Uri.parse(AppPreferences.getInstance().getContext().getFilesDir().getAbsolutePath());
    }


    public static void openFileWithIntent(Context context, File file, String postFix){
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // postFix goes to getMimeType, so it must be an upper-case extension without a dot.
            String type = FileUtils2.getMimeType(postFix);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // NEW_TASK lets a non-Activity context start the viewer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            IntentUtils.setIntentDataAndType(context, intent, type, file, false);

            context.startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            // When no installed app handles the intent, a short toast is shown instead of
            // throwing.
            Toast.makeText(context, "sorry附件不能打开，请下载相关软件！", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Holds the same value as APP_DIR, exposed as an interface constant.
     */
    public interface DirConstants{
        String APP_DIR = "/appdata";
    }
}
