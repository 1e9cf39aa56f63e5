/*
 * Single-method contract: implementers report an integer item view type.
 */
package app.chart.listing;

public interface ItemTypeProvider {
    int getItemViewType();
}
