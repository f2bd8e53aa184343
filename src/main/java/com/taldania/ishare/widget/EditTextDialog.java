/*
 * Modal text-input dialog. The caller supplies the confirm click listener and reads the trimmed
 * input through getInputText from it, while cancel clears the field and closes. Views are looked
 * up in onCreate, which Dialog runs when the dialog is first created or shown. The setters
 * therefore work only after that point, because the view fields are null before it.
 */
package com.taldania.ishare.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taldania.ishare.R;

public class EditTextDialog extends Dialog {

    private Context context;
    private TextView titleView;
    private EditText editText;
    private TextView confirmButton;
    private TextView cancelButton;
    /**
     * This listener is attached as-is to the confirm button, and the dialog does not dismiss
     * itself on confirm, so the listener has to.
     */
    private View.OnClickListener confirmListener;

    public EditTextDialog(@NonNull Context context, View.OnClickListener confirmListener) {
        super(context, R.style.SystemDialog);
        this.context = context;
        this.confirmListener = confirmListener;
    }

    public void setTitleText(String text){
        titleView.setText(text);
    }

    public void setInputText(String text){
        editText.setText(text);
    }

    public void setInputHint(String text){
        editText.setHint(text);
    }

    public void setConfirmText(String text){
        confirmButton.setText(text);
    }

    /**
     * Leading and trailing whitespace is removed, so an entry of only spaces comes back as an
     * empty string.
     */
    public String getInputText(){
        return editText.getText().toString().trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edittext);
        // Taps outside are ignored; the cancel button or the back key closes the dialog.
        setCanceledOnTouchOutside(false);
        cancelButton = (TextView) findViewById(R.id.cancel_button);
        confirmButton = (TextView) findViewById(R.id.determine_button);
        confirmButton.setOnClickListener(confirmListener);
        titleView = (TextView) findViewById(R.id.dialog_title);
        editText = (EditText) findViewById(R.id.edit_text);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared before dismissing, so a reused dialog reopens with an empty
                // field and getInputText returns an empty string after a cancel.
                editText.setText("");
                dismiss();
            }
        });
    }


}
