/*
 * Lets the user edit one piece of profile text, chosen by the onlySign extra, and hands the result
 * back to the caller through setResult. onCreate reads the intent extras and adds a save button to
 * the title bar. It limits input with either a weighted-length TextWatcher (signature,
 * description) or a plain LengthFilter (other modes). resultNewIntent finishes at once for
 * signature, description, nickname and a null mode. Artist-name and remark saves send a request
 * and finish only when the matching RxBus event arrives. onDestroy disposes the remark
 * subscription, unbinds the generated event binder and closes any progress dialog.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.text;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.plugin.main.events.IArtistNameClient_onSetUserArtistPropRsp_EventArgs;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist.ArtistNameProtocol;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist.IArtistNameCore;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.ProgressDialog;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.CoreManager;
import com.yymobile.core.im.event.UpdateBuddyRemarkInfoEventArgs;
import com.yymobile.core.im.request.UpdateUserRemarkAction;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本编辑界面（昵称、签名、描述、艺名、备注）
 */
@Route(path = "/User/InputText", name = "填写描述/签名")
public class InputTextActivity extends BaseActivity {
    private static final String TAG = "InputTextActivity";

    private EditText mEtInputText;
    public static final String KEY_SET_TITLE = "key_set_title";
    public static final String KEY_SET_SINGLE_LINE = "key_set_single_line";
    public static final String KEY_SET_MAX_TEXT_NUM = "key_set_max_text_num";
    public static final String KEY_SET_TEXT = "key_set_text";
    public static final String KEY_SET_LINES = "key_set_lines";
    public static final String KEY_SET_ONLY_SIGN = "key_set_only_sign";
    public static final String RESULT_INPUT_TEXT = "result_input_text";
    public static final String KEY_TIPS_TEXT = "key_tips_text";
    public static final String KEY_ARTIST_UID = "key_artist_uid";
    public static final String KEY_ARTIST_NAME = "key_artist_name";
    public static final String KEY_ARTIST_NAME_DATE = "key_artist_name_date";

    public static final String KEY_SET_HINT = "key_set_hint";
    public static final String KEY_ANCHOR_UID = "key_anchor_uid";

    public static final int RESULT_CODE = 2;//昵称
    public static final int RESULT_ADD_CODE = 4;//签名
    public static final int RESULT_REMARKS_CODE = 5;//备注
    public static final int RESULT_DESCRIPTION_CODE = 6;//描述

    /**
     * Mode read from KEY_SET_ONLY_SIGN. resultNewIntent handles SIGNATURE, DESCRIPTION, NICKNAME,
     * ARTIST and ADDREMARKS, returns a null value's text under RESULT_CODE, and does nothing for
     * any other string.
     */
    private String onlySign = "";
    private String cacheInputText;

    private DialogLinkManager mDialogLinkManager;
    /**
     * Copied from KEY_ARTIST_NAME_DATE only when it is non-zero. When isArtistName is set and this
     * value is 1, onCreate hides the save button and disables the field.
     */
    private int artistNameDate;
    private boolean isArtistName = false;

    private TextView tipsText;

    /**
     * Uid placed in the artist request's extend info. If it or the name is empty,
     * saveArtistNameFile sends empty maps.
     */
    public String strUid = "";
    /**
     * Holds the initial text so that an unchanged artist name is rejected. After that it holds the
     * name being saved, which the success response returns.
     */
    public String artistName = "";

    /**
     * Uid whose remark is updated; ADDREMARKS dispatches nothing unless this is above 0.
     */
    public long anchorUid;

    /**
     * The watcher counts this limit in weighted units, with ASCII as half. The LengthFilter and
     * the remark check count it in plain chars.
     */
    private int maxTextNum = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes to remark updates first, so the ADDREMARKS save can finish through the event;
        // onDestroy disposes it.
        registerEvent();
        setContentView(R.layout.layout_input_text_activity);
        Intent i = getIntent();
        String title = getString(R.string.str_input_text_activity_title);
        boolean isSingleLine = false;
        int lines = 100;
        String text = "";
        String hint = "";

