/*
 * Caches a card row's number, nickname and icon views, plus the adapter that created it.
 */
package com.sylador.creditcard.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CardViewHolder
{
  TextView cardNumber;
  TextView nickname;
  ImageView icon;
  final CardListAdapter adapter;
  
  CardViewHolder(CardListAdapter adapter)
  {
    this.adapter = adapter;
  }
}
