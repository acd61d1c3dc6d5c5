/*
 * Shows the logged-in user's profile fields and sends each tapped row to its editor activity, then
 * writes the returned value into the cached UserInfo and saves it through the user core. onCreate
 * binds the event bus and sends three independent requests: detail info, profile and channel id.
 * The bus handlers fill mUserInfo, the room id and the artist name as the replies arrive.
 * onActivityResult picks the field by result code, and uses the request code where one code serves
 * two rows (nickname vs artist, city vs hometown). A failed save requests the detail info again;
 * the binder is released in onDestroy.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.plugin.main.events.IArtistNameClient_onQueryUserArtistNameInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestEditUser_EventArgs;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.artist.IArtistNameCore;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.gender.SelectGenderActivity;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.head.EditHeadActivity;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.province.SelectProvinceCityActivity;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.province.provincecity.ProvinceCityUtil;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.text.InputTextActivity;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.home.FaceHelperFactory;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.user.UserInfo;

import java.util.Collections;

/**
 * 编辑资料: shows the logged-in user's fields; each row opens its editor and the result is saved
 * through the user core (artist names are saved by the text editor itself).
 */
@Route(path = "/User/EditProfile", name = "编辑资料")
public class EditProfileActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes for startActivityForResult; onActivityResult checks them only where a result
     * code is shared (artist vs nickname, city vs hometown) and to accept an avatar result.
     */
    private static final int REQ_NICKNAME = 1, REQ_SIGNATURE = 2, REQ_DESCRIPTION = 3, REQ_ARTIST = 4,
            REQ_GENDER = 5, REQ_HOMETOWN = 6, REQ_CITY = 7, REQ_HEAD = 8;

    /** Filled by the Spdt injector in onCreate. */
    EditProfileUiTheme theme;

    /**
     * Read once in onCreate; the detail, profile and artist-name replies are compared with it, and
     * replies for any other uid are dropped.
     */
    private long uid;
    /**
     * Null until the first matching detail reply, and while null both onClick and onActivityResult
     * return at once. Edits are written into this same object before it is sent to
     * requestEditUser.
     */
    private UserInfo mUserInfo;
    /**
     * Kept separately from mUserInfo because the artist name comes from its own query; it seeds
     * the artist editor's text.
     */
    private String artistName = "";
    /**
     * Filled by the artist-name reply and passed to the text editor as an int extra.
     */
    private long artistNameDate;
    /**
     * 0 means no room id yet; showRoomId only overwrites it with a positive id, and
     * onRequestProfile checks it to decide whether to show its own id.
     */
    private long roomId;
    private CircleImageView headIv;
    /**
     * Created lazily in onCreate and unbound in onDestroy.
     */
    private EventBinder mEditProfileActivitySniperEventBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the rows are built, because four row visibilities below read
        // theme; when theme stays null those rows are shown.
        EditProfileActivity$$SpdtInjector.inject(this);
        setContentView(R.layout.activity_edit_profile);
        SimpleTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitlte("编辑资料");
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headIv = findViewById(R.id.iv_head);
        findViewById(R.id.row_head).setOnClickListener(this);
        row(R.id.row_nickname, "昵称", true);
        row(R.id.row_gender, "性别", true);
        row(R.id.row_hometown, "家乡", theme == null || theme.getHometownVisible());
        row(R.id.row_city, "所在地", true);
        row(R.id.row_signature, "个性签名", true);
        row(R.id.row_description, "一句话介绍", theme == null || theme.getDescriptionVisible());
        // The artist row starts hidden and is only shown by a successful artist-name query for
        // this uid.
        row(R.id.row_artist_name, "艺名", false);
        row(R.id.row_yy_id, "ID", theme == null || theme.getYyIdVisible());
        row(R.id.row_room_id, "房间号", theme == null || theme.getRoomIdVisible());

        if (mEditProfileActivitySniperEventBinder == null) {
            mEditProfileActivitySniperEventBinder = new EditProfileActivity$$EventBinder();
        }
        // Bound before the requests below are sent, so their replies have a receiver.
        mEditProfileActivitySniperEventBinder.bindEvent(this);

        // The replies arrive through the bus handlers below, in any order.
        uid = LoginUtil.getUid();
        CoreManager.getUserCore().requestDetailUserInfo(uid, false);
        CoreFactory.getCore(IProfileCore.class).requestProfile(uid);
        // When the live core is absent, no channel request is sent and the room id can only come
        // from the profile reply.
        if (CoreManager.getCore(IMobileLiveCore.class) != null) {
            CoreManager.getCore(IMobileLiveCore.class).getChannelIdByUidReq(uid);
        }
    }

    /**
     * Each row layout must contain row_label and row_value; this sets the label, visibility and
     * click listener. A hidden row still gets the listener.
     */
    private void row(int id, String label, boolean visible) {
        View row = findViewById(id);
        ((TextView) row.findViewById(R.id.row_label)).setText(label);
        row.setVisibility(visible ? View.VISIBLE : View.GONE);
        row.setOnClickListener(this);
    }

    /**
     * Writes into the row_value child of the given row; callers pass the row id, not the value
     * view's id.
     */
    private void setValue(int rowId, CharSequence value) {
        ((TextView) findViewById(rowId).findViewById(R.id.row_value)).setText(value);
    }

    /**
     * Joins the province and city names with a space and trims the result, so an empty part leaves
     * no stray space: "广东" and "广州" give "广东 广州", while "广东" and "" give "广东".
     */
    private String place(int province, int city) {
        ProvinceCityUtil util = ProvinceCityUtil.instance(this);
        return (util.getProvince(province) + " " + util.getCity(province, city)).trim();
    }

    /**
     * Rewrites the avatar and every field row from mUserInfo, and is called after each change to
     * it. The room and artist rows are not touched because their values come from other replies.
     */
    private void showUserInfo() {
        UserInfo u = mUserInfo;
        FaceHelperFactory.loadFace(u.iconUrl, u.iconIndex, FaceHelperFactory.FaceType.FriendFace, headIv,
                ImageConfig.defaultImageConfig(), R.drawable.default_portrait);
        setValue(R.id.row_nickname, u.nickName);
        // Any value other than SELECT_FEMALE shows as 男.
        setValue(R.id.row_gender, u.gender == SelectGenderActivity.SELECT_FEMALE ? "女" : "男");
        setValue(R.id.row_hometown, place(u.hometownProvince, u.hometownCity));
        setValue(R.id.row_city, place(u.province, u.city));
        setValue(R.id.row_signature, u.signature);
        setValue(R.id.row_description, u.description);
        setValue(R.id.row_yy_id, String.valueOf(u.yyId));
    }

    @Override
    public void onClick(View v) {
        // Editing needs the current values, so taps before the user info arrives do nothing.
        if (mUserInfo == null) {
            return;
        }
        // The ID and room-number rows have no branch, so tapping them does nothing.
        int id = v.getId();
        if (id == R.id.row_head) {
            ARouter.getInstance().build("/User/EditHead").withObject(EditHeadActivity.KEY_USER_INFO, mUserInfo)
                    .navigation(this, REQ_HEAD);
        } else if (id == R.id.row_nickname) {
            // Arguments are mode, title, current text, max length, line count and request code;
            // nickname allows 20 characters on one line.
            startInput("NICKNAME", "修改昵称", mUserInfo.nickName, 20, 1, REQ_NICKNAME);
        } else if (id == R.id.row_signature) {
            startInput("SIGNATURE", "个性签名", mUserInfo.signature, 30, 3, REQ_SIGNATURE);
        } else if (id == R.id.row_description) {
            startInput("DESCRIPTION", "一句话介绍", mUserInfo.description, 50, 5, REQ_DESCRIPTION);
        } else if (id == R.id.row_artist_name) {
            // The artist editor starts from artistName, which is "" when no artist reply has
            // arrived.
            startInput("ARTIST", "修改艺名", artistName, 10, 1, REQ_ARTIST);
        } else if (id == R.id.row_gender) {
            Intent i = new Intent(this, SelectGenderActivity.class);
            i.putExtra(SelectGenderActivity.KEY_SET_CURRENT_GENDER, mUserInfo.gender);
            startActivityForResult(i, REQ_GENDER);
        } else if (id == R.id.row_hometown || id == R.id.row_city) {
            boolean home = id == R.id.row_hometown;
            // Both place rows open the same route, and the "from" extra tells the picker which one
            // it is editing.
            ARouter.getInstance().build("/User/selectCity")
                    .withString("from", home ? SelectProvinceCityActivity.FROM_HOMETOWN : SelectProvinceCityActivity.FROM_CITY)
                    .navigation(this, home ? REQ_HOMETOWN : REQ_CITY);
        }
    }

    /**
     * Builds the text editor intent. Single-line mode is derived from lines, so the signature (3
     * lines) and the description (5) get false and the others get true. Only the artist request
     * adds the uid and date extras.
     */
    private void startInput(String mode, String title, String text, int max, int lines, int requestCode) {
        Intent i = new Intent(this, InputTextActivity.class);
        i.putExtra(InputTextActivity.KEY_SET_ONLY_SIGN, mode);
        i.putExtra(InputTextActivity.KEY_SET_TITLE, title);
        i.putExtra(InputTextActivity.KEY_SET_TEXT, text);
        i.putExtra(InputTextActivity.KEY_SET_MAX_TEXT_NUM, max);
        i.putExtra(InputTextActivity.KEY_SET_LINES, lines);
        i.putExtra(InputTextActivity.KEY_SET_SINGLE_LINE, lines == 1);
        if (requestCode == REQ_ARTIST) {
            i.putExtra(InputTextActivity.KEY_ARTIST_NAME, true);
            i.putExtra(InputTextActivity.KEY_ARTIST_UID, String.valueOf(uid));
            i.putExtra(InputTextActivity.KEY_ARTIST_NAME_DATE, (int) artistNameDate);
        }
        startActivityForResult(i, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor returns no data, and without user info there is nothing to apply the
        // result to.
        if (data == null || mUserInfo == null) {
            return;
        }
        // Read for every result but used only by the three text cases.
        String text = data.getStringExtra(InputTextActivity.RESULT_INPUT_TEXT);
        UserInfo u = mUserInfo;
        switch (resultCode) {
            case InputTextActivity.RESULT_CODE:
                // Both the nickname and the artist editor answer 2; the artist name is already
                // saved by the editor, so it is only shown.
                if (requestCode == REQ_ARTIST) {
                    artistName = text;
                    setValue(R.id.row_artist_name, text);
                    return;
                }
                u.nickName = text;
                break;
            case InputTextActivity.RESULT_ADD_CODE:
                u.signature = text;
                break;
            case InputTextActivity.RESULT_DESCRIPTION_CODE:
                u.description = text;
                break;
            case SelectGenderActivity.RESULT_CODE:
                // A missing extra falls back to SELECT_MALE.
                u.gender = data.getIntExtra(SelectGenderActivity.RESULT_SELECT_GENDER, SelectGenderActivity.SELECT_MALE);
                break;
            case SelectProvinceCityActivity.HOMETOWN_RESULT_CODE:
            case SelectProvinceCityActivity.CITY_RESULT_CODE:
                // Both place pickers return the same keys, so the request code chooses the target:
                // REQ_CITY writes province/city, and anything else, such as REQ_HOMETOWN, writes
                // the hometown pair. A missing extra gives 0.
                int province = data.getIntExtra(SelectProvinceCityActivity.KEY_SELECTED_PROVINCE_INT, 0);
                int city = data.getIntExtra(SelectProvinceCityActivity.KEY_SELECTED_CITY_INT, 0);
                if (requestCode == REQ_CITY) {
                    u.province = province;
                    u.city = city;
                } else {
                    u.hometownProvince = province;
                    u.hometownCity = city;
                }
                break;
            case EditHeadActivity.RESULT_CODE:
                // The avatar editor uploads by itself and hands back the updated info.
                Object info = data.getExtras() == null ? null : data.getExtras().get(EditHeadActivity.KEY_USER_INFO);
                // Accepted only for an avatar request that carries a UserInfo. It returns without
                // requestEditUser because the head editor has already uploaded.
                if (requestCode == REQ_HEAD && info instanceof UserInfo) {
                    mUserInfo = (UserInfo) info;
                    showUserInfo();
                }
                return;
            // Unknown result codes change nothing and send no save.
            default:
                return;
        }
        // Rows are refreshed before the server answers the save; the reply handler shows the
        // outcome.
        showUserInfo();
        CoreManager.getUserCore().requestEditUser(u);
    }

    /**
     * Every matching reply replaces mUserInfo, including the reload sent after a failed save.
     */
    @BusEvent
    public void onRequestDetailUserInfo(IUserClient_onRequestDetailUserInfo_EventArgs busEventArgs) {
        UserInfo info = busEventArgs.getInfo();
        if (info != null && info.userId == uid) {
            mUserInfo = info;
            showUserInfo();
        }
    }

    @BusEvent(sync = true)
    public void onRequestProfile(IProfileClient_onRequestProfile_EventArgs busEventArgs) {
        EntUserInfo info = busEventArgs.getInfo();
        if (info == null || info.uid != uid) {
            return;
        }
        // The channel reply's (short) room id wins, whichever reply comes first.
        if (roomId == 0) {
            // A positive short roomId is preferred over roomIdLong: roomId 0 with roomIdLong
            // 12345678 shows 12345678.
            showRoomId(info.roomId > 0 ? info.roomId : info.roomIdLong);
        }
        // Only anchors have an artist name.
        if (info.userType != 0) {
            // The query's reply comes back through onQueryUserArtistNameInfo.
            CoreManager.getCore(IArtistNameCore.class)
                    .queryUserArtistNameInfo(Collections.singletonMap("uid", String.valueOf(uid)));
        }
    }

    @BusEvent(sync = true)
    public void onGetChannelIdByUidRsp(IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs busEventArgs) {
        // Result 0 is success. The short cid is preferred over cid when positive, and the uid is
        // not checked here.
        if (busEventArgs.getResult() == 0) {
            showRoomId(busEventArgs.getShortCid() > 0 ? busEventArgs.getShortCid() : busEventArgs.getCid());
        }
    }

    /**
     * A non-positive id leaves the stored one in place, so the row shows 暂无 only while no reply
     * has brought a positive id; showRoomId(0) with roomId 0 shows 暂无.
     */
    private void showRoomId(long id) {
        if (id > 0) {
            roomId = id;
        }
        setValue(R.id.row_room_id, roomId > 0 ? String.valueOf(roomId) : "暂无");
    }

    @BusEvent(sync = true)
    public void onQueryUserArtistNameInfo(IArtistNameClient_onQueryUserArtistNameInfo_EventArgs busEventArgs) {
        // Only a successful reply for this uid updates the name, and it also makes the row
        // visible.
        if (busEventArgs.getResult() == 0 && busEventArgs.getUid() == uid) {
            artistName = busEventArgs.getArtistName();
            artistNameDate = busEventArgs.getArtistNameDate();
            findViewById(R.id.row_artist_name).setVisibility(View.VISIBLE);
            setValue(R.id.row_artist_name, artistName);
        }
    }

    @BusEvent
    public void onRequestEditUserRsp(IUserClient_onRequestEditUser_EventArgs busEventArgs) {
        if (busEventArgs.getError() == null) {
            Toast.makeText(this, "修改成功", 0).show();
        } else {
            // The rows were updated before saving; reload what the server kept.
            Toast.makeText(this, "修改失败", 0).show();
            // Sends the detail request again so that the reply handler overwrites mUserInfo and
            // the rows.
            CoreManager.getUserCore().requestDetailUserInfo(uid, false);
        }
    }

    @BusEvent(sync = true)
    public void onModifyPwdKickOff(IAuthClient_onModifyPwdKickOff_EventArgs busEventArgs) {
        // A password-change kick-off closes the screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the bus handlers registered in onCreate.
        if (mEditProfileActivitySniperEventBinder != null) {
            mEditProfileActivitySniperEventBinder.unBindEvent();
        }
    }
}
