/*
 * Supplies list rows for users, each showing nickname, avatar, fan count, an anchor badge and a
 * verification badge. The user list is replaced through setData or appended through addData. Three
 * public tables keyed by user id hold the anchor flag, fan count and verification level. Callers
 * or updateFansNums fill them, and getView reads them, so a row shows whatever they hold when it
 * is bound. Writing to the public maps directly does not redraw the list by itself.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.fans;

import android.app.Activity;
import android.support.v4.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.ui.home.FaceHelperFactory;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.user.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UserFansListAdapter extends BaseAdapter {

    private Activity context;
    private List<UserInfo> mData = new ArrayList<>();
    /**
     * A value of 1 marks an anchor; any other value, or no entry, shows no badge.
     */
    public Map<Long, Integer> isAnchorMap = new HashMap<>();
    /**
     * Filled by updateFansNums; a user with no entry is shown with 0 fans.
     */
    public LongSparseArray<Uint32> fansNums = new LongSparseArray<>();
    /**
     * Verification level per user: 0 hides the badge, while 1 and 2 each show a different badge
     * image.
     */
    public Map<Long, Uint32> authVMap = new HashMap<>();

    public UserFansListAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Null or empty input leaves the list unchanged but still triggers a redraw.
     */
    public void addData(List<UserInfo> userInfos) {
        if (userInfos != null && userInfos.size() > 0) {
            mData.addAll(userInfos);
        }
        notifyDataSetChanged();
    }

    public void setData(List<UserInfo> userInfos) {
        // Clears first, so passing null or an empty list empties the adapter.
        mData.clear();
        if (userInfos != null && userInfos.size() > 0) {
            mData.addAll(userInfos);
        }
        notifyDataSetChanged();
    }

    public boolean isAnchor(long uid) {
        // The null check must come first, because comparing a missing Integer to 1 would unbox
        // null and throw.
        if (isAnchorMap.get(uid) != null && isAnchorMap.get(uid) == 1)
            return true;
        return false;
    }

    public List<UserInfo> getData() {
        // Returns the adapter's own list, so changes made through it skip notifyDataSetChanged.
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public UserInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids move when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A new row view is inflated only when there is none to reuse. Its child views are found
        // once and kept in the tag, so recycled rows skip the lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.personalcenter_layout_user_fanslist_item, parent, false);
            viewHolder.portraitIv = convertView.findViewById(R.id.iv_portrait_headIcon);
            viewHolder.portraitAuthVIv = convertView.findViewById(R.id.iv_portrait_authVIcon);
            viewHolder.nameTv = convertView.findViewById(R.id.tv_name);
            viewHolder.fansNumTv = convertView.findViewById(R.id.fans_num_txt);
            viewHolder.anchorFlag = convertView.findViewById(R.id.anchor_flag);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        UserInfo userInfo = getItem(position);
        if (userInfo != null) {
            // An empty nickname clears the recycled view's previous text.
            if (!StringUtils.isEmpty(userInfo.nickName)) {
                viewHolder.nameTv.setText(userInfo.nickName);
            } else {
                viewHolder.nameTv.setText("");
            }
            FaceHelperFactory.loadFace(userInfo.iconUrl, userInfo.iconIndex, FaceHelperFactory.FaceType.FriendFace,
                    viewHolder.portraitIv, ImageConfig.defaultImageConfig(), R.drawable.default_portrait);
            // Same rule as isAnchor. The else branch matters because a recycled row may still show
            // a badge from another user.
            if (isAnchorMap.get(userInfo.userId) != null && isAnchorMap.get(userInfo.userId) == 1) {
                viewHolder.anchorFlag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.anchorFlag.setVisibility(View.GONE);
            }
            // Users with no count shown so far display "粉丝数：0" (fans: 0).
            Uint32 fansUint32 = fansNums.get(userInfo.userId);
            long fansNum = 0;
            if (fansUint32 !=null) {
                fansNum = fansUint32.longValue();
            }
            // The locale is fixed to CHINA, so the digits format the same way whatever the device
            // locale is.
            viewHolder.fansNumTv.setText(String.format(Locale.CHINA, "粉丝数：%d", fansNum));
            Uint32 authLevel = authVMap.get(userInfo.userId);
            // Levels 1 and 2 set the badge image before making it visible; level 0 hides it.
            if (authLevel != null) {
                if (authLevel.intValue() == 0) {
                    viewHolder.portraitAuthVIv.setVisibility(View.GONE);
                } else if (authLevel.intValue() == 1) {
                    viewHolder.portraitAuthVIv.setBackgroundResource(R.drawable.me_icon_vip);
                    viewHolder.portraitAuthVIv.setVisibility(View.VISIBLE);
                } else if (authLevel.intValue() == 2) {
                    viewHolder.portraitAuthVIv.setBackgroundResource(R.drawable.common_portrait_auth_v_10);
                    viewHolder.portraitAuthVIv.setVisibility(View.VISIBLE);
                }
            } else {
                // No known level hides the badge, so a recycled row does not keep another user's
                // badge.
                viewHolder.portraitAuthVIv.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Each Uint32 key is turned into a long user id, and its count is merged into fansNums,
     * replacing any earlier count for the same id. A null or empty map returns without a redraw.
     */
    public void updateFansNums(Map<Uint32, Uint32> fansNumsMap) {
        if (fansNumsMap == null || fansNumsMap.isEmpty()) {
            return;
        }
        for (Map.Entry<Uint32, Uint32> entry : fansNumsMap.entrySet()) {
            long uid = entry.getKey().longValue();
            Uint32 fansNum = entry.getValue();
            fansNums.put(uid, fansNum);
        }
        notifyDataSetChanged();
    }

    /**
     * Created once per inflated row and stored in that row's tag.
     */
    private static class ViewHolder {
        CircleImageView portraitIv;
        CircleImageView portraitAuthVIv;
        TextView nameTv;
        TextView fansNumTv;
        TextView anchorFlag;
    }
}
