/*
 * Hosts one of two fragments in a single content area and picks it from the int that start() puts
 * under "pageType": 0 shows the online application fragment and 1 shows the activation list.
 * onCreate reads that extra before anything else. It then adds a fragment only on a fresh launch,
 * because after a restore the fragment manager brings the earlier one back by itself. The
 * title-bar callbacks either go back or return to the home screen.
 */
package com.sylador.creditcard.activity.runcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.billing.HotlineFragment;
import com.sylador.creditcard.billing.OnlineApplyFragment;
import com.sylador.creditcard.system.BaseActivity;

/*
 * 在线办卡和激活列表
 */
public class RunCardChildrenActivity extends BaseActivity {

    // 当前页类型（0：在线办卡，1：激活列表）
    public int pageType;

    /**
     * Any int is accepted here, but showContent maps only 0 and 1 to a fragment.
     */
    public static void start(Context context, int type) {
		Intent intent = new Intent(context, RunCardChildrenActivity.class);
		intent.putExtra("pageType", type);
		context.startActivity(intent);
	}

    private Fragment currentFragment;

    //------------------------------------------------------------

    @Override
    public void onLeftIconClick() {
        onBackPressed();
    }

    @Override
    public void onActionClick() {
        Intent intent = new Intent(this, HomeAcitvity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing home screen in the
        // task and brings that screen forward instead of starting a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    //----------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflateContent(R.layout.activity_runcardchildren);
        initViews();
        // On a fresh start the container is still empty. After recreation, super.onCreate has
        // already restored the earlier fragment, so adding one here would stack a second copy.
        if (savedInstanceState==null) {
        	showContent();
        } else { // 被清理后重建
        	 currentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "curContent");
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

    /** 开启Fragment事务 */
	private FragmentTransaction beginFragmentTransaction(boolean isAnimate) {
		FragmentTransaction bt = getSupportFragmentManager().beginTransaction();
		if (isAnimate) {
			// The four animations serve as enter, exit, pop-enter and pop-exit, so moving forward
			// and moving back slide the same way.
			bt.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out,
					R.anim.push_left_in, R.anim.push_left_out);
		}
		return bt;
	}

    /** 获取界面参数数据 */
    private void initViews() {
    	pageType = getIntent().getIntExtra("pageType", 0);
    }

    /** 显示初始 Fragment */
    private void showContent() {
        switch (pageType) {
			case 0: // 在线申请
				currentFragment = new OnlineApplyFragment(this);
				break;
			case 1: // 激活列表
                currentFragment = new HotlineFragment(this);
				break;
		}

        // The first fragment is added without animation, so the page appears at once.
        FragmentTransaction bt = beginFragmentTransaction(false);
        bt.add(R.id.content, currentFragment);
        bt.commit();
    }

}
