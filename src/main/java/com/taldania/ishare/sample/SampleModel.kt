package com.taldania.ishare.sample

/**
 * Hands the input back as the result.
 */
class SampleModel : SampleContract.Model {
    override fun fetch(str: String, callback: (String) -> Unit) {
        callback(str)
    }

    override fun onDestroy() {
    }
}
