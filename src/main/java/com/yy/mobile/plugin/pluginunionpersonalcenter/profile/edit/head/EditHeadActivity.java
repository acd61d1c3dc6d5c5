/*
 * Lets the user replace their portrait. The screen shows the current portrait from the injected
 * userInfo, and the two buttons request camera or storage permission and then open PhotoUtils with
 * request code 2011 or 2010. onActivityResult takes the clipped image path from the result, shows
 * a progress dialog and asks the user core to upload it. The outcome arrives on the bus in
 * onUploadPortrait, which updates userInfo, reposts the new icons and deletes the clipped file.
 * Leaving by the back button or the title bar hands userInfo back to the caller under RESULT_CODE.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.head;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.permission.AndroidPermission;
import com.yy.mobile.plugin.main.events.IUserClient_onUploadPortrait_EventArgs;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.home.FaceHelper;
import com.yy.mobile.ui.home.FaceHelperFactory;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.PhotoUtils;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.im.event.UpdatePortraitEventArgs;
import com.yymobile.core.user.UserInfo;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Route(path = "/User/EditHead", name = "头像编辑")
public class EditHeadActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "EditHeadActivity";

    /**
     * Result code for the caller; both exit paths set it with the current userInfo, even if no
     * upload happened.
     */
    public static final int RESULT_CODE = 5;
    public static final String KEY_USER_INFO = "user_info";

    private SimpleTitleBar titleBar;
    private RecycleImageView headIv;
    private Button takePhoto;
    private Button selectPhoto;
    private int screenWidth;
    /**
     * Filled from the intent by the ARouter injector; may be null, and onUploadPortrait fills it
     * in if so.
     */
    @Autowired(name = KEY_USER_INFO)
    @AutowiredDoc(desc = "用户信息", minVer = "7.16", eg = "UserInfo类型")
    UserInfo userInfo;
    private TimeOutProgressDialog timeOutProgressDialog;
    private EventBinder mEditHeadActivitySniperEventBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_head);
        initView();
        // The binder is created only once; its bindEvent ignores repeated calls, and onDestroy
        // unbinds it.
        if (mEditHeadActivitySniperEventBinder == null) {
            mEditHeadActivitySniperEventBinder = new EditHeadActivity$$EventBinder();
        }
        mEditHeadActivitySniperEventBinder.bindEvent(this);
    }

    /**
     * Reads userInfo to load the current portrait, so the field must already be set by the time
     * onCreate calls this.
     */
    private void initView() {
        screenWidth = ResolutionUtils.getScreenWidth(this);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitlte("修改头像");
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same result as onBackPressed, so leaving by either path gives the caller the
                // latest userInfo.
                Intent i = new Intent();
                i.putExtra(KEY_USER_INFO, userInfo);
                setResult(RESULT_CODE, i);
                finish();
            }
        });

        headIv = findViewById(R.id.head_img);
        takePhoto = findViewById(R.id.take_photo);
        selectPhoto = findViewById(R.id.select_photo);

        // The portrait view is a square as wide as the screen, e.g. 1080 by 1080 on a
        // 1080-pixel-wide screen, placed below the title bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        params.addRule(RelativeLayout.BELOW, R.id.title_bar);
        headIv.setLayoutParams(params);

        // With no userInfo nothing is loaded here. Otherwise the largest non-empty size wins: 640,
        // then 144, then 100, and finally iconUrl is used even when empty, with default_portrait
        // as placeholder.
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.iconUrl_640_640)) {
                FaceHelper.loadFace(userInfo.iconUrl_640_640, userInfo.iconIndex, FaceHelperFactory.FaceType.FriendFace,
                        headIv, ImageConfig.bigImageConfig(), R.drawable.default_portrait);
            } else if (!TextUtils.isEmpty(userInfo.iconUrl_144_144)) {
                FaceHelper.loadFace(userInfo.iconUrl_144_144, userInfo.iconIndex, FaceHelperFactory.FaceType.FriendFace,
                        headIv, ImageConfig.bigImageConfig(), R.drawable.default_portrait);
            } else if (!TextUtils.isEmpty(userInfo.iconUrl_100_100)) {
                FaceHelper.loadFace(userInfo.iconUrl_100_100, userInfo.iconIndex, FaceHelperFactory.FaceType.FriendFace,
                        headIv, ImageConfig.bigImageConfig(), R.drawable.default_portrait);
            } else {
                FaceHelper.loadFace(userInfo.iconUrl, userInfo.iconIndex, FaceHelperFactory.FaceType.FriendFace,
                        headIv, ImageConfig.bigImageConfig(), R.drawable.default_portrait);
            }
        }

        takePhoto.setOnClickListener(this);
        selectPhoto.setOnClickListener(this);

        // One dialog serves the whole activity: onActivityResult shows it before an upload, and
        // onUploadPortrait and onDestroy hide it.
        timeOutProgressDialog = new TimeOutProgressDialog(EditHeadActivity.this, "头像上传中...", 20000L);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.take_photo) {
            checkCameraAuth();
        } else if (id == R.id.select_photo) {
            checkStoreAuth();
        }
    }

    private void checkStoreAuth() {
        // The first callback runs once storage read access is granted and opens PhotoUtils with
        // request code 2010; the second only shows a toast asking the user to grant the permission
        // in settings.
        AndroidPermission permission = ICoreManagerBase.getCore(AndroidPermission.class);
        permission.checkPermission(this, Collections.singletonList(Manifest.permission.READ_EXTERNAL_STORAGE),
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        PhotoUtils.takePhoto(EditHeadActivity.this, 2010, 2, 4);
                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        SingleToastUtil.showToast("需要手机存储权限，请去设置页设置");
                        return null;
                    }
                });
    }

    private void checkCameraAuth() {
        AndroidPermission permission = ICoreManagerBase.getCore(AndroidPermission.class);
        // Same flow as checkStoreAuth but for the camera, using request code 2011; the denial
        // toast names the app from R.string.app_name.
        permission.checkPermission(this, Collections.singletonList(Manifest.permission.CAMERA),
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        PhotoUtils.takePhoto(EditHeadActivity.this, 2011, 1, 4);
                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        String appName = getString(R.string.app_name);
                        SingleToastUtil.showToast("未获取相机权限，无法正常使用，请开启" + appName + "的相机权限");
                        return null;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MLog.info(TAG, "onActivityResult : requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers end here, so nothing is uploaded and the dialog is never
        // shown.
        if (resultCode != Activity.RESULT_OK) {
            MLog.info(TAG, "return is not ok,resultCode=%d", resultCode);
            return;
        }

        if (null == data) {
            return;
        }

        // 2010: picked from gallery, 2011: taken with camera
        if (2010 == requestCode || 2011 == requestCode) {
            String clipPath = data.getStringExtra("portrait_clip_key");
            // With no network the clipped file is deleted right away, since no upload and so no
            // onUploadPortrait cleanup will follow.
            if (!isNetworkAvailable()) {
                YYFileUtils.removeFile(clipPath);
                checkNetToast();
                return;
            }

            // A null path is ignored silently, while an empty one is logged as an error; only a
            // non-empty path starts an upload.
            if (null != clipPath) {
                if (!StringUtils.isEmptyString(clipPath)) {
                    timeOutProgressDialog.showProcessProgress();
                    // The dialog shown above stays up until onUploadPortrait hides it or the
                    // activity is destroyed.
                    CoreManager.getUserCore().reqUploadPortrait(clipPath, userInfo);
                    MLog.info(TAG, "clipPath=%s", clipPath);
                } else {
                    MLog.error(TAG, "no portrait picture info.");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is hidden before super.onDestroy so it is not left showing once the activity
        // goes away.
        if (timeOutProgressDialog != null) {
            timeOutProgressDialog.hideProcessProgress();
        }
        super.onDestroy();
        if (mEditHeadActivitySniperEventBinder != null) {
            mEditHeadActivitySniperEventBinder.unBindEvent();
        }
    }

    @BusEvent(sync = true)
    public void onUploadPortrait(IUserClient_onUploadPortrait_EventArgs busEventArgs) {
        String clipPath = busEventArgs.getClipPath();
        Map<String, String> icons = busEventArgs.getIcons();
        RequestError error = busEventArgs.getError();

        // The dialog is hidden for both success and failure before the result is reported.
        timeOutProgressDialog.hideProcessProgress();
        if (error != null) {
            // Status 403 gets a fixed maintenance message; status 401 shows EditHeadTips with the
            // first header whose key matches Echo-Msg ignoring case, or an empty message if none
            // does; any other error, including one with no responseData, gets the generic failure
            // toast.
            if (error.responseData != null && 403 == error.responseData.statusCode) {
                Toast.makeText(EditHeadActivity.this, "系统维护中，当前无法修改个人信息", 0).show();
            } else if (error.responseData != null && 401 == error.responseData.statusCode) {
                String msg = "";
                Set<Map.Entry<String, String>> set = error.responseData.headers.entrySet();
                for (Map.Entry<String, String> entry : set) {
                    if (entry.getKey().equalsIgnoreCase("Echo-Msg")) {
                        msg = entry.getValue();
                        break;
                    }
                }
                EditHeadTips.Companion.showTips(EditHeadActivity.this, msg);
            } else {
                Toast.makeText(EditHeadActivity.this, "上传头像失败", 0).show();

            }
        } else {
            MLog.info(TAG, "on onUploadPortrait response icons =" + icons);

            // When no userInfo was injected, the cached info for the logged-in uid is used, and
            // failing that a new UserInfo carrying only that uid, so userInfo is non-null from
            // here on.
            if (userInfo == null) {
                userInfo = CoreManager.getUserCore().getCacheUserInfoByUid(LoginUtil.getUid());
            }
            if (userInfo == null) {
                userInfo = new UserInfo();
                userInfo.userId = LoginUtil.getUid();
            }
            // The icon map is keyed by size strings such as 60*60; a missing key sets the matching
            // field to null.
            userInfo.iconUrl = icons.get("60*60");
            userInfo.iconUrl_100_100 = icons.get("100*100");
            userInfo.iconUrl_144_144 = icons.get("144*144");
            userInfo.iconUrl_640_640 = icons.get("640*640");
            // Other subscribers to UpdatePortraitEventArgs get the logged-in uid and the full icon
            // map.
            RxBus.getDefault().post(new UpdatePortraitEventArgs(LoginUtil.getUid(),icons));

            // Same largest-first choice as initView, but with a white color as placeholder instead
            // of the default portrait.
            if (!TextUtils.isEmpty(userInfo.iconUrl_640_640)) {
                FaceHelper.loadFace(userInfo.iconUrl_640_640, userInfo.iconIndex, FaceHelperFactory.FaceType.FriendFace,
                        headIv, ImageConfig.bigImageConfig(), R.color.white_op_98);
            } else if (!TextUtils.isEmpty(userInfo.iconUrl_144_144)) {
                FaceHelper.loadFace(userInfo.iconUrl_144_144, userInfo.iconIndex, FaceHelperFactory.FaceType.FriendFace,
                        headIv, ImageConfig.bigImageConfig(), R.color.white_op_98);
            } else if (!TextUtils.isEmpty(userInfo.iconUrl_100_100)) {
                FaceHelper.loadFace(userInfo.iconUrl_100_100, userInfo.iconIndex, FaceHelperFactory.FaceType.FriendFace,
                        headIv, ImageConfig.bigImageConfig(), R.color.white_op_98);
            } else {
                FaceHelper.loadFace(userInfo.iconUrl, userInfo.iconIndex, FaceHelperFactory.FaceType.FriendFace,
                        headIv, ImageConfig.bigImageConfig(), R.color.white_op_98);
            }


            Toast.makeText(EditHeadActivity.this, "上传头像成功", 0).show();
        }

        // The clipped file is deleted after every upload result, success or failure.
        YYFileUtils.removeFile(clipPath);
    }

    @Override
    public void onBackPressed() {
        // setResult is called before super.onBackPressed finishes the activity, so the caller
        // receives userInfo under RESULT_CODE.
        Intent i = new Intent();
        i.putExtra(KEY_USER_INFO, userInfo);
        setResult(RESULT_CODE, i);
        super.onBackPressed();
    }
}
