/*
 * Tests /User/selectCity, where a first tap picks a province and reloads the same list with its
 * cities, and a second tap picks a city and finishes. The result intent carries the province and
 * city names and codes, and the result code depends on the "from" extra: CITY_RESULT_CODE for
 * FROM_CITY, HOMETOWN_RESULT_CODE for FROM_HOMETOWN, a missing value or any other value.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.province;

import static com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.province.SelectProvinceCityActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.plugin.pluginunionpersonalcenter.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** /User/selectCity, provinces then cities, the result code chosen by "from". */
@RunWith(RobolectricTestRunner.class)
public class SelectProvinceCityActivityTest {

    static SelectProvinceCityActivity open(String from) {
        Postcard p = ARouter.getInstance().build("/User/selectCity");
        // A null from leaves the extra out entirely.
        return TestHost.open(from == null ? p : p.withString("from", from));
    }

    static ListAdapter tap(SelectProvinceCityActivity a, int position) {
        ListView lv = a.findViewById(R.id.lv_province);
        // Builds the row view at that position and clicks it; the adapter is returned after the
        // click.
        lv.getAdapter().getView(position, null, lv).performClick();
        return lv.getAdapter();
    }

    @Test
    public void picksCityOfProvinceForCityRow() {
        TestHost.start(1001);
        SelectProvinceCityActivity a = open(FROM_CITY);
        ListAdapter list = tap(a, 18);
        // Position 18 is 广东省, whose list has 8 cities, 广州市 first. The same adapter object is
        // reused for both levels.
        assertEquals("8 广州市", list.getCount() + " " + list.getItem(0));
        // The back key in the city list returns to the 34 provinces without finishing.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse(a.isFinishing());
        assertEquals("34 北京市", list.getCount() + " " + list.getItem(0));
        tap(a, 18);
        // City position 1 is 深圳市, 440300.
        tap(a, 1);
        assertTrue(a.isFinishing());
        assertEquals(CITY_RESULT_CODE, shadowOf(a).getResultCode());
        Intent r = shadowOf(a).getResultIntent();
        assertEquals("广东省 440000 深圳市 440300", r.getStringExtra(KEY_SELECTED_PROVINCE_STR) + " "
                + r.getIntExtra(KEY_SELECTED_PROVINCE_INT, 0) + " " + r.getStringExtra(KEY_SELECTED_CITY_STR) + " "
                + r.getIntExtra(KEY_SELECTED_CITY_INT, 0));
    }

    @Test
    public void hometownNoneOrOtherFromGiveHometownCode() {
        TestHost.start(1001);
        for (String from : new String[]{FROM_HOMETOWN, null, "x"}) {
            SelectProvinceCityActivity a = open(from);
            tap(a, 0);
            // Both taps pick the first entry at each level.
            tap(a, 0);
            assertEquals(from, HOMETOWN_RESULT_CODE, shadowOf(a).getResultCode());
        }
    }
}
