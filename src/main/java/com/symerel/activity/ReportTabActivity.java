package com.symerel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.symerel.R;
import com.symerel.adapters.report.ReportTabAdapter;
import com.symerel.utils.RevealAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Incident reports of one kind: tab 0 files a report, tab 1 lists the user's reports. The kind
 * comes as the "type" extra, one of "All Incident", "Accident", "Kidnapping", "Harassment",
 * "Missing", "Robbery" or "Corruption".
 */
public class ReportTabActivity extends AppCompatActivity {

    /**
     * Read by ReportFragment, so it is set before the pager creates the fragments.
     */
    public static String type;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    TabLayout tabLayout;
    ViewPager viewPager;
    ReportTabAdapter adapter;
    Context context;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to "All Incident", the kind with the incident-type picker.
        type = getIntent().hasExtra("type") ? getIntent().getStringExtra("type") : "All Incident";
        setContentView(R.layout.activity_report_tab);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        context = this;
        activity = this;
        tvTitle.setText(getTitleOfType());
        ivBack.setOnClickListener(view -> onBackPressed());
        ivEmergency.setOnClickListener(view -> RevealAnimation.startRevealActivity(view, context, activity));

        tabLayout = findViewById(R.id.result_tabs);
        viewPager = findViewById(R.id.viewpager);

        // The adapter reads the titles by page position, so their order follows its pages.
        List<String> tabsList = new ArrayList<>();
        tabsList.add(getString(R.string.tab_report));
        tabsList.add(getString(R.string.tab_report_history));

        adapter = new ReportTabAdapter(getSupportFragmentManager(), tabsList);
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * An unknown type is shown as it came.
     */
    private String getTitleOfType() {
        switch (type) {
            case "All Incident":
                return getString(R.string.report_incident);
            case "Accident":
                return getString(R.string.report_accident);
            case "Kidnapping":
                return getString(R.string.report_kidnapping);
            case "Harassment":
                return getString(R.string.harassment);
            case "Missing":
                return getString(R.string.report_missing);
            case "Robbery":
                return getString(R.string.robbery_report);
            case "Corruption":
                return getString(R.string.corruption_report);
            default:
                return type;
        }
    }
}
