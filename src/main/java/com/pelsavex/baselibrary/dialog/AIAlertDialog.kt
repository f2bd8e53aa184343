/*
 * Shows an alert dialog with a title, a scrollable message and up to three text buttons. Builder
 * fills one AlertParams object, and build() hands that same object to a new dialog. When the
 * dialog's view is created, onViewCreated copies the texts and colours into the layout's views and
 * hides the title or any button whose text is empty. onClick then routes each button tap to the
 * matching listener. Any change to the params must happen before the view is created, because
 * nothing re-binds the views afterwards.
 */
package com.pelsavex.baselibrary.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.pelsavex.baselibrary.R
import com.pelsavex.baselibrary.util.ColorResolver

class AIAlertDialog : BaseDialog(), View.OnClickListener {

    /**
     * Stays null unless the dialog came from Builder.build(). While it is null, the dialog's
     * setters do nothing and onViewCreated binds nothing.
     */
    private var params: AlertParams? = null

    fun setTitle(title: String) {
        params?.title = title
    }

    fun setMessage(message: String) {
        params?.message = message
    }

    /**
     * Only writes into params, so a call made after the view exists does not change the button
     * already on screen.
     */
    fun setNegativeButton(
        text: String, color: Int,
        listener: (AIAlertDialog) -> Unit
    ) {
        params?.negativeText = text
        params?.negativeColor = color
        params?.negativeListener = listener
    }

    fun setPositiveButton(
        text: String, color: Int,
        listener: (AIAlertDialog) -> Unit
    ) {
        params?.positiveText = text
        params?.positiveColor = color
        params?.positiveListener = listener
    }

    /**
     * Matches the tapped view against each button found by id and passes this dialog to that
     * button's listener. A tap does not dismiss the dialog by itself, so a listener must do that
     * if it is needed.
     */
    override fun onClick(view: View?) {
        params?.apply {
            if (view == requireView().findViewById<TextView>(R.id.tv_positive)) {
                positiveListener?.invoke(this@AIAlertDialog)
            } else if (view == requireView().findViewById<TextView>(R.id.tv_negative)) {
                negativeListener?.invoke(this@AIAlertDialog)
            } else if (view == requireView().findViewById<TextView>(R.id.tv_neutral)) {
                neutralListener?.invoke(this@AIAlertDialog)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every button gets this dialog as its click listener, even a hidden one, so onClick is
        // the single place where taps are dispatched.
        this.params?.apply {
            requireView().findViewById<TextView>(R.id.tv_title).text = title
            requireView().findViewById<TextView>(R.id.tv_message).text = message
            requireView().findViewById<TextView>(R.id.tv_positive).text = positiveText
            requireView().findViewById<TextView>(R.id.tv_negative).text = negativeText
            requireView().findViewById<TextView>(R.id.tv_neutral).text = neutralText
            requireView().findViewById<TextView>(R.id.tv_positive).setTextColor(positiveColor)
            requireView().findViewById<TextView>(R.id.tv_negative).setTextColor(negativeColor)
            requireView().findViewById<TextView>(R.id.tv_neutral).setTextColor(neutralColor)

            requireView().findViewById<TextView>(R.id.tv_positive).setOnClickListener(this@AIAlertDialog)
            requireView().findViewById<TextView>(R.id.tv_negative).setOnClickListener(this@AIAlertDialog)
            requireView().findViewById<TextView>(R.id.tv_neutral).setOnClickListener(this@AIAlertDialog)
            // An empty string hides the view, for example a dialog set up with only
            // setPositiveButton("OK") shows just one button and no title.
            requireView().findViewById<TextView>(R.id.tv_title).visibility =
                if (title.isEmpty()) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_positive).visibility =
                if (positiveText.isEmpty()) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_negative).visibility =
                if (negativeText.isEmpty()) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_neutral).visibility =
                if (neutralText.isEmpty()) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_message).movementMethod =
                ScrollingMovementMethod.getInstance()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_alert
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class Builder {

        /**
         * build() passes this object itself to the dialog, so Builder calls made after build()
         * still change that dialog as long as its view has not been created.
         */
        private val params: AlertParams = AlertParams()

        fun build(): AIAlertDialog {
            return AIAlertDialog().apply {
                this.params = this@Builder.params
            }
        }

        fun setMessage(message: String): Builder {
            params.message = message
            return this
        }

        /**
         * The default colour is resolved at each call. A null listener leaves any listener set
         * earlier in place instead of clearing it.
         */
        fun setNegativeButton(
            text: String, @ColorInt color: Int = ColorResolver.resolve(R.color.c_666),
            listener: ((AIAlertDialog) -> Unit)? = null
        ): Builder {
            params.negativeText = text
            params.negativeColor = color
            listener?.let {
                params.negativeListener = listener
            }
            return this
        }

        fun setNeutralButton(
            text: String, @ColorInt color: Int = ColorResolver.resolve(R.color.c_666),
            listener: ((AIAlertDialog) -> Unit)? = null
        ): Builder {
            params.neutralText = text
            params.neutralColor = color
            listener?.let {
                params.neutralListener = listener
            }
            return this
        }

        /**
         * Unlike the negative and neutral buttons, the positive button's default colour is
         * R.color.colorPrimary.
         */
        fun setPositiveButton(
            text: String, @ColorInt color: Int = ColorResolver.resolve(R.color.colorPrimary),
            listener: ((AIAlertDialog) -> Unit)? = null
        ): Builder {
            params.positiveText = text
            params.positiveColor = color
            listener?.let {
                params.positiveListener = listener
            }
            return this
        }

        fun setTitle(title: String): Builder {
            params.title = title
            return this
        }


    }


}
