/*
 * Returns the segment after the last slash of a path.
 */
package app.ui.artgalleries.util;

import android.text.TextUtils;

public class FileNameUtils {
    /**
     * 从路径中截取完整文件名称
     */
    public static String extractFileName(String path) {
        // A null or empty path returns a fixed message instead.
        if (TextUtils.isEmpty(path)) {
            return "文件小于150M";
        }
        String[] subData = path.split("/");
        return subData[subData.length - 1];
    }
}
