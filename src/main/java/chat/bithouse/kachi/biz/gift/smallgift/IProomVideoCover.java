/*
 * Contract for a cover view that reports its size, visibility and scale, and positions itself
 * inside a container rect for a direction.
 */
package chat.bithouse.kachi.biz.gift.smallgift;

import android.graphics.Rect;

import kotlin.Pair;

public interface IProomVideoCover {

    int getWidth();
    int getVisibility();

    float getScaleTo();

    /**
     * 根据小礼物容器可见区域居中当前样式的位置
     */
    Pair<Rect, Integer> calcCoverPosition(Rect container, String direction);

}
