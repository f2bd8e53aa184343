/*
 * Fixes every screen to portrait and styles the status and navigation bars through ImmersionBar.
 * It registers the activity with ActivityStack on create and removes it on destroy, and it runs a
 * fixed sequence of subclass hooks to build the screen. Subclasses supply a layout id and
 * initData. onStart reloads data through refreshData when a restart flag keyed by the class's
 * simple name is set. It also switches fragments inside one container, caching them by position,
 * and keeps one reusable instance of each alert dialog kind and of the progress dialog, each shown
 * under its own fragment tag.
 */
package com.pelsavex.baselibrary.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.SparseArray
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.gyf.barlibrary.ImmersionBar
import com.pelsavex.baselibrary.R
import com.pelsavex.baselibrary.common.ActivityRestartFlags
import com.pelsavex.baselibrary.dialog.AIAlertDialog
import com.pelsavex.baselibrary.dialog.AIProgressDialog
import com.pelsavex.baselibrary.utils.ColorResolver
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.umeng.message.PushAgent
import com.utils.ui.base.ActivityStack

abstract class BaseActivity : RxAppCompatActivity() {
    /**
     * Container view id used by showFragment; 0 means unset, and showFragment then returns after
     * only creating the cache.
     */
    private var mFragmentLayoutId: Int = 0
    var mEnsureDialog: AIAlertDialog? = null
    var mTintDialog: AIAlertDialog? = null
    var mTitleTintDialog: AIAlertDialog? = null
    var mTitleDialog: AIAlertDialog? = null
    var mAIProgressDialog: AIProgressDialog? = null
    /**
     * Fragments made by createFragment, keyed by position; the array is created on the first
     * showFragment call and cleared in onDestroy.
     */
    private var mFragments: SparseArray<Fragment>? = null

