package chat.bithouse.kachi.widget.shapeview.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import chat.bithouse.kachi.widget.shapeview.builder.ShapeDrawableBuilder;
import chat.bithouse.kachi.widget.shapeview.styleable.IShapeDrawableStyleable;

/**
 * A RelativeLayout whose background is drawn by its ShapeDrawableBuilder. The layouts set no shape
 * attributes, so every value starts at its default and callers set colors in code, then call
 * applyBackground.
 */
public class ShapeRelativeLayout extends RelativeLayout {
    private static final IShapeDrawableStyleable STYLEABLE = new IShapeDrawableStyleable() {
        public int getShapeWidthStyleable() { return 32; }
        public int getTopLeftRadiusStyleable() { return 33; }
        public int getTopRightRadiusStyleable() { return 34; }
        public int getDitherStyleable() { return 35; }
        public int getRingThicknessStyleable() { return 36; }
        public int getRingThicknessRatioStyleable() { return 37; }
    };

    private final ShapeDrawableBuilder shapeDrawableBuilder;

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[38]);
        shapeDrawableBuilder = new ShapeDrawableBuilder(this, typedArray, STYLEABLE);
        typedArray.recycle();
        shapeDrawableBuilder.applyBackground();
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
