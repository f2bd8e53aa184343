/*
 * Lazily builds a presenter on the first getPresenter call and passes the fragment's onDestroy on
 * to it.
 */
package com.pelsavex.baselibrary.base

import com.pelsavex.baselibrary.core.presenter.MvpPresenter

abstract class AIBaseFragment<P : MvpPresenter> : BaseFragment() {
    private var presenter: P? = null
    protected fun getPresenter(): P? {
        presenter ?: createPresenter().apply {
            presenter = this
        }
        return presenter
    }

    abstract fun createPresenter(): P
    override fun onDestroy() {
        super.onDestroy()
        // This is skipped when getPresenter was never called.
        presenter?.onDestroy()
    }

}
