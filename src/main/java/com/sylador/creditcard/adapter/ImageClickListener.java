/*
 * Opens ImageShower when an image is tapped, passing the URL captured at construction as the "url"
 * extra and starting it from the adapter's context.
 */
package com.sylador.creditcard.adapter;

import android.content.Intent;
import android.view.View;

import com.sylador.creditcard.activity.drawback.ImageShower;

class ImageClickListener
  implements View.OnClickListener
{
  final TokenImageAdapter adapter;
  private final String url;
  
  ImageClickListener(TokenImageAdapter adapter, String url)
  {
    this.adapter = adapter;
    this.url = url;
  }
  
  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.context, ImageShower.class);
    intent.putExtra("url", this.url);
    this.adapter.context.startActivity(intent);
  }
}
