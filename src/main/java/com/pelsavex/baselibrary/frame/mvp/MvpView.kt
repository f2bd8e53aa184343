/*
 * View side of the MVP contract, told when ready and detached.
 */
package com.pelsavex.baselibrary.frame.mvp

interface MvpView {
    fun onViewReady()

    fun onViewDetached()
}
