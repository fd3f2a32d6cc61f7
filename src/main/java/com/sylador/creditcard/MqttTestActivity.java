/*
 * Shows a card statement under up to three tabs keyed by the org codes A, B and C found in the
 * OrgBillResponse in the launching intent. onCreate's steps depend on their order: initToolbar
 * creates the dialog factory, and readIntentData sets the tab flags and initial code. findTabViews
 * binds the views that bindTabClicks and the styling code use, and showInitialFragment then shows
 * a ResultListFragment carrying the response. requestDetail, showFragment, updateTabStyles and
 * showMessageDialog are package-private. They can be reached from the TabClickListener,
 * PageResponseCallback and DismissClickListener objects, which are given this activity.
 */
package com.sylador.creditcard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.CardStatementQuery;
import com.sylador.creditcard.response.OrgBillResponse;
import com.sylador.creditcard.billing.ResultListFragment;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.SingleClickListener;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;

import java.util.List;
import java.util.Map;

public class MqttTestActivity extends BaseActivity {

    private String cardNumber;
    private String statementDate;
    private TextView tabRmbView;
    private TextView tabMyView;
    private TextView tabOyView;
    private FrameLayout fragmentContainer;
    private boolean hasRmb = false;  //人民币标志
    private boolean hasMy = false;  //美元标志
    private boolean hasOy = false;  //欧元标志
    private Fragment currentFragment;
    private List<Map> detailList;
    private List<Map> orgList;
    /**
     * Org code from the response naming the first tab shown; any value other than A, B or C maps
     * to index 0.
     */
    private String tabType;
    /**
     * Holds the whole response under "resp" and becomes the arguments of the first fragment.
     */
    private Bundle responseBundle;


    //按钮点击响应
    private SingleClickListener tabClickListener = new TabClickListener(this);

    //显示不同币种账单请求
    void requestDetail(final String t) {
        // t is the org code both sent with the query and passed to the callback.
        showLoadingDialog();
        CardStatementQuery request = new CardStatementQuery(cardNumber, statementDate, t);
        request.sendAsync(this, new PageResponseCallback(this, t));
    }

