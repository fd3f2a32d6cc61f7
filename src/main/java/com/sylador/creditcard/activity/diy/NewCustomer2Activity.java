/*
 * Second step of a card application form: onCreate inflates the layout, binds the input views and
 * fills six spinners with fixed option labels, each given a selection listener built around this
 * activity. When submitApplication runs, it checks the unit name, area code, phone, vocation
 * remark and annual income in that order and shows at most one toast for the first failure. Once
 * all checks pass, it shows a progress dialog, turns the selections held in the static
 * OptionCodeTable.formData map into codes through codeMapper, and sends a CardApplyRequest
 * asynchronously with a callback bound to this activity. showResultDialog then replaces the
 * progress dialog with a confirmation dialog whose buttons use dialogClickListener.
 */
package com.sylador.creditcard.activity.diy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.CardApplyRequest;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

public class NewCustomer2Activity extends BaseActivity {
   
    private Spinner educationSpinner;
    private Spinner marriageSpinner;
    private Spinner houseSpinner;
    private Spinner industrySpinner;
    private Spinner companyTypeSpinner;
    private Spinner dutySpinner;
    private Button submitButton;
    private EditText vocationRemarkEdit;
    TableRow vocationRemarkRow;

    EditText unitNameEdit;
    EditText areaCodeEdit;
    EditText phoneEdit;
    EditText phoneExtEdit;
    EditText annualIncomeEdit;
    
    /**
     * Turns stored option labels, some prefixed with their form key, into the codes sent with the
     * request; it is null until onCreate creates it.
     */
    private OptionCodeTable codeMapper; //匹配文字和代码
    private DialogFactory dialogFactory;
    /**
     * Created by showProgressDialog on the submit path and dismissed by showResultDialog; it stays
     * null until the first submit that passes every check.
     */
    Dialog progressDialog;
    Dialog resultDialog;
       
    /**
     * Dereferences progressDialog without a check, so it relies on showProgressDialog having run
     * first, which submitApplication does before sending the request. A new result dialog is built
     * on every call and kept in resultDialog.
     */
    void showResultDialog(String header, String message) {
        
        progressDialog.dismiss();
        resultDialog = dialogFactory.createConfirmDialog(2,true,header,message, dialogClickListener);
        resultDialog.show();
        
    }
    
    /**
     * Decides by Unicode block rather than by script, so besides ideographs it also accepts
     * general and CJK punctuation and full-width forms; a full-width Ａ or an em dash counts here,
     * while a plain ASCII A does not.
     */
    private boolean isChineseChar(char c) {
        
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || 
               ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
               ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A||
               ub == Character.UnicodeBlock.GENERAL_PUNCTUATION ||
               ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
               ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }
    
    /**
     * Accepts only ASCII A to Z (65 to 90) and a to z (97 to 122); accented letters, digits and
     * full-width letters return false.
     */
    private boolean isLatinLetter(char c) {
        
    	return ((c >= 65 && c <=90) || (c >= 97 && c <= 122));
        
    }
 
    /**
     * Walks the string once and tallies into a two-slot array. Each character lands in at most one
     * slot because the Chinese test is tried first, and anything else is ignored. An empty string
     * gives {0, 0}, and "ab中文1" gives {2, 2}.
     */
    public int[] countChineseAndLetters(String str){
        
        int[] counter = new int[2];
 
        char[] tempchar = str.toCharArray();
        for (int i =0 ; i < tempchar.length; i++){
            if (isChineseChar(tempchar[i])) {
                counter[0]++;
            } else if (isLatinLetter(tempchar[i])) {
                counter[1]++;
            }
        }
 
        return counter; //counter[0]表示汉字的数量,counter[1]表示字母的数量
    }
    
    //结果对话框按钮的监听器
    private View.OnClickListener dialogClickListener = new Customer2DialogDismissListener(this);     
    
    //提交按钮的监听器
    private SingleClickListener submitListener = new Customer2ClickHandler(this); 
            

