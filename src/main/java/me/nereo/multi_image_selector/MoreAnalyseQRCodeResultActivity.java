/*
 * Shows QR code decoding results passed by the launching intent. A non-empty "results" list is
 * drawn as one card per entry in contentLayout; otherwise a non-empty "result" string is shown in
 * contentView. Any list entry starting with "http" becomes clickable and returns that text as
 * "QRCode_URL" with RESULT_OK. The finish button closes without setting a result.
 */
package me.nereo.multi_image_selector;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.common.base.util.StringFormatUtils;
import com.galbetra.android.lib.util.DensityUtil;

import java.util.ArrayList;

public class MoreAnalyseQRCodeResultActivity extends FragmentActivity {

    private TextView titleView;

    private TextView contentView;

    private ImageView finishView;

    private LinearLayout contentLayout;

    private void showResults(ArrayList<String> result) {
        // Clearing first means a repeated call replaces the cards instead of appending to them.
        contentLayout.removeAllViews();
        for (String s : result) {
            TextView textView = new TextView(this);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(getResources().getColor(R.color.gray_F5));
            drawable.setCornerRadius(5f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 7dp top and bottom margins separate the cards.
            layoutParams.setMargins(0, DensityUtil.dp2px(this, 7), 0, DensityUtil.dp2px(this, 7));
            textView.setTextColor(getResources().getColor(R.color.font_deep_black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setPadding(DensityUtil.dp2px(this, 16), DensityUtil.dp2px(this, 10), DensityUtil.dp2px(this, 16), DensityUtil.dp2px(this, 10));
            textView.setBackground(drawable);
            textView.setLayoutParams(layoutParams);
            // The text is set before the BOM is stripped, so the card shows the raw string and
            // only the URL check and the returned value use the stripped one.
            textView.setText(s);
            if (s.startsWith("\uFEFF")) {
                // replace removes every U+FEFF in the string, not just the leading one.
                s = s.replace("\uFEFF", "");
            }
            if (s.startsWith("http") || s.startsWith("https")) {
                // A separate local holds the value the click listener captures.
                String url = s;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        returnUrlResult(url);
                    }
                });
            }
            contentLayout.addView(textView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_analyse_qr_code_result);

        finishView = findViewById(R.id.image_finish);
        titleView = findViewById(R.id.tv_qr_result_title);
        contentView = findViewById(R.id.tv_qr_result_content);
        contentLayout = findViewById(R.id.lly_content);

        Intent intent = getIntent();
        ArrayList<String> results = intent.getStringArrayListExtra("results");
        String result = intent.getStringExtra("result");
        // An empty or absent list falls back to the single result. If that is empty too, neither
        // view's visibility is changed and the title keeps its layout text.
        if (results != null && results.size() > 0) {
            showResults(results);
            contentView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            if (!StringFormatUtils.isEmpty(result)) {
                titleView.setText(getString(R.string.analyse_qr_code_result));
                contentView.setText(result);
                contentView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
        }
        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Public so the click listeners in showResults can return the chosen URL and close the screen.
     */
    public void returnUrlResult(String url) {
        Intent intent = new Intent();
        intent.putExtra("QRCode_URL", url);
        setResult(RESULT_OK, intent);
        finish();
    }
}
