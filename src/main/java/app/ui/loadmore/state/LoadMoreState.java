/*
 * Declares nothing beyond ItemTypeProvider except a Companion constant holding an empty singleton.
 */
package app.ui.loadmore.state;

import app.chart.listing.ItemTypeProvider;

public interface LoadMoreState extends ItemTypeProvider {
    Instance Companion = Instance.INSTANCE;

    final static class Instance{
        public final static Instance INSTANCE = new Instance();
    }
}
