/*
 * Feeds a RecyclerView with one anchor's works plus an optional trailer row. addData appends
 * items, but a NoMoreWorksInfo only sets the noMore flag, which adds one position past the list;
 * clearData resets both. The view type is chosen per position: the trailer past the list,
 * replay-merge items, and a video card for everything else. Binding fills the matching holder and
 * makes only the trailer span the whole width of a staggered grid. Clicks go through onItemClick
 * to the works-detail route or to a replay.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.handmark.pulltorefresh.library.extras_view.DynamicHeightImageView;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.homeapi.ui.home.LivingClientConstant;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.ui.utils.FontUtils;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.FP;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.mobilelive.MobileLiveConstant;
import com.yymobile.core.profile.NoMoreWorksInfo;
import com.yymobile.core.profile.RePlayMergeWorksInfo;
import com.yymobile.core.profile.RePlayWorksInfo;
import com.yymobile.core.profile.SmallVideoWorksInfo;
import com.yymobile.core.profile.WorksInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Works of one anchor for the two-column staggered grid: replays, merged replay categories (open
 * the works detail), small videos, and a full-width "no more" trailer that is kept out of getData().
 */
public class AnchorWorksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and read back when holders are created and bound.
     */
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_REPLAY_MERGE = 1;
    private static final int TYPE_NO_MORE = 2;

    private final Context mContext;
    private final long anchorUid;
    /**
     * When true, the right-hand label on video cards is hidden.
     */
    private final boolean isFromAnchorWorksDetail;
    private final List<WorksInfo> worksList = new ArrayList<>();
    /**
     * Set by a NoMoreWorksInfo and cleared only by clearData; while it is set, getItemCount is one
     * more than the list size.
     */
    private boolean noMore = false;

    public AnchorWorksAdapter(Context context, long anchorUid, boolean isFromAnchorWorksDetail, boolean isShopPagerPopupComponent) {
        this.mContext = context;
        this.anchorUid = anchorUid;
        this.isFromAnchorWorksDetail = isFromAnchorWorksDetail;
    }

    /** The live list without the trailer; callers that remove items notify themselves. */
    public List<WorksInfo> getData() {
        return worksList;
    }

    public void addData(List<WorksInfo> data) {
        // Null or empty lists are ignored. No addData or clearData variant calls a notify method.
        if (!FP.empty(data)) {
            worksList.addAll(data);
        }
    }

    /** NoMoreWorksInfo turns on the trailer; any other item is appended. */
    public void addData(WorksInfo info) {
        if (info instanceof NoMoreWorksInfo) {
            noMore = true;
        } else if (info != null) {
            worksList.add(info);
        }
    }

    public void clearData() {
        worksList.clear();
        noMore = false;
    }

    @Override
    public int getItemCount() {
        // For example, 6 works with noMore set give 7 positions, and the last one is the trailer.
        return worksList.size() + (noMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // A position at or past the list size can only be the trailer, because getItemCount adds
        // at most one.
        if (position >= worksList.size()) {
            return TYPE_NO_MORE;
        }
        return worksList.get(position) instanceof RePlayMergeWorksInfo ? TYPE_REPLAY_MERGE : TYPE_VIDEO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_NO_MORE) {
            View view = inflater.inflate(R.layout.personal_page_anchor_works_listfoot, parent, false);
            // The footer text is forced visible whatever the layout says, and the holder needs no
            // fields because the trailer is never bound to data.
            view.findViewById(R.id.footer_text).setVisibility(View.VISIBLE);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        if (viewType == TYPE_REPLAY_MERGE) {
            return new MergeHolder(inflater.inflate(R.layout.view_anchor_merge_works, parent, false));
        }
        VideoHolder holder = new VideoHolder(inflater.inflate(R.layout.anchor_works_item_view, parent, false));
        // The like-count font is set once per created holder, not on every bind.
        LivingClientConstant.setFontTypeForPeople(mContext, holder.videoLikeCounts);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Applies only under a StaggeredGridLayoutManager, where the trailer spans every column
        // and each other row is set back to one column.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(holder.getItemViewType() == TYPE_NO_MORE);
        }
        if (holder.getItemViewType() == TYPE_NO_MORE) {
            return;
        }
        // position is below the list size here, because the trailer has already returned.
        final WorksInfo worksInfo = worksList.get(position);
        // A new listener on each bind captures the current item, so a recycled view opens what it
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(worksInfo);
            }
        });
        if (holder instanceof MergeHolder) {
            MergeHolder h = (MergeHolder) holder;
            RePlayMergeWorksInfo merge = (RePlayMergeWorksInfo) worksInfo;
            ImageLoader.loadBitmap(h.ivTypeIcon, merge.imageUrl, R.drawable.shenqu_stagger_gray_bg);
            // Only single-category merges (1024, 512, 2048) carry a best score.
            int storeReason = Integer.parseInt(merge.storeReason);
            // 1 << 9, 1 << 10 and 1 << 11 are 512, 1024 and 2048. Any other category sets null,
            // which clears a score left on a recycled view.
            h.tvScore.setText(storeReason == 1 << 9 || storeReason == 1 << 10 || storeReason == 1 << 11
                    ? "最高分 " + merge.maxScore : null);
            h.tvScore.setTypeface(FontUtils.getTypeFace(mContext, FontUtils.FontType.DIN_MITTELSCHRIFT_ALTERNATE));
            // The title is looked up from the raw category string, not from the parsed number.
            h.tvTitle.setText(RePlayMergeWorksInfo.getWorksTypeString(merge.storeReason));
            return;
        }
        VideoHolder h = (VideoHolder) holder;
        // Both labels are reset on every bind. The left one comes back only when
        // getImageResIdByVideoLayoutType returns a non-zero id.
        h.videoLabelLeft.setVisibility(View.GONE);
        h.videoLabelRight.setVisibility(isFromAnchorWorksDetail ? View.GONE : View.VISIBLE);
        if (worksInfo instanceof RePlayWorksInfo) {
            RePlayWorksInfo replay = (RePlayWorksInfo) worksInfo;
            ImageLoader.loadBitmap(h.videoPic, replay.snapshot, R.drawable.shenqu_stagger_gray_bg);
            // vr equal to "1" picks the VR replay label, and any other value, null included, picks
            // the plain replay label.
            h.videoLabelRight.setText("1".equals(replay.vr) ? "VR回放" : "回放");
            h.videoLikeCounts.setText(String.valueOf(replay.count));
            h.titleInfo.setText(replay.title);
        } else if (worksInfo instanceof SmallVideoWorksInfo) {
            SmallVideoWorksInfo video = (SmallVideoWorksInfo) worksInfo;
            ImageLoader.loadBitmap(h.videoPic, video.snapshoturl, R.drawable.shenqu_stagger_gray_bg);
            // worksType "1" is labelled with its song name as title; other small videos use their
            // description as title.
            if ("1".equals(video.worksType)) {
                h.videoLabelRight.setText("神曲");
                h.titleInfo.setText(video.songname);
            } else {
                int resId = DetailAnchorWorksAdapter.getImageResIdByVideoLayoutType(video.resourcetype);
                if (resId != 0) {
                    h.videoLabelLeft.setVisibility(View.VISIBLE);
                    h.videoLabelLeft.setBackgroundResource(resId);
                }
                h.videoLabelRight.setText("小视频");
                h.titleInfo.setText(video.resdesc);
            }
            h.videoLikeCounts.setText(video.watchcount);
        }
        // The picture height follows the item's dpi ratio, so cards in the two columns can differ
        // in height.
        h.videoPic.setHeightRatio(worksInfo.dpi);
    }

    private void onItemClick(WorksInfo worksInfo) {
        // Merge items open the works-detail route with this anchor and the raw category string.
        // Replays play only from an Activity context with the live plugin core present, and small
        // videos do nothing on click.
        if (worksInfo instanceof RePlayMergeWorksInfo) {
            ARouter.getInstance().build("/User/AnchorWork")
                    .withLong("anchor_uid", anchorUid)
                    .withString("category", ((RePlayMergeWorksInfo) worksInfo).storeReason)
                    .navigation(mContext);
        } else if (worksInfo instanceof RePlayWorksInfo && mContext instanceof Activity
                && ICoreManagerBase.getCore(ILivePluginCore.class) != null) {
            RePlayWorksInfo info = (RePlayWorksInfo) worksInfo;
            // strIsNum guards Long.valueOf, so a replay whose uid is not numeric is skipped rather
            // than thrown on.
            if (RePlayWorksInfo.strIsNum(info.uid)) {
                NavigationUtils.toMobileLiveReplayWithTitle((Activity) mContext, info.liveId, Long.valueOf(info.uid),
                        info.videoUrl, info.imageUrl, info.title, MobileLiveConstant.TO_MOBILE_LIVE_REPLAY_PATH_BY_ANCHOR_USER_INFO);
            }
        }
    }

    private static class VideoHolder extends RecyclerView.ViewHolder {
        final DynamicHeightImageView videoPic;
        final ImageView videoLabelLeft;
        final TextView videoLabelRight;
        final TextView videoLikeCounts;
        final TextView titleInfo;

        VideoHolder(View view) {
            super(view);
            videoPic = view.findViewById(R.id.videoPic);
            videoLabelLeft = view.findViewById(R.id.video_label_left);
            videoLabelRight = view.findViewById(R.id.video_label_right);
            videoLikeCounts = view.findViewById(R.id.video_like_counts);
            titleInfo = view.findViewById(R.id.title_info);
        }
    }

    private static class MergeHolder extends RecyclerView.ViewHolder {
        final RecycleImageView ivTypeIcon;
        final TextView tvScore;
        final TextView tvTitle;

        MergeHolder(View view) {
            super(view);
            ivTypeIcon = view.findViewById(R.id.iv_type_icon);
            tvScore = view.findViewById(R.id.tv_score);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
