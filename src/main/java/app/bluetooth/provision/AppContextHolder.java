/*
 * Holds one process-wide Android Context behind a lazily created singleton, so code without a
 * Context of its own, such as DeviceRegistry.addDeviceByAddress, can reach one. The static
 * getInstance and Companion.getInstance return the same object, and setContext must run before the
 * first getContext.
 */
package app.bluetooth.provision;

import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AppContextHolder {
    @SuppressLint({"StaticFieldLeak"})
    public static AppContextHolder instance;
    public Context context;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AppContextHolder getInstance() {
            AppContextHolder appContextHolder;
            // Locking on the Kotlin class object means concurrent first calls create just one
            // instance.
            synchronized (Reflection.getOrCreateKotlinClass(AppContextHolder.class)) {
                if (AppContextHolder.instance == null) {
                    AppContextHolder.instance = new AppContextHolder();
                }
                appContextHolder = AppContextHolder.instance;
                Intrinsics.checkNotNull(appContextHolder);
            }
            return appContextHolder;
        }
    }

    public static AppContextHolder getInstance() {
        return Companion.getInstance();
    }

    public final Context getContext() {
        Context context = this.context;
        // An unset field means setContext never ran, so this throws
        // UninitializedPropertyAccessException instead of returning null.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }
        return context;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
