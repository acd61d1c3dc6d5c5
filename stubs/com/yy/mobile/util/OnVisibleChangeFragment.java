// Stand-in for the host's fragment that reports the first time it is visible (resumed, user-visible, parent visible, not hidden).
package com.yy.mobile.util;

import com.yy.mobile.ui.BaseFragment;

public class OnVisibleChangeFragment extends BaseFragment {
    private boolean parentVisible = true;
    private boolean shown;

    public void setParentFragmentVisible(boolean visible) {
        parentVisible = visible;
        check();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        check();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        check();
    }

    @Override
    public void onResume() {
        super.onResume();
        check();
    }

    private void check() {
        if (!shown && parentVisible && isResumed() && getUserVisibleHint() && !isHidden()) {
            shown = true;
            onFragmentFirstVisible();
        }
    }

    public void onFragmentFirstVisible() {
    }
}
