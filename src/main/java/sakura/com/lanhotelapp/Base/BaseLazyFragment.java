/*
 * Defers a subclass's data loading until its view exists and the fragment is not hidden, then runs
 * initData at most once per instance. Android lifecycle callbacks forward to the four abstract
 * hooks: initView builds the view, initPrepare runs on each onViewCreated, and initData is reached
 * only through lazyLoad.
 */
package sakura.com.lanhotelapp.Base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * 懒加载的 Fragment：视图建好并且第一次显示时才调用 initData，隐藏时调用 onInvisible
 */
public abstract class BaseLazyFragment extends Fragment {
    /**
     * Set in onAttach, so it is null before the fragment is first attached.
     */
    protected Context mContext;
    private boolean isPrepared;
    /**
     * Cleared just before initData and never reset, so later shows or a rebuilt view skip loading.
     */
    private boolean isFirstLoad = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        initPrepare();
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // Example: a fragment added hidden returns here from onViewCreated, and its first
        // onHiddenChanged(false) then calls initData.
        if (!isPrepared || isHidden() || !isFirstLoad) {
            return;
        }
        isFirstLoad = false;
        initData();
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initPrepare();

    protected abstract void initData();

    protected abstract void onInvisible();
}
