/*
 * Holds one banner row's child views, looked up once at inflation and kept in the row's tag, plus
 * its owning adapter.
 */
package com.sylador.creditcard.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AdBannerHolder
{
  public ImageView banner;
  public LinearLayout backgroundLayout;
  public TextView dateView;
  public ImageView icon;
  public LinearLayout rootLayout;
  final AdBannerAdapter adapter;
  
  AdBannerHolder(AdBannerAdapter adapter)
  {
    this.adapter = adapter;
  }
}
