package com.pelsavex.baselibrary.dialog

import android.app.ProgressDialog
import android.os.Bundle
import android.app.Dialog
import androidx.fragment.app.DialogFragment

/**
 * A progress dialog with a message, as a dialog fragment.
 */
class AIProgressDialog : DialogFragment() {
    private var message: String = ""

    fun setMessage(message: String) {
        this.message = message
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ProgressDialog(requireContext()).apply { setMessage(message) }
    }
}
