/*
 * Collects photo attachments for a refund application, either taken with the camera or picked from
 * the gallery. Each image slot is a view inflated from a layout and appended to imageLayout. The
 * fields addView, itemView, imageView, addText, deleteView and indexText always point at the
 * newest slot. onActivityResult fills that slot, records its path in imagePaths under the current
 * imageCount, and then appends a fresh empty slot. uploadImage compresses a file and hands it to
 * the upload manager with a completion handler, and submitApplication sends a card-list query
 * whose callback gets this activity.
 */
package com.sylador.creditcard.activity.drawback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.model.AffixItem;
import com.sylador.creditcard.request.TaxClientCardListQuery;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.ImageFileUtil;
import com.sylador.creditcard.util.ImageUtil;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;
import com.sylador.creditcard.view.CardPopupWindow;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 显示添加张照片图片
 */
public class DrawbackUploadActivity extends BaseActivity {
    Button submitButton;
    LinearLayout imageLayout;

    private boolean firstRun = true;
    // 图片计数
    int imageCount = 0;
    List<String> fileNames = new ArrayList<String>();
    List<AffixItem> affixItems = new ArrayList<AffixItem>();
    /**
     * Keys are the value of imageCount when a result arrives: the number of the slot it fills,
     * counted from 1 and never reused. The first picked image is therefore stored under key 1.
     */
    Map<Integer, String> imagePaths = new HashMap<Integer, String>();

    // 保存路径
    static boolean dirReady = false;
    /**
     * Both fields are static, so the path and the flag are shared by every instance and outlive
     * this one. They are set only when external storage is mounted.
     */
    static String uploadDir = null;

    // 取得图片路径
    private Uri imageUri;

    // 定义需要控制的组件
    private View addView;
    private View itemView;
    private ImageView imageView;
    private TextView addText;
    private View deleteView;
    private TextView indexText;

    // 拍照图片路径
    String photoPath;
    /**
     * Set to this in setupTitleBar and used there to read the directory string resources.
     */
    private Context context;
    // 七牛云
    private UploadManager uploadManager;

    //提交中
    Dialog loadingDialog;
    //结果显示
    Dialog resultDialog;

    private DialogFactory dialogFactory;
    //弹窗
    CardPopupWindow agreeDialogHelper;
    //申请协议标记
    CheckBox agreeCheckBox;
    //同意申请协议字符
    private TextView agreementText;
    /**
     * buildAgreementSpan makes indices 7 to 14 clickable, which are the bracketed title, the last
     * eight of the fifteen characters, so the wording and those indices have to change together.
     */
    private String agreementNotice = "我已阅读并同意《退税服务须知》";

    String servicePhone = "4000000000";
    //图片选择监听
    View.OnClickListener addClickListener = new DrawbackUploadClickListener(this);
    //提交按钮监听
    private SingleClickListener submitListener = new DrawbackUploadSubmitListener(this);

    private View.OnClickListener closeListener = new DrawbackUploadCloseListener(this);

    private SpannableString buildAgreementSpan(String notice) {
        SpannableString agreeSpan = new SpannableString(notice);
        ClickableSpan callSpan = new DrawbackAgreementSpan(this);
        // The span runs from index 7 to index 15 with the end excluded. It reacts to taps only
        // because bindViews sets LinkMovementMethod on the TextView.
        agreeSpan.setSpan(callSpan, 7, 15, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return agreeSpan;
    }

    void showResultDialog(String title, String message) {
        // The null check lets this run even when no loading dialog was shown, as on the failure
        // path in uploadImage.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        resultDialog = dialogFactory.createConfirmDialog(2, true, title, message, closeListener);
        resultDialog.show();
    }

    /**
     * key is a local file path; uuid and token go to put as the stored object's key and the upload
     * token.
     */
    void uploadImage(String key, String uuid, String token) {
        InputStream inputStream = null;
        // Upload!
        if (uploadManager == null) {
            // The manager is created lazily on the first upload and reused for later ones.
            uploadManager = new UploadManager();
        }

        try {
            // A missing file throws FileNotFoundException here, which skips compression and upload
            // and shows the failure dialog.
            inputStream = new FileInputStream(key);
            // 图片压缩处理
            byte[] fileBlocks = ImageUtil.compressImage(key, 819200);
            // The upload runs asynchronously, and its outcome reaches the completion handler built
            // with this activity, not this method.
            uploadManager.put(fileBlocks, uuid, token, new DrawbackUploadCompletionHandler(this),
                    null);
        } catch (FileNotFoundException e) {
            showResultDialog("提示", "图片上传失败");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void bindViews() {
        // Bind UI
        imageLayout = (LinearLayout) findViewById(R.id.container_affix_list);
        // imageContainer is declared further down the class; the position of a field declaration
        // does not affect its use in Java.
        imageContainer = (LinearLayout) findViewById(R.id.container_drawback_add_photo);
        submitButton = (Button) findViewById(R.id.button_drawback_submit);
        agreeCheckBox = (CheckBox) findViewById(R.id.check_drawback_agree);
        agreementText = (TextView) findViewById(R.id.text_drawback_agree_notice);

        // Config UI
        submitButton.setOnClickListener(submitListener);
        imageContainer.setOnClickListener(addClickListener);
        // Adds the first empty slot: it tags its delete view with 1 and leaves imageCount at 1.
        addImageItem();
        agreementText.setText(buildAgreementSpan(agreementNotice));
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        agreeCheckBox.setOnCheckedChangeListener(new DrawbackUploadCheckListener(this));
    }

    private LinearLayout imageContainer;

    // 在列表末尾添加一个新的图片项
    private void addImageItem() {
        // Inflating with a null parent ignores the layout parameters of the item's root, so
        // addView falls back to the container's defaults.
        addView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.affix_item, null);

        // Added after the slots already there.
        imageLayout.addView(addView);

        itemView = addView.findViewById(R.id.drawback_addImage_container);
        imageView = (ImageView) addView.findViewById(R.id.image_add_card_photo);
        addText = (TextView) addView.findViewById(R.id.text_add_card_photo);
        deleteView = addView.findViewById(R.id.button_add_card_delete);
        // 除了第一个时，其它都要切换文字

        if (imagePaths.size() != 0) {
            addText.setText("继续添加");
        }
        indexText = (TextView) addView.findViewById(R.id.text_add_card_index);
        // The delete view carries its own slot view so the remove listener can take that slot out
        // of imageLayout.
        deleteView.setTag(R.id.cache_drawback_upload_container, addView);
        // Stores the key this slot's path gets in imagePaths (imageCount after the increment
        // below), together with the slot view, for the remove listener.
        deleteView.setTag(R.id.cache_drawback_upload_index, imageCount + 1);

        imageView.setOnClickListener(addClickListener);
        addText.setOnClickListener(addClickListener);
        deleteView.setOnClickListener(new DrawbackUploadRemoveListener(this));
        // 更新视图树
        imageLayout.invalidate();
        // Incremented after the tag is set, so the tag equals the new count. For example, the
        // first call tags 1 and sets imageCount to 1; a result then stores its path under key 1,
        // and the next call tags 2.
        imageCount++;
    }

    /**
     * 查询信用卡列表
     */
    final void submitApplication() {
        // Sends only the card-list query; what happens next depends on the callback built with
        // this activity.
        new TaxClientCardListQuery().sendAsync(DrawbackUploadActivity.this, new DrawbackUploadCallback(this));
    }

    private void setupTitleBar() {
        context = this;
        dialogFactory = new DialogFactory(this);

        showStatusMessage(31, "退税申请");
        showLeftIcon(12);
        showActionButton(21);

        // If storage is not mounted, uploadDir and dirReady keep whatever values they had,
        // possibly from an earlier instance, because they are static.
        if (AppUtils.isExternalStorageMounted()) {
            uploadDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + context.getString(R.string.take_dir_base)
                    + context.getString(R.string.take_dir_photo);
            File f = new File(uploadDir);

            if (!f.isDirectory()) {
                // mkdirs also creates any missing parent directories on the way to uploadDir.
                f.mkdirs();
            }
            dirReady = true;
        }
    }

    final void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
            loadingDialog.show();
        }
    }

