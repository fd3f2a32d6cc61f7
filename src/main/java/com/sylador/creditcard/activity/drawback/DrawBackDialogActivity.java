/*
 * Shows a title-less, dialog-style screen with a single confirm button. onCreate removes the
 * title, inflates the layout and then binds the button to a click listener that was built with
 * this activity at field initialization.
 */
package com.sylador.creditcard.activity.drawback;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

/**
 * @Description: 退税流程简介弹窗
 */
public class DrawBackDialogActivity extends Activity{
	//确认按钮
    private Button confirmButton;
    //按钮点击监听
    private SingleClickListener confirmListener=new DrawBackDialogCloseListener(this);


    //控件绑定
    private void bindViews(){
        confirmButton=(Button)findViewById(R.id.button_confirm_drawbackdialog);
        confirmButton.setOnClickListener(confirmListener);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because the platform throws once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_drawback_dialog);
        bindViews();
    }

}
