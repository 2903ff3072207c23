/*
 * Builds the smart ticketing screen. onCreate inflates the layout and binds the header views, then
 * initViews sets the title and header actions. It then connects a two-page TicketTabAdapter to the
 * ViewPager and the tab strip. The tab titles come from string resources, in a list the adapter
 * indexes by page position.
 */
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
import com.symerel.adapters.ticket.TicketTabAdapter;
import com.symerel.utils.RevealAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Smart ticketing: tab 0 generates a ticket, tab 1 lists the user's tickets.
 */
public class TicketTabActivity extends AppCompatActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * These are looked up with findViewById in initViews, unlike the bound header views.
     */
    TabLayout tabLayout;
    ViewPager viewPager;
    TicketTabAdapter adapter;
    Context context;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_tab);
        // Binding must come before initViews, which sets listeners on the bound header views.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        context = this;
        activity = this;
        tvTitle.setText(context.getString(R.string.smart_ticketing));
        ivBack.setOnClickListener(view -> onBackPressed());
        ivEmergency.setOnClickListener(view -> RevealAnimation.startRevealActivity(view, context, activity));

        tabLayout = findViewById(R.id.result_tabs);
        viewPager = findViewById(R.id.viewpager);

        // The adapter reads the titles by page position, so their order follows its pages.
        List<String> tabsList = new ArrayList<>();
        tabsList.add(getString(R.string.tab_generate_ticket));
        tabsList.add(getString(R.string.tab_ticket_history));

        adapter = new TicketTabAdapter(getSupportFragmentManager(), tabsList);
        // The limit equals the page count, so with two pages both fragments are kept alive while
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are filled at once from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
