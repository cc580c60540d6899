package chat.bithouse.kachi.widget.shapeview.styleable;

/**
 * Marks a view's text color attribute set.
 */
public interface ITextColorStyleable {
}
