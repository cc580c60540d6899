/*
 * Static one-line wrappers around NotificationManager's notification delegate and a set of
 * RenderNode property setters, each framework call in its own method.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.RenderNode;

public abstract class RenderNodeHelper
{
	/**
	 * Names the Google Play services package as the app's notification delegate;
	 * clearNotificationDelegate undoes it by passing null.
	 */
	public static void setGmsNotificationDelegate(NotificationManager manager)
	{
		manager.setNotificationDelegate("com.google.android.gms");
	}

	public static void clearNotificationDelegate(NotificationManager manager)
	{
		manager.setNotificationDelegate(null);
	}

	/**
	 * Always passes true and returns the framework's boolean, which reports whether the value
	 * changed.
	 */
	public static boolean setHasOverlappingRendering(RenderNode node)
	{
		return node.setHasOverlappingRendering(true);
	}

	public static void setAmbientShadowColor(RenderNode renderNode, int ambientShadowColor)
	{
		renderNode.setAmbientShadowColor(ambientShadowColor);
	}

	public static void setCameraDistance(RenderNode node, float distance)
	{
		node.setCameraDistance(distance);
	}

	public static void setClipToBounds(RenderNode node, boolean clip)
	{
		node.setClipToBounds(clip);
	}

	/**
	 * Resets X rotation to 0 degrees rather than taking a value.
	 */
	public static void resetRotationX(RenderNode node)
	{
		node.setRotationX(0.0F);
	}

	public static void setAlpha(RenderNode renderNode, float alpha)
	{
		renderNode.setAlpha(alpha);
	}

	public static void setSpotShadowColor(RenderNode renderNode, int spotShadowColor)
	{
		renderNode.setSpotShadowColor(spotShadowColor);
	}

	public static void setScaleX(RenderNode renderNode, float scaleX)
	{
		renderNode.setScaleX(scaleX);
	}

	public static void setPivotX(RenderNode renderNode, float pivotX)
	{
		renderNode.setPivotX(pivotX);
	}

	public static void setScaleY(RenderNode renderNode, float scaleY)
	{
		renderNode.setScaleY(scaleY);
	}

	/**
	 * Shifts both left and right by the same offset, keeping the width; offset 10 moves bounds
	 * 0..100 to 10..110.
	 */
	public static void offsetLeftAndRight(RenderNode node, int offset)
	{
		node.offsetLeftAndRight(offset);
	}
}
