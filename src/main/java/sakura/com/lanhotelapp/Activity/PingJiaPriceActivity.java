/*
 * Rates an order from one to five stars with text and sends oid, star and content to order/pingjia
 * through the inherited submit helper. Five star views are added at start-up; a click on one
 * stores its rank in star and redraws them all. The oid comes from the starting intent.
 */
package sakura.com.lanhotelapp.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashMap;

import sakura.com.lanhotelapp.Base.BaseActivity;
import sakura.com.lanhotelapp.R;

/**
 * 评价订单：一到五星与评价内容
 */
public class PingJiaPriceActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout llStar;
    private EditText etContent;
    /**
     * Chosen rank, 1 to 5; it starts at 5, so a rating is sent even if no star is tapped.
     */
    private int star = 5;

    @Override
    protected int setthislayout() {
        return R.layout.activity_pingjia_price;
    }

    @Override
    protected void initview() {
        setTitleBar("评价");
        llStar = findViewById(R.id.ll_star);
        etContent = findViewById(R.id.et_content);
        for (int s = 0; s < 5; s++) {
            // Final copy of the 1-based rank for the click handler, since the loop variable keeps
            // changing.
            final int count = s + 1;
            View view = View.inflate(context, R.layout.star_layout, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    star = count;
                    showStars();
                }
            });
            llStar.addView(view);
        }
        showStars();
    }

    private void showStars() {
        for (int s = 0; s < 5; s++) {
            // Relies on llStar's first five children being the inflated stars; child s is lit when
            // s < star, e.g. star 3 lights children 0 to 2 and dims 3 and 4.
            ImageView imgStar = llStar.getChildAt(s).findViewById(R.id.img_star);
            imgStar.setBackgroundResource(s < star ? R.mipmap.xingon : R.mipmap.staroff);
        }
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
                // Text is required, while the star count always has a value.
                if (!filled(etContent)) {
                    return;
                }
                pingJia();
                break;
        }
    }

    private void pingJia() {
        HashMap<String, String> params = new HashMap<>(4);
        params.put("oid", getIntent().getStringExtra("oid"));
        params.put("star", String.valueOf(star));
        params.put("content", etContent.getText().toString().trim());
        submit("order/pingjia", params);
    }
}
