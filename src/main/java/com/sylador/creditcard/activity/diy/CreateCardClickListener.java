/*
 * Opens CreateCardChooseActivity from DIYreadActivity; because it does not finish, the reading
 * screen stays on the back stack.
 */
package com.sylador.creditcard.activity.diy;

import android.content.Intent;
import android.view.View;

class CreateCardClickListener implements View.OnClickListener {
    final DIYreadActivity activity;

    CreateCardClickListener(DIYreadActivity dIYreadActivity) {
        this.activity = dIYreadActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, CreateCardChooseActivity.class));
    }
}