        //获取参数
        if (i != null) {
            anchorUid = i.getLongExtra(KEY_ANCHOR_UID, 0);
            strUid = i.getStringExtra(KEY_ARTIST_UID);
            title = i.getStringExtra(KEY_SET_TITLE);
            hint = i.getStringExtra(KEY_SET_HINT);
            onlySign = i.getStringExtra(KEY_SET_ONLY_SIGN);
            isArtistName = i.getBooleanExtra(KEY_ARTIST_NAME, false);

            isSingleLine = i.getBooleanExtra(KEY_SET_SINGLE_LINE, false);
            // The same limit serves the weighted watcher and the plain LengthFilter below.
            maxTextNum = i.getIntExtra(KEY_SET_MAX_TEXT_NUM, 20);
            lines = i.getIntExtra(KEY_SET_LINES, 100);
            // Only a non-empty KEY_SET_TEXT replaces the empty default. It also seeds artistName
            // for the unchanged-name check.
            if (!StringUtils.isEmptyString(i.getStringExtra(KEY_SET_TEXT))) {
                text = i.getStringExtra(KEY_SET_TEXT);
                artistName = text;
            }
            if (i.getIntExtra(KEY_ARTIST_NAME_DATE, 0) != 0) {
                artistNameDate = i.getIntExtra(KEY_ARTIST_NAME_DATE, 0);
            }
        }
        //titlebar
        SimpleTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitlte(title);
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputTextActivity.this.finish();
            }
        });

        View rootTitleView = getLayoutInflater().inflate(R.layout.layout_titlebar_right_text_extra, null);
        TextView rightView = rootTitleView.findViewById(R.id.tv_right_button);
        rightView.setText("保存");
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every mode except signature and description has its newlines removed before
                // saving, so a nickname typed over two lines is saved as one.
                if (!"SIGNATURE".equals(onlySign) && !"DESCRIPTION".equals(onlySign)) {
                    mEtInputText.setText(mEtInputText.getText().toString().replaceAll("\n", ""));
                }
                resultNewIntent();
            }
        });
        titleBar.setRightView(rootTitleView);

        tipsText = findViewById(R.id.tips_text);

        // Artist mode reuses tipsText for a fixed rule notice. The watcher that rewrites tipsText
        // is not attached in this mode.
        if ("ARTIST".equals(onlySign)) {
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText("温馨提示：每个月仅可修改一次，仅支持中文、英文、数字和下划线(最多5个汉字)");
        }

        mEtInputText = findViewById(R.id.edt_input_text);
        if (!FP.empty(hint)) {
            mEtInputText.setHint(hint);
        }
        // Signature and description get the weighted watcher. Every other mode, null included,
        // gets a LengthFilter that counts each char as one, so 20 Chinese chars or 20 letters both
        // fit a limit of 20.
        if (onlySign != null && (onlySign.equals("SIGNATURE") || onlySign.equals("DESCRIPTION"))) {
            mEtInputText.addTextChangedListener(mTextWatcher);
        } else {
            mEtInputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxTextNum)});
        }
        mEtInputText.setLines(lines);
        mEtInputText.setSingleLine(isSingleLine);
        // The watcher or filter is attached before this setText, so the initial text is already
        // limited. The filter cuts it to maxTextNum chars, and the watcher shows the remaining
        // count and truncates it.
        mEtInputText.setText(text);
        mEtInputText.setSelection(mEtInputText.length());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // With the artist flag set and artistNameDate equal to 1, the name cannot be edited or
        // saved from this screen.
        if (isArtistName && artistNameDate == 1) {
            rightView.setVisibility(View.GONE);
            mEtInputText.setEnabled(false);
        }
        // The binder subscribes to the artist response and forwards it to onSetUserArtistPropRsp.
        // It is created once and unbound in onDestroy.
        if (mInputTextActivitySniperEventBinder == null) {
            mInputTextActivitySniperEventBinder = new InputTextActivity$$EventBinder();
        }
        mInputTextActivitySniperEventBinder.bindEvent(this);
    }

    List<Disposable> mEventDisposable = new ArrayList<>();

    private void registerEvent() {
        // A remark update event ends the remark flow: the event's remark is returned under
        // RESULT_REMARKS_CODE and the screen finishes.
        Disposable disposable = RxBus.getDefault().register(UpdateBuddyRemarkInfoEventArgs.class, this).subscribe(new Consumer<UpdateBuddyRemarkInfoEventArgs>() {
            @Override
            public void accept(@NonNull UpdateBuddyRemarkInfoEventArgs eventArgs) throws Exception {
                //更新客户端备注头衔
                Intent i = new Intent();
                i.putExtra(RESULT_INPUT_TEXT, eventArgs.getRemark());
                setResult(RESULT_REMARKS_CODE, i);
                InputTextActivity.this.finish();
            }
        }, RxUtils.errorConsumer(TAG));
        mEventDisposable.add(disposable);
    }

    private void unregisterEvent() {
        if (mEventDisposable != null) {
            // Disposes each live subscription and empties the list, so a repeated call has nothing
            // left to dispose.
            for (Disposable disposable : mEventDisposable) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            mEventDisposable.clear();
        }
    }

    /**
     * Used only for signature and description. It keeps the weighted length within maxTextNum and
     * shows the remaining count in tipsText.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

        }

        String tips = "还可以输入";

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() != 0) {
                // The remaining count uses calculateLength's rounding. For example, with a limit
                // of 20, 'ab中' weighs 2 and shows 18.
                tipsText.setText(tips + (maxTextNum - calculateLength(s.toString())) + "字");
                tipsText.setVisibility(View.VISIBLE);
            } else {
                tipsText.setVisibility(View.GONE);
            }
            /** 超出最大长度时截断 */
            if (calculateLength(s.toString()) > maxTextNum) {
                int selEndIndex = Selection.getSelectionEnd(s);
                String str = s.toString();
                /** 截取新字符串 */
                while (calculateLength(str) > maxTextNum) {
                    str = str.substring(0, str.length() - 1);
                }
                // setText fires afterTextChanged again with text that now fits, so the nested call
                // only refreshes the tip and no loop occurs.
                mEtInputText.setText(str);
                s = mEtInputText.getText();
                /** 新字符串的长度 */
                int newLen = s.length();
                /** 旧光标位置超过字符串长度 */
                if (selEndIndex > newLen) {
                    selEndIndex = s.length();
                }
                /** 设置新光标所在的位置 */
                Selection.setSelection(s, selEndIndex);
            }
        }
    };

    /**
     * Weighs chars 1 to 126 as 0.5 and all others, including 0 and 127, as 1, then rounds half up.
     * So 'abc' totals 1.5 and returns 2, and 'ab' returns 1.
     */
    private long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    /**
     * Called from the save button after newlines are stripped. It branches on onlySign and either
     * returns the trimmed text with a mode-specific result code or starts a network save.
     */
    public void resultNewIntent() {

        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "qx--resultNewIntent=" + onlySign);
        }
        if (onlySign != null) {
            if (onlySign.equals("SIGNATURE")) {    //更新签名
                String txt = mEtInputText.getText().toString().trim();
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "tv-- resultNewIntent " + txt);
                }
                Intent i = new Intent();
                i.putExtra(RESULT_INPUT_TEXT, txt);
                setResult(RESULT_ADD_CODE, i);
                finish();
            } else if (onlySign.equals("DESCRIPTION")) {
                String txt = mEtInputText.getText().toString().trim();
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "tv-- resultNewIntent " + txt);
                }
                Intent i = new Intent();
                i.putExtra(RESULT_INPUT_TEXT, txt);
                setResult(RESULT_DESCRIPTION_CODE, i);
                finish();
            } else if (onlySign.equals("NICKNAME")) {   //更新昵称
                String txt = mEtInputText.getText().toString().trim();
                if (BlankUtil.isBlank(txt)) {
                    Toast.makeText(this, "昵称不能为空", 0).show();
                    return;
                }
                Intent i = new Intent();
                i.putExtra(RESULT_INPUT_TEXT, txt);
                setResult(RESULT_CODE, i);
                finish();
            } else if (onlySign.equals("ARTIST")) { //更新艺名
                // The artist checks run in order: network, blank, unchanged, allowed characters,
                // then weighted length. The first failure shows a toast and stops.
                if (!checkNetToast()) {
                    return;
                }
                String txt = mEtInputText.getText().toString().trim();
                if (BlankUtil.isBlank(txt)) {
                    Toast.makeText(this, "艺名不能为空", 0).show();
                    return;
                }
                if (txt.equals(artistName)) {
                    Toast.makeText(this, "艺名没有修改", 0).show();
                    return;
                }
                if (!validateUserName(txt)) {
                    MLog.info("isArtistName validateUserName", txt);
                    Toast.makeText(this, "艺名不能包含非法字符", 0).show();
                    return;
                }
                // The limit of 10 is measured with getCharacterNum, where a Chinese char counts 2.
                // Five Chinese chars weigh 10 and pass; six weigh 12 and fail.
                if (!characterCheck("艺名", 10, txt)) {
                    return;
                }
                // artistName is overwritten before the request is sent; the success handler
                // returns this value, and a failure puts the earlier name back so the same text
                // can be sent again.
                artistName = txt;
                if (mDialogLinkManager == null) {
                    mDialogLinkManager = getDialogLinkManager();
                }
                // The progress dialog stays up until onSetUserArtistPropRsp or onDestroy closes
                // it.
                if (!mDialogLinkManager.isDialogShowing()) {
                    mDialogLinkManager.showDialog(new ProgressDialog("正在保存", false, true, 0, null));
                }
                saveArtistNameFile(artistName);
            } else if (onlySign.equals("ADDREMARKS")) {
                String remark = mEtInputText.getText().toString().trim();
                // Compared in plain chars, unlike the watcher's weighted count. Over the limit,
                // only a toast is shown and nothing is sent.
                if (remark.length() > maxTextNum) {
                    Toast.makeText(this, "修改备注不能超过%d个字", 0).show();
                } else {
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        Toast.makeText(this, getString(R.string.str_network_not_capable), 0).show();
                        return;
                    }
                    // There is no finish here: the remark flow ends when the registerEvent
                    // subscription receives the update.
                    if (anchorUid > 0) {
                        MLog.info(this, "mira --  updateRemark  Uid = " + anchorUid + ", remark=" + remark);
                        YYStore.INSTANCE.dispatch(new UpdateUserRemarkAction(anchorUid, remark));
                    }
                }
            }

        } else {
            // A null mode returns the trimmed text under RESULT_CODE without any emptiness check.
            String txt = mEtInputText.getText().toString().trim();
            Intent i = new Intent();
            i.putExtra(RESULT_INPUT_TEXT, txt);
            setResult(RESULT_CODE, i);
            finish();
        }
    }

    /**
     * Returns false and shows a toast naming the field txt when chkTxt's getCharacterNum weight
     * exceeds maxNum; exactly maxNum passes.
     */
    private boolean characterCheck(String txt, int maxNum, String chkTxt) {
        int characterNum = getCharacterNum(chkTxt);
        if (characterNum > maxNum) {
            String tips = String.format("修改%s不能超过%d个字符，一个中文等于两个字符", txt, maxNum);
            Toast.makeText(this, tips, 0).show();
            return false;
        }
        return true;
    }

    /**
     * 校验用户名中是否包含非法字符 如果有一个不是则返回false，否则返回true
     */
    public static boolean validateUserName(String userName) {
        // Accepts one or more of: word chars, ASCII hyphen, full-width hyphen and underscore,
        // digits, the CJK range 一 to 龻, and full-width Latin letters. Spaces and other punctuation
        // fail.
        String validateStr = "^[\\w\\-－＿[0-9]一-龻Ａ-Ｚａ-ｚ]+$";
        return matcher(validateStr, userName);
    }

    /**
     * 正则验证字符串 返回结果
     */
    private static boolean matcher(String reg, String string) {
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }

    /**
     * The two maps are filled only when both the name and strUid are non-empty. The request is
     * sent either way, with empty maps otherwise.
     */
    private void saveArtistNameFile(String artistName) {
        Map<Uint32, String> artistNameMap = new HashMap<>();
        Map<String, String> extendInfo = new HashMap<>();
        if (!StringUtils.isEmptyString(artistName) && !StringUtils.isEmptyString(strUid)) {
            extendInfo.put("uid", strUid);
            extendInfo.put("artistName", artistName);
            artistNameMap.put(ArtistNameProtocol.PSetUserArtistPropReq.ARTISTNAME_KEY_NAME, artistName);
        }

        CoreManager.getCore(IArtistNameCore.class).setUserArtistPropReq(artistNameMap, extendInfo);
    }

    /**
     * The progress dialog is closed before the resume check, so a response always takes a showing
     * dialog down.
     */
    @BusEvent(sync = true)
    public void onSetUserArtistPropRsp(IArtistNameClient_onSetUserArtistPropRsp_EventArgs busEventArgs) {
        long result = busEventArgs.getResult();
        if (mDialogLinkManager != null && mDialogLinkManager.isDialogShowing()) {
            mDialogLinkManager.hideProgressDialog();
            mDialogLinkManager.dismissDialog();
        }
        // A response that arrives while the activity is not resumed is dropped after the dialog
        // closes. No result is set and the screen stays open.
        if (!isResume()) {
            return;
        }
        // Result 0 returns the saved name under RESULT_CODE, the same code the nickname branch
        // uses. Any other result restores the initial name and shows a matching toast.
        if (result == 0) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_INPUT_TEXT, artistName);
            setResult(RESULT_CODE, intent);
            InputTextActivity.this.finish();
        } else {
            artistName = getIntent().getStringExtra(KEY_SET_TEXT);
            showArtistFailToast((int) result);
        }
    }

    /**
     * Codes 1 to 8 each map to their own string resource. Any other value, negatives included,
     * gets the default message.
     */
    private void showArtistFailToast(int result) {
        MLog.info(TAG, "showArtistFailToast result:%s", result);
        switch (result) {
            case 1:
                Toast.makeText(this, getString(R.string.arist_fail1_tips), 0).show();
                break;
            case 2:
                Toast.makeText(this, getString(R.string.arist_fail2_tips), 0).show();
                break;
            case 3:
                Toast.makeText(this, getString(R.string.arist_fail3_tips), 0).show();
                break;
            case 4:
                Toast.makeText(this, getString(R.string.arist_fail4_tips), 0).show();
                break;
            case 5:
                Toast.makeText(this, getString(R.string.arist_fail5_tips), 0).show();
                break;
            case 6:
                Toast.makeText(this, getString(R.string.arist_fail6_tips), 0).show();
                break;
            case 7:
                Toast.makeText(this, getString(R.string.arist_fail7_tips), 0).show();
                break;
            case 8:
                Toast.makeText(this, getString(R.string.arist_fail8_tips), 0).show();
                break;
            default:
                Toast.makeText(this, getString(R.string.arist_fail_default_tips), 0).show();
                break;
        }
    }

    /**
     * 中文按汉字数量按2个字符计算
     */
    public static int getCharacterNum(final String content) {
        // Null and empty give 0. Otherwise the result is the length plus getChineseNum, so 'ab中'
        // gives 3 + 1 = 4.
        if (null == content || "".equals(content)) {
            return 0;
        }
        return content.length() + getChineseNum(content);

    }

    /**
     * 计算汉字长度
     */
    public static int getChineseNum(String s) {
        int num = 0;
        char[] myChar = s.toCharArray();
        for (int i = 0; i < myChar.length; i++) {
            // A char counts when the byte round trip changes it. Chars 0 to 127 survive unchanged
            // and are not counted, while a Chinese char such as 中 loses its high byte and is
            // counted.
            if ((char) (byte) myChar[i] != myChar[i]) {
                num++;
            }
        }
        return num;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog that is still showing, for example when the screen is left
        // before the artist response arrives.
        if (mDialogLinkManager != null && mDialogLinkManager.isDialogShowing()) {
            mDialogLinkManager.hideProgressDialog();
            mDialogLinkManager.dismissDialog();
        }
        mDialogLinkManager = null;
        // Both the remark subscription and the binder's artist subscription are released, so no
        // event reaches the destroyed activity through them.
        unregisterEvent();
        if (mInputTextActivitySniperEventBinder != null) {
            mInputTextActivitySniperEventBinder.unBindEvent();
        }
    }

    private EventBinder mInputTextActivitySniperEventBinder;
}