    @Override
    public void onLeftIconClick() {
        super.onLeftIconClick();
        onBackPressed();
    }

    @Override
    public void onActionClick() {
        super.onActionClick();
        Intent intent = new Intent(DrawbackUploadActivity.this, HomeAcitvity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MessageUtil.logTagged("ff", "........" + resultCode);
        // A cancelled or failed result leaves the newest slot empty and does not append another
        // one.
        if (resultCode != RESULT_OK) {
            MessageUtil.logTagged("ff", "..................................................shibaile");
        } else {
            firstRun = true;
            // The newest slot is switched to its filled look before the request code is checked.
            // This happens even for an unknown code or a gallery pick that yields no path.
            addText.setVisibility(View.GONE);
            deleteView.setVisibility(View.VISIBLE);
            imageView.setClickable(false);
            imageView.setBackgroundDrawable(null);
            itemView.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_h));
            Bundle bundle = new Bundle();

            switch (requestCode) {
                // 拍照
                case 1001:
                    // Expects photoPath to have been set before the camera was launched.
                    Bitmap bitmap = ImageFileUtil.decodeScaledBitmap(photoPath);
                    // imageCount already equals this slot's tag, because addImageItem incremented
                    // it after tagging; the first photo is stored under key 1.
                    imagePaths.put(imageCount, photoPath);
                    imageView.setImageBitmap(bitmap);
                    break;
                // 相册选择
                case 1000:
                    try {
                        // Null data throws NullPointerException here, which the catch below
                        // absorbs, so no path is stored but a new slot is still added.
                        imageUri = data.getData();
                        // A URI with an empty authority skips the query, so no path is stored for
                        // this slot.
                        if (!TextUtils.isEmpty(imageUri.getAuthority())) {
                            // 查询选择图片
                            Cursor cursor = getContentResolver().query(
                                    imageUri,
                                    new String[]{MediaStore.Images.Media.DATA},
                                    null,
                                    null,
                                    null);
                            // 返回
                            if (null == cursor) {
                                Toast.makeText(DrawbackUploadActivity.this, "no found", Toast.LENGTH_SHORT).show();
                                // Leaves the switch without a path, so a new slot is still
                                // appended after a null cursor.
                                break;
                            }
                            String path;
                            try {
                                cursor.moveToFirst();
                                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                            } finally {
                                // The cursor is closed in finally, even when the column lookup
                                // throws.
                                cursor.close();
                            }
                            imagePaths.put(imageCount, path);
                            imageView.setImageBitmap(ImageFileUtil.decodeScaledBitmap(path));

                        }
                    } catch (Exception e) {
                        // Exceptions are printed and swallowed, so control still reaches
                        // addImageItem.
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
            // Every OK result appends a fresh empty slot and moves the newest-slot fields onto it.
            addImageItem();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The three collection references are dropped only when at least one path was stored; any
        // code that reaches them afterwards sees null.
        if (imagePaths != null && !imagePaths.isEmpty()) {
            imagePaths = null;
            fileNames = null;
            affixItems = null;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bindViews looks up its views, and setupTitleBar must
        // create dialogFactory before any dialog is shown.
        inflateContent(R.layout.activity_drawback_affix);
        setupTitleBar();
        bindViews();
    }
}
