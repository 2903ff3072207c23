/*
 * Hosts a two-tab pager of court-case pages, with decisions first and the court list second, under
 * a title chosen from HomeFragment.selectedTag. onCreate binds the views with ButterKnife, then
 * builds the pager, the tabs and a download-complete receiver. The receiver is only registered in
 * onResume and unregistered in onDestroy, so it always exists before either call. When the system
 * reports a finished download, the receiver asks whichever tab is current to recheck its file
 * status. onResume and onPause also flip Activities.isRemoteActivityPause, and onResume clears the
 * badge count.
 */
package com.symerel.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.symerel.R;
import com.symerel.adapters.courtcases.CourtCasesTabAdapter;
import com.symerel.fragment.HomeFragment;
import com.symerel.fragment.courtcases.CourtListFragment;
import com.symerel.fragment.courtcases.DecisionFragment;
import com.symerel.utils.Activities;
import com.symerel.utils.NotificationUtils;
import com.symerel.utils.RevealAnimation;

import java.util.ArrayList;
import java.util.List;

public class CourtCasesTabActivity extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;

    ViewPager viewPager;
    CourtCasesTabAdapter adapter;
    TabLayout tabLayout;
    float textSize;
    Typeface face;
    Context context;
    Activity activity;
    NotificationUtils notificationUtils;
    /**
     * Built in downloadableData during onCreate, so it exists before onResume registers it; its
     * callback reads viewPager, so initViews has to run before any broadcast can arrive.
     */
    BroadcastReceiver downloadCompleteRemoteReceiver;
    private String downloadCompleteIntentName = DownloadManager.ACTION_DOWNLOAD_COMPLETE;
    /**
     * The filter matches only DownloadManager's download-complete broadcast, so no other intent
     * reaches the receiver.
     */
    private IntentFilter downloadCompleteIntentFilter = new IntentFilter(downloadCompleteIntentName);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_court_cases);
        // Binding must come before initViews, which uses tvTitle, ivBack and ivEmergency straight
        // away.
        ButterKnife.bind(this);
        initViews();
        downloadableData();
    }

    private void initViews() {
        context = CourtCasesTabActivity.this;
        activity = CourtCasesTabActivity.this;
        notificationUtils = new NotificationUtils(context);
        ivBack.setOnClickListener(v->onBackPressed());
        ivEmergency.setOnClickListener(v->
                RevealAnimation.startRevealActivity(v,context,activity)
        );
        initTitle();
        // The header text size and font are loaded here for the tab design code.
        textSize = context.getResources()
                .getDimension(R.dimen.text_size_header_small);
        face = ResourcesCompat.getFont(context, R.font.swis_bt);
        tabLayout = findViewById(R.id.result_tabs);

        viewPager = findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(1);

        List<String> tabsList = new ArrayList<>();

        tabsList.add(getString(R.string.decisions));
        tabsList.add(getString(R.string.court_list));

        adapter = new CourtCasesTabAdapter(getSupportFragmentManager(), tabsList);


        // The limit equals the tab count (2 here), so both pages stay alive while either is shown;
        // the receiver's lookup by tag depends on the current page's fragment existing in the
        // fragment manager.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        setupTabsDesign();
    }

    private void initTitle (){

        // Tag 1 gives the magisterial title and tag 2 the revenue title; any other value leaves
        // whatever text the layout already shows.
        if(HomeFragment.selectedTag ==1){
            tvTitle.setText(context.getString(R.string.magestrial_courts));
        }else if(HomeFragment.selectedTag ==2){
            tvTitle.setText(context.getString(R.string.revenue_courts));
        }
    }

    private void downloadableData() {

        // Only pages 0 and 1 are handled: page 0 is cast to DecisionFragment and page 1 to
        // CourtListFragment. The tab order built in initViews (decisions first, court list second)
        // has to match these casts.
        downloadCompleteRemoteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Pager fragments are tagged "android:switcher:<pagerId>:<position>"
                if(viewPager.getCurrentItem()==0)
                {
                    ((DecisionFragment) getSupportFragmentManager().findFragmentByTag
                            ("android:switcher:" + viewPager.getId() + ":" + 0)).checkFileStatus();
                }else if(viewPager.getCurrentItem()==1)
                {
                    ((CourtListFragment) getSupportFragmentManager().findFragmentByTag
                            ("android:switcher:" + viewPager.getId() + ":" + 1)).checkFileStatus();
                }
            }
        };
    }

    private void setupTabsDesign()
    {
        // Selecting a tab moves the pager to that tab's index; leaving or reselecting a tab does
        // nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared while this screen is in the foreground and set back to true in onPause.
        Activities.isRemoteActivityPause = false;
        // From here on, download-complete broadcasts reach the receiver built in downloadableData.
        registerReceiver(downloadCompleteRemoteReceiver, downloadCompleteIntentFilter);
        Activities.clearBadgeCount(context);

    }

    @Override
    protected void onPause() {
        super.onPause();
        Activities.isRemoteActivityPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onResume.
        unregisterReceiver(downloadCompleteRemoteReceiver);
    }


}
