/*
 * Caches one thumbnail's ImageView and the adapter that created it.
 */
package com.sylador.creditcard.adapter;

import android.widget.ImageView;

class TokenImageHolder
{
  ImageView image;
  final TokenImageAdapter adapter;
  
  TokenImageHolder(TokenImageAdapter adapter)
  {
    this.adapter = adapter;
  }
}
