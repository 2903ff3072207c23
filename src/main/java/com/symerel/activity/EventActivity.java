/*
 * Shows events split into category tabs. onCreate binds the views, wires the emergency button,
 * then builds a fixed list of six localized tab titles and hands it to EventsTabsAdapter, which
 * backs a ViewPager linked to the TabLayout. Tabs and pages are kept in step by setupWithViewPager
 * and also by an added listener that moves the pager to the chosen tab's position. The back arrow
 * is bound through ButterKnife and runs the default back action.
 */
package com.symerel.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.symerel.R;
import com.symerel.adapters.events.EventsTabsAdapter;
import com.symerel.utils.RevealAnimation;

import java.util.ArrayList;
import java.util.List;

public class EventActivity extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    EventsTabsAdapter adapter;
    Context context;
    Activity activity;
    Typeface face;
    float textSize;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        // ButterKnife.bind must run after setContentView so the views exist, and before
        // initVariables, which reads ivEmergency.
        ButterKnife.bind(this);

        initVariables();
        initViews();
    }

    private void initVariables() {
        // The activity is stored as both Context and Activity because
        // RevealAnimation.startRevealActivity takes both.
        context= this;
        activity= this;


        /*start emergency Activity*/
        ivEmergency.setOnClickListener(view -> {
            RevealAnimation.startRevealActivity(view, context, activity);
        });
    }

    private void initViews() {
        textSize= context.getResources().getDimension(R.dimen.text_size_header_small);
        face= ResourcesCompat.getFont(context, R.font.swis_bt);
        tabLayout= findViewById(R.id.result_tabs);
        viewPager= findViewById(R.id.viewpager);

        // The order of this list fixes the page order: position 0 is the "all" tab and position 5
        // is the "other" tab.
        List<String> tabItemList= new ArrayList<>();
        tabItemList.add(getString(R.string.all));
        tabItemList.add(getString(R.string.food));
        tabItemList.add(getString(R.string.sports));
        tabItemList.add(getString(R.string.business));
        tabItemList.add(getString(R.string.music));
        tabItemList.add(getString(R.string.other_cap));

        adapter= new EventsTabsAdapter(getSupportFragmentManager(), tabItemList);
        // Keeps one page on each side of the visible one alive, so a swipe to a neighbour does not
        // rebuild it.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, because the tabs are created from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        setupTabsDesign();
    }
    private void setupTabsDesign() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's position maps directly to a page index, for example the third tab
                // (sports) shows page 2.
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

    @OnClick(R.id.ivBack)
    void onClickBack() {
        super.onBackPressed();
    }




}
