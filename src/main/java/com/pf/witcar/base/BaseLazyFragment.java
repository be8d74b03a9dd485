package com.pf.witcar.base;

/**
 * Fragment that loads when it is shown. Subclasses set isPrepared once their views are built;
 * lazyLoad runs whenever the pager shows the fragment (setUserVisibleHint) and when it resumes
 * visible, and checks both flags itself.
 */
public abstract class BaseLazyFragment<T> extends BaseFragment<T> {
    protected boolean isPrepared;
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pager marks hidden pages with a false hint; a fragment outside a pager keeps true.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
