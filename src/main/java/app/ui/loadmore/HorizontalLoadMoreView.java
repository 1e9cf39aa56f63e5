package app.ui.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;

import f.i.a.a.a.g.b_2;

import k.n.c.i_2;

/**
 * 自定义的LoadMoreView
 */

public final class HorizontalLoadMoreView extends b_2 {

    /**
     * Each state view is looked up by id in the holder built from horizontal_loading_custom_hor,
     * so that layout must keep loading_view, load_fail_view, load_end_view and load_nodata_view.
     */
    @Override
    public View b(BaseViewHolder baseViewHolder) {
        i_2.g(baseViewHolder, "baseViewHolder");
        return baseViewHolder.getView(R.id.loading_view);
    }

    @Override
    public View c(BaseViewHolder baseViewHolder) {
        i_2.g(baseViewHolder, "baseViewHolder");
        return baseViewHolder.getView(R.id.load_fail_view);
    }

    @Override
    public View d(BaseViewHolder baseViewHolder) {
        i_2.g(baseViewHolder, "baseViewHolder");
        return baseViewHolder.getView(R.id.load_end_view);
    }

    @Override
    public View e(BaseViewHolder baseViewHolder) {
        i_2.g(baseViewHolder, "baseViewHolder");
        return baseViewHolder.getView(R.id.load_nodata_view);
    }

    @Override
    public View f(ViewGroup parent) {
        i_2.g(parent, "parent");
        // A null root drops the layout's own root layout params; the parent supplies them when the
        // view is added.
        View view = View.inflate(parent.getContext(), R.layout.horizontal_loading_custom_hor, null);
        i_2.f(view, "inflate(parent.context, …loading_custom_hor, null)");
        return view;
    }
}
