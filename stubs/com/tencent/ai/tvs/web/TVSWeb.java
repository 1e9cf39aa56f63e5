// Stand-in for the Tencent TVS DM SDK's TVSWeb: the JsHandles that every TVS web page may call.
package com.tencent.ai.tvs.web;

import com.tencent.ai.tvs.web.tms.JsHandle;

import java.util.ArrayList;
import java.util.List;

public class TVSWeb {
    private static final Configuration CONFIGURATION = new Configuration();

    public static Configuration getConfiguration() {
        return CONFIGURATION;
    }

    public static class Configuration {
        private final List<JsHandle> jsHandles = new ArrayList<>();

        public synchronized void registerJsHandle(JsHandle handle) {
            jsHandles.add(handle);
        }

        public synchronized List<JsHandle> getJsHandles() {
            return new ArrayList<>(jsHandles);
        }
    }
}
