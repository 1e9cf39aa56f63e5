/*
 * Keeps a process-wide list of BaseManagerActivity instances in push order, with the last entry as
 * the top. Callers push and remove activities themselves. retainOnly finishes every other listed
 * activity and resets the list to the one given.
 */
package app.media;

import android.app.Activity;

import com.solmezo.motion.base.BaseManagerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class ActivityStack {
    public static final ActivityStack instance = new ActivityStack();
    /**
     * push does no duplicate check, so pushing the same activity twice lists it twice, and remove
     * then drops only the first occurrence.
     */
    public static final List<BaseManagerActivity> activities = new ArrayList<>();

    public static final void push(BaseManagerActivity baseManagerActivity) {
        Intrinsics.checkNotNullParameter(baseManagerActivity, "activity");
        activities.add(baseManagerActivity);
    }

    public static final void retainOnly(BaseManagerActivity baseManagerActivity) {
        Intrinsics.checkNotNullParameter(baseManagerActivity, "activity");
        Iterator<BaseManagerActivity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (!Intrinsics.areEqual(activity, baseManagerActivity)) {
                activity.finish();
            }
        }
        // Clearing and then adding leaves exactly one entry, even if the given activity was not in
        // the list before.
        activities.clear();
        activities.add(baseManagerActivity);
    }

    public static final BaseManagerActivity top() {
        // The size check returns null for an empty list, where CollectionsKt.last would throw.
        if (activities.size() > 0) {
            return CollectionsKt.last(activities);
        }
        return null;
    }

    public static BaseManagerActivity getTopActivity() {
        return top();
    }

    public static final void remove(BaseManagerActivity baseManagerActivity) {
        Intrinsics.checkNotNullParameter(baseManagerActivity, "activity");
        activities.remove(baseManagerActivity);
    }
}
