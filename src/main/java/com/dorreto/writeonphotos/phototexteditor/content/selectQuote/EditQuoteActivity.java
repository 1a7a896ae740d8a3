/*
 * Lets the user write or pick a quote and return it to the calling activity. initData fills the
 * editor from the incoming VALUE_QUOTE extra and parses five quote lists from JSON assets. One
 * button opens MoreQuoteActivity, whose result onActivityResult writes into the editor. Another
 * fills the editor with a random quote from the list chosen by the current language. The remaining
 * two finish, either with RESULT_OK and the edited text under VALUE_QUOTE or with RESULT_CANCELED.
 */
package com.dorreto.writeonphotos.phototexteditor.content.selectQuote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.MyBaseActivity;
import com.dorreto.writeonphotos.phototexteditor.content.moreQuote.MoreQuoteActivity;
import com.dorreto.writeonphotos.phototexteditor.model.Quotes;
import com.dorreto.writeonphotos.phototexteditor.util.Config;
import com.dorreto.writeonphotos.phototexteditor.util.Toolbox;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EditQuoteActivity extends MyBaseActivity {

    @BindView(R.id.edt_quote)
    EditText edtQuote;

    /**
     * Intent extra key used both for the text passed in and for the text returned on tv_done.
     */
    public static final String VALUE_QUOTE = "value quote";
    /**
     * Request code for MoreQuoteActivity, matched again in onActivityResult.
     */
    public static final int GET_QUOTE = 111;
    private String txtQuote;

    /**
     * Each list starts empty and is replaced in initData only when its asset loads to a non-empty
     * string.
     */
    private List<Quotes> lstQuoteVni = new ArrayList<>();
    private List<Quotes> lstQuoteFr = new ArrayList<>();
    private List<Quotes> lstQuotePt = new ArrayList<>();
    private List<Quotes> lstQuoteEs = new ArrayList<>();
    private List<Quotes> lstQuoteEng = new ArrayList<>();

    public EditQuoteActivity() {
        txtQuote = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if a feature is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit_quote);
        // Binding comes after setContentView so the views exist, and before initData, which writes
        // into edtQuote.
        ButterKnife.bind(this);
        initData();
        initControl();
    }

    private void initData() {
        String txt = getIntent().getStringExtra(VALUE_QUOTE);
        txtQuote = txt;
        if (txt != null) {
            edtQuote.setText(txt);
        }

        String jsonStringVni = Toolbox.loadJSONFromAsset(this, "quotes", "csvjson_vi" +
                ".json");
        if (jsonStringVni != null && !"".equals(jsonStringVni)) {
            // The anonymous TypeToken subclass keeps the generic type List<Quotes>, so Gson builds
            // Quotes objects rather than generic maps.
            Type listType = new TypeToken<List<Quotes>>() {
            }.getType();
            lstQuoteVni = new Gson().fromJson(jsonStringVni, listType);
        }

        String jsonStringFr = Toolbox.loadJSONFromAsset(this, "quotes", "csvjson_fr" +
                ".json");
        if (jsonStringFr != null && !"".equals(jsonStringFr)) {
            Type listType = new TypeToken<List<Quotes>>() {
            }.getType();
            lstQuoteFr = new Gson().fromJson(jsonStringFr, listType);
        }

        String jsonStringPt = Toolbox.loadJSONFromAsset(this, "quotes", "csvjson_pt" +
                ".json");
        if (jsonStringPt != null && !"".equals(jsonStringPt)) {
            Type listType = new TypeToken<List<Quotes>>() {
            }.getType();
            lstQuotePt = new Gson().fromJson(jsonStringPt, listType);
        }

        String jsonStringEs = Toolbox.loadJSONFromAsset(this, "quotes", "csvjson_es" +
                ".json");
        if (jsonStringEs != null && !"".equals(jsonStringEs)) {
            Type listType = new TypeToken<List<Quotes>>() {
            }.getType();
            lstQuoteEs = new Gson().fromJson(jsonStringEs, listType);
        }

        String jsonStringEng = Toolbox.loadJSONFromAsset(this, "quotes", "csvjson_en" +
                ".json");
        if (jsonStringEng != null && !"".equals(jsonStringEng)) {
            Type listType = new TypeToken<List<Quotes>>() {
            }.getType();
            lstQuoteEng = new Gson().fromJson(jsonStringEng, listType);
        }
    }

    private void initControl() {
    }

    @OnClick({R.id.tv_more_quote, R.id.im_close, R.id.tv_done, R.id.tv_random})
    void click(View view) {
        // The keyboard is hidden first for every button, including those that finish the activity.
        Toolbox.hideSoftKeyboard(this);
        // This empty Intent is the result for cancel and done; the more-quote branch replaces it
        // with a launch Intent.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_more_quote:
                intent = new Intent(this, MoreQuoteActivity.class);
                startActivityForResult(intent, GET_QUOTE);
                break;
            case R.id.im_close:
                // Cancelling returns an Intent with no extras.
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
            case R.id.tv_done:
                intent.putExtra(VALUE_QUOTE, edtQuote.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_random:
                // The language checks run in order and the first match wins. lstQuoteEng is the
                // fallback when none match, so one list is always copied in.
                List<Quotes> quotes = new ArrayList<>();
                if (Toolbox.isLanguageVni()) {
                    quotes.addAll(lstQuoteVni);
                } else if (Toolbox.isLanguageFr()) {
                    quotes.addAll(lstQuoteFr);
                } else if (Toolbox.isLanguagePt()) {
                    quotes.addAll(lstQuotePt);
                } else if (Toolbox.isLanguageEs()) {
                    quotes.addAll(lstQuoteEs);
                } else {
                    quotes.addAll(lstQuoteEng);
                }
                // nextInt(size) yields 0 to size - 1, e.g. 0 to 4 for five quotes. It needs a
                // non-empty list, because Random.nextInt throws IllegalArgumentException for a
                // bound of zero.
                int index = new Random().nextInt(quotes.size());
                edtQuote.setText(quotes.get(index).getContents());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GET_QUOTE:
                // Only a RESULT_OK reply changes the editor, and only when it carries text under
                // Config.QUOTE_INTENT.toString(); other request codes are ignored.
                if (resultCode == RESULT_OK) {
                    String res = data.getStringExtra(Config.QUOTE_INTENT.toString());
                    if (res != null)
                        edtQuote.setText(res);
                }
                break;

        }
    }
}
