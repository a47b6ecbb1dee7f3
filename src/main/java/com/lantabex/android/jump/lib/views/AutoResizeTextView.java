package com.lantabex.android.jump.lib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Text view that auto adjusts text size to fit within the view.
 * If the text size equals the minimum text size and still does not
 * fit, append with an ellipsis.
 *
 */
public class AutoResizeTextView extends TextView {
	
    /**
     * Shared by every instance and never backed by a bitmap; layouts are drawn onto it only while
     * measuring, so nothing drawn here is ever shown.
     */
    private static final Canvas measureCanvas = new Canvas();
    private boolean needsLayout = false;

    // last applied text size
    private float cachedTextSize = 0.0f;
    // lower bound on size
    private float minTextSize = 30.0f;
    
    // Attributes
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private boolean ellipsizeEnabled = true;
    
    // Store original text size
    private float defaultTextSize;
    
    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.defaultTextSize = getTextSize();
    }
    
    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    /*
     * Re-size text when text is changed.
     */
    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        // resize when text changes
        needsLayout = true;
        
        // reset size to default size, once known: TextView's constructor sets its text before
        // this class has read the default
        if (this.defaultTextSize != 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.defaultTextSize);
        }
        // Matching the cached size to the default makes the next layout start shrinking again from
        // the full default size.
        this.cachedTextSize = this.defaultTextSize;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // resize when view size changes
    	if (w != oldw || h != oldh) {
    		needsLayout = true;
    	}
    }
    
    /**
     * Override setTextSize to save default text size.
     */
    @Override
    public void setTextSize(float size) {
    	super.setTextSize(size);
    	// getTextSize() always returns pixels
    	this.defaultTextSize = this.getTextSize();
    }
    
    /**
     * Override setTextSize to save default text size.
     */
    @Override
    public void setTextSize(int unit, float size) {
    	// Stored in pixels whatever unit was passed, matching the COMPLEX_UNIT_PX reset in
    	// onTextChanged.
    	super.setTextSize(unit, size);
    	this.defaultTextSize = this.getTextSize();
    }

    /* (non-Javadoc)
     * @see android.widget.TextView#setLineSpacing(float, float)
     */
    @Override
    public void setLineSpacing(float add, float mult) {
        // Kept here so measureTextHeight and the ellipsis layout use the same spacing the view
        // draws with.
        this.lineSpacingMultiplier = mult;
        this.lineSpacingExtra = add;
        super.setLineSpacing(add, mult);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Resizes only when the bounds moved or the text or size was marked dirty; otherwise the
        // current size stands.
        if (changed || this.needsLayout) {
            // The area available to text excludes compound padding, meaning padding plus any
            // compound drawables.
            int widthLimit = (right - left) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int heightLimit = (bottom - top) - getCompoundPaddingBottom() - getCompoundPaddingTop();
            
        	CharSequence text = getText();
        	// skip empty text and invalid dimensions
        	if (text != null && text.length() != 0
        			&& heightLimit > 0 && widthLimit > 0 && this.defaultTextSize != 0) {
        	
            	// start from the default text size
            	TextPaint paint = getPaint();
            	float targetTextSize = this.defaultTextSize;
            	
            	// check if resize previously occurred (use PX as same units as default size for comparison)
            	if (this.cachedTextSize > 0.0f) {
            		targetTextSize = Math.min(this.defaultTextSize, this.cachedTextSize);
            	}
            	
            	// measure text and resize if necessary
                int textHeight = measureTextHeight(text, paint, widthLimit, targetTextSize);
                // Shrinks in 2px steps clamped at minTextSize, e.g. 35 -> 33 -> 31 -> 30, then
                // stops even if the text still overflows.
                while (textHeight > heightLimit && targetTextSize > this.minTextSize) {
                	targetTextSize = Math.max(targetTextSize - 2.0f, this.minTextSize);
                	textHeight = measureTextHeight(text, paint, widthLimit, targetTextSize);
                }
                
                // ellipsize if resize min reached and text still does not fit
                if (this.ellipsizeEnabled && (targetTextSize == this.minTextSize) && textHeight > heightLimit) {
                    // expected layout
                    StaticLayout layout = new StaticLayout(text, paint, widthLimit,
                            Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, false);
                    layout.draw(measureCanvas);
                    
                    // remove characters between visible lines and append
                    int lastLine = Math.max(layout.getLineForVertical(heightLimit) - 1, 0);
                    // start and end positions for last line
                    int lineStart = layout.getLineStart(lastLine);
                    int lineEnd = layout.getLineEnd(lastLine);
                    float lineWidth = layout.getLineWidth(lastLine);
                    float ellipseWidth = paint.measureText("...");
                    // Drops one character at a time from the end of the last visible line until
                    // that line plus "..." fits in widthLimit.
                    while (widthLimit < (lineWidth + ellipseWidth)) {
                        lineWidth = paint.measureText(text.subSequence(lineStart, --lineEnd + 1).toString());
                    }
                    // setText re-enters onTextChanged, which restores the default size and marks
                    // the view for another layout pass.
                    setText(text.subSequence(0, lineEnd) + "...");
                }
                
                // reset paint to measured text size (note not necessarily the set value)
                paint.setTextSize(targetTextSize);
                
                // then update line spacing
                setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier);
                
                // reset pending flag
                this.needsLayout = false;
        	}
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Leaves textPaint set to size as a side effect; onLayout sets the paint to the final size
     * afterwards. Returns the wrapped height at widthLimit, with includePad true.
     */
    private int measureTextHeight(CharSequence text, TextPaint textPaint, int widthLimit, float size) {
        textPaint.setTextSize(size);
        StaticLayout layout = new StaticLayout(text, textPaint, widthLimit,
                Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, true);
        layout.draw(measureCanvas);
        return layout.getHeight();
    }
    
}
