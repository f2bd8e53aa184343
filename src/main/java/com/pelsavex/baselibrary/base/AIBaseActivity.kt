/*
 * Activity base that creates its presenter lazily on first request and releases it when the
 * activity is destroyed.
 */
package com.pelsavex.baselibrary.base

import com.pelsavex.baselibrary.core.presenter.MvpPresenter

/**
 * 提供初始化Presenter的入口
 */
abstract class AIBaseActivity<P: MvpPresenter> : BaseActivity(){
    private var presenter: P? = null
    protected fun getPresenter(): P? {
        // The presenter is built once and cached, so later calls return the same instance.
        presenter ?: createPresenter().apply {
            presenter = this
        }
        return presenter
    }
    abstract fun createPresenter(): P

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }
}
