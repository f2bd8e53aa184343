package com.pelsavex.baselibrary.frame.mvp

/**
 * A presenter that is also started by its view.
 */
interface MvpPresenter : com.pelsavex.baselibrary.core.presenter.MvpPresenter {
    fun onStart()
}
