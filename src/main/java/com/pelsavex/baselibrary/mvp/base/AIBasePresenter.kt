package com.pelsavex.baselibrary.mvp.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pelsavex.baselibrary.frame.mvp.MvpModel
import com.pelsavex.baselibrary.frame.mvp.MvpPresenter
import com.pelsavex.baselibrary.frame.mvp.MvpView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 因为 Java 只能单继承,所以如果要想在 [MvpPresenter] 类中使用 Rx 就必须要动态管理 [Disposable]
 * [AIBasePresenter] 默认实现了 [LifecycleObserver],可自动做到在 Activity onDestroy 时自动切断流、解除注册 [EventBus]、
 * 释放资源,以及 [MvpModel] 的释放,不需要手动释放
 *
 */
abstract class AIBasePresenter<M : MvpModel, V : MvpView>(protected var mRootView: V) : MvpPresenter,LifecycleObserver {

    protected lateinit var mModel: M
    /**
     * 管理 Rxjava 的生命周期,使每个观察者都在自己的生命周期中
     */
    private var mCompositeDisposable: CompositeDisposable? = null

    /**
     * 是否使用 EventBus
     * @see [.onStart]
     * @see [.onDestroy]
     */
    val isEventBusEnabled: Boolean
        get() = true

    /**
     * 管理 Rxjava 的生命周期,使每个观察者都在自己的生命周期中
     *
     * @param disposable
     */
    fun addDisposable(disposable: Disposable?) {
        // The container is created lazily on the first addDisposable, so a presenter that never
        // subscribes allocates nothing.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        //将所有 Disposable 放入集中处理
        mCompositeDisposable!!.add(disposable!!)
    }

    /**
     * Call before onStart for the model to be lifecycle-bound.
     */
    fun initModel(mModel: M){
        this.mModel = mModel
    }

    /**
     * 清除 [AIBasePresenter.mCompositeDisposable] 中的 Disposable,
     * 从而取消掉该 Presenter 中执行的所有 Observable
     */
    protected fun clearDisposables() {
        // Disposing the container also disposes anything added to it later; it is never reset to
        // null here, so a later addDisposable reuses the disposed container.
        mCompositeDisposable?.dispose()
    }

    override fun onDestroy() {
        if (isEventBusEnabled && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        //保证activity結束時取消所有正在執行的訂閱
        clearDisposables()
        // mModel is lateinit and set only through initModel, so this check avoids an
        // UninitializedPropertyAccessException when no model was attached.
        if (::mModel.isInitialized) {
            mModel.onDestroy()
        }
    }

    override fun onStart() {
        // Only a view that is a LifecycleOwner gets this presenter observing its lifecycle.
        if (mRootView is LifecycleOwner) {
            (mRootView as LifecycleOwner).lifecycle.addObserver(this)
            //model 若也是 LifecycleObserver,则一同绑定到 View 的生命周期
            if (::mModel.isInitialized && mModel is LifecycleObserver) {
                val lifecycle = (mRootView as LifecycleOwner).lifecycle
                lifecycle.addObserver(mModel as LifecycleObserver)
            }
        }
        // register throws for a class without a @Subscribe method, so only a presenter that has
        // one is registered.
        if (isEventBusEnabled && javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
            EventBus.getDefault().register(this)
        }
    }
}
