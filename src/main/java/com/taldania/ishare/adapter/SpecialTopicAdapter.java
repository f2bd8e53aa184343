/*
 * Lists special-topic documents in one of two layouts chosen once by the constructor's type: 0
 * uses the office card, and any other value uses the stack list row. getItemViewType returns that
 * layout for every position, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * dispatches by holder class to the binding method. Both holders forward clicks to one shared
 * OnDocumentClickListener with the document at the holder's current adapter position. The list
 * passed to the constructor is used directly, so addDocuments and setDocuments modify that same
 * list.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.SpecialTopicDocument;
import com.taldania.ishare.utils.DensityUtils;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.RoundImageView;
import com.utils.image.ImageHelper;

import java.util.ArrayList;
import java.util.List;

public class SpecialTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating rows, reading resources and screen width, and loading images.
     */
    private Context context;
    /**
     * The default of 4 is always replaced by the constructor's argument.
     */
    private int type = 4;
    private OnDocumentClickListener listener;
    /**
     * The initial empty list is replaced by the constructor's list.
     */
    private List<SpecialTopicDocument> documents = new ArrayList<>();

    public SpecialTopicAdapter(Context context, int type, List<SpecialTopicDocument> listDocument) {
        this.context = context;
        this.type = type;
        this.documents = listDocument;
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same view type, so one adapter never mixes the two layouts.
        if (type == 0) {
            return HomeAdapter.ItemType.ISHARE_OFFICE_LIST_BAR.ordinal();
        } else {
            return HomeAdapter.ItemType.MAIN_STACK_LIST_BAR.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        // Binding dispatches on holder class rather than view type; the lookup happens inside each
        // branch, so both read documents by the same position.
        if (holder instanceof StackDocumentHolder) {
            SpecialTopicDocument document = documents.get(pos);
            bindStackDocument((StackDocumentHolder) holder, document);
        } else if (holder instanceof OfficeDocumentHolder) {
            SpecialTopicDocument document = documents.get(pos);
            bindOfficeDocument((OfficeDocumentHolder) holder, document, pos);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // getItemViewType only yields the two ordinals handled below, so one branch always matches
        // for items produced by this adapter.
        RecyclerView.ViewHolder holder = null;
        if (type == HomeAdapter.ItemType.MAIN_STACK_LIST_BAR.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_main_stack_document, parent, false);
            holder = new StackDocumentHolder(view);
        } else if (type == HomeAdapter.ItemType.ISHARE_OFFICE_LIST_BAR.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_ishare_office_document, parent, false);
            holder = new OfficeDocumentHolder(view);
        }
        return holder;
    }

    /**
     * Only the inserted range is notified; for example, 10 existing plus 5 new items inserts
     * positions 10 to 14 without rebinding the first ten.
     */
    public void addDocuments(List<SpecialTopicDocument> listDocument) {
        int positionStart = documents.size();
        documents.addAll(listDocument);
        notifyItemRangeInserted(positionStart, listDocument.size());
    }

    /**
     * The current list object is kept and refilled, so the list the holders read from stays the
     * same instance; all rows are then rebound.
     */
    public void setDocuments(List<SpecialTopicDocument> listDocument) {
        documents.clear();
        documents.addAll(listDocument);
        notifyDataSetChanged();
    }

    /**
     * The stack row shows the name without its extension, an icon picked by format, and the read
     * count followed by 阅读.
     */
    private void bindStackDocument(StackDocumentHolder holder, SpecialTopicDocument document) {
        holder.nameText.setText(FileUtils.stripExtension(document.getContentName()));
        holder.iconView.setImageResource(FileUtils.getFileIcon(document.getFormat()));
        holder.infoText.setText(document.getReadNum() + "阅读");
        // A spreadsheet always gets a fixed preview image, a presentation gets its loaded small
        // picture only when one exists, and every other format hides the thumbnail; visibility is
        // set in each branch because rows are recycled.
        if (FileUtils.getFileIcon(document.getFormat()) == R.drawable.home_xls) {
            holder.thumbnail.setVisibility(View.VISIBLE);
            holder.thumbnail.setImageResource(R.drawable.icon_xls_pic);
        } else if (FileUtils.getFileIcon(document.getFormat()) == R.drawable.home_ppt && !StringUtils.isEmpty(document.getFileSmallPic())) {
            holder.thumbnail.setVisibility(View.VISIBLE);
            //加载PPT缩略视图
            ImageHelper.loadImagePlaceholder(context, document.getFileSmallPic(), holder.thumbnail, R.drawable.defalut_feature_document, R.drawable.defalut_feature_document);
        } else {
            holder.thumbnail.setVisibility(View.GONE);
        }
    }

    private void bindOfficeDocument(OfficeDocumentHolder holder, SpecialTopicDocument document, int pos) {
        holder.nameText.setText(FileUtils.stripExtension(document.getContentName()));
        // The height is half of (screen width minus 40dp), times 1.41; for example, with a 1080px
        // width and 40dp at 120px, the integer 960 / 2 = 480 and 480 * 1.41 = 676.8, truncated to
        // 676.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.root.getLayoutParams();
        params.height =  (int)((context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, 40.0F)) / 2 * 1.41);
        holder.root.setLayoutParams(params);
        // Even positions sit flush left and odd positions get a 10dp left gap, so neighbouring
        // cards alternate margins. Both cases are set because a recycled card may come from the
        // other parity.
        if (pos % 2 == 0) {
            ((RecyclerView.LayoutParams) holder.root.getLayoutParams()).leftMargin = 0;
        } else {
            ((RecyclerView.LayoutParams) holder.root.getLayoutParams()).leftMargin = DensityUtils.dp2px(context, 10.0F);
        }
        ImageHelper.loadImagePlaceholder(context, document.getFileSmallPic(), holder.thumbnail, R.drawable.defalut_feature_document, R.drawable.defalut_feature_document);
    }

    /**
     * A single listener serves both holder types, and holders read the field at click time, so it
     * can be set after rows are bound.
     */
    public void setOnDocumentClickListener(OnDocumentClickListener listener) {
        this.listener = listener;
    }

    /**
     * The stack row holder caches its view lookups once per inflated row and handles clicks on the
     * whole item.
     */
    class StackDocumentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout infoLayout;
        ImageView iconView;
        TextView nameText, infoText, goodText;
        RoundImageView thumbnail;

        StackDocumentHolder(View itemView) {
            super(itemView);
            infoLayout = itemView.findViewById(R.id.ll_docment_info);
            nameText = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
            infoText = itemView.findViewById(R.id.tv_info);
            goodText = itemView.findViewById(R.id.tv_good);
            thumbnail = itemView.findViewById(R.id.image_thumbnail);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION occurs while an item is being removed or layout is pending; skipping it
            // avoids looking up a document at an invalid index.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onDocumentClick(documents.get(getAdapterPosition()));
            }
        }
    }


    /**
     * The office card holder; root is resized on each bind to keep the card's aspect ratio.
     */
    class OfficeDocumentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RelativeLayout root;
        TextView nameText;
        ImageView thumbnail;

        OfficeDocumentHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.rl_document);
            nameText = itemView.findViewById(R.id.tv_name);
            thumbnail = itemView.findViewById(R.id.image_thumbnail);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onDocumentClick(documents.get(getAdapterPosition()));
            }
        }
    }

    /**
     * The callback receives the clicked document object rather than its position.
     */
    public interface OnDocumentClickListener {
        void onDocumentClick(SpecialTopicDocument document);
    }

}
