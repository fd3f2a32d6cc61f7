/*
 * Lists card maps as rows showing a masked card number and a nickname. The type string, fixed at
 * construction, picks the row icon for two known screens; rows reuse a CardViewHolder kept in the
 * view tag.
 */
package com.sylador.creditcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.MessageUtil;

import java.util.List;
import java.util.Map;

public class CardListAdapter
  extends BaseAdapter
{
  List<Map> cards;
  Context context;
  /**
   * Compared with equals whenever a row is inflated, so it must not be null.
   */
  String type;
  
  public CardListAdapter(List<Map> cards, Context context, String type)
  {
    this.cards = cards;
    this.context = context;
    this.type = type;
  }
  
  @Override
  public int getCount()
  {
    // A null card list yields no rows.
    if (this.cards == null) {
      return 0;
    }
    return this.cards.size();
  }
  
  @Override
  public Object getItem(int position)
  {
    return this.cards.get(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    CardViewHolder holder;
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.item_cardlist, null);
      holder = new CardViewHolder(this);
      holder.cardNumber = ((TextView)convertView.findViewById(R.id.card_number));
      holder.icon = ((ImageView)convertView.findViewById(R.id.card_list_icon));
      holder.nickname = ((TextView)convertView.findViewById(R.id.nickname));
      // The icon is set only when a row is inflated; since type never changes for this adapter,
      // recycled rows already carry the right icon. Any other type keeps the layout's own icon.
      if (this.type.equals("InstallmentSetActivity")) {
        holder.icon.setImageResource(R.drawable.card_icon_installment_set);
      } else if (this.type.equals("InstalmentCardListFragment")) {
        holder.icon.setImageResource(R.drawable.card_icon_instalment);
      }
      convertView.setTag(holder);
    }
    else
    {
      holder = (CardViewHolder)convertView.getTag();
    }
    MessageUtil.logTagged("kk", "-----position----" + position);
    Map card = this.cards.get(position);
    // A missing CARD_NBR shows an empty string; otherwise the number is passed through
    // AppUtils.maskCardNumber before display.
    holder.cardNumber.setText(card.get("CARD_NBR") == null ? "" : AppUtils.maskCardNumber(card.get("CARD_NBR").toString()));
    // A missing nickname also shows an empty string.
    holder.nickname.setText(card.get("CARD_NICKNAME") == null ? "" : card.get("CARD_NICKNAME").toString());
    return convertView;
  }
}
