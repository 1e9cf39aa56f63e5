/*
 * Shows a section title row in the search results by binding the bean's title into the header
 * layout's text view. Rows are created through the shared static Creator, which inflates the
 * header layout without attaching it to its parent.
 */
package com.solmezo.motion.mvvm.ui.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmezo.motion.R;
import com.solmezo.motion.databinding.SearchItemHeaderLayoutBinding;
import com.solmezo.motion.entity.searchResult.SearchItemHeaderBean;
import com.solmezo.motion.mvvm.base.BaseDBViewHolder;

public final class SearchItemHeaderViewHolder extends BaseDBViewHolder<SearchItemHeaderLayoutBinding> {
    public static final Creator factory = new Creator();

    public SearchItemHeaderViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(SearchItemHeaderBean bean) {
        SearchItemHeaderLayoutBinding binding = getBinding();
        binding.secondTextView.setText(bean.getTitle());
    }

    public static final class Creator {
        public Creator() {
            super();
        }

        public final SearchItemHeaderViewHolder create(Context context, ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the view itself; the parent is
            // passed so that its layout params apply to the inflated root.
            View view = LayoutInflater.from(context).inflate(R.layout.search_item_header_layout, parent, false);
            return new SearchItemHeaderViewHolder(view);
        }
    }

}
