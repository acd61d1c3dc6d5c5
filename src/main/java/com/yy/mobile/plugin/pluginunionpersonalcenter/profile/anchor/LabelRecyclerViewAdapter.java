/*
 * A RecyclerView adapter that shows a list of label strings, one per inflated item, and styles
 * each label's text view with one of eight background drawables and a matching text colour chosen
 * at random. Callers pass the list to setData, which replaces it and refreshes every row; the
 * other setters only store values for later use. The style is chosen again on every bind, so a row
 * that scrolls back into view may come back in a different colour.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;

import java.util.ArrayList;

public class LabelRecyclerViewAdapter extends RecyclerView.Adapter<LabelRecyclerViewAdapter.ViewHolder>  {
    FragmentManager fragmentManager;
    Context mContext;
    Activity mActivity;
    /**
     * Starts as an empty list, so counting and binding work before setData is called; setData then
     * keeps the caller's list object itself rather than a copy.
     */
    ArrayList<String> mData = new ArrayList<String>();

    long anchorUid;

    public void setAnchorUid(long anchorUid) {
        this.anchorUid = anchorUid;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setmActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * notifyDataSetChanged rebinds all rows, so every visible label also gets a newly chosen
     * colour.
     */
    public void setData(ArrayList<String> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Delegates to LoginUtil; the adapter keeps no login state of its own.
     */
    public boolean isLogined() {
        return LoginUtil.isLogined();
    }

    /**
     * Looks up the label layout and text view once per inflated item, so binding only sets text
     * and style.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View labelLayout;
        public TextView labelTv;

        public ViewHolder(View view) {
            super(view);

            labelLayout = view.findViewById(R.id.label_layout);
            labelTv = view.findViewById(R.id.label_tv);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (position > mData.size()) {
            return;
        }
        // The text is set first and then restyled, so the colour is chosen again each time this
        // position is bound.
        final String label = mData.get(position);
        holder.labelTv.setText(label);
        setRandomStyle(holder.labelTv);
    }

    @Override
    public int getItemCount() {
        // Both branches return mData.size(), so the count is the list size whether or not
        // anchorUid matches the logged-in UID.
        if (anchorUid != LoginUtil.getUid()) {
            return mData.size();
        } else {
           return mData.size();
        }
    }

    public LabelRecyclerViewAdapter(Context context){
        super();
        mContext = context;
    }

    @Override
    public LabelRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated without a parent; RecyclerView attaches the returned view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anchor_document_label, null);
        return new ViewHolder(v);
    }

    /**
     * Both tables are filled in the same index order, so one random index selects a drawable and
     * the colour stored at the same position; for example, num 2 gives the third selector and the
     * third colour string. The tables are rebuilt on every call.
     */
    private void setRandomStyle(TextView textView) {
        int[] backgroundDrawables = new int[8];
        backgroundDrawables[0] = R.drawable.anchor_label_color_1_selector;
        backgroundDrawables[1] = R.drawable.anchor_label_color_2_selector;
        backgroundDrawables[2] = R.drawable.anchor_label_color_3_selector;
        backgroundDrawables[3] = R.drawable.anchor_label_color_4_selector;
        backgroundDrawables[4] = R.drawable.anchor_label_color_5_selector;
        backgroundDrawables[5] = R.drawable.anchor_label_color_6_selector;
        backgroundDrawables[6] = R.drawable.anchor_label_color_7_selector;
        backgroundDrawables[7] = R.drawable.anchor_label_color_8_selector;

        ArrayList<String> colors = new ArrayList<>();
        colors.add(0,"#8a73f0");
        colors.add(1,"#fe5590");
        colors.add(2,"#1aabff");
        colors.add(3,"#ff4848");
        colors.add(4,"#ff9320");
        colors.add(5,"#19cb97");
        colors.add(6,"#f9bb00");
        colors.add(7,"#fb60ee");
        // Truncates to 0..7, one of the eight drawables and colours.
        int num = (int) (Math.random() * backgroundDrawables.length);
        textView.setBackgroundResource(backgroundDrawables[num]);

        textView.setTextColor(Color.parseColor(colors.get(num)));
    }
}
