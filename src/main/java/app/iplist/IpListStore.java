/*
 * Keeps one environment's IP list in memory. It is seeded once, at construction, from a
 * per-environment JSON cache file if that file exists.
 */
package app.iplist;

import java.io.File;
import java.util.Locale;

import org.json.JSONObject;

import qrom.component.log.QRomLog;
import qrom.component.wup.base.RunEnvType;
import qrom.component.wup.base.utils.FileUtil;

import app.iplist.model.IpListData;
import app.storage.StorageDirs;

public class IpListStore {
    public static final String TAG = "k";
    public IpListData cache = new IpListData();
    public final File cacheFile;

    public IpListData getCache() {
        return this.cache;
    }

    public IpListStore(RunEnvType env) {
        // The file name uses the lowercased env name, so IDC gives wup/iplist_idc under the base
        // directory.
        this.cacheFile = new File(StorageDirs.getBaseDir(), "/wup/iplist_" + env.name().toLowerCase(Locale.getDefault()));
        if (this.cacheFile.exists()) {
            loadFromFile();
        }
    }

    public final void loadFromFile() {
        try {
            // Read, UTF-8 decoding and JSON errors are logged, not thrown, so a bad file never
            // stops construction.
            this.cache.loadFromJson(new JSONObject(new String(FileUtil.readFile(this.cacheFile), "UTF-8")));
        } catch (Throwable e) {
            QRomLog.e(TAG, e.getMessage(), e);
        }
    }
}
