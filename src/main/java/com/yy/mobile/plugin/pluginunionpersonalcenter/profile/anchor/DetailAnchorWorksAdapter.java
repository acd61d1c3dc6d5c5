/*
 * Binds a list of works to item views for a list-style AdapterView. Replay-merge entries use one
 * layout that shows a score and a type title. Every other entry uses a video layout whose labels
 * depend on whether it is a replay or a small video. getViewTypeCount and getItemViewType keep the
 * two layouts from being recycled into each other. The adapter owns the list and changes it
 * through addData, setData and clearData, which notify the view when they change it.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.extras_view.DynamicHeightImageView;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.homeapi.ui.home.LivingClientConstant;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.ui.utils.FontUtils;
import com.yy.mobile.util.FP;
import com.yymobile.core.profile.RePlayMergeWorksInfo;
import com.yymobile.core.profile.RePlayWorksInfo;
import com.yymobile.core.profile.SmallVideoWorksInfo;
import com.yymobile.core.profile.WorksInfo;

import java.util.ArrayList;
import java.util.List;

public class DetailAnchorWorksAdapter extends BaseAdapter {
    private Activity mContext;
    private List<WorksInfo> worksList = new ArrayList<>();
    /**
     * When true, the right-hand label of replay items is hidden.
     */
    private boolean isFromAnchorWorksDetail = false;

    /**
     * TYPE_ITEM_COUNT must stay equal to the number of distinct values that getItemViewType
     * returns.
     */
    private static final int TYPE_REPLAY_MERGE = 0;
    private static final int TYPE_OTHER = 1;
    private static final int TYPE_ITEM_COUNT = 2;

    public DetailAnchorWorksAdapter(Activity context) {
        this.mContext = context;
    }

    public DetailAnchorWorksAdapter(Activity context, boolean isFromAnchorWorksDetail) {
        this.mContext = context;
        this.isFromAnchorWorksDetail = isFromAnchorWorksDetail;
    }

    /**
     * Maps a small-video resource type to its left-label drawable. Only "1" to "4" and "7" have
     * one; any other value, null included, returns 0 to mean no label.
     */
    public static Integer getImageResIdByVideoLayoutType(String videoLabelType) {
        if ("1".equals(videoLabelType)) {
            return R.drawable.personal_page_smallvideo_label_type_guess;
        } else if ("2".equals(videoLabelType)) {
            return R.drawable.personal_page_smallvideo_label_type_co_play;
        } else if ("3".equals(videoLabelType)) {
            return R.drawable.personal_page_smallvideo_label_type_joyscript;
        } else if ("4".equals(videoLabelType)) {
            return R.drawable.personal_page_smallvideo_label_type_basketball;
        } else if ("7".equals(videoLabelType)) {
            return R.drawable.main_small_video_talk_song_label;
        } else {
            return 0;
        }
    }

    public void addData(List<WorksInfo> data) {
        // Empty input is ignored without a refresh.
        if (!FP.empty(data)) {
            worksList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        worksList.clear();
        notifyDataSetChanged();
    }

    /**
     * getData and getBeanList both hand out the adapter's own list, so a caller that edits it must
     * call notifyDataSetChanged itself.
     */
    public List<WorksInfo> getData() {
        return worksList;
    }

    /**
     * The old items are dropped before the check, so empty input clears the list and still
     * triggers a refresh.
     */
    public void setData(List<WorksInfo> data) {
        // null list is also possible
        worksList.clear();
        if (!FP.empty(data)) {
            worksList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<WorksInfo> getBeanList() {
        return worksList;
    }

    @Override
    public int getCount() {
        return worksList.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are read from worksList directly; this method and getItemId return fixed values.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        WorksInfo worksInfo = worksList.get(position);
        // Only RePlayMergeWorksInfo gets the merge layout; every other subclass, including replays
        // and small videos, shares TYPE_OTHER.
        if (worksInfo instanceof RePlayMergeWorksInfo) {
            return TYPE_REPLAY_MERGE;
        } else {
            return TYPE_OTHER;
        }
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_ITEM_COUNT;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        if (worksList.size() <= 0)
            return null;
        WorksInfo worksInfo = worksList.get(position);
        if (getItemViewType(position) == TYPE_REPLAY_MERGE) {
            RePlayMergeWorksInfo rePlayMergeWorksInfo = (RePlayMergeWorksInfo) worksInfo;
            RePlayMergeViewHolder holderMerge;
            if (convertView == null) {
                // A recycled view is only passed in for the same view type, so the tag read below
                // is a RePlayMergeViewHolder.
                convertView = initRePlayMergeViewHolder();
            }
            holderMerge = (RePlayMergeViewHolder) convertView.getTag();
            ImageLoader.loadBitmap(holderMerge.ivTypeIcon, rePlayMergeWorksInfo.imageUrl, R.drawable.shenqu_stagger_gray_bg);
            // The score is shown only for storeReason 1024, 512 or 2048, meaning bit 10, 9 or 11
            // alone. Any other value, including combinations such as 1536, leaves scoreText null,
            // which clears the text.
            int storeReason = Integer.parseInt(rePlayMergeWorksInfo.storeReason);
            String scoreText = null;
            switch (storeReason) {
                case 1 << 10:
                case 1 << 9:
                case 1 << 11:
                    scoreText = "最高分 " + rePlayMergeWorksInfo.maxScore;
                    break;
            }
            holderMerge.tvScore.setText(scoreText);
            holderMerge.tvScore.setTypeface(FontUtils.getTypeFace(mContext, FontUtils.FontType.DIN_MITTELSCHRIFT_ALTERNATE));
            holderMerge.tvTitle.setText(RePlayMergeWorksInfo.getWorksTypeString(rePlayMergeWorksInfo.storeReason));
        } else {
            if (convertView == null) {
                convertView = initViewHolder();
            }
            VideoViewHolder holder = (VideoViewHolder) convertView.getTag();
            if (worksInfo instanceof RePlayWorksInfo) {
                RePlayWorksInfo rePlayWorksInfo = (RePlayWorksInfo) worksInfo;
                ImageLoader.loadBitmap(holder.videoPic, rePlayWorksInfo.snapshot, R.drawable.shenqu_stagger_gray_bg);
                holder.videoLabelLeft.setVisibility(View.GONE);
                // The left label never applies to replays, and the right label is hidden when
                // isFromAnchorWorksDetail is set.
                holder.videoLabelRight.setVisibility(isFromAnchorWorksDetail ? View.GONE : View.VISIBLE);
                if (rePlayWorksInfo.storeReason != null && rePlayWorksInfo.storeReason.length() > 0) {
                    // Bit 8 (256) is checked before bit 10 (1024), so "1280" gets the bit-8 label.
                    // With neither bit set, or with no storeReason, the label depends on whether
                    // vr is "1".
                    Integer storeReasonTmp = Integer.valueOf(rePlayWorksInfo.storeReason);
                    if (rePlayWorksInfo.storeReason != null && storeReasonTmp != null && (storeReasonTmp & (0x1 << 8)) == (0x1 << 8)) {
                        holder.videoLabelRight.setText("陪我");
                    }
                    else if (rePlayWorksInfo.storeReason != null && storeReasonTmp != null && (storeReasonTmp & (0x1 << 10)) == (0x1 << 10)) {
                        holder.videoLabelRight.setText("吃货脸萌");
                    } else {
                        if (rePlayWorksInfo.vr.equals("1")) {
                            holder.videoLabelRight.setText("VR回放");
                        } else {
                            holder.videoLabelRight.setText("回放");
                        }
                    }

                } else {
                    if (rePlayWorksInfo.vr.equals("1")) {
                        holder.videoLabelRight.setText("VR回放");
                    } else {
                        holder.videoLabelRight.setText("回放");
                    }

                }

                // Replays show count in the counter slot and title as the caption.
                holder.videoLikeCounts.setText(String.valueOf(rePlayWorksInfo.count));
                holder.titleInfo.setText(rePlayWorksInfo.title);
            } else if (worksInfo instanceof SmallVideoWorksInfo) {
                SmallVideoWorksInfo smallVideoWorksInfo = (SmallVideoWorksInfo) worksInfo;
                ImageLoader.loadBitmap(holder.videoPic, smallVideoWorksInfo.snapshoturl, R.drawable.shenqu_stagger_gray_bg);
                // worksType "1" shows the song name. "2" shows the resource description plus an
                // optional badge from getImageResIdByVideoLayoutType. Any other type only hides
                // the left label.
                if (smallVideoWorksInfo.worksType.equals("1")) {
                    holder.videoLabelLeft.setVisibility(View.GONE);
                    holder.videoLabelRight.setText("神曲");
                    holder.titleInfo.setText(smallVideoWorksInfo.songname);
                } else if (smallVideoWorksInfo.worksType.equals("2")) {
                    int resID = getImageResIdByVideoLayoutType(smallVideoWorksInfo.resourcetype);
                    if (resID != 0) {
                        holder.videoLabelLeft.setVisibility(View.VISIBLE);
                        holder.videoLabelLeft.setBackgroundResource(resID);
                    } else {
                        holder.videoLabelLeft.setVisibility(View.GONE);
                    }
                    holder.videoLabelRight.setText("小视频");
                    holder.titleInfo.setText(smallVideoWorksInfo.resdesc);
                } else {
                    holder.videoLabelLeft.setVisibility(View.GONE);
                }
                // Small videos show watchcount in the same counter slot.
                holder.videoLikeCounts.setText(smallVideoWorksInfo.watchcount);
            }
            // Every non-merge row sizes its picture using the item's dpi as the height ratio.
            holder.videoPic.setHeightRatio(worksInfo.dpi);
        }
	    return convertView;
	}

    /**
     * Inflates the video row, sets the counter font once per inflated view, and stores the holder
     * as the tag so recycled rows skip the view lookups.
     */
    private View initViewHolder() {
        View view = View.inflate(mContext, R.layout.anchor_works_item_view, null);
        VideoViewHolder holder = new VideoViewHolder();
        holder.videoPic = view.findViewById(R.id.videoPic);
        holder.videoLabelLeft = view.findViewById(R.id.video_label_left);
        holder.videoLabelRight = view.findViewById(R.id.video_label_right);
        holder.videoLikeCounts = view.findViewById(R.id.video_like_counts);
        LivingClientConstant.setFontTypeForPeople(mContext, holder.videoLikeCounts);
        holder.titleInfo = view.findViewById(R.id.title_info);
        view.setTag(holder);
        return view;
    }

    private static class VideoViewHolder {
        DynamicHeightImageView videoPic;
        ImageView videoLabelLeft;
        TextView videoLabelRight;
        TextView videoLikeCounts;
        TextView titleInfo;
    }

    /**
     * Inflates the merge row and stores its holder as the tag, which getView reads back.
     */
    private View initRePlayMergeViewHolder() {
        View view = View.inflate(mContext, R.layout.view_anchor_merge_works, null);
        RePlayMergeViewHolder holderMerge = new RePlayMergeViewHolder();
        holderMerge.ivTypeIcon = view.findViewById(R.id.iv_type_icon);
        holderMerge.tvScore = view.findViewById(R.id.tv_score);
        holderMerge.tvTitle = view.findViewById(R.id.tv_title);
        view.setTag(holderMerge);
        return view;
    }

    private static class RePlayMergeViewHolder {
        RecycleImageView ivTypeIcon;
        TextView tvScore;
        TextView tvTitle;
    }

}
