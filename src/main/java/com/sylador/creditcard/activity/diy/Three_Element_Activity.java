/*
 * Asks for the applicant's name, ID number and phone, then sends a card-application request that
 * also carries image data saved earlier in the shared OptionCodeTable.formData map. onCreate
 * inflates the layout, creates the dialog factory and keeps the launching intent, then initViews
 * binds the views and attaches the listeners. One click handler serves the four option texts and
 * the submit button. submitVerification validates the name and ID, shows a loading dialog and
 * sends the request with a callback; showResultDialog swaps the loading dialog for a confirm
 * dialog.
 */
package com.sylador.creditcard.activity.diy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.DiyApplyCardRequest;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;
import com.jaldano.pwdkeyboard.IDEditText;

public class Three_Element_Activity extends BaseActivity
{
  private TextView firstOptionText;
  private TextView secondOptionText;
  private TextView thirdOptionText;
  private TextView fourthOptionText;
  /**
   * Kept from onCreate so that submitVerification can read its "flag" extra.
   */
  private Intent launchIntent;
  EditText nameEdit;
  IDEditText idNoEdit;
  EditText phoneEdit;
  private RadioGroup cardTypeGroup;
  CheckBox agreeCheckBox;
  Button submitButton;
  TableRow certRow;
  Dialog loadingDialog;
  private DialogFactory dialogFactory;
  Dialog resultDialog;

  private View.OnClickListener dialogClickListener = new ThreeElementCloseClickListener(this);
  private SingleClickListener requestListener = new ThreeElementClickHandler(this);

  /**
   * Dismisses loadingDialog first, so a loading dialog must already exist; while the field is null
   * this throws NullPointerException.
   */
  void showResultDialog(String title, String message)
  {
    loadingDialog.dismiss();
    resultDialog = dialogFactory.createConfirmDialog(2, true, title, message, dialogClickListener);
    resultDialog.show();
  }

  /**
   * Creates a dialog only when none is showing, so repeated taps do not stack loading dialogs.
   */
  private void showLoadingDialog()
  {
    if (loadingDialog == null || !loadingDialog.isShowing())
    {
      loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
      loadingDialog.show();
    }
  }

  @Override
  public void onLeftIconClick()
  {
    finish();
  }

  @Override
  public void onActionClick()
  {
    super.onActionClick();
    Intent intent = new Intent(this, HomeAcitvity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  /**
   * Uses the same requestListener for all four option texts and for the submit button, so it must
   * tell the clicked views apart itself.
   */
  public void initViews()
  {
    showLeftIcon(12);
    showStatusMessage(31, "DIY办卡");
    showActionButton(21);
    nameEdit = (EditText) findViewById(R.id.diy_real_nameEdit);
    idNoEdit = (IDEditText) findViewById(R.id.diy_real_idNoEdit);
    idNoEdit.setIDEditText(idNoEdit);
    agreeCheckBox = (CheckBox) findViewById(R.id.diy_real_agreeCheckBox);

    firstOptionText = (TextView) findViewById(R.id.first_options);
    firstOptionText.setOnClickListener(requestListener);
    secondOptionText = (TextView) findViewById(R.id.second_options);
    secondOptionText.setOnClickListener(requestListener);
    thirdOptionText = (TextView) findViewById(R.id.third_options);
    thirdOptionText.setOnClickListener(requestListener);
    fourthOptionText = (TextView) findViewById(R.id.fourth_options);
    fourthOptionText.setOnClickListener(requestListener);

    this.phoneEdit = ((EditText) findViewById(R.id.diy_real_phoneEdit));
    certRow = (TableRow) findViewById(R.id.diy_real_certRow);
    cardTypeGroup = (RadioGroup) findViewById(R.id.diy_real_cardTypeGroup);
    cardTypeGroup.setOnCheckedChangeListener(new ThreeElementRadioListener(this));
    submitButton = (Button) findViewById(R.id.diy_real_submitButton);
    submitButton.setOnClickListener(requestListener);

    agreeCheckBox.setOnCheckedChangeListener(new ThreeElementCheckedListener(this));
  }

  public void submitVerification()
  {
    String oriPic;
    String iSOwn;
    String IMGFEEFLAG;
    // A name must be 1 to 40 characters long. The longer-name toast quotes its own number,
    // separate from this check.
    if ((nameEdit.getText().toString().length() == 0)
        || (nameEdit.getText().toString().length() > 40))
    {
      if (nameEdit.getText().toString().length() == 0)
        MessageUtil.showToast(this, "姓名不能为空，请重新输入");
      else
        MessageUtil.showToast(this, "姓名的长度不能大于38个字符，请重新输入");
    }
    else if ((idNoEdit.getText().toString().length() == 0)
        || (idNoEdit.getText().toString().length() < 18))
    {  
      if (idNoEdit.getText().toString().length() == 0)
        MessageUtil.showToast(this, "证件号码不能为空，请重新输入");
      else
        MessageUtil.showToast(this, "证件号码的长度不能小于18个字符，请重新输入");
    }
    else
    {
      // Both branches read the same three map keys. getStringExtra returns null when there is no
      // "flag" extra, and equals then throws, so the launching intent must carry it; UploadTask
      // sets "0".
      if (launchIntent.getStringExtra("flag").equals("0"))
      {
        oriPic = OptionCodeTable.lookupFormValue("IMGFILENAME");
        IMGFEEFLAG = OptionCodeTable.lookupFormValue("IMGFEEFLAG");
        iSOwn = OptionCodeTable.lookupFormValue("isown");
      } 
      else
      {
        oriPic = OptionCodeTable.lookupFormValue("IMGFILENAME");
        IMGFEEFLAG = OptionCodeTable.lookupFormValue("IMGFEEFLAG");
        iSOwn = OptionCodeTable.lookupFormValue("isown");
      }
      showLoadingDialog();
      // Concatenating with "" turns the Editable text into a String. "A" is passed as a constant
      // between the image name and the fee flag.
      new DiyApplyCardRequest(OptionCodeTable.lookupFormValue("REQ"), 
          oriPic, "A", 
          IMGFEEFLAG, ""+this.nameEdit.getText(),
          ""+this.idNoEdit.getText(), iSOwn).sendAsync(this, new ThreeElementCallback(this));
    }
  }

  /**
   * The layout is inflated before initViews looks up its views, and launchIntent is captured
   * before any submit can read it.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    inflateContent(R.layout.diy_real_name_layout);
    dialogFactory = new DialogFactory(this);
    this.launchIntent = getIntent();
    initViews();
  }
}
