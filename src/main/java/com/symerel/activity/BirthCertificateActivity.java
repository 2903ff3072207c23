/*
 * Runs a two-step birth certificate form inside a non-swipeable pager, where page 0 collects
 * personal information and page 1 collects documents. The personal-info fragment calls back
 * through sendInfo with the collected request parts, which advances the step indicator and passes
 * the parts to the documents fragment. The field position tracks the current step and is shared by
 * sendInfo, changeView and backPressed, so the back icon goes back one page or leaves the screen
 * from the first page. Fee options are fetched on creation into feeTicketingBOS and shown in a
 * list dialog from the info icon.
 */
package com.symerel.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.fragment.birthcertificate.BirthCertificateDocuments;
import com.symerel.fragment.birthcertificate.BirthCertificatePersonalInfo;
import com.symerel.items.FeeTicketingBO;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BirthCertificateActivity extends AppCompatActivity implements BirthCertificatePersonalInfo.ProceedNext {
    @BindView(R.id.step1)
    TextView step1;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.step2)
    TextView step2;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    ViewPagerAdapter viewPagerAdapter;
    Context context;
    /**
     * Fee options shown in the info dialog. getFees replaces its contents with each non-empty response.
     */
    public ArrayList<FeeTicketingBO.Datum> feeTicketingBOS = new ArrayList<>();
    private Dialog dialog;
    private ListView listView;
    private DataAdapter publicDepartment;
    /**
     * Index of the current step, 0 or 1 while the screen is shown; backPressed takes it to -1 only
     * on its way to leaving.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth_certificate);
        ButterKnife.bind(this);
        initVariables();
        initViewPager();
        getFees();
    }

    private void initVariables() {
        context = this;
        ivBack.setOnClickListener(view -> {
            backPressed();
        });
    }

    private void initViewPager() {
        // Reassigns the pager that ButterKnife.bind has already set from the same id, then
        // attaches the two-page adapter.
        viewPager = findViewById(R.id.viewPager);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
    }

    @OnClick(R.id.ivInfo)
    void onClickInfo() {
        // An empty list means no fetch has filled it yet, so this tap only starts another request,
        // and the dialog opens on a later tap once the fees have arrived.
        if (feeTicketingBOS != null && feeTicketingBOS.size() > 0) {
            displayDialog();
        } else {
            getFees();
        }
    }

    @Override
    public void sendInfo(HashMap<String, RequestBody> hashMap) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<item id>", so the
        // pager's view id plus item 1 finds the documents fragment.
        int INIT_POSITION = viewPager.getId();

        // The pre-increment moves position from 0 to 1 before changeView, so the pager switches to
        // the documents page.
        changeView(++position);
        // The cast relies on getItem, which creates a BirthCertificateDocuments for index 1.
        BirthCertificateDocuments fragment = (BirthCertificateDocuments) getSupportFragmentManager().findFragmentByTag("android:switcher:" + INIT_POSITION + ":" + 1);
        fragment.getData(hashMap);
    }

    /**
     * Builds pages on demand, with index 0 as personal info and index 1 as documents; the fixed
     * count of 2 keeps the pager from asking for any other index.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment = null;
            if (i == 0) {
                fragment = new BirthCertificatePersonalInfo();
            } else if (i == 1) {
                fragment = new BirthCertificateDocuments();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Resets both step indicators to the unselected style, highlights the one matching position
     * and moves the pager there. For example, position 1 leaves step1 grey and marks step2 in the
     * primary colour, and a value outside 0–1 leaves both grey.
     */
    private void changeView(int position) {
        step1.setBackground(getResources().getDrawable(R.drawable.step_circle));
        title1.setTextColor(getResources().getColor(R.color.grey_light));

        step2.setBackground(getResources().getDrawable(R.drawable.step_circle));
        title2.setTextColor(getResources().getColor(R.color.grey_light));
        switch (position) {
            case 0:
                step1.setBackground(getResources().getDrawable(R.drawable.step_circle_select));
                title1.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                step2.setBackground(getResources().getDrawable(R.drawable.step_circle_select));
                title2.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
        viewPager.setCurrentItem(position);
    }

    //Dialog
    private void displayDialog() {
        // Each call builds a new Dialog with its cancel button hidden, so tapping a row is the
        // only in-list way to close it.
        dialog = new Dialog(context, R.style.Theme_Dialog3);
        View rootView = getLayoutInflater().inflate(R.layout.dialog_recyclerview, null);
        dialog.setContentView(rootView);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView tvHeading = dialog.findViewById(R.id.tv_heading);
        btnCancel.setVisibility(View.GONE);
        tvHeading.setText(context.getString(R.string.birth_certificate_fees));
        listView = dialog.findViewById(R.id.listview);
        listView.setTextFilterEnabled(true);
        displayCustomDialog();
    }

    private void displayCustomDialog() {
        // The adapter receives the activity's list itself rather than a copy, so it shares
        // whatever getFees has stored there.
        publicDepartment = new DataAdapter(feeTicketingBOS);
        listView.setAdapter(publicDepartment);
        dialog.show();
    }

    /**
     * Adapter for the fee options with filtering by name. mOriginalValues holds the full list and
     * mDisplayedValues holds what is shown; both start as the same list object, and publishResults
     * swaps in the filter result.
     */
    public class DataAdapter extends BaseAdapter implements Filterable {
        LayoutInflater inflater;
        private ArrayList<FeeTicketingBO.Datum> mOriginalValues; // Original Values
        private ArrayList<FeeTicketingBO.Datum> mDisplayedValues;
        private Filter filter;


        public DataAdapter(ArrayList<FeeTicketingBO.Datum> feeTicketingBOS) {
            mOriginalValues = feeTicketingBOS;
            mDisplayedValues = feeTicketingBOS;
            inflater = LayoutInflater.from(context);
        }


        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.item_birth, null);
                holder.llContainer = view.findViewById(R.id.mParent);
                holder.tvNames = view.findViewById(R.id.tvChallanType);
                holder.tvFees = view.findViewById(R.id.tvFees);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.tvNames.setText(mDisplayedValues.get(position).name);
            // A fee of 500 is displayed as "500/- Rps".
            holder.tvFees.setText(mDisplayedValues.get(position).fee + "/- Rps");

            // Tapping any row only dismisses the dialog, and the chosen option is not passed
            // anywhere.
            holder.llContainer.setOnClickListener(view1 -> dialog.dismiss());
            return view;
        }

        private class ViewHolder {
            LinearLayout llContainer;
            TextView tvNames;
            TextView tvFees;
        }

        @Override
        public Filter getFilter() {
            // The filter is created on first request and reused afterwards.
            if (filter == null) filter = new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {

                    mDisplayedValues = (ArrayList<FeeTicketingBO.Datum>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();        // Holds the results of a filtering values
                    ArrayList<FeeTicketingBO.Datum> FilteredArrList = new ArrayList<>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<>(mDisplayedValues); // saves the original data in mOriginalValues
                    }

                    /********
                     *
                     *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                     *  else does the Filtering and returns FilteredArrList(Filtered)
                     *
                     ********/
                    if (constraint == null || constraint.length() == 0) {

                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Matching is a case-insensitive substring test, so the constraint "Nor"
                        // matches a name such as "Normal Fee"; each name must be non-null for
                        // toLowerCase.
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).name;
                            if (data.toLowerCase().contains(constraint.toString())) {
                                FilteredArrList.add(mOriginalValues.get(i));
                            }
                        }
                        // set the Filtered result to return
                        results.count = FilteredArrList.size();
                        results.values = FilteredArrList;
                    }
                    return results;
                }
            };
            return filter;
        }
    }

    /**
     * Replaces feeTicketingBOS with the returned fee options. An empty data list adds nothing.
     */
    private void getFees() {
        KeyboardOp.hide(context);
        Call<FeeTicketingBO> getFees = RetrofitManager.AuthorizedApis(this).GetFormFees("birth_certificate/options");
        getFees.enqueue(new Callback<FeeTicketingBO>() {
            @Override
            public void onResponse(Call<FeeTicketingBO> call, Response<FeeTicketingBO> response) {
                // The status is read from the raw OkHttp response, which carries the same code as
                // response.code().
                if (response.raw().code() == 200) {
                    FeeTicketingBO feeTicketingBO = response.body();
                    if (feeTicketingBO.data.size() > 0) {
                        // The list object is kept and refilled in place, so any DataAdapter
                        // already built over it holds the new entries.
                        feeTicketingBOS.clear();
                        for (int i = 0; i < feeTicketingBO.data.size(); i++) {
                            feeTicketingBOS.add(feeTicketingBO.data.get(i));
                        }
                    }
                } else if (response.raw().code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.raw().code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, BirthCertificateActivity.this);
                }
            }

            @Override
            public void onFailure(Call<FeeTicketingBO> call, Throwable t) {
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * Steps back one page: on the documents page position goes from 1 to 0 and personal info is
     * shown again. From step 0 it becomes -1 and the normal back handling runs instead of
     * changeView.
     */
    private void backPressed() {
        position--;
        if (position == -1) {
            onBackPressed();
            return;
        }
        changeView(position);
    }
}
