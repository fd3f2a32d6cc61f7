/*
 * Handles a server response on behalf of MipcaActivityCapture, whose activity field must be set
 * before either callback runs. On success, an IsExistStates value of "001" opens
 * QRCodeShowActivity with trimmed user fields taken from the map. A value of "000" opens
 * QRInputActivity when the user is logged in, and LoginActivity otherwise, with the response
 * passed along either way. On failure, the server's return message appears in the activity's
 * result dialog.
 */
package com.sylador.creditcard.activity.qrcode;

import android.content.Intent;
import android.os.Bundle;

import com.sylador.creditcard.activity.account.LoginActivity;
import com.sylador.creditcard.response.MapPlainResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.MessageUtil;

import java.util.Map;

class QRInfoExistCallback
   implements ResponseCallback
{
   
    @Override
    public void onSuccess(BaseResponse baseresponse)
    {
        // Closes the dialog the activity showed while waiting for this response.
        activity.loadingDialog.dismiss();
        MapPlainResponse mapplainresponse = (MapPlainResponse)baseresponse;
        Map map = mapplainresponse.getMap();
        String s = (String)map.get("IsExistStates");
        MessageUtil.logTagged("ff", map.toString());
        Intent intent = new Intent();
        // Any other status value only leaves the dialog closed, and no screen opens.
        if(s.equals("001"))
        {
            intent.setClass(activity, QRCodeShowActivity.class);
            intent.putExtra("resp", mapplainresponse);
            // Each listed key must map to a non-null value, because every value is converted with
            // toString and then trimmed.
            intent.putExtra("name", map.get("CCUserName").toString().trim());
            intent.putExtra("tel", map.get("CCUserPhoneNumber").toString().trim());
            intent.putExtra("email", map.get("CCUserEmail").toString().trim());
            intent.putExtra("org", map.get("CCUserCompany").toString().trim());
            intent.putExtra("adr", map.get("CCUserAdress").toString().trim());
            intent.putExtra("post", map.get("CCUserJob").toString().trim());
            intent.putExtra("remarks", map.get("RemarkMsg").toString().trim());
            activity.startActivity(intent);
        } else
        if(s.equals("000"))
            if(AppUtils.isLoggedIn(activity))
            {
                intent.setClass(activity, QRInputActivity.class);
                intent.putExtra("resp", mapplainresponse);
                activity.startActivity(intent);
            } else
            {
                Bundle bundle = new Bundle();
                bundle.putSerializable("resp", baseresponse);
                LoginActivity.launch(activity, "01", bundle);
            }
    }

    @Override
    public void onFailure(BaseResponse baseresponse)
    {
        // showResultDialog also dismisses loadingDialog before showing the message.
        activity.showResultDialog("\u63D0\u793A", baseresponse.getHead().getReturnMsg());
    }

    /**
     * Assigned by the caller after construction; both callbacks dereference it.
     */
    MipcaActivityCapture activity;

    QRInfoExistCallback()
    {
    }
}
