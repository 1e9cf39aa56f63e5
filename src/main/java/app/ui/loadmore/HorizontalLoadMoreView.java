/*
 * Supplies the BaseLoadMoreView footer for a list. getRootView inflates one layout, and the four
 * state getters find its loading, failure, end and no-data child views by id in the holder built
 * on that layout.
 */
package app.ui.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 自定义的LoadMoreView
 */

public final class HorizontalLoadMoreView extends BaseLoadMoreView {

    @Override
    public View getLoadingView(BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "baseViewHolder");
        return baseViewHolder.getView(R.id.loading_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "baseViewHolder");
        return baseViewHolder.getView(R.id.load_fail_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "baseViewHolder");
        return baseViewHolder.getView(R.id.load_end_view);
    }

    /**
     * The complete state uses the view whose id is load_nodata_view.
     */
    @Override
    public View getLoadComplete(BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "baseViewHolder");
        return baseViewHolder.getView(R.id.load_nodata_view);
    }

    @Override
    public View getRootView(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing null as the parent leaves the view unattached, and the root's layout_ attributes
        // are not turned into layout params here.
        View view = View.inflate(parent.getContext(), R.layout.horizontal_loading_custom_hor, null);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(parent.context, …loading_custom_hor, null)");
        return view;
    }
}
