/*
 * Turns a tap on one of the five service menu views into a call on the activity's
 * MainClickDispatch. The call names the menu key and passes the permission value that the
 * activity's map holds under that same key.
 */
package com.sylador.creditcard.activity.runcard;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

class RunCardListClickListener extends SingleClickListener {

    final RunCardListActivity activity;

    RunCardListClickListener(RunCardListActivity act) {
        activity = act;
    }
    
    @Override
    public void onSingleClick(View v) {
    	// Ids that are not listed match no case, and the tap is ignored.
    	switch(v.getId()) {
    	case R.id.rc2A0: // 申请新卡
    		activity.clickDispatch.dispatchAction("CSERV_APPLICATION", activity.getPermission("CSERV_APPLICATION"));
    		break;
    	case R.id.rc2A1: // 激活
    		// The activation and progress entries also show the raw permission value as a tip
    		// before they dispatch.
    		MessageUtil.showTip(activity, activity.getPermission("CSERV_ACTIVATION"));
                activity.clickDispatch.dispatchAction("CSERV_ACTIVATION", activity.getPermission("CSERV_ACTIVATION"));
    		break;
            case R.id.rc2A2: // 办卡进度
                MessageUtil.showTip(activity, activity.getPermission("CSERV_PROGRESS"));
                activity.clickDispatch.dispatchAction("CSERV_PROGRESS", activity.getPermission("CSERV_PROGRESS"));
                break;
    	case R.id.rc2A3: // 邮寄信息
    		activity.clickDispatch.dispatchAction("QUERY_CARD_POST_INFO", activity.getPermission("QUERY_CARD_POST_INFO"));
    		break;
        case R.id.rc2A6: // DIY申请
            activity.clickDispatch.dispatchAction("CSERV_DIYAPPLY", activity.getPermission("CSERV_DIYAPPLY"));
        break;
    	}
    }

}
