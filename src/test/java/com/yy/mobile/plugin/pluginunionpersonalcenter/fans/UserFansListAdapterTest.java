/*
 * Drives UserFansListAdapter directly with four fans (uids 1 to 4) named fan1 to fan4. It checks
 * how fan counts from a Uint32 map merge into the counts already held, and that a recycled row's
 * nickname is overwritten. bind passes the previous row back as convertView, so each rebind goes
 * through the recycle path.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.fans;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.user.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules of the fans rows: the fans count merge, a recycled row's nickname. */
@RunWith(RobolectricTestRunner.class)
public class UserFansListAdapterTest {
    private UserFansListAdapter adapter;
    private FrameLayout parent;
    private View row;

    @Before
    public void setUp() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new UserFansListAdapter(a);
        parent = new FrameLayout(a);
        List<UserInfo> fans = new ArrayList<>();
        for (long uid = 1; uid <= 4; uid++) {
            UserInfo u = new UserInfo();
            u.userId = uid;
            u.nickName = "fan" + uid;
            fans.add(u);
        }
        adapter.setData(fans);
    }

    /** Binds row {@code i} into the same recycled view each time. */
    private View bind(int i) {
        row = adapter.getView(i, row, parent);
        return row;
    }

    @Test
    public void updateFansNumsMergesIntoCounts() {
        // A one-element array so the anonymous observer can count onChanged calls.
        final int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // fansNums is keyed by the int uid and seeded directly: uid 1 has 5 and uid 2 has 7.
        adapter.fansNums.put(1, Uint32.toUInt(5));
        adapter.fansNums.put(2, Uint32.toUInt(7));
        Map<Uint32, Uint32> update = new HashMap<>();
        update.put(Uint32.toUInt(2), Uint32.toUInt(9));
        update.put(Uint32.toUInt(3), Uint32.toUInt(4));
        // uid 2 goes from 7 to 9 and uid 3 gains 4, with a single change notification for the
        // whole map.
        adapter.updateFansNums(update);
        assertEquals(1, changes[0]);
        // Neither a null nor an empty map may notify, so the count stays at 1.
        adapter.updateFansNums(null);
        adapter.updateFansNums(Collections.<Uint32, Uint32>emptyMap());
        assertEquals(1, changes[0]);
        // uid 1 keeps its seeded 5, and uid 4, which has no entry, shows 0.
        String[] expected = {"粉丝数：5", "粉丝数：9", "粉丝数：4", "粉丝数：0"};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i], ((TextView) bind(i).findViewById(R.id.fans_num_txt)).getText().toString());
        }
    }

    @Test
    public void emptyNicknameClearsTheRecycledRow() {
        assertEquals("fan1", ((TextView) bind(0).findViewById(R.id.tv_name)).getText().toString());
        // The view bound for fan1 is reused, so an empty nickname must replace "fan1" instead of
        // leaving it.
        adapter.getItem(1).nickName = "";
        assertEquals("", ((TextView) bind(1).findViewById(R.id.tv_name)).getText().toString());
    }
}
