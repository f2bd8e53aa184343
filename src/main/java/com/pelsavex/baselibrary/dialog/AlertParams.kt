package com.pelsavex.baselibrary.dialog

/**
 * The texts, colors and listeners of an [AIAlertDialog], kept until its view is created.
 */
class AlertParams {
    var title: String = ""
    var message: String = ""
    var positiveText: String = ""
    var negativeText: String = ""
    var neutralText: String = ""
    var positiveColor: Int = 0
    var negativeColor: Int = 0
    var neutralColor: Int = 0
    var positiveListener: ((AIAlertDialog) -> Unit)? = null
    var negativeListener: ((AIAlertDialog) -> Unit)? = null
    var neutralListener: ((AIAlertDialog) -> Unit)? = null
}
