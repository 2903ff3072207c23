/*
 * Runs a short eligibility questionnaire before an application continues. The user opens a
 * searchable dialog list to choose who the application is for; the choice records `applicantID`,
 * marks `isChanged` when the id differs, sets the wording of the questions by list position, and
 * reveals the first question. The radio-group listeners clear errors and show or hide the later
 * questions; answering no hides the questions below and clears their answers. `onClickProceed`
 * checks the answers in order and stops at the first failure with an inline error or an info
 * dialog. Only when every check passes does it call the host activity through `ProceedNext`, which
 * `onAttach` requires the activity to implement.
 */
package com.symerel.fragment.idp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.symerel.items.ApplyingForBO;
import com.symerel.utils.Activities;
import com.symerel.utils.Constants;
import com.symerel.utils.Helper;
import com.symerel.utils.KeyboardOp;

import java.util.ArrayList;

public class IDPQuestionnaireFragment extends Fragment {

    @BindView(R.id.tilApplyFor) AppCompatEditText tilApplyFor;
    @BindView(R.id.rgInPak) RadioGroup rgInPak;
    @BindView(R.id.rgIslAddress) RadioGroup rgIslAddress;
    @BindView(R.id.rgIslLicense) RadioGroup rgIslLicense;
    @BindView(R.id.viewQuestion1) TextInputLayout viewQuestion1;
    @BindView(R.id.viewQuestion2) TextInputLayout viewQuestion2;
    @BindView(R.id.viewQuestion3) TextInputLayout viewQuestion3;
    @BindView(R.id.viewApplyFor) TextInputLayout viewApplyFor;
    @BindView(R.id.questionnaire1) LinearLayout questionnaire1;
    @BindView(R.id.questionnaire2) LinearLayout questionnaire2;
    @BindView(R.id.questionnaire3) LinearLayout questionnaire3;
    @BindView(R.id.question1) TextView question1;
    @BindView(R.id.question2) TextView question2;
    @BindView(R.id.question3) TextView question3;

    /**
     * Set in `onCreateView` from the inflater. The adapter, `setQuestions` and the dialogs all use
     * it, so none of them can run before the view is created.
     */
    Context context;

    /**
     * The host activity, cast in `onAttach`. It receives the final result from `onClickProceed`.
     */
    ProceedNext proceedNext;

    private Dialog dialog;

    /**
     * Replaced by `loadData` in `onViewCreated`. Each dialog builds its adapter on this same list
     * object.
     */
    public ArrayList<ApplyingForBO> applyingForBOS = new ArrayList<>();

    private ListView listView;
    private DataAdapterApplyingFor applyingForAdapter;

