/*
 * Collects the ticked card rows of VideoCardListActivity and submits them. It walks cardList by
 * index, takes child i of cardListContainer, and uses the row only if its id equals i, so rows
 * must sit in list order. Card numbers come from cardList and nicknames from each row's EditText.
 * With at least one tick it calls updateCardNicknames; otherwise it shows a toast and sends
 * nothing.
 */
package com.sylador.creditcard.activity.instalment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.MessageUtil;

class VideoCardSubmitListener implements View.OnClickListener {
    final VideoCardListActivity activity;

    VideoCardSubmitListener(VideoCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 选中卡片的卡号和昵称分别以#拼接
        String str_cardNbrAll = "";
        String str_cardNickNameAll = "";
        // Records that at least one row was ticked, while the join itself keys off str_cardNbrAll
        // being empty.
        boolean addCard = false;
        for (int i = 0; i < activity.cardList.size(); i++) {
            // Reuses the activity's shared cardItemView field as a scratch reference, which is
            // left pointing at the last row. The container must hold at least cardList.size()
            // children, or getChildAt returns null.
            activity.cardItemView = activity.cardListContainer.getChildAt(i);
            activity.cardItemView.getId();

            // A row whose id differs from its position is skipped without notice.
            if (activity.cardItemView.getId() == i) {
                CheckBox checkBox = (CheckBox) activity.cardItemView
                        .findViewById(R.id.ui_ck_apply);
                EditText etBankNextText = (EditText) activity.cardItemView
                        .findViewById(R.id.ui_et_card_nickname);
                if (checkBox.isChecked()) {
                    // The first checked card starts both lists and later ones are prefixed with
                    // '#'. For example, cards A and C with nicknames x and z give "A#C" and "x#z".
                    // A '#' typed inside a nickname is dropped so it cannot split the entry.
                    if (str_cardNbrAll.equals("")) {
                        // CARD_NBR must be non-null here, although bindCardList shows a null one
                        // as empty.
                        str_cardNbrAll = activity.cardList.get(i).get("CARD_NBR")
                                .toString();
                        str_cardNickNameAll = etBankNextText.getText()
                                .toString().replace("#", "");// 卡片昵称

                        addCard = true;
                    } else {
                        str_cardNbrAll = str_cardNbrAll
                                + "#"
                                + activity.cardList.get(i).get("CARD_NBR")
                                .toString().toString();
                        str_cardNickNameAll = str_cardNickNameAll
                                + "#"
                                + etBankNextText.getText().toString().replace("#", "");
                        addCard = true;
                    }

                }
            }
        }
        if (addCard) {
            activity.updateCardNicknames(str_cardNbrAll, str_cardNickNameAll);
        } else {
            MessageUtil.showToast(activity, "您尚未选择加挂的卡片");
        }
        // Only the lengths of the joined strings are passed to logTagged, not the card numbers.
        MessageUtil.logTagged("ww", "----str_cardNbrAll----" + str_cardNbrAll.length());
        MessageUtil
                .logTagged("ww", "-----str_cardNickNameAll---" + str_cardNickNameAll.length());
    }
}
