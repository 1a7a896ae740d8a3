/*
 * Lists quotes in one of two modes, picked by a boolean argument: the quote library, read from a
 * JSON asset chosen by device language, or the user's own quotes, kept as JSON in preferences.
 * onCreateView binds the views, then initData fills lstQuote, creates a QuoteAdapter over that
 * same list and attaches the select and delete callbacks. Picking a quote hands its text back and
 * finishes the host activity. Deleting or adding a quote changes lstQuote first and then rewrites
 * the stored JSON, and new quotes arrive from AddQuoteActivity through onActivityResult.
 */
package com.dorreto.writeonphotos.phototexteditor.content.moreQuote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.adapters.QuoteAdapter;
import com.dorreto.writeonphotos.phototexteditor.base.BaseFragment;
import com.dorreto.writeonphotos.phototexteditor.model.ListQuote;
import com.dorreto.writeonphotos.phototexteditor.model.Quotes;
import com.dorreto.writeonphotos.phototexteditor.util.Config;
import com.dorreto.writeonphotos.phototexteditor.util.PreferenceUtils;
import com.dorreto.writeonphotos.phototexteditor.util.Toolbox;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListQuoteFragment extends BaseFragment {
    @BindView(R.id.tv_add_quote)
    TextView tvAddQuote;
    @BindView(R.id.rcv_quote)
    RecyclerView rcvQuote;
    /**
     * True for the user's own quotes, false for the library; read from the arguments in initData.
     */
    private boolean isAddQuote;
    private QuoteAdapter quoteAdapter;
    /**
     * Shared with the adapter, so every change here is followed by notifyDataSetChanged.
     */
    private List<Quotes> lstQuote = new ArrayList<>();

    private static final String PUT_DATA_FRM = "put data fragment";

    /**
     * The mode goes into the arguments bundle rather than a field, so it is there again when the
     * system recreates the fragment.
     */
    public static ListQuoteFragment newInstance(boolean myqoute) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(PUT_DATA_FRM, myqoute);

        ListQuoteFragment frm = new ListQuoteFragment();
        frm.setArguments(bundle);

        return frm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initData, which uses tvAddQuote and rcvQuote.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }


    @Override
    protected void initUI() {
        super.initUI();

    }

    private void initData() {
        isAddQuote = getArguments().getBoolean(PUT_DATA_FRM);
        // A view built again for the same fragment starts from an empty list.
        lstQuote.clear();

        if (isAddQuote) {
            initDataMyQuote();
        } else {
            initDataLinrary();
        }

        // Both load branches assign quoteAdapter, so it is non-null here. The listener can only be
        // set after the branch has run.
        quoteAdapter.setSelectItemListener(new QuoteAdapter.OnResult() {
            @Override
            public void selectQuote(Quotes quotes) {
                // The chosen text is handed to Toolbox.copyText and also returned to the host
                // activity under the Config.QUOTE_INTENT key with RESULT_OK. That activity is then
                // finished.
                Toolbox.copyText(getLifecycleActivity(), quotes.getContents());
                Toast.makeText(getLifecycleActivity(), getString(R.string.copied), Toast.LENGTH_LONG).show();

                Intent i = new Intent();
                i.putExtra(Config.QUOTE_INTENT.toString(), quotes.getContents());
                getLifecycleActivity().setResult(Activity.RESULT_OK, i);
                getLifecycleActivity().finish();
            }

            @Override
            public void deleteQuote(Quotes quote) {
                // Removal uses Quotes equality. The whole stored list is then rewritten from
                // lstQuote, so storage matches what is shown.
                lstQuote.remove(quote);
                quoteAdapter.notifyDataSetChanged();

                ListQuote listQuote = new ListQuote();
                listQuote.lstQuote = lstQuote;
                PreferenceUtils.saveLstQuote(new Gson().toJson(listQuote));
            }
        });
    }


    public void initDataMyQuote() {
        tvAddQuote.setVisibility(View.VISIBLE);

        // A missing or empty stored value leaves the list empty. Otherwise the saved ListQuote is
        // parsed and its quotes are appended in stored order.
        String result = PreferenceUtils.getLstQuote();

        if (result != null && !"".equals(result)) {
            ListQuote listQuote = new Gson().fromJson(result, ListQuote.class);
            lstQuote.addAll(listQuote.lstQuote);
        }

        quoteAdapter = new QuoteAdapter(getLifecycleActivity(), true, lstQuote);

        rcvQuote.setAdapter(quoteAdapter);

    }

    public void initDataLinrary() {
        // The asset file follows the default locale's language code: vi, fr, pt and es each have
        // their own file, and any other language falls back to English. For example, de loads
        // csvjson_en.json.
        String localeLanguage = Locale.getDefault().getLanguage();

        if (localeLanguage.equalsIgnoreCase("vi")) {
            String result = Toolbox.loadJSONFromAsset(getLifecycleActivity(), "quotes", "csvjson_vi.json");
            if (result != null && !"".equals(result)) {
                // Gson needs a TypeToken to parse into a generic List<Quotes>, since List.class
                // alone carries no element type.
                Type listType = new TypeToken<List<Quotes>>() {
                }.getType();
                List<Quotes> list = new Gson().fromJson(result, listType);

                if (list != null) {
                    lstQuote.addAll(list);
                }
            }
        } else if (localeLanguage.equalsIgnoreCase("fr")) {
            String result = Toolbox.loadJSONFromAsset(getLifecycleActivity(), "quotes", "csvjson_fr.json");
            if (result != null && !"".equals(result)) {
                Type listType = new TypeToken<List<Quotes>>() {
                }.getType();
                List<Quotes> list = new Gson().fromJson(result, listType);

                if (list != null) {
                    lstQuote.addAll(list);
                }
            }
        } else if (localeLanguage.equalsIgnoreCase("pt")) {
            String result = Toolbox.loadJSONFromAsset(getLifecycleActivity(), "quotes", "csvjson_pt.json");
            if (result != null && !"".equals(result)) {
                Type listType = new TypeToken<List<Quotes>>() {
                }.getType();
                List<Quotes> list = new Gson().fromJson(result, listType);

                if (list != null) {
                    lstQuote.addAll(list);
                }
            }
        } else if (localeLanguage.equalsIgnoreCase("es")) {
            String result = Toolbox.loadJSONFromAsset(getLifecycleActivity(), "quotes", "csvjson_es.json");
            if (result != null && !"".equals(result)) {
                Type listType = new TypeToken<List<Quotes>>() {
                }.getType();
                List<Quotes> list = new Gson().fromJson(result, listType);

                if (list != null) {
                    lstQuote.addAll(list);
                }
            }
        } else {
            String result = Toolbox.loadJSONFromAsset(getLifecycleActivity(), "quotes", "csvjson_en.json");
            if (result != null && !"".equals(result)) {
                Type listType = new TypeToken<List<Quotes>>() {
                }.getType();
                List<Quotes> list = new Gson().fromJson(result, listType);

                if (list != null) {
                    lstQuote.addAll(list);
                }
            }
        }

        // isAddQuote is false on this path, so the adapter is built in library mode.
        quoteAdapter = new QuoteAdapter(getContext(), isAddQuote, lstQuote);

        rcvQuote.setAdapter(quoteAdapter);

    }

    @OnClick(R.id.tv_add_quote)
    void addQuote() {
        Intent i = new Intent(getContext(), AddQuoteActivity.class);
        // The request code ties the returned quote to the check in onActivityResult.
        startActivityForResult(i, REQUEST_ADD_QOUTE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Backing out of AddQuoteActivity returns RESULT_CANCELED, so only a confirmed quote gets
        // past this check.
        if (requestCode == REQUEST_ADD_QOUTE && resultCode == Activity.RESULT_OK) {
            Quotes quote = (Quotes) data.getSerializableExtra(AddQuoteActivity.REUSLT_QUOTE);
            if (quote != null) {
                // The new quote goes to the top of the visible list, at index 0.
                lstQuote.add(0, quote);
                quoteAdapter.notifyDataSetChanged();
                // Storage is updated from its own saved copy rather than from lstQuote, so the
                // saved list gets only user quotes even when lstQuote holds library entries. The
                // quote is again placed first, or becomes the only entry when nothing is stored
                // yet.
                String result = PreferenceUtils.getLstQuote();

                if (result != null && !"".equals(result)) {
                    ListQuote listQuote = new Gson().fromJson(result, ListQuote.class);
                    listQuote.lstQuote.add(0, quote);

                    PreferenceUtils.saveLstQuote(new Gson().toJson(listQuote));
                } else {
                    ListQuote listQuote = new ListQuote();
                    listQuote.lstQuote.add(quote);

                    PreferenceUtils.saveLstQuote(new Gson().toJson(listQuote));
                }
            }
        }
    }

    /**
     * Request code for AddQuoteActivity, matched in onActivityResult.
     */
    private static final int REQUEST_ADD_QOUTE = 222;
    @Override
    public int getLayoutResId() {
        return R.layout.frm_list_quote;
    }


}
