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
import com.sylador.creditcard.activity.diy.ImageInfoActivity;
import com.sylador.creditcard.request.ImageInfoRequest;
import com.sylador.creditcard.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows one page of up to six images.
 */
public class ImageGridAdapter
  extends BaseAdapter
{
  Context context;
  List<Map> items = new ArrayList();
  private int defaultWidth;
  private int defaultHeight;
  
  /**
   * Keeps only the entries from page*6 through page*6+5 that exist. Example: page 2 of 15 items
   * keeps indices 12 to 14, and a page past the end keeps none. The page must not be negative.
   */
  public ImageGridAdapter(Context paramContext, List<Map> paramList, int paramInt)
  {
    this.context = paramContext;
    int j = paramInt * 6;
    int k = j + 6;
    int i = j;
    while (i < paramList.size())
    {
      if (i < k)
      {
        this.items.add(paramList.get(i));
        i += 1;
        continue;
      }
      return;
    }
  }
  
  /**
   * The context must be an ImageInfoActivity. The loading dialog is shown before the request is
   * sent.
   */
  final void loadImages(String paramString)
  {
    ((ImageInfoActivity)this.context).showLoadingDialog();
    new ImageInfoRequest(paramString).sendAsync(this.context, new ImageInfoCallback(this));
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
    ImageHolder localImageHolder;
    if (paramView == null)
    {
      localImageHolder = new ImageHolder(this);
      paramView = LayoutInflater.from(this.context).inflate(R.layout.app_item, paramViewGroup, false);
      localImageHolder.imageView = ((ImageView)paramView.findViewById(R.id.image));
      ViewGroup.LayoutParams defaultParams = localImageHolder.imageView.getLayoutParams();
      this.defaultWidth = defaultParams.width;
      this.defaultHeight = defaultParams.height;
      paramView.setTag(localImageHolder);
    }
    else
    {
      localImageHolder = (ImageHolder)paramView.getTag();
    }
    new DisplayMetrics();
    // The cell is sized from a third of the display width. Example: 1080 pixels gives height 360
    // and width 576 for names containing V.
    int i = ((WindowManager)this.context.getSystemService("window")).getDefaultDisplay().getWidth() / 3;
    if (this.items.get(paramInt).get("IMGFILENAME").toString().contains("V"))
    {
      ViewGroup.LayoutParams localLayoutParams = localImageHolder.imageView.getLayoutParams();
      localLayoutParams.height = i;
      // keep the 320:200 aspect ratio relative to the new height
      localLayoutParams.width = (i * 320 / 200);
      localImageHolder.imageView.setLayoutParams(localLayoutParams);
    }
    else
    {
      ViewGroup.LayoutParams localLayoutParams = localImageHolder.imageView.getLayoutParams();
      localLayoutParams.height = this.defaultHeight;
      localLayoutParams.width = this.defaultWidth;
      localImageHolder.imageView.setLayoutParams(localLayoutParams);
    }
    String str = "http://images.bank.example:8080/app/picture/diypic/" + this.items.get(paramInt).get("IMGFILENAME") + "@2x.png";
    ImageUtil.getBitmapUtils(this.context).display(localImageHolder.imageView, str);
    // The listener is replaced on every bind, so a recycled view opens the item now at this
    // position.
    localImageHolder.imageView.setOnClickListener(new DetailClickListener(this, paramInt));
    return paramView;
  }
}