    //切换显示的fragment
    void showFragment(Fragment fragment) {
        // Replaces whatever is in fragment_container; currentFragment tracks the last fragment
        // shown.
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    //设置点击前后样式
    void updateTabStyles(String tab) {
        // The selected tab gets textAmount and the background variant ending in b. Every other tab
        // gets colorPrimary if its flag is set, else gary_47. Index 0 matches no case and leaves
        // the styles unchanged.
        switch (tabTypeToIndex(tab)) {
            case 1:
                tabRmbView.setTextColor(getResources().getColor(R.color.textAmount));
                tabRmbView.setBackgroundResource(R.drawable.bg_amount_lb);
                tabMyView.setTextColor(hasMy ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.gary_47));
                tabMyView.setBackgroundResource(R.drawable.bg_amount_m);
                tabOyView.setTextColor(hasOy ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.gary_47));
                tabOyView.setBackgroundResource(R.drawable.bg_amount_r);
                break;
            case 2:
                tabRmbView.setTextColor(hasRmb ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.gary_47));
                tabRmbView.setBackgroundResource(R.drawable.bg_amount_l);
                tabMyView.setTextColor(getResources().getColor(R.color.textAmount));
                tabMyView.setBackgroundResource(R.drawable.bg_amount_mb);
                tabOyView.setTextColor(hasOy ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.gary_47));
                tabOyView.setBackgroundResource(R.drawable.bg_amount_r);
                break;
            case 3:
                tabRmbView.setTextColor(hasRmb ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.gary_47));
                tabRmbView.setBackgroundResource(R.drawable.bg_amount_l);
                tabMyView.setTextColor(hasMy ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.gary_47));
                tabMyView.setBackgroundResource(R.drawable.bg_amount_m);
                tabOyView.setTextColor(getResources().getColor(R.color.textAmount));
                tabOyView.setBackgroundResource(R.drawable.bg_amount_rb);
                break;

        }
    }

    //初始化币种并绑定
    private void bindTabClicks() {

        // Only tabs whose org appears in the response become clickable, all sharing one listener;
        // the rest keep their layout defaults.
        if (hasRmb) {
            tabRmbView.setClickable(true);
            tabRmbView.setOnClickListener(tabClickListener);
        }
        if (hasMy) {
            tabMyView.setClickable(true);
            tabMyView.setOnClickListener(tabClickListener);
        }
        if (hasOy) {
            tabOyView.setClickable(true);
            tabOyView.setOnClickListener(tabClickListener);
        }
    }

    //绑定控件
    private void findTabViews() {
        tabRmbView = (TextView) findViewById(R.id.tab_rmb);
        tabMyView = (TextView) findViewById(R.id.tab_my);
        tabOyView = (TextView) findViewById(R.id.tab_oy);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);

    }

    //获取响应
    private void readIntentData() {
        // The intent must carry the response under "resp", since its getters are called without a
        // null check. Every org entry needs an ORG_EN value, since it is read with toString().
        Intent intent = getIntent();
        OrgBillResponse response = (OrgBillResponse) intent.getSerializableExtra("resp");
        cardNumber = intent.getStringExtra("card_nbr");
        statementDate = intent.getStringExtra("statementDate");
        detailList = response.getBillList();
        orgList = response.getOrgList();
        tabType = response.getOrg();
        responseBundle = new Bundle();
        responseBundle.putSerializable("resp", response);

        // Each entry whose trimmed ORG_EN is A, B or C sets that flag; repeats change nothing and
        // other codes are ignored.
        for (int i = 0; i < orgList.size(); i++) {
            Map org = orgList.get(i);
            if ("A".equals(org.get("ORG_EN").toString().trim())) {
                hasRmb = true;
            } else if ("B".equals(org.get("ORG_EN").toString().trim())) {
                hasMy = true;
            } else if ("C".equals(org.get("ORG_EN").toString().trim())) {
                hasOy = true;
            }
        }
        MessageUtil.logTagged("ff", "RMB_FLAG" + hasRmb);
        MessageUtil.logTagged("ff", "MY_FLAG" + hasMy);
        MessageUtil.logTagged("ff", "OY_FLAG" + hasOy);
    }

    //初始化工具栏标题
    private void initToolbar() {
        // dialogFactory is created here, so initToolbar must run before any loading or message
        // dialog is shown.
        dialogFactory = new DialogFactory(this);
        showStatusMessage(31, "账单明细");
        showLeftIcon(12);
        showActionButton(21);
    }

    private void showLoadingDialog() {
        // A new loading dialog is built only when none is showing, so repeated requests don't
        // stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
            loadingDialog.show();
        }
    }

    Dialog loadingDialog;
    private DialogFactory dialogFactory;
    Dialog messageDialog;
    private View.OnClickListener dialogListener = new DismissClickListener(this);

    @Override
    public void onLeftIconClick() {
        super.onLeftIconClick();
        onBackPressed();
    }

    @Override
    public void onActionClick() {
        super.onActionClick();
        Intent intent = new Intent(MqttTestActivity.this, HomeAcitvity.class);
        // With CLEAR_TOP, if HomeAcitvity is already in the task, the activities above it, this
        // one included, are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    //消息弹出框
    void showMessageDialog(String title, String content) {
        // A pending loading dialog is dismissed first so the message replaces it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        messageDialog = dialogFactory.createConfirmDialog(
                2, true, title,
                content, dialogListener);
        messageDialog.show();
    }

    //转换币种
    int tabTypeToIndex(String tab) {
        // A gives 1, B gives 2 and C gives 3; null or any other value gives 0.
        int index = 0;
        if ("A".equals(tab)) {
            index = 1;
        } else if ("B".equals(tab)) {
            index = 2;
        } else if ("C".equals(tab)) {
            index = 3;
        }
        return index;
    }

    //选择币种
    Fragment createTabFragment(int index) {
        ResultListFragment fragment;
        // Every case builds the same ResultListFragment. Cases 2 and 3 also turn that tab's text
        // black, which needs findTabViews to have run first. In showInitialFragment,
        // updateTabStyles runs right after and sets that color again.
        switch (index) {
            case 1:
                fragment = new ResultListFragment(this);
                break;
            case 2:
                MqttTestActivity.this.tabMyView.setTextColor(getResources().getColor(android.R.color.black));
                fragment = new ResultListFragment(this);
                break;
            case 3:
                MqttTestActivity.this.tabOyView.setTextColor(getResources().getColor(android.R.color.black));
                fragment = new ResultListFragment(this);
                break;
            default:
                fragment = new ResultListFragment(this);
                break;
        }
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //指定body中会用到的布局
        inflateContent(R.layout.activity_mqtt_test);

        initToolbar();
        readIntentData();
        findTabViews();
        bindTabClicks();
        showInitialFragment();
    }

    private void showInitialFragment() {
        // currentFragment is null on a fresh create, so the first fragment and tab styles come
        // from the response's org code. The response bundle is then set as its arguments before it
        // is shown.
        if (currentFragment == null) {
            currentFragment = createTabFragment(tabTypeToIndex(tabType));
            updateTabStyles(tabType);
        }
        currentFragment.setArguments(responseBundle);
        showFragment(currentFragment);
    }
}
