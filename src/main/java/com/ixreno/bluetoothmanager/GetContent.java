/*
 * Works as a content provider whose only real work happens at creation: it hands the app context
 * to a shared holder, then restores saved Bluetooth device history. The history is read as JSON
 * from a named SharedPreferences store and parsed with Gson into a DeviceHistoryList. Its entries
 * go into DeviceRegistry's pending list, and every pending entry is then registered by its device
 * id. The query, type, insert, delete and update calls return null or 0 and hold no data.
 */
package com.ixreno.bluetoothmanager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.bluetooth.provision.AppContextHolder;
import app.bluetooth.provision.DeviceRegistry;
import app.bluetooth.model.DeviceHistoryList;
import app.bluetooth.model.DeviceNameEntry;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class GetContent extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Android creates content providers during app startup, so the context is stored here
        // before the history below is loaded.
        AppContextHolder.Companion.getInstance().setContext(getContext());
        // Any exception in parsing or registration is swallowed so that onCreate still returns
        // true; entries added before the failure stay in the registry.
        try {
            Gson codec = new Gson();
            SPUtils sp = SPUtils.getInstance("sp_bluetooth_manager_1_0_0");
            String deviceJson = sp.getString("sp_key_history_device_list_1_0_0");
            DeviceHistoryList deviceHistoryList = codec.fromJson(deviceJson, DeviceHistoryList.class);
            // Parsing can yield null when nothing usable is stored, and the history list itself
            // can be null; either case skips the add.
            if (deviceHistoryList != null && deviceHistoryList.getHistories() != null) {
                DeviceRegistry.INSTANCE.getPendingEntries().addAll(deviceHistoryList.getHistories());
            }
            // Registers every entry in the pending list, including any that were already there
            // before this call, not only those just loaded.
            for (DeviceNameEntry entry : DeviceRegistry.INSTANCE.getPendingEntries()) {
                DeviceRegistry.INSTANCE.addDeviceByAddress(entry.getDeviceId());
            }
        } catch (Exception ignore) {
        }
        return true;
    }

    /**
     * Each data operation only checks that uri is non-null and then returns nothing.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;

    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }
}
