/*
 * Hosts a chain of fragments in the R.id.content container, starting with an IdCardFragment and
 * moving on whenever switchFragment is called. Each switch replaces the shown fragment, optionally
 * with a slide animation and a back-stack entry, and stores the caller's action code in pageType.
 * The back key and the left title icon both check pageType: code 2 finishes the whole activity,
 * and any other code falls through to the default back handling, which pops the fragment back
 * stack. The action button returns to HomeAcitvity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.sylador.creditcard.activity.process;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.billing.IdCardFragment;
import com.sylador.creditcard.system.BaseActivity;

public class ProcessActivity extends BaseActivity {

    private Fragment currentFragment;

    /**
     * Packs the caller's bundle under the "data" extra and starts the activity from the given
     * context.
     */
    public static void start(Context context, Bundle data) {
        Intent intent = new Intent(context, ProcessActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * The same slide pair is passed for enter, exit, pop-enter and pop-exit, so going back also
     * slides in from the right.
     */
    private FragmentTransaction beginTransaction(boolean animation) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animation) {
            transaction.setCustomAnimations(R.anim.bank_slide_in_right, R.anim.bank_slide_out_left, R.anim.bank_slide_in_right, R.anim.bank_slide_out_left);
        }
        return transaction;
    }

    private void showInitialFragment() {
        FragmentTransaction transaction = beginTransaction(false);
        // Uses add rather than replace because the container is still empty; this runs only on a
        // fresh start.
        transaction.add(R.id.content, currentFragment);
        transaction.commit();
    }

    /**
     * The action code is recorded before the transaction, so it decides how the next back press
     * behaves. When addToStack is false, the replaced fragment cannot be brought back with the
     * back key.
     */
    public void switchFragment(Fragment toFragment, int action, boolean anim, boolean addToStack) {
        pageType = action;
        currentFragment = toFragment;

        // 将事务加入堆栈，按返回键之后，从堆栈中取出事务在操作
        FragmentTransaction transaction = beginTransaction(anim);
        transaction.replace(R.id.content, currentFragment);

        if(addToStack){
            transaction.addToBackStack((String) null);
        }

        transaction.commit();
    }

    @Override
    public void onLeftIconClick() {
        onBackPressed();
    }

    @Override
    public void onActionClick() {
        Intent intent = new Intent(this, HomeAcitvity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void initViews() {

    }

    /**
     * Action code of the last switch, 0 on a fresh start. It is not written to the saved state, so
     * after a restore it keeps the field default of 0.
     */
    public int pageType;

    @Override
    public void onBackPressed() {
        if (2 == pageType) {                                            // 类型为2时直接执行activity退出
            finish();
        } else {
            super.onBackPressed();                                      // 否则执行fragment退栈(从堆栈中移除事务)
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_process);
        // On restore the fragment manager has brought back the shown fragment, so it is looked up
        // in R.id.content instead of being created again.
        if (savedInstanceState == null) {
            pageType = 0;
            currentFragment = new IdCardFragment(this);
        } else {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        }
        initViews();
        // Skipped on restore because the fragment manager re-attaches the saved fragment itself;
        // adding it again would put a second copy in the container.
        if (savedInstanceState == null) {
            showInitialFragment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
