/*
 * Shows a full-screen form where the user types a new quote and returns it to the caller as an
 * activity result. onCreate sets up the window, layout and bindings. The click handler then either
 * cancels or sends back a Quotes object under the REUSLT_QUOTE extra key.
 */
package com.dorreto.writeonphotos.phototexteditor.content.moreQuote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.MyBaseActivity;
import com.dorreto.writeonphotos.phototexteditor.model.Quotes;

public class AddQuoteActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_quote)
    EditText edtQuote;

    public static String REUSLT_QUOTE = "result quote";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why the no-title and
        // fullscreen setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_add_quote);
        // Binding runs after setContentView so the bound views already exist; initData then uses
        // tvTitle.
        ButterKnife.bind(this);
        initData();
        initControl();
    }

    private void initData() {
        tvTitle.setText(getString(R.string.add_quote));
    }

    private void initControl() {

    }

    @OnClick({R.id.im_back, R.id.tv_add_quote})
    void click(View view) {
        Intent i = new Intent();
        switch (view.getId()) {
            case R.id.im_back:
                setResult(RESULT_CANCELED, i);
                finish();
                break;

            case R.id.tv_add_quote:
                // Only exactly empty text is refused, with a toast, and the screen stays open.
                // Text made only of spaces passes and is returned as a quote.
                if ("".equals(edtQuote.getText().toString())) {
                    Toast.makeText(this, getString(R.string.add_quote_not_empty), Toast.LENGTH_LONG).show();
                } else {
                    Quotes quotes = new Quotes();
                    quotes.setContents(edtQuote.getText().toString());
                    i.putExtra(REUSLT_QUOTE, quotes);
                    setResult(RESULT_OK, i);
                    finish();
                }

                break;
        }
    }
}
