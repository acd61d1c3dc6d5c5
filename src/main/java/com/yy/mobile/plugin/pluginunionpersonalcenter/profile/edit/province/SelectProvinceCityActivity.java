/*
 * Lets the user pick a province and then one of its cities from a single list, and returns both
 * names and ids to the caller as result extras. One adapter serves both levels: its mIsProvince
 * flag decides whether rows are provinces or the cities of the province at mSelectProvinceIndex.
 * Tapping a province flips the flag and redraws the list. Back flips it again, or finishes the
 * activity when provinces are already shown. Tapping a city builds the result intent, picks the
 * result code from mFrom and finishes.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.province;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.province.provincecity.Province;
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.province.provincecity.ProvinceCityUtil;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.log.MLog;

import java.util.List;

import tv.athena.util.FP;

/**
 * 选择省市
 *
 */
@Route(path = "/User/selectCity", name = "选择所在城市")
public class SelectProvinceCityActivity extends BaseActivity {
    private static final String TAG = "SelectProvinceCityActiv";

    private ProvinceListAdapter mProvinceListAdapter;
    /**
     * Extra keys of the result intent: the _STR keys carry names, and the _INT keys carry ids
     * parsed to int.
     */
    public static final  String KEY_SELECTED_PROVINCE_STR = "selected_province_str";
    public static final  String KEY_SELECTED_CITY_STR = "selected_city_str";
    public static final  String KEY_SELECTED_PROVINCE_INT = "selected_province_int";
    public static final  String KEY_SELECTED_CITY_INT = "selected_city_int";
    public static final String FROM_CITY = "from_city";
    public static final String FROM_HOMETOWN = "from_hometown";
    /**
     * Result code 7 is sent for every pick unless mFrom equals FROM_CITY, which gets code 8.
     */
    public static final int HOMETOWN_RESULT_CODE = 7;
    public static final int CITY_RESULT_CODE = 8;
    @AutowiredDoc(desc = "来源", minVer = "7.20", eg = "city")
    @Autowired(name = "from")
    String mFrom = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_province_city);
        // Reads the extra directly, so when the intent has no "from" extra, mFrom becomes null
        // rather than keeping its empty default.
        mFrom = getIntent().getStringExtra("from");
        MLog.info(TAG, "mFrom:%s", mFrom);
        ListView lvProvince = findViewById(R.id.lv_province);
        mProvinceListAdapter = new ProvinceListAdapter(this, ProvinceCityUtil.instance(this).getProvinces());
        lvProvince.setAdapter(mProvinceListAdapter);
        SimpleTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        titleBar.setTitlte("选择所在地");
    }

    /**
     * Two-level back: from the city list it returns to the province list, keeping the old index
     * until the next tap; from the province list it closes the activity without calling setResult.
     */
    public void goBack() {
        if (mProvinceListAdapter.mIsProvince) {
            finish();
        } else {
            mProvinceListAdapter.mIsProvince = true;
            mProvinceListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * BACK is consumed and acted on; other keys go on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class ProvinceListAdapter extends BaseAdapter {
        private Context mContext;
        private List<Province> mProvinceList;
        /**
         * True while rows show provinces; public so the activity's goBack can switch back to
         * province mode.
         */
        public boolean           mIsProvince         = true;
        /**
         * Index into mProvinceList of the tapped province; read only while mIsProvince is false.
         */
        private int              mSelectProvinceIndex = 0;

        ProvinceListAdapter(Context context, List<Province> provinceList) {
            mContext = context;
            mProvinceList = provinceList;
        }

        @Override
        public int getCount() {
            if (mIsProvince) {
                return mProvinceList.size();
            } else {
                return mProvinceList.get(mSelectProvinceIndex).getCityList().size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (mIsProvince) {
                return mProvinceList.get(position).getName();
            } else {
                return mProvinceList.get(mSelectProvinceIndex).getCityList().get(position).getName();
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater;
            // Falls back to the parent's context for inflation; with neither a context nor a
            // parent, no row can be built and null is returned.
            if (mContext == null) {
                if (parent == null) {
                    return null;
                }
                inflater = LayoutInflater.from(parent.getContext());
            } else {
                inflater = LayoutInflater.from(mContext);
            }
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.layout_select_province_city_item, null);
                holder.textView = convertView.findViewById(R.id.item_name);
                holder.imageView = convertView.findViewById(R.id.item_icon);
                convertView.setTag(holder);
            }
            // Read after the branch so both freshly inflated and recycled rows get their holder
            // from the tag.
            holder = (ViewHolder) convertView.getTag();

            // The icon shows only on province rows; INVISIBLE rather than GONE keeps its space in
            // the layout on city rows.
            holder.imageView.setVisibility(mIsProvince ? View.VISIBLE : View.INVISIBLE);
            holder.textView.setText(getItem(position).toString());
            // A new listener is set on every bind, so the captured position matches the row the
            // recycled view now shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIsProvince) {
                        // Example: tapping the third province row sets the index to 2 and redraws
                        // the list with that province's cities.
                        mIsProvince = false;
                        mSelectProvinceIndex = position;
                        notifyDataSetChanged();
                    } else {
                        // Guards both indexes before building the result; if either is out of
                        // range, no result is set, yet the activity still finishes below.
                        if (mSelectProvinceIndex < mProvinceList.size()
                                && position < mProvinceList.get(mSelectProvinceIndex).getCityList().size()) {
                            Intent i = new Intent();
                            i.putExtra(KEY_SELECTED_PROVINCE_STR, mProvinceList.get(mSelectProvinceIndex).getName());
                            // Ids are held as strings and parsed here; a non-numeric id makes the
                            // click throw NumberFormatException.
                            i.putExtra(KEY_SELECTED_PROVINCE_INT, Integer.parseInt(mProvinceList.get(mSelectProvinceIndex).getId()));
                            i.putExtra(KEY_SELECTED_CITY_STR, mProvinceList.get(mSelectProvinceIndex).getCityList().get(position).getName());
                            i.putExtra(KEY_SELECTED_CITY_INT, Integer.parseInt(mProvinceList.get(mSelectProvinceIndex).getCityList().get(position).getId()));
                            // Result code choice: an empty mFrom or "from_hometown" gives 7,
                            // "from_city" gives 8, and any other value gives 7.
                            if (FP.empty(mFrom)) {
                                setResult(HOMETOWN_RESULT_CODE, i);
                            } else {
                                switch (mFrom) {
                                    case FROM_CITY:
                                        setResult(CITY_RESULT_CODE, i);
                                        break;
                                    case FROM_HOMETOWN:
                                        setResult(HOMETOWN_RESULT_CODE, i);
                                        break;
                                    default:
                                        setResult(HOMETOWN_RESULT_CODE, i);
                                        break;
                                }
                            }
                        }
                        // Runs for every city tap, so a failed bounds check closes the screen
                        // without setResult, leaving Android's default canceled result.
                        finish();
                    }
                }
            });

            return convertView;
        }

        private class ViewHolder {
            View imageView;
            TextView textView;
        }
    }
}
