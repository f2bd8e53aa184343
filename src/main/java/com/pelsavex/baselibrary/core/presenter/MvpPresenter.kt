package com.pelsavex.baselibrary.core.presenter

/**
 * What the base screens need of their presenter: to be told when the screen is destroyed.
 */
interface MvpPresenter {
    fun onDestroy()
}
