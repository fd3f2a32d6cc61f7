/*
 * Full-width popup whose inflated layout offers two action buttons and a cancel button. The
 * caller's single click listener serves both action buttons, so it must tell them apart by the
 * clicked view. The cancel button and an upward touch release above the dismiss region close the
 * popup through CancelClickListener and DismissTouchListener, which both hold this window.
 */
package com.sylador.creditcard.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.sylador.creditcard.R;

public class CardPopupWindow extends PopupWindow {

    /**
     * Package-visible so DismissTouchListener can look up the dismiss region inside it on each
     * touch.
     */
    View contentView;
    private Button negativeButton, positiveButton, cancelButton;

    public CardPopupWindow(Activity context, View.OnClickListener onClickListener) {
        super(context);
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(
                R.layout.party_change_auth_operation, null);
        negativeButton = (Button) contentView
                .findViewById(R.id.nonconforming_file_button);
        positiveButton = (Button) contentView
                .findViewById(R.id.conforming_file_button);
        cancelButton = (Button) contentView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        // Both action buttons share the caller's listener; only the cancel button has its own
        // handler.
        positiveButton.setOnClickListener(onClickListener);
        negativeButton.setOnClickListener(onClickListener);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupWindowAnimation);
        // 0xb0000000 is an ARGB colour: black at alpha 0xb0, 176 of 255, which dims what lies
        // behind the popup.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        contentView.setOnTouchListener(new DismissTouchListener(this));
    }
}
