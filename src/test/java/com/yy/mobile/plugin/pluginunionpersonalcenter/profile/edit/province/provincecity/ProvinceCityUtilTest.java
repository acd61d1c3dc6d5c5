/*
 * Loads the provinces_citys.xml asset through ProvinceCityUtil and checks its structure and
 * lookups. There are 34 provinces, each id matches ddd0000-style six digits ending 0000, and each
 * province has cities whose ids share its first two digits. Every id is unique across both levels,
 * and a province code with a city from another province finds nothing.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.province.provincecity;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The shipped provinces_citys.xml as parsed: unique division-code ids, cities inside their province. */
@RunWith(RobolectricTestRunner.class)
public class ProvinceCityUtilTest {

    @Test
    public void parsesShippedAssetAndLooksUpByIds() {
        ProvinceCityUtil util = ProvinceCityUtil.instance(RuntimeEnvironment.getApplication());
        List<Province> provinces = util.getProvinces();
        assertEquals(34, provinces.size());
        Set<String> ids = new HashSet<>();
        for (Province p : provinces) {
            // ids.add returns false on a repeat, so a duplicate fails the check.
            assertTrue(p.getId(), p.getId().matches("\\d\\d0000") && ids.add(p.getId()) && !p.getCityList().isEmpty());
            for (City c : p.getCityList()) {
                assertTrue(c.getId(), c.getId().startsWith(p.getId().substring(0, 2)) && ids.add(c.getId()));
            }
        }
        assertEquals("广东省 深圳市", util.getProvince(440000) + " " + util.getCity(440000, 440300));
        // A city looked up under the wrong province, or a province by an unknown code, returns an
        // empty string, so the two together must be "".
        assertEquals("", util.getCity(110000, 440300) + util.getProvince(44));
    }
}
