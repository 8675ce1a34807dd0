/*
 * Classifies file names by their extension. getFileExtension takes the text after the last dot and
 * upper-cases it. getFileTypeCode reduces that extension to one of three category codes, and
 * getFileTypeName maps it to one FileSuffix constant. isImageFile and isDocumentFile instead
 * compare the lower-cased full name against suffix arrays read from app resources. isImageFormat
 * expects an extension that has already been extracted.
 */
package com.common.base.util;

import androidx.annotation.NonNull;

import com.common.base.R;
import com.common.base.app.AppPreferences;

/**
 * 文件类型判断工具类
 */
public class FileTypeUtil {
    // pdf
    public static final int TYPE_PDF = 1;
    // 多媒体资源
    public static final int TYPE_MEDIA = 2;
    // 其他
    public static final int TYPE_OTHER = 3;

    /**
     * 文档实体类型
     */
    public interface FileSuffix {
        /**
         * All suffix constants are upper-case because callers upper-case the extension first and
         * then test with contains, so a longer real extension such as "DOCX" still matches "DOC".
         */
        String PDF_TYPE = "PDF";
        String DOC_TYPE = "DOC";
        String XLS_TYPE = "XLS";
        String PPT_TYPE = "PPT";
        String PNG_TYPE = "PNG";
        String JPG_TYPE = "JPG";
        String JPEG_TYPE = "JPEG";
        String GIF_TYPE = "GIF";
        String ZIP_TYPE = "ZIP";
        String RAR_TYPE = "RAR";
        String RFT_TYPE = "RFT";
        String WAV_TYPE = "WAV";
        String MP3_TYPE = "MP3";
        String TXT_TYPE = "TXT";
        String THREEPG_TYPE = "3PG";
        String MPG_TYPE = "MPG";
        String MPEG_TYPE = "MPEG";
        String MP4_TYPE = "MP4";
        String WMV_TYPE = "WMV";
        String AVI_TYPE = "AVI";
        String MOV_TYPE = "MOV";

        /**
         * Returned by getFileTypeName when no constant is found in the extension, and also when
         * the name is null.
         */
        String UNKNOWN_TYPE = "UN_KNOW";
    }

    /**
     * 文件分类
     *
     * @param filename
     * @return TYPE_PDF:PDF TYPE_MEDIA:图片或音视频 TYPE_OTHER:其他
     */
    public static int getFileTypeCode(String filename) {
        // 0 is returned only for a null filename, which keeps that case apart from the three TYPE_
        // codes.
        int fileTypeCode = 0;
        if (filename == null) {
            return fileTypeCode;
        }
        // Matching is a substring test on the upper-cased extension, so "report.PDF" and
        // "report.pdf" both give TYPE_PDF. PDF is tested first, so it wins
        // over every other suffix.
        filename = getFileExtension(filename);
        if (filename.contains(FileSuffix.PDF_TYPE)) {
            fileTypeCode = TYPE_PDF;
        } else if (filename.contains(FileSuffix.DOC_TYPE) || filename.contains(FileSuffix.XLS_TYPE) ||
                filename.contains(FileSuffix.PPT_TYPE) ||
                filename.contains(FileSuffix.PNG_TYPE) || filename.contains(FileSuffix.JPG_TYPE) ||
                filename.contains(FileSuffix.JPEG_TYPE) ||
                filename.contains(FileSuffix.GIF_TYPE) || filename.contains(FileSuffix.ZIP_TYPE) ||
                filename.contains(FileSuffix.RAR_TYPE) ||
                filename.contains(FileSuffix.RFT_TYPE) || filename.contains(FileSuffix.WAV_TYPE) ||
                filename.contains(FileSuffix.MP3_TYPE) ||
                filename.contains(FileSuffix.TXT_TYPE) || filename.contains(FileSuffix.THREEPG_TYPE) ||
                filename.contains(FileSuffix.MPG_TYPE) ||
                filename.contains(FileSuffix.MPEG_TYPE) || filename.contains(FileSuffix.MP4_TYPE) ||
                filename.contains(FileSuffix.WMV_TYPE) ||
                filename.contains(FileSuffix.AVI_TYPE) || filename.contains(FileSuffix.MOV_TYPE)) {
            // Documents, archives, text and audio/video share this code with images; for example
            // "a.docx" gives "DOCX", which contains "DOC", so the result is TYPE_MEDIA.
            fileTypeCode = TYPE_MEDIA;
        } else {
            // Reached when the extension contains no listed suffix, including the empty extension
            // from a name ending in "." such as "notes.", which yields "".
            fileTypeCode = TYPE_OTHER;
        }
        return fileTypeCode;
    }


