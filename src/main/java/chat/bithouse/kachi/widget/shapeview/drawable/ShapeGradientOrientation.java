package chat.bithouse.kachi.widget.shapeview.drawable;

/**
 * Where a linear gradient starts and ends: TL_BR runs from top-left to bottom-right, and so on.
 */
public enum ShapeGradientOrientation {
    TOP_BOTTOM, TR_BL, RIGHT_LEFT, BR_TL, BOTTOM_TOP, BL_TR, LEFT_RIGHT, TL_BR
}
