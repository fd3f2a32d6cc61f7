/*
 * Main screen with a sliding side menu, built from two responses in the launching intent. mainPage
 * fills the header and footer button rows and the advert list; sidePage is split into top-level
 * parent menus and the child channels under each, and a few named channels also yield page
 * addresses. onCreate sets up the sliding menu and content, then reads the data in initServices
 * before the view code that uses it, and handles a jump target last, since that needs the static
 * clickDispatch. All dialogs come from one DialogFactory.
 */
package com.sylador.creditcard.activity.welcome;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.adapter.AdBannerAdapter;
import com.sylador.creditcard.activity.account.LoginActivity;
import com.sylador.creditcard.billing.HomeListFragment;
import com.sylador.creditcard.model.MapResult;
import com.sylador.creditcard.request.ChinaUnionAllPayLocalPayRequest;
import com.sylador.creditcard.response.ChannelListResponse;
import com.sylador.creditcard.response.FuncListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.ChannelTag;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.ImageUtil;
import com.sylador.creditcard.util.MainClickDispatch;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.LoginStateHelper;
import com.sylador.creditcard.util.SingleClickListener;
import com.sylador.creditcard.util.SingleItemClickListener;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAcitvity
  extends SlidingFragmentActivity
  implements View.OnClickListener
{
  /**
   * Static, so other classes can reach the dispatcher; initServices replaces it each time it runs.
   */
  public static MainClickDispatch clickDispatch;
  /**
   * Static address taken from the CSERV_APPLICATION channel in parseChannels; it keeps its last
   * value across instances.
   */
  public static String applicationUrl;
  private AdBannerAdapter adapter;
  private ImageView menuButton;
  private Button loginButton;
  private ImageView rightIcon;
  ListView menuList;
  LinearLayout topLayout;
  private LinearLayout bottomLayout;
  private LayoutInflater inflater;
  Dialog loadingDialog;
  private DialogFactory dialogFactory;
  Dialog messageDialog;
  Dialog promptDialog;
  Dialog spareDialog;
  Dialog confirmDialog;
  private List<Map> sideItems;
  public List<Map> parentMenus;
  /**
   * Maps each top-level channelId to the channels whose parentid points to it; buildMenus creates
   * the empty lists and parseChannels fills them.
   */
  public Map<String, List<Map>> childMenus;
  protected HomeListFragment menuFragment;
  public SlidingMenu slidingMenu;
  public String iPromActivityUrl;
  public String iPromMerchantUrl;
  public String cardHolderUrl;
  public String baiduUrl;
  /**
   * Maps channelName to valid for each child channel whose parent is known; parseChannels rebuilds
   * it on every call.
   */
  public Map<String, String> channelValid;
  public MapResult channelMenuManager;
  private FuncListResponse mainPageData;
  private SingleItemClickListener menuItemClickListener = new HomeItemClickListener(this);
  private SingleClickListener buttonClickListener = new HomeTagClickListener(this);
  private ChannelListResponse sidePageData;
  /**
   * Used by createSpacerView as the spacer's height, not its width.
   */
  int spacerWidth;
  private View.OnClickListener messageClickListener = new HomeCloseClickListener(this);
  private View.OnClickListener promptClickListener = new HomeExitDialogListener(this);
  private View.OnClickListener unusedClickListener = new HomeInstallDialogListener(this);
  private View.OnClickListener confirmClickListener = new HomeUmsDialogListener(this);
  public int scrollOffset;
  public int scrollMode;

  /**
   * type picks the style. 0 is for header and footer buttons (top margin, style from
   * MainClickDispatch) and 1 is a smaller icon-over-text button. Any other value keeps the
   * defaults.
   */
  private View createMenuButton(int type, String title, String channelName, String valid)
  {
    // Each button carries its channel name and valid flag as a ChannelTag, and all buttons share
    // buttonClickListener.
    Button button = new Button(this);
    button.setText(title);
    button.setTag(new ChannelTag(channelName, valid));
    button.setGravity(17);
    button.setCompoundDrawablePadding(2);
    // The background is removed so only the text and any compound icon show.
    button.setBackgroundDrawable(null);
    button.setOnClickListener(this.buttonClickListener);
    // A weight of 1.0 on every button makes the buttons of one row split its width evenly.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2, 1.0F);
    switch (type)
    {
    default:
      break;
    case 1:
      button.setTextSize(12F);
      applyButtonStyle(button, channelName);
      break;
    case 0:
      params.setMargins(0, 5, 0, 0);
      MainClickDispatch.setButtonByKey(this, button, channelName);
    }
    button.setLayoutParams(params);
    return button;
  }

  @SuppressWarnings("deprecation")
  private void setupSlidingMenu(Bundle savedInstanceState) {
    // Installs the menu layout behind the content; onCreate calls this before setContentView.
    setBehindContentView(R.layout.menu_frame);
    FragmentTransaction fragmentTx;
    // A fresh fragment is made only on first creation. On restore, the fragment saved under mFrag
    // in onSaveInstanceState is fetched back, so no second copy is added to menu_frame.
    if (savedInstanceState == null) {
      fragmentTx = getSupportFragmentManager().beginTransaction();
      menuFragment = new HomeListFragment();
      fragmentTx.replace(R.id.menu_frame, menuFragment);
      fragmentTx.commit();
    } else {
      menuFragment = (HomeListFragment)getSupportFragmentManager().getFragment(savedInstanceState, "mFrag");
    }

    slidingMenu = getSlidingMenu();
    slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
    slidingMenu.setShadowDrawable(R.drawable.menu_shadow);
    // Screen metrics must be filled before screenWidth is read. The behind offset is a third of
    // the width, for example 360 on a screen 1080 pixels wide.
    ImageUtil.initScreenMetrics(this);
    slidingMenu.setBehindOffset(ImageUtil.screenWidth / 3);
    slidingMenu.setFadeDegree(0.35F);
    slidingMenu.setBehindScrollScale(0.0F);
    slidingMenu.setTouchModeAbove(1);
  }

  private void styleButton(Button button, int iconId, int colorId) {
    Drawable icon = getResources().getDrawable(iconId);
    // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
    // first, or the icon would not show. The icon goes above the text.
    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
    button.setCompoundDrawables(null, icon, null, null);
    button.setTextColor(getResources().getColor(colorId));
  }

  private void applyButtonStyle(Button button, String channelName) {
    // A channel name not listed here leaves the button with its default look.
    if ("IPROM_CALENDAR".equals(channelName))
      styleButton(button, R.drawable.channel_calendar, R.color.channel_text_calendar);
    else if ("FIN_BONUSINFO".equals(channelName))
      styleButton(button, R.drawable.channel_bonus, R.color.channel_text_bonus);
    else if ("CSERV_DIYAPPLY".equals(channelName))
      styleButton(button, R.drawable.channel_default, R.color.channel_text_default);
    else if ("OTHERS_QRSCAN".equals(channelName))
      styleButton(button, R.drawable.channel_qrscan, R.color.channel_text_qrscan);
    else if ("FINANCE".equals(channelName))
      styleButton(button, R.drawable.channel_finance, R.color.text_primary);
    else if ("INBOUND_PROM".equals(channelName))
      styleButton(button, R.drawable.channel_prom, R.color.text_primary);
    else if ("RESTSERVICE".equals(channelName))
      styleButton(button, R.drawable.channel_rest_service, R.color.text_primary);
    else if ("CARDSERVICE".equals(channelName))
      styleButton(button, R.drawable.channel_card_service, R.color.text_primary);
  }

  // Lets the listener classes of this package show a message dialog.
  static void showMessage(HomeAcitvity activity, String title, String message) {
    activity.showMessageDialog(title, message);
  }

  private void showMessageDialog(String title, String message) {
    // A loading dialog that is still showing is dismissed first, so the message takes its place.
    if ((this.loadingDialog != null) && (this.loadingDialog.isShowing()))
      this.loadingDialog.dismiss();
    this.messageDialog = this.dialogFactory.createConfirmDialog(2, true, title, message, this.messageClickListener);
    this.messageDialog.show();
  }

  private void parseChannels(List<Map> channels, String cardServiceId) {
    // A new map is made on each call, so entries from an earlier parse do not remain.
    this.channelValid = new HashMap();
    for (int i = 0; i < channels.size(); i++) {
      Map channel = channels.get(i);
      // Only channels whose parentid names a top-level channel from buildMenus are attached and
      // recorded in channelValid. Other channels are still checked for addresses below.
      List children = this.childMenus.get((String)channel.get("parentid"));
      if (children != null) {
        children.add(channel);
        this.channelValid.put((String)channel.get("channelName"), (String)channel.get("valid"));
      }
      // For these channels the address is what follows ?url= in channelInterface. For
      // page?url=abc, indexOf gives 4, plus 5 is 9, and the substring from 9 is abc. An empty
      // interface keeps the old value, and any exception is ignored.
      if ("CSERV_APPLICATION".equals(channel.get("channelName").toString())) {
        String channelInterface = channel.get("channelInterface").toString();
        try {
          if ((channelInterface != null) && (!"".equals(channelInterface)))
            applicationUrl = channelInterface.substring(channelInterface.indexOf("?url=") + "?url=".length());
          MessageUtil.logTagged("rr", applicationUrl);
        } catch (Exception e) {
        }
      }
      if ("IPROM_ACTIVITY".equals(channel.get("channelName").toString())) {
        String channelInterface = channel.get("channelInterface").toString();
        try {
          if ((channelInterface != null) && (!"".equals(channelInterface)))
            this.iPromActivityUrl = channelInterface.substring(channelInterface.indexOf("?url=") + "?url=".length());
          MessageUtil.logTagged("rr", this.iPromActivityUrl);
        } catch (Exception e) {
        }
      }
      if ("IPROM_MERCHANT".equals(channel.get("channelName").toString())) {
        String channelInterface = channel.get("channelInterface").toString();
        try {
          if ((channelInterface != null) && (!"".equals(channelInterface)))
            this.iPromMerchantUrl = channelInterface.substring(channelInterface.indexOf("?url=") + "?url=".length());
        } catch (Exception e) {
        }
      }
      if ("wv_card_holder".equals(channel.get("channelName").toString())) {
        String channelInterface = channel.get("channelInterface").toString();
        try {
          if ((channelInterface != null) && (!"".equals(channelInterface)))
            this.cardHolderUrl = channelInterface.substring(channelInterface.indexOf("?url=") + "?url=".length());
        } catch (Exception e) {
        }
      }
      // Unlike the other channels, the baidu channel keeps the whole channelInterface string.
      if ("wv_baidu".equals(channel.get("channelName").toString())) {
        String channelInterface = channel.get("channelInterface").toString();
        try {
          if ((channelInterface != null) && (!"".equals(channelInterface)))
            this.baiduUrl = ((String)channel.get("channelInterface"));
        }
        catch (Exception e) {
        }
      }
    }
    // The finished name-to-valid map is handed to channelMenuManager, which must already exist.
    this.channelMenuManager.setHeader(this.channelValid);
  }

  void showPromptDialog(String title, String message) {
    // Used as the exit prompt from onBackPressed; its buttons go to promptClickListener.
    this.promptDialog = this.dialogFactory.createConfirmDialog(1, true, title, message, this.promptClickListener);
    this.promptDialog.show();
  }

  final void showConfirmDialog(String title, String message) {
    this.confirmDialog = this.dialogFactory.createConfirmDialog(1, true, title, message, this.confirmClickListener);
    this.confirmDialog.show();
  }

  private void handleJumpTarget() {
    // The jump target arrives in a data bundle; with no bundle or an unknown target, nothing
    // happens. The gonebill target passes the bundle on, while cardlist is dispatched as
    // FIN_INSTALMENT.
    Bundle data = getIntent().getBundleExtra("data");
    if (data != null) {
      String jumpTarget = data.getString("jumpTarget", "");
      if ("com.sylador.creditcard.AboutCardMsgActivity.gonebill".equals(jumpTarget))
        clickDispatch.dispatchAction("com.sylador.creditcard.AboutCardMsgActivity.gonebill", "Y", data);
      else if ("com.sylador.creditcard.AboutCardMsgActivity.cardlist".equals(jumpTarget))
        clickDispatch.dispatchAction("FIN_INSTALMENT", "Y");
    }
  }

  private void initServices() {
    // Order matters here: clickDispatch and channelMenuManager must exist before buildMenus,
    // because parseChannels ends by calling setHeader on channelMenuManager.
    this.dialogFactory = new DialogFactory(this);
    clickDispatch = new MainClickDispatch(this);
    this.channelMenuManager = new MapResult();
    Intent intent = getIntent();
    this.mainPageData = ((FuncListResponse)intent.getSerializableExtra("mainPage"));
    this.sidePageData = ((ChannelListResponse)intent.getSerializableExtra("sidePage"));
    buildMenus();
  }

  private void buildMenus() {
    List<Map> channels = this.sidePageData.getChannelList();
    // This is a copy, so top-level channels can be removed from it while the loop walks the
    // untouched original.
    List<Map> childChannels = new ArrayList(this.sidePageData.getChannelList());
    String cardServiceId = "";
    this.parentMenus = new ArrayList();
    this.childMenus = new HashMap();
    for (int i = 0; i < channels.size(); i++) {
      Map channel = channels.get(i);
      // An empty parentid marks a top-level channel. It becomes a parent menu with an empty child
      // list stored under its channelId.
      if ("".equals((String)channel.get("parentid"))) {
        if ("CARDSERVICE".equals((String)channel.get("channelName")))
          cardServiceId = (String)channel.get("channelId");
        this.parentMenus.add(channel);
        this.childMenus.put((String)channel.get("channelId"), new ArrayList());
        childChannels.remove(channel);
      }
    }
    // By now the copy holds only the child channels.
    parseChannels(childChannels, cardServiceId);
  }

  private void bindViews() {
    this.menuList = ((ListView)findViewById(R.id.home_list_menu));
    this.topLayout = ((LinearLayout)findViewById(R.id.layout_horizontals1));
    this.bottomLayout = ((LinearLayout)findViewById(R.id.layout_horizontals2));
    this.menuButton = ((ImageView)findViewById(R.id.base_img_cancel));
    this.loginButton = ((Button)findViewById(R.id.btn_logout));
    this.loginButton.setVisibility(View.VISIBLE);
    this.rightIcon = ((ImageView)findViewById(R.id.home_img_title));
    this.inflater = getLayoutInflater();
    this.menuButton.setVisibility(View.VISIBLE);
    this.menuButton.setImageResource(R.drawable.btn_nav);
    this.rightIcon.setVisibility(View.VISIBLE);

    this.menuButton.setOnClickListener(this);
    this.loginButton.setOnClickListener(this);
    // HomeLayoutListener is called on each global layout of the view tree that holds the top row.
    this.topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new HomeLayoutListener(this));
  }

  private void addTopButtons() {
    List<Map> items = this.mainPageData.getFuncHeader();
    for (int i = 0; i < items.size(); i++) {
      Map item = items.get(i);
      // Header buttons use style 0, which adds a top margin and lets MainClickDispatch style each
      // button by its key.
      View button = createMenuButton(0, (String)item.get("channelTitle"), (String)item.get("channelName"), (String)item.get("valid"));
      this.topLayout.addView(button);
    }
  }

  private void addBottomButtons() {
    List<Map> items = this.mainPageData.getFuncFooter();
    for (int i = 0; i < items.size(); i++) {
      Map item = items.get(i);
      View button = createMenuButton(0, (String)item.get("channelTitle"), (String)item.get("channelName"), (String)item.get("valid"));
      this.bottomLayout.addView(button);
      // A 1-pixel divider goes between neighbours but not after the last button, so 3 footer items
      // give 2 dividers and 5 children.
      if (i != items.size() - 1) {
        View divider = new View(this);
        divider.setBackgroundColor(getResources().getColor(R.color.split_line));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, -1);
        params.setMargins(0, 5, 0, 5);
        divider.setLayoutParams(params);
        this.bottomLayout.addView(divider);
      }
    }
  }

  final void setupMenuList()
  {
    this.sideItems = this.mainPageData.getAdvert();
    // A missing advert list becomes an empty one, so the adapter always gets a list.
    if (this.sideItems == null)
      this.sideItems = new ArrayList();
    this.adapter = new AdBannerAdapter(this.sideItems, this);
    this.menuList.setAdapter(this.adapter);
    this.menuList.setOnItemClickListener(this.menuItemClickListener);
  }

  final View createSpacerView() {
    View spacer = new View(this);
    spacer.setLayoutParams(new AbsListView.LayoutParams(0, this.spacerWidth));
    return spacer;
  }

  final void showLoadingDialog() {
    // A new loading dialog is made only when none is showing, so repeated calls do not stack
    // spinners.
    if ((this.loadingDialog == null) || (!this.loadingDialog.isShowing())) {
      this.loadingDialog = this.dialogFactory.createSimpleDialog(4, true, null);
      this.loadingDialog.show();
    }
  }

  private void reloadHome() {
    loadChannelData();
  }

  private void loadChannelData() {
    BaseActivity.lastError = AppUtils.emptyStringFor("chinaUnionPay_allPay.txt", this);
    showLoadingDialog();
    // The loading dialog is shown before the request is sent; the reply goes to HomePayCallback.
    new ChinaUnionAllPayLocalPayRequest().sendAsync(this, new HomePayCallback(this));
  }

  /**
   * A channel picked in the side menu closes the menu and shows the content again.
   */
  public void onChannelSelected()
  {
    getSlidingMenu().showContent();
  }

  public void toggleLogin()
  {
    // The side menu is closed first in both branches. When logged out, this opens LoginActivity;
    // when logged in, it logs out and clears MQTT info. The button label is refreshed only in
    // onResume.
    getSlidingMenu().showContent();
    if (!LoginStateHelper.isLoggedIn(this)) {
      Intent intent = new Intent(this, LoginActivity.class);
      startActivity(intent);
    } else {
      AppUtils.logout(this);
      AppUtils.clearMqttInfo(this);
    }
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    String errInfo;
    switch (requestCode)
    {
    // Request 101 reloads channel data. Request 100 reports errors only when errInfo is non-empty,
    // and errCode must then parse as an integer. Each known code shows a fixed tip, 2000 shows
    // errInfo itself, and any other code shows nothing.
    case 101:
      loadChannelData();
      break;
    case 100:
      if (data != null) {
        errInfo = data.getStringExtra("errInfo");
        if (!TextUtils.isEmpty(errInfo)) {
          int errCode = Integer.parseInt(data.getStringExtra("errCode"));
          switch (errCode)
          {
          default:
            break;
          case 1001:
            MessageUtil.showTip(this, "手机号不能为空");
            break;
          case 1002:
            MessageUtil.showTip(this, "手机号格式不正确");
            break;
          case 1003:
            MessageUtil.showTip(this, "商户号不能为空");
            break;
          case 1004:
            MessageUtil.showTip(this, "商户用户不能为空");
            break;
          case 1005:
            MessageUtil.showTip(this, "签名信息不能为空");
            break;
          case 1006:
            MessageUtil.showTip(this, "网络连接超时");
            break;
          case 8002:
            MessageUtil.showTip(this, "验签失败");
            break;
          case 8003:
            MessageUtil.showTip(this, "无此商户");
            break;
          case 2000:
            MessageUtil.showTip(this, errInfo);
          }
        }
      }
    }
  }

  public void onBackPressed()
  {
    // Back does not finish the activity directly; it only opens the exit prompt.
    showPromptDialog("提示", "您确定要退出示例信用卡吗？");
  }

  public void onClick(View v) {
    switch (v.getId()) {
    // The nav image toggles the side menu, and the logout button calls toggleLogin.
    case R.id.base_img_cancel:
    	toggle();
      break;
    case R.id.btn_logout:
    	toggleLogin();
      break;
    }
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setupSlidingMenu(savedInstanceState);

    setContentView(R.layout.activity_main);
    initServices();
    bindViews();
    addTopButtons();
    addBottomButtons();

    handleJumpTarget();
  }

  protected void onDestroy()
  {
    // Clears the instance URLs; the static applicationUrl keeps its value.
    this.iPromActivityUrl = null;
    this.iPromMerchantUrl = null;
    this.cardHolderUrl = null;
    super.onDestroy();
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    return super.onKeyDown(keyCode, event);
  }

  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    // Only a keyGoHome extra of exactly 10 reloads channel data; any other value, or none, does
    // nothing more.
    if ((intent.getStringExtra("keyGoHome") != null) && (intent.getStringExtra("keyGoHome").equals("10")))
      reloadHome();
  }

  protected void onResume()
  {
    super.onResume();

    // Relabelled on every resume, so a login finished in LoginActivity shows on return.
    if (LoginStateHelper.isLoggedIn(this)) {
      this.loginButton.setText("注销");
    }
    else
      this.loginButton.setText("登录");
  }

  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Saved under mFrag, the same key setupSlidingMenu reads on restore.
    getSupportFragmentManager().putFragment(outState, "mFrag", menuFragment);
  }
}
