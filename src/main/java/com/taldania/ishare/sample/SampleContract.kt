/*
 * Pairs the sample screen's view, which shows a result string, with a model that hands one back
 * through a callback.
 */
package com.taldania.ishare.sample

import com.pelsavex.baselibrary.frame.mvp.MvpModel
import com.pelsavex.baselibrary.frame.mvp.MvpView

interface SampleContract {
    interface View : MvpView {
        fun showResult(resultStr: String)
    }

    interface Model : MvpModel {
        fun fetch(str: String, callback: (String) -> Unit)
    }
}
