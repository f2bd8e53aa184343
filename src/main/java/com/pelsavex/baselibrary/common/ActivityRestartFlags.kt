package com.pelsavex.baselibrary.common

/**
 * Screens marked here (by simple class name) reload their data the next time they start.
 */
object ActivityRestartFlags {
    private val flags = HashMap<String, Boolean>()

    @JvmStatic
    fun getFlags(): MutableMap<String, Boolean> = flags
}
