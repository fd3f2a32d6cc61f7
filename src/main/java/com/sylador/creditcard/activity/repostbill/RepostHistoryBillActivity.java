/*
 * Shows the message from the RepostHistoryBillResponse passed under "resp", then leads back to the
 * home screen. onCreate sets the title bar, reads the message and then binds it to the text view,
 * so readIntentData must run before bindViews.
 */
package com.sylador.creditcard.activity.repostbill;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.response.RepostHistoryBillResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.SingleClickListener;

public class RepostHistoryBillActivity extends BaseActivity
{
  private TextView billInfoView;
  private String billInfo;
  private Button confirmButton;
  private SingleClickListener confirmClickListener = new RepostHistoryClickListener(this);

  private void readIntentData()
  {
    this.billInfo = ((RepostHistoryBillResponse)getIntent().getSerializableExtra("resp")).getMsg();
  }

  @Override
  public void onActionClick()
  {
    // The title bar action and the confirm button both go through onBackPressed.
    onBackPressed();
  }

  @Override
  public void onBackPressed()
  {
    Intent intent = new Intent(this, HomeAcitvity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    inflateContent(R.layout.activity_repost_history_bill);
    initViews();
    readIntentData();
    bindViews();
  }

  private void initViews()
  {
    showStatusMessage(31, "补寄账单");
    showActionButton(21);
  }

  private void bindViews()
  {
    this.billInfoView = ((TextView)findViewById(R.id.bill_info_view));
    this.confirmButton = ((Button)findViewById(R.id.confirm_button));
    this.billInfoView.setText(this.billInfo);
    this.confirmButton.setOnClickListener(this.confirmClickListener);
  }
}