    companion object {
        /**
         * Held in the companion, so one callback is shared by every BaseActivity instance; it
         * starts as a no-op.
         */
        var loginResultCallBack: (loginResult: Boolean) -> Unit = {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 所有 activity 竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // 默认状态栏颜色 + 深色文字
        setStatusBarColor(-1)
        // Pushed here and removed in onDestroy, so the stack holds this activity from creation
        // until destruction.
        ActivityStack.getInstance().push(this)
        PushAgent.getInstance(this).onAppStart()
        // Hook order: initBeforeLayout runs before setContentView, restoreState runs after it so
        // views already exist, then initListeners runs before initData.
        initBeforeLayout()
        setContentView(getLayoutId())
        restoreState(savedInstanceState)
        initListeners()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the position cache is cleared; the fragments themselves stay with the fragment
        // manager.
        mFragments?.let {
            if (it.size() > 0) {
                it.clear()
            }
        }
        ImmersionBar.with(this).destroy()   // 移除沉浸式状态栏
        ActivityStack.getInstance().remove(this)
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {}

    abstract fun getLayoutId(): Int

    open fun initBeforeLayout() {

    }

    open fun restoreState(savedInstanceState: Bundle?) {
    }

    open fun initListeners() {
    }

    abstract fun initData()

    /**
     * The default reload just reruns initData; consumeRestartFlag calls this, so a subclass
     * overrides it when a reload must differ from the first load.
     */
    open fun refreshData() {
        initData()
    }

    open fun setStatusBarColor(color: Int) {
        setStatusBarColorAndFont(color, true)
    }

    open fun setStatusBarColorAndFont(color: Int, isBarDarkFont: Boolean) {
        // -1 selects the default, the color_fcfcfb resource for the status bar; any other value is
        // passed to statusBarColor as given. Both paths set the navigation bar to c_333 and enable
        // fitsSystemWindows.
        if (color == -1) {
            ImmersionBar.with(this)
                .statusBarDarkFont(isBarDarkFont)
                .statusBarColor(R.color.color_fcfcfb)
                .navigationBarColor(R.color.c_333)
                .fitsSystemWindows(true)
                .init()
        } else {
            ImmersionBar.with(this)
                .statusBarDarkFont(isBarDarkFont)
                .statusBarColor(color)
                .navigationBarColor(R.color.c_333)
                .fitsSystemWindows(true)
                .init()
        }
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, so a flag set while this activity was in the background triggers
        // one reload when it comes back.
        consumeRestartFlag()
    }

    // 当前页面被标记需要刷新时，清除标记并重新加载数据
    private fun consumeRestartFlag() {
        val flags = ActivityRestartFlags.getFlags()
        // Keyed by the simple class name, so all instances of one activity class share a flag.
        // Example: if the map holds true for this name, it becomes false and refreshData runs
        // once; false or no entry leaves the data as it is.
        val needRestart = flags[javaClass.simpleName]
        if (needRestart == true) {
            flags[javaClass.simpleName] = false
            refreshData()
        }
    }

    /**
     * Factory used by showFragment; returning null means nothing is added or shown for that
     * position.
     */
    open fun createFragment(position: Int): Fragment? {
        return null
    }

    protected fun setFragmentLayoutId(layoutId: Int) {
        mFragmentLayoutId = layoutId
    }

    protected fun showFragment(position: Int) {
        LogUtils.l("showCurrentFragment postion=$position")
        if (mFragments == null) {
            mFragments = SparseArray()
        }
        if (mFragmentLayoutId == 0) {
            return
        }

        // Every fragment the manager holds is hidden, each in its own transaction, before the
        // target is shown.
        supportFragmentManager.fragments.map {
            supportFragmentManager.beginTransaction().hide(it).commit()
        }

        // Lookup order is the cache, then a fragment already in the manager with tag
        // position.toString(), then createFragment. Example: position 2 with neither found calls
        // createFragment(2), caches the result at 2 and adds it to the container under tag "2".
        var targetFragment: Fragment? = mFragments!![position]
        if (targetFragment == null) {
            targetFragment = supportFragmentManager.findFragmentByTag(position.toString())
            if (targetFragment == null) {
                targetFragment = createFragment(position)
                targetFragment?.let {
                    mFragments!!.put(position, it)
                    supportFragmentManager.beginTransaction().add(mFragmentLayoutId, it, position.toString()).commit()
                }
            }
        }
        targetFragment?.let { supportFragmentManager.beginTransaction().show(it).commit() }
    }

    fun showEnsureDialog(message: String, right: String = getString(R.string.confirm),
                         @ColorInt positiveColor: Int = ColorResolver.getColor(R.color.colorPrimary),
                         cancel: String = getString(R.string.cancel),
                         @ColorInt negativeColor: Int = ColorResolver.getColor(R.color.c_666),
                         width: Double = 0.8,
                         negativeListener: (d: AIAlertDialog) -> Unit = { it.dismiss() },
                         listener: (d: AIAlertDialog) -> Unit) {
        // One instance is built lazily and reused; each call resets the message, both buttons with
        // their colors and listeners, and the width, then shows it with tag ensure.
        if (mEnsureDialog == null) {
            mEnsureDialog = AIAlertDialog.Builder().build()
        }
        mEnsureDialog?.setMessage(message)
        mEnsureDialog?.setPositiveButton(right, positiveColor, listener)
        mEnsureDialog?.setNegativeButton(cancel, negativeColor, negativeListener)
        mEnsureDialog?.setWidthPercent(width)
        mEnsureDialog?.show(supportFragmentManager, "ensure")
    }

    fun showTint(message: String, ensureText: String = "确定",
                 @ColorInt color: Int = ColorResolver.getColor(R.color.colorPrimary),
                 width: Double = 0.8,
                 listener: (AIAlertDialog) -> Unit = { it.dismiss() }) {
        // The dialog is built once; every call updates its message, text, color, listener and
        // width, so a different message passed later is shown.
        if (mTintDialog == null) {
            mTintDialog = AIAlertDialog.Builder()
                    .setMessage(message)
                    .setPositiveButton(ensureText, color, listener)
                    .build()
        }
        mTintDialog?.setMessage(message)
        mTintDialog?.setPositiveButton(ensureText, color, listener)
        mTintDialog?.setWidthPercent(width)
        mTintDialog?.show(supportFragmentManager, "tint")
    }

    fun showTitleDialog(title: String, message: String,
                        ensure: String = getString(R.string.confirm),
                        width: Double = 0.8,
                        @ColorInt positiveColor: Int = ColorResolver.getColor(R.color.colorPrimary),
                        cancel: String = getString(R.string.cancel),
                        @ColorInt negativeColor: Int = ColorResolver.getColor(R.color.c_666),
                        negativeListener: (d: AIAlertDialog) -> Unit = { it.dismiss() },
                        listener: (d: AIAlertDialog) -> Unit) {
        // Same reuse as showEnsureDialog, with the title also reset on each call before showing
        // with tag title.
        if (mTitleDialog == null) {
            mTitleDialog = AIAlertDialog.Builder().build()
        }
        mTitleDialog?.setTitle(title)
        mTitleDialog?.setMessage(message)
        mTitleDialog?.setPositiveButton(ensure, positiveColor, listener)
        mTitleDialog?.setNegativeButton(cancel, negativeColor, negativeListener)
        mTitleDialog?.setWidthPercent(width)
        mTitleDialog?.show(supportFragmentManager, "title")
    }

    fun showTitleTint(title: String, message: String,
                      ensureText: String = getString(R.string.confirm),
                      width: Double = 0.8,
                      @ColorInt color: Int = ColorResolver.getColor(R.color.colorPrimary),
                      listener: (AIAlertDialog) -> Unit = { it.dismiss() }) {
        // As with showTint, later calls reuse the built dialog and update its title, message,
        // button, listener and width.
        if (mTitleTintDialog == null) {
            mTitleTintDialog = AIAlertDialog.Builder()
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(ensureText, color, listener)
                    .build()
        }
        mTitleTintDialog?.setTitle(title)
        mTitleTintDialog?.setMessage(message)
        mTitleTintDialog?.setPositiveButton(ensureText, color, listener)
        mTitleTintDialog?.setWidthPercent(width)
        mTitleTintDialog?.show(supportFragmentManager, "title_tint")
    }

    fun showProgressDialog(message: String) {
        if (mAIProgressDialog == null) {
            mAIProgressDialog = AIProgressDialog()
        }
        mAIProgressDialog?.setMessage(message)
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise; the message is set before that, on the calling thread.
        runOnUiThread {
            supportFragmentManager.executePendingTransactions()
            // executePendingTransactions above makes isAdded reflect a show that was committed but
            // not yet run. This keeps the same fragment from being added twice when calls come in
            // quick succession.
            if (mAIProgressDialog?.isVisible != true && mAIProgressDialog?.isAdded != true) {
                mAIProgressDialog?.show(supportFragmentManager, "progress")
            }
        }
    }

    fun dismissProgressDialog() {
        mAIProgressDialog?.let {
            // Dismisses only when the fragment is not hidden; if no progress dialog was ever
            // created, nothing happens.
            if (!it.isHidden) {
                it.dismiss()
            }
        }
    }
}
