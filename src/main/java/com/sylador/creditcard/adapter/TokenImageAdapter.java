package com.sylador.creditcard.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sylador.creditcard.util.ImageUtil;

import java.util.List;
import java.util.Map;

/**
 * Shows images whose "Token" entry is used directly as the image URL. Tapping an image opens
 * ImageShower with that URL.
 */
public class TokenImageAdapter
  extends BaseAdapter
{
  Context context;
  private List<Map> items;
  
  /**
   * The list is kept by reference and must not be null, since getCount reads its size without a
   * check.
   */
  public TokenImageAdapter(List<Map> paramList, Context paramContext)
  {
    this.items = paramList;
    this.context = paramContext;
  }
  
  @Override
  public int getCount()
  {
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
    TokenImageHolder localTokenImageHolder;
    if (paramView == null)
    {
      localTokenImageHolder = new TokenImageHolder(this);
      paramView = LayoutInflater.from(this.context).inflate(2130903163, paramViewGroup, false);
      localTokenImageHolder.image = ((ImageView)paramView.findViewById(2131100366));
      paramView.setTag(localTokenImageHolder);
    }
    else
    {
      localTokenImageHolder = (TokenImageHolder)paramView.getTag();
    }
    new DisplayMetrics();
    // Unlike ImageGridAdapter, every cell here is resized. A 720 pixel display gives height 240
    // and width 384.
    int i = ((WindowManager)this.context.getSystemService("window")).getDefaultDisplay().getWidth() / 3;
    ViewGroup.LayoutParams localLayoutParams = localTokenImageHolder.image.getLayoutParams();
    localLayoutParams.height = i;
    // keep the 320:200 aspect ratio relative to the new height
    localLayoutParams.width = (i * 320 / 200);
    localTokenImageHolder.image.setLayoutParams(localLayoutParams);
    String str = (String)this.items.get(paramInt).get("Token");
    ImageUtil.getBitmapUtils(this.context).display(localTokenImageHolder.image, str);
    localTokenImageHolder.image.setOnClickListener(new ImageClickListener(this, str));
    return paramView;
  }
}
