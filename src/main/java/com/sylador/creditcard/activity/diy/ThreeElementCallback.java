/*
 * Handles the identity-check reply for Three_Element_Activity, storing the body's "Result" in the
 * form and branching on it. "1" copies the entered name, ID number and phone plus the server's
 * flags into OptionCodeTable.formData and opens DIYreadActivity. "-1" and "0" show the server's
 * Message in a result dialog, and a failed request shows the head's return message instead.
 */
package com.sylador.creditcard.activity.diy;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.response.SerialBodyMapResponse;
import com.sylador.creditcard.util.MessageUtil;

import java.util.Map;

class ThreeElementCallback implements ResponseCallback {
    final Three_Element_Activity activity;

    ThreeElementCallback(Three_Element_Activity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        Map body = ((SerialBodyMapResponse) response).getBody();
        // "Result" must be present in the body, or toString throws.
        OptionCodeTable.formData.put("Result", body.get("Result").toString());
        if (body.get("Result").toString().equals("1")) {
            Intent intent = new Intent(this.activity, DIYreadActivity.class);
            MessageUtil.logTagged("qq", "" + this.activity.nameEdit.getText());
            // The phone field is stored under "recommend"; for existing customers the applicant's
            // mobileCode comes from the server below.
            OptionCodeTable.formData.put("recommend", this.activity.phoneEdit.getText().toString());
            OptionCodeTable.formData.put("nameCn", "" + this.activity.nameEdit.getText());
            OptionCodeTable.formData.put("idNo", "" + this.activity.idNoEdit.getText());
            // The ID type is fixed to "A" on this path and paired with the typed ID number.
            OptionCodeTable.formData.put("idType", "A");
            // These server values are stored without toString, so later readers get whatever type
            // the body holds; NextStepClickListener calls toString on CustomerFlag.
            OptionCodeTable.formData.put("CustomerFlag", body.get("CustomerFlag"));
            OptionCodeTable.formData.put("isown", body.get("isown"));
            OptionCodeTable.formData.put("pic_id", body.get("pic_id"));
            // Only existing customers (CustomerFlag "1") get their stored profile copied into
            // formData, so later screens can read it from there. CustomerFlag must be present, or
            // equals throws.
            if (body.get("CustomerFlag").equals("1")) {
                MessageUtil.showTip(this.activity, "我是老客户");
                // GetCardFlag comes from the server here; NextStepClickListener later maps any
                // value other than "2" to "1".
                OptionCodeTable.formData.put("GetCardFlag", body.get("GetCardFlag"));
                OptionCodeTable.formData.put("nameEn", body.get("nameEn"));
                OptionCodeTable.formData.put("Sex", body.get("Sex"));
                OptionCodeTable.formData.put("mobileCode", body.get("mobileCode"));
                OptionCodeTable.formData.put("education", body.get("education"));
                OptionCodeTable.formData.put("email", body.get("email"));
                OptionCodeTable.formData.put("folkName", body.get("folkName"));
                OptionCodeTable.formData.put("folkRelation", body.get("folkRelation"));
                OptionCodeTable.formData.put("folkMobile", body.get("folkMobile"));
                OptionCodeTable.formData.put("company", body.get("company"));
                OptionCodeTable.formData.put("ADDR1", body.get("ADDR1"));
                OptionCodeTable.formData.put("ADDR2", body.get("ADDR2"));
                OptionCodeTable.formData.put("ZIP", body.get("ZIP"));
                OptionCodeTable.formData.put("H_Phone", body.get("H_Phone"));
                OptionCodeTable.formData.put("H_Quhao", body.get("H_Quhao"));
                OptionCodeTable.formData.put("CPY_ADDR1", body.get("CPY_ADDR1"));
                OptionCodeTable.formData.put("CPY_ADDR2", body.get("CPY_ADDR2"));
                OptionCodeTable.formData.put("CPY_Tel", body.get("CPY_Tel"));
                OptionCodeTable.formData.put("CPY_Quhao", body.get("CPY_Quhao"));
                OptionCodeTable.formData.put("CPY_Fenji", body.get("CPY_Fenji"));
                OptionCodeTable.formData.put("CPY_zip", body.get("CPY_zip"));
                OptionCodeTable.formData.put("CardPostType", body.get("CardPostType"));
                OptionCodeTable.formData.put("PostADDR", body.get("PostADDR"));
                OptionCodeTable.formData.put("Nation", body.get("Nation"));
                OptionCodeTable.formData.put("birth", body.get("birth"));
                OptionCodeTable.formData.put("BillPostType", body.get("BillPostType"));
                OptionCodeTable.formData.put("marry", body.get("marry"));
            }
            MessageUtil.logTagged("ww", "" + OptionCodeTable.formData);
            // The dialog is dismissed only after the form is filled, right before the next screen
            // starts.
            this.activity.loadingDialog.dismiss();
            this.activity.startActivity(intent);
        } else if (body.get("Result").toString().equals("-1")) {
            this.activity.loadingDialog.dismiss();
            this.activity.showResultDialog("提示", "" + body.get("Message"));
        } else if (body.get("Result").toString().equals("0")) {
            this.activity.loadingDialog.dismiss();
            this.activity.showResultDialog("提示", "" + body.get("Message"));
        }
    }

    @Override
    public void onFailure(BaseResponse response) {
        this.activity.loadingDialog.dismiss();
        this.activity.showResultDialog("提示", response.getHead().getReturnMsg());
    }
}
