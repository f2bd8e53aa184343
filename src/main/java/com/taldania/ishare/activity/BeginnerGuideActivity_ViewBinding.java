/*
 * Connects BeginnerGuideActivity to its layout: it fills the activity's annotated fields from the
 * view tree and sends clicks on the three buttons to onViewClicked. Views that are only clicked
 * and have no field are kept here so that unbind can remove their listeners. unbind nulls the
 * fields and listeners and may be called only once.
 */
package com.taldania.ishare.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldania.ishare.R;

public class BeginnerGuideActivity_ViewBinding implements Unbinder {
	/**
	 * Becomes null after unbind; a second unbind then throws.
	 */
	private BeginnerGuideActivity target;

	private View button2View;
	private View buttonView;
	private View button1View;

	@UiThread
	public BeginnerGuideActivity_ViewBinding(BeginnerGuideActivity target) {
		// Searches the whole window, starting from the decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BeginnerGuideActivity_ViewBinding(final BeginnerGuideActivity target, View source) {
		this.target = target;

		// Throws if the id is missing or the view has a different type; the quoted text is used in
		// the error message.
		target.guide = Utils.findRequiredViewAsType(source, R.id.guide, "field 'guide'", RelativeLayout.class);
		target.arrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'arrow1'", ImageView.class);
		target.guide1 = Utils.findRequiredViewAsType(source, R.id.guide1, "field 'guide1'", RelativeLayout.class);
		target.arrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'arrow2'", ImageView.class);
		// button2 is both a field and a click source, so it is found once and then cast for the
		// field.
		View view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked'");
		target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", TextView.class);
		button2View = view;
		// The debouncing listener ignores further clicks that arrive in quick succession, so a
		// double tap does not skip a step.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.guide2 = Utils.findRequiredViewAsType(source, R.id.guide2, "field 'guide2'", ConstraintLayout.class);
		// button and button1 have no fields; they are kept only so their listeners can be cleared.
		view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
		buttonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.button1, "method 'onViewClicked'");
		button1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		BeginnerGuideActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.guide = null;
		target.arrow1 = null;
		target.guide1 = null;
		target.arrow2 = null;
		target.button2 = null;
		target.guide2 = null;

		// Removing the listeners stops the views from keeping references to the activity.
		button2View.setOnClickListener(null);
		button2View = null;
		buttonView.setOnClickListener(null);
		buttonView = null;
		button1View.setOnClickListener(null);
		button1View = null;
	}
}
