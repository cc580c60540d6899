/*
 * Paints the background around a RecyclerView's items and gives every item half the spacing on
 * each side. getItemOffsets insets each child by half of horizontalSpacing and verticalSpacing.
 * onDraw builds one path: a CCW rectangle over the list area, plus CW rectangles for each laid-out
 * child and for the gaps before the first item and after the last. It walks the children line by
 * line, counting used spans, and calls addSegment to cover the unused space when a grid line ends
 * short. path and paint are fields that each onDraw resets and reuses.
 */
package com.galbedex.list

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.biz.base.utils.dpToPx

class ListDecoration : RecyclerView.ItemDecoration() {

    /**
     * Fill paint for the path; onDraw sets its color back to transparent before every draw.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Shared across draws and reset at the start of each onDraw, so rectangles never pile up from
     * earlier frames.
     */
    val path = Path()
    var horizontalSpacing = 9f
    var verticalSpacing = 9f

    init {
        // Both spacings are set from 9dp in pixels, replacing the 9f field defaults. At density 3
        // each becomes 27px.
        horizontalSpacing = 9f.dpToPx()
        verticalSpacing = 9f.dpToPx()
        paint.style = Paint.Style.FILL
        paint.color = Color.TRANSPARENT
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Each side gets spacing.toInt() / 2 with integer division. At 27px that is 13 per side,
        // so two neighbouring items end up 26px apart.
        outRect.set(
            horizontalSpacing.toInt() / 2, verticalSpacing.toInt() / 2,
            horizontalSpacing.toInt() / 2, verticalSpacing.toInt() / 2
        )
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        // Only LinearLayoutManager and its subclasses such as GridLayoutManager are handled; with
        // no layout manager nothing is drawn. The cast throws for any other layout manager type.
        val layoutmanager = parent.layoutManager as LinearLayoutManager?
        if (layoutmanager != null) {
            val saveCount = canvas.save()
            paint.color = Color.TRANSPARENT
            path.reset()
            val orientation = layoutmanager.orientation
            val horizontalSpasing = horizontalSpacing
            // Vertical lists inset the area sideways by half the spacing plus padding, and
            // horizontal lists start at 0. Example: 27px spacing and paddingStart 0 give left =
            // 13.5.
            val left = 0.let {
                if (orientation != LinearLayoutManager.HORIZONTAL) it + (horizontalSpasing / 2 + parent.paddingStart) else it
                        .toFloat()
            }
            // Horizontal lists reach the full width; vertical lists stop half a spacing plus
            // paddingEnd short. Example: width 1080 and paddingEnd 0 give 1066.5.
            val right = parent.width.let {
                if (orientation == LinearLayoutManager.HORIZONTAL) it
                    .toFloat() else it - (horizontalSpasing / 2 + parent.paddingEnd)
            }
            val verticalSpasing = verticalSpacing
            // Mirror of left/right on the other axis: only horizontal lists are inset at top and
            // bottom.
            val top = 0.let {
                if (orientation == LinearLayoutManager.HORIZONTAL) verticalSpasing / 2 + parent.paddingTop + it else it
                        .toFloat()
            }
            val bottom = parent.height.let {
                if (orientation == LinearLayoutManager.HORIZONTAL) it - (verticalSpasing / 2 + parent.paddingBottom) else it
                        .toFloat()
            }
            // Outer rectangle, wound counter-clockwise. Under the path's default winding fill
            // rule, the clockwise rectangles added later cancel its winding and leave holes.
            path.addRect(
                left,
                top,
                right,
                bottom,
                Path.Direction.CCW
            )
            // Moves back from the first visible position while the layout manager still holds a
            // view for the previous position. This covers children that are laid out but not
            // counted as visible.
            var firstVisible = layoutmanager.findFirstVisibleItemPosition()
            while (firstVisible > 0 && layoutmanager.findViewByPosition(firstVisible - 1) != null) {
                firstVisible--
            }
            var lastVisible = layoutmanager.findLastVisibleItemPosition()
            // Same widening at the far end, capped at the last adapter position.
            while (lastVisible < layoutmanager.itemCount - 1 && layoutmanager.findViewByPosition(
                    lastVisible + 1
                ) != null
            ) {
                lastVisible++
            }
            val reverseLayout = layoutmanager.reverseLayout
            val itemCount = layoutmanager.itemCount
            val grid = layoutmanager is GridLayoutManager
            val spanSizeLookup = if (grid) (layoutmanager as GridLayoutManager).spanSizeLookup else null
            // Spans still free in the current line; this is 1 for a plain linear list, so every
            // item ends its own line.
            var overallSpan = if (grid) (layoutmanager as GridLayoutManager).spanCount else 1
            // Coordinate where the last closed line ended: a child's bottom in horizontal lists, a
            // child's right in vertical lists, or the line end. It is fed into addSegment.
            var lastPositionInOverallBottom = 0
            var position = firstVisible
            while (position <= lastVisible) {
                val view = layoutmanager.findViewByPosition(position)
                if (view != null) {
                    // The first adapter item also cuts out the gap between the list edge and the
                    // item, on whichever side the orientation and reverseLayout place the start.
                    if (position == 0) {
                        if (orientation == LinearLayoutManager.HORIZONTAL && !reverseLayout && view.left > 0) {
                            path.addRect(
                                left,
                                top,
                                view.left.toFloat(),
                                bottom,
                                Path.Direction.CW
                            )
                        } else if (orientation == LinearLayoutManager.HORIZONTAL && reverseLayout && view.right < right) {
                            path.addRect(
                                view.right.toFloat(),
                                top,
                                right,
                                bottom,
                                Path.Direction.CW
                            )
                        } else if (orientation == LinearLayoutManager.VERTICAL && !reverseLayout && view.top > 0) {
                            path.addRect(
                                left,
                                top,
                                right,
                                view.top.toFloat(),
                                Path.Direction.CW
                            )
                        } else if (orientation == LinearLayoutManager.VERTICAL && reverseLayout && view.bottom < bottom) {
                            path.addRect(
                                left,
                                view.bottom.toFloat(),
                                right,
                                bottom,
                                Path.Direction.CW
                            )
                        }
                    }
                    // Defaults to 1 when there is no span lookup, so linear lists use one span per
                    // item.
                    val spanSize = spanSizeLookup?.getSpanSize(position) ?: 1

                    // Last item: cover the space behind it
                    if (position == itemCount - 1) {
                        // Each branch matches one orientation and reverseLayout combination, and
                        // adds the rectangle only if the child stops short of that edge.
                        if (orientation == LinearLayoutManager.HORIZONTAL && !reverseLayout && view.right < right) {
                            path.addRect(
                                view.right.toFloat(),
                                top,
                                right,
                                bottom,
                                Path.Direction.CW
                            )
                        } else if (orientation == LinearLayoutManager.HORIZONTAL && reverseLayout && view.left > 0) {
                            path.addRect(left, top, view.left.toFloat(), bottom, Path.Direction.CW)
                        } else if (orientation == LinearLayoutManager.VERTICAL && !reverseLayout && view.bottom < bottom) {
                            path.addRect(
                                left,
                                view.bottom.toFloat(),
                                right,
                                bottom,
                                Path.Direction.CW
                            )
                        } else if (orientation == LinearLayoutManager.VERTICAL && reverseLayout && view.top > 0) {
                            path.addRect(left, top, right, view.top.toFloat(), Path.Direction.CW)
                        }

                        // the last line leaves some spans unused
                        if (overallSpan - spanSize > 0) {
                            lastPositionInOverallBottom = addSegment(
                                if (orientation == LinearLayoutManager.HORIZONTAL) bottom else right,
                                orientation, reverseLayout, view, lastPositionInOverallBottom, path
                            )
                        } else {
                            // A full last line just records the line end, truncated to Int.
                            lastPositionInOverallBottom =
                                (if (orientation == LinearLayoutManager.HORIZONTAL) bottom else right).toInt()
                        }
                    }

                    // Add the child's own bounds
                    if (overallSpan >= spanSize) {
                        // A child is cut out only when its span size fits in the remaining spans.
                        // The count is then reduced, so the next item's fit check uses what is
                        // left.
                        path.addRect(
                            view.left.toFloat(),
                            view.top.toFloat(),
                            view.right.toFloat(),
                            view.bottom.toFloat(),
                            Path.Direction.CW
                        )
                        overallSpan -= spanSize
                    }
                    // Example with spanCount 3 and span sizes 1, 1, 2: after the second item 1
                    // span remains but the next needs 2. The line closes with one free span,
                    // addSegment covers it, and the count resets to 3.
                    if (position < itemCount - 1 && overallSpan < (spanSizeLookup?.getSpanSize(position + 1)
                            ?: 1)
                    ) {
                        // next item doesn't fit into the remaining spans, so the line ends here

                        lastPositionInOverallBottom = if (overallSpan > 0) {
                            // line has leftover space
                            addSegment(
                                if (orientation == LinearLayoutManager.HORIZONTAL) bottom else right,
                                orientation, reverseLayout, view, lastPositionInOverallBottom, path
                            )
                        } else {
                            // no left over space
                            (if (orientation == LinearLayoutManager.HORIZONTAL) bottom else right).toInt()
                        }
                        // Starts a new line with the full span count, or 1 for linear lists.
                        overallSpan = if (grid) (layoutmanager as GridLayoutManager).spanCount else 1
                    }
                }
                position++
            }
            // One fill for the whole path: covered areas and the cut-out children are resolved by
            // the winding rule, not by separate draws.
            canvas.drawPath(path, paint)
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * Cuts out the free space after the last child of a line that does not fill every span. It
     * returns the child's bottom (horizontal) or right (vertical), which the caller stores as
     * lastPositionInOverallBottom.
     */
    fun addSegment(
        lineEnd: Float,
        orientation: Int,
        reverseLayout: Boolean,
        childView: View,
        lastPositionInOverallBottom: Int,
        path: Path
    ): Int {
        // spacing / 2 * 2 below gives the full spacing as a Float. Example: 27 / 2 * 2 = 27.
        val horizontalSpasing = horizontalSpacing
        val verticalSpasing = verticalSpacing
        return if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Horizontal lists: the child's column, from one full spacing past its bottom down to
            // lineEnd.
            path.addRect(
                childView.left.toFloat(),
                childView.bottom + verticalSpasing / 2 * 2,
                childView.right.toFloat(),
                lineEnd,
                Path.Direction.CW
            )
            // The side strip is added only while the recorded end of the previous line is still
            // before lineEnd.
            if (lastPositionInOverallBottom < lineEnd) {
                // maxOf of two Ints plus a Float spacing yields a Float start that lies one
                // spacing beyond whichever of the previous end and the child's bottom is larger.
                val startY = maxOf(
                    lastPositionInOverallBottom, childView.bottom
                ) + verticalSpasing / 2 * 2
                val startX: Float
                val endX: Float
                // The strip sits in the spacing before the child: on its left in normal order, on
                // its right when reversed.
                if (!reverseLayout) {
                    startX = childView.left - horizontalSpasing / 2 * 2
                    endX = childView.left.toFloat()
                } else {
                    startX = childView.right.toFloat()
                    endX = childView.right + horizontalSpasing / 2 * 2
                }
                path.addRect(
                    startX,
                    startY,
                    endX,
                    lineEnd,
                    Path.Direction.CW
                )
            }
            childView.bottom
        } else {
            // Vertical lists mirror the horizontal branch, working along x with right edges in
            // place of y with bottoms.
            path.addRect(
                childView.right + horizontalSpasing / 2 * 2,
                childView.top.toFloat(),
                lineEnd,
                childView.bottom.toFloat(),
                Path.Direction.CW
            )
            if (lastPositionInOverallBottom < lineEnd) {
                val startX = maxOf(
                    lastPositionInOverallBottom, childView.right
                ) + horizontalSpasing / 2 * 2
                val startY: Float
                val endY: Float
                // In normal order the strip sits in the spacing above the child; when reversed it
                // sits below.
                if (!reverseLayout) {
                    startY = childView.top - verticalSpasing / 2 * 2
                    endY = childView.top.toFloat()
                } else {
                    startY = childView.bottom.toFloat()
                    endY = childView.bottom + verticalSpasing / 2 * 2
                }
                path.addRect(
                    startX,
                    startY,
                    lineEnd,
                    endY,
                    Path.Direction.CW
                )
            }
            childView.right
        }
    }
}
