/*
 * One flow line: its views plus a running main size (sum of sizes and margins) and cross size
 * (largest size plus margins).
 */
package chat.bithouse.kachi.biz.baseui.views.flow.logic;

import java.util.ArrayList;

public class LineDefinition {
    public final ConfigDefinition config;
    public final ArrayList<ViewDefinition> views = new ArrayList<>();
    public int mainSize;
    public int crossSize;
    public int mainOffset = 0, crossOffset = 0;

    public LineDefinition(ConfigDefinition config) {
        this.config = config;
    }

    public final void addView(int position, ViewDefinition vd) {
        views.add(position, vd);
        mainSize += vd.getMainSize() + vd.getMainMargins();
        // Uses the view's own config orientation, not this line's: height when it is 0, width
        // otherwise.
        crossSize = Math.max(crossSize, (vd.config.orientation == 0 ? vd.heightPx : vd.widthPx) + vd.getCrossMargins());
    }
}
