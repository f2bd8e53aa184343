/*
 * Compound view that inflates an EditText with a used/max character counter below it, styled from
 * custom XML attributes. The constructor reads the attributes into fields, then initView applies
 * them and attaches an InputLengthLimiter. The limiter's remaining-count callback rewrites the
 * counter text. Callers reach the text through getText/setText or the public editText field.
 */
package com.utils.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boyunzhihui.commonlibrary.R;
import com.utils.common.InputLengthLimiter;

public class CustomEditText extends LinearLayout {
    public EditText editText;
    private TextView numberView;
    private int defaultMaxNum = 100;
    private int maxNum = defaultMaxNum;
    //hint
    private String hint = "";
    private int padding;
    //输入的文字颜色
    private int textColor;
    //默认hint提示文字颜色
    private int hintTextColor;
    //输入文字的大小
    private int textSize;
    //数字剩余显示的文字大小
    private int numTextSize;
    //输入框高度
    private int editHeight;
    //最大行数
    private int maxLines;
    /**
     * Stays -1 when a fixed editHeight was given; otherwise it holds the minimum height read in
     * the constructor.
     */
    private int minHeight = -1;
    private Context context;

    /**
     * Both constructors take an AttributeSet, so the view is built from layout XML. This one
     * forwards a defStyleAttr of 0.
     */
    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    /**
     * Switches input to the plain text class, and setLines fixes the height at exactly three
     * lines, which replaces any maxLines value from XML.
     */
    public void setOptions(int options) {
        editText.setImeOptions(options);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setLines(3);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        // The cursor goes to the very end of the text, trailing spaces included.
        editText.setSelection(editText.getText().length());
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //获取自定义属性信息
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText, defStyleAttr, 0);
        maxNum = typedArray.getInteger(R.styleable.CustomEditText_textMaxNum, defaultMaxNum);
        // A missing hint attribute gives null, which leaves the field with no hint and replaces
        // the empty-string initializer.
        hint = typedArray.getString(R.styleable.CustomEditText_hint);
        // Padding and heights are read in pixels, with fallbacks of 12 and 160. Text sizes are
        // read as plain integers and later passed to setTextSize, which treats them as sp.
        padding = typedArray.getDimensionPixelSize(R.styleable.CustomEditText_textPadding, 12);
        textColor = typedArray.getColor(R.styleable.CustomEditText_textColor, Color.parseColor("#3b4456"));
        hintTextColor = typedArray.getColor(R.styleable.CustomEditText_hintTextColor, Color.parseColor("#b5b4b9"));
        textSize = typedArray.getInteger(R.styleable.CustomEditText_textSize, 16);
        numTextSize = typedArray.getInteger(R.styleable.CustomEditText_numTextSize, 14);
        editHeight = typedArray.getDimensionPixelSize(R.styleable.CustomEditText_editHeight, -1);
        maxLines = typedArray.getInteger(R.styleable.CustomEditText_maxLines, -1);
        // minimumHeight is read only when no editHeight was given, so an explicit height always
        // wins over a minimum.
        if (-1 == editHeight) {
            minHeight = typedArray.getDimensionPixelSize(R.styleable.CustomEditText_minimumHeight, 160);
        }
        // Returns the TypedArray to the system, so it has to come after the last attribute read.
        typedArray.recycle();
        //填充布局
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_edit_text, this);
        editText = findViewById(R.id.edit_text);
        numberView = findViewById(R.id.tv_num);
        numberView.setText("0/" + maxNum);
        editText.setHint(hint);
        editText.setPadding(padding, padding, padding, 0);
        numberView.setPadding(padding, padding, padding, padding);
        if (-1 == minHeight) {
            editText.setHeight(editHeight);
        } else {
            editText.setMinHeight(minHeight);
        }
        editText.setTextColor(textColor);
        editText.setHintTextColor(hintTextColor);
        editText.setTextSize(textSize);
        numberView.setTextColor(hintTextColor);
        numberView.setTextSize(numTextSize);
        if (-1 != maxLines) {
            editText.setMaxLines(maxLines);
        }
        // The limiter reports how many characters are left, and the counter shows how many are
        // used. For example, maxNum 100 with remaining 73 displays "27/100".
        editText.addTextChangedListener(new InputLengthLimiter(maxNum, editText, context, new InputLengthLimiter.OnRemainingChangedListener() {
            @Override
            public void onRemainingChanged(int remaining) {
                numberView.setText(maxNum - remaining + "/" + maxNum);
            }
        }));
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }


}
