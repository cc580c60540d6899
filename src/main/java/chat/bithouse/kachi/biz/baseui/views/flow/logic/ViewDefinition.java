/*
 * Per-child measurements and placement for the flow; the getters map width, height and margins
 * onto main and cross axes from the config's orientation, 0 picking the horizontal values.
 */
package chat.bithouse.kachi.biz.baseui.views.flow.logic;

public class ViewDefinition {
    public final ConfigDefinition config;
    public final android.view.View view;
    public boolean startsNewLine;
    public float weight;
    public int offsetX;
    public int lineIndex;
    public int leftMargin, topMargin, rightMargin, bottomMargin;
    public int widthPx;
    public int heightPx;
    public int gravity;

    public ViewDefinition(ConfigDefinition config, android.view.View view) {
        this.config = config;
        this.view = view;
    }

    public final int getMainSize() {
        // With orientation 0 a 100 by 40 view has main size 100; any other orientation gives 40.
        return config.orientation == 0 ? widthPx : heightPx;
    }

    public final int getMainMargins() {
        return config.orientation == 0 ? leftMargin + rightMargin : topMargin + bottomMargin;
    }

    public final int getCrossMargins() {
        return config.orientation == 0 ? topMargin + bottomMargin : leftMargin + rightMargin;
    }
}
