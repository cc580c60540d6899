/*
 * Shared flow settings; orientation 0 makes width the main axis, any other value makes height it.
 */
package chat.bithouse.kachi.biz.baseui.views.flow.logic;

public class ConfigDefinition {
    public int horizontalSpacing;
    public int verticalSpacing;
    public int maxLines;
    public int maxColumns;
    public float weight = 0f;
    public int gravity = 8388659;
    public int layoutDirection = 0;
    public int maxLength = Integer.MAX_VALUE;

    public int orientation = 0;
    public boolean autoMeasure = false;
    public boolean visible;

    public ConfigDefinition() {
        weight = Math.max(0f, 0f);
        // Replaces the 8388659 initializer, so a new config has gravity 0 and resolveGravity falls
        // back to start and top.
        gravity = 0;
        layoutDirection = 0;
        visible = true;
    }
}
