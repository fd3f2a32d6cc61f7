/*
 * Binds a list of maps whose "Token" entry is an image URL to thumbnails sized to a third of the
 * screen width with a 320:200 shape. Each bound image gets a fresh ImageClickListener so a
 * recycled view opens the URL of its current row.
 */
package com.sylador.creditcard.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.ImageUtil;

import java.util.List;
import java.util.Map;

public class TokenImageAdapter
  extends BaseAdapter
{
  Context context;
  private List<Map> items;
  
  public TokenImageAdapter(List<Map> items, Context context)
  {
    this.items = items;
    this.context = context;
  }
  
  @Override
  public int getCount()
  {
    // There is no null check here, so the list passed in must not be null.
    return this.items.size();
  }
  
  @Override
  public Object getItem(int position)
  {
    return this.items.get(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    TokenImageHolder holder;
    if (convertView == null)
    {
      holder = new TokenImageHolder(this);
      convertView = LayoutInflater.from(this.context).inflate(R.layout.app_item, parent, false);
      holder.image = ((ImageView)convertView.findViewById(R.id.image));
      convertView.setTag(holder);
    }
    else
    {
      holder = (TokenImageHolder)convertView.getTag();
    }
    new DisplayMetrics();
    // A 1080-pixel-wide screen gives 360 high and 360 * 320 / 200 = 576 wide.
    int imageHeight = ((WindowManager)this.context.getSystemService("window")).getDefaultDisplay().getWidth() / 3;
    ViewGroup.LayoutParams params = holder.image.getLayoutParams();
    params.height = imageHeight;
    // keep the 320:200 aspect ratio relative to the new height
    params.width = (imageHeight * 320 / 200);
    holder.image.setLayoutParams(params);
    // The Token value serves both as the address loaded into the view and as the URL passed on
    // tap.
    String url = (String)this.items.get(position).get("Token");
    ImageUtil.getBitmapUtils(this.context).display(holder.image, url);
    holder.image.setOnClickListener(new ImageClickListener(this, url));
    return convertView;
  }
}
