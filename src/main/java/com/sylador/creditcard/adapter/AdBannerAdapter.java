/*
 * Binds a list of ad maps to banner rows: each row shows a remote picture sized to the screen
 * width, one of four rotating backgrounds and the ad's end date. Rows reuse an AdBannerHolder
 * stored in the view tag, so child lookups happen once per inflated view.
 */
package com.sylador.creditcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.ImageUtil;

import java.util.List;
import java.util.Map;

public class AdBannerAdapter
  extends BaseAdapter
{
  private Context context;
  private List<Map> items;
  
  public AdBannerAdapter(List<Map> items, Context context)
  {
    this.items = items;
    this.context = context;
  }
  
  @Override
  public int getCount()
  {
    // A null list is treated as empty rather than failing.
    if (this.items == null) {
      return 0;
    }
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
    AdBannerHolder holder;
    // A new row is inflated only when there is no view to recycle; otherwise the holder saved in
    // its tag is reused.
    if (convertView == null)
    {
      holder = new AdBannerHolder(this);
      convertView = LayoutInflater.from(this.context).inflate(R.layout.home_lv_item, null);
      holder.banner = ((ImageView)convertView.findViewById(R.id.banner));
      holder.icon = ((ImageView)convertView.findViewById(R.id.icon));
      holder.dateView = ((TextView)convertView.findViewById(R.id.date_view));
      holder.rootLayout = ((LinearLayout)convertView.findViewById(R.id.root_layout));
      holder.backgroundLayout = ((LinearLayout)convertView.findViewById(R.id.background_layout));
      convertView.setTag(holder);
    }
    else
    {
      holder = (AdBannerHolder)convertView.getTag();
    }
    WindowManager windowManager = (WindowManager)this.context.getSystemService("window");
    int screenWidth = windowManager.getDefaultDisplay().getWidth();
    // Height keeps a 320:200 ratio to the screen width, e.g. a 720-pixel-wide screen gives 720 *
    // 200 / 320 = 450.
    int bannerHeight = screenWidth * 200 / 320;
    ViewGroup.LayoutParams params = holder.banner.getLayoutParams();
    params.width = screenWidth;
    params.height = bannerHeight;
    holder.banner.setLayoutParams(params);
    // Backgrounds cycle every four rows, so position 6 gives 6 % 4 = 2 and uses ad_banner_bg_2.
    if (position % 4 == 0) {
      holder.backgroundLayout.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.ad_banner_bg_0));
    } else if (position % 4 == 1) {
      holder.backgroundLayout.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.ad_banner_bg_1));
    } else if (position % 4 == 2) {
      holder.backgroundLayout.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.ad_banner_bg_2));
    } else if (position % 4 == 3) {
      holder.backgroundLayout.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.ad_banner_bg_3));
    }
    // Each item needs an AD_ENDDATE entry; toString is called on it directly, so a missing value
    // throws.
    holder.dateView.setText("活动结束日期：" + this.items.get(position).get("AD_ENDDATE").toString());
    // The picture name comes from the item's PIC entry, with "@2x.png" appended to a fixed base
    // path.
    String imageUrl = "http://images.bank.example:8080/app/picture/" + this.items.get(position).get("PIC") + "@2x.png";
    ImageUtil.getBitmapUtils(this.context).display(holder.banner, imageUrl);
    return convertView;
  }
}