    /**
     * Skips creation while a progress dialog is already on screen, so a second submit during a
     * request does not stack another one; a dismissed dialog is replaced by a fresh one.
     */
    private void showProgressDialog() {
        
        if(progressDialog == null || !progressDialog.isShowing()){
            progressDialog = dialogFactory.createSimpleDialog(4,true,null);
            progressDialog.show();
          }
        
    }    

    @Override
    public void onLeftIconClick() {
        
        // Routes the title bar's left icon through the same back handling as the system back key.
        onBackPressed();
        
    }    
    
    @Override
    public void onActionClick() {
        
        super.onActionClick();
        Intent intent = new Intent(this, HomeAcitvity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清除栈中其上的页面
        startActivity(intent); 
        
    }

    /**
     * Must run after inflateContent, because every findViewById here searches the inflated layout.
     * It also has to precede initSpinners, which configures the spinner fields assigned here.
     * submitListener already exists at this point because field initializers run when the activity
     * is constructed.
     */
    public void initViews() {

        showLeftIcon(12);
        showStatusMessage(31,"DIY办卡");
        showActionButton(21);
        
        educationSpinner = (Spinner) findViewById(R.id.Education);
        marriageSpinner = (Spinner) findViewById(R.id.Marry);
        houseSpinner = (Spinner) findViewById(R.id.HouseCdt);
        industrySpinner = (Spinner) findViewById(R.id.CPY_vocation);
        companyTypeSpinner = (Spinner) findViewById(R.id.CPY_kind);
        dutySpinner = (Spinner) findViewById(R.id.Duty);
        unitNameEdit = (EditText) findViewById(R.id.otherCpyName);
        areaCodeEdit = (EditText) findViewById( R.id.CpyTelArea);
        phoneEdit = (EditText) findViewById( R.id.CpyTel);
        phoneExtEdit = (EditText) findViewById( R.id.telExt);
        vocationRemarkEdit = (EditText) findViewById( R.id.VocationRemark);
        vocationRemarkRow = (TableRow) findViewById( R.id.row_VocationRemark);
        annualIncomeEdit = (EditText) findViewById( R.id.familyIncome);
        submitButton = (Button) findViewById(R.id.btn_submit);

        submitButton.setOnClickListener(submitListener);
    }
    
    public void initSpinners() {
       
        initEducationSpinner();
        initMarriageSpinner();
        initHouseSpinner();
        initIndustrySpinner();
        initCompanyTypeSpinner();
        initDutySpinner();
        
    }
    
    /**
     * Every spinner init follows the same pattern: a fixed label array whose order is the order
     * the user sees, an ArrayAdapter using the custom item layout for the closed spinner and the
     * platform dropdown layout for the open list, and a listener created with this activity.
     */
    public void initEducationSpinner(){ 
                    
        //申明数据,用数组初始化
        String education[] = {"高中及以下", "中专", "大专", "本科", "硕士", "博士及以上", "其他"};
       
        //申明ArrayAdapter
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this,R.layout.selector_spinner_item,education);
        //下拉框选择风格
        arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //学历加载适配器
        
        educationSpinner.setAdapter(arrayAdapter1);
        educationSpinner.setOnItemSelectedListener(new EducationSelectListener(this));
    }
    
  
    
    public void initMarriageSpinner() {
        
        //申明数据,用数组初始化
        String marriage[] = {"未婚", "已婚", "其他"};
       
        //申明ArrayAdapter
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this,R.layout.selector_spinner_item,marriage);
        //下拉框选择风格
        arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //婚姻情况加载适配器
        
