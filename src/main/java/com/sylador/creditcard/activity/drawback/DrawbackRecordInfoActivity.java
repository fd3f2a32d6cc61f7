/*
 * Shows the details of one refund record taken from the response in the launching intent: a masked
 * card number, an application number, a text value, a status label and an image grid. onCreate
 * sets up the title bar, copies the response into fields, looks up the views and then binds them,
 * in that order. bindData maps a two-digit status code to a fixed label and adds the rejection
 * reason for one of the codes. The contact area and the reason text share one click listener, and
 * the title action starts home with CLEAR_TOP.
 */
package com.sylador.creditcard.activity.drawback;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.response.CardStatusResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.adapter.TokenImageAdapter;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;
import com.sylador.creditcard.view.MyGridView;

import java.util.List;
import java.util.Map;

/**
 * @Description: 退税结果信息页面
 */
public class DrawbackRecordInfoActivity extends BaseActivity {
    // 弹窗
    Dialog dialogHolder;


    //信息状态图片列表
    private MyGridView gridView;
    //退税总额
    private TextView amountText;
    //记录编号
    private TextView cardNoText;
    //记录状态
    private TextView statusText;
    //退款时间
    private TextView dateText;
    //拒绝详情
    private TextView reasonText;
    //联系信息
    private LinearLayout contactLayout;

    //订单编号
    private String orderNo;
    //退税金额
    private String amount;
    //退税状态
    private String status;
    //退税时间
    private String date;
    //驳回原因
    private String reason;

    //状态判断图片显示列表
    private List<Map> itemList;
    /**
     * Package-private, so same-package listener classes can read it.
     */
    String servicePhone = "4000000000";
    //结果提示文字显示监听
    private SingleClickListener infoClickListener = new DrawbackRecordInfoClickListener(this);

    private View.OnClickListener infoViewClickListener = new DrawbackRecordInfoCloseListener(this);

    private DialogFactory dialogFactory;

    //初始化数据
    private void initViews() {
        Intent intent = getIntent();

        //初始化接收申请记录查询记录
        CardStatusResponse resp = (CardStatusResponse) intent.getSerializableExtra("resp");
        // The field names do not follow the getters: orderNo gets getCardNbr, amount gets
        // getCusApplyNo, reason gets getStatusDesc, and date gets getPostAddress. A missing "resp"
        // extra throws NullPointerException here.
        orderNo = resp.getCardNbr();
        amount = resp.getCusApplyNo();
        status = resp.getStatus();
        reason = resp.getStatusDesc();
        date = resp.getPostAddress();
        itemList = resp.getMapList();
    }

    //绑定数据
    private void bindData() {
        // Bind UI with date
        amountText.setText(AppUtils.maskCardNumber(orderNo));
        cardNoText.setText(amount);
        dateText.setText(date);
        // Putting the literal first avoids a NullPointerException when status is null. Only codes
        // 02, 03, 01, 07, 08 and 12 set a label; any other value leaves the text from the layout.
        // Code 01 marks a rejection and wraps the reason in full-width parentheses, so a reason of
        // "X" shows as the label followed by （X）.
        if ("02".equals(status)) {
            statusText.setText("已提交待受理");
        } else if ("03".equals(status)) {
            statusText.setText("订单处理中");
        } else if ("01".equals(status)) {
            statusText.setText("受理驳回（" + reason + "）");
        } else if ("07".equals(status)) {
            statusText.setText("已核单待付款");
        } else if ("08".equals(status)) {
            statusText.setText("已付款");
        } else if ("12".equals(status)) {
            statusText.setText("终止");
        }
        //加载显示图片列表
        gridView.setAdapter(new TokenImageAdapter(itemList, this));

    }

    //绑定控件
    private void bindViews() {
        //图片列表
        gridView = (MyGridView) findViewById(R.id.grid_drawback_record_info);
        // A transparent selector removes the default pressed highlight on grid cells.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        //退税金额
        amountText = (TextView) findViewById(R.id.text_drawback_record_amount);
        //退税编号
        cardNoText = (TextView) findViewById(R.id.text_drawback_record_cardno);

        //退税状态
        statusText = (TextView) findViewById(R.id.text_drawback_record_status4);
        //退税日期
        dateText = (TextView) findViewById(R.id.text_drawback_record_date);
        //联系我们
        contactLayout = (LinearLayout) findViewById(R.id.container_drawback_record_contact);

        //状态提示框
        reasonText = (TextView) findViewById(R.id.text_drawback_record_reason);

        // The contact area and the reason text share one listener instance, so it has to tell them
        // apart by the clicked view.
        contactLayout.setOnClickListener(infoClickListener);
        reasonText.setOnClickListener(infoClickListener);
    }

    private void setupTitleBar() {
        dialogFactory = new DialogFactory(this);

        showStatusMessage(31, "订单详情");
        showActionButton(21);
        showLeftIcon(12);
    }

    @Override
    public void onLeftIconClick() {
        super.onLeftIconClick();
        onBackPressed();
    }

    @Override
    public void onActionClick() {
        super.onActionClick();
        Intent intent = new Intent(DrawbackRecordInfoActivity.this, HomeAcitvity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_drawback_record_info);
        // setupTitleBar creates dialogFactory, and initViews must come before bindData because
        // bindData reads the fields that initViews sets.
        setupTitleBar();
        initViews();
        bindViews();
        bindData();
    }

}
