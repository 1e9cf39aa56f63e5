/*
 * A marker type over ItemTypeProvider that adds only an empty, stateless Companion singleton.
 */
package app.ui.loadmore.event;

import app.chart.listing.ItemTypeProvider;

public interface LoadMoreEvents extends ItemTypeProvider {
    Instance Companion = Instance.INSTANCE;

    final static class Instance{
        public final static Instance INSTANCE = new Instance();
    }
}