    /**
     * The selected item's position in the unfiltered list. `setQuestions` and `onClickProceed` use
     * it to pick the wording: 0 selects "you", 1, 3 and 5 select "he", and 2, 4 and 6 select
     * "she". Any other value matches no branch, so the question texts stay as they were and no
     * info dialog is shown. It starts at 0.
     */
    int applyForPos;
    /**
     * `applicantID` is -1 until an item is picked. Here `isChanged` is only ever set to true,
     * never back to false, so after the first pick of an id other than -1 it stays true.
     */
    int applicantID = -1;
    boolean isChanged = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_idp_questionnaire, container, false);
        context = inflater.getContext();

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The cast uses `getActivity()`, not the `context` parameter. If the activity does not
            // implement ProceedNext, the code rethrows a ClassCastException with a user-facing
            // message.
            proceedNext = (ProceedNext) getActivity();
        } catch (ClassCastException ex) {
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before the listener setup below, because those listeners are
        // attached to the bound fields.
        ButterKnife.bind(this, view);

        textWatcher();
        radioGroupChangeLiteners();
        loadData();
    }

    private void loadData() {
        applyingForBOS = Constants.getConcernedPerson(context);
    }

    private void radioGroupChangeLiteners() {
        // Answering yes to question 1 reveals question 2. Answering no clears the later answers
        // and hides questions 2 and 3, so earlier answers cannot satisfy the checks in
        // `onClickProceed`. `clearCheck` calls the other groups' listeners with id -1, which
        // matches no branch, so those listeners only clear their errors.
        rgInPak.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An empty error message together with disabling the error removes both the
                // message and the space reserved for it.
                viewQuestion1.setError("");
                viewQuestion1.setErrorEnabled(false);
                if (checkedId == R.id.rbInPak) {
                    questionnaire2.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rbNotPak) {
                    rgIslAddress.clearCheck();
                    rgIslLicense.clearCheck();
                    questionnaire2.setVisibility(View.GONE);
                    questionnaire3.setVisibility(View.GONE);
                }
            }
        });

        rgIslAddress.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                viewQuestion2.setError("");
                viewQuestion2.setErrorEnabled(false);
                if (checkedId == R.id.rbIslAddress) {
                    // Only a yes to question 2 reveals question 3. A no clears question 3's answer
                    // so a leftover yes cannot pass.
                    questionnaire3.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rbNotIslAddress) {
                    rgIslLicense.clearCheck();
                    questionnaire3.setVisibility(View.GONE);
                }
            }
        });

        rgIslLicense.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                viewQuestion3.setError("");
                viewQuestion3.setErrorEnabled(false);
            }
        });
    }

    private void textWatcher() {
        tilApplyFor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text change clears the "apply for" error, including the `setText` done when
                // the user picks an item in the dialog.
                viewApplyFor.setError("");
                viewApplyFor.setErrorEnabled(false);
            }
        });
    }

    /**
     * The "apply for" field is filled only by picking from the dialog that a click on it opens.
     */
    @OnClick(R.id.tilApplyFor)
    void onClickApplyingFor() {
        displayDialog();
    }

    @OnClick(R.id.btnProceed)
    void onClickProceed() {
        // The chain checks in screen order and acts only on the first failing condition. One tap
        // shows at most one error or dialog.
        Helper helper = new Helper();
        if (helper.isEmpty(tilApplyFor.getText().toString())) {
            viewApplyFor.setErrorEnabled(true);
            viewApplyFor.setError(getString(R.string.apply_for_missing));
        } else if (rgInPak.getCheckedRadioButtonId() != R.id.rbNotPak && rgInPak.getCheckedRadioButtonId() != R.id.rbInPak) {
            viewQuestion1.setError(context.getString(R.string.choose_radio_option));
            viewQuestion1.setErrorEnabled(true);
        } else if (rgInPak.getCheckedRadioButtonId() == R.id.rbNotPak) {
            // A no to question 1 stops the flow with an info dialog, and `proceedNext` is not
            // called.
            Activities.showInfoDialog(context, getString(R.string.not_pakistani_dialog), R.drawable.ic_cancel);
        } else if (rgIslAddress.getCheckedRadioButtonId() != R.id.rbNotIslAddress && rgIslAddress.getCheckedRadioButtonId() != R.id.rbIslAddress) {
            viewQuestion2.setError(context.getString(R.string.choose_radio_option));
            viewQuestion2.setErrorEnabled(true);
        } else if (rgIslAddress.getCheckedRadioButtonId() == R.id.rbNotIslAddress) {
            // The pronoun follows the same position mapping as `setQuestions`. For example,
            // position 3 shows the "he" dialog.
            if (applyForPos == 0) {
                Activities.showInfoDialog(context, getString(R.string.not_islamabad_dialog_you), R.drawable.ic_cancel);
            } else if(applyForPos == 1||applyForPos == 3||applyForPos == 5){
                Activities.showInfoDialog(context, getString(R.string.not_islamabad_dialog_he), R.drawable.ic_cancel);
            } else if(applyForPos == 2||applyForPos == 4||applyForPos == 6){
                Activities.showInfoDialog(context, getString(R.string.not_islamabad_dialog_she), R.drawable.ic_cancel);
            }
        } else if(rgIslLicense.getCheckedRadioButtonId() != R.id.rbNotIslLicense && rgIslLicense.getCheckedRadioButtonId() != R.id.rbIslLicense){
            viewQuestion3.setError(context.getString(R.string.choose_radio_option));
            viewQuestion3.setErrorEnabled(true);
        } else if (rgIslLicense.getCheckedRadioButtonId() == R.id.rbNotIslLicense) {
            if (applyForPos == 0) {
                Activities.showInfoDialog(context, getString(R.string.not_islamabad_dialog_you), R.drawable.ic_cancel);
            } else if(applyForPos == 1||applyForPos == 3||applyForPos == 5){
                Activities.showInfoDialog(context, getString(R.string.not_islamabad_dialog_he), R.drawable.ic_cancel);
            } else if(applyForPos == 2||applyForPos == 4||applyForPos == 6){
                Activities.showInfoDialog(context, getString(R.string.not_islamabad_dialog_she), R.drawable.ic_cancel);
            }
        } else {
            // Reached only when an applicant is chosen and all three questions are answered yes.
            proceedNext.proceedNext(applicantID, isChanged);
        }
    }

    private void setQuestions(int pos) {
        // The position is stored before the text is set, so later checks in `onClickProceed` use
        // the same wording. For example, `pos` 4 sets all three questions to their "she" strings.
        applyForPos = pos;
        if (pos == 0) {
            question1.setText(context.getString(R.string.in_pakistan_you));
            question2.setText(context.getString(R.string.islamabad_address_you));
            question3.setText(context.getString(R.string.driving_licence_isl_you));
        } else if (pos == 1||pos == 3||pos == 5) {
            question1.setText(context.getString(R.string.in_pakistan_he));
            question2.setText(context.getString(R.string.islamabad_address_he));
            question3.setText(context.getString(R.string.driving_licence_isl_he));
        } else if (pos == 2||pos == 4||pos == 6) {
            question1.setText(context.getString(R.string.in_pakistan_she));
            question2.setText(context.getString(R.string.islamabad_address_she));
            question3.setText(context.getString(R.string.driving_licence_isl_she));
        }
    }

    private void displayDialog() {
        // Each tap builds a new dialog and a new adapter. The search always starts empty and the
        // list starts unfiltered.
        dialog = new Dialog(context, R.style.Theme_Dialog3);

        View view = getLayoutInflater().inflate(R.layout.dialog_recyclerview, null);
        dialog.setContentView(view);
        TextView tvHeading = dialog.findViewById(R.id.tv_heading);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        listView = dialog.findViewById(R.id.listview);
        EditText etSearch = dialog.findViewById(R.id.et_search);
        listView.setTextFilterEnabled(true);

        btnCancel.setOnClickListener(v -> {
            KeyboardOp.hide(context, etSearch);

            dialog.dismiss();
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter's Filter runs `performFiltering` off the main thread and then
                // delivers `publishResults` on it. Fast typing can therefore queue several filter
                // passes.
                applyingForAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        tvHeading.setText(getString(R.string.apply_for));
        // The adapter wraps `applyingForBOS` directly. Filtering only replaces the adapter's
        // displayed list and never changes this list.
        applyingForAdapter = new DataAdapterApplyingFor(applyingForBOS);
        listView.setAdapter(applyingForAdapter);
        dialog.show();
    }

    public class DataAdapterApplyingFor extends BaseAdapter implements Filterable {
        /**
         * At first the displayed list is the same object as the original list. Filtering replaces
         * the displayed list with either the original list or a new list.
         */
        private ArrayList<ApplyingForBO> mDisplayedValues;
        private ArrayList<ApplyingForBO> mOriginalValues;
        LayoutInflater inflater;
        private Filter filter;

        public DataAdapterApplyingFor(ArrayList<ApplyingForBO> countryBO) {
            mOriginalValues = countryBO;
            mDisplayedValues = countryBO;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the item. Code that needs the item reads
            // `mDisplayedValues` directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvNames.setText(mDisplayedValues.get(position).title);

            // The listener is set again on every `getView` call because rows are recycled. Each
            // recycled row must capture the position it currently shows.
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tilApplyFor.setText(mDisplayedValues.get(position).title);
                    // The new pick is compared with the previous `applicantID`. The first pick is
                    // compared with -1.
                    if(applicantID != mDisplayedValues.get(position).id){
                        isChanged = true;
                    }
                    applicantID = mDisplayedValues.get(position).id;
                    // the questions depend on the item's place in the unfiltered list
                    int originalPos = mOriginalValues.indexOf(mDisplayedValues.get(position));
                    // The filtered list holds the same objects as the original, so `indexOf`
                    // recovers the original position. For example, if a search leaves the item at
                    // original index 4 as the only row, `position` is 0 but `originalPos` is 4.
                    // The questions then get the wording for index 4.
                    setQuestions(originalPos >= 0 ? originalPos : position);
                    questionnaire1.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                }
            });
            return convertView;
        }
        private class ViewHolder {
            LinearLayout llContainer;
            TextView tvNames;
        }

        @Override
        public Filter getFilter() {
            // Created lazily on first use and then reused for every search in this adapter.
            if (filter == null) filter = new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, Filter.FilterResults filterResults) {
                    mDisplayedValues = (ArrayList<ApplyingForBO>) filterResults.values;
                    notifyDataSetChanged();
                }

                @Override
                protected Filter.FilterResults performFiltering(CharSequence constraint) {
                    Filter.FilterResults results = new Filter.FilterResults();
                    ArrayList<ApplyingForBO> filteredArrayList = new ArrayList<ApplyingForBO>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<ApplyingForBO>(mDisplayedValues); // saves the original data in mOriginalValues
                    }

                    /********
                     *
                     * If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                     * else does the Filtering and returns filteredArrayList(Filtered)
                     ********/
                    if (constraint == null || constraint.length() == 0) {

                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        // An empty search returns the original list object itself, which restores
                        // the full list.
                        results.values = mOriginalValues;
                    } else {
                        // Matching is a case-insensitive substring test. For example, the
                        // constraint "Ab" becomes "ab" and matches the title "Cab".
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).title;
                            if (data.toLowerCase().contains(constraint.toString())) {
                                filteredArrayList.add(mOriginalValues.get(i));
                            }
                        }
                        // set the Filtered result to return
                        results.count = filteredArrayList.size();
                        results.values = filteredArrayList;
                    }
                    return results;
                }
            };
            return filter;
        }

    }

    /**
     * Implemented by the host activity. It receives the chosen applicant id and whether it differs
     * from the starting id of -1 or from an earlier pick.
     */
    public interface ProceedNext {
        void proceedNext(int id, boolean isChanged);
    }
}
