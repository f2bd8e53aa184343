/*
 * Passes the input to a SampleModel and shows the model's callback result in the view.
 */
package com.taldania.ishare.sample

import com.pelsavex.baselibrary.mvp.base.AIBasePresenter

class SamplePresenter(mRootView: SampleContract.View) :
    AIBasePresenter<SampleContract.Model, SampleContract.View>(mRootView) {
    init {
        mModel = SampleModel()
    }

    fun fetchResult(str:String){
        mModel.fetch(str){
            mRootView.showResult(it)
        }
    }

}
