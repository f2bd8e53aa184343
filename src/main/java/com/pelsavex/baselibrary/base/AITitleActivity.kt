/*
 * Activity base that wraps each screen in a shared title-bar layout, activity_title, and inflates
 * the subclass's getLayoutId2 layout into ll_container after initTitleBar runs in restoreState.
 * Protected getters and setters let subclasses change the back button, title, subtitle, title bar
 * and title line. A back click goes to onBackClick, which finishes the activity unless it is
 * overridden. The presenter is created lazily and notified on destroy.
 */
package com.pelsavex.baselibrary.base

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.pelsavex.baselibrary.R
import com.pelsavex.baselibrary.core.presenter.MvpPresenter
import kotlinx.android.synthetic.main.activity_title.*

abstract class AITitleActivity<P:MvpPresenter> : BaseActivity(){
    override fun getLayoutId(): Int = R.layout.activity_title

    abstract fun getLayoutId2(): Int
    override fun restoreState(savedInstanceState: Bundle?) {
        initTitleBar()
        // Passing ll_container as the root attaches the inflated content to it.
        layoutInflater.inflate(getLayoutId2(),ll_container)
    }

    override fun initListeners() {
        tv_back.setOnClickListener { onBackClick() }
    }

    protected fun getBackButton(): TextView {
        return tv_back
    }

    protected fun setTitleText(title: String) {
        tv_title.text = title
    }

    protected fun setSubTitleText(subTitle: String) {
        tv_subTitle.text = subTitle
    }

    protected fun setSubTitleIcon(@DrawableRes imgRes: Int) {
        // Puts the drawable on the start side and clears the other three sides.
        tv_subTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(imgRes, 0, 0, 0)
    }

    protected fun getTitleView(): TextView {
        return tv_title
    }

    protected fun getSubTitleView(): TextView {
        return tv_subTitle
    }

    protected fun hideBackButton() {
        tv_back.visibility= View.GONE
    }

    protected fun getTitleBar(): RelativeLayout {
        return rl_title
    }

    private var presenter: P? = null
    protected fun getPresenter(): P? {
        // The presenter is created only on the first request, then reused.
        presenter ?: createPresenter().apply {
            presenter = this
        }
        return presenter
    }

    abstract fun createPresenter(): P

    protected fun getTitleLine(): View {
        return v_title_line
    }

    /**
     * 返回Back按钮的点击事件，提供子类扩展
     */
    open fun onBackClick() {
        finish()
    }

    abstract fun initTitleBar()


    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }
}
