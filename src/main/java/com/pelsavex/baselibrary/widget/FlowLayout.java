/*
 * Wrapping row layout. onMeasure groups each child not marked GONE into FlowLine rows, starting a
 * new row when the next child would overflow the padded width. It sizes itself to the spec width
 * and the summed heights of the first maxVisibleLines rows. onLayout reuses the lines from the
 * latest onMeasure and places the rows top to bottom.
 */
package com.pelsavex.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup
{

	public FlowLayout(Context context)
	{
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	private List<FlowLine> lines = new ArrayList<FlowLine>();
	private FlowLine currentLine;
	/**
	 * The default spacing is SizeUtils.dp2px(10) both across and down; setSpacing sets both values
	 * directly.
	 */
	private int horizontalSpacing = SizeUtils.dp2px(10);
	private int verticalSpacing = SizeUtils.dp2px(10);

	public void setSpacing(int hor, int ver)
	{
		horizontalSpacing = hor;
		verticalSpacing = ver;
	}

	class FlowLine
	{
		private float usedWidth;
		private float lineHeight;
		private float maxWidth;
		private List<View> views = new ArrayList<View>();
		private float reservedE;
		private float reservedF;
		private float reservedG;
		private float reservedH;

		private float spacing;

		public FlowLine(int maxWidth, int spacing)
		{
			this.maxWidth = maxWidth;
			this.spacing = spacing;
		}

		public void addView(View v)
		{
			int count = views.size();
			int w = v.getMeasuredWidth();
			int h = v.getMeasuredHeight();
			// The first view is accepted with its counted width capped at maxWidth, so an
			// over-wide child still gets a row of its own.
			if (count == 0)
			{
				usedWidth = w > maxWidth ? maxWidth : w;
				lineHeight = h;
			} else
			{
				// Later views add their width plus one gap: with spacing 20, widths 100 then 120
				// give usedWidth 240.
				usedWidth += w + spacing;
				if (lineHeight < h)
				{
					lineHeight = h;
				}
			}

			views.add(v);
		}

		public boolean canFit(View v)
		{
			int count = views.size();
			if (count == 0)
			{
				return true;
			}
			int w = v.getMeasuredWidth();
			// Continuing that row with maxWidth 300, an 80-wide view needs 240+20+80 = 340 > 300,
			// so it starts a new row.
			if (usedWidth + spacing + w > maxWidth)
			{
				return false;
			}
			return true;
		}

		// direction==5 right to left else left to right
		public void layoutViews(int l, int r, int t, int direction)
		{
			int count = views.size();
			boolean needResize = maxWidth > usedWidth;
			for (int i = 0; i < count; i++)
			{
				View v = views.get(i);
				int w = v.getMeasuredWidth();
				int h = v.getMeasuredHeight();
				if (direction == 5)
				{
					// Centres the view vertically in the row and rounds half up: t 10, lineHeight
					// 50 and h 30 give 20.5, which truncates to 20.
					int cur_t = (int) (t + (lineHeight - h) / 2f + .5f);
					v.layout(r - w, cur_t, r, h + cur_t);
					r -= w + spacing;
				} else
				{
					int cur_t = (int) (t + (lineHeight - h) / 2f + .5f);
					v.layout(l, cur_t, l + w, h + cur_t);
					l += w + spacing;
				}
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		int cur_l = getPaddingLeft();
		// This holds the right padding, so rows end at getWidth() minus that padding.
		int cur_r = getPaddingRight();
		int cur_t = getPaddingTop();

		for (int i = 0; i < lines.size(); i++)
		{
			FlowLine line = lines.get(i);
			if (i < maxVisibleLines)
			{
				line.layoutViews(cur_l, getWidth() - cur_r, cur_t, direction);
				cur_t += line.lineHeight + verticalSpacing;
			}else{
				// Children of rows past the limit are removed, not hidden, so raising the limit
				// later does not bring them back unless they are added again.
				for (int j = 0; j < line.views.size(); j++)
				{
					removeView(line.views.get(j));
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{

		// Lines are rebuilt on every measure pass because onLayout reads this result.
		lines.clear();
		currentLine = null;

		int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec)
			- getPaddingLeft() - getPaddingRight();
		int count = getChildCount();
		for (int i = 0; i < count; i++)
		{
			View v = getChildAt(i);
			if (v.getVisibility() == View.GONE)
				continue;
			measureChild(v, widthMeasureSpec, heightMeasureSpec);
			if (currentLine == null)
			{
				currentLine = new FlowLine(maxWidth, horizontalSpacing);
				lines.add(currentLine);
				currentLine.addView(v);
			} else
			{
				if (currentLine.canFit(v))
				{
					currentLine.addView(v);
				} else
				{
					currentLine = new FlowLine(maxWidth, horizontalSpacing);
					lines.add(currentLine);
					currentLine.addView(v);
				}
			}
		}
		float height = 0;
		for (int i = 0; i < lines.size(); i++)
		{
			if (i < maxVisibleLines)
			{
				FlowLine line = lines.get(i);
				height += line.lineHeight;
				// Spacing goes only between rows: two rows of 40 with spacing 10 give 90 before
				// padding.
				if (i != 0)
					height += verticalSpacing;
			}
		}
		height = height + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
							 (int) (height + .5f));
	}

	/**
	 * Any value other than 5 lays out left to right.
	 */
	private int direction = 3;

	public void setDirection(int direction)
	{
		this.direction = direction;
	}

	public void setVisibleLineCount(int lineCount)
	{
		maxVisibleLines = lineCount;
	}

	/**
	 * There is no limit by default. A count of 0 leaves only padding in the height and removes
	 * every laid-out child.
	 */
	private int maxVisibleLines = Integer.MAX_VALUE;

}
