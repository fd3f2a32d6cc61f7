/*
 * A password field that never opens the system keyboard and instead shows a popup at the bottom of
 * the screen, holding its own key grid and a separate input field. Each constructor runs init,
 * which inflates the popup, attaches a randomly chosen key layout and blocks soft input. Lifting a
 * finger on the field calls showKeyboard, which picks a fresh layout and shows the popup. onKey
 * edits the popup's field, and the confirm key copies that text into this field and closes the
 * popup. The Context must be an Activity, because several steps cast it to one.
 */
package com.jaldano.pwdkeyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

/**
 * 可以显示自定义密码键盘的密码输入框
 */

public class PasswordEditText extends EditText implements
        KeyboardView.OnKeyboardActionListener, View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Used for inflation, resources and the Activity casts in disableSystemKeyboard and
     * showKeyboard.
     */
    private Context context;
    //键盘菜单
    private KeyboardView keyboardView;
    private Button hideKeyButton;
    private View popupView;
    private PopupWindow popupWindow;

    /**
     * Keys type into this popup field, and this view only receives the text when the confirm key
     * is pressed.
     */
    private EditText keyboardEditText;

    // layout id
    private static int[] keyboardLayouts = {
            R$layout.keycontent,
            R$layout.keycontent_a,
            R$layout.keycontent_b,
            R$layout.keycontent_c,
    };

    /**
     * Clears any length limit on the popup field when no maxLength attribute is given.
     */
    private static final InputFilter[] emptyFilters = new InputFilter[0];

    public PasswordEditText(Context context) {
        super(context);
        this.context = context;

        init(null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void initPopup(AttributeSet attrs) {
        popupView = LayoutInflater.from(context).inflate(R$layout.pop_keyboard, null);
        keyboardEditText = (EditText)popupView.findViewById(R$id.et_keypwd);
        if(attrs != null) {
            // Reads android:maxLength as an int, with -1 meaning it is absent; for example
            // maxLength="6" installs LengthFilter(6), so the popup field holds at most six
            // characters.
            int maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", -1);
            // The hint is copied once, at construction, so later setHint calls on this view do not
            // reach the popup field.
            keyboardEditText.setHint(this.getHint());
            if (maxLength >= 0) {
                keyboardEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            } else {
                keyboardEditText.setFilters(emptyFilters);
            }
        }
        // Swallows touches on the popup field, so its own touch handling never runs and its text
        // only changes through onKey.
        keyboardEditText.setOnTouchListener(new IgnoreTouchListener(this));
        hideKeyButton = (Button)popupView.findViewById(R$id.btn_hidekey);
        // A press is routed through onClick, which dismisses the popup.
        hideKeyButton.setOnClickListener(this);
        // init popup
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it, which also triggers onDismiss.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R$style.AnimBottom);
        popupWindow.setFocusable(true);
        // Each dismissal (hide button, confirm key or outside tap) clears the popup field, so
        // typed characters don't linger.
        popupWindow.setOnDismissListener(this);
    }

    /**
     * Blocks soft input for the Activity window and, through a reflective call, for both fields;
     * if the lookup or the call throws, the exception is printed and only the window mode stays in
     * effect.
     */
    private void disableSystemKeyboard() {
        ((Activity)context).getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // keep the system keyboard from showing when either field gains focus
        try {
            Method setShowSoftInputOnFocus = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(this, false);
            setShowSoftInputOnFocus.invoke(keyboardEditText, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after initPopup, because it looks the keyboard view up inside popupView.
     */
    private void initKeyboard() {
        // init popup window keyboard
        keyboardView = (KeyboardView) popupView.findViewById(R$id.keyboard_view);
        // Math.random() is in [0,1), so scaling by the four layouts and truncating gives an index
        // from 0 to 3; for example 0.73 gives 2.92, which is index 2, keycontent_b.
        int rdm = (int)(Math.random() * keyboardLayouts.length);
        keyboardView.setKeyboard(new Keyboard(context, keyboardLayouts[rdm]));
        keyboardView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
    }

    /**
     * Focus is requested first so that getCurrentFocus returns this view, whose window token is
     * then used to hide the system keyboard.
     */
    public void showKeyboard() {
        requestFocus();
        // layout id 随机
        int rdm = (int)(Math.random() * keyboardLayouts.length);
        // A new layout is drawn on every show, so the key arrangement can change between openings.
        keyboardView.setKeyboard(new Keyboard(context, keyboardLayouts[rdm]));
        // hide system keyboard
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(((Activity)context).getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        // show keyboard popup
        popupWindow.showAtLocation(((Activity)context).findViewById(android.R.id.content).getRootView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Order matters: initKeyboard needs popupView from initPopup, and disableSystemKeyboard needs
     * keyboardEditText.
     */
    public void init(AttributeSet attrs) {
        initPopup(attrs);
        initKeyboard();
        disableSystemKeyboard();
    }

    public void hidePopup() {
        popupWindow.dismiss();
    }

    public EditText getKeyboardEditText() {
        return  this.keyboardEditText;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R$id.btn_hidekey) {
            this.hidePopup();
        }
    }

    @Override
    public void onDismiss() {
        keyboardEditText.setText("");
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable editable = keyboardEditText.getText();
        int start = keyboardEditText.getSelectionStart();
        switch (primaryCode) {
            // -4 is Keyboard.KEYCODE_DONE; the text is copied before hidePopup because the
            // dismissal clears the popup field.
            case -4: {
                //确定输入
                // save input
                setText(keyboardEditText.getText().toString());
                hidePopup();
                break;
            }
            // -5 is Keyboard.KEYCODE_DELETE and removes the character before the cursor: with
            // "abc" and the cursor at 3, delete(2, 3) leaves "ab".
            case -5:
                // 删除键
                if (editable != null && editable.length() > 0) {
                    editable.delete(start - 1, start);
                }
                break;
            // Any other code is treated as a character and appended at the end of the text,
            // whatever the cursor position; code 97 appends "a".
            default:
                // 输入键
                editable.append(Character.toString((char)primaryCode));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP opens the keyboard, so one press-and-release opens it once; returning
        // true consumes every event, so EditText's own touch handling never runs.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                this.showKeyboard();
                break;
        }
        return true;
    }

    /**
     * This callback and the ones after it satisfy the interface and have no effect; only onKey
     * changes text.
     */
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
