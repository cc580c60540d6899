package chat.bithouse.kachi.widget.shapeview.styleable;

/**
 * The indexes, in a view's shape attribute array, of the attributes whose place differs between
 * views.
 */
public interface IShapeDrawableStyleable {
    int getShapeWidthStyleable();

    int getTopLeftRadiusStyleable();

    int getTopRightRadiusStyleable();

    int getDitherStyleable();

    int getRingThicknessStyleable();

    int getRingThicknessRatioStyleable();
}
