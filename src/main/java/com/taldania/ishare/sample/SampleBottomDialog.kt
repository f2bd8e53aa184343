/*
 * Bottom dialog that shows the dialog_alert layout; onDestroyView only defers to the base class.
 */
package com.taldania.ishare.sample

import com.taldania.ishare.R
import com.pelsavex.baselibrary.dialog.AIBottomDialog

class SampleBottomDialog : AIBottomDialog(){
    override fun getLayoutId(): Int = R.layout.dialog_alert

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
