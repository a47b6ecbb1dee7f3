package com.lantabex.android.jump.lib.views;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;

import com.lantabex.android.jump.lib.util.DebugFlags;
import com.lantabex.android.jump.lib.util.DisplayUtils;

/**
 * This class handles a bitmap's pan and zoom state.
 */
public final class BitmapPanZoomController
{
	private static final boolean debugEnabled = DebugFlags.isEnabled(false);

	/**
	 * Content size in content pixels. It must be set before fitting, panning or clamping, because
	 * a zero size gives an infinite fit scale.
	 */
	private int contentWidth;
	private int contentHeight;
	
	private final Matrix matrix = new Matrix();
	private final float matrixValues[] = new float[9];
	
	// Panning values
	private float panX = 0;
	private float panY = 0;
	/**
	 * The vertical position from the last clampPan. panBy uses it as the top bound when the
	 * content is shorter than the padded view.
	 */
	private float panYLimit = 0;
	
	
	/**
	 * The scale at which the content fits between the side paddings and within the full view
	 * height. zoomTo never goes below it.
	 */
	private float fitScale = 1.0f;
	private final float maxScale = 3.0f;
	private float zoom = 1.0f;
	/**
	 * Pixel defaults. When a control is given, top, left and right are replaced with dp-based
	 * values, while bottom keeps 220 until setBottomPadding.
	 */
	private int leftPadding = 80; // in pixels
	private int topPadding = 80;
	private int rightPadding = 100;
	private int bottomPadding = 220;
	/**
	 * Insets only shift vertical centring in clampPan; the pan limits use the paddings.
	 */
	private float topInset = 0;
	private float bottomInset = 0;
	/**
	 * Shared by panBy and resetView. A returned offset is overwritten by the next call, so copy it
	 * if it must outlive that.
	 */
	private final PointF panOffset = new PointF(0, 0);
	private final RemoteDesktopControl control;

	public BitmapPanZoomController(RemoteDesktopControl control)
	{
		this.control = control;
		// Pan, clamp, reset and panVertically all read the control's size, so those need a
		// non-null control.
		if (control != null)
		{
			topPadding = (int)DisplayUtils.dpToPixels(control.getContext(), 35);
			leftPadding = (int)DisplayUtils.dpToPixels(control.getContext(), 20);
			rightPadding = (int)DisplayUtils.dpToPixels(control.getContext(), 20);
		}
	}
	
	/**
	 * Sets the amount which the top and bottom of the view screen
	 * is inset from the actual display. Used to
	 * leave room for extra controls on the top or bottom.  This affects
	 * the centering of the screen when zoomed out.
	 * @param topInset
	 * @param bottomInset
	 */
	public final void setVerticalInsets(float topInset, float bottomInset)
	{
		this.topInset = topInset;
		this.bottomInset = bottomInset;
	}
	
	/**
	 * Sets the content size for this controller. The view is fit to 
	 * the screen based on the content size's aspect ratio.
	 * @param width The width of the displayed content... 
	 * if this view is showing a scaled down bitmap, you
	 * specify the ORIGINAL width of the bitmap.
	 * @param height The height of the displayed content.
	 * @see #fitToView(int, int)
	 */
	public final void setContentSize(int width, int height)
	{	
		this.contentWidth = width;
		this.contentHeight = height;
	}

	/**
	 * Fits the content to the view. If the current zoom is below the
	 * fit-to-view scale, the content is scaled up to it.
	 * @param viewWidth The width of the View in which this is operating.
	 * @param viewHeight The height of the View in which this is operating.
	 */
	public final void fitToView(int viewWidth, int viewHeight)
	{
		// The horizontal fit excludes the side paddings; the vertical fit uses the full height.
		// For example, a 1000x600 view with paddings 20+20 and 1920x1080 content gives min(0.5,
		// 0.556) = 0.5.
		final float scaleWidth = (float)(viewWidth - this.leftPadding - rightPadding) / this.contentWidth;
		final float scaleHeight = (float)viewHeight / this.contentHeight;
		final float scale = Math.min(scaleWidth, scaleHeight);
		this.fitScale = scale;
		
		//we have scaled the view bitmap to fitScale.
		if (this.zoom < this.fitScale)
		{
			// A zoom already above the new fit scale is left as is. Scaling by fitScale/zoom, e.g.
			// 0.5/0.25 = 2, lands exactly on the fit scale, pivoting at the origin.
			float scaleAmount = this.fitScale / this.zoom;
			scaleAround(scaleAmount, 0, 0);
		}
	}
	
