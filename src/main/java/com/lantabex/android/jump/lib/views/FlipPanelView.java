/*
 * Draws two stacked bitmaps: a top one at the origin and a bottom one pushed down by 72 dp and
 * centred under it. When flipped, each bitmap is swapped for its alternate, and each can be hidden
 * on its own. The measured size and the rect that fillBounds fills both come from the bottom
 * normal bitmap, so setBitmaps must be called before the view is measured or drawn.
 */
package com.lantabex.android.jump.lib.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lantabex.android.jump.lib.util.DisplayUtils;

/**
 * The on-screen cursor: a pointer bitmap on top and a circle bitmap below it, each drawn in its
 * normal or, when flipped, its pressed look.
 */
public final class FlipPanelView extends OverlayView
{
	private Bitmap offTopBitmap;
	private Bitmap offBottomBitmap;
	private Bitmap onBottomBitmap;
	private Bitmap onTopBitmap;
	private Paint paint = new Paint();
	/**
	 * Given in dp; the constructor converts it to pixels.
	 */
	private float bottomOffset = 72;
	private int horizontalOffset = 0;
	private boolean flipped = false;
	private boolean bottomHidden = false;
	private boolean topHidden = false;

	public FlipPanelView(Context context)
	{
		super(context);
			
		this.bottomOffset = DisplayUtils.dpToPixels(context, bottomOffset);
	}
	
	public void setBitmaps(Bitmap topOff, Bitmap topOn, Bitmap bottomOff, Bitmap bottomOn)
	{
		this.offTopBitmap = topOff;
		this.onTopBitmap = topOn;
		this.offBottomBitmap = bottomOff;
		this.onBottomBitmap = bottomOn;
		// Half the width difference centres the top bitmap over the bottom one. A 100-pixel bottom
		// and a 60-pixel top give 20, so the bottom bitmap is drawn at x = -20.
		this.horizontalOffset = (bottomOff.getWidth() - topOff.getWidth()) / 2;
	}
	
	@Override
	protected final void onDraw(Canvas canvas)
	{
		if (!topHidden)
			canvas.drawBitmap(flipped ? onTopBitmap : offTopBitmap, 0, 0, paint);
		
		if (!bottomHidden)
			canvas.drawBitmap(flipped ? onBottomBitmap : offBottomBitmap, -horizontalOffset, bottomOffset, paint);
	}
	
	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Width is the bottom bitmap's width alone, and height adds the bottom offset to the
		// bottom bitmap's height.
		setMeasuredDimension(this.offBottomBitmap.getWidth(), this.offBottomBitmap.getHeight() + (int)bottomOffset);
	}
	
	public final void setFlipped(boolean flipped)
	{
		// Skips invalidate when the state does not change.
		if (flipped != this.flipped)
		{
			this.flipped = flipped;
			
			invalidate();
		}
	}

	public final boolean isHighlighted()
	{
		// Counts as highlighted only while the bottom bitmap is shown.
		return flipped && !bottomHidden;
	}

	/**
	 * Fills the passed in RectF with the view bounds (relative to the parent view.)
	 * @param bounds
	 */
	public final void fillBounds(RectF bounds)
	{
		// Matches the bottom bitmap's draw position in onDraw, so the rect covers only that
		// bitmap.
		bounds.left = -horizontalOffset;
		bounds.top = bottomOffset;
		bounds.right = bounds.left + offBottomBitmap.getWidth();
		bounds.bottom = bounds.top + offBottomBitmap.getHeight();
	}

	public final void setBottomHidden(boolean hidden)
	{
		this.bottomHidden = hidden;
		invalidate();
	}

	public final void setTopHidden(boolean hidden)
	{
		this.topHidden = hidden;
		invalidate();
	}

	public boolean isBottomShown()
	{
		return !this.bottomHidden;
	}
}
