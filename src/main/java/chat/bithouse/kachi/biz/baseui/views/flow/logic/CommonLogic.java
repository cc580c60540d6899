/*
 * Picks the gravity a view is placed with in a flow line: a nonzero view gravity beats the
 * config's, both are adjusted for orientation and direction, and any empty axis is filled from the
 * config, then from start and top.
 */
package chat.bithouse.kachi.biz.baseui.views.flow.logic;

public abstract class CommonLogic {
    public static int resolveGravity(ViewDefinition viewDefinition, ConfigDefinition configDefinition) {
        int viewGravity;
        int gravity = configDefinition.gravity;
        if (viewDefinition != null && (viewGravity = viewDefinition.gravity) != 0) {
            gravity = viewGravity;
        }
        int result = applyLayoutDirection(gravity, configDefinition);
        int fallback = applyLayoutDirection(configDefinition.gravity, configDefinition);
        // Each axis is checked separately, so a view giving only a vertical gravity still takes
        // its horizontal part from the config.
        boolean noHorizontal = (result & 7) == 0;
        boolean noVertical = (result & 112) == 0;
        if (noHorizontal) {
            result |= fallback & 7;
        }
        if (noVertical) {
            result |= fallback & 112;
        }
        // With config gravity 0, as its constructor sets, a view with gravity 0 ends as start
        // (8388611) plus top (48).
        if ((result & 7) == 0) {
            result |= 8388611;
        }
        return (result & 112) == 0 ? result | 48 : result;
    }

    public static int applyLayoutDirection(int gravity, ConfigDefinition configDefinition) {
        int orientation = configDefinition.orientation;
        boolean rtl = configDefinition.layoutDirection == 1;
        // vertical flow: swap the horizontal and vertical gravity bits
        if (orientation == 1 && (8388608 & gravity) == 0) {
            gravity = (gravity & 112) >> 4 | (gravity & 7) << 4;
        }
        // right-to-left: mirror relative start and end
        return !rtl || (gravity & 8388608) == 0 ? gravity : ((gravity & 8388611) == 8388611 ? 8388613 : 0) | ((gravity & 8388613) == 8388613 ? 8388611 : 0) | (gravity & 112);
    }
}
