/*
 * Shows DataModel rows in the row_article layout inside a RecyclerView and passes each tap to one
 * listener, with the row's position and model. The list is held by reference, so the caller's list
 * is what appears. A listener must be set before any row is tapped, because a tap calls it
 * directly.
 */
package apps.konbrand2.listnew.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import apps.konbrand2.listnew.ListView.DataModel;
import apps.konbrand2.listnew.R;

import java.util.ArrayList;

public class RecyclerViewAdpater extends RecyclerView.Adapter<RecyclerViewAdpater.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, DataModel model);
    }

    private final ArrayList<DataModel> dataModels;
    private OnItemClickListener onItemClickListener;

    public RecyclerViewAdpater(ArrayList<DataModel> dataModels) {
        this.dataModels = dataModels;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_article, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // ViewHolder caches no child views, so both views are looked up on every bind.
        final DataModel model = dataModels.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txtTitle)).setText(model.getTitle());
        ((ImageView) holder.itemView.findViewById(R.id.imgArticle)).setImageBitmap(model.getBitmap());
        // A fresh listener on each bind replaces the one a recycled row had, so a tap reports the
        // data bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position, model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataModels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
