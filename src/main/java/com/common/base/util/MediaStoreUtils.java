/*
 * Helpers that convert between file paths, content Uris and MediaStore rows. Path lookups go
 * through queryDataColumn, which reads the DATA column. getFilePathFromUri picks the table or Uri
 * to query from the document provider authority and the scheme. Images are registered either by
 * path (insertImageFile) or by creating a row with insertImageUri and then filling it through
 * writeBitmap. Other methods copy streams between descriptors or from a content Uri into the
 * external cache, and several use the application context from AppPreferences instead of a
 * passed-in context.
 */
package com.common.base.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.FileUtils;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.common.base.app.AppPreferences;
import com.galbetra.android.lib.util.DeviceFeatureUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaStoreUtils
{

    public static String getDataPath(Context context, Uri uri) {
        String res = "";
        // The first row's DATA value is parsed as a Uri and only its path part is kept, so a plain
        // path comes back unchanged. When no row matches, the result is "".
        Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
        if (cursor.moveToFirst()) {
            res = Uri.parse(cursor.getString(0)).getPath();
        }
        cursor.close();
        return res;
    }

    /**
     *
     * @param fromFilePath testUriString
     * @param toFilePath testUriString
     */
    public static boolean copyFileDescriptor(String fromFilePath, String toFilePath)
    {
        try
        {
            File file1 = new File(fromFilePath);
            // Both arguments are parsed as Uris and opened through the ContentResolver, so they
            // must be Uri strings rather than plain paths.
            ParcelFileDescriptor parcelFileDescriptor = AppPreferences.getInstance().getContext().getContentResolver()
                    .openFileDescriptor(Uri.parse(fromFilePath), "r");
            FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());

            // Mode "w" opens the target for writing. Any exception, such as a missing provider or
            // permission, gives false.
            ParcelFileDescriptor fileDescriptor = AppPreferences.getInstance().getContext().getContentResolver()
                    .openFileDescriptor(Uri.parse(toFilePath), "w");

            FileOutputStream fileOutputStream = new FileOutputStream(fileDescriptor.getFileDescriptor());

            int b = 0;
            byte[] buf = new byte[1024];
            while (-1 != (b = fileInputStream.read(buf)))
            {
                fileOutputStream.write(buf, 0, b);
            }
            fileInputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();

            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return false;
    }

    private static String queryDataColumn(Context context, final Uri uri, String selection, String[] selectionArgs)
    {
        String val = null;
        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = { column };
        try
        {
            // The cursor is null if the query fails outright, and empty if nothing matches; both
            // give null.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst())
            {
                // getColumnIndexOrThrow throws if the provider has no DATA column, and the finally
                // block still closes the cursor.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                val = cursor.getString(column_index);
            }
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
        return val;
    }

    /**
     * 插入图片文件到图库
     *
     * @return uri, 失败时为null
     */
    public static Uri insertImageFile(Context context, File image) {
        String filePath = image.getAbsolutePath();
        Uri uri = null;

        // First looks for an existing row with the same absolute path, so the same image is not
        // registered twice.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.ImageColumns.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        }

        // Only an existing file gets a new row, and that row carries just its DATA path. The
        // result is null if the file is missing or the insert fails.
        if (image.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            uri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return uri;
    }


    /**
     * 通过文件名找到相应的uri(注意是name是实际的文件名不是绝对路径)
     * @param context
     * @param filePath
     * @return content://media/external/images/media/44466
     */
    public static Uri findImageUriByName(Context context, String filePath){
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Matches on display name only, using the text after the last '/'. For example,
        // "a/b/c.jpg" queries "c.jpg", and when several rows match, the first one wins.
        Cursor cursor = context.getContentResolver().query(uri, null, "_display_name= ?",
                new String[] {filePath.substring(filePath.lastIndexOf("/") + 1)}, null);
        Uri filePathUri = null;
        if (cursor.moveToFirst()) {
            // 获取图片的id
            long imageId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            filePathUri = ContentUris.withAppendedId(uri, imageId);
        }
        cursor.close();
        return filePathUri;
    }



    @SuppressLint("NewApi")
    public static String getFilePathFromUri(final Context context, final Uri uri)
    {
        String val = null;

        // Document Uris from the media or downloads providers are mapped to the underlying row
        // before DATA is queried. Document Uris from other providers leave val null.
        if (DocumentsContract.isDocumentUri(context, uri))
        {
            String docId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri))
            {
                // Media document ids have the form "type:id". For example, "video:42" selects the
                // video table and queries _id=42. Any type other than video or audio uses the
                // images table.
                String[] split = docId.split(":");
                Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(split[0]))
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                else if ("audio".equals(split[0]))
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                String id = split[1];
                String selectionArgs[] = { id };
                val = queryDataColumn(context, mediaUri, "_id=?", selectionArgs);
            }
            else if (isDownloadsDocument(uri))
            {
                try
                {
                    // Downloads document ids must be numeric; a non-numeric id raises
                    // NumberFormatException and gives null.
                    final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),Long.valueOf(docId));
                    val = queryDataColumn(context, contentUri, null, null);
                }
                catch (NumberFormatException e)
                {
                    val = null;
                }
            }
        }
        else if ("content".equalsIgnoreCase(uri.getScheme()))
        {
            // Plain content Uris are queried directly for their DATA column.
            val = queryDataColumn(context, uri, null, null);
        }
        else if ("file".equals(uri.getScheme()))
        {
            val = uri.getPath();
        }
        else
        {
            // Any other scheme returns the Uri text unchanged.
            val = uri.toString();
        }
        return val;
    }


    public static File getExternalFilesDirectory(String dirName){
        // Returns the app-specific external files subdirectory named dirName, which is also where
        // FileUtils2 keeps its app-directory files on Q and later.
        return AppPreferences.getInstance().getContext().getExternalFilesDir(dirName);
    }

    /**
     * 在共享存储中插入文件缓存URI
     * @return insert status
     */
    public static Uri insertImageUri(Context context, String fileName){
        ContentValues values = new ContentValues();

        //相片名称
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);

        //文件路径

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            // On Q and later the row is placed under Pictures/APPDATA through RELATIVE_PATH.
            // Earlier releases put the same relative text into DATA.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/APPDATA/");
        }
        else
        {
            values.put(MediaStore.Images.Media.DATA, "Pictures/APPDATA/");
        }

        //文件类型
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/PNG");

        Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();
        // Returns the new row's Uri, or null if the insert fails; writeBitmap takes that Uri next.
        return contentResolver.insert(externalContentUri, values);
    }

    /**
     * Writes the bitmap into the MediaStore entry at uri, as made by insertImageUri.
     * @return the entry's Uri as text once the bitmap is written, else null
     */
    public static String writeBitmap(Context context, Uri uri, Bitmap bitmap, Bitmap.CompressFormat format)
    {
        if (uri == null)
        {
            return null;
        }
        // try-with-resources closes the stream on every path, including a failed compress.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri))
        {
            // Quality is 100; PNG ignores the quality value because it is lossless. The result is
            // null if no stream opens or compress returns false.
            if (out != null && bitmap.compress(format, 100, out))
            {
                out.flush();
                return uri.toString();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }


    public static boolean isUriReadable(Context context, String uri)
    {
        AssetFileDescriptor afd = null;
        try
        {
            ContentResolver resolver = context.getContentResolver();
            // A Uri counts as readable when the ContentResolver can open an asset descriptor for
            // it in read mode. The descriptor exists only for this test and is closed in finally.
            afd = resolver.openAssetFileDescriptor(Uri.parse(uri), "r");
            if (afd == null) {
                return false;
            } else {
                return true;
            }
        }
        catch (FileNotFoundException e)
        {
            // Only FileNotFoundException is mapped to false; other exceptions, such as
            // SecurityException, propagate to the caller.
            return false;
        }
        finally
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                DeviceFeatureUtils.closeQuietly(afd);
            }
        }
    }

    /**
     * Check if a uri points to a downloadsDocument.
     */
    private static boolean isDownloadsDocument(Uri uri)
    {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Check if a uri points to a mediaDocument.
     */
    private static boolean isMediaDocument(Uri uri)
    {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static Uri getFileProviderUri(Context context, String filePath){
        Uri uri;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            uri = FileProvider.getUriForFile(context,
                    context.getApplicationInfo().packageName + ".FileProvider",
                    new File(filePath));
        }
        else
        {
            uri = Uri.fromFile(new File(filePath));
        }

        return uri;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static File copyUriToCacheFile(Context context, Uri uri)
    {
        File resultFile = null;

        // file Uris are returned as a File without copying anything.
        if("file".equals(uri.getScheme())){
            resultFile = new File(uri.getPath());
        }else if("content".equals(uri.getScheme())){
            //如果是Uri类型的话，这里我们先new出一个文件，然后将文件数据写入
            ContentResolver contentResolver=context.getContentResolver();
            String[] projection = null;
            String selection = null;
            String sortOrder = null;

            Cursor cursor = contentResolver.query(uri , projection , selection , null , sortOrder);
            if(cursor.moveToFirst()){
                String fileName = cursor.getString( cursor.getColumnIndex( OpenableColumns.DISPLAY_NAME ) );
                if (fileName != null) {
                    // getName strips any path parts from the display name, so the copy cannot be
                    // placed outside the cache directory.
                    fileName = new File(fileName).getName();
                }

                InputStream in;

                try
                {
                    in = contentResolver.openInputStream(uri);
                    // The prefix Math.round((random+1)*1000) lies between 1000 and 2000. For
                    // example, a random value of 0.4567 gives "1457photo.jpg", which makes
                    // repeated copies of the same name unlikely to overwrite each other.
                    File file = new File(context.getExternalCacheDir().getAbsolutePath(),Math.round((Math.random()+1)*1000)+fileName);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);

                    // android.os.FileUtils.copy only exists from Q on, which is why the method
                    // requires API Q.
                    FileUtils.copy(in,fileOutputStream);
                    resultFile = file;

                    fileOutputStream.close();
                    in.close();
                } catch (IOException e)
                {
                        e.printStackTrace();
                }


            }
        }
        // null for other schemes, for an empty query result, or when the copy fails.
        return resultFile;
    }
}