	/**
	 * Sets the values in the passed controller's matrix to the values in this controller's matrix.
	 * @param target the controller to which to copy values into.
	 */
	public final void copyMatrixTo(BitmapPanZoomController target)
	{
		// Copies only the matrix. The target's pan and zoom fields are not updated, unlike in
		// setMatrix.
		target.matrix.set(this.matrix);
	}
			
	/**
	 * Get the scale (fit to screen zoom factor) of the content.
	 */
	public final float getFitScale()
	{
		return this.fitScale;
	}
	
	/**
	 * Returns the maximum zoom factor of the content. 
	 * Current implementation allows zooming in up to 3x. 
	 */
	public final static float getMaxScale() 
	{
		// Returns a literal that must match maxScale, which is the limit zoomTo actually uses.
		return 3.0f;
	}

	public final void setMatrix(Matrix m)
	{
		this.matrix.set(m);
		
		// load the pan and zoom values from the matrix since we depend on them for fit-to-view, etc.
		this.matrix.getValues(matrixValues);
		this.panX = matrixValues[Matrix.MTRANS_X];
		this.panY = matrixValues[Matrix.MTRANS_Y];
		// Zoom is read from the x scale only, so a matrix with different x and y scales is treated
		// as uniform.
		this.zoom = matrixValues[Matrix.MSCALE_X]; // assume uniform scale
		
		// The pan is bounded first, then clampPan centres any axis where the content is smaller
		// than the view.
		panBy(0, 0);
		clampPan();
	}

	public final float getPanX()
	{
		return this.panX;
	}
	
	public final float getPanY()
	{
		return this.panY;
	}
	
	public final float getZoom()
	{
		return this.zoom;
	}
	
	/**
	 * Padding changes take effect on the next panBy or clampPan; nothing is re-clamped here.
	 */
	public final void clearRightPadding()
	{
		rightPadding = 0;
	}
	
	public final void clearTopPadding()
	{
		topPadding = 0;
	}
	
	public final void clearLeftPadding()
	{
		leftPadding = 0;
	}
	
	public final void setBottomPadding(int height)
	{
		bottomPadding = height;
	}
	
	/**
	 * Returns the live matrix. Changing it directly leaves panX, panY and zoom out of step with
	 * it.
	 */
	public final Matrix getMatrix()
	{
		return matrix;
	}

	private void scaleAround(float scale, float centerX, float centerY)
	{
		// Zoom is tracked by multiplying, so it stays equal to the matrix scale only if every
		// scale change goes through here or setMatrix.
		this.zoom *= scale;
		this.matrix.postScale(scale, scale, centerX, centerY);

		// load the pan values from the matrix since we depend on them for fit-to-view, etc.
		this.matrix.getValues(matrixValues);
		this.panX = matrixValues[Matrix.MTRANS_X];
		this.panY = matrixValues[Matrix.MTRANS_Y];
	       
		// Pulls the edges back inside the padded bounds after scaling moved them; the returned
		// offset is not needed.
		panBy(0, 0);
		clampPan();
	}

	/** 
	 * Centers the bitmap horizontally and/or vertically within the display window
	 * when it is smaller than the window, and records the resulting vertical
	 * position as the vertical panning limit.
	 */
	private void clampPan()
	{
	    /* 
	     * The width of a bitmap, given its original width and how much it has been scaled.
	     * NOTE: We add the left plus right paddings because we need to reserve space for our on-screen overlays.
	     */
	    float bitmapWidth = contentWidth * zoom + leftPadding + rightPadding;
	    
	    // The height of a bitmap, given its original height and how much it has been scaled.
	    float bitmapHeight = contentHeight * zoom;
	    
	    // Width includes the side paddings but height has none, so horizontal centring leaves room
	    // for overlays. For example, a 1000-wide view with 1920 content at zoom 0.4 and paddings
	    // 20+20 gives 808, so panX = 96.
	    float viewWidth = control.getWidth();
	    float viewHeight = control.getHeight();

	    float newPanX = panX;
        float newPanY = panY;

        // If our image is zoomed out (i.e. scaled down)
	    if (bitmapWidth < viewWidth)
	    {
		    // Center it horizontally.
		    newPanX = (viewWidth - bitmapWidth) / 2.0f;
	    }

	    // If our image is zoomed out (i.e. scaled down)
	    if (bitmapHeight < viewHeight)
	    {
            // Center the image vertically
		    float offset = this.topInset + ((viewHeight - this.topInset - this.bottomInset - bitmapHeight) / 2.0f);
		    // Centres between the insets. For example, a 600 view with insets 50 and 100 and
		    // content 300 tall gives 50 + 75 = 125.
		    newPanY = offset;
	    }
	    
	    // sets the new translation offsets for the matrix
	    this.matrix.getValues(matrixValues);
	    matrixValues[Matrix.MTRANS_X] = newPanX;
	    matrixValues[Matrix.MTRANS_Y] = newPanY;
	    // Both translations are written even when unchanged, so the matrix and panX/panY stay
	    // equal.
	    this.matrix.setValues(matrixValues);

	    // we need to update panYLimit to the current Y for vertical bounds checking later on.
	    this.panYLimit = newPanY;
	    
	    this.panX = newPanX;
	    this.panY = newPanY;
	}

