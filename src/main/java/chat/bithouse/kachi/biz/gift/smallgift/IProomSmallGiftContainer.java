/*
 * Contract for a small-gift container: its on-screen visible rectangle and a starting point.
 */
package chat.bithouse.kachi.biz.gift.smallgift;

import android.graphics.Point;
import android.graphics.Rect;

public interface IProomSmallGiftContainer {
    /**
     * 返回全局的可视区域
     */
    Rect getGlobalVisibleRect();

    /**
     * @return 起始点
     */
    Point getBlindFromPoint();
}
