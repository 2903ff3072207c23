/*
 * Lists fard application records in a RecyclerView, with a null entry in the shared list drawn as
 * a ProgressBar loading row. getItemViewType turns the null check into a row type, and
 * onCreateViewHolder builds the holder for it. onBindViewHolder colours the status badge by the
 * exact status value and writes each field after its localized label. Paging runs addLoadingItem,
 * then removeLoadingItem while the placeholder is still last, then addItems. Taps on the status
 * text call the listener from setClickListener with the adapter position.
 */
package com.symerel.adapters.fard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.items.FardStatusBO;

import java.util.ArrayList;
import java.util.List;

public class FardStatusAdapter extends RecyclerView.Adapter {

    public final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    ClickListeners clickListener;
    Context mContext;
    int total_types;
    /**
     * The list is stored as given, not copied, and getItems hands back this same list, so changes
     * made through it alter the rows without a notify call.
     */
    private List<FardStatusBO.Datum> dataSet;

    public FardStatusAdapter(ArrayList<FardStatusBO.Datum> dataSet, Context context, FragmentManager fragmentManager) {
        this.dataSet = dataSet;
        this.mContext = context;
        total_types = dataSet.size();
    }

    public List<FardStatusBO.Datum> getItems() {
        return dataSet;
    }

    public void removeLoadingItem() {
        // Removes the last entry whatever it is, so nothing may be appended between addLoadingItem
        // and this call. With 6 entries, index 5 goes and position 5, the new size, is notified.
        dataSet.remove(dataSet.size() - 1);
        notifyItemRemoved(dataSet.size());
    }

    public void addLoadingItem() {
        // The null placeholder is what getItemViewType later maps to VIEW_TYPE_LOADING.
        dataSet.add(null);
        notifyItemInserted(dataSet.size() - 1);
    }

    public void clearItems() {
        // There is no notify call here, so the old rows stay on screen until the next
        // notification, such as the notifyDataSetChanged in addItems.
        dataSet.clear();
    }

    public FardStatusBO.Datum getItem(int position) {
        return dataSet.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any viewType other than VIEW_TYPE_ITEM falls through to the anonymous ProgressBar holder
        // below, so the loading row needs no case of its own.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fard_status, viewGroup, false);
                return new ItemTypeViewHolder(view);
        }
        return new RecyclerView.ViewHolder(new ProgressBar(viewGroup.getContext())) {};
    }

    @Override
    public int getItemViewType(int position) {
        return dataSet.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Loading holders are skipped. Every branch below sets both the badge background and the
        // note because holders are recycled, so a row never keeps the previous row's badge.
        if (holder instanceof ItemTypeViewHolder) {
            ItemTypeViewHolder itemHolder = (ItemTypeViewHolder) holder;
            final FardStatusBO.Datum data = dataSet.get(position);

            // matches() takes a regular expression that must cover the whole status, so "Pending "
            // or "pending" take no branch, and status must not be null. Only these three values
            // set a badge background. Any other status gets the layout's plain colorPrimary badge
            // and still shows this row's note.
            if (data.status.matches("Pending")) {
                itemHolder.tvStatus.setBackgroundResource(R.drawable.round_corner_pending);
                itemHolder.tvNote.setText(data.remarks);
            }else if (data.status.matches("Incomplete")) {
                itemHolder.tvStatus.setBackgroundResource(R.drawable.round_corner_incomplete);
                itemHolder.tvNote.setText(data.remarks);
            }else if (data.status.matches("Dispatched")) {
                itemHolder.tvStatus.setBackgroundResource(R.drawable.round_corner_btn);
                itemHolder.tvNote.setText(data.remarks);
            } else {
                itemHolder.tvStatus.setBackgroundResource(R.color.colorPrimary);
                itemHolder.tvNote.setText(data.remarks);
            }
            // String concatenation turns a null field into the text null, so a missing value shows
            // as its label followed by null.
            itemHolder.tvStatus.setText(mContext.getString(R.string.application_status) + " " + data.status);
            itemHolder.tvApplicantName.setText(mContext.getString(R.string.applicant_name) + " " + data.name);
            itemHolder.tvContact.setText(mContext.getString(R.string.applicant_contact) + " " + data.contact);
            itemHolder.tvAddress.setText(mContext.getString(R.string.applicant_address) + " " + data.address);
            itemHolder.tvCNIC.setText(mContext.getString(R.string.applicant_cnic) + " " + data.cnic);
            itemHolder.tvMauza.setText(mContext.getString(R.string.mauza) + " " + data.mauza);
            itemHolder.tvKhata.setText(mContext.getString(R.string.khata) + " " + data.khataNumber);
            itemHolder.tvKhewat.setText(mContext.getString(R.string.khewat) + " " + data.khewatNumber);
            itemHolder.tvMeasurement.setText(mContext.getString(R.string.measurement) + " " + data.totalMeasurement);
            itemHolder.tvPurpose.setText(mContext.getString(R.string.purpose) + " " + data.purposeOfIssuance);
            itemHolder.tvNature.setText(mContext.getString(R.string.nature) + " " + data.natureOfLand);

        }
    }

    public void addItems(List<FardStatusBO.Datum> items) {
        dataSet.addAll(items);
        // notifyDataSetChanged rebinds every row rather than only the appended range.
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListeners listener) {
        this.clickListener = listener;
    }

    public interface ClickListeners {
        void onRowClick(int position);
    }

    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvStatus, tvNote, tvApplicantName, tvContact, tvAddress, tvCNIC, tvMauza, tvKhata, tvKhewat, tvMeasurement, tvPurpose, tvNature;
        View mParentFrame;

        public ItemTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            mParentFrame = itemView.findViewById(R.id.parentLayout);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvNote = itemView.findViewById(R.id.tvNote);
            tvApplicantName = itemView.findViewById(R.id.tvApplicantName);
            tvContact = itemView.findViewById(R.id.tvContact);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvCNIC = itemView.findViewById(R.id.tvCNIC);
            tvMauza = itemView.findViewById(R.id.tvMauza);
            tvKhata = itemView.findViewById(R.id.tvKhata);
            tvKhewat = itemView.findViewById(R.id.tvKhewat);
            tvMeasurement = itemView.findViewById(R.id.tvMeasurement);
            tvPurpose = itemView.findViewById(R.id.tvPurpose);
            tvNature = itemView.findViewById(R.id.tvNature);
            // Only the status text is clickable, so taps elsewhere in the row do nothing.
            tvStatus.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener == null) {
                return;
            }
            if (v.getId() == R.id.tvStatus) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                // mid-removal, so the listener can receive -1.
                clickListener.onRowClick(getAdapterPosition());
            }
        }
    }
}
