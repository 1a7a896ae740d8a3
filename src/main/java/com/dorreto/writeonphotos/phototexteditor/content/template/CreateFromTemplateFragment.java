/*
 * Hosts the template chooser, with two tabs backed by ImageTemplateFragment and
 * ColorTemplateFragment, whose picks are broadcast through ObserverUtils as the
 * TemplateSelectedAction type this fragment observes. Each action is stored in templateSelected.
 * In update mode it is handed to the OnChangeTemplate listener and the screen is left; otherwise
 * the continue button appears. A continue click opens the drawing fragment for types 1 and 2, or
 * starts a UCrop crop for type 3. setUpdate and setOnChangeTemplate must be called before a pick
 * arrives to take effect.
 */
package com.dorreto.writeonphotos.phototexteditor.content.template;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FileUtils;
import com.google.android.material.tabs.TabLayout;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.BaseFragment;
import com.dorreto.writeonphotos.phototexteditor.base.FragmentPagerAdapter;
import com.dorreto.writeonphotos.phototexteditor.base.MyBaseActivity;
import com.dorreto.writeonphotos.phototexteditor.content.draw.DrawPhotoFragmentNew;
import com.dorreto.writeonphotos.phototexteditor.model.event.TemplateSelectedAction;
import com.dorreto.writeonphotos.phototexteditor.pattern.ObserverInterface;
import com.dorreto.writeonphotos.phototexteditor.pattern.ObserverUtils;
import com.dorreto.writeonphotos.phototexteditor.util.AppConstant;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Objects;

public class CreateFromTemplateFragment extends BaseFragment implements ObserverInterface<TemplateSelectedAction> {


    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    Unbinder unbinder;
    private FragmentPagerAdapter adapter;
    private TemplateSelectedAction templateSelected;
    private OnChangeTemplate onChangeTemplate;
    /**
     * When true, a pick is reported back to the caller instead of leading on to the continue
     * button.
     */
    private boolean isUpdate;

    public CreateFromTemplateFragment() {
    }


    public static CreateFromTemplateFragment newInstance() {

        Bundle args = new Bundle();

        CreateFromTemplateFragment fragment = new CreateFromTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setUpdate(boolean update) {
        this.isUpdate = update;
    }

    public void setOnChangeTemplate(OnChangeTemplate onChangeTemplate) {
        this.onChangeTemplate = onChangeTemplate;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        ObserverUtils.getInstance().registerObserver(this);

        return view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.frm_create_from_template;
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle(getResources().getString(R.string.choose_template_image));
        adapter = new FragmentPagerAdapter(getChildFragmentManager());
        adapter.addFragment(ImageTemplateFragment.newInstance(), getString(R.string.tabs_background));
        adapter.addFragment(ColorTemplateFragment.newInstance(), getString(R.string.tabs_color));


        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both child fragments alive while paging, so both
        // stay registered observers and keep their selection marks.
        viewPager.setOffscreenPageLimit(adapter.getCount());

        tabs.setupWithViewPager(viewPager);
        FileUtils.createOrExistsDir(AppConstant.FOLDER_PATH);
        // Gives every tab except the last a 30-pixel right margin; getChildAt(0) is the strip
        // holding the tab views, so with two tabs only the first is changed.
        for (int i = 0; i < tabs.getTabCount() - 1; i++) {
            View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(0, 0, 30, 0);
            tab.requestLayout();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        ObserverUtils.getInstance().removeObserver(this);
    }

    @Override
    public void notifyAction(TemplateSelectedAction action) {
        templateSelected = action;
        if (isUpdate) {
            // Without a listener, update mode stores the action but neither reports it nor shows
            // the button.
            if (onChangeTemplate != null) {
                onChangeTemplate.onChange(action);
                // Leaves this screen once the caller has the new template.
                getLifecycleActivity().onBackPressed();
            }
        } else {
            btnContinue.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.btn_continue)
    public void onViewClicked() {
        // templateSelected is set by notifyAction, which is also what shows the button outside
        // update mode; type values other than 1, 2 and 3 do nothing.
        switch (templateSelected.getTypeRes()) {
            case 2:
            case 1:
                ((MyBaseActivity) getLifecycleActivity()).addFragment(DrawPhotoFragmentNew.newInstance(templateSelected));
                break;
            case 3:
                Uri uri = Uri.fromFile(new File(templateSelected.getImagePath()));
                if (uri != null) {
                    // The crop output is a cache-dir PNG named with the app name and the current
                    // millisecond time, so each crop normally gets a new file.
                    File file = new File(Objects.requireNonNull(getLifecycleActivity()).getCacheDir(), getString(R.string.app_name) + "CropImageName_" + System.currentTimeMillis() + ".png");
                    // Starting with the activity sends the crop result to the activity's
                    // onActivityResult, not to this fragment, and the result is capped at 1024 by
                    // 1024.
                    UCrop.of(uri, Uri.fromFile(file))
                            .withMaxResultSize(1024, 1024)
                            .start(getLifecycleActivity());
                } else {
                    Toast.makeText(getLifecycleActivity(), R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Used in update mode to pass the chosen template back to whoever opened this screen.
     */
    public interface OnChangeTemplate {
        void onChange(TemplateSelectedAction action);
    }
}
