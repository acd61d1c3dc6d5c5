/*
 * Robolectric tests for the text-input page at "/User/InputText": each opens it with a mode string
 * under KEY_SET_ONLY_SIGN, types into the edit field, taps save and checks the result code and
 * text the activity finishes with. card builds the router request, save does the typing and the
 * tap, and assertResult reads the finish state, result code and RESULT_INPUT_TEXT extra back
 * through the activity's shadow. Every test that opens a page calls TestHost.start(1002) first,
 * and the remark test needs TestHost.idle() before its result exists.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.text;

import static com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.text.InputTextActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.*;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.pluginunionpersonalcenter.*;
import com.yy.mobile.util.NetworkUtils;
import com.yymobile.core.HostData;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

/** /User/InputText in its text modes. */
@RunWith(RobolectricTestRunner.class)
public class InputTextActivityTest {

    static Postcard card(String mode) {
        return ARouter.getInstance().build("/User/InputText").withString(KEY_SET_ONLY_SIGN, mode);
    }

    /** Types text into the field and taps save. */
    public static void save(Activity a, String text) {
        ((EditText) a.findViewById(R.id.edt_input_text)).setText(text);
        a.findViewById(R.id.tv_right_button).performClick();
    }

    public static void assertResult(Activity a, int code, String text) {
        assertTrue(a.isFinishing());
        assertEquals(code, shadowOf(a).getResultCode());
        assertEquals(text, shadowOf(a).getResultIntent().getStringExtra(RESULT_INPUT_TEXT));
    }

    @Test
    public void signatureCountsWeightedCutsAndSaves() {
        TestHost.start(1002);
        // A limit of 3 lets six weighted characters in: "abc" (3) and "ab中" (4, the Chinese
        // character counting 2 as the last test shows) both leave 1, and "abcdefgh" is cut to
        // "abcdef" with 0 left.
        Activity a = TestHost.open(card("SIGNATURE").withInt(KEY_SET_MAX_TEXT_NUM, 3));
        EditText et = a.findViewById(R.id.edt_input_text);
        TextView tip = a.findViewById(R.id.tips_text);
        et.setText("abc");
        assertEquals("还可以输入1字", tip.getText().toString());
        et.setText("ab中");
        assertEquals("还可以输入1字", tip.getText().toString());
        et.setText("abcdefgh");
        assertEquals("abcdef", et.getText().toString());
        assertEquals("还可以输入0字", tip.getText().toString());
        et.setText("");
        assertEquals(View.GONE, tip.getVisibility());
        // Signature mode trims the ends but keeps the inner newline.
        save(a, " a\nb ");
        assertResult(a, RESULT_ADD_CODE, "a\nb");
    }

    @Test
    public void otherModesReturnTheirCodes() {
        TestHost.start(1002);
        Activity d = TestHost.open(card("DESCRIPTION"));
        save(d, " x ");
        assertResult(d, RESULT_DESCRIPTION_CODE, "x");

        Activity n = TestHost.open(card("NICKNAME"));
        // A blank nickname is refused with a toast and the page stays open, so the same activity
        // is saved again below.
        save(n, "  ");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(n.isFinishing());
        // Nickname mode removes the newline instead of keeping it.
        save(n, "a\nb");
        assertResult(n, RESULT_CODE, "ab");

        // Without a mode extra the page still trims and returns RESULT_CODE.
        Activity none = TestHost.open(ARouter.getInstance().build("/User/InputText"));
        save(none, " y ");
        assertResult(none, RESULT_CODE, "y");
    }

    @Test
    public void remarkGoesThroughImStore() {
        TestHost.start(1002);
        // Copied into a HashMap because the saved remark is written into this map, which
        // Collections.singletonMap would refuse.
        HashMap<Long, String> friends = new HashMap<>(Collections.singletonMap(1001L, "old"));
        HostData.friends.put(1002L, friends);
        Activity a = TestHost.open(card("ADDREMARKS").withLong(KEY_ANCHOR_UID, 1001).withString(KEY_SET_TEXT, "old"));
        NetworkUtils.setNetworkAvailable(false);
        save(a, "新备注");
        assertEquals(a.getString(R.string.str_network_not_capable), ShadowToast.getTextOfLatestToast());
        NetworkUtils.setNetworkAvailable(true);
        save(a, "新备注");
        // The remark save completes later, so the page stays open until TestHost.idle() lets the
        // pending work run.
        assertFalse(a.isFinishing());
        TestHost.idle();
        assertResult(a, RESULT_REMARKS_CODE, "新备注");
        assertEquals("新备注", friends.get(1001L));
    }

    @Test
    public void characterCountAndNameRules() {
        assertEquals(0, getCharacterNum(null));
        assertEquals(4, getCharacterNum("ab中"));
        assertTrue(validateUserName("中文_ab1"));
        assertFalse(validateUserName("a b"));
    }
}
