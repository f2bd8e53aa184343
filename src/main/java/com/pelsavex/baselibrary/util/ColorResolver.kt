package com.pelsavex.baselibrary.util

import androidx.core.content.ContextCompat
import com.utils.ui.base.ActivityStack

/**
 * Resolves a color resource through the activity on top of the stack.
 */
object ColorResolver {
    @JvmStatic
    fun resolve(colorRes: Int): Int = ContextCompat.getColor(ActivityStack.getInstance().topActivity, colorRes)
}
