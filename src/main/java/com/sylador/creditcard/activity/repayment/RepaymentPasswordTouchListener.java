/*
 * On each touch of the password field, copies the field's text into its keyboard edit text and
 * puts both cursors after the trimmed text, so typing resumes at the end.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.MotionEvent;
import android.view.View;

class RepaymentPasswordTouchListener
  implements View.OnTouchListener
{
  final RepaymentInfoActivity activity;
  
  RepaymentPasswordTouchListener(RepaymentInfoActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean onTouch(View v, MotionEvent event)
  {
    if (!"".equals(this.activity.passwordInput.getText().toString().trim()))
    {
      // For "12 " the trimmed length is 2, so the cursor lands before the trailing space.
      this.activity.passwordInput.setSelection(this.activity.passwordInput.getText().toString().trim().length());
      this.activity.passwordInput.getKeyboardEditText().setText(this.activity.passwordInput.getText().toString());
      this.activity.passwordInput.getKeyboardEditText().setSelection(this.activity.passwordInput.getText().toString().trim().length());
    }
    // Returning false leaves the touch unconsumed, so the field still handles it as usual.
    return false;
  }
}
