/*
 * Shows one page of up to six images from a larger list in a grid, resizing images whose file
 * names contain "V" to a third of the screen width. Tapping an image hands its position to a
 * DetailClickListener, and loadImages starts an image-info request for the hosting activity.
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
import com.sylador.creditcard.activity.diy.ImageInfoActivity;
import com.sylador.creditcard.request.ImageInfoRequest;
import com.sylador.creditcard.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImageGridAdapter
  extends BaseAdapter
{
  Context context;
  List<Map> items = new ArrayList();
  private int defaultWidth;
  private int defaultHeight;
  
  public ImageGridAdapter(Context context, List<Map> imageList, int page)
  {
    this.context = context;
    // Page p covers indexes 6p to 6p+5; for page 1 of a 10-image list, entries 6 to 9 are copied
    // and the loop stops at the end of the list. A page past the list leaves the adapter empty.
    int start = page * 6;
    int end = start + 6;
    int i = start;
    while (i < imageList.size())
    {
      if (i < end)
      {
        this.items.add(imageList.get(i));
        i += 1;
        continue;
      }
      // Returns once six entries have been copied, so the rest of the list is not scanned.
      return;
    }
  }
  
  final void loadImages(String globalId)
  {
    ((ImageInfoActivity)this.context).showLoadingDialog();
    new ImageInfoRequest(globalId).sendAsync(this.context, new ImageInfoCallback(this));
  }
  
  @Override
  public int getCount()
  {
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
    ImageHolder holder;
    if (convertView == null)
    {
      holder = new ImageHolder(this);
      convertView = LayoutInflater.from(this.context).inflate(R.layout.app_item, parent, false);
      holder.imageView = ((ImageView)convertView.findViewById(R.id.image));
      ViewGroup.LayoutParams defaultParams = holder.imageView.getLayoutParams();
      // The layout's original size is captured on each inflation so non-"V" rows can be restored
      // after a recycled view was resized.
      this.defaultWidth = defaultParams.width;
      this.defaultHeight = defaultParams.height;
      convertView.setTag(holder);
    }
    else
    {
      holder = (ImageHolder)convertView.getTag();
    }
    new DisplayMetrics();
    // For a 720-pixel-wide screen this gives 240 high and, below, 240 * 320 / 200 = 384 wide.
    int imageHeight = ((WindowManager)this.context.getSystemService("window")).getDefaultDisplay().getWidth() / 3;
    if (this.items.get(position).get("IMGFILENAME").toString().contains("V"))
    {
      ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
      params.height = imageHeight;
      // keep the 320:200 aspect ratio relative to the new height
      params.width = (imageHeight * 320 / 200);
      holder.imageView.setLayoutParams(params);
    }
    else
    {
      ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
      params.height = this.defaultHeight;
      params.width = this.defaultWidth;
      holder.imageView.setLayoutParams(params);
    }
    String imageUrl = "http://images.bank.example:8080/app/picture/diypic/" + this.items.get(position).get("IMGFILENAME") + "@2x.png";
    ImageUtil.getBitmapUtils(this.context).display(holder.imageView, imageUrl);
    holder.imageView.setOnClickListener(new DetailClickListener(this, position));
    return convertView;
  }
}
