/*
 * Adds bar-specific queries to an EntrySet of BarEntry: stacking, labels, border width, highlight
 * alpha, shadow color and sizes.
 */
package unnamed;

import com.github.mikephil.charting.data.BarEntry;

public interface BarDataSetInfo extends EntrySet<BarEntry> {
    boolean isStacked();
    String[] getStackLabels();
    float getBarBorderWidth();
    int getStackSize();
    int getHighLightAlpha();
    int getBarShadowColor();
    int getMaxSize();
}
