/*
 * Button listener for the fragment's prompt dialog that only dismisses it. showPrompt creates the
 * dialog with this listener.
 */
package com.sylador.creditcard.activity.diy.home;

import android.view.View;

/**
 * 提示弹出窗点击事件监听器
 * 
 * 
 */
class PromptDismissListener implements View.OnClickListener {
    final DiyHomeFragment fragment;

    PromptDismissListener(DiyHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.promptDialog.dismiss();
    }
}