        marriageSpinner.setAdapter(arrayAdapter1);
        marriageSpinner.setOnItemSelectedListener( new MarrySelectListener(this));  
                    
    }      
  
   
 
    
    public void initHouseSpinner() {
        
        // 申明数据，用数组初始化
        String houseCdt[] = {"商品房有按揭", "商品房无按揭", "已购公房", "租用", "集体宿舍", "亲戚/父母家", "其他"};

        // 申明ArrayAdapter
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this,R.layout.selector_spinner_item,houseCdt);
        // 下拉框选择风格
        arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 住房状况加载适配器
        
        houseSpinner.setAdapter(arrayAdapter1);
        houseSpinner.setOnItemSelectedListener( new HouseCdtSelectListener(this));
    }
     

    
    /**
     * submitApplication compares the stored CPY_vocation value with the last label, 其他, to decide
     * whether a vocation remark is required and sent.
     */
    public void initIndustrySpinner() {
        
        // 申明数据，用数组初始化
        String vocation[] = {"政府部门", "科教文卫", "邮电通讯", "部队", "IT/网络/计算机", "商业/贸易", "银行",
                        "证券/投资/保险", "制造业", "农林畜牧", "广告", "旅游/餐饮/娱乐", "交通运输", "会计/律师", "房地产/建筑/装饰",
                        "其他"};

        // 申明ArrayAdapter
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this,
                        R.layout.selector_spinner_item, vocation);
        // 下拉框选择风格
        arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 行业加载适配器
        industrySpinner.setAdapter(arrayAdapter1);
        industrySpinner.setOnItemSelectedListener( new VocationSelectListener(this));        
        
    }
    
    public void initCompanyTypeSpinner() {
        
        // 申明数据，用数组初始化
        String companyType[] = {"机关事业单位", "三资", "国有", "股份制", "私营", "个体/自由职业者", "储蓄理财", "其他"};

        // 申明ArrayAdapter
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this,
                        R.layout.selector_spinner_item, companyType);
        // 下拉框选择风格
        arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 单位性质加载适配器
        companyTypeSpinner.setAdapter(arrayAdapter1);
        companyTypeSpinner.setOnItemSelectedListener( new CompanyKindSelectListener(this));
        
    }
    
    public void initDutySpinner() {
        
        // 申明数据，用数组初始化
        String duty[] = {"单位公司主管/局级以上", "部门主管/处级", "科室经理", "员工", "法人代表", "股东/合伙人", "其他"};

        // 申明ArrayAdapter
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this,
                        R.layout.selector_spinner_item, duty);
        // 下拉框选择风格
        arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 职务加载适配器
        dutySpinner.setAdapter(arrayAdapter1);
        dutySpinner.setOnItemSelectedListener( new DutySelectListener(this));        
        
    }
    

    @Override
    public void onBackPressed() {
        
        // Only delegates to the default back handling, which finishes this activity and returns to
        // the previous screen in the task.
        super.onBackPressed();
        
    }  
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews looks up views, and dialogFactory and
        // codeMapper must exist before any submit reaches showProgressDialog or the code lookups.
        inflateContent(R.layout.activity_diy_new_customer_2);
        dialogFactory = new DialogFactory(this);
        codeMapper = new OptionCodeTable();
        
        initViews();
        initSpinners();
        
    }
    
    public void submitApplication() {
        
        // The unit name decides the path: at most 38 characters holding at least 4 CJK-block
        // characters or at least 8 ASCII letters lets the phone, remark and income checks run.
        // Digits and spaces count toward neither, so "北京公司" gives {4, 0} and passes, while
        // "AB Co 123" gives {0, 4} and falls to the else branch.
        int[] counter = countChineseAndLetters(unitNameEdit.getText().toString());
        
        if((counter[0] >= 4 || counter[1] >= 8) && unitNameEdit.getText().toString().length() <= 38) {
            // The area code must be 3 or 4 characters long. The inner branches only pick the
            // message, so "01" gets the too-short message and "01234" the too-long one.
            if(areaCodeEdit.getText().toString().length() < 3 || areaCodeEdit.getText().toString().length() > 4) {
                if (areaCodeEdit.getText().toString().length() == 0) {
                    MessageUtil.showToast(this, "区号不能为空，请重新输入");
                }
                else if (areaCodeEdit.getText().toString().length() < 3) {
                    MessageUtil.showToast(this, "区号的长度不能小于3位，请重新输入");
                }
                else {
                    MessageUtil.showToast(this, "区号的长度不能大于4位，请重新输入");
                }
            }
            else if(phoneEdit.getText().toString().length() < 6 || phoneEdit.getText().toString().length() > 8) {
                if (phoneEdit.getText().toString().length() == 0) {
                    MessageUtil.showToast(this, "号码不能为空，请重新输入");
                }
                else if(phoneEdit.getText().toString().length() > 8) {
                    MessageUtil.showToast(this, "号码的长度不能大于8位，请重新输入");
                }
                else {
                    MessageUtil.showToast(this, "号码的长度不能小于位6位，请重新输入");
                }
            }    
            else if("其他".equals(((OptionCodeTable.formData.get("CPY_vocation")).toString()))&&"".equals(vocationRemarkEdit.getText().toString().trim())) {
                MessageUtil.showToast(this, "职业说明的长度不能小于1位，请重新输入");   
            }
            else if("".equals(annualIncomeEdit.getText().toString().trim())) {
                MessageUtil.showToast(this, "年收入总额的长度不能小于1位，请重新输入");
                
            }
            else {
                //显示进度框
                showProgressDialog();
                
                // The remark is copied into formData only for the 其他 vocation and cleared
                // otherwise, so text left in the remark field after switching to another vocation
                // is not sent. The request below looks up education by its raw stored value but
                // every other selection with its form key prefixed, so a marry value of 已婚 would
                // be looked up as marry已婚.
                if("其他".equals(((OptionCodeTable.formData.get("CPY_vocation")).toString()))){
                    OptionCodeTable.formData.put("VocationRemark",vocationRemarkEdit.getText().toString());
                } else {
                    OptionCodeTable.formData.put("VocationRemark","");
                } 
                
                // 信息发送
                new CardApplyRequest(
                        codeMapper.lookupCode((OptionCodeTable.formData.get("education")).toString()),
                        codeMapper.lookupCode("marry"+(OptionCodeTable.formData.get("marry")).toString()),
                        codeMapper.lookupCode("houseCdt"+(OptionCodeTable.formData.get("houseCdt")).toString()),
                        "010",
                        "5550100",
                        unitNameEdit.getText().toString(),
                        areaCodeEdit.getText().toString(),
                        phoneEdit.getText().toString(),
                        phoneExtEdit.getText().toString(),
                        codeMapper.lookupCode("CPY_vocation"+(OptionCodeTable.formData.get("CPY_vocation")).toString()),
                        (OptionCodeTable.formData.get("VocationRemark")).toString(),
                        codeMapper.lookupCode("CPY_kind"+(OptionCodeTable.formData.get("CPY_kind")).toString()),
                        codeMapper.lookupCode("duty"+(OptionCodeTable.formData.get("duty")).toString()),
                        annualIncomeEdit.getText().toString()).sendAsync(this,new Customer2SubmitCallback(this)); 
                
                   
            }
        } else { 
            // This branch is reached when the count test failed or the name is over 38 long. A
            // name made only of digits or other uncounted characters, 1 to 38 long, matches none
            // of these branches and shows no message.
            if (unitNameEdit.getText().toString().length() == 0) {
                MessageUtil.showToast(this, "单位名称不能为空，请重新输入"); 
            }
            else if (unitNameEdit.getText().toString().length() > 38) {
                MessageUtil.showToast(this, "单位名称的长度不能大于38位，请重新输入");
            }
            else if (counter[0] < 4 && counter[0] > 0 || counter[1] < 8 && counter[1] > 0) {
                MessageUtil.showToast(this, "单位名称的长度不能小于4个汉字或8个字符，请重新输入");
            }
            
        }
        
    }
    
    
}
