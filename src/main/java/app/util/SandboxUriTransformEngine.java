/*
 * Copies a file chosen in the picture selector into the app sandbox.
 */
package app.util;

import android.content.Context;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

/**
 * 从uri复制文件到应用沙盒内
 */
public class SandboxUriTransformEngine implements UriToFileTransformEngine {

    @Override
    public void onUriToFileAsyncTransform(Context context, String absolutePath, String fileName, OnKeyValueResultCallbackListener call) {
        if (call != null) {
            // The copy runs on the calling thread before the callback gets the source path and the
            // copied path; without a callback nothing is copied.
            call.onCallback(absolutePath, SandboxTransformUtils.copyPathToSandbox(context, absolutePath, fileName));
        }
    }
}
