package com.sylador.creditcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.MessageUtil;

import java.util.List;
import java.util.Map;

/**
 * Lists cards with a masked number and a nickname. The type string picks the row icon.
 */
public class CardListAdapter
  extends BaseAdapter
{
  List<Map> cards;
  Context context;
  String type;
  
  /**
   * type must not be null, because getView calls equals on it. A null card list shows no rows.
   */
  public CardListAdapter(List<Map> paramList, Context paramContext, String paramString)
  {
    this.cards = paramList;
    this.context = paramContext;
    this.type = paramString;
  }
  
  @Override
  public int getCount()
  {
    if (this.cards == null) {
      return 0;
    }
    return this.cards.size();
  }
  
  @Override
  public Object getItem(int paramInt)
  {
    return this.cards.get(paramInt);
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CardViewHolder localCardViewHolder;
    if (paramView == null)
    {
      paramView = LayoutInflater.from(this.context).inflate(2130903228, null);
      localCardViewHolder = new CardViewHolder(this);
      localCardViewHolder.cardNumber = ((TextView)paramView.findViewById(2131100711));
      localCardViewHolder.icon = ((ImageView)paramView.findViewById(2131100713));
      localCardViewHolder.nickname = ((TextView)paramView.findViewById(2131100712));
      // The icon is set only when a row is inflated, and recycled rows keep it. This holds because
      // type is fixed for the adapter. Any other type value keeps the layout's own icon.
      if (this.type.equals("InstallmentSetActivity")) {
        localCardViewHolder.icon.setImageResource(2130837514);
      } else if (this.type.equals("InstalmentCardListFragment")) {
        localCardViewHolder.icon.setImageResource(2130837695);
      }
      paramView.setTag(localCardViewHolder);
    }
    else
    {
      localCardViewHolder = (CardViewHolder)paramView.getTag();
    }
    MessageUtil.logTagged("kk", "-----position----" + paramInt);
    Map localMap = this.cards.get(paramInt);
    // A missing CARD_NBR or CARD_NICKNAME shows an empty string. The number is always shown
    // through maskCardNumber.
    localCardViewHolder.cardNumber.setText(localMap.get("CARD_NBR") == null ? "" : AppUtils.maskCardNumber(localMap.get("CARD_NBR").toString()));
    localCardViewHolder.nickname.setText(localMap.get("CARD_NICKNAME") == null ? "" : localMap.get("CARD_NICKNAME").toString());
    return paramView;
  }
}
