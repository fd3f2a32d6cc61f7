/*
 * Runs one request off the main thread and delivers its result on the thread that created the
 * controller. request stores the callback and queues a RequestTask on a shared executor. The task
 * posts the response to this controller's ResponseHandler, which calls handleTimeout and then,
 * unless that showed the timeout dialog, dispatchResult. Because callback is a single field, the
 * latest request's callback receives every result.
 */
package com.sylador.creditcard.system;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.sylador.creditcard.util.DialogFactory;

public class RequestController {

    Context context;
    ResponseCallback callback;
    
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds this
     * controller.
     */
    final Handler handler = new ResponseHandler(this);

    private DialogFactory dialogFactory;
    Dialog dialog;
    Dialog upkeepDialog;
    String errorType;

    private View.OnClickListener dialogClickListener = new DialogClickListener(this);
        
    public RequestController(Context context) {
        this.dialogFactory =  new DialogFactory(context);
        this.context = context;
    }

    /**
     * Code "201" is not "000000", so isSuccess reports failure and onFailure runs.
     */
    public static ResultHead buildErrorHead(String message) {
        ResultHead head = new ResultHead();
        head.setReturnCode("201");
        head.setTransCode("");
        if (message == null || "".equals(message)) {
            head.setReturnMsg("网络连接失败！");
        } else {
            head.setReturnMsg("网络连接失败！");
        }
        return head;
    }

    private void showErrorDialog(String title, String msg) {
        dialog = dialogFactory.createConfirmDialog(2, true, title, msg, dialogClickListener);
        dialog.show();
    }

    public Handler getHandler(){
        return handler;
    }

    public void request(BaseRequest req, ResponseCallback callback) {
        this.callback = callback;
        AsyncExecutor.getInstance().executor.execute(new RequestTask(this, req));
    }

    public void dispatchResult(ResponseCallback respCallback, BaseResponse resp) {
        // Results are dropped when there is no callback or the context is an activity that is
        // finishing.
        if (respCallback != null && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            if (resp.isSuccess()) {
                respCallback.onSuccess(resp);
            } else {
                respCallback.onFailure(resp);
            }
        }
    }
    
    /**
     * Only a return code equal to "timeout" triggers this. The method then stores that code as
     * errorType for DialogClickListener and returns false, so ResponseHandler skips the callback.
     */
    public boolean handleTimeout(BaseResponse response) {
        boolean next = true;
        if("timeout".equals(response.getHead().getReturnCode())) {
            errorType = response.getHead().getReturnCode();
            showErrorDialog("提示", response.getHead().getReturnMsg());
            next = false;
        }
        return next;
    }

}
