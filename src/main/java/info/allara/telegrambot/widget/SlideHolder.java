/*
 * Opens and closes a side menu by switching the first child between VISIBLE and GONE, which lets
 * the content take the freed width. Children after the first are never touched.
 */
package info.allara.telegrambot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds a slide-out menu (the first child) beside the content (the second child). The menu starts
 * closed.
 */
public class SlideHolder extends LinearLayout {

	public SlideHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Runs once the XML children exist, so child 0 is there; a holder with no children would
		// throw here.
		close();
	}

	public void toggle() {
		if (getChildAt(0).getVisibility() == View.VISIBLE)
			close();
		else
			getChildAt(0).setVisibility(View.VISIBLE);
	}

	public void close() {
		getChildAt(0).setVisibility(View.GONE);
	}
}
