/*
 * Dialog with the CustomProgressDialog style whose content is the dialog layout, set in onCreate.
 * ImageLoadTask shows it while a download runs.
 */
package com.sylador.creditcard.activity.drawback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.sylador.creditcard.R;

public class ImageShowDialog extends Dialog {

	public ImageShowDialog(Context context) {
		super(context, R.style.CustomProgressDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog);
	}
}
