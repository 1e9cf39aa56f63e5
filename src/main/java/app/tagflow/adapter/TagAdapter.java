/*
 * Base adapter for a tag flow layout: it supplies items from a list and builds each tag's view
 * through the abstract getView. By default the selection callbacks only log, and isEnabled returns
 * false unless overridden.
 */
package app.tagflow.adapter;

import android.util.Log;
import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.HashSet;
import java.util.List;

public abstract class TagAdapter<T> {
    public OnDataChangedListener listener;
    public List<T> mTagDatas;
    @Deprecated
    public HashSet<Integer> mCheckedPosList = new HashSet<>();

    /**
     * Declares no methods; setOnDataChangedListener only stores the instance.
     */
    public interface OnDataChangedListener {
    }

    public boolean isEnabled(int position, T t) {
        return false;
    }

    public void onSelected(int position, View view) {
        Log.d("zhy", "onSelected " + position);
    }

    public void onUnselected(int position, View view) {
        Log.d("zhy", "unSelected " + position);
    }

    public abstract View getView(FlowLayout parent, int position, final T t);

    public TagAdapter(List<T> mTagDatas) {
        this.mTagDatas = mTagDatas;
    }

    public int getCount() {
        // A null list counts as empty and gives 0 tags, though getItem still indexes the list
        // directly.
        return this.mTagDatas == null ? 0 : this.mTagDatas.size();
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public T getItem(int position) {
        return this.mTagDatas.get(position);
    }

    @Deprecated
    public HashSet<Integer> getSelectedPositions() {
        return this.mCheckedPosList;
    }
}
