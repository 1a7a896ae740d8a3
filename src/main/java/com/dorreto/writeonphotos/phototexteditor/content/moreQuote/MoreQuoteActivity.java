/*
 * Hosts two ListQuoteFragment pages in a ViewPager with tabs: the quote library first and the
 * user's own quotes second. onCreate sets up a full-screen window and layout and binds the views.
 * initData then builds the pages and joins the tabs to the pager. The back button ends the screen
 * with RESULT_CANCELED.
 */
package com.dorreto.writeonphotos.phototexteditor.content.moreQuote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.FragmentPagerAdapter;
import com.dorreto.writeonphotos.phototexteditor.base.MyBaseActivity;

public class MoreQuoteActivity extends MyBaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private FragmentPagerAdapter adapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_more_quote);

        ButterKnife.bind(this);
        initData();
        initControl();
    }

    private void initData() {
        tvTitle.setText(getString(R.string.more_quote));

        adapter = new FragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(ListQuoteFragment.newInstance(false), getString(R.string.quote_library));
        adapter.addFragment(ListQuoteFragment.newInstance(true), getString(R.string.my_quote));

        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per page from the adapter's titles, so the loop below
        // finds the tabs already made.
        tabs.setupWithViewPager(viewPager);

        // Each tab except the last gets a 30 pixel right margin as a gap. With the two tabs here,
        // only index 0 is changed.
        for (int i=0; i< tabs.getTabCount() -1; i++){
            // The TabLayout's first child holds the tab views, in tab order.
            View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p =
                    (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(0, 0, 30, 0);
            tab.requestLayout();
        }
    }

    private void initControl() {

    }

    @OnClick(R.id.im_back)
    void click() {
        Intent i = new Intent();
        setResult(RESULT_CANCELED, i);
        finish();

    }
}
