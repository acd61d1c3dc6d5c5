/*
 * Shows a two-option gender picker, marks the gender passed in by the caller, and returns the
 * chosen value through setResult before closing.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.gender;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.yy.mobile.plugin.pluginunionpersonalcenter.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;

public class SelectGenderActivity extends BaseActivity {
    /**
     * Callers receive picks under this result code rather than RESULT_OK, so they must compare
     * against RESULT_CODE.
     */
    public static final int RESULT_CODE = 3;
    public static final int SELECT_MALE = 0;
    public static final int SELECT_FEMALE = 1;
    public static final String RESULT_SELECT_GENDER = "result_select_gender";
    public static final String KEY_SET_CURRENT_GENDER = "key_set_current_gender";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_gender_select);
        Intent i = getIntent();
        String title = getString(R.string.str_title_select_gender);
        // Male is the default both when there is no intent and when the intent lacks
        // KEY_SET_CURRENT_GENDER.
        int selectGender = SELECT_MALE;
        if (i != null) {
            selectGender = i.getIntExtra(KEY_SET_CURRENT_GENDER, SELECT_MALE);
        }
        SimpleTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitlte(title);
        // Back closes without calling setResult, so the caller gets no RESULT_SELECT_GENDER extra.
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any value other than SELECT_MALE marks the second row; for example an extra of 1, or an
        // unexpected 7, both show iv_arrow2.
        if(selectGender == SELECT_MALE)
            findViewById(R.id.iv_arrow1).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.iv_arrow2).setVisibility(View.VISIBLE);

        View tvMale = findViewById(R.id.male);
        tvMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                // The result carries SELECT_MALE (0) under RESULT_SELECT_GENDER; the female row
                // below sends SELECT_FEMALE (1) the same way.
                i.putExtra(RESULT_SELECT_GENDER, SELECT_MALE);
                setResult(RESULT_CODE, i);
                finish();
            }
        });
        View tvFemale = findViewById(R.id.female);
        tvFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                i.putExtra(RESULT_SELECT_GENDER, SELECT_FEMALE);
                setResult(RESULT_CODE, i);
                finish();
            }
        });

    }
}