	/**
	 * Pans the view by the given amount, preventing the panning
	 * from going out of bounds.  If the image is scaled smaller than
	 * the visible area, the pan is ignored.
	 * 
	 * Will add/subtract the display margins to both horizontal/vertical axes since
	 * we want to make sure that the on-screen overlays won't overlap the remote display region.
	 * @param dx
	 * @param dy
	 * @return the pan offset actually applied
	 */
	public final PointF panBy(float dx, float dy)
	{
		if (debugEnabled) Log.d("RDWindow", "panBitmap: PRE-PAN: panX=" + this.panX + " panY=" + this.panY + " dx=" + dx + " dy=" + dy + " bottomPadding =" + bottomPadding);

		// The content's left edge may rest at most leftPadding in from the view's left, and its
		// right edge no more than rightPadding short of the right. When both limits are hit, the
		// right and bottom checks run second and win.
		float rightDisplayMargin = this.rightPadding;
		float leftDisplayMargin = this.leftPadding;
		float topDisplayMargin = this.topPadding;
		float bottomDisplayMargin = this.bottomPadding;
		
	    // The width of a bitmap, given its original width and how much it has been scaled.
        float bitmapWidth = contentWidth * zoom;
        float bitmapHeight = contentHeight * zoom;

        float viewWidth = control.getWidth();
        float viewHeight = control.getHeight();

		// Is the image is wider than the visible area?
        if ((bitmapWidth + rightDisplayMargin + leftDisplayMargin) >= viewWidth)
		{
		    // Left edge in bounds?
		    if (panX + dx > leftDisplayMargin)
		    {
	            // no, constrain panning
	            dx = leftDisplayMargin - panX;
		    }
		    
            // Right edge in bounds?
            if ((viewWidth - (panX + dx)) > (bitmapWidth + rightDisplayMargin))
            { 
            	// no, constrain panning
                dx = viewWidth - bitmapWidth - rightDisplayMargin - panX;
            }
		}
		else // bitmap is not wider than visible area, ignore pan
		{
		    dx = 0;
		}
		
		// Is the image is taller than the visible area?
		if ((bitmapHeight + bottomDisplayMargin + topDisplayMargin) >= viewHeight)
		{
		    // Top edge in bounds?
		    if (panY + dy > topDisplayMargin)
		    {
	            // no, constrain panning
	            dy = topDisplayMargin - panY;
		    }
		    
            // Bottom edge in bounds?
            if ((viewHeight - (this.panY + dy)) > (bitmapHeight + bottomDisplayMargin))
            { 
            	// no, constrain panning
                dy = viewHeight - bitmapHeight - bottomDisplayMargin - this.panY;
            }
		}
		else if ((bitmapHeight + bottomDisplayMargin + panYLimit) >= viewHeight) // bitmap is not taller than visible area, but not positioned fully at the top
		{
		    // Top edge in bounds?
		    if (this.panY + dy > this.panYLimit)
		    {
	            // no, constrain panning
	            dy = this.panYLimit - this.panY;
		    }
		    
            // Bottom edge in bounds?
            if ((viewHeight - (this.panY + dy)) > (bitmapHeight + bottomDisplayMargin))
            { 
            	// no, constrain panning
                dy = viewHeight - bitmapHeight - bottomDisplayMargin - this.panY;
            }
		}
		else // bitmap is not taller than visible area, ignore pan
		{
	        // Reached when content plus bottom margin plus panYLimit is still shorter than the
	        // view. The branch above uses panYLimit from the last clampPan as its top bound
	        // instead of the top margin.
	        dy = 0;
		}

		if (debugEnabled) Log.d("RDWindow", "panBitmap: POST-PAN: panX=" + this.panX + " panY=" + this.panY + " dx" + dx + " dy" + dy);

		// The fields and the matrix move by the same clamped delta, so they stay equal.
		this.panX += dx;
		this.panY += dy;

		// Pans immediately
		this.matrix.postTranslate(dx, dy);
		
        // Pan offsets for animation
		this.panOffset.x = dx;
		this.panOffset.y = dy;

		// The shared panOffset is returned and is overwritten by the next panBy or resetView.
		return panOffset;
	}
	
