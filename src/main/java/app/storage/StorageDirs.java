package app.storage;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * The app's own storage folders.
 */
public class StorageDirs {

    /** The app's private files folder, the root of the caches kept on disk. */
    public static File getBaseDir() {
        return Utils.getApp().getFilesDir();
    }
}
