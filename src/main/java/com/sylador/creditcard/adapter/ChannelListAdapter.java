/*
 * Drives a two-level menu: groups are channel maps, and each group's children come from the
 * children map under that group's channelId. Group rows show a title and an icon chosen from
 * channelName; child rows show a title, and the MQTT message entry can carry the connection flag
 * in parentheses. Every row view is inflated fresh, ignoring convertView.
 */
package com.sylador.creditcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.mqtt.MqttConnectionHelper;
import com.sylador.creditcard.util.AppUtils;

import java.util.List;
import java.util.Map;

public class ChannelListAdapter
  extends BaseExpandableListAdapter
{
  /**
   * Keyed by a group's channelId value; a group whose id has no entry has no children.
   */
  private Map<String, List<Map>> children;
  private Context context;
  private List<Map> groups;
  private LayoutInflater inflater;
  
  public ChannelListAdapter(List<Map> groups, Map<String, List<Map>> children, Context context)
  {
    this.groups = groups;
    this.children = children;
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }
  
  @Override
  public Object getChild(int groupPosition, int childPosition)
  {
    // Unlike getChildrenCount, this expects a child list to exist under the group's channelId.
    String channelId = (String)this.groups.get(groupPosition).get("channelId");
    return this.children.get(channelId).get(childPosition);
  }
  
  @Override
  public long getChildId(int groupPosition, int childPosition)
  {
    return childPosition;
  }
  
  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
  {
    // convertView is not reused, so each call inflates a new child row.
    View view = this.inflater.inflate(R.layout.menu_lv_item_child, null);
    TextView titleView = (TextView)view.findViewById(R.id.menu_child_text);
    ImageView imageView = (ImageView)view.findViewById(R.id.menu_child_icon);
    String channelId = (String)this.groups.get(groupPosition).get("channelId");
    String title = (String)this.children.get(channelId).get(childPosition).get("channelTitle");
    String valid = (String)this.children.get(channelId).get(childPosition).get("valid");
    // Only the child whose channelName is MQTTMESSAGE gets the connection flag treatment; all
    // others show their plain title.
    if ("MQTTMESSAGE".equals((String)this.children.get(channelId).get(childPosition).get("channelName")))
    {
      if (!MqttConnectionHelper.connectionFlag.equals("0"))
      {
        String mqttTitle = (String)this.children.get(channelId).get(childPosition).get("channelTitle");
        // When the flag is not "0" and AppUtils returns a non-empty client id, the title gains the
        // flag, e.g. title "Messages" with flag "3" becomes "Messages(3)"; otherwise the plain
        // title is shown.
        if ((!AppUtils.getMqttClientId(this.context).equals("")) && (!"0".equals(MqttConnectionHelper.connectionFlag))) {
          titleView.setText(mqttTitle + "(" + MqttConnectionHelper.connectionFlag + ")");
        } else {
          titleView.setText(mqttTitle);
        }
      }
      else
      {
        titleView.setText(title);
      }
    }
    else
    {
      titleView.setText(title);
    }
    // The last child in a group hides its icon.
    if (isLastChild) {
      imageView.setVisibility(View.GONE);
    }
    return view;
  }
  
  @Override
  public int getChildrenCount(int groupPosition)
  {
    String channelId = (String)this.groups.get(groupPosition).get("channelId");
    List<Map> childList = this.children.get(channelId);
    // A group with no list under its channelId reports zero children instead of failing.
    if (childList == null) {
      return 0;
    }
    return childList.size();
  }
  
  @Override
  public Object getGroup(int groupPosition)
  {
    return this.groups.get(groupPosition);
  }
  
  @Override
  public int getGroupCount()
  {
    // A null group list means an empty menu.
    if (this.groups == null) {
      return 0;
    }
    return this.groups.size();
  }
  
  @Override
  public long getGroupId(int groupPosition)
  {
    return groupPosition;
  }
  
  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
  {
    View view = this.inflater.inflate(R.layout.menu_lv_item_group, null);
    ImageView iconView = (ImageView)view.findViewById(R.id.menu_group_icon);
    TextView titleView = (TextView)view.findViewById(R.id.menu_group_text);
    String title = (String)this.groups.get(groupPosition).get("channelTitle");
    String channelName = (String)this.groups.get(groupPosition).get("channelName");
    titleView.setText(title);
    setChannelIcon(channelName, iconView);
    view.setClickable(true);
    return view;
  }
  
  @Override
  public boolean hasStableIds()
  {
    return true;
  }
  
  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition)
  {
    return true;
  }
  
  /**
   * Maps five known channel names to menu icons; any other name, including null, leaves the
   * layout's default icon, since equals is called on the constants.
   */
  public void setChannelIcon(String channelName, ImageView imageView)
  {
    if ("FINANCE".equals(channelName)) {
      imageView.setImageResource(R.drawable.menu_icon_finance);
    } else if ("INBOUND_PROM".equals(channelName)) {
      imageView.setImageResource(R.drawable.menu_icon_prom);
    } else if ("CARDSERVICE".equals(channelName)) {
      imageView.setImageResource(R.drawable.menu_icon_card_service);
    } else if ("RESTSERVICE".equals(channelName)) {
      imageView.setImageResource(R.drawable.menu_icon_rest_service);
    } else if ("SETTING".equals(channelName)) {
      imageView.setImageResource(R.drawable.menu_icon_setting);
    }
  }
}
