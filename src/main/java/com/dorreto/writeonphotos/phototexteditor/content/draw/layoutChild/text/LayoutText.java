/*
 * Builds the text-styling panel, a tab strip over a ViewPager with six pages: font, text colour,
 * alignment, shadow, neon and background colour. The constructor inflates and binds the views,
 * hides the panel, and then creates each page fragment. Each fragment gets a callback that
 * forwards the user's choice to itemTextChangeListener, with colour choices tagged by their
 * DataOptionTabs type. The set methods push the editor's current values the other way, into the
 * matching page. initView must run before initData, because initData uses the bound viewPager and
 * tabLayout.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text;

import android.content.Context;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.FragmentPagerAdapter;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.DataOptionTabs;
import com.dorreto.writeonphotos.phototexteditor.content.template.TemplateResource;

public class LayoutText extends LinearLayout {
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private FragmentManager fragmentManager;
    private FragmentItemColor fragmentTextColor;
    private FragmentItemFont fragmentItemFont;
    private FragmentItemAlign fragmentItemAlign;
    private FragmentItemColor fragmentShadowColor;
    private FragmentItemColor fragmentNeonColor;
    private FragmentItemColor fragmentBackgroundColor;
    private FragmentPagerAdapter adapter;
    /**
     * Read when a callback fires, not when the fragment is created, so a listener set after
     * construction still receives later events. While it is null, choices are dropped.
     */
    private ItemTextChangeListener itemTextChangeListener;

    public void setItemTextChangeListener(ItemTextChangeListener itemTextChangeListener) {
        this.itemTextChangeListener = itemTextChangeListener;
    }

    public LayoutText(Context context, FragmentManager childFragmentManager) {
        super(context);
        fragmentManager = childFragmentManager;
        initView();
        initData();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_text, this);
        ButterKnife.bind(this, view);
        // The panel starts GONE and takes no layout space until it is made visible.
        this.setVisibility(GONE);
    }

    // Color types: 7 text color, 8 shadow, 9 neon
    public void setCurrentColor(int typeColor, String color) {
        // Only the text, neon and shadow pages are reached here, and a type matching none of the
        // three cases does nothing. The background page is set through setCurrentBgColor instead.
        switch (typeColor) {
            case DataOptionTabs.TABS_COLOR_TEXT:
                fragmentTextColor.setCurrentColor(color);
                break;
            case DataOptionTabs.TABS_COLOR_NEON:
                fragmentNeonColor.setCurrentColor(color);
                break;
            case DataOptionTabs.TABS_COLOR_SHADOW:
                fragmentShadowColor.setCurrentColor(color);
                break;
        }
    }

    public void setCurrentBgColor(int drawable) {
        // Maps a drawable resource to its position in TemplateResource and selects the colour
        // string at that same index in colorHexString. This relies on the two tables sharing an
        // index.
        int indexColor = TemplateResource.getIndexDrawable(drawable);
        fragmentBackgroundColor.setCurrentColor(TemplateResource.colorHexString[indexColor]);
    }

    public void setCurrentFont(String font) {
        fragmentItemFont.setCurrentFont(font);
    }

    public void setCurrentAlign(Layout.Alignment alignment) {
        fragmentItemAlign.setCurrentIndex(alignment);
    }

    private void initData() {
        adapter = new FragmentPagerAdapter(fragmentManager);
        fragmentItemFont = FragmentItemFont.getInstance(data -> {
            if (itemTextChangeListener != null) {
                itemTextChangeListener.onTextFontListener(data);
            }

        });
        adapter.addFragment(fragmentItemFont, getContext().getString(R.string.tabs_font));
        fragmentTextColor = FragmentItemColor.getInstance(data -> {
            if (itemTextChangeListener != null) {
                itemTextChangeListener.onTextColorListener(DataOptionTabs.TABS_COLOR_TEXT, data);
            }
        });
        adapter.addFragment(fragmentTextColor, getContext().getString(R.string.tabs_text_color));
        // Text colour starts on entry 1 of colorHexString, while shadow, neon and background start
        // on entry 0.
        fragmentTextColor.setCurrentColor(TemplateResource.colorHexString[1]);
        fragmentItemAlign = FragmentItemAlign.getInstance((Layout.Alignment alignment) -> {
            if (itemTextChangeListener != null) {
                itemTextChangeListener.onTextAlignListener(alignment);
            }
        });
        adapter.addFragment(fragmentItemAlign, getContext().getString(R.string.tabs_text_alignment));

        fragmentShadowColor = FragmentItemColor.getInstance(data -> {
            if (itemTextChangeListener != null) {
                itemTextChangeListener.onTextColorListener(DataOptionTabs.TABS_COLOR_SHADOW, data);
            }
        });
        adapter.addFragment(fragmentShadowColor, getContext().getString(R.string.tabs_shadow));
        fragmentShadowColor.setCurrentColor(TemplateResource.colorHexString[0]);
        fragmentNeonColor = FragmentItemColor.getInstance(data -> {
            if (itemTextChangeListener != null) {
                itemTextChangeListener.onTextColorListener(DataOptionTabs.TABS_COLOR_NEON, data);
            }
        });
        adapter.addFragment(fragmentNeonColor, getContext().getString(R.string.tabs_neon));
        fragmentNeonColor.setCurrentColor(TemplateResource.colorHexString[0]);
        fragmentBackgroundColor = FragmentItemColor.getInstance(data -> {
            if (itemTextChangeListener != null) {
                itemTextChangeListener.onTextColorListener(DataOptionTabs.TABS_COLOR_BACKGROUND, data);
            }
        });
        adapter.addFragment(fragmentBackgroundColor, getContext().getString(R.string.tabs_background_text));
        fragmentBackgroundColor.setCurrentColor(TemplateResource.colorHexString[0]);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count, six here, keeps all pages retained while switching
        // tabs, rather than only the neighbours of the current one.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // The tabs are taken from the pager's adapter, so this runs after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    public interface ItemTextChangeListener {
        void onTextColorListener(int type, String color);

        void onTextFontListener(String font);

        void onTextAlignListener(Layout.Alignment alignment);
    }

}
