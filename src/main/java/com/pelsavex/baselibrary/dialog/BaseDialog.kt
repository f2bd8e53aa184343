/*
 * Inflates the subclass's layout as the dialog content and, in onStart, sizes the window to a
 * share of the screen width with wrapped height. At 0.8 on a 1080-pixel-wide screen the window
 * gets 864 pixels.
 */
package com.pelsavex.baselibrary.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/**
 * Dialog fragment showing the layout of [getLayoutId], as wide as the given share of the screen.
 */
abstract class BaseDialog : DialogFragment() {
    private var widthPercent: Double = 0.0

    abstract fun getLayoutId(): Int

    fun setWidthPercent(percent: Double) {
        widthPercent = percent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onStart() {
        super.onStart()
        // At the default 0 the window keeps the width the dialog chose itself.
        if (widthPercent > 0) {
            dialog?.window?.setLayout((resources.displayMetrics.widthPixels * widthPercent).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
