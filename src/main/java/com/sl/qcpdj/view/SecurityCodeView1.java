/*
 * Collects a code of up to 15 characters through a hidden, cursorless EditText and shows one
 * character in each TextView slot. Each typed or pasted text is moved into inputBuffer and the
 * EditText is emptied again, so the buffer, not the EditText, holds the value that getEditText
 * returns. The delete key is intercepted to remove the last buffered character, and setUpNumber
 * and setNumber fill the slots from code. Typing and deletion report the full buffer to the
 * OnInputListener. The soft keyboard is requested once, shortly after construction.
 */
package com.sl.qcpdj.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.qcpdj.R;

import java.util.Timer;
import java.util.TimerTask;

public class SecurityCodeView1 extends RelativeLayout{

    private TextView[] textViews;// 输入框数组
    private EditText editText;//输入框
    private InputCompleteListener inputCompleteListener;//验证码输入完成监听器
    private OnInputListener inputListener;//输入监听
    /**
     * Holds the entered code, which typing keeps at 15 characters or fewer. Slot i shows
     * inputBuffer.charAt(i).
     */
    private StringBuffer inputBuffer = new StringBuffer();
    private int inputCount;//已经输入的总数
    private String inputText;//已经输入的内容

    public SecurityCodeView1(Context context) {
        this(context,null);
    }

    public SecurityCodeView1(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SecurityCodeView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化View
        inflate(context, R.layout.view_security_code_1,this);
        editText = (EditText) findViewById(R.id.et_security);

        // The layout must provide all 15 slot ids. A missing id leaves null here, and the colour
        // loop below then throws a NullPointerException.
        textViews = new TextView[15];
        textViews[0] = (TextView) findViewById(R.id.tv_security_1);
        textViews[1] = (TextView) findViewById(R.id.tv_security_2);
        textViews[2] = (TextView) findViewById(R.id.tv_security_3);
        textViews[3] = (TextView) findViewById(R.id.tv_security_4);
        textViews[4] = (TextView) findViewById(R.id.tv_security_5);
        textViews[5] = (TextView) findViewById(R.id.tv_security_6);
        textViews[6] = (TextView) findViewById(R.id.tv_security_7);
        textViews[7] = (TextView) findViewById(R.id.tv_security_8);
        textViews[8] = (TextView) findViewById(R.id.tv_security_9);
        textViews[9] = (TextView) findViewById(R.id.tv_security_10);
        textViews[10] = (TextView) findViewById(R.id.tv_security_11);
        textViews[11] = (TextView) findViewById(R.id.tv_security_12);
        textViews[12] = (TextView) findViewById(R.id.tv_security_13);
        textViews[13] = (TextView) findViewById(R.id.tv_security_14);
        textViews[14] = (TextView) findViewById(R.id.tv_security_15);

        //隐藏光标
        editText.setCursorVisible(false);

        for (TextView textView : textViews) {
            //设置字体颜色
            textView.setTextColor(Color.BLACK);
            //设置粗体
            textView.getPaint().setFakeBoldText(true);
        }

        editText.setOnFocusChangeListener(this::updateFocusBackground);



        // Called from the constructor, so the keyboard is requested as soon as the view is
        // created.
        showKeyboard();
        setupListeners();

    }


    /**
     * 根据输入框状态更换背景
     */
    private void updateFocusBackground(View view,boolean hasFocus) {
        if (hasFocus) {
            editText.setBackgroundResource(R.drawable.select_true);
        } else {
            editText.setBackgroundResource(R.drawable.select_false);
        }
    }