    /**
     * 判断路径
     */
    private static boolean endsWithSuffix(String filename, String[] suffixes) {
        // Returns on the first suffix the lower-cased name ends with, so suffixes must be
        // lower-case to ever match; a null filename or an empty suffix array gives false.
        for (String suffix : suffixes) {
            if (filename != null && filename.toLowerCase().endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取文件扩展名
     *
     * @param name
     * @return
     */
    public static String getFileExtension(@NonNull String name) {
        // lastIndexOf returns -1 when there is no dot, so the start index becomes 0 and the whole
        // name is returned upper-cased; "archive.tar.gz" gives "GZ" and "readme" gives "README".
        return name.substring(name.lastIndexOf(".") + 1).toUpperCase();
    }


    /**
     * 获取文件扩展名
     */
    public static String getFileTypeName(@NonNull String fileName) {
        // Stays UNKNOWN_TYPE unless a branch below assigns a match.
        String fileExtension = FileTypeUtil.FileSuffix.UNKNOWN_TYPE;
        try {
            // Extracts the extension the same way as getFileExtension. Because the branches run in
            // order, the first constant contained in the extension decides: "report.final.xlsx"
            // gives "XLSX", which matches XLS_TYPE.
            String extensionUpperCase = fileName.substring(fileName.lastIndexOf(".") + 1).toUpperCase();
            if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.PDF_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.PDF_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.DOC_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.DOC_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.XLS_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.XLS_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.PPT_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.PPT_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.PNG_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.PNG_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.JPG_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.JPG_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.JPEG_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.JPEG_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.GIF_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.GIF_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.ZIP_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.ZIP_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.RAR_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.RAR_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.RFT_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.RFT_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.WAV_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.WAV_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.MP3_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.MP3_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.TXT_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.TXT_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.THREEPG_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.THREEPG_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.MPG_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.MPG_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.MPEG_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.MPEG_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.MP4_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.MP4_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.WMV_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.WMV_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.AVI_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.AVI_TYPE;
            } else if (extensionUpperCase.contains(FileTypeUtil.FileSuffix.MOV_TYPE)) {
                fileExtension = FileTypeUtil.FileSuffix.MOV_TYPE;
            } else {
                fileExtension = FileTypeUtil.FileSuffix.UNKNOWN_TYPE;
            }
        } catch (Exception e) {
        }

        // A null fileName throws on the substring call, and the empty catch then leaves the
        // default UNKNOWN_TYPE in place.
        return fileExtension;
    }


    /**
     * 图片
     */
    public static boolean isImageFile(String filename) {
        // The suffix array is fetched from resources through the context held by AppPreferences on
        // every call.
        return endsWithSuffix(filename, AppPreferences.getInstance().getContext().getResources().getStringArray(R.array.rc_access_image_file_suffix));
    }

    /**
     * 文档
     */
    public static boolean isDocumentFile(String filename) {
        // Same suffix test as isImageFile, using the document suffix array.
        return endsWithSuffix(filename, AppPreferences.getInstance().getContext().getResources().getStringArray(R.array.rc_file_file_suffix));
    }

    /**
     * 判断是否为图片
     */
    public static boolean isImageFormat(@NonNull String extend) {
        boolean result = false;
        try {
            // Compares the whole argument ignoring case, so "jpg" or "PNG" give true while
            // "photo.jpg" gives false; GIF is not counted as an image here.
            if (FileSuffix.PNG_TYPE.equalsIgnoreCase(extend) || FileSuffix.JPEG_TYPE.equalsIgnoreCase(extend)
                    || FileSuffix.JPG_TYPE.equalsIgnoreCase(extend)) {
                result = true;
            }
        } catch (Exception e) {
        }

        return result;
    }

}
