package com.taldania.ishare.sample

import com.blankj.utilcode.util.LogUtils
import com.taldania.ishare.R
import com.taldania.ishare.base.ToastUtils
import com.pelsavex.baselibrary.base.AIBaseActivity
import kotlinx.android.synthetic.main.activity_sample.*

class SampleActivity : AIBaseActivity<SamplePresenter>(), SampleContract.View {

    override fun getLayoutId(): Int = R.layout.activity_sample

    override fun initData() {
        // The input text is read at click time, so the current contents are both passed to LogUtils.l
        // and sent to the presenter.
        btn_confirm.setOnClickListener {
            LogUtils.l(et_input.text.toString())
            getPresenter()?.fetchResult(et_input.text.toString())
        }

        // Shown on every initData call, with half dimming behind it and the tag "sap".
        val dialog= SampleBottomDialog()
        dialog.setDimAmount(0.5).show(supportFragmentManager,"sap")
    }

    override fun createPresenter(): SamplePresenter = SamplePresenter(this)

    override fun onViewReady() {

    }

    override fun showResult(resultStr: String) {
        ToastUtils.showToast(this, resultStr)
    }

    override fun onViewDetached() {

    }

}