	/**
	 * Moves only vertically and returns the applied delta. Only downward moves (dy > 0) are
	 * bounded, at topPadding.
	 */
	public final float panVertically(float dy)
	{
		// The height of a bitmap, given its original height and how much it has been scaled.
		float bitmapHeight = contentHeight * zoom;

		float viewHeight = control.getHeight();
		
		float moveValue = dy; 
		
		// Is the image taller than the visible area?
		if (bitmapHeight >= (viewHeight - topPadding - bottomPadding))
		{
		    if (dy > 0)
		    {
			    // Top edge in bounds?
			    if (this.panY + dy > topPadding)
			    {
		            // no, constrain the scroll.
		           moveValue =  topPadding - this.panY;
			    }
		    }
	            	
		    this.panY  += moveValue;
		    
			// Pans immediately
			this.matrix.postTranslate(0,moveValue);
		}
		else
		{
			// Content shorter than the padded area is centred between the paddings whatever dy is.
			// For example, an 800 view with paddings 35 and 220 and content 400 tall gives a panY
			// of (800-35-220-400)/2 + 35 = 107.5.
			moveValue =  (viewHeight - topPadding - bottomPadding - bitmapHeight) / 2.0f + topPadding - this.panY;
			this.panY  += moveValue;
			this.matrix.postTranslate(0,moveValue);
		}

		return moveValue;
	}

	/**
	 * Scales the image to the requested zoom level, potentially zooming the
	 * display to the point of (centerX, centerY).  This point should be relative
	 * to the visible bitmap view (i.e. in View coordinates).
	 * @param zoom The zoom level as a relative value (1.0 = 100%).
	 * @param centerX Center X.
	 * @param centerY Center Y.
	 */
	public final void zoomTo(float zoom, float centerX, float centerY)
	{
		// The target is clamped to fitScale..3, and fitScale wins if it is larger. scaleAround
		// takes a ratio, so a target of 2 from a zoom of 0.5 is a factor of 4.
		float newScale = Math.max(Math.min(zoom, maxScale), this.fitScale);
		float scale = newScale / this.zoom;
		
		scaleAround(scale, centerX, centerY);
	}
	
	/**
	 * Resets the view for filling the screen with the bitmap.
	 */
	public final void resetView()
	{
		// Reset the pan and zoom
		panX = 0;
		panY = 0;
		
		float targetZoom = 1.0f;

		// If we're not filling the screen yet, the image will be scaled to fit.
		if (targetZoom < fitScale) targetZoom = fitScale;
		
		zoom = targetZoom;
		matrix.setScale(zoom, zoom);
		// Calculates the center point
		PointF point = panOffset;
		// Integer division rounds odd sizes down, e.g. 1366 x 767 gives 683, 383.
		point.set(contentWidth / 2, contentHeight / 2);
		toViewPoint(point);
		
		// Pan the view so that the center will be the center of bitmap.
		point.x -= (control.getWidth() / 2);
		point.y -= (control.getHeight() / 2);
		
		// Flips the direction of the pan (since it's expressed in view coordinates, rather than bitmap)
		point.x = -point.x;
		point.y = -point.y;

		panBy(point.x, point.y);
		clampPan();
	}
	
	/**
	 * Converts point coordinates from content coordinates (i.e. bitmap coordinates)
	 * to view coordinates.
	 * @param point The PointF to convert.
	 */
	public final void toViewPoint(PointF point)
	{
	    // The inverse of toContentPoint, without clamping: scale first, then add the pan.
	    point.x *= zoom;
	    point.y *= zoom;

	    point.x += panX;
	    point.y += panY;
	}
	
	/**
	 * Converts a point in view coordinates to content coordinates (i.e. bitmap coordinates).
	 * @param point
	 */
	public final void toContentPoint(PointF point)
	{
	    point.x -= panX;
	    point.y -= panY;
	    
        point.x /= zoom;
        point.y /= zoom;

        // Results are clamped to 0..contentWidth and 0..contentHeight, so points outside the
        // content map to its nearest edge.
        if (point.x < 0)
		{
        	point.x = 0;
        }
        else if (point.x > contentWidth)
        {
        	point.x = contentWidth;
        }

        if (point.y < 0)
		{
        	point.y = 0;
        }
        else if (point.y > contentHeight)
        {
        	point.y = contentHeight;
        }		
	}

	/**
	 * Re-applies the pan bounds and centring with the current sizes and paddings.
	 */
	public void reclampPan()
	{
		panBy(0, 0);
		clampPan();
	}

	public boolean isPenMode() 
	{
		return control.isPenMode();
	}

}
