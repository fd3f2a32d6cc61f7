package com.sylador.creditcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.mqtt.MqttConnectionHelper;
import com.sylador.creditcard.util.AppUtils;

import java.util.List;
import java.util.Map;

/**
 * Expandable channel menu. Groups are maps with channelId, channelTitle and channelName. The
 * children map holds each group's entries, keyed by channelId.
 */
public class ChannelListAdapter
  extends BaseExpandableListAdapter
{
  private Map<String, List<Map>> children;
  private Context context;
  private List<Map> groups;
  private LayoutInflater inflater;
  
  public ChannelListAdapter(List<Map> paramList, Map<String, List<Map>> paramMap, Context paramContext)
  {
    this.groups = paramList;
    this.children = paramMap;
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
  }
  
  @Override
  public Object getChild(int paramInt1, int paramInt2)
  {
    // Throws if the group has no child list. The list does not ask for children when
    // getChildrenCount returns 0.
    String str = (String)this.groups.get(paramInt1).get("channelId");
    return this.children.get(str).get(paramInt2);
  }
  
  @Override
  public long getChildId(int paramInt1, int paramInt2)
  {
    return paramInt2;
  }
  
  @Override
  public View getChildView(int paramInt1, int paramInt2, boolean paramBoolean, View paramView, ViewGroup paramViewGroup)
  {
    // A new row is inflated on every call and the recycled view is ignored, so no state carries
    // over between children.
    View localView = this.inflater.inflate(2130903248, null);
    TextView localTextView = (TextView)localView.findViewById(2131100757);
    ImageView localImageView = (ImageView)localView.findViewById(2131100758);
    String str1 = (String)this.groups.get(paramInt1).get("channelId");
    String str2 = (String)this.children.get(str1).get(paramInt2).get("channelTitle");
    String str3 = (String)this.children.get(str1).get(paramInt2).get("valid");
    // The MQTTMESSAGE child shows connectionFlag after its title, for example Title(3), when the
    // flag is not "0" and a client id is set. Otherwise it shows only the title. connectionFlag
    // must not be null.
    if ("MQTTMESSAGE".equals((String)this.children.get(str1).get(paramInt2).get("channelName")))
    {
      if (!MqttConnectionHelper.connectionFlag.equals("0"))
      {
        String str4 = (String)this.children.get(str1).get(paramInt2).get("channelTitle");
        if ((!AppUtils.getMqttClientId(this.context).equals("")) && (!"0".equals(MqttConnectionHelper.connectionFlag))) {
          localTextView.setText(str4 + "(" + MqttConnectionHelper.connectionFlag + ")");
        } else {
          localTextView.setText(str4);
        }
      }
      else
      {
        localTextView.setText(str2);
      }
    }
    else
    {
      localTextView.setText(str2);
    }
    // The last child of a group hides its image; 8 is View.GONE.
    if (paramBoolean) {
      localImageView.setVisibility(8);
    }
    return localView;
  }
  
  @Override
  public int getChildrenCount(int paramInt)
  {
    String str = (String)this.groups.get(paramInt).get("channelId");
    List<Map> localList = this.children.get(str);
    if (localList == null) {
      return 0;
    }
    return localList.size();
  }
  
  @Override
  public Object getGroup(int paramInt)
  {
    return this.groups.get(paramInt);
  }
  
  @Override
  public int getGroupCount()
  {
    if (this.groups == null) {
      return 0;
    }
    return this.groups.size();
  }
  
  @Override
  public long getGroupId(int paramInt)
  {
    return paramInt;
  }
  
  @Override
  public View getGroupView(int paramInt, boolean paramBoolean, View paramView, ViewGroup paramViewGroup)
  {
    View localView = this.inflater.inflate(2130903249, null);
    ImageView localImageView = (ImageView)localView.findViewById(2131100759);
    TextView localTextView = (TextView)localView.findViewById(2131100760);
    String str1 = (String)this.groups.get(paramInt).get("channelTitle");
    String str2 = (String)this.groups.get(paramInt).get("channelName");
    localTextView.setText(str1);
    setChannelIcon(str2, localImageView);
    // A clickable row view takes its own touches, so taps on it do not reach the list's group
    // click handling.
    localView.setClickable(true);
    return localView;
  }
  
  @Override
  public boolean hasStableIds()
  {
    return true;
  }
  
  @Override
  public boolean isChildSelectable(int paramInt1, int paramInt2)
  {
    return true;
  }
  
  /**
   * An unknown or null name leaves the layout's default image.
   */
  public void setChannelIcon(String paramString, ImageView paramImageView)
  {
    if ("FINANCE".equals(paramString)) {
      paramImageView.setImageResource(2130837865);
    } else if ("INBOUND_PROM".equals(paramString)) {
      paramImageView.setImageResource(2130837673);
    } else if ("CARDSERVICE".equals(paramString)) {
      paramImageView.setImageResource(2130837867);
    } else if ("RESTSERVICE".equals(paramString)) {
      paramImageView.setImageResource(2130837870);
    } else if ("SETTING".equals(paramString)) {
      paramImageView.setImageResource(2130837871);
    }
  }
}
