package com.jaldano.pwdkeyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * ID-number field with its own popup keyboard (digits and X, layout keycontent_id), the sibling
 * of PasswordEditText. The keys type straight into the field given to setIDEditText (callers
 * pass the field itself); until then the keyboard types nowhere. The system keyboard stays
 * hidden.
 */
public class IDEditText extends EditText implements
        KeyboardView.OnKeyboardActionListener, View.OnClickListener {

    /**
     * Cast to Activity when the keyboard opens, so this view must be created with an Activity
     * context.
     */
    private Context context;
    private IDEditText targetEditText;
    private View popupView;
    private KeyboardView keyboardView;
    private Button hideKeyButton;
    private PopupWindow popupWindow;

    public IDEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public IDEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public IDEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        popupView = LayoutInflater.from(context).inflate(R$layout.pop_keyboard_id, null);
        keyboardView = (KeyboardView) popupView.findViewById(R$id.keyboard_view_id);
        keyboardView.setKeyboard(new Keyboard(context, R$layout.keycontent_id));
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        hideKeyButton = (Button) popupView.findViewById(R$id.btn_hidekey_id);
        hideKeyButton.setOnClickListener(this);
        // Not focusable, so the field keeps the focus and its cursor while the keys are used.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R$style.AnimBottom);
        setShowSoftInputOnFocus(false);
    }

    /** Makes the keyboard type into editText. */
    public void setIDEditText(IDEditText editText) {
        this.targetEditText = editText;
    }

    public void showKeyboard() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(((Activity) context).findViewById(android.R.id.content).getRootView(),
                    Gravity.BOTTOM, 0, 0);
        }
    }

    public void hidePopup() {
        popupWindow.dismiss();
    }

    @Override
    protected void onDetachedFromWindow() {
        hidePopup();
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R$id.btn_hidekey_id) {
            hidePopup();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The cursor moves as in any field; lifting the finger opens the keyboard.
        boolean handled = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showKeyboard();
        }
        return handled;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (targetEditText == null) {
            return;
        }
        Editable editable = targetEditText.getText();
        int start = Math.max(targetEditText.getSelectionStart(), 0);
        int end = Math.max(targetEditText.getSelectionEnd(), 0);
        switch (primaryCode) {
            case Keyboard.KEYCODE_DONE:
                hidePopup();
                break;
            case Keyboard.KEYCODE_DELETE:
                if (start != end) {
                    editable.delete(Math.min(start, end), Math.max(start, end));
                } else if (start > 0) {
                    editable.delete(start - 1, start);
                }
                break;
            default:
                // Replaces a selection, else inserts at the cursor; the field's filters still apply.
                editable.replace(Math.min(start, end), Math.max(start, end),
                        Character.toString((char) primaryCode));
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeUp() {
    }
}
