package com.pelsavex.baselibrary.dialog

import android.view.Gravity
import android.view.WindowManager

/**
 * A [BaseDialog] along the bottom of the screen, across its full width, with the given dimming
 * behind it.
 */
abstract class AIBottomDialog : BaseDialog() {
    private var dimAmount: Float = 0.5f

    fun setDimAmount(amount: Double): AIBottomDialog {
        dimAmount = amount.toFloat()
        return this
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setDimAmount(dimAmount)
        }
    }
}