    /**
     * 输入监听
     */
    private void setupListeners() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //不为空字符串
                if (!s.toString().equals("")) {
                    // The buffer already holds 15 characters, so the new input is discarded.
                    if (inputBuffer.length() > 14) {
                        editText.setText("");
                    } else {
                        // Only the remaining room is taken. With 13 characters buffered and "abcd"
                        // pasted, min(4, 2) = 2, so "ab" is kept and "cd" is dropped.
                        inputBuffer.append(s, 0, Math.min(s.length(), 15 - inputBuffer.length()));
                        editText.setText("");
                        inputCount = inputBuffer.length();
                        inputText = inputBuffer.toString();
                        // Rewrites every filled slot. The listener is called once per slot, each
                        // time with the whole buffer.
                        for (int i = 0; i < inputBuffer.length(); i++) {
                            textViews[i].setText(String.valueOf(inputText.charAt(i)));
                            if(inputListener != null){
                                inputListener.onInputListener(inputBuffer.toString());
                            }
                        }

                    }
                }
            }
        });


        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of DEL is consumed, so the EditText never handles deletion
                // itself. Other keys return false and reach the EditText normally.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (deleteLast()) {

                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    /**
     * 验证码长度变化监听
     */
    public void setOnInputListener(OnInputListener listener){
        inputListener = listener;
    }
    /**
     * 删除前一个输入的数据
     */
    public boolean deleteLast() {
        // When inputCount is 0, nothing is removed: inputCount becomes 15 and true is returned, a
        // result that onKey ignores.
        if (inputCount == 0) {
            inputCount = 15;
            return true;
        } else {
            if (inputBuffer.length() > 0) {
                // Reading the length again keeps the index right even when inputCount does not
                // match the buffer. For example, with "123" index 2 is removed and textViews[2] is
                // blanked.
                inputCount = inputBuffer.length();
                inputBuffer.delete(inputCount- 1, inputCount);
                inputCount -= 1;
                inputText = inputBuffer.toString();
                textViews[inputBuffer.length()].setText("");

                if(inputListener != null){
                    inputListener.onInputListener(inputBuffer.toString());
                }
            }
        }
        return false;
    }

    //返回输入的值
    public String getEditText(){
        return inputBuffer.toString();
    }
    /**
     * 自动显示软键盘
     */
    public void showKeyboard() {
        // A new Timer fires once after 200 ms and calls showSoftInput on the Timer's own thread
        // rather than during construction.
        new Timer().schedule(new TimerTask()
        {
            public void run()
            {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 200);
    }


    //手动清空输入的验证码
    public void clear(){
        // Empties the buffer and all 15 slots without calling the OnInputListener.
        inputBuffer.delete(0, inputBuffer.length());
        inputText = inputBuffer.toString();

        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setText("");
        }
    }

    //设置验证码输入完成
    public interface InputCompleteListener {


    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    //输入内容变化监听
    public interface OnInputListener {
        void onInputListener(String s);
    }

    //设置验证码固定的前7位
    public void setUpNumber(String number){
        if (!TextUtils.isEmpty(number)) {
            // Only an empty buffer or one longer than 7 characters is filled, and lengths 1 to 7
            // are left unchanged. number needs at least 7 characters, otherwise charAt throws a
            // StringIndexOutOfBoundsException.
            if(inputBuffer.length() > 7 || inputBuffer.length() <= 0){
                for (int i = 0; i < 7; i++) {
                    // On an empty buffer, replacing at the end appends, so the 7 characters are
                    // built up one at a time. On a longer buffer, the first 7 characters are
                    // overwritten.
                    inputBuffer.replace(i, i + 1, String.valueOf(number.charAt(i)));
                    textViews[i].setText(String.valueOf(number.charAt(i)));
                }
                inputCount = inputBuffer.length();
            }
        }
    }

    //设置输入的内容
    public void setNumber(String number){
        if (!TextUtils.isEmpty(number)) {
            // Blanks the slots after the new content. number must have 15 characters or fewer: a
            // longer one makes this loop run zero times, and the fill loop below then throws an
            // ArrayIndexOutOfBoundsException at index 15.
            for (int i = 0; i < 15 - number.length(); i++) {
                textViews[number.length() + i].setText("");
            }
            // A fresh buffer replaces the old one without calling the OnInputListener.
            inputBuffer = new StringBuffer();
            inputBuffer.append(number);
            for (int i = 0; i < inputBuffer.length(); i++) {
                textViews[i].setText(String.valueOf(inputBuffer.charAt(i)));
            }
            inputCount = inputBuffer.length();
        }else textViews[0].setText("");

    }

}
