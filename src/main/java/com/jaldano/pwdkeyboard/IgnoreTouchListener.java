/*
 * Touch listener that consumes every touch on the view it is attached to, so that view's own touch
 * handling never runs.
 */
package com.jaldano.pwdkeyboard;

import android.view.MotionEvent;
import android.view.View;

class IgnoreTouchListener implements View.OnTouchListener
{
    final PasswordEditText passwordEditText;

    IgnoreTouchListener(PasswordEditText passwordEditText) {
        this.passwordEditText = passwordEditText;
    }

    // 忽略EditText的点击事件
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
