/*
 * Provides a base fragment that inflates the subclass's layout, binds its ButterKnife fields and
 * wires an optional back button and title found by id. Permission, picture-picking and sharing
 * requests are passed to the hosting activity. That activity must be a MyBaseActivity for those
 * casts to hold.
 */
package com.dorreto.writeonphotos.phototexteditor.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.dorreto.writeonphotos.phototexteditor.R;

import java.util.concurrent.Callable;

public abstract class BaseFragment extends Fragment implements IAction {
    /**
     * Null until onCreateView runs; initUI returns early in that case.
     */
    protected View rootView;
    private TextView tvTitle;
    private ImageView ivBack;

    public abstract int getLayoutResId();

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        // Binding comes before initUI, so subclasses that override initUI can use their bound
        // fields there.
        ButterKnife.bind(this, rootView);
        initUI();
        return rootView;
    }

    /**
     * Subclasses that override this must call super to keep the back button and title wiring.
     */
    protected void initUI() {
        if (rootView == null) return;
        ivBack = rootView.findViewById(R.id.im_back);
        if (ivBack != null) {
            // Back is delegated to the activity, which pops the top fragment or finishes the
            // activity.
            ivBack.setOnClickListener(v -> getLifecycleActivity().onBackPressed());
        }

        tvTitle = rootView.findViewById(R.id.tv_title);
    }

    /**
     * Does nothing when the layout has no tv_title or the view has not been created yet.
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * getActivity returns null while the fragment is detached, and a host of any other class fails
     * the cast; the same holds for the two methods below.
     */
    @Override
    public void askPermission(Callable<Void> callable, String... permissions) throws Exception {
        ((MyBaseActivity) getLifecycleActivity()).askPermission(callable, permissions);
    }

    @Override
    public void selectPictureInStorage() {
        ((MyBaseActivity) getLifecycleActivity()).selectPictureInStorage();
    }

    @Override
    public void shareImage(String pathFile) {
        ((MyBaseActivity) getLifecycleActivity()).shareImage(pathFile);
    }
}
