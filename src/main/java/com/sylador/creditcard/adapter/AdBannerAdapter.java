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

import com.sylador.creditcard.util.ImageUtil;

import java.util.List;
import java.util.Map;

/**
 * Ad list rows have a full-width banner, an end date line, and a background that cycles through
 * four drawables.
 */
public class AdBannerAdapter
  extends BaseAdapter
{
  private Context context;
  private List<Map> items;
  
  public AdBannerAdapter(List<Map> paramList, Context paramContext)
  {
    this.items = paramList;
    this.context = paramContext;
  }
  
  @Override
  public int getCount()
  {
    if (this.items == null) {
      return 0;
    }
    return this.items.size();
  }
  
  @Override
  public Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    AdBannerHolder localAdBannerHolder;
    if (paramView == null)
    {
      localAdBannerHolder = new AdBannerHolder(this);
      paramView = LayoutInflater.from(this.context).inflate(2130903222, null);
      localAdBannerHolder.banner = ((ImageView)paramView.findViewById(2131100699));
      localAdBannerHolder.icon = ((ImageView)paramView.findViewById(2131100702));
      localAdBannerHolder.dateView = ((TextView)paramView.findViewById(2131100703));
      localAdBannerHolder.rootLayout = ((LinearLayout)paramView.findViewById(2131100700));
      localAdBannerHolder.backgroundLayout = ((LinearLayout)paramView.findViewById(2131100701));
      paramView.setTag(localAdBannerHolder);
    }
    else
    {
      localAdBannerHolder = (AdBannerHolder)paramView.getTag();
    }
    WindowManager localWindowManager = (WindowManager)this.context.getSystemService("window");
    int j = localWindowManager.getDefaultDisplay().getWidth();
    int i = j / 320;
    // The banner keeps a 320:200 shape at full width. Example: 1080 pixels gives height 675, and
    // integer division drops any fraction.
    int k = j * 200 / 320;
    ViewGroup.LayoutParams localLayoutParams = localAdBannerHolder.banner.getLayoutParams();
    localLayoutParams.width = j;
    localLayoutParams.height = k;
    localAdBannerHolder.banner.setLayoutParams(localLayoutParams);
    // Every non-negative position hits one branch, so recycled rows always get their background
    // reset. Positions 0 and 4 share a drawable.
    if (paramInt % 4 == 0) {
      localAdBannerHolder.backgroundLayout.setBackgroundDrawable(this.context.getResources().getDrawable(2130837663));
    } else if (paramInt % 4 == 1) {
      localAdBannerHolder.backgroundLayout.setBackgroundDrawable(this.context.getResources().getDrawable(2130837665));
    } else if (paramInt % 4 == 2) {
      localAdBannerHolder.backgroundLayout.setBackgroundDrawable(this.context.getResources().getDrawable(2130837664));
    } else if (paramInt % 4 == 3) {
      localAdBannerHolder.backgroundLayout.setBackgroundDrawable(this.context.getResources().getDrawable(2130837662));
    }
    // AD_ENDDATE must be present, since toString is called on it.
    localAdBannerHolder.dateView.setText("活动结束日期：" + this.items.get(paramInt).get("AD_ENDDATE").toString());
    // PIC is concatenated as is, so a missing value puts the text null into the path.
    String str = "http://images.bank.example:8080/app/picture/" + this.items.get(paramInt).get("PIC") + "@2x.png";
    ImageUtil.getBitmapUtils(this.context).display(localAdBannerHolder.banner, str);
    return paramView;
  }
}
