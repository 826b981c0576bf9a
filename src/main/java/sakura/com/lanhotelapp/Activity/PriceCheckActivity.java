/*
 * Collects a minimum and a maximum price and returns them to the caller as trimmed strings under
 * minprice and maxprice. It finishes with result code 255 rather than RESULT_OK, so the caller
 * must test for 255.
 */
package sakura.com.lanhotelapp.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.R;

/**
 * 价格区间：以结果码 255 返回 minprice、maxprice
 */
public class PriceCheckActivity extends BaseActivity implements View.OnClickListener {
    private EditText etMinPrice;
    private EditText etMaxPrice;

    @Override
    protected int setthislayout() {
        return R.layout.activity_price_check;
    }

    @Override
    protected void initview() {
        setTitleBar("价格");
        etMinPrice = findViewById(R.id.et_min_price);
        etMaxPrice = findViewById(R.id.et_max_price);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Both fields must be filled; if filled returns false, the screen stays open and
                // no result is set.
                if (!filled(etMinPrice, etMaxPrice)) {
                    return;
                }
                // The text is passed on unparsed, exactly as typed apart from trimming.
                setResult(255, new Intent().putExtra("minprice", etMinPrice.getText().toString().trim())
                        .putExtra("maxprice", etMaxPrice.getText().toString().trim()));
                finish();
                break;
        }
    }
}
